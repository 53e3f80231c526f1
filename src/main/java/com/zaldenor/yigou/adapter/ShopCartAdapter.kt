/*
 * Renders cart rows from CartBean items, switching between a valid layout (isValid == 1) and an
 * invalid one, building promotion labels and wiring a quantity stepper. A stepper change goes to
 * onChangeValue, then is written into the matching list item and sent as an analytics event
 * through DYAgentUtils. Label clicks go to onClickLabel, and isWillPay decides whether valid rows
 * show the stepper.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.customview.FlowLayout
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.loadRoundedCornersImage
import com.dalsanor.withbiz.utils.StringUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CartBean
import com.zaldenor.yigou.customview.ShopCartAddSubView
import com.torvomex.utils.Utils

/*
*
* 购物车
* */
class ShopCartAdapter(
    var isWillPay: Boolean
) : BaseQuickAdapter<CartBean, ShopCartAdapter.MyViewHolder>() {

    /**
     * Receives the new count and row position before the list item's number is updated.
     */
    var onChangeValue: ((num: Int, position: Int) -> Unit)? = null
    /**
     * Called only for labels that show the more-detail icon, with the label and the cart item it
     * belongs to.
     */
    var onClickLabel: ((label: ActivityLabelBean, cart: CartBean) -> Unit)? = null
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: CartBean?) {
        // A null item skips binding, so a recycled row keeps whatever the previous item left in
        // it.
        item?.let {
            onBindCarViewHolder(holder, position, it)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.item_shoping_cart, parent, false)
        return MyViewHolder(inflate)
    }


    /**
     * Visibilities are set on both branches because a recycled holder may still carry another
     * item's state.
     */
    private fun onBindCarViewHolder(holder: MyViewHolder, position: Int, bean: CartBean) {
        // A null image object gives an empty URL string instead of null.
        val goodsUrl: String? = if (bean.goodsImg == null) "" else bean.goodsImg?.getURL()
        holder.shopCart_invalids_text.background =
            AppUtils.setShape(context, 50f, 0f, Color.parseColor("#ACACAC"), Color.parseColor("#ACACAC"))
        // Promotion text appears only for valid items (isValid == 1) with a non-empty
        // description; otherwise it is cleared and hidden.
        if (!TextUtils.isEmpty(bean.discountDesc) && bean.isValid == 1) {
            holder.promotion_des.text = bean.discountDesc
            holder.promotion_des.visibility = View.VISIBLE
        } else {
            holder.promotion_des.text = ""
            holder.promotion_des.visibility = View.GONE
        }
        if (1 == bean.isValid) {
            holder.shopCart_invalids_text.visibility = View.GONE
            holder.shopping_cart_check.visibility = View.VISIBLE
            holder.shopCart_goods_price_tv.visibility = View.VISIBLE
            holder.shopCart_addSub_view.visibility = View.VISIBLE
            // Overrides the VISIBLE set just above, so for valid rows the stepper shows only when
            // isWillPay is true.
            if (isWillPay) {
                holder.shopCart_addSub_view.visibility = View.VISIBLE
            } else {
                holder.shopCart_addSub_view.visibility = View.GONE
            }
        } else {
            holder.shopping_cart_check.visibility = View.GONE
            holder.shopCart_invalids_text.visibility = View.VISIBLE
            holder.shopCart_goods_price_tv.visibility = View.GONE
            holder.shopCart_addSub_view.visibility = View.GONE
        }
        // Clearing first keeps a recycled row from piling up labels from earlier items.
        holder.promotions_label_layout.removeAllViews()
        // 显示活动标签
        val activityLabelList = bean.activityLabelList
        if (bean.isValid == 1 && !activityLabelList.isNullOrEmpty()) {
            //显示营销活动标签
            holder.promotions_label_layout.visibility = View.VISIBLE
            // Each label gets a freshly inflated view, so no click listener carries over from a
            // previous bind.
            activityLabelList.forEach { item ->
                val activityLabelView = LayoutInflater.from(context).inflate(R.layout.cart_goods_activity_label_layout, null)
                activityLabelView.findViewById<TextView>(R.id.activity_label).text = item.labelName
                //显示更多明细图标
                if (item.conditionType == 2 && item.limitType == 1) {
                    activityLabelView.findViewById<ImageView>(R.id.more_detail).visibility = View.GONE
                } else {
                    activityLabelView.findViewById<ImageView>(R.id.more_detail).visibility = View.VISIBLE
                    activityLabelView.clickNoMultiple {
                        onClickLabel?.invoke(item, bean)
                    }
                }
                holder.promotions_label_layout.addView(activityLabelView)
            }
        } else {
            holder.promotions_label_layout.visibility = View.GONE
        }
        // The position passed in here is what the listener gets back as pos and uses to index
        // items.
        holder.shopCart_addSub_view
            .setPosition(position)
            .setToastString("该商品单笔订单最多购买50份")
            .setCurrentNumber(bean.number)
            .setOnMyChangeValueListener { num, pos ->
                onChangeValue?.invoke(num, pos)
                // Keeps the bean's number in step with the stepper without rebinding the row.
                items[pos].number = num
                val cart = items[pos]
                // Sent after the write above, so goodsNum carries the new count.
                DYAgentUtils.sendData(context, "sc_gwc_spslbg") {
                    it.put("goodsId", cart.goodsId)
                    it.put("goodsName", cart.goodsName)
                    it.put("productSpec", cart.specValue)
                    it.put("productId", cart.productId)
                    it.put("goodsNum", cart.number)
                    it.put("price", cart.price)
                }
            }
        holder.shopCart_goods_img.loadRoundedCornersImage(context, goodsUrl, 5f, R.mipmap.goods_default_small)
        holder.shopCart_goods_name.text = bean.goodsName

        // For example, a formatMoney result of "12.50" gives "¥12.50", and the span call then
        // applies size 11 to the "¥" prefix.
        val priceText = "¥" + Utils.formatMoney(bean.price)
        holder.shopCart_goods_price_tv.text = priceText
        StringUtil.setTextSizeBySpan(holder.shopCart_goods_price_tv,priceText,"¥",11)

        // A null spec shows as empty text instead of leaving the recycled row's old spec.
        holder.shopCart_type.text = bean.specValue ?: ""
        // Any isSelected value other than 1 shows the unselected icon.
        if (bean.isSelected == 1) {
            holder.shopping_cart_check.setImageResource(R.mipmap.icon_xuanzhong_34)
        } else {
            holder.shopping_cart_check.setImageResource(R.mipmap.icon_weixuanzhong_34)
        }
    }


    /**
     * Looks up every child view once when the holder is created, so binding does no repeated
     * findViewById calls.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shopCart_goods_img: ImageView = itemView.findViewById(R.id.shopCart_goods_img)
        var shopCart_goods_name: TextView = itemView.findViewById(R.id.shopCart_goods_name)
        var shopCart_type: TextView = itemView.findViewById(R.id.shopCart_type)
        var shopping_cart_check: ImageView = itemView.findViewById(R.id.shopping_cart_check)
        var shopCart_goods_price_tv: TextView = itemView.findViewById(R.id.shopCart_goods_price_tv)
        var shopCart_invalids_text: TextView = itemView.findViewById(R.id.shopCart_invalids_text)
        var swipe_layout: TextView = itemView.findViewById(R.id.swipe_layout)
        var promotion_des: TextView = itemView.findViewById(R.id.promotion_des)
        var shopCart_addSub_view: ShopCartAddSubView = itemView.findViewById(R.id.shopCart_addSub_view)
        var promotions_label_layout: FlowLayout = itemView.findViewById(R.id.promotions_label_layout)

    }
}
