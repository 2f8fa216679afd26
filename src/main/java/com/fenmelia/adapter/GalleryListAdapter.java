/*
 * Supplies a Gallery with one cell per MenuEntry: an icon chosen through the theme attributes and
 * a two-line HTML label built from the entry's name. Cells are inflated once and then reused
 * through a ViewHolder kept in the view's tag. Each returned view gets wrap-content Gallery layout
 * params.
 */
package com.fenmelia.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.entities.MenuEntry;
import com.fenmelia.helper.Helper;

import java.util.List;

public class GalleryListAdapter extends BaseAdapter
{


	private List<MenuEntry> entryList;
	private Context mContext;

	/**
	 * This array is held for the adapter's whole lifetime and never recycled; getView maps each
	 * entry's image index through it to a drawable resource id.
	 */
	private TypedArray themeArray;

	public GalleryListAdapter(Context context, List<MenuEntry> entryList)
	{
		this.entryList = entryList;
		mContext = context;
		themeArray = context.obtainStyledAttributes(R.styleable.Theme);
	}

	public int getCount()
	{
		return entryList.size();
	}

	public Object getItem(int position)
	{
		// Returns the position itself, not the MenuEntry, so callers must look entries up in their
		// own list.
		return position;
	}

	public long getItemId(int position)
	{

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{

		// Obtained on every call but read only when a new cell is inflated; it is recycled right
		// after that branch.
		TypedArray theme = mContext.obtainStyledAttributes(R.styleable.Theme);

		ViewHolder holder;

		if (convertView == null) 
		{
			holder = new ViewHolder();
            LayoutInflater viewInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    convertView = viewInflater.inflate(R.layout.gallery_text, parent, false);
		    holder.image = (ImageView) convertView.findViewById(R.id.image);
		    holder.text1 = (TextView) convertView.findViewById(R.id.gallery_text1);
			
			holder.text1.setTextColor(theme.getResources().getColor(theme.getResourceId(R.styleable.Theme_standardTextColor, 0)));
			holder.text1.setLines(1);
			holder.image.setBackgroundResource(R.drawable.transparent_background);
		    convertView.setTag(holder);			
		    
		    
		} else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		theme.recycle();

		try
		{
			MenuEntry entry = entryList.get(position);
			try
			{
				// getImage() is treated as an index into the theme array, and a missing attribute
				// yields id 0. Any exception here is only logged, so the label is still bound.
				holder.image.setImageResource(themeArray.getResourceId(entry.getImage(), 0));
			} catch (Exception e)
			{
				Log.i("error", "Fehler", e);
			};
			String name = entry.getName();
			Helper.CutResult cutResult = Helper.getCutResult(name);
			// The first part is bold and the second sits on the next line; for example, parts
			// "Foo" and "Bar" give <b>Foo</b><br/>Bar.
			Spanned text = Html.fromHtml("<b>" + cutResult.getLine1() + "</b><br/>" + cutResult.getLine2());
			holder.text1.setText(text);

		} catch (Exception e)
		{
			Log.e("error", "Fehler", e);
		}

	    convertView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
		return convertView;
	}

	private class ViewHolder
	{
		ImageView image;
		TextView text1;

	}



}
