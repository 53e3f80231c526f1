/*
 * Shows one flash-sale product as an image with a countdown, and opens its limited-sale detail
 * page when tapped. bindData stores the product's ids and bean, sizes the image, and then calls
 * handleTime. handleTime reads the server time and picks one of three phases: the sale date (more
 * than 24 hours before the start), a countdown to the start, or a countdown to the end. The
 * countdown view updates the hour, minute and second text through its interval listener. Its end
 * listener calls handleTime again, so a finished start countdown rolls over into the end
 * countdown.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.countdownview.DynamicConfig
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.KillGoodsBean
import com.zaldenor.yigou.databinding.LimitGoodsLayoutBinding
import com.torvomex.base.CommonApplicationLike
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.SPUtils
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.ToastUtil

/**
 * 秒杀单品展示view
 */
class LimitGoodsView
@JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(mContext, attrs, defStyleAttr) {
    // One day in milliseconds (86,400,000). handleTime compares the Long start difference against
    // it; above it, the start date replaces the visible countdown.
    private val TIME = 24 * 60 * 60 * 1000

    private val binding =
        LimitGoodsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // Set only by bindData, and handleTime reads it, so calling handleTime before bindData throws
    // because the lateinit property is still uninitialized.
    private lateinit var killGoods: KillGoodsBean

    // spu
    internal var productId: String? = null

    // sku
    private var realProductId: String? = null

    // 秒杀规则id
    internal var ruleId: String? = null

    init {
        this.clickNoMultiple {
            // Taps before bindData, or on a product without an spu or rule id, do nothing.
            if (productId.isNullOrBlank() || ruleId.isNullOrBlank()) return@clickNoMultiple
            // Login state comes from the shared-preferences flag isLogin. Logged-out users get a
            // toast and the login screen instead of the detail page.
            if (SPUtils.getBoolean(CommonApplicationLike.getInstance(), "isLogin", false)) {
                DYAgentUtils.sendData(mContext, "sc_sy_lbt") {
                    it.put("moduleOrderNum", "0")
                    it.put("elementType", "9")
                    it.put("activityId", "$ruleId")
                    it.put("productId", "$productId")
                }
                // The spu id is passed as goodId and the sku id as productId.
                ARouter.getInstance().build("/dy_module_yigou/GoodsDetails4LimitedPage")
                    .withString("goodId", productId)
                    .withString("productId", realProductId)
                    .withString("ruleId", ruleId)
                    .navigation()
            } else {
                ToastUtil.toastShow(mContext, "请先登录")
                AppUtils.startLoginActivity()
            }
        }

        // Set once here, before bindData starts any countdown.
        binding.countdownViewLimit.isAutoStop = false
    }

    /**
     * 设置图片是否撑满
     */
    private fun setImgMatchParent(matchParent: Boolean) {
        // Filling mode stretches the container, drops the fixed 343:160 image ratio and removes
        // the corner radius. Otherwise the container wraps a 343:160 image with 12dp rounded
        // corners.
        binding.clContainer.layoutParams.height = if (matchParent) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        (binding.ivGoodsImage.layoutParams as LayoutParams).dimensionRatio =
            if (matchParent) "-1" else "343:160"
        binding.ivGoodsImage.setCornerRadius(if (matchParent) 0f else AppUtils.dip2px(context, 12f).toFloat())
    }

    // 设置时间显示
    private fun setTimeText(residueTime: Long) {
        // Splits milliseconds into hours, minutes and seconds with integer division, so 3,725,000
        // ms gives 1, 2 and 5. Hours do not wrap at 24, so 30 hours left shows 30.
        val hourFloat = (residueTime / (60 * 60 * 1000))
        val hour = hourFloat.toInt()
        val minuteFloat = (residueTime % (60 * 60 * 1000)) / (60 * 1000)
        val minute = minuteFloat.toInt()
        val secondFloat = (residueTime % (60 * 1000)) / (1000)
        val second = secondFloat.toInt()
        binding.tvTimerHour.text = AppUtils.formatNum(hour)
        binding.tvTimerMinute.text = AppUtils.formatNum(minute)
        binding.tvTimerSecond.text = AppUtils.formatNum(second)
    }

    /**
     * @param hideCount 是否图片撑满并居中显示计时器
     */
    fun bindData(killGoods: KillGoodsBean, hideCount: Boolean = false) {
        // The centering and the 36dp bottom margin are applied only when hideCount is true.
        if (hideCount) {
            binding.llCountdown.gravity = Gravity.CENTER
            (binding.llCountdown.layoutParams as LayoutParams).bottomMargin =
                Utils.dp2px(mContext, 36f)
        }
        setImgMatchParent(hideCount)
        binding.llCountdown.visibility = View.VISIBLE
        productId = killGoods.productId
        realProductId = killGoods.realProductId
        ruleId = killGoods.ruleId
        this.killGoods = killGoods
        // handleTime runs before the listeners are attached, so the first digits come from its
        // direct setTimeText call.
        handleTime()
        binding.countdownViewLimit.apply {
            dynamicShow(DynamicConfig.Builder().setMaxHours(true).build())
            // When a start countdown reaches zero, handleTime re-evaluates the phase against the
            // server time and starts the end countdown.
            setOnCountdownEndListener {
                handleTime()
            }
            // On every 300 ms interval, refreshes the digit text from the remaining milliseconds.
            setOnCountdownIntervalListener(300) { _, millisUntilFinished ->
                setTimeText(millisUntilFinished)
            }
        }
        GlideApp.with(mContext)
            .load(killGoods.img?.getURL())
            .placeholder(R.mipmap.default_banner)
            .dontAnimate()
            .centerCrop()
            .into(binding.ivGoodsImage)
    }

    fun handleTime() {
        // 服务器时间
        val time = TimeServiceManager.getInstance().getServiceTime()
        // 离活动开始的差值
        val startResidue = killGoods.startTime - time
        // 离活动结束的差值
        var endResidue = killGoods.endTime - time
        // Clamped so that an ended sale counts down from 0 instead of a negative value.
        // startResidue needs no clamp because a branch uses it only when it is positive.
        if (endResidue < 0) {
            endResidue = 0L
        }
        // A start 30 hours away takes this branch, a start 2 hours away takes the next one, and a
        // sale that has started or ended takes the last.
        if (startResidue > TIME) { // 还有超过24小时开始
            binding.tvStartConstant.visibility = View.GONE
            binding.countdownViewShow.visibility = View.GONE
            binding.tvOver24Constant.visibility = View.VISIBLE
            // Only the date is visible here, but the hidden countdown still runs toward the start
            // time.
            binding.tvOver24Constant.text =
                "${TimeUtil.getDateToString4LongTime(killGoods.startTime, "MM月dd日")}准时开售"
            setTimeText(startResidue)
            binding.countdownViewLimit.start(startResidue)
        } else if (startResidue > 0) { // 当前距离开始的时间
            // The phase label is always shown while the countdown is displayed.
            binding.tvStartConstant.visibility = View.VISIBLE
            binding.countdownViewShow.visibility = View.VISIBLE
            binding.tvOver24Constant.visibility = View.GONE
            binding.tvStartConstant.text = "距开始"
            setTimeText(startResidue)
            binding.countdownViewLimit.start(startResidue)
        } else { // 正常距离结束的时间
            // Covers both a running sale and one that is already over; the second shows zeros.
            binding.tvStartConstant.visibility = View.VISIBLE
            binding.countdownViewShow.visibility = View.VISIBLE
            binding.tvOver24Constant.visibility = View.GONE
            binding.tvStartConstant.text = "距结束"
            setTimeText(endResidue)
            binding.countdownViewLimit.start(endResidue)
        }
    }

    /**
     * 展示单纯的图片
     */
    fun showNormalImg(url: String?) {
        // bindData makes the countdown visible again.
        binding.llCountdown.visibility = View.GONE
        setImgMatchParent(true)
        GlideLoadImg(mContext, binding.ivGoodsImage, url)
    }
}
