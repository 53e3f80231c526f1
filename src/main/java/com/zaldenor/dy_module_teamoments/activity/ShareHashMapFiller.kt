/*
 * Puts the feed's id under "id" in a parameter map, or null when there is no feed.
 */
package com.zaldenor.dy_module_teamoments.activity

internal class ShareHashMapFiller(
    private val activity: VideoFeedDetailActivity
) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(params: HashMap<String, Any?>) {
        params["id"] = activity.feedDto?.id
    }
}
