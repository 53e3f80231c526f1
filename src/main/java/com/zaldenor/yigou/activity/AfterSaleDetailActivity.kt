/*
 * Shows one after-sale request and rebuilds the whole page each time a detail arrives.
 * initViewData reads the id and entry source from the intent, wires the buttons, asks the view
 * model for the detail, and observes the result into afterSaleDetail2View. That method stores the
 * detail in afterSaleDetail, which later clicks and helpers read. It then takes one of two status
 * paths: getComplaintState for source 11, or handleAfterSaleState otherwise. Both fill the state
 * label and feed getPoint nodes to the progress strip, and the button texts they set later decide
 * what the click handlers do. The activity is registered with RxBus from initViewData until
 * onDestroy, refetches on REFRESH_AFTER_DETAIL, and posts two refresh codes whenever it finishes.
 */
package com.zaldenor.yigou.activity

import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.AfterSaleEnum
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.qy.QYUtils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.customview.AfterSaleCancelDialog
import com.zaldenor.yigou.customview.AfterSaleTimeLineView
import com.zaldenor.yigou.customview.Point
import com.zaldenor.yigou.databinding.ActivityAftersaleDetailLayoutBinding
import com.zaldenor.yigou.viewmodel.AfterSaleListViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

import org.json.JSONArray
import org.json.JSONObject

@Route(path = "/dy_module_yigou/AfterSaleDetailPage")
class AfterSaleDetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViewData runs; anything that touches the views earlier would
     * hit an uninitialised lateinit.
     */
    lateinit var binding: ActivityAftersaleDetailLayoutBinding
    /**
     * Set only by afterSaleDetail2View when a non-null detail arrives. The copy, resubmit and
     * reorder handlers, the timeline and getAfterSaleState all read it, so they depend on at least
     * one detail having loaded.
     */
    lateinit var afterSaleDetail: AfterSaleDetail
    /**
     * Stays 0 until the first global layout measures it. Until then, any positive scroll offset
     * copies the state label into the title.
     */
    private var scrollHeight = 0// 滚动超过此高度时标题显示售后状态
    /**
     * Read from the "afterSaleId" extra, with an empty string when the extra is missing; the fetch
     * is still issued with that value.
     */
    var afterSaleId: String = "" // 售后单id
    /**
     * Lazily created and scoped to this activity, so refetches and observers share one instance;
     * it is first touched in initViewData.
     */
    val viewModel: AfterSaleListViewModel by lazy {
        ViewModelProvider(this).get(
            AfterSaleListViewModel::class.java
        )
    }
    /**
     * Only 0 can trigger the reorder prompt in afterSaleDetail2View. It is set back to -1 once the
     * prompt is shown, so later refetches of the same detail do not prompt again.
     */
    private var from: Int = -1 // 进入来源，0 时可能弹出重新下单，-1 为默认

    /**
     * Red outline with a transparent fill, used for the resubmit button; lazy because it needs
     * resolved colours from the context.
     */
    private val redStrokeBg: GradientDrawable by lazy {
        AppUtils.setShapeBackground(
            this,
            13.25F,
            0.5F,
            ContextCompat.getColor(this.getDayiContext(), R.color.color_EC4155),
            ContextCompat.getColor(this.getDayiContext(), R.color.transparent)
        )
    }

    /**
     * Same radius and stroke as redStrokeBg but filled red, used for the cancel button.
     */
    private val redSolidBg: GradientDrawable by lazy {
        AppUtils.setShapeBackground(
            this,
            13.25F,
            0.5F,
            ContextCompat.getColor(this.getDayiContext(), R.color.color_EC4155),
            ContextCompat.getColor(this.getDayiContext(), R.color.color_EC4155)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAftersaleDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, since it attaches listeners and a layout observer to
        // binding views and starts the first fetch.
        initViewData()
    }

    override fun getLightMode(): Boolean {
        return false
    }

    /**
     * 投诉单状态展示
     */
    private fun getComplaintState() {
        // Default final node: gray, not highlighted, titled for completion. Only states 6, 7, 8
        // and 13 restyle it. For example, state 3 changes the label to the return-pending text
        // while this node stays gray.
        val stripUnSelect = getPoint(false, "售后完成", false, true)
        // Every branch except 6 overwrites this, so the default text is exactly what state 6
        // shows.
        var state = "售后完成"
        when (afterSaleDetail.state) {
            1 -> {
                state = "待审核"
            }

            2 -> {
                state = "审核通过"
            }

            3 -> {
                state = "待退货"
            }

            4 -> {
                state = "待入库"
            }

            5 -> {
                state = "待退款"
            }

            6 -> {
                // State 6 turns the final node into the same red look getPoint gives a highlighted
                // node.
                stripUnSelect.title = "售后完成"
                stripUnSelect.titleColor = R.color.color_EC4155
                stripUnSelect.lineSource = ColorDrawable(
                    ContextCompat.getColor(
                        this,
                        R.color.color_EC4155
                    )
                )
                stripUnSelect.imageSource = R.mipmap.after_sale_red_icon
            }

            7 -> {
                state = "已取消"
                // States 7, 8 and 13 share the gray title, gradient line and refuse icon; they
                // differ only in node title and label text.
                stripUnSelect.title = "已取消"
                stripUnSelect.titleColor = R.color.color_666666
                stripUnSelect.lineSource = ContextCompat.getDrawable(
                    this,
                    R.drawable.gradient_line_shape_bg
                )
                stripUnSelect.imageSource = R.mipmap.after_sale_refuse
            }

            8 -> {
                stripUnSelect.title = "审核未通过"
                stripUnSelect.titleColor = R.color.color_666666
                stripUnSelect.lineSource = ContextCompat.getDrawable(
                    this,
                    R.drawable.gradient_line_shape_bg
                )
                stripUnSelect.imageSource = R.mipmap.after_sale_refuse
                state = "已驳回"
            }
            9 -> {
                state = "纠纷处理中"
            }
            10 ->{
                state="平台退款中"
            }
            11 ->{
                state="退款失败"
            }
            12 -> {
                state = "待确认退款"
            }
            13 -> {
                stripUnSelect.title = "审核未通过"
                stripUnSelect.titleColor = R.color.color_666666
                stripUnSelect.lineSource = ContextCompat.getDrawable(
                    this,
                    R.drawable.gradient_line_shape_bg
                )
                stripUnSelect.imageSource = R.mipmap.after_sale_refuse
                state = "售后关闭"
            }
            else -> {
                // Unknown codes clear the label but keep the default gray completion node.
                state = ""
            }
        }
        binding.afterSaleState.text = state
        // Complaint strip: a red in-progress node, no middle node, and the final node chosen
        // above.
        binding.afterSaleScheduleView.bindData(
            getPoint(true, "售后中"),
            null,
            stripUnSelect
        )
    }

    /**
     * 处理售后单状态, 设置主标题、按钮和进度条
     * @param deliveryStatus 发货状态 0：未发货
     * @param state 售后状态
     * @param type 售后类型 1：退货退款 2：仅退款 7：换货
     */
    private fun handleAfterSaleState(
        deliveryStatus: Int,
        state: Int,
        type: Int,
    ) {
        // Defaults that branches overwrite: cancel-refund button, refunding label and a resubmit
        // offer. Second and third nodes start as blank Points, and they reach bindData unchanged
        // when no inner branch assigns them (for example state 3 with type 2).
        var buttonText = "取消退款"
        var cancelText = "退款中"
        var republishText = "重新发起"
        var secondPoint: Point? = Point()
        var thirdPoint: Point? = Point()
        var fourthPoint: Point = Point()
        when (state) {

            // Pending state. Trace for an unshipped order (deliveryStatus 0): nodes are refunding
            // (gray), null, refund done (gray); button is cancel refund; label is refunding;
            // resubmit is shown unless specialFlag is 1. Shipped types 1 and 7 get a three-node
            // strip; type 2 gets two nodes.
            1 -> {
                if (deliveryStatus != 0) {// 已发货
                    when (type) {
                        1, 7 -> {
                            secondPoint = getPoint(false, "已受理")
                            thirdPoint = getPoint(false, "退回商品")
                            fourthPoint = getPoint(false, "售后完成")
                        }

                        2 -> {
                            secondPoint = getPoint(false, "已受理")
                            thirdPoint = null
                            fourthPoint = getPoint(false, "售后完成")
                        }
                    }
                    buttonText = "取消售后"
                    cancelText = "售后中"
                } else { // 未发货
                    secondPoint = getPoint(false, "退款中")
                    thirdPoint = null
                    fourthPoint = getPoint(false, "退款完成")
                }
            }

            // Accepted: the second node lights up and resubmit is hidden. Shipped orders of a type
            // other than 1, 2 or 7 lose both the button and the label.
            2 -> {
                republishText = ""
                if (deliveryStatus != 0) {// 已发货
                    when (type) {
                        1, 7 -> {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = getPoint(false, "退回商品")
                            fourthPoint = getPoint(false, "售后完成")
                            buttonText = "取消售后"
                            cancelText = "售后中"
                        }

                        2 -> {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = null
                            fourthPoint = getPoint(false, "售后完成")
                            buttonText = "取消售后"
                            cancelText = "售后中"
                        }
                        else -> {
                            buttonText = ""
                            cancelText = ""
                        }
                    }
                } else { // 未发货
                    secondPoint = getPoint(true, "退款中")
                    thirdPoint = null
                    fourthPoint = getPoint(false, "退款完成")
                }
            }

            // Does not look at deliveryStatus. Only return types 1 and 7 get a strip and a cancel
            // button; other types blank the button and label.
            3 -> {
                republishText = ""
                when (type) {
                    1, 7 -> {
                        secondPoint = getPoint(true, "已受理")
                        thirdPoint = getPoint(false, "退回商品")
                        fourthPoint = getPoint(false, "售后完成")
                        buttonText = "取消售后"
                        cancelText = "售后中"
                    }

                    else -> {
                        buttonText = ""
                        cancelText = ""
                    }
                }
            }

            // Both early nodes are lit and no cancel button is offered, whatever the type.
            4 -> {
                republishText = ""
                buttonText = ""
                when (type) {
                    1, 7 -> {
                        secondPoint = getPoint(true, "已受理")
                        thirdPoint = getPoint(true, "退回商品")
                        fourthPoint = getPoint(false, "售后完成")
                        cancelText = "售后中"
                    }

                    else -> {
                        cancelText = ""
                    }
                }
            }

            // Unlike states 1–4, type 7 is not grouped with type 1 here. A shipped type 1 shows no
            // cancel, type 2 keeps one, and any other type blanks both.
            5 -> {
                republishText = ""
                if (deliveryStatus != 0) {// 已发货
                    when (type) {
                        1 -> {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = getPoint(true, "退回商品")
                            fourthPoint = getPoint(false, "售后完成")
                            buttonText = ""
                            cancelText = "售后中"
                        }

                        2 -> {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = null
                            fourthPoint = getPoint(false, "售后完成")
                            buttonText = "取消售后"
                            cancelText = "售后中"
                        }
                        else -> {
                            buttonText = ""
                            cancelText = ""
                        }
                    }
                } else { // 未发货
                    secondPoint = getPoint(true, "退款中")
                    thirdPoint = null
                    fourthPoint = getPoint(false, "退款完成")
                }
            }

            // Every node is lit; the label reads after-sale done for shipped orders and refund
            // done otherwise.
            6 -> {
                republishText = ""
                buttonText = ""
                if (deliveryStatus != 0) {// 已发货
                    cancelText = "售后完成"
                    when (type) {
                        2 -> {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = null
                            fourthPoint = getPoint(true, "售后完成")
                        }
                        else -> {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = getPoint(true, "退回商品")
                            fourthPoint = getPoint(true, "售后完成")
                        }
                    }
                } else { // 未发货
                    secondPoint = getPoint(true, "退款中")
                    thirdPoint = null
                    fourthPoint = getPoint(true, "退款完成")
                    cancelText = "退款完成"
                }
            }

            // Failure family. Only state 8 can offer resubmit, and only while the server time is
            // before reApplyEndTime. For example, serviceTime 1000 with end 2000 shows it; a null
            // end time counts as 0, so 1000 < 0 fails and the button is hidden.
            8, 9, 13 -> {
                if (state == 8) {
                    // 超过重新发起截止时间后不再允许重新发起
                    republishText = if (TimeServiceManager.getInstance()
                            .serviceTime < (afterSaleDetail.reApplyEndTime ?: 0L)
                    ) {
                        "重新发起"
                    } else ""
                } else republishText = ""
                if (deliveryStatus != 0) {// 已发货
                    cancelText = "售后失败"
                    // Shipped, not refund-only, and not a direct rejection: a three-node strip
                    // with no cancel button. With no deliveryNo, the return node stays unlit with
                    // a gradient line. With one, the return node is lit and the final failure node
                    // gets the gradient line instead. Both cases end on the refuse icon.
                    if (type != 2 && afterSaleDetail.isDirectReject != 1) {
                        if (afterSaleDetail.deliveryNo.isNullOrEmpty()) {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = getPoint(false, "退回商品", true, grayIcon = false)
                            fourthPoint = getPoint(false, "售后失败", false, grayIcon = false)
                        } else {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = getPoint(true, "退回商品", false, grayIcon = true)
                            fourthPoint = getPoint(false, "售后失败", true, grayIcon = false)
                        }
                        buttonText = ""
                    } else {
                        buttonText = if (state == 8) "取消售后" else ""
                        secondPoint = null
                        thirdPoint = null
                        fourthPoint = getPoint(false, "售后失败", true, grayIcon = false)
                    }
                } else { // 未发货
                    // Unshipped: state 8 keeps the default cancel-refund text, while 9 and 13 hide
                    // the button. Resubmit was already decided above.
                    if (state != 8) buttonText = ""
                    cancelText = "退款失败"
                    secondPoint = null
                    thirdPoint = null
                    fourthPoint = getPoint(false, "退款失败", true, grayIcon = false)
                }
            }

            // Refund-stage states. Shipped types 1 and 2 keep a cancel button. For type 2 the
            // unlit final node gets the gradient line, because unFinish is true.
            10, 11 -> {
                republishText = ""
                if (deliveryStatus != 0) {// 已发货
                    when (type) {
                        1 -> {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = getPoint(true, "退回商品")
                            fourthPoint = getPoint(false, "售后完成")
                            buttonText = "取消售后"
                            cancelText = "售后中"
                        }
                        2 -> {
                            secondPoint = getPoint(true, "已受理")
                            thirdPoint = null
                            fourthPoint = getPoint(false, "售后完成", true)
                            buttonText = "取消售后"
                            cancelText = "售后中"
                        }
                        else -> {
                            buttonText = ""
                            cancelText = ""
                        }
                    }
                } else { // 未发货
                    secondPoint = getPoint(true, "退款中")
                    thirdPoint = null
                    fourthPoint = getPoint(false, "退款完成")
                }
            }

            // Only exchanges (type 7) get a progress strip and label here; the cancel button is
            // always hidden.
            14 -> {
                republishText = ""
                buttonText = ""
                if (type == 7) {
                    secondPoint = getPoint(true, "已受理")
                    thirdPoint = getPoint(true, "退回商品")
                    fourthPoint = getPoint(false, "售后完成")
                    cancelText = "售后中"
                } else {
                    cancelText = ""
                }
            }

            else -> {
                // Unknown states hide both buttons and clear the label; the blank default nodes
                // are still bound.
                republishText = ""
                cancelText = ""
                buttonText = ""
            }
        }
        // This text is also what the scroll listener copies into the title bar.
        binding.afterSaleState.text = cancelText
        // An empty text hides the button. Otherwise the cancel click handler picks its message and
        // tracking key from this same text.
        if (buttonText.isEmpty()) {
            binding.cancelApply.visibility = View.GONE
        } else {
            binding.cancelApply.visibility = View.VISIBLE
            binding.cancelApply.text = buttonText
        }
        // specialFlag 1 hides resubmit even when the state logic offers it.
        if (republishText.isNotEmpty() && afterSaleDetail.specialFlag != 1) {
            binding.modifyReapplyBtn.visibility = View.VISIBLE
            binding.modifyReapplyBtn.text = republishText
        } else binding.modifyReapplyBtn.visibility = View.GONE
        // The second and third slots may be null, for example for refund-only or unshipped cases.
        binding.afterSaleScheduleView.bindData(secondPoint, thirdPoint, fourthPoint)
    }

    /**
     * 生成进度条节点
     * @param lightColor 是否高亮（红色）
     * @param unFinish 非高亮时线条是否使用渐变
     * @param grayIcon 非高亮时是否使用灰色图标，否则使用拒绝图标
     */
    private fun getPoint(
        lightColor: Boolean,
        title: String,
        unFinish: Boolean = false,
        grayIcon: Boolean = true
    ): Point {
        // Lit nodes ignore unFinish and grayIcon. Example: getPoint(false, "售后失败", true, grayIcon
        // = false) gives a #474747 title, the gradient line and the refuse icon. getPoint(false,
        // x) gives a plain #D6D6D6 line and the gray icon.
        val point = Point()
        point.title = title
        if (lightColor) {
            point.titleColor = R.color.color_EC4155
            point.lineSource = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.color_EC4155
                )
            )
            point.imageSource = R.mipmap.after_sale_red_icon
        } else {
            point.titleColor = R.color.color_474747
            point.lineSource = if (unFinish) ContextCompat.getDrawable(
                this,
                R.drawable.gradient_line_shape_bg
            ) else ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.color_D6D6D6
                )
            )
            if (grayIcon) point.imageSource = R.mipmap.after_sale_gray_icon
            else point.imageSource = R.mipmap.after_sale_refuse
        }
        return point
    }

    @SuppressLint("SetTextI18n")
    private fun afterSaleDetail2View(afterSaleDetail: AfterSaleDetail?) {
        // A null emission leaves the page exactly as it was.
        if (afterSaleDetail == null) return

        // Stored first because getAfterSaleState, the state handlers and setTimeLineData all read
        // the field rather than the parameter.
        this.afterSaleDetail = afterSaleDetail
        // finish() also posts the two refresh codes; the rest of this method still runs on the
        // closing page.
        if (afterSaleDetail.state == 7) finish()
        // The reorder prompt appears only when entered with from 0 and the coupon reason. Any
        // goods tagged 2, a non-zero delivery snapshot, a goods count that differs from the
        // after-sale count, or a listed business type suppresses it. For example, 3 goods ordered
        // with 2 in the after-sale means no prompt.
        if (from == 0) {
            if (afterSaleDetail.applyReason != null && afterSaleDetail.applyReason == AfterSaleEnum.REASON_UNUSE_COUPON.type) { // 原因：优惠券
                // 没有随手卖商品 + 未发货 + 订单全部商品都是售后商品 + 不属于排除的业务类型
                val isNotShowReOrder =
                    isSuiShouMai(afterSaleDetail.orderGoodssVoList) || afterSaleDetail.orderDeliveryStatusSnapshot != 0 || afterSaleDetail.orderTotalGoodsNums != afterSaleDetail.afterSalesTotalGoodsNums
                            || afterSaleDetail.businessType == "2" || afterSaleDetail.businessType == "3"
                            || afterSaleDetail.businessType == "8"
                            ||afterSaleDetail.businessType=="11"
                            ||afterSaleDetail.businessType=="10"
                            ||afterSaleDetail.businessType=="12"
                             ||afterSaleDetail.businessType=="13"
                            ||afterSaleDetail.businessType=="15"
                if (!isNotShowReOrder) { // 显示重新下单
                    showReOrder()
                    // Reset only when the prompt is shown; if suppressed, from stays 0 and every
                    // refetch re-evaluates it.
                    this.from = -1
                }
            }
        }
        binding.contentLayout.visibility = View.VISIBLE
        // Cleared first because this method runs on every emission and would otherwise stack
        // duplicate rows.
        binding.disputesTimeLine.removeAllViews()
        // A complaint with at least one certificate shows the disputes timeline in place of the
        // progress strip; otherwise the strip is shown and the disputes area hidden.
        if (afterSaleDetail.orderComplaint != null && afterSaleDetail.orderComplaint!!.materialCertificateList != null && afterSaleDetail.orderComplaint!!.materialCertificateList!!.size > 0) {
            binding.disputesLayout.visibility = View.VISIBLE
            binding.afterSaleScheduleView.visibility = View.GONE
            for (index in 0 until afterSaleDetail.orderComplaint!!.materialCertificateList!!.size) {
                afterSaleDetail.orderComplaint!!.materialCertificateList?.let {
                    val disputesTimeLine = AfterSaleTimeLineView(this).apply {
                        bindDisputesTimeLine(it[index])
                    }
                    binding.disputesTimeLine.addView(disputesTimeLine)
                }
            }
        } else {
            binding.disputesLayout.visibility = View.GONE
            binding.afterSaleScheduleView.visibility = View.VISIBLE
        }
        // The goods rows are rebuilt from scratch for the same reason as the disputes list.
        binding.afterDetailInfoLayout.goodsLayout.removeAllViews()
        afterSaleDetail.orderGoodssVoList?.forEach {
            binding.afterDetailInfoLayout.goodsLayout.addView(getGoodsView(it))
        }
        binding.afterDetailInfoLayout.afterSaleType.text =
            getAfterSaleState(afterSaleDetail.type)
        // Exchanges (type 7) hide the refund amount row. The coin row appears only for a positive
        // coin amount on a non-exchange.
        binding.afterDetailInfoLayout.returnAmountLayout.visibility =
            if (afterSaleDetail.type == 7) View.GONE else View.VISIBLE
        binding.afterDetailInfoLayout.refundPrice.text =
            "¥" + Utils.formatMoneyDouble(afterSaleDetail.refundAmount)
        binding.afterDetailInfoLayout.returnYCLayout.visibility =
            if (afterSaleDetail.refundCoinAmount > 0 && afterSaleDetail.type != 7) View.VISIBLE else View.GONE
        binding.afterDetailInfoLayout.returnYC.text =
            Utils.formatMoneyDouble(afterSaleDetail.refundCoinAmount)
        binding.afterDetailInfoLayout.applyTime.text = TimeUtil.getDateToString4LongTime(
            afterSaleDetail.orderCreateTime,
            "yyyy-MM-dd HH:mm:ss"
        )
        binding.afterDetailInfoLayout.afterSaleNo.text = afterSaleDetail.aftersalesNo
        // Source 11 uses the complaint status path; its subtitle is shown only in state 8.
        if (afterSaleDetail.source == 11) {
            if (afterSaleDetail.state == 8) {
                binding.titleDesc.visibility = View.VISIBLE
                binding.titleDesc.text = afterSaleDetail.subTitle
            } else {
                binding.titleDesc.visibility = View.GONE
            }
            getComplaintState()
        } else
            handleAfterSaleState(
                afterSaleDetail.orderDeliveryStatusSnapshot,
                afterSaleDetail.state, afterSaleDetail.type
            )
        setTimeLineData()
        // Listeners are reassigned on each render, which replaces rather than stacks them. Chat
        // needs the "isLogin" preference flag; otherwise the user is sent to login.
        binding.afterDetailsKefuLayout.tvServeOnline.setOnClickListener {
            if (SPUtils.getBoolean(this, "isLogin", false)) {
                //启动七鱼
                startChat()
            } else {
                ToastUtil.toastShow(this, "请先登录")
                AppUtils.startLoginActivity()
            }
        }
        binding.afterDetailsKefuLayout.tvServeTel.setOnClickListener {
            CallPhoneDialog(
                this,
                com.zaldenor.yigou.R.style.dialog
            ).show()
        }
    }


    /**
     * Behaves like the title back button, so every exit goes through finish and its refresh posts.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    /**
     * Posting after super.finish means every exit path tells the order detail and after-sale list
     * to refresh: back, title button, state 7 or a reorder callback.
     */
    override fun finish() {
        super.finish()
        RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
        RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST)
    }

    /**
     * For type 2, the wording depends on the delivery snapshot: 0 gives the apply-for-refund text,
     * anything else the refund-only text. Unknown types give an empty string.
     */
    private fun getAfterSaleState(type: Int): String {
        return when (type) {
            1 -> "退货退款"
            2 -> {
                if (afterSaleDetail.orderDeliveryStatusSnapshot == 0) "申请退款"
                else "仅退款"
            }

            7 -> "换货"
            else -> ""
        }
    }

    /**
     * 渲染图片,标题,备注,数量,单价
     */
    @SuppressLint("SetTextI18n")
    private fun getGoodsView(bean: OrderGoodsBean): View {
        // Inflated with a null parent, so the XML root's layout params are dropped and
        // goodsLayout.addView supplies defaults.
        val itemView = LayoutInflater.from(this)
            .inflate(com.zaldenor.yigou.R.layout.after_sale_goods_layout, null)
        val goodsImage = itemView.findViewById<ImageView>(com.zaldenor.yigou.R.id.goods_image)
        val goodsName = itemView.findViewById<TextView>(com.zaldenor.yigou.R.id.goods_name)
        val goodsDes = itemView.findViewById<TextView>(com.zaldenor.yigou.R.id.goods_des)
        val goodsNum = itemView.findViewById<TextView>(com.zaldenor.yigou.R.id.goods_num)
        val goodsPrice = itemView.findViewById<TextView>(com.zaldenor.yigou.R.id.goods_price)
        val ssmImage = itemView.findViewById<ImageView>(com.zaldenor.yigou.R.id.ssm_image)
        GlideApp.with(this)
            .load(bean.img?.getURL())
            .placeholder(com.zaldenor.yigou.R.mipmap.default_square_image)
            .error(com.zaldenor.yigou.R.mipmap.default_square_image)
            .centerCrop()
            .dontAnimate()
            .into(goodsImage)
        goodsName.text = bean.name
        goodsDes.text = bean.specValue
        // For example, number 2 with unit "件" gives "数量 2件".
        goodsNum.text =
            String.format("数量 " + bean.number + Utils.formatNullString(bean.unit))
        // The coin part is appended only for a positive amount. Amounts of 12.5 and 3 give ¥, the
        // formatted 12.5, then "+", the formatted 3 and the coin suffix.
        goodsPrice.text = "¥" + Utils.formatMoneyDouble(bean.finalRefundAmount) + (if (bean.finalRefundCoinAmount > 0) "+" + Utils.formatMoneyDouble(
            bean.finalRefundCoinAmount
        ) + "受益券" else "")
        // Tag 2 is the same marker isSuiShouMai uses to suppress the reorder prompt.
        ssmImage.visibility = if (bean.goodsTag == 2) View.VISIBLE else View.GONE
        return itemView
    }

    /**
     * True when any goods item has goodsTag 2; a null or empty list gives false.
     */
    private fun isSuiShouMai(orderGoodsBeans: ArrayList<OrderGoodsBean>?): Boolean {
        return orderGoodsBeans?.find {
            it.goodsTag == 2
        } != null
    }

    private fun initViewData() {
        // The guard keeps the activity from registering twice, so each posted code triggers
        // onRefreshAfterSaleDetail once.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
       //状态栏白底黑字
        ImmersionBar.with(this)
            .statusBarColor(com.zaldenor.yigou.R.color.color_EEEEEE)  //状态栏颜色，不写默认透明色
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .init()

        // A missing "from" extra falls back to -1, which never shows the reorder prompt.
        this.afterSaleId = intent.getStringExtra("afterSaleId") ?: ""
        this.from = intent.getIntExtra("from", -1)
        titleBuilder = TitleBuilder(this)
        // The title back arrow also goes through finish, so it posts the refresh codes too.
        titleBuilder.setLeftImage(com.zaldenor.yigou.R.mipmap.title_back_gray).setLeftOnClickListener { finish() }
        binding.afterSaleState.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first call, so scrollHeight is measured once: label height plus
                // 65dp.
                binding.afterSaleState.viewTreeObserver.removeOnGlobalLayoutListener(this)
                scrollHeight = binding.afterSaleState.height + CommonAppUtils.dip2px(
                    this@AfterSaleDetailActivity, 65f
                )
            }
        })
        // The title mirrors the state label only past scrollHeight. For example, a 40 px label
        // plus 130 px for 65dp gives 170, so at y = 200 the title shows the label and at y = 100
        // it is cleared.
        binding.scrollLayout.setScrollViewListener { _, _, y, _, _ ->
            val titleText = if (y > scrollHeight) binding.afterSaleState.text.toString() else ""
            titleBuilder.setTitleText(titleText)
        }
        // Fired before the observers below are attached; LiveData hands the latest value to an
        // observer once it is active, so the result is still rendered.
        viewModel.fetchAfterSaleDetail(afterSaleId)
        binding.cancelApply.background = redSolidBg
        binding.modifyReapplyBtn.background = redStrokeBg

        // Support hours and phone come from the cached "baseData" object; if nothing is cached,
        // both texts are set to null.
        val baseData = SaveObjUtils.getObjectFromSP(this, "baseData") as BasisDataBean?
        binding.afterDetailsKefuLayout.tvCustomerServiceTime.text =
            baseData?.basicData?.customerServiceTime
        binding.afterDetailsKefuLayout.tvServeTel.text = baseData?.basicData?.customerPhone

        // handleAfterSaleState only ever sets one of the two matched texts on this button. The
        // matched text decides the confirmation message and the tracking key, which is sent before
        // the dialog opens.
        binding.cancelApply.clickNoMultiple {
            var msg = ""
            var trackParam = ""
            if (binding.cancelApply.text == "取消退款") {
                trackParam = "sc_shxq_qxtk"
                msg = "确认取消退款，退款申请将关闭"
            } else if (binding.cancelApply.text == "取消售后") {
                trackParam = "sc_shxq_qxsh"
                msg = "确认取消售后，售后申请将关闭"
            }
            DYAgentUtils.sendData(this, trackParam) { it["afterSaleId"] = afterSaleId }
            AfterSaleCancelDialog(msg, "取消", "确认").apply {
                val ft = supportFragmentManager.beginTransaction()
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                show(ft, "cancel_dialog")
                // The confirm action receives the activity and the tracking key, wrapped in a
                // Ref.ObjectRef holder.
                mConfirmOnClick = CancelAfterSaleAction(this@AfterSaleDetailActivity, Ref.ObjectRef<String>().also { it.element = trackParam })
            }
        }

        // Acts only when the button reads the resubmit text; the current after-sale state goes to
        // canResubmit with a callback bound to this activity.
        binding.modifyReapplyBtn.clickNoMultiple {
            if (binding.modifyReapplyBtn.text == "重新发起") {
                DYAgentUtils.sendData(this, "sc_shxq_cxfq") { it["afterSaleId"] = afterSaleId }
                viewModel.canResubmit(afterSaleId, afterSaleDetail.state, ReloadGoodsOrRefreshAction(this))
            }
        }

        binding.afterDetailInfoLayout.btnCopy.background = AppUtils.setShape(
            this,
            12.7f,
            1f,
            Color.parseColor("#7E7E7E"),
            Color.WHITE
        )

        // Copies the after-sale number from the loaded detail into the clipboard as plain text.
        binding.afterDetailInfoLayout.btnCopy.clickNoMultiple {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", afterSaleDetail.aftersalesNo)
            clipboard.setPrimaryClip(clip)
            ToastUtil.toastShow(this, "复制成功")
        }

        // Every emitted detail, including refetches, goes through afterSaleDetail2View and
        // rebuilds the page.
        viewModel.afterSaleDetails.observe(this) {
            afterSaleDetail2View(it)
        }
        // Messages published by the view model are shown as toasts.
        viewModel.mShowMessage.observe(this) {
            ToastUtil.toastShow(this, it.msg)
        }
    }

    /**
     * 展现时间线
     */
    private fun setTimeLineData() {
        // Cleared before the null check, so a detail without a timeline leaves the section empty
        // instead of showing stale rows.
        binding.afterSaleTimeLine.removeAllViews()
        if (afterSaleDetail.timeline == null) return

        for (i in 0 until afterSaleDetail.timeline!!.size) {
            val timeLine = AfterSaleTimeLineView(this).apply {
                // Each entry's view gets its index, the whole detail and its own entry.
                this.bindDataTimeLine(i, afterSaleDetail, afterSaleDetail.timeline!![i])
                // Entry callbacks either refetch the detail or run canResubmit with a callback
                // carrying the requested type. That call uses the detail's afterSaleId and state
                // rather than the intent id.
                onRefreshAfterSale = { onRefreshAfterSaleDetail() }
                onCanResubmitCallBack = { type ->
                    viewModel.canResubmit(
                        afterSaleDetail.afterSaleId,
                        afterSaleDetail.state,
                        TimeLineActionCallback(type, this@AfterSaleDetailActivity)
                    )
                }
            }
            binding.afterSaleTimeLine.addView(timeLine)
        }
    }

    /**
     * 显示重新下单
     */
    private fun showReOrder() {
        // Asks whether to place the order again.
        AfterSaleCancelDialog("退款申请已提交，是否重新下单？", "稍后再说", "重新下单").apply {
            val ft = supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            show(ft, "reOrder_dialog")
            // On confirm, the tracking event is sent. Each refunded item then becomes a JSON
            // object with productId and num, so two items give a two-element array string. The
            // first callback finishes the page and the second refetches the detail.
            mConfirmOnClick = {
                DYAgentUtils.sendData(this@AfterSaleDetailActivity, "sc_shxq_cxxd") { it["afterSaleId"] = afterSaleId }
                val goodsJsonArr = JSONArray()
                var coinState = 0
                afterSaleDetail.orderGoodssVoList?.forEach { goods ->
                    coinState = goods.coinState
                    val goodsJson = JSONObject()
                    goodsJson.put("productId", goods.productId)
                    goodsJson.put("num", goods.number)
                    goodsJsonArr.put(goodsJson)
                }
                 viewModel.reGoodsOrdering(
                     this@AfterSaleDetailActivity,
                     goodsJsonArr.toString(),
                     { finish() },
                     { onRefreshAfterSaleDetail() })
            }
        }
    }

    private fun startChat() {
        // Opens the support chat with every optional argument null.
        QYUtils.consultService(this, null, null, null)
    }

    /**
     * Triggered by the REFRESH_AFTER_DETAIL code while registered, and called directly by the
     * timeline and reorder callbacks.
     */
    @RxSubscribe(code = RXBusCodeConstants.REFRESH_AFTER_DETAIL)
    fun onRefreshAfterSaleDetail() {
        viewModel.fetchAfterSaleDetail(afterSaleId)
    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded so an activity that never registered is not unregistered.
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }
}
