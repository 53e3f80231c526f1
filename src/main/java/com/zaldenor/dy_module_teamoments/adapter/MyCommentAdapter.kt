/*
 * Shows a user's comments in a RecyclerView, or a single empty-state row when the list is null or
 * empty. Assigning mList refreshes the whole list. getItemCount, getItemViewType and
 * onCreateViewHolder all use the same emptiness check, so exactly one empty row is created when
 * there is no data. onBindViewHolder fills each comment row with its time, author, text and a
 * preview of the commented feed or article, with images loaded through Glide. Click handlers on
 * the row open detail and profile pages through ARouter routes.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.MyCommentBean
import com.zaldenor.dy_module_teamoments.databinding.ItemMyPublishCommnetLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MyCommentAdapter(var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type of the empty-state row; it can only be read from outside the class.
     */
    var TYPE_EMPTY = 0
        private set
    /**
     * The setter calls notifyDataSetChanged, so assigning a new list or null redraws every row,
     * but changing the list in place does not notify the RecyclerView.
     */
    var mList: ArrayList<MyCommentBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    val TYPE_COMMENT = 1

    override fun getItemCount(): Int {
        // A null or empty list still reports one item so the empty-state row has a position; for
        // example, null gives 0, which becomes 1, while three beans give 3.
        var size = mList?.size ?: 0
        if (size <= 0) {
            size = 1
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list has entries, never on position, so all rows
        // share one type at a time.
        return if (mList != null && mList!!.size != 0) {
            TYPE_COMMENT
        } else {
            TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This guard skips binding for the empty row; the cast below holds because a non-empty
        // list always produces TYPE_COMMENT holders.
        if (!mList.isNullOrEmpty()) {
            val bean = mList!![position]
            val holder = holder as MyViewHolder
            // The !! throws a NullPointerException if a bean has no commentTime.
            holder.binding.publishTime.text = TimeUtil.getDateToString4LongTime(
                bean.commentTime!!,
                "MM-dd HH:mm"
            )
            holder.binding.userName.text = bean.userDto?.userName
            holder.binding.commentContent.text = bean.content
            // Typed Any? because it holds either a URL or a drawable resource id, and Glide
            // accepts both; when it stays null the default picture is shown.
            var iconPath: Any? = null
            //6文章分享
            if (bean.type != 6) {
                val feedDto = bean.feedDto
                // Both values are reset on every feed row because a recycled holder may still show
                // an article row's visible title and one-line limit.
                holder.binding.tvCommentTitle.visibility = View.GONE
                holder.binding.tvComment.maxLines = 2
                val deleteFlag = feedDto?.deleteFlag
                // A feed with deleteFlag 1 shows the deleted text and icon instead of its content
                // and cover.
                if (deleteFlag == 1) {
                    holder.binding.tvCommentTitle.visibility = View.GONE
                    holder.binding.tvComment.text = "内容已删除"
                    iconPath = R.mipmap.publish_deleted_icon
                } else {
                    //mediasType	介质类型 0 无图视频 1 图片 2 视频 3直播 4直播回放
                    if (bean.feedDto?.mediasType == 2) {
                        // Only the first entry of medias supplies the cover; an empty list gives
                        // no cover.
                        iconPath = bean.feedDto?.medias?.getOrNull(0)?.video?.coverURL
                    } else {
                        // Non-video feeds use the first image's URL.
                        iconPath = bean.feedDto?.medias?.getOrNull(0)?.image?.url
                    }
                    holder.binding.tvComment.text = bean.feedDto?.content
                    holder.binding.tvCommentTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_303030
                        )
                    )
                }
            } else {
                val articleBean = bean.articDto
                // Article rows show a title above the subtitle, so the text below it is limited to
                // one line.
                holder.binding.tvComment.maxLines = 1
                // An article counts as removed if deleteFlag is 1 or status is 10.
                if (articleBean?.deleteFlag == 1 || articleBean?.status == 10) {
                    holder.binding.tvCommentTitle.visibility = View.GONE
                    holder.binding.tvComment.text = "内容已删除"
                    iconPath = R.mipmap.publish_deleted_icon
                } else {
                    iconPath = articleBean?.image?.url
                    holder.binding.tvComment.text = articleBean?.subtitle
                    holder.binding.tvCommentTitle.text = articleBean?.title
                    holder.binding.tvCommentTitle.visibility = View.VISIBLE
                    holder.binding.tvCommentTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_303030
                        )
                    )
                }
            }
            // The cover is center-cropped and then given 3dp rounded corners on every corner; the
            // same default picture is used as both placeholder and error image.
            GlideApp.with(mContext)
                .load(iconPath)
                .placeholder(R.mipmap.my_comment_default_pic)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        CommonAppUtils.dip2px(mContext, 3f),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .error(R.mipmap.my_comment_default_pic)
                .into(holder.binding.ivCommentPic)
            // The author's avatar is cropped to a circle and falls back to e0_head.
            GlideApp.with(mContext)
                .load(bean.userDto?.thumb)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.mipmap.e0_head)
                .error(R.mipmap.e0_head)
                .into(holder.binding.userIcon)
            //原评论跳转到动态或文章详情
            holder.binding.originalCommentLayout.clickNoMultiple {
                // The target depends only on type: type 6 opens the article by bizId, and any
                // other type opens the feed by feedDto id, even when the content is marked
                // deleted.
                if (bean.type == 6) {
                    ARouter.getInstance().build("/dy_module_find/ArticleDetailPage")
                        .withString("articleId", bean.bizId)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                        .withString("feedId", bean.feedDto?.id).navigation()
                }
            }
            //评论跳转到评论详情
            holder.binding.commentContent.clickNoMultiple {
                // The comment id is passed as a Serializable extra, not as a String like the other
                // routes.
                ARouter.getInstance().build("/dy_module_tea_moments/MyCommentDetailPage")
                    .withSerializable("commentId", bean.id).navigation()
            }
            //头像跳转到用户详情
            holder.binding.userIcon.clickNoMultiple {
                // The avatar and the user name (below) open the same profile route with the same
                // userId.
                ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    .withString("otherUserId", bean.userDto?.userId).navigation()
            }
            //用户名跳转到用户详情
            holder.binding.userName.clickNoMultiple {
                ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    .withString("otherUserId", bean.userDto?.userId).navigation()
            }
            // The preview background is rebuilt on every bind from the fixed 3f and 0f values and
            // the same color passed twice.
            holder.binding.originalCommentLayout.background = AppUtils.setShapeBackground(
                mContext,
                3f,
                0f,
                Color.parseColor("#FFF3F4F5"),
                Color.parseColor("#FFF3F4F5")
            )
        }

    }

    /**
     * The view type selects the layout, and any type other than TYPE_COMMENT falls back to the
     * empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_COMMENT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_publish_commnet_layout, parent, false)
            // In comment rows the original-comment layer is made visible, and the answer layer is
            // set to INVISIBLE, which hides it but keeps its space in the layout.
            view.findViewById<Layer>(R.id.original_comment_layout).visibility =
                View.VISIBLE
            view.findViewById<Layer>(R.id.original_answer_layout).visibility =
                View.INVISIBLE
            holder = MyViewHolder(view)
        } else if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_feed_4_comment_layout, parent, false)
            holder = EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_feed_4_comment_layout, parent, false)
            holder = EmptyViewHolder(view)
        }
        return holder
    }

    /**
     * Holds the empty-state view; binding never touches it.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is attached once per holder to the view that is already inflated, and later
         * binds reuse it.
         */
        var binding: ItemMyPublishCommnetLayoutBinding = ItemMyPublishCommnetLayoutBinding.bind(itemView)
    }
}
