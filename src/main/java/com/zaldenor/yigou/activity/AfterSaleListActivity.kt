/*
 * Shows a paged list of after-sale orders, rendering each page the view model delivers into one
 * accumulated list. The activity keeps a 1-based page counter: refresh resets it to 1, load-more
 * increments it, and a network error rolls it back so a retry requests the same page. Results
 * arrive through view-model LiveData observers, which merge them into the adapter and toggle the
 * list, empty and error views. An RxBus event, registered in onCreate and released in onDestroy,
 * triggers a refresh from outside.
 */
package com.zaldenor.yigou.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.OrderListAdapter
import com.zaldenor.yigou.bean.OrderMultipleItem
import com.zaldenor.yigou.customview.TeaCouponItemDecoration
import com.zaldenor.yigou.databinding.ActivityAftersaleListLayoutBinding
import com.zaldenor.yigou.viewmodel.AfterSaleListViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe

@Route(path = "/dy_module_yigou/afterSaleListPage")
class AfterSaleListActivity : BaseActivity(), XRecyclerView.LoadingListener {

    /**
     * Created on first access, which happens when setListener attaches the observers.
     */
    private val viewModel: AfterSaleListViewModel by lazy {
        ViewModelProvider(this).get(AfterSaleListViewModel::class.java)
    }

    /**
     * The content view comes from the view binding inflated in onCreate, not from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

    private lateinit var binding: ActivityAftersaleListLayoutBinding

    /**
     * Items from every loaded page, in order; cleared only when page 1 arrives.
     */
    private var totalDatas:ArrayList<OrderMultipleItem> = ArrayList()

    private lateinit var mAdapter: OrderListAdapter
    private lateinit var manager: LinearLayoutManager

    /**
     * Page to request next; changed by refresh, load-more, the error observer and the reload
     * button.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册rxbus
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        binding = ActivityAftersaleListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        // Observers are attached before bindData issues the first request, which shows the
        // progress indicator.
        setListener()
        bindData()

    }

    private fun bindData() {
        binding.emptyLayout.setImagebutton(
            R.mipmap.empty_order,
            "暂无相关订单",
            ""
        )
        binding.rvList.setFootViewBackgroundColor(R.color.color_f8f8f8)
        binding.rvList.setRefreshHeaderBackgroudColor(R.color.color_f8f8f8)
        binding.rvList.addItemDecoration(
            TeaCouponItemDecoration(
                this, 1,
                AppUtils.dip2px(this, 3f), Color.WHITE
            )
        )
        mAdapter = OrderListAdapter(this)
        manager = LinearLayoutManager(this)
        binding.rvList.layoutManager = manager
        binding.rvList.adapter = mAdapter
        loadDatas()
    }

    private fun fetchAfterSaleList2View(
        list: List<AfterSaleDetail>?,
        paged: Paged?,
        pageIndex: Int
    ) {
        setNetErrorView(View.GONE)
        // Page 1 replaces all content. An empty first page reuses netErrorReloadView as an
        // empty-order notice, with its button and first text hidden.
        if (pageIndex == 1) {
            totalDatas.clear()
            binding.rvList.refreshComplete()
            if (!list.isNullOrEmpty()) {
                binding.rvList.visibility = View.VISIBLE
                binding.netErrorReloadView.visibility = View.GONE
                binding.rvList.setLoadingMoreEnabled(true)
            } else {
                binding.rvList.setLoadingMoreEnabled(false)
                binding.rvList.visibility = View.GONE
                binding.netErrorReloadView.setImgDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.mipmap.empty_order
                    )
                )
                    .setButoonGone()
                    .setTex1Gone()
                    .setText2("暂无相关订单")
                binding.netErrorReloadView.visibility = View.VISIBLE
            }
        } else {
            binding.rvList.loadMoreComplete()
        }
        // Later pages append. For example, 10 items already shown plus a page-2 response of 10
        // hands 20 items to the adapter. An empty later page keeps what is shown; emptyLayout
        // appears only when nothing has accumulated.
        if (!list.isNullOrEmpty()) {
            binding.rvList.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE

            val size = list.size
            for (i in 0 until size) {
                val itemData = list[i]
                val item = OrderMultipleItem()
                item.afterSaleDetail = itemData
                item.type = 1
                totalDatas.add(item)
            }
        } else if (totalDatas.isEmpty()) {
            binding.rvList.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }
        mAdapter.setList(totalDatas)

        // Only paged.next == 1 keeps load-more on. A null paged or any other value turns it off,
        // overriding the choice made for page 1 above.
        if (paged != null && paged.next == 1) {
            binding.rvList.setLoadingMoreEnabled(true)
        } else {
            binding.rvList.setLoadingMoreEnabled(false)
        }
    }

    /**
     * Both pull gestures load without the progress flag.
     */
    override fun onLoadMore() {
        pageIndex++
        this@AfterSaleListActivity.loadDatas(false)
    }

    override fun onRefresh() {
        pageIndex = 1
        this@AfterSaleListActivity.loadDatas(false)
    }

    private fun loadDatas(isShowProgress: Boolean = true) {
        viewModel.fetchAfterSaleList(pageIndex, isShowProgress)
    }

    private fun setListener() {
        binding.ivBack.clickNoMultiple { finish() }

        binding.rvList.setLoadingListener(this)
        // Undoes the error observer's rollback so the failed page is retried. For example, page 3
        // fails, the counter drops to 2, and reload raises it back to 3. Page 1 stays at 1.
        binding.netErrorReloadView.setOnReloadClickListener {
            if (pageIndex > 1) pageIndex++
            this@AfterSaleListActivity.loadDatas()
        }
        //监听viewmodel返回
        viewModel.afterSaleList.observe(this) {
            // A response without a page index is treated as page 1, so it replaces the list.
            fetchAfterSaleList2View(it?.result, it?.paged, it?.pageIndex ?: 1)
        }
        viewModel.showNetError.observe(this) {
            if (it == true) {
                // Steps back past the failed page. Page 1 is never decremented.
                if (pageIndex > 1) pageIndex--
                setNetErrorView(View.VISIBLE)
            }
        }
    }

    /**
     * VISIBLE resets the error view; any other value also makes the list visible again.
     */
    private fun setNetErrorView(visibility: Int) {
        if (visibility == View.VISIBLE) {
            binding.netErrorReloadView.InitError()
        } else {
            binding.rvList.visibility = View.VISIBLE
        }
        binding.netErrorReloadView.visibility = visibility
    }
    @RxSubscribe(code = RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST)
    fun onMessageEvent() {
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in onCreate so the bus no longer delivers events to this
        // destroyed activity.
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }
}
