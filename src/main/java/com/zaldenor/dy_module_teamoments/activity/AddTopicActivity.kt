/*
 * Lets the user search for topics, choose at most two, edit or delete the chosen ones, and return
 * them to the caller. initViewData runs initViews, initData and initListener in that order. Typing
 * triggers a search through UploadTopicModel, and the results fill topicList for AddTopicAdapter.
 * A chosen topic becomes a chip in ll_result and is appended to selectList in the same step, so
 * the chips and selectList line up by index. The OK button returns selectList under
 * "topic_select_list".
 */
package com.zaldenor.dy_module_teamoments.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.common.utils.ToastUtil
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.SearchTopicBean
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.MaxInputFilter
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.AddTopicAdapter
import com.zaldenor.dy_module_teamoments.customview.TopicErrorDialog
import com.zaldenor.dy_module_teamoments.model.UploadTopicModel

class AddTopicActivity : BaseActivity() {

    private val TAG = "javaClass"

    private lateinit var rv_topic: RecyclerView
    private lateinit var iv_back: ImageView
    private lateinit var ll_result: LinearLayout
    private lateinit var tv_ok: TextView
    private lateinit var et_search: EditText
    private lateinit var iv_search_icon: ImageView
    /**
     * Title of the chip the user tapped to edit; while it is non-empty, the next added topic
     * replaces that chip instead of being appended.
     */
    private var currentEditContent: String? = null

    private val topicList = ArrayList<SearchTopicBean>()
    private val selectList = ArrayList<SearchTopicBean>()
    private val preList = ArrayList<SearchTopicBean>()
    private lateinit var topicAdapter: AddTopicAdapter

    private lateinit var uploadTopicModel: UploadTopicModel

    override fun getLayoutId(): Int {
        return R.layout.activity_add_topic
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white) // 状态栏颜色，不写默认透明色
            .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        initViews()
        initData()
        initListener()
    }

    private fun initViews() {
        tv_ok = findViewById(R.id.tv_ok)
        iv_back = findViewById(R.id.iv_back)
        rv_topic = findViewById(R.id.rv_topic)
        ll_result = findViewById(R.id.ll_result)
        et_search = findViewById(R.id.et_search)
        iv_search_icon = findViewById(R.id.iv_search_icon)

        // Runs 300 ms later, after the views are found, to focus the search box and show the soft
        // keyboard.
        et_search.postDelayed({
            et_search.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et_search, 0)
        }, 300)

        val LinearLayoutManager = LinearLayoutManager(this)
        topicAdapter =
            AddTopicAdapter(
                topicList
            ) { position ->
                val bean = topicList[position]
                // A bean with an empty id, such as the typed-text fallback from loadData, is first
                // created on the server through addResult; a bean with an id becomes a chip
                // directly.
                if (bean.id.isEmpty()) {
                    addResult(bean)
                } else {
                    addTopicView(bean)
                }

            }
        rv_topic.layoutManager = LinearLayoutManager
        rv_topic.adapter = topicAdapter
    }

    private fun initData() {
        uploadTopicModel = ViewModelProvider(this).get(UploadTopicModel::class.java)
        // The unchecked cast assumes the "top_list" extra is an ArrayList of SearchTopicBean; any
        // non-null extra enables OK.
        val list =intent?.getSerializableExtra("top_list")
        list?.let {
            preList.addAll(list as ArrayList<SearchTopicBean>)
            tv_ok.isEnabled = true
        }

        if (preList.isNotEmpty()){
            // Each preset goes through addTopicView, so it also fills selectList and resets the
            // search box.
            preList.forEach {
                addTopicView(it)
            }
        }

        // Two preselected topics already reach the limit, so searching is disabled.
        if (preList.size >= 2) {
            setSearchState(false)
        }
    }

    /**
     * 监听事件
     */
    private fun initListener() {
        // 返回键
        iv_back.setOnClickListener {
            finish()
        }

        // 确定按钮
        tv_ok.clickNoMultiple {
            val intent = Intent()
            intent.putExtra("topic_select_list", selectList)
            setResult(RESULT_OK, intent)
            finish()
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty keyword clears the results; any other edit sends a new search.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                if (keyword.isEmpty()) {
                    topicList.clear()
                    topicAdapter.notifyDataSetChanged()
                } else {
                    loadData(keyword)
                }
            }
        })

        // Accepts the IME Done action, or an Enter key event with non-empty text; anything else is
        // left to the default handling.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE
                && (event == null
                        || event.keyCode != KeyEvent.KEYCODE_ENTER
                        || v.text.toString().isEmpty())
            ) {
                return@setOnEditorActionListener false
            }

            val model = SearchTopicBean(v.text.toString().trim())
            // Skips adding when the only chip already has this title.
            if (selectList.size!=1||selectList[0].title != model.title){
                addResult(model)
            }

            return@setOnEditorActionListener true
        }

        // Caps input with MaxInputFilter at 20, the same limit addResult and chip taps check.
        et_search.filters = arrayOf<InputFilter>(MaxInputFilter(20, this))


    }

    private fun loadData(content: String) {
        // 搜索
        uploadTopicModel.topicSearch(content){
            // Each response replaces the previous results.
            topicList.clear()
            if (!it.isNullOrEmpty()){
                val filterList = filterSameDatas(it)
                topicList.addAll(filterList)
            }else{
                // 相当于添加
                val bean = SearchTopicBean(et_search.text.toString().trim())
                topicList.add(bean)
            }

            //刷新
            topicAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Removes results whose id is already selected, then keeps at most six. Example: 9 results
     * with 1 already chosen leave 8, and the first 6 are shown.
     */
    private fun filterSameDatas(list: ArrayList<SearchTopicBean>): ArrayList<SearchTopicBean> {
        val result = ArrayList<SearchTopicBean>()
        list.forEach {
            val hasSame = selectList.any { item ->
                item.id == it.id
            }
            if (!hasSame){
                result.add(it)
            }
        }
        return if (result.size>6) ArrayList(result.subList(0,6)) else result
    }

    // region 核心逻辑

    private fun addResult(bean: SearchTopicBean) {
        // With two chips and no chip being edited, nothing more is added; an edit in progress lets
        // a replacement pass.
        if (ll_result.childCount >= 2 && currentEditContent.isNullOrEmpty()) {
            return
        }

        // Titles longer than 20 characters are refused with a toast.
        if (bean.title.length > 20) {
            ToastUtil.showToast(this, "话题最多支持20字")
            return
        }

        if (selectList.size==1){
            if (selectList[0].title == bean.title){
                return
            }
        }

        dismissSoftKeyboard(this)

        // The server result decides the outcome: status 30 adds the returned bean as a chip; any
        // other status clears the search box and shows the rejected title in TopicErrorDialog. A
        // null result does nothing.
        uploadTopicModel.addTopic(bean.title){
            it?.let {
                if (it.status==30){
                    addTopicView(it)
                }else{
                    et_search.setText("")
                    val mTopicErrorDialog = TopicErrorDialog(this)
                    mTopicErrorDialog.mDialog.window?.attributes
                    mTopicErrorDialog.setTitleText("该话题违规，请重新添加")
                    mTopicErrorDialog.tv_error_topic.setText(it.title)
                    mTopicErrorDialog.left_tv.visibility = View.GONE
                    mTopicErrorDialog.setRigthText("好的")
                    mTopicErrorDialog.show()
                    mTopicErrorDialog.right_tv.setOnClickListener { //关闭提示框
                        mTopicErrorDialog.dismiss()
                    }
                }
            }
        }
    }

    /*添加话题布局*/
    @SuppressLint("SetTextI18n")
    private fun addTopicView(bean: SearchTopicBean) {
        // This duplicate check compares titles only when exactly one chip exists.
        if (selectList.size==1){
            if (selectList[0].title == bean.title){
                return
            }
        }

        // If a chip is being edited, checkIsEditAdd replaces it in place and no new chip is made.
        if (checkIsEditAdd(bean)) {
            return
        }

        val inflater = LayoutInflater.from(this)

        val view = inflater.inflate(R.layout.layout_topic, ll_result, false)

        val etContent = view.findViewById<TextView>(R.id.et_topic_content)
        val rlDelete = view.findViewById<RelativeLayout>(R.id.rl_delete)
        etContent.text = Editable.Factory.getInstance().newEditable(bean.title)

        // Beans that cannot be edited get a disabled text field and no delete button.
        if (!bean.canEdit) {
            etContent.isEnabled = false
            rlDelete.visibility = View.GONE
        }

        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isEmpty()) {
                    // The index is read before the view is removed, because indexOfChild would no
                    // longer find the view afterwards; it removes the selectList entry at the same
                    // position.
                    selectList.removeAt(ll_result.indexOfChild(view))
                    ll_result.removeView(view)
                    dismissSoftKeyboard(this@AddTopicActivity)
                    setSearchState(true)
                    if (ll_result.childCount == 0) {
                        ll_result.visibility = View.GONE
                    }
                    setOkState()
                }
            }

        })

        // The delete button removes the view, then the first selectList entry whose trimmed title
        // matches the chip text.
        rlDelete.setOnClickListener {
            // 删除
            ll_result.removeView(view)
            val title = etContent.text.toString().trim()
            for (item in selectList) {
                if (item.title.trim() == title) {
                    selectList.remove(item)
                    break
                }
            }

            setSearchState(true)
            if (ll_result.childCount == 0) {
                ll_result.visibility = View.GONE
            }

            setOkState()
        }

        // Tapping a chip loads its text into the search box and records it in currentEditContent,
        // so the next topic added replaces this chip.
        view.setOnClickListener {
            val chipText = etContent.text.toString().trim()
            if (chipText.length > 20) {
                return@setOnClickListener
            }

            setSearchState(true)
            et_search.setText(chipText)
            et_search.requestFocus()
            et_search.setSelection(chipText.length)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et_search, 0)
            currentEditContent = etContent.text.toString().trim()
        }

        // The view and the bean are appended together, keeping chip index i matched to
        // selectList[i], which checkIsEditAdd and the empty-text removal rely on.
        ll_result.addView(view)
        selectList.add(bean)
        ll_result.visibility = View.VISIBLE

        setOkState()
        // Clears the search and disables it once two chips exist.
        reInitViews()
    }

    /**
     * Looks for the chip whose text equals currentEditContent and swaps in the new bean at the
     * same index. Example: with chips "A" and "B", tapping "B" and then adding "C" puts "C" at
     * index 1 in both selectList and the chip. It then resets currentEditContent to "", so later
     * topics are appended again.
     */
    private fun checkIsEditAdd(bean: SearchTopicBean): Boolean {
        val count = ll_result.childCount
        for (position in 0 until count) {
            val view = ll_result.getChildAt(position)
            val tv = view.findViewById<TextView>(R.id.et_topic_content)
            //表示是否为编辑后添加
            if (null != currentEditContent && currentEditContent!!.isNotEmpty() && tv.text.toString().trim() == currentEditContent) {
                selectList.removeAt(position)
                selectList.add(position, bean)
                tv.text = bean.title
                currentEditContent = ""
                reInitViews()
                return true
            }
        }

        return false
    }

    // endregion

    // 刷新搜索结果
    private fun reInitViews() {
        // Clearing the text also fires the search watcher's empty branch.
        et_search.setText("")
        et_search.clearFocus()
        dismissSoftKeyboard(this)

        topicList.clear()
        topicAdapter.notifyDataSetChanged()

        // Two chips is the limit, so the search box is disabled at that count and enabled below
        // it.
        if (ll_result.childCount >= 2) {
            setSearchState(false)
        } else {
            setSearchState(true)
        }
    }

    /*设置搜索框状态*/
    @SuppressLint("SetTextI18n")
    private fun setSearchState(isCanEdit: Boolean) {
        if (isCanEdit) {
            iv_search_icon.setImageResource(R.mipmap.topic_icon)
            et_search.hint = "输入话题名称"
        } else {
            // The disabled state also empties the text and the result list, so no stale results
            // stay tappable.
            iv_search_icon.setImageResource(R.mipmap.add_topic_gray)
            et_search.hint = "每条茶语最多添加2个话题"
            et_search.setText("")
            topicList.clear()
            topicAdapter.notifyDataSetChanged()
        }

        et_search.isEnabled = isCanEdit
    }

    /*判断按钮*/
    private fun setOkState() {
        // OK is enabled only while at least one topic is selected.
        tv_ok.isEnabled = selectList.isNotEmpty()
    }

    /*点击空白处隐藏键盘*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_DOWN, the keyboard is hidden when the touch falls outside the focused
        // EditText, and then normal dispatch follows. Other actions go to the window first and
        // fall back to onTouchEvent.
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (isShouldHideInput(focusView, ev)) {
                val iMM: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                iMM.hideSoftInputFromWindow(focusView?.windowToken, 0)
            }
            super.dispatchTouchEvent(ev)
        } else {
            if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
        }
    }

    /*判断点击位置是否在输入框之外*/
    private fun isShouldHideInput(view: View?, ev: MotionEvent): Boolean {
        // Compares the touch with the EditText's bounds in window coordinates, using strict
        // inequalities, so a touch on an edge counts as outside. Example: a field at left 40, top
        // 200, 300 by 50, and a touch at (100, 220) is inside, so the keyboard stays.
        if (view != null && view is EditText) {
            val leftTop = intArrayOf(0, 0)
            // 获取输入框当前的location位置
            view.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + view.height
            val right = left + view.width
            return if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                false
            } else {
                true
            }
        }
        return false
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun setKeyboardListener() {
        // On each layout pass, a visible frame more than 100 px shorter than the root view is
        // taken to mean the keyboard is open, and the search box gets focus. Otherwise focus is
        // cleared from the search box and the chip text fields.
        ll_result.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect();                       //记录屏幕的可见区域
            window.decorView.getWindowVisibleDisplayFrame(r)
            val heightDiff = window.decorView.rootView.height - r.bottom;    //获取键盘弹出高度
            if (heightDiff > 100) {
                et_search.requestFocus()
            } else {
                //键盘关闭，清空焦点
                et_search.clearFocus()
                for (i in 0 until ll_result.childCount - 1) {
                    val child = ll_result.getChildAt(i)
                    val tv = child.findViewById<TextView>(R.id.et_topic_content)
                    tv.clearFocus()
                }

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
