/*
 * Stand-in for the device's camera app. It answers the "android.media.action.IMAGE_CAPTURE" intent
 * that an activity started for a result: it writes a JPEG picture to the EXTRA_OUTPUT file and
 * hands RESULT_OK back to that activity.
 */
package com.fenmelia.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.shadows.ShadowActivity;

public final class CameraStub {
    private CameraStub() {
    }

    /**
     * Takes a picture of one colour for the capture that the activity asked for last. Returns
     * false when its last started activity is no capture.
     */
    public static boolean takePicture(Activity activity, int color) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            return false;
        }
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        return true;
    }
}
