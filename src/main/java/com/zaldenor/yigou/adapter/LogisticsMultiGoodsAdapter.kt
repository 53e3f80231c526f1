/*
 * Shows each ordered goods item as a small image, a name cut to five characters and a tag badge,
 * and setList replaces the list and redraws all rows.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ItemLogisticsMultiGoodsViewLayoutBinding
import com.torvomex.glideConfig.GlideApp

class LogisticsMultiGoodsAdapter(private val mContext: Context) : RecyclerView.Adapter<LogisticsMultiGoodsAdapter.MyViewHolder>() {

    private var mList: List<OrderGoodsBean>? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (null == mList) 0 else mList!!.size
    }

    fun setList(list: List<OrderGoodsBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // An image with a non-empty url is loaded through getURL, with the small default picture
        // used as placeholder and on error. A missing image or an empty url shows the empty-goods
        // picture instead.
        if (mList?.get(position)?.img != null && !TextUtils.isEmpty(mList?.get(position)?.img?.url)) {
            GlideApp.with(mContext)
                    .load(mList?.get(position)?.img?.getURL())
                    .dontAnimate()
                    .placeholder(R.mipmap.goods_default_small)
                    .error(R.mipmap.goods_default_small)
                    .into(holder.binding.goodsImage)
        } else {
            GlideApp.with(mContext)
                    .load(R.mipmap.empty_goods_image)
                    .dontAnimate()
                    .into(holder.binding.goodsImage)
        }
        // A name longer than five characters keeps its first five plus an ellipsis, so an
        // eight-character name shows five characters and '…'. A null name clears the text.
        holder.binding.goodsName.setText(if (mList?.get(position)?.name == null) null else if (mList?.get(position)?.name!!.length > 5) mList?.get(position)?.name!!.substring(0, 5) + "…" else mList?.get(position)?.name)
        // The badge shows only when goodsTag equals 2; any other value, or null, hides it.
        holder.binding.ssmImage.setVisibility(if (2 == mList?.get(position)?.goodsTag) View.VISIBLE else View.GONE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_multi_goods_view_layout, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemLogisticsMultiGoodsViewLayoutBinding.bind(itemView)
    }

}
