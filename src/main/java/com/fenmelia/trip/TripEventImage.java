/*
 * Shows and manages the photos of one trip event, loaded by the "tripeventid" extra, as a main
 * image above a gallery. The camera button has the camera app write into a fixed tmp.jpg in the
 * FileHelper base folder; on a successful result that file goes into MediaStore, is deleted, and
 * the gallery is reloaded. The delete button removes the selected photo after confirmation and
 * closes the screen when none remain. The field selected is shared by all handlers as the index
 * into eventUris for the main image, the gallery selection and deletion. With no photos at start,
 * the camera is launched at once.
 */
package com.fenmelia.trip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.fenmelia.R;
import com.fenmelia.adapter.ImageAdapter;
import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.ImageUri;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.helper.FileHelper;
import com.fenmelia.helper.Helper;
import com.fenmelia.preferences.FenmeLiaPreferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Shows the images for a certain tripEvent. 
 */
public class TripEventImage extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * Reloaded by each fillGallery call; selected is an index into this list.
	 */
	private List<ImageUri> eventUris;
	/**
	 * Request code matched in onActivityResult to recognise the camera's result.
	 */
	private int CAPTURE_IMAGE = 1;
	private String TAG = "FenmeLia";
	private String MEDIA_TITLE = "TripEvent";
	private ImageView mainImage;
	private ImageButton buttonCamera;
	private ImageButton buttonDelete;
	private TripEvent tripEvent;
	private FenmeLiaPreferences pref;
	/**
	 * fillGallery treats 0 as "show the last image", so index 0 and "nothing chosen yet" share one
	 * value.
	 */
	private int selected = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		pref = FenmeLiaPreferences.getInstance(this);
		setContentView(R.layout.event_images);

		pref.getTexte();

		Intent i = getIntent();
		// The event is looked up by this id; without the extra, 0 is used.
		int eventid = i.getIntExtra("tripeventid", 0);

		FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
		dbAdapter.open(this);
		tripEvent = dbAdapter.getTripEvent(eventid);
		dbAdapter.close();
		
		mainImage = (ImageView) this.findViewById(R.id.main_image);
		
		fillGallery();

		buttonCamera = (ImageButton) this.findViewById(R.id.buttonCamera);
		buttonCamera.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				FileHelper fileHelper = new FileHelper(TripEventImage.this);
				File baseDir = fileHelper.getBaseDir();

				// onActivityResult rebuilds this same path, so both places must use the same name;
				// a failed createNewFile is only logged.
				File file = new File(baseDir.getAbsolutePath(), "tmp.jpg");
				try {
					file.createNewFile();
				} catch (IOException e) {
					Log.e("error", "Fehler", e);
				}

				final Uri outputFileUri = Uri.fromFile(file);
				final Intent intent = new Intent(
						"android.media.action.IMAGE_CAPTURE");
				// EXTRA_OUTPUT makes the camera write the full image to this file instead of
				// returning a small bitmap in the result.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

				startActivityForResult(intent, CAPTURE_IMAGE);
			}
		});

		buttonDelete = (ImageButton) this.findViewById(R.id.buttonDelete);
		buttonDelete.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Helper.setDialogTheme(TripEventImage.this);
				new AlertDialog.Builder(TripEventImage.this)
						.setIcon(R.drawable.alert_dialog_icon)
						.setTitle(pref.getTexte().QUESTION_ENTRY_REMOVED).setPositiveButton(
								pref.getTexte().OK,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										FileHelper fileHelper = new FileHelper(
												TripEventImage.this);
										// Removes the selected image, if there is one, then reloads;
										// when none are left the screen closes.
										if (eventUris.size() > 0) {
											// Deletes the photo at the index last set by a gallery
											// tap, a reload or a new capture.
											fileHelper.deleteEventPhoto(eventUris.get(selected));
										}
										fillGallery();
										if (eventUris.size() > 0) {
											try {
												// After a deletion the main image falls back to the
												// first remaining photo.
												selected = 0;
												Bitmap bm = MediaStore.Images.Media
														.getBitmap(
																getContentResolver(),
																eventUris.get(0).getImageUri());
												mainImage.setImageBitmap(bm);
											} catch (FileNotFoundException e) {
												Log.e("error", "Fehler", e);
											} catch (IOException e) {
												Log.e("error", "Fehler", e);
											}
										} else {
											// With no photos left the screen closes instead of
											// showing an empty gallery.
											finish();
										}
									}
								}).setNegativeButton(pref.getTexte().CANCEL,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										/* User clicked Cancel */
									}
								}).show();
				pref.resetTheme();
			}
		});

		// eventUris is filled by the earlier fillGallery call, so this check must come after it.
		if (eventUris.size()==0){
			buttonCamera.performClick();
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful capture is handled; a cancelled camera leaves the list unchanged.
		if (requestCode == CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {

			FileHelper fileHelper = new FileHelper(this);
			File baseDir = fileHelper.getBaseDir();
			File file = new File(baseDir.getAbsolutePath(), "tmp.jpg");
			if (file != null) {
				try {
					saveImageAndThumbnails(file);
					file.delete();
					// Resetting to 0 makes fillGallery select and show the last entry of
					// eventUris.
					selected = 0;
					fillGallery();
				} catch (Exception e) {
					Log.e("error", "Fehler", e);
					file.delete();
				}
			}
		}
	}

	private void fillGallery() {
		FileHelper fileHelper = new FileHelper(this);
		eventUris = fileHelper.getEventUris(tripEvent);
		// Only when selected is 0 is it moved to the last index: with 3 photos it becomes 2, and
		// that photo is shown.
		if (selected==0 && eventUris.size() > 0) {
			selected = eventUris.size() - 1;
			try {
				Bitmap bm = MediaStore.Images.Media.getBitmap(
						getContentResolver(), eventUris.get(selected)
								.getImageUri());
				mainImage.setImageBitmap(bm);
			} catch (FileNotFoundException e) {
				Log.e("error", "Fehler", e);
			} catch (IOException e) {
				Log.e("error", "Fehler", e);
			}
		}
		ImageAdapter imageAdapter = new ImageAdapter(this, eventUris);
		Gallery gallery = (Gallery) this.findViewById(R.id.gallery_footer);
		gallery.setOnItemClickListener(this);
		gallery.setAdapter(imageAdapter);
		// Keeps the gallery's highlighted item in step with the selected index.
		gallery.setSelection(selected);
	}

	private void saveImageAndThumbnails(File file) {
		// Stays null if insertImage throws, so the parse below fails and the caller's catch
		// deletes the temporary file.
		String sUri = null;
		try {
			// Inserts a copy of the file into MediaStore, titled "TripEvent_" plus the event id,
			// with TAG as description.
			sUri = MediaStore.Images.Media.insertImage(getContentResolver(),
					file.getAbsolutePath(), MEDIA_TITLE + "_"
							+ tripEvent.getId(), TAG);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// The new row id is the last path segment of the returned URI, so a URI ending in "/42"
		// gives 42.
		int imgId = Integer.parseInt(sUri
				.substring(sUri.lastIndexOf("/") + 1));

		Uri thumbUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
		String[] projection = new String[] {
				MediaStore.Images.Thumbnails._ID,
				MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.KIND, };
		// Selects only the MINI_KIND thumbnail rows belonging to the just-inserted image.
		String selection = MediaStore.Images.Thumbnails.KIND + " = " +
			MediaStore.Images.Thumbnails.MINI_KIND
				+ " AND " + MediaStore.Images.Thumbnails.IMAGE_ID
				+ " = " + imgId;

		Cursor c = managedQuery(thumbUri, projection, selection, null, null);
		c.moveToFirst();

		// Reads the thumbnail id from the first matching row of the query.
		int thumbId = c.getInt(c
			.getColumnIndexOrThrow(MediaStore.Images.Thumbnails._ID));

		ContentResolver cr = getContentResolver();
		ContentValues values = new ContentValues();
		// The thumbnail id is written into the image row's PICASA_ID column, linking the image to
		// its thumbnail.
		values.put(MediaStore.Images.ImageColumns.PICASA_ID, thumbId);
		// Updating through the image's own URI with an empty selection targets just that image
		// row.
		cr.update(Uri.parse(sUri), values, "", null);
	}
	

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Stored so the delete button removes the photo currently shown.
		selected = position;
		try {
			Bitmap bm = MediaStore.Images.Media.getBitmap(
					getContentResolver(),
					eventUris.get(position).getImageUri());
			mainImage.setImageBitmap(bm);
			
		} catch (FileNotFoundException e) {
			Log.e("error", "Fehler", e);
		} catch (IOException e) {
			Log.e("error", "Fehler", e);
		}
	}

}
