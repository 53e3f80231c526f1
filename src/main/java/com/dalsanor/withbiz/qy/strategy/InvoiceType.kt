/*
 * Reads the stored UCID and SID from shared preferences (empty strings when absent), looks up the
 * QYKFService provider through ARouter and asks it to show the invoice page.
 */
package com.dalsanor.withbiz.qy.strategy

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.zaldenor.yigou.api.service.QYKFService
import com.torvomex.utils.SPUtils

class InvoiceType : CardTypeInterface {
    override fun click(context: Context?, id: String?, number: Int?) {
        val mUCID = SPUtils.getString(context, "UCID", "")
        val uSid = SPUtils.getString(context, "SID", "")
        val qykfService = ARouter.getInstance().build("/dy_module_yigou/QYKFService").navigation() as QYKFService
        qykfService.showInvoicePage(context, mUCID, uSid, id)
    }
}
