/*
 * Puts the feed id, the given source, the goods id, the spec name and the product id into a
 * parameter map; a null source is stored as a null value rather than left out.
 */
package com.zaldenor.dy_module_teamoments.customview

import java.util.HashMap

internal class FeedDetailParams(private val feedView: BaseFeedView,private val source: String?) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(params: HashMap<String, Any?>) {
      params["feedId"] = feedView.feedDto.id
      params["source"] = source
      params["goodsId"] = feedView.feedDto.goodsId
      params["specName"] = feedView.feedDto.goodsSpec
      params["productId"] = feedView.feedDto.productId
    }
}
