/*
 * Shows a personal-services menu screen that ARouter can open by its path. onCreate inflates the
 * view binding, sets it as the content, and then calls initViewData. initViewData styles the
 * status bar and shows or hides the lottery-code row from a cached BasisDataBean. It then wires
 * the back button and five entry rows. Each entry row first reads the stored "isLogin" flag and
 * opens the login screen when it is false. Otherwise it navigates by an ARouter path, and most
 * rows also send an analytics event first.
 */
package com.sysavan.settingsmodule

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.databinding.ActivityPersonalServiceLayoutBinding
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.SPUtils

@Route(path = "/dy_module_mine_common/PersonalServicePage")
class PersonalServiceActivity : BaseActivity() {

    private lateinit var binding: ActivityPersonalServiceLayoutBinding

    private fun initViewData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .navigationBarEnable(false)
            .init()

        // Reads the object cached in shared preferences under "baseData". The nullable cast lets a
        // missing object come back as null, but an object of another type would throw
        // ClassCastException.
        val baseData = SaveObjUtils.getObjectFromSP(
            dayiContext,
            "baseData"
        ) as BasisDataBean?
        if (baseData?.basicData != null && baseData?.basicData?.isShowLotsCode == 1) {
            binding.lotteryCodeLayout.visibility = View.VISIBLE
        } else{
            binding.lotteryCodeLayout.visibility = View.GONE
        }

        binding.titleBack.clickNoMultiple{
            finish()
        }

        binding.luckyCloverLayout.clickNoMultiple(){
            // The flag defaults to false, so a missing "isLogin" key counts as logged out.
            // return@clickNoMultiple leaves only this click lambda, not initViewData.
            if (!SPUtils.getBoolean(this,"isLogin",false)){
                AppUtils.startLoginActivity()
                return@clickNoMultiple
            }
            // Unlike the other entry rows, lucky clover sends no analytics event before
            // navigating.
            ARouter.getInstance().build("/dy_module_yigou/myLuckClover").navigation()
        }

        //抽签码
        binding.lotteryCodeLayout.clickNoMultiple {
            if (!SPUtils.getBoolean(this,"isLogin",false)){
                AppUtils.startLoginActivity()
                return@clickNoMultiple
            }
            DYAgentUtils.sendData(this,"wd_wdzy_cqm")
            ARouter.getInstance().build("/dy_module_yigou/MyLotsListPage").navigation()
        }

        //茶票卡
        binding.teaTicketLayout.clickNoMultiple {
            if (!SPUtils.getBoolean(this,"isLogin",false)){
                AppUtils.startLoginActivity()
                return@clickNoMultiple
            }
            DYAgentUtils.sendData(this,"wd_wdzy_cp")
            ARouter.getInstance().build("/dy_module_yigou/MyTeaTicketPage").navigation()
            // Resets the stored tea-ticket counter to 0 on every logged-in tap, after the
            // navigation call has been issued.
            SPUtils.putInt(dayiContext, "MINE_PAST_TEA_TICKET_NUM",  0)

        }

        //存茶服务
        binding.saveTeaLayout.clickNoMultiple {
            if (!SPUtils.getBoolean(this,"isLogin",false)){
                AppUtils.startLoginActivity()
                return@clickNoMultiple
            }
            DYAgentUtils.sendData(this,"wd_wdzy_ccfw")
            ARouter.getInstance().build("/dy_module_yigou/MySaveTeaPage").navigation()
        }

        //储值卡
        binding.advanceDepositLayout.clickNoMultiple {
            if (!SPUtils.getBoolean(this,"isLogin",false)){
                AppUtils.startLoginActivity()
                return@clickNoMultiple
            }
            DYAgentUtils.sendData(this,"wd_wdzy_yck")
            ARouter.getInstance().build("/dy_module_mine_common/WalletHomePage").navigation()
        }
    }

    override fun getLightMode() = false

    /**
     * Returns -1; this screen sets its content from the view binding in onCreate instead.
     */
    override fun getLayoutId() = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned before initViewData. Touching it earlier throws
        // UninitializedPropertyAccessException.
        binding = ActivityPersonalServiceLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewData()
    }
}
