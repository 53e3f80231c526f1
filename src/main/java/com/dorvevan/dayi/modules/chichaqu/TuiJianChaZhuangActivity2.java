/*
 * Shows four LeiXingFragment pages in a ViewPager with a tab strip titled from TITLES.
 * DaYiFragmentPageAdapter joins the fragments and titles by index. The locate icon reads the list
 * of the page on screen and opens the map screen with it, but only when the list is non-empty. The
 * search icon opens the search screen with a fade.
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
import com.dorvevan.dayi.modules.chichaqu.fragment.LeiXingFragment;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;

import java.util.ArrayList;

public class TuiJianChaZhuangActivity2 extends DaYiActivity
        implements View.OnClickListener {

    private ViewPager vp;
    private PagerSlidingTabStrip psts;

    private Fragment[] fragments;
    private ArrayList<ChaZhuangListInfo> list = new ArrayList<ChaZhuangListInfo>();
    /**
     * Tab titles by page index. Entry i labels fragments[i], so the order must match the fragment
     * array.
     */
    public static final String[] TITLES = new String[] {"按距离", "按评价", "按服务",
            "按环境"};


    private ImageView iv_return, iv_dingwei, iv_sousuo;

    /**
     * Set from the pager just before each use, so it always reflects the page on screen.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chichaqu_tuijianchazhuang2);
        psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
        vp = (ViewPager) findViewById(R.id.viewpager);


        //标题栏
        iv_return = (ImageView) findViewById(R.id.iv_return);
        iv_return.setOnClickListener(this);

        fragments = new Fragment[4];
        fragments[0] = LeiXingFragment.getInstance(LeiXingFragment.Type.AnJuLi);
        fragments[1] = LeiXingFragment.getInstance(LeiXingFragment.Type.AnPingJia);
        fragments[2] = LeiXingFragment.getInstance(LeiXingFragment.Type.AnFuWu);
        fragments[3] = LeiXingFragment.getInstance(LeiXingFragment.Type.AnHuanJing);

        iv_sousuo = (ImageView) findViewById(R.id.iv_sousuo);
        iv_sousuo.setOnClickListener(this);
        iv_dingwei = (ImageView) findViewById(R.id.iv_dingwei);
        iv_dingwei.setOnClickListener(this);

        // The adapter must be set before psts.setViewPager, because the strip reads its tabs from
        // the pager's adapter and fails if there is none.
        vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(),
                fragments, TITLES));
        // Text size comes from a dimension resource, converted to whole pixels.
        psts.setTextSize(
                getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
        psts.setViewPager(vp);
    }

    @Override
    public void onClick(View v) {
        /*切换条目*/
        if (v == iv_return) {
            finish();
        } else if (v == iv_sousuo) {
            Intent it = new Intent(this, ChiChaQuSouSuoActivity.class);
            startActivity(it);
            //切换界面动画
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);

        } else if (v == iv_dingwei) {
            Intent it = new Intent(this, ChiChaQuChaZhuangLieBiaoMapActivity.class);
            //当前显示的页
            position = vp.getCurrentItem();
            // The cast holds because every entry in fragments is a LeiXingFragment.
            LeiXingFragment tt = (LeiXingFragment) fragments[position];
            list = (ArrayList<ChaZhuangListInfo>) tt.getChazhuangchuandi();
            // When the current page's list is empty, nothing is opened.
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
