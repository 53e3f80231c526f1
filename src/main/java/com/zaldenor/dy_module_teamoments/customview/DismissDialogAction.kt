/*
 * TextView click handler that dismisses the dialog read from the ref at click time, so the ref can
 * be filled after construction.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.widget.TextView

import com.dalsanor.withbiz.customview.PopRoundDialog

import kotlin.jvm.internal.Ref

internal class DismissDialogAction(private val mDialog: Ref.ObjectRef<PopRoundDialog>) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
      mDialog.element.dismiss()
    }
  }
