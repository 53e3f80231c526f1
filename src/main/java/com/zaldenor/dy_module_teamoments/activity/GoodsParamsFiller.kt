/*
 * Copies the feed's id, goods id, spec and product id into a request map with source "3", and
 * without a feed those four are null.
 */
package com.zaldenor.dy_module_teamoments.activity

internal class GoodsParamsFiller(
    private val activity: VideoFeedDetailActivity
) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(params: HashMap<String, Any?>) {
        params["feedId"] = activity.feedDto?.id
        params["source"] = "3"
        params["goodsId"] = activity.feedDto?.goodsId
        params["specName"] = activity.feedDto?.goodsSpec
        params["productId"] = activity.feedDto?.productId
    }
}
