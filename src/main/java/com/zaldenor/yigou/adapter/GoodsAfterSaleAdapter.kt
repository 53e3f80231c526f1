/*
 * Shows the goods of an order for an after-sale request in a RecyclerView. Each row has an image,
 * a name, a spec and quantity line, a price, a check icon and a quantity stepper. Assigning mList
 * sets the starting quantities and redraws the list. Binding reads each bean's flags to mask rows
 * that cannot be selected and to lock the stepper. The adapter never changes selection or quantity
 * itself: taps and stepper changes go to the callbacks, and the icon or number only changes once
 * the bean is updated and the row is bound again.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.bean.AfterSaleGoodsTotalBean
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.zaldenor.yigou.R
import com.zaldenor.yigou.customview.ItemShopCartAddSubView
import com.torvomex.glideConfig.GlideApp

//申请售后的商品列表展示
class GoodsAfterSaleAdapter(var mContext: Context, totalBean: AfterSaleGoodsTotalBean) : RecyclerView.Adapter<GoodsAfterSaleAdapter.MyViewHolder>() {

    var totalBean :AfterSaleGoodsTotalBean = totalBean
    //定义点击事件
    private var onCheckListener: ((Int, View, Int) -> Unit)? = null
    /**
     * Receives the adapter position and the new number reported by the stepper.
     */
    private var onChangeValue: ((Int, Int) -> Unit)? = null
    /**
     * Null gives an empty list through getItemCount.
     */
    var mList: ArrayList<OrderGoodsBean>? = null
        set(mList) {
            if (mList != null) {
                for (orderGoodsBean in mList) {
                    // Only items with source 11 have currentNumber reset to aftersalesGoodsNums,
                    // so their stepper starts at the full after-sale count; other items keep their
                    // own currentNumber.
                    if(orderGoodsBean.source==11){
                        orderGoodsBean.currentNumber = orderGoodsBean.aftersalesGoodsNums
                    }
                }
            }
            field = mList
            // The whole list is redrawn because the setter replaces every item at once.
            notifyDataSetChanged()
        }

    fun setOnCheckListener(onCheckListener: (Int, View, Int) -> Unit) {
        this.onCheckListener = onCheckListener
    }

    fun setOnChangeValue(onChangeValue: (Int, Int) -> Unit) {
        this.onChangeValue = onChangeValue
    }

    /**
     * The mask covers a row whose item cannot be selected, so it looks disabled.
     */
    private fun setItemViewDisable(disable: Boolean, holder: MyViewHolder) {
        if (disable) {
            holder.view_mask.visibility = View.VISIBLE
        } else {
            holder.view_mask.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        val orderGoodsBean = mList?.get(i)
        GlideApp.with(mContext)
                .load(orderGoodsBean?.img?.url)
                .placeholder(R.mipmap.goods_default_small)
                .error(R.mipmap.goods_default_small)
                .into(holder.goodsImg)
        holder.goodsName.text = orderGoodsBean?.goodsName ?: ""
        // Renders spec and count joined by "x", for example "Red" and 3 give "Redx3"; a null count
        // shows as 1.
        holder.goodsNum.text = "${orderGoodsBean?.specValue}x${orderGoodsBean?.aftersalesGoodsNums ?: 1}"
        holder.priceTv.text = orderGoodsBean?.mAfterFinalPriceStr
        if (orderGoodsBean?.goodsTag==2) {
            holder.iv_top_ssm.visibility = View.VISIBLE
        } else {
            holder.iv_top_ssm.visibility = View.GONE
        }
        // From here on orderGoodsBean is used as non-null, so the later lines call it without safe
        // calls.
        setItemViewDisable(!orderGoodsBean?.afterSaleCanSelect!!, holder)
        holder.addSubView.setDefaultTitle("修改数量")
        // The stepper range is 1 to aftersalesGoodsNums. The listener is set again on every bind,
        // so a recycled view reports the row it now shows.
        holder.addSubView.setPosition(i).setMaxBuyNum(orderGoodsBean.aftersalesGoodsNums).setMinBuyNum(1).setCurrentNumber(orderGoodsBean.currentNumber)
                .setOnMyChangeValueListener { position, number ->
                    onChangeValue?.invoke(position, number)

                }
        if (orderGoodsBean.isSelected == 1) {
            holder.goodsCheck.setImageResource(R.mipmap.shop_cart_sel)
        } else {
            holder.goodsCheck.setImageResource(R.mipmap.shop_cart_unsel)
        }
        // A non-editable item still shows its number but blocks both the plus and minus buttons
        // and the number dialog.
        if(!orderGoodsBean.afterSaleEditable){
            holder.addSubView.setEnablePlusReduce(false)
            holder.addSubView.setEnableDialog(false)
        } else {
            holder.addSubView.setEnablePlusReduce(true)
            holder.addSubView.setEnableDialog(true)
            // Enabling lights both icons; setting the number again greys the one at its limit.
            holder.addSubView.setCurrentNumber(orderGoodsBean.currentNumber)
        }
        // Captures i and the bean from this bind; taps on unselectable rows are ignored, which
        // matches the mask.
        holder.checkLayout.setOnClickListener {
            if (orderGoodsBean.afterSaleCanSelect) {
                onCheckListener?.invoke(orderGoodsBean.isSelected, holder.checkLayout,i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_after_sale_goods, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkLayout = itemView.findViewById<FrameLayout>(R.id.goods_check_layout)
        var goodsCheck = itemView.findViewById<ImageView>(R.id.goods_check)
        var goodsImg = itemView.findViewById<ImageView>(R.id.goods_img)
        var iv_top_ssm = itemView.findViewById<ImageView>(R.id.iv_top_ssm)
        var goodsName = itemView.findViewById<TextView>(R.id.goods_name)
        var goodsNum = itemView.findViewById<TextView>(R.id.goods_num)
        var addSubView = itemView.findViewById<ItemShopCartAddSubView>(R.id.goods_addSub_view)
        var priceTv = itemView.findViewById<TextView>(R.id.goods_price_tv)
        var view_mask = itemView.findViewById<View>(R.id.view_mask)

    }

}
