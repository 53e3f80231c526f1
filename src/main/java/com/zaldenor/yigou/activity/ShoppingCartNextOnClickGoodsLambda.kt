/*
 * Puts the captured goods JSONArray into the parameter map under goodsInfo, replacing any earlier
 * value.
 */
package com.zaldenor.yigou.activity

import org.json.JSONArray

internal class ShoppingCartNextOnClickGoodsLambda(private val list: JSONArray) : Function1<HashMap<String, Any?>, Unit> {
  override operator fun invoke(params: HashMap<String, Any?>): Unit {
    params["goodsInfo"] = list
  }
}
