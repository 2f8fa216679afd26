/*
 * Creates a new trip or edits an existing one. A positive "tripid" extra loads that trip and fills
 * the title and description fields; anything else starts from an empty Trip. Save requires a
 * non-empty title, persists the trip, closes this screen and opens TripOverview for the trip's id,
 * while an empty title only shows a message. The click handlers open the settings overview or a
 * fresh TripDetail.
 */
package com.fenmelia.trip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.MenuEntry;
import com.fenmelia.entities.Trip;
import com.fenmelia.helper.Helper;
import com.fenmelia.i18n.Texte;
import com.fenmelia.preferences.FenmeLiaPreferences;

import java.util.List;

public class TripDetail extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	private EditText title;
	private EditText description;
	private List<MenuEntry> menuEntryList;
	private Trip trip;
	private FenmeLiaPreferences pref;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pref = FenmeLiaPreferences.getInstance(this);
		setContentView(R.layout.trip_detail);
		Texte t = pref.getTexte();
		
		TextView headline = (TextView) findViewById(R.id.text_headline);
		headline.setText("Trip Detail");
		
		TextView tripTitleLabel = (TextView)findViewById(R.id.trip_title_label);
		tripTitleLabel.setText(t.TITLE);
		
		title = (EditText)findViewById(R.id.trip_title_edit);
		description = (EditText)findViewById(R.id.trip_description_edit);

		Intent i = this.getIntent();
		trip = new Trip();
		// The default 0, and any id below 1, means a new trip is being created.
		int tripid = i.getIntExtra("tripid", 0);
		if (tripid > 0){
			FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
			dbAdapter.open(this);
			trip = dbAdapter.getTrip(tripid);
			dbAdapter.close();
			
			title.setText(trip.getName());
			description.setText(trip.getDescription());
		}
		
		Button buttonSave = (Button)findViewById(R.id.button1);
		buttonSave.setText(t.SAVE);
		
		buttonSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Bundle extras = new Bundle();
				String titleString = title.getEditableText().toString();
				// An empty title stops the save and shows the fill-title message instead.
				if (titleString != null && titleString.length() != 0){
					trip.setName(titleString);
					String beschrString = description.getEditableText().toString();
					// An empty description field leaves the trip's current description as it was,
					// so clearing the field does not clear a stored description.
					if (beschrString != null && beschrString.length()>0){
						trip.setDescription(description.getEditableText().toString());
					}
					FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
			        dbAdapter.open(TripDetail.this);
			        dbAdapter.persistTrip(trip);
			        dbAdapter.close();
		        	
		        	// finish is called before TripOverview starts, so back from TripOverview skips
		        	// this form; the following lines still run after finish.
		        	finish();
			        Intent tripOverview = new Intent(TripDetail.this, TripOverview.class);
			        tripOverview.putExtra("tripid", trip.getId());
			        TripDetail.this.startActivity(tripOverview);
				}
				else {
					// The dialog theme is set just for building this dialog and reset right after
					// show.
					Helper.setDialogTheme(TripDetail.this);					
					new AlertDialog.Builder(TripDetail.this)
				   	.setMessage(pref.getTexte().MESSAGE_FILL_TITLE_FIELD)
				   	.setPositiveButton("OK", null).show();
					pref.resetTheme();
				}
			}
		});
	}

	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// List position 0 opens settings and 1 opens a new trip form, the same targets as tags 1
		// and 2 in onClick.
		switch (position) {
		case 0: {
			Intent mainSettings = new Intent(this, com.fenmelia.preferences.Overview.class);
			startActivity(mainSettings);
			break;
		}
		case 1: {
			Intent newTrip = new Intent(this, TripDetail.class);
			startActivity(newTrip);
			break;
		}
		}
	}

	public void onClick(View v) {
		int viewid = (Integer) v.getTag();
		switch (viewid) {
		case 1: {
			Intent mainSettings = new Intent(this, com.fenmelia.preferences.Overview.class);
			startActivity(mainSettings);
			break;
		}
		case 2: {
			Intent newTrip = new Intent(this, TripDetail.class);
			startActivity(newTrip);
			break;
		}
		}
	}
	
}
