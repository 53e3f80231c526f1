/*
 * Tabbed screen that holds three fragments in one container and switches them with radio buttons.
 * radioButtons and fragments are index-aligned, so a button's position in the list picks its
 * fragment. onClick shows the chosen fragment and slides a red underline under the button. It also
 * shows the search icon only for the third tab, and that icon opens
 * SouSuoYiGongAiXinLianMengActivity.
 */
package com.dorvevan.dayi.modules.xianaixin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.xianaixin.fragment.CiShanJuanKuanFragment;
import com.dorvevan.dayi.modules.xianaixin.fragment.GongYiHuoDongFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiFragment;

import java.util.ArrayList;

public class XianAiXinActivity extends DaYiActivity implements View.OnClickListener {

	private RadioGroup rg_xianaixin;

	private FrameLayout fl_container;

	private ImageView iv_redline, iv_return;

	private ImageView iv_sousuo;

	/**
	 * Same order as fragments: entries 0, 1 and 2 of each belong together.
	 */
	private ArrayList<RadioButton> radioButtons;

	private Fragment[] fragments;
	
	private Intent intent;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xianaixin);
		rg_xianaixin = (RadioGroup) findViewById(R.id.rg_xianaixin);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		iv_sousuo = (ImageView) findViewById(R.id.iv_sousuo);
		iv_sousuo.setVisibility(View.GONE);
		iv_sousuo.setOnClickListener(this);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		radioButtons = new ArrayList<RadioButton>(3);
		fragments = new Fragment[3];
		radioButtons.add((RadioButton) findViewById(R.id.rb_gongyihuodong));
		radioButtons.add((RadioButton) findViewById(R.id.rb_cishanjuankuan));
		radioButtons.add((RadioButton) findViewById(R.id.rb_yigonglianmeng));
		fragments[0] = new GongYiHuoDongFragment();
		fragments[1] = new CiShanJuanKuanFragment();
		// The third tab's fragment comes from the getInstance factory with the YiGongLianMeng
		// type, not from a constructor.
		fragments[2] = QuanZiFragment
				.getInstance(QuanZiFragment.Type.YiGongLianMeng);
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		iv_return.setOnClickListener(this);
		iv_redline = (ImageView) findViewById(R.id.iv_redline);
		// The underline is as wide as one tab's share of the screen; on a 1080-pixel-wide screen
		// with three buttons it is 360 pixels.
		iv_redline.getLayoutParams().width = getResources()
				.getDisplayMetrics().widthPixels / radioButtons.size();
		// This click comes after all listeners and the underline width are set, so it selects the
		// first tab through the normal onClick path.
		radioButtons.get(0).performClick();
	}

	@Override
	public void onClick(View v) {
		// A click on a direct child of rg_xianaixin is treated as a tab change. indexOf expects
		// that child to be one of radioButtons, which gives 0 to 2.
		if (v.getParent() == rg_xianaixin) {
			iv_sousuo.setVisibility(v == radioButtons.get(2)?View.VISIBLE:View.GONE);
			animateNavigationBar(iv_redline, v.getX()).start();
			switchFragment(fl_container.getId(),
					fragments[radioButtons.indexOf(v)]);
		} else if (v == iv_return) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_sousuo) {
			intent = new Intent(this, SouSuoYiGongAiXinLianMengActivity.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
