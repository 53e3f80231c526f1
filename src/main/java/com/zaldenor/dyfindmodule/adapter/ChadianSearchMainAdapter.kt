/*
 * Shows a list of ChadianInfo records as cards, each with a name, a label built from batch and
 * techTypeName, and the first image. onCreateViewHolder saves the parent's context, and
 * onBindViewHolder later uses that context for image loading, the click handler and analytics.
 * Tapping a card resets the hosting search activity's clear state, then opens the detail page
 * through ARouter with the record id and fromWhich. It then sends an analytics event chosen by
 * fromWhich.
 */
package com.zaldenor.dyfindmodule.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.ChadianSearchActivity

@SuppressLint("ClickableViewAccessibility")
class ChadianSearchMainAdapter(
    private var mDatas: List<ChadianInfo>,
    private var fromWhich: Int = 0
) :
    RecyclerView.Adapter<ChadianSearchMainAdapter.ChadianGoodsHolder>() {

    private var mPosition = 0
    /**
     * Set in onCreateViewHolder from the parent. RecyclerView creates a holder before it binds
     * one, so onBindViewHolder always finds this already initialised.
     */
    private lateinit var context: Context
    private var keyValue = ""
    override fun getItemCount(): Int {
        return mDatas.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ChadianGoodsHolder, position: Int) {
        mDatas[position].let { bean ->
            holder.tvName.text = bean.name
            // The label is INVISIBLE, not GONE, when both fields are blank, so the row keeps its
            // layout space. Otherwise it shows the one non-blank field, or both as
            // "batch·techTypeName". For example, batch "A" and type "B" give "A·B".
            if (bean.batch.isNullOrBlank() && bean.techTypeName.isNullOrBlank()) {
                holder.tvLabel.visibility = INVISIBLE
            } else {
                holder.tvLabel.visibility = VISIBLE
                if (bean.techTypeName.isNullOrBlank()) {
                    holder.tvLabel.text = bean.batch.toString()
                } else {
                    if (bean.batch.isNullOrBlank()) {
                        holder.tvLabel.text = bean.techTypeName.toString()
                    } else {
                        holder.tvLabel.text = bean.batch + "·" + bean.techTypeName
                    }
                }
                holder.tvLabel.visibility = VISIBLE
            }
            // Passes the first image's url, or null when images is null or empty.
            holder.ivGoods.let { GlideLoadImg(context, it, bean.images?.getOrNull(0)?.url) }
            // The context is cast to ChadianSearchActivity, so this adapter must be attached to a
            // RecyclerView inside that activity, or the click fails.
            holder.itemView.clickNoMultiple {
                (context as ChadianSearchActivity).resetClearState()
                ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                    .withString(ArouterKey.CHADIAN_DETAIL_PID, bean.id)
                    .withInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, fromWhich)
                    .navigation()
                // A value of 11 sends the hot-search event with the bound position as index and
                // the id. A value of 12 sends a different event with only the id. Any other
                // fromWhich, including the default 0, sends nothing.
                if (fromWhich == FROM_SEARCH_HOT) {
                    DYAgentUtils.sendData(context, "cd_cdss_rmss_cdxq") {
                        it.put("index", position.toString())
                        it.put("teaId", bean.id)
                    }
                } else if (fromWhich == FROM_SEARCH_ATLEAST) {
                    DYAgentUtils.sendData(context, "cd_cdss_jqfw_cdxq") {
                        it.put("teaId", bean.id)
                    }
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChadianGoodsHolder {
        context = parent.getContext()
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_chadian_pre_hot, parent, false)
        return ChadianGoodsHolder(view)

    }


    inner class ChadianGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_goods_name)!!
        val tvLabel: TextView = itemView.findViewById(R.id.tv_year_production)!!
        val ivGoods: ImageView = itemView.findViewById(R.id.iv_goods)!!
    }


    /**
     * These are the accepted values for fromWhich, which is also forwarded to the detail page as
     * its source page.
     */
    companion object {
        val FROM_SEARCH_HOT = 11
        val FROM_SEARCH_ATLEAST = 12
    }


}
