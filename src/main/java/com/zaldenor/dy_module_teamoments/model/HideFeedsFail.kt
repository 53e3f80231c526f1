package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

/**
 * Single stateless instance shared as the hide-feeds request's fail handler.
 */
object HideFeedsFail : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        // Failures are ignored
    }
}
