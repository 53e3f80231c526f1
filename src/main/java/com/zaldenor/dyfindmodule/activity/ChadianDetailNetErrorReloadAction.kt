/*
 * A stateless singleton callback that receives a NetErrorReloadView and leaves it untouched.
 */
package com.zaldenor.dyfindmodule.activity

import com.dalsanor.withbiz.customview.NetErrorReloadView

internal object ChadianDetailNetErrorReloadAction : Function1<NetErrorReloadView, Unit> {
    override fun invoke(it: NetErrorReloadView) {
    }
}
