/*
 * Binds system message records into rows built with view binding on BaseQuickAdapter.
 * onCreateViewHolder inflates a fresh binding for each row, and onBindViewHolder passes each item
 * to bindData. bindData picks a category icon from noticeType and fills the type, title and time
 * texts. It hides the description and image views when their data is empty.
 */
package com.zaldenor.home.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.zaldenor.home.R
import com.zaldenor.home.bean.SystemMessageBean
import com.zaldenor.home.databinding.ItemSystemMessageLayoutBinding

/**
 *  description ：消息列表适配器
 */
 class SystemMessageAdapter : BaseQuickAdapter<SystemMessageBean, SystemMessageAdapter.ItemViewHolder>() {

    /**
     * The item may be null. Every read is null-safe, so a null item gives empty texts, no icon,
     * and hidden description and image views.
     */
    private fun bindData(holder: ItemViewHolder, trades: SystemMessageBean?) {
        var drawable: Drawable? = null
        // This holds the notice type code first and is then reused for the chosen drawable
        // resource id.
        var unreadPicRes = trades?.noticeType
        // Several codes share an icon: 1 and 7 share one, and 3, 4, 8 and 9 share another. Codes
        // 2, 5 and 6 each have their own.
        when (unreadPicRes) {
            1 -> {
                unreadPicRes = R.mipmap.icon_message_guangfang
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            2 -> {
                unreadPicRes = R.mipmap.icon_message_youhui
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            3 -> {
                unreadPicRes = R.mipmap.icon_message_shenhe
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            4 -> {
                unreadPicRes = R.mipmap.icon_message_shenhe
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            5 -> {
                unreadPicRes = R.mipmap.icon_message_jingcai
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            6 -> {
                unreadPicRes = R.mipmap.icon_message_huodong
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            7 -> {
                unreadPicRes = R.mipmap.icon_message_guangfang
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            8 -> {
                unreadPicRes = R.mipmap.icon_message_shenhe
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            9 -> {
                unreadPicRes = R.mipmap.icon_message_shenhe
                drawable = ContextCompat.getDrawable(context, unreadPicRes);
            }

            else -> {
                // An unknown or null type leaves drawable null, so no icon is drawn.
                unreadPicRes = 0
            }
        }

        holder.binding.messageTypeText.text = trades?.noticeTitle
        // setCompoundDrawables shows nothing unless bounds are set, so the drawable is sized to
        // its minimum width and height first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Passing a null drawable clears any icon a recycled row kept from its previous item.
        holder.binding.messageTypeText.setCompoundDrawables(drawable, null, null, null)
        holder.binding.titleText.text = trades?.title
        holder.binding.timeText.text = trades?.formatCreateTime

        // Visibility is set in both branches because rows are recycled; skipping one branch would
        // leave the previous item's state visible.
        if (trades?.content.isNullOrEmpty()) {
            holder.binding.descText.visibility = View.GONE
        } else {
            holder.binding.descText.visibility = View.VISIBLE
            holder.binding.descText.text = trades?.content
        }
        // Only a non-empty URL shows the image. A null or empty string hides the view.
        if (trades?.imgUrl != null && trades?.imgUrl?.length!! > 0) {
            holder.binding.messageImage.visibility = View.VISIBLE
            GlideLoadImg(context, holder.binding.messageImage, trades?.imgUrl)
        } else {
            holder.binding.messageImage.visibility = View.GONE

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: SystemMessageBean?) {
        bindData(holder, item)
    }

    /**
     * The row is inflated with attachToParent set to false, because RecyclerView attaches rows
     * itself. bindData reaches the views through the binding.
     */
    inner class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemSystemMessageLayoutBinding = ItemSystemMessageLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
