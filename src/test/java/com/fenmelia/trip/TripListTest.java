/*
 * Drives the trip list screen and the screens it leads to. It covers the order of rows, opening a
 * trip by tap, and creating and validating a new trip. It also covers the long-press actions,
 * where the first item deletes, the second renames and the third mails a trip. Each test marks the
 * app as started before, stores its trips directly, and checks results both on screen and in the
 * stored trips.
 */
package com.fenmelia.trip;

import static com.fenmelia.Screens.answerYes;
import static com.fenmelia.Screens.chooseInDialog;
import static com.fenmelia.Screens.click;
import static com.fenmelia.Screens.follow;
import static com.fenmelia.Screens.longPressRow;
import static com.fenmelia.Screens.start;
import static com.fenmelia.Screens.started;
import static com.fenmelia.Screens.storeEvent;
import static com.fenmelia.Screens.storeTrip;
import static com.fenmelia.Screens.tapRow;
import static com.fenmelia.Screens.trips;
import static com.fenmelia.Screens.text;
import static com.fenmelia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.Screens;
import com.fenmelia.TextOnly;
import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TripListTest {

    @Before
    public void appWasStartedBefore() {
        Screens.notFirstRun();
    }

    /**
     * Reads the first text line of a laid-out row; position counts the list's visible children
     * from the top.
     */
    private static String row(Overview list, int position) {
        return ((TextView) list.getListView().getChildAt(position).findViewById(R.id.text1)).getText().toString();
    }

    @Test
    public void listsTripsNewestFirstAndATapOpensTheTrip() {
        // Paris is stored after Rome and must come first.
        storeTrip("Rome");
        Trip newest = storeTrip("Paris");
        Overview list = start(Overview.class);
        assertEquals(2, list.getListView().getCount());
        assertEquals("Paris", row(list, 0));
        assertEquals("Rome", row(list, 1));

        tapRow(list.getListView(), 0);
        TripOverview trip = follow(list, TripOverview.class);
        // The opened overview receives the tapped trip's id as "tripid"; a missing extra would
        // read as 0.
        assertEquals(newest.getId(), trip.getIntent().getIntExtra("tripid", 0));
        assertEquals("Paris", text(trip, R.id.text_headline));
    }

    @Test
    public void newTripIsSavedAndItsOverviewOpens() {
        Overview list = start(Overview.class);
        // The list's first button opens the trip detail screen.
        click(list, R.id.button1);
        TripDetail detail = follow(list, TripDetail.class);
        type(detail, R.id.trip_title_edit, "Alps");
        type(detail, R.id.trip_description_edit, "hiking");
        click(detail, R.id.button1);

        // Saving closes the detail screen and starts the new trip's overview with its stored id.
        assertTrue(detail.isFinishing());
        Trip stored = trips().get(0);
        assertEquals("Alps", stored.getName());
        assertEquals("hiking", stored.getDescription());
        assertEquals(stored.getId(), started(detail, TripOverview.class).getIntExtra("tripid", 0));
    }

    @Test
    public void emptyTitleOnlyAsksForOne() {
        TripDetail detail = start(TripDetail.class);
        type(detail, R.id.trip_description_edit, "no title");
        click(detail, R.id.button1);

        // A missing title only shows this message: the screen stays open and no trip is stored.
        assertEquals("Please fill title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(detail.isFinishing());
        assertTrue(trips().isEmpty());
    }

    @Test
    public void longPressRenamesATrip() {
        Trip trip = storeTrip("Rome");
        Overview list = start(Overview.class);
        longPressRow(list.getListView(), 0);
        // The second action opens the detail screen filled with the trip's current name.
        chooseInDialog(1);

        TripDetail detail = follow(list, TripDetail.class);
        assertEquals("Rome", text(detail, R.id.trip_title_edit));
        type(detail, R.id.trip_title_edit, "Roma");
        click(detail, R.id.button1);

        // Saving there updates the same trip instead of adding another.
        assertEquals("Roma", Screens.load(trip.getId()).getName());
        assertEquals(1, trips().size());
    }

    @Test
    public void longPressDeletesATripWithItsEvents() {
        Trip kept = storeTrip("Rome");
        Trip trip = storeTrip("Paris");
        TripEvent event = storeEvent(trip, "Louvre", new Date());
        Overview list = start(Overview.class);
        // Newest first, so row 0 is Paris, the trip with the event.
        longPressRow(list.getListView(), 0);
        // The long press must not also open the trip.
        assertNull(shadowOf(list).getNextStartedActivity());
        chooseInDialog(0);
        answerYes();

        assertEquals(1, list.getListView().getCount());
        assertEquals(kept.getId(), trips().get(0).getId());
        // A separate adapter reads the store directly; an id of 0 shows the event was deleted with
        // its trip.
        FenmeLiaDbAdapter db = new FenmeLiaDbAdapter();
        db.open(RuntimeEnvironment.getApplication());
        assertEquals(0, db.getTripEvent(event.getId()).getId());
        db.close();
    }

    @Test
    public void longPressMailsATripWithoutPhotos() {
        Trip trip = storeTrip("Paris");
        storeEvent(trip, "Louvre", new Date());
        Overview list = start(Overview.class);
        longPressRow(list.getListView(), 0);
        // The third action mails the trip.
        chooseInDialog(2);

        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("Trip Tracker: Paris", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body has a header for the first event and names it.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("=== event 1 === "));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Louvre"));
        // Without photos nothing is attached, and no dialog is left asking about including them.
        assertNull(mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertFalse("no question without photos", ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void helpShowsTheTripListHelp() {
        Overview list = start(Overview.class);
        // The fourth button opens the help text, and the help screen's first button closes it.
        click(list, R.id.button4);
        TextOnly help = follow(list, TextOnly.class);
        assertEquals("Help", text(help, R.id.text_headline));
        assertTrue(text(help, R.id.text_body).contains("with a \"longclick\""));
        click(help, R.id.button1);
        assertTrue(help.isFinishing());
    }
}
