/*
 * Compound view that inflates a layout holding a tip image and a text view into itself, finds both
 * children once inflation finishes, and offers setters for the text, its color and whether the tip
 * shows.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zaldenor.home.R

/**
 * 带有红点提示的
 */
class RedTipTextView : LinearLayout {
    private var mTip: ImageView? = null
    private var mTextView: TextView? = null

    constructor(context: Context?) : super(context)

    /**
     * Attaching the inflated layout to this view adds the two children that onFinishInflate then
     * looks up by id.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.red_tip_textview, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The null checks keep each lookup to the first call.
        if (mTip == null) {
            mTip = findViewById(R.id.tip_image)
        }
        if (mTextView == null) {
            mTextView = findViewById(R.id.text_view)
        }
    }

    /**
     * Requires that onFinishInflate has already found the children, or the non-null assertions
     * throw.
     */
    fun setText(value: String?) {
        mTextView!!.text = value
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the view's resources.
     */
    fun setTextColor(resId: Int) {
        @Suppress("DEPRECATION")
        mTextView!!.setTextColor(resources.getColor(resId))
    }

    /**
     * INVISIBLE keeps the tip's space in the layout, so the text does not shift when the tip
     * toggles.
     */
    fun setmTipInVisible() {
        mTip!!.visibility = INVISIBLE
    }

    fun setmTipVisible() {
        mTip!!.visibility = VISIBLE
    }
}
