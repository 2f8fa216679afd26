/*
 * Manages two kinds of event media: per-event folders on external storage, and media-store images
 * whose title is "TripEvent_" plus the event ID. Folder methods look up the owning trip through a
 * fresh FenmeLiaDbAdapter, opened and closed around each lookup, to build the path. Media-store
 * methods query through Activity.managedQuery, so the constructor's Context must be an Activity
 * for them. getEventUris feeds both photo deletion and getRealImageUris, which turns each content
 * URI into a file URI for sharing.
 */
package com.fenmelia.helper;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.ImageUri;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Event folders live at <external storage>/.fenmelia/<tripId>/<eventId>. The trip is looked up
 * in the database for each call.
 */
public class FileHelper {
	private Context context;
	private String baseUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.fenmelia";
    /**
     * Prefix of the media-store TITLE that links an image to an event; getEventUris appends "_"
     * and the event ID.
     */
    private String MEDIA_TITLE = "TripEvent";

    public FileHelper(Context context) {
    	this.context = context;
	}

    /**
     * Files are deleted before the folder because File.delete on a directory only succeeds once it
     * is empty. An exception from the trip lookup reaches the caller, while a null trip fails
     * inside the try and is only logged.
     */
    public void deleteEventDir(TripEvent event) {
        
        FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
  
        dbAdapter.open(context);
        Trip trip = dbAdapter.getTrip(event);
        dbAdapter.close();

        try {
            File imageDir 	= new File(baseUrl + "/" + trip.getId() + "/" + event.getId());
            if (imageDir.exists()) {
                File[] fileArray = imageDir.listFiles();
         
                for (int i = 0; i < fileArray.length; i++) {
                    fileArray[i].delete();                
                }
                imageDir.delete();
            }
        } catch (Exception e) {
    	    Log.e("error", "Fehler", e);   
        }

    }
    
    
    /**
     * Only the event folders are removed; the folder named after the trip ID stays. Each
     * deleteEventDir call reopens the database for its own trip lookup.
     */
    public void deleteTripDir(Trip trip) {
        
        FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
  
        dbAdapter.open(context);
        List<TripEvent> eventList = dbAdapter.getTripEventList(trip);
        
        dbAdapter.close();

        try {
        	for (TripEvent tripEvent : eventList) {
        		deleteEventDir(tripEvent);
			}
        } catch (Exception e) {
    	    Log.e("error", "Fehler", e);   
        }
    }
    
    
    /**
     * Creates the event folder when missing and returns its absolute path, or an empty string when
     * creation fails or any step throws.
     */
    public String getEventDir(TripEvent event) {
    	String returnString = "";

        try {
            FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
        	
            dbAdapter.open(context);
            Trip trip = dbAdapter.getTrip(event);
            dbAdapter.close();
            
            File imageDir 	= new File(baseUrl + "/" + trip.getId() + "/" + event.getId());
            
            if (!(imageDir != null && imageDir.exists())) {
                imageDir.mkdirs();            	
            }
            

            if (imageDir.exists()) {
            	returnString = imageDir.getAbsolutePath();
            }
    		

        } catch (Exception e) {
    	    Log.e("error", "Fehler", e);
	  	    returnString = "";
        }
        
	    return returnString;
    }

    
    
    /**
     * Returns the File even when mkdirs fails; null comes back only when an exception is thrown.
     */
    public File getBaseDir() {
    	File returnFile = null;
        try {
        	returnFile = new File(baseUrl + "/");
            if (!(returnFile != null && returnFile.exists())) {
            	returnFile.mkdirs();            	
            }

        } catch (Exception e) {
    	    Log.e("error", "Fehler", e);
    	    returnFile = null;
        }
        
	    return returnFile;   	
    }

    
    
    /**
     * Also creates the folder as a side effect. Entries, subfolders included, come in whatever
     * order File.listFiles gives; on an exception the list is empty.
     */
    public List<String> getEventUrls(TripEvent event) {
        
    	List<String>  urlList = new ArrayList<String>();
        FenmeLiaDbAdapter dbAdapter = new FenmeLiaDbAdapter();
  

        dbAdapter.open(context);
        Trip trip = dbAdapter.getTrip(event);
        dbAdapter.close();

        try {
            File imageDir 	= new File(baseUrl + "/" + trip.getId() + "/" + event.getId() + "/");
            
            if (!(imageDir != null && imageDir.exists())) {
                imageDir.mkdirs();            	
            }
            

            if (imageDir.exists()) {
                File[] fileArray = imageDir.listFiles();
         
                for (int i = 0; i < fileArray.length; i++) {
                    urlList.add(new String(fileArray[i].getAbsolutePath()));                
                }
            }
    		

        } catch (Exception e) {
    	    Log.e("error", "Fehler", e);
	  	    urlList = new ArrayList<String>();
        }
        
	    return urlList;   	
    }

    

    public void deleteEventPhotos(TripEvent tripEvent) {
		List<ImageUri> eventUris = getEventUris(tripEvent);
		for (ImageUri imageUri : eventUris) {
			deleteEventPhoto(imageUri);
		}    	
    }

	/**
	 * Both media-store rows are deleted first, then File.delete is tried on each URI's encoded
	 * path; an exception at any step is logged and the remaining steps are skipped.
	 */
	public void deleteEventPhoto(ImageUri imageUri) {
		try {
			context.getContentResolver().delete(imageUri.getImageUri(), null, null);
			context.getContentResolver().delete(imageUri.getThumbUri(), null, null);

			File deleteFile = new File(imageUri.getThumbUri().getEncodedPath());
			if (deleteFile != null) {
				deleteFile.delete();
			}
			deleteFile = new File(imageUri.getImageUri().getEncodedPath());
			if (deleteFile != null) {
				deleteFile.delete();
			}

		} catch (Exception e) {
			Log.e("error", "Fehler", e);
		}
	}
    
    
    public List<ImageUri> getEventUris(TripEvent event) {

    	ArrayList<ImageUri> eventUris = new ArrayList<ImageUri>();
        
        final Uri PUBLIC_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String[] IMAGE_PROJECTION = {MediaStore.Images.Media._ID, 
                                           MediaStore.Images.ImageColumns.TITLE,
                                           MediaStore.Images.Media.PICASA_ID};
        // For event ID 7 the selection reads TITLE = "TripEvent_7", the value double-quoted inside
        // the SQL text.
        String selection = MediaStore.Images.ImageColumns.TITLE + " = \"" + MEDIA_TITLE + "_" + event.getId() + "\"";
        Activity activity = (Activity)context;
        Cursor cursor = activity.managedQuery(PUBLIC_CONTENT_URI, IMAGE_PROJECTION, selection, null, null);
	
        // The image URI appends the row's _ID to the media content URI, e.g. _ID 42 gives
        // .../images/media/42, while the thumbnail URI appends the PICASA_ID column value to the
        // thumbnails content URI.
        while (cursor.moveToNext()) {
                int pic_id          = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID));
                Uri thumbUri = Uri.withAppendedPath(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, pic_id +"");
                long imageId     = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId + "");
                eventUris.add(new ImageUri(thumbUri, imageUri));
        }

        
        return eventUris;
    }
    
    
    /**
     * Each event's images are resolved to their DATA file path and wrapped as file URIs, in event
     * order; the trip's event list must not be null.
     */
    public ArrayList<Uri> getRealImageUris(Trip trip) {
    	ArrayList<Uri> imageUris = new ArrayList<Uri>();
    	for (TripEvent tripEvent : trip.getTripEvents()) {
			for (ImageUri imageUri : getEventUris(tripEvent)) {
				File file = new File(getRealPathFromURI(imageUri.getImageUri()));
				imageUris.add(Uri.fromFile(file));
			}
		}
    	return imageUris;
    }

    
    /**
     * Reads the DATA column of the first row, so the URI must match at least one row: getString on
     * a cursor that moveToFirst could not position throws.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        
        Activity activity = (Activity)context;
        Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    
}
