/*
 * Shows tea coupon popups from a TeaCouponListBean and keeps one dialog for the regular list and
 * one for the Vas list, each built with its own RxBus code. Each dialog is created on first use
 * and reused across calls until its owning Activity is finishing or destroyed, after which a new
 * one is built on the caller's context.
 */
package com.zaldenor.yigou.api.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.zaldenor.yigou.api.bean.TeaCouponListBean;
import com.zaldenor.yigou.customview.TeaTicketDialog;

@Route(path = "/dy_module_yigou/TeaCouponService")
public class TeaCouponServiceImpl implements TeaCouponService {

    /**
     * Reused between calls; dialogShowing checks only this dialog, never vasDialog.
     */
    public TeaTicketDialog dialog;
    public TeaTicketDialog vasDialog;


    @Override
    public void init(Context context) {
    }

    @Override
    public boolean dialogShowing() {
        if (dialog != null && dialog.mDialog.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void showTicketDialog(Context context, TeaCouponListBean notDisplayList) {
        // Shows only when the bean matches its flag: showImgFlag 1 needs a non-empty imgList, and
        // 2 needs a non-empty couponList. For example, flag 1 with an empty imgList and three
        // coupons shows nothing, and any other flag value is ignored.
        if (notDisplayList != null &&
                ((notDisplayList.imgList != null && notDisplayList.showImgFlag == 1 && notDisplayList.imgList.size() > 0) ||
                        (notDisplayList.couponList != null && notDisplayList.showImgFlag == 2 && notDisplayList.couponList.size() > 0))) {
            if (dialog == null) {
                dialog = new TeaTicketDialog(context, RXBusCodeConstants.HOME_AGAIN_TEA_TICKET_LIST);
            } else {
                // The stored context is cast to Activity, so the dialog must have been built from
                // an Activity context; a finishing or destroyed Activity forces a fresh dialog on
                // the new context.
                if (((Activity) dialog.context).isFinishing() || ((Activity) dialog.context).isDestroyed()) {
                    dialog = new TeaTicketDialog(context, RXBusCodeConstants.HOME_AGAIN_TEA_TICKET_LIST);
                }
            }
            dialog.show(notDisplayList);
        }
    }

    @Override
    public void showVasTicketDialog(Context context, TeaCouponListBean notDisplayList) {
        // Same display rule as showTicketDialog, but it uses the separate vasDialog and the Vas
        // RxBus code, so the two popups are tracked independently.
        if (notDisplayList != null &&
                ((notDisplayList.imgList != null && notDisplayList.showImgFlag == 1 && notDisplayList.imgList.size() > 0) ||
                        (notDisplayList.couponList != null && notDisplayList.showImgFlag == 2 && notDisplayList.couponList.size() > 0))) {
            if (vasDialog == null) {
                vasDialog = new TeaTicketDialog(context, RXBusCodeConstants.TEA_TICKET_LIST_FOR_VAS);
            } else {
                if (((Activity) vasDialog.context).isFinishing() || ((Activity) vasDialog.context).isDestroyed()) {
                    vasDialog = new TeaTicketDialog(context, RXBusCodeConstants.TEA_TICKET_LIST_FOR_VAS);
                }
            }
            vasDialog.show(notDisplayList);
        }
    }
}
