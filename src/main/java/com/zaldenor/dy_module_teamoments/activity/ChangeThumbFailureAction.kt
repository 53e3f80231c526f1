/*
 * Runs when a cover change fails: it shows a failure message and dismisses the activity's progress
 * dialog if one exists.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.torvomex.utils.ToastUtil

class ChangeThumbFailureAction(private val activity: PublishActivity) :() -> Unit{
    override fun invoke() {
        ToastUtil.toastShow(activity, "更换封面失败")
        if (activity.myProgressDialog != null) activity.myProgressDialog?.dismiss()
    }
}
