/*
 * Shows the user's orders, filtered by an order-type tab and paged by the order time of the last
 * loaded item. Requests go through OrderListViewModel.fetchOrderList, whose callback hides the
 * network-error view and passes the response to fetchOrderList2View, which rebuilds or extends
 * datas and hands it to OrderListAdapter. Order actions run through OrderPresenter, and its
 * success callbacks mostly call reFreshData to reload the first page of the current type. RxBus
 * events can delete an order row, reload the list, or refresh after a rating. Tab selection, the
 * launching intent and onNewIntent all set ORDERTYPE, and every fetch reads it.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.OrderListAdapter
import com.zaldenor.yigou.bean.OrderDetailBean
import com.zaldenor.yigou.bean.OrderListInfo
import com.zaldenor.yigou.bean.OrderMultipleItem
import com.zaldenor.yigou.customview.LogisticsInfoDialog
import com.zaldenor.yigou.customview.TeaCouponItemDecoration
import com.zaldenor.yigou.databinding.ActivityMyOrderlistBinding
import com.zaldenor.yigou.mvp.contract.OrderListContract
import com.zaldenor.yigou.mvp.model.OrderListModel
import com.zaldenor.yigou.mvp.presenter.OrderPresenter
import com.zaldenor.yigou.viewmodel.OrderListViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.ToastUtil

/*
 * @描述　我的订单列表
 */
@Route(path = "/dy_module_yigou/MyOrderListPage")
class MyOrderListActivity : BaseActivity(), OrderListContract.View,
    XRecyclerView.LoadingListener {

    /**
     * Lazily obtained activity-scoped view model that performs the list requests and reports
     * messages and network errors.
     */
    private val viewMode: OrderListViewModel by lazy {
        ViewModelProvider(this).get(OrderListViewModel::class.java)
    }
    override fun onSuccessBaseData(bean: BasisDataBean?) {
    }

  /**
   * Order type sent with every fetch; setTypeLayout maps tab 0 to -1, 1 to 1, 2 to 5, 3 to 6 and 4
   * to 7.
   */
  private var ORDERTYPE: Int = -1
  private lateinit var presenter: OrderPresenter
  private lateinit var binding: ActivityMyOrderlistBinding
  // 分页用的最后一条订单时间
  private var lastTime: Long? = null
  private var backType: Int = 0  //点击从我们的返回标志
  /**
   * Rows shown by the adapter; cleared when a first page arrives, extended by later pages, and
   * handed to the adapter again after each change.
   */
  private var datas = arrayListOf<OrderMultipleItem>()
  private lateinit var adapter: OrderListAdapter
  private var fromType = 0   //从订单的不同的状态过来

  private fun initRecycleView() {
    // The presenter must already exist here, because the adapter takes it; initView creates it
    // before calling this.
    adapter = OrderListAdapter(this@MyOrderListActivity, presenter)
    binding.myOrderListRecy.layoutManager = LinearLayoutManager(this@MyOrderListActivity)
    binding.myOrderListRecy.adapter = adapter
    binding.myOrderListRecy.addItemDecoration(TeaCouponItemDecoration(this@MyOrderListActivity, 1, AppUtils.dip2px(this@MyOrderListActivity, 3f), -1))
    binding.myOrderListRecy.setPullRefreshEnabled(true)
    binding.myOrderListRecy.setLoadingMoreEnabled(true)
    binding.myOrderListRecy.setLoadingListener(this)
    binding.myOrderListRecy.setRefreshHeaderBackgroudColor(R.color.color_f8f8f8)
    binding.myOrderListRecy.setFootViewBackgroundColor(R.color.color_f8f8f8)
  }

  private fun initView() {
    ImmersionBar.with(this@MyOrderListActivity)
        .statusBarDarkFont(true)
        .statusBarColor(R.color.white)
        .fitsSystemWindows(true)
        .navigationBarColor(R.color.white)
        .autoNavigationBarDarkModeEnable(true, 0.2f)
        .init()
    if (!RxBus.getRxBus().isRegister(this)) {
      RxBus.getRxBus().register(this)
    }
    // Created before initRecycleView, which hands it to the adapter.
    presenter = OrderPresenter(OrderListModel(), this)
    binding.orderIndicatorView.bindData()
    // The default -1 makes getPosition choose the first tab and ORDERTYPE -1.
    fromType = intent.getIntExtra("form_type", -1)
    backType = intent.getIntExtra("backType", 0)
    initRecycleView()
    // getPosition also sets ORDERTYPE, which must happen before the fetch on the next line so the
    // first request matches the selected tab.
    binding.orderIndicatorView.setCurrentPage(getPosition(fromType))
    fetchOrderList(lastTime, ORDERTYPE, true)
    binding.emptyLayout.setImagebutton(R.mipmap.empty_order, "暂无相关订单", "")
    binding.emptyLayout.empty_button.setOnClickListener {
      ARouter.getInstance().build("/dy_module_main/MainTabPage")
          .withString("from_where", "YiGouFragment")
          .navigation()
      finish()
    }
    // Tab clicks run setTypeLayout with the tab index.
    binding.orderIndicatorView.onItemClick = { index -> setTypeLayout(index) }
    binding.myOrderListBack.setOnClickListener {

      // With backType 0 the main tab page opens on its mine tab and this activity stays; with 1 it
      // finishes; any other value does nothing.
      if (backType == 0) {
        ARouter.getInstance().build("/dy_module_main/MainTabPage")
            .withString("from_where", "MineFragment")
            .withTransition(R.anim.push_left_in, R.anim.push_left_out)
            .navigation(this)
      } else if (backType == 1) {
        finish()
      }
    }
    // A message ends both pull states so the list does not stay stuck refreshing.
    viewMode.mShowMessage.observe(this) {
      ToastUtil.toastShow(this@MyOrderListActivity, it.msg)
      binding.myOrderListRecy.refreshComplete()
      binding.myOrderListRecy.loadMoreComplete()
    }
    // The error view is shown for any emitted value.
    viewMode.showNetError.observe(this) {
      setNetErrorView(View.VISIBLE)
    }
  }

  /**
   * Takes a tab index (not an order type), records an analytics event, sets ORDERTYPE, then
   * reloads the first page and scrolls to the top; an index outside 0..4 (other than -1) keeps the
   * previous ORDERTYPE but still reloads.
   */
  private fun setTypeLayout(index: Int) {
    when (index) {
      -1, 0 -> {
        DYAgentUtils.sendData(this@MyOrderListActivity, "sc_ddlb_qbdd") {
          it["type"] = "全部"
        }
        ORDERTYPE = -1
      }
      1 -> {
        DYAgentUtils.sendData(this@MyOrderListActivity, "sc_ddlb_dfk") {
          it["type"] = "待付款"
        }
        ORDERTYPE = 1
      }
      2 -> {
        DYAgentUtils.sendData(this@MyOrderListActivity, "sc_ddlb_dsh") {
          it["type"] = "待收货"
        }
        ORDERTYPE = 5
      }
      3 -> {
        DYAgentUtils.sendData(this@MyOrderListActivity, "sc_ddlb_ywc") {
          it["type"] = "已完成"
        }
        ORDERTYPE = 6
      }
      4 -> {
        DYAgentUtils.sendData(this@MyOrderListActivity, "sc_ddlb_yqx") {
          it["type"] = "已取消"
        }
        ORDERTYPE = 7
      }
    }
    lastTime = null
    fetchOrderList(null, ORDERTYPE, true)
    binding.myOrderListRecy.scrollToPosition(0)
  }

  /**
   * Drops every row whose order id matches the posted id; rows with a null orderListBasic never
   * match.
   */
  @RxSubscribe(code = RXBusCodeConstants.DELETE_ORDER)
  fun acceptRefresh(orderId: String) {
    // Removal goes through the iterator so the list can shrink while it is being walked.
    val iterator = datas.iterator()
    while (iterator.hasNext()) {
      val orderListBasic = iterator.next().orderListBasic
      val id = orderListBasic?.orderId
      if (orderId == id) {
        iterator.remove()
      }
    }
    adapter.setList(datas)
  }


  /**
   * Inverse of the tab mapping for the types it knows: -1 gives tab 0, 1 gives tab 1 and 5 gives
   * tab 2, each also setting ORDERTYPE; any other type returns 0 and leaves ORDERTYPE unchanged.
   */
  private fun getPosition(type: Int): Int {
    var position = 0
    when (type) {
      -1 -> {
        ORDERTYPE = -1
        position = 0
      }
      1 -> {
        ORDERTYPE = 1
        position = 1
      }
      5 -> {
        ORDERTYPE = 5
        position = 2
      }
    }
    return position
  }


  override fun cancelAfterSaleApply2View(success: Boolean) {
    //更新售后状态
    reFreshData()
  }

  override fun cancelOrderFail(msg: String?) {
    ToastUtil.toastShow(this@MyOrderListActivity, msg)
  }

  override fun cancelSaveTeaResult() {
    //重新刷新页面,取消续杯成功刷新页面,
    reFreshData()
  }

  /**
   * Cancelling can move an order between types, so the list reloads from the first page instead of
   * editing one row.
   */
  override fun cancleOrderSucc() {
    //更新列表数据
    lastTime = null
    fetchOrderList(null, ORDERTYPE, true)
    if (binding.myOrderListRecy != null) {
      binding.myOrderListRecy.scrollToPosition(0)
    }
  }

  override fun commitBackShipNo2View(success: Boolean) {
    reFreshData()
  }

  override fun confirmReceiptSucc(msg: String?) {
    //确认收货成功
    reFreshData()
  }

  /**
   * Receives each page from the view model; result.lastTime tells a first page (null) from a
   * load-more page.
   */
  override fun fetchOrderList2View(result: OrderListInfo?, paged: Paged, pageNum: Int) {
    if (result?.result != null && result.result!!.isNotEmpty()) {
      binding.myOrderListRecy.visibility = View.VISIBLE
      binding.emptyLayout.visibility = View.GONE
    } else {
      binding.myOrderListRecy.visibility = View.GONE
      binding.emptyLayout.visibility = View.VISIBLE
    }
    // The cursor for the next page is the orderTime of the last item in the page just received;
    // an empty or null page resets it to null.
    lastTime = result?.result?.lastOrNull()?.orderTime
    // 没有 lastTime 表示刷新第一页
    if (result?.lastTime == null) {
      datas.clear()
      binding.myOrderListRecy.refreshComplete()
      if (result?.result != null && result.result!!.isNotEmpty()) {
        binding.myOrderListRecy.setLoadingMoreEnabled(true)
      } else {
        binding.myOrderListRecy.setLoadingMoreEnabled(false)
      }
    } else {
      binding.myOrderListRecy.loadMoreComplete()
    }
    //解析数据成统一的实体类
    val list = result?.result
    if (list != null) {
      list.forEach { kt ->
        val bean = OrderMultipleItem()
        // deviationTime is the device's elapsed-realtime clock minus cTime; e.g. elapsedRealtime
        // 500000 and cTime 420000 give 80000.
        val cTime = kt.cTime
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val time = elapsedRealtime - cTime
        bean.deviationTime = time
        // Turns the relative saveTeaInvalidTime into a point on the elapsed-realtime clock; e.g.
        // 500000 plus 30000 gives 530000.
        bean.saveTeaInvalidTime = elapsedRealtime + kt.saveTeaInvalidTime
        bean.orderListBasic = kt
        bean.type = 0
        datas.add(bean)
      }
      adapter.setList(datas)
    }
    // This final check sets load-more from paged.next alone, whatever the first-page branch chose:
    // 0 turns it off and anything else on.
    if (paged.next == 0) {
      binding.myOrderListRecy.setLoadingMoreEnabled(false)
    } else {
      binding.myOrderListRecy.setLoadingMoreEnabled(true)
    }
  }

  override fun fetchOrderListFail(msg: String?) {
    ToastUtil.toastShow(this@MyOrderListActivity, msg)
    binding.myOrderListRecy.refreshComplete()
    binding.myOrderListRecy.loadMoreComplete()
  }

  override fun fetchOrdetail2View(bean: OrderDetailBean?) {
  }

  /**
   * The list must be non-null; the dialog is shown only when it has at least one entry.
   */
  override fun fetchShipInfoSucc(shipInfoBeanList: ArrayList<ShipInfoBean>?, title: String?) {
    if (shipInfoBeanList!!.size > 0) {
      LogisticsInfoDialog(this@MyOrderListActivity).show(0, title, shipInfoBeanList)
    }
  }

  override fun goPayforGoods(prePay: BeforePay?, data: String?, fromType: Int) {
  }

  override fun applyCancelOrder2View(info: String?) {
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a result code of 1000 for this request code reloads the list; other results are
    // ignored.
    if (requestCode == REQUST_COMFIRM_GOOGS && resultCode == 1000) { // 刷新页面
      lastTime = null
      fetchOrderList(null, ORDERTYPE, true)
      binding.myOrderListRecy.scrollToPosition(0)
    }
  }


  /**
   * super finishes the activity; with backType 0 the main tab page is opened as well.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    if (backType == 0) {
      ARouter.getInstance().build("/dy_module_main/MainTabPage")
          .withString("from_where", "MineFragment")
          .withTransition(R.anim.push_left_in, R.anim.push_left_out)
          .navigation(this)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMyOrderlistBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initView()
  }

  override fun onDestroy() {
    super.onDestroy();
    if (RxBus.getRxBus().isRegister(this)) {
      RxBus.getRxBus().unRegister(this)
    }
  }

  /**
   * Passes the saved cursor so the next page continues after the last received order, without the
   * loading indicator.
   */
  override fun onLoadMore() {
    fetchOrderList(lastTime, ORDERTYPE, false)
  }

  /**
   * 监听RxBus 刷新列表
   */
  @RxSubscribe(code = RXBusCodeConstants.FETCH_ORDER_LIST)
  fun onMessageEvent() {
    lastTime = null
    fetchOrderList(null, ORDERTYPE, true)
    if (binding.myOrderListRecy != null) {
      binding.myOrderListRecy.scrollToPosition(0)
    }
  }

  /**
   * 跳转
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Here form_type, with default 1, is mapped as an order type to a tab index through getPosition.
    val type = intent.getIntExtra("form_type", 1)
    val position = getPosition(type)
    binding.orderIndicatorView.setCurrentPage(position)
    // The tab index is passed back into setTypeLayout, which sets ORDERTYPE again from it and
    // reloads.
    setTypeLayout(position)
  }

  /**
   * Pull-to-refresh resets the cursor and fetches with isFirstLoad false, so no loading indicator
   * is requested.
   */
  override fun onRefresh() {
    lastTime = null
    fetchOrderList(null, ORDERTYPE, false)
  }

  /**
   * Shared reload used by the presenter callbacks and the rating event: clear the cursor, fetch
   * the first page with loading shown, scroll to the top.
   */
  override fun reFreshData() {
    lastTime = null
    fetchOrderList(null, ORDERTYPE, true)
    if (binding.myOrderListRecy != null) {
      binding.myOrderListRecy.scrollToPosition(0)
    }
  }

  @RxSubscribe(code = RXBusCodeConstants.RATING_GOODS_REFRESH)
  fun refreshByRating() {
    reFreshData()
  }

  override fun sendEmailSucc(result: String?) {
  }

  /**
   * Keeps the list and the error view mutually exclusive; every successful fetch calls this with
   * GONE.
   */
  override fun setNetErrorView(visibility: Int) {
    binding.myOrderListRecy.refreshComplete()
    binding.myOrderListRecy.loadMoreComplete()
    if (visibility == View.GONE) {
      binding.myOrderListRecy.visibility = View.VISIBLE
    } else {
      binding.myOrderListRecy.visibility = View.GONE
    }
    binding.netErrorReloadView.visibility = visibility
    // Reload always restarts from the first page of the current ORDERTYPE.
    binding.netErrorReloadView.setOnReloadClickListener {
      lastTime = null
      fetchOrderList(null, ORDERTYPE, true)
    }
  }

  override fun showMessage(msg: String?) {
    ToastUtil.toastShow(this@MyOrderListActivity, msg)
  }

  /**
   * The callback reads paged with !!, so the view model must deliver a non-null result with a
   * non-null paged.
   */
  private fun fetchOrderList(lastTime: Long?, orderType: Int = -1, isFirstLoad: Boolean = false) {
    viewMode.fetchOrderList(lastTime, orderType, isShowLoading = isFirstLoad) {
      setNetErrorView(View.GONE)
      fetchOrderList2View(it, it?.paged!!, it.paged!!.pageNum)
    }
  }
}

/**
 * Request code matched in onActivityResult; a screen started for result must use this same value
 * for the reload to happen.
 */
const val REQUST_COMFIRM_GOOGS = 5512
