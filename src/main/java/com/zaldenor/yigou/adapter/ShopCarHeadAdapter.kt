/*
 * Binds promotion-label items into cart header rows, each with a CountdownView counting down from
 * the item's endTime minus the server time read from TimeServiceManager. The timer is started on
 * every bind, stopped when the row leaves the window and restarted when the row returns. Every
 * row's countdown end goes to the one shared onCountdownEndListener.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.countdownview.CountdownView
import com.zaldenor.yigou.R
import com.torvomex.utils.TimeServiceManager

class ShopCarHeadAdapter : BaseQuickAdapter<ActivityLabelBean, QuickViewHolder>() {
    /**
     * Shared by all rows and called with no arguments, so the receiver cannot tell which label ran
     * out; it is read when a countdown ends, so it can be set after binding.
     */
    var onCountdownEndListener: (() -> Unit)? = null

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is QuickViewHolder) {
            // Stops the timer while the row is off screen; onViewAttachedToWindow decides whether
            // to restart it.
            holder.getView<CountdownView>(R.id.countdownView).stop()
        }
    }

    /**
     * A row back from the view cache is not bound again, so a countdown still running when it left
     * starts again from the item's end time; one that ran out meanwhile ends at once.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val countdownView = (holder as? QuickViewHolder)?.getView<CountdownView>(R.id.countdownView) ?: return
        if (countdownView.remainTime > 0) {
            // A missing item gives endTime 0, which makes the difference negative and so clamps to
            // 1 below.
            val endTime = getItem(holder.bindingAdapterPosition)?.endTime ?: 0L
            // Clamping to at least 1 ms means an expired label still finishes, e.g. endTime 10000
            // and server time 12000 give -2000, so start(1) ends almost at once and fires the end
            // listener.
            countdownView.start(maxOf(1L, endTime - TimeServiceManager.getInstance().serviceTime))
        }
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ActivityLabelBean?) {
        holder.getView<ImageView>(R.id.icon_more)
            .setColorFilter(ContextCompat.getColor(context, R.color.color_666666))
        val endTime = item?.endTime ?: 0L
        val serviceTime = TimeServiceManager.getInstance().serviceTime
        // Zero or negative when the end time has passed or the item is null.
        val countdownTime = endTime - serviceTime
        val countdownView = holder.getView<CountdownView>(R.id.countdownView)
        countdownView.start(countdownTime)
        // Replaced on every bind, so a recycled view reports only through the current listener.
        countdownView.setOnCountdownEndListener {
            onCountdownEndListener?.invoke()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.shop_car_header_layout, parent)
    }
}
