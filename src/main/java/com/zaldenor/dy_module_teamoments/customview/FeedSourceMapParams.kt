/*
 * Writes the feed id and the given source into a parameter map; a null source is stored as a null
 * value.
 */
package com.zaldenor.dy_module_teamoments.customview

import java.util.HashMap

internal class FeedSourceMapParams(private val feedView: BaseFeedView,private val source: String?) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(hashMap: HashMap<String, Any?>) {
      hashMap["feedId"] = feedView.feedDto.id
      hashMap["source"] = source
    }
}
