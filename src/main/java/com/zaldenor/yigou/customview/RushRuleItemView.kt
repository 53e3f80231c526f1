/*
 * Renders one eligibility-rule row of a rush-purchase qualification list: a status icon, a title,
 * and a description line that may end in a clickable bracketed action. The caller passes the rule
 * and its context through bindData. The rule code and status then pick a message, a button label
 * and a click action, which are kept in shared fields. setTextClick reads those fields to build a
 * spannable text whose action part runs the chosen click. Clicks either route to other pages
 * through ARouter, ask the presenter for the address list, or launch a WeChat mini program.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.MessageBean
import com.zaldenor.yigou.bean.MyAddresses
import com.zaldenor.yigou.bean.QualificationAuditBean
import com.zaldenor.yigou.databinding.ItemRushRuleLayoutBinding
import com.zaldenor.yigou.mvp.presenter.QualificationAuditPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse
import com.torvomex.constants.AppConstants
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil

class RushRuleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {
    /**
     * The layout is inflated straight into this view with attachToRoot true, so bind() wraps the
     * merged children rather than a separate root.
     */
    private val binding: ItemRushRuleLayoutBinding =
            ItemRushRuleLayoutBinding.bind(LayoutInflater.from(context)
                    .inflate(R.layout.item_rush_rule_layout, this, true))
    /**
     * Lateinit, so bindData must assign it before handleData or openWechat read it, or they throw.
     */
    private lateinit var ruleRowBean: QualificationAuditBean.RushRuleDetailBean.RuleRowBean
    /**
     * Set by handleData or openWechat, then handed to setTextClick. It is not cleared at the start
     * of a bind, so a status that sets no click keeps whatever lambda a previous bind left here.
     */
    private var onClickListen: (() -> Unit)? = null
    private var presenter: QualificationAuditPresenter? = null
    private var activityId: String? = null
    private var goodsId: String? = null
    /**
     * Passed on to the contact and store pages. The value 3 switches the contact label in code 22
     * and the store button label in code 23.
     */
    private var receiveWay: Int = 0
    /**
     * Only forwarded to the store page in code 23 and never read here.
     */
    private var storeScope: Int = 0
    /**
     * Text shown before the action link. handleData overwrites it from the rule message and may
     * rebuild it from parsed JSON for codes 22 and 23.
     */
    private var message: String? = ""
    private var buttonText: String? = ""
    private var buttonUrl: String? = ""

    /**
     * 检查地址
     */
    private val addressClick: ResponseObserver<BaseResponse> =
        object : ResponseObserver<BaseResponse>(context, true) {
            // Failure only shows the returned message as a toast; nothing is navigated.
            override fun handleFailure(response: BaseResponse?) {
                ToastUtil.toastShow(context, response?.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                // A response without datas ends here silently.
                val datas = o.datas ?: return
                // datas is turned back into a JSON string and parsed as MyAddresses, so the
                // payload must match that shape.
                val myAddresses: MyAddresses? = GsonUtils.fromJson(datas.toString(), MyAddresses::class.java)
                // A null result or a null or empty list counts as zero addresses. Any saved
                // address opens the change-address list tagged with the current activityId. Zero
                // addresses opens the add-address page instead.
                if ((myAddresses?.addresses?.size ?: 0) > 0) {
                    ARouter.getInstance().build("/dy_module_mine_address/ChangeAddressListPage")
                            .withString("FROM_WHERE", "SUBSCRIBE")
                            .withString("activityId", activityId)
                            .navigation()
                } else {
                    ARouter.getInstance().build("/dy_module_mine_address/AddOrEditAddressPage")
                            .withString("fromwhere", "SUBSCRIBE_NEW")
                            .navigation()
                }
            }

        }

    private fun handleData() {
        // A null rule message becomes "", and most branches below keep this raw text unless they
        // rebuild it.
        message = ruleRowBean.message?:""
        // openWechat == 1 takes precedence, so the rule code is not looked at at all for such
        // rows.
        if (ruleRowBean.openWechat==1){
            openWechat()
        }else {
        // A code or status with no branch leaves buttonText and onClickListen as they were, which
        // after the first bind is "" for buttonText.
        when (ruleRowBean.ruleRowCode) {
            1 -> { //是金卡会员
                when (ruleRowBean.ruleStatus) {
                    0 -> {
                        buttonText = "如何成为金卡会员"
                        // Stored in a field because the lambda reads buttonUrl when clicked, not
                        // when it is built.
                        buttonUrl = CommonUrl.MEMBER_SERVICE_H5
                        onClickListen = {
                            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", buttonUrl)
                                .navigation()
                        }
                    }
                    1 -> {
                        buttonText = ""
                    }
                }
            }
            2 -> { //是否实名认证
                when (ruleRowBean.ruleStatus) {
                    0 -> {
                        buttonText = "前往实名"
                        // Codes 2 and 6 both open the real-name page, differing only in the
                        // CERTIFICATION_SOURCE extra (0 here, 1 for code 6 status 0).
                        onClickListen = {
                            ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthPage").withInt("CERTIFICATION_SOURCE",0).navigation()
                        }
                    }
                    1 -> {
                        buttonText = ""
                    }
                }
            }
            3 -> { // 已完善收货信息
                when (ruleRowBean.ruleStatus) {
                    0 -> {
                        buttonText = "点击提交"
                        // Statuses 0 and 1 run the same action: log the event with activityId and
                        // goodsId, then request the address list. addressClick decides which
                        // address page opens.
                        onClickListen = {
                            DYAgentUtils.sendData(context, "qg_yylc_xgdz") {
                                it["activityId"] = activityId
                                it["goodsId"] = goodsId
                            }
                            presenter?.checkAddressList(addressClick)
                        }
                    }
                    1 ->{
                        buttonText = "编辑"
                        onClickListen = {
                            DYAgentUtils.sendData(context, "qg_yylc_xgdz") {
                                it["activityId"] = activityId
                                it["goodsId"] = goodsId
                            }
                            presenter?.checkAddressList(addressClick)
                        }
                    }
                }
            }
            6 -> { //是否实名认证
                when (ruleRowBean.ruleStatus) {
                    0 -> {
                        buttonText = "前往确认"
                        onClickListen = {
                            ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthPage").withInt("CERTIFICATION_SOURCE",1).navigation()
                        }
                    }
                    1 -> {
                        buttonText = ""
                    }
                    2 ->{
                        buttonText = ""
                    }
                    3->{
                        buttonText = "前往实名"
                        onClickListen = {
                            ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthPage").withInt("CERTIFICATION_SOURCE",0).navigation()
                        }
                    }
                }
            }
            4 ->
            {
                buttonText = ""
            }
            7 -> {
                buttonText = ""
            }
            999 -> {
                when (ruleRowBean.ruleStatus) {
                    0 -> {
                        // Both the URL and the server-given label must be non-empty to show an
                        // action. If either is missing, the row has no link.
                        if (!TextUtils.isEmpty(ruleRowBean.h5Url)
                            && !TextUtils.isEmpty(ruleRowBean.buttonText)) {
                            buttonText = ruleRowBean.buttonText
                            // uid and sid are read at click time and joined with "&", so they are
                            // appended after whatever query string h5Url already carries.
                            onClickListen = {
                                val h5Url = ruleRowBean.h5Url
                                ARouter.getInstance()
                                    .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                                    .withString("weburl",
                                        "${h5Url}&uid=${YiGouUtils.getUid(context)}&sid=${YiGouUtils.getSid(
                                            context
                                        )}")
                                    .navigation()
                            }
                        } else {
                            buttonText = ""
                        }
                    }
                    1 -> {
                        buttonText = ""
                    }
                    2 -> {
                        buttonText = ""
                    }
                }
            }
            21 -> {
                buttonText = ""
            }
            22 ->{//品鉴人/提货人
                try {
                    var type="提货人："
                    // receiveWay 3 uses the second contact label; every other value uses the
                    // first.
                    if (receiveWay==3){
                        type="品鉴人："
                    }
                    // The rule message is parsed as JSON here. A parse exception skips the rest of
                    // this block, keeping the button and click from before.
                    val bean: MessageBean? =
                        GsonUtils.fromJson(ruleRowBean.message, MessageBean::class.java)
                    var eventCode = ""
                    if (ruleRowBean.ruleStatus == 1) {
                        buttonText = "编辑"
                        eventCode = "qg_yylc_bjthr"
                        // For status 1 the message becomes two lines, label plus name-and-gender,
                        // then the call-number string plus phone. If there is no bean or no phone,
                        // the message is blank.
                        message = if (bean != null && bean.consigneePhone.isNotEmpty()) {
                            "${type}${bean.consigneeNameGender}\n${context.getString(R.string.callNumber)}${bean.consigneePhone}"
                        } else ""

                    } else {
                        eventCode = "qg_yylc_ytthr"
                        buttonText = "点击填写"
                    }
                    // The lambda captures bean and eventCode as computed now. Missing fields fall
                    // back to an empty phone and name and gender 1 for prefilling the contact
                    // page.
                    onClickListen = {
                        val phone = bean?.consigneePhone ?: ""
                        val name = bean?.consigneeName ?: ""
                        val sex = bean?.consigneeGender ?: 1
                        DYAgentUtils.sendData(context, eventCode) {
                            it["activityId"] = activityId
                            it["goodsId"] = goodsId
                        }
                        ARouter.getInstance()
                            .build("/dy_module_yigou/AddPhone")
                            .withString("prePhone", phone)
                            .withString("preName", name)
                            .withInt("gender", sex)
                            .withInt("receiveWay", receiveWay)
                            .withString("activityId", activityId)
                            .withString("goodsId", goodsId)
                            .navigation()
                    }
                } catch (e: java.lang.Exception) {
                }
            }
            23 ->{//提货门店
                try {
                    val bean: MessageBean? =
                        GsonUtils.fromJson(ruleRowBean.message, MessageBean::class.java)
                    var eventCode = ""
                    if (ruleRowBean.ruleStatus == 1) {
                        eventCode = "qg_yylc_ghztmd"
                        buttonText = "更换"
                        // Status 1 shows the chosen store as name and detail address on two lines,
                        // or nothing if the name is empty. Other statuses show the raw rule
                        // message, which may be null here.
                        message = if (bean != null && bean.storeName.isNotEmpty()) {
                            "${bean.storeName}\n${bean.detailAddress}"
                        } else ""

                    } else {
                        eventCode = "qg_yylc_xzztmd"
                        buttonText = "选择自提门店"
                        if (receiveWay==3){
                            buttonText = "选择服务门店"
                        }
                        message = ruleRowBean.message
                    }
                    onClickListen = {
                        DYAgentUtils.sendData(context, eventCode) {
                            it["activityId"] = activityId
                            it["goodsId"] = goodsId
                        }
                        ARouter.getInstance()
                                .build("/dy_module_yigou/RushTeaHouse")
                                .withString("activityId", activityId)
                                .withString("goodsId", goodsId)
                                .withInt("storeScope",storeScope)
                                .withInt("receiveWay",receiveWay)
                                .navigation()
                    }
                } catch (e: java.lang.Exception) {
                }
            }
            24 ->{
                buttonText = ""
            }
            25 ->{
                // The label comes from the server as is. An empty or null value hides the bracket
                // in setTextClick, but the click still gets set.
                buttonText =ruleRowBean.buttonText
                onClickListen = {
                    ARouter.getInstance().build("/dy_module_yigou/myLuckClover").navigation()
                }
            }
        }
        }
    }

    private fun openWechat() {
        // Only status 0 sets a label and an action. Other statuses leave both fields untouched by
        // this call.
        if (ruleRowBean.ruleStatus == 0) {
            buttonText = ruleRowBean.buttonText
                onClickListen = {
                    val appId = DayiConstants.WEIXIN_APP_ID // 填移动应用(App)的 AppId，非小程序的 AppId
                    val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true)
                    val available = api.isWXAppInstalled
                    if (available) {
                        // 将应用的appId注册到微信
                        api.registerApp(appId)
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
                        var url = ruleRowBean.h5Url
                        // The mini-program path is built by AppUtils from h5Url (or "" if null)
                        // plus the UCid and sid read at click time.
                        req.path = AppUtils.getGoMiniAppPath(context,url?:"",YiGouUtils.getUCid(context),YiGouUtils.getSid(
                            context)) //如果不需要打开到指定页面则填空。否则,填写想要打开的页面路径

                        // 0 is the release type in the WeChat SDK; 2 is chosen only when
                        // AppConstants.ISDEBUG is set.
                        req.miniprogramType =
                            if (AppConstants.ISDEBUG) 2 //可选打开 开发版，体验版和正式版
                            else 0
                        api.sendReq(req)
                    } else {

                        // Without WeChat, a one-button dialog appears and its confirm only
                        // dismisses it.
                        val dialog = CommonDialog(context)
                                .setTitle("请先安装微信后再进行续费")
                                .isShowContent(false)
                                .isShowCancel(false)
                                .setConfirmName("好的")
                                .setConfirmClickListener { dialog -> dialog.dismiss() }
                        dialog.show()
                    }
                }

        }
    }

    /**
     * 设置文本样式
     */
    private fun setTextClick(first: String, second: String, action: (() -> Unit)? = null) {
        // first and second are joined so the span offsets can be taken from their lengths. For
        // example, "已认证 " (4 chars) plus "[编辑]" (4 chars) gives a clickable, theme-colored range
        // from 4 to 8.
        var sb = StringBuffer(first)
        sb.append(second)
        var strText: CharSequence = sb
        // Both parts empty hides the description entirely. This method never sets it back to
        // visible.
        if (TextUtils.isEmpty(strText)) {
            binding.descText.visibility = View.GONE
            return
        }
        strText = SpannableString(strText)
        strText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link color from the color span but drops the default link underline.
                ds.isUnderlineText = false
            }
        }, first.length, first.length + second.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        strText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themColor)), first.length,
            first.length + second.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.descText.text = strText
        // LinkMovementMethod is needed for the ClickableSpan to get touch events at all.
        binding.descText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * isFirst and isLast only control the connector lines around the status dot, so the caller
     * must pass the row's position in the list.
     */
    fun bindData(activityId: String?,goodsId: String?,receiveWay:Int,storeScope:Int,ruleRowBean: QualificationAuditBean.RushRuleDetailBean.RuleRowBean,
                 presenter: QualificationAuditPresenter?,isFirst: Boolean, isLast: Boolean) {
        // All context fields are stored before handleData runs, because its branches and click
        // lambdas read them.
        this.activityId=activityId
        this.goodsId=goodsId
        this.receiveWay=receiveWay
        this.storeScope=storeScope
        this.ruleRowBean=ruleRowBean
        this.presenter=presenter
        if (isFirst) {
            // INVISIBLE keeps the top line's space, so the first dot stays aligned. The bottom
            // line and spacer are GONE, which removes their space for the last row.
            binding.topLine.visibility = View.INVISIBLE
        } else {
            binding.topLine.visibility = View.VISIBLE
        }
        if (isLast) {
            binding.bottomLine.visibility = View.GONE
            binding.bottomTempt.visibility = View.GONE
        } else {
            binding.bottomLine.visibility = View.VISIBLE
            binding.bottomTempt.visibility = View.VISIBLE
        }
        // Only status 1 shows the passed icon; any other value, including 2 or 3, shows the
        // not-passed one.
        if (ruleRowBean.ruleStatus != 1)
            binding.pointImg.setImageResource(R.mipmap.audit_no)
        else
            binding.pointImg.setImageResource(R.mipmap.audit_ok)
        binding.titleText.text = ruleRowBean.ruleContent
        handleData()
        // handleData must run first since it fills message, buttonText and onClickListen. A
        // trailing space separates the message from the bracketed label, and each part is dropped
        // when empty.
        setTextClick(if (TextUtils.isEmpty(message)) "" else "$message ",
            if (!TextUtils.isEmpty(buttonText)) "[$buttonText]" else "",onClickListen)
    }

}
