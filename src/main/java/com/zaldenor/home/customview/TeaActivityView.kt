/*
 * Shows one tea activity search result and opens its detail page when tapped. The constructor
 * inflates the item layout into this LinearLayout and makes the whole view its own click listener.
 * bindData then fills the title, subtitle, city, status badge and cover image, and keeps the bean
 * so onClick can later read the id it passes to the router.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsanor.withbiz.utils.toImageUrl
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.home.R
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TeaActivityView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr),
    View.OnClickListener {
    /**
     * Null until bindData gets a bean and a non-empty keyword, and onClick reads its id.
     */
    private var activityDetailBean: ActivityDetailBean? = null

    init {
        View.inflate(mContext, R.layout.item_search_teaactivity_layout, this)
        setOnClickListener(this)
    }

    fun bindData(activityDetailBean: ActivityDetailBean?, keyWord: String?) {
        // With a null bean or an empty keyword nothing changes, so the views and the stored bean
        // keep whatever an earlier bind left.
        if (activityDetailBean != null && !TextUtils.isEmpty(keyWord)) {
            this.activityDetailBean = activityDetailBean
            findViewById<TextView>(R.id.item_tea_activity_title)!!.text = activityDetailBean.mainTitle
            findViewById<TextView>(R.id.subTitle_text)!!.text = activityDetailBean.subheading
            findViewById<TextView>(R.id.tea_activity_location)!!.text = activityDetailBean.cityName
            // The status view shows only when state is exactly 1; any other value hides it with
            // GONE, so it takes no space.
            if (activityDetailBean.state == 1) {
                findViewById<TextView>(R.id.tea_activity_status)!!.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tea_activity_status)!!.visibility = View.GONE
            }
            // CenterCrop runs before the 6dp rounded corners, so the corners are cut on the
            // cropped image. The same default image serves as placeholder while loading and on
            // failure.
            GlideApp.with(mContext)
                .load(activityDetailBean.surface.thumb.toImageUrl())
                .placeholder(R.mipmap.default_square_image)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        CommonAppUtils.dip2px(context, 6f),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .error(R.mipmap.default_square_image)
                .into(findViewById<ImageView>(R.id.item_tea_activity_image))
        }
    }

    /**
     * Opens the detail page of the bound tea activity.
     */
    override fun onClick(v: View) {
        // If no bean was ever stored, the id passed is null.
        ARouter.getInstance()
            .build("/dy_module_tea_activity/teaActivityDetailPage")
            .withString("activity_id", activityDetailBean?.id)
            .navigation()
    }
}
