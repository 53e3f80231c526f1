/*
 * Shows one search-result row of up to two tea products side by side. Each product has the keyword
 * highlighted in its name, a "batch · technique" line and a square image. init sizes both columns
 * from the screen width right after inflation. bindData stores the two beans and fills the views,
 * and hides the second column when there is no second product. Each column's click handler is
 * attached with clickNoMultiple in the constructor; it reads its stored bean and routes to the
 * product detail page with that bean's id.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.toImageUrl
import com.zaldenor.home.R
import com.zaldenor.home.bean.TeaProductForRecommendBean
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class TeaProductView @JvmOverloads constructor(private var mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(mContext, attrs, defStyleAttr) {
    /**
     * bindData sets both beans together, and the column click handlers read them; each stays null
     * until a successful bind.
     */
    private var teaProduct1: TeaProductForRecommendBean? = null
    private var teaProduct2: TeaProductForRecommendBean? = null

    /**
     * 屏幕宽度
     */
    private var mDeviceWith = 0

    /**
     * Inflation must come before init() and the click setup, since both look up child views of the
     * inflated layout.
     */
    init {
        LayoutInflater.from(mContext).inflate(R.layout.search_teaproduct_view, this)
        init()
        findViewById<LinearLayout>(R.id.grid_tea_product_layout2)!!.clickNoMultiple { grid_tea_product_layout2() }
        findViewById<LinearLayout>(R.id.grid_tea_product_layout1)!!.clickNoMultiple { grid_tea_product_layout1() }
    }

    /**
     * Returns without navigating while no first product is stored.
     */
    private fun grid_tea_product_layout1() {
        teaProduct1 ?: return
        ARouter.getInstance()
            .build("/dy_module_find/TeaBookDetailPage")
            .withString("proId", teaProduct1?.id)
            .navigation()
    }

    /**
     * The second column is hidden whenever teaProduct2 is null, and this guard also stops a tap
     * from navigating in that case.
     */
    private fun grid_tea_product_layout2() {
        teaProduct2 ?: return
        ARouter.getInstance()
            .build("/dy_module_find/TeaBookDetailPage")
            .withString("proId", teaProduct2?.id)
            .navigation()
    }

    /**
     * Stores the screen width in mDeviceWith. Each column gets a width, and each image an equal
     * height, of half the width left after 75dp. For example, a 1080px screen where dip2px gives
     * 225px yields (1080 - 225) / 2 = 427px, since integer division drops the half pixel.
     */
    private fun init() {
        mDeviceWith = CommonAppUtils.getDeviceWith(mContext)
        val space = CommonAppUtils.dip2px(mContext, 75f)
        /* 商品图片及列宽 */
        val pid_icon_wh = (mDeviceWith - space) / 2
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast needs each view's
        // parent to be a LinearLayout. Assigning the params back applies the new size.
        var layoutParams = findViewById<ImageView>(R.id.grid_tea_product_img1)!!.layoutParams as LayoutParams
        layoutParams.width = pid_icon_wh
        layoutParams.height = pid_icon_wh
        (findViewById<ImageView>(R.id.grid_tea_product_img1)!!).layoutParams = layoutParams
        layoutParams = findViewById<LinearLayout>(R.id.tea_product_layout1)!!.layoutParams as LayoutParams
        layoutParams.width = pid_icon_wh
        (findViewById<LinearLayout>(R.id.tea_product_layout1)!!).layoutParams = layoutParams
        layoutParams = findViewById<LinearLayout>(R.id.tea_product_layout2)!!.layoutParams as LayoutParams
        layoutParams.width = pid_icon_wh
        (findViewById<LinearLayout>(R.id.tea_product_layout2)!!).layoutParams = layoutParams
        layoutParams = findViewById<ImageView>(R.id.grid_tea_product_img2)!!.layoutParams as LayoutParams
        layoutParams.width = pid_icon_wh
        layoutParams.height = pid_icon_wh
        (findViewById<ImageView>(R.id.grid_tea_product_img2)!!).layoutParams = layoutParams
    }

    fun bindData(position: Int, teaProduct1: TeaProductForRecommendBean?, teaProduct2: TeaProductForRecommendBean?, keyWord: String?) {
        // A null first product or an empty keyword returns before anything is stored, so both
        // stored beans and all views keep an earlier bind's content.
        if (teaProduct1 != null && !TextUtils.isEmpty(keyWord)) {
            this.teaProduct1 = teaProduct1
            this.teaProduct2 = teaProduct2
            // The keyword is quoted, so it matches literally and case-sensitively. Only its first
            // occurrence in the name is coloured red, using a span whose onClick does nothing.
            val pattern: Pattern = Pattern.compile(Pattern.quote(keyWord))
            val spannableString = SpannableStringBuilder(teaProduct1.prodName)
            val m: Matcher = pattern.matcher(teaProduct1.prodName)
            if (m.find()) {
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(mContext, R.color.red)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) = Unit
                }
                spannableString.setSpan(clickableSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            findViewById<TextView>(R.id.tv_tea_product_name1)!!.text = spannableString

            // Builds "batch · technique" when prodBatch is non-empty, otherwise just the technique
            // name. For example, batch "2019" and technique "Green" give "2019 · Green".
            val param: StringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(teaProduct1.prodBatch)) {
                param.append(teaProduct1.prodBatch)
                    .append(" · ")
            }
            param.append(teaProduct1.prodTechTypeName)
            findViewById<TextView>(R.id.tv_tea_product_introduce1)!!.text = param.toString()
            // dontAnimate shows the loaded image without a transition animation. centerCrop fills
            // the square that init set.
            GlideApp.with(mContext)
                .load(teaProduct1.surface?.thumb.toImageUrl())
                .placeholder(R.mipmap.default_image)
                .centerCrop()
                .error(R.mipmap.default_image)
                .dontAnimate()
                .into(findViewById<ImageView>(R.id.grid_tea_product_img1))
            // Hiding the second column with GONE leaves the first column alone in the row.
            if (teaProduct2 == null) {
                findViewById<LinearLayout>(R.id.tea_product_layout2)!!.visibility = GONE
            } else {
                findViewById<LinearLayout>(R.id.tea_product_layout2)!!.visibility = VISIBLE
                // Uses the same literal, first-match highlighting as the first product, compiled
                // again from the same keyword.
                val pattern2: Pattern = Pattern.compile(Pattern.quote(keyWord))
                val spannableString2 = SpannableStringBuilder(teaProduct2.prodName)
                val matcher = pattern2.matcher(teaProduct2.prodName)
                if (matcher.find()) {
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(mContext, R.color.red)
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) = Unit
                    }
                    spannableString2.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                findViewById<TextView>(R.id.tv_tea_product_name2)!!.text = spannableString2

                val param2: StringBuilder = StringBuilder()
                if (!TextUtils.isEmpty(teaProduct2.prodBatch)) {
                    param2.append(teaProduct2.prodBatch)
                        .append(" · ")
                }
                param2.append(teaProduct2.prodTechTypeName)
                findViewById<TextView>(R.id.tv_tea_product_introduce2)!!.text = param2.toString()
                // Unlike the first image, this URL goes through convertImg2Webp rather than
                // toImageUrl, and only when thumb is non-empty; otherwise imgUrl2 stays empty.
                var imgUrl2 = ""
                if (!TextUtils.isEmpty(teaProduct2.surface?.thumb)) {
                    imgUrl2 = AppUtils.convertImg2Webp(teaProduct2.surface?.thumb)
                }
                GlideApp.with(mContext)
                    .load(imgUrl2)
                    .placeholder(R.mipmap.default_image)
                    .centerCrop()
                    .error(R.mipmap.default_image)
                    .dontAnimate()
                    .into(findViewById<ImageView>(R.id.grid_tea_product_img2))
            }
        }
    }
}
