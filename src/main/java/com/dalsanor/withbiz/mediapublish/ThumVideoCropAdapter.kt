/*
 * Shows a strip of video frame bitmaps in a RecyclerView, each loaded through Glide.
 * onCreateViewHolder takes its context from the parent and casts it to VideoCropActivity to read
 * mScreenWidth. Row width is applied at bind time from finalWidth, which setItemWidth sets; while
 * finalWidth is 0 the inflated layout width stays in place.
 */
package com.dalsanor.withbiz.mediapublish

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.utils.AppUtils

class ThumVideoCropAdapter(private var mDatas: List<Bitmap>) : RecyclerView.Adapter<ThumVideoCropAdapter.ThuumImgCropHolder>() {
    private lateinit var context: Context
    private var mPosition = 0
    private var finalWidth = 0
    private var totalCount = 0
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: ThuumImgCropHolder, position: Int) {
        // 0 means no width was given. Call setItemWidth before rows bind, because rows that are
        // already bound keep their old width until they are bound again.
        if (finalWidth != 0) {
            holder.itemView.layoutParams.width = finalWidth
        }

        val bitmap = mDatas[position]
        Glide.with(context).load(bitmap).into(holder.img)
        // An empty listener still makes the image clickable, so taps on it are consumed and do
        // nothing.
        holder.img.setOnClickListener { }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThuumImgCropHolder {
        context = parent.context
        // The cast throws ClassCastException if the adapter is used under any other Context.
        val mScreenWidth = (context as VideoCropActivity).mScreenWidth
        var width = mScreenWidth
        // Ten items share the screen width minus the dip2px result, e.g. (1080 - 90) / 10 = 99,
        // with integer division truncating.
        val itemWidth = (width - AppUtils.dip2px(context, 30f)) / 10
        val view = LayoutInflater.from(context).inflate(R.layout.item_video_crop, parent, false)
        val holder = ThuumImgCropHolder(view)
        val layoutParams = holder.itemView.layoutParams
        return holder
    }


    inner class ThuumImgCropHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var isAddFlag = false
        private var mPosition = 0
        val img: ImageView = itemView.findViewById(R.id.img)!!
    }

    fun setItemWidth(finalWidth: Int) {
        this.finalWidth = finalWidth
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

}
