/*
 * Shows a paged, pull-to-refresh list of tea ceremony teachers filtered by level, with a drop-down
 * panel under the title bar for choosing the level. initViewData builds the adapter and presenter,
 * then onRefresh requests page 1 for the current tempLevel. Each result comes back through
 * getData, which replaces or appends rows and switches load-more on or off. pageNum and tempLevel
 * are the state shared between requests and their results. RxBus is registered in onResume and
 * unregistered in onDestroy, so user-info events can hide or show the right title-bar button.
 */
package com.zaldenor.dyfindmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.TeaCeremonyMasterAdapter
import com.zaldenor.dyfindmodule.contract.TeaCeremonyContract
import com.zaldenor.dyfindmodule.model.TeaCeremonyModel
import com.zaldenor.dyfindmodule.model.entity.BTeaTeacherInfo
import com.zaldenor.dyfindmodule.presenter.TeaCeremonyPresent
import com.zaldenor.dyfindmodule.utils.FindUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.AnimationUtil
import com.torvomex.utils.SPUtils

@Route(path = "/dy_module_find/TeaCeremonyPage")
class TeaCeremonyActivity : BaseActivity(), XRecyclerView.LoadingListener,
    TeaCeremonyContract.View, TeaCeremonyMasterAdapter.OnItemClickListener {
    /**
     * Each of these getters calls findViewById again on every access, and the `!!` throws if the
     * id is absent, so they can only be used once the activity_tea_ceremony layout is set.
     */
    private val titlebar_tv_right get() = findViewById<Button>(R.id.titlebar_tv_right)!!
    private val titlebar_iv_left get() = findViewById<ImageView>(R.id.titlebar_iv_left)!!
    private val titlebar_iv_right get() = findViewById<ImageView>(R.id.titlebar_iv_right)!!
    private val titlebar_tv get() = findViewById<TextView>(R.id.titlebar_tv)!!
    private val line_layout get() = findViewById<LinearLayout>(R.id.line_layout)!!
    private val recyclerview get() = findViewById<XRecyclerView>(R.id.recyclerview)!!
    private val netErrorReloadView get() = findViewById<NetErrorReloadView>(R.id.netErrorReloadView)!!
    private val pop_layout get() = findViewById<FrameLayout>(R.id.pop_layout)!!
    private val pop_layout2 get() = findViewById<LinearLayout>(R.id.pop_layout2)!!
    private val all_ceremony get() = findViewById<TextView>(R.id.all_ceremony)!!
    private val one_ceremony get() = findViewById<TextView>(R.id.one_ceremony)!!
    private val two_ceremony get() = findViewById<TextView>(R.id.two_ceremony)!!
    private val three_ceremony get() = findViewById<TextView>(R.id.three_ceremony)!!
    private val four_ceremony get() = findViewById<TextView>(R.id.four_ceremony)!!
    private val dismiss get() = findViewById<View>(R.id.dismiss)!!
    /**
     * getData passes this list to the adapter, and onItemClick indexes into it by position.
     */
    private val mDataList = ArrayList<BTeaTeacherInfo>()
    var mCeremonyAdapter: TeaCeremonyMasterAdapter? = null
    var teaCeremonyPresent: TeaCeremonyPresent? = null
    /**
     * Holds the page last requested: onRefresh resets it to 1, onLoadMore raises it, and getData
     * lowers it after a failed load-more.
     */
    var pageNum = 1
    /**
     * Level sent with every request: "9" for all levels, "1" to "4" for a single level, as set in
     * onPopClick.
     */
    var tempLevel: String? = null
    /**
     * Lets line_layout toggle between showing and hiding the panel.
     */
    private var isPopWindowShowing: Boolean = false

    private fun setListener() {
        titlebar_tv_right.setOnClickListener {
            titlebar_tv_right()
        }
        titlebar_iv_left.setOnClickListener {
            finish()
        }
        line_layout.setOnClickListener {
            line_layout()
        }
        all_ceremony.setOnClickListener {
            onPopClick(all_ceremony)
        }
        one_ceremony.setOnClickListener {
            onPopClick(one_ceremony)
        }
        two_ceremony.setOnClickListener {
            onPopClick(two_ceremony)
        }
        three_ceremony.setOnClickListener {
            onPopClick(three_ceremony)
        }
        four_ceremony.setOnClickListener {
            onPopClick(four_ceremony)
        }
        dismiss.setOnClickListener {
            onPopClick(dismiss)
        }
    }

    /**
     * 展示PopupWindow
     */
    private fun showPopupWindow() {
        // The flag is set before the animations start, so the next tap on line_layout closes the
        // panel.
        isPopWindowShowing = true
        AnimationUtil.showAnimationFromTop(pop_layout2)
        pop_layout.visibility = View.VISIBLE
        showAnimation()
    }

    /**
     * 隐藏PopupWindow
     */
    private fun dismissPopupWindow() {
        isPopWindowShowing = false
        // The panel slides out over 300 ms, but the overlay is hidden at once, and the title arrow
        // rotates back.
        AnimationUtil.backAnimationFromBottom(pop_layout2, 300)
        pop_layout.visibility = View.GONE
        showExitAnimation()
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun getData(list: ArrayList<BTeaTeacherInfo>?, paged: Paged?, page: Int) {
        // A null list is treated as a failed load: both spinners stop, and for a load-more page
        // the earlier increment is undone, so a failed page 3 sets pageNum back to 2 and the next
        // onLoadMore asks for 3 again.
        if (list == null) {
            recyclerview.refreshComplete()
            recyclerview.loadMoreComplete()
            if (page != 1 && pageNum > 1) {
                pageNum--
            }
            return
        }
        // page == 1 marks the first page, so a refresh replaces the rows; any other page is appended.
        if (page == 1) {
            recyclerview.refreshComplete()
            mDataList.clear()
        } else {
            recyclerview.loadMoreComplete()
        }
        mDataList.addAll(list)
        // paged is assumed non-null whenever list is. With totalItems 25, holding 20 rows keeps
        // load-more on and holding 25 turns it off.
        if (mDataList.size >= paged!!.totalItems) {
            recyclerview.setLoadingMoreEnabled(false)
        } else {
            recyclerview.setLoadingMoreEnabled(true)
        }
        // The whole accumulated list is handed over each time, not just the new page.
        mCeremonyAdapter!!.setMySaveTeaList(mDataList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tea_ceremony
    }

    override fun initViewData(bundle: Bundle?) {
        //获取用户信息
        if(SPUtils.getBoolean(this, "isLogin", false)){
            FindUtils.onRefreshUserInfo(this)
        }

        // The adapter and presenter must exist before onRefresh runs, because onRefresh and
        // getData dereference them with `!!`.
        mCeremonyAdapter = TeaCeremonyMasterAdapter(this)
        recyclerview.setLoadingMoreEnabled(true)
        recyclerview.setPullRefreshEnabled(true)
        recyclerview.setAdapter(mCeremonyAdapter)
        recyclerview.setLoadingListener(this)
        mCeremonyAdapter!!.setOnItemClickListener(this)
        teaCeremonyPresent = TeaCeremonyPresent(TeaCeremonyModel(), this)
        // "9" is the same value the all-levels choice in onPopClick sets, so the first load shows
        // every level.
        tempLevel = "9"
        recyclerview.setLayoutManager(LinearLayoutManager(this))
        onRefresh()
        setListener()
    }

    /**
     * Opened by tapping line_layout; each tap flips the panel according to isPopWindowShowing.
     */
    fun line_layout() {
        if (!isPopWindowShowing) {
            showPopupWindow()
        } else {
            dismissPopupWindow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if registered, as the pair to the guarded register in onResume.
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // The click position is used directly as an index into mDataList, so it must be a row
        // index within that list.
        val bTeaTeacherInfo = mDataList[position]
        val user = bTeaTeacherInfo.user
        // If the row has no user, a null otherUserId is passed to the route.
        ARouter.getInstance()
            .build("/dy_module_tea_moments/PersonalHomePage")
            .withSerializable("otherUserId", user?.ucId)
            .navigation()
    }

    override fun onLoadMore() {
        // The page is advanced before the request, and getData steps it back if that request
        // fails.
        pageNum++
        teaCeremonyPresent!!.getTeaCeremonyList(tempLevel, this, pageNum)
    }

    /**
     * Each level choice sets tempLevel, reloads from page 1, updates the title and closes the
     * panel. The dismiss view only closes it.
     */
    fun onPopClick(v: View) {
        if (v.id == R.id.all_ceremony) {
            tempLevel = "9"
            onRefresh()
            titlebar_tv.setText("茶道师")
            dismissPopupWindow()
        } else if (v.id == R.id.one_ceremony) {
            tempLevel = "1"
            onRefresh()
            titlebar_tv.setText(R.string.tea_ceremony_level1)
            dismissPopupWindow()
        } else if (v.id == R.id.two_ceremony) {
            tempLevel = "2"
            onRefresh()
            titlebar_tv.setText(R.string.tea_ceremony_level2)
            dismissPopupWindow()
        } else if (v.id == R.id.three_ceremony) {
            tempLevel = "3"
            onRefresh()
            titlebar_tv.setText(R.string.tea_ceremony_level3)
            dismissPopupWindow()
        } else if (v.id == R.id.four_ceremony) {
            tempLevel = "4"
            onRefresh()
            titlebar_tv.setText(R.string.tea_ceremony_level4)
            dismissPopupWindow()
        } else if (v.id == R.id.dismiss) {
            dismissPopupWindow()
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.RE_FETCH_USER_INFO)
    fun onRXBusEvent() {
        // The right title button is hidden for teacher levels 1 to 4 or group 2 and shown
        // otherwise. With no stored user, it stays as it was.
        val userInfo: UserInfo? = FindUtils.getUser(this)
        userInfo?.let {
            if(userInfo.teaTeacherLevel==1||userInfo.teaTeacherLevel==2||userInfo.teaTeacherLevel==3||userInfo.teaTeacherLevel==4){
                titlebar_tv_right.visibility=View.GONE
            }else if(userInfo.group == 2){
                titlebar_tv_right.visibility=View.GONE
            }else{
                titlebar_tv_right.visibility=View.VISIBLE
            }
        }


    }

    override fun onRefresh() {
        // Resetting to 1 makes getData treat the result as a replacement of the rows rather than
        // an append.
        pageNum = 1
        teaCeremonyPresent!!.getTeaCeremonyList(tempLevel, this, pageNum)
        //获取用户信息
        if(SPUtils.getBoolean(this, "isLogin", false)){
            FindUtils.onRefreshUserInfo(this)
        }
    }

    override fun onResume() {
        super.onResume()
        //注册RXBus
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun setNetErrorView(visibility: Int) {
        // The list and the error view are never shown together. The reload listener is set again
        // on every call and just runs onRefresh.
        if (visibility == View.GONE) {
            recyclerview.visibility = View.VISIBLE
        } else {
            recyclerview.visibility = View.GONE
        }
        netErrorReloadView.visibility = visibility
        netErrorReloadView.setOnReloadClickListener {
            onRefresh()
        }
    }

    fun showAnimation() {
        // The pivot is the icon's centre in float pixels, for example 24f for a 48 px wide view.
        // fillAfter keeps the arrow at 180 degrees after the animation ends.
        val animation = RotateAnimation(
            0f, 180f,
            titlebar_iv_right.width / 2.toFloat(), titlebar_iv_right.height / 2.toFloat()
        )
        animation.duration = 250
        animation.fillAfter = true
        titlebar_iv_right.startAnimation(animation)
    }

    fun showExitAnimation() {
        // Mirrors showAnimation, turning the arrow from 180 back to 0 degrees around the same
        // centre.
        val animation = RotateAnimation(
            180f, 0f,
            titlebar_iv_right.width / 2.toFloat(), titlebar_iv_right.height / 2.toFloat()
        )
        animation.duration = 250
        animation.fillAfter = true
        titlebar_iv_right.startAnimation(animation)
    }

    fun titlebar_tv_right() {
        // Logged-in users go to TeaCeremonyEnterActivity. Otherwise the login screen opens with
        // the bottom push transition.
        val isLogin = SPUtils.get(this, "isLogin", false)
        if (isLogin as Boolean) {
            val intent = Intent(this, TeaCeremonyEnterActivity::class.java)
            startActivity(intent)
        } else {
            AppUtils.startLoginActivity()
            overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
        }
    }
}
