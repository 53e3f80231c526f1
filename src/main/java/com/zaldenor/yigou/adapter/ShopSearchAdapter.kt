/*
 * Lays out goods search results as a two-column grid, choosing each row's layout from its bean's
 * shopItemType. Type 1 rows bind goods data, and a tap opens the goods details route with the
 * goods id. Type 2 and every other type inflate fixed layouts and bind nothing. After binding,
 * types 1 and 2 get left- or right-column margins, and the column parity shifts by one when the
 * list starts with a type 3 row.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.customview.ItemGoodsView
import com.dalsanor.withbiz.utils.GoodsUtil
import com.zaldenor.yigou.R

class ShopSearchAdapter(private val mContext: Context, private val mDatas: List<SimpleGoodsBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Picks the senceTag sent to the details route: "cnxh-2" when true, "qita" otherwise; it is
     * read at tap time, so changing it affects rows already bound.
     */
    var isLikeGoods = false

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * The view type is the bean's shopItemType itself, so onCreateViewHolder must cover every
     * value that can appear in the data.
     */
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].shopItemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == 1){
            val holder = holder as YiGouSearchHolder
            val bean = mDatas[position]
            holder.item_goods_view.bindData(GoodsUtil.simple2GoodsInfo(bean))
            holder.item_goods_view.setOnClickListener {
                ARouter.getInstance()
                    .build("/dy_module_yigou/GoodsDetailsPage")
                    .withString("goodId", bean.id)
                    .withString("senceTag", if(isLikeGoods) "cnxh-2" else "qita")
                    .navigation()
            }
        }
        // A leading type 3 row moves the grid by one. With it, position 1 gives 1 % 2 == 1 and
        // goes left, while position 2 goes right. Without it, position 0 goes left.
        var headrCount = if(mDatas[0].shopItemType == 3) 1 else 0
        if(getItemViewType(position) == 1 || getItemViewType(position) == 2){
            // The margins are written into the row's existing layout params rather than new ones,
            // giving 16 on the outer side, 4.5 on the inner side and 12 on top.
            val paramsNew = holder.itemView.layoutParams as RecyclerView.LayoutParams
            //左列
            if(position % 2 == headrCount){
                paramsNew.setMargins(Utils.dp2px(mContext, 16f),Utils.dp2px(mContext, 12f),Utils.dp2px(mContext, 4.5f),0)
            }else{//右列
                paramsNew.setMargins(Utils.dp2px(mContext, 4.5f),Utils.dp2px(mContext, 12f),Utils.dp2px(mContext, 16f),0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1 or 2, including 3, uses the empty-above-like layout.
        when(viewType){
            1 -> {
                var view = LayoutInflater.from(mContext).inflate(R.layout.item_yigou_search_result,parent,false)
                return YiGouSearchHolder(view)
            }
            2 -> {
                var view = LayoutInflater.from(mContext).inflate(R.layout.item_yigou_search_result_odd,parent,false)
                return YiGouSearchOddHolder(view)
            }
            else -> {
                var view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_search_empty_above_like,parent,false)
                return YiGouSearchOddHolder(view)
            }
        }

    }

    inner class YiGouSearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var item_goods_view: ItemGoodsView = itemView.findViewById(R.id.item_goods_view)
    }

    inner class YiGouSearchOddHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    }

    inner class ShopEmptyAboveLike(itemView: View) : RecyclerView.ViewHolder(itemView){

    }

}
