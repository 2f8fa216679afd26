/*
 * Lists the stored trips and sends the user from here to the trip screens. On the first run it
 * opens the language screen and closes itself; otherwise it loads the list through fillList and
 * builds four footer entries. A tap opens the trip's overview, a long press opens a delete, rename
 * and mail dialog, and footer clicks are dispatched on the clicked view's Integer tag. Every
 * screen started for a result makes onActivityResult call fillList again, so the list is re-read
 * from the database after edits. Click positions index straight into tripList, so it must always
 * hold the same list the adapter shows.
 */
package com.fenmelia.trip;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.TextOnly;
import com.fenmelia.adapter.MenuListAdapter;
import com.fenmelia.adapter.TripAdapter;
import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.MenuEntry;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.helper.EmailHelper;
import com.fenmelia.helper.FileHelper;
import com.fenmelia.helper.FooterHelper;
import com.fenmelia.helper.Helper;
import com.fenmelia.main;
import com.fenmelia.preferences.Language;
import com.fenmelia.preferences.FenmeLiaPreferences;

import java.util.ArrayList;
import java.util.List;

public class Overview extends ListActivity implements View.OnClickListener {
	/**
	 * Replaced as a whole by fillList; list positions from clicks are used as indexes into it.
	 */
	private List<Trip> tripList = new ArrayList<Trip>();
	private FenmeLiaPreferences pref;
	private List<MenuEntry> menuEntryList;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pref = FenmeLiaPreferences.getInstance(this);
		setContentView(R.layout.overview);

		// Calling finish right after starting the language screen removes this activity, so going
		// back does not land on an empty, uninitialised list.
		if (pref.isFirstRun()) {
			Intent i = new Intent(this, Language.class);
			i.putExtra("firstrun", true);
			startActivity(i);
			finish();
		} else {
			TextView headline = (TextView) findViewById(R.id.text_headline);
			headline.setText("Trips");
			fillList();
			ListView lv = getListView();
			// Returning true marks the long press as handled.
			lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				public boolean onItemLongClick(AdapterView<?> av, View v,
						int pos, long id) {
					onLongListItemClick(v, pos, id);
					return true;
				}
			});

			// footer entries: icon, selected icon, label
			menuEntryList = new ArrayList<MenuEntry>();
			// onClick handles tags 1 to 4, whose targets (new trip, main, settings, help) follow
			// this list's labels in order.
			menuEntryList.add(new MenuEntry(R.styleable.Theme_trip,
					R.styleable.Theme_tripSelected, pref.getTexte().MESSAGE_NEW_TRIP));
			menuEntryList.add(new MenuEntry(
					R.styleable.Theme_home, R.styleable.Theme_settingsSelected,
					"Home"));
			menuEntryList.add(new MenuEntry(
					R.styleable.Theme_settings,
					R.styleable.Theme_settingsSelected, "Settings"));
			menuEntryList.add(new MenuEntry(R.styleable.Theme_help,
					R.styleable.Theme_helpSelected, pref.getTexte().HELP));
			FooterHelper footerHelper = new FooterHelper(this);
			footerHelper.fillFooter(0,
					menuEntryList);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ListActivity#onListItemClick(android.widget.ListView,
	 * android.view.View, int, long)
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Valid only while tripList matches the adapter, which fillList keeps by setting both
		// together.
		Trip trip = tripList.get(position);

		Intent i = new Intent(this, TripOverview.class);
		i.putExtra("tripid", trip.getId());
		// The result itself is ignored; returning only triggers the reload in onActivityResult.
		startActivityForResult(i, 0);
	}

	public void onClick(View v) {
		// Unboxing assumes every view wired to this listener carries an Integer tag; a null tag
		// would throw here.
		int viewid = (Integer) v.getTag();
		switch (viewid) {
		case 1: {
			Intent i = new Intent(this, TripDetail.class);
			startActivityForResult(i, 0);
			break;
		}
		case 2: {
			Intent i = new Intent(this, main.class);
			startActivityForResult(i, 0);
			break;
		}
		case 3: {
			Intent i = new Intent(this,
					com.fenmelia.preferences.Overview.class);
			startActivityForResult(i, 0);
			break;
		}
		case 4: {
			// Started without a result request, so coming back from help does not reload the list.
			Intent i = new Intent(this, TextOnly.class);
			i.putExtra("headline", pref.getTexte().HELP);
			i.putExtra("body", pref.getTexte().TEXT_HELP_MAIN);
			startActivity(i);
			break;
		}
		}
	}

	protected void onLongListItemClick(View v, int position, long id) {
		// Final so the nested dialog listeners below can reach the chosen trip after this method
		// returns.
		final Trip trip = tripList.get(position);

		ArrayList<MenuEntry> menuList = new ArrayList<MenuEntry>();
		menuList.add(new MenuEntry(R.drawable.blank_line, pref.getTexte().DELETE));
		menuList.add(new MenuEntry(R.drawable.blank_line, pref.getTexte().RENAME));
		menuList.add(new MenuEntry(R.drawable.blank_line, pref.getTexte().MESSAGE_TRIP_AS_MAIL));

		MenuListAdapter adapter = new MenuListAdapter(this, menuList);

		new AlertDialog.Builder(this).setTitle(pref.getTexte().ACTION)
				.setAdapter(adapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which is the row index in menuList, so 0 is delete, 1 rename and 2 mail,
						// in the order they were added.
						switch (which) {
						case 0: {
							// The dialog theme is switched on before the builder is created and
							// reset right after show, because show returns without waiting for the
							// user.
							Helper.setDialogTheme(Overview.this);							
							new AlertDialog.Builder(Overview.this)
							.setIcon(R.drawable.alert_dialog_icon)
							.setTitle(pref.getTexte().QUESTION_ENTRY_REMOVED)
							.setPositiveButton(pref.getTexte().OK,
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int whichButton) {
											FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
											dbAdapter.open(Overview.this);
											FileHelper fileHelper = new FileHelper(Overview.this);
											// The events are read before the trip is deleted,
											// because their photos are found through the trip's
											// event list.
											List<TripEvent> eventList = dbAdapter.getTripEventList(trip);
											for (TripEvent tripEvent : eventList) {
												fileHelper.deleteEventPhotos(tripEvent);
											}
											dbAdapter.deleteTrip(trip);
											dbAdapter.close();
											Helper.showMessage(Overview.this,pref.getTexte().MESSAGE_ENTRY_REMOVED);
											// Reloads from the database so the deleted trip leaves
											// both tripList and the adapter.
											fillList();
										}
									})
							.setNegativeButton(pref.getTexte().CANCEL,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									/* User clicked Cancel */
								}
							}).show();
							pref.resetTheme();
							break;
						}
						case 1: {
							// Renaming reuses TripDetail; passing a positive tripid makes it load
							// and edit the existing trip.
							Intent i = new Intent(Overview.this, TripDetail.class);
							i.putExtra("tripid", trip.getId());
							startActivityForResult(i, 0);
							break;
						}
						case 2: {
							// The include-images question is asked only when the trip has images;
							// otherwise the mail goes out without them.
							boolean hasImages = EmailHelper.hasImages(trip, Overview.this);
							if (hasImages){
								Helper.setDialogTheme(Overview.this);
								new AlertDialog.Builder(Overview.this)
								.setIcon(R.drawable.alert_dialog_icon)
								.setTitle(pref.getTexte().MESSAGE_MAIL_INCL)
								.setPositiveButton(pref.getTexte().YES,
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int whichButton) {
												EmailHelper.sendMail(trip, Overview.this, true, pref.getTexte());
											}
										})
										.setNegativeButton(pref.getTexte().NO,
												new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,
															int whichButton) {
														EmailHelper.sendMail(trip, Overview.this, false, pref.getTexte());
													}
												}).show();
								pref.resetTheme();
							}
							else {
								EmailHelper.sendMail(trip, Overview.this, false, pref.getTexte());
							}
							break;
						}
						}
					}
				}).show();
	}

	private void fillList() {
		// A new adapter is opened and closed for each load, so no database connection is held
		// between reloads.
		FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
		dbAdapter.open(this);
		tripList = dbAdapter.getTripList();
		dbAdapter.close();
		TripAdapter tripAdapter = new TripAdapter(this, tripList);
		setListAdapter(tripAdapter);
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Reloads for every returning screen, whatever the request or result code.
		fillList();
	}
}
