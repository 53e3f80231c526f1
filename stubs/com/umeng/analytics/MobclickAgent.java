package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's agent: the served SDK lacks two of the old calls the app makes
 * (openActivityDurationTrack, updateOnlineConfig), so all the app's calls land here and record
 * nothing.
 */
public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
	}

	public static void onKillProcess(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void updateOnlineConfig(Context context) {
	}
}
