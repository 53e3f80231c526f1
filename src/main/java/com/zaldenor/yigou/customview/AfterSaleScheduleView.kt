/*
 * Shows an after-sale progress track of up to three steps: two optional ones and a final one that
 * is always shown. Each bindData call rewrites the icon, connector background, title and title
 * color of every step it shows.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zaldenor.yigou.databinding.AfterSaleScheduleLayoutBinding

import kotlin.jvm.JvmOverloads

class AfterSaleScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = AfterSaleScheduleLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * point1和point2可以没有
     */
    fun bindData(
        point1: Point? = null,
        point2: Point? = null,
        pointEnd: Point
    ) {
        // A null point hides its whole group with GONE, so it takes no space. A non-null one sets
        // VISIBLE again, so the same view can be rebound with fewer or more steps; for example,
        // bindData(pointEnd = p) leaves only the final step.
        if (point1 != null) {
            binding.scheduleGroup1.visibility = VISIBLE
            binding.scheduleIcon1.setImageResource(point1.imageSource)
            binding.scheduleLine1.background = point1.lineSource
            binding.scheduleText1.text = point1.title
            // titleColor is a color resource id, resolved against this view's context.
            binding.scheduleText1.setTextColor(ContextCompat.getColor(context, point1.titleColor))
        } else {
            binding.scheduleGroup1.visibility = GONE
        }
        if (point2 != null) {
            binding.scheduleGroup2.visibility = VISIBLE
            binding.scheduleIcon2.setImageResource(point2.imageSource)
            binding.scheduleLine2.background = point2.lineSource
            binding.scheduleText2.text = point2.title
            binding.scheduleText2.setTextColor(ContextCompat.getColor(context, point2.titleColor))
        } else {
            binding.scheduleGroup2.visibility = GONE
        }
        binding.scheduleIconEnd.setImageResource(pointEnd.imageSource)
        binding.scheduleLineEnd.background = pointEnd.lineSource
        binding.scheduleTextEnd.text = pointEnd.title
        binding.scheduleTextEnd.setTextColor(ContextCompat.getColor(context, pointEnd.titleColor))
    }
}
