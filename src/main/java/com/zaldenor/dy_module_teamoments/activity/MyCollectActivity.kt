/*
 * Hosts a two-tab collection screen that switches one fragment container between a feed-list
 * fragment and an article-list fragment, each obtained through an ARouter path. onCreate registers
 * the activity on RxBus if it is not already registered, inflates the binding and sets it as
 * content, then runs initView. initView styles the system bars, shows the feed tab first and wires
 * the tab clicks. Each tab click sends an analytics event, swaps fragments through the matching
 * show method, and flips selection, shadow and text colour on both tabs. Both fragments are
 * created lazily and kept in fields, so each is added once and afterwards only hidden or shown.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.ActivityMyCollectLayoutBinding
import com.zaldenor.dy_module_teamoments.fragment.CollectArticleFragment
import com.zaldenor.dy_module_teamoments.fragment.CollectFeedFragment
import com.torvomex.RxBus.RxBus

@Route(path = "/dy_module_tea_moments/MyCollectPage")
class MyCollectActivity : BaseActivity() {

    private lateinit var binding: ActivityMyCollectLayoutBinding

    private var feedsFragment: CollectFeedFragment? = null

    private var articleFragment: CollectArticleFragment? = null

    /**
     * The content view comes from the view binding set in onCreate rather than from a layout id,
     * so -1 is returned here.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .fitsSystemWindows(true).navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()
        // The feed tab starts active, matching the selected state and dark shadow set just below;
        // the initial text colours come from the layout.
        showFeedsFragment()

        binding.feedFeedLayout.setSelected(true)
        binding.feedFeedLayout.setShadowColor(Color.parseColor("#1A000000"))
        binding.articleLayout.setShadowColor(Color.parseColor("#00000000"))
        binding.topView.setBackground(
            AppUtils.setShape(
                this@MyCollectActivity,
                18f,
                0f,
                Color.parseColor("#F0F0F0"),
                Color.parseColor("#F0F0F0")
            )
        )

        // clickNoMultiple wraps the back button, while the two tabs below use plain click
        // listeners.
        clickNoMultiple(binding.titleBack) {finish()}
        binding.feedFeedLayout.setOnClickListener({
            DYAgentUtils.sendData(this, "wd_wdzy_sc_cylb")
            showFeedsFragment()
            binding.feedFeedLayout.setSelected(true)
            binding.articleLayout.setSelected(false)
            binding.feedFeedLayout.setShadowColor(Color.parseColor("#1A000000"))
            binding.articleLayout.setShadowColor(Color.parseColor("#00000000"))
            binding.feedText.setTextColor(Color.parseColor("#ff333333"))
            binding.articleText.setTextColor(Color.parseColor("#ACACAC"))
        })
        binding.articleLayout.setOnClickListener({
            DYAgentUtils.sendData(this, "wd_wdzy_sc_wzlb")
            // When handleLoginStatus returns true, the click ends after the analytics event, so
            // the article tab is neither shown nor selected.
            if(UserLoginUtils.handleLoginStatus()){
                return@setOnClickListener
            }
            showArticleFragment()
            binding.feedFeedLayout.setSelected(false)
            binding.articleLayout.setSelected(true)
            binding.feedFeedLayout.setShadowColor(Color.parseColor("#00000000"))
            binding.articleLayout.setShadowColor(Color.parseColor("#1A000000"))
            binding.feedText.setTextColor(Color.parseColor("#ACACAC"))
            binding.articleText.setTextColor(Color.parseColor("#ff333333"))
        })
    }

    private fun showArticleFragment() {
        // The other tab's fragment is hidden first, so only one fragment is visible in the
        // container. Each step is its own transaction committed with state loss allowed, so it
        // does not throw after state is saved.
        if (feedsFragment != null) {
            supportFragmentManager.beginTransaction()
                .hide(feedsFragment!!)
                .commitAllowingStateLoss()
        }
        // The fragment is created on first use only. The cast throws if navigation returns null or
        // a different type.
        if (articleFragment == null){
            val navigation = ARouter.getInstance().build("/dy_module_tea_moments/CollectArticlePage")
                .navigation() as CollectArticleFragment
            articleFragment = navigation
        }
        if (articleFragment != null) {
            // The fragment is added only once because the FragmentManager rejects adding an
            // instance that is already added. Later calls just show it.
            if (!articleFragment!!.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        articleFragment!!
                    )
                    .commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction()
                .show(articleFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Mirrors showArticleFragment with the roles of the two fragments swapped.
     */
    private fun showFeedsFragment() {
        if (articleFragment != null) {
            supportFragmentManager.beginTransaction()
                .hide(articleFragment!!)
                .commitAllowingStateLoss()
        }
        if (feedsFragment == null){
            val navigation = ARouter.getInstance().build("/dy_module_tea_moments/CollectFeedsPage")
                .navigation() as CollectFeedFragment
            feedsFragment = navigation
        }
        if (feedsFragment != null) {
            if (!feedsFragment!!.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        feedsFragment!!
                    )
                    .commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction()
                .show(feedsFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegister check keeps a second onCreate on the same instance from registering it
        // twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // binding must be assigned before initView runs, since reading an unassigned lateinit
        // property throws.
        binding = ActivityMyCollectLayoutBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initView()
    }
}
