/*
 * Shows a paged, pull-to-refresh list of treasure boxes that TreasureBoxPresent fetches and
 * reports back through onSuccess, setNetErrorView and showMessage. onCreate inflates the binding,
 * then initView builds the adapter over the shared treasureBoxLists and requests page 1. pageNum
 * and isRefrence carry state between requests. Refresh and reload reset to page 1 and set the flag
 * so that onSuccess replaces the old items, while load-more raises the page and appends. When the
 * list ends up empty, boxLay is shown and both list gestures are turned off.
 */
package com.zaldenor.yigou.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.TreasureBoxForAdapter
import com.zaldenor.yigou.bean.BOX_DETAIL
import com.zaldenor.yigou.bean.TreasureBoxList
import com.zaldenor.yigou.databinding.ActivityTreasureBoxBinding
import com.zaldenor.yigou.mvp.contract.TreasureBoxContract
import com.zaldenor.yigou.mvp.model.TreasureModel
import com.zaldenor.yigou.mvp.presenter.TreasureBoxPresent
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/TreasureBoxPage")
class TreasureBoxActivity : BaseActivity(), TreasureBoxContract.View, XRecyclerView.LoadingListener {
    /**
     * When true, the next onSuccess clears the list before adding results. It starts false, so the
     * first load from initView appends to the empty list.
     */
    var isRefrence = false
    var treasureBoxLists: MutableList<TreasureBoxList> = ArrayList() // 盒子列表实体类
    /**
     * Built over treasureBoxLists itself, so edits to that list appear once notifyDataSetChanged
     * runs.
     */
    lateinit var treasureBoxForAdapter: TreasureBoxForAdapter
    lateinit var treasureBoxPresent: TreasureBoxPresent
    var pageNum = 1
    private lateinit var binding: ActivityTreasureBoxBinding

    /**
     * 初始化view
     */
    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white) // 设置状态栏颜色
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true, 0.2f).init()
        TitleBuilder(this).setTitleLevel(1).setTitleText(" ")
            .setLeftImage(R.mipmap.title_back_gray)
            .setLeftOnClickListener { finish() }
        // Kept hidden until the first result shows whether the list is empty.
        binding.boxLay.visibility = View.GONE
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerview.layoutManager = linearLayoutManager
        treasureBoxForAdapter = TreasureBoxForAdapter(treasureBoxLists, this)
        binding.recyclerview.adapter = treasureBoxForAdapter
        binding.recyclerview.setLoadingMoreEnabled(true)
        binding.recyclerview.setPullRefreshEnabled(true)
        binding.recyclerview.setLoadingListener(this)
        // The presenter must exist before this first request and before any refresh, load-more or
        // reload listener can call it.
        treasureBoxPresent = TreasureBoxPresent(TreasureModel(), this)
        treasureBoxPresent.getTreasureBox(pageNum)
        // 点击查看详情
        binding.seeDetailBox.setOnClickListener {
            DYAgentUtils.sendData(
                this,
                "wd_wdzy_dybh_ljbh"
            )
            // If no base data is stored, or it has no boxCateId, the category page gets an empty
            // categoryId.
            val baseData =
                SaveObjUtils.getObjectFromSP(this, "baseData") as BasisDataBean?
            ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage")
                .withString("categoryId", baseData?.basicData?.boxCateId ?: "")
                .withString(ArouterKey.INFO_TYPE_CATEGORY, ArouterKey.TYPE_TEA_BOX)
                .withString("categoryName", "示例分类").navigation()
        }
    }

    //刷新当前页面所用
    /**
     * 设置  adapter
     */
    private fun setAdapter() {
        treasureBoxForAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView reads it, or the lateinit access throws.
        binding = ActivityTreasureBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun setNetErrorView(visibility: Int) {
        binding.netErrorReloadView.setVisibility(visibility)
        binding.boxLay.setVisibility(View.GONE)
        // A reload starts over at page 1 and sets the replace flag, so any items kept from before
        // the error are dropped.
        binding.netErrorReloadView.setOnReloadClickListener {
            pageNum = 1
            isRefrence = true
            treasureBoxPresent.getTreasureBox(pageNum)
        }
    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    override fun onLoadMore() {
        isRefrence = false
        // The page is raised before the request, so after page 1 this asks for page 2. The footer
        // is closed right away, not when the data arrives.
        pageNum++
        treasureBoxPresent.getTreasureBox(pageNum)
        binding.recyclerview.loadMoreComplete()
    }

    override fun onRefresh() {
        isRefrence = true
        // The header is closed right away, and the list is cleared only when onSuccess runs.
        pageNum = 1
        treasureBoxPresent.getTreasureBox(pageNum)
        binding.recyclerview.refreshComplete()
    }

    /**
     * Example with totalItems 25: page 1 brings 20 items, and since 20 < 25 load-more stays on.
     * Page 2 appends 5, and since 25 >= 25 it is turned off.
     */
    override fun onSuccess(list: List<TreasureBoxList>?, page: Paged) {
        if (isRefrence) {
            treasureBoxLists.clear()
        }
        list?.let { treasureBoxLists.addAll(it) }
        if (treasureBoxLists.size > 0) {
            binding.boxLay.setVisibility(View.GONE)
            if (treasureBoxLists.size >= page.totalItems) {
                binding.recyclerview.setLoadingMoreEnabled(false)
            } else {
                binding.recyclerview.setLoadingMoreEnabled(true)
            }
            binding.recyclerview.setPullRefreshEnabled(true)
            binding.boxLay.visibility = View.GONE
            setAdapter()
        } else {
            binding.recyclerview.setLoadingMoreEnabled(false)
            binding.recyclerview.setPullRefreshEnabled(false)
            binding.boxLay.setVisibility(View.VISIBLE)
            setAdapter()
        }
    }

    /**
     * Detail results are not used on this screen.
     */
    override fun onDetailSuccess(list: List<BOX_DETAIL>?) {}
}
