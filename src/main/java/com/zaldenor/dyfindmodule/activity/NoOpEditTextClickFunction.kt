/*
 * Click handler for an EditText whose invocation has no effect.
 */
package com.zaldenor.dyfindmodule.activity

import android.widget.EditText

internal object NoOpEditTextClickFunction : (EditText) -> Unit {
    override fun invoke(it: EditText) {}
}
