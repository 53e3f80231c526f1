/*
 * Hides the activity's progress container view, with GONE, once a MyProgressDialog reports its
 * dismissal.
 */
package com.dalsanor.withbiz.jsbridge.activity

import android.view.View

import com.dalsanor.withbiz.customview.MyProgressDialog

class ProgressContainerDismissListener(private val activity: BaseBridgeWebViewActivity) : MyProgressDialog.DissmissListener {
    override fun notifyAfterDismiss() {
        activity.view_pd_container?.visibility = View.GONE
    }
}
