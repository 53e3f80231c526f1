/*
 * Shows the user's records as three swipeable pages under a tab strip. init creates one
 * JiLuFragment per page, for VIDEO, DATA and JUANZHU in the same order as TITLES, and hands them
 * to DaYiFragmentPageAdapter. init relies on vp and psts, so findView must run before it.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.jilu;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

public class JiLuActivity extends BaseActivity implements View.OnClickListener {

	private ViewPager vp;
	private PagerSlidingTabStrip psts;
	private View btBack;
	private View btShanchu;

	private Fragment[] fragments;

	public static final String[] TITLES = { "视频", "资料", "捐助" };

	@Override
	public void findView() {
		setContentView(R.layout.gerenzhongxin_jilu_view);

		btBack = findViewById(R.id.btBack);
		btShanchu = findViewById(R.id.btShanchu);
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);

		// Keeps the other two pages alive off screen. With three pages, no fragment is destroyed
		// while swiping, so each list keeps what it has loaded.
		vp.setOffscreenPageLimit(2);
	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		btShanchu.setOnClickListener(this);
	}

	@Override
	public void init() {
		fragments = new Fragment[3];

		fragments[0] = JiLuFragment.getInstance(JiLuFragment.JiLuType.VIDEO);
		fragments[1] = JiLuFragment.getInstance(JiLuFragment.JiLuType.DATA);
		fragments[2] = JiLuFragment.getInstance(JiLuFragment.JiLuType.JUANZHU);

		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(),
				fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.indicator_textsize));
		psts.setViewPager(vp);
	}

	@Override
	public void onClick(View v) {
		if (v == btBack) {
			finish();
		}
	}

}
