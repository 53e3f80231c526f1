/*
 * Shows two tabs, attention and fans, each backed by a fragment in fragment_container, and
 * switches between them by hiding one fragment and showing the other. initView styles the bars and
 * title, reads the userName and type extras, picks up fragments the fragment manager has already
 * restored under the FANS and ATTENTION tags, then calls initTab to open the tab named by type.
 * Each tab handler sends a tag through DYAgentUtils.sendData, updates mtype, switches the fragment
 * and repaints both tab buttons and layouts. A fragment is created through ARouter only the first
 * time its tab is shown.
 */
package com.sysavan.settingsmodule

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.databinding.ActivityFansAttentionBinding
import com.sysavan.settingsmodule.fragment.MyFansFragment
import com.sysavan.settingsmodule.fragment.MyFollowerFragment
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/dy_module_mine_personal/FansAttentionPage") class MyFansAttentionActivity : BaseActivity(){

    /**
     * FANS and ATTENTION serve both as values of the "type" extra and as fragment tags, so
     * restored fragments are found by the same strings the intent uses.
     */
    companion object{
        private const val TYPE = "type"
        private  const val FANS = "fans"
        private const val ATTENTION = "attentions"
    }

    var fansFragment: MyFansFragment? = null
    var followerFragment: MyFollowerFragment? = null
    /**
     * Current tab; ATTENTION when the intent gives no type.
     */
    private var mtype: String = ATTENTION
    var userName: String? = null
    lateinit var binding: ActivityFansAttentionBinding
    /**
     * Built once in initView through AppUtils.setShapeBackground and moved between the two tab
     * buttons to mark the selected one.
     */
    private lateinit var selectedBg: GradientDrawable



    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init()
        titleBuilder = TitleBuilder(this)
        titleBuilder?.setTitleBgRes(R.color.white)
        titleBuilder?.setTitleTextColor(R.color.feed_back_title)
        titleBuilder?.setLeftImage(R.mipmap.title_back_gray)?.setLeftOnClickListener { finish() }
        selectedBg = AppUtils.setShapeBackground(this, 18f, 0.5f, Color.parseColor("#D7D7D7"),
                Color.parseColor("#FFFFFF"))
        binding.topView.setBackground(AppUtils.setShape(this, 18f, 0f, Color.parseColor("#F0F0F0"), Color.parseColor("#F0F0F0")))
        binding.myUserAttention.setBackground(selectedBg)
        binding.myUserAttention.clickNoMultiple { my_user_attention()}
        binding.myUserFans.clickNoMultiple { my_user_fans() }
        userName = intent.getStringExtra("userName")
        // A type other than FANS or ATTENTION matches neither branch in initTab, so no fragment is
        // shown at start.
        mtype = intent.getStringExtra(TYPE) ?: ATTENTION
        // After recreation the fragment manager has already restored fragments under these tags;
        // reusing them keeps a second copy from being added. as? leaves the field null when no
        // fragment carries the tag.
        fansFragment = supportFragmentManager.findFragmentByTag(FANS) as? MyFansFragment
        followerFragment = supportFragmentManager.findFragmentByTag(ATTENTION) as? MyFollowerFragment
        initTab()
        if (TextUtils.isEmpty(userName)) {
            titleBuilder?.setTitleText("我的")
        } else {
            titleBuilder?.setTitleText(userName)
        }
    }

    /**
     * Hides the attention fragment if present, creates the fans fragment on first use, adds it
     * under the FANS tag only when not yet added, then shows it. Each step is its own transaction
     * committed with commitAllowingStateLoss, which does not throw when state has already been
     * saved.
     */
    private fun showFansFragment() {
       followerFragment?.let{
           supportFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss()
       }
        if (null == fansFragment) {
            // The route must yield a MyFansFragment for this cast to succeed.
            fansFragment = ARouter.getInstance().build("/dy_module_mine_personal/FansPage").navigation() as MyFansFragment
        }
        fansFragment?.let {
            if (!it.isAdded) {
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, it, FANS).commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
        }
    }

    /**
     * Same steps as showFansFragment with the roles swapped: the fans fragment is hidden, and the
     * attention fragment is created, added under ATTENTION and shown.
     */
    private fun showFollowFragment() {
        fansFragment?.let {
            supportFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss()
        }
        if (null == followerFragment) {
            followerFragment = ARouter.getInstance().build("/dy_module_mine_personal/FollowerPage").navigation() as MyFollowerFragment
        }
        followerFragment?.let {
            if (!it.isAdded) {
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, it, ATTENTION).commitAllowingStateLoss()
            }
            supportFragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
        }
    }

    /**
     * 初始化 Tab 切换数据
     */
    fun initTab() {
        // Example: type "fans" opens the fans tab; with no type, mtype is ATTENTION and the
        // attention tab opens.
        if (FANS == mtype) {
            my_user_fans()
        } else if (ATTENTION == mtype) {
            my_user_attention()
        }
    }

    /**
     * Selects the attention tab: switches fragments, gives the attention button selectedBg and
     * dark text, strips the fans button's background and greys its text, and moves the selected
     * state and visible shadow to followLayout.
     */
    fun my_user_attention() {
        DYAgentUtils.sendData(this, "wd_wdzy_wdgz")
        mtype = ATTENTION
        showFollowFragment()
        binding.myUserAttention.setBackground(selectedBg)
        binding.myUserFans.setBackground(null)
        binding.myUserFans.setTextColor(ContextCompat.getColor(this, R.color.color_ACACAC))
        binding.myUserAttention.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        binding.followLayout.isSelected=true
        binding.fansAttentionLayout.isSelected=false
        // #1A000000 is black at alpha 0x1A, about 10 percent, and #00000000 is fully transparent,
        // so only the selected layout casts a visible shadow.
        binding.followLayout.setShadowColor(Color.parseColor("#1A000000"))
        binding.fansAttentionLayout.setShadowColor(Color.parseColor("#00000000"))
        binding.myUserAttention.setTextColor(Color.parseColor("#ff333333"))
        binding.myUserFans.setTextColor(Color.parseColor("#ACACAC"))
    }

    /**
     * Selects the fans tab with the same steps as my_user_attention, swapping which button, layout
     * and fragment count as selected.
     */
    fun my_user_fans() {
        DYAgentUtils.sendData(this, "wd_wdzy_wdfs")
        mtype = FANS
        showFansFragment()
        binding.myUserAttention.setBackground(null)
        binding.myUserFans.setBackground(selectedBg)
        binding.myUserAttention.setTextColor(ContextCompat.getColor(this, R.color.color_ACACAC))
        binding.myUserFans.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        binding.followLayout.isSelected=false
        binding.fansAttentionLayout.isSelected=true
        binding.fansAttentionLayout.setShadowColor(Color.parseColor("#1A000000"))
        binding.followLayout.setShadowColor(Color.parseColor("#00000000"))
        binding.myUserFans.setTextColor(Color.parseColor("#ff333333"))
        binding.myUserAttention.setTextColor(Color.parseColor("#ACACAC"))
    }


    /**
     * The binding is set before initView because initView reads topView, the tab buttons and the
     * layouts from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFansAttentionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

}
