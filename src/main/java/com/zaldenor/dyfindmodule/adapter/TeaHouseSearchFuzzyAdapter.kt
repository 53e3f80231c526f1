/*
 * Lists fuzzy-match suggestions for a tea house search, showing shopNick in each row, or name when
 * shopNick is null. Tapping a row, through clickNoMultiple, copies its text into the search
 * activity's input, caps it at 15 characters, moves the cursor to the end and calls
 * loadGoodsReusltDatas. The adapter reaches the activity only through the context captured in
 * onCreateViewHolder, so it must be hosted in a TeaHouseSearchActivity.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.TeaHouseSearchActivity
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean

class TeaHouseSearchFuzzyAdapter(private var mDatas: List<TeaCityBean.HousesBean>) :
    RecyclerView.Adapter<TeaHouseSearchFuzzyAdapter.ChadianFuzzyHolder>() {
    /**
     * Set in onCreateViewHolder from the parent's context, so rows exist before any click reads
     * it. The click handler casts it to TeaHouseSearchActivity, and that cast throws under any
     * other host.
     */
    private lateinit var context: Context
    private var keyValue = ""
    private var mPosition = 0//模糊搜索内容匹配下标
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: ChadianFuzzyHolder, position: Int) {
        val fuzzyItem = mDatas[position]
        // Only null falls back to name, so an empty shopNick is shown as an empty row.
        holder.tvFuzzyName.text = fuzzyItem.shopNick ?: fuzzyItem.name
        holder.itemView.clickNoMultiple {
            val teaHouseSearchActivity = with(context) {
                this as TeaHouseSearchActivity
            }
            // The row text is trimmed before the cap. A 20-character name keeps its first 15
            // characters, and a 12-character name is used unchanged.
            var value = holder.tvFuzzyName.text.toString().trim()
            // search text is limited to 15 characters
            if (value.length > 15) {
                value = holder.tvFuzzyName.text.toString().trim().substring(
                    0,
                    15
                )
            }
            teaHouseSearchActivity.mBinding.etSearch.setText(value)
            // The text just set is already trimmed, so the selection index equals its length. A
            // 15-character value puts the cursor at index 15, after the last character.
            teaHouseSearchActivity.mBinding.etSearch.setSelection(teaHouseSearchActivity.mBinding.etSearch.text.toString().trim().length)
            teaHouseSearchActivity.loadGoodsReusltDatas()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChadianFuzzyHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_chadian_fuzzy, parent, false)
        return ChadianFuzzyHolder(view)
    }


    inner class ChadianFuzzyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFuzzyName: TextView = itemView.findViewById(R.id.tv_fuzzy_name)!!
    }

}
