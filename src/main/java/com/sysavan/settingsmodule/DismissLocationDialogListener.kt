/*
 * Click handler that dismisses the PopRoundDialog held in a shared Ref. The element is read at
 * click time rather than at construction, and it must be non-null by then or the !! throws.
 */
package com.sysavan.settingsmodule

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog
import kotlin.jvm.internal.Ref

internal  class DismissLocationDialogListener(
    private val locationDialog: Ref.ObjectRef<PopRoundDialog?>
    ) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        locationDialog.element!!.dismiss()
    }

}
