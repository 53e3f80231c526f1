/*
 * Hosts two ChadianHotFragment pages in a ViewPager2, a filter popup with two single-choice label
 * groups, and entry points to ChadianSearchActivity. Tapping a tab moves the underline and
 * switches the page. The filter button builds the popup on first use, then toggles it. Confirming
 * copies the checked label tags into producttionSelect and shapeSelect and reloads both fragments
 * from page 1. Dismissing the popup updates the filter button to show how many filters are active.
 * The fragments report network failures through setNetErrorView, which swaps the error view and
 * the main coordinator.
 */
package com.zaldenor.dyfindmodule.activity

import android.graphics.Color
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.FlowLayout
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.google.android.material.appbar.AppBarLayout
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.ChadianFragmentAdapter
import com.zaldenor.dyfindmodule.databinding.ActivityChaDianBinding
import com.zaldenor.dyfindmodule.fragment.ChadianHotFragment
import kotlin.math.abs

/**
 *茶叶典页面
 */
@Route(path = "/dy_module_find/TeaBookPage")
class ChaDianActivity : BaseActivity(), ChadianHotFragment.NetErrorListener {
    /**
     * Assigned in onCreate before any listener is attached, since every other method reaches views
     * through it.
     */
    lateinit var mBinding: ActivityChaDianBinding
    /**
     * Both pages use the same fragment class, and yearFragment is created with newInstance(false,
     * true); backgroundAlpha and reLoadData call into both, so initData must have run first.
     */
    private lateinit var hotFragment: ChadianHotFragment
    private lateinit var yearFragment: ChadianHotFragment
    lateinit var fragmentAdapter: ChadianFragmentAdapter

    /**
     * Built lazily on the first filter tap and reused afterwards, so labels and click handlers are
     * created only once.
     */
    var selectPop: PopupWindow? = null

    /**
     * Stays 0 until the runnable posted in initView runs after layout.
     */
    var clSearchHeight: Int = 0 //搜索栏的高度

    /**
     * Holds the first year the year fragment reports and stays null until then; the year tab
     * reports an event with a year only once it is set.
     */
    private var defaultYear: String? = null

    /**
     * Assigned only inside showOrHidePop, so the reset, confirm and setWhichTagSelected code must
     * not run before the popup has been built.
     */
    private lateinit var flowProduction: FlowLayout
    private lateinit var flowShape: FlowLayout

    /**
     * Tag of the confirmed label in each group; 0 is the first label of the group, and
     * backgroundAlpha counts only nonzero values as active filters.
     */
    private var producttionSelect = 0 //生产工艺
    private var shapeSelect = 0 //形状
    /**
     * Label texts captured on confirm and sent with the confirm analytics event.
     */
    private var producttionSelectName = "" //生产工艺名称
    private var shapeSelectName = "" //形状名称

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must exist before setListener, because the listeners are attached to
        // the bound views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cha_dian)
        setListener()
        initView()
        initData()
    }

    private fun initData() {
        val fragmentList = ArrayList<Fragment>()
        //加载热门的
        hotFragment = ChadianHotFragment.newInstance()
        fragmentList.add(hotFragment)
        //加载年份的
        yearFragment = ChadianHotFragment.newInstance(false, true)
        // Only the first year received is recorded and reported; later callbacks see a non-null
        // defaultYear and do nothing.
        yearFragment.yearCallBack = { year ->
            if (defaultYear == null) {
                defaultYear = year.toString()
                // 上报默认年份
                DYAgentUtils.sendData(
                    this,
                    "cd_cdlb_cdlbsx_nf"
                ) { hashMap -> hashMap["year"] = defaultYear }
            }
        }
        fragmentList.add(yearFragment)
        // Page 0 is the hot fragment and page 1 the year fragment, matching the indexes used in
        // tabLineMove.
        fragmentAdapter = ChadianFragmentAdapter(this@ChaDianActivity, fragmentList)
        mBinding.vp2.adapter = fragmentAdapter
        // Swiping is off, so pages change only through tab clicks and the underline never falls
        // out of step with the visible page.
        mBinding.vp2.isUserInputEnabled = false
    }

    private fun initView() {
        // Height reads 0 before measurement, so the read is deferred until after the view has been
        // laid out.
        mBinding.clSearch.post{
            clSearchHeight = mBinding.clSearch.height
            }
    }

    private fun setListener() {
        mBinding.tvHot.clickNoMultiple {
            tabLineMove(it)
            DYAgentUtils.sendData(this, "cd_cdlb_cdlbsx_rd")
        }
        mBinding.tvYear.clickNoMultiple {
            tabLineMove(it)
            val year = defaultYear
            if (year != null) {
                DYAgentUtils.sendData(
                    this,
                    "cd_cdlb_cdlbsx_nf"
                ) { hashMap -> hashMap["year"] = year }
            }
        }
        mBinding.tvSelect.clickNoMultiple {
            DYAgentUtils.sendData(this, "cd_cdlb_sxx")
            showOrHidePop()
        }
        mBinding.titlebarIvLeft.clickNoMultiple {
            finish()
        }
        mBinding.titlebarIvRight.clickNoMultiple {
            ChadianSearchActivity.jumpTo(this@ChaDianActivity) }
        //搜索框点击
        mBinding.clSearch.clickNoMultiple {
            ChadianSearchActivity.jumpTo(this@ChaDianActivity)
        }
        // 点击重新加载按钮
        mBinding.netErrorReloadView.setOnReloadClickListener { reLoadData(producttionSelect, shapeSelect) }
        mBinding.abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val muchLifted = appBarLayout.isLiftOnScroll
            val reachedTargetOffset = appBarLayout.drawableState.contains(R.attr.state_lifted)
            // Shows the right title icon once the bar is lifted or scrolled past 150 px, e.g. an
            // offset of -200 gives 200 > 150 and the icon is visible, while -100 on an unlifted
            // bar hides it.
            if (appBarLayout.drawableState.contains(R.attr.state_lifted) || (abs(verticalOffset) > 150)) {
                mBinding.titlebarIvRight.visibility = View.VISIBLE
            } else {
                mBinding.titlebarIvRight.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * 弹出筛选弹框
     */
    private fun showOrHidePop() {
        if (null == selectPop) {
            val layoutInflater = LayoutInflater.from(this)

            val popView = layoutInflater.inflate(R.layout.pop_chadian_select, null)
            flowProduction = popView.findViewById(R.id.flow_production)!!
            flowShape = popView.findViewById(R.id.flow_shape)!!
            val tvReset = popView.findViewById<TextView>(R.id.tv_reset)!!
            val tvConfirm = popView.findViewById<TextView>(R.id.tv_confirm)!!
            // Reset only changes the check marks; the saved filter fields keep their values until
            // confirm is pressed.
            tvReset.clickNoMultiple {
                for (i in 0 until flowProduction.childCount) {
                    val childAt = flowProduction.getChildAt(i)
                    val label = childAt.findViewById<CheckedTextView>(R.id.tv_label)!!
                    label.isChecked = false
                }
                for (i in 0 until flowShape.childCount) {
                    val childAt = flowShape.getChildAt(i)
                    val label = childAt.findViewById<CheckedTextView>(R.id.tv_label)!!
                    label.isChecked = false
                }
                //设置默认值
                val childAt = flowProduction.getChildAt(0)
                val firstProduccion = childAt.findViewById<CheckedTextView>(R.id.tv_label)!!
                firstProduccion.isChecked = true

                //设置默认值
                val childAtShape = flowShape.getChildAt(0)
                val firstShape = childAtShape.findViewById<CheckedTextView>(R.id.tv_label)!!
                firstShape.isChecked = true
            }
            // In each group the last checked label wins; label clicks already enforce one check
            // per group.
            tvConfirm.clickNoMultiple {
                //点击确认，收集标签的选项
                for (i in 0 until flowProduction.childCount) {
                    val childAt = flowProduction.getChildAt(i)
                    val label = childAt.findViewById<CheckedTextView>(R.id.tv_label)!!
                    if (label.isChecked) {
                        producttionSelect = label.tag as Int
                        producttionSelectName = label.text.toString()
                    }
                }
                for (i in 0 until flowShape.childCount) {
                    val childAt = flowShape.getChildAt(i)
                    val label = childAt.findViewById<CheckedTextView>(R.id.tv_label)!!
                    if (label.isChecked) {
                        shapeSelect = label.tag as Int
                        shapeSelectName = label.text.toString()
                    }
                }
                // The fields are updated before dismissing, so the dismiss listener's
                // backgroundAlpha(false) counts the newly confirmed filters.
                selectPop?.dismiss()
                reLoadData(producttionSelect, shapeSelect)
                DYAgentUtils.sendData(
                    this,
                    "cd_cdlb_sxxz_qd"
                ) { map ->
                    map["techName"] = producttionSelectName
                    map["shapeName"] = shapeSelectName
                }
            }
            // Adds 6 production labels and 7 shape labels, all tagged with their position.
            addLabel(flowProduction, false)
            addLabel(flowShape, true)
            selectPop = PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Every dismissal, including an outside tap, goes through backgroundAlpha(false) to
            // restore the fragments and the filter button.
            selectPop!!.setOnDismissListener { backgroundAlpha(false) }
            // Outside-touchable plus focusable lets taps outside the popup close it.
            selectPop!!.isOutsideTouchable = true
            selectPop!!.isFocusable = true


            //从顶部滑入、滑出的进入和离开动画
            val slide = Slide()
            slide.duration = 250
            slide.slideEdge = Gravity.TOP
            selectPop!!.enterTransition = slide
            selectPop!!.exitTransition = slide
        }
        // The same button both opens and closes the popup.
        if (selectPop!!.isShowing) {
            selectPop!!.dismiss()
        } else {
            // Re-checks the last confirmed labels, so choices abandoned without confirm are
            // discarded when the popup reopens.
            setWhichTagSelected()
            selectPop!!.showAsDropDown(mBinding.viewDivider)
            backgroundAlpha(true)
        }
    }

    /**
     * Checks exactly the label whose tag equals the saved value, e.g. shapeSelect 2 checks the
     * third shape label and unchecks the rest.
     */
    private fun setWhichTagSelected() {
        for (i in 0 until flowShape.childCount) {
            val childAt = flowShape.getChildAt(i)
            val checkedTextView = childAt.findViewById<CheckedTextView>(R.id.tv_label)!!
            val tag = checkedTextView.tag as Int
            checkedTextView.isChecked = tag == shapeSelect
        }

        for (i in 0 until flowProduction.childCount) {
            val childAt = flowProduction.getChildAt(i)
            val checkedTextView = childAt.findViewById<CheckedTextView>(R.id.tv_label)!!
            val tag = checkedTextView.tag as Int
            checkedTextView.isChecked = tag == producttionSelect
        }
    }

    /**
     * Tags run from 0 in insertion order, and tag 0 is the first label of each group;
     * setWhichTagSelected and the confirm handler rely on these tags.
     */
    private fun addLabel(container: ViewGroup, isShape: Boolean) {
        if (isShape) {
            createLable(container, "全部", 0)
            createLable(container, "饼茶", 1)
            createLable(container, "砖茶", 2)
            createLable(container, "沱茶", 3)
            createLable(container, "散茶", 4)
            createLable(container, "袋泡", 5)
            createLable(container, "其他", 6)
        } else {
            createLable(container, "全部", 0)
            createLable(container, "生茶", 1)
            createLable(container, "熟茶", 2)
            createLable(container, "生熟", 3)
            createLable(container, "柑普", 4)
            createLable(container, "其他", 5)
        }
    }

    /**
     * Inflates one label, tags it with position and adds it to container; the click handler
     * unchecks every sibling before checking itself, which gives each group single choice.
     */
    private fun createLable(container: ViewGroup, content: String, position: Int) {
        val labelItem = LayoutInflater.from(this).inflate(R.layout.item_label, null)
        val checkTextView = labelItem.findViewById<CheckedTextView>(R.id.tv_label)!!
        checkTextView.text = content
        checkTextView.tag = position
        // On the first build both fields are 0, so the first label of each group starts checked.
        if (checkTextView?.tag as Int == producttionSelect || checkTextView?.tag as Int == shapeSelect) {
            checkTextView.isChecked = true
        }
        checkTextView.clickNoMultiple {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                val label = child.findViewById<CheckedTextView>(R.id.tv_label)!!
                label.isChecked = false
            }
            it.isChecked = true
        }
        container.addView(labelItem)
    }

    /**
     * 当切换热门和年份的时候，移动下划线位置，改变选中项的字体颜色以及切换当前的fragment
     */
    private fun tabLineMove(textView: TextView) {
        // beginDelayedTransition must come before the layout params change so the underline's move
        // is animated over 200 ms.
        val transition: TransitionSet = AutoTransition()
        transition.duration = 200
        val tabLine = mBinding.tabLine
        TransitionManager.beginDelayedTransition(mBinding.clRoot, transition)
        val params = tabLine.layoutParams as ConstraintLayout.LayoutParams
        // Constraining both start and end to the tapped tab centers the underline beneath it.
        params.startToStart = textView.id
        params.endToEnd = textView.id
        textView.setTextColor(tabLine.resources.getColor(R.color.color_333333))
        tabLine.layoutParams = params
        if (textView.id == mBinding.tvHot.id) {
            mBinding.tvYear.setTextColor(tabLine.resources.getColor(R.color.b2b2b2))
            // Passing false switches pages without a scroll animation.
            mBinding.vp2.setCurrentItem(0, false)
        } else {
            mBinding.tvHot.setTextColor(tabLine.resources.getColor(R.color.b2b2b2))
            mBinding.vp2.setCurrentItem(1, false)
        }
    }

    /**
     * @param isPopupShow 筛选弹框是否显示，据此通知fragment显示浮层并切换筛选按钮的样式
     */
    fun backgroundAlpha(isPopupShow: Boolean) {
        // Both fragments are told whether to show their overlay, regardless of which page is
        // visible.
        hotFragment.showFloat(isPopupShow)
        yearFragment.showFloat(isPopupShow)
        if (isPopupShow) {
            mBinding.tvSelect.setTextColor(resources.getColor(R.color.publish_primary))
            mBinding.ivSelect.setImageResource(R.mipmap.select_red)
            mBinding.ivSelect.visibility = View.VISIBLE
            mBinding.tvSelectNum.visibility = View.INVISIBLE
        } else {
            //收起，则看是否选择了，如果选择了就显示有多少个筛选条件
            mBinding.tvSelect.setTextColor(Color.parseColor("#ff666666"))
            var total = 0
            if (producttionSelect != 0) total++
            if (shapeSelect != 0) total++

            if (total > 0) {
                mBinding.ivSelect.visibility = View.INVISIBLE
                mBinding.tvSelectNum.visibility = View.VISIBLE
                mBinding.tvSelectNum.text = total.toString()
            } else {
                mBinding.ivSelect.visibility = View.VISIBLE
                mBinding.tvSelectNum.visibility = View.INVISIBLE
                mBinding.ivSelect.setImageResource(R.mipmap.select)
            }
        }
    }

    //如果选中了筛选条件，则重新刷新年份和热门
    private fun reLoadData(producttionSelect: Int, shapeSelect: Int) {
        // Any exception from the fragment calls is caught and discarded.
        try {
            // The hot fragment always reloads from page 1 with the new filters.
            hotFragment.loadChadianDatas(
                techType = producttionSelect,
                shapeType = shapeSelect,
                currentPage = 1
            )
            // The year fragment loads only if already added; otherwise the filters are handed to
            // initSelectLabel so it can apply them later.
            if (yearFragment!!.isAdded) {
                yearFragment!!.loadChadianDatas(
                    techType = producttionSelect,
                    shapeType = shapeSelect,
                    currentPage = 1
                )
            } else {
                //如果没有加载，则缓存起来
                yearFragment!!.initSelectLabel(producttionSelect, shapeSelect)
            }
            hotFragment!!.setLoadRefreshState(true)
            if (yearFragment!!.isAdded) {
                yearFragment!!.setLoadRefreshState(true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The layout is set in onCreate through DataBindingUtil.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * @param isHideAll false 只隐藏加载出来的网络不可用图，其他界面显示  true 隐藏其他界面，只显示加载出来的网络不可用图
     */
    private fun setNetErrorLayout(isHideAll: Boolean) {
        // True shows only the error view and hides the coordinator; false does the reverse.
        if (isHideAll) {
            //只显示加载出来的网络不可用图
            mBinding.netErrorReloadView.visibility = View.VISIBLE
            mBinding.coordinator.visibility = View.INVISIBLE
        } else {
            //只隐藏加载出来的网络不可用图，其他界面显示
            mBinding.netErrorReloadView.visibility = View.INVISIBLE
            mBinding.coordinator.visibility = View.VISIBLE
        }
    }

    override fun getLightMode(): Boolean {
        return true
    }

    /**
     * Receives the fragments' NetErrorListener callback and passes the flag straight on, so true
     * means only the error view is shown.
     */
    override fun setNetErrorView(isNetErrorVisible: Boolean) {
        setNetErrorLayout(isNetErrorVisible)
    }

    //直接返回原字符串
    private fun fixCodeError(str: String): String {
        return str
    }
}
