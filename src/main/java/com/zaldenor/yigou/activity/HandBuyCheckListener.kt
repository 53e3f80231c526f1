/*
 * Declares one callback whose default body does nothing, so implementers override it only when
 * needed.
 */
package com.zaldenor.yigou.activity

/**
 * 手购商品校验回调
 */
interface HandBuyCheckListener {
    fun handleHandbuyGoodsCheck() {}
}
