/*
 * Shows a customer-service phone dialog that copies the number and service hours from the hosting
 * page's customer-service layout, and on confirm opens the dialer with that number. The getters
 * read the layout views on every access, so the dialog shows and dials whatever text they hold at
 * that moment. The host must be an OrderGoodsDetailsActivity or an AfterSaleDetailActivity; any
 * other type fails the cast when a getter runs.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zaldenor.yigou.R

/**
 * 拨打电话dialog
 */
class CallPhoneDialog(
    private val activity: Activity,
    themeResId: Int
) : Dialog(activity, themeResId) {
    // the after-sale detail and the order detail pages each hold a customer-service layout
    private val tvServeTel: TextView
        get() = if (activity is OrderGoodsDetailsActivity) activity.binding.kefuLayout.tvServeTel
        else (activity as AfterSaleDetailActivity).binding.afterDetailsKefuLayout.tvServeTel
    private val tvServiceTime: TextView
        get() = if (activity is OrderGoodsDetailsActivity) activity.binding.kefuLayout.tvCustomerServiceTime
        else (activity as AfterSaleDetailActivity).binding.afterDetailsKefuLayout.tvCustomerServiceTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_order_goods_details_callphonel)
        // Only the two buttons close the dialog, not a tap outside it.
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.title).text = "电话客服"
        findViewById<TextView>(R.id.dialog_tv_customerPhone).text = tvServeTel.text
        findViewById<TextView>(R.id.customerPhone_des).text =
            "服务时间：" + tvServiceTime.text
        findViewById<View>(R.id.submit).setOnClickListener {
            dismiss()
            val intent = Intent(Intent.ACTION_DIAL)
            // Dashes are removed, so 400-123-4567 becomes tel:4001234567.
            val data = Uri.parse(
                "tel:" + tvServeTel.text.toString().replace("-", "")
            )
            intent.data = data
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            activity.startActivity(intent)
        }
        findViewById<View>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }
}
