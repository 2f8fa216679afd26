/*
 * Pairs the thumbnail and full-image content URIs of one media-store image, as built by
 * FileHelper.getEventUris.
 */
package com.fenmelia.entities;

import android.net.Uri;

public class ImageUri {
    private Uri thumbUri;
    private Uri imageUri;

    public ImageUri(Uri thumbUri, Uri imageUri) {
    	this.thumbUri = thumbUri;
    	this.imageUri = imageUri;
    }

	public Uri getThumbUri() {
		return thumbUri;
	}

	public void setThumbUri(Uri thumbUri) {
		this.thumbUri = thumbUri;
	}

	public Uri getImageUri() {
		return imageUri;
	}

	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}
}
