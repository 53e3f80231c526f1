/*
 * Spec-selection popup for exchanges that hides the regular price and shows the alternate currency
 * field instead. Otherwise it is set up like SelectSpecPopup.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.view.View;

import com.zaldenor.yigou.adapter.GoodsSpecAdapter;

/**
 * 兑换用的规格选择弹窗
 */
public class SelectSpecPopup4Exchange extends SelectSpecPopupBase {
    public SelectSpecPopup4Exchange(Context context) {
        super(context);
    }

    @Override
    protected void initSpcAdapter() {
        // These two visibility settings are the reverse of SelectSpecPopup's. The adapter
        // construction is the same.
        item_goodsSpec_price.setVisibility(View.GONE);
        item_goodsSpec_zaldenor_cur.setVisibility(View.VISIBLE);
        adapter = new GoodsSpecAdapter(contextWeakReference.get(), recyclerView);
    }
}
