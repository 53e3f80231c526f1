/*
 * A text view that starts with a fixed placeholder string and styles itself by its content. The
 * placeholder is drawn in the empty-state colour without bold, and any other text is drawn in a
 * dark colour with fake bold.
 */
package com.dalsanor.withbiz.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalsanor.withbiz.R

class SelectTextView(mContext: Context, attrs: AttributeSet?) :
    AppCompatTextView(mContext, attrs) {
    init {
        text = "请选择"
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (text == "请选择") {
            setTextColor(ContextCompat.getColor(context, R.color.empty_error_text_color))
            paint.isFakeBoldText = false
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            paint.isFakeBoldText = true
        }
    }
}
