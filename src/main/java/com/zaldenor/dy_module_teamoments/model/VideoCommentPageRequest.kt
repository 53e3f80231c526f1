/*
 * Configures the HttpUtils it receives for one page of video comments on the new gateway, and
 * never shows a loading indicator.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

import java.util.HashMap

class VideoCommentPageRequest(
    private val map: HashMap<String, Any?>,
    private val viewModel: FeedViewModel
) : (BaseViewModel.HttpUtils<JsonElement>) -> Unit {
    override fun invoke(httpUtils: BaseViewModel.HttpUtils<JsonElement>) {
        httpUtils.setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
        httpUtils.setParam(map)
        httpUtils.setShowLoading(false)
        // Only a success handler is attached, so this request registers nothing for API failures
        // or errors.
        httpUtils.onSuccess(VideoCommentPageSuccessHandler(viewModel))
    }
}
