/*
 * Declares a routable provider for tea coupon popups, with a showing check and two show methods
 * that each take a coupon list bean.
 */
package com.zaldenor.yigou.api.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zaldenor.yigou.api.bean.TeaCouponListBean;

public interface TeaCouponService extends IProvider {
    boolean dialogShowing();

    void showTicketDialog(Context context, TeaCouponListBean bean);

    void showVasTicketDialog(Context context, TeaCouponListBean bean);
}
