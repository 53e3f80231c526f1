/*
 * Lists fuzzy search results, showing each ChadianInfo as its name and batch joined by a middle
 * dot. A tap on a row runs three steps in order: it sends a tracking event with the search words,
 * row index and item id, asks the host ChadianSearchActivity to save the search locally, then
 * routes to TeaBookDetailPage with the item id and a from-page value of 9. Every tap reaches the
 * activity through context, so this adapter works only inside ChadianSearchActivity.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.ChadianSearchActivity

//模糊列表的适配器
class ChadianSearchFuzzyAdapter(private var mDatas: List<ChadianInfo>) :
    RecyclerView.Adapter<ChadianSearchFuzzyAdapter.ChadianFuzzyHolder>() {
    private var mPosition: Int=0

    private var keyValue: String=""
    /**
     * Set in onCreateViewHolder from the parent view; holders are created before they are bound,
     * so the click handlers always find it set.
     */
    lateinit var context: Context

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: ChadianFuzzyHolder, position: Int) {
        val beanItem: ChadianInfo = mDatas[position]
        // A null or blank batch becomes an empty string, so the row reads "Name·" and never
        // "Name·null".
        var beanItemBatch: String = ""
        if (!beanItem.batch.isNullOrBlank()) {
            beanItemBatch = beanItem.batch!!
        }
        holder.tvFuzzyName.text = "${beanItem.name}·${beanItemBatch}"

        holder.itemView.clickNoMultiple {

            DYAgentUtils.sendData(context, "cd_cdss_gjzlxtj_cdxq") {
                // The search words come from the activity at the moment of the tap, not from when
                // the row was bound.
                it["searchWords"] = (context as ChadianSearchActivity).keyValue
                // The position captured when the row was bound, sent as a decimal string, so the
                // third row sends "2".
                it["index"] = position.toString()
                it["teaId"] = beanItem.id
            }

            (context as ChadianSearchActivity).saveSearchToLocal()//点击模糊列表上的某一条后，存储搜索数据
            //跳转
            ARouter.getInstance()
                .build("/dy_module_find/TeaBookDetailPage")
                .withString(ArouterKey.CHADIAN_DETAIL_PID, beanItem.id)
                .withInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, 9)
                .navigation()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChadianFuzzyHolder {
        context = parent.context
        return ChadianFuzzyHolder(LayoutInflater.from(context).inflate(R.layout.item_chadian_fuzzy, parent, false))
    }

    inner class ChadianFuzzyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvFuzzyName: TextView =itemView.findViewById(R.id.tv_fuzzy_name)!!


    }

}
