/*
 * Renders one after-sale timeline row as a LinearLayout: title, timestamp, optional content text,
 * a voucher link, logistics links and, for the row at position 0, an action button with a deadline
 * countdown. Callers use bindDataTimeLine for order timeline entries or bindDisputesTimeLine for
 * dispute records, and both write into the same inflated binding. bindDataTimeLine resets the
 * visibility of every optional section, so the view can be bound again. handleReApplyBtn starts
 * the shared countdownView: each tick rewrites the deadline text and the end fires
 * onRefreshAfterSale. Clicking the button sends a code to onCanResubmitCallBack based on the label
 * it currently shows.
 */
package com.zaldenor.yigou.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.AfterSaleTimeLine
import com.dalsanor.withbiz.countdownview.CountdownView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.MaterialCertificate
import com.zaldenor.yigou.databinding.AfterSaleTimeLineBinding
import com.torvomex.utils.TimeServiceManager

class AfterSaleTimeLineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    LinearLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding =
        AfterSaleTimeLineBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One timer instance serves every bind of this view. It is used only for its callbacks and is
     * not added to the layout here.
     */
    private val countdownView by lazy {
        CountdownView(context)
    }

    /**
     * Built on first use, when init assigns it to the relaunch button.
     */
    private val redStrokeBg by lazy {
        AppUtils.setShapeBackground(
            context,
            13.25f,
            .5f,
            ContextCompat.getColor(context, R.color.color_EC4155),
            ContextCompat.getColor(context, R.color.white)
        )
    }

    /**
     * Joins the entries with newlines and adds no trailing newline, so ["a", "b"] gives "a\nb". A
     * null or empty list gives "".
     */
    private fun getContentDetail(list: List<String?>?): String {
        val sBuilder = StringBuilder()
        list?.forEachIndexed { index, s ->
            if (!list.isNullOrEmpty()) {
                sBuilder.append(s)
                if (index != list.size - 1) {
                    sBuilder.append("\n")
                }
            }
        }
        return sBuilder.toString()
    }

    /**
     * Kept only so the relaunch click can attach afterSaleId to the analytics event.
     */
    private var afterSaleDetail: AfterSaleDetail? = null

    /**
     * The click branches on the label that handleReApplyBtn set. "提交物流信息" sends 0, and "重新发起" logs
     * an analytics event and then sends 1. Any other text does nothing.
     */
    init {
        binding.relaunchBtn.background = redStrokeBg
        clickNoMultiple(binding.relaunchBtn) {
            if (binding.relaunchBtn.text == "提交物流信息") {
                onCanResubmitCallBack?.invoke(0)
            } else if (binding.relaunchBtn.text == "重新发起") {
                DYAgentUtils.sendData(context, "sc_shxq_cxfq") {
                    it["afterSaleId"] = afterSaleDetail?.afterSaleId
                }
                onCanResubmitCallBack?.invoke(1)
            }
        }
    }

    /**
     * Creates a new grey-bordered label on each call. bindDataTimeLine clears logisticsFlowLayout
     * first, so labels do not pile up.
     */
    private fun getLogisticsLabel(listener: OnClickListener? = null): TextView {
        return TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            textSize = 12f
            text = "查看物流详情"
            background = AppUtils.setShapeBackground(
                context,
                13.25f,
                .5f,
                ContextCompat.getColor(context, R.color.color_B2B2B2),
                ContextCompat.getColor(context, R.color.white)
            )
            setPadding(
                AppUtils.dip2px(context, 6f),
                AppUtils.dip2px(context, 4f),
                AppUtils.dip2px(context, 6f),
                AppUtils.dip2px(context, 4f)
            )
            setOnClickListener(listener)
        }
    }

    /**
     * Receives 0 to submit return logistics or 1 to relaunch the after-sale request.
     */
    var onCanResubmitCallBack: ((Int) -> Unit)? = null
    var onRefreshAfterSale: (() -> Unit)? = null

    /**
     * Remaining time is the deadline minus the server time, clamped at 0. For example, a deadline
     * 5,000 ms past the server time starts a 5,000 ms countdown. The text is set at once, so it
     * shows before the first one-second tick.
     */
    private fun handleReApplyBtn(btnText: String, deadlineTimestamp: Long) {
        binding.relaunchAfterSale.visibility = View.VISIBLE
        binding.relaunchBtn.text = btnText
        var deadlineTime = deadlineTimestamp.minus(TimeServiceManager.getInstance().serviceTime)
        deadlineTime = if (deadlineTime < 0) 0 else deadlineTime
        setCountdownTimeText(deadlineTime, binding.deadlineTime)
        countdownView.start(deadlineTime)
        countdownView.setOnCountdownIntervalListener(1000L) { _, rtTime ->
            setCountdownTimeText(rtTime, binding.deadlineTime)
        }
        countdownView.setOnCountdownEndListener {
            onRefreshAfterSale?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCountdownTimeText(remainTimeMillis: Long, editText: TextView) {
        // Example: 90,061,000 ms is 1 day (86,400,000), then 3,661,000 ms leaves 1 hour, then
        // 61,000 ms leaves 1 minute. The divisor 6 * 10 * 1000 is one minute.
        val day = (remainTimeMillis / (24 * 60 * 60 * 1000)).toInt()
        val hour = (remainTimeMillis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)).toInt()
        var minute = (remainTimeMillis % (60 * 60 * 1000) / (6 * 10 * 1000)).toInt()
        // With under a minute left, including 0, the text shows 1 minute rather than 0 days, 0
        // hours and 0 minutes.
        minute = if (day == 0 && hour == 0 && minute == 0) 1 else minute
        editText.text =
            "还剩" + day.toString() + "天" + AppUtils.formatNum(hour) + "小时" + AppUtils.formatNum(minute) + "分"
    }

    @SuppressLint("SetTextI18n")
    fun bindDataTimeLine(
        position: Int,
        afterSaleDetail: AfterSaleDetail,
        timeLine: AfterSaleTimeLine
    ) {
        this.afterSaleDetail = afterSaleDetail
        binding.checkTheVoucher.visibility =
            if (timeLine.materialCertificate == null) View.GONE else View.VISIBLE
        // Writes the label into the certificate object itself before it is passed to the voucher
        // page.
        timeLine.materialCertificate?.eventDescribe = "商家退款凭证"
        clickNoMultiple(binding.checkTheVoucher) {
            ARouter.getInstance().build("/dy_module_yigou/AfterSaleMaterialCertificate")
                .withSerializable("materialCertificate", timeLine.materialCertificate)
                .navigation()
        }
        binding.timeLineTitle.text = timeLine.title
        // Hidden by default; the approvalState branches below show it again when there is content.
        binding.timeLineContent.visibility = GONE
        binding.timeLineTime.text =
            TimeUtil.getDateToString4LongTime(timeLine.time, "yyyy-MM-dd HH:mm:ss")
        // Cleared on each bind so labels from an earlier bind do not remain.
        binding.logisticsFlowLayout.removeAllViews()
        // State 4 with a delivery number, for type 1 or 7, opens logistics with type 2. State 6
        // for type 7 opens it with type 3.
        if (timeLine.approvalState == 4 && !timeLine.extraInfo?.deliveryNo.isNullOrEmpty() && (afterSaleDetail.type == 1 || afterSaleDetail.type == 7)) {
            binding.logisticsFlowLayout.visibility = VISIBLE
            binding.logisticsFlowLayout.addView(getLogisticsLabel {
                ARouter.getInstance()
                    .build("/dy_module_yigou/LogisticsInfoPage")
                    .withString("orderId", timeLine.id)
                    .withInt("type", 2).navigation()
            })
        } else if (timeLine.approvalState == 6 && afterSaleDetail.type == 7) {
            binding.logisticsFlowLayout.visibility = VISIBLE
            binding.logisticsFlowLayout.addView(getLogisticsLabel {
                ARouter.getInstance()
                    .build("/dy_module_yigou/LogisticsInfoPage")
                    .withString("orderId", timeLine.id)
                    .withInt("type", 3).navigation()
            })
        } else {
            binding.logisticsFlowLayout.visibility = GONE
        }
        // Stays 0. Each branch that uses it as a fallback first requires the end time to exceed
        // server time, and a null end time compares as 0.
        var nowServiceTime = 0L
        // Only the row at position 0 can show the action button, the countdown or the return
        // address.
        if (position == 0) {
            if (afterSaleDetail.state == 8 && afterSaleDetail.specialFlag != 1 && TimeServiceManager.getInstance().serviceTime < (afterSaleDetail.reApplyEndTime
                    ?: 0)
            ) {
                handleReApplyBtn("重新发起", afterSaleDetail.reApplyEndTime ?: nowServiceTime)
            } else if (timeLine.approvalState == 3 && (afterSaleDetail.type == 1 || afterSaleDetail.type == 7) && TimeServiceManager.getInstance().serviceTime < (afterSaleDetail.postReturnDeliverInfoEndTime
                    ?: 0)
            ) {
                // Replaces the server title while the return-logistics deadline has not yet
                // passed.
                binding.timeLineTitle.text = "订单已受理，请按下方提供的地址邮寄退回商品并提交物流信息"
                if (!timeLine.content.isNullOrEmpty()) {
                    binding.timeLineContent.visibility = View.VISIBLE
                    binding.timeLineContent.text =
                        "* " + getContentDetail(timeLine.content)
                }
                binding.returnAddressLayout.visibility = View.VISIBLE
                // Cleared before a new ReturnAddressView is added, so repeated binds show one
                // address.
                binding.returnAddressLayout.removeAllViews()
                handleReApplyBtn(
                    "提交物流信息",
                    afterSaleDetail.postReturnDeliverInfoEndTime ?: nowServiceTime
                )
                binding.returnAddressLayout.addView(
                    ReturnAddressView(context).apply {
                        bindData(afterSaleDetail.returnWarehouseInfo)
                    }
                )
            } else {
                binding.returnAddressLayout.visibility = GONE
                binding.relaunchAfterSale.visibility = GONE
                // Swapping in an empty end listener keeps a countdown started by an earlier bind
                // from calling onRefreshAfterSale for this row.
                countdownView.setOnCountdownEndListener {}
            }
        } else {
            binding.returnAddressLayout.visibility = GONE
            binding.relaunchAfterSale.visibility = GONE
            countdownView.setOnCountdownEndListener {}
        }

        // Runs after the position-0 branch, so once a delivery number exists this short title
        // replaces the longer one.
        if (timeLine.approvalState == 3 && !timeLine.extraInfo?.deliveryNo.isNullOrEmpty()) {
            binding.timeLineTitle.text = "订单已受理"
        }

        // States 8 and 11 show content only if it exists. State 6 always shows a line: the content
        // for offline refunds, a shipping note for type 7, and otherwise the refund timing note.
        if (timeLine.approvalState == 8 || timeLine.approvalState == 11) {
            if (!timeLine.content.isNullOrEmpty()) {
                binding.timeLineContent.visibility = View.VISIBLE
                binding.timeLineContent.text = getContentDetail(timeLine.content)
            }
        } else if (timeLine.approvalState == 6) {
            binding.timeLineContent.visibility = View.VISIBLE
            if (timeLine.title.contains("线下退款成功")) {
                binding.timeLineContent.text = getContentDetail(timeLine.content)
            } else if (afterSaleDetail.type == 7) {
                binding.timeLineContent.text = "换货包裹已寄出，请注意查收"
            } else {
                binding.timeLineContent.text =
                    "退款方式将按原支付方式返回，预计需要1-5个工作日到账"
            }
        }
    }

    /**
     * Binds a dispute record. The voucher link appears when mediaList is non-null, and the title
     * and content are trimmed. Sections that only bindDataTimeLine controls keep their current
     * visibility.
     */
    fun bindDisputesTimeLine(
        timeLine: MaterialCertificate
    ) {
        binding.checkTheVoucher.visibility =
            if (timeLine.mediaList == null) View.GONE else View.VISIBLE
        clickNoMultiple(binding.checkTheVoucher) {
            ARouter.getInstance().build("/dy_module_yigou/AfterSaleMaterialCertificate")
                .withSerializable("materialCertificate", timeLine)
                .navigation()
        }
        binding.timeLineTitle.text = timeLine.eventDescribe?.trim() ?: ""
        if (timeLine.content.isNullOrEmpty()) {
            binding.timeLineContent.visibility = View.GONE
        } else {
            binding.timeLineContent.visibility = View.VISIBLE
            binding.timeLineContent.text = timeLine.content?.trim() ?: ""
        }
        binding.timeLineTime.text =
            TimeUtil.getDateToString4LongTime(timeLine.updateTime, "yyyy-MM-dd HH:mm:ss")
    }
}
