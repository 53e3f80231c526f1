/*
 * Fills a parameter map with the feed id under feedId and the supplied source, which may be null.
 */
package com.zaldenor.dy_module_teamoments.customview

import java.util.HashMap

internal class FeedSourceParams(private val feedView: BaseFeedView,private val source: String?) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(params: HashMap<String, Any?>) {
        params["feedId"] = feedView.feedDto.id
        params["source"] = source
    }
}
