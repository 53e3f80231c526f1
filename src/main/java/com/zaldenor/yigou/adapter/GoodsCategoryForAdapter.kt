/*
 * Binds a list of simple goods beans into item_goods_category rows, converting each bean with
 * GoodsUtil.simple2GoodsInfo before passing it to ItemGoodsView. The last entry is special: if its
 * id is empty, the row shows dafault_layout instead of a goods card. Label visibility treats
 * positions as left and right pairs, with even positions on the left and odd positions on the
 * right. A cell shows its label area if it or its partner has labels. Clicks go to the adapter
 * itself, which reads the position from the view's tag and forwards it to the listener set with
 * setOnItemClickListener.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.customview.ItemGoodsView
import com.dalsanor.withbiz.utils.GoodsUtil
import com.zaldenor.yigou.R

/**
 * 商品Simple类型 适配器
 */
class GoodsCategoryForAdapter(var simpleGoodsList: List<SimpleGoodsBean>, var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    override fun getItemCount() = simpleGoodsList.size


    //正常商品
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var item: MyViewHolder = holder as MyViewHolder
        val bean = simpleGoodsList.get(position)
        // The tag is rewritten on every bind, so a recycled view reports its current position to
        // onClick.
        holder.itemView.tag = position
        //这里需要做个判断,如果是最后一个需要判断一下id
        if (simpleGoodsList.size - 1 == position) {
            // Only the last element is checked for an empty id. TextUtils.isEmpty treats null and
            // "" alike.
            if (TextUtils.isEmpty(simpleGoodsList.get(simpleGoodsList.size - 1).id)) {
                item.dafault_layout.visibility = View.VISIBLE
                item.item_goods_view.visibility = View.GONE
            } else {
                item.dafault_layout.visibility = View.GONE
                item.item_goods_view.visibility = View.VISIBLE
                val goodsinfo = GoodsUtil.simple2GoodsInfo(bean)

                item.item_goods_view.bindData(goodsinfo)

                //活动标签显示
                var preLabel : SimpleGoodsBean?= null
                // At position 0 there is no left neighbour, so preLabel stays null.
                if(position>0){ //大于0才显示
                    preLabel = simpleGoodsList.get(position-1)
                }
                var aferLabel : SimpleGoodsBean?= null
                // At the last position aferLabel stays null. A null safe-call result counts as
                // empty for isNullOrEmpty.
                if(position+1<simpleGoodsList.size){
                    aferLabel = simpleGoodsList.get(position+1)
                }
                // For example, position 4 is on the left and pairs with position 5. If 4 has no
                // labels but 5 does, 4 still shows its label area. Position 5 looks back at 4 in
                // the same way.
                if (position % 2 == 0) { //左边
                    if (bean.labels.isNullOrEmpty() && aferLabel?.labels.isNullOrEmpty()){
                        item.item_goods_view.setLabelVisible(View.GONE)
                    } else {
                        item.item_goods_view.setLabelVisible(View.VISIBLE)
                    }

                } else { //右边
                    if (bean.labels.isNullOrEmpty() && preLabel?.labels.isNullOrEmpty()){
                        item.item_goods_view.setLabelVisible(View.GONE)
                    } else {
                        item.item_goods_view.setLabelVisible(View.VISIBLE)
                    }

                }
            }
        } else {//不是最后一个肯定有数据
            // Every non-last row has a real item, so the same binding and pairing rules run
            // without the id check.
            item.dafault_layout.visibility = View.GONE
            item.item_goods_view.visibility = View.VISIBLE
            val goodsinfo = GoodsUtil.simple2GoodsInfo(bean)
            item.item_goods_view.bindData(goodsinfo)

            var preLabel : SimpleGoodsBean?= null
            if(position>0){ //大于0才显示
                preLabel = simpleGoodsList.get(position-1)
            }
            var aferLabel : SimpleGoodsBean?= null
            if(position+1<simpleGoodsList.size){
                aferLabel = simpleGoodsList.get(position+1)
            }
            if (position % 2 == 0) { //左边
                if (bean.labels.isNullOrEmpty() && aferLabel?.labels.isNullOrEmpty()){
                    item.item_goods_view.setLabelVisible(View.GONE)
                } else {
                    item.item_goods_view.setLabelVisible(View.VISIBLE)
                }

            } else { //右边
                if (bean.labels.isNullOrEmpty() && preLabel?.labels.isNullOrEmpty()){
                    item.item_goods_view.setLabelVisible(View.GONE)
                } else {
                    item.item_goods_view.setLabelVisible(View.VISIBLE)
                }

            }
        }
    }

    /**
     * v.tag holds the Int set during binding. If no listener is registered, the click is dropped.
     */
    override fun onClick(v: View) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener?.onItemClick(v, v.tag as Int)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_category, parent, false)
        // The adapter is the click listener for the root view of every inflated row.
        view.setOnClickListener(this)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dafault_layout = itemView.findViewById(R.id.dafault_layout) as LinearLayout
        var line_layout = itemView.findViewById(R.id.line_layout) as LinearLayout
        var item_goods_view = itemView.findViewById(R.id.item_goods_view) as ItemGoodsView
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mOnItemClickListener = listener
    }

    /**
     * Called with the clicked row view and the position it was last bound to.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
