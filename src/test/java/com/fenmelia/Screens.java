/*
 * Static helpers for Robolectric tests that drive the screens as a user would and read the
 * database behind them. Screens are started with setup(), and an intent that one screen started
 * can be followed into the next screen. The UI helpers click, type, tap or long-press list rows
 * and answer dialogs, and most of them idle the main looper afterwards so that posted work has run
 * before the caller asserts. The data helpers open a FenmeLiaDbAdapter on the test application,
 * read or write, and close it again each time.
 */
package com.fenmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmelia.db.FenmeLiaDbAdapter;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.preferences.FenmeLiaPreferences;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the screens as a user does, and reads the database behind them. */
public final class Screens {
    private Screens() {
    }

    /** The app has been started once: the next start is no first run. */
    public static void notFirstRun() {
        // Only the side effect of getInstance matters here; the returned instance is dropped.
        FenmeLiaPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, post-create and resume, then makes it
        // visible, so its views exist and are laid out.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        // The default intent names only the screen and carries no extras.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The intent that the screen started last, which must open the given screen. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be taken only once; a second call for the same start fails with "nothing
        // started".
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that the last one started. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The next screen gets the very intent that was started, so it sees all of its extras.
        return start(screen, started(from, screen));
    }

    public static void click(Activity activity, int id) {
        // performClick calls the view's listener directly, without any touch events.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events and no input method involved.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tapRow(ListView list, int position) {
        // getChildAt counts visible children, so position matches the child index only while the
        // list is scrolled to its top.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** Holds a finger on a row until the long press fires. */
    public static void longPressRow(ListView list, int position) {
        View row = list.getChildAt(position);
        // getLeft and getTop are relative to the list, which is the same frame in which the list
        // reads the touch coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper by twice the system long-press timeout lets the pending
        // long-press callback fire while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L, TimeUnit.MILLISECONDS);
        // The up event carries the later uptime, so the gesture lasts as long as the wait did.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Chooses an entry of the list dialog that is open. */
    public static void chooseInDialog(int index) {
        // Acts on the alert dialog that was shown last, choosing the item at index, counted from
        // 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        ShadowLooper.idleMainLooper();
    }

    /** Presses a button of the question that is open. */
    public static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // button is a DialogInterface constant such as BUTTON_POSITIVE.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void answerYes() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    public static Trip storeTrip(String name) {
        Trip trip = new Trip();
        trip.setName(name);
        FenmeLiaDbAdapter db = new FenmeLiaDbAdapter();
        db.open(RuntimeEnvironment.getApplication());
        db.persistTrip(trip);
        db.close();
        // trips are told apart by their creation time
        sleep(2);
        // Callers use getId() of the returned trip, so they rely on persistTrip filling it in.
        return trip;
    }

    public static TripEvent storeEvent(Trip trip, String description, Date start) {
        TripEvent event = new TripEvent();
        event.setDescription(description);
        event.setStartdate(start);
        FenmeLiaDbAdapter db = new FenmeLiaDbAdapter();
        db.open(RuntimeEnvironment.getApplication());
        db.persistTripEvent(trip, event);
        db.close();
        // Gives the next stored item a later time as well.
        sleep(2);
        return event;
    }

    /** All trips, newest first. */
    public static List<Trip> trips() {
        FenmeLiaDbAdapter db = new FenmeLiaDbAdapter();
        db.open(RuntimeEnvironment.getApplication());
        List<Trip> trips = db.getTripList();
        db.close();
        return trips;
    }

    public static Trip load(int tripId) {
        FenmeLiaDbAdapter db = new FenmeLiaDbAdapter();
        db.open(RuntimeEnvironment.getApplication());
        // Reads the trip with its events fresh from the database, so tests see what the screens
        // saved and not objects held in memory.
        Trip trip = db.getTrip(tripId);
        db.close();
        return trip;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Puts the interrupt flag back instead of dropping it, so the interruption is not
            // lost.
            Thread.currentThread().interrupt();
        }
    }
}
