/*
 * Shows the confirmation screen after a user applies for an activity, opened by its ARouter path.
 * onCreate inflates the view binding, then initView styles the system bars, reads the
 * ActivityDetailBean sent as the "activityInfo" extra and sets up the buttons. The share action
 * later reads that stored bean, so initView has to run before any click. The buttons share through
 * the WXEntryActivity route, close this screen or open the my-activity list.
 */
package com.zaldenor.dymoduleteaactivity.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.dymoduleteaactivity.databinding.ActivityApplySuccessBinding
import com.torvomex.utils.NetUtil

@Route(path = "/dy_module_tea_activity/ApplySuccessPage")
class ActivityApplySuccessActivity : BaseActivity(){
    private lateinit var info:ActivityDetailBean

    private lateinit var binding:ActivityApplySuccessBinding

    /**
     * The content view comes from the binding set in onCreate, not from this layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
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
        // The "activityInfo" extra must be present and be an ActivityDetailBean, or the cast
        // throws.
        info = intent.getSerializableExtra("activityInfo") as ActivityDetailBean
        // Joins the subheading and the main title, e.g. "Spring | Tea tasting".
        binding.newactivityTvTitle.text = "${info.subheading} | ${info.mainTitle}"
        setListener()
    }


    private fun setListener() {
        binding.tvNewactivityShare.setOnClickListener {
            shareOperation()
        }
        binding.succTitlebarIvLeft.setOnClickListener {
            finish()
        }
        binding.tvNewactivityCheckMyActivity.setOnClickListener {
            ARouter.getInstance().build("/dy_module_tea_activity/myActivityPage").navigation()
        }
    }

    private fun shareOperation() {
        // Nothing happens when NetUtil reports no network. Otherwise the share link ends with the
        // activity id: id 15 gives CommonUrl.SHARE_URL + "/activity/detail?activityId=15", and
        // share_title_id becomes "Tea tasting_15".
        if (NetUtil.checkNet(this)) {
            val hashMap = HashMap<String, Any>()
            hashMap["type"] = "7"
            hashMap["activityId"] = info.id
            val thumb = info.surface.thumb
            ARouter.getInstance()
                .build("/dy_module_app1/WXEntryActivity")
                .withSerializable(
                    "share_dyagent_valuestring",
                    hashMap
                )
                .withString(
                    "share_title_id",
                    info.mainTitle + "_" + info.id
                )
                .withString("SHARE_IMG", thumb)
                .withString("SHARE_TYPE", "activity_detail")
                .withString("SHARE_TITLE", info.mainTitle)
                .withString("SHARE_CONTENT", info.detailDigest)
                .withString("SHARE_URL", CommonUrl.SHARE_URL + "/activity/detail?activityId="+info.id)
                .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                .navigation(this)
        }
    }
}
