/*
 * A LinearLayout that inflates banner_onepic_layout and shows a single image from an AttachInfo,
 * loaded with Glide.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalsanor.withbiz.bean.AttachInfo
import com.zaldenor.yigou.R
import com.torvomex.glideConfig.GlideApp

class OnePicView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {
    private val onePicImage: ImageView

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.banner_onepic_layout, this)
        onePicImage = view.findViewById(R.id.onepic_image)
    }

    fun bindData(info: AttachInfo?) {
        // A null info or a null URL becomes an empty string, and the load still runs with it.
        val url = info?.getURL().orEmpty()
        // The placeholder and the error image are the same default picture. Crops to fill the
        // view, with no transition animation.
        GlideApp.with(mContext).load(url).centerCrop().placeholder(R.mipmap.default_image).error(R.mipmap.default_image).dontAnimate().into(onePicImage)
    }
}
