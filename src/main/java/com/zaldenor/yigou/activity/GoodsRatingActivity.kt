/*
 * Shows two rating pages, built from WaitRatingFragment and HasRatingFragment, in a ViewPager2
 * with swiping turned off, so only the two tab labels can switch pages. onCreate inflates the
 * binding first. It then calls initView to build the transition, setListener to wire the clicks,
 * and initData to build the pages and maybe open the second one. A tab click slides the underline
 * by moving its constraints to the clicked label. Only when that animation ends are the labels
 * recolored and the page changed. A new intent with pagePosition 1 jumps straight to the second
 * page without animation.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.GoodsRatingFragmentAdapter
import com.zaldenor.yigou.databinding.ActivityGoodsRatingBinding
import com.zaldenor.yigou.fragment.HasRatingFragment
import com.zaldenor.yigou.fragment.WaitRatingFragment

@Route(path = "/dy_module_yigou/goodsRatingPage")
class GoodsRatingActivity : BaseActivity() {

    /**
     * Set in onCreate before any other setup step runs; every other method reads views through it,
     * so none of them may run earlier.
     */
    lateinit var mBinding: ActivityGoodsRatingBinding
    private var initPagePosition = 0    //初始打开的页面[0 or 1]   0=待评价  1=已评价  默认待评价

    private lateinit var hasRatingFragment: HasRatingFragment
    private lateinit var waitRatingFragment: WaitRatingFragment
    private lateinit var fragmentAdapter: GoodsRatingFragmentAdapter

    // 定义切换动画
    private lateinit var autoTransition: Transition

    override fun getLightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return -1
    }

    private fun initData() {
        //是否有打开页面的需求
        initPagePosition = intent.getIntExtra("pagePosition", 0)

        // The list order fixes the page positions: index 0 is the waiting page and index 1 the
        // rated page, matching the values checked for pagePosition. Any pagePosition other than 1,
        // including a missing extra, leaves page 0 shown.
        val fragmentList = ArrayList<Fragment>()
        waitRatingFragment = WaitRatingFragment.newInstance()
        fragmentList.add(waitRatingFragment)
        hasRatingFragment = HasRatingFragment.newInstance()
        fragmentList.add(hasRatingFragment)

        fragmentAdapter = GoodsRatingFragmentAdapter(this, fragmentList)
        mBinding.vp2.adapter = fragmentAdapter
        mBinding.vp2.isUserInputEnabled = false    //禁止左右滑 保证不能切换页

        if (initPagePosition == 1) {
            initSecondPage()
        }

    }

    /**
     * Applies the rated-tab state at once, with no transition: the labels are recolored, page 1 is
     * shown without smooth scrolling, and the underline is anchored to the rated label's start and
     * end. Called at startup and on a new intent.
     */
    private fun initSecondPage() {
        //设置状态
        mBinding.tvHasRating.setTextColor(resources.getColor(R.color.black))
        mBinding.tvWaitRating.setTextColor(resources.getColor(R.color.color_9B9B9B))
        //切换页面
        mBinding.vp2.setCurrentItem(1, false)
        //tabLine组件位置移动
        val params = mBinding.tabLine.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = mBinding.tvHasRating.id
        params.endToEnd = mBinding.tvHasRating.id
        // Assigning the params back requests a new layout; changing the fields alone would not
        // move the line.
        mBinding.tabLine.layoutParams = params
    }

    private fun initView() {
        // Built once and reused on every tab click; the 200 ms is how long the underline slides
        // before the page changes.
        autoTransition = AutoTransition()
        autoTransition.duration = 200
    }

    private fun setListener() {
        mBinding.tvWaitRating.clickNoMultiple {
            DYAgentUtils.sendData(this@GoodsRatingActivity, "sppj_pjzx_dpj")
            tabLineMove(it as TextView)
        }

        mBinding.tvHasRating.clickNoMultiple {
            DYAgentUtils.sendData(this@GoodsRatingActivity, "sppj_pjzx_ypj")
            tabLineMove(it as TextView)
        }

        mBinding.ivBack.clickNoMultiple {
            finish()
        }

    }

    private fun tabLineMove(view: TextView) {
        val tabLine = mBinding.tabLine
        // A new listener is added on each call and removes itself in onTransitionEnd, so the
        // recolor and page switch happen once per click, after the slide has finished.
        autoTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                autoTransition.removeListener(this)
                // 切换后的 view 字体为黑
                view.setTextColor(tabLine.resources.getColor(R.color.black))

                // Any id other than the waiting label's is treated as the rated tab, so this
                // relies on only the two labels calling tabLineMove.
                when (view.id) {
                    mBinding.tvWaitRating.id -> {
                        // 已评价 tab 字体置灰
                        mBinding.tvHasRating.setTextColor(tabLine.resources.getColor(R.color.color_9B9B9B))
                        //切换页面
                        mBinding.vp2.setCurrentItem(0, false)
                    }
                    else -> {
                        // 待评价 tab 字体置灰
                        mBinding.tvWaitRating.setTextColor(tabLine.resources.getColor(R.color.color_9B9B9B))
                        //切换页面
                        mBinding.vp2.setCurrentItem(1, false)
                    }
                }
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

        })
        // 开始动画
        TransitionManager.beginDelayedTransition(mBinding.clRoot, autoTransition)
        // beginDelayedTransition must run before these constraint changes so it records the layout
        // they start from and animates to the new one.
        val params = tabLine.layoutParams as ConstraintLayout.LayoutParams
        // 启动的view 结束的view
        params.startToStart = view.id
        params.endToEnd = view.id
        tabLine.layoutParams = params
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式状态栏初始化
        ImmersionBar
            .with(this)
            .statusBarColor(com.dalsanor.withbiz.R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        mBinding = ActivityGoodsRatingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        setListener()
        initData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent keeps later reads of intent current. Only a pagePosition of 1
        // changes anything; 0, a missing extra or a null intent leaves the current page as it is.
        this.intent = intent
        //是否有打开页面的需求
        val targetPosition = intent?.getIntExtra("pagePosition", 0)
        if (targetPosition == 1) {
            initSecondPage()
        }
    }
}
