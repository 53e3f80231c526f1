/*
 * Shows two radio-button tabs over a frame container, each tab tied to one of two fragments.
 * Clicking a tab moves a divider under it and swaps in the fragment at that tab's index. Clicking
 * the return image closes the activity. The radioButtons list and the fragments array must stay in
 * the same order, because the index found in the list picks the array slot.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.atwode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.util.ArrayList;

public class AtWoDeActivity extends DaYiActivity implements View.OnClickListener{
    private ImageView iv_return;
    private FrameLayout fl_container;
    private RadioGroup rg_at;
    private ArrayList<RadioButton> radioButtons;
    private Fragment[] fragments;
    private ImageView divider;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gerenzhongxin_xiaoxi_atwode);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        rg_at = (RadioGroup) findViewById(R.id.rg_at);
        divider = (ImageView) findViewById(R.id.divider);
        radioButtons = new ArrayList<RadioButton>(2);
        fragments = new Fragment[2];
        radioButtons.add((RadioButton) findViewById(R.id.rb_at_weibo));
        radioButtons.add((RadioButton) findViewById(R.id.rb_at_comment));
        fragments[0] = new AtWoDeWeiBoFragment();
        fragments[1] = new AtWoDePingLunFragment();
        // Only the second fragment joins the options menu; its ClickPingLunIndex opens that menu.
        fragments[1].setHasOptionsMenu(true);
        for (RadioButton radioButton : radioButtons) {
            radioButton.setOnClickListener(this);
        }
        iv_return.setOnClickListener(this);
        // The divider spans one tab: screen width divided by tab count, e.g. 1080 px / 2 = 540 px.
        divider.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();
        // A simulated click runs onClick, so the first fragment and divider position are set up by
        // the same path as a user tap.
        radioButtons.get(0).performClick();
    }
    @Override
    public void onClick(View v) {
        // Only direct children of rg_at count as tabs, and indexOf maps the clicked button to its
        // fragment slot.
        if(v.getParent()== rg_at){
            animateNavigationBar(divider, v.getX());
            switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(v)]);
        }else if(v== iv_return){
            finish();
        }
        
    }
}
