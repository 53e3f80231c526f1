/*
 * Handles link taps inside the customer-service chat SDK: a link carrying goodsId opens the goods
 * details page, a link carrying cc_card_type is sent to the matching card-type handler, and any
 * other http link opens in the in-app web view.
 */
package com.dalsanor.withbiz.qy

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.qy.strategy.AfterSaleType
import com.dalsanor.withbiz.qy.strategy.CardTypeInterface
import com.dalsanor.withbiz.qy.strategy.GoodsType
import com.dalsanor.withbiz.qy.strategy.InvoiceType
import com.dalsanor.withbiz.qy.strategy.LogisticsType
import com.dalsanor.withbiz.qy.strategy.OrderType
import com.qiyukf.unicorn.api.OnMessageItemClickListener

class MessageItemClickListener: OnMessageItemClickListener {

    // 需要处理的业务类型数据
    var typeData: MutableMap<String, CardTypeInterface> = HashMap()

    /**
     * The keys must equal the cc_card_type values that links carry. A type with no entry makes the
     * lookup return null, and the tap is then ignored.
     */
    init {
        typeData.apply {
            put("goods", GoodsType())
            put("order", OrderType())
            put("invoice", InvoiceType())
            put("logistics", LogisticsType())
            put("aftersale",AfterSaleType())
        }
    }

    override fun onURLClicked(context: Context, data: String) {
        try {
            if (!data.startsWith("http")) return
            // Removing "/#/" pulls the query out of the URL fragment so that getQueryParameter can
            // see it. For example, "…/index.html/#/goods?goodsId=5" becomes
            // "…/index.htmlgoods?goodsId=5", and goodsId then reads as "5".
            val uri = Uri.parse(data.replace("/#/", ""))
            val goodsId = uri.getQueryParameter("goodsId")
            if (goodsId.isNullOrEmpty().not()) {
                ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage").withString("goodId",goodsId).navigation()
            } else {
                val cardType = uri.getQueryParameter("cc_card_type")
                val cardId = uri.getQueryParameter("cc_card_id")
                val cardCoin = uri.getQueryParameter("cc_card_coin")
                if (!TextUtils.isEmpty(cardType)) { // 判断是否为卡片消息
                    // A missing or empty coin value becomes 0. A non-numeric value throws in toInt
                    // and is swallowed by the catch below, so nothing opens.
                    typeData[cardType]?.click(context, cardId, number = if (cardCoin.isNullOrEmpty()) 0 else cardCoin?.toInt())
                } else {
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl",data).navigation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
