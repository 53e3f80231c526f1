/*
 * Shows a paged, pull-to-refresh list of orders from the presenter's wait-rating fetch, using an
 * XRecyclerView and an overlay view for network errors and empty results. onCreateView inflates
 * the layout, configures the list, wires the listeners and then builds the presenter and adapter
 * and requests page 1. Refresh, error reload and the RATING_GOODS_REFRESH bus event reset to page
 * 1, while load-more advances the page. Results come back through fetchOrderList2View, which
 * replaces or appends rows depending on the page. The RxBus subscription lasts from onCreate to
 * onDestroy.
 */
package com.zaldenor.yigou.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.GoodsWaitRatingAdapter
import com.zaldenor.yigou.bean.OrderDetailBean
import com.zaldenor.yigou.bean.OrderListBasicBean
import com.zaldenor.yigou.bean.OrderListInfo
import com.zaldenor.yigou.databinding.FragmentWaitRatingBinding
import com.zaldenor.yigou.mvp.contract.OrderListContract
import com.zaldenor.yigou.mvp.model.OrderListModel
import com.zaldenor.yigou.mvp.presenter.OrderPresenter
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import kotlin.jvm.JvmStatic

/**
 * 商品等待评价
 *
 */
class WaitRatingFragment : Fragment(), OrderListContract.View {

    private lateinit var binding: FragmentWaitRatingBinding
    private lateinit var mAdapter: GoodsWaitRatingAdapter
    private lateinit var presenter: OrderPresenter

    /**
     * 1-based page index shared by every loader; fetchOrderList2View reads it to decide between
     * replacing and appending rows.
     */
    private var currentPage = 1
    /**
     * The adapter holds this same list instance and it is changed in place, so reassigning it
     * would detach it from the adapter.
     */
    var mDatas: ArrayList<OrderListBasicBean> = ArrayList<OrderListBasicBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check keeps the fragment from being registered twice on the bus.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentWaitRatingBinding.inflate(inflater, container, false)
        initView()
        setListener()
        // initData runs last because it creates the presenter that loadData needs and starts the
        // first request.
        initData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    private fun initData() {
        presenter = OrderPresenter(OrderListModel(), this)
        mAdapter = GoodsWaitRatingAdapter(mDatas)
        binding.xrv.layoutManager = LinearLayoutManager(requireContext())
        binding.xrv.adapter = mAdapter
        loadData(true)
    }

    private fun initView() {
        binding.xrv.setPullRefreshEnabled(true)
        binding.xrv.setLoadingMoreEnabled(true)
        binding.xrv.setFootViewBackgroundColor(R.color.color_F7F5F6)
        binding.xrv.setRefreshHeaderBackgroudColor(R.color.color_F7F5F6)
    }

    private fun loadData(isShow: Boolean) {
        // Pull gestures pass false for isShow; the initial load, error reload and bus refresh pass
        // true.
        presenter.fetchWaitRatingList(currentPage, isShow)
    }

    private fun setListener() {
        binding.xrv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                currentPage = 1
                loadData(false)
            }

            override fun onLoadMore() {
                currentPage++
                loadData(false)
            }
        })

        binding.netErrorReloadView.setOnReloadClickListener {
            currentPage = 1
            loadData(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): WaitRatingFragment {
            return WaitRatingFragment()
        }
    }

    /*
     * 刷新数据
     */
    @RxSubscribe(code = RXBusCodeConstants.RATING_GOODS_REFRESH)
    fun refreshByRating() {
        // Called through RxBus when the RATING_GOODS_REFRESH code is posted; it reloads from the
        // first page.
        currentPage = 1
        loadData(true)
    }

    override fun fetchOrderList2View(info: OrderListInfo?, paged: Paged, payType: Int) {
        super.fetchOrderList2View(info, paged, payType)
        // Both completion calls are made so that whichever indicator, refresh or load-more, is
        // active gets stopped.
        binding.xrv.refreshComplete()
        binding.xrv.loadMoreComplete()
        mAdapter.notifyDataSetChanged()

        val orderLists = info?.orderList
        // Page 1 replaces the list; later pages append to it.
        if (currentPage == 1) {
            mDatas.clear()
        }

        if (!orderLists.isNullOrEmpty()) {
            mDatas.addAll(orderLists)
            // The start position is the old size; with 10 rows and 5 new ones, mDatas.size is 15
            // and the insert starts at 10.
            binding.xrv.notifyItemInserted(orderLists, mDatas.size - orderLists.size)
        } else {
            // The empty view appears only when the first page has no rows; an empty later page
            // leaves the list unchanged.
            if (currentPage == 1) {
                showEmptyView()
            }
        }
        // Load-more is turned off once the loaded rows reach the server total; for example, 12
        // rows against totalItems 12 disables it.
        if (mDatas.size >= paged.totalItems) {
            binding.xrv.setLoadingMoreEnabled(false)
        } else {
            binding.xrv.setLoadingMoreEnabled(true)
        }
    }

    override fun setNetErrorView(visible: Int) {
        // VISIBLE resets the overlay to its error state; any other value makes the list visible
        // again. The overlay then takes the given visibility in both cases.
        if (visible == View.VISIBLE) {
            binding.netErrorReloadView.InitError()
        } else {
            binding.xrv.visibility = View.VISIBLE
        }
        binding.netErrorReloadView.visibility = visible
    }

    fun showEmptyView() {
        // Reuses the error overlay as an empty state by setting an image and second text and
        // hiding the button and first text.
        binding.netErrorReloadView.setImgDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.rating_empty_order))
            .setButoonGone().setTex1Gone().setText2("暂无相关订单").visibility = View.VISIBLE
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String?) {

    }

    override fun killMyself() {

    }

    override fun getDayiContext(): Activity {
        // requireActivity throws if the fragment is not attached.
        return requireActivity()
    }
}
