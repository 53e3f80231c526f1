/*
 * Shows a paged list of tea houses for one city in a RecyclerView with a header, loading each page
 * through CityServiceModel.getHouseService and rendering what the model publishes on its
 * houseData, houseCount, noCityHouse and hasNext LiveData. initViewData sets up the binding,
 * model, adapter and toolbar, then runs initHouseViews to build the header and observers, then
 * setListener, and finally loads page 1 for the saved city. The page number index, cityCode and
 * the accumulated mList are shared by the observers, the scroll listener and the RxBus handlers.
 * RxBus subscription is registered in onResume and released in onDestroy, and every handler that
 * reloads the list first resets index to 1.
 */
package com.zaldenor.dyfindmodule.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.ToMapUtil
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.TeaHouseAdapter
import com.zaldenor.dyfindmodule.api.bean.SelectedCityBean
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.zaldenor.dyfindmodule.customview.SelectCityDialog
import com.zaldenor.dyfindmodule.databinding.ActivityCityServiceBinding
import com.zaldenor.dyfindmodule.model.CityServiceModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

/**
 * 路由页面path
 */
@Route(path = "/dy_module_find/TeaHousePage")
class TeaHouseActivity : BaseActivity() {
    private lateinit var mBinding: ActivityCityServiceBinding
    lateinit var model: CityServiceModel
    lateinit var rvHouses: XRecyclerView
    lateinit var adapter: TeaHouseAdapter
    lateinit var cityName: TextView
    lateinit var teaHouseCount: TextView
    lateinit var tv_not_city: TextView
    var dialog: SelectCityDialog? = null

    /**
     * Running sum of vertical scroll deltas, used to fade the top toolbar in as the list scrolls.
     */
    var mDistance = 0f
    /**
     * Pixel bottom of the header's search bar; keeps this default until the posted measurement in
     * initHouseViews replaces it.
     */
    private var searchBottom = 200
    var layoutManager: LinearLayoutManager? = null
    /**
     * Rows gathered across all loaded pages; the observer empties it when a page-1 result arrives
     * and appends to it for later pages.
     */
    var mList = ArrayList<TeaCityBean.HousesBean>()
    /**
     * Page number sent to getHouseService, starting at 1.
     */
    var index = 1
    /**
     * Overwritten from SPUtils in initViewData and by ReceiveCity before any request.
     */
    var cityCode: String = "110100"
    override fun getLayoutId(): Int {
        return R.layout.activity_city_service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initHouseViews() {
        val drawable = GradientDrawable()
        // GradientDrawable reads radii as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners get 15dp.
        drawable.cornerRadii = floatArrayOf(
            CommonAppUtils.dip2px(this, 15f).toFloat(),
            CommonAppUtils.dip2px(this, 15f).toFloat(),
            CommonAppUtils.dip2px(this, 15f).toFloat(),
            CommonAppUtils.dip2px(this, 15f).toFloat(),
            CommonAppUtils.dip2px(this, 0f).toFloat(),
            CommonAppUtils.dip2px(this, 0f).toFloat(),
            CommonAppUtils.dip2px(this, 0f).toFloat(),
            CommonAppUtils.dip2px(this, 0f).toFloat()
        )
        drawable.setColor(ContextCompat.getColor(this, R.color.white))
        layoutManager = LinearLayoutManager(this)

        // 设置高度（宽高可以根据情况进行设置进行填充父布局还是自适应内容）
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 构建头部布局
        val topView = LayoutInflater.from(this)
            .inflate(R.layout.tea_house_top_view, null, false)
        // Inflated with a null parent, so the header has no layout params until this explicit
        // match-width, wrap-height set.
        topView.layoutParams = params
        val cityLayout = topView.findViewById<LinearLayoutCompat>(R.id.ll_city_name)!!
        val searchLayout = topView.findViewById<LinearLayout>(R.id.ll_search)!!
        val layoutParams =
            searchLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the search bar below the transparent status bar, plus 5dp.
        layoutParams.topMargin =
            ImmersionBar.getStatusBarHeight(this) + CommonAppUtils.dip2px(this, 5f)
        // Runs after layout, when bottom holds a measured value.
        searchLayout.post { searchBottom = searchLayout.bottom }
        cityName = topView.findViewById(R.id.tv_tea_house_city_name)!!
        teaHouseCount = topView.findViewById(R.id.tv_tea_house_num)!!
        tv_not_city = topView.findViewById(R.id.tv_not_city)!!
        topView.findViewById<View>(R.id.view_bottom)!!.background = drawable
        cityLayout.background = AppUtils.setShapeBackground(
            this,
            16f, 0f, Color.parseColor("#00000000"), Color.parseColor("#FFFFFF")
        )
        // Logs the tap with the current city label, then creates one SelectCityDialog on first use
        // and shows it only if it is not already added, so repeated taps do not add a second
        // "cityDialog" fragment.
        cityLayout.clickNoMultiple {
            DYAgentUtils.sendData(this, "fx_tcfw_dwcsmc"){
                it["cityName"] = cityName.text
            }
            if (dialog == null) {
                dialog = SelectCityDialog(this)
            }
            if (!dialog!!.isAdded) {
                dialog!!.show(supportFragmentManager, "cityDialog")
            }
        }

        searchLayout.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_find/TeaHouseSearchPage").navigation()
        }

        // 添加到头部
        rvHouses.addHeaderView(topView)
        rvHouses.layoutManager = layoutManager
        rvHouses.adapter = adapter

        // 设置刷新样式
        rvHouses.setPullRefreshEnabled(false)
        rvHouses.setLoadingMoreEnabled(true)
        // Stays hidden until houseCount emits a non-null value.
        topView.visibility = View.GONE
        rvHouses.setNoMoreBackGroudColor(R.color.white)
        rvHouses.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        //加载数据
        model.houseData.observe(this) {
            // Page 1 replaces the list; later pages append. Example: with 40 rows from pages 1–2,
            // a page-3 result of 20 makes 60.
            if (index == 1) {
                mList.clear()
            }
            if (it != null) {
                // Ends the footer's loading state only when a page actually arrived.
                rvHouses.loadMoreComplete()
                mList.addAll(it)
                adapter.mList = mList
            }
        }

        //添加标题头部
        model.houseCount.observe(this) {
            if (it != null) {
                topView.visibility = View.VISIBLE
                teaHouseCount.text = it.toString()
            }
        }

        model.noCityHouse.observe(this) {
            if (it != null) {
                // For a city with no houses and nothing listed, the footer's "no more" text is
                // hidden.
                if (mList.size == 0) {
                    rvHouses.setHideNoMoreTxt(true)
                }
            }
        }

        model.hasNext.observe(this) {
            // When the model reports no further pages, the footer switches to its "- THE END -"
            // text.
            rvHouses.setNoMore(!it)
        }
    }

    /**
     * 绑定事件
     */
    private fun setListener() {
        rvHouses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is positive when scrolling down, so this tracks the offset from the top.
                mDistance += dy.toFloat()
                val totalHeight = CommonAppUtils.dip2px(this@TeaHouseActivity, 100f)
                setTitleBarClickable()
                // Within the first 100dp, alpha grows linearly. Example: at 3px per dp,
                // totalHeight is 300, and mDistance 150 gives s = 127.5, so the alpha is 127.
                // Beyond that, the title shows and the background is opaque.
                if (mDistance <= totalHeight) {
                    var s = mDistance / totalHeight * 255
                    // Clamps to the 0–255 alpha range, since the summed deltas can drop below
                    // zero.
                    if (s >= 255) {
                        s = 255f
                    } else if (s < 0) {
                        s = 0f
                    }
                    mBinding.tvToolbarTopTitle.visibility = View.GONE
                    // mutate() gives this view its own drawable state, so changing the alpha does
                    // not alter other drawables built from the same resource.
                    mBinding.cityViewTop.background.mutate().alpha = s.toInt()
                } else {
                    mBinding.tvToolbarTopTitle.visibility = View.VISIBLE
                    mBinding.cityViewTop.background.mutate().alpha = 255
                }
            }
        })

        mBinding.titlebarIvLeft.setOnClickListener { finish() }

        // position indexes mList. Logs the shop and position, uses name when shopNick is null, and
        // opens the map-app chooser; a toast is shown when no map app is installed.
        adapter.setOnCheckListener { v, position ->
            val housesBean = mList[position]
            DYAgentUtils.sendData(this, "fx_tcfw_dp"){
                it["shopid"] = housesBean.id
                it["index"] = position
            }
            val latitude = housesBean.lat
            val longtitude = housesBean.lon
            val teaHouseName = housesBean.shopNick?:housesBean.name
            ToMapUtil.openMapSelectDialog(this, latitude, longtitude, teaHouseName, object : ToMapUtil.NoInstallMapAppCallBack {
                override fun noInstallMapAppCallBack() {
                    ToastUtil.toastShow(this@TeaHouseActivity, "还没有安装地图类的应用")
                }
            }, "fx_tcfw_dp_xzdt", housesBean.id)
        }

        mBinding.netErrorReloadView.setOnReloadClickListener {
            // Restarts from page 1 after a network error, with the same final flag as the first
            // load.
            mList.clear()
            index = 1
            model.getHouseService(
                this,
                1,
                pageSize,
                cityCode,
                true
            )
        }

        rvHouses.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Pull-to-refresh is disabled in initHouseViews, so only load-more fires.
            override fun onRefresh() {}
            override fun onLoadMore() {
                // Incremented before the request, so the request asks for the page after the last
                // one loaded.
                index++
                model.getHouseService(
                    this@TeaHouseActivity,
                    index,
                    pageSize,
                    cityCode,
                    false
                )
            }
        })
    }

    private fun setTitleBarClickable() {
        // Until the user has scrolled past the search bar's bottom, the toolbar is not clickable
        // and so does not take the taps it receives.
        mBinding.cityViewTop.isClickable = mDistance >= searchBottom
    }

    /**
     * Called with the city picked in the dialog. It updates the label and code, restarts from page
     * 1 and hides the unsupported-city notice.
     */
    @RxSubscribe(rxThreadMode = 1)
    fun ReceiveCity(cityBean: SelectedCityBean) {
        val cityNameStr: String = cityBean.cityName
        cityName.text = getEllipsizeString(cityNameStr)
        cityCode = cityBean.cityCode

        index = 1
        /*获取城市数据*/model.getHouseService(this, index, pageSize, cityCode, true)
        tv_not_city.visibility = View.GONE
    }

    /**
     * Returns the name unchanged; every city label is set through it.
     */
    private fun getEllipsizeString(cityNameStr: String): String {
        return cityNameStr
    }

    /**
     * Order matters: the binding, model, adapter and rvHouses must exist before initHouseViews and
     * setListener use them. cityName is assigned only inside initHouseViews, so the saved city
     * label is set after that call.
     */
    override fun initViewData(savedInstanceState: Bundle?) {

        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        model = ViewModelProvider(this).get(CityServiceModel::class.java)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = model
        adapter = TeaHouseAdapter(this)
        rvHouses = mBinding.cityServiceRvData
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true).statusBarView(mBinding.statusView).keyboardEnable(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(false, 0.2f).init()
        // Toolbar spans the device width and is 45dp plus the status bar tall. Its background
        // starts fully transparent until scrolling fades it in.
        val layoutParams = mBinding.cityViewTop.layoutParams
        layoutParams.width = CommonAppUtils.getDeviceWith(this)
        layoutParams.height = CommonAppUtils.dip2px(this, 45f) + StatusBarUtil.getStatusBarHeight(this)
        mBinding.cityViewTop.layoutParams = layoutParams
        mBinding.cityViewTop.background.mutate().alpha = 0
        mBinding.titlebarIvLeft.setImageResource(R.mipmap.title_back_gray)
        StatusBarUtil.setTransparentForImageView(this, null)
        StatusBarUtil.setLightMode(this)
        initHouseViews()
        setListener()

        //获取当前选择的城市
        cityCode = SPUtils.getString(this, "current_citycode_new", "110100")
        val cityNameStr = SPUtils.getString(this, "current_city_new", "北京市")
        cityName.text = getEllipsizeString(cityNameStr)

        /*获取城市数据*/model.getHouseService(this, index, pageSize, cityCode, true)
    }

    /**
     * Bus event for a located city that has no service; shows a notice naming the stored city
     * instead.
     */
    @RxSubscribe(code = RXBusCodeConstants.LOCATION_IS_FALSE_CITY)
    fun locationGetFalseCity() {
        val defaultCity = SPUtils.getString(this, "current_city_new", "北京市")
        tv_not_city.visibility = View.VISIBLE
        tv_not_city.text = "您所在城市暂未开通该服务，已为您切换至${defaultCity}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onResume; the check avoids unregistering when not
        // registered.
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * Any Message posted on the bus reloads page 1 for the current city, so the houseData observer
     * clears mList first.
     */
    @RxSubscribe
    fun onMessageEvent(message: Message) {
        index = 1
        model.getHouseService(this, index, pageSize, cityCode, false)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so the check keeps the activity from
        // registering twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    /**
     * pageSize sets the row count requested for every page.
     */
    companion object {
        //选择城市请求编码
        private const val REQUST_CITYLIST = 11001
        private const val pageSize = 20
    }
}
