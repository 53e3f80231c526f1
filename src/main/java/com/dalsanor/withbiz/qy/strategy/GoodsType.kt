/*
 * Opens the goods detail page through ARouter, passing the card id as the goodId extra.
 */
package com.dalsanor.withbiz.qy.strategy

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

class GoodsType : CardTypeInterface {
    override fun click(context: Context?, id: String?, number: Int?) {
        ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage").withString("goodId", id).navigation()
    }
}
