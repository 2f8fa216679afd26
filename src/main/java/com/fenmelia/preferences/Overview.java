/*
 * Lists three settings rows (language, theme, release notes) and reacts to taps by position, so
 * the row order in fillList must match the cases in onListItemClick. Choosing a theme stores it
 * and then restarts this activity, because the preferences object reads the theme only once, at
 * construction, and applies it before the layout is set. A second list of two menu entries is
 * handed to a footer helper, and taps on footer views arrive through onClick with an Integer tag
 * that selects the target screen.
 */
package com.fenmelia.preferences;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.TextOnly;
import com.fenmelia.adapter.MenuListAdapter;
import com.fenmelia.entities.MenuEntry;
import com.fenmelia.helper.ActionHelper;
import com.fenmelia.helper.FooterHelper;
import com.fenmelia.i18n.Texte;
import com.fenmelia.main;

import java.util.ArrayList;
import java.util.List;

public class Overview extends ListActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private FenmeLiaPreferences pref; //Preferences
	private List<MenuEntry> menuEntryList;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView because constructing the preferences applies the stored
        // theme to this activity.
        pref = FenmeLiaPreferences.getInstance(this);
        
        setContentView(R.layout.preferences);

	    Texte t = pref.getTexte();
	    
	    //Ueberschrift
	    TextView headline = (TextView) findViewById(R.id.text_headline);
	    headline.setText("Settings");
        
	    this.menuEntryList = new ArrayList<MenuEntry>();
    	// These two entries feed the footer helper and are also indexed by onItemClick, so their
    	// order decides which screen positions 0 and 1 open.
    	this.menuEntryList.add(new MenuEntry(R.styleable.Theme_trip, R.styleable.Theme_tripSelected,"Trips"));
    	this.menuEntryList.add(new MenuEntry(R.styleable.Theme_help, R.styleable.Theme_helpSelected,t.HELP));
		
		FooterHelper footerHelper = new FooterHelper(this);
		footerHelper.fillFooter(1, menuEntryList);
		fillList();
	    getListView().setTextFilterEnabled(true);
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Texte t = pref.getTexte();
    	Intent i;
    	// Positions follow the order in which fillList adds rows: 0 language, 1 theme, 2 release
    	// notes; any other position is ignored.
    	switch(position) {
    		case 0: //Sprache
	            i = new Intent(this, Language.class);
	            startActivity(i);
    			break;
    		case 1: //Farbe
    			// The dialog entries are added in the order black, green, blue, and the
    			// which-index switch below maps that order to the matching styles.
    			ArrayList<MenuEntry> menuList = new ArrayList<MenuEntry>();
    			menuList.add(new MenuEntry(R.drawable.blank_line, t.BLACK));
    			menuList.add(new MenuEntry(R.drawable.blank_line, t.GREEN));
    			menuList.add(new MenuEntry(R.drawable.blank_line, t.BLUE));
    			
    			MenuListAdapter adapter = new MenuListAdapter(this, menuList);
    			new AlertDialog.Builder(this).setTitle("Theme").setAdapter(adapter, new DialogInterface.OnClickListener() {
		
    				@Override
					public void onClick(DialogInterface dialog, int which) {
						switch(which) {
							case 0:
								// A which of 0 is the first dialog entry, black, which maps to the
								// white-on-black style.
								pref.setTheme(R.style.Theme_WhiteOnBlack);
								break;						
							case 1:
								pref.setTheme(R.style.Theme_Green);
								break;
							case 2:
								pref.setTheme(R.style.Theme_Blue);
								break;
							default:
								break;
						}
						// Finishing and starting a new Overview creates a new preferences instance
						// that reads the stored theme and applies it before layout, while this
						// instance keeps its old theme field. An out-of-range which stores nothing
						// but still restarts the screen.
						Overview.this.finish();
						Intent i = new Intent(Overview.this, Overview.class);
			            Overview.this.startActivity(i);
					}
				}).show();
    			break;
    		case 2: //Release Notes
    			i = new Intent(this, ReleaseNotes.class);
        		startActivity(i);
    			break;
    		default:
    			break;
    	}
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Rebuilds the rows from this activity's preferences instance, which was read at creation,
        // so a language stored in the meantime does not show up here.
        fillList();
    }	
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionHelper.createOptionMenu(this, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActionHelper.startMenuActivity(this, item.getItemId());
        return true;
    }

	private void fillList() {	    
		Texte t = pref.getTexte();
		
	    // Resolves the settings icon from the current theme's attributes, falling back to 0 when
	    // the theme does not define it. The array is recycled right after reading, as TypedArray
	    // requires.
	    TypedArray a = this.obtainStyledAttributes(R.styleable.Theme);
	    int imageid = a.getResourceId(R.styleable.Theme_settings, 0);
	    a.recycle();
	    
 	    ArrayList<MenuEntry> menuList = new ArrayList<MenuEntry>();
 	    //Sprache
 	    menuList.add(new MenuEntry(imageid, t.LANGUAGE));
 	    //Theme
 	    menuList.add(new MenuEntry(imageid, "Theme"));
 	    //Releasenotes
 	    menuList.add(new MenuEntry(imageid, "Releasenotes"));
	    
	    setListAdapter(new MenuListAdapter(this,menuList));
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// The position indexes the two-entry footer list, so only 0 and 1 are valid here: 0
		// reopens this settings screen and 1 opens the main screen.
		MenuEntry entry = this.menuEntryList.get(position);
	    Intent i;
		
		switch (position){
			case 0: //Reise
                i = new Intent(this, Overview.class);
                startActivity(i);
				break;
			case 1:	//Einstellungen
                i = new Intent(this, main.class);
                startActivity(i);
				break;
		}
		
	}

    /**
     * Hauptmenu
     */
    @Override
	public void onClick(View v) {
        // The view's tag must be an Integer; a missing tag throws a NullPointerException on
        // unboxing.
        int id = ((Integer) v.getTag()).intValue();
        Intent i;
        switch(id) {
            // Tag 0 is this screen, so nothing starts; 1 opens the trip overview and 2 a text
            // screen with the help headline and the preferences help text.
            case 0:
                //Die Praeferenzen liegen bereits vor, also nichts machen
                break;
            case 1: 
                i = new Intent(this, com.fenmelia.trip.Overview.class);
                startActivity(i);
                break;
            case 2:
                i = new Intent(this, TextOnly.class);
                i.putExtra("headline", pref.getTexte().HELP);
                i.putExtra("body", pref.getTexte().TEXT_HELP_PREF);
                startActivity(i);
            default:
                break;
        }
	}

}
