/*
 * A header for seeding-exchange goods. It swaps the inherited spec popup for
 * SelectSpecPopup4Exchange and opens it at the bottom of the inherited view, hiding the background
 * view first. After the parent handles a spec-selection message, it broadcasts the current spec
 * over RxBus under SET_EXCHANGE_PRODUCT_ID.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;

/**
 * @describe 种草兑换头部view
 */
public class GoodsExchangeHeadView extends GoodsDetailsHeadView {

    public GoodsExchangeHeadView(Context context) {
        this(context, null);
        mContext = context;
    }

    public GoodsExchangeHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public GoodsExchangeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    private void initViews() {
        specPopup = new SelectSpecPopup4Exchange(mContext);
        specPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (specPopup != null && specPopup.isShowing()) {
            specPopup.setInitData(gd, num, defaultSpec);
        }
    }

    @Override
    protected void goodsDetails_spec_select() {
        // The background view is hidden before the popup opens and is then handed to the popup
        // through setSpecBgView.
        bg_popu.setVisibility(View.GONE);
        specPopup.setInitData(gd, num, defaultSpec);
        YiGouUtils.setPopupWindowTouchModal(specPopup, false);
        specPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        specPopup.setSpecBgView(bg_popu);
    }

    @Override
    public void handleSelectGoodsSpec(Message msg) {
        // The post runs after the parent handler, so subscribers receive defaultSpec as it stands
        // once that handling is done.
        super.handleSelectGoodsSpec(msg);
        //将商品当前选中规格发送出去
        RxBus.getRxBus().post(RXBusCodeConstants.SET_EXCHANGE_PRODUCT_ID, defaultSpec);
    }
}
