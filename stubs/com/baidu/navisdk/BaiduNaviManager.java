package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

/**
 * Stand-in for the navigation SDK (not served): there is no navigation engine, so its start fails
 * and no navigation is launched.
 */
public class BaiduNaviManager {
	public interface OnStartNavigationListener {
		void onJumpToNavigator(Bundle configParams);

		void onJumpToDownloader();
	}

	private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

	public static BaiduNaviManager getInstance() {
		return INSTANCE;
	}

	public void initEngine(Activity activity, String sdcardRootPath, BNaviEngineManager.NaviEngineInitListener listener,
			Object authListener) {
		if (listener != null) {
			listener.engineInitStart();
			listener.engineInitFail();
		}
	}

	public void launchNavigator(Activity activity, BNaviPoint start, BNaviPoint end, int mode, boolean realGps,
			int strategy, OnStartNavigationListener listener) {
	}

	/** The navigation map view; without an engine it shows nothing. */
	public MapGLSurfaceView createNMapView(Activity activity) {
		return new MapGLSurfaceView(activity);
	}
}
