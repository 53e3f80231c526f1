/*
 * Shows the user's deleted orders with pull-to-refresh and load-more paging, and lets each order
 * be restored or deleted for good. loadData asks OrderListViewModel for a page and passes the
 * request's cursor on to showPage. showPage replaces the list when the cursor is null, appends
 * otherwise, then moves lastTime to the page's last order. The ViewModel's message and net-error
 * LiveData stop the refresh and load-more spinners. Restore and delete each remove the row only
 * once the request succeeds, and both recheck the empty layout.
 */
package com.zaldenor.yigou.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.ToastUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.OrderRecoveryListAdapter
import com.zaldenor.yigou.bean.OrderListBasicBean
import com.zaldenor.yigou.bean.OrderListInfo
import com.zaldenor.yigou.databinding.ActivityOrderRecoveryListLayoutBinding
import com.zaldenor.yigou.viewmodel.OrderListViewModel

/**
 * 订单回收站: the orders the user deleted (orderDeleteType 3), 20 a page by order time. Each can
 * be restored to the order list or deleted for good.
 */
@Route(path = "/dy_module_yigou/OrderRecoveryListPage")
class OrderRecoveryListActivity : BaseActivity() {

    /**
     * Built lazily, so ViewModelProvider runs at first use, when the activity already exists as
     * its owner.
     */
    private val viewModel: OrderListViewModel by lazy {
        ViewModelProvider(this).get(OrderListViewModel::class.java)
    }

    /**
     * Assigned in onCreate before any listener or observer can read it.
     */
    private lateinit var binding: ActivityOrderRecoveryListLayoutBinding
    private val mAdapter = OrderRecoveryListAdapter()

    /** Order time of the last order shown; null asks for the first page. */
    private var lastTime: Long? = null

    /**
     * Gives -1 because the content view is set from the binding in onCreate, not through a layout
     * id.
     */
    override fun getLayoutId(): Int = -1

    override fun getLightMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderRecoveryListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        binding.tvTitle.text = "订单回收站"
        binding.ivBack.clickNoMultiple { finish() }
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = mAdapter
        binding.smartRefreshLayout.setEnableRefresh(true)
        // Pull-to-refresh starts again from the first page, while load-more continues from the
        // last order time shown.
        binding.smartRefreshLayout.setOnRefreshListener { loadData(null) }
        binding.smartRefreshLayout.setOnLoadMoreListener { loadData(lastTime) }
        // The reload button asks for the first page again, this time with the loading indicator.
        binding.netErrorReloadView.setOnReloadClickListener { loadData(null, true) }
        // Both buttons are wired by child view id. The position passed in is the row's index in
        // the adapter.
        mAdapter.addOnItemChildClickListener(R.id.recovery_btn) { _, _, position ->
            revert(position)
        }
        mAdapter.addOnItemChildClickListener(R.id.delete_btn) { _, _, position ->
            confirmDelete(position)
        }
        // The observers are registered before the first load, so that load's errors and messages
        // reach them.
        setObserve()
        loadData(null, true)
    }

    private fun setObserve() {
        viewModel.mShowMessage.observe(this) {
            finishLoading()
            ToastUtil.toastShow(this, it.msg)
        }
        // A network error always stops the spinners. The error view appears only when no rows are
        // on screen, so a failed load-more leaves the loaded rows visible.
        viewModel.showNetError.observe(this) {
            finishLoading()
            if (mAdapter.items.isEmpty()) {
                binding.netErrorReloadView.visibility = View.VISIBLE
            }
        }
    }

    private fun loadData(record: Long?, showLoading: Boolean = false) {
        // Passes record through to showPage so the page callback knows whether to replace or
        // append.
        viewModel.fetchOrderList(record, -1, 3, showLoading) { info -> showPage(record, info) }
    }

    private fun showPage(record: Long?, info: OrderListInfo?) {
        finishLoading()
        binding.netErrorReloadView.visibility = View.GONE
        // Takes orderList, falls back to result, and uses an empty list when both are null or info
        // itself is null.
        val orders: List<OrderListBasicBean> = info?.orderList ?: info?.result ?: emptyList()
        if (record == null) {
            mAdapter.submitList(orders)
        } else {
            mAdapter.addAll(orders)
        }
        // An empty page leaves lastTime as it was, so the next load-more asks from the same point.
        if (orders.isNotEmpty()) {
            lastTime = orders.last().orderTime
        }
        // a short page is the last one
        binding.smartRefreshLayout.setEnableLoadMore(orders.size >= 20)
        // Runs after every page, because a replaced first page can leave the list empty.
        showEmpty()
    }

    private fun showEmpty() {
        // Depends on what the adapter holds in total, not on the size of the page just loaded.
        val empty = mAdapter.items.isEmpty()
        binding.emptyLayout.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerview.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun finishLoading() {
        // Both are finished because the caller cannot tell whether a refresh or a load-more was
        // running.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    /** Puts the order back among the user's orders; the order list refreshes (event 10025). */
    private fun revert(position: Int) {
        // A position with no item gives null, and then nothing is sent.
        val order = mAdapter.getItem(position) ?: return
        viewModel.orderRevert(order.orderId, {
            ToastUtil.toastShow(this, "订单已还原")
            // Removes the row by object rather than by position, since rows may have moved while
            // the request ran.
            mAdapter.remove(order)
            showEmpty()
            RxBus.getRxBus().post(RXBusCodeConstants.FETCH_ORDER_LIST)
        }, { ToastUtil.toastShow(this, it.msg) })
    }

    private fun confirmDelete(position: Int) {
        // As in revert, a position with no item opens no dialog.
        val order = mAdapter.getItem(position) ?: return
        PopRoundDialog(this).apply {
            setTitleText("确认彻底删除该订单？")
                .setTitleSizeColor(16f, Color.parseColor("#474747"), true)
            setMessageText("删除后将无法恢复")
                .setMessageSizeColor(15f, Color.parseColor("#474747"), false)
            setLeftSizeColor(16f, Color.parseColor("#EC4155"), true)
            setRightSizeColor(16f, Color.parseColor("#FFFFFF"), true)
            setDoubleText("再想想", "删除")
            show()
            // The left button only closes the dialog, so nothing is deleted without the right
            // button.
            left_tv.clickNoMultiple { dismiss() }
            right_tv.clickNoMultiple {
                dismiss()
                viewModel.orderDelete(order.orderId, {
                    // Uses this@OrderRecoveryListActivity because inside apply, this means the
                    // dialog.
                    ToastUtil.toastShow(this@OrderRecoveryListActivity, "删除订单成功")
                    mAdapter.remove(order)
                    showEmpty()
                }, { ToastUtil.toastShow(this@OrderRecoveryListActivity, it.msg) })
            }
        }
    }
}
