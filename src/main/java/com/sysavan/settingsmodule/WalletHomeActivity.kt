/*
 * Shows a wallet balance and a paged list of account flow entries, fetched 20 per page through
 * WalletPresenter. Results come back through fetchBalance and initRechargeData, while showMessage
 * swaps in a reload view when it gets NetErrorMsg. The page field is shared state: onResume and
 * onRefresh set it to 1, and onLoadMore raises it. initRechargeData uses the page number it
 * receives to decide whether to replace the list or append to it. mList is the same list instance
 * the adapter holds, so updates change it in place and then call notifyDataSetChanged.
 */
package com.sysavan.settingsmodule

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.adapter.WalletAdapter
import com.sysavan.settingsmodule.bean.AccountFlowData
import com.sysavan.settingsmodule.contract.WalletContract
import com.sysavan.settingsmodule.databinding.ActivityWalletLayoutBinding
import com.sysavan.settingsmodule.model.WalletModel
import com.sysavan.settingsmodule.presenter.WalletPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.MoneyUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList

/**
 * ARouter route path, so this screen can be opened by path without a class reference.
 */
@Route(path = "/dy_module_mine_common/WalletHomePage")
class WalletHomeActivity : BaseActivity() , WalletContract.View, XRecyclerView.LoadingListener{
    private lateinit var binding:ActivityWalletLayoutBinding

    private var walletPresenter: WalletPresenter?=null
    private var wa: WalletAdapter? = null
    private var mList: ArrayList<AccountFlowData.AccountFlow>? = null
    /**
     * Page number of the next or latest list request, starting at 1.
     */
    var page = 1

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        initTitleBar()
        // titleBuilder is used after initTitleBar, so this order must be kept.
        titleBuilder.setTitleText("预存款收支明细")
        titleBuilder.titleText.setTypeface(Typeface.DEFAULT_BOLD)
        initViews()
    }

    private fun initViews(){

        // Created once and handed to the adapter; later code clears and fills this instance
        // instead of replacing it, so the adapter always sees the current entries.
        mList = ArrayList<AccountFlowData.AccountFlow>()
        var walletModel = WalletModel()
        walletPresenter = WalletPresenter(walletModel,this)
        wa = WalletAdapter(this,mList!!)
        binding.rvWalletData.layoutManager = LinearLayoutManager(this)
        binding.rvWalletData.adapter = wa
        // Pull-to-refresh and scroll-to-end events arrive at this activity's onRefresh and
        // onLoadMore.
        binding.rvWalletData.setLoadingListener(this)
        binding.rvWalletData.setHideNoMoreTxt(true)
        binding.rvWalletData.setFootViewBackgroundColor(R.color.transparent)
        binding.rvWalletData.setFootViewText("","")

        binding.tvRechargeEkatong.setOnClickListener{
            // Records the tap through DYAgentUtils before navigating.
            DYAgentUtils.sendData(this,"wd_wdzy_yck_czyck")
            ARouter.getInstance().build("/dy_module_yigou/Pay4RechargePage")
                    .withString("is_from_where","fromWallet")
                    .navigation()
        }

        binding.layoutNetError.setOnReloadClickListener{
            // Retries with the current page value rather than resetting it, then reloads the
            // balance.
            walletPresenter!!.fetchAccountFlow(page,20)
            walletPresenter!!.fetchAccountBalance()
        }
    }

    override fun fetchBalance(accountBalance: Double) {
        showNetErrorLayout(false)
        // The Double is turned into a string by concatenation, for example 12.5 becomes "12.5",
        // before MoneyUtils.twoDecimal2 formats it.
        binding.tvWalletBalance.text = MoneyUtils.twoDecimal2(""+accountBalance)
    }

    override fun initRechargeData(data: AccountFlowData?, mpage: Int) {
        showNetErrorLayout(false)
        // A missing or empty list on page 1 shows the no-data view; on a later page it ends loading.
        // Either way it returns before mList or the adapter is touched.
        if (data?.accountFlowList ==null || data?.accountFlowList!!.size<=0){
            if (mpage > 1) {
                binding.rvWalletData.loadMoreComplete()
                binding.rvWalletData.setNoMore(true)
                return
            }
            binding.llNoData.visibility = View.VISIBLE
            binding.rvWalletData.visibility = View.GONE
            return
        }
        binding.llNoData.visibility = View.GONE
        binding.rvWalletData.visibility = View.VISIBLE

        // Page 1 replaces the list and ends a refresh; any later page keeps the entries and ends a
        // load-more.
        if(mpage == 1){
            mList!!.clear()
            binding.rvWalletData.refreshComplete()
        }else{
            binding.rvWalletData.loadMoreComplete()
        }

        mList!!.addAll(data.accountFlowList!!)
        wa!!.notifyDataSetChanged()

        // For example, with totalItems 45, pages 1 and 2 give 40 entries and loading continues.
        // Page 3 adds 5, making 45, so no further pages are requested. data.paged!! throws if
        // paged is null.
        if(mList!!.size >=  data.paged!!.totalItems) {
            binding.rvWalletData.setNoMore(true)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onLoadMore() {
        // Raised before the request, so the first load-more asks for page 2.
        ++page
        walletPresenter!!.fetchAccountFlow(page,20)
    }

    override fun onRefresh() {
        // Page 1 makes initRechargeData clear the list before adding the response.
        page=1
        walletPresenter!!.fetchAccountFlow(page,20)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including the first show, so the list and balance
        // are fetched again. Page 1 is used, so the list is replaced instead of appended.
        page=1
        walletPresenter!!.fetchAccountFlow(page,20)
        walletPresenter!!.fetchAccountBalance()
    }

    override fun showMessage(msg: String?) {
        super.showMessage(msg)
        // Only the exact NetErrorMsg text swaps the content for the reload view; other messages
        // just show.
        if (msg == NetErrorMsg){
            showNetErrorLayout(true)
        }
    }

    /**
     * true shows only the error layout; false hides it and shows both llContent and llBottom
     * again.
     */
    private fun showNetErrorLayout(isShow: Boolean) {
        if (isShow) {
            binding.layoutNetError.visibility = View.VISIBLE
            binding.llContent.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
        }else{
            binding.layoutNetError.visibility = View.GONE
            binding.llContent.visibility = View.VISIBLE
            binding.llBottom.visibility = View.VISIBLE
        }
    }
}
