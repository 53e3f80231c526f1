package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

/**
 * Single stateless instance shared as the HideYiyou request's fail handler.
 */
object HideYiyouFail : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        // Failures are ignored
    }
}
