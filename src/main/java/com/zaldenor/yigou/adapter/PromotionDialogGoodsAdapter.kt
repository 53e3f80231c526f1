/*
 * Binds promotion goods into rows showing the name, spec, price and a rounded image, plus a
 * discounted-price line when conditionType is 2. A null item is passed through as null values to
 * each view setter. The discount line is hidden for null items and for every other condition type.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dalsanor.withbiz.bean.PromotionGoodsBean
import com.dalsanor.withbiz.utils.DoubleMathUtils
import com.dalsanor.withbiz.utils.StringUtil
import com.dalsanor.withbiz.utils.loadRoundedCornersImage
import com.zaldenor.yigou.R
import com.torvomex.utils.Utils

import java.math.BigDecimal
import java.math.RoundingMode

class PromotionDialogGoodsAdapter :
    BaseQuickAdapter<PromotionGoodsBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PromotionGoodsBean?) {

        holder.getView<TextView>(R.id.goods_name).text = item?.productName
        holder.getView<TextView>(R.id.goods_spec).text = item?.productSpec
        // The price text is the currency sign followed by the formatted finalPrice. The sign and
        // 11 are also passed to setTextSizeBySpan.
        StringUtil.setTextSizeBySpan(
            holder.getView(R.id.goods_price),
            "¥${Utils.formatMoney(item?.finalPrice)}",
            "¥",
            11
        )
        holder.getView<ImageView>(R.id.goods_image).loadRoundedCornersImage(
            context,
            item?.img?.url,
            5f,
            R.mipmap.goods_default_small
        )
        when {
            item != null && item.conditionType == 2 -> {
                // discount is read as a percentage. For example, finalPrice 20.0 with discount 85
                // gives 20.0 × 0.85 = 17.0. A missing discount counts as 100, meaning no
                // reduction, and a missing finalPrice counts as 0.
                val mul = DoubleMathUtils.mul(
                    item.finalPrice ?: 0.0 ,
                    (item.discount ?: 100.0) / 100.0)
                // The product is rounded half up to two decimals, so 12.345 becomes 12.35 before
                // it is formatted.
                val finalPriceRes = BigDecimal.valueOf(mul).setScale(2, RoundingMode.HALF_UP).toDouble()
                holder.getView<TextView>(R.id.promotion_des).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.promotion_des).text = "折后 | ￥${Utils.formatMoney(finalPriceRes)}/${item.goodsUnit}"
            } else -> {
            // The line is hidden explicitly so that a recycled row does not keep a previous item's
            // discount line.
            holder.getView<TextView>(R.id.promotion_des).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_pormotion_goods_layout, parent)
    }
}
