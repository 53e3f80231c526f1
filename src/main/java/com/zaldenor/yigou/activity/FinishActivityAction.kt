/*
 * Callback with no arguments that closes the after-sale detail activity when invoked.
 */
package com.zaldenor.yigou.activity

class FinishActivityAction(private val activity: AfterSaleDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
