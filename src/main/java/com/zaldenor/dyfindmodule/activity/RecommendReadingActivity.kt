/*
 * Shows a list of recommended articles passed in through the intent. initViewData styles the
 * status bar, then builds the views and the adapter, wires the back button, and only then loads
 * the intent data into the list and refreshes the adapter. The order matters because loading uses
 * the lateinit adapter.
 */
package com.zaldenor.dyfindmodule.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.RecommendReadingAdapter

@Route(path = "/dy_module_find/RecommedRead")
class RecommendReadingActivity : BaseActivity() {
    /**
     * Backing list given to the adapter, filled once from the intent.
     */
    private val mDatas = ArrayList<ChadianInfo.Article>()
    private lateinit var ivBack: ImageView
    private lateinit var rvReading: XRecyclerView
    private lateinit var mAdapter: RecommendReadingAdapter

    private var articleList: List<ChadianInfo.Article>? = null

    var mChadianId: String? = null


    private fun initData() {
        val articleList = intent?.getSerializableExtra(ArouterKey.RECOMMED_READ_DATAS)
        mChadianId = intent?.getStringExtra(ArouterKey.RECOMMED_READ_CHADIAN_PID)

        // Without the extra, the list stays empty and the adapter is not notified.
        articleList?.let {
            mDatas.addAll(it as List<ChadianInfo.Article>)
            mAdapter.notifyDataSetChanged()
        }

    }

    private fun initView() {
        ivBack = findViewById(R.id.titlebar_iv_left)!!
        rvReading = findViewById(R.id.rv_reading)!!
        // The list is static: pull-to-refresh is off and the no-more state is set at once, so the
        // footer shows the end marker on a white background.
        rvReading.setNoMoreBackGroudColor(R.color.white)
        rvReading.setFootViewText(
                "",
                "- THE END -",
                R.color.color_ACACAC
        )
        rvReading.setPullRefreshEnabled(false)
        rvReading.setLoadingMoreEnabled(true)
        rvReading.setNoMore(true)
        val manager = LinearLayoutManager(this)
        mAdapter = RecommendReadingAdapter(mDatas)
        rvReading.adapter = mAdapter
        rvReading.layoutManager = manager
    }

    private fun setListener() {
        ivBack.clickNoMultiple {
            finish()
        }
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init()
        initView()
        setListener()
        // Must run after initView, or notifyDataSetChanged hits an uninitialized adapter and
        // throws.
        initData()
    }

    override fun getLayoutId(): Int = R.layout.activity_recommend_reading

}
