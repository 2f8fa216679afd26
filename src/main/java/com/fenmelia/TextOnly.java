package com.fenmelia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmelia.preferences.FenmeLiaPreferences;

/**
 * This activity is used to display a text only
 *
 */
public class TextOnly extends Activity {
	/** A preference object with texts and settings */
	private FenmeLiaPreferences pref;
	/**
	 * When true, the OK button opens the start screen before closing this one.
	 */
	private boolean startHome = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // Get the singleton instance to the preferences
        pref = FenmeLiaPreferences.getInstance(this);
	    
	    setContentView(R.layout.text_1button);

		// Retrieve headline and body from the parent-activity
	    Intent i = getIntent();
	    String headline = i.getStringExtra("headline");
		String body		= i.getStringExtra("body");
		// A missing extra leaves startHome false, so OK only closes this screen.
		startHome = i.getBooleanExtra("startHome", false);
	    
	    // Now show the screen
	    TextView textHeadline = (TextView) findViewById(R.id.text_headline);
	    textHeadline.setText(headline);
	    

	    TextView textBody = (TextView) findViewById(R.id.text_body);
	    Spanned text = Html.fromHtml(body);

		// The link mask is set before setText because it is applied when text is set, so setting
		// it later would leave this text unlinked.
		textBody.setAutoLinkMask(Linkify.ALL);
		textBody.setLinksClickable(true);
		textBody.setText(text);
	    
	    Button buttonOK = (Button) this.findViewById(R.id.button1);
	    buttonOK.setText("OK");
	    
    	buttonOK.setOnClickListener(new View.OnClickListener() {

    		@Override
    		public void onClick(View view) {
				// The start screen is launched before finish, so closing this screen does not
				// leave an empty task.
				if (startHome){
		            Intent i = new Intent(TextOnly.this, main.class);
		            startActivity(i);
				}
				
				// Now finish this activity and return to the parent activity
				finish();
    		}
		});
	    
	}
}
