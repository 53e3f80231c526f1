/*
 * Shows tea ceremony masters as rows with a circle-cropped avatar, a name, a level label and a
 * summary, refreshed wholesale whenever setMySaveTeaList replaces the list. The adapter is itself
 * the click listener of every row it inflates. Binding stores the row's position in the view tag,
 * and onClick reads it back and passes view and position to the listener set through
 * setOnItemClickListener, if any.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dalsanor.withbiz.utils.toImageUrl
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.model.entity.BTeaTeacherInfo
import com.torvomex.glideConfig.GlideApp

class TeaCeremonyMasterAdapter(var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    var mSaveTeaList: MutableList<BTeaTeacherInfo>? = null
    /**
     * Shared by all binds and only meaningful within a single onBindViewHolder call.
     */
    var imageUrl: String? = null

    private var mOnItemClickListener: OnItemClickListener? = null


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tea_ceremony_url: ImageView = itemView.findViewById(R.id.tea_ceremony_url)!!
        var tea_ceremony_name: TextView = itemView.findViewById(R.id.tea_ceremony_name)!!
        var tea_ceremony_level: TextView = itemView.findViewById(R.id.tea_ceremony_level)!!
        var tea_ceremony_mess: TextView = itemView.findViewById(R.id.tea_ceremony_mess)!!
    }

    override fun getItemCount(): Int {
        return mSaveTeaList?.size ?: 0
    }


    /**
     * Maps a numeric level string to a fixed label: "1", "2" and "3" each get their own label, and
     * any other integer, such as "0" or "7", gets the fourth. A string that is not an integer
     * makes toInt throw NumberFormatException.
     */
    fun getLevelString(level: String): String {
        level.toInt().run {
            return when (this) {
                1 -> {
                    "一阶茶道师"
                }

                2 -> {
                    "二阶茶道师"
                }

                3 -> {
                    "三阶茶道师"
                }

                else -> "四阶茶道师"
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: MyViewHolder = holder as MyViewHolder

        // Read back as Int in onClick; it is rewritten on every bind, so a recycled row reports
        // its current position.
        holder.itemView.tag = position

        // Rows exist only when the list is non-null, because getItemCount returns zero for a null
        // list.
        mSaveTeaList!!.let {
            // Reset per row so that a row whose user is null does not reuse the avatar URL left by
            // the previously bound row.
            imageUrl = ""
            it[position].user?.let { user ->
                viewHolder.tea_ceremony_name.text = user.name

                imageUrl = user.avatar?.thumb ?: ""
            }

            viewHolder.tea_ceremony_level.text = getLevelString(it[position].level)

            viewHolder.tea_ceremony_mess.text = it[position].summary

            GlideApp.with(mContext)
                .load(imageUrl.toImageUrl()).dontAnimate()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.mipmap.e0_head)
                .placeholder(R.mipmap.e0_head).into(viewHolder.tea_ceremony_url);

        }
    }

    override fun onClick(v: View) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener!!.onItemClick(v, v.tag as Int)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tea_ceremony, parent, false)
        v.setOnClickListener(this)
        return MyViewHolder(v)
    }

    fun setMySaveTeaList(mSaveTeaList: MutableList<BTeaTeacherInfo>?) {
        this.mSaveTeaList = mSaveTeaList
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }


    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
