/*
 * Shows a list of complaint reasons. Each row shows its reason text and a divider, and the divider
 * is hidden on the last row. Tapping a row routes to the complaint upload page. The route carries
 * the reason text and its type, plus the business id and type read from the hosting
 * ComplainReportActivity.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.activity.ComplainReportActivity
import com.zaldenor.dy_module_teamoments.bean.ComplainReasonBean

class ComplainReportAdapter(private var mDatas: MutableList<ComplainReasonBean>) :
    RecyclerView.Adapter<ComplainReportAdapter.ComplainReasonHolder>() {

    private var mPosition: Int = 0
    private var keyValue = ""
    private lateinit var context: Context

    override fun getItemCount(): Int = mDatas.size

    override fun onBindViewHolder(holder: ComplainReasonHolder, position: Int) {
        val bean = mDatas.get(position)
        holder.tv_reason.text = bean.reason
        // Both branches set visibility because holders are recycled. With three reasons, only
        // position 2 hides its divider, while positions 0 and 1 show theirs again.
        if (position == itemCount - 1) {
            holder.view_line.visibility = View.GONE
        } else {
            holder.view_line.visibility = View.VISIBLE
        }
        // Each tap casts the item view's context to ComplainReportActivity, so this adapter must
        // be shown inside that activity.
        holder.itemView.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_tea_moments/ComplainUploadPage")
                .withString("mainReason", bean.reason)
                .withInt("reasonType", bean.type)
                .withString("bizId", (holder.itemView.context as ComplainReportActivity).bizId)
                .withInt("bizType", (holder.itemView.context as ComplainReportActivity).bizType)
                .navigation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplainReasonHolder {
        // The context is taken from the parent, so inflation uses the host's theme.
        context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_complain_reason, parent, false)
        return ComplainReasonHolder(view)
    }

    inner class ComplainReasonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_reason: TextView = itemView.findViewById(R.id.tv_reason)
        val view_line: View = itemView.findViewById(R.id.view_line)
    }
}
