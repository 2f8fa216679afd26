/*
 * Stand-in for the device's geocoder, a server of the device's maker that is not here. It answers
 * getFromLocation from a small table of places: those within MAX_DISTANCE of the fix, nearest
 * first, at most maxResults. Register it with @Config(shadows = GeocoderStub.class).
 */
package com.fenmelia.stubs;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class GeocoderStub {
    /** Metres: farther places are not answered. */
    static final float MAX_DISTANCE = 30000;

    private static final Object[][] PLACES = {
        {48.8606, 2.3376, new String[] {"Rue de Rivoli", "75001 Paris", "France"}},
        {48.8584, 2.2945, new String[] {"Champ de Mars", "75007 Paris", "France"}},
        {41.8902, 12.4922, new String[] {"Piazza del Colosseo", "00184 Roma", "Italia"}},
        {52.5163, 13.3777, new String[] {"Pariser Platz", "10117 Berlin", "Deutschland"}},
        {51.5007, -0.1246, new String[] {"Westminster", "London SW1A 0AA", "United Kingdom"}},
    };

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        float[] distance = new float[1];
        for (Object[] place : PLACES) {
            double placeLatitude = (Double) place[0];
            double placeLongitude = (Double) place[1];
            Location.distanceBetween(latitude, longitude, placeLatitude, placeLongitude, distance);
            if (distance[0] <= MAX_DISTANCE) {
                Address address = new Address(Locale.getDefault());
                address.setLatitude(placeLatitude);
                address.setLongitude(placeLongitude);
                String[] lines = (String[]) place[2];
                for (int i = 0; i < lines.length; i++) {
                    address.setAddressLine(i, lines[i]);
                }
                found.add(address);
            }
        }
        found.sort(Comparator.comparingDouble(address -> {
            Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), distance);
            return distance[0];
        }));
        return found.subList(0, Math.min(maxResults, found.size()));
    }
}
