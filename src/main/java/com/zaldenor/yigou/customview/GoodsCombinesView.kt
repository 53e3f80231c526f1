/*
 * Shows a named group of goods as a two-column grid, with an optional "more" link. bindData
 * records the module index, passes the goods list and group name to the inner GoodsAdapter, and
 * shows the link only when jumpCopywriting is non-empty. Tapping the link opens the category page
 * unless jumpType is 8. Each grid cell is an ItemGoodsView, and tapping it opens the goods details
 * page and sends a tracking event that includes index. init inflates the layout, creates the
 * adapter and attaches it to a two-span GridLayoutManager with spacing decoration.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.GoodsInfo
import com.dalsanor.withbiz.customview.GoodsSpaceItemDecoration
import com.dalsanor.withbiz.customview.ItemGoodsView
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.GoodsCombinesBean
import com.torvomex.utils.CommonAppUtils

class GoodsCombinesView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    mContext,
    attrs,
    defStyleAttr
) {
    private val goodsCombinesRecycle: RecyclerView
    private val adapter: GoodsAdapter
    private val moreLayout:LinearLayout
    private val moreText:TextView
    @JvmField
    var index:Int=0
    fun bindData(index:Int,goodsCombines: GoodsCombinesBean) {
        this.index=index
        adapter.setList(goodsCombines.goodsCombinesGoodsList,goodsCombines.name)
        if (TextUtils.isEmpty(goodsCombines.jumpCopywriting)){
            moreLayout.visibility= GONE
        }else{
            moreLayout.visibility= VISIBLE
            moreText.text=goodsCombines.jumpCopywriting
            // A new handler is installed on each bind and captures this goodsCombines, and with
            // jumpType 8 it returns early, so the link is shown but a tap does nothing.
            moreLayout.clickNoMultiple {
                if (goodsCombines.jumpType==8)return@clickNoMultiple
                ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage")
                    .withString("categoryId", goodsCombines.categoryId)
                    .withString(ArouterKey.INFO_TYPE_CATEGORY,
                        ArouterKey.TYPE_CATEGORY)
                    .navigation()
            }
        }
    }

    /**
     * Being inner lets the click handlers read the outer view's index and context.
     */
    inner class GoodsAdapter(private val mContext: Context) :
        RecyclerView.Adapter<GoodsAdapter.MyViewHolder>() {
        /**
         * Stays null until setList, and getItemCount then returns 0, so the !! reads in
         * onBindViewHolder only run after a list is set.
         */
        private var mList: ArrayList<GoodsInfo>? = null

        override fun getItemCount(): Int {
            return mList?.size ?: 0
        }

        /**
         * Keeps the given list reference as is and redraws every row through notifyDataSetChanged,
         * so later edits to that list appear only after another refresh.
         */
        fun setList(
            mList: ArrayList<GoodsInfo>?,
            goodscombinename: String?
        ) {
            this.mList = mList
            this.goodscombinename = goodscombinename
            notifyDataSetChanged()
        }

        private var goodscombinename: String? = null
        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int
        ) {
            val info: GoodsInfo = mList!![position]
            // Neighbours are needed for the row-pairing label rule below, and they stay null at
            // the first and last positions.
            var previousInfo: GoodsInfo? = null
            if (position > 0) previousInfo = mList!![position - 1]
            var nextInfo: GoodsInfo? = null
            if (position + 1 < mList!!.size) nextInfo = mList!![position + 1]
            holder.item_goods_view.bindData(info)
            holder.item_goods_view.setLineVisible(View.VISIBLE)
            // The listener is set on every bind so it captures the current info, and it navigates
            // first, then sends the event with the module index and goods id and name.
            holder.item_goods_view.setOnClickListener {
                ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                    .withString("goodId", info.goodsId).navigation()
                DYAgentUtils.sendData(context, "sc_sy_spzh") {
                    it.put("moduleOrderNum", index)
                    it.put("moduleName", "商品组合组件")
                    it.put("goodsId", info.goodsId)
                    it.put("goodsName", info.goodsName)
                }
            }

            // With two columns an even index is the left cell, whose row partner is position + 1,
            // and an odd index is the right cell, partnered with position - 1. The label area is
            // shown on both cells of a row if either has labels, so the pair stays consistent. For
            // example, with only item 3 labelled, items 2 and 3 both show it.
            if (position % 2 == 0) {
                if (info.labels != null && !info.labels!!.isEmpty()) {
                    holder.item_goods_view.setLabelVisible(View.VISIBLE)
                } else {
                    // With an odd-sized list the last item is even and has no partner: for 5
                    // items, position 4 has nextInfo null, so only its own labels decide.
                    if (nextInfo != null && nextInfo.labels != null && !nextInfo.labels!!.isEmpty()
                    ) {
                        holder.item_goods_view.setLabelVisible(View.VISIBLE)
                    } else {
                        holder.item_goods_view.setLabelVisible(View.GONE)
                    }
                }
            } else {
                if (info.labels != null && !info.labels!!.isEmpty()) {
                    holder.item_goods_view.setLabelVisible(View.VISIBLE)
                } else {
                    // For odd positions previousInfo is always set, because position is at least
                    // 1.
                    if (previousInfo != null && previousInfo.labels != null && !previousInfo.labels!!.isEmpty()
                    ) {
                        holder.item_goods_view.setLabelVisible(View.VISIBLE)
                    } else {
                        holder.item_goods_view.setLabelVisible(View.GONE)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = LayoutInflater.from(mContext)
                .inflate(
                    R.layout.goods_combines_view, parent,
                    false
                )
            return MyViewHolder(view)
        }

        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var item_goods_view: ItemGoodsView

            init {
                item_goods_view = itemView.findViewById(R.id.item_goods_view)
            }
        }

    }

    init {
        val layoutInflater = LayoutInflater.from(mContext)
            .inflate(R.layout.goods_combines_layout, this)
        goodsCombinesRecycle = layoutInflater.findViewById(R.id.goods_combines_recycle)
        moreLayout = layoutInflater.findViewById(R.id.more_layout)
        moreText = layoutInflater.findViewById(R.id.more_text)
        adapter = GoodsAdapter(mContext)
        // Two spans match the even/odd pairing used in onBindViewHolder, and the decoration's
        // spacing is 9 and 12 dp converted to pixels.
        goodsCombinesRecycle.layoutManager = GridLayoutManager(mContext, 2)
        goodsCombinesRecycle.adapter = adapter
        goodsCombinesRecycle.addItemDecoration(GoodsSpaceItemDecoration(CommonAppUtils.dip2px(mContext,9f), CommonAppUtils.dip2px(mContext,12f)))
        goodsCombinesRecycle.isFocusableInTouchMode = false
        goodsCombinesRecycle.requestFocus()
    }
}
