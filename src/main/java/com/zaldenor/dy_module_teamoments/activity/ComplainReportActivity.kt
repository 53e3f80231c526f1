/*
 * Shows a fixed list of complaint reasons in an XRecyclerView backed by ComplainReportAdapter.
 * initViewData looks up the views, wires the back button and then calls initData, which reads the
 * bizId and bizType extras, fills reasonList and attaches the adapter. The activity registers with
 * RxBus in onCreate and unregisters in onDestroy, so a COMPLAIN_REPORT_SUCCESS event closes it.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.ComplainReportAdapter
import com.zaldenor.dy_module_teamoments.bean.ComplainReasonBean
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe

import java.util.ArrayList

@Route(path = "/dy_module_tea_moments/ComplainReportPage")
class ComplainReportActivity : BaseActivity() {
    private lateinit var mAdapter: ComplainReportAdapter
    private lateinit var ivBack: ImageView
    var bizType: Int = -1
    var bizId: String = ""
    private var reasonList: ArrayList<ComplainReasonBean> = arrayListOf()
    private lateinit var rv_report_reason: XRecyclerView
    private var tvOk: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_complain_report
    }

    override fun getLightMode(): Boolean = true
    private fun initData() {
        // A missing extra becomes the text "null" through toString, not an empty string.
        bizId = intent?.getStringExtra("bizId").toString()
        // getIntExtra falls back to -1 when the extra is absent; the !! throws only if intent is
        // null.
        bizType = intent?.getIntExtra("bizType", -1)!!
        // Each reason pairs a label with a numeric code, added in display order.
        reasonList.add(ComplainReasonBean("色情低俗信息", 10))
        reasonList.add(ComplainReasonBean("违禁品信息", 20))
        reasonList.add(ComplainReasonBean("政治敏感信息", 30))
        reasonList.add(ComplainReasonBean("广告信息", 40))
        reasonList.add(ComplainReasonBean("涉嫌辱骂及个人隐私", 50))
        reasonList.add(ComplainReasonBean("涉未成年人不良信息", 60))
        reasonList.add(ComplainReasonBean("其他", 100))

        mAdapter = ComplainReportAdapter(reasonList)
        val manager = LinearLayoutManager(this)
        rv_report_reason.layoutManager = manager
        rv_report_reason.adapter = mAdapter
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        ivBack = findViewById(R.id.iv_back)
        rv_report_reason = findViewById(R.id.rv_report_reason)
        // Refresh and load-more are off because the list is built locally and never grows.
        rv_report_reason.setPullRefreshEnabled(false)
        rv_report_reason.setLoadingMoreEnabled(false)
        ivBack.clickNoMultiple {
            finish()
        }
        // Must follow the findViewById calls, since initData sets the adapter on rv_report_reason.
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check keeps the activity from being registered twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * RxBus calls this when that code is posted, closing the page after a report succeeds.
     */
    @RxSubscribe(code = RXBusCodeConstants.COMPLAIN_REPORT_SUCCESS)
    fun complainSuccess() {
        finish()
    }
}
