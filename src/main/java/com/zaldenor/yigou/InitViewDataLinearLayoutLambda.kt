package com.zaldenor.yigou

import android.widget.LinearLayout

/**
 * As a singleton object, this no-op callback allocates nothing per use.
 */
internal object InitViewDataLinearLayoutLambda : (LinearLayout) -> Unit {
    // Intentionally does nothing with the layout.
    override fun invoke(layout: LinearLayout) {}
}
