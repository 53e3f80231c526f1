/*
 * Hosts two feed lists, a square feed and a follower feed, in one container and switches between
 * them by hiding one and showing the other through the activity's fragment manager, while
 * restyling the two tab headers to match. Each child is created lazily through ARouter the first
 * time its tab is shown, and both receive the same outterScrollListener. That listener stores
 * scroll progress per tab in scrollDistances and firstVisibles, with index 0 for the square feed
 * and 1 for the follower feed, and drives the title bar shadow through setShaowState. The fragment
 * registers with RxBus in onCreate and unregisters in onDestroy; a logout message removes the
 * follower feed and returns to the square tab.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.FragmentTeaMomentsLayoutBinding
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment

/**
 * 茶友圈
 */
@Route(path = "/dy_module_tea_moments/TeaMomentsFragment")
class TeaMomentsFragment : BaseFragment() {

    /**
     * Running sum of vertical scroll deltas per tab; keeping one per tab lets a tab switch restore
     * the shadow that fits the list now shown.
     */
    private var scrollDistances = intArrayOf(0, 0)
    /**
     * Last findFirstCompletelyVisibleItemPosition result per tab, indexed like scrollDistances.
     */
    private var firstVisibles = intArrayOf(0, 0)

    /**
     * Null until the tab is first shown, then reused on every later switch.
     */
    private var squareFragment: TeaSquareFragment? = null
    private var followerFragment: FollowerFragment? = null

    /**
     * True while the square feed is visible; it decides which tab's scroll events may change the
     * shadow and which fromWhere value the publish button sends.
     */
    private var isShowSquareFragment = true
    /**
     * Tracks the shadow currently applied so that setShaowState only repaints on a change of
     * state.
     */
    private var isShowShadow = false

    /**
     * The view comes from the binding inflated in onCreateView, not from this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created with attachToRoot false so the fragment system attaches the root. binding must
        // exist before initViewData, the click handlers or the RxBus handler use it.
        binding = FragmentTeaMomentsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs every time the fragment becomes visible to the user, so the white status and navigation
     * bar styling is applied again whenever this page returns to view.
     */
    override fun onUserVisibleResume() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check keeps this instance registered at most once; onDestroy removes it with the
        // matching check.
        if(!RxBus.getRxBus().isRegister(this)){
            RxBus.getRxBus().register(this)
        }
    }

    /**
     * 根据滑动距离和第一个可见条目更新标题栏阴影
     */
    private fun setShaowState(scrollDistance: Int, firstVisbile: Int, selectPosition: Int) {
        // The shadow turns on when the scroll sum is over 50 and the first fully visible item is
        // not 0. It turns off when the sum is under 50 or that item is 0. For example, a sum of
        // 120 with first item 3 turns it on; a later first item of 0 turns it off and zeroes that
        // tab's sum. A sum of exactly 50 with a nonzero first item matches neither branch, so the
        // current state is kept.
        try {
            //当滑动距离大于50并且第一个可见条目下标不等于0时，更换阴影
            if (scrollDistance > 50 && firstVisbile != 0 && !isShowShadow) {
                isShowShadow = true
                binding.titleLayout.setShadowColor(Color.parseColor("#1A000000"))
            } else if ((scrollDistance <50 || firstVisbile == 0) && isShowShadow) {
                //当滑动距离小于50或者第一个可见条目为0时，将阴影置为透明
                isShowShadow = false
                binding.titleLayout.setShadowColor(resources.getColor(R.color.transparent))
                // Once the list is back at its top, the sum restarts from zero, so the next
                // threshold check measures from there.
                if (firstVisbile == 0) {
                    //当第一个可见条目为0时，将滑动的距离置为0
                    if (selectPosition == 0) {
                        scrollDistances[0] = 0
                    } else {
                        scrollDistances[1] = 0
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun showFollowerFragment() {
        // This flag is set before any transaction so that scroll events from the square list stop
        // moving the shadow. Each step uses commitAllowingStateLoss, which lets it run even after
        // the activity has saved its state.
        isShowSquareFragment = false
        squareFragment?.let {
            activity?.supportFragmentManager?.beginTransaction()
                ?.hide(it)
                ?.commitAllowingStateLoss()
        }
        //查询是否存在，否则创建
        if (followerFragment == null) {
            // The scroll listener is attached only here, at creation, so it is wired once per
            // instance.
            followerFragment = ARouter.getInstance().build("/dy_module_tea_moments/FollowerFragment").navigation() as FollowerFragment
            followerFragment?.setOutScrollListener(outterScrollListener)
        }

        followerFragment?.let {
            // Added on the first show only; later calls just show the existing instance.
            if (!it.isAdded) {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.fragment_container, it)
                    ?.commitAllowingStateLoss()
            }
            activity?.supportFragmentManager?.beginTransaction()
                ?.show(it)
                ?.commitAllowingStateLoss()
            // The follower tab's stored values decide the shadow right after the switch.
            setShaowState(scrollDistances[1], firstVisibles[1], 1)
        }
    }

    /**
     * Shared by both children. The view's tag string says which list scrolled; a null or unknown
     * tag is ignored. The cast expects a RecyclerView with a LinearLayoutManager. Each call adds
     * dy to that tab's sum.
     */
    var outterScrollListener: (View, Int, Int) -> Unit = { recyclerview: View, dx: Int, dy: Int ->
        try {
            if (recyclerview.tag != null) {
                when (recyclerview.tag as String) {
                    "TeaSquareFragment" -> {
                        scrollDistances[0] += dy
                        val layoutManager = (recyclerview as RecyclerView).layoutManager
                        firstVisibles[0] = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        // The hidden tab's values still update, but only the visible tab changes
                        // the shadow.
                        if (isShowSquareFragment) setShaowState(scrollDistances[0], firstVisibles[0], 0)
                    }
                    "FollowerFragment" -> {
                        scrollDistances[1] += dy
                        val layoutManager = (recyclerview as RecyclerView).layoutManager
                        firstVisibles[1] = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        if (!isShowSquareFragment) setShaowState(scrollDistances[1], firstVisibles[1], 1)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            // Matches the registration made in onCreate.
            RxBus.getRxBus().unRegister(this)
        }
    }



    private fun showSquareFragment() {
        // Mirror of showFollowerFragment for index 0, the square feed.
        isShowSquareFragment = true
        followerFragment?.let {
            activity?.supportFragmentManager?.beginTransaction()
                    ?.hide(it)
                    ?.commitAllowingStateLoss()
        }
        //查询是否存在，否则创建
        if (squareFragment == null) {
            squareFragment = ARouter.getInstance().build("/dy_module_tea_moments/TeaSquareFragment").navigation() as TeaSquareFragment
            squareFragment?.setOutScrollListener(outterScrollListener)
        }

        squareFragment?.let {
            if (!it.isAdded) {
                activity?.supportFragmentManager?.beginTransaction()
                        ?.add(R.id.fragment_container, it)
                        ?.commitAllowingStateLoss()
            }
            activity?.supportFragmentManager?.beginTransaction()
                    ?.show(it)
                    ?.commitAllowingStateLoss()
            // The shadow is restored from the square tab's stored values.
            setShaowState(scrollDistances[0], firstVisibles[0], 0)
        }
    }

    /**
     * On logout, the follower feed is removed rather than hidden. The field keeps the instance, so
     * the next showFollowerFragment finds isAdded false and adds it again.
     */
    @RxSubscribe(code = RXBusCodeConstants.REFRESH_FETCH_LOGIN_OUT)
    fun acceptRxBusMessage() {
        followerFragment?.let {
            activity?.supportFragmentManager?.beginTransaction()?.remove(it)
                ?.commitAllowingStateLoss()
        }
        showSquareFragment()
        binding.feedSquareLayout.isSelected = true
        binding.feedAttentionLayout.isSelected = false
        binding.feedSquareLayout.setShadowColor(Color.parseColor("#1A000000"))
        binding.feedAttentionLayout.setShadowColor(Color.parseColor("#00000000"))
        binding.feedSquare.setTextColor(Color.parseColor("#ff333333"))
        binding.feedAttention.setTextColor(Color.parseColor("#ACACAC"))
    }

    /**
     * Safe calls skip any child that was never created.
     */
    fun doubleClick2Refresh() {
        squareFragment?.binding?.recycleView?.refresh()
        followerFragment?.binding?.recycleView?.refresh()
    }



    override fun initViewData(savedInstanceState: Bundle?) {

        // Opens on the square tab, which also creates that child on the first pass.
        showSquareFragment()

        binding.feedSquareLayout.isSelected = true
        binding.feedSquareLayout.setShadowColor(Color.parseColor("#1A000000"))
        binding.feedAttentionLayout.setShadowColor(Color.parseColor("#00000000"))

        // Rounded background for the search bar.
        binding.topView.background = AppUtils.setShape(activity, 18f,0f, Color.parseColor("#F0F0F0"), Color.parseColor("#F0F0F0"))


        binding.feedSquareLayout.setOnClickListener {
            DYAgentUtils.sendData(context, "cy_top_wdgz")
            showSquareFragment()
            binding.feedSquareLayout.isSelected = true
            binding.feedAttentionLayout.isSelected = false
            binding.feedSquareLayout.setShadowColor(Color.parseColor("#1A000000"))
            binding.feedAttentionLayout.setShadowColor(Color.parseColor("#00000000"))
            binding.feedSquare.setTextColor(Color.parseColor("#ff333333"))
            binding.feedAttention.setTextColor(Color.parseColor("#ACACAC"))
        }

        binding.feedAttentionLayout.setOnClickListener {

            // When handleLoginStatus returns true, the click stops here and the tabs stay as they
            // are.
            if (UserLoginUtils.handleLoginStatus()) return@setOnClickListener

            DYAgentUtils.sendData(context, "cy_top_cygc")
            showFollowerFragment()
            binding.feedSquareLayout.isSelected = false
            binding.feedAttentionLayout.isSelected = true
            binding.feedSquareLayout.setShadowColor(Color.parseColor("#00000000"))
            binding.feedAttentionLayout.setShadowColor(Color.parseColor("#1A000000"))
            binding.feedSquare.setTextColor(Color.parseColor("#ACACAC"))
            binding.feedAttention.setTextColor(Color.parseColor("#ff333333"))
        }

        clickNoMultiple(
            binding.publishBtn
        ) {

            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple

            DYAgentUtils.sendData(context, "cy_fbcyy_fbym")
            // fromWhere is 0 from the square tab and 1 from the follower tab.
            ARouter.getInstance().build("/dy_module_tea_moments/PublishActivity")
                .withInt("fromWhere", if (isShowSquareFragment) 0 else 1)
                .navigation()
        }


        clickNoMultiple(
            binding.clSearch
        ) {

            ARouter.getInstance().build("/dy_module_tea_moments/SearchTeaFeedPage").withInt("fromSource",20).navigation(
                context)

        }


    }

    /**
     * Set in onCreateView; as a lateinit property, reading it before then throws.
     */
    private lateinit var binding: FragmentTeaMomentsLayoutBinding
}
