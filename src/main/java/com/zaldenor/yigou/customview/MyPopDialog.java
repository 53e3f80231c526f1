/*
 * Shows a list of promotions or services under a bold title, in a dialog pinned to the bottom of
 * the screen with rounded top corners. The constructor first sets up the window and content view
 * and then builds the list, and showDialog fills the adapter and title before showing.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.PopAdapter;
import com.zaldenor.yigou.bean.GoodDetail;
import com.torvomex.utils.CommonAppUtils;

import java.util.List;

public class MyPopDialog extends Dialog{

    private Context mContext;
    private View view;
    private XRecyclerView xRecyclerView;
    private PopAdapter adapter;
    private TextView textView;

    private List<GoodDetail.PromotionOrService> mList;
    public MyPopDialog(Context context) {
        // initDialog must run before initView, because initView finds the list inside the content
        // view that initDialog sets.
        super(context, R.style.dialog);
        mContext = context;
        initDialog();
        initView();
    }
    private void initDialog() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.my_popwin_ser_layout, null);
        //加的圆角
        GradientDrawable cornerDrawable = new GradientDrawable();
        // Only the top-left and top-right corners get a 15dp radius; the last four zeros keep the
        // bottom corners square against the screen edge.
        cornerDrawable.setCornerRadii(new float[]{
                AppUtils.dip2px(mContext, 15),
                AppUtils.dip2px(mContext, 15),
                AppUtils.dip2px(mContext, 15),
                AppUtils.dip2px (mContext, 15),
                0, 0, 0, 0});
        cornerDrawable.setColor(ContextCompat.getColor(mContext,R.color.white));
        view.setBackground(cornerDrawable);
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full device width and half the device height; with bottom gravity and a y offset of 0,
        // the dialog sits flush with the bottom edge.
        lp.width =  CommonAppUtils.getDeviceWith(mContext);
        lp.height =  CommonAppUtils.getDeviceHeight(mContext)/2;
        lp.y = 0;
        window.setWindowAnimations(R.style.take_service_anim);
        window.setAttributes(lp);
    }

    private void initView() {
        // Built in code and added as the list's header, so the title scrolls with the items;
        // showDialog sets its text.
        textView = new TextView(mContext);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_464748));
        adapter = new PopAdapter(mContext,this);
        textView.setPadding(CommonAppUtils.dip2px(mContext,23),CommonAppUtils.dip2px(mContext,25),CommonAppUtils.dip2px(mContext,20),CommonAppUtils.dip2px(mContext,5));
        xRecyclerView = findViewById(R.id.my_pop_ser_recyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Pull-to-refresh and load-more are both turned off, so the list shows only what
        // showDialog passes in.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.addHeaderView(textView);
        xRecyclerView.setAdapter(adapter);
    }
    public void  showDialog(List<GoodDetail.PromotionOrService> list,String title){
        // A call while the dialog is already open is ignored, and neither the list nor the title
        // changes.
        if(!this.isShowing()){
            this.adapter.setList(list);
            textView.setText(title);
            show();
        }
    }


}
