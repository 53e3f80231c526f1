/*
 * Runs the home tab: a paged feed in an XRecyclerView, a city label, a message badge and a title
 * bar that fades in as the list scrolls. The feed is first filled from JSON cached in SPUtils
 * under "HOME_DATA_NEW", and then from HomePresenter, which reports back through
 * fetchHomeDataSuccess or fetchHomeDataFail. The user's location arrives as an RxBus Message in
 * onMessageEvent, and the chosen city is stored in the "current_city_new" and
 * "current_citycode_new" preferences. The update, onResume and isMainTabOnresume flags, changed by
 * RxBus events and by onUserVisibleResume, decide when the tea-coupon dialog and bubble count are
 * fetched. initViewData must run before any path that reaches hp, homeAdapter or rxPermissions,
 * because all three are lateinit.
 */
package com.zaldenor.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.baidumap.CityManager
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.HomeIndexBean
import com.dalsanor.withbiz.bean.HomeIndexTotal
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.getRvScrollY
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.zaldenor.home.adapter.IndexHomeAdapter
import com.zaldenor.home.mvp.contract.HomeContract
import com.zaldenor.home.mvp.model.HomeModel
import com.zaldenor.home.mvp.presenter.HomePresenter
import com.zaldenor.home.utils.HomeUtils
import com.zaldenor.home.viewmodel.MessageViewModel
import com.zaldenor.yigou.api.bean.TeaCouponListBean
import com.zaldenor.yigou.api.service.TeaCouponService
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.NewResponse
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

/**
 * Registered under this ARouter path so other modules can get it by path. It serves as the
 * presenter's view and as the list's refresh and load-more listener.
 */
@Route(path = "/dy_module_home/HomeFragment")
class HomeFragment : BaseFragment(), HomeContract.View, XRecyclerView.LoadingListener {
    var cityHouses: TeaCityBean.HousesBean? = null
    /**
     * Assigned in initViewData and built over mList, so every change to mList must be followed by
     * a notify call on the adapter or the list.
     */
    private lateinit var homeAdapter: IndexHomeAdapter
    /**
     * Created in initViewData. Every presenter request in this class goes through it.
     */
    private lateinit var hp: HomePresenter
    /**
     * The one list shared with the adapter. A first-page response replaces its contents and later
     * pages append to it. Its last item's onlineTime is the paging cursor.
     */
    private val mList = ArrayList<HomeIndexBean>()
    /**
     * Created lazily and scoped to this fragment. Its mUnreadCount is observed in initViewData,
     * which is how the badge hears about counts from fetchMsgCount.
     */
    private val msgVm by lazy { ViewModelProvider(this).get(MessageViewModel::class.java) }

    @SuppressLint("CheckResult")
    private fun checkLocationPermission() {
        // requestEach emits one Permission per requested permission, and there is only one here.
        // The location banner is hidden whatever the answer. On a grant, CityManager is started
        // with the two message codes that come back through RxBus to onMessageEvent.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { permission ->
                    requireView().findViewById<RelativeLayout>(R.id.location_des_layout)
                            .visibility = View.GONE
                    if (permission.granted) {
                        // `permission.name` is granted.
                        //如果用户同意权限
                        CityManager.instance.getLocation(requireContext(), null,
                                CustomMessage.LOCATION_HOMESUCCESS, CustomMessage.LOCATION_HOMEFAIL)
                    }
                }
    }

    /**
     * Vertical offset of the list, updated on every scroll. It is compared with topHeight to
     * decide the title alpha and the status bar font colour.
     */
    private var currentScrollY: Int = 0
    var cityHouse = 0
    /**
     * Set by the MAINTAB_ONRESUME_CODE event and cleared by the coupon events. While it is true,
     * onUserVisibleResume skips the coupon fetch.
     */
    var isMainTabOnresume = false
    /**
     * Set on each visible resume and consumed by the first 10007 event after it. This makes that
     * event fetch coupons at most once per resume.
     */
    var onResume = false

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Going back to page 1 makes fetchHomeData send no cursor, and makes the success callback
        // clear mList before adding.
        currentPage = 1
        SPUtils.getInt(activity, "SQUARE_LASTTIME", 0)
        fetchHomeData()
        // The unread badge is reloaded together with the feed.
        fetchMsgCount()
    }

    override fun onLoadMore() {
        // Uses currentPage as it stands; each successful response has already advanced it by one.
        fetchHomeData()
    }

    /**
     * 处理定位相关消息
     *
     * @param message
     */
    @RxSubscribe
    fun onMessageEvent(message: Message) {
        LogUtil.output("BDLocation----onMessageEvent")
        // A success message carries the located city name in obj, which is cast to String and
        // would throw ClassCastException for any other type. A failure falls back to the city
        // already stored.
        when (message.what) {
            //定位成功
            CustomMessage.LOCATION_HOMESUCCESS -> {
                LogUtil.output("BDLocation----LOCATION_HOMESUCCESS")
                val addr = message.obj as String
                showDayiTeaHouse(addr)
            }
            CustomMessage.LOCATION_HOMEFAIL -> {
                // The stored name, empty by default, is resolved through HomeUtils.getDayiCity.
                // The resolved name and id are then written back, so the stored name ends up in
                // the form HomeUtils returns.
                val addrStr = SPUtils.getString(CommonApplicationLike.getInstance(), "current_city_new", "")
                //根据传过来的城市名称，我们和接口返回的对比获取城市以及cityId
                //1.遍历出cityId，
                val bean = HomeUtils.getDayiCity(CommonApplicationLike.getInstance(), addrStr)
                //2.保存结果
                SPUtils.putString(CommonApplicationLike.getInstance(), "current_city_new", bean.cityName)
                SPUtils.putString(CommonApplicationLike.getInstance(), "current_citycode_new", bean.cityId)
            }
        }
    }


    /**
     * Keeps the first three characters and appends "..." when the name is longer. For example,
     * "哈尔滨市" becomes "哈尔滨..." and "北京市" stays as it is. The result is trimmed before it is
     * returned.
     */
    private fun getEllipsizeString(s: String, refresh: Boolean = true): String {
        var name = s
        if (s.length > 3) {
            name = s.substring(0, 3) + "..."
        }
        // Compared with the label before the caller sets it. When refresh is true and the
        // displayed city would change, the feed reloads. initViewData passes false because the
        // label is still empty then.
        if (refresh && !TextUtils.equals(name.trim(),
                        requireView().findViewById<TextView>(R.id.main_city_name)!!.text.toString().trim())) {
            doubleClick2Refresh()
        }
        return name.trim()
    }

    /**
     * Held in a field so that its own button listeners can dismiss it.
     */
    var refuseDialog: RefuseDialog? = null
    lateinit var rxPermissions: RxPermissions

    @SuppressLint("CheckResult")
    private fun handleScanCode() {
        // When granted, the camera permission opens the capture page. If the user can still be
        // asked again, the denial is only logged. A permanent denial shows a dialog that offers
        // the system settings screen.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe { permission -> // Will emit 1 Permission object
                    if (permission.granted) {
                        // `permission.name` is granted.
                        //如果用户同意权限
                        ARouter.getInstance().build("/dy_module_home/CapturePage").navigation()

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Log.d("rxPermissions",
                                permission.name + " is denied. More info should be provided.")

                    } else {
                        //拒绝了权限
                        Log.d("rxPermissions", permission.name + " is denied.")
                        refuseDialog = RefuseDialog(activity, "相机权限未开启", "请在系统设置中打开")
                        refuseDialog?.setYesText("前往设置")
                        refuseDialog?.setNoText("取消设置")
                        refuseDialog?.show()

                        // Both buttons dismiss the dialog, and only the positive one also opens
                        // the settings.
                        refuseDialog?.let {
                            it.positive?.setOnClickListener {
                                refuseDialog?.dismiss()
                                startAppSettings()
                            }
                        }

                        refuseDialog?.let {
                            it.negative?.setOnClickListener {
                                refuseDialog?.dismiss()
                            }
                        }

                    }
                }
    }

    fun startAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds the "package:<packageName>" URI that ACTION_APPLICATION_DETAILS_SETTINGS expects
        // in order to open this app's details page.
        intent.data = Uri.parse(PACKAGE_URL_SCHEME + activity?.getPackageName())
        // onActivityResult acts only on REQUST_CITYLIST, so coming back from settings changes
        // nothing in this class.
        startActivityForResult(intent, REQUST_SETTING_CAMERA_CODE)
    }

    private fun onLocationDialogConfirm(confirmDialog: CommonDialog) {
        // Unlike the cancel path, this does not dismiss the dialog. It starts the permission
        // request and hides the location banner.
        checkLocationPermission()
        requireView().findViewById<RelativeLayout>(R.id.location_des_layout)!!.visibility = View.GONE
    }

    private fun onLocationDialogCancel(confirmDialog: CommonDialog) {
        confirmDialog.dismiss()
        requireView().findViewById<RelativeLayout>(R.id.location_des_layout)!!.visibility = View.GONE
    }

    /**
     * 双击home 刷新
     */
    fun doubleClick2Refresh() {
        // Asks the list to start its refresh. getEllipsizeString calls this when the displayed
        // city changes.
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.refresh()
    }

    override fun fetchHomeDataFail(response: NewResponse?) {
        // The returned message is shown even when it is null, because response is nullable.
        ToastUtil.toastShow(dayiContext, response?.returnMsg)
        // Both indicators are stopped, because the failed request may have been either a refresh
        // or a load-more.
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.loadMoreComplete()
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.refreshComplete()
        // The error view replaces the list only when nothing is loaded, so cached or earlier pages
        // stay visible. currentPage is not advanced, so the next load-more asks for the same page
        // again.
        if (mList.isEmpty()) {
            showSuccessView(false)
        }
    }

    var currentPage = 1
    override fun fetchHomeDataSuccess(bean: HomeIndexTotal?) {
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.loadMoreComplete()
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.refreshComplete()
        showSuccessView(true)
        val homeIndexTotal = bean
        val result = homeIndexTotal?.getResult()
        // A first-page response replaces everything, including the cached items added in
        // initViewData.
        if (currentPage == 1) {
            mList.clear()
        }
        if (result != null && result.isNotEmpty()) {
            // What gets stored is the adapter's filterResetType output, not the raw result.
            var filterList = homeAdapter.filterResetType(result)
            mList.addAll(filterList)
        }
        // On page 1 the layout is chosen from the first item. If its type is
        // SHOWTYPE_ACTIVITY_ZHONGBANG, the list sits under a transparent title (false); otherwise,
        // or when the list is empty, it sits below the title bar (true).
        if (currentPage == 1) {
            homeAdapter.notifyDataSetChanged()
            if (mList.isNotEmpty()) {
                var normalIndexBean = false
                var firstBean = mList[0]
                if (firstBean.mItemType != IndexHomeAdapter.SHOWTYPE_ACTIVITY_ZHONGBANG) {
                    normalIndexBean = true
                }
                setRecyclerParams(normalIndexBean)
            } else {
                setRecyclerParams(true)
            }
        } else if (result != null) {
            // Later pages notify an insertion starting at mList.size - result.size. For example,
            // with 20 items after appending 10, the insertion starts at 10.
            requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.notifyItemInserted(result, mList.size - result.size)
        }
        // More pages exist only when paged.next equals 1. Otherwise, as long as the list has
        // items, the footer switches to its no-more state.
        val isCanLoad = homeIndexTotal?.getPaged() != null && 1 == homeIndexTotal.getPaged()?.next
        if (!isCanLoad && mList.isNotEmpty()) {
            requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.setNoMore(true)
        }
        // Advanced after every success, including an empty page.
        currentPage += 1
    }

    private fun fetchHomeData() {
        val currentPage2HomeIndex: Long?
        if (this.currentPage > 1 && mList.isNotEmpty()) {
            currentPage2HomeIndex = mList.last().onlineTime
        } else {
            currentPage2HomeIndex = null
        }
        hp.fetchHomerecommends(currentPage, currentPage2HomeIndex)
    }

    private fun fetchMsgCount() {
        // Logged-in users get the count from the view model, and the result arrives through the
        // mUnreadCount observer. Logged-out users get the badge cleared directly.
        if (SPUtils.getBoolean(CommonApplicationLike.getInstance(), "isLogin", false)) {
            msgVm.fetchHuDongUnreadCount(0)
        } else {
            allmessageCount2View(0)
        }
    }

    companion object {
        /**
         * Request codes passed with startActivityForResult and ARouter navigation. Only
         * REQUST_CITYLIST is checked in onActivityResult.
         */
        private const val REQUST_SETTING_CAMERA_CODE = 1000
        private const val REQUST_CITYLIST = 10001
        const val REQUST_TEASQUARE = 10002
        /**
         * Prefix for the app-details settings URI built in startAppSettings.
         */
        private const val PACKAGE_URL_SCHEME = "package:" // 方案
    }

    override fun allmessageCount2View(count: Int) {
        // A count of 0 hides the badge and 1 to 99 shows the number. 100 or more shows 99, so 250
        // appears as "99".
        if (count == 0) {
            requireView().findViewById<TextView>(R.id.main_title_message_num)!!.visibility = View.GONE
        } else if (count < 100) {
            requireView().findViewById<TextView>(R.id.main_title_message_num)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.main_title_message_num)!!.text = "" + count
        } else {
            requireView().findViewById<TextView>(R.id.main_title_message_num)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.main_title_message_num)!!.text = java.lang.String.format("" + 99)
        }
    }

    /**
     * 首页小气泡
     */
    override fun bubblesNumber2View(number: Int) {
        var bubbleText = ""
        // Only a positive number builds the message and stores it under MINE_PAST_TEA_TICKET_NUM.
        // Zero posts nothing and leaves the stored value unchanged.
        if (number > 0) {
            bubbleText = "你有" + number + "张茶票即将到期"
            SPUtils.putInt(dayiContext, "MINE_PAST_TEA_TICKET_NUM", number)
        }
        if (!TextUtils.isEmpty(bubbleText)) {
            // The message is broadcast on RxBus code 10006 for whatever subscribes to it.
            RxBus.getRxBus().post(10006, bubbleText) //气跑消息
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.OPEN_ACTIVITY_DIALOG)
    fun activityDialog() {
        // Marks a coupon fetch as pending and clears the main-tab flag, so the next
        // onUserVisibleResume performs the fetch.
        update = true
        isMainTabOnresume = false
    }

    @RxSubscribe(code = RXBusCodeConstants.HOME_AGAIN_TEA_TICKET_LIST)
    fun againFetchTeaCouponList() {
        // The service is looked up by ARouter path and cast, so the cast throws if that path
        // resolves to another type. The fetch is skipped while its dialog is already showing.
        val teaCouponService = ARouter.getInstance().build("/dy_module_yigou/TeaCouponService")
                .navigation(activity) as TeaCouponService
        if (!teaCouponService.dialogShowing()) {
            hp.fetchHomeTeaCouponList()
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun onRefreshHomeData() {
        // Despite the name, this reloads only the unread badge. showDayiTeaHouse also calls it
        // after a city change.
        fetchMsgCount()
    }

    /**
     * Set by both coupon events. Nothing in this class sets it back to false, so each later
     * visible resume with isMainTabOnresume false runs the coupon fetch.
     */
    var update = false

    @RxSubscribe(code = 10007)
    fun fetchTeaCouponList() {
        update = true
        isMainTabOnresume = false
        // Acts only if a visible resume has happened since this was last consumed. Clearing
        // onResume makes repeated events do nothing until the next resume. Logged-out users fetch
        // nothing.
        if (onResume) {
            onResume = false
            if (SPUtils.getBoolean(activity, "isLogin", false)) {
                val teaCouponService = ARouter.getInstance().build("/dy_module_yigou/TeaCouponService")
                        .navigation(activity) as TeaCouponService
                val dialogShowing = teaCouponService.dialogShowing()
                if (!dialogShowing) {
                    hp.fetchHomeTeaCouponList()
                }
                hp.fetchHomeBubblesNumber()
            }
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.MAINTAB_ONRESUME_CODE)
    fun maintabOnresume() {
        // Suppresses the coupon fetch in onUserVisibleResume until a coupon event clears the flag
        // again.
        isMainTabOnresume = true
    }

    override fun homeTeaCouponList2View(bean: TeaCouponListBean?) {
        val teaCouponService = ARouter.getInstance().build("/dy_module_yigou/TeaCouponService")
                .navigation(activity) as TeaCouponService
        // Shows the coupon dialog through the same ARouter service that the fetch paths check with
        // dialogShowing. The bean may be null.
        teaCouponService.showTicketDialog(activity, bean)
    }

    /**
     * These presenter callbacks have no visible effect in this fragment.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(activity, msg)
    }

    override fun killMyself() {

    }

    override fun getCityHouse2View(result: TeaCityBean.HousesBean?) {
    }

    /**
     * 选择 城市
     */
    private fun showDayiTeaHouse(city: String) {
        val oldcity = SPUtils.getString(CommonApplicationLike.getInstance(), "current_city_new", "")
        // Resolves the located name to the city entry that holds the name and cityId used for
        // storage.
        val cityEntityItem = HomeUtils.getDayiCity(CommonApplicationLike.getInstance(), city)
        if (cityEntityItem != null) {
            // Setting the label through getEllipsizeString refreshes the feed if the displayed
            // city changes.
            requireView().findViewById<TextView>(R.id.main_city_name)!!.text = getEllipsizeString(city)
            // The comparison uses the resolved cityName, but the raw located string is what gets
            // stored.
            if (!TextUtils.equals(oldcity, cityEntityItem.cityName)) {//统一城市不刷新
                SPUtils.putString(CommonApplicationLike.getInstance(), "current_city_new", city)
                SPUtils.putString(CommonApplicationLike.getInstance(), "current_citycode_new", cityEntityItem.cityId)
                onRefreshHomeData()
            }
        }
    }

    protected override fun getLayoutId(): Int {
        return R.layout.main_tab_fragment_home
    }

    /**
     * Switches between the list and the network error view. Exactly one of the two is visible
     * afterwards.
     */
    private fun showSuccessView(isSuccess: Boolean) {
        if (isSuccess) {
            requireView().findViewById<XRecyclerView>(R.id.home_recycleview)?.visibility = View.VISIBLE
            requireView().findViewById<NetErrorReloadView>(R.id.netErrorReloadView)!!.visibility = View.GONE
        } else {
            requireView().findViewById<XRecyclerView>(R.id.home_recycleview)?.visibility = View.GONE
            requireView().findViewById<NetErrorReloadView>(R.id.netErrorReloadView)!!.visibility = View.VISIBLE

        }
    }

    override fun getDayiContext(): Activity {
        // Throws if the fragment is detached, because activity is null then and the non-null cast
        // fails.
        return activity as Activity
    }

    // 是否 转换字体 黑色 默认为true
    private var isFontDark = true
    /**
     * The scroll distance over which the title fades in: 45dp plus the status bar height. For
     * example, at density 3 with a 72px status bar it is 135 + 72 = 207px.
     */
    private var topHeight = 0
    /**
     * The presenter and permissions are created first, because the view setup and the first fetch
     * below use them. Any cached feed is then shown before the first-page network request is sent.
     */
    override fun initViewData(arguments: Bundle?) {
        topHeight = AppUtils.dip2px(context, 45f) + StatusBarUtil.getStatusBarHeight(context)
        hp = HomePresenter(HomeModel(), this)
        rxPermissions = RxPermissions(this)
        SPUtils.putString(dayiContext, "current_userId", "empty")

        // Falls back to "北京市" when no city is stored. false keeps this first label from triggering
        // a refresh.
        var addrStr = SPUtils.getString(activity, "current_city_new", "北京市")
        val mainCityTv = requireView().findViewById<TextView>(R.id.main_city_name)!!
        mainCityTv.text = getEllipsizeString(addrStr, false)
        // The list starts below the opaque title until the first page says otherwise.
        setRecyclerParams(isFontDark)
        val layoutManager = LinearLayoutManager(activity)

        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.setNoMoreBackGroudColor(R.color.white)
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        homeAdapter = IndexHomeAdapter(dayiContext, mList)
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.adapter = homeAdapter
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.layoutManager = layoutManager
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.setLoadingListener(this)
        //数据缓存加载
        val homeIndexData = SPUtils.getString(activity, "HOME_DATA_NEW", "")
        if (!TextUtils.isEmpty(homeIndexData)) {
            // Gson throws on malformed JSON. Only a non-empty result is shown, and it is replaced
            // once page 1 arrives.
            val homeBean = Gson().fromJson(homeIndexData, HomeIndexTotal::class.java)
            val isCanSynchWith = homeBean != null && homeBean.getResult() != null && homeBean.getResult()!!.isNotEmpty()
            if (isCanSynchWith) {
                mList.addAll(homeAdapter.filterResetType(homeBean.getResult() ?: ArrayList()))
                homeAdapter.notifyDataSetChanged()

            }
        }
        fetchHomeData()

        SPUtils.getBoolean(activity, "first_start_4_new_location", true)
        val locationDesLayout = requireView().findViewById<RelativeLayout>(R.id.location_des_layout)!!
        locationDesLayout.visibility = View.GONE
        // The reload button on the error view starts a list refresh, which goes through onRefresh
        // back to page 1.
        requireView().findViewById<NetErrorReloadView>(R.id.netErrorReloadView)!!.setOnReloadClickListener {
            requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.refresh()
        }


        // Sends the current label text as analytics, then opens the tea house page with
        // REQUST_CITYLIST so that the label is reread on return.
        requireView().findViewById<LinearLayout>(R.id.main_location_city)!!.clickNoMultiple {
            DYAgentUtils.sendData(dayiContext, "sy_cs")
            { jsondata ->
                jsondata.put("cityName", requireView().findViewById<TextView>(R.id.main_city_name)!!.text.toString())
            }
            ARouter.getInstance().build("/dy_module_find/TeaHousePage")
                    .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                    .navigation(activity, REQUST_CITYLIST)
        }

        requireView().findViewById<LinearLayout>(R.id.main_title_search_layout)!!.clickNoMultiple {
            DYAgentUtils.sendData(activity, "sy_sc")
            ARouter.getInstance().build("/dy_module_home/MySearchPage")
                    .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                    .navigation(activity)
        }

        requireView().findViewById<ConstraintLayout>(R.id.message_layout)!!.clickNoMultiple {
            DYAgentUtils.sendData(activity, "sy_xxtz")
            // Only logged-in users reach the message page; everyone else is sent to login.
            if (SPUtils.getBoolean(activity, "isLogin", false)) {
                ARouter.getInstance().build("/dy_module_home/MessagePage").navigation()
            } else {
                AppUtils.startLoginActivity()
            }
        }
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is recomputed on every scroll event and drives the title fade in
                // setStatusState.
                currentScrollY = requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.getRvScrollY()
                setStatusState()
            }
        })

        // The observer is tied to this fragment's lifecycle, and null counts are ignored.
        msgVm.mUnreadCount.observe(this, Observer { count ->
            count?.let { allmessageCount2View(it) }
        })
    }

    override fun baseData2View(bean: BasisDataBean.BasicDataBean?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard prevents double registration, because onUserVisibleResume registers again if
        // needed.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if registered, so RxBus stops delivering events to a destroyed
        // fragment.
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    private fun setTitleAlph(alphValue: Float) {
        requireView().findViewById<LinearLayout>(R.id.title_bar_layout)!!.alpha = alphValue
        // At zero alpha the bar is also set to GONE, so the invisible bar neither takes touches
        // nor takes up layout space.
        if (alphValue <= 0) {
            requireView().findViewById<LinearLayout>(R.id.title_bar_layout)!!.visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.title_bar_layout)!!.visibility = View.VISIBLE
        }
    }

    private fun setStatusState() {
        // In the opaque-title layout, scrolling changes neither the title nor the status bar.
        if (isFontDark) {
            return
        }
        if (currentScrollY >= topHeight) {
            // Beyond topHeight the title becomes fully opaque with a dark status bar font. The
            // alpha < 1 check means the switch happens once rather than on every scroll event.
            if (requireView().findViewById<LinearLayout>(R.id.title_bar_layout)!!.alpha < 1) {
                setTitleAlph(1f)
                //白色背景所有状态栏黑色字体
                ImmersionBar.with(dayiContext)
                        .statusBarDarkFont(true)
                        .init()

            }
        } else {
            // Below topHeight the alpha grows in proportion to the offset. For example, 100 / 207
            // ≈ 0.48. Light status bar text is reapplied on each of these scroll events.
            val alphValue = currentScrollY.toFloat() / topHeight.toFloat()
            setTitleAlph(alphValue)
            //透明背景所有状态栏白色字体
            ImmersionBar.with(dayiContext)
                    .statusBarDarkFont(false)
                    .init()
        }

    }


    private fun setRecyclerParams(isFontDark: Boolean) {
        // Changing the cast params in place has no effect until they are set back on the list at
        // the end.
        val pm = requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.getLayoutParams() as ConstraintLayout.LayoutParams
        this.isFontDark = isFontDark
        // The flag is stored before the status font is updated, because initStatusFont reads it.
        initStatusFont()
        if (isFontDark) {
            pm.topToBottom = requireView().findViewById<LinearLayout>(R.id.title_bar_layout)!!.id
            // -1 is ConstraintLayout's unset value. Clearing the opposite constraint keeps the
            // list from being anchored both to the title and to the container top.
            pm.topToTop = -1
            //标题背景设置并且显示
            setTitleAlph(1.0f)
        } else {
            // Anchoring to the container top puts the list behind the now-transparent title bar.
            pm.topToTop = requireView().findViewById<ConstraintLayout>(R.id.cl_container)!!.id
            pm.topToBottom = -1
            //            标题背景设置到顶部并设置透明不显示
            setTitleAlph(0.0f)
        }
        requireView().findViewById<XRecyclerView>(R.id.home_recycleview)!!.setLayoutParams(pm)
    }

    private fun initStatusFont() {
        // Once the list has scrolled past topHeight, the font is forced dark whatever isFontDark
        // says. Otherwise status_view is bound with isFontDark and the navigation bar is set to
        // white.
        if (currentScrollY >= topHeight) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init()
        } else {
            ImmersionBar.with(this)
                    .statusBarView(requireView().findViewById<View>(R.id.status_view))
                    .statusBarDarkFont(isFontDark)
                    .autoNavigationBarDarkModeEnable(true, 0.2f)
                    .navigationBarColor(R.color.white)
                    .init()
        }
    }

    override fun onUserVisibleResume() {
        // Each visible resume refreshes the status font, the badge, the RxBus registration and the
        // city label. The label refresh may reload the feed if the stored city changed.
        initStatusFont()
        fetchMsgCount()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        var addrStr = SPUtils.getString(activity, "current_city_new", "北京市")
        requireView().findViewById<TextView>(R.id.main_city_name)!!.text = getEllipsizeString(addrStr)
        onResume = true
        // A pending update runs the coupon fetch here unless the main tab has flagged its own
        // resume. onResume is cleared so that a later 10007 event does not fetch again.
        if (!isMainTabOnresume && update) {
            onResume = false
            if (SPUtils.getBoolean(activity, "isLogin", false)) {
                val teaCouponService = ARouter.getInstance().build("/dy_module_yigou/TeaCouponService")
                        .navigation(activity) as TeaCouponService
                val dialogShowing = teaCouponService.dialogShowing()
                if (!dialogShowing) {
                    hp.fetchHomeTeaCouponList()
                }
                hp.fetchHomeBubblesNumber()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from the city list acts. The stored city is reread whatever the
        // resultCode, and a changed label refreshes the feed.
        if (requestCode == REQUST_CITYLIST) {
            val addrStr = SPUtils.getString(activity, "current_city_new", "北京市")
            requireView().findViewById<TextView>(R.id.main_city_name)!!.text = getEllipsizeString(addrStr)
        }
    }

}
