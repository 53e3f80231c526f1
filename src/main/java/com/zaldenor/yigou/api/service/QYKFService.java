/*
 * Declares a routable provider contract for order after-sale and invoice actions; each method
 * takes a context and an order id and then drives the resulting screens itself.
 */
package com.zaldenor.yigou.api.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface QYKFService extends IProvider {
    /*
     * 展示售后
     * */
    void showAfterSalePage(Context context, String uid, String sid, String orderId);

    /**
     * 展示发票
     */
    void showInvoicePage(Context context, String uid, String sid, String orderId);

    /*
     * 请求售后商品
     * */
    void fetchAfterSaleGoods(int orderState, Context context, String orderId, double payAmount);
}
