/*
 * Shows a detail page's image list, one row per GoodsImg, loading each url into the row's
 * ImageView through ImageUtil.loadImageGif. Rows are inflated with the activity passed to the
 * constructor. A tap on a row passes its position to clickCallback, except when the hosting
 * ChadianDetailActivity reports a preview page.
 */
package com.zaldenor.dyfindmodule.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.utils.ImageUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.ChadianDetailActivity

class ChadianDetailImgAdapter(var activity: Activity, var imgeList: ArrayList<ChadianInfo.GoodsImg>, var clickCallback: (position: Int) -> Unit) :
    RecyclerView.Adapter<ChadianDetailImgAdapter.ImageHoder>() {
    override fun getItemCount(): Int {
        return imgeList.size
    }

    override fun onBindViewHolder(holder: ImageHoder, position: Int) {
        ImageUtil.loadImageGif(activity, imgeList[position].url, holder.ivBanner)
        holder.itemView.clickNoMultiple {

            // The cast requires the row's context to be a ChadianDetailActivity; any other host
            // throws ClassCastException on the first tap.
            val pageActivity = holder.itemView.context as ChadianDetailActivity
            if (pageActivity.isPreViewPage()) {
                return@clickNoMultiple
            }

            clickCallback.invoke(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHoder {
        val itemView: View =
            LayoutInflater.from(activity).inflate(R.layout.item_banner, parent, false)
        return ImageHoder(itemView)
    }

    inner class ImageHoder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item_banner layout must contain iv_banner, or holder creation throws.
         */
        val ivBanner: ImageView=itemView.findViewById(R.id.iv_banner)!!
    }
}
