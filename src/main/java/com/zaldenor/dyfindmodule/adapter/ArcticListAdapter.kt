/*
 * Shows a list of article items in a RecyclerView, each row with a title, a subtitle and a rounded
 * cover image. Rows come from `mList`, and assigning it redraws the whole list. Tapping a row
 * first sends a tracking event, then routes through ARouter, either to a web page or to the in-app
 * article detail page, depending on the article's type.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.bean.ArticleDto
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.ArticleListActivity
import com.zaldenor.dyfindmodule.databinding.ItemArticleViewLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ArcticListAdapter(var mContext : Context) : RecyclerView.Adapter<ArcticListAdapter.ArcticViewHolder>() {

    /**
     * A null list means no rows. Each assignment refreshes every row with `notifyDataSetChanged`,
     * with no diffing, so in-place edits to the list need a new assignment to show.
     */
    var mList : ArrayList<ArticleDto>? = null
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size?:0
    }

    override fun onBindViewHolder(holder: ArcticViewHolder, position: Int) {
        val mArticleViewBean = mList?.get(position)
        holder.binding.articleTitle.text = mArticleViewBean?.title
        holder.binding.articleDesc.text = mArticleViewBean?.subtitle
        // The image is center-cropped first and then rounded on all corners, with a 6dp radius
        // converted to pixels. The placeholder shows while it loads.
        GlideApp.with(mContext)
            .load(mArticleViewBean?.image?.url)
            .transform(CenterCrop(), RoundedCornersTransformation(CommonAppUtils.dip2px(mContext,6f),0,RoundedCornersTransformation.CornerType.ALL))
            .placeholder(R.mipmap.default_image)
            .dontAnimate()
            .into(holder.binding.articleImage)
        // The listener is set again on each bind, so a recycled row's click always uses the item
        // captured from its latest bind.
        holder.itemView.clickNoMultiple {
            DYAgentUtils.sendData(mContext, "cy_wzxqy_wzxq") { params->
                params["articleId"] = mArticleViewBean?.id
                params["source"] = "5"
                // The label name is sent only when the adapter's context is an
                // `ArticleListActivity`; otherwise it is an empty string.
                params["association"] = if (mContext is ArticleListActivity) (mContext as ArticleListActivity).mLabelsName else ""

            }
            // type 2 opens the article's content in a web page
            if (mArticleViewBean != null&& mArticleViewBean.type == 2){
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl",mArticleViewBean.desc?.content)
                        .navigation()
            }else{
                // Any other type, or a null item, opens the detail page by article id.
                ARouter.getInstance()
                    .build("/dy_module_find/ArticleDetailPage")
                    .withString("articleId",mArticleViewBean?.id)
                    .navigation()

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcticViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_article_view_layout, parent, false)
        return ArcticViewHolder(view)
    }


    class ArcticViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to the view already inflated in `onCreateViewHolder` rather than inflating a
         * second one.
         */
        var binding : ItemArticleViewLayoutBinding = ItemArticleViewLayoutBinding.bind(itemView)
    }
}
