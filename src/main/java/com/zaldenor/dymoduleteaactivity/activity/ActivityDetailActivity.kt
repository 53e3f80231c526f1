/*
 * Shows the detail page of one activity and drives sign-up and payment for it. The page is a
 * WebView in the header of a recycler whose adapter has no items; once the bundled HTML template
 * finishes loading, the presenter is asked for the detail. The presenter answers through
 * initActivityDetailInfo, which picks one of seven bottom bars from the activity state, the user's
 * enrolment and any pending order, then fills the WebView. Sign-up takes two taps: the first opens
 * a popup for the number of people, the second submits, and the presenter reports back through
 * applyActivity2View. Countdowns re-post a Handler message every second, carrying the milliseconds
 * still left.
 */
package com.zaldenor.dymoduleteaactivity.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.NoScrollWebView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.MyJavascriptInterface4Activity
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.dymoduleteaactivity.api.bean.AttachInfo4Activity
import com.zaldenor.dymoduleteaactivity.contract.ActivityDetailContract
import com.zaldenor.dymoduleteaactivity.customview.ItemAddSubView4Activity
import com.zaldenor.dymoduleteaactivity.customview.PaySlidingDialog
import com.zaldenor.dymoduleteaactivity.customview.Slide4FreeDialogBuilder
import com.zaldenor.dymoduleteaactivity.customview.WillApplyPopup
import com.zaldenor.dymoduleteaactivity.databinding.ActivityNewActivityBinding
import com.zaldenor.dymoduleteaactivity.model.ActivityDetailModel
import com.zaldenor.dymoduleteaactivity.presenter.ActivityDetailPresenter
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.NetUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_tea_activity/teaActivityDetailPage")
class ActivityDetailActivity : BaseActivity(), ActivityDetailContract.View {
    /**
     * State codes are compared with info.getState() and type codes with info.type; some values
     * repeat across the two groups (2 is both activity over and PRESENT_APPLY), which is harmless
     * because they are read from different fields.
     */
    private val _activityOver = 2//活动结束
    private val APPLY_END = 4
    private val PAY_ONLINE = 1
    private val FREE_APPLY = 0
    private val PRESENT_APPLY = 2
    private val APPLYING = 1
    private val ACTIVITY_IS_DELETED = 3
    private val ACTIVITY_PROGRESS = 5 // 活动进行中
    private val NO_PUBLISH = 0
    private val ACTIVITY_CANCELED = 6

    private lateinit var activityDetailPresenter: ActivityDetailPresenter
    /**
     * People count chosen in the popup, sent with every apply call and payment route; it keeps its
     * value between popup openings and drops back to 1 when the remaining quota is smaller.
     */
    private var applyPeopleNum = 1
    private lateinit var myJavascriptInterface4TeaArticle: MyJavascriptInterface4Activity
    private lateinit var binding: ActivityNewActivityBinding
    lateinit var header:View
    /**
     * Total vertical scroll in pixels, summed from every onScrolled delta; it drives the title bar
     * fade.
     */
    var mDistance: Int = 0
    lateinit var activity_webview:NoScrollWebView
    /**
     * Replaced by each detail the presenter delivers, so share, apply and pay always use the
     * latest fetch.
     */
    private lateinit var info:ActivityDetailBean //活动详情
    private lateinit var applyPopup:WillApplyPopup //报名弹窗
    lateinit var manager:LinearLayoutManager
    lateinit var builder: Slide4FreeDialogBuilder.Builder
    /**
     * hour, minute and second are rewritten by changeTime on each countdown tick.
     */
    private var hour = 0//剩余时
    private var minute = 0//剩余分
    private var second = 0//剩余秒
    lateinit var activityId: String
    lateinit var locationStr:String
    /**
     * Stays false until the template has finished loading, so onResume does not fetch before the
     * WebView can show the data; onPageFinished does the first fetch itself.
     */
    var isResume = false
    private fun initView() {
        // Order matters here: binding must exist (set in onCreate), the header must be inflated
        // before the WebView is looked up, and the presenter must be built before loadUrl, because
        // onPageFinished calls it.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).
        autoNavigationBarDarkModeEnable(true, 0.2f).init()
        // Both title bars get the device width and a height of 45dp plus the status bar, so they
        // reach up under the immersive status bar.
        handleTitleHeight(binding.titleBgLayout)
        handleTitleHeight(binding.teaActivityNoContent)
        manager = LinearLayoutManager(this)
        binding.teaActivityRecyclerview.layoutManager = manager
        header =  LayoutInflater.from(this).inflate(R.layout.activity_teaactivity_detail_header,binding.teaActivityRecyclerview,false)
        binding.teaActivityRecyclerview.setFootViewBackgroundColor(R.color.colo_F0F0F0)
        binding.teaActivityRecyclerview.addHeaderView(header)
        binding.teaActivityRecyclerview.setPullRefreshEnabled(false)
        binding.teaActivityRecyclerview.setLoadingMoreEnabled(false)
        binding.teaActivityRecyclerview.setHideNoMoreTxt(true)
        // The adapter reports zero items, so the visible content is the header holding the
        // WebView; the recycler mainly serves as the scroll container whose offset drives the
        // title fade.
        binding.teaActivityRecyclerview.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return 0
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return ActivityViewHolder(header)
            }
        }
        activity_webview = header.findViewById<View>(R.id.activity_webview) as NoScrollWebView
        // Cache and history are cleared before the template loads, so the WebView starts without
        // earlier page state.
        activity_webview.clearCache(true)
        activity_webview.clearHistory()
        applyPopup = WillApplyPopup(this)
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        val intent = intent
        // A missing extra becomes an empty id, which is still passed to the presenter.
        activityId = intent.getStringExtra(ACTIVITY_ID) ?:""
        // The stored location string goes along with every detail fetch.
        locationStr = SPUtils.getString(this, "location_data", "")
        //请求活动详情
        activityDetailPresenter = ActivityDetailPresenter(ActivityDetailModel(),this)
        setListener()

        myJavascriptInterface4TeaArticle = MyJavascriptInterface4Activity(this, activity_webview)
        // One interface object is exposed under two JavaScript names, so page scripts can reach it
        // by either; it later gets the image list through setImageDatas.
        activity_webview .addJavascriptInterface(myJavascriptInterface4TeaArticle , "imageListener")
        activity_webview .addJavascriptInterface(myJavascriptInterface4TeaArticle , "handleEventListener")
        TeaActivityUtil.setUpWebViewDefaults(activity_webview, true)
        activity_webview .webChromeClient = WebChromeClient()
        // Only the empty template is loaded here; TeaActivityUtil.loadActivityInfo fills it once
        // detail data arrives.
        activity_webview.loadUrl("file:///android_asset/new_activity_temp.html")
        activity_webview .setWebViewClient(object:WebViewClient(){
            // This runs for every finished page load, including file URLs reloaded by
            // shouldOverrideUrlLoading, and each one starts a fetch with the flag true; the other
            // fetches in this class pass false.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                isResume = true
                activityDetailPresenter.fetchActivityDetailData(activityId,locationStr,true)
            }
            // Returning true stops the WebView's own navigation: non-file URLs open in a separate
            // routed web page under the key "weburl", and file URLs are reloaded in this view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith("file://")) {
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", url).navigation()
                } else {//在当前页加载
                    view.loadUrl(url)
                }
                return true
            }
        })
    }

    private fun setListener(){
        binding.titlebarIvRight.clickNoMultiple {
            shareOperation()
        }
        binding.titlebarIvLeft.clickNoMultiple {
            finish()
        }
       binding.teaArticleNoContentTitlebarIvLeft.clickNoMultiple {
            finish()
        }
        binding.clWillApplyMoreTimeLayout.root.clickNoMultiple {
            goToApply(true)
        }
        binding.clWillApplyLayout.root.clickNoMultiple {
            goToApply(false)
        }
        binding.clWillApplyGopayLayout.activityGoPay.clickNoMultiple {
            activity_go_pay()
        }
        binding.teaActivityRecyclerview.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            // Worked example at density 3: threshold is 135px; at mDistance 54, alpha = 54/135*255
            // = 102, which is at least 40, so grey icons show with imageAlpha 62 and the
            // background alpha is 102. At mDistance 10, alpha is about 18.9, so white icons stay
            // fully opaque.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {//滑动过程
                //累计滚动的距离
                mDistance += dy
                val threshold = TeaActivityUtil.dip2px(this@ActivityDetailActivity, 45f)
                if (this@ActivityDetailActivity.mDistance <= threshold) {//滑到不同的高度，字体颜色不一样
                    binding.tvActivityTitle.visibility = View.INVISIBLE
                    var alpha = this@ActivityDetailActivity.mDistance.toFloat() / threshold * 255
                    Log.d("---", "" + alpha)
                    // Clamping matters because mDistance can go negative when scrolling back up
                    // past the start, and the 255 cap keeps the value a valid alpha.
                    if (alpha >=255f){
                        alpha = 255.0f
                    }else if(alpha<0){
                        alpha = 0.0f
                    }
                    //40 顶部弹框 开始滑动的距离
                    if (alpha >= 40) {
                        // Subtracting 40 makes the grey icons fade in from 0 at alpha 40 to 215 at
                        // the threshold; past the threshold the else branch sets them to 255.
                        val newAlpha = (1 * (alpha - 40)).toInt()
                        binding.titlebarIvLeft.setImageResource(R.mipmap.title_back_gray)
                        binding.titlebarIvRight.setImageResource(R.mipmap.title_share_gray)
                        binding.titlebarIvLeft.imageAlpha = newAlpha
                        binding.titlebarIvRight.imageAlpha = newAlpha
                    } else {
                        binding.titlebarIvLeft.imageAlpha = 255
                        binding.titlebarIvRight.imageAlpha = 255
                        binding.titlebarIvLeft.setImageResource(R.mipmap.title_back_white)
                        binding.titlebarIvRight.setImageResource(R.mipmap.share_white)
                    }
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other users of the same drawable.
                    binding.titleBgLayout.background.mutate().alpha = alpha.toInt()
                } else {//超过阈值后标题背景完全不透明，并显示标题
                    binding.titlebarIvLeft.imageAlpha = 255
                    binding.titlebarIvRight.imageAlpha = 255
                    binding.titlebarIvLeft.setImageResource(R.mipmap.title_back_gray)
                    binding.titlebarIvRight.setImageResource(R.mipmap.title_share_gray)
                    binding.titleBgLayout.background.mutate().alpha = 255
                    binding.tvActivityTitle.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * 分享操作
     */
    private fun shareOperation() {
        // A tap is ignored until a detail has loaded and while there is no network.
        if (::info.isInitialized && NetUtil.checkNet(this)) {
            val strs = HashMap<String,String>()
            strs["type"] = "6"
            strs["activityId"] = activityId
            // info is lateinit and set by initActivityDetailInfo; until then sharing does nothing.
            val shareImgUrl = info.surface.thumb

            // The share page gets the map as a serializable extra, a title id of main title plus
            // "_" plus activity id, and a link built from CommonUrl.SHARE_URL with the activity id
            // as a query parameter.
            ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                    .withSerializable("share_dyagent_valuestring", strs)
                    .withString("share_title_id", info.mainTitle + "_" + activityId)
                    .withString("SHARE_IMG", shareImgUrl)
                    .withString("SHARE_TYPE", "activity_detail")
                    .withString("SHARE_TITLE", info.mainTitle)
                    .withString("SHARE_CONTENT", info.detailDigest)
                    .withString("SHARE_URL", CommonUrl.SHARE_URL + "/activity/detail?activityId=" + activityId)
                    .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                    .navigation(this)
        }
    }

    // 去报名
    private fun goToApply(showMoreTime: Boolean) {
        // Without the stored login flag the user gets a toast and the login screen, and the popup
        // is not touched.
        val isLogin = SPUtils.getBoolean(this, "isLogin", false)
        if (!isLogin) {
            ToastUtil.toastShow(CommonApplicationLike.instance, "请先登录")
            AppUtils.startLoginActivity()
        } else {
            // A tap while the popup is showing submits. Free and present types first confirm
            // through the sliding dialog and apply on success. Pay-online either applies again or
            // opens payment for the existing order.
            if (applyPopup.isShowing) {
                if (info.type == FREE_APPLY || info.type == PRESENT_APPLY) {
                    val ff = PaySlidingDialog.newInstance()
                    ff.setListener2(object : PaySlidingDialog.OnRegistrationListener{
                        override fun registrationSuccess() {
                            activityDetailPresenter.applyActivity(activityId, applyPeopleNum)
                        }
                        override fun dialogDismissCallBack() {
                        }
                     })
                    ff.show(supportFragmentManager, "")
                } else if (info.type == PAY_ONLINE) {
                    //线上支付活动
                   if (TextUtils.isEmpty(info.orderId)
                            || (info.invalidTime - info.systemTime * 1000) <= 0) {
                        activityDetailPresenter.applyActivity(activityId, applyPeopleNum)
                    } else {
                        ARouter.getInstance().build("/dy_module_tea_activity/PayForPage")
                                .withString("orderId", (info.orderId))
                                .withInt("applyPeopleNum", applyPeopleNum)
                                .withSerializable("activity_detail", info).
                                navigation()
                    }
                }
                // The popup and the dim overlay close right after submitting in each branch, while
                // the sliding dialog, if shown, stays open on its own.
                binding.bgPopu.visibility = View.GONE
                applyPopup.dismiss()
            } else {
                // The counter starts at the last chosen count, and its listener writes each change
                // back into applyPeopleNum.
                applyPopup.activity_num_add.setCurrentNumber(applyPeopleNum).setOnMyChangeValueListener(object: ItemAddSubView4Activity.OnChangeValueListener{
                    override fun onChangeValue(value: Int, addOrSub: Int) {
                        applyPeopleNum = value
                    }
                })
                applyPopup.setInitData(info)
                TeaActivityUtil.setPopupWindowTouchModal(applyPopup, false)
                // The popup is anchored under the text of whichever button was tapped.
                if (showMoreTime) {
                    applyPopup.showAsDropDown(binding.clWillApplyMoreTimeLayout.tvWillApplyMoreTime)
                } else {
                    applyPopup.showAsDropDown(binding.clWillApplyLayout.tvWillApply)
                }
                // bgPopu is the dim layer behind the popup; the popup callback, the submit branch
                // and bg_popu each hide it together with the popup.
                binding.bgPopu.visibility = View.VISIBLE
                applyPopup.setSpecBgView(binding.bgPopu)
                applyPopup.callBack = object  :WillApplyPopup.OnCallBack{
                    override fun onCallBack(isSuccess: Int, data: Int) {
                        binding.bgPopu.visibility = View.GONE
                        applyPopup.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shows the no-content container with only the reload view, using the given visibility. Each
     * call sets a new reload listener, and that listener fetches again with the flag false.
     */
    override fun setNetErrorView(visibility: Int) {
        binding.rlNoContent.visibility = View.VISIBLE
        binding.flTeaActivityDetail.visibility = View.GONE
        binding.tvNoContent.visibility = View.GONE
        binding.ivNoContent.visibility = View.GONE
        binding.netErrorReloadView.visibility = (visibility)
        binding.netErrorReloadView.setOnReloadClickListener {
            // 加载网络失败 - 重新请求
            activityDetailPresenter.fetchActivityDetailData(activityId, locationStr,false)
        }
    }
    class ActivityViewHolder(itemview:View): RecyclerView.ViewHolder(itemview){

    }
    /**
     * Content comes from view binding in onCreate, so no layout id is supplied here.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun getLightMode(): Boolean {
        return false
    }

    /**
     * 显示加载提示
     * 加载网络
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String?) {
    }

    override fun killMyself() {

    }

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       // binding must be assigned before initView, which reads it throughout.
       binding = ActivityNewActivityBinding.inflate(layoutInflater);
       setContentView(binding.root);
        initView()
    }
    override fun onDestroy() {
        // Pending countdown messages are removed first, so no tick touches views after the screen
        // is gone; RxBus is then unregistered to match the registration in initView.
        mHandler4Activity.removeCallbacksAndMessages(null)
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (applyPopup.isShowing){
            applyPopup.dismiss()
        }
    }
    override fun onResume() {
        super.onResume()
        // Fetches again when the user comes back, for example from the payment or login pages, but
        // only after the first template load has finished.
        if (isResume){
            activityDetailPresenter.fetchActivityDetailData(activityId, locationStr,false)
        }
    }
    /**
     * Closes the dim overlay and the popup as one pair, like the other dismissal paths.
     */
    fun bg_popu(){
        binding.bgPopu.visibility = View.GONE
        applyPopup.dismiss()
    }
    @SuppressLint("HandlerLeak")
    var mHandler4Activity: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val endTime = (msg.obj as Long) - 1000
            when (msg.what) {
                MSG -> changeTime(MSG, endTime)
                PAY ->  changeTime(PAY, endTime)
            }
        }
    }
    private fun toMyActivity(){
        ARouter.getInstance().build("/dy_module_tea_activity/myActivityPage").navigation()
    }
    fun activity_go_pay() {//去支付活动费用
        // Mirrors the pay-online branch of goToApply: a live unpaid order opens payment, and
        // otherwise a new apply is sent.
        if (!TextUtils.isEmpty(info.orderId) && (info.invalidTime - info.systemTime * 1000) > 0) {
            ARouter.getInstance().build("/dy_module_tea_activity/PayForPage")
                    .withString("orderId", (info.orderId))
                    .withInt("applyPeopleNum", applyPeopleNum)
                    .withSerializable("activity_detail", info).
                    navigation()
        } else {
            activityDetailPresenter.applyActivity(activityId, applyPeopleNum)
        }
    }

    /**
     * respData is cast to BaseResponse. On success, a pay-online activity with response data reads
     * "orderId" from datas and opens payment; every other success opens the success page.
     */
    override fun applyActivity2View(isSuccess: Boolean, respData: Any?) {
        /// 报名成功后回调
        val pupData = respData as BaseResponse
        if (isSuccess) {//报名成功
            if (pupData.datas != null && info.type == PAY_ONLINE) {
               val orderId = pupData.datas!!["orderId"].asString
                ARouter.getInstance().build("/dy_module_tea_activity/PayForPage")
                        .withString("orderId", (orderId))
                        .withInt("applyPeopleNum", applyPeopleNum)
                        .withSerializable("activity_detail", info).
                        navigation()
            }else{
                ARouter.getInstance().build("/dy_module_tea_activity/ApplySuccessPage")
                        .withSerializable("activityInfo", info)
                        .navigation()
            }
        } else {//报名失败---刷新页面
            // On failure the detail is fetched again so the bottom bar reflects the current state;
            // a toast with returnMsg appears unless returnCode is one of the two codes that stay
            // silent.
            activityDetailPresenter.fetchActivityDetailData(activityId, locationStr,false)
            if (pupData.returnCode != null &&
                    (pupData.returnCode == "enroll.del" ||
                            pupData.returnCode == "enroll.fail.moment")) {
            } else {
                ToastUtil.toastShow(this, pupData.returnMsg)
            }
        }
    }

    override fun initActivityDetailInfo(info: ActivityDetailBean?) {
       if (info!=null) {//初始化数据
           val isLogin = SPUtils.getBoolean(this, "isLogin", false) //是否登录
           // Both countdown message kinds (1 is MSG, 2 is PAY) are removed before the new state is
           // shown, so a refetch never leaves two loops ticking.
           mHandler4Activity.removeMessages(1)
           mHandler4Activity.removeMessages(2 )
           binding.tvActivityTitle.text = (info.mainTitle)
            this.info = info
           // showDefView takes its seven visibilities in a fixed order; 8 is View.GONE and 0 is
           // View.VISIBLE, so each branch shows exactly one bottom bar.
           val state = info.getState()
           if (state == _activityOver) {//--活动结束
               showDefView(8, View.VISIBLE, 8, 8, 8, 8,8)
               binding.clActivityOverLayout.tvShowActivityStatus.text = "活动结束"
           } else if (state == NO_PUBLISH || state == ACTIVITY_IS_DELETED) {//暂时无法上架 ---- 已删除
               // Unpublished or deleted: the dialog's single button closes the screen. This branch
               // does not change the bottom bar, and the code below still fills the page.
               val mShopDialog = MyShopDialog(this)
               mShopDialog.setTitleText("活动暂时无法报名，请稍后再试。")
                       .setSingleText("好的")
                       .setTextColor(mShopDialog.single_text, R.color.themColor)
               mShopDialog.single_text.setOnClickListener {
                   mShopDialog.dismiss()
                   finish()
               }
               mShopDialog.show()
           } else if (state == ACTIVITY_CANCELED) {
               showDefView(8, View.VISIBLE, 8, 8, 8, 8, 8)
               binding.clActivityOverLayout.tvShowActivityStatus.text = "活动取消"
           } else if (state == APPLYING) {//正在报名中
               // An already enrolled, logged-in user goes straight to the success or
               // start-countdown view.
               if (info.enrollType == 1 && isLogin) {//已报名的 -- 直接设置为报名成功view
                   handleApplySuccess(info)
               } else {
                   // With no quota left and no order, the apply-over bar shows. An unpaid order
                   // (orderState 0) shows the pay bar with its countdown. Any other case gets the
                   // normal sign-up view.
                   if (info.surpluSuota == 0 && TextUtils.isEmpty(info.orderId)) {
                       //没有名额且未下单 - 显示报名结束view
                       showDefView(8, 8, 8, 8, View.VISIBLE, 8, 8)
                   } else if (info.orderState == 0 && !TextUtils.isEmpty(info.orderId)) {
                       //去支付
                       showDefView(8, 8, 8, 8, 8, 8, View.VISIBLE)
                       val time = info.invalidTime - info.systemTime * 1000
                       binding.clWillApplyGopayLayout.payPrice.text = "¥"+TeaActivityUtil.formatPrice(info.cost)
                       // The pay countdown runs only while time is not negative; below 1000 ms
                       // every part rounds to zero, so changeTime fetches again at once.
                       if (time >=0) {
                           changeTime(PAY,time)
                       }else {
                           handleNormalShow(info)
                       }
                   } else {
                       handleNormalShow(info)
                   }
               }
           } else if (state == APPLY_END || state == ACTIVITY_PROGRESS) {//报名结束
               if (info.enrollType == 1 && isLogin) {
                   handleApplySuccess(info)
               } else {
                   showDefView(8, 8, 8, 8, View.VISIBLE, 8, 8)
               }
           }
           // This runs for every non-null detail whatever the state, so images and WebView content
           // always match the latest fetch.
           myJavascriptInterface4TeaArticle.setImageDatas(getLargeImages(info.attachs))
           TeaActivityUtil.loadActivityInfo(activity_webview, info)
           binding.rlNoContent.visibility = View.GONE
           binding.flTeaActivityDetail.visibility = View.VISIBLE
           binding.flBottomView.visibility = View.VISIBLE

           //如果当前的人数比选择的人数少，就刷新为1
           if (info.surpluSuota < applyPeopleNum) {
               applyPeopleNum = 1
           }
       }else{
           // A null detail shows the empty state without the reload button, unlike
           // setNetErrorView.
           binding.rlNoContent.visibility = View.VISIBLE
           binding.tvNoContent.visibility = View.VISIBLE
           binding.ivNoContent.visibility = View.VISIBLE
           binding.netErrorReloadView.visibility = View.GONE
           binding.flTeaActivityDetail.visibility = View.GONE
           binding.flBottomView.visibility = View.GONE
       }
    }

   /**
    * The arguments set, in order: more-time bar, activity over, apply success, will start, apply
    * over, will apply, go pay.
    */
   fun showDefView(v1:Int,v2:Int,v3:Int,v4:Int,v5:Int,v6:Int,v7:Int){
       binding.clWillApplyMoreTimeLayout.root.visibility = v1
       binding.clActivityOverLayout.root.visibility = v2
       binding.clApplySuccessLayout.root.visibility = v3
       binding.clWillStartLayout.root.visibility = v4
       binding.clApplyOverLayout.root.visibility = v5
       binding.clWillApplyLayout.root.visibility = v6
       binding.clWillApplyGopayLayout.root.visibility = v7
    }
    /**
     * 处理报名成功的界面
     * */
    private fun handleApplySuccess(bean: ActivityDetailBean) {
        //处理时间view 显示  1. 活动当天-显示日期  2.倒计时、时间
        val activityDuration = TeaActivityUtil.fetchRemainDays(bean.startTime * 1000L, bean.systemTime * 1000L)
        if (activityDuration <= 0) {//活动当天
            //活动 时间
            showDefView(8, 8,0, 8, 8, 8, 8)
            binding.clApplySuccessLayout.tvActivityStartTime.text = ("今天" + TeaActivityUtil.fetchDurationType(bean.startTime * 1000L))
        }else{
            showDefView(8,8, 8, View.VISIBLE, 8,8,8)
            // fetchRemainDays is called a second time with the same arguments for the text, so it
            // shows the same count that chose this branch.
            var html = "<font size='26pt' font-family='PingFang-SC' color='#4A4A4A'><B>活动于</B></font>" +
                    "<font size='26pt' font-family='PingFang-SC' color='#EC4155'><B>"+TeaActivityUtil.fetchRemainDays(bean.startTime * 1000L, bean.systemTime*1000L)+"天</B></font>"+
                    "<font size='26pt' font-family='PingFang-SC' color='#4A4A4A'><B>后开始</B></font>"
            binding.clWillStartLayout.tvStartTimeTitle.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        }
    }
    /**
     * 普通显示
     * */
    private fun handleNormalShow(bean: ActivityDetailBean) {
        //处理时间view 显示  1. 剩余48小时-显示日期  2.剩余48小时以内-显示时间
        var endTime = bean.cutoffTime
        val systemTime = bean.systemTime
        var time = (endTime-systemTime)*1000
        val hour = ((endTime-systemTime)/3600).toInt() //剩余多少小时
        if (hour>=48){//超过两天直接显示view
            showDefView(View.VISIBLE,8, 8, 8, 8, 8, 8)
        }else {//两天之内显示view，并登记倒计时
            showDefView(8,8, 8, 8, 8, View.VISIBLE, 8)
            changeTime(MSG, time)
        }
    }
    /**
     * 改变报名view的时间变化
     */
    fun changeTime(type: Int, time: Long) {
        hour = (time / (60 * 60 * 1000)).toInt()
        minute = ((time % (60 * 60 * 1000)) / (60 * 1000)).toInt()
        second = (time % (60 * 1000)/1000).toInt()
        val message = Message.obtain()
        message.obj = time
        when (type) {
            MSG -> {
                // When the sign-up deadline is reached, the will-apply bar is swapped for apply
                // over and the popup is closed, and no further message is posted.
                if (hour <= 0 && minute <= 0 && second <= 0) {
                    //报名截止：隐藏报名view，显示报名结束view
                    binding.clWillApplyLayout.root.visibility = View.GONE
                    binding.clApplyOverLayout.root.visibility = View.VISIBLE
                    applyPopup.dismiss()
                } else {
                    // Each part below 10 gets a leading zero.
                    binding.clWillApplyLayout.tv2EndTime.text = ((if (hour < 10) "0$hour" else hour).toString()) + ":" + ((if (minute < 10) "0$minute" else minute).toString()) + ":" + ((if (second < 10) "0$second" else second).toString())
                    message.what = MSG
                    mHandler4Activity.sendMessageDelayed(message, 1000) //递归调用
                }
            }
            // When the payment window runs out, the detail is fetched again, and
            // initActivityDetailInfo then chooses the bar for the new order state.
            PAY -> {
                if (hour <= 0 && minute <= 0 && second <= 0) {
                    //刷新界面
                   activityDetailPresenter.fetchActivityDetailData(activityId, locationStr,false)
                } else {
                    binding.clWillApplyGopayLayout.payRemainTime.text = ((if (hour < 10) "0$hour" else hour).toString()) + ":" + ((if (minute < 10) "0$minute" else minute).toString()) + ":" + ((if (second < 10) "0$second" else second).toString())
                    message.what = PAY
                    mHandler4Activity.sendMessageDelayed(message, 1000)
                }
            }
        }
    }

    /**
    返回所有大图的bean集合
     */
    fun getLargeImages(picBeans: List<AttachInfo4Activity>?): ArrayList<String> {
        val images = ArrayList<String>()
        if (picBeans != null && picBeans.size > 0) {
            for (bean in picBeans) {
                images.add(AppUtils.convertImg2Webp(bean.large))
            }
        }
        return images
    }

    private fun handleTitleHeight(layout_title: RelativeLayout?) {
        val layoutParams = layout_title!!.layoutParams
        // Width is the device width and height is 45dp plus the status bar height, the same 45dp
        // used as the scroll fade threshold.
        layoutParams.width = TeaActivityUtil.getDeviceWith(this)
        layoutParams.height = TeaActivityUtil.dip2px(this, 45f) + StatusBarUtil.getStatusBarHeight(this)
        layout_title.layoutParams = layoutParams
    }

    companion object {
        /**
         * MSG and PAY serve as both the message what codes and the changeTime types; their values
         * 1 and 2 match the removeMessages calls in initActivityDetailInfo. ACTIVITY_ID is the
         * intent extra key read in initView.
         */
        private const val MSG = 1
        private const val PAY = 2
        const val ACTIVITY_ID = "activity_id"
    }

}
