/*
 * Hosts four fragments in one container and switches between them with four radio buttons. The
 * button at index i of radioButtons selects fragments[i], so both collections must be kept in the
 * same order. An indicator image, one share of the screen width wide, is passed to
 * animateNavigationBar with the clicked button's position. At start the first tab is opened by
 * simulating a click on its button.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.util.ArrayList;

/**
 * 我的圈子
 */
public class WoDeQuanZiActivity extends DaYiActivity implements View.OnClickListener {

	private ImageView iv_fanhui_wodequanzi, iv_hongxian_wodequanzi;
	private ArrayList<RadioButton> radioButtons;
	private Fragment[] fragments;
	private FrameLayout fl_container;
	private RadioGroup rg_wodequanzi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_wodequanzi);
		iv_fanhui_wodequanzi = (ImageView) findViewById(R.id.iv_return);
		iv_hongxian_wodequanzi = (ImageView) findViewById(R.id.iv_hongxian_wodequanzi);
		radioButtons = new ArrayList<RadioButton>();
		// Index order here must match the order in which the radio buttons are added above.
		fragments = new Fragment[4];
		radioButtons.add((RadioButton) findViewById(R.id.rb_jiaru));
		radioButtons.add((RadioButton) findViewById(R.id.rb_chuangjian));
		radioButtons.add((RadioButton) findViewById(R.id.rb_canyuhuodong));
		radioButtons.add((RadioButton) findViewById(R.id.rb_fabutiezi));
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		rg_wodequanzi = (RadioGroup) findViewById(R.id.rg_wodequanzi);

		fragments[0] = ChuangJianFragment.getInstance(ChuangJianFragment.Type.JiaRu);
		fragments[1] = ChuangJianFragment.getInstance(ChuangJianFragment.Type.ChuangJian);
		fragments[2] = new CanYuHuoDongFragment();
		fragments[3] = new FaBuTieZiFragment();
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		iv_fanhui_wodequanzi.setOnClickListener(this);
		// The indicator is as wide as one tab: the screen width divided by the button count, for
		// example 1080 px / 4 = 270 px.
		iv_hongxian_wodequanzi.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();
		// performClick goes through onClick, so the first fragment and the indicator are set up
		// exactly as on a user tap.
		radioButtons.get(0).performClick();
	}

	@Override
	public void onClick(View view) {
		// A click whose view sits directly in rg_wodequanzi counts as a tab click. Its index in
		// radioButtons picks the fragment, and its getX, relative to the group, positions the
		// indicator.
		if (view.getParent() == rg_wodequanzi) {
			animateNavigationBar(iv_hongxian_wodequanzi, view.getX());
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(view)]);
		} else if (view == iv_fanhui_wodequanzi) {
			finish();
		}
	}
}
