/*
 * Sends the user from a purchase detail to the next checkout step through ARouter. A null detail
 * shows a one-button error dialog and stops. Otherwise, the presence of addresses decides between
 * the settlement page and the address-entry page. An orderType of 2 or 3 selects the exchange
 * variant, which carries only the detail and a source tag. Other order types also pass the type, a
 * refresh bean and the custom list, so the target page can reload the order.
 */
package com.dalsanor.withbiz.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.CustomTextBean
import com.dalsanor.withbiz.bean.HandBuyRefreshBean
import com.dalsanor.withbiz.customview.MyShopDialog

/**
 * 跳转工具类
 */
object JumpUtil {
    @JvmStatic
    fun jump2SettleActivity(
        mContext: Context,
        detail: BuyingDetail?,
        type: Int,
        productId: String = "",
        num: Int = 0,
        carIdsJson: String = "",
        buyProducts: String = "",
        orderType: Int = 1,
        customList: ArrayList<CustomTextBean>? = null
    ) {
        // A null detail is treated as a failed request; the early return after showing the dialog
        // prevents any navigation.
        if (detail == null) {
            val dialog = MyShopDialog(mContext)
            dialog.setTitleText("操作失败，请检查您的网络")
                .setSingleText("好的")
                .setTextColor(dialog.single_text, R.color.themColor)
            //确认
            dialog.single_text.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            return
        }
        // Bundles the original request parameters so the next page can re-request the order; the
        // carIdsJson argument is stored as cartIdJson, and omitted arguments keep their empty or
        // zero defaults.
        val refreshBean = HandBuyRefreshBean().apply {
            this.productId = productId
            this.num = num
            this.cartIdJson = carIdsJson
            this.buyProducts = buyProducts
        }
        //如果有默认的地址,直接进入到结算页面,否则提醒用户填写收货地址
        if (detail.addresses != null) {
            if (orderType == 2 || orderType == 3) {//兑换订单需要跳到特定的页面
                ARouter.getInstance()
                    .build("/dy_module_yigou/ExchangeOrderSettlementPage")
                    .withSerializable("orderDetail", detail)
                    .navigation()
            } else {
                // The type argument travels as "order_type", while orderType only chooses the
                // route and is not passed on.
                ARouter.getInstance()
                    .build("/dy_module_yigou/OrderSettlementPage")
                    .withSerializable("orderDetail", detail)
                    .withInt("order_type", type)
                    .withSerializable("refreshBean", refreshBean)//刷新的数据
                    .withSerializable("customList", customList)
                    .navigation()
            }
        } else {
            // The "fromwhere" value tells the address page which flow it came from:
            // "fromExchangeGoods" here and "fromgood" for ordinary orders.
            if (orderType == 2 || orderType == 3) {//兑换订单需要跳到特定的页面
                ARouter.getInstance()
                    .build("/dy_module_mine_address/AddOrEditAddressPage")
                    .withSerializable("orderDetail", detail)
                    .withString("fromwhere", "fromExchangeGoods")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/dy_module_mine_address/AddOrEditAddressPage")
                    .withSerializable("orderDetail", detail)
                    .withString("fromwhere", "fromgood")
                    .withInt("order_type", type)
                    .withSerializable("refreshBean", refreshBean)//刷新的数据
                    .withSerializable("customList", customList)
                    .navigation()
            }
        }
    }

}
