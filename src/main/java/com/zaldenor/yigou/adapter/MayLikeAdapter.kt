/*
 * Fills a two-column grid of goods cards. An odd-sized starting list gets an empty bean appended,
 * and that bean is drawn as a placeholder cell. Each cell's label area is shown whenever either
 * cell in its row has labels, so both cells of a row show or hide it together. Tapping a card
 * opens the goods detail page through ARouter with the item's id.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.customview.ItemGoodsView
import com.dalsanor.withbiz.utils.GoodsUtil
import com.zaldenor.yigou.R

class MayLikeAdapter(
    private var mList: ArrayList<SimpleGoodsBean>,
    private val mContext: Context, private var type: Int,
) :
    RecyclerView.Adapter<MayLikeAdapter.MyViewHolder>() {
    /**
     * The padding is added to the list object passed in, so the caller's list also grows by one.
     */
    init {
        // Pad odd-sized lists so the two-column grid ends with a placeholder cell
        if (mList.size % 2 == 1) {
            mList.add(SimpleGoodsBean())
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Unlike the constructor, this setter does not pad an odd-sized list, so its last real item is
     * drawn without a placeholder partner.
     */
    fun setmList(mList: ArrayList<SimpleGoodsBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the last position can be the placeholder, and only when its id is null or empty.
        if (mList.size - 1 == position && TextUtils.isEmpty(mList[mList.size - 1].id)) {
            holder.dafault_layout.visibility = View.VISIBLE
            holder.item_goods_view.visibility = View.GONE
        } else {
            holder.dafault_layout.visibility = View.GONE
            holder.item_goods_view.visibility = View.VISIBLE
            val item = mList[position]
            holder.item_goods_view.bindData(GoodsUtil.simple2GoodsInfo(item))
            // The neighbours are null at the list's ends, and isNullOrEmpty below treats a null
            // neighbour as having no labels.
            val leftItem: SimpleGoodsBean? = if (position <= 0) null else mList[position - 1]
            val rightItem: SimpleGoodsBean? = if (position + 1 >= mList.size) null else {
                mList[position + 1]
            }
            // An even position is the left cell and checks its right neighbour, while an odd
            // position is the right cell and checks its left neighbour. For example, with labels
            // only on position 5, positions 4 and 5 both show the label area.
            if (position % 2 == 0) {
                if (item.labels.isNullOrEmpty()) {
                    if (rightItem?.labels.isNullOrEmpty()) {
                        holder.item_goods_view.setLabelVisible(View.GONE)
                    } else {
                        holder.item_goods_view.setLabelVisible(View.VISIBLE)
                    }
                } else {
                    holder.item_goods_view.setLabelVisible(View.VISIBLE)
                }
            } else {
                if (item.labels.isNullOrEmpty()) {
                    if (leftItem?.labels.isNullOrEmpty()) {
                        holder.item_goods_view.setLabelVisible(View.GONE)
                    } else {
                        holder.item_goods_view.setLabelVisible(View.VISIBLE)
                    }
                } else {
                    holder.item_goods_view.setLabelVisible(View.VISIBLE)
                }
            }
            // The click reads the id at that position, along with a fixed scene tag, when the tap
            // happens.
            holder.item_goods_view.setOnClickListener {
                ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                    .withString("goodId", mList[position].id)
                    .withString("senceTag","cnxh-3")
                    .navigation()
            }
        }
    }

    /**
     * Inflation uses the context given to the constructor rather than the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(
            mContext
        ).inflate(R.layout.item_maylike_goods_layout, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var item_goods_view: ItemGoodsView
        var dafault_layout: LinearLayout

        /**
         * The two views are looked up once per holder and reused on every bind.
         */
        init {
            dafault_layout = itemView.findViewById(R.id.dafault_layout)
            item_goods_view = itemView.findViewById(R.id.item_goods_view)
        }
    }
}
