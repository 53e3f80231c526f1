/*
 * A goods search screen: it shows saved search history as tappable labels, runs searches through a
 * presenter, and puts the results in a two-column grid, using "may like" goods when a first search
 * finds nothing. History is stored per user under "KEY_SEARCH_HISTORY", newest first and capped at
 * ten. A visible tvClear marks a delete mode shared by the history labels, the delete button and
 * every click wrapped in clickSetState, which leaves that mode first. onCreate runs initData
 * before initView because initView attaches the adapter that initData creates. Presenter callbacks
 * arrive in bindSearchData, baseData2View and showMessage: page 0 replaces the list and later
 * pages append to it until totalItems is reached.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.MaxInputFilter
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.utils.TextViewUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.ShopSearchAdapter
import com.zaldenor.yigou.bean.YiGouSearchBean
import com.zaldenor.yigou.customview.MyLikeItemDecoration
import com.zaldenor.yigou.databinding.ActivityShopSearchBinding
import com.zaldenor.yigou.mvp.contract.YiGouSearchContract
import com.zaldenor.yigou.mvp.model.YiGouSearchModelimpl
import com.zaldenor.yigou.mvp.presenter.YiGouSearchPresenter

/**
 * Registered with ARouter under this path; the opening intent may carry the "source" and
 * "searchKeyWords" extras.
 */
@Route(path = "/dy_module_yigou/YiGouSearchPage")
class ShopSearchActivity : BaseActivity(), YiGouSearchContract.YiGouSearchView {

    private lateinit var mBinding: ActivityShopSearchBinding

    private lateinit var yiGouSearchPresenter: YiGouSearchPresenter

    /**
     * Goods shown when a first search returns an empty list; seeded from the cached base data and
     * replaced by baseData2View only with a non-empty list.
     */
    private var mLikeDatas: List<SimpleGoodsBean>? = null

    /**
     * 商品列表
     */
    var goodsResultDatas: ArrayList<SimpleGoodsBean> = ArrayList()

    private lateinit var adapter: ShopSearchAdapter

    private lateinit var goodsResultManager: GridLayoutManager

    /**
     * In-memory copy of the stored history with the newest entry at index 0; each edit is written
     * back to preferences under the current user's id.
     */
    private var historyDatas: MutableList<String> = ArrayList()

    /**
     * Only read by resetClearState, where true makes it return at once; this class never sets it
     * to true.
     */
    private var isBlockClick = false

    /**
     * The query sent to the presenter; afterTextChanged keeps it equal to the edit text, and a
     * history tap also sets it directly.
     */
    var keyValue = ""

    /**
     * Read on first use and kept for the life of the activity, empty when the extra is absent;
     * only sent with the search-click event.
     */
    private val source by lazy {
        intent.getStringExtra("source") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        mBinding = DataBindingUtil.setContentView(this@ShopSearchActivity, R.layout.activity_shop_search)
        // initData comes first because it builds the presenter and the adapter that initView
        // attaches and that the listeners use.
        initData()
        initView()
        setListener()
    }


    /**
     * 初始化数据
     */
    private fun initData() {
        yiGouSearchPresenter = YiGouSearchPresenter(YiGouSearchModelimpl(), this)
        // The nullable cast turns a missing cached object into null suggestions instead of a
        // failure.
        val baseDataBean = SaveObjUtils.getObjectFromSP(this, "baseData") as BasisDataBean?
        mLikeDatas = baseDataBean?.basicData?.mayLikeSearch
        // The adapter gets the same list instance, so later code changes goodsResultDatas in place
        // and then only notifies the adapter.
        adapter = ShopSearchAdapter(this, goodsResultDatas)
        // The reply arrives asynchronously in baseData2View.
        yiGouSearchPresenter.requestBaseData()
    }

    /**
     * 初始化View
     */
    private fun initView() {

        mBinding.errorNetLayout.setOnReloadClickListener {

        }

        mBinding.rvResult.isPullRefreshEnabled = false
        mBinding.rvResult.isLoadingMoreEnabled = true
        mBinding.rvResult.setNoMoreBackGroudColor(R.color.color_F5F5F5)
        mBinding.rvResult.setRefreshHeaderBackgroudColor(R.color.color_F5F5F5)
        mBinding.rvResult.setFootViewText("", "- THE END -", R.color.black)
        //限制输入框输入长度
        mBinding.etSearch.filters = arrayOf<InputFilter>(MaxInputFilter(15, this@ShopSearchActivity))
        mBinding.etSearch.requestFocus()
        // Focus is taken at once, but the soft keyboard is requested 300 ms later through the edit
        // text's message queue.
        mBinding.etSearch.postDelayed({
            val keyboard = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
        initHistory()

        mBinding.rvResult.adapter = adapter
        goodsResultManager = GridLayoutManager(this@ShopSearchActivity, 2, GridLayoutManager.VERTICAL, false)
        mBinding.rvResult.layoutManager = goodsResultManager
        // Position 0 always takes the full row, so data positions are shifted by one: position 3
        // reads goodsResultDatas[2]. Type-3 beans (the heading row of the like list) and any
        // position past the data, such as the footer, also span both columns; other goods take
        // one.
        goodsResultManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 2
                else {
                    //头部、尾部及类型3的条目占满一行
                    if ((position - 1) < goodsResultDatas.size) {
                        val bean = goodsResultDatas[position - 1]
                        if (bean.shopItemType == 3) 2
                        else
                            1
                    } else
                        2
                }
            }
        }

        val decoration = MyLikeItemDecoration(
            Utils.dp2px(this, 9f), Utils.dp2px(this, 12f)
        )
    }

    /**
     * 初始化搜索历史数据
     */
    private fun initHistory() {
        // Keyed by the id from AppUtils.getUCid, so each account has its own list; the loaded list
        // replaces the field.
        historyDatas = SaveObjUtils.getDataListFromSP(AppUtils.getUCid(this@ShopSearchActivity), "KEY_SEARCH_HISTORY")
        if (historyDatas.isEmpty()) {
            mBinding.tvSearchHistoryLabel.visibility = View.GONE
            mBinding.clSearchDelete.visibility = View.GONE
            mBinding.flHistory.visibility = View.GONE
        } else {
            mBinding.tvSearchHistoryLabel.visibility = View.VISIBLE
            mBinding.clSearchDelete.visibility = View.VISIBLE
            mBinding.flHistory.visibility = View.VISIBLE
            // Old labels are removed before rebuilding because showNormalLayout calls this each
            // time the text becomes blank.
            mBinding.flHistory.removeAllViews()
            for (s in historyDatas) {
                addSearchLabel(s)
            }
        }

    }

    /**
     * 添加历史标签
     *
     * @param text
     */
    private fun addSearchLabel(text: String) {
        val inflater = LayoutInflater.from(this@ShopSearchActivity)
        // Inflated against flHistory for its layout params but not attached, then added by hand
        // below.
        val view = inflater.inflate(R.layout.item_chadian_history, mBinding.flHistory, false)
        val tvHistoryContent = view.findViewById<TextView>(R.id.tv_history_content)
        val ivDelete = view.findViewById<ImageView>(R.id.iv_delete)
        // The label shows text shortened by TextViewUtil.getMaxContent with 6, while the click
        // closure keeps the full text for searching and removal.
        tvHistoryContent.text = TextViewUtil.getMaxContent(text, 6)
        mBinding.flHistory.addView(view)
        // In delete mode a tap removes this label and its entry; otherwise it runs a search with
        // the entry.
        clickNoMultiple(view) {
            //在删除状态下
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                //隐藏标签
                mBinding.flHistory.removeView(view)
                //更新数据源
                historyDatas.remove(text)
                //更新搜索历史在sp
                SaveObjUtils.setDataListToSP(AppUtils.getUCid(this@ShopSearchActivity), "KEY_SEARCH_HISTORY", historyDatas)
                //埋点
                DYAgentUtils.sendData(this@ShopSearchActivity, "ss_ssy_scssls") { it.put("searchWords", text) }
            } else {
                // setText fires afterTextChanged, which also sets keyValue; firstFetchData(true)
                // then moves this entry to the front of history.
                resetClearState()
                mBinding.etSearch.setText(text)
                mBinding.etSearch.setSelection(text.length)
                keyValue = text
                firstFetchData(true)
                mBinding.etSearch.requestFocus()
            }
            // Runs after either branch, but the child count only reaches zero after a delete
            // removes the last label.
            if (mBinding.flHistory.childCount == 0) {
                //删除了所有的搜索历史记录
                setHistoryEmpty()
            }
        }
    }

    /**
     * 结果数为奇数时补一个占位条目
     */
    private fun checkIsAddLast() {
        // Only called once all pages are loaded: 7 goods become 8, so the last grid row has two
        // cells; the added bean counts toward size, so a second call adds nothing.
        if (goodsResultDatas.size % 2 != 0) {
            val bean = SimpleGoodsBean()
            bean.shopItemType = 2
            goodsResultDatas.add(bean)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 搜索数据
     */
    private fun firstFetchData(isFromLayout: Boolean) {
        // Always asks for page 0. With true (editor action or history tap), the query is saved to
        // history, the emptying flag is set, and load-more is turned back on, since an earlier
        // search may have turned it off at its last page. A refresh passes false and does none of
        // this.
        dismissSoftKeyboard(this@ShopSearchActivity)
        var isNeedEmpty = false
        if (isFromLayout) {
            saveSearchToLocal()
            isNeedEmpty = true
            mBinding.rvResult.isLoadingMoreEnabled = true
        }
        yiGouSearchPresenter.requestSearch(keyValue, 0, isNeedEmpty)
    }


    /**
     * 初始化状态
     */
    private fun setHistoryEmpty() {
        // Leaving delete mode here means that labels added later do not start with delete icons
        // showing.
        mBinding.flHistory.removeAllViews()
        resetClearState()
        mBinding.tvSearchHistoryLabel.visibility = View.GONE
        mBinding.clSearchDelete.visibility = View.GONE
        mBinding.flHistory.visibility = View.GONE
    }

    private fun setListener() {
        clickNoMultiple(mBinding.clSearchDelete) {
            // First tap enters delete mode: it shows tvClear, turns the icon red and shows each
            // label's delete icon. A tap while already in delete mode asks to clear everything.
            if (mBinding.tvClear.visibility == View.VISIBLE) {
                //删除状态下弹出清空确认框
                showDeleteAllHistoryDialog()
            } else {
                DYAgentUtils.sendData(this, "ss_ssy_sslssctb")
                mBinding.flHistory.visibility = View.VISIBLE
                mBinding.tvClear.visibility = View.VISIBLE
                mBinding.ivDelete.setImageResource(R.mipmap.delete_red)
                mBinding.clSearchDelete.background = AppCompatResources.getDrawable(this, R.drawable.chadian_delete_history_shape)
                val childCount = mBinding.flHistory.childCount
                for (i in 0 until childCount) {
                    val child = mBinding.flHistory.getChildAt(i)
                    val ivDelete = child.findViewById<ImageView>(R.id.iv_delete)
                    ivDelete.visibility = View.VISIBLE
                }
            }
        }
        // These blocks are empty, but wrapping them in clickSetState makes a tap on the page, the
        // container or the edit text leave delete mode.
        mBinding.root.clickSetState {
        }
        mBinding.clContentContainer.clickSetState {
        }
        mBinding.tvCancel.clickSetState {
            finish()
        }
        mBinding.ivSearchDeleteAll.clickSetState {
            // Clearing the text fires afterTextChanged with blank text, which switches back to the
            // history layout.
            mBinding.etSearch.setText("")
        }
        mBinding.etSearch.clickSetState {
        }
        // The clear icon shows only while the field has focus and non-blank text; on losing focus
        // it hides after 30 ms.
        mBinding.etSearch.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val text = mBinding.etSearch.text.toString()
                if (!text.isBlank()) {
                    mBinding.ivSearchDeleteAll.visibility = View.VISIBLE
                }
            } else {
                mBinding.ivSearchDeleteAll.postDelayed({
                    mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
                }, 30)
            }
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Also runs for setText calls made in code. Blank text returns to the history layout
            // and reloads the labels from storage.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isBlank()) {
                    //如果editText没有数据的时候就显示正常化的布局
                    showNormalLayout()
                    mBinding.ivSearchDeleteAll.visibility = View.INVISIBLE
                } else {
                    mBinding.ivSearchDeleteAll.visibility = View.VISIBLE
                }
                keyValue = text
            }

        })
        // The IME search action searches even when the text is blank, while the Enter key needs
        // non-blank text; returning true consumes the event.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                            && !v.text.toString().isBlank())
            ) {
                DYAgentUtils.sendData(this, "sc_sy_djss") {
                    it.put("keywords", keyValue)
                    it.put("source", source)
                }
                firstFetchData(true)
                return@setOnEditorActionListener true
            }
            false
        }
        mBinding.rvResult.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Requests page 0 again without saving history or setting the emptying flag.
            override fun onRefresh() {
                mBinding.rvResult.isLoadingMoreEnabled = true
                firstFetchData(false)
            }

            override fun onLoadMore() {
                // The presenter chooses the next page; its result arrives in bindSearchData with a
                // page above 0.
                yiGouSearchPresenter.loadMoreSearch(keyValue)
            }
        })
        // Launch keywords only fill the edit text, and afterTextChanged sets keyValue from them;
        // no search runs until the user confirms.
        val searchKeyWords = intent.getStringExtra("searchKeyWords")
        if (searchKeyWords != null && searchKeyWords.isNotEmpty()) {
            mBinding.etSearch.setText(searchKeyWords)
            mBinding.etSearch.setSelection(searchKeyWords.length)
        }
    }

    /**
     * 删除搜索全部历史
     */
    private fun showDeleteAllHistoryDialog() {
        // Cancel only closes the dialog and leaves delete mode. Confirm empties the list, stores
        // null under the key, hides the history block and sends an event.
        val diglog = PopRoundDialog(this@ShopSearchActivity)
        diglog.setTitleText("确认清空全部历史记录？").setDoubleText("取消", "确认")
        diglog.show()
        clickNoMultiple(diglog.left_tv) {
            diglog.dismiss()
            resetClearState()
        }
        clickNoMultiple(diglog.right_tv) {
            historyDatas.clear()
            SaveObjUtils.setDataListToSP<String>(AppUtils.getUCid(this@ShopSearchActivity), "KEY_SEARCH_HISTORY", null)
            setHistoryEmpty()
            diglog.dismiss()
            DYAgentUtils.sendData(this@ShopSearchActivity, "ss_ssy_qkssls")
        }


    }

    /**
     * 添加历史数据
     */
    fun saveSearchToLocal() {
        // An empty query is not saved.
        if (keyValue.isEmpty()) return
        for (s in historyDatas) {
            if (keyValue == s) {
                // The loop must stop right after the removal, because continuing a for-each loop
                // over the changed ArrayList throws ConcurrentModificationException.
                historyDatas.remove(s)
                break
            }
        }
        // Moves an existing entry to the front: [a, b, c] searched with b becomes [b, a, c]; a new
        // term added to ten entries pushes the oldest, at index 10, out.
        historyDatas.add(0, keyValue)
        if (historyDatas.size > 10) {
            historyDatas.removeAt(historyDatas.size - 1)
        }
        SaveObjUtils.setDataListToSP(AppUtils.getUCid(this), "KEY_SEARCH_HISTORY", historyDatas)
    }


    /**
     * When the running activity is reused, a keyword from the new intent replaces the text, even
     * an empty one, but no search runs; source keeps its first value.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val searchKeyWords = intent.getStringExtra("searchKeyWords")
        if (searchKeyWords != null) {
            mBinding.etSearch.setText(searchKeyWords)
            mBinding.etSearch.setSelection(searchKeyWords.length)
        }
    }

    /**
     * 退出搜索历史的删除状态
     */
    fun resetClearState() {
        // Only acts in delete mode: it hides tvClear, restores the black icon and white
        // background, and makes each label's delete icon INVISIBLE, so the icon keeps its space.
        if (isBlockClick) return
        if (mBinding.tvClear.visibility == View.VISIBLE) {
            mBinding.tvClear.visibility = View.GONE
            mBinding.ivDelete.setImageResource(R.mipmap.delete_black)
            mBinding.clSearchDelete.background = resources.getDrawable(R.color.white)
            val childCount = mBinding.flHistory.childCount
            for (i in 0 until childCount) {
                val child = mBinding.flHistory.getChildAt(i)
                val ivDelete = child.findViewById<ImageView>(R.id.iv_delete)
                ivDelete.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 正常的布局
     */
    private fun showNormalLayout() {
        mBinding.errorNetLayout.visibility = View.GONE
        mBinding.rvResult.visibility = View.GONE
        mBinding.nsContainer.visibility = View.VISIBLE
        // Reloading history here shows entries saved by earlier searches, which only update
        // historyDatas and storage.
        initHistory()
    }

    /**
     * 设置网络错误界面
     */
    private fun showErrorLayout() {
        mBinding.errorNetLayout.visibility = View.VISIBLE
        mBinding.rvResult.visibility = View.GONE
        // Unlike the other layout switches, this one does not change nsContainer.
        mBinding.errorNetLayout.InitError()
    }

    /**
     * 显示商品列表
     */
    private fun showResultLayout() {
        mBinding.errorNetLayout.visibility = View.GONE
        mBinding.rvResult.visibility = View.VISIBLE
        mBinding.nsContainer.visibility = View.GONE
    }

    /**
     * 展示相似商品列表
     */
    private fun showLikeViews() {
        //结果第一位是空的意思
        goodsResultDatas.clear()
        // A type-3 bean goes first as a full-width heading, followed by the suggestions; the !!
        // relies on bindSearchData checking that mLikeDatas is non-empty.
        val bean = SimpleGoodsBean()
        bean.shopItemType = 3
        goodsResultDatas.add(bean)
        goodsResultDatas.addAll(mLikeDatas!!)
        adapter.isLikeGoods = true
        adapter.notifyDataSetChanged()
        // The suggestions are not paged, so loading more is turned off.
        mBinding.rvResult.isLoadingMoreEnabled = false
    }

    /**
     * 空数据
     */
    private fun showTotalEmptyLayout() {
        mBinding.errorNetLayout.visibility = View.VISIBLE
        mBinding.rvResult.visibility = View.GONE
        mBinding.nsContainer.visibility = View.GONE
        // Reuses the error view as the empty state: a no-data image, no button, no first line, and
        // a message saying no matching products were found.
        mBinding.errorNetLayout.setImgDrawable(AppCompatResources.getDrawable(this@ShopSearchActivity, R.mipmap.no_data_pull_tea))
            .setButoonGone().setTex1Gone().setText2("找不到相关产品")
    }

    /**
     * 更新猜你喜欢的商品数据
     */
    override fun baseData2View(bean: BasisDataBean.BasicDataBean?) {
        // A null bean or an empty list keeps the current suggestions.
        if (bean != null) {
            val mayLikeSearch = bean.mayLikeSearch
            if (mayLikeSearch != null && mayLikeSearch.isNotEmpty()) {
                mLikeDatas = bean.mayLikeSearch
            }
        }
    }

    /**
     * 绑定搜索结果
     */
    override fun bindSearchData(bean: YiGouSearchBean?, page: Int) {
        // Stops both spinners before handling the data, since this runs for both refresh and
        // load-more results.
        showResultLayout()
        mBinding.rvResult.refreshComplete()
        mBinding.rvResult.loadMoreComplete()
        if (page == 0 && bean != null) {
            val goodsList = bean.goodsList
            // An empty page-0 list shows the suggestions, or the empty layout if there are none,
            // and returns; a null list falls through.
            if (goodsList != null && goodsList.isEmpty()) {
                val likeDatas = mLikeDatas
                if (likeDatas != null && likeDatas.isNotEmpty()) {
                    showLikeViews()
                } else {
                    showTotalEmptyLayout()
                }
                return
            }
        }
        if (bean != null) {
            val goodsList = bean.goodsList
            if (goodsList != null && goodsList.isNotEmpty()) {
                // Page 0 replaces the list and clears like mode on the adapter; later pages
                // append.
                if (page == 0) {
                    goodsResultDatas.clear()
                    goodsResultDatas.addAll(goodsList)
                    adapter.isLikeGoods = false
                    adapter.notifyDataSetChanged()
                } else {
                    goodsResultDatas.addAll(goodsList)
                    // The start index is the old size: 20 held plus 10 new gives 30 - 10 = 20.
                    mBinding.rvResult.notifyItemInserted(goodsList, goodsResultDatas.size - goodsList.size)
                }
            }
        }
        // With totalItems 25 and 20 + 5 loaded, 25 ≥ 25, so the list is padded to 26 and loading
        // more stops.
        if (goodsResultDatas.size >= bean?.paged?.totalItems!!) {
            checkIsAddLast()
            mBinding.rvResult.isLoadingMoreEnabled = false
        }
    }

    override fun showMessage(msg: String?) {
        super.showMessage(msg)
        // Stops the list's refresh and load-more states after a message; any exception from them
        // is ignored.
        try {
            mBinding.rvResult.refreshComplete()
            mBinding.rvResult.loadMoreComplete()
        } catch (e: Exception) {
        }
    }

    /**
     * 点击时先退出删除状态再执行操作
     */
    fun <T : View> T.clickSetState(block: (T) -> Unit) {
        // Goes through clickNoMultiple and leaves delete mode before running the given block with
        // the clicked view.
        clickNoMultiple {
            resetClearState()
            block(it)
        }
    }
}
