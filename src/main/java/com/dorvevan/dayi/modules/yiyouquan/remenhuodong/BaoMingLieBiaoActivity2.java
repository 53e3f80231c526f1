/*
 * Shows the same two sign-up lists for one activity as swipeable pages with a tab strip above
 * them. fragments and TITLES share indices, and the adapter pairs them. The return icon is the
 * only click handled.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

/**
 * 
 * 报名列表
 * 
 */
public class BaoMingLieBiaoActivity2 extends DaYiActivity implements
		View.OnClickListener {

	/**
	 * Index 0 titles the list built with the pass flag false, and index 1 the list built with it
	 * true.
	 */
	public static final String[] TITLES = { "暂未通过", "已通过" };
	private Bundle bundle;
	private int tid;
	private ImageView iv_return;

	private PagerSlidingTabStrip psts;
	private ViewPager vp;
	private Fragment fragments[];// fragment集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baomingliebiao2);
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);

		bundle = getIntent().getExtras();
		tid = bundle.getInt("activityid");
		iv_return = (ImageView) findViewById(R.id.iv_return);
		// A missing "activityid" extra reads as 0. finish() does not stop the rest of onCreate.
		if (tid == 0) {
			finish();
		}

		fragments = new Fragment[2];
		fragments[0] = BaoMingLieBiaoYiFragment.getInstance(false, tid);
		fragments[1] = BaoMingLieBiaoYiFragment.getInstance(true, tid);

		iv_return.setOnClickListener(this);

		vp.setAdapter(new DaYiFragmentPageAdapter(
				getSupportFragmentManager(), fragments, TITLES));

		psts.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.indicator_textsize));
		// The tab strip takes its tabs from the pager's adapter, so the adapter must be set first.
		psts.setViewPager(vp);

	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
