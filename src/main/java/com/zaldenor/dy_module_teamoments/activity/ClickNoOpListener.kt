/*
 * Click listener that accepts any view and does nothing.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.view.View

internal class ClickNoOpListener : Function1<View, Unit> {
    override fun invoke(it: View) = Unit
}
