/*
 * Runs the search screen: the user types a keyword and submits it with a keyboard action or taps a
 * history label. The keyword is saved to the front of a per-user history in shared preferences,
 * and the presenter searches with the stored city code and location. Results come back through
 * searchAllbiz2View, are grouped into SearchBean sections and handed to the adapter, while
 * clearing the text swaps back to the history view, which is rebuilt from preferences. The history
 * has a delete mode, marked by tvClear being visible, in which tapping a label removes it;
 * resetClearState leaves that mode and runs before most other clicks.
 */
package com.zaldenor.home.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.ContentForListBean
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.customview.dividerdecoration.HorizontalDividerItemDecoration
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.home.R
import com.zaldenor.home.adapter.SearchAllAdapter
import com.zaldenor.home.bean.SearchBean
import com.zaldenor.home.bean.SearchResults
import com.zaldenor.home.bean.TeaProductForRecommendBean
import com.zaldenor.home.databinding.ActivityMysearchLayoutBinding
import com.zaldenor.home.mvp.contract.SearchContract
import com.zaldenor.home.mvp.model.SearchModel
import com.zaldenor.home.mvp.presenter.SearchPresenter
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_home/MySearchPage")
class MySearchActivity : BaseActivity(), SearchContract.View {
    /**
     * Mirrors the edit text on every change and is also set directly when a history label is
     * tapped; both saving the history and the presenter call read it, so it must hold the keyword
     * before firstFetchData runs.
     */
    var keyValue = "";

    private lateinit var mBinding: ActivityMysearchLayoutBinding

    private lateinit var mPresenter: SearchPresenter

    /**
     * Newest-first history, replaced by whatever initHistory loads and then edited in place by
     * label removal, clear-all and saveSearchToLocal.
     */
    private var historyDatas = mutableListOf<String>()

    private lateinit var adapter: SearchAllAdapter
    /**
     * Cleared and refilled on each result, then assigned to the adapter, so the adapter keeps this
     * same list instance across searches.
     */
    private val mList = ArrayList<SearchBean<*>>()
    private var cityCode: String? = null

    private var location: LocationBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set first because initView, the listeners and every later method read
        // mBinding.
        mBinding = ActivityMysearchLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        setListener()
        handleObserve()
    }


    override fun onDestroy() {
        super.onDestroy()
        dismissSoftKeyboard()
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

        // The city code and location are read once here and reused unchanged for every search
        // during this screen's life; location stays nullable and is passed as-is.
        cityCode = SPUtils.getString(this@MySearchActivity, "current_citycode_new", "110100")
        location = GsonUtils.fromJson(SPUtils.getString(this, "location_data", ""), LocationBean::class.java)
        initHistory()
        mPresenter = SearchPresenter(SearchModel(), this)

        adapter = SearchAllAdapter(this)
        mBinding.rvResult.adapter = adapter
        mBinding.rvResult.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(AppUtils.dip2px(this, 6f))
                .colorResId(R.color.color_F4F5F7)
                .build()
        )
    }

    private fun initHistory() {
        // History is stored per id from AppUtils.getUCid under the home_search_history key, so a
        // different id sees a different list.
        historyDatas = SaveObjUtils.getDataListFromSP(AppUtils.getUCid(this@MySearchActivity), "home_search_history")
        if (historyDatas.isEmpty()) {
            mBinding.clHistoryContainer.visibility = View.GONE
        } else {
            mBinding.clHistoryContainer.visibility = View.VISIBLE
            // Old labels are removed first because showNormalLayout calls initHistory again;
            // without this, labels would be duplicated each time the text is cleared.
            mBinding.flHistory.removeAllViews()
            for (s in historyDatas) {
                addSearchLabel(s)
            }
        }
    }

    private fun handleObserve() {

    }

    /** 外部按钮监听*/
    private fun setListener() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val editStr = s.toString()
                // Blank covers empty and whitespace-only text; either returns to the history view
                // and hides the clear-text icon, while keyValue still takes the raw string.
                if (editStr.isBlank()) {
                    /** 普通状态*/
                    showNormalLayout()
                    mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
                } else {
                    mBinding.ivSearchDeleteAll.visibility = View.VISIBLE
                }
                keyValue = editStr
            }

        })

        // Any of five keyboard actions starts a search when keyValue is non-empty; returning true
        // consumes the action, false leaves it to the default handling.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT)
                && !TextUtils.isEmpty(keyValue)
            ) {
                // An analytics event carrying the keyword is sent before the search itself.
                DYAgentUtils.sendData(this@MySearchActivity, "sy_search") {
                    it.put("searchWords", keyValue)
                }
                firstFetchData(true)
                true
            } else {
                false
            }
        }

        mBinding.clSearchDelete.clickNoMultiple {
            // The first tap enters delete mode (clear text shown, red icon, delete icon on every
            // label); a tap while already in delete mode asks to clear the whole history.
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                /** 删除所有*/
                showDeleteAllHistoryDialog()
            } else {
                mBinding.flHistory.visibility = View.VISIBLE
                mBinding.tvClear.visibility = View.VISIBLE
                mBinding.ivDelete.setImageResource(R.mipmap.delete_red)
                mBinding.clSearchDelete.background = AppCompatResources.getDrawable(this, R.drawable.chadian_delete_history_shape)
                for (i in 0 until mBinding.flHistory.childCount) {
                    // Every history label layout must contain iv_delete, otherwise the non-null
                    // assertion throws here.
                    mBinding.flHistory.getChildAt(i).findViewById<ImageView>(R.id.iv_delete)!!.visibility = View.VISIBLE
                }
            }
        }

        // Wrapped in clickSetState so delete mode is left before the screen closes.
        clickSetState(mBinding.tvCancel) {
            finish()
        }

        clickSetState(mBinding.ivSearchDeleteAll) {
            mBinding.etSearch.setText("")
            mBinding.etSearch.requestFocus()
            // The keyboard request is posted 100 ms after the focus request instead of being made
            // at once.
            mBinding.etSearch.postDelayed({
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }

        // A tap anywhere on the root does nothing except leave delete mode.
        clickSetState(mBinding.root) {
        }

    }

    /**
     * Debounces clicks through clickNoMultiple, always resets delete mode, then runs the block
     * with the clicked view typed as T.
     */
    private fun <T : View> clickSetState(view: T, block: (T) -> Unit) {
        view.clickNoMultiple {
            resetClearState()
            block(it)
        }
    }


    /**
     * 添加标签
     */
    private fun addSearchLabel(keyWord: String) {
        val content =
            LayoutInflater.from(this)
                .inflate(R.layout.item_feed_history, mBinding.flHistory, false)
        val contentEt = content.findViewById<TextView>(R.id.tv_history_content)!!
        contentEt.text = keyWord
        // Caps a label at 26% of the device width, truncated; on a 1080-pixel-wide screen 1080 ×
        // 0.26 = 280.8 gives 280.
        contentEt.maxWidth = (AppUtils.getDeviceWith(this) * 0.26).toInt()
        mBinding.flHistory.addView(content)
        content.clickNoMultiple {
            // In delete mode the tap drops the view and the list entry and saves the shortened
            // list; otherwise it fills the field and searches, which also moves the word to the
            // front of the stored history.
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                mBinding.flHistory.removeView(content)
                historyDatas.remove(keyWord)
                SaveObjUtils.setDataListToSP(AppUtils.getUCid(this@MySearchActivity), "home_search_history", historyDatas)
            } else {
                resetClearState()
                mBinding.etSearch.setText(keyWord)
                mBinding.etSearch.setSelection(keyWord.length)
                keyValue = keyWord
                firstFetchData(true)
                mBinding.etSearch.requestFocus()
            }

            // Once the last label is gone, the whole history container is hidden.
            if (mBinding.flHistory.childCount == 0) {
                setHistoryEmpty()
            }
        }
    }

    /**
     * 重置清除数据状态
     */
    fun resetClearState() {
        // Only acts in delete mode and undoes what the clSearchDelete click set; INVISIBLE keeps
        // each label's delete icon space so labels do not shift.
        if (mBinding.tvClear.visibility == View.VISIBLE) {
            mBinding.tvClear.visibility = View.GONE
            mBinding.ivDelete.setImageResource(R.mipmap.delete_black)
            mBinding.clSearchDelete.background = resources.getDrawable(R.color.white)
            for (i in 0 until mBinding.flHistory.childCount) {
                mBinding.flHistory.getChildAt(i).findViewById<ImageView>(R.id.iv_delete)!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 清空所有
     */
    private fun showDeleteAllHistoryDialog() {
        val dialog = PopRoundDialog(this)
        dialog.setTitleText("确认清空全部历史记录？")
            .setDoubleText("取消", "确认")
        dialog.show()
        // Cancel only closes the dialog and leaves delete mode; confirm empties the in-memory
        // list, stores null under the history key and hides the history area.
        dialog.left_tv.clickNoMultiple {
            dialog.dismiss()
            resetClearState()
        }
        dialog.right_tv.clickNoMultiple {
            historyDatas.clear()
            SaveObjUtils.setDataListToSP<String>(AppUtils.getUCid(this@MySearchActivity), "home_search_history", null)
            setHistoryEmpty()
            dialog.dismiss()
        }

    }

    /**
     * 隐藏软键盘
     */
    private fun dismissSoftKeyboard() {
        // Any exception is printed rather than thrown, so a failed hide cannot escape from
        // onDestroy or a search.
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.mBinding.etSearch.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showNormalLayout() {
        mBinding.errorNetLayout.visibility = View.GONE
        mBinding.rvResult.visibility = View.GONE
        mBinding.nsContainer.visibility = View.VISIBLE
        // Reloads the history from preferences so searches saved since the last load appear as
        // labels.
        initHistory()
    }

    private fun showResultLayout() {
        mBinding.errorNetLayout.visibility = View.GONE
        mBinding.rvResult.visibility = View.VISIBLE
        mBinding.nsContainer.visibility = View.GONE
    }

    private fun setHistoryEmpty() {
        mBinding.flHistory.removeAllViews()
        resetClearState()
        mBinding.clHistoryContainer.visibility = View.GONE
    }

    /**
     * Hides the keyboard, records the keyword when isRequest is true (both callers pass true),
     * then searches with the current keyValue, cityCode and location.
     */
    private fun firstFetchData(isRequest: Boolean) {
        dismissSoftKeyboard()
        if (isRequest) { //记录历史搜索
            saveSearchToLocal()
        }
        mPresenter.searchAllbiz(keyValue, cityCode, location)
    }

    private fun saveSearchToLocal() {
        if (keyValue.isEmpty()) return
        // The loop breaks right after the removal, since continuing to iterate a list just
        // modified would throw ConcurrentModificationException.
        for (s in historyDatas) {
            if (keyValue == s) {
                historyDatas.remove(s)
                break
            }
        }
        // Insert at the front and cap at 20 by dropping the oldest: 20 entries plus a new word
        // gives 21, and the last is removed; a repeated word was removed first, so the size stays
        // 20.
        historyDatas.add(0, keyValue)
        if (historyDatas.size > 20) {
            historyDatas.removeAt(historyDatas.size - 1)
        }
        SaveObjUtils.setDataListToSP(AppUtils.getUCid(this), "home_search_history", historyDatas)
    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    override fun getArticles2View(articles: ArrayList<ContentForListBean>?) {
    }

    override fun getProducts2View(products: ArrayList<TeaProductForRecommendBean>?) {
    }

    override fun getUsers2View(users: ArrayList<UserInfo>?) {
    }

    override fun searchAllbiz2View(searchResults: SearchResults?) {
        // The result view is shown even for a null response, in which case the adapter gets an
        // empty list.
        showResultLayout()
        mList.clear()
        searchResults?.let {
            mList.addAll(translateData(searchResults))
        }
        adapter.keyWord = keyValue
        adapter.mList = mList
    }

    /**
     * Each non-null, non-empty category becomes one section, in fixed order: goods, tea products,
     * activities, articles, feeds, users. The first argument is the section type, and the flag is
     * true when the count exceeds 4 (goods, tea products, feeds) or 3 (activities, articles,
     * users). Five goods give SearchBean(-1, true, goods), two users give SearchBean(2, false,
     * users), and an empty or null list adds nothing.
     */
    private fun translateData(searchResults: SearchResults): java.util.ArrayList<SearchBean<*>> {
        val list = ArrayList<SearchBean<*>>()

        searchResults.goodsList?.let { goods ->
            if (goods.size > 4) {
                // 如果总数大于4，需要特殊处理
                list.add(SearchBean(-1, true, goods))
            } else {
                if (goods.size > 0) list.add(SearchBean(-1, false, goods))
            }
        }

        // 茶产品
        searchResults.teaProducts?.let { products ->
            if (products.size > 4) {
                // 如果总数大于4，需要特殊处理
                list.add(SearchBean(0, true, products))
            } else {
                if (products.size > 0) list.add(SearchBean(0, false, products))
            }
        }

        // 活动
        searchResults.activities?.let { activities ->
            if (activities.size > 3) {
                // 如果总数大于3，需要特殊处理
                list.add(SearchBean(4, true, activities))
            } else {
                if (activities.size > 0) list.add(SearchBean(4, false, activities))
            }
        }

        // 文章
        searchResults.articles?.let { articles ->
            if (articles.size > 3) {
                // 如果总数大于3，需要特殊处理
                list.add(SearchBean(3, true, articles))
            } else {
                if (articles.size > 0) list.add(SearchBean(3, false, articles))
            }
        }

        // 话题
        searchResults.feeds?.let { topics ->
            if (topics.size > 4) {
                // 如果总数大于4，需要特殊处理
                list.add(SearchBean(5, true, topics))
            } else {
                if (topics.size > 0) list.add(SearchBean(5, false, topics))
            }
        }

        // 用户
        searchResults.users?.let { users ->
            if (users.size > 3) {
                // 如果总数大于3，需要特殊处理
                list.add(SearchBean(2, true, users))
            } else {
                if (users.size > 0) list.add(SearchBean(2, false, users))
            }
        }

        return list
    }


}
