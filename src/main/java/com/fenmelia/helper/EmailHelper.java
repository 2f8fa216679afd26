/*
 * Turns a trip into a plain-text summary and hands it, with an optional list of its event images,
 * to an email client through a share chooser. hasImages lets a caller check first whether any
 * event has media-store images, and sendMail gathers those images through FileHelper only when
 * asked.
 */
package com.fenmelia.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenmelia.entities.ImageUri;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.i18n.Texte;

import java.util.ArrayList;
import java.util.List;

public class EmailHelper {

	/**
	 * A null trip gives an empty string; otherwise events are numbered from 1 in list order, each
	 * with location, date range and description.
	 */
	public static String getEmailText(Trip trip, Texte t) {
		StringBuffer returnString = new StringBuffer();

		if (!(trip == null)) {
			
			returnString.append("\n " + trip.getName() + "\n");
			if (trip.getDescription() != null && trip.getDescription().length() > 0) {
				returnString.append(t.DESCRIPTION + "\n" + trip.getDescription() +"\n\n");
			}

			List<TripEvent> eventList =trip.getTripEvents();
			int counter = 0;
			for (TripEvent tripEvent : eventList) {
				counter++;
				returnString.append("\n === " + t.EVENT + " " + counter + " === \n" + tripEvent.getLocation() + "\n" + tripEvent.getFromToString(t) + "\n" + tripEvent.getDescription()  +"\n\n");				
			}

		}
		
		
		return returnString.toString();
	}
	
	/**
	 * Stops at the first event with at least one image, so media queries run only until a hit.
	 */
	public static boolean hasImages(Trip trip, Context context) {
		boolean hasImages = false;
		if (!(trip == null)) {
			List<TripEvent> eventList =trip.getTripEvents();
			FileHelper fileHelper = new FileHelper(context);
			for (TripEvent tripEvent : eventList) {
				List<ImageUri> list = fileHelper.getEventUris(tripEvent);
				if (list != null && list.size() > 0) {
					hasImages = true;
					break;
				}
			} 
		}
		return hasImages;
	}
	
	/**
	 * The trip must not be null, since its name is read first.
	 */
	public static void sendMail(Trip trip, Context context, boolean withImages, Texte t) {
		
		String title="Trip Tracker"; 
		title += ": ";
		if (trip.getName() == null || trip.getName().length() == 0) {
			title += "no name";
		} else {
			title += trip.getName();			
		}
       // The limit includes the 14-character "Trip Tracker: " prefix, so only 16 characters of a
       // name remain before " ..." is added.
       if (title.length() > 30) {
    	   title = title.substring(0, 30) + " ...";
       }
		
        // ACTION_SEND_MULTIPLE is used even without images; the stream extra is set only when
        // withImages is true.
        final Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
        i.putExtra(android.content.Intent.EXTRA_TEXT, getEmailText(trip, t));
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        i.setType("text/plain");


        if (withImages) {
          FileHelper fileHelper = new FileHelper(context);
          ArrayList<Uri> uris = fileHelper.getRealImageUris(trip);        		  
          i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris); 
        }
              
        
        context.startActivity(Intent.createChooser(i, "Choose Email Client"));
	}
	
}
