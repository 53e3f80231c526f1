package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the share SDK's image (not served): holds the image's address. */
public class UMImage {
	private final String imageUrl;

	public UMImage(Context context, String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
