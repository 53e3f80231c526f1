/*
 * Tabbed screen that pages through three fragments with a ViewPager, while PagerSlidingTabStrip
 * draws the tab titles. fragments and TITLES are handed to DaYiFragmentPageAdapter in the same
 * order, index by index. The return icon closes the screen, and the search icon opens
 * SouSuoYiGongAiXinLianMengActivity.
 */
package com.dorvevan.dayi.modules.xianaixin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.xianaixin.fragment.CiShanJuanKuanFragment;
import com.dorvevan.dayi.modules.xianaixin.fragment.GongYiHuoDongFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiFragment;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

public class XianAiXinActivity2 extends DaYiActivity implements View.OnClickListener {

	/**
	 * Tab labels in the same order as the fragments array; changing one means changing the other.
	 */
	public static final String[] TITLES = new String[] { "公益活动", "慈善捐款",
			"益工爱心联盟" };

	private ViewPager vp;

	private ImageView iv_return;

	private ImageView iv_sousuo;

	private Fragment[] fragments;
	
	private Intent intent;

	private PagerSlidingTabStrip psts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xianaixin2);
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);
		iv_sousuo = (ImageView) findViewById(R.id.iv_sousuo);
		iv_sousuo.setVisibility(View.GONE);
		iv_sousuo.setOnClickListener(this);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		fragments = new Fragment[3];
		fragments[0] = new GongYiHuoDongFragment();
		fragments[1] = new CiShanJuanKuanFragment();
		fragments[2] = QuanZiFragment
				.getInstance(QuanZiFragment.Type.YiGongLianMeng);
		iv_return.setOnClickListener(this);
		// The adapter must be set before psts.setViewPager, because the strip reads its pages and
		// titles from the pager's adapter.
		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(), fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		psts.setViewPager(vp);
	}

	@Override
	public void onClick(View v) {
		// Both exits use a fade, so leaving this screen and opening the search screen animate the
		// same way.
		if (v == iv_return) {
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
