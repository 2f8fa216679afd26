/*
 * Drives the trip overview for a trip with two events. It covers the list lines and sort order,
 * the footer and header buttons with the ids each passes on, and deleting an event through the
 * long-press actions. The setup uses fixed dates so that the order of the two events is known.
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
import static com.fenmelia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.Screens;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TripOverviewTest {
    /**
     * Set afresh before each test; louvre and eiffel are the trip's only events.
     */
    private Trip trip;
    private TripEvent louvre;
    private TripEvent eiffel;

    @Before
    public void tripWithTwoEvents() {
        Screens.notFirstRun();
        trip = storeTrip("Paris");
        // The dates are 100,000,000 ms, about 28 hours, apart, so the Louvre is the earlier event.
        louvre = storeEvent(trip, "Louvre", new Date(1_700_000_000_000L));
        eiffel = storeEvent(trip, "Eiffel tower", new Date(1_700_100_000_000L));
    }

    private TripOverview open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripOverview.class);
        intent.putExtra("tripid", trip.getId());
        return start(TripOverview.class, intent);
    }

    /**
     * line is the view id of the text to read in the given visible row.
     */
    private static String row(TripOverview overview, int position, int line) {
        return ((TextView) overview.getListView().getChildAt(position).findViewById(line)).getText().toString();
    }

    @Test
    public void listsEventsInThreeLinesAndSortFlipsTheOrder() {
        TripOverview overview = open();
        assertEquals("Paris", text(overview, R.id.text_headline));
        assertEquals(2, overview.getListView().getCount());
        // Before sorting, the earlier event is on top and its third line is filled.
        assertEquals("Louvre", row(overview, 0, R.id.text1));
        assertTrue(row(overview, 0, R.id.text3).length() > 0);

        // The sort button flips the order, so the later Eiffel tower moves to the top.
        click(overview, R.id.button_sort);
        assertEquals("Eiffel tower", row(overview, 0, R.id.text1));
        // the tapped row is the event shown there
        tapRow(overview.getListView(), 0);
        Intent detail = started(overview, TripEventDetail.class);
        assertEquals(eiffel.getId(), detail.getIntExtra("tripeventid", 0));
        // The detail screen gets the trip id as well as the event's own id.
        assertEquals(trip.getId(), detail.getIntExtra("tripid", 0));
    }

    @Test
    public void footerAndHeaderLeadToTheirScreens() {
        TripOverview overview = open();
        // The second button starts a new entry: the trip id is passed but no event id, which reads
        // as 0.
        click(overview, R.id.button2);
        Intent entry = started(overview, TripEventDetail.class);
        assertEquals(trip.getId(), entry.getIntExtra("tripid", 0));
        assertEquals(0, entry.getIntExtra("tripeventid", 0));

        // The header opens the trip's details, the first button the trip list, and the fourth
        // button a help text about this screen.
        click(overview, R.id.layout_header);
        assertEquals(trip.getId(), started(overview, TripDetail.class).getIntExtra("tripid", 0));
        click(overview, R.id.button1);
        started(overview, Overview.class);
        click(overview, R.id.button4);
        assertTrue(follow(overview, com.fenmelia.TextOnly.class).getIntent().getStringExtra("body").contains("rename the trip"));
    }

    @Test
    public void longPressDeletesAnEvent() {
        TripOverview overview = open();
        // Row 0 is the Louvre; its first action deletes it after the yes answer.
        longPressRow(overview.getListView(), 0);
        // the long press only opens the actions, the row is not tapped as well
        assertNull(shadowOf(overview).getNextStartedActivity());
        chooseInDialog(0);
        answerYes();

        // Only the Eiffel tower is left, both in the list and in the stored trip.
        assertEquals(1, overview.getListView().getCount());
        assertEquals("Eiffel tower", row(overview, 0, R.id.text1));
        assertEquals(1, Screens.load(trip.getId()).getTripEvents().size());
        assertEquals(eiffel.getId(), Screens.load(trip.getId()).getTripEvents().get(0).getId());
    }
}
