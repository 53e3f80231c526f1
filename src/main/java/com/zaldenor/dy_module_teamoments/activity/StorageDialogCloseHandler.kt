/*
 * TextView click handler that closes the storage dialog and the activity's permission explanation.
 * The ObjectRef is read at click time, so the dialog can be assigned after this handler is built.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog
import kotlin.jvm.internal.Ref

class StorageDialogCloseHandler(
    private val storageDialog: Ref.ObjectRef<PopRoundDialog>,
    private val activity: PublishActivity
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        storageDialog.element.dismiss()
        activity.permissionDes?.dismiss()
    }
}
