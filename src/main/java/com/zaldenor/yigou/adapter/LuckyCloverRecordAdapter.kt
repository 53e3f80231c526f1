/*
 * Shows a list of Transactions records as rows of quantity text, business name and formatted
 * creation time. The transType passed at construction applies to every row: it picks the wording
 * of the quantity text and whether the name row is shown. Assigning a new list redraws every row.
 */
package com.zaldenor.yigou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.Transactions
import com.zaldenor.yigou.databinding.ItemLuckyCloverRecordLayoutBinding

class LuckyCloverRecordAdapter(var transType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so assigning a new list or null redraws all rows, but
     * changing the list in place does not.
     */
    var mList: ArrayList<Transactions>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no row is bound until a list is assigned.
        return if (mList != null) mList!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = if (mList != null) mList!![i] else null
        // The cast holds because onCreateViewHolder only creates LuckyRecordHolder.
        val viewHolder = holder as LuckyRecordHolder
        var desText = ""
        // Types 1, 2 and 3 each pick a quantity prefix, and any other type leaves the text empty.
        if (transType == 1) {
            desText = "获得${item?.quantity}棵"
        } else if (transType == 2) {
            desText = "使用${item?.quantity}棵"
        } else if (transType == 3) {
            desText = "失效${item?.quantity}棵"
        }
        // Both branches set visibility because recycled holders keep whatever state an earlier row
        // left.
        if (transType == 3) {
            viewHolder.mBinding.nameText.visibility = View.GONE
            viewHolder.mBinding.nameLine.visibility = View.GONE
        } else {
            viewHolder.mBinding.nameText.visibility = View.VISIBLE
            viewHolder.mBinding.nameLine.visibility = View.VISIBLE
        }
        viewHolder.mBinding.numText.text = desText
        // A null name is written as an empty string so a recycled row never keeps an older name.
        viewHolder.mBinding.nameText.text = if (item?.relBizTypeName != null) item?.relBizTypeName else ""
        val createTime = if (mList?.get(i) != null) (mList?.get(i)?.createTime) else 0L
        val time =
            TimeUtil.getDateToString4LongTime(createTime!!, "yyyy.MM.dd HH:mm")
        viewHolder.mBinding.dateText.text = time
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lucky_clover_record_layout, parent, false)
        return LuckyRecordHolder(view)
    }

    inner class LuckyRecordHolder(item: View) : RecyclerView.ViewHolder(item) {
        var mBinding: ItemLuckyCloverRecordLayoutBinding =
            ItemLuckyCloverRecordLayoutBinding.bind(item)
    }
}
