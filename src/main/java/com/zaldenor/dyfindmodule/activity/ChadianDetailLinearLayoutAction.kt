/*
 * A stateless singleton callback that takes a LinearLayout and does nothing with it.
 */
package com.zaldenor.dyfindmodule.activity

import android.widget.LinearLayout

internal object ChadianDetailLinearLayoutAction : Function1<LinearLayout, Unit> {
    override fun invoke(it: LinearLayout) {
    }
}
