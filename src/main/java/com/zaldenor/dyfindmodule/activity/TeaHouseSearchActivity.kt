/*
 * Runs a keyword search for tea houses and switches between three views: saved history labels, a
 * live suggestion list (rvFuzzy) and a result list (rvResult). Each non-blank edit of etSearch
 * calls loadFuzzyData, which clears both lists and asks CityServiceModel for page 1. The houseData
 * observer fills both lists from the same response, and fuzzyPage is the paging cursor both lists
 * share. Submitting a search, or tapping a history label, shows the result list and stores
 * keyValue through TeaHouseCacheUtil. A clear mode, entered through clSearchDelete, turns label
 * taps into deletions, and most other clicks leave it through resetClearState. searchModel is
 * assigned only in initData, so no load may run before onCreate finishes.
 */
package com.zaldenor.dyfindmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.MaxInputFilter
import com.dalsanor.withbiz.utils.TeaHouseCacheUtil
import com.dalsanor.withbiz.utils.TextViewUtil
import com.dalsanor.withbiz.utils.ToMapUtil
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.TeaHouseAdapter
import com.zaldenor.dyfindmodule.adapter.TeaHouseSearchFuzzyAdapter
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.zaldenor.dyfindmodule.databinding.ActivityTeaHouseSearchBinding
import com.zaldenor.dyfindmodule.model.CityServiceModel
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

/**
 * ARouter registers this path for navigation, while jumpTo starts the activity directly by class
 * with no extras.
 */
@Route(path = "/dy_module_find/TeaHouseSearchPage")
class TeaHouseSearchActivity : BaseActivity() {

    companion object {
        fun jumpTo(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    TeaHouseSearchActivity::class.java
                )
            )
        }
    }

    /**
     * Set when a history label starts a search.
     */
    private var isClickHistoryLabel = false
    /**
     * While true, resetClearState returns early, so clear mode survives the clicks that would
     * normally end it.
     */
    var isBlockClick = false
    /**
     * The layout is inflated through data binding in onCreate instead.
     */
    override fun getLayoutId() = -1
    lateinit var mBinding: ActivityTeaHouseSearchBinding
    /**
     * Fallback city code, replaced in initData by the stored preference that has the same default.
     */
    private var cityCode = "110100"
    private var isShowingNormalLayout = true
    lateinit var fuzzyAdapter: TeaHouseSearchFuzzyAdapter
    lateinit var resultAdapter: TeaHouseAdapter
    lateinit var searchModel: CityServiceModel
    /**
     * fuzzyDatas and resultDatas receive the same rows from houseData; they are only changed in
     * place with clear/addAll, each followed by an adapter notification.
     */
    var fuzzyDatas = arrayListOf<TeaCityBean.HousesBean>()
    var resultDatas = arrayListOf<TeaCityBean.HousesBean>()
    /**
     * Page to request next: reset to 1 for a new keyword and incremented after each non-empty
     * response, so a value of 1 in the observers means no page has arrived yet.
     */
    private var fuzzyPage = 1
    private var resultPage = 1
    /**
     * Last keyword sent to the model; paging, history saving and tracking all read it.
     */
    var keyValue = ""
    val KEY_SEARCH_TEA_HOUSE = "KEY_SEARCH_TEA_HOUSE"

    override fun getLightMode(): Boolean {
        return true
    }

    /**
     * Order matters: initView creates the adapters the listeners notify, and initData obtains
     * searchModel and registers the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tea_house_search)
        initView()
        setListener()
        initData()
    }

    /**
     * Returning from another screen rebuilds the labels from the cache, drops focus and hides the
     * clear-text button.
     */
    override fun onRestart() {
        super.onRestart()
        restoreSearchAtleat()
        mBinding.etSearch.clearFocus()
        mBinding.ivSearchDeleteAll.visibility = View.GONE
    }

    private fun initView() {
        mBinding.errorEmptyLayout.setButoonGone().setTex2Gone().setText1("找不到大益店，换个试试吧")
            .setImgDrawable(AppCompatResources.getDrawable(this, R.mipmap.no_house))
        mBinding.rvFuzzy.setPullRefreshEnabled(false)
        mBinding.rvFuzzy.setLoadingMoreEnabled(true)
        mBinding.rvResult.setPullRefreshEnabled(false)
        mBinding.rvResult.setLoadingMoreEnabled(true)
        // Caps the search input through MaxInputFilter with a limit of 15.
        mBinding.etSearch.filters = arrayOf<InputFilter>(MaxInputFilter(15, this))

        fuzzyAdapter = TeaHouseSearchFuzzyAdapter(fuzzyDatas)
        resultAdapter = TeaHouseAdapter(this, resultDatas).apply {
            // Tapping the check view on a result opens a map chooser at that house's lat/lon,
            // labelled with shopNick or else name; a toast appears when no map app is installed.
            setOnCheckListener { view, postion ->
                resultDatas[postion].apply {
                    ToMapUtil.openMapSelectDialog(this@TeaHouseSearchActivity, lat, lon, (shopNick ?: name), object :
                        ToMapUtil.NoInstallMapAppCallBack {
                        override fun noInstallMapAppCallBack() {
                            ToastUtil.toastShow(this@TeaHouseSearchActivity, "还没有安装地图类的应用")
                        }
                    }, "fx_tcfw_dp_xzdt", id)
                }
            }
        }

        val fuzzyLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val resultLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        mBinding.rvFuzzy.layoutManager = fuzzyLayoutManager
        mBinding.rvFuzzy.adapter = fuzzyAdapter
        mBinding.rvResult.adapter = resultAdapter
        mBinding.rvResult.layoutManager = resultLayoutManager
    }

    /**
     * isResultWork true (typing) shows rvFuzzy and requests with isResult false; false (search
     * action) hides rvFuzzy and requests with isResult true. Both lists are cleared first, so even
     * a blank keyword, which returns early, leaves no stale rows. Example: typing "ab" gives
     * showFuzzyRv(true), fuzzyPage = 1 and then getHouseService(this, 1, 20, "", false, "ab").
     */
    private fun loadFuzzyData(keyValue: String, isResultWork: Boolean = true) {
        showFuzzyRv(isResultWork)
        fuzzyDatas.clear()
        resultDatas.clear()
        fuzzyAdapter.notifyDataSetChanged()
        resultAdapter.notifyDataSetChanged()
        if (keyValue.isBlank()) {
            return
        } else {
            fuzzyPage = 1
            // Re-enables load-more that an earlier hasNext false or empty page turned off.
            mBinding.rvFuzzy.setLoadingMoreEnabled(true)
            mBinding.rvResult.setLoadingMoreEnabled(true)
            this.keyValue = keyValue
            loadSearchDatas(keyValue, !isResultWork)
        }
    }


    /**
     * Fetches nothing itself: it hides the keyboard, shows rvResult and saves whatever keyValue
     * currently holds to history.
     */
    fun loadGoodsReusltDatas() {
        dismissSoftKeyboard(this)
        showResultLayout(true)
        saveSearchToLocal()
    }


    private fun loadSearchDatas(keyValue: String, isResult: Boolean = false) {
        // Asks for page fuzzyPage with 20 rows; answers arrive through houseData, hasNext and
        // noCityHouse. Load-more calls omit isResult, so they pass false.
        searchModel.getHouseService(this, fuzzyPage, 20, "", isResult, keyValue)
    }

    /**
     * Hides the history header, delete button and label container, and leaves clear mode.
     */
    private fun setHistoryEmpty() {
        mBinding.flHistory.removeAllViews()
        resetClearState()
        mBinding.tvSearchHistoryLabel.visibility = View.GONE
        mBinding.clSearchDelete.visibility = View.GONE
        mBinding.flHistory.visibility = View.GONE
    }

    /**
     * 点击清空历史记录
     */
    private fun showDeleteAllHistoryDialog() {
        // Left button only cancels and leaves clear mode; right button reports, wipes the cache
        // and empties the section.
        val popRoundDialog = PopRoundDialog(this)
        popRoundDialog.setTitleText("确认清空全部历史记录？")
            .setDoubleText("取消", "确认")
        popRoundDialog.show()

        popRoundDialog.left_tv.clickNoMultiple {
            popRoundDialog.dismiss()
            resetClearState()
        }
        popRoundDialog.right_tv.clickNoMultiple {
            // Sent before clearSearch so the payload still holds the words being removed.
            DYAgentUtils.sendData(this, "tc_tcss_qkssls") {
                //上报
                it["searchWords"] = GsonUtils.toJson(TeaHouseCacheUtil.getSearchList(this))
            }
            TeaHouseCacheUtil.clearSearch(this)
            setHistoryEmpty()
            popRoundDialog.dismiss()
        }
    }

    /**
     * 第一次进入，或退出搜索（返回、取消）
     */
    private fun restoreSearchAtleat() {
        // Rebuilt from the cache on every call; removeAllViews keeps labels from being added
        // twice.
        val findList = TeaHouseCacheUtil.getSearchList(this)
        if (findList.isEmpty()) { // 没有数据，恢复空数据显示
            setHistoryEmpty()
        } else {
            // 有历史记录
            mBinding.tvSearchHistoryLabel.visibility = View.VISIBLE
            mBinding.clSearchDelete.visibility = View.VISIBLE
            mBinding.flHistory.visibility = View.VISIBLE
            mBinding.flHistory.removeAllViews()
            val size = findList.size

            for (index in 0 until size) {
                addSearchLabel(findList[index])
            }

        }
    }

    private fun addSearchLabel(text: String) {
        // Inflated without attaching, then added explicitly, so the container's layout params
        // apply.
        val historyView = LayoutInflater.from(this)
            .inflate(R.layout.item_chadian_history, mBinding.flHistory, false)
        val tvLabel = historyView.findViewById<TextView>(R.id.tv_history_content)!!
        val ivDelete = historyView.findViewById<ImageView>(R.id.iv_delete)!!
        // Only the displayed text is shortened, with a limit of 6; the full text is used for
        // searching and deleting.
        tvLabel.text = TextViewUtil.getMaxContent(text, 6)
        mBinding.flHistory.addView(historyView)

        historyView.clickNoMultiple {
            // In clear mode (tvClear visible) a tap deletes this label from the view and the
            // cache; otherwise it runs a search with it.
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                mBinding.flHistory.removeView(historyView)
                TeaHouseCacheUtil.deleteSearch(this, text)
                DYAgentUtils.sendData(this, "tc_tcss_scdgssls") {
                    //上报
                    //单个查询
                    it["searchWords"] = text
                }
            } else {
                isClickHistoryLabel = true
                resetClearState()
                // setText fires afterTextChanged, which runs loadFuzzyData and sets keyValue
                // before loadGoodsReusltDatas saves it, so these calls must stay in this order.
                mBinding.etSearch.setText(text)
                mBinding.etSearch.setSelection(text.length)
                loadGoodsReusltDatas()
                mBinding.etSearch.requestFocus()
                clickSearchTrace()
            }

            // 历史记录点空，恢复空数据显示
            if (mBinding.flHistory.childCount == 0) {
                setHistoryEmpty()
            }
        }
    }

    /**
     * 搜索  保存到本地
     */
    private fun saveSearchToLocal() {
        TeaHouseCacheUtil.saveSearch(this, keyValue)
    }

    /**
     * 大益店搜索上报
     */
    private fun clickSearchTrace() {
        DYAgentUtils.sendData(this, "tc_tcss_gjcss") {
            //上报
            //单个查询
            it["searchWords"] = keyValue
        }
    }

    private fun initData() {
        // Read from shared preferences, falling back to the same default as the field.
        cityCode = SPUtils.getString(this, "current_citycode_new", "110100")
        restoreSearchAtleat()
        // The activity is the owner for the model and every observer below, so updates stop with
        // its lifecycle.
        searchModel = ViewModelProvider(this).get(CityServiceModel::class.java)
        //没有更多数据
        searchModel.noCityHouse.observe(this) {
            if (it) {
                mBinding.rvFuzzy.loadMoreComplete()
                mBinding.rvResult.loadMoreComplete()
                if (fuzzyPage == 1) showEmptyErrorLayout(true)
                addLabelTrace(0)
            }
        }
        // Stops paging on both lists; the empty layout appears only while fuzzyPage is still 1.
        searchModel.hasNext.observe(this) {
            if (!it) {
                mBinding.rvFuzzy.setLoadingMoreEnabled(false)
                mBinding.rvResult.setLoadingMoreEnabled(false)
                fuzzyAdapter.notifyDataSetChanged()
                resultAdapter.notifyDataSetChanged()
                if (fuzzyPage == 1) showEmptyErrorLayout(true)
                addLabelTrace(0)
            }
        }
        searchModel.houseData.observe(this) { houseDatas ->
            if (houseDatas.isNullOrEmpty()) {
                mBinding.rvFuzzy.setLoadingMoreEnabled(false)
                mBinding.rvResult.setLoadingMoreEnabled(false)
                fuzzyAdapter.notifyDataSetChanged()
                resultAdapter.notifyDataSetChanged()
                if (fuzzyPage == 1) showEmptyErrorLayout(true)
            } else {
                // The first page replaces both lists; later pages are appended and inserted from
                // the old size. Example: with 20 rows, a new page of 20 gives a start index of 40
                // - 20 = 20.
                if (fuzzyPage == 1) {
                    fuzzyDatas.clear()
                    fuzzyDatas.addAll(houseDatas)
                    fuzzyAdapter.notifyDataSetChanged()
                    resultDatas.clear()
                    resultDatas.addAll(houseDatas)
                    resultAdapter.notifyDataSetChanged()
                } else {
                    mBinding.rvResult.loadMoreComplete()
                    mBinding.rvFuzzy.loadMoreComplete()
                    fuzzyDatas.addAll(houseDatas)
                    mBinding.rvFuzzy.notifyItemInserted(houseDatas, fuzzyDatas.size - houseDatas.size)
                    resultDatas.addAll(houseDatas)
                    mBinding.rvResult.notifyItemInserted(houseDatas, resultDatas.size - houseDatas.size)
                }
                // Advances the cursor so the next onLoadMore requests the following page.
                fuzzyPage++
                addLabelTrace(1)
            }
        }
    }

    private fun addLabelTrace(hasResult: Int) {
    }

    private fun setListener() {
        // First tap enters clear mode (red icon, delete icons on every label); a tap while already
        // in clear mode asks whether to clear everything.
        mBinding.clSearchDelete.clickNoMultiple {
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                showDeleteAllHistoryDialog()
            } else {
                mBinding.flHistory.visibility = View.VISIBLE
                mBinding.tvClear.visibility = View.VISIBLE
                mBinding.ivDelete.setImageResource(R.mipmap.delete_red)
                mBinding.clSearchDelete.background = resources.getDrawable(R.drawable.chadian_delete_history_shape)
                for (i in 0 until mBinding.flHistory.childCount) {
                    mBinding.flHistory.getChildAt(i).findViewById<ImageView>(R.id.iv_delete)!!.visibility = View.VISIBLE
                }
            }
        }
        // Taps on empty areas do nothing except leave clear mode, through clickSetState.
        mBinding.root.clickSetState { }
        mBinding.clContentContainer.clickSetState { }

        // title
        mBinding.tvCancel.clickSetState {
            finish()
        }
        mBinding.ivSearchDeleteAll.clickSetState { mBinding.etSearch.setText("") }
        mBinding.etSearch.clickSetState { }
        //error layout
        mBinding.errorNetLayout.setLeftClick {
            finish()
        }
        mBinding.errorNetLayout.setOnReloadClickListener {
            //重新加载事件
        }
        // On focus, the clear-text button appears only if there is text; on blur it is hidden in a
        // posted task, which runs after the current event has been handled.
        mBinding.etSearch.setOnFocusChangeListener { view, b ->
            Log.e("TeaHouseSearchActivity", "焦点状态：$b")
            //b true 是获取焦点，false是失去焦点
            if (b) {
                if (mBinding.etSearch.text.toString().isNotBlank()) {
                    mBinding.ivSearchDeleteAll.visibility = View.VISIBLE
                }
            } else mBinding.ivSearchDeleteAll.postDelayed(
                {
                    mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
                }, 0
            )

        }
        //edit text
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            // Every change with non-blank text restarts the suggestion search at page 1; blank
            // text returns to the history view.
            override fun afterTextChanged(s: Editable?) {
                val keyValue = s.toString()
                if (keyValue.isBlank()) {
                    showNormalLayout()
                    mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
                } else {
                    mBinding.ivSearchDeleteAll.visibility = View.VISIBLE
                    loadFuzzyData(keyValue)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Returns true to consume the action when a search runs, and false so other key or IME
        // actions keep their default handling.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            val keyword = v.text.toString()
            // The search action and Enter fire only when the text is not blank.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) && keyword.isNotBlank()
            ) {
                // Requests result-mode data and hides the suggestions, then shows the result list
                // and saves the keyword.
                loadFuzzyData(keyValue, false)
                loadGoodsReusltDatas()
                clickSearchTrace()
                mBinding.errorEmptyLayout.visibility
                true
            } else {
                false
            }
        }
        // Both lists page through the same loadSearchDatas and the same fuzzyPage cursor.
        mBinding.rvFuzzy.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                loadSearchDatas(keyValue)
            }
        })
        mBinding.rvResult.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                loadSearchDatas(keyValue)
            }
        })
    }

    /**
     * Wraps clickNoMultiple so any click first leaves clear mode and then runs block.
     */
    fun <T : View> T.clickSetState(block: (T) -> Unit) {
        this.clickNoMultiple {
            resetClearState()
            block(it)
        }
    }

    /**
     * 显示基本搜索页面（历史记录）
     */
    private fun showNormalLayout(isShowingNormalLayout: Boolean = true) {
        // Called with false, it changes nothing.
        if (isShowingNormalLayout) {
            this.isShowingNormalLayout = true
            // 显示历史搜索标签列表
            restoreSearchAtleat()
            mBinding.rvFuzzy.visibility = View.GONE
            mBinding.rvResult.visibility = View.GONE
            mBinding.errorEmptyLayout.visibility = View.GONE
            mBinding.errorNetLayout.visibility = View.GONE
        }
    }

    private fun showFuzzyRv(isShow: Boolean) {
        // Hiding affects only rvFuzzy; rvResult and the empty layout stay as they are.
        if (isShow) {
            mBinding.rvFuzzy.visibility = View.VISIBLE
            mBinding.rvResult.visibility = View.GONE
            mBinding.errorEmptyLayout.visibility = View.GONE
        } else {
            mBinding.rvFuzzy.visibility = View.GONE
        }

    }

    private fun showResultLayout(isShow: Boolean) {
        // While the empty layout is visible the result list stays hidden, so a no-result state is
        // not covered by an empty list.
        if (mBinding.errorEmptyLayout.visibility == View.VISIBLE) return
        if (isShow) {
            mBinding.rvResult.visibility = View.VISIBLE
            mBinding.rvFuzzy.visibility = View.GONE
            mBinding.errorEmptyLayout.visibility = View.GONE
        } else {
            mBinding.rvResult.visibility = View.GONE
        }

    }

    /**
     * 无网络情况处理
     */
    private fun showNetErrorLayout(isShow: Boolean) {
        if (isShow) {
            mBinding.errorNetLayout.visibility = View.VISIBLE
        } else {
            mBinding.errorNetLayout.visibility = View.GONE
        }
    }

    /**
     * 无结果处理
     */
    private fun showEmptyErrorLayout(isShow: Boolean) {
        if (isShow) {
            mBinding.errorEmptyLayout.visibility = View.VISIBLE
        } else {
            mBinding.errorEmptyLayout.visibility = View.GONE
        }

    }

    /**
     * 重置显示搜索历史记录标签的 正常状态
     */
    fun resetClearState() {
        // Acts only in clear mode and reverses what clSearchDelete set; the delete icons become
        // INVISIBLE, so they keep their space in each label.
        if (isBlockClick) return
        if (mBinding.tvClear.visibility == View.VISIBLE) {
            mBinding.tvClear.visibility = View.GONE
            mBinding.ivDelete.setImageResource(R.mipmap.delete_black)
            mBinding.clSearchDelete.background = resources.getDrawable(R.color.white)
            for (i in 0 until mBinding.flHistory.childCount) {
                mBinding.flHistory.getChildAt(i).findViewById<ImageView>(R.id.iv_delete)!!.visibility = View.INVISIBLE
            }
        }
    }
}
