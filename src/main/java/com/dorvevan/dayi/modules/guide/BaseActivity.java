/*
 * Base activity whose final onCreate fixes the setup order for subclasses: hide the title, then
 * findView, then the optional registeredEvents hook, then init. It sets no content view itself. It
 * also offers helpers for toasts and the fade transition.
 */
package com.dorvevan.dayi.modules.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.dorvevan.dayi.modules.framework.DaYiActivity;

public abstract class BaseActivity extends DaYiActivity {
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		findView();
		registeredEvents();
		init();
	}
	public void registeredEvents() {
	}

	public abstract void init();

	public  abstract void findView();
	public void toast(Object obj) {
		Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
	}
	public Context context() {
		return this;
	}
	public void showAnim() {
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
