package com.zaldenor.dy_module_teamoments.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FetchRecommendResult2 {
    // Waits 500 ms, then yields an empty result
    suspend operator fun invoke(scope: CoroutineScope): String {
        // delay suspends rather than blocks, and is cancelled with the calling coroutine.
        delay(500)
        return ""
    }
}
