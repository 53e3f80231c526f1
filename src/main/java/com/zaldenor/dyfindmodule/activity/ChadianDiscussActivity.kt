package com.zaldenor.dyfindmodule.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.bean.AttachBean
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.utils.HideFeedUtil
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.customview.ChadianFeedItemDecoration
import com.zaldenor.dyfindmodule.model.ChadianDetailModel
import com.zaldenor.dyfindmodule.model.entity.MoreMoments
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe

import unnamed.ChadianDiscussAdapter

/**
 * ARouter opens this screen by this path; the caller must supply the product id, level list and
 * topic id extras that initData reads.
 */
@Route(path = "/dy_module_find/ChadianDiscuss")
class ChadianDiscussActivity : BaseActivity() {
    private lateinit var ivBack: ImageView
    private lateinit var titlebar_tv: TextView
    private lateinit var rvDiscuss: XRecyclerView
    /**
     * Holds the next page to request: 1 means the next response replaces the list, and it advances
     * only after a page that returned items.
     */
    private var currentPage: Int = 1
    private lateinit var netErrorReloadView: NetErrorReloadView
    private lateinit var detailModel: ChadianDetailModel
    /**
     * Starts empty and is filled from the topic id extra; loadData sends it as the topic filter.
     */
    var topicIdsArray: Array<String> = arrayOf()
    private lateinit var levelArray: IntArray
    lateinit var tempTopicList: ArrayList<String>
    var productId: String = ""
    /**
     * The low-quality count from the latest response, kept so the fold hint can be appended once
     * the last page arrives.
     */
    private var lowFeedCount = 0
    /**
     * The same list instance is handed to the adapter and to HideFeedUtil, so every change here
     * must be followed by an adapter notify.
     */
    private val mDatas: ArrayList<TeaSquareResult> = arrayListOf()
    private lateinit var mAdapter: ChadianDiscussAdapter


    companion object {
        @JvmStatic
        val LEVEL_KEY = "level_key"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chadian_discuss
    }

    /**
     * Views must be bound before initData, because the observers and the title text use them;
     * registering with RxBus first lets hideFeed receive events.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)

        // The check prevents a second registration; onDestroy undoes it with the matching check.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init()
        initView()
        setListener()
        initData()
    }

    private fun initData() {
        detailModel = ViewModelProvider(this).get(ChadianDetailModel::class.java)
        // The !! throws if the caller left out the product id extra.
        productId = intent?.getStringExtra(ArouterKey.CHADIAN_DISCUSS_PID)!!
        val levelList = intent.getIntegerArrayListExtra(ArouterKey.CHADIAN_DISCUSS_LEVEL)
        tempTopicList = intent.getStringArrayListExtra(ArouterKey.CHADIAN_DISCUSS_TOPIC_IDS) as ArrayList<String>
        if (levelList != null) {
            levelArray = levelList.toIntArray()
        }
        if (tempTopicList != null) {
            topicIdsArray = tempTopicList.toArray(topicIdsArray)
        }
        // Only the first level value is checked: 3 picks the low-quality title. addCheckMoreLow
        // later compares against the other title, so this text also controls whether the fold hint
        // appears.
        if (levelList != null && levelList[0] == 3) {
            titlebar_tv.text = "低质量茶语"
        } else {
            titlebar_tv.text = "茶语讨论"
        }

        val moreMomentsLD = detailModel.moreMomentsLD
        moreMomentsLD.observe(this, Observer { result ->
            rvDiscuss.loadMoreComplete()
            rvDiscuss.refreshComplete()
            rvDiscuss.visibility = View.VISIBLE
            netErrorReloadView.visibility = View.GONE

            result?.let {
                // A response with a null result leaves the list and the page counter unchanged.
                val resultData = it.result ?: return@Observer
                lowFeedCount = resultData.lowFeedNum
                val list = revertFeeds(resultData.productFeedDtos)
                if (!list.isNullOrEmpty()) {
                    // On page 1 the list is rebuilt. For example, refreshing after three pages
                    // resets currentPage to 1, clears mDatas and refills it from this response.
                    if (currentPage == 1) {
                        rvDiscuss.setLoadingMoreEnabled(true)
                        mDatas.clear()
                        list.forEach {
                            mDatas.add(createTotalBean(it, null))
                        }
                        mAdapter.notifyDataSetChanged()
                    } else {
                        val preSize = mDatas.size
                        list.forEach {
                            mDatas.add(createTotalBean(it, null))
                        }
                        // The insert position is the size before the append. For example, with 20
                        // rows and 10 new feeds it is 30 - 10 = 20.
                        rvDiscuss.notifyItemInserted(list, mDatas.size - list.size)
                    }
                    // Because the counter advances only here, an empty page is requested again on
                    // the next load-more.
                    currentPage++
                } else {
                    //关闭上拉分页
                    rvDiscuss.setLoadingMoreEnabled(false)
                    // An empty first page clears any old rows and shows the empty-state picture
                    // and message in the error view.
                    if (currentPage == 1) {
                        mDatas.clear()
                        mAdapter.notifyDataSetChanged()
                        netErrorReloadView.visibility = View.VISIBLE
                        netErrorReloadView.setImgDrawable(AppCompatResources.getDrawable(this, R.mipmap.empty_collection))
                            .setButoonGone().setTex1Gone().setText2("暂无茶语")

                    }
                }
                //显示已为你折叠条数
                it.paged?.let {
                    it.next?.let {
                        // A next value of 0 marks the last page: the fold hint is appended and the
                        // footer switches to the end text.
                        if (it.toInt() == 0) {
                            //已经是最后一页了
                            addCheckMoreLow(lowFeedCount)
                            rvDiscuss.setNoMore(true)
                        }
                    }
                }
                return@Observer
            }
            return@Observer
        })

        val showNetError = detailModel.showNetError
        showNetError.observe(this, Observer {
            //请求失败 显示网络异常框
            netErrorReloadView.visibility = View.VISIBLE
        })

        loadData(true)
    }

    /**
     * 显示已为你折叠条数
     */
    private fun addCheckMoreLow(lowFeedCount: Int) {
        // The hint is added only with a positive count and under the normal discussion title, so
        // the low-quality screen never shows it.
        if (lowFeedCount > 0) {
            if (titlebar_tv.text == "茶语讨论") {
                val pos = mDatas.size
                mDatas.add(
                    createTotalBean(
                        null,
                        "已为您折叠${lowFeedCount}条低质量茶语"
                    )
                )
                mAdapter.notifyDataSetChanged()
                rvDiscuss.emptyView
            }
        }
    }

    /**
     * 根据feedDto或折叠提示文字封装成TeaSquareResult
     * title不为null时为折叠提示
     * 否则为普通帖子
     */
    private fun createTotalBean(
        d: FeedDto?,
        title: String?
    ): TeaSquareResult {
        // A non-null title wins and gives a fold-hint row. With only d the result is a feed row.
        // With both null the bean keeps its default type.
        val teaSquareResult = TeaSquareResult()
        if (title != null) {
            //折叠提示
            val attach = AttachBean()
            attach.labelContent = title
            teaSquareResult.attchaBean = attach
            teaSquareResult.type = ChadianDiscussAdapter.TYPE_MORE_LOW
        } else if (d != null) {
            teaSquareResult.feedDto = d
            teaSquareResult.type = 1
        }
        return teaSquareResult
    }

    /**
     * 将TotalFeed列表转换为FeedDto列表
     */
    private fun revertFeeds(feedDtos: List<MoreMoments.TotalFeed>?): ArrayList<FeedDto> {
        val resultFeeds = ArrayList<FeedDto>()
        if (feedDtos.isNullOrEmpty()) {
            return resultFeeds
        }
        // A null feed feedDto is skipped. A null element itself hits the elvis return, which ends
        // the conversion and returns only the feeds gathered before it.
        feedDtos.forEach {
            it?.let {
                //判空的需要进行处理
                it.feedDto?.let {
                    resultFeeds.add(it)
                }
                true
            } ?: return resultFeeds
        }
        return resultFeeds
    }

    private fun initView() {
        ivBack = findViewById(R.id.titlebar_iv_left)!!
        titlebar_tv = findViewById(R.id.titlebar_tv)!!
        rvDiscuss = findViewById(R.id.rv_discuss)!!
        netErrorReloadView = findViewById(R.id.netErrorReloadView)!!
        rvDiscuss.setPullRefreshEnabled(true)
        rvDiscuss.setLoadingMoreEnabled(true)
        val linearLayoutManager = LinearLayoutManager(this)
        // The adapter gets mDatas itself, not a copy, so the adds and clears in the observer reach
        // it through the notify calls.
        mAdapter = ChadianDiscussAdapter(this, mDatas, 4)
        rvDiscuss.adapter = mAdapter
        rvDiscuss.layoutManager = linearLayoutManager
        rvDiscuss.addItemDecoration(ChadianFeedItemDecoration(this, R.drawable.feed_itemdecoration))

        rvDiscuss.setNoMoreBackGroudColor(R.color.white)
        // Sets the footer's end-of-list text and colour. It shows after setNoMore(true) is called
        // on the last page.
        rvDiscuss.setFootViewText("", "- THE END -", R.color.color_ACACAC)
    }

    /**
     * 加载数据
     */
    private fun loadData(fresh: Boolean = false) {
        // Uses the last row's publish time as a paging cursor only after the first page. For page
        // 1, or an empty list, the cursor is null.
        val sinceTime = if (mDatas.size > 0 && currentPage > 1) {
            mDatas[mDatas.size - 1].feedDto?.publishTime
        } else {
            null
        }
        // The ViewModel answers through moreMomentsLD or showNetError, which the observers
        // registered in initData handle.
        detailModel.fetchTeaMomentsMore(topicIdsArray, currentPage, levelArray, fresh, sinceTime)
    }

    /**
     * Resetting the page first makes the next response replace the list instead of appending to
     * it.
     */
    private fun refreshData() {
        currentPage = 1
        loadData()
    }

    private fun setListener() {
        clickNoMultiple(ivBack) { finish() }

        // Retrying from the error view restarts at page 1.
        netErrorReloadView.setOnReloadClickListener {
            refreshData()
        }

        rvDiscuss.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                refreshData()
            }

            override fun onLoadMore() {
                // Load-more keeps the current page and cursor, so it appends after the rows
                // already shown.
                loadData(false)
            }
        })
    }

    /**
     * RxBus calls this for hide-feed events because the activity registered in initViewData.
     * HideFeedUtil removes the matching rows from mDatas and updates the adapter.
     */
    @RxSubscribe(code = RXBusCodeConstants.HIDE_FEED_USER)
    fun hideFeed(hideBean: HideBean) {
        try {
            //处理隐藏动态消息
            HideFeedUtil.hideFeeds(hideBean, mDatas, rvDiscuss, mAdapter)
            // If hiding removed every row, the same empty state as an empty first page is shown.
            if (mDatas.isEmpty()) {
                netErrorReloadView.visibility = View.VISIBLE
                netErrorReloadView.setImgDrawable(AppCompatResources.getDrawable(this, R.mipmap.empty_collection))
                    .setButoonGone().setTex1Gone().setText2("暂无茶语")
            }
        } catch (e: Exception) {
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops RxBus from calling hideFeed on a destroyed activity whose views
        // are gone.
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun getLightMode(): Boolean {
        return false
    }
}
