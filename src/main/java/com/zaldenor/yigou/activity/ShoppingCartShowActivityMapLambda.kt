/*
 * Writes the captured activity id, which may be null, into a parameter map under activityId.
 */
package com.zaldenor.yigou.activity

internal class ShoppingCartShowActivityMapLambda(private val activityId: String?) : Function1<HashMap<String, Any?>, Unit> {
  override operator fun invoke(map: HashMap<String, Any?>): Unit {
    map["activityId"] = activityId
  }
}
