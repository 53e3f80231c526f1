package com.dorvevan.dayi.modules.chichaqu;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.dorvevan.dayi.modules.framework.DaYiActivity;

/**
 * Turn-by-turn navigation screen. It shows the navigation engine's view; the engine is not in
 * this build, so the screen only says so.
 */
public class BNavigatorActivity extends DaYiActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("导航不可用");
		setContentView(tv);
	}
}
