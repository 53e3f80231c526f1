/*
 * Shows account flow entries in a RecyclerView, each with a name, a formatted time, a signed
 * amount and an optional order number. The adapter keeps the list passed to its constructor and
 * never calls a notify method itself, so any caller that changes that list must notify the
 * adapter.
 */
package com.sysavan.settingsmodule.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysavan.settingsmodule.R
import com.sysavan.settingsmodule.bean.AccountFlowData
import com.dalsanor.withbiz.utils.MoneyUtils
import com.dalsanor.withbiz.utils.TimeUtil

class WalletAdapter(private val mContext: Context, private val mList: MutableList<AccountFlowData.AccountFlow>) : RecyclerView.Adapter<WalletAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view=LayoutInflater.from(mContext).inflate(R.layout.item_wallet_home,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data=mList[position]
        holder.tv_itemName.text=data.name
        // The time is formatted with the pattern yyyy-MM-dd HH:mm through TimeUtil.
        holder.tv_time.text=TimeUtil.getDateToString4LongTime(data.time,"yyyy-MM-dd HH:mm")
        // Only type 1 gets a "+" sign and the theme colour. Every other type, including the
        // default 0, is shown with "-" and grey.
        if (data.type==1) {
            holder.tv_money.text = "+"+MoneyUtils.twoDecimal2(data.mount.toString() + "")
            holder.tv_money.setTextColor(mContext.resources.getColor(R.color.themColor))
        }
        else {
            holder.tv_money.text ="-"+ MoneyUtils.twoDecimal2(data.mount.toString() + "")
            holder.tv_money.setTextColor(mContext.resources.getColor(R.color.color_9B9B9B))
        }
        // Both branches set visibility because recycled holders keep the previous row's state.
        // INVISIBLE hides an empty or null orderNo but keeps its layout space.
        if (!TextUtils.isEmpty(data.orderNo)) {
            holder.tv_num.text=data.orderNo
            holder.tv_num.visibility=View.VISIBLE
        }else
            holder.tv_num.visibility=View.INVISIBLE
    }

    override fun getItemCount(): Int=mList.size

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_itemName:TextView=itemView.findViewById(R.id.tv_itemName)
        var tv_money:TextView=itemView.findViewById(R.id.tv_money)
        var tv_time:TextView=itemView.findViewById(R.id.tv_time)
        var tv_num:TextView=itemView.findViewById(R.id.tv_num)
    }
}
