/*
 * Shows two tabs for one activity id, a sign-up form fragment and a sign-up list fragment, swapped
 * inside one container by two radio buttons. The button list and the fragment array are filled in
 * the same order, so a clicked button's list index picks its fragment. A red line one tab wide
 * slides under the clicked button, and the return image closes the screen with a fade.
 */
package com.dorvevan.dayi.modules.xianaixin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.xianaixin.fragment.BaoMingCanJiaFragment;
import com.dorvevan.dayi.modules.xianaixin.fragment.BaoMingLieBiaoFragment;

import java.util.ArrayList;

public class CanYuHuoDongActivity extends DaYiActivity implements View.OnClickListener {

	private RadioGroup rg_canyuhuodong;
	private FrameLayout fl_container;
	private ImageView iv_redline, iv_return;
	private ArrayList<RadioButton> radioButtons;
	private Fragment[] fragments;
	private int activityid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_canyuhuodong);
		// The launching intent must carry extras with an "activityid" int, and both fragments are
		// built with it.
		activityid = getIntent().getExtras().getInt("activityid");
		rg_canyuhuodong = (RadioGroup) findViewById(R.id.rg_canyuhuodong);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		iv_redline = (ImageView) findViewById(R.id.iv_redline);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		radioButtons = new ArrayList<RadioButton>(2);
		fragments = new Fragment[2];
		radioButtons.add((RadioButton) findViewById(R.id.rb_baomingcanjia));
		radioButtons.add((RadioButton) findViewById(R.id.rb_baomingliebiao));
		fragments[0] = BaoMingCanJiaFragment.getInstance(activityid);
		fragments[1] = BaoMingLieBiaoFragment.getInstance(activityid);
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		// Each tab gets an equal share of the screen width, so with two buttons on a 1080 px wide
		// display the line is 540 px wide.
		iv_redline.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();
		// Going through the click listener selects the first tab and shows its fragment as soon as
		// the screen opens.
		radioButtons.get(0).performClick();
	}

	@Override
	public void onClick(View v) {
		// Only views whose direct parent is the radio group count as tabs, and the line moves to
		// the clicked button's x so it sits under that button.
		if (v.getParent() == rg_canyuhuodong) {
			animateNavigationBar(iv_redline, v.getX()).start();
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(v)]);
		} else if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
	}

	public ArrayList<RadioButton> getNavigations() {
		return radioButtons;
	}

	public Fragment[] getChildFragments() {
		return fragments;
	}
}
