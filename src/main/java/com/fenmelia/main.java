package com.fenmelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.Trip;
import com.fenmelia.preferences.Language;
import com.fenmelia.preferences.FenmeLiaPreferences;
import com.fenmelia.trip.Overview;
import com.fenmelia.trip.TripEventDetail;

/*
 * This activity is the start screen of the application. From here the user
 * can start a trip entry or open the trip overview.
 */
public class main extends Activity {
	private FenmeLiaPreferences pref;

	/** The banner */
	private LinearLayout bannerlayout;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the singleton instance to the preferences
        pref = FenmeLiaPreferences.getInstance(this);

        pref.getBanner();
        
        setContentView(R.layout.main);
        
		bannerlayout = (LinearLayout) findViewById(R.id.layout_banner);

	    // On first run only the language screen is shown. finish() does not end onCreate, so the
	    // banner check below still starts.
	    if (pref.isFirstRun()){
	    	// Start Language settings here - but only at initial start
            Intent i = new Intent(this, Language.class);
            i.putExtra("firstrun", true);
            startActivity(i);
            finish();
	    }else{
	    	ImageButton buttonPlay = (ImageButton) this.findViewById(R.id.buttonPlay);
	    	// Link the button to the play function
	    	buttonPlay.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View view) {

	    			// Determine how to start
	    	    	FenmeLiaDbAdapter	dbAdapter = new FenmeLiaDbAdapter();

	    			dbAdapter.open(main.this);
	    	    	Trip	trip = dbAdapter.getlastTrip();
	    	    	// do we have a valid ID ? If not, create a new trip
	    	    	if (trip.getId() == 0){
	    				trip.setName(pref.getTexte().MESSAGE_TRIP_NAME);
	    				dbAdapter.persistTrip(trip);
	    	    	}
	    	    	// The adapter is closed before the detail screen starts, so it is not left
	    	    	// open while that screen runs.
	    	    	dbAdapter.close();

		    		Intent i = new Intent(main.this, TripEventDetail.class);
		    		i.putExtra("tripid", trip.getId());
		    		startActivity(i);
	    		}
	    	});
	    	
	    	ImageButton buttonHome = (ImageButton) this.findViewById(R.id.buttonHome);
	    	// Link the button to the trip overview
	    	buttonHome.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View view) {
		    		Intent i = new Intent(main.this, Overview.class);
		    		startActivity(i);
	    		}
	    	});

	    }
	    // Check for a banner in the background
	    new CheckUpdateTask(this).execute();
	    
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * This runs the banner check off the UI thread. It returns null and has no completion step, so
	 * nothing on screen changes when it ends.
	 */
	private class CheckUpdateTask extends AsyncTask<Object, Void, Object> {
		private Context context;
		public CheckUpdateTask(Context context) {
			this.context = context;
		}
		@Override
		protected Object doInBackground(Object... args) {

			FenmeLiaPreferences pref = FenmeLiaPreferences.getInstance(context);
			pref.performBannerCheck();
			return null;
		}
	}
}
