/*
 * Renders a user's "mine" tab: a header with avatar, name, member level, benefit-ticket balance
 * and a VAS membership card, plus order, activity and service entries. Each time the tab becomes
 * visible, checkLoginState reads the login flag and cached profile from SPUtils and draws the
 * cached data first. It then asks MinePresenter and MineViewModel for fresh data, which comes back
 * through the MineContract.View callbacks and the mUserVasBean observer. isLogin is shared by
 * every click handler: logged-out users go to the login screen instead of the target page. A
 * re-login RxBus event runs the same refresh.
 */
package com.sysavan.settingsmodule.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sysavan.settingsmodule.R
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.bean.MineOrderTotalBean
import com.sysavan.settingsmodule.bean.UserVasBean
import com.sysavan.settingsmodule.contract.MineContract
import com.sysavan.settingsmodule.databinding.MainTabFragmentMineBinding
import com.sysavan.settingsmodule.model.MineModelimpl
import com.sysavan.settingsmodule.presenter.MinePresenter
import com.sysavan.settingsmodule.utils.UserUtils
import com.sysavan.settingsmodule.viewmodel.MineViewModel
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.qy.QYUtils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.DateTimeUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveListBean
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils
import java.util.TreeMap

@Route(path = "/dy_module_mine_address/MineFragment")
class MineFragment : BaseFragment(), MineContract.View {

    /**
     * Created in initViewData; checkLoginState calls it with ?. so an early refresh does nothing.
     */
    private var minePresenter: MinePresenter? = null
    private var rxPermissions: RxPermissions? = null
    /**
     * Expanded header height in pixels, captured once by the global layout listener in setScroll;
     * 0 means not measured yet.
     */
    private var mHeaderhHeight = 0
    /**
     * Refreshed from SPUtils in checkLoginState and initMineData2View; every login-gated click
     * handler reads it.
     */
    private var isLogin = false
    private lateinit var binding: MainTabFragmentMineBinding

    /**
     * Balance string cached by initMineData2View under BENEFIT_TICKET_BALANCE, read back on each
     * logged-in refresh; "0.00" when nothing is stored.
     */
    var oldBalanceStr: String? = null
    /**
     * Scoped to this fragment, so the same MineViewModel instance lives across view refreshes
     * while the fragment exists.
     */
    private val viewmodel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }
    /**
     * Built once on first use and shared by every status-2 render of tvClickLook.
     */
    private val vasClickLookBg: GradientDrawable by lazy {
        AppUtils.setShapeBackground(
            dayiContext, 14f, 1f,
            ContextCompat.getColor(dayiContext, R.color.color_784814),
            ContextCompat.getColor(dayiContext, R.color.color_CCE5BA8C)
        )
    }
    /**
     * Default tvClickLook background, set in initViewData and restored for every status other than
     * 2.
     */
    private val clickLookBg by lazy {
        ContextCompat.getDrawable(dayiContext, R.drawable.vas_click_round_bg)
    }

    /**
     * The view comes from this binding; getLayoutId returns 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MainTabFragmentMineBinding.inflate(inflater, container, false)
        return binding.root


    }

    /**
     * Runs once the view exists, and puts the tab in its logged-out look until data arrives.
     */
    override fun initViewData(mSavedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        // Kept hidden until setScroll has measured the header in its global layout listener: invisible, not gone,
        // so that the header is measured and laid out meanwhile.
        binding.clHeadViewGroup.visibility = View.INVISIBLE
        binding.mineHeaderLayout.tvClickLook.background = clickLookBg
        // Order badges start hidden; setOrderMessageNum shows them only for non-zero counts.
        binding.layoutContent.tvWaitPayNum.visibility = View.GONE
        binding.layoutContent.tvWaitReciveGoodsNum.visibility = View.GONE
        binding.layoutContent.tvWaitRatingNum.visibility = View.GONE
        // Must run before the first layout pass, or the global layout listener misses the header's
        // first measurement.
        setScroll()
        binding.layoutContent.tvActiveNotify.visibility = View.GONE
        // Presenter results come back through this fragment's MineContract.View overrides, such as
        // setMineData and requestActiveNum.
        minePresenter = MinePresenter(MineModelimpl(), this)
        binding.mineHeaderLayout.tvMemberLevel.background =
            AppUtils.setShapeBackground(
                dayiContext, 10f, 0.5f,
                ContextCompat.getColor(dayiContext, R.color.color_FFD0B885),
                ContextCompat.getColor(dayiContext, R.color.transparent)
            )
        binding.mineHeaderLayout.tvBalanceYC.background = AppUtils.setShapeBackground(
            dayiContext, 10f, 0.5f,
            ContextCompat.getColor(dayiContext, R.color.white),
            ContextCompat.getColor(dayiContext, R.color.transparent)
        )
        // The fragment is the lifecycle owner, so the VAS card is redrawn on each emission while
        // the fragment is at least started.
        viewmodel.mUserVasBean.observe(this) {
            setVasStatus(it)
        }
        setClickListener()

    }

    /**
     * 设置滑动时头部背景图片动画
     */
    private fun setScroll() {
        //公式为：当前需要展示的头部实时高度=当前头部高度+当前滑动距离
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Example: with a 600 px header and a scroll offset of -200, the header is set to
                // 400 px; at offset 0 it returns to 600.
                val curtentHeaderHeight = mHeaderhHeight + verticalOffset
                //根据高度的变化改变头部布局的高度，在最顶部时，verticalOffset为0，curtentHeaderHeight为
                //mHeaderhHeight；在滑动时，verticalOffset为负数，此时为滑动的偏移量。
                var headerLayoutParams: ViewGroup.LayoutParams = binding.mineHeaderLayout.rlHeader.layoutParams
                // The bar calls this on each of its layouts: setting the same height again would ask for another
                // layout, and so on every frame. Before the header's height is read it is left as laid out (a
                // height of 0 set here on the bar's first layout would be the height read).
                if (mHeaderhHeight == 0 || headerLayoutParams.height == curtentHeaderHeight) return

                //滑动过程中实时修改高度的像素值
                headerLayoutParams.height = curtentHeaderHeight
                binding.mineHeaderLayout.rlHeader.layoutParams = headerLayoutParams
                // Keeps ivTop drawn above the header's other children while the header shrinks.
                binding.mineHeaderLayout.ivTop.bringToFront()
            }
        })

        //布局完成后拿到头部布局的实际高度
        binding.mineHeaderLayout.rlHeader.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Captures the expanded header height after the first layout. Until then
                // mHeaderhHeight is 0, and the offset listener above leaves the header alone.
                mHeaderhHeight = binding.mineHeaderLayout.rlHeader.height

                binding.clHeadViewGroup.visibility = View.VISIBLE
                //整个布局改变后移除监听
                binding.mineHeaderLayout.rlHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 设置点击事件
     */
    private fun setClickListener() {

        binding.mineHeaderLayout.tvName.clickNoMultiple {
            if (!isLogin) {
                AppUtils.startLoginActivity()
            }
        }
        binding.mineHeaderLayout.tvMemberLevel.clickNoMultiple {
            tv_memberLevel()
        }
        binding.mineHeaderLayout.tvBalanceYC.clickNoMultiple {
            clickBalanceYC()
        }
        binding.mineHeaderLayout.ivFans.clickNoMultiple {
            iv_fans()
        }
        binding.mineHeaderLayout.rlBenefitTicket.clickNoMultiple {
            clickMemberIcon()
        }
        binding.layoutContent.rlMyOrderTxt.clickNoMultiple {
            rl_myOrderTxt()
        }
        binding.layoutContent.llWaitPay.clickNoMultiple {
            ll_waitPay()
        }
        binding.layoutContent.llWaitReciveGoods.clickNoMultiple {
            ll_waitReciveGoods()
        }
        binding.layoutContent.llWaitRating.clickNoMultiple {
            ll_waitRating()
        }
        binding.layoutContent.llAfterService.clickNoMultiple {
            ll_afterService()
        }
        binding.layoutContent.llLuckyCloverLayout.clickNoMultiple {
            ll_luckyClover()
        }
        binding.layoutContent.llTeaTicket.clickNoMultiple {
            ll_teaTicket()
        }
        binding.layoutContent.llSaveTea.clickNoMultiple {
            ll_saveTea()
        }
        binding.layoutContent.llWallet.clickNoMultiple {
            ll_wallet()
        }
        binding.layoutContent.llTeaBox.clickNoMultiple {
            ll_teaBox()
        }
        binding.layoutContent.llHealthHelper.clickNoMultiple {
            ll_health_helper()
        }
        binding.layoutContent.llMyActive.clickNoMultiple {
            ll_myActive()
        }
        binding.layoutContent.llMineCollect.clickNoMultiple {
            ll_collect()
        }
        binding.layoutContent.llCollectTea.clickNoMultiple {
            ll_collect_tea()
        }
        binding.layoutContent.llPubTeaMoment.clickNoMultiple {
            ll_pub_tea()
        }
        binding.layoutContent.llTeaTopic.clickNoMultiple {
            ll_tea_topic()
        }
        binding.layoutContent.llSetting.clickNoMultiple {
            ll_setting()
        }
        binding.layoutContent.llCustomerService.clickNoMultiple {
            ll_customerService()
        }
        // tvName is also bound at the top of this method; this call also routes it to the personal
        // page, which sends logged-out users to login on its own.
        clickNoMultiple(binding.mineHeaderLayout.rlHeadEdit, binding.mineHeaderLayout.tvName) {
            ll_personal_page()
        }
        // Same login gate as the named handlers below, but no analytics event is sent.
        binding.layoutContent.rlMyServerLayout.clickNoMultiple {
            if (!isLogin) {
                AppUtils.startLoginActivity()
                return@clickNoMultiple
            }
            ARouter.getInstance()
                .build("/dy_module_mine_common/PersonalServicePage").navigation()
        }
    }


    /**
     * Fires on the user-change bus code, so a logout or account switch redraws the tab without
     * waiting for it to become visible again.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun onReLoginEvent() {
        checkLoginState()
        // Returns the content to its top so the refreshed header and entries are seen from the
        // start.
        binding.layoutContent.nsvScrollView.fullScroll(View.FOCUS_UP)

    }


    /**
     * Registration is guarded so that a second onCreate on the same instance does not register
     * this subscriber twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RxBus.getRxBus().isRegister(this))
            RxBus.getRxBus().register(this)

    }


    /**
     * Not used for inflation; onCreateView supplies the view through view binding.
     */
    override fun getLayoutId(): Int = 0

    /**
     * Paired with the registration in onCreate; the bus stops delivering onReLoginEvent only after
     * this.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this))
            RxBus.getRxBus().unRegister(this)

    }

    //检测用户的登录状态
    private fun checkLoginState() {
        // Single source of truth for login: both branches below depend on this stored flag, not on
        // the cached profile.
        isLogin = SPUtils.getBoolean(activity, "isLogin", false)
        if (isLogin) {
            oldBalanceStr = SPUtils.getString(dayiContext, "BENEFIT_TICKET_BALANCE", "0.00")
            val mUserInfo =
                GsonUtils.fromJson(SPUtils.getString(activity, "USERINFO", ""), UserInfo::class.java)
            if (mUserInfo != null) {
                initMineData2View(mUserInfo)
            }

            //获取是否有过期的茶票
            val pastTeaTicketNum: Int = SPUtils.getInt(dayiContext, "MINE_PAST_TEA_TICKET_NUM", 0)
            if (pastTeaTicketNum > 0) {
                binding.layoutContent.vTeaTicketNotify.visibility = View.VISIBLE
            } else {
                binding.layoutContent.vTeaTicketNotify.visibility = View.GONE
            }
            // Three independent requests; their results come back through setMineData,
            // requestActiveNum and the mUserVasBean observer, in no fixed order.
            minePresenter?.requestMineInfoData()
            minePresenter?.requestActiveNum()
            viewmodel.fetUserVasDetails()
        } else {
            // Logged-out state: the header returns to defaults and every badge and notice is
            // hidden, so no data from a previous account stays on screen.
            binding.mineHeaderLayout.ivProfilePhoto.setImageResource(R.mipmap.e0_head)
            binding.mineHeaderLayout.tvName.text = "注册/登录"
            binding.mineHeaderLayout.ivLoginIcon.visibility = View.VISIBLE
            binding.mineHeaderLayout.tvMemberLevel.visibility = View.GONE
            binding.mineHeaderLayout.tvBalanceYC.visibility = View.GONE
            binding.layoutContent.tvWaitPayNum.visibility = View.GONE
            binding.layoutContent.tvWaitReciveGoodsNum.visibility = View.GONE
            binding.layoutContent.tvWaitRatingNum.visibility = View.GONE
            binding.layoutContent.vTeaTicketNotify.visibility = View.GONE
            binding.layoutContent.tvActiveNotify.visibility = View.GONE
            // With no bean, setVasStatus draws the not-opened card.
            setVasStatus()

        }

    }

    /**
     * Stored from the last profile rendered; it is also written to SPUtils under "clubId".
     */
    private var clubId: String? = null
    /**
     * 刷新界面显示的个人信息
     */
    private fun initMineData2View(mMineinfo: UserInfo?) {


        // clubId is saved before the login check, so it is stored even when the method then
        // returns for a logged-out user.
        if (mMineinfo != null) {
            clubId = mMineinfo.clubId
            SPUtils.putString(activity, "clubId", clubId)
        }
        // Read again because setMineData can arrive after a logout that happened while the request
        // was running.
        isLogin = SPUtils.getBoolean(activity, "isLogin", false)
        //不是登录状态直接返回
        if (!isLogin) {
            setVasStatus()
            return
        }
        if (mMineinfo != null) {

            //受益券余额
            binding.mineHeaderLayout.tvBalanceYC.visibility = View.VISIBLE
            // Formatted once for display and again for storage, so the cached string matches what
            // is shown.
            binding.mineHeaderLayout.tvBalanceYC.text = String.format("受益券" + Utils.formatMoneyDouble(mMineinfo.balanceYC))
            SPUtils.putString(
                dayiContext,
                "BENEFIT_TICKET_BALANCE",
                Utils.formatMoneyDouble(mMineinfo.balanceYC)
            )

            // Saved for other screens to read; this fragment does not read it back.
            SPUtils.putInt(dayiContext, "REAL_NAME_AUTH_STATE", mMineinfo.certificationStatus)
            binding.mineHeaderLayout.tvName.text = mMineinfo.name
            binding.mineHeaderLayout.ivLoginIcon.visibility = View.GONE
            // An empty or null level name hides the level tag instead of showing an empty pill.
            if (!TextUtils.isEmpty(mMineinfo.userLevelName)) {
                binding.mineHeaderLayout.tvMemberLevel.visibility = View.VISIBLE
                binding.mineHeaderLayout.tvMemberLevel.text = mMineinfo.userLevelName
            } else {
                binding.mineHeaderLayout.tvMemberLevel.visibility = View.GONE
            }
            // With a null avatar the view keeps its current image; in the logged-out branch that
            // is the default head.
            if (mMineinfo.avatar != null) {
                var builder = GlideApp.with(this)
                    .load(mMineinfo.avatar.thumb)
                    .placeholder(R.mipmap.e0_head)
                    .apply(
                        RequestOptions.bitmapTransform(
                            CircleCrop()
                        )
                    )
                    .error(R.mipmap.e0_head)
                    .dontAnimate()
                // The default head shows while loading and on failure, and the result is cropped
                // to a circle with no cross-fade.
                builder.into(binding.mineHeaderLayout.ivProfilePhoto)


            }
        }


    }


    /**
     * Most handlers below share the same shape: a login gate, an analytics event, then an ARouter
     * navigation by path.
     */
    private fun iv_fans() {
        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_jrgz")
        ARouter.getInstance().build("/dy_module_mine_personal/FansAttentionPage")
            .withString("userId", UserUtils.getUCid(dayiContext)).navigation()

    }

    private fun rl_myOrderTxt() {
        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_qbdd")
        ARouter.getInstance().build("/dy_module_yigou/MyOrderListPage").navigation()


    }

    private fun ll_waitPay() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_dfk")
        // The same order list page as rl_myOrderTxt; only the form_type value passed differs (1
        // here, 5 for awaiting receipt).
        ARouter.getInstance().build("/dy_module_yigou/MyOrderListPage").withInt("form_type", 1).navigation()

    }

    private fun ll_waitReciveGoods() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_dsh")
        ARouter.getInstance().build("/dy_module_yigou/MyOrderListPage").withInt("form_type", 5).navigation()

    }

    private fun ll_waitRating() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }
        DYAgentUtils.sendData(context, "wd_wdzy_dpj")
        // pagePosition 0 is passed to the rating page.
        ARouter.getInstance().build("/dy_module_yigou/goodsRatingPage").withInt("pagePosition", 0).navigation()

    }

    private fun ll_afterService() {
        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_shdd")
        ARouter.getInstance().build("/dy_module_yigou/afterSaleListPage").navigation()


    }

    private fun ll_luckyClover() {
        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }
        // No analytics event is sent for this entry.
        ARouter.getInstance().build("/dy_module_yigou/myLuckClover").navigation()


    }

    private fun ll_teaTicket() {
        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }
        DYAgentUtils.sendData(context, "wd_wdzy_cp")
        ARouter.getInstance().build("/dy_module_yigou/MyTeaTicketPage").navigation()
        // The expired-ticket dot is cleared as soon as the page is opened, and the stored count is
        // zeroed so checkLoginState does not show it again.
        binding.layoutContent.vTeaTicketNotify.visibility = View.GONE
        SPUtils.putInt(dayiContext, "MINE_PAST_TEA_TICKET_NUM", 0)
    }

    private fun ll_saveTea() {
        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_ccfw")
        ARouter.getInstance().build("/dy_module_yigou/MySaveTeaPage").navigation()

    }

    private fun ll_wallet() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_yck")
        ARouter.getInstance().build("/dy_module_mine_common/WalletHomePage").navigation()

    }

    private fun ll_teaBox() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(activity, "wd_wdzy_dybh")
        ARouter.getInstance().build("/dy_module_yigou/TreasureBoxPage").navigation()

    }

    /**
     * No login gate: the web page opens whether or not the user is logged in, with the full-screen
     * query flag appended to the base URL.
     */
    private fun ll_health_helper() {

        DYAgentUtils.sendData(context, "wd_wdzy_yhb")
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", CommonUrl.DISTRIBUTION_INDEX + "?_isFullScreen_=true")
            .navigation()
    }

    private fun ll_myActive() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_hd")
        ARouter.getInstance().build("/dy_module_tea_activity/myActivityPage").navigation()

    }

    private fun ll_collect() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(activity, "wd_wdzy_sc")
        ARouter.getInstance().build("/dy_module_tea_moments/MyCollectPage").navigation()

    }

    private fun ll_collect_tea() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(activity, "wd_wdzy_ccg")
        ARouter.getInstance().build("/dy_module_find/CollectListPage").navigation()


    }


    private fun ll_pub_tea() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(activity, "wd_wdzy_fb")
        ARouter.getInstance().build("/dy_module_tea_moments/MyPublishPage").navigation()

    }

    private fun ll_tea_topic() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(activity, "wd_wdzy_ht")
        ARouter.getInstance().build("/dy_module_tea_moments/MyFollowedTopicPage").navigation()

    }

    /**
     * Settings open without a login check.
     */
    private fun ll_setting() {
        DYAgentUtils.sendData(context, "wd_wdzy_sz")
        ARouter.getInstance().build("/dy_module_mine_common/SettingPage").navigation()

    }

    private fun ll_customerService() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(activity, "wd_wdzy_ku")
        // Opens customer service through QYUtils, with all optional arguments null.
        startChat()

    }

    /**
     * 个人主页
     */
    private fun ll_personal_page() {
        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_yhtx_grzy")
        ARouter.getInstance()
            .build("/dy_module_tea_moments/PersonalHomePage")
            .withString(
                "otherUserId",
                UserUtils.getUCid(requireContext())
            ).navigation()
    }

    /**
     * No login gate: uid and sid are appended to the card URL as UserUtils returns them, even for
     * a logged-out user.
     */
    private fun clickMemberIcon() {

        DYAgentUtils.sendData(context, "sc_wd_djzxkp")
        var url = CommonUrl.GOLD_CARD_SERVE_WEB + "&uid=" + UserUtils.getUCid(dayiContext) + "&sid=" + UserUtils.getSid(dayiContext)

        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", url).navigation()


    }

    /**
     * 跳转受益券页面
     */
    private fun clickBalanceYC() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }

        DYAgentUtils.sendData(context, "wd_wdzy_wdsyq")
        // The web page receives only the fixed benefit-ticket URL; no user ids are appended here.
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", CommonUrl.BENEFIT_TICKET).navigation()


    }

    /**
     * 跳转会员中心
     */
    private fun tv_memberLevel() {

        if (!isLogin) {
            AppUtils.startLoginActivity()
            return
        }


        DYAgentUtils.sendData(activity, "wd_wdzy_hydj")
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", CommonUrl.MEMBERCENTER_INDEX).navigation()
    }


    //数据刷新fragment获取焦点

    override fun onUserVisibleResume() {

       // Status bar and navigation bar are set up again on every visible resume, since other tabs
       // may have changed them.
       ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        // The health-helper entry shows only when the cached base data has the distribution flag
        // set to 1; missing data hides it.
        val mBasisDataBean: BasisDataBean? = SaveObjUtils.getObjectFromSP(dayiContext, "baseData") as BasisDataBean?
        if (mBasisDataBean?.basicData?.isShowDistributionBusiness == 1) {
            binding.layoutContent.mvgHealthHelper.visibility = View.VISIBLE
        } else {
            binding.layoutContent.mvgHealthHelper.visibility = View.GONE
        }
        // Each time the tab becomes visible, login state and all remote data are refreshed.
        checkLoginState()

    }


    //进行中 activity

    override fun requestActiveNum(bean: ActiveListBean?) {
        // A null bean, null list or empty list hides the notice and skips everything below.
        if (null == bean?.activities || bean?.activities?.size == 0) {
            binding.layoutContent.tvActiveNotify.visibility = View.GONE
            return
        }
        // Counts upcoming activities per start time: the key is the start time as a string, the
        // value is how many activities share it.
        var datas: TreeMap<String, Int> = TreeMap<String, Int>()
        bean?.activities?.forEach {
            // Counted if state is 1, or if state is 4 and the start time is still after the server
            // time.
            if (it.activity.state == 1 || (it.activity.state == 4 && it.activity.startTime > it.activity.systemTime)) {
                if (!datas.containsKey(it.activity.startTime.toString() + "")) {
                    datas.put(it.activity.startTime.toString() + "", 1)
                } else {
                    val num = datas.get(it.activity.startTime.toString() + "")
                    datas.put(it.activity.startTime.toString() + "", num!! + 1)
                }
            }
        }
        // An empty map hides the notice here, but the day difference below can still hide it.
        binding.layoutContent.tvActiveNotify.visibility = if (datas.isEmpty()) View.GONE else View.VISIBLE
        var minKey: Long = 0
        // TreeMap orders string keys as text, where "99" sorts after "100", so the smallest start
        // time is found by converting each key to Long. Example: keys "300" (count 1) and "500"
        // (count 2) give minKey 300 and num 1.
        for (key in datas.entries) {
            val k2 = key.key.toLong()
            if (minKey == 0.toLong()) {
                minKey = k2
            }
            if (k2 < minKey) {
                minKey = k2
            }
        }

        val num = datas[minKey.toString() + ""] ?: 0

        // The reference time is the systemTime of the first activity in the list, counted or not.
        // Both times are multiplied by 1000 before the day difference is taken.
        val dayPoor = DateTimeUtils.getDayPoor(minKey * 1000, bean!!.activities[0].activity.systemTime * 1000)
        // A positive difference shows "in N days" with N in red, zero shows "starting soon", and a
        // negative one hides the notice.
        if (dayPoor > 0) {
            binding.layoutContent.tvActiveNotify.text = Html.fromHtml(
                "您有" + num + "场活动将于 <font color=\'#EC4155\' >" + dayPoor + "</font> 天后开始"
            )
        } else if (dayPoor == 0) {
            binding.layoutContent.tvActiveNotify.text = Html.fromHtml(
                "您有" + num + "场活动 <font color=\'#EC4155\' >即将</font> 开始"
            )
        } else {
            binding.layoutContent.tvActiveNotify.visibility = View.GONE
        }

    }

    /**
     * Order counts are requested only after the profile render has confirmed the stored login flag
     * is still set.
     */
    override fun setMineData(mineinfo: UserInfo?) {
        initMineData2View(mineinfo)
        if (isLogin) {
            minePresenter?.requestOderNumInfo()
        }
    }

    /**
     * Only the awaiting-payment and awaiting-receipt badges are updated; the rating badge keeps
     * the hidden state set in initViewData and logout.
     */
    override fun setMineOrderTotalData(bean: MineOrderTotalBean?) {
        if (bean != null) {
            setOrderMessageNum(binding.layoutContent.tvWaitPayNum, bean.waitPayNum)
            setOrderMessageNum(binding.layoutContent.tvWaitReciveGoodsNum, bean.waitReceiveNum)
        }
    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(activity, message)
    }

    /**
     * Zero hides the badge, 1 to 99 shows the number, and anything above 99 shows "99+" (150 shows
     * as "99+").
     */
    private fun setOrderMessageNum(tvMessageNum: TextView, num: Int) {
        if (num == 0) {
            tvMessageNum.visibility = View.GONE
        } else if (num > 99) {
            tvMessageNum.text = "99+"
            tvMessageNum.visibility = View.VISIBLE

        } else {
            tvMessageNum.text = num.toString() + ""
            tvMessageNum.visibility = View.VISIBLE
        }
    }

    /**
     * Every dayiContext use goes through this cast, so it must only be reached while the fragment
     * is attached; with a null activity the cast throws.
     */
    override fun getDayiContext(): Activity {
        return activity as Activity
    }

    //跳转客服界面
    private fun startChat() {
        QYUtils.consultService(activity, null, null, null, null)
    }

    /**
     * Called with no bean for logged-out users and with the fetched bean from the observer; a null
     * bean is drawn the same as status 0.
     */
    private fun setVasStatus(bean: UserVasBean? = null) {
        val status = bean?.honorStatus ?: 0
        // The renewal offer text replaces "view details" only when allowBuy is 1 and
        // discountAmount is positive; for example, allowBuy 0 or discountAmount 0 keeps "view
        // details".
        val presentText: String = if (null == bean || bean.allowBuy != 1 || bean.discountAmount <= 0) {
            "查看详情"
        } else {
            "${Utils.formatMoney(bean.discountRate)}折续费，省${Utils.formatMoney(bean.discountAmount)}元"
        }
        binding.mineHeaderLayout.tvClickLook.text = presentText

        // Only statuses 2 and 3 have their own look; every other value, including the null-bean
        // default of 0, gets the not-opened card.
        when (status) {
            // 已开通
            2 -> {
                binding.mineHeaderLayout.tvClickLook.background = vasClickLookBg
                binding.mineHeaderLayout.tvClickLook.setTextColor(ContextCompat.getColor(dayiContext, R.color.color_784814))
                val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_more_brown)
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its intrinsic minimum size first.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.mineHeaderLayout.tvClickLook.setCompoundDrawables(null, null, drawable, null)
                binding.mineHeaderLayout.imageVas.setImageResource(R.mipmap.pic_zunxiang_yellow)
                // The end time falls back to 0 when the bean is null, so the formatter is never
                // given null.
                binding.mineHeaderLayout.tvVasDesc.text =
                    String.format("已开通%s到期", TimeUtil.getDateToString4LongTime(bean?.endTime ?: 0L, "yyyy.MM.dd"))
                binding.mineHeaderLayout.tvVasDesc.setTextColor(Color.parseColor("#FF9D5E19"))
                binding.mineHeaderLayout.rlBenefitTicket.background =
                    ContextCompat.getDrawable(dayiContext, R.mipmap.opened_upvas_icon)
            }

            // 已到期
            3 -> {
                binding.mineHeaderLayout.tvClickLook.background = clickLookBg
                binding.mineHeaderLayout.tvClickLook.setTextColor(ContextCompat.getColor(dayiContext, R.color.white))
                val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_more_white)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.mineHeaderLayout.tvClickLook.setCompoundDrawables(null, null, drawable, null)
                binding.mineHeaderLayout.rlBenefitTicket.background =
                    ContextCompat.getDrawable(dayiContext, R.mipmap.no_opened_upvas_icon)
                binding.mineHeaderLayout.imageVas.setImageResource(R.mipmap.vas_icon)
                // Same end-time fallback as status 2; only the wording and the grey text colour
                // differ.
                val endTimeStr = TimeUtil.getDateToString4LongTime(bean?.endTime ?: 0L, "yyyy.MM.dd")
                binding.mineHeaderLayout.tvVasDesc.text = String.format("已于%s到期", endTimeStr)

                binding.mineHeaderLayout.tvVasDesc.setTextColor(Color.parseColor("#FF797979"))
            }

            else -> {
                binding.mineHeaderLayout.tvClickLook.background = clickLookBg
                binding.mineHeaderLayout.tvClickLook.setTextColor(ContextCompat.getColor(dayiContext, R.color.white))
                val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_more_white)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.mineHeaderLayout.tvClickLook.setCompoundDrawables(null, null, drawable, null)
                binding.mineHeaderLayout.rlBenefitTicket.background =
                    ContextCompat.getDrawable(dayiContext, R.mipmap.no_opened_upvas_icon)
                binding.mineHeaderLayout.imageVas.setImageResource(R.mipmap.vas_icon)
                binding.mineHeaderLayout.tvVasDesc.setTextColor(Color.parseColor("#FF797979"))

                // Unlike statuses 2 and 3, no date is shown; the fixed invitation text replaces
                // any earlier end date.
                binding.mineHeaderLayout.tvVasDesc.text = "开通尊享会员，享珍藏级产品多重权益"
            }
        }
    }
}
