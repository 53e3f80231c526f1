/*
 * Binds a CartBean into each row of the discount-detail list after goods are selected. Each row
 * shows the quantity prefixed with "x", the price formatted by Utils.formatMoney behind a yuan
 * sign, a rounded goods image and a check icon. The rows are built from
 * item_discounts_goods_layout.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dalsanor.withbiz.utils.loadRoundedCornersImage
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CartBean
import com.torvomex.utils.Utils

//选中商品之后在优惠明细
class DiscountsDetailsAdapter : BaseQuickAdapter<CartBean, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CartBean?) {
        holder.getView<TextView>(R.id.goods_num).text = "x${item?.number.toString()}"
        holder.getView<TextView>(R.id.goods_price).text = "¥${Utils.formatMoney(item?.price)}"
        // Only an isSelected value of exactly 1 shows the checked icon; any other value or a null
        // item shows the unchecked one.
        val isSelect = item?.isSelected == 1
        var goodChecked = if (isSelect)  R.mipmap.icon_xuanzhong_34 else R.mipmap.icon_weixuanzhong_34

        // The image uses a radius argument of 5f and falls back to goods_default_small.
        holder.getView<ImageView>(R.id.goods_image).loadRoundedCornersImage(context,item?.goodsImg?.getURL(),5f,R.mipmap.goods_default_small,1f)

        holder.getView<ImageView>(R.id.goods_check).setImageResource(goodChecked)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
      return QuickViewHolder(R.layout.item_discounts_goods_layout, parent)
    }
}
