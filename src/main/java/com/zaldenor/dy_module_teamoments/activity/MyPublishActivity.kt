/*
 * Shows a screen with three tabs that swap fragments inside one container: the user's feeds,
 * comment history and answer history. onCreate inflates the view binding, picks up any fragments
 * the fragment manager restored, and then initView styles the system bars, shows the feeds tab and
 * wires the three tab labels. Each tab click logs an analytics event, calls its show method, and
 * restyles the labels so only the tapped one carries the shared selected background and dark text.
 * The show methods share the three nullable fragment fields: each hides the other two, creates its
 * own through ARouter on first use, adds it once and shows it.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.ActivityMyPublishLayoutBinding
import com.zaldenor.dy_module_teamoments.fragment.MyAnswerFragment
import com.zaldenor.dy_module_teamoments.fragment.MyCommentFragment
import com.zaldenor.dy_module_teamoments.fragment.MyFeedsFragment

@Route(path = "/dy_module_tea_moments/MyPublishPage")
class MyPublishActivity : BaseActivity() {
    override fun getLightMode(): Boolean = false
    /**
     * Returns -1 because the layout is inflated through view binding in onCreate, not from a
     * resource id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Assigned in onCreate before initView runs, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMyPublishLayoutBinding

    /**
     * 选中样式
     */
    private lateinit var selectedBg: GradientDrawable

    /**
     * Each field stays null until its tab is first shown or a fragment of that type is restored,
     * and the show methods treat null as not yet created.
     */
    var feedsFragment: MyFeedsFragment? = null//我的发布
    var commentFragment: MyCommentFragment? = null//评论历史
    var answerFragment: MyAnswerFragment? = null//答疑历史

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPublishLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager already holds the fragments added earlier. Reusing
        // them here keeps the show methods from creating and adding a second copy of the same tab.
        supportFragmentManager.fragments.forEach { restored ->
            when (restored) {
                is MyFeedsFragment -> feedsFragment = restored
                is MyCommentFragment -> commentFragment = restored
                is MyAnswerFragment -> answerFragment = restored
            }
        }
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        // The feeds tab is shown first on every start, matching the selected style set on feedText
        // below, even when the activity is recreated while another tab was open.
        showFeedsFragment()

        //默认选中样式背景色
        selectedBg = AppUtils.setShapeBackground(this, 18f, 0.5f,
            Color.parseColor("#D7D7D7"), Color.parseColor("#FFFFFF")
        )

        //顶部容器背景
        binding.topView.background = AppUtils.setShape(this, 18f, 0f,
            Color.parseColor("#F0F0F0"), Color.parseColor("#F0F0F0")
        )
        // One drawable instance moves between the labels, and each click handler clears the other
        // two backgrounds so only one label holds it at a time.
        binding.feedText.background = selectedBg

        //点返回
        binding.titleBack.setOnClickListener {
            finish()
        }

        //点我的发布事件
        binding.feedText.setOnClickListener {
            // Logs the tap before switching tabs, and the other two handlers follow the same
            // pattern with their own event keys.
            DYAgentUtils.sendData(this, "wd_wdzy_wfbd_cylb")
            showFeedsFragment()

            //设置默认选中背景
            binding.feedText.background = selectedBg
            binding.commentText.background = null
            binding.callBackText.background = null

            binding.commentText.setTextColor(
                ContextCompat.getColor(this, R.color.color_ACACAC))

            binding.callBackText.setTextColor(
                ContextCompat.getColor(this, R.color.color_ACACAC))

            binding.feedText.setTextColor(
                ContextCompat.getColor(this, R.color.color_333333))

        }

        //点评论历史
        binding.commentText.setOnClickListener {
            DYAgentUtils.sendData(this, "wd_wdzy_wfbd_pllb")
            // Same restyle as the feeds handler with the roles rotated: the tapped label gets
            // selectedBg and color_333333, and the other two get a null background and
            // color_ACACAC.
            showCommentFragment()

            //设置默认选中背景
            binding.commentText.background = selectedBg
            binding.feedText.background = null
            binding.callBackText.background = null

            binding.feedText.setTextColor(
                ContextCompat.getColor(this, R.color.color_ACACAC))

            binding.callBackText.setTextColor(
                ContextCompat.getColor(this, R.color.color_ACACAC))

            binding.commentText.setTextColor(
                ContextCompat.getColor(this, R.color.color_333333))

        }

        //点答疑历史
        binding.callBackText.setOnClickListener {
            DYAgentUtils.sendData(this, "wd_wdzy_wfbd_hflb")
            showAnswerFragment()

            //设置默认选中背景
            binding.callBackText.background = selectedBg
            binding.commentText.background = null
            binding.feedText.background = null

            binding.feedText.setTextColor(
                ContextCompat.getColor(this, R.color.color_ACACAC))

            binding.commentText.setTextColor(
                ContextCompat.getColor(this, R.color.color_ACACAC))

            binding.callBackText.setTextColor(
                ContextCompat.getColor(this, R.color.color_333333))

        }


    }

    /**
     * Mirrors showFeedsFragment and showCommentFragment, with the answer tab as the one made
     * visible.
     */
    private fun showAnswerFragment() {
        //隐藏其它页面
        feedsFragment?.let { fragment ->
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
        commentFragment?.let { fragment ->
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }

        //显示自己的
        if(answerFragment == null){
            // The route must resolve to a MyAnswerFragment, and any other result, including null,
            // makes the cast throw ClassCastException.
            answerFragment = ARouter.getInstance()
                .build("/dy_module_tea_moments/MyAnswerFragment")
                .navigation() as MyAnswerFragment
        }

        answerFragment?.let { fragment ->
            if(!fragment.isAdded){
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss()
            }
            // Show runs as its own transaction committed after the add, so the two are queued in
            // that order. commitAllowingStateLoss lets both go through even after state is saved,
            // but they are lost if the activity is then recreated.
            supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        }
    }

    private fun showCommentFragment() {
        //隐藏其它页面
        feedsFragment?.let { fragment ->
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
        answerFragment?.let { fragment ->
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }

        //显示自己的
        if(commentFragment == null){
            // Created only on the first visit to this tab, and later visits reuse the same
            // instance.
            commentFragment = ARouter.getInstance()
                .build("/dy_module_tea_moments/MyCommentFragment")
                .navigation() as MyCommentFragment
        }

        commentFragment?.let { fragment ->
            if(!fragment.isAdded){
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        }
    }

    private fun showFeedsFragment() {
        //隐藏其它页面
        commentFragment?.let { fragment ->
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
        answerFragment?.let { fragment ->
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }

        //显示自己的
        if(feedsFragment == null){
            // Runs on the first initView call unless a restored feeds fragment was picked up in
            // onCreate.
            feedsFragment = ARouter.getInstance()
                .build("/dy_module_tea_moments/MyFeedsFragment")
                .navigation() as MyFeedsFragment
        }

        feedsFragment?.let { fragment ->
            if(!fragment.isAdded){
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss()
            }
            // A fragment that is already visible stays shown, so tapping the current tab again
            // changes nothing on screen.
            supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        }
    }
}
