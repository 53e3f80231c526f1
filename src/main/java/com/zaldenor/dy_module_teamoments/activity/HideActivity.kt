/*
 * Hosts two tabs whose fragments are fetched through ARouter and swapped in a single container
 * with hide and show transactions. onCreate registers with RxBus, inflates the view binding and
 * calls initView. initView styles the system bars, shows the first tab and wires the tab and back
 * clicks. Each tab click first checks login status, then shows its fragment and flips the
 * selection, shadow and text colours of both tabs. Each fragment is created once and kept in a
 * field, so switching back to a tab reuses the same instance.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.graphics.Color
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.ActivityHideLayoutBinding
import com.zaldenor.dy_module_teamoments.fragment.HideFeedsFragment
import com.zaldenor.dy_module_teamoments.fragment.HideYiyouFragment
import com.torvomex.RxBus.RxBus

@Route(path = "/dy_module_tea_moments/Hide")
class HideActivity : BaseActivity() {

    /**
     * Each fragment field stays null until its tab is first shown.
     */
    var yiyouFragment: HideYiyouFragment? = null
    private var feedsFragment: HideFeedsFragment? = null
    private lateinit var binding: ActivityHideLayoutBinding

    /**
     * Returns -1 because the content view comes from the binding set in onCreate.
     */
    override fun getLayoutId(): Int {

        return -1
    }

    override fun getLightMode(): Boolean {

        return false
    }

    private fun initView() {

        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        // At start, the first tab is shown and selected without a login check.
        showYiyouFragment()
        binding.slYiyou.isSelected = true
        binding.slYiyou.setShadowColor(Color.parseColor("#1A000000"))
        binding.slFeed.setShadowColor(Color.parseColor("#00000000"))
        val shape = AppUtils.setShape(
            this, 18f, 0f, Color.parseColor("#F0F0F0"),
            Color.parseColor("#F0F0F0")
        )
        binding.topView.background = shape
        binding.titleBack.clickNoMultiple {//多次点击无效
            finish()
        }

        binding.slYiyou.clickNoMultiple {//多次点击无效
            // When handleLoginStatus returns true, the switch is skipped and the current tab stays
            // as it is.
            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple //检查登录状态
            showYiyouFragment()
            binding.slYiyou.isSelected = true
            binding.slFeed.isSelected = false
            binding.slYiyou.setShadowColor(Color.parseColor("#1A000000"))
            binding.slFeed.setShadowColor(Color.parseColor("#00000000"))
            // This tab gives feedText the darker colour and dims articleText, and the other tab
            // does the reverse.
            binding.feedText.setTextColor(Color.parseColor("#ff333333"))
            binding.articleText.setTextColor(Color.parseColor("#ACACAC"))
        }

        binding.slFeed.clickNoMultiple {//多次点击无效
            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple //检查登录状态
            showFeedsFragment()
            binding.slYiyou.isSelected = false
            binding.slFeed.isSelected = true
            binding.slYiyou.setShadowColor(Color.parseColor("#00000000"))
            binding.slFeed.setShadowColor(Color.parseColor("#1A000000"))
            binding.feedText.setTextColor(Color.parseColor("#ACACAC"))
            binding.articleText.setTextColor(Color.parseColor("#ff333333"))
        }

    }

    /**
     * Hides the other tab's fragment if it exists, and creates this one once from its route. It
     * then adds the fragment to the container if it is not yet attached, and shows it. Each step
     * is a separate commit that tolerates state loss.
     */
    private fun showFeedsFragment() {
        if (null != yiyouFragment) {
            supportFragmentManager.beginTransaction().hide(yiyouFragment!!)
                .commitAllowingStateLoss()
        }
        if (feedsFragment == null) {
            // The route result is cast directly, so navigation must return a HideFeedsFragment.
            feedsFragment =
                ARouter.getInstance().build("/dy_module_tea_moments/HideFeed").navigation() as HideFeedsFragment
        }
        feedsFragment?.let { feed ->
            if (!feed.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, feed).commitAllowingStateLoss()
            }
            // show runs on every call, whether the fragment was just added or was already
            // attached.
            supportFragmentManager.beginTransaction().show(feed).commitAllowingStateLoss()
        }
    }


    /**
     * Mirrors showFeedsFragment with the roles of the two fragments swapped.
     */
    private fun showYiyouFragment() {
        if (null != feedsFragment) {
            supportFragmentManager.beginTransaction().hide(feedsFragment!!).commitAllowingStateLoss()
        }
        if (yiyouFragment == null) {
            yiyouFragment =
                ARouter.getInstance().build("/dy_module_tea_moments/HideYiyou").navigation() as HideYiyouFragment
        }
        yiyouFragment?.let { yiyou ->
            if (!yiyou.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, yiyou).commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction().show(yiyou)
                .commitAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegister check keeps this instance from being registered twice.
        if (!RxBus.getRxBus().isRegister(this)) RxBus.getRxBus().register(this)
        // The binding must be set before initView runs, because initView uses it throughout.
        binding = ActivityHideLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

}
