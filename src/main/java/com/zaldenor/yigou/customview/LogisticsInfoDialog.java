/*
 * Shows a screen-wide dialog that pages through one item view per shipment in a ViewPager, with a
 * current/total counter. The constructor inflates the layout, sets the width and calls initView,
 * which sizes the pager and wires the close button and page listener. show() then builds the item
 * views from the data and hands them to the adapter. The page listener and show() both write the
 * 1-based current number.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalsanor.withbiz.bean.ShipInfoBean;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.LogisticsDialogAdapter;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoDialog {
    View view;
    public Dialog mDialog;
    public Context context;
    private int mScreenWidth;
    private int mScreenHeight;
    private ViewPager viewPager;
    private List<View> mList;
    private LogisticsDialogAdapter adapter;
    private TextView current_num_text,current_total_num;
    private ImageView dialog_finish;

    public LogisticsInfoDialog(Context context ) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.logistics_info_dialog_layout, null);

        mDialog = new Dialog(context, R.style.dialog);// 创建自定义样式dialog
        mDialog.setContentView(view);// 设置布局
        mDialog.setCanceledOnTouchOutside(false);
        //自适应屏幕宽度高度
        mScreenWidth = CommonAppUtils.getDeviceWith(context);
        mScreenHeight = CommonAppUtils.getDeviceHeight(context);
        // Only the width is set, to the device width; the height keeps the window's existing
        // value.
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = mScreenWidth;
        mDialog.getWindow().setAttributes(layoutParams);
        initView();
    }

    private void initView(){
        viewPager =  view.findViewById(R.id.view_pager);
        current_num_text =  view.findViewById(R.id.current_num_text);
        current_total_num =  view.findViewById(R.id.current_total_num);

        dialog_finish =  view.findViewById(R.id.dialog_finish);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // The pager takes 85.33% of screen width and 62.1% of height, truncated: a 1080 x 2340
        // screen gives 921 x 1453 px.
        layoutParams.width = (int)(mScreenWidth*0.8533);
        layoutParams.height = (int)(mScreenHeight*0.621);

        dialog_finish.setOnClickListener(v -> dismiss());

        adapter = new LogisticsDialogAdapter(context);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(AppUtils.dip2px(context, 15));
        // Retains up to three pages on each side of the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.output("position==="+position);
                // Turns the 0-based position into the 1-based number shown, e.g. position 2 shows
                // 3.
                current_num_text.setText(""+(position+1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * @param data 数据源
     */
    public void show(int position,String num,List<ShipInfoBean> data) {
        if (!mDialog.isShowing())
            mDialog.show();
        // A fresh list of item views is built on each call and passed to the adapter.
        mList = new ArrayList<>();
        for (int i = 0;i<data.size();i++) {
            LogisticsDialogItemView view = new LogisticsDialogItemView(context);
            // A single package is labelled without a number. Otherwise labels count from 1, so the
            // second item gets 包裹2.
            if(data.size()==1){
                view.bindData("包裹",i,num,data.get(i));
            }else{
                view.bindData("包裹"+(i+1),i,num,data.get(i));
            }
            mList.add(view);
        }
        adapter.setImgs(mList);
        // The counter text is set directly because ViewPager does not fire onPageSelected when the
        // requested page is already current.
        viewPager.setCurrentItem(position);
        current_num_text.setText(""+(position+1));
        // The counter is hidden only for exactly one package. An empty list leaves it visible,
        // showing /0.
        if(mList.size()==1){
            current_num_text.setVisibility(View.GONE);
            current_total_num.setVisibility(View.GONE);
        }else{
            current_num_text.setVisibility(View.VISIBLE);
            current_total_num.setVisibility(View.VISIBLE);
        }
        current_total_num.setText("/"+mList.size());
    }


}
