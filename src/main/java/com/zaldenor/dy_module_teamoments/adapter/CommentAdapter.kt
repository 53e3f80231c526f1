/*
 * Shows a list of ReplyDto replies as item_comment_layout rows, each with the replier's avatar and
 * name, an optional reply-to name, the content, and a relative time followed by provinceName.
 * Long-pressing a row opens CommentComplainDialog for other users' replies. Tapping the content
 * hands a ReplyMessage to deleteAndReplyCallBack for the user's own replies and to
 * publishCommentCallBack for everyone else's. fromSource, feedDtoUserId and both callbacks are
 * read while binding and on each tap, so set them before assigning mList.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.customview.CommentComplainDialog
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.ReplyDto
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.bean.UserDto
import com.zaldenor.dy_module_teamoments.databinding.ItemCommentLayoutBinding
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.LogUtil

/**
 * CommentAdapter：评论recylerView
 */
@SuppressLint("CheckResult", "NotifyDataSetChanged")
class CommentAdapter(var mContext:Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Matched against replier and target ids when fromSource is 8 or 9; a match rewrites that name
     * through MomentUtils.getGoodsCommentUserName.
     */
    var feedDtoUserId: String? = null
    /**
     * 8 and 9 choose their own complaint codes, turn on name rewriting and turn off profile
     * navigation; null or any other value gets code 7 and plain names.
     */
    var  fromSource:Int? = null
    var publishCommentCallBack :((replyMessage:ReplyMessage)->Unit)? =null
    var deleteAndReplyCallBack :((replyMessage:ReplyMessage,position:Int)->Unit)? =null

    /**
     * Assigning a new list rebinds every row; changing the contents of the same list object does
     * not notify.
     */
    var mList :List<ReplyDto>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return mList?.size?:0
    }

    /**
     * 长按事件处理
     */
    private fun handleLongClick(holder: BaseBindingViewHolder,dto: ReplyDto?,view: View) {
        // Each bind replaces this view's listener, so a recycled view always acts on its current
        // reply. Returning true consumes every long press, including on the user's own replies,
        // for which nothing happens.
        view.setOnLongClickListener {
            LogUtil.output("replyDto.replyUserDto?.userId=" + dto?.replyUserDto?.userId)
            LogUtil.output("replyDto.replyUserDto?.MomentUtils.getUid(mContext)=" + MomentUtils.getUid(mContext))
            dto?.apply {
                // The dialog opens only for replies whose replier id differs from
                // MomentUtils.getUid; a null dto skips the whole block.
                if (dto?.replyUserDto?.userId != MomentUtils.getUid(mContext)) {
                    val repaceN = dto?.replyContent
                    val id = dto?.id
                    // For example, fromSource 9 gives 27, and null gives 7.
                    val repackCode = when (fromSource) {
                        8 -> 22
                        9 -> 27
                        else -> 7
                    }
                    var name = if ((fromSource == 8 || fromSource == 9) && dto?.replyUserDto?.userId == feedDtoUserId) {
                        MomentUtils.getGoodsCommentUserName(dto?.replyUserDto?.userName ?: "")
                    } else {
                        dto?.replyUserDto?.userName
                    }
                    val parentContent = MomentUtils.repaceN(repaceN ?: "")
                    // The trailing lambda builds a type-2 ReplyMessage for this reply and passes
                    // it to publishCommentCallBack. CommentComplainDialog decides when it runs.
                    CommentComplainDialog(mContext, id, repackCode, name, parentContent) {
                        val commendId = dto?.commendId
                        val id = dto?.id
                        val replyContent = dto?.replyContent
                        val userId = dto?.replyUserDto?.userId
                        var name = if ((fromSource == 8 || fromSource== 9) && dto?.replyUserDto?.userId == feedDtoUserId) {
                            MomentUtils.getGoodsCommentUserName(dto?.replyUserDto?.userName ?: "")
                        } else {
                            dto?.replyUserDto?.userName
                        }
                        val replyMessage = ReplyMessage(commendId, id, 2, null, replyContent, userId, name)
                        publishCommentCallBack?.invoke(replyMessage)
                    }
                }
            }
            return@setOnLongClickListener true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns BaseBindingViewHolder, so this cast holds for every
        // holder this adapter creates.
        val baseBindingHolder =holder as BaseBindingViewHolder
        val replyDto = mList?.get(position)

        // The row, avatar, both names and the content all get the same long-press handling.
        handleLongClick(baseBindingHolder,replyDto,baseBindingHolder.binding.root)
        handleLongClick(baseBindingHolder,replyDto,baseBindingHolder.binding.userIcon)
        handleLongClick(baseBindingHolder,replyDto,baseBindingHolder.binding.fromUserName)
        handleLongClick(baseBindingHolder,replyDto,baseBindingHolder.binding.toUserName)
        handleLongClick(baseBindingHolder,replyDto,baseBindingHolder.binding.commentContent)

        // A missing or failed thumb shows e0_head, cropped to a circle like real avatars.
        GlideApp.with(mContext)
            .load(replyDto?.replyUserDto?.thumb)
            .placeholder(R.mipmap.e0_head)
            .transform(CircleCrop())
            .error(R.mipmap.e0_head)
            .dontAnimate()
            .into(baseBindingHolder.binding.userIcon)
        var fromName = replyDto?.replyUserDto?.userName?:""

        if(replyDto?.userDto != null){
            baseBindingHolder.binding.toUserIcon.visibility = View.VISIBLE
            baseBindingHolder.binding.toUserName.visibility = View.VISIBLE
            var toName = replyDto?.userDto?.userName?:""
            if((fromSource == 8 || fromSource  == 9 )&& replyDto?.userDto?.userId == feedDtoUserId) {
                toName = MomentUtils.getGoodsCommentUserName(toName)
            }
            baseBindingHolder.binding.toUserName.text =toName
            // Replier names are shortened only when a target name is also shown. For example, a
            // 10-character name keeps its first 8 characters plus "...". Rewriting at the next
            // check then works on the shortened text.
            if(fromName.length >8){
                fromName = fromName.substring(0,8)
                fromName+="..."
            }
        }else {
            // Recycled rows may have these views visible, so they are hidden explicitly.
            baseBindingHolder.binding.toUserIcon.visibility = View.GONE
            baseBindingHolder.binding.toUserName.visibility = View.GONE
        }

        if((fromSource == 8 || fromSource == 9) && replyDto?.replyUserDto?.userId == feedDtoUserId){
            fromName = MomentUtils.getGoodsCommentUserName(fromName)
        }
        baseBindingHolder.binding.fromUserName.text =fromName

        baseBindingHolder.binding.commentContent.text =replyDto?.replyContent?:""
        // The time text comes from replyTime, or 0 when it is missing. provinceName is added
        // straight after it, and the joined string is used as the format pattern.
        baseBindingHolder.binding.commentTime.text =java.lang.String.format(TimeUtil.timeAgoInt(replyDto?.replyTime?:0L)+replyDto?.provinceName)
        handClickUser(baseBindingHolder.binding.fromUserName,replyDto?.replyUserDto)
        handClickUser(baseBindingHolder.binding.userIcon,replyDto?.replyUserDto)
        // The reply-to name opens the target's profile, while the name and avatar open the
        // replier's.
        handClickUser(baseBindingHolder.binding.toUserName,replyDto?.userDto)

        baseBindingHolder.binding.commentContent.clickNoMultiple {

            // When handleLoginStatus returns true, the tap stops here.
            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple
            var isMyComment = replyDto?.replyUserDto?.userId ==MomentUtils.getUid(mContext)
            val commendId =replyDto?.commendId
            val id = replyDto?.id
            val replyContent =replyDto?.replyContent
            val userId =replyDto?.replyUserDto?.userId
            var name: String? =  if((fromSource == 8 || fromSource == 9) && replyDto?.replyUserDto?.userId == feedDtoUserId) {
                MomentUtils.getGoodsCommentUserName(replyDto?.replyUserDto?.userName ?: "")
            } else {
                replyDto?.replyUserDto?.userName
            }
            // Own replies get an extra trailing 2 and go to deleteAndReplyCallBack with the
            // position captured at bind time. Others go to publishCommentCallBack.
            if (isMyComment) {
                val replyMessage = ReplyMessage(commendId, id, 2, null, replyContent, userId, name, 2)
                deleteAndReplyCallBack?.invoke(replyMessage, position)
            } else {
                val replyMessage = ReplyMessage(commendId, id, 2, null, replyContent, userId, name)
                publishCommentCallBack?.invoke(replyMessage)
            }
        }
    }


    private  fun handClickUser(view:View,dto: UserDto?){
        view.clickNoMultiple {
            // With fromSource 8 or 9 the click is swallowed. Otherwise it opens the
            // PersonalHomePage route with otherUserId, which may be null.
            if(fromSource !=8 &&fromSource != 9 )
                ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    .withString("otherUserId",dto?.userId)
                    .navigation()
        }
    }


    inner class BaseBindingViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        /**
         * Bound once per holder and reused on every rebind.
         */
        var binding = ItemCommentLayoutBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_comment_layout,
            parent, false
        )
        return BaseBindingViewHolder(view)
    }
}
