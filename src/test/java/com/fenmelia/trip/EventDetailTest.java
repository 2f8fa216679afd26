/*
 * Robolectric tests of the trip event screens: the start screen's play button, new and existing
 * events in TripEventDetail, its header and footer, and the location and time screen
 * TripEventLocation, including its date and time pickers and a location found from a fix through
 * GeocoderStub. Trips and events are set up through the Screens helpers, and every check of saved
 * data reads the database again, so a test sees what the screens stored and not what they hold in
 * memory.
 */
package com.fenmelia.trip;

import static com.fenmelia.Screens.click;
import static com.fenmelia.Screens.follow;
import static com.fenmelia.Screens.start;
import static com.fenmelia.Screens.started;
import static com.fenmelia.Screens.storeEvent;
import static com.fenmelia.Screens.storeTrip;
import static com.fenmelia.Screens.tapRow;
import static com.fenmelia.Screens.trips;
import static com.fenmelia.Screens.text;
import static com.fenmelia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.fenmelia.R;
import com.fenmelia.Screens;
import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.main;
import com.fenmelia.stubs.GeocoderStub;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    @Before
    public void appWasStartedBefore() {
        Screens.notFirstRun();
    }

    private static TripEvent event(int id) {
        FenmeLiaDbAdapter db = new FenmeLiaDbAdapter();
        db.open(RuntimeEnvironment.getApplication());
        // Reads a single event by its own id, independent of any trip object.
        TripEvent event = db.getTripEvent(id);
        db.close();
        return event;
    }

    private static TripEventDetail openEvent(Trip trip, TripEvent event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEventDetail.class);
        intent.putExtra("tripid", trip.getId());
        // Passes both ids under the names TripEventDetail reads, so the existing event is shown.
        intent.putExtra("tripeventid", event.getId());
        return start(TripEventDetail.class, intent);
    }

    @Test
    public void playWithoutTripsCreatesTheFirstTrip() {
        // No trips are stored, so play must create the first one.
        main home = start(main.class);
        click(home, R.id.buttonPlay);

        // trips() lists the newest first, so index 0 is the trip that play just created.
        Trip created = trips().get(0);
        assertEquals("Trip No. 1", created.getName());
        TripEventDetail detail = follow(home, TripEventDetail.class);
        assertEquals(created.getId(), detail.getIntent().getIntExtra("tripid", 0));
        // A new event writes its location and time lines into the header, so the text is not
        // empty.
        assertTrue(text(detail, R.id.text_headline).length() > 0);
    }

    @Test
    public void playOpensTheTripWithTheLatestEntry() {
        Trip rome = storeTrip("Rome");
        // Paris is stored later, 2 ms after Rome, yet it has no entry.
        storeTrip("Paris");
        storeEvent(rome, "Colosseum", new Date());

        main home = start(main.class);
        click(home, R.id.buttonPlay);
        // Play picks the trip with the latest entry, not the newest trip, and it creates no new
        // trip.
        assertEquals(rome.getId(), started(home, TripEventDetail.class).getIntExtra("tripid", 0));
        assertEquals(2, trips().size());
    }

    @Test
    public void newEntryStartsAtTheLastLocationAndIsListedOnceSaved() {
        Trip trip = storeTrip("Paris");
        TripEvent first = new TripEvent();
        first.setLocation("Rue de Rivoli, Paris");
        first.setStartdate(new Date());
        FenmeLiaDbAdapter db = new FenmeLiaDbAdapter();
        db.open(RuntimeEnvironment.getApplication());
        // Stored directly because the storeEvent helper sets no location.
        db.persistTripEvent(trip, first);
        db.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripOverview.class);
        intent.putExtra("tripid", trip.getId());
        TripOverview overview = start(TripOverview.class, intent);
        // button2 starts the detail screen without an event id, so a new event begins at the last
        // stored location.
        click(overview, R.id.button2);
        Intent request = started(overview, TripEventDetail.class);
        TripEventDetail detail = start(TripEventDetail.class, request);
        assertTrue(text(detail, R.id.text_headline).startsWith("Rue de Rivoli, Paris\n"));
        type(detail, R.id.tripevent_description_edit, "Museum");
        // button1 saves and closes the detail screen.
        click(detail, R.id.button1);
        assertTrue(detail.isFinishing());

        // Even a cancelled result makes the overview reload its list, which now holds two entries.
        shadowOf(overview).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(2, overview.getListView().getCount());
        List<TripEvent> events = Screens.load(trip.getId()).getTripEvents();
        // The new event comes second, after the event stored first.
        assertEquals("Museum", events.get(1).getDescription());
        assertEquals("Rue de Rivoli, Paris", events.get(1).getLocation());
    }

    @Test
    public void tappedEntryIsShownAndChanged() {
        Trip trip = storeTrip("Paris");
        TripEvent event = storeEvent(trip, "Louvre", new Date());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripOverview.class);
        intent.putExtra("tripid", trip.getId());
        TripOverview overview = start(TripOverview.class, intent);
        // Row 0 is the single stored event.
        tapRow(overview.getListView(), 0);

        TripEventDetail detail = follow(overview, TripEventDetail.class);
        assertEquals("Louvre", text(detail, R.id.tripevent_description_edit));
        type(detail, R.id.tripevent_description_edit, "Louvre, Mona Lisa");
        click(detail, R.id.button1);

        // Saving changes the event in place rather than adding a second one.
        assertEquals(1, Screens.load(trip.getId()).getTripEvents().size());
        assertEquals("Louvre, Mona Lisa", event(event.getId()).getDescription());
    }

    @Test
    public void footerSavesBeforePhotosAndLeadsToTripAndHelp() {
        Trip trip = storeTrip("Paris");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEventDetail.class);
        intent.putExtra("tripid", trip.getId());
        // No tripeventid is passed, so the screen edits a new, not yet stored event.
        TripEventDetail detail = start(TripEventDetail.class, intent);
        type(detail, R.id.tripevent_description_edit, "Seine");
        click(detail, R.id.button2);

        // Photos need a stored event, so the id passed must already belong to a saved event that
        // carries the typed text.
        int eventId = started(detail, TripEventImage.class).getIntExtra("tripeventid", 0);
        assertEquals("Seine", event(eventId).getDescription());
        click(detail, R.id.button3);
        assertEquals(trip.getId(), started(detail, TripOverview.class).getIntExtra("tripid", 0));
        click(detail, R.id.button4);
        assertTrue(started(detail, com.fenmelia.TextOnly.class).getStringExtra("body").contains("click on the headline"));
    }

    private static TripEventLocation openLocation(Trip trip, TripEvent event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEventLocation.class);
        intent.putExtra("tripid", trip.getId());
        intent.putExtra("tripeventid", event.getId());
        return start(TripEventLocation.class, intent);
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based, as in Calendar; the positive button confirms the choice as a user
        // would, and idling runs its result.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void headerOpensLocationAndTimeWhichAreSavedAndShownBack() {
        Trip trip = storeTrip("Paris");
        TripEvent event = storeEvent(trip, "Louvre", new Date());
        TripEventDetail detail = openEvent(trip, event);
        // Clicking the header stores the event first and then opens the location screen with the
        // same event id.
        click(detail, R.id.layout_header);
        Intent request = started(detail, TripEventLocation.class);
        assertEquals(event.getId(), request.getIntExtra("tripeventid", 0));

        TripEventLocation location = start(TripEventLocation.class, request);
        type(location, R.id.tripevent_location_edit, "Musée du Louvre");
        click(location, R.id.button_startdate);
        pickDate(2024, Calendar.MAY, 1);
        click(location, R.id.button_starttime);
        pickTime(9, 30);
        click(location, R.id.button_enddate);
        pickDate(2024, Calendar.MAY, 2);
        click(location, R.id.button_endtime);
        pickTime(18, 15);
        // button1 saves and returns RESULT_OK with the event's ids.
        click(location, R.id.button1);

        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        Intent result = shadowOf(location).getResultIntent();
        assertEquals(event.getId(), result.getIntExtra("tripeventid", 0));
        TripEvent saved = event(event.getId());
        assertEquals("Musée du Louvre", saved.getLocation());
        Calendar start = Calendar.getInstance();
        start.setTime(saved.getStartdate());
        assertEquals(2024, start.get(Calendar.YEAR));
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
        Calendar end = Calendar.getInstance();
        end.setTime(saved.getEnddate());
        assertEquals(2, end.get(Calendar.DAY_OF_MONTH));
        assertEquals(18, end.get(Calendar.HOUR_OF_DAY));
        // The location screen changes only the location and the times and keeps the description.
        assertEquals("Louvre", saved.getDescription());

        // Handing the result back makes the detail screen reload the event, so the header shows
        // the new location and both dates.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, result);
        String header = text(detail, R.id.text_headline);
        assertTrue(header, header.startsWith("Musée du Louvre\n"));
        assertTrue(header, header.contains(saved.getStartdateAsString()));
        assertTrue(header, header.contains(saved.getEnddateAsString()));
        assertEquals(saved.getStartdateAsString(), ((TextView) location.findViewById(R.id.button_startdate)).getText().toString());
    }

    @Test
    public void endTimeWithoutAnEndDateEndsTheEventToday() {
        Trip trip = storeTrip("Paris");
        TripEvent event = storeEvent(trip, "Louvre", new Date());
        TripEventLocation location = openLocation(trip, event);
        // Only the end time is picked, with no end date.
        click(location, R.id.button_endtime);
        pickTime(18, 15);
        click(location, R.id.button1);

        Calendar end = Calendar.getInstance();
        end.setTime(event(event.getId()).getEnddate());
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), end.get(Calendar.YEAR));
        assertEquals(today.get(Calendar.DAY_OF_YEAR), end.get(Calendar.DAY_OF_YEAR));
        // The end falls on today at the picked hour.
        assertEquals(18, end.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    @Config(shadows = GeocoderStub.class)
    public void locationIsFoundFromAFixAndJoinsEveryAddressLine() {
        // Without the fine location permission the screen would not ask for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Trip trip = storeTrip("Paris");
        TripEvent event = storeEvent(trip, "Louvre", new Date());
        TripEventLocation location = openLocation(trip, event);

        click(location, R.id.button_location);

        LocationManager manager = location.getSystemService(LocationManager.class);
        // The same fix goes to both the GPS and the network provider, so whichever one the screen
        // listens to receives it.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(48.8570);
            fix.setLongitude(2.2970);
            fix.setAccuracy(20);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
        }
        // Delivers the fixes and whatever the screen posts in reply.
        ShadowLooper.idleMainLooper();

        // The address lines are joined by commas with no spaces.
        assertEquals("Champ de Mars,75007 Paris,France", text(location, R.id.tripevent_location_edit));
        click(location, R.id.button1);
        assertEquals("Champ de Mars,75007 Paris,France", event(event.getId()).getLocation());
    }
}
