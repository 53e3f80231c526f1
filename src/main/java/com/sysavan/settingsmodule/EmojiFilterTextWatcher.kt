/*
 * TextWatcher that passes the EditText's whole text through AppUtils.specileCharFilter on every
 * change. When the result differs, it writes the result back and moves the cursor to the end,
 * because setText would otherwise reset the cursor position.
 */
package com.sysavan.settingsmodule

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dalsanor.withbiz.utils.AppUtils

class EmojiFilterTextWatcher(private val et: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val originalText: String = et.getText().toString()
        val filtered: String = AppUtils.specileCharFilter(originalText)
        // setText re-enters onTextChanged; this comparison stops the loop once a pass of the
        // filter leaves the text unchanged.
        if (originalText != filtered) {
            et.setText(filtered)
            et.setSelection(filtered.length)
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

}
