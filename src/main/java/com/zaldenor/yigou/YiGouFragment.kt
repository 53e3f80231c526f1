/*
 * Runs a shop home tab. HomeListPresenter loads two parts of the home data: the type 1 entries and
 * the remaining floors. These are merged into mList, reordered and flattened, then shown in a
 * two-column RecyclerView through YiGouHomeAdapter. Each presenter reply or failure increments
 * requestCount, and only after REQUEST_TOTAL_COUNT replies does an empty list get a placeholder
 * item or a failure fall back to the copy cached in shared preferences. A scroll listener fades
 * the title bar and moves the navigation row between the list and a sticky clone view, keeping the
 * checked tab and horizontal offset the same in both. RxBus events and visibility callbacks decide
 * when tea coupons, bubbles, unread messages and cart counts are fetched.
 */
package com.zaldenor.yigou

import app.analytics2.AnalyticsController
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.dalsanor.withbiz.bean.GoodsInfo
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.CommonYigouUtil
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.getRvScrollY
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.adapter.YiGouHomeAdapter
import com.zaldenor.yigou.api.bean.TeaCouponListBean
import com.zaldenor.yigou.api.service.TeaCouponService
import com.zaldenor.yigou.bean.CategoriesBean
import com.zaldenor.yigou.bean.FloorBean
import com.zaldenor.yigou.bean.GoodsCombinesBean
import com.zaldenor.yigou.bean.IndexContentBean
import com.zaldenor.yigou.bean.YiGouHomeData
import com.zaldenor.yigou.customview.SpaceItemDecoration
import com.zaldenor.yigou.databinding.MainTabFragmentYigouBinding
import com.zaldenor.yigou.mvp.contract.HomeListContract
import com.zaldenor.yigou.mvp.model.HomeListModel
import com.zaldenor.yigou.mvp.presenter.HomeListPresenter
import com.zaldenor.home.viewmodel.MessageViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

/**
 * Acts as the presenter's view and as the list's pull-to-refresh listener; the presenter reports
 * results back through the bind*, *2View and fail callbacks below.
 */
@Route(path = "/dy_module_yigou/YiGouFragment")
class YiGouFragment : BaseFragment(), HomeListContract.View, XRecyclerView.LoadingListener {

    companion object {
        /**
         * The number of presenter replies, banner and floor, success or failure, counted before
         * the empty or error state is decided.
         */
        const val REQUEST_TOTAL_COUNT = 2
    }

    /**
     * Assigned in onCreateView, so every other member may only run after the view exists.
     */
    private lateinit var binding: MainTabFragmentYigouBinding
    private var adapter: YiGouHomeAdapter? = null
    /**
     * Created in initViewData before the first refresh, because refreshHomeData and the count
     * fetches all call into it.
     */
    private lateinit var presenter: HomeListPresenter
    /**
     * Reset to 0 by refreshHomeData and raised by 1 in bindBanner2View, bindFloor2View and
     * fetchHomeDataFail.
     */
    private var requestCount = 0

    private lateinit var mLayoutManager: GridLayoutManager

    /**
     * Created on first use and scoped to this fragment; it supplies the unread message count
     * observed in initViewData.
     */
    private val msgVm: MessageViewModel by lazy {
        ViewModelProvider(this)[MessageViewModel::class.java]
    }

    /**
     * Holds the floorCode of the floor currently under the sticky navigation. Comparing against it
     * stops the same tab from being re-selected on every scroll frame, and an empty string means
     * no floor.
     */
    private var currentScrollAtId: String = ""
    /**
     * Tracks how far the first list item has scrolled above the screen top, in pixels, clamped at
     * 0. The value 10000 means that item is no longer shown as a banner.
     */
    private var mScrollDy = 0
    /**
     * Holds the adapter position of the type 2 item after reSetTotalData, with the refresh header
     * at position 0. With both a type 1 and a type 2 item it is 2; with only a type 2 item it is
     * 1.
     */
    private var navigaitonIndex = 0
    /**
     * Holds the height in pixels that the sticky navigation covers. It starts at 150 until
     * setCloneNaviData measures it, and getNaviHeight substitutes 50dp only when it is negative.
     */
    private var naviHeight = 150
    private var isHasBanner = false
    /**
     * Set by RxBus code 10007 and by OPEN_ACTIVITY_DIALOG; while true, onUserVisibleResume may
     * fetch tea coupons itself.
     */
    var update = false
    /**
     * Set by MAINTAB_ONRESUME_CODE, which stops the coupon fetch in onUserVisibleResume; codes
     * 10007 and OPEN_ACTIVITY_DIALOG clear it again.
     */
    var isMainTabOnresume = false
    /**
     * Set true on each visible resume that did not fetch coupons, so that a later code 10007 event
     * performs the fetch instead. Whichever side fetches clears it.
     */
    var onResume = false
    /**
     * This same list instance is handed to the adapter and read by the span size lookup. It is
     * therefore always changed in place and followed by a notify or a new adapter, never replaced.
     */
    private val mList: ArrayList<IndexContentBean> = ArrayList<IndexContentBean>()

    /**
     * Becomes true once the listener and data have been moved from the in-list navigation row to
     * the clone, so that handoff happens only once per visible stretch.
     */
    private var hasSetCloneVisible = false

    /**
     * Holds the navigation row's horizontal offset reported by the clone's scrollCallback. It is
     * passed to whichever navigation view takes over, so the tabs do not jump.
     */
    var currentTotalScrollX = 0
    /**
     * Holds the type 2 item found by exsitNaviData; click2Scroll and setAllNaviSate read its
     * navigationList with !!.
     */
    var currentNaviTotalBean: IndexContentBean? = null

    /**
     * The view comes from view binding in onCreateView rather than from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MainTabFragmentYigouBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sends one analytics event per entry in the rotationList of the first type 1 item. Each
     * entry's fields become the event parameters.
     */
    private fun upLoadBannerData() {
        val mBannerData = mList.find { it.type == 1 }
        mBannerData?.rotationList?.forEach {

            // Serializing with fastjson and parsing back turns the bean into a JSONObject keyed by
            // field name. When the converted map is not a HashMap, the as? yields null and that
            // entry sends no event.
            val parserBean = JSON.parseObject(JSON.toJSONString(it))
            (parserBean.toMap() as? HashMap<String, Any?>)?.let { customParamsMap ->
                AnalyticsController.onEventWithParams(context, "sc_sy_lbtbg", customParamsMap)
            }
        }
    }

    /**
     * Sets up the list, the cached first paint, click targets and the scroll behaviour, then
     * starts a network refresh. The cache wipe, presenter creation and adapter creation must come
     * before the cache read and onRefresh.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        // Runs before the cache read below, so the one-time wipe takes effect before any cached
        // page is shown.
        clearShopCache()
        val deviceWith = CommonAppUtils.getDeviceWith(activity)
        // Sizes the status bar placeholder to the full device width and the system status bar
        // height.
        val layoutParams = binding.statusBarView.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = deviceWith
        layoutParams.height = StatusBarUtil.getStatusBarHeight(activity)
        binding.statusBarView.layoutParams = layoutParams
        // Uses two spans; the span lookup set in initAdapter gives type 31 items one span and
        // everything else both.
        mLayoutManager = GridLayoutManager(activity, 2)
        binding.yigouHomeRecy.layoutManager = mLayoutManager
        // Only pull-to-refresh is used; the whole page comes from the two requests, with no
        // paging.
        binding.yigouHomeRecy.setLoadingMoreEnabled(false);
        binding.yigouHomeRecy.setPullRefreshEnabled(true)
        (binding.yigouHomeRecy.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Tints the refresh header to match the page background colour resource.
        binding.yigouHomeRecy.setRefreshHeaderBackgroudColor(R.color.color_F5F5F5)

        val decoration = SpaceItemDecoration(
            context,
            Utils.dp2px(context, 12F),
            Utils.dp2px(context, 16F)
        )
        // Adds spacing between grid items, built from 12dp and 16dp converted to pixels.
        binding.yigouHomeRecy.addItemDecoration(decoration)

        presenter = HomeListPresenter(HomeListModel(), this)

        // Binds an adapter over the still empty mList, so the list is attached before cached or
        // fresh data arrives.
        initAdapter()

        binding.yigouHomeRecy.startHeaderRefresh()
        binding.yigouHomeRecy.setLoadingListener(this)

        // Loads the copy that saveData2Local writes under "yigou_homedata". It is drawn
        // immediately with refreshFloor true, so the refresh header is not completed here;
        // onRefresh then replaces it with fresh data.
        val homeData = SaveObjUtils.getObjectFromSP2(
            activity,
            "yigou_homedata",
            YiGouHomeData::class.java
        )

        if (homeData != null) {
            bindData2View(homeData, true)
        }

        onRefresh()
        // Retry from the error view repeats exactly what onRefresh does.
        binding.netErrorReloadView.setOnReloadClickListener {
            refreshHomeData()
            fetchMsgCount()
            shopCarNum()
        }
        //顶部消息修改
        binding.recyTopLayout.layoutParams.height =
            AppUtils.dip2px(requireContext(), 56F) + ImmersionBar.getStatusBarHeight(requireContext())

        // Tied to this fragment's lifecycle; null counts are ignored, and a count of 0 hides the
        // badge.
        msgVm.mUnreadCount.observe(this) { r ->
            if (r != null) {
                allMessageCount2View(r)
            }
        }

        //跳购物车
        binding.clShoppingcarBottom.clickNoMultiple {
            DYAgentUtils.sendData(context, "sc_sy_gwc")
            jump2ShoppingcarActivity()
        }
        // the title bar consumes its own clicks
        binding.titleBgLayout.clickNoMultiple {
        }
        //消息跳转
        binding.messageLayout.clickNoMultiple {
            DYAgentUtils.sendData(activity, "sy_xxtz")
            // Login state is read from the "isLogin" flag in shared preferences; without it the
            // login screen opens instead of the message page.
            if (SPUtils.getBoolean(activity, "isLogin", false)) {
                ARouter.getInstance().build("/dy_module_home/MessagePage").navigation()
            } else {
                AppUtils.startLoginActivity()
            }
        }
        //搜索跳转
        binding.llShopSearch.clickNoMultiple {
            DYAgentUtils.sendData(activity, "sc_sy_tzss") {
            }
            // Opens the search page with source set to "1".
            ARouter.getInstance().build("/dy_module_yigou/YiGouSearchPage")
                .withString("source", "1").navigation()
        }

        // Recomputes the title bar opacity and decides between the in-list and the sticky
        // navigation row on every scroll step.
        binding.yigouHomeRecy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Used below to tell whether the navigation row has reached the top of the list
                // viewport.
                var firstPostion = mLayoutManager.findFirstVisibleItemPosition()
                // fade the title bar in while the banner scrolls away
                if(isHasBanner){
                    // With a type 1 item present, it sits at adapter position 1, right after the
                    // refresh header. Its screen y coordinate measures how far it has scrolled up;
                    // when its view is missing, itemRect stays [0, 0].
                    val secondView = rv.findViewHolderForAdapterPosition(1)
                    val itemView = mLayoutManager.findViewByPosition(1)
                    val itemRect = IntArray(2)
                    itemView?.getLocationOnScreen(itemRect)
                    val itemHeight = itemRect[1]

                    // Example: the banner's top is at y = -50, so mScrollDy becomes 50. A positive
                    // y clamps to 0, and once position 1 is no longer a BannerViewHolder the value
                    // 10000 forces full opacity.
                    if (secondView is YiGouHomeAdapter.BannerViewHolder) {
                        mScrollDy = -itemHeight
                        if (mScrollDy < 0) {
                            mScrollDy = 0
                        }
                        Log.e("YiGouFragment", "mScrollDy：===${itemHeight}")
                    } else {
                        mScrollDy = 10000
                        Log.e("YiGouFragment", "mScrollDy：==111=${itemHeight}")
                    }

                    // Alpha grows linearly with the scroll. For a title bar 200px tall and
                    // mScrollDy 50, it is 50 * 255 / 200 = 63; at 200 or more it is 255. A title
                    // bar of height 0 falls to the last branch and gets 0. mutate keeps the alpha
                    // change from spreading to other users of the same drawable state.
                    if (binding.titleBgLayout.height > 0 && mScrollDy < binding.titleBgLayout.height
                    ) {
                        binding.titleBgLayout.background.mutate().alpha =
                            mScrollDy * 255 / binding.titleBgLayout.height
                    } else if (binding.titleBgLayout.height != 0 && mScrollDy >= binding.titleBgLayout.height ) {
                        binding.titleBgLayout.background.mutate().alpha = 255
                    }else{
                        binding.titleBgLayout.background.mutate().alpha = 0
                    }
                }else{
                    // Without a type 1 item nothing is under the title bar, so it stays fully
                    // opaque.
                    binding.titleBgLayout.background.mutate().alpha = 255
                }

                // Without a usable navigation item, the clone stays hidden and the rest of the
                // listener is skipped.
                if(!cloneNaviEnable){
                    binding.shopNaviCloneView.visibility = View.INVISIBLE
                    return
                }
                // Reads the screen y of the in-list navigation row; it stays 0 when that row is
                // not laid out.
                val itemView = mLayoutManager.findViewByPosition(navigaitonIndex)
                val itemRect = IntArray(2)
                itemView?.getLocationOnScreen(itemRect)
                val itemHeight = itemRect[1]
                // show the sticky navigation clone once the in-list navigation reaches the title bar
                if((isHasBanner && firstPostion>=navigaitonIndex - 1)||
                    (!isHasBanner && firstPostion>=navigaitonIndex)) {
                    if(!isHasBanner||itemHeight < binding.titleBgLayout.height){
                        if (cloneNaviEnable && rv.getRvScrollY() > 1) {
                            // The one-time handoff moves the tab listener from the in-list row to
                            // the clone and gives the clone the navigation bean and the current
                            // horizontal offset.
                            if (!hasSetCloneVisible) {
                                hasSetCloneVisible = true
                                binding.shopNaviCloneView.visibility = View.VISIBLE
                                adapter?.realShopNavi?.removeListener()
                                binding.shopNaviCloneView.addListener()
                                currentNaviTotalBean?.totalCcrollX = currentTotalScrollX;
                                binding.shopNaviCloneView.bindDatas(
                                    currentNaviTotalBean,
                                    currentTotalScrollX
                                )
                            }
                            // the floor under the navigation decides the checked tab
                            var view = binding.yigouHomeRecy.findChildViewUnder(
                                300F,
                                getNaviHeight().toFloat()
                            )
                            // Probes the child at x = 300px, just below the sticky navigation's
                            // height. When that child's tag is a String floor code different from
                            // the current one, the matching tab is checked.
                            if (view != null) {
                                var currentTag: Any? = view.tag
                                if (currentTag != null && currentTag is String) {
                                    if (currentScrollAtId != currentTag) {
                                        currentScrollAtId = currentTag
                                        setAllNaviSate(currentScrollAtId)
                                    }
                                }
                            }
                            // Returning keeps the clone visible and skips the hide block below.
                            return
                        }
                    }
                }
                // hide the clone and hand the state back to the in-list navigation
                if(hasSetCloneVisible){
                    hasSetCloneVisible = false
                    currentScrollAtId = ""
                    binding.shopNaviCloneView.visibility = View.INVISIBLE
                    adapter?.realShopNavi?.bindDatas(
                        currentNaviTotalBean,
                        currentTotalScrollX
                    )
                    binding.shopNaviCloneView.removeListener()
                    adapter?.realShopNavi?.addListener()

                    initNaviSateData()
                    binding.shopNaviCloneView.reSetState()
                    adapter?.realShopNavi?.reSetState()
                }
            }
        })

        // Passes false to hideBottomShadow on the clone once at setup.
        binding.shopNaviCloneView.hideBottomShadow(false)
        // Allows up to 8 spare type 31 holders and 1 type 1 holder in the recycled view pool.
        binding.yigouHomeRecy.recycledViewPool.setMaxRecycledViews(31, 8)
        binding.yigouHomeRecy.recycledViewPool.setMaxRecycledViews(1, 1)

        // When the adapter holds a view for type 1 (mBannerItemView) or type 2 (naviItemView), the
        // recycler is handed that same view. Returning null lets the recycler use its normal
        // lookup; the bind callbacks null these fields to force a fresh view after new data.
        binding.yigouHomeRecy.setViewCacheExtension(object : RecyclerView.ViewCacheExtension() {
            override fun getViewForPositionAndType(
                recycler: RecyclerView.Recycler,
                position: Int,
                type: Int
            ): View? {
                if(type==1&&adapter?.mBannerItemView!=null) return adapter?.mBannerItemView
                return if(type==2&&adapter?.naviItemView!=null) adapter?.naviItemView else null
            }
        })

        // Clicks on the clone go through click2Scroll with bannerScroll false, so the tab row that
        // scrolls afterwards is the adapter's realShopNavi.
        binding.shopNaviCloneView.mClickCallback = { index, prePosition, view ->
            click2Scroll(index, prePosition,false)
        }
        // Records the clone's horizontal offset so the next handoff to the in-list row restores
        // it.
        binding.shopNaviCloneView.scrollCallback = { view, position, currentX ->
            setAllScroll(position,false)
            currentTotalScrollX = currentX
        }
    }

    /**
     * Clears the tracked floor, the horizontal offset and the clone handoff flag together, so the
     * next scroll starts from the in-list navigation.
     */
    private fun initNaviSateData(){
        currentScrollAtId=""
        currentTotalScrollX = 0;
        hasSetCloneVisible = false
    }

    /**
     * Gives the y used to probe for the floor under the sticky navigation, using 50dp while
     * naviHeight is negative.
     */
    private fun getNaviHeight():Int{
        return if(naviHeight<0) Utils.dp2px(context, 50F) else naviHeight
    }

    /**
     * Wipes the cached home data once per install; the "hasClear" flag keeps later launches from
     * wiping it again.
     */
    private fun clearShopCache() {
        AppUtils.getAppVersionName(context)
        val shopCarHasClear = SPUtils.getBoolean(context, "hasClear", false)
        if (!shopCarHasClear) {
            SaveObjUtils.setObjectToSP(context, null, "yigou_homedata")
            SPUtils.put(context, "hasClear", true)
        }
    }

    /**
     * requestCount must be reset before the two requests go out, because each reply or failure
     * adds 1 and decisions wait for 2.
     */
    private fun refreshHomeData(){
        requestCount = 0
        presenter.fetchHomeDataBanner()
        presenter.fetchHomeDataFloor()
    }

    /**
     * Triggers the list's own refresh, which shows the header.
     */
    fun doubleClick2Refresh(){
        binding.yigouHomeRecy.refresh()
    }

    private fun jump2ShoppingcarActivity() {
        if (SPUtils.getBoolean(activity, "isLogin", false)) {
            ARouter.getInstance().build("/dy_module_yigou/ShoppingCartPage").navigation()
        } else {
            AppUtils.startLoginActivity()
        }
    }

    /**
     * Replaces the whole list with homeData, which is the path used for cached data. The refresh
     * header is completed only when refreshFloor is false.
     */
    override fun bindData2View(homeData: YiGouHomeData, refreshFloor: Boolean) {

        binding.yigouHomeRecy.visibility = View.VISIBLE
        binding.netErrorReloadView.visibility = View.GONE
        if (!refreshFloor) {
            binding.yigouHomeRecy.refreshComplete()
        }
        mList.clear()
        if (homeData.indexContent != null && homeData.indexContent!!.isNotEmpty()) {
            mList.addAll(homeData.indexContent!!)
        }
        // An empty list keeps the existing adapter and drops the bottom padding. A non-empty list
        // is reordered and flattened, gets 30dp of bottom padding, and is bound to a new adapter.
        if (mList.isEmpty()) {
            binding.yigouHomeRecy.setPadding(0,0,0,0)
        }else{
            reSetTotalData()
            binding.yigouHomeRecy.setPadding(0,0,0, CommonAppUtils.dip2px(requireContext(), 30F))
            initAdapter()
        }
        // Runs after the list is final, because exsitNaviData searches mList for the type 2 item.
        setCloneNaviData()
        setStatusHeight()
    }

    /**
     * Replaces only the type 1 entries. The response's indexContent is inserted at the front, then
     * the merged list is cached and counted as one reply.
     */
    override fun bindBanner2View(homeData: YiGouHomeData, isError: Boolean) {
        binding.yigouHomeRecy.visibility = View.VISIBLE
        binding.netErrorReloadView.visibility = View.GONE
        mList.removeAll { it.type == 1 }
        if (homeData.indexContent != null && homeData.indexContent!!.isNotEmpty()) {
            mList.addAll(0, homeData.indexContent!!)
        }
        saveData2Local(homeData.userType)
        requestCount++
        if (mList.isEmpty() && requestCount >= REQUEST_TOTAL_COUNT) {
            binding.yigouHomeRecy.setPadding(0,0,0,0)
            mList.add(addEmptyData())
        } else {
            reSetTotalData()
            binding.yigouHomeRecy.setPadding(0,0,0,CommonAppUtils.dip2px(requireContext(), 30F))
        }
        // Drops the held banner view so the ViewCacheExtension cannot hand back a view bound to
        // the old banner.
        adapter?.mBannerItemView = null
        if(mList.isNotEmpty()){
            adapter?.notifyDataSetChanged()
        }

        setStatusHeight()
    }

    /**
     * Replaces every non-type-1 entry with the response's content while keeping the existing type
     * 1 entries. The refresh header is completed unless isError is true.
     */
    override fun bindFloor2View(homeData: YiGouHomeData, isError: Boolean) {
        binding.yigouHomeRecy.visibility = View.VISIBLE
        binding.netErrorReloadView.visibility = View.GONE
        if (!isError) {
            binding.yigouHomeRecy.refreshComplete()
        }
        // Removing everything except type 1 also discards the placeholder and the flattened items
        // from the previous pass before the new floors are appended.
        mList.removeAll { it.type != 1 }
        if (homeData.indexContent != null && homeData.indexContent!!.isNotEmpty()){
            mList.addAll(homeData.indexContent!!)
        }
        saveData2Local(homeData.userType)
        requestCount++

        if (mList.isEmpty() && requestCount >= REQUEST_TOTAL_COUNT) {
            binding.yigouHomeRecy.setPadding(0,0,0,0)
            mList.add(addEmptyData())
        } else {
            reSetTotalData()
            binding.yigouHomeRecy.setPadding(0,0,0,CommonAppUtils.dip2px(requireContext(), 30F))
        }
        setCloneNaviData()
        // Drops the held navigation view, because setCloneNaviData has just rebound navigation
        // data.
        adapter?.naviItemView = null
        adapter?.notifyDataSetChanged()
    }

    /**
     * Caches the current merged mList with the given userType under "yigou_homedata", the key read
     * at startup and in showError.
     */
    private fun saveData2Local(userType:Int?){
        val yiGouHomeData = YiGouHomeData()
        yiGouHomeData.userType=userType
        yiGouHomeData.indexContent = mList
        SaveObjUtils.setObjectToSP(
            getDayiContext(),
            yiGouHomeData,
            "yigou_homedata"
        )
    }

    override fun fetchBannerFail(msg: String?) {
    }

    override fun fetchFloorFail(msg: String?) {
    }

    /**
     * A failure counts as one reply. The message "complete" ends the refresh header before the
     * error handling runs.
     */
    override fun fetchHomeDataFail(msg: String?) {
        if (msg.equals("complete")) {
            binding.yigouHomeRecy.refreshComplete()
        }
        requestCount++
        showError()
    }

    /**
     * Prepares the error view on every failure but decides only after both replies. It then shows
     * the cached page when one exists; otherwise it shows the error view instead of the list.
     */
    private fun showError() {
        binding.yigouHomeRecy.refreshComplete()
        initErrorView()
        val yiGouHomeData = SaveObjUtils.getObjectFromSP2(
            activity,
            "yigou_homedata",
            YiGouHomeData::class.java
        )
        if (requestCount < REQUEST_TOTAL_COUNT) {
            return
        }
        if (yiGouHomeData != null) {
            bindData2View(yiGouHomeData, true)
            binding.netErrorReloadView.visibility = View.GONE
            binding.yigouHomeRecy.visibility = View.VISIBLE
        } else {
            binding.netErrorReloadView.visibility = View.VISIBLE
            binding.yigouHomeRecy.visibility = View.GONE
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(activity, msg)
    }

    override fun killMyself() {
    }

    /**
     * The cast throws when the fragment is not attached, so callers must run while an activity is
     * present.
     */
    override fun getDayiContext(): Activity {
        return activity as Activity
    }

    /**
     * A positive count builds the message, stores the count under "MINE_PAST_TEA_TICKET_NUM" and
     * posts it on RxBus code 10006. Zero or a negative count posts nothing and leaves the stored
     * value as it was.
     */
    override fun bubblesNumber2View(bubblesNumber: Int) {
        var msg = ""
        if (bubblesNumber > 0) {
            msg = "你有${bubblesNumber}张茶票即将到期"
            SPUtils.putInt(
                getDayiContext(),
                "MINE_PAST_TEA_TICKET_NUM",
                bubblesNumber
            )
        }
        if (!TextUtils.isEmpty(msg)) {
            RxBus.getRxBus().post(10006, msg)
        }
    }

    override fun showNetError() {
    }

    /**
     * Runs each time the tab becomes visible. It styles the system bars, re-registers on RxBus,
     * may fetch coupons and bubbles, then refreshes counts and server time and resumes the banner.
     */
    override fun onUserVisibleResume() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        onResume = true
        // The fetch happens here only when an earlier event set update and no
        // MAINTAB_ONRESUME_CODE followed. Otherwise onResume stays true and fetchTeaCouponList
        // performs it when code 10007 arrives.
        if (!isMainTabOnresume) {
            if (update) {
                onResume = false
                // 如果登陆,弹窗,领取茶卷
                val isLogin = SPUtils.getBoolean(activity, "isLogin", false)
                if (isLogin) {
                    val teaCouponService: TeaCouponService =
                        ARouter.getInstance().build("/dy_module_yigou/TeaCouponService")
                            .navigation(activity) as TeaCouponService
                    // The coupon list is requested only when the service reports no dialog already
                    // showing, so dialogs do not stack; bubbles are fetched regardless.
                    val showing: Boolean = teaCouponService.dialogShowing()
                    if (!showing) presenter.fetchHomeTeaCouponList()
                    // 获取气泡数量
                    presenter.fetchHomeBubblesNumber()
                }
            }
        }
        SPUtils.putString(
            getDayiContext(),
            "current_userId",
            "empty"
        )
        shopCarNum()
        fetchMsgCount()
        presenter.fetchServerTime()
        // Banner playback resumes here and is paused in onPause and when the fragment is hidden.
        adapter?.setBannerPlay(binding.yigouHomeRecy,true)
        upLoadBannerData()
    }
    /**
     * When logged out the count is not fetched and 0 is applied directly, which hides the badge.
     */
    private fun fetchMsgCount() {
        //获取消息数量
        if (SPUtils.getBoolean(CommonApplicationLike.getInstance(), "isLogin", false)) {
            msgVm.fetchHuDongUnreadCount(0)
        } else {
            allMessageCount2View(0)
        }
    }
    /**
     * Serves both the first load in initViewData and every pull-to-refresh.
     */
    override fun onRefresh() {
        refreshHomeData()
        fetchMsgCount()
        shopCarNum()
    }

    /**
     * A user change on the bus reloads the same three parts of the page as a pull-to-refresh.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun onRefreshHomeData() {
        refreshHomeData()
        fetchMsgCount()
        shopCarNum()
    }

    override fun onLoadMore() {
    }

    /**
     * Only pauses the banner; playback restarts through onUserVisibleResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            adapter?.setBannerPlay(binding.yigouHomeRecy,false)
        }
    }

    /**
     * The isRegister check lets both onCreate and onUserVisibleResume register without subscribing
     * twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }



    override fun onPause() {
        super.onPause()
        adapter?.setBannerPlay(binding.yigouHomeRecy,false)
    }

    /**
     * Unregisters in onDestroy, so RxBus events keep arriving while the fragment is hidden or
     * paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * Marks that coupons should be fetched. When a visible resume has already happened, it clears
     * that resume flag and fetches now for a logged-in user.
     */
    @RxSubscribe(code = 10007)
    fun fetchTeaCouponList() {
        update = true
        isMainTabOnresume = false

        if (onResume == true) {
            onResume = false
            if (SPUtils.getBoolean(
                    activity,
                    "isLogin",
                    false
                ))
            {
                val teaCouponService: TeaCouponService =
                    ARouter.getInstance().build("/dy_module_yigou/TeaCouponService")
                        .navigation(activity) as TeaCouponService

                val showing: Boolean = teaCouponService.dialogShowing()
                if (!showing) presenter.fetchHomeTeaCouponList()
                // 获取气泡数量
                presenter.fetchHomeBubblesNumber()
            }
        }
    }

    /**
     * Requests the coupon list again unless the coupon dialog is already showing; this path does
     * not check login.
     */
    @RxSubscribe(code = RXBusCodeConstants.HOME_AGAIN_TEA_TICKET_LIST)
    fun againFetchTeaCouponList() {
        val teaCouponService: TeaCouponService =
            ARouter.getInstance().build("/dy_module_yigou/TeaCouponService")
                .navigation(activity) as TeaCouponService
        if (!teaCouponService.dialogShowing()) {
            presenter.fetchHomeTeaCouponList()
        }
    }

    /**
     * Arms the next visible resume to fetch coupons without fetching anything now.
     */
    @RxSubscribe(code = RXBusCodeConstants.OPEN_ACTIVITY_DIALOG)
    fun activityDialog() {
        update = true
        isMainTabOnresume = false
    }

    /**
     * Setting this flag stops onUserVisibleResume from fetching coupons until code 10007 or
     * OPEN_ACTIVITY_DIALOG clears it.
     */
    @RxSubscribe(code = RXBusCodeConstants.MAINTAB_ONRESUME_CODE)
    fun mainTabOnResume() {
        isMainTabOnresume = true
    }

    // 首页弹框领取茶券
    override fun homeTeaCouponList2View(result: TeaCouponListBean?) {
        // Resolves the coupon service through ARouter each time and passes it the result as
        // received, including null.
        val teaCouponService: TeaCouponService =
            ARouter.getInstance().build("/dy_module_yigou/TeaCouponService")
                .navigation(activity) as TeaCouponService

        teaCouponService.showTicketDialog(activity, result)
    }

    /**
     * Swaps the list for the reload view, configured with the no-data image and the "暂无商品" text,
     * with the second text line and the button hidden.
     */
    fun showEmptyView() {
        binding.netErrorReloadView.visibility = View.VISIBLE
        binding.yigouHomeRecy.visibility = View.GONE
        this.binding.netErrorReloadView.setImgDrawable(AppCompatResources.getDrawable(requireContext(), R.mipmap.shop_nodata))
            .setTex2Gone().setButoonGone().setText1("暂无商品")
    }


    /**
     * Builds the type 50 placeholder used when both replies leave the list empty.
     */
    private fun addEmptyData(): IndexContentBean {
        val indexContentBean = IndexContentBean()
        indexContentBean.type = 50
        return indexContentBean
    }

    // expands floor modules (11, 5, 6) into single grid items, walking backwards so inserts keep indices valid
    private fun flatAllDatas(mList: ArrayList<IndexContentBean>) {
        if(mList.isNotEmpty()){
            // Walking from the end means inserts at i only shift entries that have already been
            // processed. Each inserted item records the pre-flatten index i as eventIndex.
            for(i in mList.size-1 downTo 0){
                val item = mList[i]
                // Example: a type 11 item at index 3 with an attachment url, two goods and a
                // jumpCopywriting becomes a type 30 banner, two type 31 goods and a type 32 item
                // at indices 3 through 6, all with preType 11.
                if(item.type==11){
                    mList.removeAt(i)
                    var jumpStartIndex = i
                    val attachInfo = item.floor?.attachments
                    if(item.floor!=null&&attachInfo!=null&&!attachInfo.url.isNullOrBlank()){
                        var bannerBean = createFloorBanner(item.floor!!,false,item.floor?.code,i,30)
                        bannerBean.preType = 11
                        mList.add(jumpStartIndex++,bannerBean)
                    }
                    if(item.floor!=null&&item.floor?.floorGoodsList!=null&&item.floor?.floorGoodsList!!.isNotEmpty()){
                        item.floor?.floorGoodsList!!.forEach {
                            var goodsBean = createFloorGoods(it,item,i,"sc_sy_lczjtjsp")
                            goodsBean.preType = 11
                            mList.add(jumpStartIndex++,goodsBean)
                        }
                    }
                    if(item.floor!=null&&!item.floor?.jumpCopywriting.isNullOrBlank()){
                        var itemBean = createFloorMore(item,false,item.floor?.code,i,"sc_sy_lczjgdnr")
                        itemBean.preType = 11
                        mList.add(jumpStartIndex++,itemBean)
                    }
                }
                // Type 5 becomes a single type 29 banner built from its first picture entry; when
                // that entry has no attachment url, the item is removed with nothing in its place.
                if(item.type==5){
                    mList.removeAt(i)
                    if(item.picturesCombines?.pictureCombinesAttrList!=null&&!item.picturesCombines?.pictureCombinesAttrList!!.firstOrNull()?.attachments?.url.isNullOrBlank()){
                        mList.add(i,createFloorBanner(item.picturesCombines!!,true,null,i,29))
                    }
                }
                // Type 6 becomes one type 31 item per goods entry plus an optional type 32 item,
                // without preType. When it has neither goods nor jumpCopywriting, it simply
                // disappears.
                if(item.type==6){
                    mList.removeAt(i)
                    var jumpStartIndex = i
                    if(item.goodsCombines!=null&&item.goodsCombines?.goodsCombinesGoodsList!=null&&item.goodsCombines?.goodsCombinesGoodsList!!.isNotEmpty()){
                        item.goodsCombines?.goodsCombinesGoodsList!!.forEach {
                            var goodsBean = createFloorGoods(it,item,i,"sc_sy_spzh")
                            mList.add(jumpStartIndex++,goodsBean)
                        }
                    }
                    if(item.goodsCombines!=null&&!item.goodsCombines?.jumpCopywriting.isNullOrBlank()){
                        var itemBean = createFloorMore(item,true,null,i,"sc_sy_fl")
                        mList.add(jumpStartIndex++,itemBean)
                    }
                }
            }
        }
    }

    /**
     * Builds a full-width banner item of the given type. isOK true copies the jump fields of the
     * first picture entry; false copies the combine's main picture fields plus its id and name.
     * newCode becomes the item's code, which click2Scroll matches against navigation floor codes.
     */
    private fun createFloorBanner(floor:GoodsCombinesBean,isOK:Boolean,newCode:String?,index:Int,newType:Int):IndexContentBean{
        var floorBean=FloorBean()
        var indexBean = IndexContentBean()
        if(isOK){
            if(floor?.pictureCombinesAttrList!=null&&floor?.pictureCombinesAttrList!!.isNotEmpty()){
                floorBean?.jumpType=floor?.pictureCombinesAttrList!![0].jumpType//跳转类型
                floorBean.goodsId=floor?.pictureCombinesAttrList!![0].goodsId//商品id
                floorBean.h5Url=floor?.pictureCombinesAttrList!![0].h5Url//h5跳转地址
                floorBean.categoryId=floor?.pictureCombinesAttrList!![0].categoryId//类目id
                floorBean.activityId=floor?.pictureCombinesAttrList!![0].activityId//活动id
                floorBean.activityName=floor?.pictureCombinesAttrList!![0].activityTitle//活动名称
                floorBean.attachments=floor?.pictureCombinesAttrList!![0].attachments
            }
            indexBean.eventMaindId = "sc_sy_tpzh"
        }else{
            floorBean!!.jumpType=floor.mainPictureJumpType//跳转类型
            floorBean!!.goodsId=floor?.goodsId//商品id
            floorBean!!.h5Url=floor?.h5Url//h5跳转地址
            floorBean!!.categoryId=floor?.mainCategoryId//类目id
            floorBean!!.activityId=floor?.activityId//活动id
            floorBean!!.activityName=floor?.activityName//活动名称
            floorBean!!.attachments=floor?.attachments
            floorBean.id = floor?.id
            floorBean.name = floor?.name
            indexBean.eventMaindId = "sc_sy_lczjzt"
        }
        indexBean.eventIndex = index
        indexBean.type = newType
        indexBean.allFloorCombine=floorBean
        indexBean.code=newCode
        return indexBean
    }

    /**
     * Wraps one goods entry as a half-width type 31 item. Its id, name and code come from the
     * parent's floor, so all of them are null when the parent has no floor.
     */
    private fun createFloorGoods(floor:GoodsInfo,olfFry:IndexContentBean,index:Int,eventMaindId:String):IndexContentBean{
        var floorGoodsBean = FloorBean()
        floorGoodsBean.goodsInfo=floor
        floorGoodsBean.id = olfFry.floor?.id
        floorGoodsBean.name = olfFry.floor?.name

        var bean = IndexContentBean()
        bean.type = 31
        bean.allFloorCombine=floorGoodsBean
        bean.code=olfFry.floor?.code
        bean.eventIndex = index
        bean.eventMaindId = eventMaindId
        return bean
    }

    /**
     * Builds a type 32 item from goodsCombines when isOk is true and from floor otherwise. The
     * chosen combine is dereferenced with !!, so callers pass isOk only for a non-null source,
     * while id and name always come from floor.
     */
    private fun createFloorMore(oldBean:IndexContentBean,isOk:Boolean,newCode:String?,index:Int,eventMaindId:String):IndexContentBean{
        var combine=if(isOk) oldBean.goodsCombines!! else oldBean.floor!!
        var floorMoreBean = FloorBean()
        floorMoreBean.jumpType=combine.jumpType
        floorMoreBean.jumpCopywriting=combine.jumpCopywriting
        floorMoreBean.categoryId=combine.categoryId
        floorMoreBean.id = oldBean.floor?.id
        floorMoreBean.name = oldBean.floor?.name

        var itemBean = IndexContentBean()
        itemBean.type = 32
        itemBean.allFloorCombine=floorMoreBean
        itemBean.code=newCode
        itemBean.eventIndex = index
        itemBean.eventMaindId = eventMaindId
        return itemBean
    }

    /**
     * Creates a new adapter over the same mList each time. The span lookup reads mList live, so it
     * follows later in-place changes.
     */
    private fun initAdapter() {
        adapter = YiGouHomeAdapter(getDayiContext(), mList, this)
        binding.yigouHomeRecy.adapter = adapter
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // position 0 is the refresh header, so the item sits at position - 1
                return if(position>0&&mList[position-1].type==31) 1 else 2
            }
        }
    }
    private fun  initErrorView() {
        binding.netErrorReloadView.InitError()
    }
    //region allMessageCountUtils 未读消息
    private fun allMessageCount2View(messageCount: Int) {
        // Only the badge's visibility changes: hidden at 0 and shown for any other count.
        if (messageCount == 0) {
            binding.mainTitleMessageNum.visibility = View.GONE
        } else if (messageCount < 100) {
            binding.mainTitleMessageNum.visibility = View.VISIBLE

        } else {
            binding.mainTitleMessageNum.visibility = View.VISIBLE
        }
    }
    //endregion allMessageCountUtils 未读消息

    //region shopCarUtils 购物车角标
    private fun shopCarNum() {
        // The stored value must be a Boolean, or this cast throws; logged-out users get the cart
        // badge hidden without a request.
        val userIsLogin = SPUtils.get(
            activity,
            "isLogin",
            false
        ) as Boolean
        if (userIsLogin) {
            presenter.getShopcartNum()
        } else {
            binding.tvBottomShoppingcarCount.visibility = View.GONE
        }
    }

    /**
     * Example: 0 hides the badge, 42 shows "42", and 150 shows "99+". A negative count falls into
     * the middle branch and is shown as is.
     */
    override fun shopCartNum2View(shopCarNum: Int) {
        if (shopCarNum == 0) {
            binding.tvBottomShoppingcarCount.visibility = View.GONE
        } else if (shopCarNum < 100) {
            binding.tvBottomShoppingcarCount.visibility = View.VISIBLE
            binding.tvBottomShoppingcarCount.text = shopCarNum.toString()
        } else {
            binding.tvBottomShoppingcarCount.visibility = View.VISIBLE
            binding.tvBottomShoppingcarCount.text = String.format("99+")
        }
    }
    //endregion

    private var cloneNaviEnable = false
    /**
     * Hides the clone and clears cloneNaviEnable, then returns the first type 2 item whose
     * navigationList has at least one non-blank name, enabling the clone. The return inside
     * forEach leaves the whole function, because forEach is inline.
     */
    private fun exsitNaviData(): IndexContentBean? {
        cloneNaviEnable = false
        binding.shopNaviCloneView.visibility = View.INVISIBLE
        if(mList.isEmpty()){
            binding.shopNaviCloneView.visibility = View.INVISIBLE
            return null
        }
        mList.forEach {
            if (it.type==2&&!it.navigationList.isNullOrEmpty()) {
                it.navigationList!!.forEach { navi ->
                    if (!navi.name.isNullOrBlank()) {
                        cloneNaviEnable = true
                        return it
                    }
                }
            }
        }
        binding.shopNaviCloneView.visibility = View.INVISIBLE
        return null
    }

    /**
     * Binds the found navigation to the clone without its click listener, since the in-list row
     * owns clicks until the scroll handoff. The height is measured in a posted block after layout,
     * when the clone's height is known.
     */
    private fun setCloneNaviData() {
        initNaviSateData()
        val naviBean = exsitNaviData()
        if (naviBean!=null && !naviBean.navigationList.isNullOrEmpty()) {
            currentNaviTotalBean=naviBean
            binding.shopNaviCloneView.bindDatas(
                currentNaviTotalBean
            )
            binding.shopNaviCloneView?.removeListener()
            binding.shopNaviCloneView.post {
                // sticky height: navigation plus the title bar when a banner is shown
                var navigationHeight = binding.shopNaviCloneView.height
                var bannerHeight = if(isHasBanner) binding.titleBgLayout.height else 0
                naviHeight = navigationHeight+bannerHeight
            }
        }
    }

    /**
     * The title area in the list is hidden when a type 1 item exists; isHasBanner feeds the title
     * fade and the clone's trigger.
     */
    private fun setStatusHeight(){
        val bannerBean = mList.find { it.type==1 }
        if(bannerBean != null){
            binding.recyTopLayout.visibility = View.GONE
            isHasBanner = true
        }else{
            binding.recyTopLayout.visibility = View.VISIBLE
            isHasBanner = false
        }
    }

    /**
     * Picks the jump target by jumpType: 2 uses h5Url as a string, 4 uses categoryId, and any
     * other type passes an empty string. CommonYigouUtil.dealCommonJump then acts on it.
     */
    fun navigaton2Activity(clickBean: CategoriesBean) {
        var actionUrl: String? = ""

        when (clickBean.jumpType) {
            2 -> {
                actionUrl = clickBean.h5Url.toString()
            }
            4 -> {
                actionUrl = clickBean.categoryId
            }
        }
        CommonYigouUtil.dealCommonJump(requireContext(), clickBean.jumpType, actionUrl)
    }
    /**
     * jumpType 10 scrolls the grid to the floor whose code equals the tab's floorCode; any other
     * type navigates away. In both cases the tab row scrolls and an analytics event is sent. A
     * blank floorCode on a type 10 tab returns before anything else happens.
     */
    fun click2Scroll(index:Int,prePosition:Int,bannerScroll:Boolean):Unit{
        var clickBean=currentNaviTotalBean?.navigationList!![prePosition]
        if(clickBean.jumpType==10){
            if(clickBean.floorCode.isNullOrBlank()) return
            currentScrollAtId=clickBean.floorCode!!
            var locationIndex=0
            for (item in mList) {
                // locationIndex is incremented before the match, so it equals the adapter position
                // with the refresh header counted. An item at mList index 4 is scrolled to
                // position 5, with an offset of naviHeight minus 16dp so it lands just below the
                // sticky navigation.
                locationIndex++
                if(item.code==currentScrollAtId){
                    mLayoutManager.scrollToPositionWithOffset(
                        locationIndex,
                        naviHeight - Utils.dp2px(context, 16F)
                    )

                    // the last tab cannot scroll to the top, so check it again after the scroll settles
                    if(prePosition==currentNaviTotalBean?.navigationList!!.size -1){
                        binding.shopNaviCloneView.postDelayed({
                            var oldIndex=binding.shopNaviCloneView.getOldIndex()
                            binding.shopNaviCloneView.setClickChecked(
                                oldIndex,
                                prePosition
                            )
                            currentScrollAtId = clickBean.floorCode!!
                        }, 20)
                    }
                    break
                }
            }
        }else{
            navigaton2Activity(clickBean)
        }


        // After 10ms the clone's tab row scrolls when bannerScroll is true; otherwise the
        // adapter's in-list row scrolls.
        binding.shopNaviCloneView.postDelayed({
            if(bannerScroll){
                binding.shopNaviCloneView?.clickScrollBy(index, prePosition)
            }else{
                adapter?.realShopNavi?.clickScrollBy(index, prePosition)
            }
        }, 10);

        // Adds the jump target to the analytics parameters: url for jumpType 2 and categoryId for
        // jumpType 4.
        var map=HashMap<String, Any?>()
        when(clickBean.jumpType){
            2 ->{
                map["url"]=clickBean.h5Url
            }
            4 ->{
                map["categoryId"]=clickBean.categoryId
            }
        }

        DYAgentUtils.sendData(context,"sc_sy_dhzj") {
            // moduleOrderNum is navigaitonIndex minus 1, which is the navigation item's index
            // inside mList.
            it["moduleOrderNum"] = (navigaitonIndex-1).toString()//导航的第几位
            it["navigationName"] = clickBean.name//tab名称
            it["navigationOrderNum"] = prePosition//导航的第几位
            it["floorCode"] = clickBean.floorCode //点中导航那一楼的唯一标识
            it["elementType"] = clickBean.jumpType
            it["moduleName"] = "导航组件"
            it.putAll(map)
        }
    }
    fun setAllStateByScroll(index:Int) {
    }
    fun setAllScroll(x:Int,bannerScroll:Boolean){
    }

    /**
     * Scrolls the clone's tab row to the given tab index, passing true.
     */
    fun setAllXByPosition(x:Int){
        binding.shopNaviCloneView.scrollToPosition(x,true)
    }

    /**
     * Checks the tab whose floorCode matches newLocateId in both the clone and the in-list row,
     * using the clone's previous index for each, then scrolls the clone to it. When no tab
     * matches, nothing changes.
     */
    fun setAllNaviSate(newLocateId:String){
        var locationIndex=0
        for (navi in currentNaviTotalBean?.navigationList!!) {
            if(navi.floorCode==newLocateId){
                var oldIndex=binding.shopNaviCloneView.getOldIndex()
                binding.shopNaviCloneView.setClickChecked(oldIndex,locationIndex)
                //克隆view 与 真view 一致
                adapter?.realShopNavi?.setClickChecked(oldIndex,locationIndex)
                setAllXByPosition(locationIndex)
                break
            }
            locationIndex++
        }
    }

    // banner first, navigation second, then the flattened floors
    private fun reSetTotalData(){

        // Example: with both a type 1 and a type 2 item, the order becomes type 1, type 2, then
        // the floors, and navigaitonIndex ends at 2. With only a type 2 item it ends at 1.
        navigaitonIndex=0
        // Only the first type 1 and the first type 2 item are kept; any further items of those
        // types are dropped by the filter below.
        var mHeaderBean = mList.find{it.type==1}
        var naviBean = mList.find{it.type==2}
        var childBeans = ArrayList<IndexContentBean>()
        mList.forEach { item ->
            if(item.type!=2&&item.type!=1){
                childBeans.add(item)
            }
        }
        // The navigation is inserted at 0 before the header, so the header ends up first.
        if(naviBean!=null){
            childBeans.add(0,naviBean)
            navigaitonIndex++
        }
        if(mHeaderBean!=null){
            childBeans.add(0,mHeaderBean!!)
            navigaitonIndex++
        }
        //对childBeans数据扁平化
        flatAllDatas(childBeans)
        // The list is refilled in place, because the adapter and the span lookup hold this same
        // instance.
        mList.clear()
        mList.addAll(childBeans)
    }


}
