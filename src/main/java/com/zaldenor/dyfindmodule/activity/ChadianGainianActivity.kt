/*
 * Shows a concept detail screen: it reads the concept id, name and description from the intent
 * extras, fills the header texts, and hosts two ChadianHotFragment pages, a plain one and one
 * built with showYear, in a ViewPager2. Two tab labels switch between the pages. initViewData must
 * call initView before setListener and initData, because both of those use mBinding and initView
 * is what inflates it. The app bar offset listener shows or hides the compact title and its
 * shadow. The hot fragment reports network errors through setNetErrorView, and its data list
 * decides whether sharing goes ahead.
 */
package com.zaldenor.dyfindmodule.activity

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.ChadianFragmentAdapter
import com.zaldenor.dyfindmodule.databinding.ActivityChadianGainianBinding
import com.zaldenor.dyfindmodule.fragment.ChadianHotFragment
import com.torvomex.utils.ToastUtil
import kotlin.math.abs

/**
 * 茶点概念页面
 */
@Route(path = "/dy_module_find/ChadianGainian")
class ChadianGainianActivity : BaseActivity(), ChadianHotFragment.NetErrorListener {
    /**
     * Assigned in initData; reading it earlier throws because it is lateinit.
     */
    lateinit var id: String
    lateinit var name: String
    private lateinit var desc: String
    private var mDatas = ArrayList<String>()
    /**
     * Overwritten in initView with 50dp converted to pixels. The default of 100 applies only until
     * then.
     */
    private var scrollHeightBorder = 100
    /**
     * Stays 150 until the posted runnable in initView stores the measured height of tvGainianName.
     */
    private var scrollHeightBorder2 = 150

    lateinit var mBinding: ActivityChadianGainianBinding
    private lateinit var fragmentAdapter: ChadianFragmentAdapter
    private lateinit var autoTransition: Transition
    private lateinit var hotFragment: ChadianHotFragment
    private lateinit var yearFragment: ChadianHotFragment

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        initView()
        setListener()
        initData()
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

    private fun initData() {
        // If the extra is missing, toString on the null String? yields the literal text "null", so
        // id is never null.
        id = intent?.extras?.getString(ArouterKey.CONCEPT_ID).toString()
        name = intent?.extras?.getString(ArouterKey.CONCEPT_NAME).toString()
        desc = intent?.extras?.getString(ArouterKey.CONCEPT_DESC).toString()
        DYAgentUtils.sendData(this, "cd_gnlb_gnxqy") {
            it.put("conceptId", id)
            it.put("conceptName", name)
        }

        mBinding.tvGainianName.text = name
        mBinding.tvTitleName.text = name
        mBinding.tvDescription.text = desc
        val list: ArrayList<Fragment> = ArrayList()
        hotFragment = ChadianHotFragment.newInstance(conceptId = id)
        list.add(hotFragment)
        yearFragment = ChadianHotFragment.newInstance(conceptId = id, showYear = true)
        list.add(yearFragment)
        fragmentAdapter = ChadianFragmentAdapter(this, list)
        mBinding.vp2.adapter = fragmentAdapter
        // With swiping off, the page changes only in tabLineMove's transition end callback.
        mBinding.vp2.isUserInputEnabled = false

    }

    private fun initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chadian_gainian)
        autoTransition = AutoTransition()
        autoTransition.duration = 200
        scrollHeightBorder = AppUtils.dip2px(this, 50f)

        // Runs after layout so the height has been measured. Reading it directly here would give
        // 0.
        mBinding.tvGainianName.post {
            scrollHeightBorder2 = mBinding.tvGainianName.height
        }
    }

    private fun setListener() {
        mBinding.ivBack.clickNoMultiple {
            finish()
        }
        mBinding.tvHot.clickNoMultiple {
            tabLineMove(it)
        }
        mBinding.tvYear.clickNoMultiple {
            tabLineMove(it)
        }
        // Only the hot page reloads here; yearFragment is not asked to load again.
        mBinding.netErrorReloadView.setOnReloadClickListener {
            hotFragment.loadChadianDatas()
        }
        mBinding.netErrorReloadView.setLeftClick {
            finish()
        }
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // For example, if tvGainianName is 120px tall, an offset of -130 shows the title and -100
        // hides it, unless the bar is in the lifted state.
        mBinding.abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            if (appBarLayout.drawableState.contains(R.attr.state_lifted) || abs(verticalOffset) > scrollHeightBorder2) {
                mBinding.tvTitleName.visibility = View.VISIBLE
            } else {
                //隐藏标题
                mBinding.tvTitleName.visibility = View.INVISIBLE
            }
            // Say the border is 150px (50dp at density 3). An offset of -100 is greater than -150,
            // so the shadow stays transparent; at -200 the shadow colour is applied.
            if (verticalOffset > -scrollHeightBorder) {
                mBinding.slTitleLayout.setShadowColor(resources.getColor(R.color.transparent))
            } else {
                mBinding.slTitleLayout.setShadowColor(resources.getColor(R.color.shadow_color))
            }
        })

        mBinding.ivShare.clickNoMultiple {
            DYAgentUtils.sendData(this, "cd_gnlb_gnxqy_fx") {
                it.put("conceptId", id)
                it.put("conceptName", name)
            }
            // Sharing needs at least one hot item. The share image is the first image url of the
            // first item, cast to ChadianInfo, or null if it has no images.
            if (hotFragment.mDatas.size < 1) {
                ToastUtil.toastShow(this, "暂无产品分享")
                return@clickNoMultiple
            }
            // This map is passed along as a serializable extra with the share request.
            val map = HashMap<String, String>()
            map["type"] = "10"
            map["conceptId"] = id
            ARouter.getInstance()
                .build("/dy_module_app1/WXEntryActivity")
                .withSerializable("share_dyagent_valuestring", map)
                .withString(
                    "SHARE_IMG",
                    (hotFragment.mDatas[0] as ChadianInfo).images?.firstOrNull()?.url
                )
                .withString("SHARE_TITLE", "读懂示例品牌- “$name” 系列产品")
                .withString("SHARE_CONTENT", desc)
                .withString(
                    "SHARE_URL",
                    "${CommonUrl.MALL_SHARE_URL}/share/teaCeremony/aggregateList?conceptId=$id"
                )
                .withTransition(
                    R.anim.push_buttom_in,
                    R.anim.push_buttom_out
                )
                .navigation(this)
        }
    }

    /**
     * Called by ChadianHotFragment through NetErrorListener.
     */
    override fun setNetErrorView(isError: Boolean) {
        setNetErrorLayout(isError)
    }

    //初始化网络异常页面
    private fun setNetErrorLayout(isError: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the two views
        // swap in place.
        if (isError) {
            mBinding.netErrorReloadView.visibility = View.VISIBLE
            mBinding.coordinator.visibility = View.INVISIBLE
        } else {
            mBinding.netErrorReloadView.visibility = View.INVISIBLE
            mBinding.coordinator.visibility = View.VISIBLE
        }
    }


    /**
     * 使用autotransition，来实现，tabline的移动动画
     */
    private fun tabLineMove(view: TextView) {
        val tabLine = mBinding.tabLine
        // A new listener is added on each click. It removes itself when the transition ends, so
        // finished listeners do not pile up on the shared autoTransition.
        autoTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            // Text colours and the page switch wait for the 200ms animation to end. The selected
            // page therefore changes after the line finishes moving.
            override fun onTransitionEnd(transition: Transition) {
                autoTransition.removeListener(this)
                view.setTextColor(tabLine.resources.getColor(R.color.color_333333))
                if (view.id == mBinding.tvHot.id) {
                    mBinding.tvYear.setTextColor(tabLine.resources.getColor(R.color.b2b2b2))
                    mBinding.vp2.setCurrentItem(0, false)
                } else {
                    mBinding.tvHot.setTextColor(tabLine.resources.getColor(R.color.b2b2b2))
                    mBinding.vp2.setCurrentItem(1, false)
                }
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

        })
        val clRoot = mBinding.clRoot
        // Must come before the layout params change so that the change is captured and animated.
        TransitionManager.beginDelayedTransition(clRoot, autoTransition)
        val params = tabLine.layoutParams as ConstraintLayout.LayoutParams
        // Constraining both the start and the end to the tapped label centres the line under it.
        params.startToStart = view.id
        params.endToEnd = view.id
        tabLine.layoutParams = params
    }
}
