/*
 * Renders one goods entry: bindData takes a GoodsInfo, stores it, and loads the cover image
 * through Glide. It then fills the title, subtitle, up to two text labels, an optional promotion
 * strip with a countdown, the top and bottom picture badges, and the price. The cover height is
 * fixed once in init from the device width. The same view may be bound again with other goods, so
 * every branch sets visibility explicitly. setNewLabelState reads the stored simpleGoods, so it
 * may only run after bindData has assigned it.
 */
package com.dalsanor.withbiz.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.GoodsInfo
import com.dalsanor.withbiz.databinding.ItemGoodsViewBinding
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.GoodsUtil
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.Utils

class ItemGoodsView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    private val binding : ItemGoodsViewBinding = ItemGoodsViewBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Assigned by bindData before setNewLabelState reads it; being lateinit, reading it before any
     * non-null bind throws.
     */
    private lateinit var simpleGoods : GoodsInfo

    /**
     * Milliseconds in a day, 86,400,000, which still fits in an Int; getEndTimeStr divides by it
     * to get whole days.
     */
    private val dayTime = 24 * 3600 * 1000

    /**
     * Both label backgrounds are built with identical arguments but kept as separate drawable
     * instances, one per label view.
     */
    private var labelBg1: GradientDrawable = AppUtils.setShape(
        mContext,
        2f, 0.5f,
        ContextCompat.getColor(mContext, R.color.color_EC4155),
        ContextCompat.getColor(mContext, R.color.transparent)
    )
    private var labelBg2: GradientDrawable = AppUtils.setShape(
        mContext,
        2f, 0.5f,
        ContextCompat.getColor(mContext, R.color.color_EC4155),
        ContextCompat.getColor(mContext, R.color.transparent)
    )


    init {
        val goodsImgParams = binding.goodsImg.layoutParams
        goodsImgParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Cover height is CommonAppUtils.getDeviceWith minus 41dp, halved with integer division;
        // e.g. 1080px with 41dp converted to 123px gives (1080 - 123) / 2 = 478px.
        goodsImgParams.height = (CommonAppUtils.getDeviceWith(context) - CommonAppUtils.dip2px(context,41f))/2

        binding.goodsImg.layoutParams = goodsImgParams
    }

    fun bindData(simpleGoods: GoodsInfo?) {
        // A null goods returns at once, so the view keeps showing whatever it was last bound to.
        if (simpleGoods == null) {
            return
        }
        this.simpleGoods = simpleGoods
        // img stays empty when attachments or its url is null; the failure listener below also
        // captures it for reporting.
        var img = ""
        if (simpleGoods.attachments != null) {
            img = simpleGoods.attachments!!.url ?: ""
        }

        GlideApp.with(mContext)
            .load(img)
            .centerCrop()
            .placeholder(R.mipmap.default_square_image)
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failures are reported only for the goods whose index is 0, sending the
                    // requested url and the stack trace of the Glide exception under a fixed event
                    // name.
                    if (simpleGoods.index != null && simpleGoods.index == 0 ){
                        DYAgentUtils.sendData(context,
                            "scsy_zsjdyz_cwbg"
                        ) { params: HashMap<String, Any?> ->
                            params["url"] = img
                            params["err"] = Log.getStackTraceString(e)
                        }
                    }
                    // Returning false lets Glide continue its normal failure handling, so the
                    // error drawable set below is still shown.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable on the target as usual.
                    return false
                }
            }).error( R.mipmap.default_square_image).into(binding.goodsImg)

        binding.goodsName.text = simpleGoods.guideWord ?: ""
        binding.goodsSubTitle.text = simpleGoods.goodsName
        binding.label1Text.background = labelBg1
        binding.label2Text.background = labelBg2
        // No labels hides both slots; one label gets up to 12 characters in the first slot; two or
        // more show only the first two, each cut to 7 characters. INVISIBLE rather than GONE keeps
        // the slots' space in the layout.
        if (simpleGoods.labels.isNullOrEmpty()) {
            binding.label1Text.visibility = View.INVISIBLE
            binding.label2Text.visibility = View.INVISIBLE
        } else if (simpleGoods.labels!!.size == 1) {
            binding.label1Text.text = getEllipsizeString(simpleGoods.labels!![0],12)
            binding.label1Text.visibility = View.VISIBLE
            binding.label2Text.visibility = View.INVISIBLE
        } else if (simpleGoods.labels!!.size >= 2) {
            binding.label1Text.text = getEllipsizeString(simpleGoods.labels!![0],7)
            binding.label2Text.text = getEllipsizeString(simpleGoods.labels!![1],7)
            binding.label1Text.visibility = View.VISIBLE
            binding.label2Text.visibility = View.VISIBLE
        }

        // The strip shows only when hasPromotion is 1, coinState is not 2 and promotionActivity is
        // present; its text is the multiple formatted by Utils.formatDouble4YCTimes plus a fixed
        // suffix, and the countdown comes from getEndTimeStr.
        if (simpleGoods.hasPromotion == 1 && simpleGoods.coinState != 2){
            val promotionActivity = simpleGoods.promotionActivity
            if (promotionActivity != null) {
                binding.labelTopLayout.visibility = VISIBLE
                binding.leftLadderTv.text =
                    String.format(Utils.formatDouble4YCTimes(promotionActivity.multiple)+"倍返券")
                binding.rightLadderTv.text = getEndTimeStr(promotionActivity.endTime)
            } else {
                binding.labelTopLayout.visibility = GONE
            }
        }else{
            binding.labelTopLayout.visibility = GONE
        }

        // Repeats the promotion-strip condition above to decide whether the bottom badge may show.
        setNewLabelState()

        binding.goodsPrice.setPrice(simpleGoods.finalPrice,simpleGoods.zaldenorCurrencyCount,simpleGoods.coinState)

    }

    private fun setNewLabelState() {
        // The badge images come from GoodsUtil's result: element 1 drives the top badge and
        // element 2 the bottom one. A null or empty result hides both.
        val topBottomLable = GoodsUtil.getTopBottomLable(simpleGoods.labelDetails)
        if (topBottomLable == null || topBottomLable.isEmpty()){
            binding.ivLabelTop.visibility = View.GONE
            binding.ivLabelBottom.visibility = View.GONE
            return
        }

        if (null != topBottomLable[1]) {
            binding.ivLabelTop.visibility = View.VISIBLE

            GlideLoadImg(
                mContext,
                binding.ivLabelTop,
                topBottomLable[1]!!.mainPicLabelUrl,
                -1
            )

        } else {
            binding.ivLabelTop.visibility = View.GONE
        }

        // The bottom badge is hidden whenever the promotion-strip condition holds, so it never
        // appears together with the strip.
        if (null != topBottomLable[2] && !(simpleGoods.hasPromotion == 1 && simpleGoods.coinState != 2)) {
            binding.ivLabelBottom.visibility = VISIBLE
            GlideLoadImg(
                mContext,
                binding.ivLabelBottom,
                topBottomLable[2]!!.mainPicLabelUrl,
                -1
            )

        } else {
            binding.ivLabelBottom.visibility = View.GONE
        }

    }

    /**
     * Cuts text to length characters and appends three dots; e.g. length 7 turns "ABCDEFGHIJ" into
     * "ABCDEFG...". Null or empty input yields an empty string.
     */
    private fun getEllipsizeString(text: String?,length:Int): String? {
        if (text == null || text.isEmpty()) {
            return ""
        }
        return if (text.length > length) {
            text.substring(0, length) + "..."
        } else {
            text
        }
    }


    /**
     * Remaining time is endTime minus the server time from TimeServiceManager, in milliseconds,
     * and the first matching unit is used. Under 1 minute, including an end already past, shows a
     * 1-minute text; then minutes under 60, hours under 24, days under 15. E.g. 5,400,000 ms gives
     * min = 90 and hours = 1, so the hour text with 1. At 15 days or more the result is an empty
     * string.
     */
    private fun getEndTimeStr(endTime: Long): String? {
        val time = endTime - TimeServiceManager.getInstance().serviceTime
        val day = time / dayTime
        val hours = time / (3600 * 1000)
        val min = time / (60 * 1000)
        var countDownStr = ""
        if (min < 1) {
            countDownStr = "距结束1分钟"
        } else if (min < 60) {
            countDownStr = "距结束" + min + "分钟"
        } else if (hours < 24) {
            countDownStr = "距结束" + hours + "小时"
        } else if (day < 15) {
            countDownStr = "距结束" + day + "天"
        }
        return countDownStr
    }

    /**
     * Hides the bottom label layout.
     */
    fun setLabelVisible(state:Int){
        binding.labelBottomLayout.visibility = View.GONE
    }

    /**
     * Hides goodsTopLine.
     */
    fun setLineVisible(state: Int){
        binding.goodsTopLine.visibility = View.GONE
    }
}
