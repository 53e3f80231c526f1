/*
 * Shows the detail page for one appointment activity: product images and a sale-plan list from the
 * detail response, plus a bottom button whose label, colours and countdown follow the user's
 * status and the server clock. onResume asks SubscribePresenter for data, and results come back
 * through the SubscribeContract.View overrides: fetchSubscribeDetail2View, subscribeUserInfo2View,
 * checkSubscribeBuy2View and the showDialogFor* methods. The button's visible text is the state
 * that subscribe_status_btn dispatches on, so setButtonInfo has to run before a click does
 * anything. Three CountdownView timers re-run setButtonInfo or refetch data when a phase boundary
 * passes, and onDestroy stops all of them.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.countdownview.CountdownView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.api.bean.SubscribeActivity
import com.zaldenor.yigou.bean.CheckSubscribeInfo
import com.zaldenor.yigou.bean.LotteryCodes
import com.zaldenor.yigou.bean.MyAddresses
import com.zaldenor.yigou.bean.SubscribeDetailInfo
import com.zaldenor.yigou.bean.SubscribeDetailUserInfo
import com.zaldenor.yigou.bean.SubscribeSubActivity
import com.zaldenor.yigou.customview.CheckRushRuleDialog
import com.zaldenor.yigou.customview.SalePlanView
import com.zaldenor.yigou.databinding.ActivitySubscribeDetailLayoutBinding
import com.zaldenor.yigou.mvp.contract.SubscribeContract
import com.zaldenor.yigou.mvp.model.SubscribeModel
import com.zaldenor.yigou.mvp.presenter.SubscribePresenter
import com.zaldenor.yigou.rushAppointment.AppointmentPojo
import com.zaldenor.yigou.rushAppointment.LotsCodesBean
import com.zaldenor.yigou.rushAppointment.RushAppointmentDialog
import com.zaldenor.yigou.rushAppointment.RushCheckRuleBean
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.ToastUtil
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * 预约详情
 */
@Route(path = "/dy_module_yigou/SubscribeDetailPage")
class SubscribeDetailActivity : BaseActivity(), SubscribeContract.View {

    /**
     * Inflated in onCreate before initView runs, so every other method can assume it is set.
     */
    private lateinit var binding: ActivitySubscribeDetailLayoutBinding
    /**
     * Created in initView, which runs inside onCreate, so it is ready when onResume first calls
     * fetchSubscribeInfo.
     */
    private lateinit var presenter: SubscribePresenter
    /**
     * Theme colour parsed from winColorValue, or black if parsing fails. It is set by both
     * setSubscribeGoods and setButtonInfo and used for button text, outlines, the code badge and
     * the sale-plan background.
     */
    private var winColor = 0
    /**
     * Parent activity name, sent with the sendData events, the share request and the appointment
     * dialogs. It is copied in setButtonInfo.
     */
    private var activityName: String = ""
    private var subActivityName: String = ""

    /**
     * Counts down to the next sub-activity end or appointment start found in
     * fetchSubscribeDetail2View. When it finishes, the whole page is refetched.
     */
    private var endCountdownView: CountdownView? = null
    /**
     * Counts down to the end of the draw window. When it finishes, the button is redrawn and data
     * is refetched.
     */
    private var drawLotsEndCountdownView: CountdownView? = null
    /**
     * Counts down to the appointment end or the draw start. It also drives the 500 ms label
     * refresh while the user has not booked.
     */
    private var countdownView: CountdownView? = null
    /**
     * Records whether the scroll listener last showed the solid title bar, so setNetErrorView can
     * restore the matching icons.
     */
    private var isTitleShow = false

    /**
     * Last activity received, from either response. The share title and setButtonInfo's
     * activityName read from it.
     */
    private var subscribeActivity: SubscribeActivity? = null
    /**
     * Comes from the launching intent or onNewIntent. It is null if the "data" JSON fails to
     * parse, and it is passed to every presenter request.
     */
    private var subscribe_activityId: String? = null
    /**
     * Set from the sub-activity in setButtonInfo, so it stays null until the first user-info
     * response arrives.
     */
    private var subscribe_subActivityId: String? = null
    /**
     * Text form of winColor. setStatusBtnBg uses it to build a translucent shadow colour.
     */
    private var colorStr: String? = null
    /**
     * Result of the last purchase check. showDialogForLotsCode copies its address into the
     * lottery-code bean.
     */
    private var info: CheckSubscribeInfo? = null //检查申购参数
    /**
     * Last user-info response. Each appointment dialog gets its subActivity, which is null before
     * the first response.
     */
    private var subInfo: SubscribeDetailUserInfo? = null
    /**
     * Replaced each time a showDialogFor* method runs. onActivityResult forwards selected
     * addresses and edits to whichever dialog is current.
     */
    private var rushAppointmentDialog: RushAppointmentDialog? = null

    /**
     * Product image of the current sub-activity's goods, passed to the share page as SHARE_IMG.
     */
    private var shareImg:String?=null//分享图标

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribeDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        // Makes the status bar transparent with dark icons and pads it with statusBarView, so the
        // title bar can fade in over the content.
        val withBar = ImmersionBar.with(this)
        withBar.transparentStatusBar().statusBarDarkFont(true)
            .statusBarView(binding.statusBarView).keyboardEnable(true)
            .navigationBarColor(R.color.white) // 导航栏颜色
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()
        //获取活动id
        val intent = intent
        // Two launch formats are accepted: a JSON string under "data" that holds activityId, or a
        // plain "activityId" extra.
        val data = intent.getStringExtra("data")
        if (!TextUtils.isEmpty(data)) {
            try {
                // optString gives an empty string instead of throwing when the key is absent. A
                // malformed JSON string lands in the catch and leaves the id null.
                subscribe_activityId = JSONObject(data).optString("activityId")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            subscribe_activityId = intent.getStringExtra("activityId")
        }

        // Stores the current activity id under RUSH_ACTIVE_ID. onNewIntent overwrites it when the
        // page is reused.
        SPUtils.putString(
            this@SubscribeDetailActivity,
            "RUSH_ACTIVE_ID",
            subscribe_activityId
        )
        // Must run before onResume, because onResume calls fetchSubscribeInfo on this presenter.
        presenter = SubscribePresenter(SubscribeModel(), this)
        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other users of the same background resource. The bar starts fully transparent.
        binding.titleBarLayout.background.mutate().alpha = 0

        // Fades the title bar in as the page scrolls, across the bar's own height.
        binding.scrollView.setScrollViewListener { _, _, y, _, _ ->
            val height = binding.titleBarLayout.height

            // Example: with a bar height of 100 and y = 50, alpha is 50/100*255 = 127. Any y of
            // 100 or more is clamped to 255.
            var alpha = (y.toFloat() / height * 255).toInt()
            if (alpha >= 255) {
                alpha = 255
            } else if (alpha < 0) {
                alpha = 0
            }
            binding.titleBarLayout.background.mutate().alpha = alpha
            // The switch happens halfway through the fade. For a 100 px bar, y < 50 keeps the
            // title hidden with white icons, and y ≥ 50 shows the title with grey icons.
            if (y < height / 2) {
                binding.subscribeDetailTitle.visibility = View.INVISIBLE
                binding.subscribeDetailBack.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SubscribeDetailActivity,
                        R.mipmap.title_back_white
                    )
                )
                binding.subscribeDetailShare.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.share_white
                    )
                )
                // Remembered so setNetErrorView can put back the same icon set after an error view
                // is hidden.
                isTitleShow = false
            } else {
                binding.subscribeDetailTitle.visibility = View.VISIBLE
                binding.subscribeDetailBack.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SubscribeDetailActivity,
                        R.mipmap.title_back_gray
                    )
                )
                binding.subscribeDetailShare.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.title_share_gray
                    )
                )
                isTitleShow = true
            }
        }

        // Share works at any time. It reads whatever names and ids the last responses left in the
        // fields.
        binding.subscribeDetailShare.setOnClickListener { shareOnclick() }

        //页面关闭
        binding.subscribeDetailBack.setOnClickListener { finish() }

        // Opens the lottery-code page. The handler checks visibility itself.
        binding.buttonLayout.myLotteryCodeLayout.setOnClickListener { my_lotteryCode_layout() }

        // What a click does depends on the button's current label. See subscribe_status_btn.
        binding.buttonLayout.subscribeStatusBtn.setOnClickListener { subscribe_status_btn() }

    }

    /**
     * 查看抽签界面
     */
    private fun my_lotteryCode_layout() {
        // This layout is only visible while the user has booked and the appointment window is
        // still open, as set in setButtonInfo.
        if (binding.buttonLayout.myLotteryCodeLayout.visibility == View.VISIBLE) {
            // Sends an event key to DYAgentUtils.sendData, together with the current ids and
            // names. subscribe_status_btn and shareOnclick use the same pattern with other keys.
            DYAgentUtils.sendData(
                this,
                "cq_cqyyym_yycg_wdcqm"
            ) { map ->
                map["activityId"] = subscribe_activityId
                map["activityName"] = activityName
                map["subActivityId"] = subscribe_subActivityId
                map["subActivityName"] = subActivityName
            }
            // Opens the same lots page that the "前往查看" and "查看结果" button labels lead to, passing
            // both ids.
            ARouter.getInstance().build("/dy_module_yigou/LotsDetailPage")
                .withString("activityId", subscribe_activityId)
                .withString("subscribe_subActivityId", subscribe_subActivityId).navigation()
        }
    }

    /**
     * 设置按钮消息
     */
    private fun setButtonInfo(info: SubscribeDetailUserInfo) {
        // Takes the theme colour from the parent activity first. If the activity is null, the
        // previous winColor and colorStr are kept.
        val activityInfo = info.activity
        if (activityInfo != null) {
            subscribeActivity = activityInfo
            try {
                // A null or malformed colour string makes parseColor throw, which falls back to
                // black for both fields.
                winColor = Color.parseColor(subscribeActivity!!.winColorValue)
                colorStr = info.activity.winColorValue
            } catch (e: Exception) {
                winColor = Color.parseColor("#000000")
                colorStr = "#000000"
            }
        }
        // This local name shadows the subscribeActivity field and holds the sub-activity. Further
        // down, this.subscribeActivity still means the parent activity.
        val subscribeActivity = info.subActivity
        // With no sub-activity there is nothing to book, so the whole button bar is hidden and no
        // timers are restarted.
        if (subscribeActivity == null) {
            binding.buttonLayout.subscribeButtonLayout.visibility = View.GONE
            return
        } else {
            binding.buttonLayout.subscribeButtonLayout.visibility = View.VISIBLE
        }
        val activityGoods = subscribeActivity.activityGoods
        if (activityGoods != null) {
            shareImg=activityGoods.productImg
        }
        // The sub-activity id fixed here is used by every later click, share and dialog request.
        subscribe_subActivityId = subscribeActivity.subActivityId
        binding.buttonLayout.subscribeStatusText.setTextColor(winColor)
        // Parent activity name from the field, or "" if no activity has been received yet. The
        // next line takes the sub-activity's own name.
        activityName = this.subscribeActivity?.activityName?: ""
        subActivityName = subscribeActivity.activityName
        binding.buttonLayout.subscribeDes.text = subActivityName

        // Stops the previous timers before the branches below may start new ones, because this
        // method runs again each time a countdown ends.
        countdownView?.stop()
        drawLotsEndCountdownView?.stop()

        //status：用户状态（0：未预约;  1：已预约）
        val status = info.userSubscribeStatus
        // Booked user. Each later branch tests a later deadline against the server clock, so
        // exactly one phase is chosen: appointment open, waiting for the draw, draw running, or
        // draw finished.
        if (status == 1) { //已预约
            binding.buttonLayout.mkgStatusBtn.visibility = View.VISIBLE
            binding.buttonLayout.myLotteryCodeLayout.visibility = View.GONE
            //预约时间未结束
            val currentServiceTime = TimeServiceManager.getInstance().serviceTime
            val appointmentEndTime = subscribeActivity.appointmentEndTime
            // Appointment still open: a countdown to appointmentEndTime is started, and when it
            // fires, setButtonInfo runs again and picks the next phase.
            if (currentServiceTime < appointmentEndTime) {
                setOnCountdownEndListener(
                    appointmentEndTime - TimeServiceManager.getInstance().serviceTime, info
                )
                binding.buttonLayout.subscribeStatusText.text = "预约成功"

                // In this phase the status button is hidden and the lottery-code entry takes its
                // place. That is why the colour check at the end of the method sees mkgStatusBtn
                // as GONE.
                binding.buttonLayout.mkgStatusBtn.visibility = View.GONE
                binding.buttonLayout.myLotteryCodeLayout.visibility = View.VISIBLE
                binding.buttonLayout.myLotteryCodeText.setTextColor(winColor)
                binding.buttonLayout.myLotteryCodeLayout.background = AppUtils.setShape(
                    this,
                    33.5f,
                    2f,
                    winColor,
                    Color.WHITE
                )
                // Shows the number of lottery codes inside an oval badge filled with winColor.
                binding.buttonLayout.drawLotsNumText.text = info.lotteryCodeCount.toString()
                val drawable = GradientDrawable()
                drawable.setColor(winColor)
                drawable.shape = GradientDrawable.OVAL
                binding.buttonLayout.drawLotsNumText.background = drawable
                //预约结束 抽签开始,结束时间未结束
            } else if (TimeServiceManager.getInstance().serviceTime
                < subscribeActivity.drawLotsTime
            ) {
                // Appointment closed, draw not started: counts down to drawLotsTime so the label
                // changes when the draw begins.
                val drawLotsTime = subscribeActivity.drawLotsTime
                setOnCountdownEndListener(
                    drawLotsTime - TimeServiceManager.getInstance().serviceTime, info
                )
                binding.buttonLayout.subscribeStatusText.text = "即将开签"
                binding.buttonLayout.subscribeStatusBtn.text = "前往查看"
                binding.buttonLayout.subscribeStatusBtn.setTextColor(winColor)
                // Outline style with no shadow: white fill with a winColor border, 2 px stroke,
                // corner 33.5.
                setStatusBtnBg(false)
                binding.buttonLayout.subscribeStatusBtn.background = AppUtils.setShape(
                    this,
                    33.5f,
                    2f,
                    winColor,
                    Color.WHITE
                )
                //抽签中
            } else if (TimeServiceManager.getInstance().serviceTime
                < subscribeActivity.drawLotsTime + subscribeActivity.drawLotsDuration * 1000
            ) {
                // The draw-window timer refetches user info as well as redrawing, because the
                // result is only known after the draw.
                setDrawLotsCountdownEndListener(
                    subscribeActivity.drawLotsTime + subscribeActivity.drawLotsDuration * 1000 - TimeServiceManager.getInstance().serviceTime,
                    info
                )
                binding.buttonLayout.subscribeStatusText.text = "抽签中..."
                binding.buttonLayout.subscribeStatusBtn.text = "前往查看"
                binding.buttonLayout.subscribeStatusBtn.setTextColor(winColor)
                setStatusBtnBg(false)
                binding.buttonLayout.subscribeStatusBtn.background = AppUtils.setShape(
                    this,
                    33.5f,
                    2f,
                    winColor,
                    Color.WHITE
                )
            } else {
                // Past the draw window: no timer is started, and the button leads to the result
                // page.
                binding.buttonLayout.subscribeStatusText.text = "抽签结束"
                binding.buttonLayout.subscribeStatusBtn.text = "查看结果"
                binding.buttonLayout.subscribeStatusBtn.setTextColor(winColor)
                setStatusBtnBg(false)
                binding.buttonLayout.subscribeStatusBtn.background = AppUtils.setShape(
                    this,
                    33.5f,
                    2f,
                    winColor,
                    Color.WHITE
                )
            }
        } else if (status == 0) { //未预约
            // Not-booked user: three phases, which are appointment open, appointment closed but
            // draw not finished, and everything over.
            binding.buttonLayout.mkgStatusBtn.visibility = View.VISIBLE
            binding.buttonLayout.myLotteryCodeLayout.visibility = View.GONE
            //预约时间未结束
            val currentServiceTime = TimeServiceManager.getInstance().serviceTime
            val appointmentEndTime = subscribeActivity.appointmentEndTime
            if (currentServiceTime < appointmentEndTime) {
                // Remaining milliseconds until the appointment closes. The label is filled in
                // right away, and the 500 ms interval listener keeps it updated afterwards.
                val untilAppointmentEnd = appointmentEndTime - TimeServiceManager.getInstance().serviceTime
                setOnCountdownEndListener(untilAppointmentEnd, info)
                val hour_million = (1000 * 60 * 60).toLong()
                // Example: 3,723,000 ms gives 1 hour, 3,723,000 % 3,600,000 = 123,000 → 2 minutes,
                // and 123,000 % 60,000 = 3,000 → 3 seconds. Each part goes through
                // AppUtils.formatNum.
                val hour = (untilAppointmentEnd / hour_million).toInt()
                val min = (untilAppointmentEnd % hour_million / (1000 * 60)).toInt()
                val second = (untilAppointmentEnd % hour_million % (1000 * 60) / 1000).toInt()
                binding.buttonLayout.subscribeStatusText.text =
                    AppUtils.formatNum(hour) + ":" +
                            AppUtils.formatNum(min) + ":" + AppUtils.formatNum(second)
                // This exact label is what subscribe_status_btn matches to start the booking flow.
                binding.buttonLayout.subscribeStatusBtn.text = "立即预约"
                binding.buttonLayout.subscribeStatusBtn.setTextColor(Color.WHITE)
                // Only this phase gets the shadow and a filled winColor shape. The shadow is built
                // from colorStr.
                setStatusBtnBg(true)
                binding.buttonLayout.subscribeStatusBtn.background = AppUtils.setShape(
                    this,
                    33.5f,
                    2f,
                    winColor,
                    winColor
                )
                //预约结束，抽签未结束
            } else if (TimeServiceManager.getInstance().serviceTime
                < subscribeActivity.drawLotsTime + subscribeActivity.drawLotsDuration * 1000
            ) {
                // Counts to the end of the draw window, so the label moves to the final phase when
                // the draw finishes.
                setDrawLotsCountdownEndListener(
                    subscribeActivity.drawLotsTime + subscribeActivity.drawLotsDuration * 1000 - TimeServiceManager.getInstance().serviceTime,
                    info
                )
                binding.buttonLayout.subscribeStatusText.text = "00:00:00"
                // A grey filled shape with no shadow, and no click case in subscribe_status_btn
                // matches this label.
                binding.buttonLayout.subscribeStatusBtn.text = "预约结束"
                binding.buttonLayout.subscribeStatusBtn.setTextColor(Color.WHITE)
                setStatusBtnBg(false)
                binding.buttonLayout.subscribeStatusBtn.background = AppUtils.setShape(
                    this,
                    33.5f,
                    1f,
                    Color.parseColor("#DBDADA"),
                    Color.parseColor("#DBDADA")
                )
            } else {
                binding.buttonLayout.subscribeStatusText.text = "抽签结束"
                // Final grey state. Its label matches no click case either.
                binding.buttonLayout.subscribeStatusBtn.text = "感谢关注"
                setStatusBtnBg(false)
                binding.buttonLayout.subscribeStatusBtn.setTextColor(Color.WHITE)
                binding.buttonLayout.subscribeStatusBtn.background = AppUtils.setShape(
                    this,
                    33.5f,
                    1f,
                    Color.parseColor("#DBDADA"),
                    Color.parseColor("#DBDADA")
                )
            }
        }

        //当文本为“立即预约”，"立即预约"按钮可见时，预约详情文字变色，反之不变
        if ("立即预约" == binding.buttonLayout.subscribeStatusBtn.text.toString()) {
            if (binding.buttonLayout.mkgStatusBtn.visibility == View.VISIBLE) {
                binding.buttonLayout.subscribeDes.setTextColor(
                    ContextCompat.getColor(this, R.color.color_7E7E7E)
                )
                return
            }
        }
        binding.buttonLayout.subscribeDes.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_ACACAC
            )
        )
    }

    /**
     *  倒计时结束监听 （抽签）时间
     */
    private fun setDrawLotsCountdownEndListener(
        target_time: Long, info: SubscribeDetailUserInfo
    ) {
        // A non-positive duration means the deadline has already passed, so no timer is started.
        if (target_time <= 0) {
            return
        }
        // One instance is reused across calls. start restarts it with the new duration instead of
        // creating more timers.
        if (drawLotsEndCountdownView == null) {
            drawLotsEndCountdownView = CountdownView(this)
        }
        drawLotsEndCountdownView!!.start(target_time)
        // setButtonInfo is redrawn with the same info, which is enough because each phase is
        // picked from the server clock. The refetch then brings the user info that follows the
        // draw.
        drawLotsEndCountdownView!!.setOnCountdownEndListener {
            //更新按钮文本
            setButtonInfo(info)
            //重新获取预约信息
            presenter.fetchSubscribeInfo(subscribe_activityId)
        }
    }
    /**
     * Timer for appointment end or draw start. At the end it only redraws, with no refetch, and
     * the next phase's timer is started by that redraw.
     */
    private fun setOnCountdownEndListener(
        target_time: Long,
        info: SubscribeDetailUserInfo
    ) {
        // Skips deadlines that have already passed, in the same way as the draw-window timer.
        if (target_time <= 0) {
            return
        }
        if (countdownView == null) {
            countdownView = CountdownView(this)
        }
        countdownView!!.start(target_time)
        countdownView!!.setOnCountdownEndListener {
            //更新按钮文本
            setButtonInfo(info)
        }
        // Every 500 ms the countdown label is refreshed, but only for a user who has not booked
        // while the appointment is still open. For booked users this listener changes nothing.
        countdownView!!.setOnCountdownIntervalListener(500) { countdownView, target_time ->
            //未预约
            if (info.userSubscribeStatus == 0
                && TimeServiceManager.getInstance().serviceTime <
                info.subActivity.appointmentEndTime
            ) {
                val hour_million = (1000 * 60 * 60).toLong()
                // Splits the value passed to the listener into hours, minutes and seconds, in the
                // same way as the initial label in setButtonInfo.
                val hour = (target_time / hour_million).toInt()
                val min = (target_time % hour_million / (1000 * 60)).toInt()
                val second = (target_time % hour_million % (1000 * 60) / 1000).toInt()
                binding.buttonLayout.subscribeStatusBtn.setTextColor(Color.WHITE)
                // Reapplies the filled winColor shape on each tick, here with a 1 px stroke where
                // the initial setup in setButtonInfo used 2 px.
                binding.buttonLayout.subscribeStatusBtn.background = AppUtils.setShape(
                    this,
                    33.5f,
                    1f,
                    winColor,
                    winColor
                )
                binding.buttonLayout.subscribeStatusText.text =
                    AppUtils.formatNum(hour) + ":" +
                            AppUtils.formatNum(min) + ":" + AppUtils.formatNum(second)
            }
        }
    }

    /**
     * 设置状态按钮阴影
     */
    private fun setStatusBtnBg(isSetShadow: Boolean) {
        // The shadow colour is "#4D" followed by colorStr without its '#'. For example, "#FF6600"
        // becomes "#4DFF6600", the same colour with the alpha byte 0x4D in front.
        if (isSetShadow) {
            binding.buttonLayout.mkgStatusBtn.setDrawShadow(true)
            binding.buttonLayout.mkgStatusBtn.setShadowColor(
                Color.parseColor(
                    "#4D" +
                            colorStr?.substring(1)
                )
            )
        } else {
            binding.buttonLayout.mkgStatusBtn.setDrawShadow(false)
        }
    }

    /**
     * 设置预定详情中商品详情UI
     */
    private fun setSubscribeGoods(subscribeActivity: SubscribeActivity?) {
        // Reads the theme colour here as well, so the sale-plan views bound later in
        // fetchSubscribeDetail2View use this activity's colour.
        if (subscribeActivity == null) return
        try {
            winColor = Color.parseColor(subscribeActivity.winColorValue)
            colorStr = subscribeActivity.winColorValue
        } catch (e: Exception) {
            colorStr = "#000000"
            winColor = Color.parseColor("#000000")
        }
        // Appending "" turns a null name into the text "null" rather than failing.
        binding.subscribeDetailTitle.text = subscribeActivity.activityName + ""
        binding.activityTitle.text = subscribeActivity.activityTitle + ""
        val windowsWidth = CommonAppUtils.getDeviceWith(this)
        val goodsImageLists = subscribeActivity.productDetailPageImage
        //商品详情第一张图片
        if (goodsImageLists != null && goodsImageLists.size > 0) {
            val firstGoodsImage = goodsImageLists[0]
            val layoutParams = binding.productFirstImg.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = windowsWidth
            // Integer arithmetic. For example, a 750×1000 image on a 1080 px wide screen gets a
            // height of 1000*1080/750 = 1440.
            layoutParams.height =
                firstGoodsImage.height * windowsWidth / firstGoodsImage.width
            binding.productFirstImg.layoutParams = layoutParams
            val builder = GlideApp.with(this).load(firstGoodsImage.url)
                .placeholder(R.mipmap.default_image).centerCrop()
                .error(R.mipmap.default_image).dontAnimate()
            builder.into(binding.productFirstImg)
        }
        //商品详情第一张图片以后的图片
        binding.productImgLayout.removeAllViews()
        if (goodsImageLists != null) {
            val goodsImageSize = goodsImageLists.size
            if (goodsImageSize > 1) {
                // Starts at index 1 because index 0 is shown in productFirstImg. Each later image
                // gets the same width-based scaling.
                for (i in 1 until goodsImageSize) {
                    val goodsImage = goodsImageLists[i]
                    val imageView = ImageView(this)
                    //先要设置imageView的scaleType
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    val layoutParams = LinearLayout.LayoutParams(
                        windowsWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.width = windowsWidth
                    layoutParams.height =
                        goodsImage.height * windowsWidth / goodsImage.width
                    imageView.layoutParams = layoutParams
                    //加载图片
                    val builder = GlideApp.with(this).load(goodsImage.url)
                        .placeholder(R.mipmap.default_image).centerCrop()
                        .error(R.mipmap.default_image).dontAnimate()
                    builder.into(imageView)
                    binding.productImgLayout.addView(imageView)
                }
            }
        }
    }

    /**
     * 分享
     */
    private fun shareOnclick() {
        // Sends the share event, then opens the share route with the values in the map and extras
        // below.
        DYAgentUtils.sendData(
            dayiContext,
            "cq_cqyyym_fx"
        ) { map ->
            map["activityId"] = subscribe_activityId
            map["activityName"] = activityName
            map["subActivityId"] = subscribe_subActivityId
            map["subActivityName"] = subActivityName
        }
        val valueTypeMap = HashMap<String, Any?>()
        // The map is passed as a Serializable extra along with the same ids and names that are
        // sent to sendData.
        valueTypeMap["type"] = "9"
        valueTypeMap["activityId"] = subscribe_activityId
        valueTypeMap["activityName"] = activityName
        valueTypeMap["subActivityId"] = subscribe_subActivityId
        valueTypeMap["subActivityName"] = subActivityName
        ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
            .withSerializable("share_dyagent_valuestring", valueTypeMap)
            .withString("share_title_id", "" + subActivityName + "_" + subscribe_subActivityId)
            .withString("SHARE_IMG", shareImg)
            .withString("SHARE_TYPE", "subscribe_activity")
            .withString(
                "SHARE_TITLE", "" +
                        subscribeActivity?.productName + "<" + subscribeActivity?.productBatch + ">" + "正式发售"
            )
            .withString("SHARE_CONTENT", "点击了解发售计划")
            .withString(
                "SHARE_URL",
                CommonUrl.SUBSCRIBE_DETAIL_H5 + "?activityId=" +
                        subscribe_activityId
            ).withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out).navigation(this)
    }

    /**
     * 按钮 点击操作
     */
    private fun subscribe_status_btn() {
        // Clicks are dispatched on the trimmed button label set by setButtonInfo. The labels
        // "预约结束" and "感谢关注" have no case, so nothing happens for them.
        if (binding.buttonLayout.subscribeStatusBtn.visibility == View.VISIBLE) {
            when (binding.buttonLayout.subscribeStatusBtn.text.toString().trim { it <= ' ' }) {
                //前往查看中签信息
                "前往查看", "查看结果" -> {
                    DYAgentUtils.sendData(
                        this,
                        "cq_cqyyym_jjcq_qwck"
                    ) { map ->
                        map["activityId"] = subscribe_activityId
                        map["activityName"] = activityName
                        map["subActivityId"] = subscribe_subActivityId
                        map["subActivityName"] = subActivityName
                    }
                    // Both labels open the lots page with the current activity and sub-activity
                    // ids.
                    ARouter.getInstance().build("/dy_module_yigou/LotsDetailPage")
                        .withString("activityId", subscribe_activityId)
                        .withString("subscribe_subActivityId", subscribe_subActivityId).navigation()
                }
                //预定
                "立即预约" -> {
                    DYAgentUtils.sendData(
                        this,
                        "cq_cqyyym_kyy_ljyy"
                    ) { map ->
                        map["activityId"] = subscribe_activityId
                        map["activityName"] = activityName
                        map["subActivityId"] = subscribe_subActivityId
                        map["subActivityName"] = subActivityName
                    }
                    // Blocks repeated taps while the check request is in flight.
                    // checkSubscribeBuy2View, the dialogs, setClickAble or a failed lottery-code
                    // step turn clicks back on.
                    binding.buttonLayout.subscribeStatusBtn.isClickable = false
                    presenter.checkSubscribeBuy(subscribe_activityId, subscribe_subActivityId)
                }
            }
        }
    }

    /**
     * Handles the purchase-check result. Status 0 shows the rule dialog, and status 1 moves to a
     * request chosen by page. A null info or any other status leaves the button as it is.
     */
    override fun checkSubscribeBuy2View(info: CheckSubscribeInfo?) {
        // Stored even when null. showDialogForLotsCode later copies its address into the
        // lottery-code bean.
        this.info = info
        if (info != null) {
            when (info.status) {
                0 -> {
                    // Clicks are re-enabled because the flow stops at the rule dialog.
                    binding.buttonLayout.subscribeStatusBtn.isClickable = true
                    val checkRushRuleDialog = CheckRushRuleDialog(
                        info.winTitle,
                        info.message,
                        info.winButton1,
                        info.desc,
                        info.buttonText,
                        info.h5url
                    )
                    checkRushRuleDialog.show(supportFragmentManager, "checkRushRule")
                }
                1 -> {
                    // page picks the next step. 2 requests lottery codes, which leads to
                    // showDialogForLotsCode. 1 requests addresses, which leads to
                    // showDialogForAddress. 0 requests an appointment check, which leads to
                    // showDialogForCheck. Any other value re-enables the button.
                    when (info.page) {
                        //获取抽签码
                        2 -> {
                            presenter.requestLotsCodeInfo(
                                subscribe_activityId,
                                subscribe_subActivityId
                            )
                        }
                        //获取地址列表
                        1 -> presenter.requestAddressList()
                        0 -> presenter.requestAppointmentCheck(
                            subscribe_activityId, subscribe_subActivityId
                        )
                        else -> binding.buttonLayout.subscribeStatusBtn.isClickable = true
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the product section, restarts the page-level countdown and binds one SalePlanView
     * per sub-activity. A null response leaves the page unchanged.
     */
    override fun fetchSubscribeDetail2View(info: SubscribeDetailInfo?) {
        if (info == null) return
        // Cleared first so repeated fetches do not duplicate plan rows.
        binding.salePlanLayout.removeAllViews()
        val subInfo: SubscribeActivity? = info.activity
        if (subInfo != null) {
            subscribeActivity = subInfo
            setSubscribeGoods(subscribeActivity)
        }
        // Stopped before a new deadline is chosen below. If none is found, it stays stopped.
        endCountdownView?.stop()
        val subActivityList: ArrayList<SubscribeSubActivity>? = info.subActivity
        if (subActivityList != null && subActivityList.size > 0) {
            var activeBeginTime: Long = 0
            var activeEndTime: Long = 0

            // Finds the end time of the first sub-activity with status 1 or 3 whose end is still
            // ahead of server time. The value stays 0 if there is none.
            for (subActivity in subActivityList) {
                if ((subActivity.activityStatus == 1 || subActivity.activityStatus == 3) && subActivity.endTime - TimeServiceManager.getInstance().serviceTime > 0) {
                    activeEndTime = subActivity.endTime
                    break
                }
            }
            // Finds the appointment start of the first status-0 sub-activity that has not started
            // yet. The value stays 0 if there is none.
            for (subActivity in subActivityList) {
                if (subActivity.activityStatus == 0 && subActivity.appointmentBeginTime - TimeServiceManager.getInstance().serviceTime > 0) {
                    activeBeginTime = subActivity.appointmentBeginTime
                    break
                }
            }
            //如果结束时间和下个预约开始时间一致
            if (activeEndTime != 0L && activeEndTime == activeBeginTime) {
                if (endCountdownView == null) {
                    endCountdownView = CountdownView(this)
                }
                endCountdownView!!.start(
                    activeEndTime - TimeServiceManager.getInstance().serviceTime
                )
                endCountdownView!!.setOnCountdownEndListener {
                    presenter.fetchSubscribeInfo(subscribe_activityId)
                }
                //结束时间和下个预约开始时间不一致
            } else if (activeEndTime != 0L && activeEndTime != activeBeginTime) {
                if (endCountdownView == null) {
                    endCountdownView = CountdownView(this)
                }
                endCountdownView!!.start(
                    activeEndTime - TimeServiceManager.getInstance().serviceTime
                )
                endCountdownView!!.setOnCountdownEndListener {
                    presenter.fetchSubscribeInfo(subscribe_activityId)
                }
            } else if (activeBeginTime != 0L && activeBeginTime != activeEndTime) {
                if (endCountdownView == null) {
                    endCountdownView = CountdownView(this)
                }
                endCountdownView!!.start(
                    activeBeginTime - TimeServiceManager.getInstance().serviceTime
                )
                endCountdownView!!.setOnCountdownEndListener {
                    presenter.fetchSubscribeInfo(subscribe_activityId)
                }
            }
        }
        // Exactly one plan row is marked isShowPlan: the first with status 1, else the first with
        // status 0, else the first with status 2 or 3. If none of these exist, no row is marked.
        if (subActivityList != null && subActivityList.size > 0) {
            var hasUnderway = false
            for (subActivity in subActivityList) {
                if (subActivity.activityStatus == 1) {
                    subActivity.isShowPlan = true
                    hasUnderway = true
                    break
                }
            }
            if (!hasUnderway) {
                var hasNoBegin = false
                for (subActivity in subActivityList) {
                    if (subActivity.activityStatus == 0) {
                        subActivity.isShowPlan = true
                        hasNoBegin = true
                        break
                    }
                }
                if (!hasNoBegin) {
                    for (subActivity in subActivityList) {
                        if (subActivity.activityStatus == 2
                            || subActivity.activityStatus == 3
                        ) {
                            subActivity.isShowPlan = true
                            break
                        }
                    }
                }
            }
            for (i in subActivityList.indices) {
                val planView = SalePlanView(this)
                val subActivity = subActivityList[i]
                // Only the last row is bound with true. All rows use the winColor set by
                // setSubscribeGoods above.
                if (i == subActivityList.size - 1) {
                    planView.bindData(true, subActivity, winColor)
                } else {
                    planView.bindData(false, subActivity, winColor)
                }
                binding.salePlanLayout.addView(planView)
            }
        }
        // Runs even when the list is empty, so the section background always follows the current
        // theme colour.
        binding.subscribeSalePlanLayout.setBackgroundColor(winColor)
    }

    /**
     * Only request codes 100 and 201 are handled. Both apply to the current rushAppointmentDialog,
     * and nothing happens if no dialog was created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> if (resultCode == RESULT_OK) {
                // The cast with "as?" gives null for a missing or differently typed extra, so only
                // a real BuyingDetail.Addresses is passed on.
                val clickAddress = data?.getSerializableExtra(
                    "SELECT_ADDRESS_KEY"
                ) as? BuyingDetail.Addresses?
                if (clickAddress != null) {
                    rushAppointmentDialog?.updateSelectAddress(clickAddress)
                }
            }
            201 -> if (resultCode == RESULT_OK) {
                data?.let {
                    // isRefresh = true means the appointment is done: the dialog closes and the
                    // page reloads. Otherwise, an AppointmentPojo in the result updates the open
                    // dialog.
                    val boolean = it.getBooleanExtra(
                        "isRefresh", false
                    )
                    if (boolean) {
                        rushAppointmentDialog?.dismiss()
                        appointmentSuccess()
                    } else {
                        // The type check runs before the cast, so an extra of any other type is
                        // ignored.
                        if (it.getSerializableExtra("appointmentpojo") is AppointmentPojo) {
                            val appointmentpojo =
                                it.getSerializableExtra("appointmentpojo") as AppointmentPojo?
                            if (appointmentpojo != null) {
                                rushAppointmentDialog?.updateModifyDialogPojo(appointmentpojo)
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Re-enables the booking button and refetches user info, so the button moves into its booked
     * phase.
     */
    private fun appointmentSuccess() {
        binding.buttonLayout.subscribeStatusBtn.isClickable = true
        presenter.fetchSubscribeInfo(subscribe_activityId)
    }

    /**
     * Stops all three timers so that none fires a redraw or refetch after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownView?.stop()
        drawLotsEndCountdownView?.stop()
        endCountdownView?.stop()
    }

    /**
     * Only the plain "activityId" extra is read here, not the "data" JSON form. The new id is used
     * by the fetch in onResume, which Android calls after onNewIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        subscribe_activityId = intent.getStringExtra("activityId")
        SPUtils.putString(
            this@SubscribeDetailActivity,
            "RUSH_ACTIVE_ID",
            subscribe_activityId
        )
    }

    /**
     * Refetches every time the page comes to the front, which includes the first start and returns
     * from the lots, share or address pages.
     */
    override fun onResume() {
        super.onResume()
        presenter.fetchSubscribeInfo(subscribe_activityId)
    }

    /**
     * Lets the presenter switch the booking button's clickability on or off.
     */
    override fun setClickAble(isClickAble: Boolean) {
        binding.buttonLayout.subscribeStatusBtn.isClickable = isClickAble
    }

    /**
     * GONE means "no error": the content and share icon come back, and the title icons match the
     * last scroll position through isTitleShow. Any other value hides the content and the button
     * bar and shows grey icons on a plain bar.
     */
    override fun setNetErrorView(visibility: Int) {
        if (visibility == View.GONE) {
            binding.scrollView.visibility = View.VISIBLE
            binding.subscribeDetailShare.visibility = View.VISIBLE
            if (isTitleShow) {
                binding.subscribeDetailTitle.visibility = View.VISIBLE
                binding.subscribeDetailBack.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.title_back_gray
                    )
                )
                binding.subscribeDetailShare.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.title_share_gray
                    )
                )
            } else {
                binding.subscribeDetailTitle.visibility = View.INVISIBLE
                binding.subscribeDetailBack.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SubscribeDetailActivity,
                        R.mipmap.title_back_white
                    )
                )
                binding.subscribeDetailShare.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.share_white
                    )
                )
            }
        } else {
            binding.scrollView.visibility = View.GONE
            binding.subscribeDetailTitle.visibility = View.INVISIBLE
            binding.subscribeDetailShare.visibility = View.INVISIBLE
            binding.buttonLayout.subscribeButtonLayout.visibility = View.GONE
            binding.subscribeDetailBack.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.title_back_gray
                )
            )
            binding.subscribeDetailShare.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.title_share_gray
                )
            )
        }
        // The reload listener is set again on every call. A tap on it repeats the initial fetch.
        binding.netErrorReloadView.visibility = visibility
        binding.netErrorReloadView.setOnReloadClickListener {
            presenter.fetchSubscribeInfo(subscribe_activityId)
        }
    }

    /**
     * Dialog in mode 1, which receives the address list. The status button is passed in so the
     * dialog can control its clickability.
     */
    override fun showDialogForAddress(myAddresses: MyAddresses?) {
        rushAppointmentDialog = RushAppointmentDialog(this)
        rushAppointmentDialog!!.setData(
            subscribe_activityId,
            subscribe_subActivityId,
            activityName,
            subActivityName,
            1,
            myAddresses,
            subInfo?.subActivity
        )
        rushAppointmentDialog!!.setClickAbleView(binding.buttonLayout.subscribeStatusBtn)
        rushAppointmentDialog!!.show()
    }

    /**
     * Dialog in mode 0, which receives the appointment-check bean.
     */
    override fun showDialogForCheck(bean: RushCheckRuleBean?) {
        rushAppointmentDialog = RushAppointmentDialog(this)
        rushAppointmentDialog!!.setData(
            subscribe_activityId,
            subscribe_subActivityId,
            activityName,
            subActivityName,
            0,
            bean,
            subInfo?.subActivity
        )
        rushAppointmentDialog!!.setClickAbleView(binding.buttonLayout.subscribeStatusBtn)
        rushAppointmentDialog!!.show()
    }

    /**
     * Proceeds only if the response holds exactly one code of type 2. An empty list, no type-2
     * code, or more than one all show the network-failure message and re-enable the button.
     */
    override fun showDialogForLotsCode(bean: LotsCodesBean?) {
        val lotteryCode = bean?.lotteryCode
        if (bean == null || lotteryCode == null || lotteryCode.size == 0) {
            showMessage("操作失败，请检查您的网络")
            binding.buttonLayout.subscribeStatusBtn.isClickable = true
            return
        }

        val codeList: MutableList<LotteryCodes.Bean> = ArrayList()
        for (codeInfo in lotteryCode) {
            if (codeInfo.type == 2) {
                codeList.add(codeInfo)
            }
        }

        if (codeList.size != 1) {
            showMessage("操作失败，请检查您的网络")
            binding.buttonLayout.subscribeStatusBtn.isClickable = true
            return
        }
        rushAppointmentDialog = RushAppointmentDialog(this)
        // Copies the address from the last purchase check into the bean before it is handed to the
        // mode-2 dialog.
        bean.addresses = info?.address
        rushAppointmentDialog!!.setData(
            subscribe_activityId,
            subscribe_subActivityId,
            activityName,
            subActivityName,
            2,
            bean,
            subInfo?.subActivity
        )
        rushAppointmentDialog!!.setClickAbleView(binding.buttonLayout.subscribeStatusBtn)
        rushAppointmentDialog!!.show()
    }

    /**
     * Shows the message as a toast in addition to whatever the base class does.
     */
    override fun showMessage(message: String?) {
        super.showMessage(message)
        ToastUtil.toastShow(this, message)
    }

    /**
     * User info is applied only while the content is visible. During the network-error state, or
     * when the response is null, the button bar stays hidden.
     */
    override fun subscribeUserInfo2View(subInfo: SubscribeDetailUserInfo?) {
        if (subInfo == null || binding.scrollView.visibility != View.VISIBLE) {
            binding.buttonLayout.subscribeButtonLayout.visibility = View.GONE
            return
        }
        // Stored before setButtonInfo, so dialogs opened later get this response's sub-activity.
        this.subInfo = subInfo
        setButtonInfo(subInfo)
    }
}
