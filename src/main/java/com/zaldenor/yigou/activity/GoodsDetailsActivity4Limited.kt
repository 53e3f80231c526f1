/*
 * Shows the detail page of one limited-time-sale product and keeps its countdowns and buy bar in
 * step with the sale's timing. initViewData reads the goods, rule and product IDs from intent
 * extras and observes goodsViewModel, and each fetch (run on every onResume) ends in
 * bindData2LimitedView. That method stores the rule, clears all running countdowns and then calls
 * handleLimitDisplay and changeTime. changeTime is the single tick function: mHandler4HandleOrder
 * re-posts it once a second for each message kind, and at zero it switches the head and bottom
 * views to the next phase and may start the next countdown. onPause removes every pending tick.
 */
package com.zaldenor.yigou.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.KillGoodsMessage
import com.zaldenor.yigou.bean.LimitGoodsBean
import com.zaldenor.yigou.bean.MemberInfo
import com.zaldenor.yigou.customview.GoodDetail4LimitedBuyBottomView
import com.zaldenor.yigou.customview.GoodsDetailsHeadView4Limited
import com.zaldenor.yigou.databinding.ActivityGoodsDetails4LimitedBinding
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.constants.AppConstants
import com.torvomex.utils.NetUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * The same route path is sent as LOGIN_TO_ROUTE_PATH in onResume, so that the login page can
 * reopen this screen.
 */
@Route(path = "/dy_module_yigou/GoodsDetails4LimitedPage")
class GoodsDetailsActivity4Limited : BaseGoodsDetailActivity() {

    /**
     * This points to the same object as the base-class headView and is set in createHeadView; it
     * is kept with its own type so that setTime, showSecondStart and other limited-sale calls can
     * be made on it.
     */
    private var headView4Limited: GoodsDetailsHeadView4Limited? = null
    /**
     * This is bound from the layout in initView; every phase change writes its buy state to it
     * unless isOrderStatus is set.
     */
    lateinit var limited_bottom_view: GoodDetail4LimitedBuyBottomView
    /**
     * Starts at 1 and is replaced through changeGoodNum; the value is passed to headView.bindData
     * and to the buy call in goToBuy.
     */
    private var num = 1//购买件数

    /**
     * Read first from the "ruleId" extra and possibly replaced from the JSON extras in
     * initViewData; every refetch, share link and checkout route carries it.
     */
    var ruleId: String? = ""//活动的id
    /**
     * Assigned only in bindData2LimitedView, so changeTime and handleLimitDisplay must not run
     * before the first detail result arrives; all timers are started from that bind.
     */
    lateinit var message: KillGoodsMessage//限时购规则信息
    private var systemTime: Long = 0//系统时间
    /**
     * startTime and endTime are the first round's bounds in milliseconds, copied from the rule on
     * each bind and compared against TimeServiceManager's server time.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Becomes true only when FROM_WHERE is "orderDetail"; the bottom bar is then never made
     * visible or given setInfos.
     */
    private var isHideBottom//是否隐藏底部
            = false
    /**
     * Set to true when an order is unpaid or finished with no rest count. From then on phase
     * changes update only the head view, leaving the bottom bar on its pay or order-list state. It
     * is never set back to false in this class.
     */
    private var isOrderStatus = false
    private var member: MemberInfo? = null
    /**
     * The server's buttonType from the last bind. handleLimitDisplay treats 0 as not started and 3
     * as running; 1 and 2 both lead to the reset timer and the isOutStore bottom state.
     */
    var status = 0
    /**
     * Empty when the rule has no vasId; it is handed to the bottom view just before
     * setGoodsIdAndTime.
     */
    private var vasId: String = ""
    private lateinit var binding: ActivityGoodsDetails4LimitedBinding

    /**
     * The base-class view fields are filled from the binding before super.initView runs.
     * initViewData reads the extras and registers observers after that. headView4Limited gets
     * ruleId last, because initViewData may have replaced it; the safe call allows for a head view
     * that was not created.
     */
    override fun initView(bundle: Bundle?) {
        limited_bottom_view = binding.limitedBottomView
        goods_details_recycler = binding.goodsDetailsRecycler
        fl_good_detail = binding.flGoodDetail
        fl_bottom_view = binding.flBottomView
        goods_tab = binding.goodsTitleLayout.goodsTab
        goods_details_back = binding.goodsTitleLayout.goodsDetailsBack
        goods_details_share = binding.goodsTitleLayout.goodsDetailsShare
        goodsName = binding.goodsTitleLayout.goodsName
        bg_popu = binding.bgPopu
        title_bg_layout = binding.goodsTitleLayout.titleBgLayout
        netErrorReloadView = binding.netErrorReloadView
        binding.flGoodDetail.setOnClickListener {
            fl_good_detail()
        }

        binding.bgPopu.setOnClickListener {
            bg_popu()
        }
        super.initView(bundle)
        initViewData()
        headView4Limited?.ruleId = ruleId

    }

    /**
     * Refetches with the current IDs; goodID and productId must already be non-null, or the !!
     * throws.
     */
    override fun errorReloadClick() {
        goodsViewModel.fetchLimitProductDetail(goodID!!, ruleId, productId!!)
    }

    /**
     * Closes the spec popup and hides the dim layer, but only when a popup exists. bg_popu below
     * hides the layer in either case.
     */
    private fun fl_good_detail() {
        val popup = headView?.specPopup
        popup?.apply {
            dismiss()
            binding.bgPopu.visibility = View.GONE
        }
    }

    private fun bg_popu() {
        val popup = headView?.specPopup
        popup?.apply {
            dismiss()
        }
        binding.bgPopu.visibility = View.GONE
    }

    /**
     * Resolves the IDs in this order: the "ruleId" extra first. A non-empty "data" JSON extra then
     * overrides goodsId, ruleId and productId. Only when both ruleId and goodID are still empty is
     * LOGIN_TO_PARAMS read, which onResume writes before redirecting to login with the key
     * "goodId". If LOGIN_TO_PARAMS is missing, JSONObject("") throws. The outer catch then also
     * skips the FROM_WHERE check.
     */
    private fun initViewData() {
        ruleId = intent.getStringExtra("ruleId")
        var fromWhere = intent.getStringExtra("FROM_WHERE")
        try {
            var data = intent.getStringExtra("data") ?: ""
            if (!TextUtils.isEmpty(data)) {
                try {
                    var jsonData = JSONObject(data)
                    goodID = jsonData.optString("goodsId")
                    ruleId = jsonData.optString("ruleId")
                    productId = jsonData.optString("productId")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else if (TextUtils.isEmpty(ruleId) && TextUtils.isEmpty(goodID)) {
                var data = intent.getStringExtra("LOGIN_TO_PARAMS") ?: ""
                val jsonObject = JSONObject(data)
                ruleId = jsonObject.optString("ruleId")
                goodID = jsonObject.optString("goodId")
                productId = jsonObject.optString("productId")
            }
            if (fromWhere != null && fromWhere == "orderDetail") {
                isHideBottom = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A network error swaps in the error view, and a failed call opens the dialog that
        // finishes the activity; false values do nothing.
        goodsViewModel.showNetError.observe(this) {
            if (it) {
                //接口异常
                setNetErrorView(0)
            }
        }

        goodsViewModel.showFail.observe(this) {
            if (it) {
                showMessage("")
            }
        }

        // Every successful fetch rebinds the whole page and its labels, so a refetch on resume
        // fully resets the countdown state.
        goodsViewModel.mLimitGoodsDetailInfo.observe(this) {
            bindData2LimitedView(
                it.limitGoodsBean.goodsDetail,
                it.mSpec,
                it.limitGoodsBean.buttonType,
                it.limitGoodsBean.order,
                it.properties ?: arrayListOf(),
                it.limitGoodsBean.memberInfo,
                it.limitGoodsBean.rule,
                it.limitGoodsBean.feedDtoList
            )
            goodsAllLabels2View(it.mAllLabelInfos)
        }
    }

    /**
     * Falls back to an empty Spec, so currentSpec is never null even when the goods has no specs.
     */
    private fun handleSpec(gd: GoodDetail): GoodDetail.Spec {
        return if (gd.spec.size > 0) {
            gd.spec[0]
        } else {
            GoodDetail.Spec()
        }
    }

    /**
     * Copies the rule times, shows the list and hides the error view, then derives the coin count
     * and clears every tick chain. It sets up the bottom bar and any order state, and finally
     * decides the phase: the "started" branch is taken once startTime is at or before server time.
     * Clearing the old messages matters because each chain re-posts itself, so a second bind would
     * otherwise run two chains of one kind at double speed.
     */
    override fun bindData2LimitedView(
        gd: GoodDetail, spec: GoodDetail.Spec?, status: Int, order: LimitGoodsBean.Order?,
        properties: ArrayList<GoodDetail.Property>, member: MemberInfo, ruleMessage: KillGoodsMessage, list: ArrayList<FeedDto>?
    ) {
        message = ruleMessage
        startTime = message!!.startDate
        endTime = message!!.endDate
        binding.goodsDetailsRecycler.visibility = View.VISIBLE
        binding.netErrorReloadView.visibility = View.GONE
        this.gd = gd
        currentSpec = handleSpec(gd)
        this.status = status
        this.systemTime = TimeServiceManager.getInstance().serviceTime
        this.member = member
        vasId = ruleMessage.vasId ?: ""
        headView?.apply {
            setbackgroundView(binding.bgPopu)
            setBottomView(binding.flBottomView)
        }

        headView4Limited?.setLimitBg(gd.limitTimerBackground)

        // The coin balance is divided by the per-unit coin price and cut down to a whole count,
        // for example 250 coins at 100 each gives 2.
        val score = member.userZaldenorCoin
        val value = score / currentSpec.zaldenorCurrencyCount
        val integer = value.toInt()
        headView4Limited?.setCoinEnoughNum(integer)

        // All five message kinds are dropped before any new countdown is started below.
        mHandler4HandleOrder.removeMessages(HANDLE_END)
        mHandler4HandleOrder.removeMessages(HANDLE_SECOND_END)
        mHandler4HandleOrder.removeMessages(HANDLE_START_COUNT_DOWN)
        mHandler4HandleOrder.removeMessages(HANDLE_END_COUNT_DOWN)
        mHandler4HandleOrder.removeMessages(HANDLE_SECOND_END_DOWN)
        // Skipped when the page was opened from an order detail, so the buy bar stays hidden.
        if (!isHideBottom) {
            binding.limitedBottomView.visibility = View.VISIBLE
            binding.flBottomView.visibility = View.VISIBLE
            binding.limitedBottomView.setInfos(gd, currentSpec, member, order)
        }
        // An orderStatus of 1 turns the bar into a pay button with the order's unpaid countdown.
        // Status 4 with restCount below 1 points the bar to the order list. Either way, later
        // phase changes leave the bar alone.
        if (order != null && order.orderStatus == 1) {
            binding.limitedBottomView.toPayActivity(
                order.noPayTimer,
                order.orderId
            )
            isOrderStatus = true
        } else if (order != null && order.orderStatus == 4 && order.restCount < 1) {
            binding.limitedBottomView.toMyOrderList()
            isOrderStatus = true
        }
        // The sale has started. Unless the server already reports status 1 or 2, or the first
        // round is over, the phase is forced to 3. A HANDLE_END chain also runs to endTime, so
        // that its zero can switch to the second round.
        if (startTime - TimeServiceManager.getInstance().serviceTime <= 0) {
            if (!isOrderStatus) {
                binding.limitedBottomView.setVasId(vasId)
                binding.limitedBottomView.setGoodsIdAndTime(
                    this.gd.id,
                    ruleId,
                    ruleMessage.startDate,
                    productId
                )
            }
            headView?.bindData(this.gd, currentSpec, properties, num, ruleId)
            if (status != 2 && status != 1 && ruleMessage.endDate - TimeServiceManager.getInstance().serviceTime > 0) {
                handleLimitDisplay(3)
                changeTime(
                    endTime - TimeServiceManager.getInstance().serviceTime,
                    HANDLE_END
                ) //秒杀结束时间

            } else {
                handleLimitDisplay(status)
            }

        } else {
            // The sale has not started: the server status (normally 0) decides the display, which
            // starts the start countdown. The HANDLE_END chain to endTime runs alongside it.
            if (!isOrderStatus) {
                binding.limitedBottomView.setVasId(vasId)
                binding.limitedBottomView.setGoodsIdAndTime(
                    this.gd.id,
                    ruleId,
                    ruleMessage.startDate,
                    productId
                )
            }
            headView?.bindData(this.gd, currentSpec, properties, num, ruleId)
            handleLimitDisplay(status)   //倒计时还是距离结束
            changeTime(
                endTime - TimeServiceManager.getInstance().serviceTime,
                HANDLE_END
            ) //秒杀结束时间

        }

        // While inside the second-round window, a countdown to the second-round end runs unless
        // one was already started above or the status is sold out (1 or 2).
        if (ruleMessage.isSupportSecond == 1 && message!!.secondEndTime > TimeServiceManager.getInstance().serviceTime && message!!.secondStartTime < TimeServiceManager.getInstance().serviceTime
            && status != 1 && status != 2 && !mHandler4HandleOrder.hasMessages(HANDLE_END_COUNT_DOWN)) {
            changeTime(
                ruleMessage.secondEndTime - TimeServiceManager.getInstance().serviceTime,
                HANDLE_END_COUNT_DOWN
            ) //秒杀结束时间
        }
        // The title bar only gets the goods name when there are slideshow images and the activity
        // is not closing.
        if (!isFinishing) {
            if (this.gd.slideshow?.isNotEmpty() == true) {
                goodsName.text = gd.goodsName
            }
        }
        //数数相关
        DYAgentUtils.sendData(this, "sc_spxq_xsgxq") {
            // Analytics event for opening a limited-sale detail page.
            it.put("goodsId", goodID)
            it.put("goodsName", gd.goodsName)
            it.put("activityId", ruleId)
        }
    }


    /**
     * Runs on the main looper, so view updates in changeTime happen on the UI thread. Each message
     * carries the remaining milliseconds in obj. The handler takes a fixed 1000 off and calls
     * changeTime with the same kind, which posts the next message a second later. Remaining time
     * therefore comes from counting ticks, not from re-reading the server clock.
     */
    private val mHandler4HandleOrder = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == HANDLE_END) {
                changeTime(msg.obj as Long - 1000, HANDLE_END)
            } else if (msg.what == HANDLE_SECOND_END) {
                changeTime(msg.obj as Long - 1000, HANDLE_SECOND_END)
            } else if (msg.what == HANDLE_START_COUNT_DOWN) {
                changeTime(msg.obj as Long - 1000, HANDLE_START_COUNT_DOWN)
            } else if (msg.what == HANDLE_END_COUNT_DOWN) {
                changeTime(msg.obj as Long - 1000, HANDLE_END_COUNT_DOWN)
            } else if (msg.what == HANDLE_SECOND_END_DOWN) {
                changeTime(msg.obj as Long - 1000, HANDLE_SECOND_END_DOWN)
            }
        }
    }

    /**
     * These are message kinds, not const values; they need to be distinct so that removeMessages
     * and hasMessages target one chain only.
     */
    val HANDLE_END = 105//秒杀结束倒计时消息，用于获取状态刷新页面
    val HANDLE_SECOND_END = 106//第二场结束倒计时消息
    val HANDLE_SECOND_END_DOWN = 109//第二场即将开始还是进行中展示倒计时状态消息
    val HANDLE_START_COUNT_DOWN = 107//秒杀倒计时
    val HANDLE_END_COUNT_DOWN = 108//秒杀结束倒计时

    /**
     * Splits the remaining time with integer division, for example 3,725,000 ms is 3725 s, or 1 h
     * 2 min 5 s. A chain counts as finished when all three parts are at most zero. That covers
     * less than one second left (999 ms gives 0 s) and negative input (-5000 ms gives second -5).
     * A finished chain removes its pending messages and returns without re-posting; otherwise the
     * same kind is posted again.
     */
    fun changeTime(remainingMillis: Long, handleAction: Int) {
        var totalSecond = remainingMillis / 1000
        var hour = (totalSecond / 3600).toInt()
        var minute = ((totalSecond % 3600) / 60).toInt()
        var second = (totalSecond % 60).toInt()

        // At the first round's end, a rule with a second round shows the second-round header and
        // starts the countdown to secondStartTime. If that moment has already passed, the
        // recursive call finishes at once and chains to the second round's end.
        if (handleAction == HANDLE_END) {
            if (hour <= 0 && minute <= 0 && second <= 0) {
                if (message.isSupportSecond == 1) {//进入二次抢
                    headView4Limited?.apply {
                        showSecondStart()
                    }

                    changeTime(
                        message!!.secondStartTime - TimeServiceManager.getInstance().serviceTime,
                        HANDLE_SECOND_END_DOWN
                    )
                    if (!isOrderStatus) {
                        binding.limitedBottomView.haveChance()
                    }
                }
                mHandler4HandleOrder.removeMessages(HANDLE_END)
                return
            }
        } else if (handleAction == HANDLE_SECOND_END) {
            if (hour <= 0 && minute <= 0 && second <= 0) {
                headView4Limited?.resetTimer()
                if (!isOrderStatus) {
                    binding.limitedBottomView.isOutStore()
                }
                mHandler4HandleOrder.removeMessages(HANDLE_SECOND_END)
                return
            }
        } else if (handleAction == HANDLE_START_COUNT_DOWN) {
            if (hour <= 0 && minute <= 0 && second <= 0) {
                headView4Limited?.showStarted()
                if (!isOrderStatus) {
                    binding.limitedBottomView.showAlreadyStart(
                        gd, currentSpec, member
                    )
                }
                mHandler4HandleOrder.removeMessages(HANDLE_START_COUNT_DOWN)

                changeTime(
                    endTime - TimeServiceManager.getInstance().serviceTime,
                    HANDLE_END_COUNT_DOWN
                ) //秒杀结束时间
                return
            } else if (remainingMillis <= 1000 * 60 * 5) {
                if (!isOrderStatus && !binding.limitedBottomView.isWillStartStatus
                    && !binding.limitedBottomView.isHaveChance
                ) {//五分钟内，而且没下单，而且当前不是即将开始
                    binding.limitedBottomView.showWillStart(
                        gd, currentSpec, member
                    )
                }
            }

            headView4Limited?.setTime(hour, minute, second)

        } else if (handleAction == HANDLE_SECOND_END_DOWN) {
            if (hour <= 0 && minute <= 0 && second <= 0) {//进入二次抢
                headView4Limited?.showStarted()
                if (!isOrderStatus) {
                    binding.limitedBottomView.showAlreadyStart(
                        gd, currentSpec, member
                    )
                }
                mHandler4HandleOrder.removeMessages(HANDLE_SECOND_END_DOWN)

                changeTime(
                    message.secondEndTime - TimeServiceManager.getInstance().serviceTime,
                    HANDLE_END_COUNT_DOWN
                ) //秒杀结束时间
                return
            }
            headView4Limited?.setTime(hour, minute, second)

        } else if (handleAction == HANDLE_END_COUNT_DOWN) {
            if (hour <= 0 && minute <= 0 && second <= 0) {
                headView4Limited?.resetTimer()
                if (!isOrderStatus) {
                    binding.limitedBottomView.isOutStore()
                }
                mHandler4HandleOrder.removeMessages(HANDLE_END_COUNT_DOWN)
                return
            }
            headView4Limited?.setTime(hour, minute, second)

        }
        // This local shadows the rule field of the same name. obtain reuses a pooled Message, and
        // the Long is boxed into obj for the handler to read back.
        val message = Message.obtain()
        message.what = handleAction
        message.obj = remainingMillis
        mHandler4HandleOrder.sendMessageDelayed(message, 1000)
    }

    /**
     * First adjusts the server status using the second-round windows, when the rule supports one.
     * During the first round, a status of 1 or 2 jumps straight to the second-round wait. Between
     * the rounds, the wait is shown whatever the status. During the second round, status 0 or 3
     * becomes 3 and 1 or 2 becomes 2. After it ends, the status becomes 2. The remaining status
     * then picks the display below; values outside 0 to 3 change nothing.
     */
    private fun handleLimitDisplay(from: Int) {
        var status = from
        if (message!!.isSupportSecond == 1) {//支持二次抢
            if (message.endDate > TimeServiceManager.getInstance().serviceTime
                && message.startDate <= TimeServiceManager.getInstance().serviceTime
            ) {//一抢进行中
                if (status == 1 || status == 2) {
                    headView4Limited?.apply {
                        showSecondStart()
                    }
                    changeTime(
                        message.secondStartTime - TimeServiceManager.getInstance().serviceTime,
                        HANDLE_SECOND_END_DOWN
                    )
                    if (!isOrderStatus) {
                        binding.limitedBottomView.haveChance()
                    }
                    return
                }
            } else {
                if (message.secondStartTime > TimeServiceManager.getInstance().serviceTime
                    && message.endDate <= TimeServiceManager.getInstance().serviceTime
                ) {//一抢已结束，二抢未开始
                    headView4Limited?.apply {
                        showSecondStart()
                    }
                    if (!isOrderStatus) {
                        binding.limitedBottomView.haveChance()
                    }
                    // Between the rounds, the countdown to the second start is skipped while a
                    // start countdown chain is still pending.
                    if (!mHandler4HandleOrder.hasMessages(HANDLE_START_COUNT_DOWN)) {
                        changeTime(
                            message!!.secondStartTime - TimeServiceManager.getInstance().serviceTime,
                            HANDLE_SECOND_END_DOWN
                        )
                    }
                    return
                }
                if (message.secondStartTime <= TimeServiceManager.getInstance().serviceTime
                    && message.secondEndTime > TimeServiceManager.getInstance().serviceTime
                ) {//二抢进行中
                    if (status != 1 && status != 2) {
                        headView4Limited?.showSecondStart()
                        headView4Limited?.resetTimer()
                        status = 3
                    } else {
                        status = 2
                    }
                } else if (message.secondEndTime <= TimeServiceManager.getInstance().serviceTime) {//二抢已结束
                    headView4Limited?.showStarted()
                    headView4Limited?.resetTimer()
                    status = 2
                }
            }
        }
        when (status) {
            // For example 360,000 ms before the start only offers the reminder, while 120,000 ms
            // shows "will start"; the head view counts down to startTime either way.
            0 -> {//秒杀即将开始
                if (!isOrderStatus) {
                    val untilStart: Long = message.startDate - TimeServiceManager.getInstance().serviceTime
                    if (untilStart > 5 * 60 * 1000) {//超过五分钟，只是开启提醒
                        binding.limitedBottomView.showNotifyDisplay(
                            gd, currentSpec, member
                        )
                    } else {//五分钟内，展示即将开始
                        binding.limitedBottomView.showWillStart(
                            gd, currentSpec, member
                        )
                    }
                }
                headView4Limited?.apply {
                    showStartBefore()
                }
                changeTime(
                    startTime - TimeServiceManager.getInstance().serviceTime,
                    HANDLE_START_COUNT_DOWN
                ) //秒杀开始倒计时
            }
            // With a second round, the header shows the second-round state until secondEndTime
            // passes, then shows started. Without one, it shows started only after endDate.
            1, 2 -> {
                if (message.isSupportSecond == 1) {
                    if (message.secondEndTime > TimeServiceManager.getInstance().serviceTime) {
                        headView4Limited?.apply {
                            showSecondStart()
                        }
                    } else {
                        headView4Limited?.apply {
                            showStarted()
                        }
                    }
                } else {
                    if (message.endDate < TimeServiceManager.getInstance().serviceTime) {
                        headView4Limited?.apply {
                            showStarted()
                        }
                    }
                }
                headView4Limited?.resetTimer()//重置计时器为最初状态
                if (!isOrderStatus) {
                    binding.limitedBottomView.isOutStore()
                }
            }
            // Once endTime has passed, the countdown targets secondEndTime instead. For example,
            // with secondEndTime 600,000 ms ahead, the timer starts at 10 min 0 s.
            3 -> {//秒杀进行中
                if (!isOrderStatus) {
                    binding.limitedBottomView.showAlreadyStart(
                        gd, currentSpec, member
                    )
                }
                headView4Limited?.apply {
                    showStarted()
                }
                changeTime(
                    (if (endTime > TimeServiceManager.getInstance().serviceTime) endTime else message!!.secondEndTime) - TimeServiceManager.getInstance().serviceTime,
                    HANDLE_END_COUNT_DOWN
                ) //秒杀结束倒计时
            }
        }
    }

    /**
     * Both references are set to the same new view, and it is added to the scroll layout before
     * the base set-up runs.
     */
    override fun createHeadView() {
        headView4Limited = GoodsDetailsHeadView4Limited(this)
        headView = headView4Limited
        binding.NestedScrollViewLayout.addView(headView)
        super.createHeadView()
    }

    /**
     * Read from the currently selected spec; both share links carry this value.
     */
    override fun getCoinState(): Int {
        return currentSpec.coinState
    }

    /**
     * The quantity comes from the bus as a string; Integer.valueOf throws NumberFormatException if
     * it is not a whole number.
     */
    @RxSubscribe(code = RXBusCodeConstants.GOOD_INFO_LIMITED_CHANGE_NUM)
    fun changeGoodNum(goodNum: String) {
        this.num = Integer.valueOf(goodNum)
    }

    /**
     * Triggered over the bus; the detail result rebinds the page and restarts the countdowns.
     */
    @RxSubscribe(code = RXBusCodeConstants.GOODS_DETAIL_REFRESH)
    fun refreshDetail() {
        goodsViewModel.fetchLimitProductDetail(goodID!!, ruleId, productId!!)
    }

    @RxSubscribe(code = RXBusCodeConstants.GOOD_INFO_LIMITED_BUY)
    fun goToBuy() {
        DYAgentUtils.sendData(this, "sc_xsgspxq_ljgm") {
            it.put("goodsId", goodID)
            it.put("activityId", ruleId)//活动ID
            it.put("goodsName", gd.goodsName)//商品名称
        }
        pdp.buyingLimitedGoods(goodID, num, ruleId, productId)
    }

    /**
     * Does nothing without a network connection. The image URL stays empty when the spec has no
     * image. The share page gets the title, subtitle, image, a mini-program path and a web URL
     * carrying goodsId, coinState, ruleId, productId and the user's uid and sid. MINI_PROGRAM_TYPE
     * depends on AppConstants.ISDEBUG.
     */
    override fun goods_details_share() {
        if (NetUtil.checkNet(this)) {
            val img = currentSpec.img
            var picUrl: String? = ""
            if (img != null) {
                picUrl = AppUtils.convertImg2WebpWithW500H400(img.url)
            }
            //数数相关
            DYAgentUtils.sendData(this, "sc_spxq_fxxsg") {
                it.put("goodsId", gd.id)
                it.put("goodsName", gd.goodsName)
            }
            val map = HashMap<String, String?>()
            map["type"] = "3"
            map["goodsId"] = gd.id
            map["activityId"] = ruleId
            val postcard: Postcard = ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                .withSerializable("share_dyagent_valuestring", map)
                .withString("share_goods_id", gd.id)
            postcard.withString("share_title_id", gd.goodsName + "_" + gd.id)
                .withString("SHARE_IMG", picUrl)
                .withString("SHARE_TYPE", "goods_detail")
                .withString("SHARE_TITLE", gd.goodsName)
                .withString("SHARE_CONTENT", gd.subTitle)
                .withBoolean("SHARE_2_MINI_PROGRAM", true)
                .withString(
                    "SHARE_2_MINI_PROGRAM_PATH",
                    "pages/commodity/detail/detail?goodsId=" + gd.id + "&coinState=" + getCoinState() + "&ruleId=" + ruleId
                )
                .withBoolean("ISFOR521", false)
                .withInt("MINI_PROGRAM_WIDTH", 500)
                .withInt("MINI_PROGRAM_HEIGHT", 400)
                .withInt("MINI_PROGRAM_TYPE", if (AppConstants.ISDEBUG) 2 else 0)
                .withString(
                    "SHARE_URL",
                    CommonUrl.MALL_SHARE_URL + "/goods?goodsId=" + gd.id + "&refPid=" + currentSpec.refPid + "&coinState=" +
                            getCoinState() + "&ruleId=" + ruleId + "&productId=" + productId + "&uid=" + YiGouUtils.getUCid(this) + "&sid=" + YiGouUtils.getSid(this)
                )
                .withTransition(
                    com.dalsanor.withbiz.R.anim.push_buttom_in,
                    com.dalsanor.withbiz.R.anim.push_buttom_out
                )
                .navigation(this)
        }
    }

    /**
     * The server's returnMsg is shown only for the listed return codes; any other code, or a null
     * response, keeps the default busy message. The OK button refetches the detail so the page
     * shows current stock and status.
     */
    override fun showErrorMsg(response: BaseResponse?) {
        val myShopDialog = MyShopDialog(this)
        var title: String? = "现在购买人数较多，请稍后再试"
        response?.run {
            if ("goods.off.the.shelf" == returnCode
                || "buying.goods.num.exceed.stock" == returnCode
                || "order.goods.message.has.changed" == returnCode
                || "NO_QUALIFICATIONS_ERROR" == returnCode
                || "KILL_NOT_START_ERROR" == returnCode
                || "KILL_ALREADY_FINISH_ERROR" == returnCode
                || "LIMIT_BUY_ERROR" == returnCode
                || "STORE_OUT_ERROR" == returnCode
            ) {
                title = returnMsg
            }
        }
        myShopDialog.setTitleText(title)
            .setSingleText("好的")
            .setTextColor(myShopDialog.single_text, R.color.themColor)
        myShopDialog.setCanceledOnTouchOutside(false)
        myShopDialog.single_text.setOnClickListener {
            if (gd != null && currentSpec != null) {
                goodsViewModel.fetchLimitProductDetail(goodID!!, ruleId, productId!!)
            }
            myShopDialog.dismiss()
        }
        myShopDialog.show()
    }

    /**
     * The title is fixed and the OK button closes the page, so a failed detail load leaves the
     * screen.
     */
    override fun showMessage(msg: String?) {
        val myShopDialog = MyShopDialog(this)
        myShopDialog.setCanceledOnTouchOutside(false)
        myShopDialog
            .setTitleText("现在访问人数较多，请稍后再试")
            .setSingleText("好的")
            .setTextColor(myShopDialog.single_text, R.color.themColor)
        myShopDialog.single_text.setOnClickListener {
            myShopDialog.dismiss()
            finish()
        }
        myShopDialog.show()
    }

    /**
     * Opens the pay page for the order id with ifCanSaveTea passed through; orderPay is 1 and the
     * source is marked as the order list.
     */
    override fun goPayforGoods(pay: BeforePay?, orderId: String?, money: Double, ifCanSaveTea: Int) {
        ARouter.getInstance().build("/dy_module_yigou/PayPage").withString("orderId", orderId)
            .withInt("ifCanSaveTea", ifCanSaveTea).withInt("orderPay", 1)
            .withString("is_from_where", "fromOrderList").navigation()
    }

    @RxSubscribe(code = RXBusCodeConstants.GOOD_INFO_LIMITED_TO_PAY_ACTIVITY)
    fun goToPayActivity(orderId: String?) {
        ARouter.getInstance().build("/dy_module_yigou/PayPage")
            .withString("orderId", orderId).withInt("ifCanSaveTea", 0).withInt("orderPay", 1)
            .withString("is_from_where", "fromOrderList").navigation()
    }

    /**
     * Stops all five tick chains and the bottom view's own messages so no countdown touches the
     * views while paused. The refetch in onResume rebinds and restarts them.
     */
    override fun onPause() {
        super.onPause()
        mHandler4HandleOrder.removeMessages(HANDLE_END)
        mHandler4HandleOrder.removeMessages(HANDLE_SECOND_END)
        mHandler4HandleOrder.removeMessages(HANDLE_START_COUNT_DOWN)
        mHandler4HandleOrder.removeMessages(HANDLE_END_COUNT_DOWN)
        mHandler4HandleOrder.removeMessages(HANDLE_SECOND_END_DOWN)
        binding.limitedBottomView.removeAllMsg()
    }

    /**
     * When logged in, refetches unless isFromCouponDialog is set. When logged out, the three IDs
     * go into LOGIN_TO_PARAMS under the keys initViewData reads, the login page is opened with
     * this route as its target, and this page finishes. The flag is cleared in the finally block.
     */
    override fun onResume() {
        super.onResume()
        if (SPUtils.getBoolean(this, "isLogin", false)) {
            //限时购商品业务逻辑
            if (!isFromCouponDialog) {
                goodsViewModel.fetchLimitProductDetail(goodID!!, ruleId, productId!!)
            }
        } else {
            ToastUtil.toastShow(this, "请先登录")
            val jsonObject = JSONObject()
            try {
                jsonObject.put("goodId", goodID)
                jsonObject.put("ruleId", ruleId)
                jsonObject.put("productId", productId)
                val postCard = AppUtils.startLoginActivity_getPostcard()
                postCard.run {
                    withString(
                        "LOGIN_TO_ROUTE_PATH",
                        "/dy_module_yigou/GoodsDetails4LimitedPage"
                    ) //跳转到登陆页面
                    withString("LOGIN_TO_PARAMS", jsonObject.toString())
                }.navigation()
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isFromCouponDialog = false
            }
        }
    }

    /**
     * A null detail only shows a busy dialog. Otherwise checkout goes to the settlement page when
     * the detail has an address list, or to the address editor first when it does not, with the
     * same detail, ruleId, productId and order_type.
     */
    override fun initOrderData(detail: BuyingDetail?) {
        if (detail == null) {
            val dialog = MyShopDialog(this)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setTitleText("现在购买人数较多，请稍后再试")
                .setSingleText("好的")
                .setTextColor(dialog.single_text, R.color.themColor)
            dialog.single_text.setOnClickListener { dialog.dismiss() }
            dialog.show()
            return
        }
        if (detail.addresses != null) {
            ARouter.getInstance().build("/dy_module_yigou/LimitOrderSettlementPage")
                .withSerializable("orderDetail", detail) //跳转到结算页
                .withString("ruleId", ruleId)
                .withString("productId", productId)
                .withInt("order_type", 0)
                .navigation()
        } else {
            ARouter.getInstance().build("/dy_module_mine_address/AddOrEditAddressPage")
                .withString("fromwhere", "fromLimitgood")
                .withSerializable("orderDetail", detail)
                .withString("ruleId", ruleId) //跳转到编辑地址
                .withString("productId", productId)
                .withInt("order_type", 0)
                .navigation()//跳转到界面
        }
    }

    /**
     * The binding must be inflated and set as content before initView, which reads the lateinit
     * binding in its first line.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetails4LimitedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    /**
     * When this is the only tracked activity, leaving it also opens the main tab page instead of
     * closing the last screen; onBackPressed below applies the same rule.
     */
    override fun finishActivity() {
        if (CommonApplicationLike.mActivitys != null && CommonApplicationLike.mActivitys.size == 1) {
            finish()
            ARouter.getInstance().build("/dy_module_main/MainTabPage").navigation()
        } else {
            super.finishActivity()
        }
    }

    override fun onBackPressed() {
        if (CommonApplicationLike.mActivitys != null && CommonApplicationLike.mActivitys.size == 1) {
            finish()
            ARouter.getInstance().build("/dy_module_main/MainTabPage").navigation()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Key names that match the extras read in initViewData.
     */
    companion object {
        const val PRODUCTID = "productId"
        const val RULEID = "ruleId"
        const val FROM_WHERE = "FROM_WHERE"

    }
}
