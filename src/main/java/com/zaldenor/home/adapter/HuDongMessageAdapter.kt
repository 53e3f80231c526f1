/*
 * Feeds a RecyclerView of interaction messages and picks one of two row layouts for each item. The
 * onItemViewType lambda sends items whose bizType is 2 and whose message type is 201 to the
 * GUANZHU_TYPE row, and everything else to the FEED_TYPE row. The FEED_TYPE listener then splits
 * again by message type into onBindFeedData or onBindReplyData. Both row kinds share bindUserData
 * for the sender's avatar and nickname, and reply rows build clickable spans in
 * handleReplyComment. Taps send DYAgentUtils events and open pages through ARouter routes, passing
 * user or feed ids.
 */
package com.zaldenor.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.BeeLinkMovementMethod
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.home.R
import com.zaldenor.home.bean.HuDongMessageBean
import com.zaldenor.home.databinding.ItemMessageFeedLayoutBinding
import com.zaldenor.home.databinding.ItemMessageGuanzhuLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HuDongMessageAdapter : BaseMultiItemAdapter<HuDongMessageBean>() {
    init {
        addItemType(FEED_TYPE, object : OnMultiItemAdapterListener<HuDongMessageBean, ItemFeedVH> {
            override fun onCreate(
                context: Context, parent: ViewGroup, viewType: Int
            ): ItemFeedVH {
                // Inflates without attaching to the parent, because RecyclerView attaches the row
                // view itself.
                return ItemFeedVH(
                    ItemMessageFeedLayoutBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            override fun onBind(holder: ItemFeedVH, position: Int, item: HuDongMessageBean?) {
                // Types 101 and 103 bind the feed preview with a thumbnail, and types 102 and 104
                // bind the reply text spans. Any other type, or a null item or message, matches no
                // branch, so this listener binds nothing.
                val msgType = item?.messageData?.type
                when (msgType) {
                    101, 103 -> {
                        onBindFeedData(holder, item)
                    }
                    102, 104 -> {
                        onBindReplyData(holder, item)
                    }
                }
            }
        }).addItemType(GUANZHU_TYPE, object : OnMultiItemAdapterListener<HuDongMessageBean, GuanZhuVH> {
            override fun onCreate(
                context: Context, parent: ViewGroup, viewType: Int
            ): GuanZhuVH {
                return GuanZhuVH(
                    ItemMessageGuanzhuLayoutBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            override fun onBind(holder: GuanZhuVH, position: Int, item: HuDongMessageBean?) {
                val userId = item?.fromUser
                val userName = item?.fromUserNickName
                val userIcon = item?.fromUserImg
                holder.binding.apply {
                    // Passes skipClick as true, so these rows show the avatar and name but get no
                    // tap-to-profile handler.
                    bindUserData(userId, userName, userIcon, holder.binding.userIcon, holder.binding.userName, true)
                    publishTime.text = item?.formatCreateTime
                }
                // The cap is the width from AppUtils.getDeviceWith minus 250dp converted by
                // AppUtils.dip2px. For example, a 1080px screen at density 3 gives 1080 − 750 =
                // 330px.
                holder.binding.userName.maxWidth =
                    AppUtils.getDeviceWith(context) - AppUtils.dip2px(context, 250f)
            }
        }).onItemViewType { position: Int, list: List<HuDongMessageBean?> ->
            if (list[position]?.bizType == 2 && list[position]?.messageData?.type == 201) {
                return@onItemViewType GUANZHU_TYPE//关注
            } else {
                return@onItemViewType FEED_TYPE
            }
        }
    }


    /**
     * These values are the view types that onItemViewType returns and addItemType registers, so
     * each pair must stay matched.
     */
    companion object {
        private const val FEED_TYPE = 0//点赞、评论、回复
        private const val GUANZHU_TYPE = 1//关注
    }

    /**
     * Sets the nickname and loads the avatar circle-cropped, with e0_head shown while loading and
     * on error. skipClick is nullable, and only an explicit true skips the handler. False or null
     * makes both the icon and the name log an event with userId and open the profile page with
     * otherUserId.
     */
    private fun bindUserData(
        userId: String?,
        userName: String?,
        userIcon: String?,
        iconView: ImageView,
        nameView: TextView,
        skipClick: Boolean? = false
    ) {
        nameView.text = userName
        GlideApp.with(context).load(userIcon)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.e0_head)
            .error(R.mipmap.e0_head).into(iconView)
        if (skipClick == true) {
            return
        } else {
            clickNoMultiple(iconView, nameView) {
                DYAgentUtils.sendData(context, "xxtz_xxlb_hdxx_ckhdrzy") {
                    it.put("userId", userId)
                }
                ARouter.getInstance().build(
                    "/dy_module_tea_moments/PersonalHomePage"
                ).withString("otherUserId", userId).navigation()
            }
        }

    }


    /**
     * Keeps the binding so onBind can reach the row's views directly.
     */
    class GuanZhuVH(val binding: ItemMessageGuanzhuLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)//关注

    class ItemFeedVH(val binding: ItemMessageFeedLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)//点赞，评论和回复


    /**
     * Builds the reply line from replyName, an optional " 回复 " plus reply2Name, a full-width
     * colon, and then the content, with each part as its own ClickableSpan. For example, replyName
     * "Ann", reply2Name "Bo" and content "hi" give "Ann 回复 Bo：hi", which is 12 chars:
     * replyUserSpan covers 0–3, quotedUserSpan 7–9 and contentSpan 10–12.
     */
    private fun handleReplyComment(messageBean: HuDongMessageBean?, view: TextView) {
        /**
         * Defaults to an empty string so its length can end the first span; an empty name gives a
         * zero-length span at 0.
         */
        val replyName = messageBean?.messageData?.commentContent?.replyUser ?: ""//被回复的人
        val replyContent = messageBean?.messageData?.commentContent?.commentContent//回复的内容
        val reply2Name = messageBean?.messageData?.commentContent?.replyQuoteUser//被评论的人
        val replyToPart = if (reply2Name.isNullOrEmpty()) "" else " 回复 ${reply2Name}"
        val fullText = "$replyName$replyToPart：$replyContent"
        val spannableString = SpannableStringBuilder(fullText)
        /**
         * The profile id is read from replyUserId when the span is tapped, not when the text is
         * built.
         */
        val replyUserSpan: ClickableSpan = object : ClickableSpan() {//点击被回复的人的名字
            override fun onClick(widget: View) {
                ARouter.getInstance().build(
                    "/dy_module_tea_moments/PersonalHomePage"
                ).withString("otherUserId", messageBean?.messageData?.commentContent?.replyUserId)
                    .navigation()
            }

            // Calling super first keeps the default link paint, and then the color is replaced so
            // names draw in red.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#EC4155")
                ds.isUnderlineText = false
            }
        }
        val quotedUserSpan: ClickableSpan = object : ClickableSpan() {//点击被评论的人的名字
            override fun onClick(widget: View) {
                ARouter.getInstance().build(
                    "/dy_module_tea_moments/PersonalHomePage"
                )
                    .withString(
                        "otherUserId",
                        messageBean?.messageData?.commentContent?.replyQuoteUserId
                    )
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#EC4155")
                ds.isUnderlineText = false
            }
        }
        /**
         * Sends two events and then opens the feed detail with fromWhere 1. The feed row's own tap
         * opens the same page without fromWhere.
         */
        val contentSpan: ClickableSpan = object : ClickableSpan() {//点击被回复的内容
            override fun onClick(widget: View) {
                DYAgentUtils.sendData(context, "xxtz_xxlb_hdxx_djhdnr") {
                    it.put("bizType", messageBean?.messageData?.type)
                    it.put("feedId", messageBean?.bizId)
                }
                DYAgentUtils.sendData(context, "cy_cyxqy_ckcy") {
                    it.put("feedId", messageBean?.bizId)
                    it.put("source", 10)
                }
                ARouter.getInstance().build(
                    "/dy_module_tea_moments/FeedsDetailPage"
                )
                    .withString("feedId", messageBean?.bizId)
                    .withInt("fromWhere", 1)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#666666")
                ds.isUnderlineText = false
            } //去掉下划线
        }

        //设置 ClickableSpan
        spannableString.setSpan(
            replyUserSpan, 0, replyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置 ClickableSpan
        if (reply2Name != null && reply2Name.isNotEmpty()) {
            // The offset 4 is the length of " 回复 " (a space, two characters, a space) between the
            // two names, so this range covers exactly reply2Name. It must change along with
            // replyToPart.
            spannableString.setSpan(
                quotedUserSpan, replyName.length + 4, replyName.length + 4 + reply2Name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 设置 ClickableSpan
        val startIndex = fullText.length - (replyContent?.length ?: 0)
        spannableString.setSpan(
            contentSpan, startIndex, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置文本的点击事件生效
        view.movementMethod = BeeLinkMovementMethod.getInstance()
        // 设置 TextView 的文本内容
        view.text = spannableString
        // 设置点击后的背景颜色
        view.highlightColor = Color.TRANSPARENT
    }

    /**
     * 点赞在圈子中的评论
     */
    private fun onBindFeedData(holder: ItemFeedVH, item: HuDongMessageBean?) {
        // Uses skipClick's default, so feed rows get the tap-to-profile handler on the icon and
        // name.
        val userId = item?.fromUser
        val userName = item?.fromUserNickName
        val userIcon = item?.fromUserImg
        holder.binding.apply {
            bindUserData(userId, userName, userIcon, holder.binding.userIcon, holder.binding.userName)
            publishTime.text = item?.formatCreateTime
            //点赞的内容 点赞了你的动态等
            commentTitle.text = item?.messageData?.content
            //动态-评论列表数据
            val mediaType = item?.messageData?.feedContent?.mediaType
            // Only mediaType 2 shows the videoPause overlay. Every other value, including null,
            // hides it, so a reused holder never keeps a stale overlay.
            if (mediaType == 2) videoPause.visibility = View.VISIBLE
            else videoPause.visibility = View.GONE
            // Set visible explicitly because onBindReplyData hides it on the same holder type, and
            // holders are reused between the two.
            ivCommentPic.visibility = View.VISIBLE
            // Loads the feed thumbnail center-cropped and then rounded by 3dp on all corners, with
            // dontAnimate turning off Glide's transition.
            GlideApp.with(context).load(item?.messageData?.feedContent?.feedImg)
                .placeholder(R.mipmap.my_comment_default_pic).transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        CommonAppUtils.dip2px(context, 3f), 2,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                ).error(R.mipmap.my_comment_default_pic)
                .dontAnimate()
                .into(ivCommentPic)
            tvComment.text = item?.messageData?.feedContent?.feedContent
            //点击我的评论内容
            tvComment.clickNoMultiple {
                // The feedId and message type come from the item captured at this bind.
                DYAgentUtils.sendData(context, "cy_cyxqy_ckcy") {
                    it.put("feedId", item?.bizId)
                    it.put("source", 10)
                }
                DYAgentUtils.sendData(context, "xxtz_xxlb_hdxx_djhdnr") {
                    it.put("bizType", item?.messageData?.type)
                    it.put("feedId", item?.bizId)
                }
                ARouter.getInstance().build(
                    "/dy_module_tea_moments/FeedsDetailPage"
                ).withString("feedId", item?.bizId).navigation()
            }
        }
    }


    /**
     * 回复在圈子中的评论
     */
    private fun onBindReplyData(holder: ItemFeedVH, item: HuDongMessageBean?) {
        holder.binding.apply {
            publishTime.text = item?.formatCreateTime
            // Hides the thumbnail and video overlay that onBindFeedData may have shown on this
            // reused holder.
            ivCommentPic.visibility = View.GONE
            videoPause.visibility = View.GONE
            //点赞的内容 点赞了你的动态等
            commentTitle.text = item?.messageData?.content
            val userId = item?.fromUser
            val userName = item?.fromUserNickName
            val userIcon = item?.fromUserImg
            bindUserData(userId, userName, userIcon, holder.binding.userIcon, holder.binding.userName)
            // Clears a listener left by an earlier onBindFeedData on this holder, so taps on
            // tvComment reach only the spans set below.
            tvComment.setOnClickListener(null)
            //处理回复的样式
            handleReplyComment(item, tvComment)
        }
    }

}
