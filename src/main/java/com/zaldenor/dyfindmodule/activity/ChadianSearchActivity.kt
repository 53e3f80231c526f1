/*
 * A search screen that turns typed text into paged queries against ChadianSearchModel and shows
 * the LiveData results in two views at once: a vertical suggestion list while the user types, and
 * a two-column result grid after a keyboard search or a history-chip tap. Submitting a query hides
 * the keyboard, stores keyValue in local history through ChadianCacheUtil and fetches filter
 * options. Those options fill a top condition bar; tapping a bar item opens a popup of choices,
 * and confirming rebuilds conditionTypeBean and refetches from page 1. fuzzyPage, keyValue and
 * conditionTypeBean are shared by both lists and every fetch path. onCreate must run initView
 * before initData, because the adapters have to exist before cached history and observer results
 * are pushed into them.
 */
package com.zaldenor.dyfindmodule.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.transition.Slide
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.adapter.ConditionPopAdapter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.bean.ConditionBean
import com.dalsanor.withbiz.bean.ConditionTypeBean
import com.dalsanor.withbiz.bean.TeaConditionInfo
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.ChadianCacheUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.ConditionUtil
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.MaxInputFilter
import com.dalsanor.withbiz.utils.TextViewUtil
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.ChadianGoodsAdapter
import com.zaldenor.dyfindmodule.adapter.ChadianSearchFuzzyAdapter
import com.zaldenor.dyfindmodule.adapter.ChadianSearchMainAdapter
import com.zaldenor.dyfindmodule.databinding.ActivityChadianSearchBinding
import com.zaldenor.dyfindmodule.model.ChadianSearchModel
import com.torvomex.utils.CommonAppUtils

@Route(path = "/dy_module_find/ChadianSearch")
class ChadianSearchActivity : BaseActivity() {


    companion object {
        /**
         * Starts this screen from the given activity with an explicit intent and no extras.
         */
        fun jumpTo(activity: Activity) {
            val intent = Intent(activity, ChadianSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * These adapters are built in initView over the list fields below. Those lists are only ever
     * changed in place (clear/addAll) and then followed by a notify call.
     */
    lateinit var preAdapter: ChadianSearchMainAdapter
    lateinit var hotAdapter: ChadianSearchMainAdapter
    lateinit var fuzzyAdapter: ChadianSearchFuzzyAdapter
    lateinit var goodsResultAdapter: ChadianGoodsAdapter

    private lateinit var mBinding: ActivityChadianSearchBinding
    /**
     * Set only when the popup is first built in initPopupWindow; reading it before conditions
     * arrive would throw.
     */
    private lateinit var rv_condition_pop: RecyclerView
    private var selectPop: PopupWindow? = null
    private lateinit var searchModel: ChadianSearchModel
    private lateinit var popAdapter: ConditionPopAdapter

    private var totalConditionInfo: TeaConditionInfo? = null
    /**
     * The top-bar item the user last tapped. Its parentName picks which option list the popup
     * shows.
     */
    private var clickTopCondition: ConditionBean? = null
    private var clickPopCondition: ConditionBean? = null
    /**
     * Position of clickTopCondition in the condition bar; the confirm handler uses it to rewrite
     * that item.
     */
    private var clickTopIndex: Int = 0
    /**
     * Set by the popup's confirm button and read by the dismiss path. A dismiss with this flag set
     * applies the filter; any other dismiss (an outside tap) only restores the previous selection.
     */
    private var isClickConfirm = false


    /**
     * The active filter sent with every fetch. It is null when nothing is filtered and is cleared
     * by any text edit, a keyboard search or a return to the normal layout.
     */
    private var conditionTypeBean: ConditionTypeBean? = null
    private var isClickHistoryLabel: Boolean = false
    private var isKeywordSearch: Boolean = false

    /**
     * preDatas holds the "at least" cached list shown in the horizontal pre-search row.
     * historyDatas is not read in this class; history chips are built straight from the cache.
     */
    var preDatas = arrayListOf<ChadianInfo>()
    var hotDatas = arrayListOf<ChadianInfo>()
    /**
     * fuzzyDatas and goodsResultDatas always receive the same response pages, so the suggestion
     * list and the result grid stay in step.
     */
    var fuzzyDatas = arrayListOf<ChadianInfo>()
    var goodsResultDatas = arrayListOf<ChadianInfo>()
    var defaultConditions = arrayListOf<ConditionBean>()
    var popConditions = arrayListOf<ConditionBean>()
    var historyDatas = arrayListOf<ChadianInfo>()


    /**
     * Next page to request for the current query. It is reset to 1 in loadFuzzyData and advanced
     * only after a non-empty page arrives. resultPage is not read here.
     */
    private var fuzzyPage = 1
    private var resultPage = 1
    /**
     * The last non-blank text passed to loadFuzzyData. Searches, history saves and analytics all
     * read this value, not the edit field.
     */
    var keyValue = ""
    var isBlockClick = false
    /**
     * Replaced in initView by 233dp converted to pixels, so 700 applies only before initView runs.
     */
    private var maxPopHeight: Int = 700
    private var isShowingNormalLayout = true

    override fun getLayoutId(): Int {
        // The layout is inflated through DataBindingUtil in onCreate; this value is not what
        // selects it here.
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chadian_search)
        // initView creates the adapters and list managers, setListener wires the input and list
        // callbacks, and initData restores the cache and subscribes to the model. initData calls
        // preAdapter.notifyDataSetChanged, so it has to come last.
        initView()
        setListener()
        initData()
    }

    private fun initData() {
        // Focuses the search box at once and asks for the soft keyboard 300 ms later, once the
        // window is posted.
        mBinding.etSearch.requestFocus()
        mBinding.etSearch.postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT)
        }, 300L)
        restoreSearchAtleat()
        searchModel = ViewModelProvider(this).get(ChadianSearchModel::class.java)
        // Hot searches: an empty or null result hides the section. Otherwise only the first 10
        // items are kept, so a 15-item response shows indices 0 to 9.
        searchModel.searchHotLD.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.tvHotLabel.visibility = View.GONE
                mBinding.rvHotSearch.visibility = View.GONE
            } else {
                mBinding.tvHotLabel.visibility = View.VISIBLE
                mBinding.rvHotSearch.visibility = View.VISIBLE
                hotDatas.clear()
                val validSizeDatas = it.filterIndexed { index, _ ->
                    index < 10
                }
                hotDatas.addAll(validSizeDatas)
                hotAdapter.notifyDataSetChanged()
            }
        }
        // Handles every page for both lists. Null means the request failed: loading stops, and on
        // the first page the empty/error layout appears. An empty list ends paging for both lists.
        // Any non-empty page is rendered and then advances fuzzyPage.
        searchModel.searchFuzzyLD.observe(this) {
            if (it == null) {
                mBinding.rvFuzzy.loadMoreComplete()
                mBinding.rvResult.loadMoreComplete()
                if (fuzzyPage == 1) {
                    showEmptyErrorLayout(true)
                }
                // Even failed or empty responses clear the pending analytics flags, reporting
                // isReturnData as 0.
                addLabelTrace(0)
                return@observe
            }
            if (it.isEmpty()) {
                mBinding.rvFuzzy.setLoadingMoreEnabled(false)
                mBinding.rvResult.setLoadingMoreEnabled(false)
                fuzzyAdapter.notifyDataSetChanged()
                goodsResultAdapter.notifyDataSetChanged()
                if (fuzzyPage == 1) {
                    showEmptyErrorLayout(true)
                }
                addLabelTrace(0)
                return@observe
            }
            // Page 1 replaces both lists. The condition bar is re-evaluated only when the grid is
            // showing, using the first-default rule in setConditionVisible.
            if (fuzzyPage == 1) {
                fuzzyDatas.clear()
                fuzzyDatas.addAll(it)
                fuzzyAdapter.notifyDataSetChanged()
                goodsResultDatas.clear()
                goodsResultDatas.addAll(it)
                goodsResultAdapter.notifyDataSetChanged()
                if (mBinding.rvResult.visibility == View.VISIBLE) {
                    setConditionVisible(true, true)
                }

            } else {
                mBinding.rvResult.loadMoreComplete()
                mBinding.rvFuzzy.loadMoreComplete()
                fuzzyDatas.addAll(it)
                // Later pages append. The insert position is the old size: with 20 items already
                // shown and 20 new ones, the lists grow to 40 and insertion starts at 20.
                mBinding.rvFuzzy.notifyItemInserted(it, fuzzyDatas.size - it.size)
                goodsResultDatas.addAll(it)
                mBinding.rvResult.notifyItemInserted(it, goodsResultDatas.size - it.size)
            }
            // Advanced only after a non-empty page, so the next load-more asks for the following
            // page.
            fuzzyPage++
            addLabelTrace(1)

        }
        // When the model reports no further pages, load-more is switched off for both lists.
        // fuzzyPage still being 1 means nothing has arrived yet, so the empty layout is shown.
        searchModel.hasNextLD.observe(this) {
            if (!it) {
                mBinding.rvFuzzy.setLoadingMoreEnabled(false)
                mBinding.rvResult.setLoadingMoreEnabled(false)
                fuzzyAdapter.notifyDataSetChanged()
                goodsResultAdapter.notifyDataSetChanged()
                if (fuzzyPage == 1) {
                    showEmptyErrorLayout(true)
                }
            }
        }
        // Filter options for the current keyword. The parent names are tagged first so later
        // lookups by parentName work. With no options the bar is hidden. Otherwise the popup is
        // built (or its contents rebuilt) and the bar is shown under the first-default rule.
        searchModel.conditionsLD.observe(this) {
            totalConditionInfo = it
            resetConidtionTotal()
            if (it == null) {
                setConditionVisible(false)
            } else {
                initPopupWindow()//初始化pop弹框
                setConditionVisible(true, true)
            }
        }
        loadDefaultData()

    }

    /**
     * Reports at most once per history-label tap or keyboard search: each flag is cleared on the
     * first response that follows. isReturnData is 1 when data came back, 0 otherwise.
     */
    private fun addLabelTrace(isReturnData: Int) {
        if (isKeywordSearch) {
            isKeywordSearch = false
            DYAgentUtils.sendData(this@ChadianSearchActivity, "cd_cdss_ssgjc") {
                it["searchWords"] = keyValue
                it["isReturnData"] = isReturnData.toString()
            }
        }
        if (isClickHistoryLabel) {
            isClickHistoryLabel = false
            DYAgentUtils.sendData(this@ChadianSearchActivity, "cd_cdss_ssls_cdxq") {
                it["searchWords"] = keyValue
                it["isReturnData"] = isReturnData.toString()
            }
        }
    }


    private fun loadConditions() {
        // Fetches filter options for keyValue; the result comes back through conditionsLD.
        searchModel.fetchConditions(keyValue)
    }

    private fun loadDefaultData() {
        searchModel.fetchHotDatas()
    }

    /**
     * The PopupWindow and its button handlers are created only once, while selectPop is null.
     * initConditionView at the end still runs on every call, so each new set of conditions rebinds
     * the bar and makes a fresh popup adapter.
     */
    private fun initPopupWindow() {
        if (selectPop == null) {
            val root = LayoutInflater.from(this)
                .inflate(R.layout.pop_chadian_search, null)
            rv_condition_pop = root.findViewById(R.id.rv_condition_pop)!!
            val tv_reset = root.findViewById<TextView>(R.id.tv_reset)!!
            val tv_confirm = root.findViewById<TextView>(R.id.tv_confirm)!!

            tv_reset.clickNoMultiple {
                clickResetCondition()
            }

            tv_confirm.clickNoMultiple {
                // Confirm first clears the selection mark on every option, so the rebuilt options
                // hold no stale hasSelect flags.
                popConditions.forEach {
                    it.hasSelect = false
                }
                //更新顶部item的名称
                cachePopBean?.let {
                    // A cachePopBean still present means the user pressed reset and then chose
                    // nothing. The top item is reset to its category name with a null code, and
                    // setConditionType later skips it because of that null code.
                    val resetBean = ConditionBean().apply {
                        parentName = cachePopBean?.parentName
                        name = cachePopBean?.parentName
                        code = null
                        isClick = false
                        hasSelect = false
                    }
                    cachePopBean = null
                    mBinding.viewCondition.notifyItem(clickTopIndex, resetBean, true)
                } ?: let {
                    // Otherwise the option picked in the popup is marked selected and written into
                    // the tapped top-bar slot.
                    clickPopCondition?.hasSelect = true
                    mBinding.viewCondition.notifyItem(clickTopIndex, clickPopCondition)
                }
                // Set before dismiss so the dismiss listener, which runs resetCondition2View,
                // knows to apply the filter.
                isClickConfirm = true
                selectPop?.dismiss()
            }
            // The height given here is a starting value; setPopupState sets the real height every
            // time the popup opens.
            selectPop = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, maxPopHeight).apply {
                isOutsideTouchable = true
            }
            selectPop?.isFocusable = true
            val slide = Slide()
            slide.apply {
                duration = 150L
                slideEdge = Gravity.TOP
            }
            selectPop?.enterTransition = slide
            selectPop?.exitTransition = slide
            selectPop?.setOnDismissListener {
                // viewFloat is hidden in a posted runnable, so it changes after the dismiss
                // callback returns rather than during it.
                mBinding.viewFloat.postDelayed({
                    mBinding.viewFloat.visibility = View.GONE
                }, 0L)
                // The final reset runs on every dismiss, whether confirm, an outside tap or
                // setPopupState(false) caused it.
                resetCondition2View(isFinalReset = true)//恢复顶部item的类型
            }

        }
        initConditionView()
    }

    private fun clickResetCondition() {
        // Remembers the first selected option before clearing all marks. An outside-tap dismiss
        // can then put that selection back, while confirm treats the stored value as "filter
        // removed".
        cachePopBean = popConditions.firstOrNull { it.hasSelect }
        popConditions.forEach {
            it.hasSelect = false
        }
        popAdapter.notifyDataSetChanged()
    }


    private fun resetConidtionTotal() {
        // Each option is stamped with its category name. resetCondition2View maps a top item back
        // to its option list by this name, and options are matched by parentName plus code.
        totalConditionInfo?.batchList?.forEach { it.parentName = ConditionUtil.BATCH_NAME }
        totalConditionInfo?.techList?.forEach { it.parentName = ConditionUtil.TECH_NAME }
        totalConditionInfo?.shapeList?.forEach { it.parentName = ConditionUtil.SHAPE_NAME }
        totalConditionInfo?.levelList?.forEach { it.parentName = ConditionUtil.LEVEL_NAME }
    }

    private fun initConditionView() {
        defaultConditions.clear()
        // The bar items come from ConditionUtil.getDefaultConditions. setConditionType later reads
        // the category and code of each item from defaultConditions.
        defaultConditions.addAll(ConditionUtil.getDefaultConditions(totalConditionInfo))
        mBinding.viewCondition.bindDatas(defaultConditions)

        rv_condition_pop.layoutManager = GridLayoutManager(this, 2)
        popAdapter = ConditionPopAdapter(this, popConditions)
        rv_condition_pop.adapter = popAdapter
        (rv_condition_pop.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Picking an option records it as the pending choice and drops any reset memory, so
        // confirm applies the pick instead of clearing the category.
        popAdapter.popSelectCallback = { _, selectBean ->
            clickPopCondition = selectBean
            cachePopBean = null
        }

    }

    private var cachePopBean: ConditionBean? = null//记录上一条selectBean，用于恢复

    private fun resetCondition2View(isChange: Boolean = false, isFinalReset: Boolean = false) {
        // Chooses the option list for the tapped top item's category. An unknown or null
        // parentName gives null, which leaves the popup empty when isChange is set.
        val typeList = when (clickTopCondition?.parentName) {
            ConditionUtil.BATCH_NAME -> {
                totalConditionInfo?.batchList
            }
            ConditionUtil.TECH_NAME -> {
                totalConditionInfo?.techList
            }
            ConditionUtil.SHAPE_NAME -> {
                totalConditionInfo?.shapeList
            }
            ConditionUtil.LEVEL_NAME -> {
                totalConditionInfo?.levelList
            }
            else -> null
        }
        // popConditions receives the very same option objects stored in totalConditionInfo, so
        // hasSelect flags persist when the user switches categories. The option whose parentName
        // and code match the top item is preselected, and the adapter's remembered preIv/preTv
        // views are cleared first.
        if (isChange) {//切换pop内容,更新pop弹框内容
            popConditions.clear()
            typeList?.let { popConditions.addAll(it) }
            popAdapter.preIv = null
            popAdapter.preTv = null
            clickPopCondition = popConditions.firstOrNull {
                clickTopCondition?.parentName == it.parentName && clickTopCondition?.code == it.code
            }
            clickPopCondition?.hasSelect = true
            popAdapter.notifyDataSetChanged()
        }
        // The dismiss path first restores the selection mark of a reset that was never confirmed.
        // It then un-highlights the top item and, only after a confirm, rebuilds the filter and
        // refetches. Finally the transient popup state is cleared so the next opening starts
        // fresh.
        if (isFinalReset) {//用于更新cachePopBean的状态
            cachePopBean?.let {
                popConditions.firstOrNull {
                    cachePopBean?.parentName == it.parentName && cachePopBean?.code == it.code
                }?.hasSelect = true
            }
            clickTopCondition?.isClick = false
            mBinding.viewCondition.notifyItemByIndex(clickTopCondition)
            if (isClickConfirm) {
                setConditionType(true)
            }
            cachePopBean = null
            clickPopCondition = null
            isClickConfirm = false
        }
    }

    private fun initView() {
        // Caps the popup at 233dp in pixels; setPopupState uses this cap once there are 8 or more
        // options.
        maxPopHeight = CommonAppUtils.dip2px(this@ChadianSearchActivity, 233f)
        mBinding.errorEmptyLayout.setButoonGone()
            .setTex2Gone()
            .setText1("找不到相关产品，换个试试吧")
            .setImgDrawable(AppCompatResources.getDrawable(this, R.mipmap.no_data_pull_tea))
        // Neither list supports pull-to-refresh. Both start with load-more on, and that switch is
        // turned back on for every new query in loadFuzzyData.
        mBinding.rvFuzzy.setPullRefreshEnabled(false)
        mBinding.rvFuzzy.setLoadingMoreEnabled(true)
        mBinding.rvResult.setPullRefreshEnabled(false)
        mBinding.rvResult.setLoadingMoreEnabled(true)
        // Input passes through MaxInputFilter with a limit argument of 15.
        mBinding.etSearch.filters = arrayOf<InputFilter>(
            MaxInputFilter(15, this)
        )
        preAdapter = ChadianSearchMainAdapter(preDatas, ChadianSearchMainAdapter.FROM_SEARCH_ATLEAST)
        hotAdapter = ChadianSearchMainAdapter(hotDatas, ChadianSearchMainAdapter.FROM_SEARCH_HOT)
        fuzzyAdapter = ChadianSearchFuzzyAdapter(fuzzyDatas)
        goodsResultAdapter = ChadianGoodsAdapter(goodsResultDatas, fromPageType = ChadianGoodsAdapter.PAGE_FROM_SERACH_RESULT)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val hotLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val fuzzyLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The result grid uses two vertical columns; suggestions use a single vertical column;
        // recent and hot searches scroll horizontally.
        val resultLayoutManager =
            GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false)
        mBinding.rvPreSearch.layoutManager = layoutManager
        mBinding.rvPreSearch.adapter = preAdapter
        mBinding.rvHotSearch.layoutManager = hotLayoutManager
        mBinding.rvHotSearch.adapter = hotAdapter
        mBinding.rvFuzzy.layoutManager = fuzzyLayoutManager
        mBinding.rvFuzzy.adapter = fuzzyAdapter
        mBinding.rvResult.adapter = goodsResultAdapter
        mBinding.rvResult.layoutManager = resultLayoutManager
    }


    private fun setListener() {
        //删除按钮/完成按钮
        mBinding.clSearchDelete.clickNoMultiple {
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                showDeleteAllHistoryDialog()
            } else {
                mBinding.flHistory.visibility = View.VISIBLE
                mBinding.tvClear.visibility = View.VISIBLE
                mBinding.ivDelete.setImageResource(R.mipmap.delete_red)
                mBinding.clSearchDelete.background =
                    resources.getDrawable(R.drawable.chadian_delete_history_shape)
                for (index in 0 until mBinding.flHistory.childCount) {
                    val item = mBinding.flHistory.getChildAt(index)
                    val ivDelete =
                        item.findViewById<ImageView>(R.id.iv_delete)!!
                    ivDelete.visibility = View.VISIBLE
                }
                DYAgentUtils.sendData(this@ChadianSearchActivity, "cd_cdss_sslsbj")
            }
        }
        //空白处点击
        mBinding.root.clickSetState() {
        }
        //空白处点击
        mBinding.clContentContainer.clickSetState() {
        }
        mBinding.tvCancel.clickSetState {
            finish()
        }
        mBinding.etSearch.clickSetState() {
        }
        // Gaining focus closes the popup and shows the clear icon only when there is text. Losing
        // focus hides the icon after a 30 ms delay.
        mBinding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setPopupState(false)
                if (mBinding.etSearch.text.toString().isNotBlank()) {
                    mBinding.ivSearchDeleteAll.visibility = View.VISIBLE
                }
            } else {
                mBinding.ivSearchDeleteAll.postDelayed({
                    mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
                }, 30L)
            }
        }
        mBinding.ivSearchDeleteAll.clickSetState {
            mBinding.etSearch.setText("")
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every text change drops the active filter. Blank text returns to the normal layout.
            // Any other text restarts a page-1 fetch with the suggestion list showing, and that
            // fetch also updates keyValue.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                conditionTypeBean = null
                if (content.isBlank()) {
                    showNormalLayout()
                    mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
                } else {
                    mBinding.ivSearchDeleteAll.visibility = View.VISIBLE
                    loadFuzzyData(content)
                }
            }
        })
        // Both the IME search action and Enter need non-blank text. The search uses keyValue, the
        // last non-blank text sent to loadFuzzyData.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if ((actionId == EditorInfo.IME_ACTION_SEARCH
                || event?.keyCode == KeyEvent.KEYCODE_ENTER) && v.text.toString().isNotBlank()
            ) {
                // No explicit assignment is made here: keyValue already holds the field's text,
                // because the text watcher ran loadFuzzyData on the last non-blank edit. The
                // search refetches page 1 with suggestions hidden, switches to the grid, saves the
                // query and loads filters; returning true consumes the key event.
                conditionTypeBean = null
                isKeywordSearch = true
                loadFuzzyData(keyValue, false)
                loadGoodsReusltDatas(keyValue)
                loadConditions()
                true
            } else {
                false
            }
        }
        mBinding.rvFuzzy.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            // Both lists page through the same fetch with the shared fuzzyPage, so load-more from
            // either one appends to both.
            override fun onLoadMore() {
                searchModel.fetchLenovoDatas(fuzzyPage, keyValue, conditionTypeBean)
            }
        })

        mBinding.rvResult.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                searchModel.fetchLenovoDatas(fuzzyPage, keyValue, conditionTypeBean)
            }
        })

        // Tapping a top-bar item loads that category's options into the popup, preselecting the
        // current value, and then opens it.
        mBinding.viewCondition.mClickCallback = { index, clickBean, _ ->
            clickTopCondition = clickBean
            clickTopIndex = index
            resetCondition2View(true)
            setPopupState(true)
        }

        mBinding.viewFloat.clickSetState {
        }
    }

    private fun dealPopDismiss() {
    }


    /**
     * Wraps clickNoMultiple so every such click first leaves history edit mode and closes the
     * filter popup, then runs the block with the clicked view.
     */
    fun <T : View> T.clickSetState(block: (T) -> Unit) {
        this.clickNoMultiple {
            resetClearState()
            setPopupState(false)
            block(it)
        }
    }


    /**
     * Hides the keyboard, shows the result grid and saves keyValue to history. The fetch itself is
     * started by the caller.
     */
    private fun loadGoodsReusltDatas(content: String) {
        dismissSoftKeyboard(this@ChadianSearchActivity)
        showResultLayout(true)
        saveSearchToLocal()
    }

    private fun setConditionType(isDefault: Boolean = true) {
        // Builds the filter from the top-bar items that carry a non-null code; reset or untouched
        // categories add nothing. For example, with only the batch item holding a code, only batch
        // is filled in.
        conditionTypeBean = ConditionTypeBean()
        val defaultBatch = defaultConditions.firstOrNull { it.parentName == ConditionUtil.BATCH_NAME }
        val defaultTech = defaultConditions.firstOrNull { it.parentName == ConditionUtil.TECH_NAME }
        val defaultShape = defaultConditions.firstOrNull { it.parentName == ConditionUtil.SHAPE_NAME }
        val defaultLevel = defaultConditions.firstOrNull { it.parentName == ConditionUtil.LEVEL_NAME }
        defaultBatch?.run {
            code?.let {
                conditionTypeBean?.batch?.code = it
                conditionTypeBean?.batch?.name = name.toString()
            }
        }
        defaultTech?.run {
            code?.let {
                conditionTypeBean?.tech?.code = it
                conditionTypeBean?.tech?.name = name.toString()
            }
        }
        defaultShape?.run {
            code?.let {
                conditionTypeBean?.shape?.code = it
                conditionTypeBean?.shape?.name = name.toString()
            }
        }
        defaultLevel?.run {
            code?.let {
                conditionTypeBean?.level?.code = it
                conditionTypeBean?.level?.name = name.toString()
            }
        }
        // Refetches page 1 with the new filter but leaves the suggestion list hidden, then forces
        // the grid visible and hides the empty layout.
        loadFuzzyData(keyValue, false)
        showEmptyErrorLayout(false)
        mBinding.rvResult.visibility = View.VISIBLE
        if (isDefault) {
            // The analytics event includes only the categories that have a code, along with the
            // current keyword.
            DYAgentUtils.sendData(this@ChadianSearchActivity, "cd_cdss_sxx") {
                conditionTypeBean?.batch?.code?.let { batch -> it["batch"] = batch }
                conditionTypeBean?.tech?.code?.let { tech -> it["techType"] = tech }
                conditionTypeBean?.shape?.code?.let { shape -> it["shapeType"] = shape }
                conditionTypeBean?.level?.code?.let { level -> it["levelType"] = level }
                it["searchWords"] = keyValue
            }
        }
    }


    /**
     * Showing the empty/error layout also shows the condition bar when conditions exist, since
     * isFirstDefault is false here; this lets a filter that returns nothing be changed.
     */
    private fun showEmptyErrorLayout(isEmptyError: Boolean) {
        if (isEmptyError) {
            mBinding.errorEmptyLayout.visibility = View.VISIBLE
            setConditionVisible(true)
        } else {
            mBinding.errorEmptyLayout.visibility = View.GONE
        }
    }

    /**
     * Both lists are emptied before the blank check, so blank content leaves them empty with
     * fuzzyPage and keyValue unchanged. Otherwise paging restarts at 1 and load-more is turned
     * back on, because an earlier empty page may have switched it off.
     */
    private fun loadFuzzyData(content: String, refreshInput: Boolean = true) {
        showFuzzyRv(refreshInput)
        fuzzyDatas.clear()
        goodsResultDatas.clear()
        fuzzyAdapter.notifyDataSetChanged()
        goodsResultAdapter.notifyDataSetChanged()
        if (content.isBlank()) return
        fuzzyPage = 1
        mBinding.rvFuzzy.setLoadingMoreEnabled(true)
        mBinding.rvResult.setLoadingMoreEnabled(true)
        keyValue = content
        searchModel.fetchLenovoDatas(fuzzyPage, keyValue, conditionTypeBean)
    }

    fun saveSearchToLocal() {
        // Saves keyValue, not the field's text. ChadianCacheUtil owns the stored list.
        ChadianCacheUtil.saveSearch(this, keyValue)
    }

    /**
     * Refills the recent row from the cache and hides its label when the row is empty. The history
     * chips are then rebuilt from scratch, or the whole history section is hidden when the cache
     * has none.
     */
    private fun restoreSearchAtleat() {
        val localAtleastSearchs = ChadianCacheUtil.getAtleastList(this)
        preDatas.clear()
        preDatas.addAll(localAtleastSearchs)
        preAdapter.notifyDataSetChanged()
        if (preDatas.isEmpty()) {
            mBinding.tvPreLabel.visibility = View.GONE
            mBinding.rvPreSearch.visibility = View.GONE
        } else {
            mBinding.tvPreLabel.visibility = View.VISIBLE
            mBinding.rvPreSearch.visibility = View.VISIBLE
        }
        val localHistory = ChadianCacheUtil.getSearchList(this)
        if (localHistory.isNullOrEmpty()) {
            setHistoryEmpty()
        } else {
            mBinding.tvSearchHistoryLabel.visibility = View.VISIBLE
            mBinding.clSearchDelete.visibility = View.VISIBLE
            mBinding.flHistory.visibility = View.VISIBLE
            mBinding.flHistory.removeAllViews()
            localHistory.forEachIndexed { index, s ->
                addSearchLabel(s)
            }
        }
    }

    fun resetClearState() {
        // Does nothing while isBlockClick is set. Otherwise, if edit mode is on, it turns it off:
        // tvClear is hidden, the black icon and white background return, and every chip's delete
        // icon is hidden.
        if (isBlockClick) {
            return
        }
        if (mBinding.tvClear.visibility == View.VISIBLE) {
            mBinding.tvClear.visibility = View.GONE
            mBinding.ivDelete.setImageResource(R.mipmap.delete_black)
            mBinding.clSearchDelete.background =
                resources.getDrawable(R.color.white)
            for (index in 0 until mBinding.flHistory.childCount) {
                val item = mBinding.flHistory.getChildAt(index)
                val ivDelete =
                    item.findViewById<ImageView>(R.id.iv_delete)!!
                ivDelete.visibility = View.INVISIBLE
            }
        }
    }

    private fun addSearchLabel(content: String) {
        val inflater = LayoutInflater.from(this)
        val root =
            inflater.inflate(R.layout.item_chadian_history, mBinding.flHistory, false)
        val tvContent = root.findViewById<TextView>(R.id.tv_history_content)!!
        val ivDelete = root.findViewById<ImageView>(R.id.iv_delete)!!
        // The chip shows text cut through getMaxContent with 6, but search and deletion use the
        // full content.
        tvContent.text = TextViewUtil.getMaxContent(content, 6)
        mBinding.flHistory.addView(root)
        root.clickNoMultiple {

            // In edit mode a tap deletes the chip and its cache entry.
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                mBinding.flHistory.removeView(root)
                ChadianCacheUtil.deleteSearch(this, content)
                DYAgentUtils.sendData(this@ChadianSearchActivity, "cd_cdss_ssls_scdggjz") {
                    it["searchWords"] = content
                }
            } else {
                // Outside edit mode, setText makes the text watcher run loadFuzzyData(content),
                // which sets keyValue and starts page 1. After that, loadGoodsReusltDatas switches
                // to the grid and saves keyValue, and loadConditions fetches filters for it.
                isClickHistoryLabel = true
                resetClearState()
                mBinding.etSearch.setText(content)
                mBinding.etSearch.setSelection(content.length)
                loadGoodsReusltDatas("")
                loadConditions()
                mBinding.etSearch.requestFocus()

            }
            // The history section is hidden once the last chip is gone, whichever branch removed
            // it.
            if (mBinding.flHistory.childCount == 0) {
                setHistoryEmpty()
            }
        }
    }

    private fun showDeleteAllHistoryDialog() {
        val popRoundDialog = PopRoundDialog(this)
        popRoundDialog.setTitleText("确认清空全部历史记录？")
            .setDoubleText("取消", "确认")
        popRoundDialog.show()
        popRoundDialog.left_tv.clickNoMultiple {
            popRoundDialog.dismiss()
        }
        // Confirm reports the clear with the current keyword, wipes the cached history and hides
        // the section; cancel only closes the dialog.
        popRoundDialog.right_tv.clickNoMultiple {
            DYAgentUtils.sendData(this@ChadianSearchActivity, "cd_cdss_ssls_qk") {
                it["searchWords"] = keyValue
            }
            ChadianCacheUtil.clearSearch(this)
            setHistoryEmpty()
            popRoundDialog.dismiss()
        }
    }

    private fun setHistoryEmpty() {
        // Also leaves edit mode, so the delete button's style is reset for the next time history
        // appears.
        mBinding.flHistory.removeAllViews()
        resetClearState()
        mBinding.tvSearchHistoryLabel.visibility = View.GONE
        mBinding.clSearchDelete.visibility = View.GONE
        mBinding.flHistory.visibility = View.GONE
    }

    /**
     * 控制结果列表是否可见
     */
    private fun setResultRvVisible(isVisible: Boolean) {
        // Hiding the grid also discards totalConditionInfo in setConditionVisible. After typing,
        // the bar stays hidden until loadConditions brings new options.
        setConditionVisible(isVisible)
        if (isVisible) {
            mBinding.rvResult.visibility = View.VISIBLE
        } else {
            mBinding.rvResult.visibility = View.GONE
        }
    }

    private fun setConditionVisible(isVisible: Boolean, isFirstDefault: Boolean = false) {
        // Each branch returns early when the bar is already in the target state, so the margins
        // are rewritten only on a real change. A hidden bar gives the grid a 10dp top margin; a
        // shown bar gives it -10dp.
        val layoutParams = mBinding.rvResult.layoutParams as ConstraintLayout.LayoutParams
        if (isVisible) {
            if (totalConditionInfo == null) {
                if (mBinding.slCondition.visibility == View.GONE) {
                    return
                }
                layoutParams.setMargins(0, CommonAppUtils.dip2px(this@ChadianSearchActivity, 10F), 0, 0)
                mBinding.slCondition.visibility = View.GONE
            } else  //有筛选条件
                if (isFirstDefault) {//首次默认展示
                    // Example: 12 results and no filter keep the bar hidden. The same 12 results
                    // with an active filter show it, so the filter can still be changed.
                    if (goodsResultDatas.size < 20 && conditionTypeBean == null) {//商品数量小于20且未筛选时隐藏筛选栏
                        if (mBinding.slCondition.visibility == View.GONE) {
                            return
                        }
                        layoutParams.setMargins(0, CommonAppUtils.dip2px(this@ChadianSearchActivity, 10F), 0, 0)
                        mBinding.slCondition.visibility = View.GONE
                    } else {
                        if (mBinding.slCondition.visibility == View.VISIBLE) {
                            return
                        }
                        layoutParams.setMargins(0, CommonAppUtils.dip2px(this@ChadianSearchActivity, -10F), 0, 0)
                        mBinding.slCondition.visibility = View.VISIBLE
                    }
                } else {
                    if (mBinding.slCondition.visibility == View.VISIBLE) {
                        return
                    }
                    layoutParams.setMargins(0, CommonAppUtils.dip2px(this@ChadianSearchActivity, -10F), 0, 0)
                    mBinding.slCondition.visibility = View.VISIBLE
                }

        } else {
            // Hiding discards the loaded conditions, so every later show request hides the bar
            // until conditionsLD delivers new options.
            totalConditionInfo = null
            if (mBinding.slCondition.visibility == View.GONE) {
                return
            }
            layoutParams.setMargins(0, CommonAppUtils.dip2px(this@ChadianSearchActivity, 10F), 0, 0)
            mBinding.slCondition.visibility = View.GONE
        }
        mBinding.rvResult.layoutParams = layoutParams
    }

    private fun setPopupState(isShow: Boolean) {
        if (isShow) {
            mBinding.viewFloat.visibility = View.VISIBLE
            // With fewer than 8 options (under 4 rows of 2), the popup wraps its content;
            // otherwise it is capped at maxPopHeight.
            if (popConditions.size < 8) {
                selectPop?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                selectPop?.height = maxPopHeight
            }
            // The popup drops down from the condition bar, with viewFloat shown behind it.
            selectPop?.showAsDropDown(mBinding.viewCondition, 0, 0)
        } else {
            // Dismissing here also triggers the popup's dismiss listener, which runs the final
            // reset.
            selectPop?.dismiss()
            mBinding.viewFloat.visibility = View.GONE
        }
    }


    private fun showNormalLayout(isChangeLayout: Boolean = true) {
        if (isChangeLayout) {
            // Going back to the normal layout drops the filter, reloads the recent and history
            // lists from the cache, and hides the suggestion list, grid, empty layout, condition
            // bar and overlay.
            conditionTypeBean = null
            isShowingNormalLayout = true
            restoreSearchAtleat()
            mBinding.rvFuzzy.visibility = View.GONE
            setResultRvVisible(false)
            mBinding.errorEmptyLayout.visibility = View.GONE
            mBinding.slCondition.visibility = View.GONE
            mBinding.viewFloat.visibility = View.GONE
        }
    }

    /**
     * Showing the grid hides the suggestions and the empty layout. Passing false hides only the
     * grid and the condition bar.
     */
    private fun showResultLayout(isShow: Boolean) {
        setResultRvVisible(isShow)
        if (isShow) {
            mBinding.rvFuzzy.visibility = View.GONE
            mBinding.errorEmptyLayout.visibility = View.GONE
        }
    }

    /**
     * Showing suggestions hides the grid (and with it the condition bar) and the empty layout.
     */
    private fun showFuzzyRv(visible: Boolean) {
        if (visible) {
            mBinding.rvFuzzy.visibility = View.VISIBLE
            setResultRvVisible(false)
            mBinding.errorEmptyLayout.visibility = View.GONE
        } else {
            mBinding.rvFuzzy.visibility = View.GONE
        }
    }

    override fun getLightMode(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Runs setPopupState(false), which closes the popup and hides the overlay.
        setPopupState(false)
    }

    override fun onRestart() {
        super.onRestart()
        // On return, the cached recent and history lists are read again. Focus is then dropped and
        // the clear icon is hidden straight away instead of waiting for the focus listener's 30 ms
        // delay.
        restoreSearchAtleat()
        mBinding.etSearch.clearFocus()
        mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
    }

}
