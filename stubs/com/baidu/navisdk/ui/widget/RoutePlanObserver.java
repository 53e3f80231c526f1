package com.baidu.navisdk.ui.widget;

import android.app.Activity;

/** Stand-in for the navigation SDK (not served): there is no navigation engine, so no route is planned. */
public class RoutePlanObserver {
	public interface IJumpToDownloadListener {
		void onJumpToDownloadOfflineData();
	}

	public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {
	}
}
