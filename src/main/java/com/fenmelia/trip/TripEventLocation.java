/*
 * Edits one trip event's location text and its start and end date and time, saves the event to the
 * database and returns the trip and event ids to the caller. onCreate loads the trip named by the
 * "tripid" extra, picks the event matching "tripeventid" from it, and wires the save and locate
 * buttons. A locate tap registers GPS and network listeners and starts a background task. Each
 * listener reverse-geocodes an acceptable fix into the text field and then unregisters itself,
 * while the task waits for both with timeouts and cleans up. The listeners and the task share the
 * in-progress flags, the best accuracy, the adopted fix and its timestamp.
 */
package com.fenmelia.trip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TimePicker;

import com.fenmelia.R;
import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.MenuEntry;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.i18n.Texte;
import com.fenmelia.preferences.Overview;
import com.fenmelia.preferences.FenmeLiaPreferences;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** 
 * Darstellung des Ortes zu einem Ereignis.
 * 
 */
public class TripEventLocation extends Activity implements 
			OnItemClickListener,  
			OnClickListener {

	/**
	 * Shows and edits the location text. On save, its text replaces the event's location only when
	 * it is non-empty.
	 */
	private EditText locationView;
	private TripEvent tripEvent;
	private Trip trip;
	private List<MenuEntry> menuEntryList;
	private Location location;
	private FenmeLiaPreferences pref;
	/**
	 * Time of the most recently adopted fix, written by getLastLocation and the listener.
	 * getLastLocation compares the network fix against it.
	 */
	private long locationTimestamp=0;
	/**
	 * Each flag is set when its provider's listener is registered, and cleared when that listener
	 * gets a callback or when the background task finishes. A new search starts only while both
	 * are false.
	 */
	private boolean gpsRequestInProgress = false;
	private boolean networkRequestInProgress = false;
	private EventLocationListener gpsListener;
	private EventLocationListener networkListener;
	/**
	 * Accuracy in meters of the best fix adopted in the current search. It is reset to 10000 per
	 * search, and a later fix must be strictly smaller to replace it unless the event has no
	 * location yet.
	 */
	private float locationAccuracy=10000;
	/**
	 * Progress dialog shown during the first phase of a search. The background task dismisses it.
	 */
	private ProgressDialog pd;
	
	/**
	 * Dialog ids passed to showDialog and dispatched in onCreateDialog.
	 */
	static final int START_DATE = 0;
	static final int START_TIME = 1;
	static final int END_DATE = 2;
	static final int END_TIME = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        pref = FenmeLiaPreferences.getInstance(this);
	    setContentView(R.layout.tripevent_location);
	    
        Texte t=pref.getTexte();
	    
	    Intent i=getIntent();
	    
	    trip=new Trip();
	    
	    // A missing extra gives 0, so only a positive id loads a stored trip; otherwise the trip
	    // stays empty.
	    int tripId=i.getIntExtra("tripid",0); 
	    if (tripId>0) {
	    	FenmeLiaDbAdapter dbAdapter=new FenmeLiaDbAdapter();
	 	    dbAdapter.open(this);
	 	    trip=dbAdapter.getTrip(tripId);
	 	    dbAdapter.close();
	      }
	    
	    int tripEventId = i.getIntExtra("tripeventid",0);
	    
	    // Stays a new event starting now unless an event of the trip has the requested id.
	    tripEvent = new TripEvent();
	    tripEvent.setStartdate(Calendar.getInstance().getTime());
	    
	    locationView = (EditText) findViewById(R.id.tripevent_location_edit);
	    
	    // Only for an existing event do the date and time buttons get labels and click handlers
	    // here.
	    if (tripEventId> 0) {
	    	for (TripEvent event: trip.getTripEvents()) {
	    		if (tripEventId==event.getId()) {
	    			tripEvent=event;
	    		}
	    	}
 	     
	  	    locationView.setText(tripEvent.getLocation());
	  	    
	  	setButtons();
	  	    
	    }
	    locationView.setText(tripEvent.getLocation());
	    
	    Button buttonSave=(Button)this.findViewById(R.id.button1);
	    buttonSave.setText(t.SAVE);
	    buttonSave.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if ((locationView.getEditableText().toString()!=null) && (locationView.getEditableText().toString().length()>0)) {
					tripEvent.setLocation(locationView.getEditableText().toString());
				}
	 	    	FenmeLiaDbAdapter dbAdapter=new FenmeLiaDbAdapter();
	 	    	dbAdapter.open(TripEventLocation.this);
	 	    	// The result intent carries the trip and event ids for the calling activity.
	 	    	dbAdapter.persistTripEvent(trip, tripEvent);
	 	    	dbAdapter.close();
	 	    	Intent i = new Intent();
	 	    	i.putExtra("tripid", trip.getId());
	 	    	i.putExtra("tripeventid", tripEvent.getId());
	  	    	setResult(Activity.RESULT_OK,i);
	  	    	finish();
				
			}
	    });
	    
	    ImageButton buttonLocation=(ImageButton)this.findViewById(R.id.button_location);
	    buttonLocation.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
	 	        // Check if network connection is available
	 	        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
	 	        
	 	        // Without an active network only an alert appears and no search starts.
	 	        if (networkInfo == null) {
			        // present alert notification
			        new AlertDialog.Builder(TripEventLocation.this)
				        .setTitle("Info")
				        .setMessage("not network available").setPositiveButton("OK", new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int whichButton) {

					        }
				        })
			            .show();
	 	        } else if (!gpsRequestInProgress && !networkRequestInProgress) {
	 	        	
	 	        	  // The task's first check comes after a one-second sleep, by which time the
	 	        	  // flags set below on this thread are in place.
	 	        	  new NewLocationTask().execute();
	 	        	
	 	        	  pd = ProgressDialog.show(TripEventLocation.this, pref.getTexte().MESSAGE_PLEASE_WAIT,
			  	          pref.getTexte().MESSAGE_LOCATION_SEARCH, true, false);
	 			        
		 	       // Acquire a reference to the system Location Manager
		 	       LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		 	       // Resets the accuracy so the first fix of this search is taken if it is better
		 	       // than 10000 meters.
		 	       locationAccuracy = 10000;
		 	       if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
		 	    	   gpsRequestInProgress=true;
		 	    	   // Register the listener with the Location Manager to receive location updates
		 	    	   gpsListener= new EventLocationListener(true);  
			   	       // Minimum interval is 60000 ms and minimum distance 0. Because the listener
			   	       // removes itself after its first callback, each provider delivers at most
			   	       // one fix per search.
			   	       locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 0, gpsListener);
		 	       }
		 	       
		 	       // If neither provider is enabled, both flags stay false and the task ends after
		 	       // about two seconds, dismissing the dialog after the first.
		 	       if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
		 	    	  networkRequestInProgress=true;
		 	    	  networkListener= new EventLocationListener(false);  
		 	    	  locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, networkListener);
		 	       }
	 	       
			   
	 	           
	 	        }
				
			}
		});
	}
	
	/**
	 * Writes the event's current start and end values onto the four date and time buttons and
	 * installs their handlers. Every change calls it again to refresh the labels.
	 */
	private void setButtons() {
		
	    Button buttonStartdate=(Button)this.findViewById(R.id.button_startdate);
	    buttonStartdate.setText(tripEvent.getStartdateAsString());    
	    buttonStartdate.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		showDialog(START_DATE);
	    	}
		});
	    
	    Button buttonStarttime=(Button)this.findViewById(R.id.button_starttime);
	    buttonStarttime.setText(tripEvent.getStarttimeAsString());
	    buttonStarttime.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		showDialog(START_TIME);
	    	}
		});
	    
	    Button buttonStartnow=(Button)this.findViewById(R.id.button_startnow);
	    buttonStartnow.setText(pref.getTexte().NOW);
	    buttonStartnow.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Sets the start to the current moment including seconds, then refreshes the
				// labels.
				tripEvent.setStartdate(Calendar.getInstance().getTime());
				setButtons();
				
			}
	    });
	    
	    Button buttonEnddate=(Button)this.findViewById(R.id.button_enddate);
	    buttonEnddate.setText(tripEvent.getEnddateAsString());    
	    buttonEnddate.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		showDialog(END_DATE);
	    	}
		});
	    
	    Button buttonEndtime=(Button)this.findViewById(R.id.button_endtime);
	    buttonEndtime.setText(tripEvent.getEndtimeAsString());
	    buttonEndtime.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		showDialog(END_TIME);
	    	}
		});
	    
	    Button buttonEndnow=(Button)this.findViewById(R.id.button_endnow);
	    buttonEndnow.setText(pref.getTexte().NOW);
	    buttonEndnow.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				tripEvent.setEnddate(Calendar.getInstance().getTime());
				setButtons();
				
			}
	    });	    
		
	}

	/**
	 * Position 0 opens Overview and position 1 opens a new instance of this activity without
	 * extras, which therefore starts with an empty trip. Other positions do nothing.
	 */
	public void onItemClick(AdapterView parent,
			View v, int position, long id)
	{
		
		switch (position) {
		case 0: {
			Intent i=new Intent(this, Overview.class);
			startActivity(i);
			break;
		}
		case 1: {
			Intent i=new Intent(this, TripEventLocation.class);
			startActivity(i);
			break;
		}
		}
	}
	
	public void onClick(View v) {
		// The tag must be a non-null Integer, since unboxing a null tag throws. Tag 1 opens
		// Overview, tag 2 a fresh instance of this activity, and other tags do nothing.
		int tag=(Integer)v.getTag();
		
		switch (tag) {
		case 1: {
			Intent i=new Intent(this, Overview.class);
			startActivity(i);
			break;
		}
		case 2: {
			Intent i=new Intent(this, TripEventLocation.class);
			startActivity(i);
			break;
		}
	}
	
	}
	
		
	/**
	 * Returns the more recent of the last known GPS and network fixes, and network wins only when
	 * strictly newer. Example: GPS time 1000 and network 1500 return network and store 1500, while
	 * network 900 returns GPS. If GPS has no fix, network is compared against the previously
	 * stored timestamp.
	 */
	private Location getLastLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location loc1=null;
		Location loc2=null;
		loc1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (loc1!=null) {
			locationTimestamp = loc1.getTime();
		}
		loc2 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);		
		if ((loc2!=null) && (loc2.getTime() > locationTimestamp)) {
			locationTimestamp = loc2.getTime();
			return loc2;
		} else {
			return loc1;
		}
	}
	
	/**
	 * Presets each picker from the event's date when it is set and after the epoch, otherwise from
	 * now. Managed dialogs are created on the first showDialog for an id and reused afterwards, so
	 * the preset reflects the event at that first opening.
	 */
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog = null;
	    Calendar datum;
	    
	    switch(id) {
	    case START_DATE:
	    	datum=Calendar.getInstance(); // heute
	    	if (tripEvent.getStartdate()!=null && tripEvent.getStartdate().getTime()>0l) {
	    		datum=Calendar.getInstance();
	    		datum.setTime(tripEvent.getStartdate());
	    	}
	    	// Calendar months and DatePickerDialog months are both zero-based, so the month passes
	    	// through unchanged.
	    	dialog = new DatePickerDialog(this,
	                startDateListener,
	                datum.get(Calendar.YEAR), 
	                datum.get(Calendar.MONTH), 
	                datum.get(Calendar.DATE));
	        break;
	    case START_TIME:
	    	datum=Calendar.getInstance(); // heute
	    	if (tripEvent.getStartdate()!=null && tripEvent.getStartdate().getTime()>0l) {
	    		datum=Calendar.getInstance();
	    		datum.setTime(tripEvent.getStartdate());
	    	}
	    	// The final true selects the 24-hour view.
	    	dialog = new TimePickerDialog(this, startTimeListener, datum.get(Calendar.HOUR_OF_DAY),datum.get(Calendar.MINUTE), true);
	    	break;
	    case END_DATE:
	    	datum=Calendar.getInstance(); // heute
	    	if (tripEvent.getEnddate()!=null && tripEvent.getEnddate().getTime()>0l) {
	    		datum=Calendar.getInstance();
	    		datum.setTime(tripEvent.getEnddate());
	    	}
	    	dialog = new DatePickerDialog(this,
	                endDateListener,
	                datum.get(Calendar.YEAR), 
	                datum.get(Calendar.MONTH), 
	                datum.get(Calendar.DATE));
	        break;
	    case END_TIME:

	    	datum=Calendar.getInstance(); // heute
	    	if (tripEvent.getEnddate()!=null && tripEvent.getEnddate().getTime()>0l) {
	    		datum=Calendar.getInstance();
	    		datum.setTime(tripEvent.getEnddate());
	    	}
	    	dialog = new TimePickerDialog(this, endTimeListener, datum.get(Calendar.HOUR_OF_DAY),datum.get(Calendar.MINUTE), true);
	    	break;
	    
	    }
	    return dialog;
	}

	
	/**
	 * Replaces year, month and day of the start and keeps its time of day, so a start at 14:30
	 * stays at 14:30 on the picked day. This relies on the event having a start date.
	 */
	private DatePickerDialog.OnDateSetListener startDateListener =
	        new DatePickerDialog.OnDateSetListener() {
					@Override
	                public void onDateSet(DatePicker view, int year, 
	                                      int monthOfYear, int dayOfMonth) {

						Calendar datum =Calendar.getInstance();
	    	    		datum.setTime(tripEvent.getStartdate());	                	
	                    datum.set(year, monthOfYear, dayOfMonth);		                    	
	                    
	                	tripEvent.setStartdate(datum.getTime());
	    	    		
	                    setButtons();
		                  
	                }
	};
	
	/**
	 * Replaces only hour and minute, so seconds and milliseconds carry over. Example: 09:05:42
	 * with 17:20 picked becomes 17:20:42.
	 */
	private TimePickerDialog.OnTimeSetListener startTimeListener =
	        new TimePickerDialog.OnTimeSetListener() {
			@Override
			
	                public void onTimeSet(TimePicker view, int hourOfDay, 
	                                      int minute) {

	                    Calendar datum =Calendar.getInstance();
	    	    		datum.setTime(tripEvent.getStartdate());
	    	    		
	                	datum.set(Calendar.HOUR_OF_DAY, hourOfDay);
	                	datum.set(Calendar.MINUTE, minute);
	                	
	                	tripEvent.setStartdate(datum.getTime());
	    	    		
	                    setButtons();
	                }
	};
	
	private DatePickerDialog.OnDateSetListener endDateListener =
	        new DatePickerDialog.OnDateSetListener() {
					@Override
	                public void onDateSet(DatePicker view, int year, 
	                                      int monthOfYear, int dayOfMonth) {

						Calendar datum =Calendar.getInstance();
	    	    		// Like the dialog, starts from now while no end date is set.
	    	    		if (tripEvent.getEnddate()!=null && tripEvent.getEnddate().getTime()>0l) {
	    	    			datum.setTime(tripEvent.getEnddate());
	    	    		}
	                    // Keeps the end time of day and replaces only the date.
	                    datum.set(year, monthOfYear, dayOfMonth);	                    	
	                    
	                	tripEvent.setEnddate(datum.getTime());
	    	    		
	                    setButtons();	                  
	                }
	};

	private TimePickerDialog.OnTimeSetListener endTimeListener =
	        new TimePickerDialog.OnTimeSetListener() {
			@Override
	                public void onTimeSet(TimePicker view, int hourOfDay, 
	                                      int minute) {

	                    Calendar datum =Calendar.getInstance();
	    	    		if (tripEvent.getEnddate()!=null && tripEvent.getEnddate().getTime()>0l) {
	    	    			datum.setTime(tripEvent.getEnddate());
	    	    		}
	                	// Keeps the end date, today while none is set, and replaces only hour and minute.
	                	datum.set(Calendar.HOUR_OF_DAY, hourOfDay);
	                	datum.set(Calendar.MINUTE, minute);
	                	
	                	tripEvent.setEnddate(datum.getTime());	    	    		
	                    setButtons();
	                }
	};
	
	/**
	* Auslesen des aktuellen Standorts
	*
	**/
	class EventLocationListener implements LocationListener {
		/**
		 * Selects which in-progress flag this listener clears.
		 */
		private boolean isGps;
	
		 public EventLocationListener(boolean isGps) {
			 this.isGps=isGps;
		}
		/**
		 * Adopts a fix when it is more accurate than the best so far or when the event has no
		 * location, then reverse-geocodes it into the event and the text field. Accepted or not,
		 * it then unregisters and clears its flag.
		 */
		public void onLocationChanged(Location loc) {
			boolean existLocation=true;
			if (tripEvent.getLocation()==null || tripEvent.getLocation().length()==0) {
				existLocation=false;
			}
			if (loc!=null && (loc.getAccuracy()<locationAccuracy || !existLocation)) {
				locationAccuracy=loc.getAccuracy();
				locationTimestamp=loc.getTime();
				location=loc;
				
		         Geocoder geocoder = new Geocoder(TripEventLocation.this, Locale.getDefault());

		         //following  block is to get the detail address from the latitude and longitude.
		            
		         int loop;
		         StringBuffer locationString=new StringBuffer();
		         try 
		         {
		             // Asks for at most three addresses.
		             List<Address> addresslist = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 3); // Zwischen 1 und 3 Treffer nachfragen

		             // A null or empty result leaves the text empty, and that empty text then
		             // replaces the event's location.
		             if(addresslist!=null) 
		             {
		            	 for (Address address : addresslist)
		            	 {
		            		 // Only the first address yielding non-blank text is used. Its lines
		            		 // are joined with commas, so lines "A" and "B" give "A,B".
		            		 if (locationString.toString().trim().length()==0) 
		            		 {		            		 
			            		 for (loop = 0; loop<=address.getMaxAddressLineIndex();loop++)         		             
			            		 {
		            		         
		            		        locationString.append(address.getAddressLine(loop));
		            		        if (loop<address.getMaxAddressLineIndex()) 
		            		        {
		            		        	locationString.append(",");
		            		        }
		            		     }		            			 
		            		 }
		            	 }
		            	 
		             }

		            	
		         } 
		         catch (IOException e) 
		         {
		        	 // On failure the event keeps the location it has.
		        	 Log.e("error", "fehler", e);
		        	 if (existLocation) {
		        		 locationString.append(tripEvent.getLocation());
		        	 }
		         }
		            
		         
		         // und abschießend alles in das Feld setzten und ausgeben.

		         tripEvent.setLocation(locationString.toString());
		         // The field now shows the geocoded text, which reaches the database only when
		         // Save is pressed.
		         locationView.setText(tripEvent.getLocation());
				
			}
			// Removal happens on every callback, so each listener handles exactly one fix per
			// search.
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// Remove the listener you previously added
	        locationManager.removeUpdates(this);
	        // Clearing the flag lets the task's waiting loops end early.
	        if (isGps) {
	        	gpsRequestInProgress=false;
	        } else {
	        	networkRequestInProgress=false;
	        }
		}
		/**
		 * Provider and status changes are ignored, so a provider switched off mid-search leaves
		 * its flag set until the task's timeout clears it.
		 */
		public void onProviderDisabled(String provider) {}
		public void onProviderEnabled(String provider) {}
		public void onStatusChanged(String provider, int status, Bundle extras) {}
	}	 

	
	/**
	 * Waits on a worker thread for the listeners and then unregisters them. The first phase lasts
	 * up to 15 s while both searches are pending, and ends as soon as either one answers.
	 */
	private class NewLocationTask extends AsyncTask {
	    protected Object doInBackground(Object... params) {
	    	int counter=0;
	    	do {
		    	try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {}
				counter++;
			} while (gpsRequestInProgress && networkRequestInProgress && counter<15);
	
	    	// If neither provider has answered, the newest last-known fix is stored in the
	    	// location field, and the text field and event stay unchanged.
	    	if (gpsRequestInProgress && networkRequestInProgress) {
	    		Location loc=getLastLocation();
	            if (loc!=null) {
	            	// Vorhandene alte Position verwenden
	            	location=loc;
	
	            }	    		
	    		
	    	}
	    	
	    	try {
	    		// Any exception from dismissing the dialog is ignored.
	    		pd.dismiss();
	    	} catch (Exception e) {}
	    	
	    	// The counter carries over from the first phase, so 45 is a cap on both phases
	    	// together. Example: if GPS answered when the counter reached 4, up to about 41 more
	    	// seconds are spent waiting for network.
	    	do {
		    	try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {}
				counter++;
			} while ((gpsRequestInProgress || networkRequestInProgress) && counter<45);
	    	
	       LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	       // Remove the listener you previously added
	       try {
	    	   // Removes both listeners in case one never got a fix. Exceptions are logged rather
	    	   // than thrown.
	    	   if (networkListener!=null) {
	    		   locationManager.removeUpdates(networkListener);
	    	   }
	    	   if (gpsListener!=null) {
	    		   locationManager.removeUpdates(gpsListener);
	    	   }
	       } catch (Exception e) {
	    	   Log.e("error","Fehler",e);
	       }
	       // Clearing both flags allows the next locate tap to start a new search.
	       gpsRequestInProgress = false;
	       networkRequestInProgress = false;
	    	
	    	
	      // No result is used, since no onPostExecute is defined.
	      return null;
	    }
	}	 
	

	

}
