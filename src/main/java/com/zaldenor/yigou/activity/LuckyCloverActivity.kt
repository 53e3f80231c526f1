/*
 * Shows the user's lucky clover count, its expiry state and an introduction list, plus a three-tab
 * pager of clover records. onCreate inflates the view binding and then calls initViewData, which
 * starts the data request, builds the pager, wires the click and scroll handlers and subscribes to
 * the view model's LiveData. The scroll offset and isSetOverState are shared by the scroll
 * listener, the data observer and the network-error observer, which switch the title bar between a
 * transparent header with a white icon and a white header with a gray icon. Tapping the expiry
 * text opens a dialog whose confirm button opens a web page.
 */
package com.zaldenor.yigou.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.TimeUtil
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.LuckyCloverFragmentAdapter
import com.zaldenor.yigou.bean.LuckyCloverBean
import com.zaldenor.yigou.customview.LuckyCloverDialog
import com.zaldenor.yigou.databinding.ActivityLuckycloverLayoutBinding
import com.zaldenor.yigou.databinding.LuckyCloverDesViewBinding
import com.zaldenor.yigou.fragment.LuckyCloverRecordFragment
import com.zaldenor.yigou.utils.YiGouUtils
import com.zaldenor.yigou.viewmodel.LuckyCloverViewModel
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/myLuckClover")
class LuckyCloverActivity : BaseActivity() {
    /**
     * Lazy, so the provider is only queried on first use, after the activity exists.
     */
    private val viewModel: LuckyCloverViewModel by lazy {
        ViewModelProvider(this).get(LuckyCloverViewModel::class.java)
    }
    private lateinit var binding: ActivityLuckycloverLayoutBinding

    private lateinit var fragmentAdapter: LuckyCloverFragmentAdapter
    private lateinit var fragment1: LuckyCloverRecordFragment
    private lateinit var fragment2: LuckyCloverRecordFragment
    private lateinit var fragment3: LuckyCloverRecordFragment
    /**
     * True while the header shows the white-background, dark-status-font look; each branch of
     * setOverState checks it, so a look is only applied when it changes.
     */
    private var isSetOverState = false
    /**
     * Latest vertical scroll offset in pixels, as reported by the scroll listener.
     */
    private var scrollY = 0
    /**
     * Most recent data, read by the expiry click handler; it stays null until the first emission,
     * so taps before that do nothing.
     */
    private var luckyCloverBean: LuckyCloverBean? = null

    private fun handleObserveData() {
        viewModel.luckyCloverBean.observe(this) {
            this.luckyCloverBean = it
            binding.netErrorReloadView.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
            // Rechecks the header because the error observer may have forced the white look. With
            // scrollY at 0 and isSetOverState true, the second branch restores the transparent
            // header.
            setOverState()
            // No clovers, or expiry reached by the server-supplied systemTime rather than the
            // device clock, are both shown as none.
            if (it.count == 0 || it.systemTime >= it.expireTime) {
                //无幸运草 或已失效 首页展示无
                binding.luckyCloverNum.text = "0"
                binding.luckyCloverDate.text = "暂无幸运草可使用"
                binding.iconLucky.visibility = View.GONE
            } else {
                //有幸运草
                binding.iconLucky.visibility = View.GONE
                binding.luckyCloverNum.text = it.count.toString()
                //剩余天数大于0时展示续期标识
                if (it.countdownDays > 0) {
                    // For countdownDays 3 the text is "3天后失效 [续期]", which is 10 characters long.
                    // The span from 5 to 10 bolds the trailing " [续期]", including its leading
                    // space.
                    val tips = "${it.countdownDays}天后失效 [续期]"
                    val spString = SpannableString(tips)
                    spString.setSpan(
                        StyleSpan(Typeface.BOLD), tips.length - 5, tips.length, Spanned
                            .SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.luckyCloverDate.text = spString
                } else {
                    // The clovers are still valid but countdownDays is 0 or less, so the icon is
                    // shown along with an absolute expiry date.
                    binding.iconLucky.visibility = View.VISIBLE
                    val date = TimeUtil.getDateToString4LongTime(it.expireTime, "yyyy.MM.dd")
                    binding.luckyCloverDate.text = "有效期至：$date"
                }
            }

            // Cleared on every emission so that reloads do not stack duplicate rows; a null
            // introduceList leaves the section empty.
            binding.luckyCloverDescLayout.removeAllViews()
            it.introduceList?.forEach { item ->
                val inflate =
                    LuckyCloverDesViewBinding.inflate(layoutInflater)
                inflate.luckyCloverUse.text = item.title
                inflate.luckyCloverUseDesc.text = item.desc
                binding.luckyCloverDescLayout.addView(inflate.root)
            }
        }

        // Shows any message the view model posts as a toast.
        viewModel.mShowMessage.observe(this) {
            ToastUtil.toastShow(this, it.msg)
        }
        // On error, hides the content, shows the reload view and forces the header into its white
        // look. The flag lets a later setOverState call with a small scrollY undo this look.
        viewModel.showNetError.observe(this) {
            if (it) {
                binding.nestedScrollView.visibility = View.GONE
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.rushTitleText.visibility = View.VISIBLE
                binding.titleBack.setImageResource(R.mipmap.title_back_gray)
                binding.titleLayout.background =
                    AppCompatResources.getDrawable(this, R.color.white)
                ImmersionBar.with(this).statusBarDarkFont(true).init()
                isSetOverState = true//置为true
            }
        }
    }

    private fun handleOnclick() {
        // Only the third callback argument, the vertical offset, is used.
        binding.nestedScrollView.setScrollViewListener { _, _, y, _, _ ->
            scrollY = y
            setOverState()
        }

        binding.netErrorReloadView.setOnReloadClickListener {
            // A retry only re-requests the data; the luckyCloverBean observer hides the error view
            // on success.
            viewModel.getMyLuckyClover()
        }

        binding.titleBack.clickNoMultiple {
            finish()
        }

        // Both views share one handler, and clickNoMultiple guards it against repeated taps.
        clickNoMultiple(binding.luckyCloverDate, binding.iconLucky) {
            luckyCloverBean?.let { bean ->
                if (bean.count == 0 || bean.systemTime >= bean.expireTime) {
                    return@clickNoMultiple
                }
                // The pair holds the cancel label and then the confirm label. With days remaining,
                // both buttons get a label; otherwise the cancel label is empty and the confirm
                // label reads "好的".
                val tips =
                    if (bean.countdownDays > 0)
                        Pair("暂不续费", "前往续费")
                    else
                        Pair("", "好的")
                val dialog =
                    LuckyCloverDialog(
                        bean.expireTip?.title ?: "",
                        bean.expireTip?.desc ?: "",
                        tips.first,
                        tips.second,
                    )
                dialog.show(supportFragmentManager, "confirmDialog")
                // The confirm action is the same whatever its label. vasId is appended directly
                // after GOLD_CARD_SERVE_WEB with no separator, followed by "&uid=" and "&sid=",
                // and the result is passed as "weburl" to the routed web page.
                dialog.mConfirmOnClick = {
                    val sb = StringBuilder()
                    sb.append(CommonUrl.GOLD_CARD_SERVE_WEB)
                    sb.append("${bean.vasId}&uid=")
                    sb.append(YiGouUtils.getUCid(this))
                    sb.append("&sid=")
                    sb.append(YiGouUtils.getSid(this))
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl", sb.toString())
                        .navigation()
                    dialog.dismiss()
                }
                dialog.mCancelOnClick = {
                    dialog.dismiss()
                }
            }
        }
        // Pager positions 0, 1 and 2 must match the fragment order built in initRecordView. Each
        // of the three tab handlers highlights its own tab in red and white and resets the other
        // two to gray with no background.
        binding.luckyCloverRecordLayout.received.clickNoMultiple {
            // Passing false switches the page without the scroll animation.
            binding.luckyCloverRecordLayout.viewPager.setCurrentItem(0, false)
            binding.luckyCloverRecordLayout.received.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.luckyCloverRecordLayout.received.background =
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.bg_lucky_clover_red
                )
            binding.luckyCloverRecordLayout.used.background = null
            binding.luckyCloverRecordLayout.used.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A7A8A8
                )
            )
            binding.luckyCloverRecordLayout.expired.background = null
            binding.luckyCloverRecordLayout.expired.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A7A8A8
                )
            )
        }
        // Position 1 is the second fragment, built with type 2.
        binding.luckyCloverRecordLayout.used.clickNoMultiple {
            binding.luckyCloverRecordLayout.viewPager.setCurrentItem(1, false)
            binding.luckyCloverRecordLayout.received.background = null
            binding.luckyCloverRecordLayout.received.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A7A8A8
                )
            )
            binding.luckyCloverRecordLayout.used.background =
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.bg_lucky_clover_red
                )
            binding.luckyCloverRecordLayout.used.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.luckyCloverRecordLayout.expired.background = null
            binding.luckyCloverRecordLayout.expired.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A7A8A8
                )
            )
        }
        // Position 2 is the third fragment, built with type 3.
        binding.luckyCloverRecordLayout.expired.clickNoMultiple {
            binding.luckyCloverRecordLayout.viewPager.setCurrentItem(2, false)
            binding.luckyCloverRecordLayout.received.background = null
            binding.luckyCloverRecordLayout.received.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A7A8A8
                )
            )
            binding.luckyCloverRecordLayout.used.background = null
            binding.luckyCloverRecordLayout.used.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A7A8A8
                )
            )
            binding.luckyCloverRecordLayout.expired.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.luckyCloverRecordLayout.expired.background =
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.bg_lucky_clover_red
                )
        }
    }

    /**
     * 初始化记录相关view
     */
    private fun initRecordView() {
        // Record types 1, 2 and 3 sit at pager positions 0, 1 and 2.
        fragment1 = LuckyCloverRecordFragment.newInstance(1)
        fragment2 = LuckyCloverRecordFragment.newInstance(2)
        fragment3 = LuckyCloverRecordFragment.newInstance(3)
        val fragments = arrayListOf<Fragment>(fragment1, fragment2, fragment3)
        fragmentAdapter = LuckyCloverFragmentAdapter(this, fragments)
        binding.luckyCloverRecordLayout.viewPager.adapter = fragmentAdapter
        // Swiping is disabled so that only tab clicks change the page, which keeps the tab
        // highlight in sync with the visible fragment.
        binding.luckyCloverRecordLayout.viewPager.isUserInputEnabled = false
    }

    private fun initViewData() {
        // Starts with a light status bar font over the transparent header, which matches
        // isSetOverState being false.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarEnable(false).init()
        // The request starts before the observers are attached; LiveData still delivers its latest
        // value once the observers are registered and the activity is active.
        viewModel.getMyLuckyClover()
        initRecordView()
        handleOnclick()
        handleObserveData()
    }

    /**
     * Always returns false.
     */
    override fun getLightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        // Always returns -1; the layout is set through view binding in onCreate instead.
        return -1
    }

    /**
     * 设置头部导航状态
     */
    private fun setOverState() {
        // The threshold is 48dp in pixels; at a density of 3 that is 144px, so a scrollY of 200
        // switches the header to white. A scrollY exactly equal to the threshold matches neither
        // branch and leaves the state unchanged.
        if (scrollY > AppUtils.dip2px(this, 48f) && !isSetOverState) {
            binding.rushTitleText.visibility = View.VISIBLE
            binding.titleBack.setImageResource(R.mipmap.title_back_gray)
            binding.titleLayout.background = AppCompatResources.getDrawable(this, R.color.white)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            isSetOverState = true//置为true
        } else if (scrollY < AppUtils.dip2px(this, 48f) && isSetOverState) {
            binding.rushTitleText.visibility = View.GONE
            binding.titleLayout.background =
                AppCompatResources.getDrawable(this, R.color.transparent)
            binding.titleBack.setImageResource(R.mipmap.title_back_white)
            ImmersionBar.with(this).statusBarDarkFont(false).init()
            isSetOverState = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initViewData runs, because every handler and
        // observer uses it.
        binding = ActivityLuckycloverLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewData()
    }
}
