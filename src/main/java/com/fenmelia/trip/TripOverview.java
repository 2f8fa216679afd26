/*
 * Shows one trip's events as a list, loaded from the database by the trip id passed in the
 * launching intent. onCreate picks a layout by banner state, wires the edit, sort and header
 * clicks, builds the footer menu and registers a long-press handler. fillList reloads the trip and
 * rebuilds the list adapter; it runs at startup, after a sort toggle, after a deletion and
 * whenever a child activity returns. Every touch is also tested against the banner area to count
 * banner clicks.
 */
package com.fenmelia.trip;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.TextOnly;
import com.fenmelia.adapter.MenuListAdapter;
import com.fenmelia.adapter.TripEventAdapter;
import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.Banner;
import com.fenmelia.entities.MenuEntry;
import com.fenmelia.entities.ScrollTextView;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.helper.EmailHelper;
import com.fenmelia.helper.FileHelper;
import com.fenmelia.helper.FooterHelper;
import com.fenmelia.helper.Helper;
import com.fenmelia.i18n.Texte;
import com.fenmelia.main;
import com.fenmelia.preferences.FenmeLiaPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TripOverview extends ListActivity implements View.OnClickListener {
	private ImageButton buttonEdit;
	private ImageButton buttonSort;
	private Trip trip;
	/**
	 * True makes fillList use getTripEvents(), false uses getTripEventsRevert(); the sort button
	 * flips it and swaps the icon.
	 */
	private boolean sortDesc = true;
	private FenmeLiaPreferences pref;
	/**
	 * Request code 0 is used for every startActivityForResult here, and onActivityResult ignores
	 * the code.
	 */
	private int START_ACTIVITY = 0;
	private List<MenuEntry> menuEntryList;
	private LinearLayout bannerlayout;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = FenmeLiaPreferences.getInstance(this);
        // Banner
        Banner banner = pref.getBanner();
		// Only the SHOW and SHOW_AGAIN states use the banner layout, and its scrolling text starts
		// empty.
		if (banner.getBannerState() == Banner.BannerState.SHOW || banner.getBannerState() == Banner.BannerState.SHOW_AGAIN) {
			setContentView(R.layout.trip_overview_with_banner);				
			((ScrollTextView)findViewById(R.id.textBanner)).setText("");
		}
		else {
			setContentView(R.layout.trip_overview);	
		}
		// dispatchTouchEvent reads this view on every touch, whichever layout was chosen.
		bannerlayout = (LinearLayout)findViewById(R.id.layout_banner);
        
        // preferences
        Texte t = pref.getTexte();
        // trip
        int tripId = getIntent().getIntExtra("tripid", 0);
        // A missing "tripid" extra gives id 0; this Trip holds only the id until fillList replaces
        // it with the stored trip.
        trip = new Trip();
        trip.setId(tripId);
        
        // Button Icons
        fillList();
        // fillList has already run above, so the headline and list are filled before any click
        // handler exists.
        buttonEdit = (ImageButton)findViewById(R.id.button_edit);
        buttonEdit.setOnClickListener(new View.OnClickListener() { 
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(TripOverview.this, TripDetail.class);
				i.putExtra("tripid", trip.getId());
				startActivity(i);
			}
		});
        buttonSort = (ImageButton)findViewById(R.id.button_sort);
        buttonSort.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				sortDesc = !sortDesc;
				if (sortDesc) {
					buttonSort.setImageResource(R.drawable.sort_desc_32x32);
				}
				else {
					buttonSort.setImageResource(R.drawable.sort_asc_32x32);
				}
				fillList();
			}
		});
        
        
        // title
        RelativeLayout header = (RelativeLayout)findViewById(R.id.layout_header);
        header.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Tapping the header does the same as the edit button.
				buttonEdit.performClick();				
			}
		});
        // footer
        menuEntryList = new ArrayList<MenuEntry>();
        // onClick handles tags 1 to 4 as trips, new entry, mail and help, the same order as these
        // entries.
        menuEntryList.add(new MenuEntry(R.styleable.Theme_trip, R.styleable.Theme_tripSelected, "Trips"));
        menuEntryList.add(new MenuEntry(R.styleable.Theme_tripentry, R.styleable.Theme_tripentrySelected, t.MESSAGE_NEW_ENTRY));
        menuEntryList.add(new MenuEntry(R.styleable.Theme_mail, R.styleable.Theme_mailSelected, "Mail"));
        menuEntryList.add(new MenuEntry(R.styleable.Theme_help, R.styleable.Theme_helpSelected, t.HELP));
        FooterHelper footerHelper = new FooterHelper(this);
		footerHelper.fillFooter(0, menuEntryList);        
		
		
		ListView lv = getListView();
        // Returning true consumes the long press, so onListItemClick does not also fire for it.
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
        	@Override
        	public boolean onItemLongClick(AdapterView<?> av, View v, int pos, long id) {
        		onLongListItemClick(v,pos,id);
        		return true;
        	}
        });
		
    }    
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
    	// position indexes the events of the most recently loaded trip.
    	final TripEvent tripEvent = trip.getTripEvents().get(position);
    	Intent i = new Intent(TripOverview.this, TripEventDetail.class);
		i.putExtra("tripid", trip.getId());
		i.putExtra("tripeventid", tripEvent.getId());
		// Started for a result so that onActivityResult reloads the list after the event is
		// edited.
		startActivityForResult(i, START_ACTIVITY);
    }
    
    protected void onLongListItemClick(View v, int position, long id) {
    	// Declared final so the nested dialog listeners can use it after this method returns.
    	final TripEvent tripEvent = this.trip.getTripEvents().get(position);
    	ArrayList<MenuEntry> menuList = new ArrayList<MenuEntry>();
		menuList.add(new MenuEntry(R.drawable.blank_line, pref.getTexte().DELETE));
	    MenuListAdapter adapter = new MenuListAdapter(this, menuList);
	    new AlertDialog.Builder(this)
	    	.setTitle(pref.getTexte().ACTION)
	    	.setAdapter(adapter, new DialogInterface.OnClickListener() {
	    		// which is not checked because the menu holds a single entry, DELETE.
	    		public void onClick(DialogInterface dialog, int which) {
	    			// The dialog theme is set before the confirmation is built and reset right
	    			// after show().
	    			Helper.setDialogTheme(TripOverview.this);
	    			new AlertDialog.Builder(TripOverview.this)
	    				.setIcon(R.drawable.alert_dialog_icon)
	    				.setTitle(pref.getTexte().QUESTION_ENTRY_REMOVED)
	    				.setPositiveButton(pref.getTexte().OK,
	    					new DialogInterface.OnClickListener() {
	    						public void onClick(DialogInterface dialog, int whichButton) {
	    							// delete files
	    							FileHelper fileHelper = new FileHelper(TripOverview.this);
	    							// Photos are deleted before the database row, using the event
	    							// as loaded at long-press time.
	    							fileHelper.deleteEventPhotos(tripEvent);
	    							// delete entry
	    							FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
	    							dbAdapter.open(TripOverview.this);
	    							dbAdapter.deleteTripEvent(tripEvent);
	    							dbAdapter.close();
	    							Helper.showMessage(TripOverview.this, pref.getTexte().MESSAGE_ENTRY_REMOVED);
	    							// Reloads from the database so the removed entry disappears.
	    							fillList();
								}
	    					})
	    				
	    				.setNegativeButton(pref.getTexte().CANCEL,
	    						new DialogInterface.OnClickListener() {
	    							public void onClick(DialogInterface dialog, int whichButton) {

	    							}
	    						}
	    				)								
	    				.show();
	    			pref.resetTheme();
	    		}
	    	})
	    	.show();
    }
    
    @Override
	public void onClick(View v) {
		// A view whose tag is null or not an Integer throws here.
		int tag = (Integer)v.getTag();
		switch(tag) {
			case 1:
				Intent i = new Intent(TripOverview.this, Overview.class);
				// Started without a result, so returning here does not trigger a reload.
				startActivity(i);
			break;
			case 2:
				i = new Intent(TripOverview.this, TripEventDetail.class);
				i.putExtra("tripid", trip.getId());
	        	startActivityForResult(i, START_ACTIVITY);
			break;
			case 3:
				// Only a trip with images prompts; YES passes true to include them, NO passes
				// false.
				if (EmailHelper.hasImages(trip, this)) {
					Helper.setDialogTheme(this);
					new AlertDialog.Builder(TripOverview.this)
				        .setIcon(R.drawable.alert_dialog_icon)
				        .setTitle(pref.getTexte().MESSAGE_MAIL_INCL)
				        .setPositiveButton(pref.getTexte().YES, new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int whichButton) {  
				        		EmailHelper.sendMail(trip, TripOverview.this, true, pref.getTexte());
				            }
				        })
				        .setNegativeButton(pref.getTexte().NO, new DialogInterface.OnClickListener() {
				        	public void onClick(DialogInterface dialog, int whichButton) {      
				        		EmailHelper.sendMail(trip, TripOverview.this, false, pref.getTexte());
				        	}
				        })
				        .show();
				    pref.resetTheme();
				} else {
					// With no images the mail is sent at once, without the prompt.
					EmailHelper.sendMail(trip, TripOverview.this, false, pref.getTexte());
				}			
			break;
			case 4:
				i = new Intent(TripOverview.this, TextOnly.class);
				i.putExtra("headline", pref.getTexte().HELP);
				i.putExtra("body", pref.getTexte().TEXT_HELP_TRIP);
				// Returning from help also reloads the list.
				startActivityForResult(i, START_ACTIVITY);
			break;
			default:
			break;
		}
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	super.onActivityResult(requestCode, resultCode, intent);
    	// Every returning child activity, whatever its result code, causes a full reload.
    	fillList();
    }
    
    private void fillList() {
    	FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
    	dbAdapter.open(this);	
    	// The field is replaced, so list clicks and the mail actions use this fresh copy.
    	trip = dbAdapter.getTrip(trip.getId());
    	dbAdapter.close();
    	TextView headline = (TextView)findViewById(R.id.text_headline);
        headline.setText(trip.getName());
        TripEventAdapter tripEventAdapter;
        if (sortDesc) {
        	tripEventAdapter = new TripEventAdapter(this, trip.getTripEvents(), pref.getTexte());
        }
        else {
        	// For example, after one tap on the sort button sortDesc is false and this branch
        	// shows getTripEventsRevert().
        	tripEventAdapter = new TripEventAdapter(this, trip.getTripEventsRevert(), pref.getTexte());
        }
        setListAdapter(tripEventAdapter);
    }
    
    //Banner click
    @Override 
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	int [] intArray = new int[2];
    	bannerlayout.getLocationInWindow(intArray);
    	// The rectangle spans the banner's bounds, starting at its position in the window and
    	// extending by its width and height.
    	Rect r = new Rect(intArray[0], intArray[1], intArray[0]+bannerlayout.getWidth(), intArray[1]+bannerlayout.getHeight());
        if (r.contains(Math.round(ev.getRawX()), Math.round(ev.getRawY()))){
        	Banner banner = pref.getBanner();
            // Touches on the banner count only when it is activated and validClick() allows
            // another click.
            if (banner.isActivated() && banner.validClick()) {
            	// The click time is stored before the counter grows; the text then shows the
            	// clicks left.
            	banner.setLastBannerClick(Calendar.getInstance().getTimeInMillis());
            	banner.incrBannerCounter();
            	ScrollTextView textBanner = (ScrollTextView)findViewById(R.id.textBanner);
            	textBanner.setText(banner.clicksLeftString(pref.getTexte().MESSAGE_BANNER_LEFT));
            	textBanner.startScroll();
            	// Once the maximum is reached, the banner is set to HIDE with its hide time, main
            	// is started and this activity finishes.
            	if (banner.maxCounterReached()) {
            		banner.setLastHideBanner(Calendar.getInstance().getTimeInMillis());
            		banner.setBannerState(Banner.BannerState.HIDE);
            		Intent i = new Intent(TripOverview.this, main.class);
        			startActivity(i);
            	    finish();
            	}
            	// The changed banner is saved on every counted click, including the one that hides
            	// it.
            	pref.setBanner(banner);
            }
        }
    	// The touch is always passed on, so a banner tap still reaches the views underneath.
    	return super.dispatchTouchEvent(ev);
    }  

}
