/*
 * The start: stands in for the device's launcher. Under Robolectric it starts the manifest's
 * launcher activity, then each activity that the last one started, prints the texts that the last
 * screen shows and writes a PNG picture of it (first argument, default start.png). The tracker,
 * media store and geocoder stand-ins run beside it. Run it with: mvn -q test-compile exec:exec
 */
package com.fenmelia.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MediaStoreStub.Bitmaps.class, GeocoderStub.class})
public class Launcher {

    public static void main(String[] args) {
        System.setProperty("launcher.picture", args.length > 0 ? args[0] : "start.png");
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        try (TrackerStub tracker = TrackerStub.start(Boolean.parseBoolean(System.getProperty("tracker.adallow", "true")))) {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = null;
            while (intent != null) {
                System.out.println("start " + intent.getComponent().getClassName());
                activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                // Robolectric only records an intent that an activity passes to startActivity and
                // does not start that activity, as a device would, so the loop builds each one
                // itself through setup and then takes the next recorded intent; the chain ends
                // when an activity has started nothing.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // the banner check of the start screen ends before the device stops
            CountDownLatch checked = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(checked::countDown);
            checked.await(30, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();

            View screen = activity.getWindow().getDecorView();
            printTexts(screen);
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            String file = System.getProperty("launcher.picture");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture " + file);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
