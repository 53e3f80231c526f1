/*
 * Shows a list of articles as rows with a title, an optional subtitle and an image. A row click
 * sends an analytics event and then opens the article detail route with that article's id. The
 * context is captured from the parent in onCreateViewHolder, and every later bind and click uses
 * it. The event's association value comes from the hosting RecommendReadingActivity when that
 * activity is the context.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.RecommendReadingActivity

class RecommendReadingAdapter(private var mDatas: List<ChadianInfo.Article>) :
    RecyclerView.Adapter<RecommendReadingAdapter.ReadingHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any bind of that holder, so
     * onBindViewHolder never reads it uninitialised.
     */
    lateinit var context: Context
    private var mPosition: Int = 0
    private var keyValue: String = ""

    override fun getItemCount(): Int {
        return mDatas.size
    }


    override fun onBindViewHolder(holder: ReadingHolder, position: Int) {
        val mBean = mDatas[position]
        holder.tvTitle.text = mBean.title
        // A null, empty or whitespace-only subtitle hides the view with GONE so the row collapses.
        // The VISIBLE branch is still needed because a recycled holder may arrive with the
        // subtitle hidden from an earlier row.
        if (!mBean.subtitle.isNullOrBlank()) {
            holder.tvSubTitle.text = mBean.subtitle
            holder.tvSubTitle.visibility = View.VISIBLE
        } else {
            holder.tvSubTitle.visibility = View.GONE
        }
        GlideLoadImg(context, holder.ivImg, mBean.image?.url)
        holder.itemView.clickNoMultiple {
            DYAgentUtils.sendData(context, "cy_wzxqy_wzxq") {
                it["articleId"] = mBean.id
                it["source"] = "4"
                // Any other context sends an empty string as the association.
                it["association"] = if (context is RecommendReadingActivity) {
                    (context as RecommendReadingActivity).mChadianId
                } else {
                    ""
                }
            }
            ARouter.getInstance().build("/dy_module_find/ArticleDetailPage")
                .withString("articleId", mBean.id).navigation()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_chadian_detail_recommend, parent, false)
        return ReadingHolder(view)
    }

    inner class ReadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)!!
        val tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)!!
        val ivImg: ImageView = itemView.findViewById(R.id.iv_image)!!
    }

}
