/*
 * Universal Image Loader downloader that fetches network images through the Apache client held by
 * the shared HttpClient, so image requests use that client's configuration; other URI schemes keep
 * the base class behaviour.
 */
package com.dorvevan.dayi.network;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;

public class DaYiImageDownloader extends BaseImageDownloader {

	public DaYiImageDownloader(Context context, int connectTimeout, int readTimeout) {
		super(context, connectTimeout, readTimeout);
	}

	public DaYiImageDownloader(Context context) {
		super(context);
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra)
			throws IOException {
		// As with any image loader stream, the caller owns and must close the returned content
		// stream.
		return HttpClient.getInstance(context).getHttpClient().execute(new HttpGet(imageUri)).getEntity().getContent();
	}
}
