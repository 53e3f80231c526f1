/*
 * Binds OrderListBasicBean orders into rows that show the creation date, a status label, a goods
 * strip and the total amount. Each holder inflates its view-binding layout once, and
 * onBindViewHolder refills it whenever the row is reused. Taps on the goods strip are passed to
 * onClickCallBack, which the owner sets; it is given no position or item.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.OrderListBasicBean
import com.zaldenor.yigou.databinding.ItemOrderRecoveryListLayoutBinding
import com.zaldenor.yigou.utils.YiGouUtils

class OrderRecoveryListAdapter :
    BaseQuickAdapter<OrderListBasicBean, OrderRecoveryListAdapter.ItemViewHolder>() {

    /**
     * Called with no arguments whenever any row's goods view reports a click. While it is null,
     * taps do nothing.
     */
    var onClickCallBack: (() -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: OrderListBasicBean?) {
        holder.binding.let {
            // Holders are recycled, so the spacer is reset on every bind. Only the first row shows
            // it.
            if (position == 0) {
                it.spaceView.visibility = View.VISIBLE
            } else {
                it.spaceView.visibility = View.GONE
            }
        }

        // When the item is null, only the spacer is updated and the row's other fields are left as
        // they were.
        if (item != null) {
            // orderTime is formatted to year-month-day only, so the time of day is dropped.
            holder.binding.orderCreateTime.text =
                TimeUtil.getDateToString4LongTime(item.orderTime, "yyyy-MM-dd")
            // The status text is built from all four fields, not from state alone.
            holder.binding.orderStatusTv.text = YiGouUtils.getOrderState(
                item.state,
                item.deliverState,
                item.orderType,
                item.businessType
            )
            // States 4 and 5 are drawn in the grey color and every other state in the dark color.
            // Both branches set a color so that a recycled row never keeps the previous one.
            when (item.state) {
                4, 5 -> {
                    holder.binding.orderStatusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ACACAC
                        )
                    )
                }

                else -> {
                    holder.binding.orderStatusTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_474747
                        )
                    )
                }
            }
            // The lambda reads onClickCallBack when the tap happens, so a callback assigned after
            // binding still takes effect.
            holder.binding.orderListGoodsView.bindDataOrder(item) {
                onClickCallBack?.invoke()
            }
            // totalMoney is shown exactly as stored, with no currency formatting.
            holder.binding.orderTotalPriceTv.text = item.totalMoney
        }
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    /**
     * The default argument inflates the layout without attaching it, because RecyclerView attaches
     * item views itself.
     */
    inner class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemOrderRecoveryListLayoutBinding =
            ItemOrderRecoveryListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
