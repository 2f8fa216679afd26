/*
 * Feeds a Gallery with thumbnail images, one per ImageUri in the supplied list. Each thumbnail is
 * loaded from its URI into a reused 80 by 80 cell.
 */
package com.fenmelia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fenmelia.R;
import com.fenmelia.entities.ImageUri;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter
{
	private Context mContext;
	
	/**
	 * The constructor replaces this initial empty list with its argument, so the adapter shows
	 * exactly the list it was given.
	 */
	private List<ImageUri> uriList = new ArrayList<ImageUri>();

	public ImageAdapter(Context context, List<ImageUri> uriList )
	{
		this.uriList = uriList;
		mContext = context;
	}

	public int getCount()
    {
    	return uriList.size();
    }

	public Object getItem(int position)
	{
		return position;
	}

	/**
	 * Echoes the position, as getItem, getImageSelected and getItemId also do.
	 */
	public int getImage(int position)
	{
		return position;
	}

	public int getImageSelected(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{

		ViewHolder holder;

		if (convertView == null) 
		{
			holder = new ViewHolder();
            LayoutInflater viewInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    convertView = viewInflater.inflate(R.layout.gallery_image, parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.image.setBackgroundResource(R.drawable.transparent_background);
			convertView.setTag(holder);			
		    
		} else 
		{
			holder = (ViewHolder) convertView.getTag();
		}

		try
		{
			// If loading fails, the catch clears the image, so a reused cell never keeps the
			// picture of an earlier position.
			holder.image.setImageURI(uriList.get(position).getThumbUri());
		
		} catch (Exception e)
		{
			holder.image.setImageDrawable(null);
			Log.e("Error","Exception", e);
		}
		
		// Gallery.LayoutParams takes raw pixels, so every cell is 80 by 80 pixels whatever the
		// thumbnail's own size.
		convertView.setLayoutParams(new Gallery.LayoutParams(80, 80));
		return convertView;
	}

	private class ViewHolder
	{
		ImageView image;

	}
}
