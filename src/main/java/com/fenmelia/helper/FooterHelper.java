/*
 * Binds up to four footer slots, each a text, image button and layout found by fixed view IDs, to
 * a list of menu entries. The Context must be an Activity that also implements
 * View.OnClickListener, and its content view must already hold those IDs, as the constructor looks
 * the views up once. fillFooter labels each slot, picks the normal or selected icon from the
 * theme, and tags button and layout with the 1-based position for the shared click listener.
 */
package com.fenmelia.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.entities.MenuEntry;

import java.util.ArrayList;
import java.util.List;

public class FooterHelper {
	
	private Activity context;
	private List<TextButtonLayout> idList;
	private View.OnClickListener onClickListener;

	public FooterHelper(Context context) {
		this.context = (Activity) context;
		this.onClickListener = (View.OnClickListener) context;
		idList = new ArrayList<TextButtonLayout>();
		
		idList.add(new TextButtonLayout(this.context, R.id.text1, R.id.button1, R.id.layout1));
		idList.add(new TextButtonLayout(this.context, R.id.text2, R.id.button2, R.id.layout2));
		idList.add(new TextButtonLayout(this.context, R.id.text3, R.id.button3, R.id.layout3));
		idList.add(new TextButtonLayout(this.context, R.id.text4, R.id.button4, R.id.layout4));		
	}
	
	
    /**
     * selected is 1-based, so selected 2 highlights the slot at counter 1; more than four entries
     * make idList.get throw.
     */
    public void fillFooter(int selected, List<MenuEntry> entryList) {

		// getImage and getImageSelected values serve as indexes into this Theme array, resolved to
		// a drawable resource ID or 0 when unset; the array is recycled at the end as
		// obtainStyledAttributes requires.
		TypedArray themeArray = context.obtainStyledAttributes(R.styleable.Theme);
		int counter = 0;
		for (MenuEntry menuEntry : entryList) {
			idList.get(counter).getText().setText(menuEntry.getName());			
			if (counter == selected-1) { // MenuEntry sind 1-4, Liste der IDs 0-3
				idList.get(counter).getButton().setImageResource(themeArray.getResourceId(menuEntry.getImageSelected(), 0));
			} else {

				idList.get(counter).getButton().setImageResource(themeArray.getResourceId(menuEntry.getImage(), 0));
			}

			idList.get(counter).getButton().setOnClickListener(onClickListener);
			idList.get(counter).getButton().setTag(counter+1);     // Liste der IDS 0-3, MenuEntry sind 1-4
			idList.get(counter).getLayout().setOnClickListener(onClickListener);
			idList.get(counter).getLayout().setTag(counter+1);     // Liste der IDS 0-3, MenuEntry sind 1-4
			counter ++;
		}
		themeArray.recycle();
	}


	private class TextButtonLayout {
		private TextView text;
		private ImageButton button;
		private LinearLayout layout;

		protected TextButtonLayout(Activity context, int textId, int buttonId, int layoutId) {
			text = (TextView) context.findViewById(textId);
			button = (ImageButton) context.findViewById(buttonId);
			layout = (LinearLayout) context.findViewById(layoutId);
		}


		public TextView getText() {
			return text;
		}


		public ImageButton getButton() {
			return button;
		}

		public LinearLayout getLayout() {
			return layout;
		}

	}


}
