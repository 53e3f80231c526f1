/*
 * Binds a user's published replies into a RecyclerView, one row per MyReplyBean, or a single
 * empty-layout row when the list is null or empty. Assigning mList calls notifyDataSetChanged.
 * getItemCount, getItemViewType and onCreateViewHolder then choose between the reply layout and
 * the empty layout. For each reply, onBindViewHolder fills in the name, avatar, time and content,
 * and stores the quoted names in the shared fromUser and toUser fields. handleComment then reads
 * those fields to build the quoted text with tappable names. Taps route through ARouter to a
 * personal home page or a comment detail page.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.MyReplyBean
import com.zaldenor.dy_module_teamoments.databinding.ItemMyPublishReplyLayoutBinding
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.glideConfig.GlideApp
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 描述：社区-我的发布-回答
 **/
class MyPublishReplyAdapter(
    var mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for the placeholder row. The private setter means only this class can reassign it.
     */
    var TYPE_EMPTY = 0
        private set
    val TYPE_REPLY = 1

    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged. The adapter reads the
     * list but never modifies it.
     */
    var mList: List<MyReplyBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var position: Int = 0
    /**
     * Scratch state for the row being bound. onBindViewHolder writes fromUser and toUser just
     * before calling handleComment, which reads them, so those assignments must stay ahead of that
     * call.
     */
    var toUser: String? = ""
    var fromUser: String? = ""

    //item 总数控制
    override fun getItemCount(): Int {
        //默认展示一个空布局
        val count = mList?.size ?: 0
        // A null or empty list still yields one row, the empty layout. For example, size 0 gives 1
        // and size 3 gives 3.
        return if (count <= 0) 1 else count
    }

    /**
     * Uses the same null-or-empty test as getItemCount. The single row of the empty state is
     * therefore TYPE_EMPTY, and every row of a non-empty list is TYPE_REPLY.
     */
    override fun getItemViewType(position: Int): Int {
        if (mList == null || mList?.size == 0) {
            //空数据
            return TYPE_EMPTY
        } else {
            //正常状态
            return TYPE_REPLY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mList == null || mList?.isEmpty() == true) {
            // The empty row has nothing to bind.
            return
        }
        // With a non-empty list every position is TYPE_REPLY, so this holder was created as a
        // BindingViewHolder.
        val replyHolder = holder as BindingViewHolder
        val item = mList?.get(position)
        replyHolder.binding.userName.text = item?.replyUserDto?.userName
        // The avatar is cropped to a circle, and the same head image serves as both placeholder
        // and error image.
        GlideApp.with(mContext).load(item?.replyUserDto?.thumb)
            .placeholder(R.mipmap.e0_head).transform(CircleCrop()).error(R.mipmap.e0_head)
            .dontAnimate().into(replyHolder.binding.userIcon)
        // A missing replyTime falls back to 0L before formatting as month-day hour:minute.
        replyHolder.binding.publishTime.text =
            TimeUtil.getDateToString4LongTime(
                item?.replyTime ?: 0L, "MM-dd HH:mm"
            )
        // fromUser must equal the name that begins the text handleComment builds. That is the
        // comment author when commentDto exists, and otherwise the replying user of replyDto.
        if (item?.commentDto!=null){
            fromUser = item?.commentDto?.userDto?.userName
        }else{
            fromUser = item?.replyDto?.replyUserDto?.userName
        }
        // handleComment uses toUser only when commentDto is null, where it is the name after the
        // reply marker.
        toUser = item?.replyDto?.userDto?.userName
        //原始问题
        handleComment(replyHolder.binding.originalAnswerText, item)
        replyHolder.binding.commentContent.movementMethod = LinkMovementMethod.getInstance()
        replyHolder.binding.commentContent.text = item?.replyContent
        //点击人员 跳转个人中心
        replyHolder.binding.userName.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                .withString("otherUserId", item?.replyUserDto?.userId).navigation()
        }
        //点击跳转详情
        replyHolder.binding.commentContent.clickNoMultiple {
            // The reply text opens the detail page keyed by the item's commendId, while the quoted
            // block below uses commentDto.id.
            ARouter.getInstance().build("/dy_module_tea_moments/MyCommentDetailPage")
                .withSerializable("commentId", item?.commendId).navigation()
        }
        // When commentDto is null, the id passed to the detail page is null.
        replyHolder.binding.originalAnswerLayout.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_tea_moments/MyCommentDetailPage")
                .withSerializable("commentId", item?.commentDto?.id).navigation()
        }
        //设置动态背景
        replyHolder.binding.originalAnswerLayout.background =
            AppUtils.setShapeBackground(
                mContext, 3f, 0f,
                Color.parseColor("#FFF3F4F5"), Color.parseColor("#FFF3F4F5")
            )
    }


    /**
     * Any view type other than TYPE_REPLY gets the empty layout. The reply layout inflates from
     * mContext, the empty one from parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == TYPE_REPLY) {
            val replyView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_my_publish_reply_layout, parent, false)
            BindingViewHolder(replyView)
        } else if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_feed_4_answer_layout, parent, false)
            EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_feed_4_answer_layout, parent, false)
            EmptyViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Wraps a reply row together with its view binding, bound once per holder.
     */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemMyPublishReplyLayoutBinding = ItemMyPublishReplyLayoutBinding.bind(itemView)
    }

    /**
     * Holds the static empty layout. Nothing is bound into it.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    /**
     * Writes the quoted original text into view with tappable names, using the fromUser and toUser
     * fields. matcher stays null when fromUser is empty, and then none of the spans placed
     * relative to it are set.
     */
    private fun handleComment(
        view: TextView, bean: MyReplyBean?
    ) {
        var matcher: Matcher? = null
        // With commentDto, the text is "author: content" built from userContent. Otherwise it is
        // "replier 回复 target: content" built from replyDto. Kotlin string concatenation turns a
        // null name into the text "null".
        var replaceText = if (bean?.commentDto != null) {
            bean.commentDto?.userDto?.userName + ": " + MomentUtils.repaceN(
                bean.userContent
            )
        } else {
            bean?.replyDto?.replyUserDto?.userName +
                    " 回复 " + bean?.replyDto?.userDto?.userName + ": " + MomentUtils.repaceN(
                bean?.replyDto?.replyContent ?: ""
            )
        }
        val spannableString = SpannableStringBuilder(replaceText)
        if (!TextUtils.isEmpty(fromUser)) {
            // The name passes through MomentUtils.escapeExprSpecialWord before compiling. Only the
            // first match is used, and it is the leading name because the text starts with
            // fromUser.
            val pattern = Pattern.compile(MomentUtils.escapeExprSpecialWord(fromUser!!))
            matcher = pattern.matcher(replaceText)
            if (matcher.find()) {
                //添加超链接
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Takes the user id from the same DTO that supplied the leading name in
                        // the text.
                        if (bean?.commentDto != null) {
                            ARouter.getInstance()
                                .build("/dy_module_tea_moments/PersonalHomePage")
                                .withString(
                                    "otherUserId",
                                    bean.commentDto?.userDto?.userId
                                )
                                .navigation()
                        } else {
                            ARouter.getInstance()
                                .build("/dy_module_tea_moments/PersonalHomePage")
                                .withString(
                                    "otherUserId",
                                    bean?.replyDto?.replyUserDto?.userId
                                )
                                .navigation()
                        }
                    }

                    // Red text without underline marks the name as a link.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#EC4155")
                        ds.isUnderlineText = false
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        // Span for the text after the names: default typeface, no underline, and a tap does
        // nothing, so the tail stays unstyled.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.typeface = Typeface.DEFAULT
                ds.isUnderlineText = false
            }
        }
        // The second name exists only in the reply form, so toUser is searched for only when
        // commentDto is null.
        if (bean?.commentDto == null && !TextUtils.isEmpty(toUser)) {
            val pattern = Pattern.compile(MomentUtils.escapeExprSpecialWord(toUser!!))
            val find = pattern.matcher(replaceText).find()
            if (find) {
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance()
                            .build("/dy_module_tea_moments/PersonalHomePage")
                            .withString(
                                "otherUserId",
                                bean?.replyDto?.userDto?.userId
                            )
                            .navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#EC4155")
                        ds.isUnderlineText = false
                    }
                }
                // The offset 4 is the length of " 回复 " (space, two characters, space). Example: in
                // "Ann 回复 Bob: hi" with fromUser "Ann", the match ends at 3, so "Bob" spans 7 to
                // 10.
                matcher?.let {
                    spannableString.setSpan(
                        clickSpan,
                        (it.end() + 4),
                        (it.end() + 4) + toUser!!.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            // Continuing the example, the plain span covers 10 to 14, the ": hi" tail.
            matcher?.let {
                spannableString.setSpan(
                    clickableSpan,
                    (it.end() + 4) + toUser!!.length,
                    replaceText.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        } else {
            // In the comment form, the plain span runs from the end of the author name to the end
            // of the text.
            matcher?.let {
                spannableString.setSpan(
                    clickableSpan,
                    it.end(),
                    replaceText.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        view.text = spannableString
        // LinkMovementMethod lets the ClickableSpan onClick handlers receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance())
    }

}
