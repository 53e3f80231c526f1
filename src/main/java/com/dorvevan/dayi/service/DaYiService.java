package com.dorvevan.dayi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvevan.dayi.modules.framework.UniversalUICase;

/**
 * Background service of the app: a push message handed to it (extra "message") is passed on to
 * the screens as the package's push broadcast, which reloads the unread counts.
 */
public class DaYiService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.hasExtra("message")) {
			sendBroadcast(new Intent(getPackageName() + UniversalUICase.ACTION_PUSH).setPackage(getPackageName())
					.putExtra("message", intent.getStringExtra("message")));
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
