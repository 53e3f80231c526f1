/*
 * Lists followed topics in two row kinds. Topics whose deleteFlag is 1 use an inflated layout
 * showing a shortened title with a gray icon and a quit-follow button. Every other topic uses a
 * TopicView built in code and filled by setMyFollowedTopicInInfo. getItemViewType and
 * onBindViewHolder both test the same flag, which keeps each holder cast matched to the view that
 * was created for it. The owner sets quitFollowCallBack to learn which position's quit button was
 * pressed.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.TopicDto
import com.zaldenor.dy_module_teamoments.customview.MyImageSpan
import com.zaldenor.dy_module_teamoments.customview.TopicView
import com.zaldenor.dy_module_teamoments.databinding.ItemDeletedTopicLayoutBinding
import com.torvomex.utils.CommonAppUtils

class TopicAdapter(var context: Context, var mList: ArrayList<TopicDto>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var quitFollowCallBack: ((position: Int) -> Unit)? = null
    private val TYPE_TOPIC = 1
    private val TYPE_DELETED = 2

    /**
     * Shows the title of a deleted topic, truncated to 30 characters, behind a gray topic icon.
     */
    private fun setDeleteTopicInfo(view: TextView, text: String) {
        var text = text
        // A 35-character title becomes its first 30 characters plus "...", which makes 33
        // characters.
        if (text.length > 30) {
            text = text.substring(0, 30) + "..."
        }
        val testIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.topic_gray_icon)
        // The last argument is 6dp converted to pixels for the current screen density.
        val myImageSpan = MyImageSpan(context, testIcon, ImageSpan.ALIGN_BOTTOM, CommonAppUtils.dip2px(context, 6f))
        // The leading "a" is only a placeholder character, and the image span placed over range
        // [0, 1) draws the icon in its place.
        val spannableString = SpannableString("a$text")
        val size = 1
        spannableString.setSpan(myImageSpan, 0, size, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view.text = spannableString
    }

    override fun getItemCount(): Int {
        // A null list shows as an empty list rather than failing.
        return if (mList == null) 0 else mList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // The !! relies on this only being called for existing positions, and those exist only
        // when getItemCount found a non-null list.
        val topicDto = mList!![position]
        return if (topicDto.deleteFlag == 1) {
            TYPE_DELETED
        } else {
            TYPE_TOPIC
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topicDto = mList?.get(position)
        if (topicDto != null && topicDto.deleteFlag == 1) {
            // This cast holds because getItemViewType maps deleteFlag 1 to TYPE_DELETED, and
            // onCreateViewHolder builds a DeletedViewHolder for that type.
            val deletedViewHolder = holder as DeletedViewHolder
            deletedViewHolder.binding?.topicTitle?.let {
                setDeleteTopicInfo(it, topicDto.title)
            }
            deletedViewHolder.binding?.quitFollow?.clickNoMultiple {
                // clickNoMultiple wraps the click so that rapid repeated taps are filtered. The
                // position passed is the one from this bind.
                quitFollowCallBack?.invoke(position)
            }
        } else {
            // A null topicDto also lands here, leaving the TopicView with whatever content it held
            // before.
            val topicView = holder.itemView as TopicView
            if (topicDto != null) {
                topicView.setMyFollowedTopicInInfo(topicDto)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_DELETED) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_deleted_topic_layout, parent, false)
            holder = DeletedViewHolder(view)
        } else {
            // The TopicView is created with the adapter's own context, not the parent's.
            val topicView = TopicView(context)
            holder = TopicViewHolder(topicView)
        }
        return holder
    }

    inner class DeletedViewHolder : RecyclerView.ViewHolder {
        var binding: ItemDeletedTopicLayoutBinding?

        constructor(itemView: View) : super(itemView) {
            binding = ItemDeletedTopicLayoutBinding.bind(itemView)
        }
    }

    inner class TopicViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: TopicView) : super(itemView) {
            // A view built in code has no layout params from inflation, so it is given full width
            // and wrap-content height here.
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }
}
