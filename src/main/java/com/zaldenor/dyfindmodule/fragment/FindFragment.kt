/*
 * Shows a paged feed in a two-column grid, asking FindViewModel for pages and drawing the results
 * it posts back through two LiveData streams: one for the feed list and one for shop data that
 * updates a single shop card. Pull-to-refresh, a return from the shop page, location success or
 * failure and a chosen city all go through the same reset to page 1 with time 0; load-more raises
 * the page index and sends the onlineTime kept from the last page. Taps on child views inside
 * items send analytics events and open other screens through ARouter. binding is set in
 * onCreateView, so any code that reads it must run after that.
 */
package com.zaldenor.dyfindmodule.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.ToMapUtil
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.FindAdapter
import com.zaldenor.dyfindmodule.api.bean.SelectedCityBean
import com.zaldenor.dyfindmodule.customview.SelectCityDialog
import com.zaldenor.dyfindmodule.databinding.MainTabFragmentFindBinding
import com.zaldenor.dyfindmodule.model.FindViewModel
import com.zaldenor.dyfindmodule.model.entity.CustomMessage
import com.zaldenor.dyfindmodule.model.entity.FindBean
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

/**
 * 发现页
 */
@Route(path = "/dy_module_find/FindFragment")
class FindFragment : BaseFragment() {

    /**
     * Late-initialised in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainTabFragmentFindBinding
    /**
     * Kept as a field so later taps reuse one dialog instead of building a new one each time.
     */
    var dialog: SelectCityDialog? = null
    private val findViewModel: FindViewModel by lazy {
        return@lazy ViewModelProvider(this)[FindViewModel::class.java]
    }

    companion object {
        /**
         * Sent with the shop-page navigation and matched in onActivityResult to trigger a refresh.
         */
        private const val REQUST_CITYLIST = 10001
    }

    /**
     * Sent with each page request; reset to 0 on refresh and otherwise taken from the first item
     * of the newest page, so it can become null when that page is empty.
     */
    private var mTime: Long? = 0L

    /**
     * The view is inflated through view binding in onCreateView rather than from this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * One-based page counter shared by refresh, load-more and onReFreshData.
     */
    private var pageIndex = 1
    private val findAdapter by lazy { FindAdapter() }

    /**
     * The first request is made before the observers are attached; LiveData hands the latest value
     * to an observer when it starts observing, so an early result is still drawn.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        findViewModel.fetchFindData(pageIndex, mTime)
        handleObserve()
        initRecycleView()
    }

    private fun handleObserve() {
        //门店信息
        findViewModel.mTeaHouseBean.observe(this, { result ->
            if (result != null) {
                // Only the first item with viewType 2 is replaced; if the feed has no such item
                // yet, this shop update is dropped.
                val index = findAdapter.items.indexOfFirst { t -> t.viewType == 2 }
                if (index != -1) {
                    // An empty shops list gives a card with a null shop but still carries the
                    // total.
                    findAdapter[index] = FindBean(
                        2,
                        result.shops?.firstOrNull(),
                        result.total
                    )
                }
            }
        })
        //文章/活动等布局信息
        findViewModel.mFindBeanResult.observe(this, Observer { selectedBeanResult ->
            binding.smartRefreshLayout.closeHeaderOrFooter()
            //第一页时整体替换数据
            if (selectedBeanResult?.pageIndex == 1) {
                // Page 1 replaces the whole list, so a refresh clears items from earlier pages.
                findAdapter.submitList(selectedBeanResult.result)
                binding.smartRefreshLayout.closeHeaderOrFooter()
            } else {
                // Later pages are appended; a null result leaves the list unchanged.
                selectedBeanResult?.result?.let { list ->
                    findAdapter.addAll(list)
                }
            }
            //判断是不是还有下一页
            if (selectedBeanResult?.paged?.next == 0) {
                // Only next == 0 turns off load-more; any other value, or a null result, turns it
                // back on.
                binding.smartRefreshLayout.setNoMoreData(true)
            } else {
                binding.smartRefreshLayout.setNoMoreData(false)
            }

            // Example: after page 1 loads, the next load-more requests page 2 with the onlineTime
            // of page 1's first item.
            mTime = selectedBeanResult?.result?.firstOrNull()?.mHomeIndexBean?.onlineTime

        })

    }

    /**
     * 初始化 recyclerView
     */
    private fun initRecycleView() {
        binding.smartRefreshLayout.setOnRefreshListener {//刷新的监听
            pageIndex = 1//页码重置为1
            mTime = 0L
            findViewModel.fetchFindData(pageIndex, mTime)//刷新列表数据
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {//加载下一页监听
            // The index goes up before the request, so the request always asks for the page after
            // the last one asked for.
            pageIndex++
            findViewModel.fetchFindData(pageIndex, mTime)
        }
        findAdapter.addOnItemChildClickListener(R.id.tv_enter_chadian) { _, _, _ ->

            DYAgentUtils.sendData(context, "fx_fxsy_jrcd")

            ARouter.getInstance()
                .build("/dy_module_find/TeaBookPage")
                .navigation()
        }
        findAdapter.addOnItemChildClickListener(R.id.cl_search) { _, _, _ ->

            DYAgentUtils.sendData(context, "fx_fxsy_sscp")

            ARouter.getInstance().build("/dy_module_find/ChadianSearch").navigation()

        }
        findAdapter.addOnItemChildClickListener(R.id.city_layout) { _, _, _ ->

            DYAgentUtils.sendData(context, "fx_fxsy_dp_ckqb")

            ARouter.getInstance()
                .build("/dy_module_find/TeaHousePage")
                .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                .navigation(context)

        }

        // The action is chosen by the button's current text: open a map for the shop, open the
        // shop page for a result, or show the city dialog; any other text does nothing.
        findAdapter.addOnItemChildClickListener(R.id.tea_house_layout) { _, view, position ->
            val findViewById = view.findViewById<TextView>(R.id.navigation_btn)!!
            if (findViewById.text == "导航") {

                val data = findAdapter.getItem(position)?.teaShop

                // With no shop on the item, the handler returns before logging or opening a map.
                val shop = data ?: return@addOnItemChildClickListener

                DYAgentUtils.sendData(context, "fx_fxsy_dp_dkdt") {
                    it["shopId"] = data.id
                }

                // Passes the shop's coordinates and address; the callback shows a toast when no
                // map app is installed.
                ToMapUtil.openMapSelectDialog(
                    requireContext(),
                    shop.lat, shop.lon,
                    shop.shopAddress,
                    object : ToMapUtil.NoInstallMapAppCallBack {
                        override fun noInstallMapAppCallBack() {
                            ToastUtil.toastShow(context, "还没有安装地图类的应用")
                        }
                    },
                    "fx_fxsy_dp_dkdt_xzdt",
                    shop.id
                )
            } else if (findViewById.text == "点击切换") {
                ARouter.getInstance()
                    .build("/dy_module_find/TeaHousePage")
                    .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                    .navigation(activity, REQUST_CITYLIST)
            } else if (findViewById.text == "点击获取") {
                if (dialog == null) {
                    dialog = SelectCityDialog(context)
                }
                // The dialog is shown only when there is an activity with a fragment manager and
                // it is not already added, so repeated taps do not stack copies.
                if (activity != null && activity?.supportFragmentManager != null) {
                    if (!(dialog?.isAdded == true)) {
                        dialog?.show(activity?.supportFragmentManager!!, "findCityDialog")
                    }
                }
            }
        }

        findAdapter.addOnItemChildClickListener(R.id.activity_bg) { _, _, position ->
            var ref = 2
            // This is a plain let, so the block also runs when the item is missing; a null bean
            // then takes the else branch and opens the web page with a null url.
            findAdapter.getItem(position)?.mHomeIndexBean.let { bean ->

                if (bean?.bizActivity?.jumpType == 1) {
                    // jumpType 1 opens the native detail page only for type 4; other types open
                    // nothing but still send the event below with ref 2.
                    if (bean?.bizActivity?.type == 4) {
                        ref = 1
                        ARouter.getInstance()
                            .build("/dy_module_tea_activity/teaActivityDetailPage")
                            .withString("activity_id", bean?.bizActivity?.id).navigation()
                    }
                } else {
                    if (bean?.bizActivity?.type == 3) {
                        ref = 2
                    }
                    ARouter.getInstance()
                        .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl", bean?.bizActivity?.jumpUrl).navigation()
                }

                // ref is 1 for the native activity page and 2 otherwise, so a web-page tap logs
                // type 2.
                DYAgentUtils.sendData(context, "fx_fxsy_nr_djnr") {
                    it["type"] = ref
                    it["id"] = bean?.bizActivity?.id
                    it["url"] = bean?.bizActivity?.jumpUrl
                }

            }
        }
        // Article taps: jumpType 1 opens the native article page and sends an extra article event;
        // any other value opens the web page.
        findAdapter.addOnItemChildClickListener(R.id.arctic_layout) { _, _, position ->
            findAdapter.getItem(position)?.mHomeIndexBean.let { bean ->
                if (bean?.bizArticle?.jumpType == 1) {
                    DYAgentUtils.sendData(context, "cy_wzxqy_wzxq") {
                        it["articleId"] = bean?.bizArticle?.id
                        it["source"] = 1
                        it["association"] = ""
                    }
                    ARouter.getInstance()
                        .build("/dy_module_find/ArticleDetailPage")
                        .withString("articleId", bean?.bizArticle?.id).navigation()
                } else {
                    ARouter.getInstance()
                        .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl", bean?.bizArticle?.jumpUrl).navigation()
                }

                DYAgentUtils.sendData(context, "fx_fxsy_nr_djnr") {
                    // Articles log the type as the string "3", while activity taps log ref as an
                    // Int.
                    it["type"] = "3"
                    it["id"] = bean?.bizArticle?.id
                    it["url"] = bean?.bizArticle?.jumpUrl
                }

            }
        }

        val manager = GridLayoutManager(requireContext(), 2)
        // View types 0 and 1 fill both columns; every other type takes one column, so those items
        // sit two to a row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (findAdapter.getItemViewType(position)) {
                    0, 1 -> 2
                    else -> {
                        1//每个item显示占1份
                    }
                }
            }
        }
        binding.recycleView.layoutManager = manager
        binding.recycleView.adapter = findAdapter
        binding.recycleView.run {
          // With no item animator, replacing the shop card or submitting a new list redraws
          // without animation.
          itemAnimator = null
        }

    }

    /**
     * Only the city-list request code triggers a refresh; the result code and data are not read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUST_CITYLIST -> {
                onReFreshData()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainTabFragmentFindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration check avoids registering twice, since onUserVisibleResume can register
        // this fragment as well.
        if (!RxBus.getRxBus().isRegister(this)) RxBus.getRxBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy keeps events arriving until then, including while the view is
        // gone.
        if (RxBus.getRxBus().isRegister(this)) RxBus.getRxBus().unRegister(this)
    }

    @RxSubscribe
    fun onMessageEvent(message: Message) {
        // Success and failure both reload page 1, so the feed is refetched whatever the location
        // outcome.
        when (message.what) {
            CustomMessage.LOCATION_SUCCESS -> {
                onReFreshData()
            }
            CustomMessage.LOCATION_FAIL -> {
                onReFreshData()
            }
        }
    }

    @RxSubscribe(rxThreadMode = 1)
    fun onReceiveCity(bean: SelectedCityBean) {
        onReFreshData()
    }

    /**
     * Shared reset used by city and location events and the shop-page result; it matches the
     * pull-to-refresh listener.
     */
    private fun onReFreshData() {
        pageIndex = 1
        mTime = 0L
        findViewModel.fetchFindData(pageIndex, mTime)
    }

    /**
     * Registers again if the bus has dropped this fragment, then styles the status and navigation
     * bars using binding.statusBarView, which needs the view to exist.
     */
    override fun onUserVisibleResume() {
        if (!RxBus.getRxBus().isRegister(this@FindFragment)) {
            RxBus.getRxBus().register(this@FindFragment)
        }
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .run {
                statusBarView(binding.statusBarView)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .autoNavigationBarDarkModeEnable(true, 0.2f)
            }
            .init()
    }

}
