/*
 * Shows one JiLuFragment of type BAOMING inside fl_container and lets the return arrow close the
 * screen. onCreate inflates the layout, wires the click listeners and builds the fragment array
 * before handing its only entry to switchFragment.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodehuodong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.jilu.JiLuFragment;

public class WoDeHuoDongActivity extends DaYiActivity implements
		View.OnClickListener {
	private ImageView iv_return; // 返回箭头
	private ImageView iv_shanchu;

	// 为每个Fragment创建一个引用，方便后面操作
	private Fragment[] fragments;
	private FrameLayout fl_container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wodehuodong);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		iv_shanchu = (ImageView) findViewById(R.id.iv_shanchu);
		iv_shanchu.setOnClickListener(this);

		// The array has a single slot, so index 0 is the only valid index.
		fragments = new Fragment[1];

		// 第一个标签默认为JiLuFragment
		Fragment fragment = JiLuFragment
				.getInstance(JiLuFragment.JiLuType.BAOMING);
		fragments[0] = fragment;

		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		// The container has to be looked up first, because switchFragment receives its id rather
		// than the view.
		switchFragment(fl_container.getId(), fragments[0]);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			// Called right after finish so the closing screen uses the platform fade animations.
			super.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
