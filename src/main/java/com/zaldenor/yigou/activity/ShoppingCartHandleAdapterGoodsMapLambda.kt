/*
 * Writes the captured cart item's goods name, product id and goods id into a request parameter
 * map, overwriting any values already under those keys.
 */
package com.zaldenor.yigou.activity

import com.zaldenor.yigou.bean.CartBean

internal class ShoppingCartHandleAdapterGoodsMapLambda(private val myCartBean: CartBean) : Function1<HashMap<String, Any?>, Unit> {
  override operator fun invoke(params: HashMap<String, Any?>): Unit {
    params["goodsName"] = myCartBean.goodsName
    params["productId"] = myCartBean.productId
    params["goodsId"] = myCartBean.goodsId
  }
}
