/*
 * Formats phone input as it is typed into a ClearEditText. Numbers starting with 0 get a
 * 14-character limit and a dash after the prefix, and numbers starting with 1 get an 11-character
 * limit. Only onTextChanged acts. Each setText call re-enters onTextChanged, so every rewrite is
 * guarded so that text which already has a dash is left alone.
 */
package com.sysavan.settingsmodule

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.dalsanor.withbiz.customview.ClearEditText

class PhoneTellTextWatcher(private val clearEditText: ClearEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Empty text, for example after clearing the field, changes nothing, not even the current
        // length filter.
        if (s.length == 0) {
            return
        }

        val text = s.toString()

        if (text.startsWith("0")) {
            //固定电话最长14位
            clearEditText?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(14))
            if (text.startsWith("01") || text.startsWith("02")) {
                // For a three-digit prefix, typing the third digit turns 010 into 010-. The count
                // > before check skips deletions, so backspacing from 010- back to 010 does not
                // add the dash again.
                if (text.length == 3 && count > before) {
                    clearEditText?.setText("$text-")
                    clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
                } else if (text.length == 4 && count > before && !text.contains("-")) {
                    // Four characters without a dash, such as 0105 after the dash was deleted and
                    // a digit typed, become 010-5. The re-entered call then sees the dash and
                    // stops.
                    val areaCode: String = text.substring(0, 3)
                    val nextDigit = text.substring(3, 4)
                    val formatted = StringBuilder()
                    clearEditText?.setText(formatted.append(areaCode).append("-").append(nextDigit).toString())
                    clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
                }
            } else if (text.startsWith("00")) {
                // A second leading zero is dropped, so 00 becomes 0, and the re-entered call with
                // 0 leaves it unchanged.
                clearEditText?.setText("0")

                //把光标设置到当前字符串的末尾
                clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
            } else if (text.length == 4 && count > before) {
                // Any other prefix starting with 0 is given four digits: typing 0571 gives 0571-.
                // The re-entered call sees five characters that include a dash, so it makes no
                // further change.
                clearEditText?.setText("$text-")
                //把光标设置到当前字符串的末尾
                clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
            } else if (text.length == 5 && count > before && !text.contains("-")) {
                // Five characters without a dash, such as 05712, are split into 0571-2.
                val areaCode: String = text.substring(0, 4)
                val nextDigit = text.substring(4, 5)
                val formatted = StringBuilder()
                clearEditText?.setText(formatted.append(areaCode).append("-").append(nextDigit).toString())
                clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
            }
        } else if (text.startsWith("1")) {
            // Text starting with any digit other than 0 or 1 leaves the filters as they are.
            clearEditText?.setFilters(
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        11
                    )
                )
            )
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
