/*
 * Hosts the personal-details fragment in fl_container, with a return button that closes the
 * screen.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

public class GeRenZiLiaoActivity extends DaYiActivity implements View.OnClickListener {

	private ImageView iv_return;
	private Fragment fragment;
	private FrameLayout fl_container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		fragment = new GeRenZiLiaoFragment();
		// Lets the fragment add its own items to this activity's options menu.
		fragment.setHasOptionsMenu(true);
		switchFragment(fl_container.getId(), fragment);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		}
	}
}
