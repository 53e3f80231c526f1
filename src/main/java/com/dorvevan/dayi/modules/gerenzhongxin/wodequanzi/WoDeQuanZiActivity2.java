/*
 * Shows the same four fragments as WoDeQuanZiActivity, but as ViewPager pages with a
 * PagerSlidingTabStrip for the titles instead of radio buttons. TITLES and fragments are handed
 * together to DaYiFragmentPageAdapter, so both arrays keep the same order and the same length of
 * four. The back image only finishes the activity.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

public class WoDeQuanZiActivity2 extends DaYiActivity implements View.OnClickListener {

	/**
	 * The title at each index belongs to the fragment at the same index in fragments.
	 */
	public final static String[] TITLES = new String[] { "已加入", "已创建", "参与的活动", "发布的帖子" };
	private ViewPager vp;
	private PagerSlidingTabStrip psts;
	private ImageView iv_fanhui_wodequanzi;
	private Fragment[] fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_wodequanzi2);
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);
		iv_fanhui_wodequanzi = (ImageView) findViewById(R.id.iv_return);
		fragments = new Fragment[4];

		fragments[0] = ChuangJianFragment.getInstance(ChuangJianFragment.Type.JiaRu);
		fragments[1] = ChuangJianFragment.getInstance(ChuangJianFragment.Type.ChuangJian);
		fragments[2] = new CanYuHuoDongFragment();
		fragments[3] = new FaBuTieZiFragment();

		iv_fanhui_wodequanzi.setOnClickListener(this);
		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(), fragments, TITLES));
		// The text size is read from a dimension resource already converted to pixels.
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		// setViewPager needs the pager to have an adapter already, so this call must come after
		// setAdapter.
		psts.setViewPager(vp);

	}

	@Override
	public void onClick(View view) {
		if (view == iv_fanhui_wodequanzi) {
			finish();
		}
	}
}
