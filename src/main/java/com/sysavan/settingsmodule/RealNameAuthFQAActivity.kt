/*
 * Shows an FAQ screen for real-name authentication, with a button that opens a customer-service
 * chat. initView builds a presenter from a new RealNameAuthFQAModel and this activity as the
 * contract View, then asks it for the FAQ data. resultData is the View callback that receives that
 * data. It rebuilds the content list, adding a bold title TextView followed by a body TextView for
 * each entry.
 */
package com.sysavan.settingsmodule

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.bean.RealNameAuthFQABean
import com.sysavan.settingsmodule.contract.RealNameAuthFQAContract
import com.sysavan.settingsmodule.databinding.ActivityRealNameAuthFqaBinding
import com.sysavan.settingsmodule.model.RealNameAuthFQAModel
import com.sysavan.settingsmodule.presenter.RealNameAuthFQAPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.qy.QYUtils
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/dy_module_mine_realname/RealNameAuthFQAPage")
class RealNameAuthFQAActivity : BaseActivity(), RealNameAuthFQAContract.View {

    private lateinit var binding: ActivityRealNameAuthFqaBinding
    /**
     * This is nullable but is assigned in initView just before the !! call that requests the data.
     */
    var realNameAuthFQAPresenter: RealNameAuthFQAPresenter? = null
    /**
     * This field and contentTextView hold only the most recently built pair of views. Each loop
     * pass overwrites them.
     */
    var contentTitleTextView: TextView? = null
    var contentTextView: TextView? = null

    private fun initView() {
        //状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)    //底部导航栏
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        initTitleBar()
       realNameAuthFQAPresenter =
            RealNameAuthFQAPresenter(
                RealNameAuthFQAModel(),
                this
            )
        realNameAuthFQAPresenter!!.requestDataFQA()

        binding.btnAppeal.setOnClickListener { startChat() }
    }

    private fun startChat() {
        // Opens the customer-service chat with three null arguments.
        QYUtils.consultService(this, null, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealNameAuthFqaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun resultData(bean: RealNameAuthFQABean?) {
        // Clears the old entries first, so a repeated callback does not duplicate the list.
        binding.llFQAContent.removeAllViews()
        // Both bean and its content are forced non-null, so a null value for either throws
        // NullPointerException.
        bean!!.content!!.let {
            it.forEach {
                contentTitleTextView = TextView(this)
                contentTitleTextView?.apply {
                    // Plain textSize is in sp, so titles are 15sp and bodies 14sp.
                    this.textSize = 15f
                    this.text = it.head
                    this.setTextColor(Color.parseColor("#7E7E7E"))
                    this.typeface = Typeface.DEFAULT_BOLD
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Layout margins are pixels. Each title sits 45px below the previous entry,
                    // and its body sits 14px below the title.
                    params.topMargin = 45
                    this.layoutParams = params
                    // Adds 14px of extra spacing between lines with a multiplier of 1, so the
                    // font's own line height is kept.
                    this.setLineSpacing(14f, 1f)
                }
                contentTextView = TextView(this)
                contentTextView?.apply {
                    this.textSize = 14f
                    this.text = it.content
                    this.setTextColor(Color.parseColor("#7E7E7E"))
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.topMargin = 14
                    this.layoutParams = params
                    this.setLineSpacing(14f, 1f)
                }
                // The title is added before the body so that each question appears above its
                // answer.
                binding.llFQAContent.addView(contentTitleTextView)
                binding.llFQAContent.addView(contentTextView)
            }
        }
    }

}
