/*
 * Shows a paged list of stores for the user to pick one for an activity and goods item, filtered
 * by city and sorted around the user's location. initViewData binds the layout and wires the
 * listeners, then initData reads the intent and saved city and observes CityModel.citiesData, then
 * checkLocatePermission locates the user and calls loadData. Every fetch result arrives in the
 * observer, which appends the page to mDatas and advances currentPage. Refresh or a city arriving
 * through ReceiveCity resets paging and the selection. Confirm sends the chosen shop to the
 * presenter, and addTeaHouseResult closes the screen on success.
 */
package com.zaldenor.yigou.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.baidumap.CityManager
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.LocationBeanNew
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.utils.CityDbUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.StringUtil
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.zaldenor.dyfindmodule.api.bean.CitiesData
import com.zaldenor.dyfindmodule.api.bean.SelectCityService
import com.zaldenor.dyfindmodule.api.bean.SelectedCityBean
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.TeaHouseRushAdapter
import com.zaldenor.yigou.bean.TeaHouseRushData
import com.zaldenor.yigou.databinding.ActivityTeaHouseRushBinding
import com.zaldenor.yigou.mvp.contract.QualificationAuditContract
import com.zaldenor.yigou.mvp.model.QualificationAuditModel
import com.zaldenor.yigou.mvp.presenter.QualificationAuditPresenter
import com.zaldenor.yigou.mvvm.viewmodel.CityModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.NetUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import kotlin.math.abs

/**
 * 选择门店页面
 */
@Route(path = "/dy_module_yigou/RushTeaHouse")
class TeaHouseRushActivity : BaseActivity(),
    QualificationAuditContract.View {

    /**
     * Values 2 and 3 choose the title; 2 gives pickup wording, and any other value uses the
     * tasting or service wording in toasts, counts and empty-state text.
     */
    private var reciveWay = 2//提货方式

    // 定位城市名称
    private var currentCity = "北京市"

    /**
     * One-based page for the next request; the observer advances it after each non-empty page, and
     * refresh or a city change sets it back to 1.
     */
    private var currentPage = 1

    private lateinit var presenter: QualificationAuditPresenter
    private lateinit var mAdapter: TeaHouseRushAdapter

    private lateinit var model: CityModel

    /**
     * 当前定位的城市ID
     */
    private lateinit var cityCode: String

    /**
     * 触发title变化的高度
     */
    private var scrollHeightBorder = 200
    private var titleName = "选择提货门店"
    private lateinit var binding: ActivityTeaHouseRushBinding

    // 当前定位
    private var curLocation: LocationBeanNew? = null

    /**
     * The adapter is built on this same list, so appends and clears here are what the list shows
     * once notified.
     */
    private var mDatas = ArrayList<TeaHouseRushData.Shop>()

    // 活动id
    @JvmField
    var activityId: String? = null
    // 商品id
    @JvmField
    var goodsId: String? = null

    /**
     * Filled from the intent with a default of 1 and passed unchanged to every shop fetch.
     */
    private var storeScope: Int? = null

    private fun checkLocatePermission() {
        // Without network only the error view appears: no permission request or load runs, so the
        // list stays empty.
        val isNetAvailable = NetUtil.checkNet(this)
        if (!isNetAvailable) {
            showNetErrorLayout()
            return
        }
        val rxPermissions = getRxPermissions(this)
        // buffer(2) gathers both permission results into one list, so the grant decision below is
        // made once, not per permission.
        rxPermissions?.requestEach(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            ?.buffer(2)
            ?.subscribe { permissions ->
                val fin = permissions.find { item -> item.name == Manifest.permission.ACCESS_FINE_LOCATION }
                val coa = permissions.find { item -> item.name == Manifest.permission.ACCESS_COARSE_LOCATION }
                // Either permission is enough, but a disabled location service still leads to the
                // no-permission layout instead of a load.
                if (fin?.granted == true || coa?.granted == true) {
                    if (!CityManager.instance.locationServiceEnable(this)) {
                        showNoPermissionLayout()
                        return@subscribe
                    }
                    initLocate()
                } else {//没有获取权限
                    showNoPermissionLayout()
                }
            }
    }


    /**
     * 城市列表缓存的key
     */
    private val CITYCACHE = "CITYCACHE"


    /**
     * 获取真实的地址code
     */
    private fun getRealCityCode(lbn: LocationBeanNew) {
        // A blank cache returns at once, leaving the city code and name read from preferences in
        // initData.
        val citiesStr = SPUtils.getString(this, CITYCACHE, "");
        if (citiesStr.isNullOrBlank()) {//使用默认北京
            return
        }
        val citiesBean = Gson().fromJson<CitiesData>(citiesStr, CitiesData::class.java)
        // Matches on city name; with no match both fields keep their earlier values, and with a
        // match both are replaced by the cached entry.
        val firstOrNull = citiesBean.result.firstOrNull{ it.cityName == lbn.city }?:return
        cityCode = firstOrNull.cityId
        currentCity = firstOrNull.cityName
    }

    override fun getLightMode(): Boolean {
        return true
    }

    private fun initData() {
        activityId = intent?.getStringExtra("activityId")
        goodsId = intent?.getStringExtra("goodsId")
        storeScope = intent?.getIntExtra("storeScope", 1)
        // Falls back to 2 when the extra is missing.
        reciveWay = intent?.getIntExtra("receiveWay", 2)!!
        // cityCode is lateinit and loadData reads it, so this must run before the permission check
        // can trigger a load.
        cityCode =
            SPUtils.getString(this, "current_citycode_new", "110100")
        currentCity =
            SPUtils.getString(this, "current_city_new", "北京市")
        presenter = QualificationAuditPresenter(QualificationAuditModel(), this)
        // Any value other than 2 or 3 keeps the default pickup title.
        when (reciveWay) {
            2-> titleName = "选择提货门店"
            3-> titleName = "选择服务门店"
        }
        binding.tvTitleName.text = titleName
        binding.tvLargeTitle.text = titleName
        binding.tvLargeTitle2.text = titleName
        if (reciveWay == 2) {
            binding.tvNolocation.text = "无法为您推荐附近的提货门店，您可以："
        }

        binding.rvHouses.setLoadingMoreEnabled(true)
        binding.rvHouses.setPullRefreshEnabled(false)
        mAdapter = TeaHouseRushAdapter(mDatas)
        mAdapter.reciveWay = reciveWay
        binding.rvHouses.layoutManager = LinearLayoutManager(this)

        binding.rvHouses.adapter = mAdapter

        model = ViewModelProvider(this).get(CityModel::class.java)
        // Handles every fetch result for first pages, later pages and reloads alike.
        model.citiesData.observe(this) { shopList ->
            binding.rvHouses.refreshComplete()
            binding.rvHouses.loadMoreComplete()
            mAdapter.notifyDataSetChanged()
            when {
                // A null or empty shop list shows the no-data layout with a zero count for the
                // current city name.
                shopList.result?.shops.isNullOrEmpty() -> {
                    showNoDataLayout()
                    setProvinceCity(city = currentCity, total = 0)
                }
                else -> {
                    // The header text and rushDeliveryType are taken from the first page only,
                    // using the first shop's province and city.
                    if (currentPage == 1) {
                        val shop = shopList.result?.shops?.get(0)
                        setProvinceCity(
                            shop?.province ?: "",
                            shop?.city ?: "",
                            shopList.result?.total ?:0,
                            shop?.provinceCode ?: "",

                        )
                        showNormalLayout()
                        mAdapter.rushDeliveryType = shopList.result!!.rushDeliveryType
                    }
                    // Advanced before the append, so the next loadData asks for the following
                    // page.
                    currentPage++
                    if (mDatas.isEmpty()) {
                        mDatas.addAll(shopList.result?.shops!!)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mDatas.addAll(shopList.result?.shops!!)
                        binding.rvHouses.notifyItemInserted(
                            shopList.result!!.shops!!,
                            mDatas.size - shopList.result?.shops!!.size
                        )
                    }

                    if (shopList != null && shopList.paged != null) {
                        // A next value of 0 marks the last page and switches the list to its
                        // no-more footer.
                        if (shopList.paged.next == 0) {
                            binding.rvHouses.setNoMore(true)
                        }
                    }
                }
            }
        }
    }


    private fun initLocate() {
        CityManager.instance
            .getLocation(this, object : CityManager.LocationResult() {
                override fun locateSuccess(location: LocationBeanNew) {
                    // Kept so later pages and city changes reuse these coordinates.
                    curLocation = location
                    getRealCityCode(location)
                    loadData(true)
                }

                override fun locateFail() {
                }
            })
    }

    private fun loadData(needTint: Boolean = false) {
        // Fixed fallback coordinates used until a location has been received.
        var lat: Double = 39.897445
        var lon: Double = 116.331398
        if (curLocation != null) {
            lat = curLocation!!.lat
            lon = curLocation!!.`long`
        }
        // needTint is true only for the load after locating and after a city change.
        model.fetchShopList(currentPage, cityCode, lat, lon, needTint, activityId, storeScope)
    }

    //重置为未选中门店
    private fun reSetPositon() {
            // -1 means no shop is selected; confirm checks for a negative index.
            mAdapter.currentSelectPostion = -1
    }

    private fun setListener() {
        // 延持，获取高度
        binding.tvLargeTitle.post {
            // post runs after layout, so the measured height is read; the border is that height
            // plus 16dp.
            scrollHeightBorder = binding.tvLargeTitle.height + Utils.dp2px(this, 16F)
        }
//        返回
        clickNoMultiple(binding.ivBack) {
            finish()
        }

        binding.netErrorReloadView.setLeftClick {
            finish()
        }

        clickNoMultiple(binding.tvSelectCity) {
            showCityList()
        }

        clickNoMultiple(binding.tvChangeCity) {
            showCityList()
        }

        clickNoMultiple(binding.slChangeCity) {
            showCityList()
        }

//        刷新加载
        binding.rvHouses.setLoadingListener(object :
            XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Clears the selection and restarts from page 1, but leaves mDatas as it is.
                reSetPositon()
                currentPage = 1
                loadData()
            }

            override fun onLoadMore() {
                loadData()
            }

        })
//      滚动时切换标题显示
        binding.abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if(binding.clErrorRoot.visibility == View.VISIBLE) return@OnOffsetChangedListener
            if(binding.netErrorReloadView.visibility == View.VISIBLE) return@OnOffsetChangedListener
            // The small title stays hidden while the bar is not lifted and the offset is within
            // the border. With a border of 200, an offset of -150 hides it and -250 shows it.
            if (!appBarLayout.drawableState.contains(com.google.android.material.R.attr.state_lifted) && abs(verticalOffset) <= scrollHeightBorder) {
                binding.tvTitleName.visibility = View.INVISIBLE
            } else {
                binding.tvTitleName.visibility = View.VISIBLE
            }
        })

//      点击确认
        clickNoMultiple(binding.slConfirm) {
            if(mAdapter.currentSelectPostion < 0){
                val msg = if(reciveWay == 2) "提货" else "品鉴"
                ToastUtil.toastShow(this,"请先选择${msg}门店")
                return@clickNoMultiple
            }
            // The adapter's selected position indexes mDatas directly.
            val curShop = mDatas[mAdapter.currentSelectPostion]
            DYAgentUtils.sendData(this, "qg_yylc_qrthmd") {
                it["activityId"] = activityId
                it["goodsId"] = goodsId
            }

            // The outcome comes back through addTeaHouseResult.
            presenter.addHouse(curShop.authCode,activityId)
        }
    }

    private fun setProvinceCity(province: String = "", city: String, total:Int,provinceCode:String ="") {
        val msg = if(reciveWay == 2) "提" else "品鉴"
        // When checkDirectCity is true for the code, the province is left off. Otherwise province
        // "A", city "B", total 5 and reciveWay 2 give "AB共5家门店可提".
        if(!CityDbUtil.checkDirectCity(provinceCode)){//除直辖市
            binding.tvHouseCount.text = province + city+ "共${total}家门店可${msg}"
        }else{
            binding.tvHouseCount.text = city+ "共${total}家门店可${msg}"
        }
    }

    private var cityDialogService: SelectCityService? = null
    /**
     * 弹出城市选择
     * */
    private fun showCityList() {
        DYAgentUtils.sendData(this, "qg_yylc_thmdlb_qhcs") {
            it["activityId"] = activityId
            it["goodsId"] = goodsId
        }

        // The dialog service is built once, reused on later taps, and released in onDestroy.
        if (cityDialogService == null) {
            cityDialogService =
                (ARouter.getInstance().build("/dy_module_find/SelectCityDialog")
                    .navigation(this) as SelectCityService)
        }
        cityDialogService!!.showCityDialog(this)
    }

    /*************************** 交互逻辑 ************************/
    // 显示网络错误
    private fun showNetErrorLayout() {
        binding.netErrorReloadView.visibility = View.VISIBLE
    }

    // -当前城市暂无门店
    private fun showNoDataLayout() {
        // Shows the change-city action and hides the permission row; the no-permission layout does
        // the reverse.
        binding.clErrorRoot.visibility = View.VISIBLE
        binding.netErrorReloadView.visibility = View.GONE
        if(reciveWay == 2){
            binding.tvLocationDesc.text = "当前城市暂无自提门店"
        }else{
            binding.tvLocationDesc.text = "当前城市暂无服务门店"
        }
        binding.tvChangeCity.visibility = View.VISIBLE
        binding.slLocationPermission.visibility = View.GONE
    }

    // 显示定位失败
    private fun showNoPermissionLayout() {
        binding.clErrorRoot.visibility = View.VISIBLE
        binding.netErrorReloadView.visibility = View.GONE
        binding.tvLocationDesc.text = "定位获取失败"
        binding.tvChangeCity.visibility = View.GONE
        binding.slLocationPermission.visibility = View.VISIBLE
    }

    // 显示正常显示
    private fun showNormalLayout() {
        binding.clErrorRoot.visibility = View.GONE
        binding.netErrorReloadView.visibility = View.GONE
        binding.slChangeCity.visibility = View.VISIBLE

    }
    /*********************** 事件接收************************/

    /**
     * 公共城市界面城市切换
     * @param bean
     */
    @RxSubscribe(rxThreadMode = 1)
    fun ReceiveCity(bean: SelectedCityBean) {
        // Drops the selection and all loaded rows, then fetches page 1 of the chosen city with
        // needTint set.
        reSetPositon()
        currentCity = bean.cityName
        cityCode = bean.cityCode
        currentPage = 1
        mDatas.clear()
        mAdapter.notifyDataSetChanged()
        loadData(true)
    }

    /**
     * 生命周期函数
     */

    override fun addTeaHouseResult(result: Int) {
        super.addTeaHouseResult(result)
        // Only a result of 1 closes the screen; other values leave it open.
        if(result ==1){
            finish()
        }
    }
    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        // The check keeps the activity from being registered twice; onDestroy removes it.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // The content view comes from this data-binding call rather than from getLayoutId.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tea_house_rush)
        StringUtil.setColorFromStr(
            binding.tvSelectCity,
            "2.手动点击选择城市",
            "选择城市",
            resources.getColor(R.color.publish_primary)
        )
        // Turning off change animations stops changed rows from cross-fading when the list is
        // notified.
        val itemAnimator = binding.rvHouses.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.rvHouses.setNoMoreBackGroudColor(R.color.white)
        binding.rvHouses.setFootViewText("", "- THE END -", R.color.color_ACACAC)

        // Listeners only use mAdapter and presenter inside callbacks, which run after initData has
        // created them. The permission check comes last because it may start a load that needs the
        // city code and model.
        setListener()
        initData()
        checkLocatePermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the city dialog if one was created.
        cityDialogService?.onFinish()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun showMessage(message: String?) {
        super.showMessage(message)
        // Blank or null messages produce no toast.
        if (!message.isNullOrBlank()) {
            ToastUtil.toastShow(this, message)
        }
    }

    override fun getLayoutId(): Int {
        // The layout is set through data binding in initViewData, not through this id.
        return -1
    }

}
