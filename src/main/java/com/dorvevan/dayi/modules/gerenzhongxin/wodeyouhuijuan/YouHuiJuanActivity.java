/*
 * Hosts the user's coupons in two swipeable tabs, unused and used. init builds one list fragment
 * per type, gives them to a ViewPager adapter with matching titles, and then binds the tab strip
 * to that pager. The back button closes the screen.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

public class YouHuiJuanActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * The titles are matched by index to the fragments array in init, so index 0 labels UNUSE and
	 * index 1 labels USED; reordering one requires reordering the other.
	 */
	public static final String[] TITLES = { "未使用", "已使用" };

	private PagerSlidingTabStrip psts;
	private View btBack;
	private ViewPager vp;
	private Fragment[] fragments;

	@Override
	public void findView() {
		setContentView(R.layout.gerenzhongxin_youhuijuan_view);

		btBack = findViewById(R.id.btBack);
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);
	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);

	}

	@Override
	public void init() {

		fragments = new Fragment[2];
		fragments[0] = YouHuiJuanFragment.getInstance(YouHuiJuanFragment.YouHuiType.UNUSE);
		fragments[1] = YouHuiJuanFragment.getInstance(YouHuiJuanFragment.YouHuiType.USED);

		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(),
				fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.indicator_textsize));
		// The adapter must be set before this call, because the tab strip reads its page count and
		// titles from the pager's adapter.
		psts.setViewPager(vp);

	}

	@Override
	public void onClick(View v) {

		if (v == btBack) {
			finish();
			return;
		}

	}

}
