/*
 * Click handler for a ConstraintLayout whose invocation does nothing.
 */
package com.zaldenor.dyfindmodule.activity

import androidx.constraintlayout.widget.ConstraintLayout

internal object NoOpConstraintLayoutClickFunction : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {}
}
