/*
 * Shows photo albums as list rows. Each row has the album's first image, loaded by URI through
 * Glide, and a label made of the bucket name followed by the photo count in parentheses. A row is
 * inflated only when no convertView is passed in. Its image and text views are looked up once and
 * kept in a ViewHolder stored in the view's tag, so recycled rows skip the lookups. A null list
 * gives zero rows.
 */
package com.dalsanor.withbiz.imagepicker.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.imagepicker.model.PhotoAlbumItem
import com.torvomex.glideConfig.GlideApp

class PhotoAlbumLVAdapter(
    private val context: Context,
    private val list: ArrayList<PhotoAlbumItem>?
) : BaseAdapter() {
    override fun getCount(): Int {
        // A null list counts as zero rows, so getView is never called for a position.
        return list?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        var view = convertView
        if (view == null) {
            view = LayoutInflater
                .from(context)
                .inflate(
                    R.layout.photo_album_lv_item,
                    null
                )
            viewHolder = ViewHolder()
            viewHolder.firstImageIV = view.findViewById<View>(
                R.id.select_img_gridView_img
            ) as ImageView
            viewHolder.pathNameTV = view.findViewById<View>(
                R.id.select_img_gridView_path
            ) as TextView
            // Storing the holder in the tag is what lets the cast on a recycled view succeed.
            view.tag = viewHolder

        } else {
            viewHolder = view.tag as ViewHolder

        }


        // A null item or a null firstUri falls back to "" so Uri.parse still gets a non-null
        // string; if the load fails, the default_image error drawable is shown.
        val firstUri = list?.get(position)?.firstUri ?: ""
        val parse = Uri.parse(firstUri)

        GlideApp.with(context)
            .load(parse).dontAnimate()
            .placeholder(R.mipmap.default_image)
            .error(R.mipmap.default_image).into(viewHolder.firstImageIV!!);
        val textView = viewHolder.pathNameTV
        // For example, bucket "Camera" with number 12 gives "Camera(12)"; a null number is shown
        // as 0.
        textView?.text = list?.get(position)?.bucketName + "(" + (list?.get(position)?.number ?: 0)+")"
        return view!!

    }

    private inner class ViewHolder {
        /* 第一张图片 */
        var firstImageIV: ImageView? = null

        /* 路径名称 */
        var pathNameTV: TextView? = null
    }
}
