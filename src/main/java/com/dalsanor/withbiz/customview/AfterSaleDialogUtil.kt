/*
 * Builds the after-sale choice dialogs. Each function assembles a list of CommonCheckBean options
 * from AfterSaleEnum entries, picks a title, and passes both, with the caller's current selection
 * and callback, to a new CommonCheckListDialog that it shows at once. No state is kept between
 * calls, so every call builds a fresh list and dialog. The functions return nothing, so the user's
 * pick reaches the caller only through confirmCallback. A separate helper forwards an event id to
 * DYAgentUtils.
 */
package com.dalsanor.withbiz.customview

import android.content.Context
import com.aliyun.common.utils.ToastUtil
import com.dalsanor.withbiz.bean.AfterSaleEnum
import com.dalsanor.withbiz.bean.CommonCheckBean

object AfterSaleDialogUtil {
    /** Tracks a tap on the dialog an after-sale refused for a timed-out order shows. */
    fun statisticRefuseOrderTimeOut(eventId: String, context: Context) {
        // The event id is passed straight through, so the caller decides which event is recorded;
        // nothing else is attached.
        com.dalsanor.withbiz.utils.DYAgentUtils.sendData(context, eventId)
    }

    /**
     * 售后原因弹窗
     * 根据售后类型 弹出不同的供选择原因列表
     */
    @JvmStatic
    fun createAfterReasonDialog(mContext: Context, typeBean: CommonCheckBean?, selectedBean: CommonCheckBean?, confirmCallback: (CommonCheckBean) -> Unit) {
        // No reason list can be chosen without a type, so a toast asks for the type first and no
        // dialog opens.
        if (typeBean == null) {
            ToastUtil.showToast(mContext, "请先选择售后类型")
            return
        }
        // Starts empty and only the final else leaves it empty, so an unrecognised type still
        // opens a dialog, with the generic title and no options.
        var mList = ArrayList<CommonCheckBean>()
        var title = ""
        // Branches compare the bean's title string, not its type field, so the title must equal
        // the enum entry's title exactly; any extra text in it sends the call to the final else.
        if (typeBean.title == AfterSaleEnum.TYPE_RETURNGOODS.title) {
            //退货退款（退货）
            mList = CommonCheckListDialog.createCheckList(
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_DISLIKE.title,"",AfterSaleEnum.REASON_DISLIKE.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_DELIVERY_WRONG.title,"",AfterSaleEnum.REASON_RETURN_DELIVERY_WRONG.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_QUALITY.title,"",AfterSaleEnum.REASON_RETURN_QUALITY.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_DESC_WRONG.title,"",AfterSaleEnum.REASON_RETURN_DESC_WRONG.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_7_DAYS.title,"",AfterSaleEnum.REASON_RETURN_7_DAYS.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_OTHER.title,"",AfterSaleEnum.REASON_RETURN_OTHER.type),
            )
            // Only the return-goods branch uses this title; every other branch, including the
            // fallback, uses the generic after-sale one.
            title = "请选择退款原因"
        } else if (typeBean.title == AfterSaleEnum.TYPE_RETURNFUND.title) {
            //退款（无需退货）
            mList = CommonCheckListDialog.createCheckList(
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_FREIGHT.title,"",AfterSaleEnum.REASON_RETURN_FREIGHT.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_CHAJIA.title,"",AfterSaleEnum.REASON_RETURN_CHAJIA.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_LIPEI.title,"",AfterSaleEnum.REASON_RETURN_LIPEI.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_OTHER.title,"",AfterSaleEnum.REASON_RETURN_OTHER.type),

                )
            title = "请选择售后原因"
        } else if (typeBean.title == AfterSaleEnum.TYPE_EXCHANGE_GOODS.title) {
            //换货
            mList = CommonCheckListDialog.createCheckList(
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_QUALITY.title,"",AfterSaleEnum.REASON_RETURN_QUALITY.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_DELIVERY_WRONG.title,"",AfterSaleEnum.REASON_RETURN_DELIVERY_WRONG.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_OTHER.title,"",AfterSaleEnum.REASON_RETURN_OTHER.type),

                )
            title = "请选择售后原因"
        } else if (typeBean.title == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {
            //退款（待发货状态下）
            mList = CommonCheckListDialog.createCheckList(
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_DISLIKE.title,"",AfterSaleEnum.REASON_DISLIKE.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_BUY_WRONG.title,"",AfterSaleEnum.REASON_BUY_WRONG.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_UNUSE_COUPON.title,"",AfterSaleEnum.REASON_UNUSE_COUPON.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_ADDRESS_WRONG.title,"",AfterSaleEnum.REASON_ADDRESS_WRONG.type),
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.REASON_RETURN_OTHER.title,"",AfterSaleEnum.REASON_RETURN_OTHER.type),

                )
            title = "请选择售后原因"
        } else {
            title = "请选择售后原因"
        }
        // selectedBean and confirmCallback go through unchanged, and the dialog is shown
        // immediately without being returned.
        val dialog = CommonCheckListDialog(mContext, title, mList, selectedBean, confirmCallback)
        dialog.show()
    }

    /**
     * 售后类型弹窗
     * 可选隐藏换货
     */
    @JvmStatic
    fun createAfterTypeDialog(mContext: Context,
                              selectedBean: CommonCheckBean?, confirmCallback: (CommonCheckBean) -> Unit, hideExchange: Boolean = false) {
        val title = "选择售后类型"

        // Return-goods comes first and refund second; the refund entry gets a suffix appended to
        // its title, while its desc and type come from the enum unchanged.
        var mList = CommonCheckListDialog.createCheckList(
            CommonCheckListDialog.createCheckBean(AfterSaleEnum.TYPE_RETURNGOODS.title,AfterSaleEnum.TYPE_RETURNGOODS.desc,AfterSaleEnum.TYPE_RETURNGOODS.type),
            CommonCheckListDialog.createCheckBean(AfterSaleEnum.TYPE_RETURNFUND.title+"（无需退货）",AfterSaleEnum.TYPE_RETURNFUND.desc,AfterSaleEnum.TYPE_RETURNFUND.type),

        )
        // Exchange is appended last, so the dialog lists three types by default and only two when
        // hideExchange is true.
        if (!hideExchange) {
            mList.add(
                CommonCheckListDialog.createCheckBean(AfterSaleEnum.TYPE_EXCHANGE_GOODS.title,AfterSaleEnum.TYPE_EXCHANGE_GOODS.desc,AfterSaleEnum.TYPE_EXCHANGE_GOODS.type))
        }

        val dialog = CommonCheckListDialog(mContext, title, mList, selectedBean, confirmCallback)
        dialog.show()
    }

    /**
     * 售后类型下 标示出来商品的状态  未收到货/已收到货
     */
    @JvmStatic
    fun createGoodsSateDialog(mContext: Context, selectedBean: CommonCheckBean?, confirmCallback: (CommonCheckBean) -> Unit) {
        val title = "货物状态"
        // Two fixed options with empty descriptions, received first and not received second.
        var mList = CommonCheckListDialog.createCheckList(
            CommonCheckListDialog.createCheckBean(AfterSaleEnum.STATE_RECIVE.title,"",AfterSaleEnum.STATE_RECIVE.type),
            CommonCheckListDialog.createCheckBean(AfterSaleEnum.STATE_UNRECIVE.title,"",AfterSaleEnum.STATE_UNRECIVE.type),

            )

        val dialog = CommonCheckListDialog(mContext, title, mList, selectedBean, confirmCallback)
        dialog.show()
    }

}
