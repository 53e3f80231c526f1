/*
 * Shows a bottom dialog for picking a city from a letter-indexed list, topped by three header
 * rows: the current city, the located city and the hot cities. On creation it shows any city list
 * cached in preferences, asks the shared view model to fetch a fresh one, and rebuilds and
 * re-caches the list each time the LiveData emits. Location permission is requested after a short
 * delay, and location results arrive through RxBus as Message objects that onEvent writes into the
 * location row. Picking a body city or a hot-city chip optionally saves its name and code, posts a
 * SelectedCityBean on RxBus and dismisses the dialog.
 */
package com.zaldenor.dyfindmodule.customview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.baidumap.CityManager
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.CustomLineWrapContainer
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.HeaderRecyclerAndFooterWrapperAdapter
import com.zaldenor.dyfindmodule.adapter.OnItemClickListener
import com.zaldenor.dyfindmodule.adapter.SelectCityAdapter
import com.zaldenor.dyfindmodule.adapter.ViewHolder
import com.zaldenor.dyfindmodule.api.bean.BaseIndexPinyinEntity
import com.zaldenor.dyfindmodule.api.bean.CitiesData
import com.zaldenor.dyfindmodule.api.bean.SelectedCityBean
import com.zaldenor.dyfindmodule.databinding.ActivityCitiesBinding
import com.zaldenor.dyfindmodule.model.CityServiceModel
import com.zaldenor.dyfindmodule.model.entity.CitiesHeaderEntity
import com.zaldenor.dyfindmodule.model.entity.CitiesListHeaderEntity
import com.zaldenor.dyfindmodule.model.entity.CustomMessage
import com.zaldenor.dyfindmodule.model.entity.SuspensionDecoration
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils

/**
 * isSave decides whether a picked city is written to preferences. It is stored in
 * onSaveInstanceState and read back in onCreate, because a recreated fragment is built with the
 * default constructor values.
 */
class SelectCityDialog(
    var mContext: Context? = null,
    var isSave: Boolean = true
) : DialogFragment() {
    /**
     * Popup explaining the location permission, shown while the permission check fails. It is
     * dismissed once permission is granted or when the location dialog's callback runs.
     */
    var permissionDes: PermissionDesPopWindow? = null
    var deviceHeight = 0
    private var basefirstHeight = 0
    /**
     * Obtained from the host activity's ViewModelProvider, so the model is shared with the
     * activity rather than owned by this dialog.
     */
    lateinit var cityServiceModel: CityServiceModel

    private lateinit var binding: ActivityCitiesBinding

    private lateinit var mRv: RecyclerView
    private var mTvSideBarHint: TextView? = null
    private lateinit var mIndexBar: IndexBar
    private lateinit var mAdapter: SelectCityAdapter
    private lateinit var mHeaderAdapter: HeaderRecyclerAndFooterWrapperAdapter
    /**
     * Index source shared by the sticky decoration and the index bar: the hot-city header entity
     * first, then the sorted body cities, matching the order the adapter shows after the two
     * non-indexed headers.
     */
    private val mSourceDatas: MutableList<BaseIndexPinyinEntity> = ArrayList()
    /**
     * Holds exactly one entry, the hot-city header entity created in initDatas.
     */
    private val mHeaderDatas: MutableList<CitiesListHeaderEntity> = ArrayList()
    /**
     * Cities shown by mAdapter in sorted order; click positions are used as indexes into this
     * list.
     */
    private val mBodyDatas: MutableList<CitiesData.CityInfo> = ArrayList()
    private var mDecoration: SuspensionDecoration? = null
    private var mManager: LinearLayoutManager? = null
    var rxPermissions: RxPermissions? = null
    var refuseDialog: RefuseDialog? = null
    /**
     * Preferences key under which the last fetched city list is kept as JSON.
     */
    private val CITYCACHE = "CITYCACHE"
    /**
     * Text bound into the location header row; onEvent replaces it with the located city name or
     * with the retry string.
     */
    private var locationCityText = "正在定位..." // 定位城市文本,可以根据实际需求调整,如定位失败(给到用户能理解的文本)
    /**
     * The same list instance is handed to the hot-city header entity, so clearing and refilling it
     * in initDatas changes what that header shows.
     */
    var hotCitys: MutableList<CitiesData.CityInfo> = ArrayList()


    /**
     * Falls back to the host activity when no context was passed. The ViewModelProvider call casts
     * mContext to AppCompatActivity, so any other context type throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CityDialog)
        if (mContext == null) {
            mContext = requireActivity()
        }
        savedInstanceState?.let { isSave = it.getBoolean("isSave", isSave) }
        cityServiceModel = ViewModelProvider(mContext as AppCompatActivity).get(
            CityServiceModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        binding = ActivityCitiesBinding.inflate(inflater, container, false)
        binding.viewModel = cityServiceModel
        binding.lifecycleOwner = this
        // Lets the layout call finishPage to dismiss the dialog.
        binding.callback = CallBack()
        // initView reads views from binding, so it must run after binding is assigned.
        initView()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isSave", isSave)
    }

    /**
     * Unregisters only if registered, because initView registers conditionally.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * Closes the host's progress dialog, but only when the host is a BaseActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            val myProgressDialog: MyProgressDialog? = activity.myProgressDialog
            myProgressDialog?.dismiss()
        }
    }

    private fun initView() {
        //空白处点击事件，默认开启消失
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(true)
        }
        // Replaces any constructor-supplied context with the fragment's own context.
        mContext = requireContext()
        deviceHeight = AppUtils.getDeviceHeight(mContext)
        refuseDialog =
            RefuseDialog(mContext, "定位服务未开启", "请在系统设置中开启定位服务")
        refuseDialog!!.setYesText("前往设置")
        refuseDialog!!.setNoText("取消设置")
        refuseDialog!!.setNoTextColor(resources.getColor(R.color.font_gary_dark))
        refuseDialog!!.setYesTextColor(resources.getColor(R.color.themColor))
        // Guarded so that running initView again does not register this fragment twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        mRv = binding.rv
        mTvSideBarHint = binding.tvSideBarHint
        mIndexBar = binding.indexBar
        mManager = LinearLayoutManager(mContext)
        mRv.layoutManager = mManager
        mAdapter = SelectCityAdapter(mContext, R.layout.meituan_item_select_city, mBodyDatas)

        //布局点击事件
        mHeaderAdapter = object : HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            override fun onBindHeaderHolder(holder: ViewHolder?, headerPos: Int, layoutId: Int, o: Any?) {
                bindHeaderHolder(layoutId, o, holder)
            }
        }
        mRv.adapter = mHeaderAdapter
        // Sticky letter titles are 35dp high on a white background with 16sp text. let yields null
        // only when mContext is null, and mContext was set just above, so the assertion below
        // holds.
        mDecoration = mContext?.let {
            SuspensionDecoration(it, mSourceDatas)
                .setmTitleHeight(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics
                    ).toInt()
                )
                .setColorTitleBg(Color.parseColor("#FFFFFF"))
                .setTitleFontSize(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics
                    ).toInt()
                )
                .setColorTitleFont(mContext?.resources?.getColor(R.color.font_gary_tint)!!)
        }
        mRv.addItemDecoration(mDecoration!!)

        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(DeviderDecoration(mContext!!, 1))

        //检测是否已经开启定位和获取权限
        checkLocation()
        // An empty string means nothing is cached yet, so only the network result will fill the
        // list.
        val citycache = SPUtils.getString(
            CommonApplicationLike.instance,
            CITYCACHE,
            ""
        )
        if (!TextUtils.isEmpty(citycache)) {
            initDatas(Gson().fromJson(citycache, CitiesData::class.java).result)
        }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // non-null emission re-caches the JSON and rebuilds every list.
        cityServiceModel.fetchCities()
        cityServiceModel.citiesData.observe(
            viewLifecycleOwner
        ){ citiesData ->
            citiesData?.let {
                initCitiesData(it)
            }
        }
        //动态设置索引条距离顶部的高度
        val layoutParams = mIndexBar.layoutParams as FrameLayout.LayoutParams
        // The index bar starts at 29% of the device height, for example 0.29 × 2000 px = 580 px,
        // with a 5.5dp right margin.
        layoutParams.setMargins(0, (deviceHeight*0.29).toInt(), AppUtils.dip2px(mContext, 5.5f), 0)
        LogUtil.d("aaaaa", "deviceHeight:====$deviceHeight")
        mIndexBar.layoutParams = layoutParams
    }

    /**
     * The no-argument Handler uses the calling thread's looper, so the block runs on the main
     * thread 10 ms after onCreateView.
     */
    private fun checkLocation() {
        //延迟10ms执行
        Handler().postDelayed({
            if (!mContext?.let {
                    CommonAppUtils.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }!!) {
                // Shown only when the permission check returns false, anchored below commentLayout
                // and offset 30 px down.
                permissionDes = PermissionDesPopWindow(
                    mContext, getString(R.string.permission_location_title),
                    getString(R.string.permission_location_des)
                )
                permissionDes!!.showAsDropDown(binding.commentLayout, 0, 30)
            }

            // requestEach emits one result per permission. buffer(2) gathers both into a single
            // list, so the decision below is made once with the fine and coarse results together.
            // mContext must be a FragmentActivity here.
            getRxPermissions(mContext as FragmentActivity)?.requestEach(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )?.buffer(2)?.subscribe {
                val finelocation = it.firstOrNull { it.name == Manifest.permission.ACCESS_FINE_LOCATION }
                val roughlocation = it.firstOrNull { it.name == Manifest.permission.ACCESS_COARSE_LOCATION }
                // Either the fine or the coarse grant is enough to try locating.
                if (finelocation?.granted == true || roughlocation?.granted == true) {
                    //获取权限
                    permissionDes?.dismiss()
                    // 先判断定位是否开启
                    if (!CityManager.instance.locationServiceEnable(mContext!!)) {
                        CityManager.instance.showLocationDialog(requireActivity(), false)
                        val message = Message()
                        message.what = CustomMessage.LOCATION_FAIL
                        RxBus.getRxBus().post(message)
                        return@subscribe
                    } else {
                        // Passes the two message codes that onEvent handles, for success and for
                        // failure.
                        CityManager.instance.getLocation(requireContext(), null, CustomMessage.LOCATION_SUCCESS, CustomMessage.LOCATION_FAIL)
                    }
                } else {
                    // When both permissions are denied, a dialog is shown whose callback closes
                    // the explanation popup. A failure message is posted as well.
                    CityManager.instance.showLocationDialog(mContext!!, true
                    ) { permissionDes?.dismiss() }
                    val message = Message()
                    message.what = CustomMessage.LOCATION_FAIL
                    RxBus.getRxBus().post(message)
                }
                LogUtil.d("checkLocation===>", it.toString())
                // Recorded after every permission outcome, whether granted or not.
                SPUtils.putBoolean(null, "isFirstLocation", false)
            }
        }, 10)
    }

    /**
     * Caches the data before building the lists. The non-null assertion relies on the observer
     * passing only non-null values.
     */
    fun initCitiesData(data: CitiesData?) {
        val citiesData = data
        val json = GsonUtils.toJson(citiesData)
        SPUtils.putString(
            CommonApplicationLike.instance,
            CITYCACHE,
            json
        )
        initDatas(citiesData!!.result)
    }

    /**
     * Order matters: the header entity is put in mSourceDatas first and the sorted cities after
     * it. With the three headers set below, headerViewCount − 1 = 2, so the decoration and the
     * index bar skip the two top rows but index the hot-city row.
     */
    private fun initDatas(list: List<CitiesData.CityInfo>?) {
        if (list == null) return
        mSourceDatas.clear()
        mHeaderDatas.clear()
        hotCitys.clear()
        mHeaderDatas.add(CitiesListHeaderEntity(hotCitys, "热门城市",""))
        mSourceDatas.addAll(mHeaderDatas)

        //原始数据点击事件
        mAdapter.setOnItemClickListener(object : OnItemClickListener<CitiesData.CityInfo> {
            override fun onItemLongClick(parent: ViewGroup?, view: View?, t: CitiesData.CityInfo, position: Int): Boolean {
                return false
            }

            override fun onItemClick(parent: ViewGroup?, view: View?, t: CitiesData.CityInfo, position: Int) {
                handleItemClick(position)
            }
        })

        //头部点击事件
        val currentcity = SPUtils.get(
            CommonApplicationLike.instance,
            "current_city_new",
            "北京市"
        ) as String
        // The top row shows the saved current city, with a fixed default when none is saved.
        mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header_top, CitiesHeaderEntity("当前城市：$currentcity"))
        // This entity's text is not used when binding: bindHeaderHolder fills the location row
        // from locationCityText.
        mHeaderAdapter.setHeaderView(1, R.layout.meituan_item_header_location, CitiesHeaderEntity("当前城市：北京"))
        mHeaderAdapter.setHeaderView(2, R.layout.meituan_item_header, mHeaderDatas[0])
        mDecoration!!.setmDatas(mSourceDatas)
            .setHeaderViewCount(mHeaderAdapter.headerViewCount - mHeaderDatas.size)
        mIndexBar.visibility = View.VISIBLE
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
            .setNeedRealIndex(true)
            .setmLayoutManager(mManager)
            .setHeaderViewCount(mHeaderAdapter.headerViewCount - mHeaderDatas.size)
        mBodyDatas.clear()
        mBodyDatas.addAll(list)
        // Sorts mBodyDatas in place, so the sorted order is both the display order and the order
        // that click positions refer to.
        mIndexBar.dataHelper!!.sortSourceDatas(mBodyDatas)
        mAdapter.setDatas(mBodyDatas)
        mHeaderAdapter.notifyDataSetChanged()
        // Added only after sorting, so the index entries line up with adapter positions.
        mSourceDatas.addAll(mBodyDatas)
        mIndexBar.setmSourceDatas(mSourceDatas)
            .requestLayout()
        mIndexBar.invalidate()
        mDecoration!!.setmDatas(mSourceDatas)
        val cityListHeaderEntity = mHeaderDatas[0]
        // Cities with hotFlag == 1 become chips. The list is filled after the header was set, so
        // the rebind of rows 0–2 below is what makes the chips appear.
        for (bean in list) {
            if (bean.hotFlag == 1) {
                hotCitys.add(bean)
            }
        }
        cityListHeaderEntity.setCityList(hotCitys)
        mAdapter.notifyDataSetChanged()
        mHeaderAdapter.notifyItemRangeChanged(0, 3)
    }

    /**
     * Saves the name and code only when isSave is true. The selection is posted on RxBus either
     * way, then the dialog closes.
     */
    private fun handleItemClick(position: Int) {
        if (isSave) {
            SPUtils.put(
                CommonApplicationLike.instance,
                "current_city_new",
                mBodyDatas[position].target
            )
            SPUtils.putString(
                CommonApplicationLike.instance,
                "current_citycode_new",
                mBodyDatas[position].cityId
            )
        }
        LogUtil.d(
            "城市列表数据-保存",
            mBodyDatas[position].target + "," + mBodyDatas[position].cityId
        )
        RxBus.getRxBus().post(
            SelectedCityBean(
                mBodyDatas[position].cityId,
                mBodyDatas[position].target
            )
        )
        dismiss()
    }

    /**
     * Exposed to the data-binding layout; its only action is to dismiss the dialog.
     */
    inner class CallBack {
        fun finishPage() {
            dismiss()
        }
    }

    /**
     * Binds the three header layouts: hot-city chips, the current-city text, and the tappable
     * location row.
     */
    private fun bindHeaderHolder(
        layoutId: Int,
        o: Any?,
        holder: ViewHolder?
    ) {
        if (layoutId == R.layout.meituan_item_header) {
            val cityListHeaderEntity = o as CitiesListHeaderEntity?
            if (holder != null) {
                // The container is emptied first because every notify rebinds the row; otherwise
                // the chips would pile up.
                val llHotCityContainer: ViewGroup? = holder.convertView?.findViewById(R.id.ll_hot_city_container)
                llHotCityContainer?.removeAllViews()
            }
            for (bean in cityListHeaderEntity?.getCityList() ?: arrayListOf()) {
                val tbHot = TextView(mContext)
                tbHot.setTextSize(13f)
                tbHot.gravity = Gravity.CENTER
                tbHot.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tbHot.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_333333))
                val viewLayoutParams = CustomLineWrapContainer.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // Each chip is a bold 13sp label with a rounded, bordered background, 16dp side
                // padding and 12dp right and bottom margins inside the wrapping container.
                tbHot.background = AppUtils.setShape(mContext, 5f, 1f, Color.parseColor("#e6e9ee"), Color.parseColor("#ffffff"))
                viewLayoutParams.setMargins(0, 0, CommonAppUtils.dip2px(mContext, 12f), CommonAppUtils.dip2px(mContext, 12f))
                tbHot.setPadding(
                    CommonAppUtils.dip2px(mContext, 16f),
                    CommonAppUtils.dip2px(mContext, 5f),
                    CommonAppUtils.dip2px(mContext, 16f),
                    CommonAppUtils.dip2px(mContext, 4.5f)
                )
                tbHot.layoutParams = viewLayoutParams
                tbHot.text = "" + bean.target
                // A chip tap does the same work as handleItemClick, but uses the chip's own city
                // instead of a list position.
                tbHot.setOnClickListener {
                    if (isSave) {
                        SPUtils.put(CommonApplicationLike.instance, "current_city_new", bean.target)
                        SPUtils.put(CommonApplicationLike.instance, "current_citycode_new", bean.cityId)
                    }
                    LogUtil.d("城市列表数据-保存", bean.target.toString() + "," + bean.cityId.toString())
                    RxBus.getRxBus().post(
                        SelectedCityBean(
                            bean.cityId,
                            bean.target
                        )
                    )
                    dismiss()
                }
                val llHotCityContainer: ViewGroup? = holder?.convertView?.findViewById(R.id.ll_hot_city_container)
                llHotCityContainer?.addView(tbHot)
            }
        } else if (layoutId == R.layout.meituan_item_header_top) {
            val headerEntity = o as CitiesHeaderEntity?
            holder!!.setText(R.id.tvCurrent, headerEntity!!.getTxt())
        } else if (layoutId == R.layout.meituan_item_header_location) {
            // A tap counts as a pick only when the shown text equals the stored location_city.
            // Every body city with that name is posted, and LOCATION_IS_FALSE_CITY is posted when
            // none matches. The dialog closes in both cases.
            val locationcity = SPUtils.get(CommonApplicationLike.instance, "location_city", "北京市") as String
            holder!!.setText(R.id.location_city_tv, locationCityText.toString())
            holder.setOnClickListener(R.id.location_city_tv) {
                val cityText = holder.getView<TextView>(R.id.location_city_tv).text.toString().trim()
                var isInDatas = false
                if (cityText == locationcity) {
                    for (bean in mBodyDatas) {
                        if (locationcity == bean.target) {
                            if (isSave) {
                                SPUtils.put(CommonApplicationLike.instance, "current_city_new", locationcity)
                                SPUtils.put(CommonApplicationLike.instance, "current_citycode_new", bean.cityId)
                            }

                            RxBus.getRxBus().post(
                                SelectedCityBean(
                                    bean.cityId, locationcity
                                )
                            )
                            isInDatas = true
                        }
                    }
                    if (!isInDatas) {
                        RxBus.getRxBus().post(RXBusCodeConstants.LOCATION_IS_FALSE_CITY)
                    }
                    dismiss()
                } else if (getString(R.string.location_fail_retry) == cityText) {
                    checkLocation()
                }
                mHeaderAdapter.notifyItemRangeChanged(1, 1)
            }
        }
    }

    /**
     * Receives Messages posted on RxBus. For LOCATION_SUCCESS, obj must be a String. Only adapter
     * position 1, the location row, is rebound.
     */
    @RxSubscribe(rxThreadMode = 1)
    fun onEvent(message: Message) {
        when (message.what) {
            CustomMessage.LOCATION_SUCCESS -> {
                locationCityText = message.obj as String
                mHeaderAdapter.notifyItemRangeChanged(1, 1)
            }
            CustomMessage.LOCATION_FAIL -> {
                locationCityText = getString(R.string.location_fail_retry)
                mHeaderAdapter.notifyItemRangeChanged(1, 1)
            }
        }
    }

    /**
     * Each resume scrolls back to the top, and any exception here is ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            binding.rv.scrollToPosition(0)
        } catch (_: Exception) {
        }
    }

    /**
     * Styles the window on every start: transparent background, docked to the bottom, full width,
     * and 87% of the device height, for example 2000 px × 0.87 = 1740 px.
     */
    override fun onStart() {
        super.onStart()

        // 设置Dialog的style
        val dialog = dialog
        var dialogParams: WindowManager.LayoutParams? = null
        val win = dialog?.window
        win?.setBackgroundDrawableResource(R.color.transparent)
        if (win != null) {
            dialogParams = win.attributes
        }
        if (dialogParams != null) {
            dialogParams.gravity = Gravity.BOTTOM
        }
        if (dialogParams != null) {
            dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (dialogParams != null) {
            dialogParams.height = (AppUtils.getDeviceHeight(mContext) * 0.87).toInt()
        }
        if (win != null) {
            win.attributes = dialogParams
        }
        win?.setWindowAnimations(R.style.Animation_Bottom_Dialog)
    }

    //开启应用详情界面
    fun startAppSettings() {
        // "package:" plus the package name opens this app's details page in system settings, and
        // the result comes back with request code 1100.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse(PACKAGE_URL_SCHEME + mContext?.packageName)
        startActivityForResult(intent, REQUST_SETTING_CODE)
    }

    /**
     * Created on first use and then reused, so it stays bound to the first activity passed in.
     */
    fun getRxPermissions(activity: FragmentActivity): RxPermissions? {
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(activity)
        }
        return rxPermissions
    }

    /**
     * PACKAGE_URL_SCHEME and REQUST_SETTING_CODE are used together by startAppSettings.
     */
    companion object {
        val PACKAGE_URL_SCHEME = "package:" // 方案
        val REQUST_SETTING_CODE = 1100
    }
}
