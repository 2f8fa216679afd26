/*
 * Stand-in for the device's media store provider (authority "media"). Robolectric's own provider
 * stores the images; this one adds what the app relies on and that provider lacks: a mini
 * thumbnail for each image that is published (a row of its own with KIND = MINI_KIND and
 * IMAGE_ID, and a small image file), and an empty selection taken as none on update. Register it
 * with Robolectric.setupContentProvider(MediaStoreStub.class, "media"), and its Bitmaps with
 * @Config(shadows = MediaStoreStub.Bitmaps.class).
 */
package com.fenmelia.stubs;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Thumbnails;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.FakeMediaProvider;

public class MediaStoreStub extends ContentProvider {
    private static final int THUMBNAIL_SIZE = 96;

    private final FakeMediaProvider media = new FakeMediaProvider();

    @Override
    public boolean onCreate() {
        media.attachInfo(getContext(), null);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return media.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return media.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return media.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return media.delete(uri, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return media.openFile(uri, mode);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = media.update(uri, values, TextUtils.isEmpty(selection) ? null : selection, selectionArgs);
        Integer pending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        if (count == 1 && pending != null && pending == 0 && uri.toString().startsWith(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/")) {
            makeThumbnail(uri);
        }
        return count;
    }

    /** The image's data is written now: its mini thumbnail is made from it. */
    private void makeThumbnail(Uri image) {
        String path;
        try (Cursor cursor = media.query(image, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Thumbnails.KIND, Thumbnails.MINI_KIND);
        values.put(Thumbnails.IMAGE_ID, ContentUris.parseId(image));
        Uri thumbnail = media.insert(Thumbnails.EXTERNAL_CONTENT_URI, values);
        Bitmap small = Bitmap.createScaledBitmap(picture, THUMBNAIL_SIZE, THUMBNAIL_SIZE, true);
        try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(media.openFile(thumbnail, "w"))) {
            small.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a stored image as the device does; Robolectric's own answer is a blank bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class Bitmaps {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
