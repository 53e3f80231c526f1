package com.zaldenor.yigou.activity

import com.zaldenor.yigou.bean.CartBean

/**
 * Puts one cart item's name, product id and goods id into the map.
 */
internal class ShoppingCartHandleAdapterGoodsMapLambda(private val myCartBean: CartBean) : Function1<HashMap<String, Any?>, Unit> {
  override operator fun invoke(it: HashMap<String, Any?>): Unit {
    it["goodsName"] = myCartBean.goodsName
    it["productId"] = myCartBean.productId
    it["goodsId"] = myCartBean.goodsId
  }
}
