/*
 * Shows the user's tea coupons in three tabs (unused, used, expired) and lets them add coupons or
 * exchange eligible ones. The activity asks TeaTicketPresenter for pages of coupons, and the
 * presenter answers through the TeaTicketContract.View callbacks, mainly fetchTeaTicketResult,
 * setNetErrorView and the exchange results. The fields teaTicketState, page and perPageNum are
 * shared by every fetch, so tab clicks, paging and refreshes must keep them in step. An exchange
 * runs as a chain: the item click opens the exchange dialog, confirming it requests
 * without-password info, the password dialog then calls exchangeTeaCoupon, and a success or plain
 * failure reloads page 1. onCreate must inflate binding before initView, because every view and
 * the lateinit presenter are set up there.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.xrecyclerview.LoadingMoreFooter
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.MyTeaTicketAdapter
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.bean.TeaCouponBusiness
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.bean.TeaCouponsData
import com.zaldenor.yigou.customview.PayPasswordEditDialog
import com.zaldenor.yigou.customview.TeaCouponExchangeDialog
import com.zaldenor.yigou.customview.TeaCouponListItemDecoration
import com.zaldenor.yigou.databinding.ActivityMyTeaticketBinding
import com.zaldenor.yigou.mvp.contract.TeaTicketContract
import com.zaldenor.yigou.mvp.model.TeaTicketModel
import com.zaldenor.yigou.mvp.presenter.TeaTicketPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

/**
 * Registered with ARouter under this path so other modules can open it by string; it receives
 * load-more events from the XRecyclerView and data callbacks from the presenter.
 */
@Route(path = "/dy_module_yigou/MyTeaTicketPage")
class MyTeaTicketActivity :
    BaseActivity(),
    XRecyclerView.LoadingListener,
    TeaTicketContract.View {
    /**
     * Holds every coupon loaded so far for the current tab; the whole list is handed to the
     * adapter again after each page.
     */
    var mList = mutableListOf<TeaCouponBean>() //绑定数据结果
    /**
     * 1-based page index; reset to 1 on tab switch, refresh, return from the add screen and
     * onNewIntent, and incremented only in onLoadMore.
     */
    var page = 1  //请求数据的page
    var perPageNum = 15 // 请求数据一次的多少个
    /**
     * Sent both to the presenter as the query filter and to the adapter, so both always see the
     * same tab.
     */
    private var teaTicketState = 1 //获取的茶券数据分别有  1 为未使用  2 为 已使用  3为已过期
    private lateinit var myTeaTicketAdapter: MyTeaTicketAdapter

    /**
     * The coupon chosen for exchange, kept between the exchange dialog's confirm and the later
     * password entry, where its tid is sent.
     */
    private var exchangeTeaCoupon: TeaCouponBean? = null
    private lateinit var ttp: TeaTicketPresenter

    /**
     * Kept so that closing a password dialog can also close the exchange dialog behind it.
     */
    private var exchangeDialog: TeaCouponExchangeDialog? = null

    // 有效 已用 失效
    private lateinit var mAnimation: TranslateAnimation
    /**
     * Current x offset of the tab slider, used as fromX of the next animation so the slider moves
     * on from where it last stopped: 0, width or width * 2.
     */
    private var start: Int = 0
    /**
     * Slider width and step between tabs, one fifth of the screen; for example a 1080 px screen
     * gives 216, so the expired tab sits at 432.
     */
    private var width: Int = 0
    private lateinit var binding: ActivityMyTeaticketBinding
    private fun initView() {
            // White status and navigation bars with dark icons, so the bar content stays readable
            // on the white page.
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarColor(
                R.color.white
            ).autoNavigationBarDarkModeEnable(true, 0.2f).init()
        teaTicketState = 1
        initViews()
        // 获取屏幕宽度 动态设置动画滑块宽度
        width = mScreenWidth / 5
        val lp = binding.myOrderListLine.getLayoutParams() as FrameLayout.LayoutParams
        lp.width = width
        binding.myOrderListLine.setLayoutParams(lp)
        // Created after initViews; the listeners set there reach ttp only when clicked, but the
        // fetch at the end of this method needs it already built.
        ttp = TeaTicketPresenter(TeaTicketModel(), this)
        // 设置滑块的动画
        mAnimation = TranslateAnimation(start.toFloat(), 20f, 0f, 0f)
        mAnimation.setDuration(200)
        // Fill-after keeps the slider drawn at its end position, because a TranslateAnimation
        // moves only the drawing and not the view's layout.
        mAnimation.setFillEnabled(true)
        mAnimation.setFillAfter(true)
        binding.myOrderListLine.startAnimation(mAnimation)
        binding.myTeaticketAddTeaticket.background = AppUtils.setShape(this, 50f, 1f, Color.parseColor("#EC4155"), Color.WHITE)
        // The offset turns more negative as the app bar collapses; at 64.5 dp or more of collapse
        // the title text is shown. The visibility checks skip redundant writes on every scroll
        // frame.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (i <= -CommonAppUtils.dip2px(this, 64.5f)) {
                //呈现出titlebar
                if (binding.teaCouponHeadBar.titlebarTv.visibility != View.VISIBLE) {
                    binding.teaCouponHeadBar.titlebarTv.visibility = View.VISIBLE
                    binding.teaCouponHeadBar.titlebarTv.text = resources.getString(R.string.my_tea_ticket)
                }
            } else {
                if (binding.teaCouponHeadBar.titlebarTv.visibility != View.GONE) {
                    binding.teaCouponHeadBar.titlebarTv.visibility = View.GONE
                }
            }
        })
        // First load: tab 1, page 1. The last argument is true here and on other full reloads and
        // false for paging and refreshes; what it changes is decided by the presenter.
        ttp.fetchTicketList(teaTicketState,page,perPageNum,true)
    }

    private fun initViews() {
        myTeaTicketAdapter = MyTeaTicketAdapter(this)
        binding.rvTeaTicketData.addItemDecoration(
            TeaCouponListItemDecoration(
                this,
                AppUtils.dip2px(this, 15f),
                Color.WHITE
            )
        )
        binding.rvTeaTicketData.layoutManager = LinearLayoutManager(this)
        val mFootView = LoadingMoreFooter(this)
        mFootView.setNoMoreHint("")
        mFootView.setFootBackgroudColor(R.color.white)
        // Pull-to-refresh is off, so paging is driven only by the load-more footer, whose no-more
        // hint is left empty.
        binding.rvTeaTicketData.setPullRefreshEnabled(false)
        binding.rvTeaTicketData.setFootView(mFootView)
        binding.rvTeaTicketData.adapter = myTeaTicketAdapter
        binding.rvTeaTicketData.setLoadingListener(this)

        // Coupons flagged isExchangeTeaCoupon == 1 go through the exchange path, but only when
        // enableExchange is also 1; all other coupons report an analytics event and open a page
        // chosen by scope.
        myTeaTicketAdapter.onItemOnClickListener = {
            if (it.isExchangeTeaCoupon == 1) {
                if (it.enableExchange == 1) {
                    // 说明有可兑总由茶券
                    //弹出可兑换的提示view
                    val textTitle: String = YiGouUtils.getTeaCouponTitle(it)
                    val textValue: String =
                        "使用 " + Utils.formatMoneyDouble(it.coinExchangeAmount) + " 受益券"
                    val textDate: String =
                        "茶券有效期至" + TimeUtil.getDateToString4LongTime(it.invalidTime, "yyyy.MM.dd")
                    exchangeDialog =
                        TeaCouponExchangeDialog(textTitle, textValue, textDate)
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    exchangeDialog?.show(beginTransaction, "tea_coupon_exchange")
                    // Confirming records the exchange target and asks the presenter for
                    // without-password info; the answer arrives in withoutPasswordInfo2view.
                    exchangeDialog?.mConfirmOnClick = {
                        exchangeTeaCoupon = it
                        ttp.fetchWithoutPasswordInfo()
                    }
                }
            } else {
                // The event carries the coupon's value as amount and its id as couponId.
                DYAgentUtils.sendData(this, "wd_wdzy_cplb_wsy_qsy") { hashMap ->
                    hashMap["amount"] = it.value
                    hashMap["couponId"] = it.id
                }
                // Scope 1 opens the main tab page, scopes 2 and 4 open the category page for tid,
                // and scope 3 opens the goods detail for goodsId. An empty id skips navigation,
                // and other scope values do nothing.
                when (it.scope) {
                    1 -> {
                        ARouter.getInstance().build("/dy_module_main/MainTabPage").
                        withString("from_where", "YiGouFragment").
                        withTransition(R.anim.push_right_in, R.anim.push_right_out).
                        navigation(this@MyTeaTicketActivity)
                    }
                    2,
                    4 -> {
                        if (!TextUtils.isEmpty(it.tid)) {
                            ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage").
                            withString("categoryId", it.tid).
                            withString(ArouterKey.INFO_TYPE_CATEGORY, ArouterKey.TYPE_TAGGREGATION).
                            navigation()
                        }
                    }
                    3 -> {
                        if (!TextUtils.isEmpty(it.goodsId)) {
                            ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                                .withString("goodId", it.goodsId)
                                .navigation()
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // Each tab click follows the same order: set the state, reset page to 1, reload, recolor
        // the labels, animate the slider from start, then store the new start so the next
        // animation begins from this tab.
        binding.myTeaticketUnused.setOnClickListener { view ->
            DYAgentUtils.sendData(this@MyTeaTicketActivity, "wd_wdzy_cplb_wsy")
            teaTicketState = 1
            page = 1
            ttp.fetchTicketList(teaTicketState,page,perPageNum,true)
            setSelectedLayout(binding.myTeaticketUnused)

            // 有效 已用 失效
            mAnimation = TranslateAnimation(start.toFloat(), 20f, 0f, 0f)
            mAnimation.setDuration(200)
            mAnimation.setFillEnabled(true)
            mAnimation.setFillAfter(true)
            binding.myOrderListLine.startAnimation(mAnimation)
            start = 0
        }

        binding.teaCouponHeadBar.titlebarIvLeft.setOnClickListener { view -> finish() }

        binding.myTeaticketUsed.setOnClickListener { view ->
            DYAgentUtils.sendData(this@MyTeaTicketActivity, "wd_wdzy_cplb_ysy")
            teaTicketState = 2
            page = 1
            ttp.fetchTicketList(teaTicketState,page,perPageNum,true)
            setSelectedLayout(binding.myTeaticketUsed)
            // 有效 已用 失效
            mAnimation = TranslateAnimation(start.toFloat(), width.toFloat(), 0f, 0f)
            mAnimation.setDuration(200)
            mAnimation.setFillEnabled(true)
            mAnimation.setFillAfter(true)
            binding.myOrderListLine.startAnimation(mAnimation)
            start = width
        }

        binding.myTeaticketExpired.setOnClickListener { view ->
            DYAgentUtils.sendData(this@MyTeaTicketActivity, "wd_wdzy_cplb_ygq")
            teaTicketState = 3
            page = 1
            ttp.fetchTicketList(teaTicketState,page,perPageNum,true)
            setSelectedLayout(binding.myTeaticketExpired)

            // Two steps from the left, for example 432 px on a 1080 px screen.
            mAnimation = TranslateAnimation(start.toFloat(), (width * 2).toFloat(), 0f, 0f)
            mAnimation.setDuration(200)
            mAnimation.setFillEnabled(true)
            mAnimation.setFillAfter(true)
            binding.myOrderListLine.startAnimation(mAnimation)
            start = width * 2
        }
        // 增加茶券
        binding.myTeaticketAddTeaticket.setOnClickListener { view ->
            DYAgentUtils.sendData(this@MyTeaTicketActivity, "wd_wdzy_cplb_tjcp")
            // The flag is false for this screen; a RESULT_OK return with REQUST_ADDTEACOUPON_CODE
            // reloads the current tab in onActivityResult.
            var intent = Intent(this@MyTeaTicketActivity, AddTeaTicketActivity::class.java)
            intent.putExtra("tea_ticket_is_from_business", false)
            startActivityForResult(intent, REQUST_ADDTEACOUPON_CODE)
        }
    }

    override fun fetchTeaTicketResult(msg: String?, isSuccess: Boolean, data: TeaCouponsData?) {
        // App bar dragging is turned off on every result, success or not; a failed fetch leaves
        // the current list untouched.
        setAppBarScroll(isNeedScroll = false)
        if (isSuccess) {
            bindTeaTicket2View(data)
        }
    }

    private fun bindTeaTicket2View(data: TeaCouponsData?) {
        // setNetErrorView hides both the add button and idsLine, so finding both hidden means the
        // error view is showing and the normal layout must be restored.
        if (binding.myTeaticketAddTeaticket.visibility == View.GONE) {
            if (binding.idsLine.visibility == View.GONE) {
                binding.rvTeaTicketData.visibility = View.VISIBLE
                binding.idsLine.visibility = View.VISIBLE
                binding.myTeaticketAddTeaticket.visibility = View.VISIBLE
                binding.netErrorReloadView.visibility = View.GONE
                binding.llNoData.visibility = View.GONE
            }
        }
        // Page 1 replaces the list; any other page ends the footer's loading state. Null data
        // gives a null pageNum, so it takes the else branch and clears nothing.
        if (data?.paged?.pageNum == 1) {
            mList.clear()
            myTeaTicketAdapter.setmList(mList, teaTicketState)
        } else {
            binding.rvTeaTicketData.loadMoreComplete()
        }

        if (data?.couponList != null && data.couponList.size > 0) {
            binding.rvTeaTicketData.visibility = View.VISIBLE
            binding.llNoData.visibility = View.GONE
            mList.addAll(data.couponList)
            myTeaTicketAdapter.setmList(mList, teaTicketState)
            // Load-more stays on until the list reaches totalItems; with totalItems 32 and 15 per
            // page, the sizes 15 and 30 keep it on, and 32 after page 3 turns it off.
            if (mList.size >= data.paged.totalItems) {
                binding.rvTeaTicketData.setLoadingMoreEnabled(false)
            } else {
                binding.rvTeaTicketData.setLoadingMoreEnabled(true)
            }
        }
        // Runs after the append, so the empty state appears only when page 1 came back empty and
        // nothing was loaded before; the text depends on the tab.
        if (mList.size == 0) {
            // 无数据呈现
            binding.llNoData.visibility = View.VISIBLE
            when (teaTicketState) {
                1 -> {
                    binding.nodataTextview.text = "暂无茶券可用"}
                2 -> binding.nodataTextview.text = "无茶券使用记录"
                3 -> binding.nodataTextview.text = "无过期茶券记录"
                else -> { }
            }
            binding.rvTeaTicketData.visibility = View.GONE
        }
    }

    /***
     * 刷新数据
     */
    private fun onRefreshData() {
        // Used after an exchange succeeds or fails without details, so the list shows the updated
        // coupon states from page 1.
        page = 1
        ttp.fetchTicketList(teaTicketState,page,perPageNum,false)
    }

    /***
     * 设置默认选中的布局
     * @param view
     */
    private fun setSelectedLayout(view: TextView) {
        // All three labels are reset to the unselected color first, so only the passed view ends
        // up highlighted whatever was selected before.
        binding.myTeaticketUnused.setTextColor(ContextCompat.getColor(this, R.color.order_type_unsel))
        binding.myTeaticketUsed.setTextColor(ContextCompat.getColor(this, R.color.order_type_unsel))
        binding.myTeaticketExpired.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.order_type_unsel
            )
        )
        view.setTextColor(ContextCompat.getColor(this, R.color.themColor))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 从添加茶券页面返回
                REQUST_ADDTEACOUPON_CODE -> {
                    page = 1
                    ttp.fetchTicketList(teaTicketState,page,perPageNum,true)
                }
                // 输入支付密码
                REQUST_SHOW_PAY_PASSWORD -> {
                    // The user has just set a pay password on the page opened from
                    // withoutPasswordInfo2view, so the exchange continues with password entry for
                    // exchangeTeaCoupon's tid.
                    var payEditDialog = PayPasswordEditDialog(this, 0.0)
                    payEditDialog.show()
                    payEditDialog.setInputFinishListener { inputPwd ->
                        exchangeTeaCoupon?.let { teaCoupon ->
                            ttp.exchangeTeaCoupon(teaCoupon.tid, inputPwd)
                        }
                    }
                    // Closing the password dialog also closes the exchange dialog, so both leave
                    // the screen together.
                    payEditDialog.mDialog.setOnDismissListener {
                        exchangeDialog?.dismiss()
                    }
                }
            }
        }
    }

    override fun addTeaTicketResult(msg: String?, isSuccess: Boolean) {
    }

    override fun addTeaTicketResult4Business(business: TeaCouponBusiness?) {
    }

    override fun withoutPasswordInfo2view(type: Int, uid: Int, value: Double) {
        // Type 1 lets the user type the pay password at once; any other type sends them to set one
        // first, with REQUST_SHOW_PAY_PASSWORD bringing them back to onActivityResult.
        if (type == 1) {
            //如果免密开启，直接输入支付密码兑换
            val payEditDialog = PayPasswordEditDialog(this, 0.0)
            payEditDialog.show()
            payEditDialog.setInputFinishListener { inputPwd ->
                exchangeTeaCoupon?.let { teaCoupon -> ttp.exchangeTeaCoupon(teaCoupon.tid, inputPwd) }
            }
            payEditDialog.mDialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? -> exchangeDialog?.dismiss() })
        } else {
            //免密未开启，跳转设置支付密码页面
            ARouter.getInstance().build("/dy_module_mine_common/InputPayPwdPage")
                .withString("WHERE", "WHERE_SETTING_PAY_PASSWORD").withString("hintFlagName", "NEW_SETTING")
                .navigation(this@MyTeaTicketActivity, REQUST_SHOW_PAY_PASSWORD)
        }
    }

    /**
     * A response with datas is treated as a password failure and shown in a dialog; anything else,
     * including a null response, shows returnMsg as a toast and reloads page 1.
     */
    override fun exchangeTeaCoupon2Fail(tid: String, response: BaseResponse?) {
        when {
            response?.datas != null -> {
                // 兑换失败 但有返回错误码的逻辑
                val pwdRestTimes = response.datas?.get("pwdRestTimes")?.asInt ?: 0
                val failureInterval = response.datas?.get("failureInterval")?.asString ?: ""
                val myShopDialog = MyShopDialog(this)
                myShopDialog.setCanceledOnTouchOutside(false)
                myShopDialog.show()
                myShopDialog.setTextColor(myShopDialog.left_tv, R.color.color_9B9B9B)
                    .setTextColor(myShopDialog.right_tv, R.color.themColor)
                    .setTextSize(myShopDialog.dialog_title, 17f)
                // The right button ("找回密码") opens a verification-code dialog built from the stored
                // mobile, uid and sid, with the argument 5.
                myShopDialog.right_tv.setOnClickListener(View.OnClickListener { v ->
                    myShopDialog.dismiss()
                    //发送获取验证码的请求
                    val sendVerificationCodeDialog = SendVerificationCodeDialog(this, 5,YiGouUtils.getMobile(this),YiGouUtils.getUid(this),YiGouUtils.getSid(this))
                    sendVerificationCodeDialog.show()
                }
                )
                // The left button's behavior depends on its label: "重新输入" reopens password entry
                // for the same tid, while "确定" only closes. The label is set below, but it is read
                // at click time, so this order works.
                myShopDialog.left_tv.setOnClickListener { v ->
                    if ("重新输入" == myShopDialog.left_tv.text.toString().trim { it <= ' ' }) {
                        //重新输入密码
                        var payEditDialog = PayPasswordEditDialog(this, 0.0)
                        payEditDialog.show()
                        payEditDialog.setInputFinishListener { inputPwd ->
                            ttp.exchangeTeaCoupon(tid, inputPwd)
                        }
                        payEditDialog.mDialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? -> myShopDialog.dismiss() })
                    } else {
                        myShopDialog.dismiss()
                    }
                }
                // For example, pwdRestTimes 2 gives "密码有误，您还可以输入2次" with a retry button; 0 or less
                // switches to the lockout text with failureInterval.
                if (pwdRestTimes > 0) {
                    myShopDialog.setTitleText("密码有误，您还可以输入" + pwdRestTimes + "次").setDoubleText("重新输入", "找回密码")
                } else {
                    myShopDialog.setDoubleText("确定", "找回密码").setTitleText("密码错误已有3次，请于" + failureInterval + "后重试或点击找回密码。")
                }
            }
            else -> {
                ToastUtil.toastShow(this@MyTeaTicketActivity,response?.returnMsg)
                // 兑换失败 刷新Rv状态
                onRefreshData()
            }
        }
    }

    override fun onLoadMore() {
        // Advances the page before fetching; fetchTeaTicketResult appends the result because its
        // pageNum is not 1.
        page++
        ttp.fetchTicketList(teaTicketState,page,perPageNum,false)
    }

    override fun exchangeTeaCoupon2View(msg: String?) {
        // 兑换成功 刷新Rv状态
        onRefreshData()
    }

    override fun fetchTeaTicketResult4Business(teaCoupon: TeaCouponForOrderBean?, isSuc: Boolean) {
    }

    override fun onRefresh() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, since every view reference and listener comes from this
        // binding.
        binding = ActivityMyTeaticketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reloads the current tab from page 1 with the presenter built in onCreate.
        page = 1
        ttp.fetchTicketList(teaTicketState,page,perPageNum,true)
    }

    //改变appbar是否可以滚动
    fun setAppBarScroll(isNeedScroll: Boolean) {
        // The behavior is read from the CoordinatorLayout params and can be null before one is
        // attached, so nothing is installed then. Each call installs a new callback that returns
        // the given flag; it governs drags that start on the app bar itself.
        val mBehavior = (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
        if (mBehavior != null) {
            mBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return isNeedScroll
                }
            })
        }
    }

    /**
     * Hides the list, tab line, add button and empty view, and shows the error view with the given
     * visibility; bindTeaTicket2View restores the layout on the next result.
     */
    override fun setNetErrorView(visibility: Int) {
        setAppBarScroll(isNeedScroll = false)
        binding.rvTeaTicketData.refreshComplete()
        binding.netErrorReloadView.visibility = visibility
        binding.idsLine.visibility = View.GONE
        binding.llNoData.visibility = View.GONE
        binding.rvTeaTicketData.visibility = View.GONE
        binding.myTeaticketAddTeaticket.visibility = View.GONE
        // Reload always asks for page 1 of the current tab by passing 1 directly; the page field
        // keeps its value.
        binding.netErrorReloadView.setOnReloadClickListener { view: View? ->
            ttp.fetchTicketList(teaTicketState,1,perPageNum,true)
        }
    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this,msg)
    }

    /**
     * Request codes that onActivityResult uses to tell the add-coupon return from the set-password
     * return.
     */
    companion object {
        const val REQUST_SHOW_PAY_PASSWORD = 106 //输入密码请求码
        const val REQUST_ADDTEACOUPON_CODE = 5512 //添加茶券请求码
    }
}
