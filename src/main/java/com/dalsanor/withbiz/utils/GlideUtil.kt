/*
 * Gives `ImageView` helpers that load images with Glide, plus a function that turns relative image
 * paths into full URLs. `loadImage` and `GlideLoadImg` show a fallback resource while loading and
 * on failure. `loadRoundedCornersImage` crops and rounds the image and its fallback the same way,
 * so both have the same shape.
 */
package com.dalsanor.withbiz.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.CommonUrl
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun ImageView.loadImage(mContext: Context, url: String?, resId: Int = R.mipmap.default_image) {
    // `resId` is used as both placeholder and error image; `dontAnimate` shows the result without
    // a fade.
    GlideApp.with(mContext).load(url)
            .placeholder(resId)
            .error(resId)
            .dontAnimate()
            .into(this)
}

fun ImageView.loadRoundedCornersImage(mContext: Context, url: String?, radius:Float, resId: Int = R.mipmap.default_image, margin:Float = 0F, cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    // Radius and margin are given in dp and turned into pixels. The center crop runs before
    // rounding, so the corners are cut on the cropped frame. The thumbnail and error requests load
    // `resId` with the same transforms, so the fallback matches the final image's shape.
    GlideApp.with(mContext).load(url)
            .transform(CenterCrop(), RoundedCornersTransformation(CommonAppUtils.dip2px(mContext, radius),CommonAppUtils.dip2px(mContext, margin), cornerType))
            .thumbnail(GlideApp.with(mContext).load(resId).transform(CenterCrop(),RoundedCornersTransformation(CommonAppUtils.dip2px(mContext, radius), CommonAppUtils.dip2px(mContext, margin), cornerType)))
            .error(GlideApp.with(mContext).load(resId).transform(CenterCrop(),RoundedCornersTransformation(CommonAppUtils.dip2px(mContext, radius), CommonAppUtils.dip2px(mContext, margin), cornerType)))
            .dontAnimate()
            .into(this)
}

fun GlideLoadImg(mContext:Context, imageView: ImageView, url:String?, resId:Int = R.mipmap.default_image) {
    // A `resId` of 0 or less skips the placeholder and error images, so no invalid resource is
    // requested.
    if (resId > 0) {
        Glide.with(mContext).load(url).placeholder(resId).error(resId).dontAnimate().into(imageView)
    } else {
        Glide.with(mContext).load(url).dontAnimate().into(imageView)
    }
}

// Paths that do not start with "http" are prefixed with the image host
fun String?.toImageUrl():String {
    // Null gives an empty string, and "a/b.jpg" gives `IMAGE_URL` + "a/b.jpg". Any value beginning
    // with "http", https included, is returned unchanged.
    return if (this == null) ""
    else if (!startsWith("http"))
        CommonUrl.IMAGE_URL + this
    else this
}
