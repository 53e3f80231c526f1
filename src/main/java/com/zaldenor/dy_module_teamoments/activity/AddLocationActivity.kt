/*
 * Lets the user pick a place: it gets a device location from CityManager, asks UploadAddressModel
 * for nearby places and lists them with a "不显示位置" entry first, preselecting the bean passed in by
 * the caller. The screen has two modes, chosen by whether title_bar_layout is visible. In the
 * initial mode a tap marks a row and the OK button returns it; in search mode typing sends keyword
 * lookups and a tap returns that row at once. locationList backs the adapter and is refilled in
 * place, while defaultList keeps the nearby results so clearing the search restores them.
 * initViewData runs initViews, initData, initLocate and initListener in that order, because
 * locating needs the dialog, the adapter and addressModel created in the first two.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.baidumap.CityManager
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.LocationBeanNew
import com.dalsanor.withbiz.bean.SearchLocationBean
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.AddLocationAdapter
import com.zaldenor.dy_module_teamoments.model.UploadAddressModel

class AddLocationActivity : BaseActivity() {

    /**
     * Created in initData; initLocate, reload and search all call it, so it must exist before any
     * of them run.
     */
    lateinit var addressModel: UploadAddressModel

    private val TAG = "javaClass"

    private lateinit var rv_location: RecyclerView
    private lateinit var tv_ok: TextView

    /**
     * Set only in locateSuccess; while null, the reload button locates again instead of refetching
     * nearby places.
     */
    var curLocation: LocationBeanNew? = null
    /**
     * The same list object is handed to AddLocationAdapter, so it is cleared and refilled in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private val locationList: ArrayList<SearchLocationBean> = ArrayList()

    private lateinit var addLocationAdapter: AddLocationAdapter

    /**
     * Row picked in the initial mode; stays null until a tap, in which case OK falls back to
     * homeSelectBean.
     */
    var selectBean: SearchLocationBean? = null

    private lateinit var et_search: EditText
    private lateinit var iv_search_delete_all: ImageView
    private lateinit var tv_search_cancel: TextView
    private lateinit var iv_back: ImageView
    private lateinit var ll_search_clone: LinearLayout
    private lateinit var ll_search: LinearLayout
    private lateinit var title_bar_layout: RelativeLayout

    /**
     * Nearby results with the unselect entry at index 0, kept so loadData can restore them
     * whenever the search text becomes empty.
     */
    var defaultList = arrayListOf<SearchLocationBean>()

    private lateinit var error_reloadView: NetErrorReloadView

    /**
     * Comes from the "home_location_bean" extra; checkIsDefault uses it to preselect a matching
     * row and OK returns it when nothing was tapped.
     */
    private var homeSelectBean: SearchLocationBean? = null

    private lateinit var ll_notfind_layout: LinearLayout
    private lateinit var tv_notfind: TextView

    private lateinit var rl_content_container: FrameLayout

    /**
     * Passed to showErrorLayout when a keyword search fails while the field still has text.
     */
    val searchErrorMsg = "搜索不到相关位置"
    val aroundErrorMsg = "获取附近位置失败"

    override fun getLayoutId(): Int {
        return R.layout.activity_add_location
    }

    override fun getLightMode(): Boolean = false

    private var hasNavigationBar = false

    private var navigationBarHeight: Int = 0


    /**
     * Success callback for the nearby lookup. For example, 3 results give a defaultList of 4 rows,
     * row 0 being the type 1 unselect entry; those rows are copied into locationList and shown. A
     * null or empty result only dismisses the dialog and shows the content area, leaving the list
     * empty.
     */
    private var dealWithAroundData: (ArrayList<SearchLocationBean>?) -> Unit = {
        myProgressDialog?.dismiss()
        showInitErrorLayout(false)
        if (!it.isNullOrEmpty()) {
            defaultList.add(createUnSelectBean())
            defaultList.addAll(it)

            checkIsDefault(defaultList)

            locationList.addAll(defaultList)
            addLocationAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks at most one bean, the first match, and returns the same list it was given. A bean
     * matches when both its name and address are non-blank and equal homeSelectBean's, e.g. home
     * {name "A", address "B"} selects that row. With homeSelectBean null nothing is marked.
     */
    private fun checkIsDefault(data: ArrayList<SearchLocationBean>): ArrayList<SearchLocationBean> {
        for (bean in data) {
            if (bean.name.isNotBlank() && bean.address.isNotBlank()) {
                if (homeSelectBean?.name == bean.name && homeSelectBean?.address == bean.address) {
                    bean.isSelected = true
                    break
                }
            }
            // Type 2 beans, as built by createCityBean, carry only a name, so when both sides are
            // type 2 the name alone is enough to match.
            if (homeSelectBean?.name == bean.name && homeSelectBean?.type == 2 && bean.type == 2) {
                bean.isSelected = true
                break
            }
        }
        return data
    }

    /**
     * Type 2 bean holding only the city name; if curLocation or its city is null, toString gives
     * the text "null".
     */
    private fun createCityBean(): SearchLocationBean {
        val home_SearchLocationBean = SearchLocationBean(2)
        home_SearchLocationBean.name = curLocation?.city.toString()
        return home_SearchLocationBean
    }

    /**
     * Type 1 row that lets the user choose not to attach a location; dealWithAroundData puts it at
     * the top of defaultList.
     */
    private fun createUnSelectBean(): SearchLocationBean {
        val home_SearchLocationBean = SearchLocationBean(1)
        home_SearchLocationBean.name = "不显示位置"
        return home_SearchLocationBean
    }

    /**
     * Failure path for both locating and the nearby lookup: hides the whole content container and
     * shows the reload view.
     */
    var aroundDataFail = {
        myProgressDialog?.dismiss()
        showInitErrorLayout(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * initViews has to come first because it creates myProgressDialog and the adapter that the
     * location callbacks use.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .fitsSystemWindows(true)
            .init()

        hasNavigationBar = ImmersionBar.hasNavigationBar(this) // 判断手机是否有导航栏
        navigationBarHeight = ImmersionBar.getNavigationBarHeight(this) // 获取导航栏高度
        ImmersionBar.isNavigationAtBottom(this) // 判断当前显示的导航栏是否处于底部（一般非全面屏手机显示为底部）
        initViews()
        initData()
        initLocate()
        initListener()
    }

    private fun initData() {
        // Scoped to this activity, so the same model instance serves every lookup for the screen's
        // lifetime.
        addressModel = ViewModelProvider(this).get(UploadAddressModel::class.java)

        val intent = intent
        val location = intent?.getSerializableExtra("home_location_bean")
        if (location != null) {
            // The cast throws if the extra holds a Serializable of another type.
            homeSelectBean = location as SearchLocationBean
        }

    }

    private fun initListener() {

        // Returns the result under "select_location_bean"; if neither a tapped row nor
        // homeSelectBean exists, the extra is null.
        tv_ok.clickNoMultiple {
            val intent = Intent()
            if (selectBean == null && homeSelectBean != null) {
                selectBean = homeSelectBean
            }
            intent.putExtra("select_location_bean", selectBean)

            setResult(RESULT_OK, intent)
            finish()
        }

        iv_back.clickNoMultiple {
            onBackPressed()
        }

        //取消
        tv_search_cancel.setOnClickListener {
            setInitState()
        }

        //删除
        iv_search_delete_all.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty key, which calls loadData("")
            // and brings back defaultList.
            iv_search_delete_all.visibility = View.GONE
            tv_search_cancel.visibility = View.VISIBLE
            et_search.setText("")
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs on every edit: a trimmed empty key restores the defaults, any other key starts
            // a search; the cancel button stays visible after the field is emptied.
            override fun afterTextChanged(editable: Editable?) {
                val key = editable.toString().trim()
                if (key.isNotEmpty()) {
                    iv_search_delete_all.visibility = View.VISIBLE
                    tv_search_cancel.visibility = View.VISIBLE
                } else {
                    iv_search_delete_all.visibility = View.GONE
                }
                loadData(key)
            }
        })

        et_search.setOnFocusChangeListener { _, _ -> }

        // Without a location fix the whole locate step is repeated; otherwise only the nearby
        // lookup is repeated with the stored coordinates.
        error_reloadView.setOnReloadClickListener {
            if (curLocation == null) {
                initLocate()
            } else {
                addressModel.addressAround(
                    "",
                    curLocation?.lat!!,
                    curLocation?.long!!,
                    dealWithAroundData,
                    aroundDataFail
                )
            }
        }

        // Tapping the search bar switches to search mode.
        ll_search.clickNoMultiple {
            setInitState(false)
        }

        setKeyboardListener()
    }


    //local
    private fun initLocate() {
        // Dismissed again by dealWithAroundData, aroundDataFail or locateFail, whichever ends the
        // attempt.
        myProgressDialog?.show()

        val cityManager = CityManager.instance
        cityManager.getLocation(this, object : CityManager.LocationResult() {
            override fun locateSuccess(location: LocationBeanNew) {
                curLocation = location
                addressModel.addressAround(
                    "",
                    location.lat,
                    location.long,
                    dealWithAroundData,
                    aroundDataFail
                )
            }

            override fun locateFail() {
                aroundDataFail()
                myProgressDialog?.dismiss()
            }

        })
    }

    private fun initViews() {
        tv_ok = findViewById(R.id.tv_ok)
        ll_search = findViewById(R.id.ll_search)
        ll_search_clone = findViewById(R.id.ll_search_clone)
        title_bar_layout = findViewById(R.id.title_bar_layout)
        error_reloadView = findViewById(R.id.error_reloadView)

        iv_back = findViewById(R.id.iv_back)
        ll_notfind_layout = findViewById(R.id.ll_notfind_layout)
        tv_notfind = findViewById(R.id.tv_notfind)
        et_search = findViewById(R.id.et_search)
        iv_search_delete_all = findViewById(R.id.iv_search_delete_all)
        tv_search_cancel = findViewById(R.id.tv_search_cancel)
        rv_location = findViewById(R.id.rv_location)
        rl_content_container = findViewById(R.id.rl_content_container)

        val linearLayoutManager = LinearLayoutManager(this)
        // The mode is read from title_bar_layout visibility at tap time. In the initial mode a tap
        // on an unselected row clears every flag, marks this row and records it in selectBean;
        // tapping the row that is already marked changes nothing, so a choice can be switched but
        // never cleared. In search mode the tapped bean is returned at once.
        addLocationAdapter = AddLocationAdapter(locationList, LControl@{ position: Int ->
            val searchLocationBean = locationList[position]
            if (title_bar_layout.visibility == View.VISIBLE) {
                //初始状态
                if (!searchLocationBean.isSelected) {

                    for (homeSearchLocationBean in locationList) {
                        homeSearchLocationBean.isSelected = false
                    }
                    searchLocationBean.isSelected = true
                    selectBean = locationList[position]
                }
            } else {
                //搜索状态
                val intent = Intent()
                intent.putExtra("select_location_bean", searchLocationBean)
                setResult(RESULT_OK, intent)
                finish()
            }
        })

        rv_location.layoutManager = linearLayoutManager
        rv_location.adapter = addLocationAdapter

        // Must exist before initLocate calls show on it.
        myProgressDialog = MyProgressDialog(this, "请稍候...")
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * In search mode Back returns to the initial mode instead of closing the screen.
     */
    override fun onBackPressed() {

        if (title_bar_layout.visibility != View.VISIBLE) {
            setInitState()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * True only when the focused view is an EditText and the touch lies strictly outside its
     * bounds in window coordinates. For example, a field at left 20 with width 300 spans x 20 to
     * 320, so a touch at x 330 returns true.
     */
    private fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            // 获取input框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(ev.x > left && ev.x < right
                    && ev.y > top && ev.y < bottom)
        }
        return false
    }


    /**
     * Each call clears locationList first. An empty key refills it from defaultList; any other key
     * searches with the current coordinates, which are null if no location fix has arrived.
     */
    private fun loadData(search: String) {

        locationList.clear()
        if (search.isEmpty()) {
            showErrorLayout(false, "")
            if (tv_search_cancel.visibility != View.VISIBLE) {
                locationList.addAll(defaultList)
            } else {
                locationList.addAll(defaultList)
            }

            addLocationAdapter.notifyDataSetChanged()
            return
        }

        addressModel.addressAround(
            search,
            curLocation?.lat,
            curLocation?.long,
            loadSuccess@{
                // Drops responses for a key the user has already changed, so a slow reply for "ab"
                // cannot overwrite results for "abc".
                if (search != et_search.text.toString().trim()) return@loadSuccess
                showErrorLayout(false, "")

                //处理未找到结果和选择后显示的数据
                locationList.clear()

                if (search.isNotEmpty())
                    // Results go through checkIsDefault so the caller's place shows as selected
                    // among search hits too; setKeyValue receives the keyword.
                    locationList.addAll(checkIsDefault(it!!))
                addLocationAdapter.setKeyValue(search)
            } , loadFail@{
                // Shows the not-found panel only if the field still has text; otherwise the list
                // goes back to defaultList.
                if (et_search.text.toString().isNotEmpty()) {
                    showErrorLayout(true, searchErrorMsg)
                } else {
                    showErrorLayout(false, "")
                    locationList.clear()
                    locationList.addAll(defaultList)
                }
                addLocationAdapter.notifyDataSetChanged()
            })

    }

    /**
     * With true it returns to the initial mode: clearing the text calls loadData(""), which
     * restores the defaults, and the keyboard is hidden. With false it enters search mode only
     * from the initial mode, so repeated taps do nothing.
     */
    private fun setInitState(initState: Boolean = true) {
        if (initState) {
            ll_search_clone.visibility = View.INVISIBLE
            ll_search.visibility = View.VISIBLE
            iv_search_delete_all.visibility = View.GONE
            tv_search_cancel.visibility = View.GONE

            et_search.setText("")
            title_bar_layout.visibility = View.VISIBLE
            et_search.clearFocus()
            dismissSoftKeyboard(this)

        } else {
            if (title_bar_layout.visibility == View.VISIBLE) {
                title_bar_layout.visibility = View.GONE
                tv_search_cancel.visibility = View.VISIBLE
                ll_search.visibility = View.GONE
                ll_search_clone.visibility = View.VISIBLE

                et_search.requestFocus()
                // Focus is requested again and the keyboard is shown 200 ms later, after the views
                // swapped above have been applied.
                et_search.postDelayed(
                    Runnable {

                        et_search.requestFocus()
                        val imm: InputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(et_search, 0)
                    },
                    200
                )
            }

        }
    }

    private fun setKeyboardListener() {
        rv_location.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = window.decorView.rootView.height
        }
    }

    /**
     * On ACTION_DOWN it hides the keyboard when the touch is outside the focused EditText, then
     * dispatches normally. Other actions go to the window first and then onTouchEvent, which is
     * the usual Activity order.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {

            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }


    /**
     * INVISIBLE rather than GONE keeps the list's space reserved while the not-found panel is
     * shown.
     */
    private fun showErrorLayout(isError: Boolean, msg: String) {
        if (isError) {
            rv_location.visibility = View.INVISIBLE
            ll_notfind_layout.visibility = View.VISIBLE
        } else {
            rv_location.visibility = View.VISIBLE
            ll_notfind_layout.visibility = View.INVISIBLE
        }
    }

    /**
     * Swaps the whole content area for the reload view, used when locating or the nearby lookup
     * fails.
     */
    private fun showInitErrorLayout(isError: Boolean) {
        if (isError) {
            rl_content_container.visibility = View.INVISIBLE
            error_reloadView.visibility = View.VISIBLE
        } else {
            rl_content_container.visibility = View.VISIBLE
            error_reloadView.visibility = View.INVISIBLE
        }
    }
}
