/*
 * Base activity for the app's screens. onCreate registers a receiver so that a broadcast of the
 * package name plus ACTION_FINISH closes any live instance, and onDestroy unregisters it.
 * switchFragment shows one fragment in a container and hides every other one. Each resume on Wi-Fi
 * clears avatar images from the image loader's caches once AVATAR_UPDATE_INTERVAL has passed since
 * the time stored in the LOCAL_SETUP preferences. Back and finish both use fade transitions.
 */
package com.dorvevan.dayi.modules.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.bean.code.ErrorCode;
import com.dorvevan.dayi.bean.code.MenuType;
import com.dorvevan.dayi.umeng.UmengShare;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class DaYiActivity extends FragmentActivity implements UniversalUICase, ErrorCode, MenuType {

	/**
	 * Kept in a field so that onDestroy can unregister the same object that onCreate registered.
	 */
	private BroadcastReceiver activityManager = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		unregisterReceiver(activityManager);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();
		// The action is the package name followed directly by ACTION_FINISH with no separator, so
		// package a.b gives a.bfinish. Senders must build the action the same way.
		intentFilter.addAction(getPackageName() + ACTION_FINISH);
		registerReceiver(activityManager, intentFilter);
	}

	/**
	 * Synchronized on the activity and returns the commit identifier. A null target commits an
	 * empty transaction.
	 */
	@Override
	public synchronized int switchFragment(int containerViewId, Fragment target) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// If target fragment is not null
		if (target != null) {
			// If target not added, add it to container
			if (!target.isAdded()) {
				try {
					ft.add(containerViewId, target);
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
			// If the manager holds any fragments
			if (fm.getFragments() != null) {
				// getFragments reflects state before this transaction runs. A target added just
				// above is not listed yet and shows by default, while every previously added
				// fragment is hidden.
				for (Fragment cache : fm.getFragments()) {
					// If the target fragment is existed, show it
					if (cache == target)
						ft.show(cache);
					else
						// hide other fragments
						ft.hide(cache);
				}
			}
		}
		// Lets the switch happen after onSaveInstanceState without throwing, but the change may be
		// missing from restored state.
		return ft.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UmengShare.getInstance().dismissShareView();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public ViewPropertyAnimatorCompat animateNavigationBar(View navigationBar, float translationX) {
		return ViewCompat.animate(navigationBar).translationX(translationX).setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// 检测网络环境
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null and nothing is cleared. Only
		// Wi-Fi triggers the refresh.
		if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			SharedPreferences sharedPreferences = getSharedPreferences(LOCAL_SETUP, Context.MODE_PRIVATE);
			// A missing value reads as 0, so the first Wi-Fi resume clears the cache. Afterwards
			// the gap must reach 86,400,000 ms.
			long lastModifyTime = sharedPreferences.getLong("last_modify_time", 0l);
			// 距离上次更新达到24小时间隔，则更新缓存
			if (System.currentTimeMillis() - lastModifyTime >= AVATAR_UPDATE_INTERVAL) {
				// 清空缓存
				clearAvatarCache();
				// 记录本次更新时间
				long ms = System.currentTimeMillis();
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putLong("last_modify_time", ms);
				editor.apply();
				DateFormat format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG,
						Locale.getDefault());
				String date = format.format(new Date(ms));
				Log.v(this.getPackageName(), "清空头像缓存，将于" + date + "之后重建");
			}
		}
	}

	/**
	 * 清空头像缓存
	 */
	private void clearAvatarCache() {
		// The avatar_cache preferences act as an index of image keys. Only String values are
		// evicted from memory and disk, and other types are skipped.
		SharedPreferences sp = getSharedPreferences("avatar_cache", Context.MODE_PRIVATE);
		Map<String, ?> map = sp.getAll();
		for (Object object : map.values()) {
			if (object instanceof String) {
				MemoryCacheUtils.removeFromCache((String) object, ImageLoader.getInstance().getMemoryCache());
				DiskCacheUtils.removeFromCache((String) object, ImageLoader.getInstance().getDiskCache());
			}
		}
		// The index is emptied after eviction, so the next clear sees only entries recorded since
		// this one.
		sp.edit().clear().apply();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}
}
