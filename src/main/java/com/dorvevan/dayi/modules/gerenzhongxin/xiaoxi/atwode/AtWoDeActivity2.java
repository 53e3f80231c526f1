/*
 * Shows the same two fragments as swipeable pages in a ViewPager, with a tab strip bound to the
 * pager for navigation. The return image closes the activity. The adapter receives both the
 * fragments array and TITLES, so the two must match in length and order, with title i labelling
 * fragments[i].
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.atwode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

public class AtWoDeActivity2 extends DaYiActivity implements View.OnClickListener{
    private ViewPager vp;
    private PagerSlidingTabStrip psts;
    /**
     * Tab labels, one per fragment, in fragment order.
     */
    public static final String[] TITLES = new String[] { "@我的微博", "@我的评论" };
    private ImageView iv_return;
    private Fragment[] fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gerenzhongxin_xiaoxi_atwode2);
        psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
        vp = (ViewPager) findViewById(R.id.viewpager);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        fragments = new Fragment[2];
        fragments[0] = new AtWoDeWeiBoFragment();
        fragments[1] = new AtWoDePingLunFragment();
        // Only the second fragment takes part in the options menu.
        fragments[1].setHasOptionsMenu(true);
        iv_return.setOnClickListener(this);
        // The adapter is set before the strip is bound, since the strip builds its tabs from the
        // pager's adapter.
        vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(),fragments,TITLES));
        // The dimension resource is read in pixels and passed straight to the strip.
        psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize) );
        psts.setViewPager(vp);
    }
    @Override
    public void onClick(View v) {
        if(v==iv_return){
            finish();
        }
        
    }

}
