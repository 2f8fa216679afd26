/*
 * Robolectric tests of the banner rules as the preferences keep them: the start screen stores and
 * caches the tracker's answer, and the trip screen shows the banner, counts taps and hides it. The
 * helpers read and write the stored Banner and move its stored times back, so a test can skip
 * hours or days without waiting. Screens come up through the Screens helpers, and a local
 * TrackerStub stands in for the tracker.
 */
package com.fenmelia;

import static com.fenmelia.Screens.follow;
import static com.fenmelia.Screens.start;
import static com.fenmelia.Screens.started;
import static com.fenmelia.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenmelia.entities.Banner;
import com.fenmelia.preferences.FenmeLiaPreferences;
import com.fenmelia.stubs.TrackerStub;
import com.fenmelia.trip.Overview;
import com.fenmelia.trip.TripOverview;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Each test starts from an app that has run before, so the start screen does not branch into
     * the first-run flow.
     */
    @Before
    public void appWasStartedBefore() {
        Screens.notFirstRun();
    }

    private static Banner storedBanner() {
        return FenmeLiaPreferences.getInstance(RuntimeEnvironment.getApplication()).getBanner();
    }

    private static void storeBanner(Banner banner) {
        FenmeLiaPreferences.getInstance(RuntimeEnvironment.getApplication()).setBanner(banner);
    }

    /** Starts the start screen and waits until its banner check has ended. */
    private static void startAndCheck() throws InterruptedException {
        start(main.class);
        CountDownLatch checked = new CountDownLatch(1);
        // The serial executor runs its tasks one after another, so this countDown runs only after
        // every task queued before it, the banner check included.
        AsyncTask.SERIAL_EXECUTOR.execute(checked::countDown);
        assertTrue(checked.await(30, TimeUnit.SECONDS));
        // Runs whatever those background tasks posted back to the main thread before the test
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void trackerAnswerIsStoredAndCachedForAnHour() throws Exception {
        assertTrue(storedBanner().isActivated());
        // The stub answers false, and closing it in try-with-resources shuts it down before the
        // second start.
        try (TrackerStub tracker = TrackerStub.start(false)) {
            startAndCheck();
            assertEquals(1, tracker.answered.get());
        }
        // The false answer replaced the activated default.
        assertFalse(storedBanner().isActivated());

        Banner banner = storedBanner();
        banner.setActivated(true);
        storeBanner(banner);
        // Started again with the banner set back to activated locally and no tracker reachable.
        startAndCheck();
        // Only a cached answer can turn it false again here, since without tracker and cache the
        // next test shows the banner is left alone.
        assertFalse("answered from the cache", storedBanner().isActivated());
    }

    @Test
    public void withoutTrackerAndCacheTheBannerStaysAsItWas() throws Exception {
        // With no tracker running and nothing cached, the check has no answer to store.
        startAndCheck();
        assertTrue(storedBanner().isActivated());
    }

    /** Moves the stored banner's times back, as if that much time had passed. */
    private static void timePasses(long millis) {
        Banner banner = storedBanner();
        // Moving each stored time back by millis is the same as the clock moving forward by millis
        // for any rule that compares now with these times. For example, moving initialStart back
        // by two days makes it look as if the first start was two days ago.
        banner.setInitialStart(banner.getInitialStart() - millis);
        banner.setLastBannerClick(banner.getLastBannerClick() - millis);
        banner.setLastHideBanner(banner.getLastHideBanner() - millis);
        storeBanner(banner);
    }

    /** Opens the trip from the trip list. */
    private static TripOverview openTrip() {
        Overview list = start(Overview.class);
        tapRow(list.getListView(), 0);
        return follow(list, TripOverview.class);
    }

    private static void tapBanner(TripOverview overview) {
        View bannerLayout = overview.findViewById(R.id.layout_banner);
        int[] at = new int[2];
        bannerLayout.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner, so adding half the width and half the
        // height aims at the centre of the banner.
        float x = at[0] + bannerLayout.getWidth() / 2f;
        float y = at[1] + bannerLayout.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A real down and up pair goes through the view hierarchy as a finger would, instead of
        // calling the click listener directly.
        overview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        overview.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bannerShowsOnceTheFirstTwoDaysArePastAndATapCountsOnceAnHour() {
        Screens.storeTrip("Paris");
        // One hour short of INITIAL_DURATION since the first start.
        timePasses(Banner.INITIAL_DURATION - TimeUnit.HOURS.toMillis(1));
        assertNull("no banner within the first two days", openTrip().findViewById(R.id.textBanner));

        // Now one hour past INITIAL_DURATION.
        timePasses(TimeUnit.HOURS.toMillis(2));
        TripOverview overview = openTrip();
        TextView text = overview.findViewById(R.id.textBanner);
        assertNotNull("banner shown", text);
        assertTrue(overview.findViewById(R.id.layout_banner).getHeight() > 0);
        tapBanner(overview);
        assertEquals(1, storedBanner().getBannerCounter());
        assertEquals("4 Clicks left - only 1 click per hour counts ...", text.getText().toString());
        // A second tap within the same hour leaves the counter at 1.
        tapBanner(overview);
        assertEquals(1, storedBanner().getBannerCounter());
    }

    @Test
    public void fiveTapsAnHourApartHideTheBannerUntilItShowsAgain() {
        Screens.storeTrip("Paris");
        timePasses(Banner.INITIAL_DURATION + 1);
        TripOverview overview = null;
        // MAX_SHOW taps, each followed by BLOCK_DURATION, so every tap falls into a new block and
        // counts.
        for (int tap = 1; tap <= Banner.MAX_SHOW; tap++) {
            overview = openTrip();
            tapBanner(overview);
            timePasses(Banner.BLOCK_DURATION);
        }
        assertEquals(Banner.BannerState.HIDE, storedBanner().getBannerState());
        // On reaching HIDE, the trip screen closes itself and opens the start screen.
        assertTrue(overview.isFinishing());
        started(overview, main.class);
        assertNull(openTrip().findViewById(R.id.textBanner));

        // After HIDE_DURATION the banner returns in state SHOW_AGAIN, with its counter reset to 0.
        timePasses(Banner.HIDE_DURATION);
        assertNotNull("shown again", openTrip().findViewById(R.id.textBanner));
        assertEquals(Banner.BannerState.SHOW_AGAIN, storedBanner().getBannerState());
        assertEquals(0, storedBanner().getBannerCounter());
    }
}
