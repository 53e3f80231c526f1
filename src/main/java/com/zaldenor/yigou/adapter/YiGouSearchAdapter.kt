/*
 * Shows either search results as a two-column goods grid or a list of search history terms,
 * depending on whether historyData is non-null. getItemCount, getItemViewType and
 * onCreateViewHolder branch the same way. History mode gives one row per term, and result mode
 * pads an odd result count with a trailing filler cell. Either mode shows a single empty-state
 * cell when it has nothing to show. onBindViewHolder fills only real goods cells and history rows,
 * routing goods taps to the detail page and history taps to searchHistoryClickListener.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.customview.ItemGoodsView
import com.dalsanor.withbiz.utils.GoodsUtil
import com.zaldenor.yigou.R

class YiGouSearchAdapter(
    private val mContext: Context,
    private val data: List<SimpleGoodsBean>?,
    private val historyData: List<String>?  //搜索历史
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for the filler cell at index data.size, and for every cell when data is null;
     * those cells get the odd or empty layout and are never bound.
     */
    private val IS_LAST_ITEM = 100 //是否是非偶数最后一个item
    private val NO_LAST_ITEM = 200


    /**
     * Receives the tapped history term; while left null, taps on history rows do nothing.
     */
    var searchHistoryClickListener:((String)->Unit)? = null

    /**
     * Result-mode examples: 3 goods give 4 cells, 4 give 4, 1 gives 2, and none gives 1 empty
     * cell. History mode gives one cell per term, or 1 empty cell.
     */
    override fun getItemCount(): Int {
        return if (historyData == null) {
            if (data == null || data.size == 0) {
                1
            } else if (data != null && data.size == 1) {
                2
            } else {
                if (data!!.size % 2 == 0) {
                    data.size
                } else {
                    data.size + 1
                }
            }
        } else {
            if (historyData.isNotEmpty()) {
                historyData.size
            } else {
                1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (data == null) {
            IS_LAST_ITEM
        } else {
            // Only the cell just past the last good is the filler, e.g. position 3 of 3 goods;
            // with an even count that index never exists.
            if (position == data.size) IS_LAST_ITEM else NO_LAST_ITEM
        }
    }

    inner class YiGouSearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item_goods_view: ItemGoodsView = itemView.findViewById(R.id.item_goods_view)
    }

    inner class YiGouSearchOddHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SearchHistoryHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        var tv_searchHistory: TextView = itemView.findViewById(R.id.tv_searchHistory)
        var ll_s: RelativeLayout = itemView.findViewById(R.id.ll_s)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All four layouts are inflated on each call, but only the one matching the mode and
        // viewType is wrapped in a holder.
        val view =  //item正常状态
            LayoutInflater.from(mContext).inflate(R.layout.item_yigou_search_result, null)
        val viewEmpty =  //item无数据
            LayoutInflater.from(mContext).inflate(R.layout.item_yigou_search_empty, null)
        val viewOdd =  //item奇数个状态（最后一个）
            LayoutInflater.from(mContext).inflate(R.layout.item_yigou_search_result_odd, null)

        val searchHistoryView = LayoutInflater.from(mContext).inflate(R.layout.item_yigou_search_history, parent, false)

        return if (historyData == null) {
            if (data != null && data.isNotEmpty()) {
                if (viewType == IS_LAST_ITEM) {
                    YiGouSearchOddHolder(viewOdd)
                } else {
                    YiGouSearchHolder(view)
                }
            } else {
                EmptyHolder(viewEmpty)
            }
        } else {
            if (historyData.isNotEmpty()) {
                SearchHistoryHolder(searchHistoryView)
            } else {
                EmptyHolder(viewEmpty)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (historyData == null) {
            // Filler and empty cells skip binding and keep their layout as inflated.
            if (null != data && data.isNotEmpty() && NO_LAST_ITEM == getItemViewType(position)) {

                val itemHolder = holder as YiGouSearchHolder
                val curData = data[position]
                val lastData: SimpleGoodsBean?
                if (position > 0) {
                    lastData = data[position - 1]
                } else {
                    lastData = null
                }
                val nextData: SimpleGoodsBean?
                if (position + 1 < data.size) {
                    nextData = data[position + 1]
                } else {
                    nextData = null
                }


                itemHolder.item_goods_view.bindData(GoodsUtil.simple2GoodsInfo(curData))
                // Positions 2k and 2k+1 form one grid row, and a cell shows its label area if it
                // or its row partner has labels, so both cells in a row agree. For example,
                // position 2 without labels next to position 3 with labels is VISIBLE. The last
                // good of an odd count has no partner because nextData is null, so it depends only
                // on its own labels.
                if (position % 2 == 0) {
                    if (curData.labels.isNullOrEmpty()) {
                        if (nextData?.labels.isNullOrEmpty()) {
                            itemHolder.item_goods_view.setLabelVisible(View.GONE)
                        } else {
                            itemHolder.item_goods_view.setLabelVisible(View.VISIBLE)
                        }
                    } else {
                        itemHolder.item_goods_view.setLabelVisible(View.VISIBLE)
                    }
                } else {
                    if (curData.labels.isNullOrEmpty()) {
                        if (lastData?.labels.isNullOrEmpty()) {
                            itemHolder.item_goods_view.setLabelVisible(View.GONE)
                        } else {
                            itemHolder.item_goods_view.setLabelVisible(View.VISIBLE)
                        }
                    } else {
                        itemHolder.item_goods_view.setLabelVisible(View.VISIBLE)
                    }
                }


                itemHolder.item_goods_view.setOnClickListener {
                    ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                        .withString("goodId", data[position].id)
                        .navigation()
                }
            }
        } else {
            if (historyData.isNotEmpty()) {
                if (holder !is EmptyHolder) {
                    val searchHistoryHolder = holder as SearchHistoryHolder
                    searchHistoryHolder.tv_searchHistory.text = historyData[position]

                    // Each history row passes its own term, read at tap time by the bound
                    // position, to searchHistoryClickListener.
                    searchHistoryHolder.ll_s.setOnClickListener {
                        searchHistoryClickListener?.invoke(historyData[position])
                    }
                }
            }
        }
    }
}
