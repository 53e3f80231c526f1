/*
 * Shows one user search result: the name with the search keyword highlighted, fan and post counts,
 * and a round avatar. The constructor inflates the item layout and attaches a click handler that
 * opens the personal home page. bindData fills the views and stores the UserInfo whose ucId that
 * click handler later reads. bindData changes nothing when the user is null or the keyword is
 * empty.
 */
package com.zaldenor.home.customview

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.utils.toImageUrl
import com.lihang.ShadowLayout
import com.zaldenor.home.R
import com.torvomex.glideConfig.GlideApp

import java.util.regex.Pattern

class TeaUserView : FrameLayout {
    private val mContext: Context
    private var userInfo: UserInfo? = null
    @SuppressLint("SetTextI18n")
    fun bindData(useInfo: UserInfo?, keyword: String?) {
        // A null user or an empty keyword returns early, so the views keep whatever they showed
        // before.
        if (useInfo != null && !TextUtils.isEmpty(keyword)) {
            this.userInfo = useInfo

            // Quoting makes characters such as "." or "*" in the keyword match literally rather
            // than as regex syntax.
            val pattern = Pattern.compile(Pattern.quote(keyword)) //关键字按字面匹配

            val spannableString = SpannableStringBuilder(useInfo.name)
            val matcher = pattern.matcher(useInfo.name)
            // Only the first occurrence is colored. For the name "abcabc" and keyword "bc", the
            // span covers indices 1 to 3 only.
            if (matcher.find()) {
                spannableString.setSpan(object : ClickableSpan() {
                    // The span is used to paint the match red without an underline; its onClick
                    // does nothing.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(mContext, R.color.red)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            findViewById<TextView>(R.id.item_search_user_name)!!.text = spannableString
            findViewById<TextView>(R.id.item_search_user_fanNum)!!.text = "粉丝 ${useInfo.fansNum}"
            findViewById<TextView>(R.id.item_search_user_feedNum)!!.text = "茶语 ${useInfo.feedNum}"
            // Glide loads the thumbnail URL, showing the default head image while loading or on
            // error, and crops it into a circle.
            GlideApp.with(mContext).load(useInfo.avatar?.thumb.toImageUrl())
                    .placeholder(R.mipmap.e0_head)
                    .error(R.mipmap.e0_head)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(findViewById<ImageView>(R.id.item_search_user_image))

        }
    }

    var keyWord: String? = null

    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attributeSet: AttributeSet?) : this(mContext, attributeSet, 0)
    constructor(mContext: Context, attributeSet: AttributeSet?, defStyle: Int) : super(mContext, attributeSet, defStyle) {
        this.mContext = mContext
        LayoutInflater.from(mContext).inflate(R.layout.item_search_user_layout, this)
        // Tapping the card routes to the personal home page with the bound user's ucId, which is
        // null if bindData has never accepted a user.
        findViewById<ShadowLayout>(R.id.container_layout)!!.setOnClickListener {
            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    .withString("otherUserId", userInfo?.ucId)
                    .navigation()

        }
    }


}
