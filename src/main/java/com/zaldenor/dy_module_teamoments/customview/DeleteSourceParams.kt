/*
 * Fills the tracking parameters sent before a feed is deleted with the goods, product and feed ids
 * and a source value.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.zaldenor.dy_module_teamoments.utils.MomentUtils

import java.util.HashMap

internal class DeleteSourceParams(private val feedView: BaseFeedView,private val fromSource: Int?) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(hashMap: HashMap<String, Any?>) {
      hashMap["goodsId"] = feedView.feedDto.goodsId
      hashMap["productId"] = feedView.feedDto.productId
      hashMap["feedId"] = feedView.feedDto.id
      // The source is computed from fromSource and the feed's user id, which is null when userDto
      // is null.
      hashMap["source"] = MomentUtils.getFromSource(feedView.context, fromSource, feedView.feedDto.userDto?.userId)
    }
}
