/*
 * Binds shopping-cart items that are no longer valid into rows of the shared cart item layout.
 * Each row shows the invalid tag, image, name and spec with quantity, and hides the checkbox,
 * price, promotion text and quantity stepper. onBindViewHolder passes each non-null item to
 * onBindCarViewHolder, which does all the view work.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.loadRoundedCornersImage
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CartBean
import com.zaldenor.yigou.customview.ShopCartAddSubView
import com.torvomex.utils.Utils

/**
 * The item type is CartBean, and the adapter's own context is used for the shape background and
 * image loading.
 */
class ShopCartUnValidGoodsAdapter : BaseQuickAdapter<CartBean, ShopCartUnValidGoodsAdapter.MyViewHolder>() {
    /**
     * ViewHolder
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shopping_cart_check: ImageView
        var swipe_layout: TextView

        var shopCart_goods_img: ImageView
        var shopCart_goods_name: TextView
        var shopCart_type: TextView
        var shopCart_goods_price_tv: TextView
        var promotion_des: TextView
        var shopCart_invalids_text: TextView
        var shopCart_addSub_view: ShopCartAddSubView

        init {
            shopCart_goods_img = itemView.findViewById(R.id.shopCart_goods_img)
            shopCart_goods_name = itemView.findViewById(R.id.shopCart_goods_name)
            shopCart_type = itemView.findViewById(R.id.shopCart_type)
            shopping_cart_check = itemView.findViewById(R.id.shopping_cart_check)
            shopCart_goods_price_tv = itemView.findViewById(R.id.shopCart_goods_price_tv)
            promotion_des = itemView.findViewById(R.id.promotion_des)
            shopCart_invalids_text = itemView.findViewById(R.id.shopCart_invalids_text)
            swipe_layout = itemView.findViewById(R.id.swipe_layout)
            shopCart_addSub_view = itemView.findViewById(R.id.shopCart_addSub_view)
        }
    }
    private fun onBindCarViewHolder(holder: MyViewHolder, data: CartBean){
        // A null goodsImg gives an empty url, while a goodsImg whose url is null passes null on to
        // the image loader.
        val url = if (data.goodsImg != null) data.goodsImg?.url else ""
        // 设置失效标记
        holder.shopCart_invalids_text.background = AppUtils.setShape(context, 50f, 0f, Color.parseColor("#ACACAC"), Color.parseColor("#ACACAC"))
        // 设置按钮是否可见控制
        holder.shopping_cart_check.visibility = View.GONE
        // Only the invalid tag is shown, so the row cannot be selected or have its quantity
        // changed.
        holder.shopCart_invalids_text.visibility = View.VISIBLE
        holder.shopCart_goods_price_tv.visibility = View.GONE
        holder.promotion_des.visibility = View.GONE
        holder.shopCart_addSub_view.visibility = View.GONE

        holder.shopCart_goods_img.loadRoundedCornersImage(context, url, 5f, R.mipmap.goods_default_small)
        holder.shopCart_goods_name.text = data.goodsName
        // The total is set even though this view was hidden above; price 12.5 with number 2
        // formats 25.0.
        holder.shopCart_goods_price_tv.text = String.format("¥"+Utils.formatMoneyDouble(data.price * data.number))
        // With specValue "Red" and number 2 this reads "Red x2".
        holder.shopCart_type.text = String.format("%s x%s", data.specValue, data.number)
    }

    /**
     * A null item leaves the holder's views as they were from any earlier bind.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: CartBean?) {
        if (item != null) {
            onBindCarViewHolder(holder,item)
        }
    }

    /**
     * Every view type inflates the same item_shoping_cart layout, without attaching it to the
     * parent.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_shoping_cart, parent, false)
        return MyViewHolder(view)
    }

}
