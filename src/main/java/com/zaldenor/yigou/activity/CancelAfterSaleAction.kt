/*
 * Cancels the after-sale application. It first sends an analytics event named after agentCode with
 * an _qr suffix, then asks the view model to cancel, passing FinishActivityAction and
 * CancelApplyErrorHandler as its callbacks.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.utils.DYAgentUtils
import kotlin.jvm.internal.Ref

class CancelAfterSaleAction(
    private val activity: AfterSaleDetailActivity,
    private val agentCode: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        // agentCode is a shared Ref, so the name is whatever it holds when the action runs.
        DYAgentUtils.sendData(activity, "${agentCode.element}_qr", AddAfterSaleIdToCancelMap(activity))
        activity.viewModel.cancelAfterSaleApply(
            activity.afterSaleId,
            FinishActivityAction(activity),
            CancelApplyErrorHandler(activity)
        )
    }
}
