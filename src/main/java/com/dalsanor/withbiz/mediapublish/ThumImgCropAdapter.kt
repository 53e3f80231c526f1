/*
 * Shows ThumSelectBean bitmaps as RecyclerView rows loaded through Glide and lets the user pick
 * one. onCreateViewHolder stores the parent's context, and onBindViewHolder reuses it for Glide,
 * so binding relies on RecyclerView creating a holder first. A click on an unselected row marks
 * its bean selected, clears the flag on the other beans, and reports the row's position to
 * itemCallback. The adapter never calls a notify method, so redrawing rows after a selection is
 * left to the caller.
 */
package com.dalsanor.withbiz.mediapublish

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalsanor.withbiz.R

class ThumImgCropAdapter(private var mDatas: List<ThumSelectBean>, var itemCallback:(Int)->Unit) : RecyclerView.Adapter<ThumImgCropAdapter.ThuumImgCropHolder>() {
    private lateinit var context: Context
    private var mPosition = 0
    private var whRatio = 0f
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: ThuumImgCropHolder, position: Int) {
        // The click listener captures this bean instance, so the selection change is made on the
        // list's own object.
        val imageBean = mDatas[position]
        Glide.with(context).load(imageBean.bitmap).into(holder.img)
        holder.itemView.setOnClickListener {
            // Only an unselected item can become the single selected one
            if (!imageBean.isSelected) {
                // Inside the guard the flag is false, so this toggle always sets it to true.
                imageBean.isSelected = !imageBean.isSelected
                for (branch in mDatas) {
                    // The data class equals compares only bitmap, so another bean wrapping an
                    // equal bitmap would keep its flag.
                    if (branch != imageBean) {
                        branch.isSelected = false
                    }
                }
                // This is the position captured when the row was bound.
                itemCallback.invoke(position)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThuumImgCropHolder {
        // Kept for the Glide calls in onBindViewHolder.
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_img_crop, parent, false)
        return ThuumImgCropHolder(view)
    }


    inner class ThuumImgCropHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)!!
        val view_float: View = itemView.findViewById(R.id.view_float)!!
    }

    fun setWHRatio(whRatio: Float) {
        this.whRatio = whRatio
    }


}
