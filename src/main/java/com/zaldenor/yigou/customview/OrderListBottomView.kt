/*
 * Shows the bottom action bar for an order, choosing which sub-layout and buttons appear from the
 * order's state and flags, and turns button taps into page navigation, confirm dialogs or
 * presenter calls. bindData must run before any tap, because it sets the lateinit order and the
 * presenter, resets the shared buttons, lets bindState lay out the current state, and then
 * overlays the buy-again button. A CountdownView that is kept out of the layout does the timing:
 * every interval callback copies the remaining time into the visible myCountdownView, and its end
 * callback asks the presenter to refresh. Taps go through one onClick, which dispatches by view id
 * and, for the two shared bottom buttons, by their current text, so the labels written in
 * bindState decide what each tap does.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.constants.VerifyConstant
import com.dalsanor.withbiz.countdownview.CountdownView
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GoodsAppraiseUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.OrderListBasicBean
import com.zaldenor.yigou.databinding.BottomOrderListLayoutBinding
import com.zaldenor.yigou.mvp.presenter.OrderPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.zaldenor.yigou.viewmodel.BuyAgainViewModel

/**
 * 订单列表(详情)底部控件
 */
class OrderListBottomView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr), View.OnClickListener, CountdownView.OnCountdownEndListener,
    CountdownView.OnCountdownIntervalListener {

    /**
     * Timer created in init with this view as its end and interval listener, stopped at the start
     * of every bindState and reassigned from the YiGouUtils helpers in the pay and save-tea
     * branches; it never appears on screen, and its ticks reach the user only through onInterval.
     */
    private var countdown: CountdownView
    private val binding: BottomOrderListLayoutBinding =
            BottomOrderListLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every click branch reads this, so a tap before bindData has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var orderListBasic: OrderListBasicBean

    /**
     * All presenter calls in this class are safe calls, so while this is null, refresh, cancel,
     * receipt and shipping requests are silently skipped.
     */
    internal var presenter: OrderPresenter? = null

    /**
     * Every tappable child is routed into the same onClick, so adding a button means wiring it
     * here and adding a matching id branch there.
     */
    init {
        binding.goPayBtn.clickNoMultiple{
            onClick(it)
        }
        binding.orderCancelBtn.clickNoMultiple{
            onClick(it)
        }
        binding.saveTeaYes.clickNoMultiple{
            onClick(it)
        }
        binding.saveTeaNo.clickNoMultiple{
            onClick(it)
        }
        binding.saveTeaDes.clickNoMultiple{
            onClick(it)
        }
        binding.bottomBtnRight.clickNoMultiple{
            onClick(it)
        }
        binding.bottomBtnLeft.clickNoMultiple{
            onClick(it)
        }
        countdown = CountdownView(mContext)
        countdown.setOnCountdownEndListener(this)
        // The interval listener is registered with 1000, and onInterval forwards each reported
        // remaining time to the visible countdown.
        countdown.setOnCountdownIntervalListener(1000, this)
        binding.myCountdownView.setTimeTextSize(14)
        // Three ":" separators are set; only the hidden timer counts, and this view just displays
        // what onInterval and bindState hand it.
        binding.myCountdownView.setFormatTime(":", ":", ":")
        binding.myCountdownView.setTimeTextColor(ContextCompat.getColor(mContext, R.color.color_7E7E7E))
    }

    /**
     * 显示数据
     */
    fun bindData(orderListBasic: OrderListBasicBean, presenter: OrderPresenter?, timeLeft: Long, timeEnd: Long) {
        this.presenter = presenter
        this.orderListBasic = orderListBasic
        // The right button's colour and background are put back to the gray style before
        // bindState, because setCommentTv restyles it and branches that only change its text would
        // otherwise inherit that style from an earlier bind.
        binding.bottomBtnRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_4B4C4B))
        binding.bottomBtnRight.background = ContextCompat.getDrawable(mContext, R.drawable.gray_shape_bg)
        binding.bottomCommonLayout.visibility = View.GONE
        binding.bottomBtnRight.visibility = View.GONE
        binding.bottomBtnLeft.visibility = View.GONE
        // bindState runs after the reset and before the buy-again block, so state-specific layout
        // wins over the reset and buy-again wins over both.
        bindState(orderListBasic, timeLeft, timeEnd)
        //购买按钮相关
        if (orderListBasic.buyAgainFlag == 1) {
            // This forces the whole bar visible even for states that hid it, such as 0, 6, 7 or 8,
            // and in state 3 it replaces the "查看物流" label, so onClick then treats the left button
            // as buy-again.
            visibility = VISIBLE
            binding.bottomCommonLayout.visibility = visibility
            binding.bottomBtnLeft.visibility = VISIBLE
            binding.bottomBtnLeft.text = VerifyConstant.BUY_AGAIN_STR
            binding.bottomBtnLeft.setTextColor(ContextCompat.getColor(mContext, R.color.publish_primary))
            binding.bottomBtnLeft.background = ContextCompat.getDrawable(mContext, R.drawable.primary_stroke_bg)
            binding.bottomBtnLeft.setPadding(Utils.dp2px(mContext, 9f), Utils.dp2px(mContext, 3f), Utils.dp2px(mContext, 9f), Utils.dp2px(mContext, 3f))
        }
    }

    private fun bindState(orderListBasic: OrderListBasicBean, timeLeft: Long, timeEnd: Long) {
        // Stopping first keeps a timer started for a previous order from firing onInterval or
        // onEnd for this one.
        countdown.stop()
        val state = orderListBasic.state
        // There is no else branch, so a state outside 0–8 leaves the visibilities from the reset
        // and any earlier bind as they were.
        when (state) {
            0 -> {
                visibility = View.GONE
                binding.waitPayLayout.visibility = View.GONE
                binding.saveTeaLayout.visibility = View.GONE
                binding.bottomCommonLayout.visibility = View.GONE
            }
            //待支付
            1 -> if (orderListBasic.orderInvalidTime > orderListBasic.cTime) {
                visibility = View.VISIBLE
                //瞬时爆品商品不展示【取消订单】按钮
                if (orderListBasic.killStatus == 1) {
                    binding.orderCancelBtn.visibility = View.GONE
                } else {
                    binding.orderCancelBtn.visibility = View.VISIBLE
                }
                binding.waitPayLayout.visibility = View.VISIBLE
                binding.saveTeaLayout.visibility = View.GONE
                binding.bottomCommonLayout.visibility = View.GONE
                //耗取本地时间差值
                val oderLeft = orderListBasic.orderInvalidTime - SystemClock.elapsedRealtime()+timeLeft
                countdown = YiGouUtils.handlePayCountdownView(countdown)
                // When the result is zero or negative, no timer is started, so onEnd will not
                // fire; the display is zeroed and a refresh is requested directly instead.
                if (oderLeft > 0) {
                    countdown.start(oderLeft)
                    // The visible text is set at once so it does not stay blank until the first
                    // interval callback.
                    binding.myCountdownView.setTimeText(oderLeft)
                } else {
                    countdown.stop()
                    countdown.allShowZero()
                    presenter?.refreshData()
                }
            } else {
                visibility = View.GONE
            }
            2 -> {
                // The keep-or-decline save-tea layout needs isSaveTea 1, a positive
                // saveTeaInvalidTime and an orderType other than 4.
                if (orderListBasic.isSaveTea == 1 && orderListBasic.saveTeaInvalidTime > 0 && orderListBasic.orderType != 4) {
                    visibility = View.VISIBLE
                    binding.waitPayLayout.visibility = View.GONE
                    binding.saveTeaLayout.visibility = View.VISIBLE
                    binding.bottomCommonLayout.visibility = View.GONE
                    //耗取本地时间差值
                    val left = timeEnd  - SystemClock.elapsedRealtime()
                    if (left > 0) {
                        countdown = YiGouUtils.handleCountdownView(countdown, left)
                        countdown.start(left)
                    } else {
                        // handleCountdownView is given the non-positive value as well, before the
                        // timer is stopped and zeroed.
                        countdown = YiGouUtils.handleCountdownView(countdown, left)
                        countdown.stop()
                        countdown.allShowZero()
                        presenter?.refreshData()
                    }
                } else if (orderListBasic.isSaveTea == 2 && orderListBasic.orderType != 4) {
                    visibility = View.VISIBLE
                    binding.waitPayLayout.visibility = View.GONE
                    binding.saveTeaLayout.visibility = View.GONE
                    binding.bottomCommonLayout.visibility = View.VISIBLE
                    binding.bottomBtnLeft.visibility = View.GONE
                    binding.bottomBtnRight.visibility = View.VISIBLE
                    binding.bottomBtnRight.text = "我的存茶"
                } else {
                    visibility = View.GONE
                    binding.waitPayLayout.visibility = View.GONE
                    binding.saveTeaLayout.visibility = View.GONE
                    binding.bottomCommonLayout.visibility = View.GONE
                }
            }
            3 -> {
                // With orderType 4 the bar is hidden, but the buttons are still set up, so the
                // buy-again block in bindData can still show them.
                visibility = if (orderListBasic.orderType == 4) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.waitPayLayout.visibility = View.GONE
                binding.saveTeaLayout.visibility = View.GONE
                binding.bottomCommonLayout.visibility = View.VISIBLE
                binding.bottomBtnLeft.visibility = View.VISIBLE
                binding.bottomBtnLeft.text = "查看物流"
                // deliverState 2 hides "确认收货", leaving only the logistics button.
                if (orderListBasic.deliverState == 2) {
                    binding.bottomBtnRight.visibility = View.GONE
                } else {
                    binding.bottomBtnRight.visibility = View.VISIBLE
                    binding.bottomBtnRight.text = "确认收货"
                }
            }
            // The right button starts as "发货进度" when isBox is 1, otherwise as "我的存茶" when
            // isSaveTea is 2, otherwise the bar is hidden; the evaluation flag below can then
            // override it.
            4, 5 -> {
                binding.waitPayLayout.visibility = View.GONE
                binding.saveTeaLayout.visibility = View.GONE
                binding.bottomCommonLayout.visibility = View.VISIBLE
                binding.bottomBtnLeft.visibility = View.GONE
                if (orderListBasic.isBox == 1) {
                    visibility = View.VISIBLE
                    binding.bottomBtnRight.text = "发货进度"
                    binding.bottomBtnRight.visibility = visibility
                } else {
                    if (orderListBasic.isSaveTea == 2) {
                        visibility = View.VISIBLE
                        binding.bottomBtnRight.text = "我的存茶"
                        binding.bottomBtnRight.visibility = visibility
                    } else {
                        visibility = View.GONE
                    }
                }

                // Flags 2 and 3 replace the right button with an evaluation button and show the
                // bar. For example isBox 1 with flag 3 ends as "我的评价". Any other flag keeps the
                // choice made above.
                when(orderListBasic.goodsAppraiseButtonFlag){
                    2 ->{//未评价
                        visibility = View.VISIBLE
                        setCommentTv(false)
                    }
                    3 ->{//已评价
                        setCommentTv(true)
                        visibility = View.VISIBLE
                    }
                }
            }
            // States 6, 7 and 8 all hide every sub-layout and the bar; only the buy-again block
            // can show it again.
            6 -> {
                visibility = View.GONE
                binding.waitPayLayout.visibility = View.GONE
                binding.saveTeaLayout.visibility = View.GONE
                binding.bottomCommonLayout.visibility = View.GONE
            }
            7,8 -> {
                visibility = View.GONE
                //订单不显示操作按钮
                binding.waitPayLayout.visibility = View.GONE
                binding.saveTeaLayout.visibility = View.GONE
                binding.bottomCommonLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 设置评价按钮
     */
    private fun setCommentTv(hasComment:Boolean) {
        // The labels set here are the exact strings onClick matches, so changing one requires
        // changing the matching branch there.
        if (hasComment) { //我的评价
            binding.bottomBtnRight.visibility = View.VISIBLE
            binding.bottomBtnRight.text = "我的评价"
            binding.bottomBtnRight.setTextColor(
                ContextCompat.getColor(mContext,R.color.color_4B4C4B)
            )
            binding.bottomBtnRight.background = ContextCompat.getDrawable(mContext,R.drawable.has_comment_shape_bg)
            binding.bottomBtnRight.setPadding(
                Utils.dp2px(mContext, 9f) , Utils.dp2px(mContext, 3f) , Utils.dp2px(mContext,
                    9f
                ), Utils.dp2px(mContext, 3f))
        } else { //立即评价
            binding.bottomBtnRight.visibility = View.VISIBLE
            binding.bottomBtnRight.text = "评价"
            binding.bottomBtnRight.setTextColor(
                ContextCompat.getColor(mContext,R.color.white)
            )
            binding.bottomBtnRight.background = ContextCompat.getDrawable(mContext,R.drawable.primary_shape_bg)
            binding.bottomBtnRight.setPadding(
                Utils.dp2px(mContext, 22f), Utils.dp2px(mContext, 3f), Utils.dp2px(mContext,
                    22f
                ), Utils.dp2px(mContext, 3f))
        }
    }

    /**
     * The bottom buttons are dispatched by comparing their text with the labels set in bindState
     * and setCommentTv, so a label with no matching branch does nothing on tap.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.go_pay_btn) {
            //去支付
            DYAgentUtils.sendData(mContext, "sc_ddlb_qwzf",
                { publicBody ->
                    publicBody.put("orderId", orderListBasic.orderId)
                    publicBody.put("orderNo", orderListBasic.orderNo)
                })
            ARouter.getInstance().build("/dy_module_yigou/PayPage")
                .withString("orderId", orderListBasic.orderId)
                .withInt("ifCanSaveTea", orderListBasic.isSaveTea)
                .withInt("orderPay", 1)
                .withString("is_from_where", "fromOrderList")
                .apply {
                    // source is nullable and is only added to the route when present.
                    orderListBasic.source?.let {
                        withInt("source", it)
                    }
                }
                .navigation()
        } else if (v.id == R.id.order_cancel_btn) {
            //订单取消按钮，确认一下，是否真的要将此订单取消
            DYAgentUtils.sendData(mContext, "sc_ddlb_qxdd",
                { publicBody ->
                    publicBody.put("orderId", orderListBasic.orderId)
                    publicBody.put("orderNo", orderListBasic.orderNo)
                })
            // "否" on the left only dismisses, and "是" on the right cancels.
            val confirmDialog = MyShopDialog(mContext)
            confirmDialog.setTitleText("要取消此订单?")
                .setTextColor(confirmDialog.dialog_title, R.color.order_6F6F6F)
                .setDoubleText("否", "是")
                .setTextColor(confirmDialog.left_tv, R.color.order_6F6F6F)
                .setTextColor(confirmDialog.right_tv, R.color.themColor)
                .setCanceledOnTouchOutside(false)
            confirmDialog.show()
            confirmDialog.left_tv.clickNoMultiple{
                confirmDialog.dismiss()
            }
            confirmDialog.right_tv.clickNoMultiple{
                confirmDialog.dismiss()
                // The state is checked again when "是" is tapped, so cancelOrder is only sent for
                // an order that is still in state 1.
                if (orderListBasic.state == 1) { //待支付
                    presenter?.cancelOrder(orderListBasic.orderId)
                }
            }
        } else if (v.id == R.id.save_tea_yes) {
            //使用存茶服务
            ARouter.getInstance().build("/dy_module_yigou/SaveToPage").withString("orderId", orderListBasic.orderId).navigation()
        } else if (v.id == R.id.save_tea_no) {
            // Here the roles are reversed against the other dialogs: the left "不使用" calls
            // cancelSaveTea, the right "再想想" only dismisses, and the highlight colour is swapped
            // to match.
            val confirmDialog = MyShopDialog(mContext)
            confirmDialog.setTitleText("是否确认不使用存茶服务")
                .setTextColor(confirmDialog.dialog_title, R.color.order_6F6F6F)
                .setDoubleText("不使用", "再想想")
                .setTextColor(confirmDialog.right_tv, R.color.order_6F6F6F)
                .setTextColor(confirmDialog.left_tv, R.color.themColor)
                .setCanceledOnTouchOutside(false)
            confirmDialog.show()
            confirmDialog.right_tv.clickNoMultiple{
                confirmDialog.dismiss()
            }
            confirmDialog.left_tv.clickNoMultiple{
                confirmDialog.dismiss()
                presenter?.cancelSaveTea(orderListBasic.orderId)
            }
        } else if (v.id == R.id.save_tea_des) {
            //存茶服务说明
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", CommonUrl.SAVE_TEA_URL).navigation()
        } else if (v.id == R.id.bottom_btn_left) {
            //查看物流
            if (binding.bottomBtnLeft.text == "查看物流") {
                // Shipping info is requested from the presenter; with no presenter the tap does
                // nothing.
                presenter?.fetchShipInfo(orderListBasic.orderId)
            }else if (binding.bottomBtnLeft.text == VerifyConstant.BUY_AGAIN_STR) {
                // orderId is asserted non-null, so a buy-again tap on an order without an id
                // throws NullPointerException.
                BuyAgainViewModel().buyAgain(
                    mContext, orderListBasic.orderId!!,
                    "sc_ddlb_zlyd"
                )
            }
        } else if (v.id == R.id.bottom_btn_right) {
            //我的评价、立即评价、确认收货
            if (binding.bottomBtnRight.text == "确认收货") {
                // The receipt is confirmed only from the dialog's right "确认" button; "取消" only
                // dismisses.
                val confirmDialog = MyShopDialog(mContext)
                confirmDialog.setTitleText("请确认你已收到商品")
                    .setTextColor(confirmDialog.dialog_title, R.color.order_6F6F6F)
                    .setDoubleText("取消", "确认")
                    .setTextColor(confirmDialog.left_tv, R.color.order_6F6F6F)
                    .setTextColor(confirmDialog.right_tv, R.color.themColor)
                    .setCanceledOnTouchOutside(false)
                confirmDialog.show()
                confirmDialog.left_tv.clickNoMultiple{
                    confirmDialog.dismiss()
                }
                confirmDialog.right_tv.clickNoMultiple {
                    confirmDialog.dismiss()
                    presenter?.confirmReceipt(orderListBasic.orderId, 1)
                }

            } else if (binding.bottomBtnRight.text == "发货进度") {
                ARouter.getInstance().build("/dy_module_yigou/TreasureBoxPage").navigation()
            } else if (binding.bottomBtnRight.text == "我的存茶") {
                ARouter.getInstance().build("/dy_module_yigou/MySaveTeaPage").navigation()
            } else if (binding.bottomBtnRight.text == "我的评价") {
                // The analytics event is sent before navigating to the order's comments.
                DYAgentUtils.sendData(
                        mContext, "sppj_wdpjlb_wdpjlb"
                ) { publicBody -> publicBody.put("orderId", orderListBasic.orderId) }
                ARouter.getInstance().build("/dy_module_yigou/MyGoodsCommentPage").withString("orderId", orderListBasic.orderId).navigation()
            } else if (binding.bottomBtnRight.text == "评价") {
                DYAgentUtils.sendData(mContext, "sc_ddlb_pj",
                        { publicBody ->
                            publicBody.put("orderId", orderListBasic.orderId)
                            publicBody.put("orderNo", orderListBasic.orderNo)
                        })
                // The rating page receives the order's goods converted by GoodsAppraiseUtil, the
                // order id, number, time and logistics flag, and FROM_SOURCE 1.
                ARouter.getInstance().build("/dy_module_yigou/PublishGoodsRating")
                    .withSerializable(ArouterKey.GOODS_LIST, GoodsAppraiseUtil.convert2GoodsAppraseList(orderListBasic.orderGoods))
                    .withString(ArouterKey.ORDER_ID, orderListBasic.orderId)
                    .withString(ArouterKey.ORDER_NO, orderListBasic.orderNo)
                    .withLong(ArouterKey.ORDER_CREATE_TIME, orderListBasic.orderTime)
                    .withInt(ArouterKey.LOGISTICS_APPRAISE_FLAG, orderListBasic.logisticsAppraiseFlag)
                    .withInt(ArouterKey.FROM_SOURCE, 1)
                    .navigation()
            }
        }
    }

    /**
     * Stopping the timer on detach prevents interval and end callbacks, and so refresh requests,
     * after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (countdown != null) {
            countdown.stop()
        }
    }

    /**
     * This refresh runs only when a started timer runs out; the zero-time paths in bindState
     * request it themselves.
     */
    override fun onEnd(cv: CountdownView) {
        presenter?.refreshData()
    }

    /**
     * This keeps the visible countdown in step with the hidden timer.
     */
    override fun onInterval(cv: CountdownView, remainTime: Long) {
        binding.myCountdownView.setTimeText(remainTime)
    }
}
