/*
 * Shows one entry of a subscription activity's sale plan: a timeline dot and tail line, the title,
 * price and sold count, the draw time and a rules panel that can be folded. Colors, button text
 * and the time line all depend on the activity status. bindData fills the fixed fields, sizes the
 * dot and then hands off to setPlanData, which branches on status. Status 1 with time left starts
 * a CountdownView whose callbacks keep rewriting the remaining time. The grayBg and colorBg
 * drawables are built in bindData and reused by setPlanData and the countdown callbacks, so
 * bindData has to run first.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dalsanor.withbiz.countdownview.CountdownView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.SubscribeSubActivity
import com.zaldenor.yigou.databinding.SalePlanViewLayoutBinding
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.TimeServiceManager

import kotlin.jvm.JvmOverloads

class SalePlanView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot set to true makes the layout's children direct children of this
     * LinearLayout.
     */
    private val binding = SalePlanViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created lazily and used only as a timer; the code here never adds it to the layout.
     */
    private var countdownView: CountdownView? = null
    /**
     * Both drawables stay null until bindData runs.
     */
    private var grayBg: GradientDrawable? = null
    private var colorBg: GradientDrawable? = null

    init {
        orientation = HORIZONTAL
        // Tapping switches between the expanded rules and the folded view, so exactly one of the
        // two is visible. Each bindData call resets this choice from isShowPlan.
        binding.salePlanLayout.setOnClickListener {
            if (binding.salePlanRuleLayout.visibility == View.VISIBLE) {
                binding.salePlanRuleLayout.visibility = View.GONE
                binding.salePlanRuleView.visibility = View.VISIBLE
            } else {
                binding.salePlanRuleLayout.visibility = View.VISIBLE
                binding.salePlanRuleView.visibility = View.GONE
            }
        }
    }

    fun bindData(hideTailLine: Boolean, subActivity: SubscribeSubActivity, color: Int) {
        // The shapes are rebuilt on every bind because the accent color can differ between calls.
        // The button starts gray, and only status 1 with time remaining switches it to colorBg.
        grayBg = AppUtils.setShape(mContext, 2f, 0f, Color.parseColor("#ACACAC"), Color.parseColor("#ACACAC"))
        colorBg = AppUtils.setShape(mContext, 2f, 0f, color, color)
        binding.appointmentBtn.background = grayBg

        if (hideTailLine) {
            binding.salePlanPointLine.visibility = View.GONE
        } else {
            binding.salePlanPointLine.visibility = View.VISIBLE
        }
        if (subActivity.isShowPlan) {
            binding.salePlanRuleLayout.visibility = View.VISIBLE
            binding.salePlanRuleView.visibility = View.GONE
        } else {
            binding.salePlanRuleLayout.visibility = View.GONE
            binding.salePlanRuleView.visibility = View.VISIBLE
        }
        // The existing params object is changed in place and set again below so that the new dot
        // size triggers a layout pass.
        val lp = binding.salePlanPoint.getLayoutParams() as LinearLayout.LayoutParams
        // A solid 10dp dot appears only for status 0 or 1 with isShowPlan set. Every other case,
        // including unknown statuses, gets a 6dp outlined dot.
        when (subActivity.activityStatus) {
            0, 1 -> {
                if (subActivity.isShowPlan) {
                    binding.salePlanPoint.setBackgroundResource(R.drawable.sale_rule_point_solid)
                    lp.width = CommonAppUtils.dip2px(mContext, 10f)
                    lp.height = CommonAppUtils.dip2px(mContext, 10f)
                } else {
                    binding.salePlanPoint.setBackgroundResource(R.drawable.sale_rule_point_stroke)
                    lp.width = CommonAppUtils.dip2px(mContext, 6f)
                    lp.height = CommonAppUtils.dip2px(mContext, 6f)
                }
            }
            3, 2 -> {
                binding.salePlanPoint.setBackgroundResource(R.drawable.sale_rule_point_stroke)
                lp.width = CommonAppUtils.dip2px(mContext, 6f)
                lp.height = CommonAppUtils.dip2px(mContext, 6f)
            }
            else -> {
                binding.salePlanPoint.setBackgroundResource(R.drawable.sale_rule_point_stroke)
                lp.width = CommonAppUtils.dip2px(mContext, 6f)
                lp.height = CommonAppUtils.dip2px(mContext, 6f)
            }
        }
        binding.salePlanPoint.setLayoutParams(lp)
        binding.salePlanTitleText.text = subActivity.activityName
        // A null or non-positive coin value gives empty text, and the price below follows the same
        // rule. Both positive gives coin text, '+', price text; if only the price is positive,
        // only the price and '元' appear.
        val goodsCoin = if (subActivity.activityGoods.coinValue != null && subActivity.activityGoods.coinValue.toDouble() > 0.0) {
            subActivity.activityGoods.coinValue.toString() + "受益券"
        } else ""
        val goodsMoney = if (subActivity.activityGoods.productPrice != null && subActivity.activityGoods.productPrice.toDouble() > 0.0) {
            subActivity.activityGoods.productPrice.toString() + "元"
        } else ""
        val addText =
            if (subActivity.activityGoods.coinValue != null && subActivity.activityGoods.productPrice != null && subActivity.activityGoods.coinValue.toDouble() > 0.0 && subActivity.activityGoods.productPrice.toDouble() > 0.0) {
                "+"
            } else ""

        // The joined text is used as the format pattern itself, and no arguments are passed.
        binding.subscribeGoodsPrice.text = String.format("$goodsCoin$addText$goodsMoney")
        binding.subscribeGoodsLable.text = subActivity.packagingType
        binding.subscribeGoodsNum.text =
            subActivity.activityGoods.soldQuantity.toString() + subActivity.activityGoods.productUnit
        binding.drawLotsTimeTime.text = TimeUtil.getDateToString4LongTime(subActivity.drawLotsTime, "yyyy.MM.dd E HH:mm")
        binding.ruleTitleTv.text = subActivity.introduce
        binding.subscribeGoodsLimitDesc.text = subActivity.purchaseLimitDesc
        val ruleContent = StringBuilder()
        // Rules are numbered from 1. trimIndent reduces each raw string to the numbered line plus
        // a single newline, so two rules a and b give "1.a;\n2.b;" with no trailing newline. An
        // empty list leaves the text blank.
        for (index in 0 until subActivity.activityRule.size) {
            if (index == subActivity.activityRule.size - 1) {
                ruleContent.append("${index + 1}.${subActivity.activityRule[index].info};")
            } else {
                ruleContent.append("""
    ${index + 1}.${subActivity.activityRule[index].info};
    
    """.trimIndent())
            }
        }
        binding.ruleContentTv.text = ruleContent.toString()
        setPlanData(color, subActivity.activityStatus, subActivity)
    }

    private fun setPlanData(color: Int, salePlanState: Int, salePlan: SubscribeSubActivity) {
        // Stops any countdown from an earlier bind so its callbacks do not keep writing into views
        // that are now showing another activity.
        countdownView?.stop()
        // Statuses outside 0 to 3 match no branch, so texts, colors and the draw-button visibility
        // stay as the previous bind left them.
        when (salePlanState) {
            0 -> {
                // Status 0 shows the appointment start time with gray buttons and dark text. The
                // end label is cleared.
                binding.appointmentBtn.text = "预 约"
                binding.appointmentTime.text =
                    TimeUtil.getDateToString4LongTime(salePlan.appointmentBeginTime, "yyyy.MM.dd E HH:mm")
                binding.drawLotsTimeBtn.background = grayBg
                binding.appointmentTimeEnd.text = ""
                binding.appointmentTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                binding.subscribeGoodsLable.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                binding.subscribeGoodsNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                binding.salePlanTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                binding.subscribeGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                binding.salePlanRule.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
                binding.drawLotsTimeBtn.visibility = View.VISIBLE
                binding.drawLotsTimeTime.visibility = View.VISIBLE
            }
            1 -> {
                // Remaining time is measured against the time from TimeServiceManager, not the
                // device clock. A past deadline goes negative and is clamped to 0.
                var countdown = salePlan.appointmentEndTime - TimeServiceManager.getInstance().getServiceTime()
                if (countdown < 0) countdown = 0
                // A deadline that has passed shows a zeroed clock and "已截止" without starting a
                // countdown.
                if (countdown <= 0) {
                    binding.appointmentBtn.background = grayBg
                    binding.appointmentTime.text = "00:00:00"
                    binding.appointmentTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
                    binding.appointmentTimeEnd.text = "已截止"
                    binding.appointmentTimeEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
                } else {
                    setAppointmentTimeCountdown(countdown, color)
                    binding.appointmentBtn.background = colorBg
                    // Example: 3,723,000 ms left gives h=1, m=2, s=3, each passed through
                    // AppUtils.formatNum. Hours are not wrapped at 24, so two days left gives
                    // h=48. This text shows at once until the countdown callbacks take over.
                    val h = (countdown / (60 * 60 * 1000)).toInt()
                    val m = ((countdown % (60 * 60 * 1000)) / (60 * 1000)).toInt()
                    val s = ((countdown % (60 * 1000)) / 1000).toInt()
                    //显示时间
                    binding.appointmentTime.text =
                        String.format(AppUtils.formatNum(h).toString() + ":" + AppUtils.formatNum(m).toString() + ":" + AppUtils.formatNum(s).toString())
                    binding.appointmentTime.setTextColor(color)
                    binding.appointmentTimeEnd.text = "后截止"
                    binding.appointmentTimeEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                }
                binding.salePlanRule.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                // The draw button gets the accent color whether or not the appointment window has
                // closed.
                binding.drawLotsTimeBtn.background = colorBg
                binding.appointmentBtn.text = "预 约"
                binding.salePlanTitleText.setTextColor(color)
                binding.subscribeGoodsPrice.setTextColor(color)
                binding.subscribeGoodsLable.setTextColor(color)
                binding.subscribeGoodsNum.setTextColor(color)
                binding.drawLotsTimeBtn.visibility = View.VISIBLE
                binding.drawLotsTimeTime.visibility = View.VISIBLE
            }
            // Statuses 2 and 3 are handled the same way: the draw row is hidden and the time line
            // shows the draw time with "开签". The appointment button keeps the gray background set
            // in bindData.
            2, 3 -> {
                //已开签
                binding.appointmentTime.text =
                    TimeUtil.getDateToString4LongTime(salePlan.drawLotsTime, "yyyy.MM.dd E HH:mm")
                binding.appointmentTimeEnd.text = "开签"
                binding.appointmentTimeEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
                binding.appointmentBtn.text = "已结束"
                binding.drawLotsTimeBtn.visibility = View.GONE
                binding.drawLotsTimeTime.visibility = View.GONE
                binding.drawLotsTimeBtn.background = grayBg
                binding.appointmentTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
                binding.salePlanTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
                binding.subscribeGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                binding.subscribeGoodsLable.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                binding.subscribeGoodsNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
                binding.salePlanRule.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
            }
        }
    }

    /**
     * A single CountdownView is reused across binds. Each call registers listeners again, and
     * those listeners capture this call's color.
     */
    private fun setAppointmentTimeCountdown(countdown: Long, color: Int) {
        if (countdownView == null) {
            countdownView = CountdownView(mContext)
        }
        countdownView?.start(countdown)
        // When the countdown ends it puts the view into the same state as the expired branch of
        // setPlanData.
        countdownView?.setOnCountdownEndListener {
            binding.appointmentTime.text = "00:00:00"
            binding.appointmentTimeEnd.text = "已截止"
            binding.appointmentBtn.background = grayBg
            binding.appointmentTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
            binding.appointmentTimeEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
        }
        // totalTime is split into h, m and s with the same millisecond arithmetic as in
        // setPlanData, and the listener restores the "后截止" label and the accent color on each
        // tick.
        countdownView?.setOnCountdownIntervalListener(500) { cv: CountdownView?, totalTime: Long ->
            val h = (totalTime / (60 * 60 * 1000)).toInt()
            val m = ((totalTime % (60 * 60 * 1000)) / (60 * 1000)).toInt()
            val s = ((totalTime % (60 * 1000)) / 1000).toInt()
            binding.appointmentTime.text =
                String.format(AppUtils.formatNum(h).toString() + ":" + AppUtils.formatNum(m).toString() + ":" + AppUtils.formatNum(s).toString())
            binding.appointmentTimeEnd.text = "后截止"
            binding.appointmentTime.setTextColor(color)
            binding.appointmentTimeEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
        }
    }

    /**
     * Stopping here keeps callbacks from firing while the view is off screen. Reattaching does not
     * restart the countdown; only a new bindData call does.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownView?.stop()
    }


}
