/*
 * Checks the photo screen of one trip event, and what happens to its photos when a mail is built
 * or the event or its trip is deleted. Each test stores a trip with one event and drives the
 * screens. CameraStub answers each camera request with a one-colour JPEG. The results are read
 * through the content resolver, from the media provider stub, the gallery adapter and the centre
 * pixel of the main image.
 */
package com.fenmelia.trip;

import static com.fenmelia.Screens.answer;
import static com.fenmelia.Screens.answerYes;
import static com.fenmelia.Screens.chooseInDialog;
import static com.fenmelia.Screens.click;
import static com.fenmelia.Screens.longPressRow;
import static com.fenmelia.Screens.start;
import static com.fenmelia.Screens.storeEvent;
import static com.fenmelia.Screens.storeTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fenmelia.R;
import com.fenmelia.Screens;
import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;
import com.fenmelia.stubs.CameraStub;
import com.fenmelia.stubs.MediaStoreStub;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics mode gives real bitmaps, so the stub writes an actual JPEG and getPixel returns
 * the colour it was filled with, give or take compression.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaStoreStub.Bitmaps.class)
public class PhotoTest {
    private Trip trip;
    private TripEvent event;

    @Before
    public void eventOfATrip() {
        // MediaStore URIs use the authority "media", so every media query in the test goes to the
        // stub registered here.
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        Screens.notFirstRun();
        trip = storeTrip("Paris");
        event = storeEvent(trip, "Louvre", new Date());
    }

    private TripEventImage openPhotos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripEventImage.class);
        intent.putExtra("tripeventid", event.getId());
        return start(TripEventImage.class, intent);
    }

    /** Opens the event's photos, which asks the camera at once when there are none. */
    private TripEventImage takePhoto(int colour) throws Exception {
        TripEventImage photos = openPhotos();
        // takePicture is false unless the screen's last request for a result was an image capture.
        assertTrue("the camera was asked", CameraStub.takePicture(photos, colour));
        return photos;
    }

    private static int count(Uri uri, String selection) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, selection, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Images are matched by title, for example event id 7 gives the selection title =
     * 'TripEvent_7'.
     */
    private int eventImages() {
        return count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "title = 'TripEvent_" + event.getId() + "'");
    }

    /**
     * Counts mini thumbnails of all images, not only this event's, which fits because each test
     * stores a single event.
     */
    private static int thumbnails() {
        return count(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, "kind = " + MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * Samples the centre pixel, for a 320 by 240 bitmap the one at (160, 120).
     */
    private static int shownColour(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void photosAreTakenShownTappedAndDeleted() throws Exception {
        // No photos exist yet, so opening the screen already asks for this red picture.
        TripEventImage photos = takePhoto(Color.RED);
        click(photos, R.id.buttonCamera);
        assertTrue(CameraStub.takePicture(photos, Color.BLUE));

        assertEquals(2, eventImages());
        assertEquals(2, thumbnails());
        Gallery gallery = photos.findViewById(R.id.gallery_footer);
        assertEquals(2, gallery.getAdapter().getCount());
        for (int i = 0; i < gallery.getChildCount(); i++) {
            assertNotNull("thumbnail shown", ((ImageView) gallery.getChildAt(i).findViewById(R.id.image)).getDrawable());
        }
        ImageView shown = photos.findViewById(R.id.main_image);
        // The last picture taken is the one shown; a channel above 200 allows for JPEG loss at
        // quality 90.
        assertTrue(Color.blue(shownColour(shown)) > 200);

        // Position 0 holds the first, red picture, so tapping it switches the main image.
        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        assertTrue(Color.red(shownColour(shown)) > 200);

        // Delete removes the shown red picture from the adapter, the images and the thumbnails,
        // and the blue one is shown again.
        click(photos, R.id.buttonDelete);
        answerYes();
        assertEquals(1, gallery.getAdapter().getCount());
        assertEquals(1, eventImages());
        assertEquals(1, thumbnails());
        assertTrue(Color.blue(shownColour(shown)) > 200);
    }

    @Test
    public void deletingWhenTheCameraWasCancelledClosesTheScreen() {
        // The screen asks for the camera on opening; answering with RESULT_CANCELED leaves the
        // event without a photo.
        TripEventImage photos = openPhotos();
        Intent camera = shadowOf(photos).getNextStartedActivity();
        shadowOf(photos).receiveResult(camera, Activity.RESULT_CANCELED, null);

        click(photos, R.id.buttonDelete);
        answerYes();
        // With nothing to delete, confirming closes the screen instead, and still no image row
        // exists.
        assertTrue(photos.isFinishing());
        assertEquals(0, eventImages());
    }

    /**
     * Presses the overview's mail button, answers "including images?" with the given dialog
     * button, and returns the mail intent packed as EXTRA_INTENT in the next started activity.
     */
    private Intent mailFromTheTripOverview(int answer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripOverview.class);
        intent.putExtra("tripid", trip.getId());
        TripOverview overview = start(TripOverview.class, intent);
        click(overview, R.id.button3);
        assertEquals("including images?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        answer(answer);
        return shadowOf(overview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void mailAsksForPhotosAndAttachesTheirFilesOnYesOnly() throws Exception {
        takePhoto(Color.GREEN);

        // Yes attaches the event's one photo as a file URI whose file is not empty.
        ArrayList<Uri> files = mailFromTheTripOverview(DialogInterface.BUTTON_POSITIVE)
                .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        assertEquals("file", files.get(0).getScheme());
        assertTrue(new File(files.get(0).getPath()).length() > 0);

        // No leaves out EXTRA_STREAM entirely, while the subject is still built from the trip
        // name.
        Intent without = mailFromTheTripOverview(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, without.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertEquals("Trip Tracker: Paris", without.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void deletingAnEventRemovesItsPhotos() throws Exception {
        takePhoto(Color.GREEN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripOverview.class);
        intent.putExtra("tripid", trip.getId());
        TripOverview overview = start(TripOverview.class, intent);
        longPressRow(overview.getListView(), 0);
        chooseInDialog(0);
        answerYes();

        // Deleting the event through its first long-press action takes its image and thumbnail
        // with it.
        assertEquals(0, eventImages());
        assertEquals(0, thumbnails());
    }

    @Test
    public void deletingATripRemovesThePhotosOfItsEvents() throws Exception {
        takePhoto(Color.GREEN);
        // The trip is the only row of the trip list, and its first action deletes it.
        Overview list = start(Overview.class);
        longPressRow(list.getListView(), 0);
        chooseInDialog(0);
        answerYes();

        assertEquals(0, eventImages());
        assertEquals(0, thumbnails());
        // load is expected to give a trip with id 0 when the trip is no longer stored.
        assertEquals(0, Screens.load(trip.getId()).getId());
    }
}
