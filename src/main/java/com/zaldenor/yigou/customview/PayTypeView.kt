/*
 * Builds a RadioGroup of payment rows from a list of channels and keeps track of the selected
 * channel. bindData stores the BeforePay data, falls back to the full list when the given one is
 * empty, renders the rows, picks an initial channel and selects it. Selecting a channel ends by
 * calling the click callback, so setPayTypeOnClick must be called before bindData or that lateinit
 * read throws. A row's select callback sends an analytics event and then runs the same selection
 * routine. A type 4 row also forwards recharge taps, so setOnRechargeCallBack must be set before
 * such a tap happens.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.core.view.children
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.PayChannel
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.yigou.R
import kotlin.jvm.JvmOverloads

class PayTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Controls whether the type 4 row is rendered and whether it can be checked. It is null until
     * bindData runs.
     */
    private var bp: BeforePay? = null
    /**
     * Invoked at the end of every setSelectedPayType that does not return early.
     */
    private lateinit var mPayTypeOnClick: (PayChannel) -> Unit
    private lateinit var mRechargeCallBack: () -> Unit/*充值*/
    /**
     * A payType of -1 matches no rendered row. getPayChannelByType returns this value when nothing
     * matches.
     */
    private val defaultPayChannel = PayChannel(false, -1, "")
    /**
     * Current selection. It keeps its previous value when a selection pass checks no row.
     */
    private var mPayChannel = defaultPayChannel

    //全量的支付方式
    private val defaultPayList = listOf(
        PayChannel(false, 4, "ZALDENOR_YKT"),
        PayChannel(false, 1, "APP_WX"),
        PayChannel(false, 2, "APP_ZFB"),
        PayChannel(false, 3, "APP_YL")
    )

    //后台返回可用的支付方式
    private var mChannels = listOf(
        PayChannel(false, 4, "ZALDENOR_YKT"),
        PayChannel(false, 1, "APP_WX"),
        PayChannel(false, 2, "APP_ZFB"),
        PayChannel(false, 3, "APP_YL")
    )

    /**
     * Holds one row per rendered channel. setSelectedPayType walks these rows to check or uncheck
     * them.
     */
    private var rg_container: RadioGroup

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.pay_type_view_layout, this)
        rg_container = rootView.findViewById(R.id.rg_container_pay)
    }

    /**
     * 后台是否返回了该支付方式
     */
    private fun containsType(payType: Int): Boolean {
        // Matches on payType only; productCode is ignored here.
        for (channel in mChannels) {
            if (channel.payType == payType) {
                return true
            }
        }
        return false
    }

    private fun equalsPayChannel(payChannel1: PayChannel, payChannel2: PayChannel?): Boolean {
        // A null second channel never matches. Both payType and productCode must be equal, and the
        // Boolean field is not compared.
        return payChannel2 != null && payChannel1.payType == payChannel2.payType && payChannel1.productCode == payChannel2.productCode
    }

    /*
    计算 payType 的默认值
    1.是否存在一咔通，存在看一咔通余额是否充足
    2.是否存在微信，存在看是否在微信环境
    3.其他类型，依据是否存在
     */
    private fun getDefaultPayType(isWeixinEnv: Boolean): Int {
        // Checks types in the order 4, 1, 2, 3. For example, channels [2, 3] outside the WeChat
        // environment give 2.
        if (containsType(4)) {
            // When type 4 is offered, it is chosen only if its radio is shown and the balance is
            // enough and above 0.
            if (bp?.isCanYestea == true && bp?.isBalanceEnough == true && (bp?.zaldenorPayBalance ?: 0.0) > 0.0) {
                return 4
            }
        }
        if (containsType(1) && isWeixinEnv) {
            return 1
        }
        if (containsType(2)) {
            return 2
        }
        if (containsType(3)) {
            return 3
        }
        // Returns 4 even when type 4 is not offered. With channels [1] outside the WeChat
        // environment, the result is 4, and getPayChannelByType(4) then returns defaultPayChannel.
        return 4
    }

    /*
    根据payType获取PayChannel
     */
    private fun getPayChannelByType(payType: Int): PayChannel {
        // Returns the first channel whose payType matches, so a duplicate type later in the list
        // is never returned.
        for (channel in mChannels) {
            if (payType == channel.payType) {
                return channel
            }
        }
        return defaultPayChannel
    }

    /**
     * 根据接口返回展示所有的类型
     */
    private fun renderAllType(payChannels: List<PayChannel>, isWeixinEnv: Boolean) {
        // Clears the old rows so that each bindData rebuilds the group from scratch.
        rg_container.removeAllViews()
        for (channel in payChannels) {
            // Any other payType gets no row. Type 1 is rendered only in the WeChat environment,
            // and type 4 only when bp allows it.
            when (channel.payType) {
                1 -> {
                    //微信
                    if (isWeixinEnv) {
                        val wxLayout = WeChatPayLayout(channel, context)
                        wxLayout.selectCallBack = {
                            it?.let {
                                DYAgentUtils.sendData(context, "sc_zf_zffs") { item -> item["payType"] = it.payType }
                                // Rows other than type 4 pass false, so the type 4 early return
                                // cannot happen on their taps.
                                setSelectedPayType(it, false)
                            }
                        }
                        rg_container.addView(wxLayout)
                    }
                }
                2 -> {
                    //支付宝
                    val zfbPayLayout = ZhiFuBaoPayLayout(channel, context)
                    zfbPayLayout.selectCallBack = {
                        it?.let {
                            DYAgentUtils.sendData(context, "sc_zf_zffs") { item -> item["payType"] = it.payType }
                            setSelectedPayType(it, false)
                        }
                    }
                    rg_container.addView(zfbPayLayout)
                }
                3 -> {
                    //银联
                    val ylPayLayout = YinLianPayLayout(channel, context)
                    ylPayLayout.selectCallBack = {
                        it?.let {
                            DYAgentUtils.sendData(context, "sc_zf_zffs") { item -> item["payType"] = it.payType }
                            setSelectedPayType(it, false)
                        }
                    }
                    rg_container.addView(ylPayLayout)
                }
                4 -> {
                    //一咔通支付
                    if (bp != null && bp?.isCanYestea == true) {
                        val ykPayLayout = YiKaTongPayLayout(context)
                        ykPayLayout.bindData(bp, channel)
                        ykPayLayout.selectCallBack = {
                            it?.let {
                                DYAgentUtils.sendData(context, "sc_zf_zffs") { item -> item["payType"] = it.payType }
                                setSelectedPayType(it, true)
                            }
                        }
                        // The lambda reads mRechargeCallBack when the tap happens, not when the
                        // row is built.
                        ykPayLayout.mRechargeCallBack = { mRechargeCallBack.invoke() }
                        rg_container.addView(ykPayLayout)
                    }
                }
            }
        }
    }

    /**
     * 根据传进来的PayChannel选择支付方式
     */
    private fun setSelectedPayType(
        channel: PayChannel,
        isUseFaceToFace: Boolean,
        customExtendInfo: PayChannel? = null
    ) {

        // Each row is checked only if it equals the requested channel; every other row is
        // unchecked.
        for (child in rg_container.children) {
            if (child is YiKaTongPayLayout) {
                if (equalsPayChannel(channel, child.payChannel)) {
                    // A type 4 row is checked only when the balance is enough and above 0.
                    // Otherwise it falls through and is unchecked.
                    if (bp?.isBalanceEnough!! && bp?.zaldenorPayBalance!! > 0.0) {
                        mPayChannel = child.payChannel!!
                        child.setCheck(true, isUseFaceToFace)
                        // Skips both the uncheck call and the early return below.
                        continue
                    }
                }
                child.setCheck(false, isUseFaceToFace)
                // 一咔通不可选时直接结束，不回调
                if (isUseFaceToFace) {
                    // When this call comes from the type 4 row's own tap, the routine stops here.
                    // Later rows are left as they were, and mPayTypeOnClick is not called.
                    return
                }
            } else if (child is WeChatPayLayout) {
                if (equalsPayChannel(channel, child.payChannel)) {
                    mPayChannel = child.payChannel!!
                    child.setCheck(true)
                } else {
                    child.setCheck(false)
                }
            } else if (child is ZhiFuBaoPayLayout) {
                if (equalsPayChannel(channel, child.getPayChannel())) {
                    mPayChannel = child.getPayChannel()!!
                    child.setCheck(true)
                } else {
                    child.setCheck(false)
                }
            } else if (child is YinLianPayLayout) {
                if (equalsPayChannel(channel, child.payChannel)) {
                    mPayChannel = child.payChannel!!
                    child.setCheck(true)
                } else {
                    child.setCheck(false)
                }
            }
        }
        // If no row matched, the callback receives the earlier selection. For example, a -1
        // sentinel from bindData is passed on unchanged.
        mPayTypeOnClick.invoke(mPayChannel)
    }

    /**
     * 首次绑定数据，根据后台返回的类型展示
     */
    fun bindData(
        channels: ArrayList<PayChannel>?,
        payChannel: PayChannel,
        isWeixinEnv: Boolean,
        mBeforePay: BeforePay?
    ) {
        bp = mBeforePay
        // A null or empty list falls back to all four types.
        mChannels = if (channels == null || channels.isEmpty()) defaultPayList else channels
        renderAllType(mChannels, isWeixinEnv)
        // A payType of -1 asks for the computed default. Any other channel is used as given, even
        // if no row matches it.
        mPayChannel = if (payChannel.payType == -1) {
            getPayChannelByType(getDefaultPayType(isWeixinEnv))
        } else {
            payChannel
        }
        // Passing false rules out the early return, so every bindData ends with one call to
        // mPayTypeOnClick.
        setSelectedPayType(mPayChannel, false)
    }


    fun setOnRechargeCallBack(onCallBack: () -> Unit) {
        mRechargeCallBack = onCallBack
    }

    fun setPayTypeOnClick(mPayType: (PayChannel) -> Unit) {
        mPayTypeOnClick = mPayType
    }

}
