/*
 * Both getView and getDropDownView delegate to one builder. The builder inflates a fresh row on
 * every call, without reusing convertView, and fills it from the event at that position. Its time
 * line is HTML that the event produces from the Texte texts.
 */
package com.fenmelia.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.i18n.Texte;

import java.util.List;

/**
 * Adapter für die Trip-Events.
 * Diese werden mit 3 Zeilen dargestellt: Beschreibung, Ort
 * und Zeitraum
 */
public class TripEventAdapter extends BaseAdapter
{
	private Context mContext;
	private List<TripEvent> eventList;
	/**
	 * Holds the event from whichever lookup ran last, getItem or the view builder, so its value
	 * depends on call order.
	 */
	private TripEvent event;
	private Texte texte;




	public TripEventAdapter(Context context, List<TripEvent> eventList, Texte texte)
	{
		this.mContext = context;
		this.texte = texte;
		this.eventList = eventList;
	}

	public int getCount()
	{
		return eventList.size();
	}

	public Object getItem(int position)
	{
		// Returns the TripEvent itself, not its position, and also overwrites the shared event
		// field.
		event = eventList.get(position);
		return event;
	}

	public long getItemId(int position)
	{

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return createViewFromResource(position, convertView, parent);
	}

	private View createViewFromResource(int position, View convertView, ViewGroup parent)
	{
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 event = eventList.get(position);
	
		 View layout = inflater.inflate(R.layout.row_3line_image, parent, false);

		TextView text1 = (TextView) layout.findViewById(R.id.text1);
		text1.setText(event.getDescription());

		TextView text2 = (TextView) layout.findViewById(R.id.text2);
		text2.setText(event.getLocation());

		TextView text3 = (TextView) layout.findViewById(R.id.text3);
		String fromToString = event.getFromHtml(texte);
		// The to-part is appended on a new line only when it is non-empty. For example, from "A"
		// with to "" gives just "A", while from "A" with to "B" gives "A<br/>B".
		if (event.getToHtml(texte).length() > 0)
		{
			fromToString += "<br/>" + event.getToHtml(texte);
		}
		Spanned text = Html.fromHtml(fromToString);
		text3.setText(text);
		return layout;
	}

}
