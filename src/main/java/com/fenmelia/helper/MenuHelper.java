/*
 * Drives a Gallery menu: an adapter over the menu entries, two footer buttons that step the
 * selection left or right, and per-selection restyling of the visible items. The constructor needs
 * an Activity whose content view already holds both footer buttons, and initGallery must be called
 * before any button is clicked. Entry images and text colours are resolved through the theme
 * attributes loaded at construction.
 */
package com.fenmelia.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.adapter.GalleryListAdapter;
import com.fenmelia.entities.MenuEntry;

import java.util.List;

/**
 * Menu and Gallery Menu Helper
 * 
 */
public class MenuHelper implements AdapterView.OnItemSelectedListener {

    private Context context;
    private ImageButton buttonSliderLinks, buttonSliderRechts;
    private List<MenuEntry> menuEntryList;
    private Gallery gallery;
    private GalleryListAdapter adapter;
    /**
     * Attributes of R.styleable.Theme resolved against the context's theme. Menu entries store
     * indexes into it, not drawable ids.
     */
    private TypedArray themeArray;
    int selectedItem = -1;

    public MenuHelper(Context context, List<MenuEntry> menuEntryList) {
        this.context = context;
        themeArray = context.obtainStyledAttributes(R.styleable.Theme); // load theme setting
        this.menuEntryList = menuEntryList;
        setSliderButtons();
        adapter = new GalleryListAdapter(context, menuEntryList);
    }

    public void initGallery(Gallery gallery) {
        this.gallery = gallery;
        gallery.setAdapter(adapter);
        gallery.setOnItemSelectedListener(this);
    }

    private void setSliderButtons() {
        // The cast and the findViewById lookups require an Activity whose layout is already set.
        Activity activity = (Activity) context;
        // Links
        buttonSliderLinks = (ImageButton) activity.findViewById(R.id.buttonSliderLinksFooter);
        buttonSliderLinks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Relies on the gallery field set by initGallery.
                int i = gallery.getSelectedItemPosition();
                if (i > 0)
                    gallery.setSelection(i - 1);
            }
        });

        // Rechts
        buttonSliderRechts = (ImageButton) activity.findViewById(R.id.buttonSliderRechtsFooter);
        buttonSliderRechts.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int i = gallery.getSelectedItemPosition();
                // Clamps at the last item, just as the left button stops at 0.
                if (i < gallery.getCount() - 1)
                    gallery.setSelection(i + 1);
            }
        });
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (parent.getChildCount() > 0) {
            // The adapter position of the first visible child: child i shows entry offset + i. For
            // example, if the gallery has scrolled so position 3 is first, child 1 is entry 4.
            int offset = parent.getPositionForView(parent.getChildAt(0));
            for (int i = 0; i < parent.getChildCount(); i++) {
                TextView tv = (TextView) parent.getChildAt(i).findViewById(R.id.gallery_text1);
                ImageView iv = (ImageView) parent.getChildAt(i).findViewById(R.id.image);
                MenuEntry me = menuEntryList.get(offset + i);
                // Only the selected child gets the selected image and colour; every other visible
                // child is reset, so an earlier highlight is cleared.
                if (v == parent.getChildAt(i)) {
                    try {
                        // getImageSelected returns a theme attribute index, which is resolved here
                        // to a drawable id, falling back to 0.
                        iv.setImageResource(themeArray.getResourceId(me.getImageSelected(), 0));
                    } catch (Exception e) {
                        Log.i("error", "Fehler", e);
                    }
                    tv.setTextColor(themeArray.getColor(R.styleable.Theme_gallerySelectedTextColor, 0));
                }
                else {
                    iv.setImageResource(themeArray.getResourceId(me.getImage(), 0));
                    tv.setTextColor(themeArray.getColor(R.styleable.Theme_standardTextColor, 0));
                }
            }
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
