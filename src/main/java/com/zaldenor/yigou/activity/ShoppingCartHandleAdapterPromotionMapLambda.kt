/*
 * Fills a parameter map with goodsId and productId from the cart item and activityId from the
 * activity label, replacing any earlier values under those three keys.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.zaldenor.yigou.bean.CartBean

internal class ShoppingCartHandleAdapterPromotionMapLambda(private val cartBean: CartBean, private val labelBean: ActivityLabelBean) : Function1<HashMap<String, Any?>, Unit> {
  override operator fun invoke(map: HashMap<String, Any?>): Unit {
    map["goodsId"] = cartBean.goodsId
    map["productId"] = cartBean.productId
    map["activityId"] = labelBean.activityId
  }
}
