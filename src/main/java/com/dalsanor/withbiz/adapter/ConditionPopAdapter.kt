/*
 * Shows ConditionBean names as a single-select popup list, where the chosen row has a visible
 * iv_select mark and publish_primary text while other rows hide the mark and use dark text. Rather
 * than rebinding, the adapter remembers the highlighted row's views in preIv and preTv and
 * restyles them directly when another row is tapped. It then reports the tap through
 * popSelectCallback, passing preSeletBean and the tapped bean.
 */
package com.dalsanor.withbiz.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.ConditionBean
import com.dalsanor.withbiz.utils.clickNoMultiple

class ConditionPopAdapter(val mContext: Context, private val mDatas: ArrayList<ConditionBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Views of the row currently styled as selected; null until a selected row is bound or tapped.
     */
    var preIv: ImageView? = null
    var preTv: TextView? = null
    var popSelectCallback: (ConditionBean?, ConditionBean) -> Unit = { _, _ -> }
    var preSeletBean: ConditionBean? = null
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_condition_popup, parent, false)
        return ConditionPopHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ConditionPopHolder
        val bean = mDatas.get(position)
        holder.tv_name.text = bean.name
        if (bean.hasSelect) {
            holder.iv_select.visibility = View.VISIBLE
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.publish_primary))
            // A bean bound with hasSelect becomes the remembered row so the next tap on another
            // row can unstyle it.
            preIv = holder.iv_select
            preTv = holder.tv_name
        } else {
            holder.iv_select.visibility = View.GONE
            holder.tv_name.setTextColor(Color.parseColor("#171717"))
        }
        holder.itemView.clickNoMultiple {
            // Tapping the row that already shows the mark does nothing and fires no callback.
            if (holder.iv_select.visibility == View.VISIBLE) return@clickNoMultiple
            holder.iv_select.visibility = View.VISIBLE
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.publish_primary))
            // Safe calls cover the case where no row has been highlighted yet.
            preIv?.visibility  = View.GONE
            preTv?.setTextColor(Color.parseColor("#171717"))
            preIv = holder.iv_select
            preTv = holder.tv_name
            popSelectCallback(preSeletBean, bean)
        }

    }

    class ConditionPopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView
        var iv_select: ImageView

        init {
            tv_name = itemView.findViewById<TextView>(R.id.tv_name)!!
            iv_select = itemView.findViewById<ImageView>(R.id.iv_select)!!
        }
    }
}
