/*
 * Wraps FeedViewModel's suspending search-recommend fetch as a callable object. Invoking it awaits
 * viewModel.fetchSearchRecommend() and returns that response unchanged, which may be null.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.torvomex.base.BaseResponse4Kotlin
import kotlinx.coroutines.CoroutineScope

internal class FetchRecommendResult1(
    private val viewModel: FeedViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResponse4Kotlin<JsonElement?>? {
        return viewModel.fetchSearchRecommend()
    }
}
