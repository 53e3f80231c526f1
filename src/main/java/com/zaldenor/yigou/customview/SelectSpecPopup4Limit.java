package com.zaldenor.yigou.customview;

import android.content.Context;
import android.view.View;

import com.zaldenor.yigou.adapter.GoodsSpecAdapter;

/**
 * The type Select spec popup4 Limit.
 *
 * description : 限购活动型商品的规格选择引导页面
 */
public class SelectSpecPopup4Limit extends SelectSpecPopupBase {
    /**
     * Instantiates a new Select spec popup4 Limit.
     *
     * @param context the context
     */
    public SelectSpecPopup4Limit(Context context) {
        super(context);
    }

    /**
     * Called from the base constructor before the adapter is attached, so the adapter must be
     * assigned here; this class's constructor body has not run yet.
     */
    @Override
    protected void initSpcAdapter() {
        // 显示价格，隐藏受益券字段
        item_goodsSpec_price.setVisibility(View.VISIBLE);
        item_goodsSpec_zaldenor_cur.setVisibility(View.GONE);

        adapter = new GoodsSpecAdapter(contextWeakReference.get(), recyclerView, true);
    }

    public void setCoinEnoughNum(int coinEnoughNum) {
        adapter.setCoinEnoughNum(coinEnoughNum);
    }

    /**
     * Returning true makes handleEnsure skip the shelved check, so a spec with state 0 can still
     * show the OK button.
     */
    @Override
    protected boolean isLimited() {
        return true;
    }
}
