/*
 * Shows the error message in a one-button rounded dialog. The left button is hidden, and the right
 * one, labelled 好的, only dismisses it.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.clickNoMultiple

class ShowReOrderErrorDialog(private val activity: AfterSaleDetailActivity) : (ApiException) -> Unit {

    override fun invoke(error: ApiException) {
        // show() returns the dialog, so its right button can be wired after display.
        val dialog = PopRoundDialog(activity).setTitleText(error.msg).setLeftGone().setRigthText("好的").show()
        dialog.right_tv.clickNoMultiple(DismissDialogClick(dialog))
    }
}
