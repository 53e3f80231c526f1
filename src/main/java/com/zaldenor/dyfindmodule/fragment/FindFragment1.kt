/*
 * Builds the discovery tab: a grid list of module entry tiles, a block of hot tea-book entries,
 * and a nearby tea-house card, all held in one shared `list` that the adapter shows. On setup and
 * on each refresh the presenter fetches the module config, and `initTopTitleData` turns it into
 * `discoveryModules`. It then asks the presenter for home data through `chandianListModel`. When
 * that LiveData emits, the observer rebuilds `list` as modules plus the hot card and requests
 * tea-house data. The presenter calls back into `initTeaHouseData`, which inserts the tea-house
 * card and pushes `list` to the adapter.
 */
package com.zaldenor.dyfindmodule.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.bean.DiscoveryHomeDataInfo
import com.dalsanor.withbiz.bean.FindTeaHouse
import com.dalsanor.withbiz.bean.MultipleItem
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.customview.XRecyclerView4FindPage
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.FindModulesAdapter
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.zaldenor.dyfindmodule.contract.DiscoveryContract
import com.zaldenor.dyfindmodule.model.ChadianListModel
import com.zaldenor.dyfindmodule.model.DiscoveryModel
import com.zaldenor.dyfindmodule.model.entity.DiscoveryModulesInfo
import com.zaldenor.dyfindmodule.presenter.DiscoveryPresenter
import com.torvomex.base.BaseFragment
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

/**
 * Registered under this route path; the fragment is both the presenter's view and the refresh
 * listener of its list.
 */
@Route(path = "/dy_module_find/FindFragment")
class FindFragment1 : BaseFragment(), DiscoveryContract.View, XRecyclerView4FindPage.LoadingListener {
    /**
     * Both view getters look the view up again on every access, so they may only be used while the
     * fragment's view exists.
     */
    private val xrv_modules get() = requireView().findViewById<XRecyclerView4FindPage>(R.id.xrv_modules)!!
    private val netErrorReloadView get() = requireView().findViewById<NetErrorReloadView>(R.id.netErrorReloadView)!!
    private lateinit var dp: DiscoveryPresenter

    /**
     * Rows in display order: module tiles first, then the hot tea-book card if there is one, then
     * at most one tea-house card.
     */
    private lateinit var list : ArrayList<MultipleItem>
    private lateinit var discoveryModules: ArrayList<MultipleItem>

    private lateinit var teaProducts: ArrayList<MultipleItem>
    private lateinit var teaTeachers: ArrayList<MultipleItem>
    private lateinit var teaSquare: ArrayList<MultipleItem>
    private lateinit var modulesAdapter: FindModulesAdapter
    private lateinit var chandianListModel: ChadianListModel

    /**
     * Insertion slot for the tea-house card; 0 or a value equal to `list.size` means the card goes
     * at the end.
     */
    private var teaHouseIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.main_tab_fragment_find1
    }

    /**
     * Builds the products and teachers section, each headed by a title row, and records where the
     * tea-house card belongs. For example, with 4 module tiles, one title row and 3 products,
     * `teaHouseIndex` becomes 4 + 4 = 8.
     */
    fun bindData2View(info: DiscoveryHomeDataInfo): ArrayList<MultipleItem> {
        val resultList = ArrayList<MultipleItem>()
        if (info.recommendTeaProducts != null) {
            resultList.add(MultipleItem(5, 6, "大益茶典"))
            resultList.addAll(initTeaProductsData(info.recommendTeaProducts))
        }
        // Taken after the products block, so the tea-house card would sit between products and
        // teachers.
        teaHouseIndex = discoveryModules.size + resultList.size
        if (info.recommendTeaTeachers != null) {
            resultList.add(MultipleItem(5, 6, "茶道师"))
            resultList.addAll(initTeaTeacherData(info.recommendTeaTeachers))
        }
        return resultList
    }

    /**
     * `list` and `discoveryModules` must be created before the cached config is parsed, because
     * `initTopTitleData` clears `discoveryModules` at once.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        // Stretches the title background to the full device width and to the status bar's height.
        val rl_title_view: RelativeLayout = requireView().findViewById(R.id.title_bg_layout)!!
        val layoutParams: ViewGroup.LayoutParams = rl_title_view.layoutParams
        layoutParams.width = CommonAppUtils.getDeviceWith(activity)
        layoutParams.height = StatusBarUtil.getStatusBarHeight(activity)
        rl_title_view.layoutParams = layoutParams
        SPUtils.putString(dayiContext, "current_userId", "empty")
        val discoveryModel = DiscoveryModel()
        dp = DiscoveryPresenter(discoveryModel, this)
        chandianListModel = ViewModelProvider(this).get(ChadianListModel::class.java)
        // Each emission hides the error view and ends the pull-to-refresh. A non-null list
        // rebuilds `list` from the module tiles plus the hot card. The observer then requests
        // tea-house data, so the tea-house card always follows the hot card.
        chandianListModel.chadianListLD.observe(viewLifecycleOwner, androidx.lifecycle.Observer { chadianList: ArrayList<ChadianInfo>? ->
            netErrorReloadView?.visibility = View.GONE
            xrv_modules?.visibility = View.VISIBLE
            if (xrv_modules != null) xrv_modules.refreshComplete()
            if (chadianList != null) {
                list.clear()
                list.addAll(discoveryModules)
                val chadian = setChadianHotToRv(chadianList)
                if (chadian != null) {
                    list.add(chadian)
                }
            }
            // Set to the end of the rebuilt list, so `initTeaHouseData` appends the card after the
            // hot card.
            teaHouseIndex = list.size
            // Falls back to the stored default code when no city has been saved.
            dp.retrieveTeaHouseModuleData(SPUtils.getString(dayiContext, "current_citycode_new", "110100"))

        })
        // Created here, after the observer is registered but before any data arrives.
        list = ArrayList()
        discoveryModules = ArrayList()
        modulesAdapter = FindModulesAdapter(dayiContext, list)
        xrv_modules.adapter = modulesAdapter
        //初始化发现模块数据
        val discoveryModulesString = SPUtils.getString(activity, "DISCOVERY_DATA", "")
        // Shows the cached module config at once, before the network result; an empty cache skips
        // this step.
        if (!TextUtils.isEmpty(discoveryModulesString)) {
            val discoveryModulesInfo = GsonUtils.fromJson<DiscoveryModulesInfo>(discoveryModulesString, DiscoveryModulesInfo::class.java)
            initTopTitleData(discoveryModulesInfo?.result)
        }
        val bottomString = SPUtils.getString(activity, "DISCOVERY_DATA_BOTTOM", "")
        if (!TextUtils.isEmpty(bottomString)) {
            val discoveryBottomInfo = GsonUtils.fromJson<DiscoveryHomeDataInfo>(bottomString, DiscoveryHomeDataInfo::class.java)
        }
        // The reload button passes `true`, while refresh and resume pass `false`.
        netErrorReloadView?.setOnReloadClickListener { dp.retrieveDiscoryModuleData(true) }
        // Item types 1, 2 and 3 equal `GRIDTOP`, `GRID` and `ITEM`. A type-1 tile either opens a
        // native page chosen by `bizType` (jump type 0) or opens its H5 URL in a web page (jump
        // type 1).
        modulesAdapter.setOnItemClickListener { view, position ->
            val multipleItem = list[position]
            //添加单击埋点逻辑
            if (multipleItem.itemType == 1) {
                when (multipleItem.discoveryModuleType) {
                    0 -> {
                        when (multipleItem.bizType) {
                            1 -> {
                                ARouter.getInstance().build("/dy_module_find/TeaBookPage").navigation()
                            }
                            4 -> {
                                val chadianPath = "/dy_module_find/TeaHousePage"
                                ARouter.getInstance().build(chadianPath).withString("from_type", "find_fragment").navigation()
                            }
                            5 -> {
                                ARouter.getInstance().build("/dy_module_teaTeacher/HomePage").navigation()
                            }
                            6 -> ARouter.getInstance().build("/dy_module_find/TeaSquarePage").navigation()
                            else -> {
                            }
                        }
                    }
                    1 -> ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl", multipleItem.discoveryModuleH5Url)
                        .navigation()
                    else -> {
                    }
                }
                // Sent for every type-1 tile click, even when no jump type matched, and reports
                // the clicked position and label.
                DYAgentUtils.sendData(activity, "fx_fxsy_db_ywrk") {
                    it.put("index", position)
                    it.put("name", multipleItem.content)
                }
            } else if (multipleItem.itemType == 2) {
                //底部商品跳转逻辑
                if (!multipleItem.recommendTeaProducts?.details.isNullOrEmpty()) {
                    ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                        .withString(
                            "proId",
                            multipleItem.recommendTeaProducts!!.details[0].bizId
                        ).withInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, 5).navigation()
                }
            } else if (multipleItem.itemType == 3) {
                ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    .withSerializable("otherUserId", multipleItem.teaTeacherId).navigation()
            }
        }
        // The grid has 6 spans: `GRIDTOP` tiles take 2 (three per row), `GRID` items take 3 (two
        // per row), and every other view type fills the whole row.
        val manager = GridLayoutManager(activity, 6)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (modulesAdapter.getItemViewType(position)) {
                    GRIDTOP -> 2
                    GRID -> 3
                    ITEM, 4 -> manager.spanCount
                    else -> 6
                }
            }
        }
        xrv_modules.layoutManager = manager
        xrv_modules.setRefreshHeaderBackgroudColor(R.color.white)
        xrv_modules.setLoadingListener(this)
        // Only pull-to-refresh is used; paging is turned off, which leaves `onLoadMore` empty.
        xrv_modules.setLoadingMoreEnabled(false)
        // Adds a 36dp empty header so the first row starts below the overlaid title area.
        val height = CommonAppUtils.dip2px(activity, 36f)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        val header = TextView(activity)
        header.layoutParams = params
        xrv_modules.addHeaderView(header)
    }

    override fun getDayiContext(): Activity {
        return requireActivity()
    }

    /**
     * Pull-to-refresh restarts the chain from the module config, not just the last step.
     */
    override fun onRefresh() {
        dp.retrieveDiscoryModuleData(false)
    }

    override fun onLoadMore() {}

    override fun onUserVisibleResume() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        // Refetches every time the tab becomes visible to the user, after styling the status and
        // navigation bars.
        dp.retrieveDiscoryModuleData(false)
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    override fun killMyself() {}
    override fun showMessage(msg: String) {}
    override fun initData(result: DiscoveryHomeDataInfo?) {}
    /**
     * After a failure it still ends the refresh spinner. When `from` is 1, it continues with the
     * home-data request, so the hot card and tea-house card can load even if the earlier step
     * failed.
     */
    override fun handleFail(msg: String?, from: Int) {
        ToastUtil.toastShow(activity, msg)
        if (xrv_modules != null) xrv_modules.refreshComplete()
        if (from == 1) {
            dp.retrieveDiscoveryHomeData(chandianListModel)
        }
    }

    /**
     * A null `bizInfo` leaves the rows unchanged but still hands `list` to the adapter. Example,
     * end case: with 5 rows and `teaHouseIndex` 5, an old tea-house card at index 4 is removed and
     * the new one is appended. Otherwise, a tea-house card already at the slot is replaced. If the
     * slot holds another row, the new card is inserted before it and shifts it down.
     */
    override fun initTeaHouseData(bizInfo: TeaCityBean.HousesBean?, dis: Int?) {
        netErrorReloadView?.visibility = View.GONE
        xrv_modules?.visibility = View.VISIBLE
        if (bizInfo != null) {
            // With index 0 or an index at the list end, the card replaces any tea-house card at the
            // end of the list instead of going to a recorded slot.
            if (teaHouseIndex == 0 || teaHouseIndex == list.size){
                val multipleItem = list.getOrNull(list.lastIndex)
                if (multipleItem?.teaHouse != null) {
                    list.removeAt(list.lastIndex)
                }
                list.add(list.size, handleTeaHouseData(bizInfo, dis))
            } else {
                val multipleItem = list.getOrNull(teaHouseIndex)
                if (multipleItem?.teaHouse != null) {
                    list.removeAt(teaHouseIndex)
                }
                list.add(teaHouseIndex, handleTeaHouseData(bizInfo, dis))
            }
        }
        modulesAdapter.setDatas(list)
    }

    /**
     * Builds a full-width tea-house row. The shop nickname is shown when present, and the plain
     * name otherwise.
     */
    private fun handleTeaHouseData(bizInfo: TeaCityBean.HousesBean, dis: Int?): MultipleItem {
        val multipleItem = MultipleItem(9, 6)
        multipleItem.teaHouse = FindTeaHouse()
        multipleItem.teaHouse?.apply {
            cityName = bizInfo.cityName
            id = bizInfo.id
            houseNum = "${dis}家大益茶店"
            teaHouseName = bizInfo.shopNick ?: bizInfo.name
            houseAddr = bizInfo.shopAddress
            lat = bizInfo.lat
            lon = bizInfo.lon
            this.dis = Utils.getDis(bizInfo.dis)
        }
        return multipleItem
    }

    override fun initModuleData(moduleBean: DiscoveryModulesInfo?) {
        netErrorReloadView?.visibility = View.GONE
        xrv_modules?.visibility = View.VISIBLE
        initTopTitleData(moduleBean?.result)
    }

    /**
     * 顶部标题栏数据组装
     */
    private fun initTopTitleData(moduleLists: ArrayList<DiscoveryModulesInfo.ModuleInfo>?): ArrayList<MultipleItem> {
        // Cleared and refilled on every config load, so tiles never pile up across refreshes.
        discoveryModules.clear()
        if (moduleLists != null) {
            for (module in moduleLists) {

                val multipleItem = MultipleItem(GRIDTOP, 2, module.columnName)
                multipleItem.bizType = module.jumpPoint
                multipleItem.discoveryModuleType = module.jumpType
                multipleItem.discoveryModuleH5Url = module.jumpUrl
                // A module with no picture path keeps whatever default `MultipleItem` holds.
                module.picturePath?.let {
                    multipleItem.picturePath = it
                }
                discoveryModules.add(multipleItem)
            }
        }
        // Every config load, cached or fresh, triggers the home-data request that feeds the
        // LiveData observer.
        dp.retrieveDiscoveryHomeData(chandianListModel)
        return discoveryModules
    }

    private fun initTeaProductsData(result: List<DiscoveryHomeDataInfo.Recommend>): ArrayList<MultipleItem> {
        teaProducts = ArrayList()
        for (recommedn in result) {
            val multipleItem = MultipleItem(GRID, 3)
            multipleItem.recommendTeaProducts = recommedn
            teaProducts.add(multipleItem)
        }
        return teaProducts
    }

    /**
     * Each recommend must carry at least one detail entry; only the first one is read for the
     * teacher row.
     */
    private fun initTeaTeacherData(result: List<DiscoveryHomeDataInfo.Recommend>): ArrayList<MultipleItem> {
        teaTeachers = ArrayList()
        for (recommend in result) {
            val multipleItem = MultipleItem(ITEM, 6)
            multipleItem.teaTeacherName = recommend.details[0].bizTitle
            multipleItem.teaTeacherLevel = recommend.details[0].bizLabel
            multipleItem.teaTeacherIntro = recommend.details[0].bizDesc
            multipleItem.picturePath = recommend.details[0].surface.url
            multipleItem.teaTeacherId = recommend.details[0].bizId
            teaTeachers.add(multipleItem)
        }
        return teaTeachers
    }

    /**
     * Returns null for a null or empty list, in which case the observer adds no hot card.
     */
    private fun setChadianHotToRv(it: ArrayList<ChadianInfo>?): MultipleItem? {
        return if (!it.isNullOrEmpty()) {
            val multipleItem = MultipleItem(300, 6, "大益茶典")
            multipleItem.chadianHots = it
            multipleItem
        } else null
    }

    /**
     * Triggers the list's own refresh, which in turn calls `onRefresh`.
     */
    fun doubleClick2Refresh() {
        xrv_modules.refresh()
    }

    companion object {
        const val GRIDTOP = 1
        const val GRID = 2
        const val ITEM = 3
    }

    /**
     * If a cached module config exists, the cached rows stay visible. Only when there is no cache
     * does the error view replace the list.
     */
    override fun showNetError() {
        if (xrv_modules != null) xrv_modules.refreshComplete()
        val discoveryModulesString = SPUtils.getString(activity, "DISCOVERY_DATA", "")
        if (!TextUtils.isEmpty(discoveryModulesString)) {
            netErrorReloadView?.visibility = View.GONE
            xrv_modules?.visibility = View.VISIBLE
        } else {
            netErrorReloadView?.visibility = View.VISIBLE
            xrv_modules?.visibility = View.GONE
        }
    }
}
