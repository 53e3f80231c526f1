/*
 * Shows two tabs above a ViewPager, one counting stored tea and one counting extracted tea, and
 * keeps the tab strip and pager in step. bindData rebuilds the titles, pager adapter and navigator
 * on every call, then returns to the last tab the user tapped. A tap on a title reports the index
 * to the callback before switching the page, so the callback must be set before the first tap.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.ExamplePagerAdapter;
import com.torvomex.utils.CommonAppUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MySaveTeaIndicatorView extends LinearLayout {
    private MagicIndicator magic_indicator3;
    private ViewPager view_pager;

    private Context mContext;
    private ExamplePagerAdapter mExamplePagerAdapter;
    /**
     * Title text shared by the pager adapter and the navigator adapter, which reads its size and
     * entries when it builds the titles.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Last tab index chosen by a tap; a swipe does not update it, so after a swipe bindData
     * returns to the last tapped tab.
     */
    int currentPostion = 0;
    public MySaveTeaIndicatorView(Context context) {
        this(context,null);
        mContext = context;
    }

    public MySaveTeaIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;
    }

    public MySaveTeaIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.trasure_indicator_layout,this);
        magic_indicator3 = view.findViewById(R.id.magic_indicator3);
        view_pager = view.findViewById(R.id.view_pager);
    }
    /**
     * Clearing first keeps exactly two titles across repeated calls; for example, bindData(3, 5)
     * yields 存茶中(3) and 已提取(5).
     */
    public void bindData( int  saveTea,int  hainCome){
        if(mDataList.size()>0){
            mDataList.clear();
        }
        mDataList.add("存茶中("+saveTea+")");
        mDataList.add("已提取("+hainCome+")");
        mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
        view_pager.setAdapter(mExamplePagerAdapter);
        // The navigator is built after the pager has its adapter and is then bound to it, so the
        // tab strip follows page changes.
        initMagicIndicator();
        // Restores the last tapped tab, which is 0 until the user taps a title.
        view_pager.setCurrentItem(currentPostion);

    }

    private void initMagicIndicator() {
        // A fresh navigator is made on every bindData call and replaces the one set before.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.7f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator  indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(AppUtils.dip2px(mContext,2));
                indicator.setColors(ContextCompat.getColor(mContext,R.color.themColor));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext,R.color.order9a9a9a));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext,R.color.themColor));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                // The second title gets no side padding, while every other title gets 20dp on each
                // side.
                if(index ==1){
                    simplePagerTitleView.setPadding(0,0,0,0);
                }else {
                    int paddingLeft = CommonAppUtils.dip2px(context, 20);
                    simplePagerTitleView.setPadding(paddingLeft, 0, paddingLeft, 0);
                }
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Called without a null check, so a tap before setOnItemClickCallBack has
                        // run throws; the page switch and saved index come after the callback.
                        onItemClickCallBack.onItemClickCallBack(index);
                        view_pager.setCurrentItem(index);
                        currentPostion =index;
                    }
                });
                return simplePagerTitleView;
            }
        });
        magic_indicator3.setNavigator(commonNavigator);
        // Lets the indicator follow pager scrolls and page selections as well as taps.
        ViewPagerHelper.bind(magic_indicator3, view_pager);
    }
    public void setOnItemClickCallBack(ItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
    /**
     * Receives the tapped tab index; it is null until setOnItemClickCallBack runs.
     */
    ItemClickCallBack onItemClickCallBack;
    public interface ItemClickCallBack{
        void onItemClickCallBack(int index);
    }

}
