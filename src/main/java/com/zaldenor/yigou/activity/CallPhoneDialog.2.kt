package com.zaldenor.yigou.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zaldenor.yigou.R

/**
 * Shows the customer-service number and hours copied from the activity's views; the number shown
 * is the one dialed.
 */
class CallPhoneDialog(private val activity: OrderGoodsDetailsActivity, theme: Int) : Dialog(activity, theme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_order_goods_details_callphonel)
        // Only the two buttons or back close it.
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.title).text = "电话客服"
        findViewById<TextView>(R.id.dialog_tv_customerPhone).text = activity.binding.kefuLayout.tvServeTel.getText()
        findViewById<TextView>(R.id.customerPhone_des).text = "服务时间：" + activity.binding.kefuLayout.tvCustomerServiceTime.getText()
        findViewById<View>(R.id.submit).setOnClickListener(View.OnClickListener {
            dismiss()
            val intent = Intent(Intent.ACTION_DIAL)
            // Dashes are stripped before dialing, so "12-34" becomes "tel:1234". ACTION_DIAL only
            // opens the dialer, so no call permission is needed.
            intent.data = Uri.parse("tel:" + activity.binding.kefuLayout.tvServeTel.getText().toString().replace("-", ""))
            activity.startActivity(intent)
        })
        findViewById<View>(R.id.cancel).setOnClickListener(View.OnClickListener { dismiss() })
    }
}
