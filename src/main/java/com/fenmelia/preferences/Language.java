/*
 * Shows a language picker whose headline and button labels come from the texts of a freshly
 * created preferences object. A button press stores "en" or "de" and then opens either the release
 * notes or the settings overview, depending on a boolean "firstrun" intent extra. The stored
 * choice only affects preference instances created afterwards, so the next screen shows the new
 * language because it builds its own instance in onCreate.
 */
package com.fenmelia.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.helper.ActionHelper;
import com.fenmelia.i18n.Texte;

public class Language extends Activity {

    private FenmeLiaPreferences pref; //Preferences
    private boolean isFirstrun = false;
    
    //Activities
    private static final int ACTIVITY_CREATE = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before setContentView because the preferences constructor applies the stored
        // theme to this activity, and the theme has to be in place before the views are inflated.
        pref = FenmeLiaPreferences.getInstance(this);
        
        setContentView(R.layout.pref_language);
        
        // A missing extra yields false, so callers that do not pass it land on the settings
        // overview after a choice.
        isFirstrun = getIntent().getBooleanExtra("firstrun", false);
        
        Texte t = pref.getTexte();
        TextView language = (TextView) findViewById(R.id.text_headline);
        language.setText(t.LANGUAGE);
        
        Button buttonGerman= (Button) this.findViewById(R.id.button_german);
        buttonGerman.setText(t.LANG_GERMAN);
        
        Button buttonEnglish = (Button) this.findViewById(R.id.button_english);
        buttonEnglish.setText(t.LANG_ENGLISH);
        
        buttonEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only writes storage; the texts already shown on this screen stay in the old
                // language.
                pref.setLanguage("en");
                // On a first run the user goes on to the release notes, whose OK button continues
                // to the main screen.
                if(isFirstrun) {
                    Intent i = new Intent(Language.this, ReleaseNotes.class);
                    startActivityForResult(i, ACTIVITY_CREATE);                                    
                } else {
                    Intent i = new Intent(Language.this, Overview.class);
                    startActivityForResult(i, ACTIVITY_CREATE);                                    
                }
            }
        });
        
        buttonGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pref.setLanguage("de");     
                if(isFirstrun) {
                    Intent i = new Intent(Language.this, ReleaseNotes.class);
                    startActivityForResult(i, ACTIVITY_CREATE);                                    
                } else {
                    Intent i = new Intent(Language.this, Overview.class);
                    startActivityForResult(i, ACTIVITY_CREATE);                                    
                }
            }
        });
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
}
