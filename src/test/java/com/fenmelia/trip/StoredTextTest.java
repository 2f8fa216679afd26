/*
 * Types names, descriptions and a location containing apostrophes into the trip and event screens,
 * then saves. It reopens the stored record in the same screen, saves it a second time unchanged,
 * and checks both the stored entity and the list row that shows it.
 */
package com.fenmelia.trip;

import static com.fenmelia.Screens.click;
import static com.fenmelia.Screens.start;
import static com.fenmelia.Screens.storeTrip;
import static com.fenmelia.Screens.text;
import static com.fenmelia.Screens.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.Screens;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Texts with apostrophes are stored and shown as typed, however often they are saved. */
@RunWith(RobolectricTestRunner.class)
public class StoredTextTest {

    @Before
    public void appWasStartedBefore() {
        Screens.notFirstRun();
    }

    /**
     * Passing an existing trip id makes the detail screen edit that trip instead of creating a new
     * one.
     */
    private static TripDetail rename(int tripId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripDetail.class);
        intent.putExtra("tripid", tripId);
        return start(TripDetail.class, intent);
    }

    @Test
    public void tripNameAndDescriptionKeepTheirApostrophes() {
        TripDetail detail = start(TripDetail.class);
        type(detail, R.id.trip_title_edit, "Peter's trip");
        type(detail, R.id.trip_description_edit, "O'Hara's tour");
        click(detail, R.id.button1);
        Overview list = start(Overview.class);
        // The new trip is the list's only item.
        int tripId = ((Trip) list.getListAdapter().getItem(0)).getId();

        // Reopening must show the name as saved, and saving again must not alter it.
        TripDetail again = rename(tripId);
        assertEquals("Peter's trip", text(again, R.id.trip_title_edit));
        click(again, R.id.button1);

        Trip stored = Screens.load(tripId);
        assertEquals("Peter's trip", stored.getName());
        assertEquals("O'Hara's tour", stored.getDescription());
        list = start(Overview.class);
        // The trip list row shows the name unchanged too.
        assertEquals("Peter's trip", ((TextView) list.getListView().getChildAt(0).findViewById(R.id.text1)).getText().toString());
    }

    @Test
    public void eventTextsKeepTheirApostrophes() {
        Trip trip = storeTrip("Paris");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEventDetail.class);
        intent.putExtra("tripid", trip.getId());
        TripEventDetail detail = start(TripEventDetail.class, intent);
        type(detail, R.id.tripevent_description_edit, "Peter's day");
        // The header opens the location screen, where the location is typed and saved.
        click(detail, R.id.layout_header);
        TripEventLocation location = Screens.follow(detail, TripEventLocation.class);
        type(location, R.id.tripevent_location_edit, "Rue d'Arcole");
        click(location, R.id.button1);

        // The trip has only this event, so it is at index 0.
        TripEvent event = Screens.load(trip.getId()).getTripEvents().get(0);
        // Adding the stored event's id to the same intent makes the detail screen edit that event.
        intent.putExtra("tripeventid", event.getId());
        TripEventDetail again = start(TripEventDetail.class, intent);
        assertEquals("Peter's day", text(again, R.id.tripevent_description_edit));
        click(again, R.id.button1);

        event = Screens.load(trip.getId()).getTripEvents().get(0);
        assertEquals("Peter's day", event.getDescription());
        assertEquals("Rue d'Arcole", event.getLocation());
        TripOverview overview = start(TripOverview.class, new Intent(RuntimeEnvironment.getApplication(), TripOverview.class)
                .putExtra("tripid", trip.getId()));
        // The overview row shows the location as typed in its second line.
        assertEquals("Rue d'Arcole", ((TextView) overview.getListView().getChildAt(0).findViewById(R.id.text2)).getText().toString());
    }
}
