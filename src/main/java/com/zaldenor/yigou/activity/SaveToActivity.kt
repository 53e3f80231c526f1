/*
 * Shows a web page about storing tea and lets the user confirm storing the tea of the order passed
 * as the "orderId" extra. The confirm button opens a dialog, and only its positive button asks
 * MySaveTeaPresent to save. The presenter answers through this activity's contract callbacks. On
 * success the saved-tea list page opens and this page closes. Any other message is toasted, and
 * the page closes after a one-second Timer, which onDestroy cancels.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.api.bean.SAVE_TEA_LIST
import com.zaldenor.yigou.databinding.ActivityToSaveBinding
import com.zaldenor.yigou.mvp.contract.MySaveTeaContract
import com.zaldenor.yigou.mvp.model.MySaveTeaModel
import com.zaldenor.yigou.mvp.presenter.MySaveTeaPresent
import com.torvomex.utils.ToastUtil
import java.util.Timer
import java.util.TimerTask

/**
 * 存茶页面
 */
@Route(path = "/dy_module_yigou/SaveToPage")
class SaveToActivity : BaseActivity(), MySaveTeaContract.View {
    /**
     * Set in onCreate before initView runs, because initView reads its views; using it earlier
     * throws.
     */
    private lateinit var binding: ActivityToSaveBinding

    /**
     * 订单id
     */
    private var orderId: String? = null

    /**
     * Built in initView with this activity as its view, so its results come back through the
     * callbacks below.
     */
    private lateinit var present: MySaveTeaPresent

    /**
     * Holds the pending delayed close from finishActivity, so that a later message or onDestroy
     * can cancel it.
     */
    private var timer: Timer? = null

    private fun initView() {

        //导航栏
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        TitleBuilder(this).setLeftImage(R.mipmap.title_back_gray).setTitleText("存茶").setTitleTextColor(R.color.feed_back_title)
            .setLeftOnClickListener {
                // The back arrow only closes the page; nothing is saved.
                finish()
            }
        //获取订单id
        orderId = intent.getStringExtra("orderId")

        present = MySaveTeaPresent(MySaveTeaModel(), this)

        //软键盘弹出时调整界面大小，初始隐藏软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // These settings are applied before loadUrl, so the first page load already uses them.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl(CommonUrl.SAVETO_URL)


        binding.commitBtn.setOnClickListener {
            // Only the positive button sends the request; the negative button just closes the
            // dialog.
            val dialog = RefuseDialog(this, "是否确认存茶？", "存茶满90天方能提取")
            dialog.setYesText("确认")
            dialog.setNoText("取消")
            dialog.setNoTextColor(resources.getColor(R.color.color_6f6f6f))
            dialog.setYesTextColor(resources.getColor(R.color.themColor))
            dialog.show()
            dialog.positive.setOnClickListener {
                // orderId is null when no "orderId" extra was given, and it is passed on
                // unchanged.
                present.saveTo(orderId)
                dialog.dismiss()
            }
            dialog.negative.setOnClickListener { dialog.dismiss() }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToSaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

    }

    override fun onDestroy() {
        // Cancels a delayed close that is still pending, so it cannot call finish after the page
        // is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }


    /**
     * 存茶成功
     */
    override fun onSaveToSuccess(successMsg: String?) {
        // Opens the saved-tea list with where_SaveToActivity set to true, then closes this page so
        // back does not return here.
        ARouter.getInstance().build("/dy_module_yigou/MySaveTeaPage")
            .withBoolean("where_SaveToActivity", true)
            .navigation(this)
        finish()
    }

    override fun showMessage(msg: String?) {
        // Every message, error or not, is toasted and then closes the page about a second later.
        ToastUtil.toastShow(this, msg)
        finishActivity()
    }

    private fun finishActivity() {
        // The Timer fires once, 1000 ms later, on its own thread rather than the main thread.
        // It is cancelled if another message arrives first or the page is destroyed.
        timer?.cancel()
        val timer = Timer()
        this.timer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                this@SaveToActivity.finish()
            }
        }, 1000)

    }

    /**
     * The loading, kill and network-error hooks of the contract do nothing on this page.
     */
    override fun hideLoading() {
    }

    override fun killMyself() {
    }

    override fun setNetErrorView(code: Int) {
    }

    override fun showLoading() {

    }

    override fun getDayiContext(): Activity {
        // The presenter gets this activity as its context.
        return this
    }

    /**
     * The list, total, base-data and detail callbacks of the shared contract have no use here and
     * are left empty.
     */
    override fun onGetTotalSuccess(clear: Int, paid: Int) {}

    /**
     * 存茶列表
     */
    override fun onSaveSuccess(saveList: List<SAVE_TEA_LIST>?, paged: Paged) {}


    override fun onSuccessBaseData() {}

    /**
     * 存茶详情信息
     */
    override fun onSeeDetailToSuccess(data: String, msgTips: String) {}


}
