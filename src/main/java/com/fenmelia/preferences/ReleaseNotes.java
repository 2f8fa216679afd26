/*
 * Shows the localized release notes as HTML-rendered text, with clickable phone numbers, map
 * addresses, email addresses and web links, and one OK button that closes this screen and opens
 * the main screen. Language and theme come from a preferences instance created in onCreate, so
 * choices stored just before, such as on the language screen, are already in effect.
 */
package com.fenmelia.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.helper.ActionHelper;
import com.fenmelia.i18n.Texte;
import com.fenmelia.main;

public class ReleaseNotes extends Activity {
	private FenmeLiaPreferences pref;
	private Texte t;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before setContentView so the stored theme, applied by the preferences constructor,
        // takes effect on the inflated views.
        pref = FenmeLiaPreferences.getInstance(this);
        
        setContentView(R.layout.text_1button);
        
        t = pref.getTexte();
        
        TextView headline = (TextView) this.findViewById(R.id.text_headline);
        headline.setText("Releasenotes");
        
        TextView textBody = (TextView) this.findViewById(R.id.text_body);
        Spanned text = Html.fromHtml(t.TEXT_RELEASE_NOTES_VIEW);
        
        // The link mask is set before setText because TextView applies autolinking at the moment
        // the text is assigned.
        textBody.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES | Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS);
        textBody.setLinksClickable(true);
  
        textBody.setText(text);
        
        Button buttonOK = (Button) this.findViewById(R.id.button1);
        buttonOK.setText("OK");
        buttonOK.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing first removes this screen, so going back from the main screen does not
				// return here.
				ReleaseNotes.this.finish();
				Intent i = new Intent(ReleaseNotes.this, main.class);
				ReleaseNotes.this.startActivity(i);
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
