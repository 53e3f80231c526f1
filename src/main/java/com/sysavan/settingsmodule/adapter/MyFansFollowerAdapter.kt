/*
 * Shows follower or fan entries in a RecyclerView, each row with the user's name and a
 * circle-cropped avatar. Tapping a row opens that user's personal home page through ARouter,
 * passing the user's userId. Assigning mList replaces the data and redraws the list. getItemCount
 * and onBindViewHolder both read that same list, so there are no rows while it is null.
 */
package com.sysavan.settingsmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sysavan.settingsmodule.R
import com.sysavan.settingsmodule.bean.FollowersOrFans
import com.sysavan.settingsmodule.databinding.NameListItemBinding
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.toImageUrl
import com.torvomex.glideConfig.GlideApp

class MyFansFollowerAdapter(var mContext: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList: ArrayList<FollowersOrFans>? = null
        set(value) {
            // The setter runs only on assignment, so adding to or removing from the current
            // ArrayList in place does not refresh the view.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.name_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList?.get(position)
        (holder as MyViewHolder).binding?.columnTitle?.text = item?.userDto?.userName
        holder.binding?.userIcon?.apply {
            // The placeholder image shows while loading and also when the load fails, for example
            // when thumb is null.
            GlideApp.with(mContext)
                .load(item?.userDto?.thumb.toImageUrl())
                .apply(
                    RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.mipmap.e0_head)
                .error(R.mipmap.e0_head)
                .into(this)
        }
        holder.binding?.root?.clickNoMultiple {
            // item is captured when the row is bound, so the userId sent is the one for the row's
            // latest binding.
            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                .withString("otherUserId", item?.userDto?.userId).navigation()
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called with it.
        return mList?.size ?: 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: NameListItemBinding? = NameListItemBinding.bind(itemView)

    }
}
