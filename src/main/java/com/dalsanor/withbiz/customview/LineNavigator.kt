/*
 * Draws a MagicIndicator page navigator as a horizontal track whose width is totalPageCount
 * segments of singleLineWidth dp, with one highlighted segment that moves to the selected page.
 * The constructor only prepares a 200 ms AutoTransition; the track and segment are built in
 * onAttachToMagicIndicator. So totalPageCount must be set before the navigator is attached, and
 * onPageSelected must not run before then because singleView is lateinit. Page selection shifts
 * the segment by changing its left margin.
 */
package com.dalsanor.withbiz.customview

import android.content.Context
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.countdownview.Utils
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class LineNavigator:LinearLayout,IPagerNavigator {
    /**
     * Read at attach time to size the track; changing it afterwards does not resize the track.
     */
    var totalPageCount = 0
    var singleLineWidth = 24f//dp
    var lineHeight = 4f//dp

    lateinit var  singleView:View

    lateinit var  autoTransition:AutoTransition

    constructor(context: Context,attrs: AttributeSet? = null): super(context,attrs){
        orientation = HORIZONTAL

        initView()
    }


    private fun initSingleParams(){
        // The segment is singleLineWidth by lineHeight in dp, converted to pixels.
        val params = LayoutParams(Utils.dp2px(context,singleLineWidth),Utils.dp2px(context,lineHeight))
        singleView = View(context)
        singleView.layoutParams = params
        singleView.background = AppCompatResources.getDrawable(context,R.drawable.line_navi_single_shape)
        addView(singleView)
    }

    private fun initStarParams(){
        // Track width is one segment width per page; e.g. 5 pages at 24dp give 120dp.
        layoutParams = FrameLayout.LayoutParams(Utils.dp2px(context,singleLineWidth)*totalPageCount,Utils.dp2px(context,lineHeight))
        background = AppCompatResources.getDrawable(context,R.drawable.line_navi_total_shape)
        initSingleParams()
    }

    private fun initView(){
        autoTransition = AutoTransition()
        autoTransition.duration = 200
        autoTransition.addListener(object : Transition.TransitionListener{
            override fun onTransitionEnd(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {

            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionCancel(transition: Transition) {

            }

            override fun onTransitionStart(transition: Transition) {

            }
        })
    }

    override fun onAttachToMagicIndicator() {
        // Each attach adds a new segment view and points singleView at it.
        initStarParams()
    }

    override fun onDetachFromMagicIndicator() {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        //单个宽度 * 位置
        val params = singleView.layoutParams as LayoutParams

        // The left margin equals the page index times the segment width; at density 3, page 2 gets
        // 2 × 72 = 144px.
        params.setMargins(Utils.dp2px(context,singleLineWidth)*position,0,0,0)
        singleView.layoutParams = params
        // Lets the 200 ms autoTransition animate the layout change within this view group.
        TransitionManager.beginDelayedTransition(this,autoTransition)
    }

    override fun notifyDataSetChanged() {


    }


}
