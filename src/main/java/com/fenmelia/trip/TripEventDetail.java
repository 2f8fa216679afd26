package com.fenmelia.trip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.TextOnly;
import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.MenuEntry;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.helper.FooterHelper;
import com.fenmelia.i18n.Texte;
import com.fenmelia.preferences.FenmeLiaPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows one event of a trip: "tripid" names the trip, "tripeventid" an existing event; without it
 * a new event starts now at the last location. The header leads to the location and the time,
 * the footer saves, takes photos, opens the trip or the help.
 */
public class TripEventDetail extends Activity implements View.OnClickListener {
	private static final int ACTIVITY_LOCATION = 0;
	private Trip trip;
	private TripEvent tripEvent;
	private EditText description;
	private TextView headline;
	private FenmeLiaPreferences pref;
	private List<MenuEntry> menuEntryList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pref = FenmeLiaPreferences.getInstance(this);
		setContentView(R.layout.tripevent_detail);
		Texte t = pref.getTexte();

		headline = (TextView) findViewById(R.id.text_headline);
		description = (EditText) findViewById(R.id.tripevent_description_edit);

		Intent i = getIntent();
		loadEvent(i.getIntExtra("tripid", 0), i.getIntExtra("tripeventid", 0));

		RelativeLayout header = (RelativeLayout) findViewById(R.id.layout_header);
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event is stored first, so the location screen finds it by its id.
				storeEvent();
				Intent i = new Intent(TripEventDetail.this, TripEventLocation.class);
				i.putExtra("tripid", trip.getId());
				i.putExtra("tripeventid", tripEvent.getId());
				startActivityForResult(i, ACTIVITY_LOCATION);
			}
		});

		menuEntryList = new ArrayList<MenuEntry>();
		menuEntryList.add(new MenuEntry(R.styleable.Theme_save, R.styleable.Theme_saveSelected, t.SAVE));
		menuEntryList.add(new MenuEntry(R.styleable.Theme_camera, R.styleable.Theme_cameraSelected, "Photos"));
		menuEntryList.add(new MenuEntry(R.styleable.Theme_trip, R.styleable.Theme_tripSelected, "Trip"));
		menuEntryList.add(new MenuEntry(R.styleable.Theme_help, R.styleable.Theme_helpSelected, t.HELP));
		FooterHelper footerHelper = new FooterHelper(this);
		footerHelper.fillFooter(0, menuEntryList);
	}

	/**
	 * Loads the trip and takes the event with the given id from it, or a new one.
	 */
	private void loadEvent(int tripId, int tripEventId) {
		FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
		dbAdapter.open(this);
		trip = dbAdapter.getTrip(tripId);
		tripEvent = null;
		for (TripEvent event : trip.getTripEvents()) {
			if (event.getId() == tripEventId) {
				tripEvent = event;
			}
		}
		if (tripEvent == null) {
			tripEvent = new TripEvent();
			tripEvent.setStartdate(Calendar.getInstance().getTime());
			tripEvent.setLocation(dbAdapter.getLastLocationText());
		}
		dbAdapter.close();

		description.setText(tripEvent.getDescription());
		headline.setText(tripEvent.getLocation() + "\n" + tripEvent.getFromToString(pref.getTexte()));
	}

	private void storeEvent() {
		tripEvent.setDescription(description.getEditableText().toString());
		FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
		dbAdapter.open(this);
		dbAdapter.persistTripEvent(trip, tripEvent);
		dbAdapter.close();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The location screen returns the ids of the event it saved.
		if (requestCode == ACTIVITY_LOCATION && resultCode == Activity.RESULT_OK && intent != null) {
			loadEvent(intent.getIntExtra("tripid", 0), intent.getIntExtra("tripeventid", 0));
		}
	}

	/**
	 * Footer: tag 1 saves and closes, 2 saves and opens the photos, 3 the trip, 4 the help.
	 */
	public void onClick(View v) {
		int tag = (Integer) v.getTag();
		Intent i;
		switch (tag) {
		case 1:
			storeEvent();
			finish();
			break;
		case 2:
			storeEvent();
			i = new Intent(this, TripEventImage.class);
			i.putExtra("tripeventid", tripEvent.getId());
			startActivity(i);
			break;
		case 3:
			i = new Intent(this, TripOverview.class);
			i.putExtra("tripid", trip.getId());
			startActivity(i);
			break;
		case 4:
			i = new Intent(this, TextOnly.class);
			i.putExtra("headline", pref.getTexte().HELP);
			i.putExtra("body", pref.getTexte().TEXT_HELP_EVENT_DETAIL);
			startActivity(i);
			break;
		default:
			break;
		}
	}
}
