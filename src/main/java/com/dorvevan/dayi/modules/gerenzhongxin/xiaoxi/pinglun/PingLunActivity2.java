/*
 * Shows the same two comment fragments as swipeable pages in a ViewPager with a tab strip. TITLES
 * gives the tab labels in the same order as fmts, so index 0 holds the received comments and index
 * 1 the sent ones. Only the back image needs a click listener.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.pinglun;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

public class PingLunActivity2 extends DaYiActivity implements View.OnClickListener {
	/**
	 * Tab labels, indexed the same way as fmts.
	 */
	public static final String[] TITLES = new String[] { "收到的评论", "发出的评论" };
	private ImageView iv_return;
	private PagerSlidingTabStrip psts;
	private Fragment[] fmts;
	private ViewPager vp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_xiaoxi_pinglun2);
		
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title); 
		vp = (ViewPager) findViewById(R.id.viewpager);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		
		fmts = new Fragment[2];

		fmts[0] = new ShouDaoDePingLunFragment();
		fmts[1] = new FaChuDePingLunFragment();

		iv_return.setOnClickListener(this);
		// The pager gets its adapter before the tab strip is bound, because setViewPager reads the
		// tabs from that adapter.
		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(), fmts, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		psts.setViewPager(vp);
	}

	@Override
	public void onClick(View v) {
		// Only the back image is handled here. Switching tabs is done by the pager and the strip.
		if (v == iv_return) {
			finish();
		}

	}
}
