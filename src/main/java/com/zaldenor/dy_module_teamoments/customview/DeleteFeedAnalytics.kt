/*
 * Fills the deletion analytics map with the feed id and source, overwriting any existing values
 * under those keys.
 */
package com.zaldenor.dy_module_teamoments.customview

internal class DeleteFeedAnalytics(
    private val feedView: BaseFeedView,
    private val source: String?
):(HashMap<String, Any?>)->Unit {
    override fun invoke(data: HashMap<String, Any?>) {
        data["feedId"] = feedView.feedDto.id
        data["source"] = source
    }
}
