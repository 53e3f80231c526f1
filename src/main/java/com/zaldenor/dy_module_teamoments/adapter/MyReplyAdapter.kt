/*
 * Shows a list of replies in a RecyclerView, each row holding the replier's name, round avatar,
 * relative time and a content line built as styled, tappable text. The adapter keeps the rows in
 * mList, and assigning that list redraws every row. Deleting or replying changes the same list in
 * place and then redraws it. Tapping the content opens a delete dialog when the current user wrote
 * the reply, and otherwise publishes a reply to it through an activity-scoped view model, so
 * mContext must be a FragmentActivity.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.ReplyDto
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.customview.MoreHandleFeedDialog
import com.zaldenor.dy_module_teamoments.databinding.ItemReplyLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.ToastUtil

import java.util.regex.Pattern

class MyReplyAdapter(var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemReplyLayoutBinding = ItemReplyLayoutBinding.bind(itemView)
    }

    /**
     * Every assignment triggers a full redraw; null gives zero rows through getItemCount.
     */
    var mList: ArrayList<ReplyDto>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Fetched on first use and scoped to the activity, so it is shared with anything else using
     * that activity's view model; the cast throws if mContext is not a FragmentActivity.
     */
    internal val baseFeedViewModel by lazy {
        ViewModelProvider(mContext as FragmentActivity).get(BaseFeedViewModel::class.java)
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder only ever returns BindingViewHolder.
        holder as BindingViewHolder
        val replyDto = mList?.get(position)
        holder.binding.userName.text = replyDto?.replyUserDto?.userName
        GlideApp.with(mContext).load(replyDto?.replyUserDto?.thumb).placeholder(R.mipmap.e0_head).transform(CircleCrop()).error(R.mipmap.e0_head).dontAnimate().into(holder.binding.userHeadIcon)
        // A missing reply time is passed on as 0L.
        holder.binding.timeText.text = TimeUtil.timeAgoInt(replyDto?.replyTime?:0L)
        holder.binding.content.handleComment(replyDto,position)
        // Without LinkMovementMethod the ClickableSpans set in handleComment would not receive
        // taps.
        holder.binding.content.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.userName.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                .withString("otherUserId", replyDto?.replyUserDto?.userId).navigation()
        }
        holder.binding.userName.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                .withString("otherUserId", replyDto?.replyUserDto?.userId).navigation()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_reply_layout, parent, false)
        return BindingViewHolder(rootView)
    }

    /**
     * With a target user the text becomes "回复 name: content", where "回复 " is three characters, so
     * the name starts at offset 3. For example, name "Ann" and content "hi" give "回复 Ann: hi": the
     * name span covers 3 to 6, and the content span runs from 6 to the end, covering ": hi".
     */
    private fun TextView.handleComment(replyDto: ReplyDto?, position:Int) {
        val builder = SpannableStringBuilder(
            replyDto?.userDto?.run {
                String.format(
                    "回复 %s: %s",
                    userName,
                    MomentUtils.repaceN(replyDto.replyContent.orEmpty())
                )
            } ?: MomentUtils.repaceN(replyDto?.replyContent.orEmpty())
        )
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Only the reply's own author is offered deletion; everyone else replies to it.
                if (MomentUtils.getUid(mContext) == replyDto?.replyUserDto?.userId) {
                    val mDeleteFeedDialog = MoreHandleFeedDialog(true, 0, 0, "删除")
                    mDeleteFeedDialog.onEventCallBack = {
                        mDeleteFeedDialog.dismiss()
                        if (it == mDeleteFeedDialog.DELETE) {
                            // Uses the position captured at bind time. On success the row is
                            // removed and all rows are rebound, so later rows get fresh positions.
                            // On failure only the error message is shown.
                            baseFeedViewModel.deleteReply(mList?.get(position)?.id,{ isSuccess ->
                                if (isSuccess) {
                                    ToastUtil.toastShow(mContext, "删除成功")
                                    mList?.removeAt(position)
                                    notifyDataSetChanged()
                                }
                            },{
                                ToastUtil.toastShow(mContext,it.msg)
                            })

                        }
                    }
                    mDeleteFeedDialog.show(
                        (mContext as FragmentActivity).supportFragmentManager,
                        "delete_reply"
                    )
                } else {
                    // Targets the tapped reply's comment, its id and its author. A successfully
                    // published reply is appended to the end of mList and the list is redrawn.
                    val mData = ReplyMessage(replyDto?.commendId,replyDto?.id,2,null,replyDto?.replyContent,replyDto?.replyUserDto?.userId,replyDto?.replyUserDto?.userName)
                    MomentUtils.publishComment(baseFeedViewModel,mContext as FragmentActivity,mData,null,0,null,null,{
                        mList?.add(it)
                        notifyDataSetChanged()
                    })
                }

            }

            // Keeps the content in the default typeface without underline, so it does not look
            // like a link.
            override fun updateDrawState(ds: TextPaint) {
                ds.typeface = Typeface.DEFAULT
                ds.isUnderlineText = false
            }
        }
        // Runs only when the reply names a target user. Otherwise the whole text gets the content
        // span.
        replyDto?.userDto?.run {
            // The name is escaped so regex special characters match literally. Only the existence
            // of a match is checked, and the span is placed at the fixed offset 3 rather than at
            // the match.
            val pattern = Pattern.compile(MomentUtils.escapeExprSpecialWord(userName))
            val matcher = pattern.matcher(builder)
            if (matcher.find()) {
                builder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                                .withString("otherUserId", replyDto.userDto.userId).navigation()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Draws the name in medium, fake-bold type to set it apart from the
                            // content.
                            ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            ds.isFakeBoldText = true
                            ds.isUnderlineText = false
                        }
                    },
                    3,
                    replyDto.userDto.userName.length + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            builder.setSpan(
                clickableSpan,
                userName.length + 3,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } ?: builder.setSpan(clickableSpan, 0, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        text = builder
    }


}
