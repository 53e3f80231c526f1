/*
 * Builds a rounded alert dialog with an optional title, an optional message and one or two text
 * buttons. The constructor inflates the layout, sizes the window to 87% of the screen width and
 * hides the title and message. Each setter returns this so calls can be chained, and most of them
 * also make their target view visible. No click handling is set here; callers reach the buttons
 * through the public left_tv and right_tv fields.
 */
package com.dalsanor.withbiz.customview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.utils.StringUtil

class PopRoundDialog {
    /**
     * Public so callers can attach listeners or further configure the dialog and views directly.
     */
    var mDialog: Dialog
    var dialog_title: TextView
    var dialog_message: TextView
    private val ll_two_button: LinearLayout
    /**
     * Used to convert the 130 dp button width and to resolve color resources.
     */
    private val context: Context
    var left_tv: TextView
    var right_tv: TextView

    constructor(context: Context) {
        this.context = context
        val view = LayoutInflater.from(context).inflate(R.layout.pop_dialog_round_layout, null)
        mDialog = Dialog(context, R.style.dialog)
        mDialog.setContentView(view)
        // Outside touches and the back key both cancel by default; setCanceledOnTouchOutside
        // switches the two together.
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.setCancelable(true)
        setWidth(mDialog)
        dialog_title = view.findViewById(R.id.dialog_title)
        dialog_message = view.findViewById(R.id.dialog_message)
        ll_two_button = view.findViewById(R.id.ll_two_button)
        left_tv = view.findViewById(R.id.tv_left)
        right_tv = view.findViewById(R.id.tv_right)
        dialog_title.visibility = View.GONE
        dialog_message.visibility = View.GONE
    }

    /**
     * Takes the default display's size and sets the window width to 87% of its x. For example,
     * 1080 px gives 939.6, which toInt truncates to 939. With no window, nothing is applied.
     */
    private fun setWidth(dialog: Dialog) {
        val display: Display?
        val wm: WindowManager?
        val params: WindowManager.LayoutParams?
        val window: Window? = dialog.getWindow()
        wm = window?.getWindowManager()
        display = wm?.getDefaultDisplay()
        params = window?.getAttributes()
        val size: Point = Point()
        display?.getSize(size)
        if (params != null) {
            params.width = (size.x * 0.87).toInt()
        }
        window?.setAttributes(params)
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun setCanceledOnTouchOutside(isCanClick: Boolean): PopRoundDialog {
        mDialog.setCanceledOnTouchOutside(isCanClick)
        mDialog.setCancelable(isCanClick)
        return this
    }

    /**
     * Shows the button row and both buttons with their texts.
     */
    fun setDoubleText(left: String?, right: String?): PopRoundDialog {
        setLeftText(left)
        setRigthText(right)
        return this
    }

    fun setLeftDrawable(backDrawable: Drawable?): PopRoundDialog {
        left_tv.background = backDrawable
        return this
    }

    /**
     * Hides the left button and gives the right one a fixed 130 dp width. Weight 0 stops it
     * stretching, and a zero left margin removes the gap. The cast requires right_tv's parent to
     * be a LinearLayout.
     */
    fun setLeftGone(): PopRoundDialog {
        left_tv.visibility = View.GONE
        val rightLayoutParams: LinearLayout.LayoutParams = right_tv.layoutParams as LinearLayout.LayoutParams
        rightLayoutParams.weight = 0f
        rightLayoutParams.width = Utils.dp2px(context, 130f)
        rightLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        rightLayoutParams.leftMargin = 0
        right_tv.layoutParams = rightLayoutParams
        return this
    }

    /**
     * Bold is only ever applied: passing false leaves any earlier bold typeface in place.
     */
    fun setLeftSizeColor(textSize: Float, textColor: Int, isBold: Boolean): PopRoundDialog {
        left_tv.visibility = View.VISIBLE
        left_tv.setTextColor(textColor)
        left_tv.textSize = textSize
        if (isBold) {
            left_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        return this
    }

    fun setLeftText(text: String?): PopRoundDialog {
        ll_two_button.visibility = View.VISIBLE
        left_tv.visibility = View.VISIBLE
        left_tv.text = text
        return this
    }

    fun setLeftTextColor(color: Int): PopRoundDialog {
        left_tv.setTextColor(color)
        return this
    }

    /**
     * Styles the message like a title: dark gray, bold, 16 sp.
     */
    fun setMessageFontAsTitle(): PopRoundDialog {
        dialog_message.visibility = View.VISIBLE
        dialog_message.setTextColor(Color.parseColor("#FF4B4B4B"))
        dialog_message.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        dialog_message.textSize = 16f
        return this
    }

    fun setMessageSizeColor(textSize: Float, textColor: Int, isBold: Boolean): PopRoundDialog {
        dialog_message.visibility = View.VISIBLE
        dialog_message.setTextColor(textColor)
        dialog_message.textSize = textSize
        if (isBold) {
            dialog_message.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        return this
    }

    fun setMessageText(text: String?): PopRoundDialog {
        dialog_message.visibility = View.VISIBLE
        dialog_message.text = text
        return this
    }

    /**
     * Takes a color resource id, resolved through ContextCompat, whereas setLeftTextColor takes a
     * color int.
     */
    fun setRifhtTextColor(color: Int): PopRoundDialog {
        right_tv.setTextColor(ContextCompat.getColor(context, color))
        return this
    }

    /**
     * Mirrors setLeftGone for the left button, but leaves its margins unchanged.
     */
    fun setRightGone(): PopRoundDialog {
        right_tv.visibility = View.GONE
        val leftLayoutParams: LinearLayout.LayoutParams = left_tv.layoutParams as LinearLayout.LayoutParams
        leftLayoutParams.weight = 0f
        leftLayoutParams.width = Utils.dp2px(context, 130f)
        leftLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        left_tv.layoutParams = leftLayoutParams
        return this
    }

    fun setRightSizeColor(textSize: Float, textColor: Int, isBold: Boolean): PopRoundDialog {
        right_tv.visibility = View.VISIBLE
        right_tv.setTextColor(textColor)
        right_tv.textSize = textSize
        if (isBold) {
            right_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        return this
    }

    fun setRigthText(text: String?): PopRoundDialog {
        ll_two_button.visibility = View.VISIBLE
        right_tv.visibility = View.VISIBLE
        right_tv.text = text
        return this
    }

    fun setTitleSizeColor(textSize: Float, textColor: Int, isBold: Boolean): PopRoundDialog {
        dialog_title.visibility = View.VISIBLE
        dialog_title.setTextColor(textColor)
        dialog_title.textSize = textSize
        if (isBold) {
            dialog_title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        return this
    }

    fun setTitleText(text: String?): PopRoundDialog {
        dialog_title.visibility = View.VISIBLE
        dialog_title.text = text
        return this
    }

    /**
     * Passes the text, highlight text and color to StringUtil.setColorFromStr to fill the title.
     */
    fun setTitleText(text: String?, textHighlight: String?, color: Int): PopRoundDialog {
        dialog_title.visibility = View.VISIBLE
        StringUtil.setColorFromStr(dialog_title, text, textHighlight, color)
        return this
    }

    /**
     * Guarded so repeated calls while visible do nothing; it returns this for chaining.
     */
    fun show(): PopRoundDialog {
        if (!mDialog.isShowing) {
            mDialog.show()
        }
        return this
    }
}
