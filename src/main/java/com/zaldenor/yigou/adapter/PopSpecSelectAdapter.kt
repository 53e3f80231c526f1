/*
 * Shows a product's specs as chips in a popup list, each drawn as disabled, selected or default.
 * The owner marks the chosen spec by assigning selectGoodsSpec, which redraws every row. A tap on
 * a chip whose isRated is true reports its row index through onSelectedCallBack, and the owner
 * decides what to do next, such as setting selectGoodsSpec. The adapter reads mList directly for
 * both the count and binding, so a caller that changes the list must notify the adapter itself.
 */
package com.zaldenor.yigou.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.databinding.ItemSelectSpecViewLayoutBinding

class PopSpecSelectAdapter(var context: Context, var mList: ArrayList<GoodDetail.Spec>) :
    RecyclerView.Adapter<PopSpecSelectAdapter.MyViewHolder>() {

    /**
     * Receives the position of the tapped row. It is only invoked for specs whose isRated is true.
     */
    var onSelectedCallBack: ((index: Int) -> Unit)? = null

    /**
     * Every assignment redraws the whole list, even when the same spec is assigned again. The
     * annotation silences the lint warning about notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    var selectGoodsSpec: GoodDetail.Spec? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.apply {
            spaceView.visibility = if (position == 0) View.VISIBLE else View.GONE
            val specItem = mList[position]
            specName.text = specItem.content

            // The disabled look needs both conditions. A spec with isRated false and an empty
            // refPid falls through to the selected/default check, yet its taps are still ignored
            // below.
            if (!specItem.isRated && !TextUtils.isEmpty(specItem.refPid)) { //不可用状态
                specName.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.pop_shape_item_radius
                )
                specName.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))
            } else {
                // Selection is matched by refPid, so every spec sharing the selected refPid is
                // drawn as selected.
                if (selectGoodsSpec?.refPid == specItem.refPid) { //选中状态
                    specName.background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.pop_shape_item_red_radius
                    )
                    specName.setTextColor(ContextCompat.getColor(context, R.color.color_EC4155))
                } else { // 默认状态
                    specName.background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.pop_shape_item_radius
                    )
                    specName.setTextColor(ContextCompat.getColor(context, R.color.color_474747))
                }
            }
            // The listener is replaced on every bind and captures this bind's position and spec.
            root.clickNoMultiple {
                if (specItem.isRated) onSelectedCallBack?.invoke(position)
            }
        }

    }

    /**
     * The row view is inflated without attaching it, then wrapped by MyViewHolder, which binds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_spec_view_layout, parent, false)
        return MyViewHolder(inflate)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder from the inflated view and reused on every
         * rebind.
         */
        var binding = ItemSelectSpecViewLayoutBinding.bind(itemView)
    }


}
