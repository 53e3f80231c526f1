/*
 * Spec-selection popup that shows the regular price and hides the alternate currency field, then
 * builds its adapter from the base class's context reference and recycler view.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.view.View;

import com.zaldenor.yigou.adapter.GoodsSpecAdapter;

public class SelectSpecPopup extends SelectSpecPopupBase {

    public SelectSpecPopup(Context context) {
        super(context);
    }

    @Override
    protected void initSpcAdapter() {
        item_goodsSpec_price.setVisibility(View.VISIBLE);
        item_goodsSpec_zaldenor_cur.setVisibility(View.GONE);
        // The WeakReference context may be null here if it has been cleared.
        adapter = new GoodsSpecAdapter(contextWeakReference.get(), recyclerView);
    }
}
