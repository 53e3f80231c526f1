/*
 * Lists shops for a rush order and lets the user pick one by tapping its row. Each bind fills a
 * row from one Shop, formats its distance and counts, and picks a bottom section from reciveWay
 * and rushDeliveryType. Selection is held in two places kept in step: each Shop's isChecked drives
 * its checkbox, and currentSelectPostion records which index holds it, so a tap can clear the old
 * row and redraw both.
 */
package com.zaldenor.yigou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.TeaHouseRushData
import com.zaldenor.yigou.customview.HouseLevelDialog
import com.zaldenor.yigou.databinding.ItemTeaHouseRushBinding
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList

class TeaHouseRushAdapter(var mDatas: ArrayList<TeaHouseRushData.Shop>?) :
    RecyclerView.Adapter<TeaHouseRushAdapter.TeaHouseHolder>() {

    /**
     * Index of the shop chosen by tapping, -1 until the first tap; only the click handler in
     * onBindViewHolder changes it.
     */
    var currentSelectPostion = -1
    /**
     * Both modes are read on every bind, so changes show only when rows are rebound: reciveWay 2
     * hides the counts for rushDeliveryType 1 and shows them otherwise, and any other reciveWay
     * shows the pinjian section.
     */
    var rushDeliveryType = 1
    var reciveWay = 2


    /**
     * Takes kilometres: 12.34 gives "12.3km", 1000.0 gives ">999km", and values up to 1.0 become
     * metres, so 0.35 gives "350m" and 1.0 gives "1000m".
     */
    private fun convertDistance(f: Double): String {
        if (f > 1.0 && f <= 999.0) {
            val format = String.format("%.1f", f)
            return "${format}km"
        } else if (f > 999.0) {
            return ">999km"
        } else {
            return "${(f * 1000).toInt()}m"
        }
    }

    /**
     * "12000" gives "9999+" with the default max and "500" is returned as is; null, blank or
     * non-integer text comes back unchanged because the parse error is ignored.
     */
    private fun getCount(count: String?, max: Int = 9999): String? {
        var result = count
        try {
            if (!count.isNullOrBlank()) {
                count?.let {
                    val i = it.toInt()
                    if (i > max) {
                        result = "$max+"
                    }
                }
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    inner class TeaHouseHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemTeaHouseRushBinding = ItemTeaHouseRushBinding.bind(view)
    }

    override fun onBindViewHolder(holder: TeaHouseHolder, position: Int) {
        val bean: TeaHouseRushData.Shop = mDatas!![position]
        holder.binding.run {
            tvAddress.text = bean.shopAddress
            tvName.text = bean.name
            tvDistance.text = convertDistance(bean.dis)
            ckSelect.isChecked = bean.isChecked //直接选中了否
            if (reciveWay == 2) {
                if (rushDeliveryType == 1) {
                    viewLine.visibility = View.GONE
                    llBottomContainer.visibility = View.GONE
                } else {
                    viewLine.visibility = View.VISIBLE
                    llBottomContainer.visibility = View.VISIBLE
                    tvTotalTeaCount.text = (getCount(bean.preSaleNum))
                    tvTotalSelectCount.text = getCount(bean.selectedNum)
                }
            } else {
                llBottomContainer.visibility = View.GONE
                slPinjianLevel.visibility = View.VISIBLE
                viewLine.visibility = View.VISIBLE
                llBottomContainerPinjian.visibility = View.VISIBLE
                // FLOOR truncates rather than rounds, so 12.349 shows as "￥12.34"; a price of 0 or
                // less shows 免费 instead.
                val df = DecimalFormat("0.00")
                df.roundingMode = RoundingMode.FLOOR
                if (bean.servicePrice > 0) {
                    tvPinjianPrice.text = "￥" + df.format(bean.servicePrice)
                } else {
                    tvPinjianPrice.text = "免费"
                }

                // Pinjian counts cap at 999, so "1500" shows "999+份".
                tvTotalPinjianCount.text = getCount(bean.preSaleNum, 999) + "份"
                tvPinjianSelectCount.text = getCount(bean.selectedNum, 999) + "人"
                tvLevel.text = bean.shopLevelName
                slPinjianLevel.clickNoMultiple {
                    HouseLevelDialog(slPinjianLevel.context, "imgurl")
                }
            }

            root.clickNoMultiple { //选择了茶舍
                if (currentSelectPostion == position) return@clickNoMultiple //同一个不刷新
                // The handler keeps the position from bind time; it checks this shop, unchecks the
                // previous one in mDatas and redraws both rows so their checkboxes follow
                // isChecked.
                bean.isChecked = true
                //取消上一个选中
                if (currentSelectPostion > -1) {
                    mDatas!![currentSelectPostion].isChecked = false
                    (root.parent as XRecyclerView).notifyItemChanged(currentSelectPostion)
                }
                (root.parent as XRecyclerView).notifyItemChanged(position)
                currentSelectPostion = position
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaHouseHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tea_house_rush, parent, false)
        return TeaHouseHolder(view)
    }
}
