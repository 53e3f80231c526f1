/*
 * Shows one category as a tile with its name and image, and opens a page for it when tapped.
 * bindData fills the tile from a CategoriesBean and makes it visible, and setInvisible hides it
 * again. init inflates the layout and registers the single click listener through initView. A tap
 * on a visible tile routes through ARouter by jumpType: 2 opens a web page, 4 opens the category
 * page, and any other value does nothing.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CategoriesBean
import com.torvomex.glideConfig.GlideApp

class GoodsClassView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    mContext,
    attrs,
    defStyleAttr
) {
    private val mContext: Context
    private val classIcon: ImageView
    private val className: TextView
    /**
     * Set only by bindData, and the click listener reads it, so bindData must run before the tile
     * can handle a tap.
     */
    private lateinit var categoryBean: CategoriesBean
    private var position = 0
    private var index = 0
    fun bindData(index: Int, position: Int, categoryBean: CategoriesBean) {
        this.categoryBean = categoryBean
        this.position = position
        this.index = index
        visibility = View.VISIBLE
        className.text = categoryBean.name
        // url stays empty when attachments is null, and the same default mipmap is used as both
        // the placeholder and the error drawable.
        var url: String? = ""
        if (categoryBean.attachments != null) {
            url = categoryBean.attachments!!.getURL()
        }
        GlideApp.with(mContext)
            .load(url)
            .centerCrop()
            .dontAnimate()
            .placeholder(R.mipmap.goods_default_small)
            .error(R.mipmap.goods_default_small)
            .into(classIcon)
    }

    private fun initView() {
        this.setOnClickListener {
            // A tile hidden by setInvisible ignores taps, and INVISIBLE keeps its space in the
            // parent layout, unlike GONE.
            if (visibility == View.VISIBLE) {
                if (categoryBean.jumpType==2){
                    // jumpType 2 passes h5Url as the page address and the attachment URL converted
                    // by AppUtils.convertImg2Webp as the image, or an empty string when there is
                    // no attachment.
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", categoryBean.h5Url).withString("activity_image",if (categoryBean.attachments ==null) "" else AppUtils.convertImg2Webp(categoryBean.attachments?.url)).navigation();

                }else {
                    // Only jumpType 4 reaches the category page, and it passes categoryId together
                    // with the category info type.
                    if (categoryBean.jumpType == 4) {
                        ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage")
                            .withString(
                                "categoryId",
                                categoryBean.categoryId
                            )
                            .withString(ArouterKey.INFO_TYPE_CATEGORY,
                                ArouterKey.TYPE_CATEGORY)
                            .navigation()
                    }
                }
            }
        }
    }

    fun setInvisible() {
        visibility = View.INVISIBLE
    }

    /**
     * Inflating into this view first makes classIcon and className exist before initView registers
     * the listener.
     */
    init {
        this.mContext = mContext
        val view = LayoutInflater.from(mContext).inflate(R.layout.goods_class_message_view, this)
        classIcon = view.findViewById(R.id.class_icon)
        className = view.findViewById(R.id.class_name)
        initView()
    }
}
