/*
 * Shows the user's stored-tea records in two tabs, saving and picked, with a count for each tab, a
 * paged list and a fee detail dialog. Each time the activity resumes it asks the presenter for
 * both totals. onGetTotalSuccess then either shows the empty layout or requests page 1, and
 * onSaveSuccess appends each page that arrives. The callbacks coordinate through TEMPSTATU,
 * pageNum and isRefnce. init must run in onCreate, before any callback, because the presenter and
 * adapter are lateinit.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.xrecyclerview.LoadingMoreFooter
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.MySaveTeaAdapter
import com.zaldenor.yigou.api.bean.SAVE_TEA_LIST
import com.zaldenor.yigou.customview.SeeDetailDialog
import com.zaldenor.yigou.databinding.ActivityMySaveteaBinding
import com.zaldenor.yigou.mvp.contract.MySaveTeaContract
import com.zaldenor.yigou.mvp.model.MySaveTeaModel
import com.zaldenor.yigou.mvp.presenter.MySaveTeaPresent
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/MySaveTeaPage")
class MySaveTeaActivity : BaseActivity(), MySaveTeaContract.View, XRecyclerView.LoadingListener {

    /**
     * Read from the "where_SaveToActivity" extra. When true, leaving the page also routes to the
     * main tab page with from_where set to MineFragment.
     */
    private var whereSaveToActivity:Boolean = false
    private lateinit var binding: ActivityMySaveteaBinding
    private lateinit var mySaveTeaPresent: MySaveTeaPresent
    private var mySaveTeaList: MutableList<SAVE_TEA_LIST> = arrayListOf()
    private lateinit var adapter: MySaveTeaAdapter

    /**
     * When true, the next onSaveSuccess clears the list before appending and scrolls to the top.
     * Tab clicks, reload, onRefresh and onNewIntent set it to true, and onLoadMore clears it.
     */
    private var isRefnce = false     //是否需要刷新
    /**
     * Page numbers start at 1. Every fresh load resets pageNum to 1, and onLoadMore increments it
     * before requesting.
     */
    private var pageNum = 1
    /**
     * Totals cached from onGetTotalSuccess let onSaveSuccess tell an empty tab apart from the end
     * of paging.
     */
    private var savingTotal:Int = 0
    private var pickedTotal:Int = 0
    /**
     * Index of the last tab clicked. 0 means saving and any other value means picked; onNewIntent
     * uses it to reload that tab.
     */
    private var pos:Int = 0

    /**
     * TEMPSTATU sits in the companion, so one value is shared by every instance of this class. It
     * holds SAVING or PICKED and is passed to the presenter as the list type.
     */
    companion object{
        var TEMPSTATU = 0
        const val SAVING = 1
        const val PICKED = 2
    }


    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    override fun onSaveToSuccess(msg: String?) {

    }

    /**
     * number and builder outlive onSeeDetailToSuccess, so onSuccessBaseData can build the same
     * dialog after base data has been fetched.
     */
    private var number = "0.00"
    private var builder = StringBuilder()
    /**
     * Joins the lines of msg with <br>, so "a\nb" becomes "a<br>b". If cached base data has a
     * non-empty saveTeaFeeInfo2, the dialog shows at once; otherwise base data is requested and
     * onSuccessBaseData shows the dialog.
     */
    override fun onSeeDetailToSuccess(msg: String, num: String) {
        builder.clear()
        val msgArr = msg.split("\n").toTypedArray()

        number = num

        for (i in msgArr.indices) {
            // The last piece gets no trailing <br>.
            if (i == msgArr.size - 1) {
                builder.append(msgArr[i])
            } else {
                builder.append(msgArr[i] + "<br>")
            }
        }

        // Reads the object stored under "baseData" in shared preferences. A null result takes the
        // request branch.
        val basicData =
            SaveObjUtils.getObjectFromSP(this, "baseData") as BasisDataBean?
        if (basicData?.basicData != null) {
            if (!TextUtils.isEmpty(basicData.basicData?.saveTeaFeeInfo2)) {
                // Grey detail lines are followed by the amount in red, in one HTML string.
                val htmlStr = "<font color=\"#777675\">$builder</font><font color=\"#EC4155\">$num</font>"
                val seeDetailDialog = SeeDetailDialog(this@MySaveTeaActivity ,htmlStr ,"费用明细")
                seeDetailDialog.show()
            } else {
                //获取基本数据
                mySaveTeaPresent.requestBaseData()
            }
        } else {
            //获取基本数据
            mySaveTeaPresent.requestBaseData()
        }
    }

    override fun onSuccessBaseData() {
        val htmlStr = "<font color=\"#777675\">$builder</font><font color=\"#EC4155\">$number</font>"
        val seeDetailDialog = SeeDetailDialog(this@MySaveTeaActivity ,htmlStr ,"费用明细")
        seeDetailDialog.show()
    }

    /**
     * Runs after getTotleNumber. It first empties the list, then, for the active tab, shows the
     * empty layout and disables paging when that tab's total is 0, or requests page 1 when it is
     * above 0. isRefnce is left unchanged here.
     */
    override fun onGetTotalSuccess(savingTotal: Int, pickedTotal: Int) {
        this.pickedTotal = pickedTotal
        this.savingTotal = savingTotal
        if (binding.magicIndicatorView.visibility == View.GONE) {
            binding.magicIndicatorView.visibility = View.VISIBLE
        }
        binding.magicIndicatorView.bindData(savingTotal, pickedTotal)

        if (mySaveTeaList.size > 0) {
            mySaveTeaList.clear()
            adapter.notifyDataSetChanged()
        }
        if (TEMPSTATU == SAVING && savingTotal == 0) {
            binding.mEmptyLayout.visibility = View.VISIBLE
            binding.mEmptyLayout.setImageMessage(R.mipmap.empty_savetea , "暂无存茶记录")
            binding.mEmptyLayout.setImageMessage2("益购不定期发布重磅茶品\n认购成功后可选择存茶服务" , R.color.empty_error_text_color , View.VISIBLE)
            binding.recyclerview.setLoadingMoreEnabled(false)
            binding.recyclerview.setPullRefreshEnabled(false)
            adapter.notifyDataSetChanged()
        } else if (TEMPSTATU == PICKED && pickedTotal == 0) {
            binding.mEmptyLayout.visibility = View.VISIBLE
            binding.mEmptyLayout.setImageMessage(R.mipmap.empty_extract , "暂无提取记录")
            binding.mEmptyLayout.setImageMessage2("" , R.color.ceremony_level , View.GONE)
            binding.recyclerview.setLoadingMoreEnabled(false)
            binding.recyclerview.setPullRefreshEnabled(false)
            adapter.notifyDataSetChanged()
        }

        //当选中已提取，但是已提取数目不为0时候，调用该接口
        if (TEMPSTATU == PICKED && pickedTotal > 0) {
            pageNum = 1
            mySaveTeaPresent.getSaveTeaList(TEMPSTATU ,pageNum)
        }

        //当选中存茶，但是存茶数目不为0时候，调用该接口
        if (TEMPSTATU == SAVING && savingTotal > 0) {
            pageNum = 1
            mySaveTeaPresent.getSaveTeaList(TEMPSTATU, pageNum)
        }

    }

    /**
     * Empty data means either the tab has no records or paging has passed the last page, which
     * only ends the load-more spinner. Non-empty data is appended and compared with
     * paged.totalItems. With 25 items in pages of 10, the size after page 3 is 25, which is at
     * least 25, so no more loading is allowed.
     */
    override fun onSaveSuccess(data: List<SAVE_TEA_LIST>?, paged: Paged) {
        //清除数据
        if (isRefnce) {
            mySaveTeaList.clear()
        }
        if (data == null || data.isEmpty()) {
            if (TEMPSTATU == PICKED && pickedTotal == 0) {
                binding.recyclerview.setLoadingMoreEnabled(false)
                binding.recyclerview.setPullRefreshEnabled(false)
                binding.mEmptyLayout.visibility = View.VISIBLE
                binding.mEmptyLayout.setImageMessage(R.mipmap.empty_extract, "暂无提取记录")
                binding.mEmptyLayout.setImageMessage2("", R.color.ceremony_level, View.GONE)
                adapter.notifyDataSetChanged()
            } else if (TEMPSTATU == SAVING && savingTotal == 0) {
                binding.recyclerview.setLoadingMoreEnabled(false)
                binding.recyclerview.setPullRefreshEnabled(false)
                binding.mEmptyLayout.visibility = View.VISIBLE
                binding.mEmptyLayout.setImageMessage(R.mipmap.empty_savetea, "暂无存茶记录")
                binding.mEmptyLayout.setImageMessage2("益购不定期发布重磅茶品\n认购成功后可选择存茶服务" , R.color.empty_error_text_color , View.VISIBLE)
                adapter.notifyDataSetChanged()
            } else {
                binding.recyclerview.loadMoreComplete()
                adapter.notifyDataSetChanged()
            }
            return
        } else {
            // Paging turns back on once data arrives, but pull-to-refresh stays off.
            binding.recyclerview.setLoadingMoreEnabled(true)
            binding.recyclerview.setPullRefreshEnabled(false)
            mySaveTeaList.addAll(data)
            binding.mEmptyLayout.visibility = View.GONE
            // The adapter receives the same list instance that this activity mutates.
            adapter.mySaveTeaList = mySaveTeaList
            //如果数据的数目>=总条数 禁止加载更多
            //数据加载完毕停止加载，不然一直转圈
            if (mySaveTeaList.size >= paged.totalItems) {
                binding.recyclerview.setNoMore(true)
                binding.recyclerview.setLoadingMoreEnabled(false)
                binding.recyclerview.loadMoreComplete()
            } else {
                binding.recyclerview.setNoMore(false)
                binding.recyclerview.setLoadingMoreEnabled(true)
            }
            //如果是刷新就滚动到顶部
            if (isRefnce) {
                // Only a fresh load scrolls back to the top; appended pages keep the current
                // position.
                binding.recyclerview.smoothScrollToPosition(0)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Hides the tab indicator. The reload click restarts from the totals request, which then loads
     * page 1.
     */
    override fun setNetErrorView(visibility: Int) {
        binding.recyclerview.refreshComplete()
        binding.magicIndicatorView.visibility = View.GONE
        binding.netErrorReloadView.visibility = visibility
        binding.netErrorReloadView.setOnReloadClickListener {
            isRefnce = true
            mySaveTeaPresent.getTotleNumber()
        }
    }

    private fun init() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)// 设置导航栏颜色
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        whereSaveToActivity = intent.getBooleanExtra("where_SaveToActivity" ,false)
        // Each newly created activity starts on the saving tab, overwriting the shared companion
        // value.
        TEMPSTATU = SAVING
        binding.headerBar.titlebarTvRight.visibility = View.VISIBLE
        binding.headerBar.titlebarTvRight.text = "费用说明"
        binding.headerBar.titlebarTvRight.setTextColor(
            resources.getColor(
                R.color.color_4A4A4A
            )
        )
        // The offset becomes more negative as the app bar collapses. If AppUtils.dip2px returns
        // 270 for 90f, an offset of -300 is at or below -270, so the title appears.
        binding.appbar.addOnOffsetChangedListener { appBarLayout, i ->
            val totalRange = -AppUtils.dip2px(this, 90f)
            if (i <= totalRange) {
                if (binding.headerBar.titlebarTv.visibility != View.VISIBLE) {
                    binding.headerBar.titlebarTv.visibility = View.VISIBLE
                    binding.headerBar.titlebarTv.text = "我的存茶"
                }
            } else {
                if (binding.headerBar.titlebarTv.visibility != View.GONE) {
                    binding.headerBar.titlebarTv.visibility = View.GONE
                }
            }
        }
        // initView must run before setAdapter, because setAdapter hands the adapter the presenter
        // that initView creates.
        initView()
        setAdapter()
    }

    private fun initView() {
        mySaveTeaPresent = MySaveTeaPresent(MySaveTeaModel(), this)
        binding.magicIndicatorView.visibility = View.VISIBLE
        // Both branches send their own DYAgentUtils event. Each then sets the list type on
        // TEMPSTATU and the adapter, expands the app bar, marks a fresh load and requests page 1.
        binding.magicIndicatorView.setOnItemClickCallBack { pos ->
            this@MySaveTeaActivity.pos = pos
            if (pos == 0) {
                DYAgentUtils.sendData(this@MySaveTeaActivity, "wd_wdzy_ccfw_ccz")
                TEMPSTATU = SAVING
                pageNum = 1
                adapter.status = SAVING
                binding.appbar.setExpanded(true)
                isRefnce = true
                mySaveTeaPresent.getSaveTeaList(TEMPSTATU, pageNum)
            } else {
                DYAgentUtils.sendData(this@MySaveTeaActivity, "wd_wdzy_ccfw_ytq")
                TEMPSTATU = PICKED
                binding.appbar.setExpanded(true)
                adapter.status = PICKED
                pageNum = 1
                isRefnce = true
                mySaveTeaPresent.getSaveTeaList(TEMPSTATU, pageNum)
            }
        }

        // Matches onBackPressed: posts FETCH_ORDER_LIST on RxBus, routes to the main tab when
        // entered with the extra, then finishes.
        binding.headerBar.titlebarIvLeft.setOnClickListener { v ->
            RxBus.getRxBus().post(RXBusCodeConstants.FETCH_ORDER_LIST)
            if (whereSaveToActivity) {
                ARouter.getInstance().build("/dy_module_main/MainTabPage")
                    .withString("from_where" ,"MineFragment")
                    .navigation()
            }
            finish()
        }

        binding.headerBar.titlebarTvRight.setOnClickListener { v: View? ->
            ARouter.getInstance().build("/dy_module_yigou/SaveTeaFeeIntroPage")
                .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                .navigation(this)
        }
    }

    private fun setAdapter() {
        // The adapter takes TEMPSTATU as it is at creation time, which is SAVING after init. It
        // shares the activity's list and is given the presenter to call.
        adapter = MySaveTeaAdapter(mySaveTeaList, this@MySaveTeaActivity, TEMPSTATU)
        adapter.mySaveTeaPresent = mySaveTeaPresent
        val loadingMoreFooter = LoadingMoreFooter(this)
        // An empty hint means the footer shows no text once there are no more pages.
        loadingMoreFooter.setNoMoreHint("")
        loadingMoreFooter.setFootBackgroudColor(R.color.white)
        binding.recyclerview.setFootView(loadingMoreFooter)
        binding.recyclerview.setAdapter(adapter)
        binding.recyclerview.setLayoutManager(LinearLayoutManager(this@MySaveTeaActivity))
        binding.recyclerview.setLoadingMoreEnabled(true)
        binding.recyclerview.setPullRefreshEnabled(false)
        binding.recyclerview.setLoadingListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event and the optional route run after the default back handling.
        RxBus.getRxBus().post(RXBusCodeConstants.FETCH_ORDER_LIST)
        if (whereSaveToActivity) {
            ARouter.getInstance().build("/dy_module_main/MainTabPage")
                .withString("from_where" ,"MineFragment")
                .navigation()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityMySaveteaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Starts again at page 1 with a fresh load. refreshComplete is called right after the request
     * is sent, not when the data returns.
     */
    override fun onRefresh() {
        isRefnce = true
        pageNum = 1
        mySaveTeaPresent.getSaveTeaList(TEMPSTATU, pageNum)
        binding.recyclerview.refreshComplete()
    }

    override fun onLoadMore() {
        // Clearing isRefnce makes onSaveSuccess append the next page rather than replace the list.
        isRefnce = false
        pageNum++
        mySaveTeaPresent.getSaveTeaList(TEMPSTATU, pageNum)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page restarts the list from page 1 via
        // onGetTotalSuccess.
        mySaveTeaPresent.getTotleNumber()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent's extras are not read; the tab is chosen from pos. Android calls onResume
        // after onNewIntent, so getTotleNumber also runs after this request.
        if (pos == 0) { //返回存茶列表
            TEMPSTATU = SAVING
            pageNum = 1
            adapter.status = SAVING
            binding.appbar.setExpanded(true)
            isRefnce = true
            mySaveTeaPresent.getSaveTeaList(TEMPSTATU, pageNum)
        } else {
            TEMPSTATU = PICKED
            binding.appbar.setExpanded(true)
            adapter.status = PICKED
            pageNum = 1
            isRefnce = true
            mySaveTeaPresent.getSaveTeaList(TEMPSTATU, pageNum)
        }
    }

}
