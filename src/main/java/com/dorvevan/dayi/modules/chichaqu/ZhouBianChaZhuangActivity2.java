/*
 * Shows four ZhouBianLeiXingFragment pages in a ViewPager, labelled by TITLES through
 * DaYiFragmentPageAdapter and a PagerSlidingTabStrip. The locate icon takes the list from the page
 * currently shown and opens the map screen with it under "result", but only when the list is
 * non-empty. The back icon closes the screen.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangListInfo;
import com.dorvevan.dayi.modules.chichaqu.fragment.ZhouBianLeiXingFragment;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

import java.util.ArrayList;

/** 周边查庄 */
public class ZhouBianChaZhuangActivity2 extends DaYiActivity
        implements View.OnClickListener {

    private ViewPager vp;
    private PagerSlidingTabStrip psts;

    private Fragment[] fragments;

    private ArrayList<ChaZhuangListInfo> list = new ArrayList<ChaZhuangListInfo>();

    /**
     * Titles by page index. Entry i names fragments[i].
     */
    public static final String[] TITLES = new String[] {"按距离", "按评价", "按服务",
            "按环境"};

    private ImageView iv_return, iv_dingwei;

    /**
     * Read from the pager at click time rather than tracked on tab changes.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chichaqu_zhoubianchazhuang2);
        psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
        vp = (ViewPager) findViewById(R.id.viewpager);
        //标题栏
        iv_return = (ImageView) findViewById(R.id.iv_return);
        iv_return.setOnClickListener(this);

        fragments = new Fragment[4];
        fragments[0] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnJuLi);
        fragments[1] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnPingJia);
        fragments[2] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnFuWu);
        fragments[3] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnHuanJing);

        iv_dingwei = (ImageView) findViewById(R.id.iv_dingwei);
        iv_dingwei.setOnClickListener(this);

        // The adapter must be in place before psts.setViewPager, which builds its tabs from the
        // pager's adapter.
        vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(),
                fragments, TITLES));
        psts.setTextSize(
                getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
        psts.setViewPager(vp);
    }

    @Override
    public void onClick(View v) {
        /*切换条目*/
        if (v == iv_return) {
            finish();
        } else if (v == iv_dingwei) {
            Intent it = new Intent(this, ChiChaQuChaZhuangLieBiaoMapActivity.class);
            //当前显示的页
            position = vp.getCurrentItem();
            // Looks up the fragment for the page on screen. The cast holds for every entry in
            // fragments.
            ZhouBianLeiXingFragment tt = (ZhouBianLeiXingFragment) fragments[position];
            list = (ArrayList<ChaZhuangListInfo>) tt.getChazhuangchuandi();
            // Nothing opens when the current page's list is empty.
            if (list.size() != 0) {
                it.putParcelableArrayListExtra("result", list);
                startActivity(it);
                //切换界面动画
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
            }
        }

    }
}
