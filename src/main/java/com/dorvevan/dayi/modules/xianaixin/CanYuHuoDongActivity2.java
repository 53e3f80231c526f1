/*
 * Shows the same two fragments for one activity id as swipeable pages in a ViewPager, with a
 * sliding tab strip bound to it for the titles. TITLES and the fragment array share one index
 * order, so entry 0 names the sign-up form and entry 1 names the sign-up list. The return image
 * closes the screen with a fade, and other code can change the page through turnPage.
 */
package com.dorvevan.dayi.modules.xianaixin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.xianaixin.fragment.BaoMingCanJiaFragment;
import com.dorvevan.dayi.modules.xianaixin.fragment.BaoMingLieBiaoFragment;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

public class CanYuHuoDongActivity2 extends DaYiActivity implements View.OnClickListener {

	public static final String[] TITLES = new String[] { "报名参加", "报名列表" };
	private ViewPager vp;
	private PagerSlidingTabStrip psts;
	private Fragment[] fragments;
	private int activityid;
	private ImageView iv_return;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_canyuhuodong2);
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);
		activityid = getIntent().getExtras().getInt("activityid");
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		fragments = new Fragment[2];
		fragments[0] = BaoMingCanJiaFragment.getInstance(activityid);
		fragments[1] = BaoMingLieBiaoFragment.getInstance(activityid);
		// The adapter must be set before setViewPager, because the strip builds its tabs from the
		// pager's adapter.
		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(), fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		psts.setViewPager(vp);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
	}

	public Fragment[] getChildFragments() {
		return fragments;
	}

	public void turnPage(int pageIndex) {
		// Indexes at or past the page count are ignored, so with two pages turnPage(2) does
		// nothing.
		if (pageIndex < vp.getAdapter().getCount()) {
			vp.setCurrentItem(pageIndex);
		}
	}
}
