/*
 * Drives a detail-screen list that mixes an article card, recommended header, comment rows, a
 * show-more row and an empty placeholder, each picked by the item's viewType. Assigning mList
 * normalizes it through handleList and refreshes the whole list, so the placeholder exists only
 * while there are no comment rows. onCreateViewHolder records the hosting RecyclerView, which the
 * comment callbacks in onBindViewHolder later use for row updates and scrolling. Comment binding
 * and its reply and delete callbacks come from the inherited comment logic; this adapter keeps
 * mList in step with them and reports count changes through onAddChangeListener.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.adapter.FeedsDetailAdapter
import com.zaldenor.dy_module_teamoments.bean.ArticleAdapterBean
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.databinding.ItemArticleRecommendedLayoutBinding
import com.zaldenor.dyfindmodule.databinding.ItemArticleShowMoreLayoutBinding
import com.zaldenor.dyfindmodule.databinding.ItemArticleViewLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ArcticDetailAdapter(mContext: Context) : FeedsDetailAdapter(mContext) {

    /**
     * Every assignment, including self-assignment, re-runs handleList and triggers a full
     * notifyDataSetChanged.
     */
    var mList: ArrayList<ArticleAdapterBean>? = null
        set(value) {
            field  = handleList(value)
            notifyDataSetChanged()
        }

    /**
     * When 1, the recommended header hides its top spacer view; any other value shows it.
     */
    var next: Int = 0

    /**
     * View types run 0 to 4 as offsets from TYPE_EMPTY, matching the numbering in
     * onBindViewHolder's comment.
     */
    var TYPE_EMPTY = 0
        private set
    val TYPE_COMMENT = TYPE_EMPTY + 1
    val TYPE_COMMENT_MORE = TYPE_EMPTY + 2
    val TYPE_RECOMMENDED = TYPE_EMPTY + 3
    val TYPE_ARTICLE_VIEW = TYPE_EMPTY + 4

    /**
     * A null or empty input yields a new one-item placeholder list; otherwise the given list is
     * changed in place and returned. For example [RECOMMENDED, ARTICLE_VIEW] becomes [EMPTY,
     * RECOMMENDED, ARTICLE_VIEW], while [ARTICLE_VIEW, EMPTY, COMMENT] loses its EMPTY entry.
     */
    private fun handleList(mList: ArrayList<ArticleAdapterBean>?): ArrayList<ArticleAdapterBean> {
        if (mList.isNullOrEmpty()) {
            return arrayListOf(ArticleAdapterBean(viewType = TYPE_EMPTY))
        }
        val count = mList.count {
            it.viewType == TYPE_COMMENT
        }
        if (count == 0) {
            //如果没有数据--需要一个布局
            mList.add(0, ArticleAdapterBean(viewType = TYPE_EMPTY))
        } else {
            // An explicit iterator is used so entries can be removed while walking the list
            // without a concurrent modification error.
            val iterator = mList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().viewType == TYPE_EMPTY) {
                    iterator.remove()
                }
            }
        }
        return mList
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A missing list or item falls back to the empty placeholder type.
        return mList?.get(position)?.viewType ?: TYPE_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // 0 ：空
        // 1 ：评论
        // 2 ：显示更多评论
        // 3 ：推荐
        // 4 : 文章详情
        val viewType = mList?.get(position)?.viewType ?: TYPE_EMPTY
        when (viewType) {
                TYPE_ARTICLE_VIEW -> {
                    holder as ArticleViewHolder
                    val mArticleDto = mList?.get(position)?.mArticleDto
                    holder.binding.articleTitle.text = mArticleDto?.title
                    holder.binding.articleDesc.text = mArticleDto?.subtitle

                    // Center-crops first, then rounds all corners by 6dp; the default image covers
                    // both loading and failure.
                    GlideApp.with(mContext)
                        .load(mArticleDto?.image?.url)
                        .placeholder(R.mipmap.default_image)
                        .transform(CenterCrop(),RoundedCornersTransformation(CommonAppUtils.dip2px(mContext, 6f),0, RoundedCornersTransformation.CornerType.ALL))
                        .error(R.mipmap.default_image)
                        .dontAnimate()
                        .into(holder.binding.articleImage)
                    holder.itemView.clickNoMultiple {
                        // Type 2 articles open a web page whose address comes from desc content;
                        // all others open the article detail page by id.
                        if (mArticleDto?.type == 2){
                            ARouter.getInstance()
                                .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                                .withString("weburl", mArticleDto.desc?.content)
                                .navigation()
                        }else{
                            ARouter.getInstance()
                                .build("/dy_module_find/ArticleDetailPage")
                                .withString("articleId", mArticleDto?.id)
                                .navigation()

                        }
                    }
                }
                TYPE_RECOMMENDED -> {
                    holder as RecommendedViewHolder
                    // The spacer is hidden only when next equals 1.
                    holder.binding.topEmptyView.visibility =
                        if (next == 1) View.GONE else View.VISIBLE
                }
                TYPE_COMMENT_MORE -> {
                    holder as SHowMoreCommentViewHolder
                    // 展示更多
                    holder.itemView.clickNoMultiple {
                        // Loading more comments is left to whoever sets showMoreListener.
                        showMoreListener?.invoke()
                    }
                }
                TYPE_COMMENT -> {
                    holder as CommentViewHolder
                    val commentDto = mList?.get(position)?.commentDto
                    commentDto?.let {
                        // The first callback runs after replies change: it stores the updated
                        // comment back into mList, passes startCount on, refreshes just that row
                        // and, on the first expansion, scrolls three rows past it. Its position
                        // parameter shadows the outer one.
                        setCommentDetail(it, holder, position, { data, position, isFirst, startCount ->
                            val adapterBean = mList?.get(position)
                            adapterBean?.commentDto = data
                            if (adapterBean != null) {
                                mList?.set(position, adapterBean)
                            }
                            onAddChangeListener?.invoke(startCount)
                            // Row refresh and scrolling happen only when the captured list is an
                            // XRecyclerView; otherwise only the data and listener are updated.
                            if (recycleView is XRecyclerView){
                                val recyclerView = recycleView as XRecyclerView
                                recyclerView.notifyItemChanged(position)

                                if (isFirst){
                                    recyclerView.smoothScrollToPosition(position + 3)
                                }
                            }
                        }, {
                            // The delete callback counts the comment plus its replies, so a
                            // comment with replyTotal 3 reports -4.
                            val total = mList?.get(position)?.commentDto?.replyTotal ?: 0
                            val allTotal = total + 1
                            mList?.removeAt(position)
                            // Self-assignment re-runs the setter, so deleting the last comment
                            // inserts the empty placeholder and redraws the list.
                            mList = mList
                            onAddChangeListener?.invoke(-allTotal)
                        })
                        // The complaint dialog is attached to both the whole row and the comment
                        // text view.
                        registerComplainDialog(commentDto, position, holder.itemView)
                        registerComplainDialog(commentDto, position, holder.binding!!.commentText)
                    }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first parent seen is kept in recycleView so bound callbacks can later reach the
        // list.
        if (recycleView == null &&parent is RecyclerView){
            recycleView =  parent
        }
        when (viewType) {
            TYPE_EMPTY -> {
                return EmptyViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.empt_article_comment_layout, parent, false))
            }
            TYPE_COMMENT -> {
                return CommentViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.item_feeds_detail_comment_layout, parent, false)
                )
            }
            TYPE_COMMENT_MORE -> {
                return SHowMoreCommentViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.item_article_show_more_layout, parent, false)
                )
            }
            TYPE_RECOMMENDED -> {
                return RecommendedViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.item_article_recommended_layout, parent, false)
                )
            }

            TYPE_ARTICLE_VIEW -> {
                return ArticleViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.item_article_view_layout, parent, false)
                )
            }


            else -> {
                // Unknown view types fall back to the empty placeholder layout rather than
                // failing.
                return EmptyViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.empt_article_comment_layout, parent, false))
            }
        }

    }

    /**
     * Called when the show-more comments row is tapped.
     */
    var showMoreListener: (() -> Unit)? = null

    /**
     * Holds the view binding for the article card, bound once to the inflated row.
     */
    private inner class ArticleViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemArticleViewLayoutBinding.bind(itemView)
    }

    /**
     * 推荐
     */
    private inner class RecommendedViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemArticleRecommendedLayoutBinding.bind(itemView)
    }

    /**
     * 显示更多类型
     */
    private inner class SHowMoreCommentViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var binding = ItemArticleShowMoreLayoutBinding.bind(itemView)
    }

}
