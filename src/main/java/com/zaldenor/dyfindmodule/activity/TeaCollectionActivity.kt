/*
 * Shows the user's collected tea items in a two-column pull-to-refresh list, loaded page by page
 * from ChadianDetailModel. initView builds the list and adapter over the shared mDatas list,
 * setListener wires refresh, load-more, reload and back actions, and initData registers LiveData
 * observers and makes the first request, in that order. Each result either replaces or extends
 * mDatas depending on currentPage. The list, the error view and the empty view take turns being
 * visible.
 */
package com.zaldenor.dyfindmodule.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.getRvScrollY
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.lihang.ShadowLayout
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.ChadianGoodsAdapter
import com.zaldenor.dyfindmodule.model.ChadianDetailModel

/**
 * @description:我收藏的茶品
 */
@Route(path = "/dy_module_find/CollectListPage")
class TeaCollectionActivity : BaseActivity() {

    /**
     * Backing list handed to ChadianGoodsAdapter; the observer mutates it in place, so the adapter
     * always reads this same instance.
     */
    private var mDatas = ArrayList<ChadianInfo>()
    val baseFeedViewModel: BaseFeedViewModel by lazy {
        ViewModelProvider(this).get(BaseFeedViewModel::class.java)
    }
    private lateinit var ivBack:ImageView
    private lateinit var rvCollection: XRecyclerView
    private lateinit var slHead: ShadowLayout
    private lateinit var netErrorReloadView: NetErrorReloadView
    private lateinit var collectionModel:ChadianDetailModel
    private lateinit var mAdapter:ChadianGoodsAdapter
    /**
     * Page number the next result is treated as; reset to 1 on refresh and advanced after every
     * non-empty result.
     */
    private var currentPage = 1

    override fun getLightMode(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tea_collection
    }

    /**
     * setListener needs mAdapter and the views from initView, and initData must create
     * collectionModel before any refreshData call.
     */
    override fun initViewData(bundle: Bundle?) {
        super.initViewData(bundle)
        initView()
        setListener()
        initData()
    }

    /**
     * Returning to this screen reloads from the first page.
     */
    override fun onRestart() {
        super.onRestart()
        refreshData()
    }

    private fun initData() {
        collectionModel = ViewModelProvider(this).get(ChadianDetailModel::class.java)
        // For example, page 1 returning 10 items replaces mDatas and sets currentPage to 2; page 2
        // returning 10 more appends them and sets it to 3. An empty or null result stops load-more
        // and shows the empty layout only if nothing has loaded yet.
        collectionModel.chadianTotalLD.observe(this, Observer {
            showNormalLayout()
            rvCollection.loadMoreComplete()
            rvCollection.refreshComplete()
            rvCollection.visibility = View.VISIBLE
            // Load-more is re-enabled here because a previous empty page may have set no-more.
            if (it!!.result != null && !it!!.result.isEmpty()) {
                if (currentPage == 1) {
                    rvCollection.setLoadingMoreEnabled(true)
                    mDatas.clear()
                    mDatas.addAll(it.result)
                    mAdapter.notifyDataSetChanged()
                    rvCollection.scrollToPosition(0)
                } else {
                    val oldSize = mDatas.size
                    mDatas.addAll(it.result)
                    // The insert position is the index of the first new item: 10 old plus 10 new
                    // gives 20 - 10 = 10.
                    rvCollection.notifyItemInserted(it.result, mDatas.size - it.result.size)
                }
                currentPage++
            } else {
                rvCollection.setNoMore(true)
                mAdapter.notifyDataSetChanged()
                if (currentPage == 1) {
                    showEmptyLayout()
                }
            }

            // A next value of 0 from the server also ends paging, even when this page had items.
            if (it!!.paged != null && it.paged.next == 0) {
                rvCollection.setNoMore(true)
                mAdapter.notifyDataSetChanged()
            }
        })

        // Any failed request swaps the list for the reload view.
        collectionModel.showNetError.observe(this, Observer {
            //网络请求失败，展示网络失败后界面
            showErrorLayout()
        })
        // Observers are attached before the first request so its result is handled.
        collectionModel.fetchMyCollection(currentPage, true)
    }

    private fun initView() {
        ivBack = findViewById(R.id.titlebar_iv_left)!!
        rvCollection = findViewById(R.id.rv_collection)!!
        slHead = findViewById(R.id.sl_head)!!
        netErrorReloadView =  findViewById(R.id.netErrorReloadView)!!
        //下拉刷新
        rvCollection.setPullRefreshEnabled(true)
        //加载更多
        rvCollection.setLoadingMoreEnabled(true)
        // Two columns, scrolling vertically.
        val layoutManager = GridLayoutManager(this,2,RecyclerView.VERTICAL, false)
        mAdapter = ChadianGoodsAdapter(mDatas, 1, ChadianGoodsAdapter.PAGE_FROM_COLLECTION)
        rvCollection.adapter = mAdapter
        rvCollection.layoutManager = layoutManager
        //Footer
        rvCollection.setNoMoreBackGroudColor(R.color.white)
        rvCollection.setFootViewText("", "- THE END -", R.color.color_ACACAC);

    }

    /**
     * Resetting to page 1 makes the next result replace mDatas instead of appending.
     */
    private fun refreshData() {
        currentPage = 1
        collectionModel.fetchMyCollection(currentPage)
    }

    private fun setListener() {
        mAdapter.setDialogCallback { type ->
            when (type) {
                ChadianGoodsAdapter.REMOVE_COLLECT -> {

                }
                ChadianGoodsAdapter.TO_DETAIL -> {
                }
                ChadianGoodsAdapter.PUBLISH_MOMENTS -> {
                }
            }
        }
        //请求失败，重新加载
        netErrorReloadView.setOnReloadClickListener {
            refreshData()
        }

        ivBack.clickNoMultiple {
            finish()
        }
        rvCollection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var scrollYDistance = recyclerView.getRvScrollY()
                // Past a scroll distance of 200 the header gets a shadow colour; above the top it
                // is transparent again.
                if (scrollYDistance > 200) {
                    slHead.setShadowColor(Color.parseColor("#1A000000"))
                } else {
                    slHead.setShadowColor(getResources().getColor(com.zaldenor.dy_module_teamoments.R.color.transparent));
                }
            }
        })
        rvCollection.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                refreshData()
            }

            override fun onLoadMore() {
                // Load-more passes the current page plus the updateTime of the last loaded item as
                // lastTime.
                collectionModel.fetchMyCollection(currentPage, lastTime = mDatas[mDatas.size -1].updateTime)
            }
        })


    }


    /**
     * 显示请求错误界面
     */
    private fun showErrorLayout() {
        // The error view replaces the list until a successful result calls showNormalLayout.
        rvCollection.visibility = View.GONE
        netErrorReloadView.visibility = View.VISIBLE
        netErrorReloadView.InitError()
    }

    /**
     * 显示正常请求界面
     */
    private fun showNormalLayout() {
        netErrorReloadView.visibility = View.GONE
        rvCollection.visibility = View.VISIBLE
    }
    /**
     * Reuses the error view as an empty state with its own image and text, hiding the button and
     * first text line.
     */
    fun showEmptyLayout() {
        rvCollection.setVisibility(View.GONE)
        netErrorReloadView.visibility = View.VISIBLE
        netErrorReloadView.setImgDrawable(AppCompatResources.getDrawable(this, (R.mipmap.empty_collection))).setButoonGone().setTex1Gone()
            .setText2("暂无收藏茶品")
    }

}
