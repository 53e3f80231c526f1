/*
 * Stores the feed id under the key id; the safe call yields null if feedDto is null.
 */
package com.zaldenor.dy_module_teamoments.customview

import java.util.HashMap

internal class FeedIdMapParams(private val feedView: BaseFeedView) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(hashMap: HashMap<String, Any?>) {
      hashMap["id"] = feedView.feedDto?.id
    }
}
