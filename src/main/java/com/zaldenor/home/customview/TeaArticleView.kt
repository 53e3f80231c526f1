/*
 * Shows one article search result with the search keyword highlighted in its title, and opens an
 * H5 page or the article detail page when tapped. The ConstraintLayout becomes its own click
 * listener right after the item layout is inflated. bindData stores the bean and fills the title,
 * description and rounded cover image. onClick later branches on the type of that stored bean.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsanor.withbiz.bean.ContentForListBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.toImageUrl
import com.zaldenor.home.R
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TeaArticleView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr),
    View.OnClickListener {
    /**
     * Null until a successful bindData, and onClick branches on it.
     */
    private var contentForListBean: ContentForListBean? = null

    init {
        inflate(context, R.layout.item_search_article_layout, this)
        setOnClickListener(this)
    }

    fun bindData(contentForListBean: ContentForListBean?, keyWord: String?) {
        // A null bean or an empty keyword returns before anything is stored or drawn, so earlier
        // content stays in place.
        contentForListBean ?: return
        if (TextUtils.isEmpty(keyWord)) {
            return
        }
        this.contentForListBean = contentForListBean
        // Pattern.quote makes the keyword match literally, so characters such as "." or "*" are
        // not regex operators. Matching is case-sensitive.
        val pattern: Pattern = Pattern.compile(Pattern.quote(keyWord))
        val spannableString = SpannableStringBuilder(contentForListBean.title)
        val m: Matcher = pattern.matcher(contentForListBean.title)
        // Only the first occurrence is highlighted. For the title "Spring Green Tea" and the
        // keyword "Green", find() gives start 7 and end 12, and only that range turns red.
        if (m.find()) {
            // The span's onClick does nothing. The span is used for updateDrawState, which paints
            // the match red with no underline.
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.red)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) = Unit
            }
            spannableString.setSpan(clickableSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        findViewById<TextView>(R.id.item_tea_article_title)!!.text = spannableString
        findViewById<TextView>(R.id.item_tea_article_describe)!!.text = contentForListBean.desc
        // The thumb URL goes through toImageUrl and then convertImg2Webp before loading. Cropping
        // happens before the 6dp corner rounding.
        GlideApp.with(mContext)
            .load(AppUtils.convertImg2Webp(contentForListBean.surface?.thumb.toImageUrl()))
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
            .into(findViewById<ImageView>(R.id.item_tea_article_image))
    }

    /**
     * Opens the H5 page for type 2 articles that have one, otherwise the article detail page for type 1.
     */
    override fun onClick(v: View) {
        // A type 2 item with an empty H5 URL matches neither branch, and neither does any type
        // other than 1 or 2, so the tap does nothing.
        when {
            contentForListBean?.type == 2 && !TextUtils.isEmpty(contentForListBean?.h5PageUrl) -> ARouter.getInstance()
                .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", contentForListBean?.h5PageUrl)
                .withString("activity_image", AppUtils.convertImg2Webp(contentForListBean?.surface?.thumb))
                .navigation()
            contentForListBean?.type == 1 -> {
                // The tracking event is sent before navigation. It carries the article id and
                // fixed source and association values.
                DYAgentUtils.sendData(context, "cy_wzxqy_wzxq") {
                    it["articleId"] = contentForListBean?.id
                    it["source"] = 12
                    it["association"] = ""
                }
                ARouter.getInstance()
                    .build("/dy_module_find/ArticleDetailPage")
                    .withString("articleId", contentForListBean?.id)
                    .navigation()
            }
        }
    }
}
