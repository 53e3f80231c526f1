/*
 * Lists tea coupons as RecyclerView rows through BaseQuickAdapter. onCreateViewHolder inflates one
 * binding per row, and onBindViewHolder passes the coupon to that row's teaCouponView.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.databinding.ItemGoodsDetailTeaCouponLayoutBinding

class GoodsDetailTeaCouponAdapter : BaseQuickAdapter<TeaCouponBean, GoodsDetailTeaCouponAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: TeaCouponBean?) {
        item?.let {
            holder.binding.teaCouponView.setTeaCoupon(it)
        }
        // Runs even when item is null, so every row hides the coupon view's button.
        holder.binding.teaCouponView.setButtonVisible(View.GONE)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The binding is inflated with attachToParent false, so the RecyclerView attaches the root
     * itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemGoodsDetailTeaCouponLayoutBinding = ItemGoodsDetailTeaCouponLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

}
