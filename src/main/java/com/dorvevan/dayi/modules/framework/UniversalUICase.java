/*
 * Shared constants and UI operations implemented by both DaYiActivity and DaYiFragment.
 */
package com.dorvevan.dayi.modules.framework;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

/**
 * Use this interface to support any Activity.
 */
public interface UniversalUICase {

	public final static String ACTION_FINISH = "finish";
	
	public final static String ACTION_PUSH = "push";

	public final static String LOCAL_SETUP = "setup";
	
	/**
	 * 86,400,000 ms, which is one day. DaYiActivity.onResume compares elapsed milliseconds against
	 * it.
	 */
	public final static long AVATAR_UPDATE_INTERVAL = 24 * 60 * 60 * 1000l;

	// UIL
	public final static boolean PAUSE_ON_SCROLL = true;
	public final static boolean PAUSE_ON_FLING = false;

	public int switchFragment(int containerViewId, Fragment target);

	public ViewPropertyAnimatorCompat animateNavigationBar(View view, float translationX);
	
}
