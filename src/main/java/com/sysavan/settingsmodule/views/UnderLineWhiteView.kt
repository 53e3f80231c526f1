/*
 * Six one-character EditTexts act as a single code field. Each box's TextWatcher keeps only the
 * last character typed, moves focus to the next box, and passes the joined text to the finish
 * listener once it is six characters long. A key listener makes delete on an empty box clear the
 * previous box and focus it. requestFocus is redirected so that focusing the view lands in the
 * first empty box.
 */
package com.sysavan.settingsmodule.views

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import com.sysavan.settingsmodule.databinding.UnderlineWhiteViewBinding

/**
 * Six underlined boxes for a verification code, white text until setBlackTextColor. Typing moves
 * to the next box, delete on an empty box goes back, and the listener gets the code once all six
 * boxes are filled.
 */
class UnderLineWhiteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = UnderlineWhiteViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val boxes: Array<EditText> = arrayOf(binding.etPay1, binding.etPay2, binding.etPay3, binding.etPay4, binding.etPay5, binding.etPay6)
    private var finishListener: ((String) -> Unit)? = null

    init {
        boxes.forEachIndexed { index, box ->
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Typing into a filled box leaves two characters, and all but the last are
                    // deleted. Example: the box holds "4", the user types "7", the text becomes
                    // "47" and is cut to "7". That delete fires this watcher again with one
                    // character, which then moves focus and checks the code.
                    if (s.length > 1) {
                        s.delete(0, s.length - 1)
                        return
                    }
                    if (s.length == 1) {
                        if (index < boxes.size - 1) boxes[index + 1].requestFocus()
                        // The code is checked after every box is filled, not only the last one, so
                        // the boxes can be filled in any order. Replacing a character in a
                        // complete code calls the listener again with the new code.
                        val code = getText()
                        if (code.length == boxes.size) finishListener?.invoke(code)
                    }
                }
            })
            box.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && box.length() == 0 && index > 0) {
                    boxes[index - 1].setText("")
                    boxes[index - 1].requestFocus()
                    true
                } else false
            }
        }
    }

    /**
     * A single listener; setting it again replaces the previous one.
     */
    fun setOnFinishListener(listener: (String) -> Unit) {
        finishListener = listener
    }

    fun setBlackTextColor() {
        boxes.forEach { it.setTextColor(Color.BLACK) }
    }

    /** The characters typed so far. */
    fun getText(): String = boxes.joinToString("") { it.text.toString() }

    /** Empties every box and puts the cursor back in the first. */
    fun clear() {
        // Emptying a box fires its watcher with empty text, which does nothing, so clear neither
        // moves focus nor calls the listener.
        for (i in boxes.indices.reversed()) boxes[i].setText("")
        boxes[0].requestFocus()
    }

    /**
     * Focus requested for the whole view goes to the first empty box, or to the last box when all
     * six are filled.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
        (boxes.firstOrNull { it.length() == 0 } ?: boxes.last()).requestFocus()
}
