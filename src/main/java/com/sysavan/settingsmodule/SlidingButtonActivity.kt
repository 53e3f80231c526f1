/*
 * Handles a slide-to-verify step for a phone number. The "phone" extra is passed through
 * AppUtils.dismissSpace, and when the swipe button reports a true state with a non-empty result,
 * the presenter is asked to validate it. The presenter answers through the contract callbacks
 * validateSuccess or validateFail. Success opens InputVerificationActivity, and both outcomes move
 * the button back and clear its text so the user can slide again. onCreate must set binding before
 * initView runs, since initView reads it.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import com.sysavan.settingsmodule.contract.SlidingButtonContract
import com.sysavan.settingsmodule.databinding.ActivitySlidingButtonBinding
import com.sysavan.settingsmodule.model.SlidingButtonModel
import com.sysavan.settingsmodule.presenter.SlidingButtonPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.gyf.immersionbar.ImmersionBar

class SlidingButtonActivity : BaseActivity(), SlidingButtonContract.View {
    /**
     * Created in initView, and the slide listener dereferences it with !!, so it is non-null only
     * after onCreate has run.
     */
    var slidingButtonPresenter: SlidingButtonPresenter? = null
    private var mobile: String? = null
    /**
     * Holds the value of mobile after AppUtils.dismissSpace; this, not the raw extra, is validated
     * and forwarded.
     */
    private var phone: String? = null
    private lateinit var binding: ActivitySlidingButtonBinding
    /**
     * 初始化界面
     */
    private fun initView() {
        val mImmersionBar: ImmersionBar = ImmersionBar.with(this)
        mImmersionBar
            .statusBarDarkFont(false)
            .fullScreen(true)
        // Same ImmersionBar instance as above, so the settings from both chains are applied by the
        // single init() call.
        mImmersionBar
            .statusBarView(binding.statusView)
            .transparentStatusBar()
            .transparentNavigationBar()
            .init()

        TitleBuilder(this@SlidingButtonActivity)
            .setTitleText(" ")
            .setLeftImage(R.mipmap.title_finish_white)
            .setLeftOnClickListener {
                finish()
            }

        // Null when the extra is absent; phone then fails the check in the listener, so sliding
        // starts no validation.
        mobile = intent.getStringExtra("phone")
        phone = AppUtils.dismissSpace(mobile)

        slidingButtonPresenter = SlidingButtonPresenter(SlidingButtonModel(), this)
        binding.img.setImageResource(R.drawable.sliding_loading_login)
        (binding.img.drawable as AnimationDrawable).start()
        binding.swipeBtn.setOnStateChangeListener {
            if (it) {
                if (phone != null && "" != (phone)) {//phone 不为空
                    slidingButtonPresenter!!
                        .validateSysCode(phone!!) //滑动验证通过，校验手机号
                    // Set as soon as the request is sent, before any result; validateSuccess and
                    // validateFail clear it again.
                    binding.swipeBtn.setCenterText1("通过验证")
                }
            }
        }
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun showMessage(msg: String?) {
        AppUtils.showDialog(msg, this@SlidingButtonActivity)
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun killMyself() {}

    override fun validateSuccess(data: String?) {
        val intent = Intent(this@SlidingButtonActivity, InputVerificationActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("skipkey", 2)
        // Forwards the processed number, matching the one that was just validated.
        bundle.putString("phone", phone)
        intent.putExtras(bundle)
        startActivity(intent)
        // Resets the button before the user comes back, so the slide can be repeated.
        binding.swipeBtn.moveButtonBack()
        binding.swipeBtn.setCenterText1("")
    }

    override fun validateFail(errorMsg: String?) {
        AppUtils.showDialog(errorMsg, this)
        binding.swipeBtn.moveButtonBack()
        binding.swipeBtn.setCenterText1("")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initView, which reads binding.statusView, binding.img and binding.swipeBtn.
        binding = ActivitySlidingButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
