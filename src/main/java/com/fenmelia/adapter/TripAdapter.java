/*
 * Feeds a list view with one row per Trip from the given list, each row a three-line layout
 * showing the name, the description and, when known, the creation date in the default locale's
 * long date format. The count, the items and the ids come straight from the list, and the id of a
 * row is its position.
 */
package com.fenmelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.entities.Trip;

import java.text.DateFormat;
import java.util.List;

/**
 * Adapter für die Trips.
 * Diese werden mit 3 Zeilen dargestellt: Name, Beschreibung
 * und Anlagedatum
 */
public class TripAdapter extends BaseAdapter
{
	private Context mContext;
	/**
	 * Held as given and not copied, so changes to the caller's list show up here once the view is
	 * told to refresh.
	 */
	private List<Trip> tripList;

	public TripAdapter(Context context, List<Trip> tripList)
	{
		this.mContext = context;
		this.tripList = tripList;
	}

	public int getCount()
	{
		return tripList.size();
	}

	public Object getItem(int position)
	{
		return tripList.get(position);
	}

	public long getItemId(int position)
	{
		// Because the id is the position, ids shift whenever rows are inserted or removed before a
		// trip.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Trip trip = tripList.get(position);

		// Each call inflates a fresh row, and convertView is not used; with attachToRoot false,
		// parent only supplies the layout parameters and the list adds the row itself.
		View layout = inflater.inflate(R.layout.row_3line_image, parent, false);

		TextView text1 = (TextView) layout.findViewById(R.id.text1);
		text1.setText(trip.getName());

		TextView text2 = (TextView) layout.findViewById(R.id.text2);
		text2.setText(trip.getDescription());

		TextView text3 = (TextView) layout.findViewById(R.id.text3);
		// A missing date, or one at or before the epoch, leaves the third line as the layout sets
		// it: new Date(0) has getTime() 0, so no date is written.
		if (trip.getCreationdate() != null && trip.getCreationdate().getTime() > 0) {
			text3.setText(DateFormat.getDateInstance(DateFormat.LONG).format(trip.getCreationdate()));
		}
		return layout;
	}
}
