/*
 * Builds a compound view that pairs a tab strip with a ViewPager inflated from one layout.
 * bindData turns the list size into titles, gives them to the pager adapter, and then builds the
 * navigator. Each title changes colour as the pager scrolls. Clicking a title reports its index to
 * the callback and then switches the page. ViewPagerHelper keeps the indicator's selection and
 * scroll in step with the pager. setOnItemClickCallBack must be called before any title is
 * clicked, because the click handler calls the callback without checking for null.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalsanor.withbiz.bean.ShipInfoBean;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.ExamplePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MagicIndicatorView extends LinearLayout {

    private Context mContext;
    MagicIndicator magic_indicator3;
    ViewPager view_pager;
    private List<String> mDataList = new ArrayList<>();
    private ExamplePagerAdapter mExamplePagerAdapter;

    public MagicIndicatorView(Context context) {
        // Both shorter constructors chain to the three-argument one, which already stores the
        // context and inflates the layout.
        this(context, null);
        this.mContext = context;
    }

    public MagicIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public MagicIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView(context);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.7f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from mDataList, so the list must be filled before the
                // navigator is set.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.order9a9a9a));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.themColor));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before the page changes.
                        onItemClickCallBack.onItemClickCallBack(index);
                        view_pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(AppUtils.dip2px(mContext, 2));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.themColor));
                return indicator;
            }
        });
        magic_indicator3.setNavigator(commonNavigator);
        // Links pager scroll and page-change events to the indicator.
        ViewPagerHelper.bind(magic_indicator3, view_pager);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children to this LinearLayout, and the
        // call returns this view.
        View view = LayoutInflater.from(context).inflate(R.layout.magic_indicator_layout, this);
        magic_indicator3 = view.findViewById(R.id.magic_indicator3);
        view_pager = view.findViewById(R.id.view_pager);
    }

    public void bindData(List<ShipInfoBean> etpPackInfoList) {
        // Only the list size is used: three beans give the titles 包裹1, 包裹2 and 包裹3.
        for (int i = 0; i < etpPackInfoList.size(); i++) {
            mDataList.add("包裹" + (i + 1));
        }
        mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
        view_pager.setAdapter(mExamplePagerAdapter);
        // Built after the pager has its adapter, because bind needs a pager ready to drive it.
        initMagicIndicator();
    }

    ItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(ItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface ItemClickCallBack {
        void onItemClickCallBack(int position);
    }
}
