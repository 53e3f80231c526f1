package com.sysavan.settingsmodule

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.dalsanor.withbiz.customview.ClearEditText

/**
 * Adds an area-code dash to landline input and limits length by the first digit.
 */
class PhoneTellTextWatcher(private val clearEditText: ClearEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Empty text returns early and leaves the current length filter as it is.
        if (s.length == 0) {
            return
        }

        val s1 = s.toString()

        if (s1.startsWith("0")) {
            //固定电话最长14位
            clearEditText?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(14))
            // Area codes starting 01 or 02 are three digits, so "010" becomes "010-".
            if (s1.startsWith("01") || s1.startsWith("02")) {
                // count > before holds only on insertion, so deleting the dash doesn't re-add it.
                // The re-entrant call sees "-" and skips the 4-length branch.
                if (s1.length == 3 && count > before) {
                    clearEditText?.setText("$s1-")
                    clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
                } else if (s1.length == 4 && count > before && !s1.contains("-")) {
                    val sb_4: String = s1.substring(0, 3)
                    val s4 = s1.substring(3, 4)
                    val sb4 = StringBuilder()
                    clearEditText?.setText(sb4.append(sb_4).append("-").append(s4).toString())
                    clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
                }
            } else if (s1.startsWith("00")) {
                clearEditText?.setText("0")

                //把光标设置到当前字符串的末尾
                clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
            } else if (s1.length == 4 && count > before) {
                clearEditText?.setText("$s1-")
                //把光标设置到当前字符串的末尾
                clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
            } else if (s1.length == 5 && count > before && !s1.contains("-")) {
                val sb_4: String = s1.substring(0, 4)
                val s4 = s1.substring(4, 5)
                val sb4 = StringBuilder()
                clearEditText?.setText(sb4.append(sb_4).append("-").append(s4).toString())
                clearEditText.setSelection(clearEditText.text.toString().trim { it <= ' ' }.length)
            }
        } else if (s1.startsWith("1")) {
            // Input starting with 1 is capped at 11 characters. Only a leading 0 replaces this
            // filter.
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
