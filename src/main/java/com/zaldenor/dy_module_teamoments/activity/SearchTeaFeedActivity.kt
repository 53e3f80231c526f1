/*
 * Runs a tea-feed search screen that shows search history and recommended keyword labels while the
 * input is blank, and a paged result list once a search runs. A search starts from a keyboard
 * action, a history label or a recommended label; each one resets paging and calls
 * fetchSearChData, which asks FeedViewModel for results. Results come back through the
 * teaSquareData observer. It puts topic items (type 3) into header views and feed items (type 1)
 * into mList, which FeedsAdapter shares. keyValue, pageIndex and mLastTime together describe the
 * next request, and historyDatas mirrors the history kept in SharedPreferences. RxBus
 * subscriptions, registered in onCreate and onResume and removed in onDestroy, let other screens
 * hide or update feeds held in mList.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.customview.TopicLBSView
import com.zaldenor.dy_module_teamoments.databinding.ActivitySearchTeafeedLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.SearchFeedHeaderLayoutBinding
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.utils.HideFeedUtil
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.ToastUtil

import org.json.JSONArray

/**
 * 搜索
 */
@Route(path = "/dy_module_tea_moments/SearchTeaFeedPage")
class SearchTeaFeedActivity : BaseActivity() {
    /**
     * Created lazily and scoped to this activity; its LiveData fields are observed in
     * handleObserve.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(FeedViewModel::class.java)
    }
    private lateinit var mBinding: ActivitySearchTeafeedLayoutBinding
    private lateinit var headerBinding: SearchFeedHeaderLayoutBinding
    private lateinit var feedsAdapter: FeedsAdapter
    /**
     * Shared by reference with FeedsAdapter, so it is changed in place. Only type 1 items are
     * added to it.
     */
    private val mList = ArrayList<TeaSquareResult>()
    /**
     * Publish time of the first item of the latest page, sent with the next request. It is reset
     * to null on every new search or refresh, and it is null after an empty page.
     */
    private var mLastTime: Long? = null
    /**
     * Starts at 1 and is incremented by load more. The observer clears mList only when this is 1.
     */
    private var pageIndex = 1
    /**
     * Follows the edit text through afterTextChanged, and is also set directly when a label is
     * clicked.
     */
    private var keyValue: String = ""

    /**
     * Spins the recommend refresh icon about its centre. A repeatCount of -1 means it repeats
     * without end at 500 ms per turn, until the mRecommend observer calls clearAnimation.
     */
    private val rotateAnimation: RotateAnimation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = -1
            duration = 500L
            repeatMode = RotateAnimation.RESTART  //循环
            interpolator = LinearInterpolator()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume also registers, so this check keeps the activity from being registered twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        mBinding = ActivitySearchTeafeedLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // initView must run before the listeners and observers, because it creates headerBinding
        // and feedsAdapter, which are lateinit and which those callbacks and onResume use.
        initView()
        setListener()
        handleObserve()
        initHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback in the visible list items; onResume turns it back on.
        feedsAdapter.setPlayStatus(mBinding.rvResult, false)
    }

    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        feedsAdapter.setPlayStatus(mBinding.rvResult, true)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleObserve() {
        // Every emission switches to the result layout and stops both loading indicators. A null
        // value does only that.
        viewModel.teaSquareData.observe(this, {
            showResultLayout()
            mBinding.rvResult.refreshComplete()
            mBinding.rvResult.loadMoreComplete()
            it?.let { squareData ->
                if (pageIndex == 1) {
                    mList.clear()
                }
                // Only a next value of 1 keeps load more open. Any other value, or a missing paged
                // object, marks the end of the list.
                if (squareData.paged?.next == 1) {
                    mBinding.rvResult.setNoMore(false)
                } else {
                    mBinding.rvResult.setNoMore(true)
                }
                squareData.result?.let { result ->
                    val tagsSquare = result.filter { item ->
                        item.type == 3
                    }
                    val feedsSquare = result.filter { item ->
                        item.type == 1
                    }
                    addTopicView(tagsSquare)
                    // If the first result is a feed (type 1), its feedDto publishTime is used;
                    // otherwise its topicDto publishTime is used, for example when a type 3 topic
                    // comes first. An empty page gives null.
                    mLastTime =
                        if (result.isNullOrEmpty()) null else (if (result[0].type == 1)
                            result[0].feedDto?.publishTime else result[0].topicDto?.publishTime)
                    // Topics go to the header and never into mList, and items of any other type
                    // are dropped.
                    mList.addAll(feedsSquare)
                    if (pageIndex == 1) {
                        // This checks the whole result, so a first page that holds only topics
                        // still hides the empty layout, and the check below then hides the feed
                        // title.
                        if (result.isEmpty()) {
                            mBinding.rvResult.setHideNoMoreTxt(true)
                            mBinding.emptySearchFeedLayout.root.visibility = View.VISIBLE
                        } else {
                            feedsAdapter.notifyDataSetChanged()
                            mBinding.emptySearchFeedLayout.root.visibility = View.GONE
                        }
                    } else {
                        // Only the appended range is announced. Example: if mList grows from 15 to
                        // 20 items by adding 5 feeds, the start index is 20 - 5 = 15.
                        mBinding.rvResult.notifyItemInserted(
                            feedsSquare,
                            mList.size - feedsSquare.size
                        )
                    }
                    // The header's feed title shows only while at least one feed is in the list.
                    if (mList.size == 0) {
                        headerBinding.feedTv.visibility = View.GONE
                        mBinding.rvResult.setHideNoMoreTxt(true)
                    } else {
                        headerBinding.feedTv.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Stops the spinning refresh icon. A null list leaves the existing labels in place;
        // otherwise all labels are rebuilt.
        viewModel.mRecommend.observe(this, {
            mBinding.iconRecommendRefresh.clearAnimation()
            //填充容器
            if (null != it) {
                mBinding.flRecommend.removeAllViews()
                it.forEach { label ->
                    addRecommendLabel(label)
                }
            }
        })
        viewModel.mShowMessage.observe(this, { apiError ->
            ToastUtil.toastShow(this, apiError.msg)
        })
        // On a network error only the indicators are stopped; the layout and the list stay as they
        // were.
        viewModel.netIsError.observe(this, {
            if (it) {
                mBinding.rvResult.refreshComplete()
                mBinding.rvResult.loadMoreComplete()
            }
        })
    }

    /**
     * Callers must set pageIndex and mLastTime first. It hides the keyboard, saves the history
     * only when asked, logs the keyword, gives the keyword to the adapter and then requests
     * results. loadingEnable stays true for fresh searches and is false for load more and refresh.
     */
    private fun fetchSearChData(isSave: Boolean, loadingEnable: Boolean = true) {
        dismissSoftKeyboard(this)
        if (isSave) {
            saveSearchToLocal()
        }
        DYAgentUtils.sendData(this, "cy_cyss_gjcss") {
            it["keywords"] = keyValue
        }
        feedsAdapter.keyWord = keyValue
        viewModel.searchTeaFeed(keyValue, mLastTime, pageIndex, loadingEnable)
    }

    /**
     * Rebuilds the topic flow from scratch for every page that has topics. Any page without type 3
     * items hides the whole topic section.
     */
    private fun addTopicView(list: List<TeaSquareResult>) {
        if (list.isNotEmpty()) {
            headerBinding.topicLayout.visibility = View.VISIBLE
            headerBinding.topicFlow.removeAllViews()
            list.forEach {
                val topicBottomView = TopicLBSView(this)
                // Each topic view gets the title and id, using empty strings when topicDto is
                // null, plus 21 and the current keyword.
                topicBottomView.setTopicInfo(
                    null,
                    it.topicDto?.title ?: "",
                    it.topicDto?.id ?: "",
                    null,
                    21,
                    keyValue
                )
                headerBinding.topicFlow.addView(topicBottomView)
            }
        } else {
            headerBinding.topicLayout.visibility = View.GONE
        }
    }

    /**
     * Reloads the history for the current user id and replaces historyDatas. It runs at creation
     * and again each time the input becomes blank, so chips removed in memory are redrawn from
     * storage.
     */
    private fun initHistory() {
        historyDatas = SaveObjUtils.getDataListFromSP(
            AppUtils.getUCid(this),
            "key_search_feed_history"
        )
        if (historyDatas.isEmpty()) {
            mBinding.clHistoryContainer.visibility = View.GONE
        } else {
            mBinding.clHistoryContainer.visibility = View.VISIBLE
            mBinding.flHistory.removeAllViews()
            historyDatas.forEach {
                addSearchLabel(it)
            }
        }
    }

    private fun initView() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        mBinding.clRecommendRefresh.background = AppUtils.setShapeBackground(
            this,
            8f,
            0f,
            Color.parseColor("#F4F5F7"),
            Color.parseColor("#F4F5F7")
        )
        //打开键盘
        mBinding.etSearch.requestFocus()
        // Shows the soft keyboard 300 ms after creation, on the edit text that took focus just
        // above.
        mBinding.etSearch.postDelayed(
            {
                val inputManager: InputMethodManager =
                    (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                inputManager.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT)
            },
            300
        )
        // Inflated without a parent, so its layout params are set by hand before addHeaderView
        // below.
        headerBinding = SearchFeedHeaderLayoutBinding.inflate(layoutInflater, null, false)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        mBinding.rvResult.run {
            layoutManager = LinearLayoutManager(this@SearchTeaFeedActivity)
            setPullRefreshEnabled(false)
            // The adapter holds mList itself, not a copy, so changes to mList plus a notify call
            // update the list view.
            feedsAdapter = FeedsAdapter(this@SearchTeaFeedActivity, mList, 20, this@SearchTeaFeedActivity)
            adapter = feedsAdapter
            setNoMoreBackGroudColor(R.color.white)
            setFootViewText("", "- THE END -", R.color.color_ACACAC)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        headerBinding.root.layoutParams = layoutParams
        mBinding.rvResult.addHeaderView(headerBinding.root)
        //获取推荐标签
        viewModel.fetchRecommend()
    }

    /**
     * Leaves history delete mode: it hides the clear text, restores the icon and background, and
     * hides the delete icon on each chip. It does nothing when delete mode is not on, so it is
     * safe to call before any click.
     */
    fun resetClearState() {
        if (mBinding.tvClear.visibility == View.VISIBLE) {
            mBinding.tvClear.visibility = View.GONE
            mBinding.ivDelete.setImageResource(R.mipmap.delete_black)
            mBinding.clSearchDelete.background = this.resources.getDrawable(R.color.white)
            for (i in 0 until mBinding.flHistory.childCount) {
                val deleteLabel = mBinding.flHistory.getChildAt(i).findViewById(
                    R.id.iv_delete
                ) as ImageView
                deleteLabel.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * In-memory copy of the stored history, newest first. saveSearchToLocal keeps it at 20 entries
     * at most.
     */
    private var historyDatas = mutableListOf<String>()

    /**
     * Inflated against flHistory for its layout params but added to flRecommend. Text width is
     * capped at 26% of the device width, for example 1080 px gives (1080 * 0.26).toInt() = 280.
     */
    private fun addRecommendLabel(content: String) {
        //热门搜索
        val itemLayout: View =
            LayoutInflater.from(this).inflate(R.layout.item_feed_history, mBinding.flHistory, false)
        val historyContent = itemLayout.findViewById(R.id.tv_history_content) as TextView
        historyContent.maxWidth = (AppUtils.getDeviceWith(this) * 0.26).toInt()
        historyContent.text = content
        mBinding.flRecommend.addView(itemLayout)

        // Starts a new search from page 1 and saves the keyword to history.
        itemLayout.clickNoMultiple {
            resetClearState()
            mBinding.etSearch.setText(content)
            mBinding.etSearch.setSelection(content.length)
            keyValue = content
            mLastTime = null
            pageIndex = 1
            fetchSearChData(true)
            mBinding.etSearch.requestFocus()
        }
    }

    /**
     * While delete mode is on (tvClear visible), a tap removes this chip and its entry and writes
     * the list back to storage. Otherwise the tap searches, just as a recommended label does.
     */
    private fun addSearchLabel(content: String) {
        //搜索历史
        val itemLayout: View =
            LayoutInflater.from(this).inflate(R.layout.item_feed_history, mBinding.flHistory, false)
        val historyContent = itemLayout.findViewById(R.id.tv_history_content) as TextView
        historyContent.maxWidth = (AppUtils.getDeviceWith(this) * 0.26).toInt()
        historyContent.text = content
        mBinding.flHistory.addView(itemLayout)
        itemLayout.clickNoMultiple {
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                DYAgentUtils.sendData(this, "cy_cyss_scdgssls") {
                    it["keywords"] = content
                }
                mBinding.flHistory.removeView(itemLayout)
                historyDatas.remove(content)
                SaveObjUtils.setDataListToSP(
                    AppUtils.getUCid(this),
                    "key_search_feed_history",
                    historyDatas
                )
            } else {
                resetClearState()
                mBinding.etSearch.setText(content)
                mBinding.etSearch.setSelection(content.length)
                keyValue = content
                mLastTime = null
                pageIndex = 1
                fetchSearChData(true)
                mBinding.etSearch.requestFocus()
            }
            // When the last chip is gone, the whole history container is hidden.
            if (mBinding.flHistory.childCount == 0) {
                setHistoryEmpty()
            }
        }
    }

    private fun setListener() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Blank text returns to the history and recommend layout, which reloads the history,
            // and hides the clear-all icon.
            override fun afterTextChanged(content: Editable?) {
                val edtMessage = content.toString()
                if (edtMessage.isBlank()) {
                    showNormalLayout()
                    mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
                } else {
                    mBinding.ivSearchDeleteAll.visibility = View.VISIBLE
                }
                keyValue = edtMessage
            }
        })
        // Done, search, send, next and go all start a search from page 1. Returning true consumes
        // the action only when there is a keyword; otherwise the system handles it.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_GO -> {
                    if (!TextUtils.isEmpty(keyValue)) {
                        mLastTime = null
                        pageIndex = 1
                        fetchSearChData(true)
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
        // The first tap turns on delete mode and shows a delete icon on each chip; a tap while
        // delete mode is on asks to clear all history.
        mBinding.clSearchDelete.clickNoMultiple({
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                showDeleteAllHistoryDialog()
            } else {
                mBinding.flHistory.visibility = View.VISIBLE
                mBinding.tvClear.visibility = View.VISIBLE
                mBinding.ivDelete.setImageResource(R.mipmap.delete_red)
                mBinding.clSearchDelete.background =
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.chadian_delete_history_shape
                    )
                for (i in 0 until mBinding.flHistory.childCount) {
                    val deleteLabel = mBinding.flHistory.getChildAt(i).findViewById(
                        R.id.iv_delete
                    ) as ImageView
                    deleteLabel.visibility = View.VISIBLE
                }
            }
        })
        //刷新推荐
        mBinding.clRecommendRefresh.clickNoMultiple({
            mBinding.iconRecommendRefresh.clearAnimation()
            mBinding.iconRecommendRefresh.startAnimation(rotateAnimation)
            viewModel.fetchRecommend()
        })
        // clickSetState leaves delete mode before running the given block.
        mBinding.tvCancel.clickSetState {
            finish()
        }
        mBinding.ivSearchDeleteAll.clickSetState {
            mBinding.etSearch.setText("")
        }
        //点击空白处退出删除状态
        mBinding.root.clickSetState {

        }
        //刷新加载
        mBinding.rvResult.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Moves to the next page and keeps mLastTime from the previous page; no history is
            // saved and no loading dialog is shown.
            override fun onLoadMore() {
                pageIndex += 1
                fetchSearChData(isSave = false, loadingEnable = false)
            }

            // Resets paging and mLastTime and turns load more back on before asking for the first
            // page again.
            override fun onRefresh() {
                mBinding.rvResult.setLoadingMoreEnabled(true)
                pageIndex = 1
                mLastTime = null
                fetchSearChData(isSave = false, loadingEnable = false)
            }

        })
    }

    /**
     * Wraps clickNoMultiple so that every such click calls resetClearState first.
     */
    private fun <T : View> T.clickSetState(block: (T) -> Unit) = this.clickNoMultiple {
        resetClearState()
        block(it)
    }

    /**
     * The left button cancels and leaves delete mode. The right button clears the history in
     * memory and in storage, then hides the history container.
     */
    private fun showDeleteAllHistoryDialog() {
        val mPopRoundDialog =
            PopRoundDialog(this)
        mPopRoundDialog.setTitleText("确认清空全部历史记录？").setDoubleText(
            "取消", "确认"
        )

        mPopRoundDialog.show()

        mPopRoundDialog.left_tv.clickNoMultiple({
            mPopRoundDialog.dismiss()
            resetClearState()
        })
        mPopRoundDialog.right_tv.clickNoMultiple({
            DYAgentUtils.sendData(this, "cy_cyss_qkssls") {
                // This must run before clear(), or the logged list would be empty.
                it["list"] = JSONArray(historyDatas)
            }
            historyDatas.clear()
            // Stores null for the key instead of an empty list.
            SaveObjUtils.setDataListToSP<String>(
                AppUtils.getUCid(this),
                "key_search_feed_history",
                null
            )
            setHistoryEmpty()
            mPopRoundDialog.dismiss()
        })
    }

    private fun setHistoryEmpty() {
        mBinding.flHistory.removeAllViews()
        resetClearState()
        mBinding.clHistoryContainer.visibility = View.GONE
    }

    /**
     * Moves a repeated keyword to the front instead of adding it twice. Example: ["b","a","c"]
     * with keyword "a" becomes ["a","b","c"]. Removing inside the loop is followed at once by
     * break, so iteration never goes on after the change.
     */
    private fun saveSearchToLocal() {
        if (keyValue.isEmpty()) return
        for (it in historyDatas) {
            if (keyValue == it) {//重复数据
                historyDatas.remove(it)
                break
            }
        }

        historyDatas.add(0, keyValue)

        // The list is at most 20 long before the insert, so removing one entry from the end, the
        // oldest, brings it back to 20.
        if (historyDatas.size > 20) {
            historyDatas.removeAt(historyDatas.size - 1)
        }
        SaveObjUtils.setDataListToSP(AppUtils.getUCid(this), "key_search_feed_history", historyDatas)

    }

    /**
     * Shows history and recommendations and hides the error, result and empty layouts.
     */
    private fun showNormalLayout() {
        mBinding.errorNetLayout.visibility = View.GONE
        mBinding.rvResult.visibility = View.GONE
        mBinding.emptySearchFeedLayout.root.visibility = View.GONE
        mBinding.nsContainer.visibility = View.VISIBLE
        initHistory()
    }

    /**
     * Leaves the empty layout alone; the teaSquareData observer decides whether it is shown.
     */
    private fun showResultLayout() {
        mBinding.errorNetLayout.visibility = View.GONE
        mBinding.rvResult.visibility = View.VISIBLE
        mBinding.nsContainer.visibility = View.GONE
    }

    /**
     * Called through RxBus for HIDE_FEED_USER events; HideFeedUtil works on mList, the list view
     * and the adapter together.
     */
    @RxSubscribe(code = RXBusCodeConstants.HIDE_FEED_USER)
    fun hideFeed(hideBean: HideBean) {
        HideFeedUtil.hideFeeds(hideBean, mList, mBinding.rvResult, feedsAdapter)
    }

    /**
     * Called through RxBus when a feed changes elsewhere. Null payloads are ignored.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(feedDto: FeedDto?) {
        if(feedDto != null){
            onRefreshItem(feedDto)
        }
    }

    /**
     * Finds the first type 1 item with the same id, copies over its status and its follow,
     * collection and praise fields, and stops. A missing follower flag becomes 0. The "feed"
     * payload lets the adapter rebind that row in part.
     */
    private fun onRefreshItem(dto: FeedDto) {
        for (i in mList.indices) {
            if (mList[i].type == 1) {
                if (mList[i].feedDto?.id.equals(dto.id)) {
                    mList[i].feedDto?.status = dto.status
                    mList[i].feedDto?.userDto?.followerFlag = dto.userDto?.followerFlag ?:0
                    mList[i].feedDto?.collectionsFlag = dto.collectionsFlag
                    mList[i].feedDto?.collectionsTotal = dto.collectionsTotal
                    mList[i].feedDto?.praiseFlag = dto.praiseFlag
                    mList[i].feedDto?.praiseTotal = dto.praiseTotal
                    mBinding.rvResult.notifyItemChanged(i, "feed")
                    break
                }
            }
        }
    }

}
