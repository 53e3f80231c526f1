/*
 * Binds one promotion label per row on a goods detail page, showing the label name and its end
 * date. For labels with conditionType 2, the adapter's finalPrice and goodsUnit produce an
 * estimated per-unit price. Every other condition type hides that estimate.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.utils.DoubleMathUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.yigou.databinding.ItemGoodsDetailActivityLayoutBinding
import com.torvomex.utils.Utils

import java.math.BigDecimal
import java.math.RoundingMode

class ManJianAdapter(var finalPrice: Double, var goodsUnit: String) :
    BaseQuickAdapter<ActivityLabelBean, ManJianAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int,
    ): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int, item: ActivityLabelBean?,
    ) {
        holder.binding.activityTitle.text = item?.labelName
        // A missing end time falls back to 0 before formatting.
        val endTime = TimeUtil.getDateToString4LongTime((item?.endTime) ?: 0, "yyyy.MM.dd")
        holder.binding.activityDes.text = "活动有效期至$endTime"
        // In this branch, limitType 1 hides the coudan view and icon, and any other limitType
        // shows them.
        if (item?.conditionType == 2) {
            if (item.limitType == 1) {
                holder.binding.coudanView.visibility = View.GONE
                holder.binding.coudanIcon.visibility = View.GONE
            } else {
                holder.binding.coudanView.visibility = View.VISIBLE
                holder.binding.coudanIcon.visibility = View.VISIBLE
            }
            // value is read as a percentage. For example, value 85 gives 0.85, and a finalPrice of
            // 20.0 then gives an estimate of 17.0 per goodsUnit.
            val off = item.value / 100.0
            val offPrice = DoubleMathUtils.mul(finalPrice, off)
            // BigDecimal.valueOf uses the double's decimal string form. A product displayed as
            // x.xx5 therefore rounds up under HALF_UP.
            val bigDec = BigDecimal.valueOf(offPrice).setScale(2, RoundingMode.HALF_UP)
            // The rounded amount is converted back to a double because Utils.formatMoney is called
            // with a double.
            val formatOffPrice = bigDec.toDouble()
            holder.binding.promotionTipsDes.visibility = View.VISIBLE
            holder.binding.promotionTipsDes.text =
                "预估到手￥" + Utils.formatMoney(formatOffPrice) + "/${goodsUnit}"
        } else {
            // Without the conditionType 2 discount there is no estimate to show, and the coudan
            // view and icon are always shown.
            holder.binding.promotionTipsDes.visibility = View.GONE
            holder.binding.coudanView.visibility = View.VISIBLE
            holder.binding.coudanIcon.visibility = View.VISIBLE
        }

    }

    /**
     * The binding is inflated through a default parameter, so onCreateViewHolder only needs to
     * pass the parent.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemGoodsDetailActivityLayoutBinding = ItemGoodsDetailActivityLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
