/*
 * Base fragment that mirrors DaYiActivity for nested screens. switchFragment shows one child
 * fragment in a container through the child fragment manager and hides the rest. onActivityResult
 * forwards each result to every child DaYiFragment via onActivityResult2 before the default
 * handling. The static showMessage helpers show a short toast, and onResume and onPause report
 * page start and end to the analytics agent.
 */
package com.dorvevan.dayi.modules.framework;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.bean.code.ErrorCode;
import com.dorvevan.dayi.bean.code.MenuType;

public class DaYiFragment extends Fragment implements UniversalFragmentCase, UniversalUICase, FragmentUICase, ErrorCode, MenuType {

	/** Shows a short message, when there is a screen to show it on. */
	public static void showMessage(android.content.Context context, CharSequence message) {
		// A null context and null or empty text are both ignored, so getActivity() from a detached
		// fragment can be passed.
		if (context != null && !android.text.TextUtils.isEmpty(message))
			android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(android.content.Context context, int messageId) {
		// The id is resolved only when a context exists, and getString throws for an unknown
		// resource id.
		if (context != null)
			showMessage(context, context.getString(messageId));
	}

	/**
	 * Works like the activity version but on the child manager. Here an IllegalStateException from
	 * add is not caught.
	 */
	@Override
	public synchronized int switchFragment(int containerViewId, Fragment target) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// If target fragment is not null
		if (target != null) {
			// If target not added, add it to container
			if (!target.isAdded())
				ft.add(containerViewId, target);
			// If the manager holds any fragments
			if (fm.getFragments() != null) {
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
		return ft.commitAllowingStateLoss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Children get onActivityResult2 only. Grandchildren are reached only if a child's
		// onActivityResult2 forwards further, and the default here does nothing.
		if (getChildFragmentManager().getFragments() != null) {
			for (Fragment f : getChildFragmentManager().getFragments()) {
				if (f instanceof DaYiFragment) {
					((DaYiFragment) f).onActivityResult2(requestCode, resultCode, data);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onActivityResult2(int requestCode, int resultCode, Intent data) {
		// Nothing 2 do.
	}

	@Override
	public synchronized ViewPropertyAnimatorCompat animateNavigationBar(View navigationBar, float translationX) {
		return ViewCompat.animate(navigationBar).translationX(translationX).setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		// getActivity() is null once detached, so this works only while attached.
		getActivity().overridePendingTransition(enterAnim, exitAnim);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The subclass's simple name is the page name, so each concrete fragment is tracked
		// separately. onPause ends the same name.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}

}
