/*
 * Runs the goods search screen: one XRecyclerView shows, in turn, the saved search history, the
 * search results or a list of recommended goods, with the search box and hint texts living in its
 * header view. A search starts when the keyboard's search action is pressed or a history entry is
 * tapped; the keyword is moved to the front of the history, saved through SaveObjUtils under
 * "KEY_SEARCH_HISTORY", and sent to the presenter. The presenter answers through bindSearchData,
 * where load type 0 rebuilds the list and type 1 appends a page. An empty result falls back to the
 * mayLikeSearch recommendations, taken from the cached base data or requested from the presenter.
 * Each mode installs a new adapter, so every mode switch must also set the matching layout manager
 * and load-more state.
 */
package com.zaldenor.yigou.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.YiGouSearchAdapter
import com.zaldenor.yigou.bean.YiGouSearchBean
import com.zaldenor.yigou.customview.MyLikeItemDecoration
import com.zaldenor.yigou.mvp.contract.YiGouSearchContract
import com.zaldenor.yigou.mvp.model.YiGouSearchModelimpl
import com.zaldenor.yigou.mvp.presenter.YiGouSearchPresenter
import com.torvomex.utils.ToastUtil
import java.util.Timer
import java.util.TimerTask

/**
 * 以购商城
 * 商品搜索页
 */
class YiGouSearchActivity : BaseActivity(), YiGouSearchContract.YiGouSearchView {
    /**
     * Holds the accumulated result pages: bindSearchData clears it on a new search and appends
     * each further page before notifying the adapter.
     */
    private var dataList: MutableList<SimpleGoodsBean> = mutableListOf()
    /**
     * Empty list given to the first adapter, so it starts with no goods and only history rows.
     */
    private val data: List<SimpleGoodsBean> = ArrayList()
    lateinit var etInput: EditText// 搜索框
    private lateinit var tv_clean: TextView  // 搜索框的×号
    private lateinit var tv_cleanHistory: TextView  // 清除历史搜索
    private lateinit var tv_hintTxt: TextView  // 历史搜索/或没有查询到符合条件的商品提醒
    private lateinit var tv_noHistoryTxt: TextView  // 暂无搜索记录
    private lateinit var tv_likeTxt: TextView  // 猜你喜欢
    lateinit var itemDecoration: MyLikeItemDecoration  //item 间距
    private lateinit var yiGouSearchPresenter: YiGouSearchPresenter
    private var basisDataBean: BasisDataBean? = null
    /**
     * Newest keyword first; showSearchHistory replaces it with the stored list each time it runs.
     */
    private lateinit var historyData: MutableList<String>   // 历史搜索数据
    private lateinit var adapter: YiGouSearchAdapter
    /**
     * Last searched keyword; onLoadMore reuses it to fetch the next page.
     */
    private var keyWord: String? = null
    private lateinit var lm: LinearLayoutManager //linear布局管理器
    /**
     * Two columns, used for results and recommendations; lm is used for the history list.
     */
    private lateinit var gm: GridLayoutManager  // grid 布局管理器
    /**
     * Sum of every dy reported by the scroll listener since the last new search rebuilt the list.
     */
    var total_Y = 0  //吸顶标准

    override fun getLayoutId(): Int {
        return R.layout.activity_yi_gou_search
    }

    override fun initViewData(bundle: Bundle?) {
        val searchKeyWords = intent.getStringExtra("searchKeyWords")
        // May be null; when it already holds recommendations, an empty result is shown without a
        // base data request.
        basisDataBean = SaveObjUtils.getObjectFromSP(this, "baseData") as BasisDataBean?
        historyData = SaveObjUtils.getDataListFromSP(this, "KEY_SEARCH_HISTORY")// 历史搜索数据
        val yiGouSearchModel = YiGouSearchModelimpl()
        yiGouSearchPresenter = YiGouSearchPresenter(yiGouSearchModel, this)

        gm = GridLayoutManager(this, 2)
        lm = LinearLayoutManager(this)
        val xrv_searchResult = findViewById<XRecyclerView>(R.id.xrv_searchResult)
        xrv_searchResult.layoutManager = lm
        //自定义item分割线
        val left = Utils.dp2px(this@YiGouSearchActivity, 9f)
        val top = Utils.dp2px(this@YiGouSearchActivity, 12f)
        // Added only when results are bound and removed again by showSearchHistory, so the history
        // rows get no spacing.
        itemDecoration = MyLikeItemDecoration(left, top)

        adapter = YiGouSearchAdapter(this@YiGouSearchActivity, data, historyData)
        // Moves the tapped keyword to index 0 (remove, then insert), saves the list and starts a
        // new search (load type 0); because the entry is removed first, the history size does not
        // grow.
        adapter.searchHistoryClickListener = { keyWordss: String ->
            keyWord = keyWordss
            etInput.setText(keyWordss)//设置关键字到搜索框
            etInput.setSelection(etInput.text.length) //重新定位光标
            historyData.remove(keyWordss)//去除已经存在的相同的
            historyData.add(0, keyWordss)//加入集合0位置
            adapter.notifyDataSetChanged()
            SaveObjUtils.setDataListToSP(this@YiGouSearchActivity, "KEY_SEARCH_HISTORY", historyData)
            yiGouSearchPresenter.requestSearch(keyWordss, 0)
            tv_cleanHistory.visibility = View.GONE
            dismissSoftKeyboard(this@YiGouSearchActivity)
        }
        xrv_searchResult.adapter = adapter
        xrv_searchResult.background = ContextCompat.getDrawable(this@YiGouSearchActivity, R.color.white)

        //头布局输入框
        val headView = View.inflate(this, R.layout.view_yigou_search_head_input, null)
        etInput = headView.findViewById(R.id.et_input)
        tv_clean = headView.findViewById(R.id.tv_clean)
        tv_clean.visibility = View.GONE
        tv_cleanHistory = headView.findViewById(R.id.tv_cleanHistory)
        tv_hintTxt = headView.findViewById(R.id.tv_hintTxt)//历史搜索/或没有查询到符合条件的商品提醒
        tv_noHistoryTxt = headView.findViewById(R.id.tv_noHistoryTxt)//暂无搜索记录
        tv_noHistoryTxt.visibility = View.GONE
        tv_hintTxt.text = "历史搜索"
        tv_hintTxt.visibility = View.VISIBLE
        // With saved history the clear button shows; otherwise the hint is blanked and the "no
        // records" text stays hidden.
        if (historyData.size > 0) {
            tv_cleanHistory.visibility = View.VISIBLE
            tv_noHistoryTxt.visibility = View.GONE
        } else {
            tv_cleanHistory.visibility = View.GONE
            tv_hintTxt.text = ""
        }
        tv_likeTxt = headView.findViewById(R.id.tv_likeTxt)//猜你喜欢
        tv_likeTxt.visibility = View.GONE

        //延时显示虚拟键盘
        val timer = Timer()
        // Timer runs the task on its own background thread after 600 ms and cancels itself after
        // the single run, so the keyboard opens once the screen is laid out.
        timer.schedule(object : TimerTask() {
            override fun run() {
                //显示软键盘
                val inputManager = etInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(etInput, 0)
                timer.cancel()
            }
        }, 600)

        //监听搜索按钮
        etInput.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(etInput.text)) {
                    dismissSoftKeyboard(this@YiGouSearchActivity)
                    // Trims every char up to ' ', so "  shoe " becomes "shoe"; input of spaces
                    // only passes the isEmpty check above but yields "", so nothing is added and
                    // no request is sent.
                    keyWord = etInput.text.toString().trim { it <= ' ' }
                    if (historyData.contains(keyWord)) { //已存在 去除
                        historyData.remove(keyWord)
                    }
                    if (!TextUtils.isEmpty(keyWord)) {
                        historyData.add(0, keyWord!!) //加入集合0位置
                    }
                    adapter.notifyDataSetChanged()
                    //最多5个个历史搜索
                    if (historyData.size > 5) {
                        historyData.removeAt(historyData.size - 1)
                    }
                    //发送搜索请求
                    tv_cleanHistory.visibility = View.GONE
                    SaveObjUtils.setDataListToSP(this@YiGouSearchActivity, "KEY_SEARCH_HISTORY", historyData)
                    // Re-enabled here because an earlier search whose results were all loaded
                    // switched load-more off.
                    xrv_searchResult.setLoadingMoreEnabled(true) //设置可上拉加载更多
                    if (!TextUtils.isEmpty(keyWord)) {
                        yiGouSearchPresenter.requestSearch(keyWord, 0)
                    }
                } else {
                    ToastUtil.toastShow(this@YiGouSearchActivity, "请输入搜索商品")
                }
            }
            false
        })
        //edittext是否有输入内容的监听
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the text, including setText("") from the clear button, switches the
                // list back to history.
                if (s.toString().isNotEmpty()) {
                    tv_clean.visibility = View.VISIBLE
                } else {
                    tv_clean.visibility = View.GONE
                    showSearchHistory()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        //清除搜索框的内容
        tv_clean.setOnClickListener { v: View? ->
            etInput.setText("")
            showSearchHistory()
            //延时显示虚拟键盘
            val timer = Timer()
            // Reopens the keyboard 300 ms after clearing, with the same self-cancelling timer
            // pattern.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    //显示软键盘
                    val inputManager = etInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(etInput, 0)
                    timer.cancel()
                }
            }, 300)
        }
        //清除历史搜索
        tv_cleanHistory.setOnClickListener { v: View? ->
            historyData.clear()
            SaveObjUtils.setDataListToSP<String>(this@YiGouSearchActivity, "KEY_SEARCH_HISTORY", null)
            tv_hintTxt.text = ""
            tv_cleanHistory.visibility = View.GONE
            adapter = YiGouSearchAdapter(this@YiGouSearchActivity, null, ArrayList())
            xrv_searchResult.adapter = adapter
        }
        // Added after the header's listeners are set; the header stays the list's first row in
        // every mode.
        xrv_searchResult.addHeaderView(headView)
        //监听滚动隐藏title

        xrv_searchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // getLocalVisibleRect reports whether any part of the search box is on screen. The
            // title stays blank only while the box is visible and total_Y is below 170; for
            // example, after scrolling 200 px down the title shows the search text even if the box
            // is still partly visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                total_Y += dy
                val wm = windowManager
                val point = Point()
                wm.defaultDisplay.getSize(point)
                val rect = Rect(0, 0, point.x, point.y)
                //是否在视线内
                if (etInput.getLocalVisibleRect(rect) && total_Y < 170) {
                    findViewById<TextView>(R.id.tv_title).text = ""
                } else {
                    findViewById<TextView>(R.id.tv_title).text = etInput.text.toString()
                }
            }
        })

        // The second text is for the end of the list, but setHideNoMoreTxt(true) keeps that notice
        // hidden.
        xrv_searchResult.setFootViewText("正在加载更多...", "到底了")
        xrv_searchResult.setHideNoMoreTxt(true)  //不显示→没有更多加载的提醒

        xrv_searchResult.setPullRefreshEnabled(false) //设置不可下拉刷新
        xrv_searchResult.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {}
            // Uses the last searched keyword; whether another page is allowed follows the
            // setNoMore/setLoadingMoreEnabled calls in bindSearchData.
            override fun onLoadMore() {
                //上拉加载更多
                yiGouSearchPresenter.loadMoreSearch(keyWord)
            }
        })

        // A keyword passed in only fills the box and puts the cursor at the end; no search starts
        // until the user presses search.
        if (searchKeyWords != null) {
            etInput.setText(searchKeyWords)
            etInput.setSelection(searchKeyWords.length) //重新定位光标
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { this.finish() }

    }

    /**
     * When an already open instance receives a new intent, its keyword is placed in the box the
     * same way.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val searchKeyWords = intent.getStringExtra("searchKeyWords")
        if (searchKeyWords != null) {
            etInput.setText(searchKeyWords)
            etInput.setSelection(searchKeyWords.length) //重新定位光标
        }
    }

    override fun baseData2View(baseData: BasisDataBean.BasicDataBean?) {
        //猜你喜欢
        bindLikeData(baseData)
    }

    /**
     * 绑定猜你喜欢数据
     *
     * @param baseData
     */
    fun bindLikeData(baseData: BasisDataBean.BasicDataBean?) {
        val xrv_searchResult = findViewById<XRecyclerView>(R.id.xrv_searchResult)
        xrv_searchResult.background = ContextCompat.getDrawable(this@YiGouSearchActivity, R.color.yigoSearch_bg) //背景色
        // Recommendations are shown in the grid with load-more off, since they arrive as one
        // complete list.
        if (baseData?.mayLikeSearch != null && baseData.mayLikeSearch?.size!! > 0) {
            xrv_searchResult.layoutManager = gm
            adapter = YiGouSearchAdapter(this@YiGouSearchActivity, baseData.mayLikeSearch, null)
            xrv_searchResult.adapter = adapter
            xrv_searchResult.setNoMore(true) //不允许加载更多
        } else {
            // 没有推荐位时显示空白列表
            adapter = YiGouSearchAdapter(this@YiGouSearchActivity, ArrayList(), null)
            xrv_searchResult.adapter = adapter
            tv_hintTxt!!.visibility = View.VISIBLE
            tv_likeTxt.visibility = View.GONE
        }
    }

    /**
     * The layout manager, adapter and paging state all change here, so load type 0 must arrive
     * before any type 1 page for the same keyword.
     */
    override fun bindSearchData(yiGouSearchBean: YiGouSearchBean?, loadtype: Int) {
        val xrv_searchResult = findViewById<XRecyclerView>(R.id.xrv_searchResult)
        xrv_searchResult.background = ContextCompat.getDrawable(this@YiGouSearchActivity, R.color.yigoSearch_bg) //背景色
        // 判断加载的类型 0是新查询，1是加载更多
        when (loadtype) {
            1 -> {
                if (yiGouSearchBean != null) {
                    // Adds the page to dataList, then compares its size with paged.totalItems:
                    // with 45 items and pages of 20, the second page gives 40 and paging
                    // continues, while the third gives 45 and paging stops.
                    if (yiGouSearchBean.goodsList.size > 0) {
                        dataList.addAll(yiGouSearchBean.goodsList)
                        adapter.notifyDataSetChanged()
                    }
                    if (dataList.size >= yiGouSearchBean.paged.totalItems) {
                        //如果数据集合的长度大于等于后台返回的总数目
                        xrv_searchResult.setNoMore(true)//不允许加载更多
                        xrv_searchResult.setLoadingMoreEnabled(false)
                    }
                }
                // Called even when the bean is null, so the load-more footer always leaves its
                // loading state.
                xrv_searchResult.loadMoreComplete() //加载完成
            }
            // New search: resets the page list and the scroll total used by the title check.
            0 -> {
                dataList.clear()
                total_Y = 0
                // Removing before adding keeps one copy of the decoration; adding it twice would
                // double the spacing.
                xrv_searchResult.removeItemDecoration(itemDecoration)
                xrv_searchResult.addItemDecoration(itemDecoration)
                // Results switch the list to the grid with a fresh adapter over dataList and hide
                // the history controls.
                if (yiGouSearchBean?.goodsList != null && yiGouSearchBean.goodsList.size > 0) {
                    tv_hintTxt!!.text = "符合条件的商品"
                    tv_hintTxt.visibility = View.VISIBLE
                    tv_likeTxt.visibility = View.GONE
                    tv_noHistoryTxt.visibility = View.GONE
                    tv_cleanHistory.visibility = View.GONE
                    dataList.addAll(yiGouSearchBean.goodsList)
                    adapter = YiGouSearchAdapter(this@YiGouSearchActivity, dataList, null)
                    xrv_searchResult.layoutManager = gm
                    xrv_searchResult.adapter = adapter
                    //如果数据集合的长度大于等于后台返回的总数目，不再加载更多
                    if (dataList.size >= yiGouSearchBean.paged.totalItems) {
                        xrv_searchResult.setNoMore(true)//不允许加载更多
                        xrv_searchResult.setLoadingMoreEnabled(false)
                    } else {
                        xrv_searchResult.setNoMore(false)
                        xrv_searchResult.setLoadingMoreEnabled(true)
                    }
                } else {
                    // No results: shows the message and the "guess you like" title, then fills the
                    // list with recommendations.
                    tv_hintTxt!!.visibility = View.VISIBLE
                    tv_hintTxt.text = "没有找到符合条件的商品"
                    tv_noHistoryTxt.visibility = View.GONE
                    tv_likeTxt.visibility = View.VISIBLE
                    // Only null is checked here; an empty recommendation list goes to
                    // bindLikeData, which shows the empty adapter.
                    if (basisDataBean?.basicData?.mayLikeSearch != null) {
                        //有推荐位时
                        bindLikeData(basisDataBean?.basicData)
                    } else {
                        yiGouSearchPresenter.requestBaseData() //调取基础数据接口
                    }
                }//绑定数据
            }
        }
    }

    /**
     * 显示历史搜索数据
     */
    private fun showSearchHistory() {
        // Restores the history mode: white background, no item spacing, linear layout and
        // load-more off.
        val xrv_searchResult = findViewById<XRecyclerView>(R.id.xrv_searchResult)
        xrv_searchResult.background = ContextCompat.getDrawable(this@YiGouSearchActivity, R.color.white) //背景色
        xrv_searchResult.removeItemDecoration(itemDecoration)//去除item间距设置
        val data: MutableList<SimpleGoodsBean> = ArrayList()
        // Reloaded from storage, so the rows show the last saved list rather than any unsaved
        // changes.
        historyData = SaveObjUtils.getDataListFromSP(this@YiGouSearchActivity, "KEY_SEARCH_HISTORY")
        adapter = YiGouSearchAdapter(this@YiGouSearchActivity, data, historyData)
        // Repeats the tap behaviour set in initViewData, since the new adapter starts without a
        // listener.
        adapter.searchHistoryClickListener = { keyWords: String ->
            etInput.setText(keyWords)//设置关键字到搜索框
            keyWord = keyWords
            etInput.setSelection(etInput.text.length) //重新定位光标
            historyData.remove(keyWords)//去除已经存在的相同的
            historyData.add(0, keyWords)//加入集合0位置
            SaveObjUtils.setDataListToSP(this@YiGouSearchActivity, "KEY_SEARCH_HISTORY", historyData)
            adapter.notifyDataSetChanged()
            yiGouSearchPresenter.requestSearch(keyWords, 0)
            tv_cleanHistory.visibility = View.GONE
            dismissSoftKeyboard(this@YiGouSearchActivity)
        }
        if (historyData.size > 0) {
            tv_cleanHistory.visibility = View.VISIBLE
            tv_noHistoryTxt.visibility = View.GONE
            tv_hintTxt.text = "历史搜索"
        } else {
            tv_hintTxt.text = ""
        }
        xrv_searchResult.layoutManager = lm
        xrv_searchResult.adapter = adapter
        tv_likeTxt.visibility = View.GONE
        // setNoMore(false) resets the footer's end state, while setLoadingMoreEnabled(false) keeps
        // history rows from starting a page request.
        xrv_searchResult.setNoMore(false) //允许加载更多
        xrv_searchResult.setLoadingMoreEnabled(false) //设置不可加载更多
    }
}
