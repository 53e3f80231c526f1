/*
 * Shows a shipment's logistics as a header view above a timeline list in an XRecyclerView. When an
 * orderId extra is present, ShipInfoPresenter fetches the shipments and reports back through
 * fetchShipInfoSucc or fetchShipInfoFail. Without one, a single ShipInfoBean passed in the intent
 * goes straight through the same success path. The index extra picks which shipment is shown, and
 * type is passed unchanged to every fetch.
 */
package com.zaldenor.yigou.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.LogisticsAdapter
import com.zaldenor.yigou.customview.LogisticsHeadView
import com.zaldenor.yigou.databinding.ActivityLogisticsInfoBinding
import com.zaldenor.yigou.mvp.contract.ShipInfoContract
import com.zaldenor.yigou.mvp.model.ShipInfoModel
import com.zaldenor.yigou.mvp.presenter.ShipInfoPresenter
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/LogisticsInfoPage")
class LogisticsInfoActivity : BaseActivity(), ShipInfoContract.View, XRecyclerView.LoadingListener {
    var orderId: String? = null //订单编号
    /**
     * Which shipment in the result to display; read from the intent, default 0.
     */
    private var index = 0
    /**
     * Passed to each fetch as is; default 1.
     */
    private var type = 1
    private val mList = ArrayList<ShipInfoBean>()
    private lateinit var binding: ActivityLogisticsInfoBinding
    lateinit var presenter: ShipInfoPresenter
    private lateinit var adapter: LogisticsAdapter
    lateinit var logisticsHeadView: LogisticsHeadView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogisticsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        presenter = ShipInfoPresenter(ShipInfoModel(), this)
        orderId = intent.getStringExtra("orderId")
        index = intent.getIntExtra("index", 0)
        type = intent.getIntExtra("type", 1)
        // Must run before any result arrives, because fetchShipInfoSucc uses the header view and
        // adapter created there.
        initRecycleView()

        if (!TextUtils.isEmpty(orderId)) {
            presenter.fetchShipInfo(orderId, type, true)
        } else {
            // This path reuses fetchShipInfoSucc with a one-item list, so the header gets -1, the
            // same as for a single fetched shipment.
            val shipInfoBean = intent.getSerializableExtra("shipInfoBean") as ShipInfoBean
            val shipInfoBeanList = ArrayList<ShipInfoBean>()
            shipInfoBeanList.add(shipInfoBean)
            fetchShipInfoSucc(shipInfoBeanList)
        }
        binding.logisticsBack.setOnClickListener { finish() }
    }

    override fun fetchShipInfoFail(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    override fun fetchShipInfoSucc(ships: List<ShipInfoBean>) {
        binding.logisticsRecycler.visibility = View.VISIBLE
        // The list is replaced, not appended to. An empty result still clears it and shows the
        // recycler, but returns before the header and adapter are touched, so they keep any
        // earlier data.
        mList.clear()
        mList.addAll(ships)
        binding.logisticsRecycler.scrollToPosition(0)
        if (mList.isEmpty()) return
        // The field index picks the entry, or the first entry when it is out of range.
        val pos = if (this.index in mList.indices) this.index else 0
        // This local shadows the field. For example, a single shipment gives the head view -1,
        // while the data still comes from mList[pos].
        val index: Int = if (mList.size == 1) -1 else pos
        // For example, three shipments with index 5 give pos 0, so the first shipment is bound and
        // the header gets 0; with index 2 both are 2.
        logisticsHeadView.bindData(index, mList[pos])
        // Only the chosen shipment's timeline and state fill the list; other shipments are not
        // shown.
        adapter.setList(mList[pos].timeLine, mList[pos].state)
    }

    private fun initRecycleView() {
        adapter = LogisticsAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        //头布局
        logisticsHeadView = LogisticsHeadView(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        logisticsHeadView.layoutParams = params
        binding.logisticsRecycler.addHeaderView(logisticsHeadView)
        binding.logisticsRecycler.layoutManager = layoutManager
        binding.logisticsRecycler.setPullRefreshEnabled(false)
        binding.logisticsRecycler.setLoadingMoreEnabled(false)
        binding.logisticsRecycler.adapter = adapter
        binding.logisticsRecycler.setLoadingListener(this)
    }

    override fun onRefresh() {
        // Fetches again for the same orderId and type, passing false where the first fetch passes
        // true.
        presenter.fetchShipInfo(orderId, type, false)
    }

    override fun onLoadMore() {

    }
}
