/*
 * Draws a horizontal row of star images that shows an integer rating and can let the user edit it.
 * The stars are built once in init from totalCount, starWidth, starHeight and space as they are at
 * construction. Changing those fields later does not rebuild the row; setStarParams only resizes
 * the stars that already exist. A tap, the enableCount setter and setLightCount all change the
 * display through setStarState, which lights the stars whose index is at most the value it is
 * given.
 */
package com.dalsanor.withbiz.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.utils.clickNoMultiple

class RatingView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var starWidth = 18f
    var starHeight = 17f
    var space = 12f
    var totalCount = 5

    var canEdit = true

    var disableShow = true //不可用下的星星是否显示

    /**
     * The default callback writes the tapped count back into enableCount, so a tap repaints once
     * in the click handler and again through the setter. A replacement callback leaves enableCount
     * unchanged on taps.
     */
    var callBack: (Int) -> Unit = { enableCount = it }

    var enableCount: Int = 0 //可用个数
        set(value) {
            field = value
            setStarState(value - 1)
        }

    init {
        this.orientation = HORIZONTAL
        initView()
    }

    private fun initStarParams(star: ImageView, index: Int) {
        val params = LayoutParams(
            Utils.dp2px(context, starWidth),
            Utils.dp2px(context, starHeight)
        )
        if (index != 0) {
            params.setMargins(Utils.dp2px(context, space), 0, 0, 0)
        }
        addView(star, params)
    }

    private fun initView() {
        repeat(totalCount) { index ->
            val star = ImageView(context)
            star.setImageResource(R.mipmap.star_disable)
            initStarParams(star, index)
            star.tag = index
            clickNoMultiple(star) {
                if (canEdit) {
                    setStarState(index)
                    callBack(index + 1)
                }
            }
        }
        setStarState(enableCount - 1)
    }

    /**
     * Takes the index of the last lit star, not a count. For example, enableCount 3 passes 2 and
     * lights stars 0 to 2, while -1 lights none. Unlit stars are hidden only when disableShow is
     * false.
     */
    private fun setStarState(ii: Int) {
        repeat(totalCount) {
            val i = getChildAt(it) as ImageView
            if (it <= ii) {
                i.setImageResource(R.mipmap.star_enable)
                i.visibility = View.VISIBLE
            } else {
                i.setImageResource(R.mipmap.star_disable)
                if (!disableShow) {
                    i.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Also turns off disableShow for good, so from then on unlit stars are set GONE instead of
     * being shown dimmed.
     */
    fun setLightCount(count: Int) {
        disableShow = false
        setStarState(count - 1)
    }

    fun setStarParams(width: Float, height: Float, toSpace: Float) {
        repeat(totalCount) {
            val star = getChildAt(it) as ImageView
            val lp = (star.layoutParams as LinearLayout.LayoutParams)
            lp.width = Utils.dp2px(context, width)
            lp.height = Utils.dp2px(context, height)
            if (it != 0) {
                lp.setMargins(Utils.dp2px(context, toSpace), 0, 0, 0)
            }
        }
    }
}
