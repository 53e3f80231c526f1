package com.dorvevan.dayi.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Intents handed to other apps: the dialer, a viewer for a file or stream, a video player.
 */
public final class Intents {
	private Intents() {
	}

	/** Opens the dialer with the number filled in. */
	public static void intentToPhone(Context context, String tel) {
		start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
	}

	/** Opens the uri in an app that views it. */
	public static void intent3rdApp(Context context, Uri uri) {
		start(context, new Intent(Intent.ACTION_VIEW, uri));
	}

	/** Plays the video at the url in another player. */
	public static void intentOtherVideo(Context context, String url) {
		start(context, new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
	}

	private static void start(Context context, Intent intent) {
		try {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
		}
	}
}
