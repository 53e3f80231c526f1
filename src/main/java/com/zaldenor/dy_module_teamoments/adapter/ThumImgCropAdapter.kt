/*
 * Shows a row of thumbnail bitmaps where tapping an unselected one makes it the only selected item
 * and reports its position through itemCallback. The selection flag lives on the shared
 * ThumSelectBean objects, so whoever owns the list reads the new selection straight from those
 * beans. The context used for image loading is captured in onCreateViewHolder, which runs before
 * any bind.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalsanor.withbiz.mediapublish.ThumSelectBean
import com.zaldenor.dy_module_teamoments.R

class ThumImgCropAdapter(private var mDatas:List<ThumSelectBean>,var itemCallback:(position:Int)->Unit) : RecyclerView.Adapter<ThumImgCropAdapter.ThuumImgCropHolder>() {

    private var mPosition: Int = 0
    private var whRatio=0f
    private lateinit var context: Context

    fun setWHRatio(whRatio:Float){
        this.whRatio=whRatio;
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: ThuumImgCropHolder, position: Int) {
        val mBean = mDatas[position]
        Glide.with(context).load(mBean.bitmap).into(holder.img)
        holder.itemView .setOnClickListener{
            // Taps on the already selected item do nothing, so itemCallback fires only when the
            // selection actually changes.
            if (!mBean.isSelected){
                mBean.isSelected=!mBean.isSelected
                for (bean in mDatas) {
                    if (bean!=mBean)
                    bean.isSelected=false
                }
                // The position reported is the one given to this bind call, not one looked up
                // again at tap time.
                itemCallback.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThuumImgCropHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_img_crop, parent, false)
        return ThuumImgCropHolder(view)
    }

    inner class ThuumImgCropHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)
        val view_float: View = itemView.findViewById(R.id.view_float)
    }
}
