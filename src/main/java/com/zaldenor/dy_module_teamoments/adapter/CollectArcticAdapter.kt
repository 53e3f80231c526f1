/*
 * Shows collected articles as cards, or a single placeholder row when the list is null or empty.
 * Assigning mList refreshes the whole list. Each card loads a rounded, centre-cropped image and,
 * when tapped, opens the article detail page through ARouter. For an article marked deleted, the
 * card instead greys the title, shows removal controls and hands the row position to quitCollect.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.ArticleDto
import com.zaldenor.dy_module_teamoments.databinding.ItemCollectArticleViewLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CollectArcticAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the row position, whatever the parameter name says, when a deleted article's
     * card is tapped; nothing happens while it is null.
     */
    var quitCollect: ((productId: Int) -> Unit)? = null

    /**
     * Assigning null or an empty list leaves only the placeholder row.
     */
    var mList: ArrayList<ArticleDto>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var mContext = mContext

    var TYPE_EMPTY = 0  //空白
        private set

    val TYPE_COMMENT = 1  //文章


    /**
     * An empty or null list still yields one item so that the placeholder appears; three articles
     * give a count of 3.
     */
    override fun getItemCount(): Int {
        val size = mList?.size ?: 0
        return if (size <= 0) 1 else size
    }

    override fun getItemViewType(position: Int): Int {

        // With no data, the only position, 0, maps to the placeholder type.
        if (mList == null || mList?.size == 0) {
            return TYPE_EMPTY
        }
        return TYPE_COMMENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder has nothing to bind, so only article rows are filled in.
        if (null != mList && mList!!.isNotEmpty()) {
            (holder as ArcticViewHolder).let {
                val bean = mList?.get(position)
                it.binding.articleTitle.text = bean?.title
                // The image URL is passed through AppUtils.convertImg2Webp with 440 and 354 before
                // loading.
                val url = AppUtils.convertImg2Webp(bean?.image?.url, 440, 354)
                // Centre crop first, then 6 dp corners on all sides; dontAnimate shows the image
                // without a fade.
                GlideApp.with(mContext).load(url).transform(CenterCrop(),
                        RoundedCornersTransformation(CommonAppUtils.dip2px(mContext, 6F), 0,
                                RoundedCornersTransformation.CornerType.ALL))
                        .placeholder(R.mipmap.default_image).dontAnimate()
                        .into(it.binding.articleImage)
                // Deleted means deleteFlag is 1 or status is 10. Both branches set every view
                // state because a recycled holder keeps the previous row's values.
                if (bean?.deleteFlag == 1 || bean?.status == 10) {  //已删除
                    it.binding.articleTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_B2B2B2))
                    it.binding.articleDesc.text = "抱歉，文章已删除"
                    it.binding.quitCollectImg.visibility = View.VISIBLE
                    it.binding.quitCollectText.visibility = View.VISIBLE
                    it.binding.articleImage.visibility = View.GONE
                } else {
                    it.binding.articleTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                    it.binding.articleDesc.text = bean?.subtitle
                    it.binding.quitCollectImg.visibility = View.GONE
                    it.binding.quitCollectText.visibility = View.GONE
                    it.binding.articleImage.visibility = View.VISIBLE
                }
                // Taps on the row itself do nothing for deleted articles; otherwise they open the
                // detail route with the article id.
                holder.itemView.clickNoMultiple {
                    if (bean?.deleteFlag == 1 || bean?.status == 10) {
                        return@clickNoMultiple
                    }
                    ARouter.getInstance().build("/dy_module_find/ArticleDetailPage")
                        .withString("articleId", bean?.id).navigation()
                }
                it.binding.cardLayout.clickNoMultiple {
                    if (bean?.deleteFlag == 1 || bean?.status == 10) {
                        // On the card, a deleted article offers removal from the collection
                        // instead of navigation.
                        quitCollect?.invoke(position)
                    } else {
                        ARouter.getInstance().build("/dy_module_find/ArticleDetailPage")
                            .withString("articleId", bean?.id).navigation()
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COMMENT -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_collect_article_view_layout, parent, false)
                ArcticViewHolder(view)
            }
            TYPE_EMPTY -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.empty_collect_article_layout, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.empty_collect_article_layout, parent, false)
                EmptyViewHolder(view)
            }
        }

    }


    inner class ArcticViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemCollectArticleViewLayoutBinding.bind(itemView)
    }


    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
