/*
 * Click handler for the location PopRoundDialog held in a shared Ref. It always dismisses the
 * dialog. Only when enableService is true does it also open this app's system details settings
 * page, addressed by a package: URI built from the activity's package name.
 */
package com.sysavan.settingsmodule

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog
import kotlin.jvm.internal.Ref

internal class OpenAppSettingsListener(
    private val locationDialog: Ref.ObjectRef<PopRoundDialog?>,
    private val enableService: Boolean,
    private val activity: AddOrEditAddressActivity
) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        // The element must be non-null at click time, or the !! throws.
        locationDialog.element!!.dismiss()
        if (enableService) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:" + activity.getPackageName())
            activity.startActivity(intent)

        }
    }

}
