/*
 * Runnable that scrolls the activity's scrollview to y offset 65535, but only while the activity's
 * isFocuse flag is true.
 */
package com.sysavan.settingsmodule

class ScrollOnFocusRunnable(
    private val activity: AddOrEditAddressActivity
) : Runnable {

    override fun run() {
        if (activity.isFocuse) {
            activity.binding.scrollview.scrollTo(0, 65535)
        }
    }
}
