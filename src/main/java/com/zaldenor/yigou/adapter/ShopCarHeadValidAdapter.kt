/*
 * Shows one row with the count of invalid cart items, putting each String item into the text, so
 * "3" is shown as "失效商品 3 件".
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.zaldenor.yigou.R

class ShopCarHeadValidAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        holder.getView<TextView>(R.id.invalid_shop_cart_num).text = "失效商品 $item 件"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_invalid_shoping_cart, parent)
    }
}
