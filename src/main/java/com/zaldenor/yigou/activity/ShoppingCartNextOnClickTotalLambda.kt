/*
 * Puts the goods JSONArray under goodsInfo and the formatted total under price. The DoubleRef is
 * read only when invoked, so changes made to the total before then are included.
 */
package com.zaldenor.yigou.activity

import com.torvomex.utils.Utils
import kotlin.jvm.internal.Ref
import org.json.JSONArray

internal class ShoppingCartNextOnClickTotalLambda(private val list: JSONArray, private val totalMoney: Ref.DoubleRef) : Function1<HashMap<String, Any?>, Unit> {
  override operator fun invoke(params: HashMap<String, Any?>): Unit {
    params["goodsInfo"] = list
    params["price"] = Utils.formatMoneyDouble(totalMoney.element)
  }
}
