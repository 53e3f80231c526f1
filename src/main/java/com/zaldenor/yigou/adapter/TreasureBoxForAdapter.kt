/*
 * Binds a list of treasure box records into RecyclerView rows, one row per entry.
 * onCreateViewHolder inflates item_my_treasurebox and wraps it in TreasureBoxHolder.
 * onBindViewHolder then fills the title, time, recipient and address from the entry at that
 * position, and wires the jump button to the detail screen.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.activity.TreasureBoxDetailActivity
import com.zaldenor.yigou.bean.TreasureBoxList
import com.zaldenor.yigou.databinding.ItemMyTreasureboxBinding

class TreasureBoxForAdapter(var treasureBoxLists:List<TreasureBoxList>, var mContext:Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the binding created once per inflated row, so each later bind reuses it instead of
     * looking the views up again.
     */
    inner class TreasureBoxHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var binding: ItemMyTreasureboxBinding

        init {
            binding = ItemMyTreasureboxBinding.bind(itemView)
        }
    }

    override fun getItemCount(): Int {
        return treasureBoxLists.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_treasurebox, parent, false)
        return TreasureBoxHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TreasureBoxHolder).binding.treasureboxTitle.text = treasureBoxLists[position].boxName
        // Only type 1 and type 2 write the time line. Both format bindTime as yyyy.MM.dd HH:mm and
        // append a different suffix. Any other type leaves the time text as it already was.
        if (treasureBoxLists[position].type == 1){
            holder.binding.treasureboxTime.text = String.format(TimeUtil.getDateToString4LongTime(treasureBoxLists[position].bindTime, "yyyy.MM.dd HH:mm")+" 兑换")
        }
        else if (treasureBoxLists[position].type == 2){
            holder.binding.treasureboxTime.text = String.format(TimeUtil.getDateToString4LongTime(treasureBoxLists[position].bindTime, "yyyy.MM.dd HH:mm")+" 购买")
        }
        holder.binding.treasureboxName2phone.text = String.format("%s  %s", treasureBoxLists[position].shipName, treasureBoxLists[position].shipMobile)
        holder.binding.treasureboxAddress.text = treasureBoxLists[position].shipAddress

        holder.itemView.tag = position
        // The listener captures the bound position and sends that entry's boxOrderId as the
        // orderId extra to TreasureBoxDetailActivity.
        holder.binding.skip2box.setOnClickListener {
            val intent = Intent(mContext, TreasureBoxDetailActivity::class.java)
            intent.putExtra("orderId", treasureBoxLists[position].boxOrderId)
            mContext.startActivity(intent)
        }
    }

}
