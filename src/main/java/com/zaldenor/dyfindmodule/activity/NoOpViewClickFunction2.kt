/*
 * Another View click handler whose invocation has no effect at all.
 */
package com.zaldenor.dyfindmodule.activity

import android.view.View

internal object NoOpViewClickFunction2 : (View) -> Unit {
    override fun invoke(it: View) {}
}
