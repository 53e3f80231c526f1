/*
 * Hosts a system-message tab and an interactive-message tab, swapping two fragments in one
 * container. Each tab switch hides the other fragment, creates or reuses its own, shows it, then
 * calls getMessageInfo, whose tip depends on which tab is selected. Notification settings returned
 * by the view model are cached in preferences so the next launch can set the tip early.
 */
package com.zaldenor.home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.home.R
import com.zaldenor.home.databinding.ActivityMessageBinding
import com.zaldenor.home.fragment.HuDongMessageFragment
import com.zaldenor.home.fragment.SystemMessageFragment
import com.zaldenor.home.viewmodel.MessageViewModel
import com.torvomex.utils.SPUtils

@Route(path = "/dy_module_home/MessagePage")
class MessageActivity : BaseActivity() {
    /**
     * Inflated lazily on first access; onCreate touches it first through setContentView, so later
     * uses share that single inflated tree.
     */
    private val binding by lazy {
        ActivityMessageBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    private var systemMessageFragment:SystemMessageFragment?=null
    private var huDongMessageFragment:HuDongMessageFragment?=null


    /**
     * The content view is set from the binding in onCreate rather than from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

    private fun initViewData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true)
            .keyboardEnable(false).statusBarDarkFont(true).navigationBarEnable(false).init()

        binding.topView.background = AppUtils.setShapeBackground(this,15.75f,0.5f,
            ContextCompat.getColor(dayiContext, R.color.color_F0F0F0),ContextCompat.getColor(dayiContext, R.color.color_F0F0F0))

        viewModel.fetchHuDongUnreadCount(2)
        // Recover fragments the fragment manager already holds under these tags, such as after
        // recreation, so the show methods do not add a second copy with the same tag.
        systemMessageFragment = supportFragmentManager.findFragmentByTag("system") as? SystemMessageFragment
        huDongMessageFragment = supportFragmentManager.findFragmentByTag("hudong") as? HuDongMessageFragment
        // The system tab is selected on every launch, before listeners are attached.
        showSystemMessageFragment()
        handleListener()

        // Cached flag from the last settings reply; with no cached value the default true keeps
        // the tip hidden until getMessageInfo answers.
        if(!SPUtils.getBoolean(this,"guanfang_msg",true)){
            binding.tvTips.visibility=View.VISIBLE
            binding.tvTips.text="官方通知消息已关闭，可前往设置进行开启 >"
        }else{
            binding.tvTips.visibility=View.GONE
        }

    }

    private fun handleListener() {
        binding.titleBack.clickNoMultiple {
            finish()
        }

        binding.systemMessageLayout.clickNoMultiple {
            showSystemMessageFragment()
        }

        binding.hudongLayout.clickNoMultiple {
            showHuDongFragment()
        }

        // Only turns the interactive-tab badge on when the count is above zero; it is hidden again
        // only when that tab is opened.
        viewModel.mUnreadCount.observe(this){
            it?.let { count->
                if(count>0){
                            binding.hudongIcon.visibility=View.VISIBLE
                }
            }

        }

        binding.tvTips.clickNoMultiple{
            ARouter.getInstance().build("/dy_module_mine_common/SettingPage").navigation()
        }



    }
    //显示互动消息Fragment
    private fun showHuDongFragment(){
        binding.hudongIcon.visibility=View.GONE
        binding.systemMessageLayout.isSelected=false
        binding.hudongLayout.isSelected=true
        binding.systemMessageLayout.setShadowColor(Color.parseColor("#00000000"))
        binding.hudongLayout.setShadowColor(Color.parseColor("#1A000000"))

        binding.systemMessageTv.setTextColor(Color.parseColor("#ACACAC"))
        binding.hudongTv.setTextColor(Color.parseColor("#ff333333"))
        systemMessageFragment?.let {fragment->
            supportFragmentManager.beginTransaction().hide(fragment).commit()
        }

        // Created once through the router and kept in the field, so later switches reuse the same
        // instance.
        if(huDongMessageFragment==null){
            huDongMessageFragment=ARouter.getInstance().build("/dy_module_home/HuDongMessageFragment").navigation() as HuDongMessageFragment
        }
        huDongMessageFragment?.let { fragment->
            if(!fragment.isAdded){
                // Adding only when not yet attached keeps a single fragment under the tag; the
                // show transaction below runs on every switch.
                supportFragmentManager.beginTransaction().add(R.id.fragment_container,fragment,"hudong").commit()
            }
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
        // Called after the selection flags are set, because the settings callback chooses its tip
        // by the system tab's selected state.
        getMessageInfo()

    }
    //显示系统消息Fragment
    private fun showSystemMessageFragment() {
        binding.systemMessageLayout.isSelected=true
        binding.hudongLayout.isSelected=false
        binding.systemMessageLayout.setShadowColor(Color.parseColor("#1A000000"))
        binding.hudongLayout.setShadowColor(Color.parseColor("#00000000"))

        binding.systemMessageTv.setTextColor(Color.parseColor("#ff333333"))
        binding.hudongTv.setTextColor(Color.parseColor("#ACACAC"))
        huDongMessageFragment?.let {fragment->
            supportFragmentManager.beginTransaction().hide(fragment).commit()
        }

        if(systemMessageFragment==null){
            systemMessageFragment=ARouter.getInstance().build("/dy_module_home/SystemMessageFragment").navigation() as SystemMessageFragment
        }
        systemMessageFragment?.let { fragment->
            if(!fragment.isAdded){
                supportFragmentManager.beginTransaction().add(R.id.fragment_container,fragment,"system").commit()
            }
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
        getMessageInfo()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViewData()
    }

    /**
     * Refreshes the tip on every return, e.g. after the settings page opened from the tip; on
     * launch it runs after the call already made by showSystemMessageFragment.
     */
    override fun onResume() {
        super.onResume()
        getMessageInfo()
    }

    /**
     * The callback's flags count as on only when equal to 1. Example: guanfang 0, hudong 1 with
     * the system tab selected shows the tip with the official text, then caches false and true.
     */
    private fun getMessageInfo(){
        viewModel.getMessageSettingInfo { guanfang, hudong ->
            if(binding.systemMessageLayout.isSelected){
                //系统消息
                if(guanfang==1){
                    binding.tvTips.visibility=View.GONE
                }else{
                    binding.tvTips.visibility=View.VISIBLE
                }
                binding.tvTips.text="官方通知消息已关闭，可前往设置进行开启 >"
            }else{
                //互动消息
                if(hudong==1){
                    binding.tvTips.visibility=View.GONE
                }else{
                    binding.tvTips.visibility=View.VISIBLE
                }
                binding.tvTips.text="互动通知消息已关闭，可前往设置进行开启 >"
            }
            // Cached for the next launch, where initViewData reads the guanfang_msg value before
            // this request returns.
            SPUtils.putBoolean(this,"guanfang_msg",guanfang==1)
            SPUtils.putBoolean(this,"hudong_msg",hudong==1)
        }
    }
}
