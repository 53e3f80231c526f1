/*
 * Handles an after-sale card click by asking a new AfterSaleViewModel to fetch the after-sale
 * goods list for the card id, tagged with the customer-service channel constant.
 */
package com.dalsanor.withbiz.qy.strategy

import android.content.Context

import com.dalsanor.withbiz.utils.AfterSaleUtil
import com.dalsanor.withbiz.viewModel.AfterSaleViewModel
import com.torvomex.utils.SPUtils

class AfterSaleType : CardTypeInterface {
    override fun click(context: Context?, id: String?, number: Int?) {
        SPUtils.getString(context, "UCID", "")
        SPUtils.getString(context, "SID", "")
        val afterSaleViewModel = AfterSaleViewModel()
        afterSaleViewModel.fetchAfterGoodsList(context!!, id.toString(), arrayOf(""), null, AfterSaleUtil.FROM_CHANNEL_KEFU)
    }
}
