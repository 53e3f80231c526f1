/*
 * Shows a post's top-level comments in a RecyclerView. When the list is null or empty it shows a
 * single placeholder row; otherwise it shows one comment row per entry. setAdapterList supplies
 * the list, the post and the post author's id. For sources 8 and 9, that author id decides whether
 * a commenter's name goes through MomentUtils.getGoodsCommentUserName. Each bound row wires
 * long-press, tap-to-reply or delete, reply, like and profile clicks. Reply and delete results
 * edit the CommentDto and the shared list in place, report a signed count change through
 * onAddChangeListener, and refresh the row through the XRecyclerView captured in
 * onCreateViewHolder.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.customview.CommentComplainDialog
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.activity.FeedsDetailActivity
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.Paged
import com.zaldenor.dy_module_teamoments.bean.ReplyDto
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.databinding.ItemFeedsDetailCommentLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.ToastUtil

/**
 * mContext must be a FragmentActivity, because the ViewModel lookup and every publishComment or
 * deleteAndReply call cast it to one. The like handler also casts it to Activity. type only picks
 * the placeholder layout, and fromSource selects names, source codes and analytics keys
 * throughout.
 */
open class FeedsDetailAdapter(
    var mContext: Context, var type: Int = 0, var fromSource: Int? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for a real comment row. getItemViewType returns it for every position when the
     * list has entries.
     */
    private val TYPE_ITEM = 1
    /**
     * View type for the lone placeholder row shown when there are no comments.
     */
    private val TYPE_EMPTY = 2
    /**
     * The list reference handed in by setAdapterList. The adapter edits it in place with set and
     * removeAt, so the caller sees the same changes.
     */
    private var mList: ArrayList<CommentDto>? = null
    private var feedDto: FeedDto? = null
    /**
     * Receives a signed change in the total comment count. It gets +1 for each new reply and -(1 +
     * replyTotal) when a whole comment is removed.
     */
    var onAddChangeListener: ((change: Int) -> Unit)? = null
    /**
     * Row refreshes and scrolling run only when this is an XRecyclerView. A plain RecyclerView
     * here means data changes are made but not redrawn by these handlers.
     */
    var recycleView: RecyclerView? = null
    /**
     * Cached from setAdapterList. Compared with each commenter's id to decide the special name
     * formatting for sources 8 and 9.
     */
    private var feedDtoUserId: String? = null
    /**
     * Created on first use and scoped to the hosting activity, so every row shares one instance
     * with the rest of the screen.
     */
    private val baseFeedViewModel by lazy {
        ViewModelProvider(mContext as FragmentActivity).get(BaseFeedViewModel::class.java)
    }

    /**
     * Returns at least 1 so the placeholder can appear. For example, 3 comments gives 3, while a
     * null or empty list gives 1.
     */
    override fun getItemCount(): Int {
        var count = mList?.size ?: 0
        return if (count > 0) {
            count
        } else {
            1
        }
    }

    /**
     * The type depends only on whether the list has entries, never on position. The list is
     * therefore all comment rows or a single placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList != null && mList!!.isNotEmpty()) {
            TYPE_ITEM
        } else {
            TYPE_EMPTY
        }
    }

    /**
     * Placeholder rows need no data, so binding happens only when the list has entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mList != null && mList!!.isNotEmpty()) {
            val myHolder = holder as CommentViewHolder
            val commentDto: CommentDto? = mList?.get(position)
            commentDto?.apply {
                // The first callback stores the updated comment back at pos, reports the count
                // change and redraws the row. When addFlag is set, it scrolls to pos + 3: for a
                // comment at position 2, it scrolls to position 5, a few rows past the comment.
                setCommentDetail(this, myHolder, position, { nCommentDto, pos, addFlag, changeCount ->
                    mList?.set(pos, nCommentDto)
                    onAddChangeListener?.invoke(changeCount)
                    if (recycleView is XRecyclerView) {
                        (recycleView as XRecyclerView).notifyItemChanged(pos)
                        if (addFlag) {
                            (recycleView as XRecyclerView).smoothScrollToPosition(pos + 3)
                        }
                    }
                }, { _ ->
                    val removeCount = 1 + (mList?.get(position)?.replyTotal ?: 0)
                    // removeCount was read before this removal. After removeAt, position would
                    // point at the following comment. For example, a comment with replyTotal 4
                    // reports -5.
                    mList?.removeAt(position)
                    onAddChangeListener?.invoke(0 - removeCount)
                    if (recycleView is XRecyclerView) {
                        (recycleView as XRecyclerView).notifyItemRemoved(mList, position, "feed")
                        // On removing the last comment, the XRecyclerView is told to hide its
                        // no-more text.
                        if (mList?.size == 0) {
                            (recycleView as XRecyclerView).setHideNoMoreTxt(true)
                        }
                    }
                })
//                comment长按事件监听回复和举报
                registerComplainDialog(this, position, myHolder.binding!!.root)
                // Both the row root and the comment text get the long-press handler, because the
                // text carries its own click listener and would otherwise consume the gesture.
                registerComplainDialog(this, position, myHolder.binding!!.commentText)
            }
        }
    }


    /**
     * Takes the first RecyclerView parent it sees as recycleView, unless one was already assigned.
     * The row callbacks use it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (recycleView == null && parent is RecyclerView) {
            recycleView = parent
        }
        // type 1 selects the video placeholder layout; every other type uses the generic one.
        return if (viewType == TYPE_EMPTY) {
            if (type == 1) {
                EmptyViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.empty_video_comment_layout, parent, false)
                )
            } else {
                EmptyViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.empty_comment_layout, parent, false)
                )
            }
        } else {
            CommentViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_feeds_detail_comment_layout, parent, false)
            )
        }
    }


    /**
     * The binding is created once per holder and reused on each rebind. Every binding access in
     * setCommentDetail goes through it.
     */
    inner class CommentViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        //RecyclerView Item数据绑定类
        var binding: ItemFeedsDetailCommentLayoutBinding? =
            ItemFeedsDetailCommentLayoutBinding.bind(itemView)
    }

    inner class EmptyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Long-press on a comment written by someone else opens CommentComplainDialog. The dialog's
     * reply action publishes a reply to that comment. Long-pressing your own comment does nothing
     * visible but still consumes the event.
     */
    fun registerComplainDialog(commentDto: CommentDto, i: Int, view: View) {
        view.setOnLongClickListener {
            // The current user's own comments skip the dialog; own-comment actions run from the
            // tap handler in setCommentDetail instead.
            if (commentDto.userDto?.userId != MomentUtils.getUid(mContext)) {
                val commentId = commentDto.id
                // Maps fromSource to the dialog's source code: 8 gives 21, 9 gives 26, and
                // anything else, including null, gives 5.
                var sourceType =
                    if (fromSource == 8) {
                        21
                    } else if (fromSource == 9) {
                        26
                    } else {
                        5
                    }
                // For sources 8 and 9, when the commenter is the post author, the name goes
                // through getGoodsCommentUserName. Otherwise the plain user name is used and may
                // be null.
                var replayName =
                    if ((fromSource == 8 || fromSource == 9) && commentDto.userDto?.userId == feedDtoUserId) {
                        MomentUtils.getGoodsCommentUserName(commentDto.userDto?.userName ?: "")
                    } else {
                        commentDto.userDto?.userName
                    }
                val content = commentDto.content
                CommentComplainDialog(
                    mContext,
                    commentId,
                    sourceType,
                    replayName,
                    content
                ) {
                    // The reply targets the comment's id and carries its content and author. The
                    // name uses the same rule as replayName above.
                    val replyMessage = ReplyMessage(
                        commentId,
                        null,
                        1,
                        null,
                        content, commentDto.userDto?.userId,
                        if ((fromSource == 8 || fromSource == 9) && commentDto.userDto?.userId == feedDtoUserId) {
                            MomentUtils.getGoodsCommentUserName(commentDto.userDto?.userName ?: "")
                        } else {
                            commentDto.userDto?.userName
                        }
                    )
                    MomentUtils.publishComment(
                        baseFeedViewModel,
                        mContext as FragmentActivity,
                        replyMessage,
                        feedDto?.id,
                        0,
                        feedDto,
                        null,
                        { mReplyDto ->
                            if (commentDto.replyDtoList.isNullOrEmpty()) {
                                // A fresh list is made when replyDtoList is null or empty, so the
                                // insert below always has a target.
                                commentDto.replyDtoList =
                                    java.util.ArrayList<ReplyDto>()
                            }
                            // The new reply is flagged isAdd and inserted at index 0, so it
                            // appears before the replies already loaded.
                            mReplyDto.isAdd = true
                            commentDto.replyDtoList?.add(0, mReplyDto)
                            commentDto.replyTotal = commentDto.replyTotal + 1
                            onAddChangeListener?.invoke(1)
                            // Writes the edited comment back at i, the position captured when the
                            // long-press listener was registered. It then redraws that row and
                            // scrolls to i + 3.
                            mList?.set(i, commentDto)
                            if (recycleView is XRecyclerView) {
                                (recycleView as XRecyclerView).notifyItemChanged(i)
                                (recycleView as XRecyclerView).smoothScrollToPosition(i + 3)
                            }
                        },
                        fromSource
                    )
                }
            }
            // Returning true consumes the long-press in both branches, so no further long-click
            // handling runs.
            true
        }
    }

    /**
     * Stores the caller's list by reference and refreshes the cached post and author id. It then
     * rebinds everything, because both the item count and the view type may change.
     */
    fun setAdapterList(mList: java.util.ArrayList<CommentDto>?, feedDto: FeedDto?) {
        this.mList = mList
        this.feedDtoUserId = feedDto?.userDto?.userId
        this.feedDto = feedDto
        notifyDataSetChanged()

    }

    /**
     * 详情页用的评论的item布局
     * @param commentDto
     * @param myHolder
     * @param position 当前评论在评论列表的位置
     * @param onChangeListener 评论被回复或者删除回复之后给详情页回调
     *  @param isAddFLag 被评论推荐二级评论的时候 和 被评论的二级评论新增时，需要让列表滚动到评论最后一个二级评论可见的位置
     *                  滚动需要数据刷新后滚动，所以这个字段传给详情详情页
     * @param onRemoveListener 二级评论被删除的时候，通知详情页作调整
     */
    fun setCommentDetail(
        commentDto: CommentDto, myHolder: CommentViewHolder, position: Int,
        onChangeListener: ((commentDto: CommentDto, position: Int, isAddFLag: Boolean, changeCount: Int) -> Unit)? = null,
        onRemoveListener: ((position: Int) -> Unit)? = null
    ) {
        // Binds one comment row. The reply area is shown when replies are loaded, or when none are
        // loaded but paged.next is 1; otherwise it is hidden.
        if (commentDto.replyDtoList.isNullOrEmpty()) {
            if (commentDto.paged?.next == 1) {
                myHolder.binding?.replyComment?.visibility = View.VISIBLE
            } else {
                myHolder.binding?.replyComment?.visibility = View.GONE
            }
        } else {
            myHolder.binding?.replyComment?.visibility = View.VISIBLE
        }
        // A missing paged is filled once from replyHasMore: Paged(1, 1) when it is 1, otherwise
        // Paged(0, 1). The value stays on the dto for later binds. The reply view's data listener
        // then replaces replyDtoList and paged with the reported data, adds the signed delta to
        // replyTotal and forwards the change to onChangeListener.
        if (commentDto.paged == null) {
            if (commentDto.replyHasMore == 1) {
                commentDto.paged = Paged(1, 1)
            } else {
                commentDto.paged = Paged(0, 1)
            }
        }
        /**
         * 回复列表
         */
        myHolder.binding?.replyComment?.setCommentData(
            commentDto,
            fromSource,
            feedDtoUserId,
            feedDto
        )
        //回复详情,回复之后调用到这里Paged里面的数据会更新
        myHolder.binding?.replyComment?.mReplyDtoListDataListener = { data, addFlag, isAddOrRemove ->
            commentDto.replyDtoList = data.result
            commentDto.paged = data.paged
            commentDto.replyTotal = commentDto.replyTotal + isAddOrRemove
            onChangeListener?.invoke(commentDto, position, addFlag, isAddOrRemove)
        }
        //评论人的名字
        var commentUserName =
            commentDto.userDto?.userName ?: ""
        // For sources 8 and 9, a comment written by the post author shows a name formatted by
        // getGoodsCommentUserName. A null user name becomes an empty string first.
        if ((fromSource == 8 || fromSource == 9) && commentDto.userDto?.userId == feedDtoUserId
        ) {
            commentUserName = MomentUtils.getGoodsCommentUserName(commentUserName)
        }
        myHolder.binding?.userName?.text = commentUserName

        //用户头像
        GlideApp.with(
            mContext
        )
            .load(commentDto.userDto?.thumb).placeholder(R.mipmap.e0_head)
            .transform(CircleCrop()).error(R.mipmap.e0_head).dontAnimate()
            .into(myHolder.binding?.userIcon!!)

        // Text, time and province are overwritten on every bind, so recycled rows never keep a
        // previous comment's values.
        myHolder.binding?.commentText?.text = commentDto.content
        myHolder.binding?.commentTime?.apply {
            // The relative time from timeAgoInt and provinceName are joined with no separator. The
            // result is passed to String.format as the format string itself.
            text = String.format(
                TimeUtil.timeAgoInt(commentDto.commentTime) + commentDto.provinceName
            )
        }
        // praiseFlag 1 paints the liked color and icon; any other value paints the unliked pair.
        // The like handler below repeats this logic after a toggle.
        if (commentDto.praiseFlag == 1) {
            myHolder.binding?.likeText?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.themColor
                )
            )
            myHolder.binding?.likeIcon?.setImageResource(R.mipmap.feed_praised)
        } else {
            myHolder.binding?.likeText?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_5B5B5B
                )
            )
            myHolder.binding?.likeIcon?.setImageResource(R.mipmap.feeds_like_icon)
        }
        // Like and reply counts are shown through MomentUtils.getTextForInt rather than as raw
        // integers.
        myHolder.binding?.likeText?.text = MomentUtils.getTextForInt(commentDto.praiseTotal)
        myHolder.binding?.replyText?.text = MomentUtils.getTextForInt(commentDto.replyTotal)
        //点击评论内容 回复
        myHolder.binding?.commentText?.run {
            //回复评论
            clickNoMultiple {
                // The tap proceeds only when handleLoginStatus returns false. With true, nothing
                // happens.
                if (!UserLoginUtils.handleLoginStatus()) {
                    // Tapping your own comment goes through deleteAndReply, which can either
                    // publish a reply or delete the comment. Tapping someone else's comment
                    // publishes a reply directly.
                    if (commentDto.userDto?.userId == MomentUtils.getUid(mContext)) {
                        // Unlike the other reply messages in this adapter, this one passes an
                        // extra trailing 1 to ReplyMessage.
                        val replyMessage = ReplyMessage(
                            commentDto.id,
                            null,
                            1,
                            null,
                            commentDto.content,
                            commentDto.userDto?.userId,
                            if ((fromSource == 8 || fromSource == 9) && commentDto.userDto?.userId == feedDtoUserId) {
                                MomentUtils.getGoodsCommentUserName(
                                    commentDto.userDto?.userName ?: ""
                                )
                            } else {
                                commentDto.userDto?.userName
                            },
                            1
                        )
                        MomentUtils.deleteAndReply(
                            baseFeedViewModel,
                            mContext as FragmentActivity,
                            replyMessage, mReplyDtoResultCallBack = {
                                MomentUtils.publishComment(
                                    baseFeedViewModel,
                                    mContext as FragmentActivity,
                                    replyMessage,
                                    feedDto?.id,
                                    0,
                                    feedDto,
                                    null,
                                    { mReplyDto ->
                                        if (commentDto.replyDtoList.isNullOrEmpty()) {
                                            commentDto.replyDtoList =
                                                java.util.ArrayList<ReplyDto>()
                                        }
                                        mReplyDto.isAdd = true
                                        // The new reply raises replyTotal by 1 and goes to the
                                        // head of the list. onChangeListener then receives addFlag
                                        // true and a change of 1, so the list scrolls to the new
                                        // reply.
                                        commentDto.replyTotal = commentDto.replyTotal + 1
                                        commentDto.replyDtoList?.add(0, mReplyDto)
                                        //同步到列表，列表也需要修改这一条的数据,这个地方是一级评论的回复数量不是二级的
                                        onChangeListener?.invoke(
                                            commentDto,
                                            position,
                                            true,
                                            1
                                        )
                                    },
                                    fromSource
                                )
                            },
                            mDeletedReplyResult = null, mDeletedCommentResult = { success ->
                                if (success) {
                                    // Only a successful delete shows the toast and removes the
                                    // row. A failed delete leaves the row unchanged.
                                    ToastUtil.toastShow(mContext, "删除成功")
                                    // The parent callback drops the comment and subtracts it and
                                    // its replies from the total count.
                                    onRemoveListener?.invoke(position)
                                }
                            }, fromSource = fromSource
                        )
                    } else {
                        // Same reply target and naming rule as the own-comment branch, without the
                        // trailing 1 argument.
                        val replyMessage = ReplyMessage(
                            commentDto.id,
                            null,
                            1,
                            null,
                            commentDto.content,
                            commentDto.userDto?.userId,
                            if ((fromSource == 8 || fromSource == 9) && commentDto.userDto?.userId == feedDtoUserId) {
                                MomentUtils.getGoodsCommentUserName(
                                    commentDto.userDto?.userName ?: ""
                                )
                            } else {
                                commentDto.userDto?.userName
                            }
                        )
                        MomentUtils.publishComment(
                            baseFeedViewModel,
                            mContext as FragmentActivity,
                            replyMessage,
                            feedDto?.id,
                            0,
                            feedDto,
                            null,
                            { mReplyDto ->
                                if (commentDto.replyDtoList.isNullOrEmpty()) {
                                    commentDto.replyDtoList =
                                        java.util.ArrayList<ReplyDto>()
                                }
                                // The success handling matches the long-press path, except that
                                // list write-back and scrolling are left to onChangeListener.
                                mReplyDto.isAdd = true
                                commentDto.replyDtoList?.add(0, mReplyDto)
                                commentDto.replyTotal = commentDto.replyTotal + 1
                                //同步到列表，列表也需要修改这一条的数据,这个地方是一级评论的回复数量不是二级的
                                onChangeListener?.invoke(commentDto, position, true, 1)
                            },
                            fromSource
                        )
                    }
                }
            }

        }

        // The reply button always publishes a reply, even on your own comment, and never offers
        // deletion.
        myHolder.binding?.replyLayout?.run {
            clickNoMultiple {
                val message = ReplyMessage(
                    commentDto.id,
                    null,
                    1,
                    null,
                    commentDto.content,
                    commentDto.userDto?.userId,
                    if ((fromSource == 8 || fromSource == 9) && commentDto.userDto?.userId == feedDtoUserId) {
                        MomentUtils.getGoodsCommentUserName(commentDto.userDto?.userName ?: "")
                    } else {
                        commentDto.userDto?.userName
                    }
                )
                MomentUtils.publishComment(
                    baseFeedViewModel,
                    mContext as FragmentActivity,
                    message,
                    feedDto?.id,
                    0,
                    feedDto,
                    null,
                    { mReplyDto ->
                        if (commentDto.replyDtoList.isNullOrEmpty()) {
                            commentDto.replyDtoList =
                                java.util.ArrayList<ReplyDto>()
                        }
                        // The reply total is incremented before the insert; the end state matches
                        // the other reply paths.
                        mReplyDto.isAdd = true
                        commentDto.replyTotal = commentDto.replyTotal + 1
                        commentDto.replyDtoList?.add(0, mReplyDto)
                        //同步到列表，列表也需要修改这一条的数据,这个地方是一级评论的回复数量不是二级的
                        onChangeListener?.invoke(commentDto, position, true, 1)
                    },
                    fromSource
                )
            }

        }

        // lastLikeFlag holds the target state, not the current one: a liked comment (praiseFlag 1)
        // sends 0, and anything else sends 1.
        myHolder.binding?.likeLayout?.clickNoMultiple {
            //点赞
            val lastLikeFlag = if (commentDto.praiseFlag == 1) {
                0
            } else {
                1
            }
            // getBizTypeValue picks the analytics key from fromSource. The last candidate also
            // depends on whether the hosting activity is FeedsDetailActivity.
            var bizType =
                if (lastLikeFlag == 1) {
                    MomentUtils.getBizTypeValue(
                        "cy_cyxqy_pldz",
                        fromSource,
                        "sppj_sppjxq_dzpl",
                        if ((mContext as Activity) is FeedsDetailActivity) "cypc_pcbgxq_dzpl" else "cypc_sppcbgxq_dzpl"
                    )
                } else {
                    MomentUtils.getBizTypeValue(
                        "cy_cyxqy_qxpldz",
                        fromSource,
                        "sppj_sppjxq_qxdzpl",
                        if ((mContext as Activity) is FeedsDetailActivity) "cypc_pcbgxq_qxdzpl" else "cypc_sppcbgxq_qxdzpl"
                    )
                }

            // Goods fields are attached only for fromSource 8. commentId is sent for every source.
            DYAgentUtils.sendData(mContext, bizType) {
                if (fromSource == 8) {
                    it["goodsId"] = feedDto?.goodsId
                    it["specName"] = feedDto?.goodsSpec
                    it["productId"] = feedDto?.productId
                }
                it["commentId"] = commentDto.id
            }
            // Requests the target like state with the fixed type argument 5. The counter is not
            // changed until the server replies.
            baseFeedViewModel.praiseFeed(
                commentDto.id, lastLikeFlag, 5, {
                    // The stored flag comes from the returned value rather than the requested one.
                    // For example, praiseTotal 7 with a returned 1 becomes 8, and any other
                    // returned value makes it 6.
                    commentDto.praiseFlag = it
                    if (it == 1) {
                        commentDto.praiseTotal = commentDto.praiseTotal + 1
                    } else {
                        commentDto.praiseTotal = commentDto.praiseTotal - 1
                    }
                    if (commentDto.praiseFlag == 1) {
                        myHolder.binding?.likeText?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.themColor
                            )
                        )
                        myHolder.binding?.likeIcon?.setImageResource(R.mipmap.feed_praised)
                    } else {

                        myHolder.binding?.likeText?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_5B5B5B
                            )
                        )
                        myHolder.binding?.likeIcon?.setImageResource(R.mipmap.feeds_like_icon)
                    }
                    // The like color, icon and count are redrawn directly on the captured holder,
                    // without notifying the adapter.
                    myHolder.binding?.likeText?.text = MomentUtils.getTextForInt(commentDto.praiseTotal)
                },{
                    // On failure the like state is left unchanged and only the returned message is
                    // shown.
                    ToastUtil.toastShow(mContext, it.msg)
                }, fromSource
            )
        }
        // Tapping the name or avatar opens the commenter's personal home page with otherUserId.
        // For sources 8 and 9 the tap does nothing.
        clickNoMultiple(myHolder.binding?.userName, myHolder.binding?.userIcon) {
            if (fromSource == 8 || fromSource == 9) {
            } else {
                ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    .withString("otherUserId", commentDto.userDto?.userId).navigation()
            }
        }
    }
}
