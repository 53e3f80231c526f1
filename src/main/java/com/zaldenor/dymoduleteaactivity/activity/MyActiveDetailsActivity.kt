/*
 * Shows the details of one of the user's activity registrations, with its order, using an
 * ActiveInfoBean passed in the launching Intent. The flow is onCreate, which inflates the view
 * binding, then initView, which styles the bars, reads the bean, fills the views through
 * setViewData and then wires the click handlers in setListener. The bean is kept in two fields
 * that end up holding the same object: one is read from the extras and the other is stored by
 * setViewData. The title bar starts hidden and fades in as the scroll view moves. The address row
 * opens a map chooser, the order number copies to the clipboard, and the details button routes to
 * the activity's own page.
 */
package com.zaldenor.dymoduleteaactivity.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DateTimeUtils
import com.dalsanor.withbiz.utils.EditTextFilterUtils
import com.dalsanor.withbiz.utils.ToMapUtil
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveInfoBean
import com.zaldenor.dymoduleteaactivity.databinding.ActivityMyActiveDetailsBinding
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.ToastUtil
import java.math.BigDecimal

@Route(path = "/dy_module_tea_activity/MyActiveDetailPage")
class MyActiveDetailsActivity : BaseActivity() {
    /**
     * Read from the Intent extras in getIntentData; the address and order-number click handlers
     * read from it.
     */
    private var activeInfoBean: ActiveInfoBean? = null
    /**
     * Assigned at the start of setViewData, even when that method returns early; the details
     * button reads its activity id from here.
     */
    private var dataBean: ActiveInfoBean? = null

    companion object {
        /**
         * Extras key under which the launching screen must put the ActiveInfoBean.
         */
        const val ACTIVE_ID = "activeInfoBean"
    }


    /**
     * Assigned in onCreate before initView runs, so no earlier access is allowed.
     */
    private lateinit var binding: ActivityMyActiveDetailsBinding

    //初始化数据
    private fun getIntentData() {
        val bundle = intent.extras
        // The safe cast yields null when the extra is absent or of another type, and setViewData
        // then returns without filling anything.
        activeInfoBean = bundle?.get(ACTIVE_ID) as? ActiveInfoBean
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(binding.statusView)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        binding.ivBack.setOnClickListener {
            finish()

        }
        binding.ivBackTitle.setOnClickListener {
            finish()
        }
        // Must run before setViewData below, which renders the bean read here.
        getIntentData()

        var params: RelativeLayout.LayoutParams =
            binding.ivGray.layoutParams as RelativeLayout.LayoutParams
        // Runs on every layout pass and sets the params only when the title group's height has
        // changed, so the gray strip and white title background match it (both share one params
        // object) and the layout settles.
        binding.rlTitleGroup.viewTreeObserver.addOnGlobalLayoutListener {
            if (params.height != binding.rlTitleGroup.height) {
                params.height = binding.rlTitleGroup.height
                binding.ivGray.layoutParams = params
                binding.vTitleBgWhite.layoutParams = params
            }
        }

        binding.tvBackTitle.visibility = View.INVISIBLE
        binding.ivBackTitle.visibility = View.INVISIBLE
        binding.tsvScrollView.addOnScrollChangedListener {
            // Both title views are shown on the first scroll event; after that only their alpha
            // changes.
            binding.tvBackTitle.visibility = View.VISIBLE
            binding.ivBackTitle.visibility = View.VISIBLE
            // The listener's value is capped at 255 and mapped to an alpha between 0 and 1,
            // rounded up to two decimals: 128 gives 128/255 ≈ 0.502, which becomes 0.51, and 300
            // is capped to 255, giving 1.0.
            var alpha = if (it > 255) 255 else it
            var al = BigDecimal(alpha.toDouble() / 255).setScale(2, BigDecimal.ROUND_UP)
                .toFloat()
            binding.tvBackTitle.alpha = al
            binding.vTitleBgWhite.alpha = al
            binding.ivBackTitle.alpha = al


        }

        setViewData(activeInfoBean)
        setListener()
    }

    private fun setListener() {
        binding.btnActiveDetails.setOnClickListener {
            // Passes the activity id as a string under "activity_id" to the activity detail route.
            ARouter.getInstance().build("/dy_module_tea_activity/teaActivityDetailPage").withString(
                "activity_id",
                "" + dataBean!!.activity.id
            ).navigation()
        }
        binding.llAddress.setOnClickListener {
            //调起地图选择
            val latitude = activeInfoBean!!.activity.location.lat
            val longitude = activeInfoBean!!.activity.location.lon
            // Offers the installed map apps for the activity's coordinates and address; the
            // callback shows a toast when no map app is installed.
            ToMapUtil.openMapSelectDialog(this, latitude, longitude, activeInfoBean!!.activity.address, object : ToMapUtil.NoInstallMapAppCallBack{
                override fun noInstallMapAppCallBack() {
                    ToastUtil.toastShow(this@MyActiveDetailsActivity, "还没有安装地图类的应用")
                }
            })
        }
        binding.tvOrderNum.setOnClickListener {
            var cmb =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the order number is copied, without the " [复制]" suffix shown in the text view.
            cmb.text = activeInfoBean!!.order.orderNo
            ToastUtil.toastShow(this@MyActiveDetailsActivity, "复制成功")
        }
    }


    private fun setViewData(dataBean: ActiveInfoBean?) {
        this.dataBean = dataBean
        // Without both activity and order, every view keeps its layout defaults.
        if (dataBean?.activity == null || dataBean?.order == null) return
        //详情大图
        if (dataBean.activity.surface != null) {
            GlideApp.with(this).load(AppUtils.convertImg2Webp(dataBean.activity.surface.large))
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .into(binding.ivBgImg)
        }
        //标题副标题
        binding.tvBackTitle.text = dataBean.activity.mainTitle
        // Deferred with post so formatting runs once the view is laid out, since formatTextLine
        // receives the view itself.
        binding.tvTitle.post {
            binding.tvTitle.text =
                EditTextFilterUtils.formatTextLine(binding.tvTitle, dataBean.activity.subheading)
        }
        binding.tvDescribe.post {
            binding.tvDescribe.text =
                EditTextFilterUtils.formatTextLine(binding.tvDescribe, dataBean.activity.mainTitle)
        }
        //报名成功
        if (dataBean.activity.state == 0 ||
            dataBean.activity.state == 1 ||
            dataBean.activity.state == 4 ||
            dataBean.activity.state == 5
        ) {
            binding.tvAuthCode.setTextColor(resources.getColor(R.color.themColor))
            binding.ivActiveState.visibility = View.GONE
        }//活动结束
        else {
            binding.tvAuthCode.setTextColor(resources.getColor(R.color.active_no))
            binding.ivActiveState.visibility = View.VISIBLE
        }
        binding.tvAuthCode.text =
            EditTextFilterUtils.substringTo4(dataBean.order.teaPartyCode)
        val sTime = DateTimeUtils.getFormatStrDate(
            "${dataBean.activity.startTime}",
            "yyyy.MM.dd"
        )
        val week = DateTimeUtils.dateToWeek(
            DateTimeUtils.getFormatStrDate(
                "${dataBean.activity.startTime}",
                "yyyy-MM-dd"
            )
        )
        val startTimeStr = DateTimeUtils.getFormatStrDate(
            "${dataBean.activity.startTime}",
            "HH:mm"
        )
        val endTimeStr = DateTimeUtils.getFormatStrDate(
            "${dataBean.activity.endTime}",
            "HH:mm"
        )


        // Start and end are scaled by 1000 before going to fetchDate, while the getFormatStrDate
        // calls above receive the unscaled values as strings.
        var datetxt =
            TeaActivityUtil.fetchDate(
                dataBean.activity.startTime * 1000,
                dataBean.activity.endTime * 1000
            )

        TeaActivityUtil.contentOverOneLine(binding.tvData, datetxt)


        //地址
        binding.tvAddress.text = dataBean.activity.address
        // Under 1000 the raw value is shown with "m", so 850 gives "850m". Otherwise the handleDis
        // result is shown in Km, capped as ">999Km" once it exceeds 999.
        if (dataBean.activity.dis < 1000) {
            binding.tvDistanceNum.text = "${dataBean.activity.dis}m"
        } else {
            binding.tvDistanceNum.text =
                if (TeaActivityUtil.handleDis(dataBean.activity.dis) > 999) ">999Km" else "${TeaActivityUtil.handleDis(
                    dataBean.activity.dis
                )}Km"
        }

        //支付详情
        binding.tvOrderNum.text = "${dataBean.order.orderNo} [复制]"
        binding.tvPayTime.text =
            DateTimeUtils.getFormatStrDate(
                "${dataBean.order.createTime}",
                "yyyy.MM.dd HH:mm:ss"
            )
        // Type 0 is free and hides the payment rows. Type 1 is a fixed price: a cost of 25 with 2
        // tickets shows "¥25.00 × 2 = ¥" followed by payAmount. Type 2 is paid on site. Any other
        // type leaves the price views as laid out.
        when (dataBean.activity.type) {
            0 -> {
                binding.tvMoney.text = "免费"
                binding.tvMoney.setTextColor(resources.getColor(R.color.color_EC4155))
                binding.tvPayWay.text = "免费"
                binding.tvPayMoney.visibility = View.GONE
                binding.tvPayMoneyTxt.visibility = View.GONE
                binding.vLine6.visibility = View.GONE
            }
            1 -> {
                val activityCosts = String.format("%.2f", dataBean.activity.cost)
                binding.tvMoney.text = "$activityCosts/人"
                binding.tvMoney.setTextColor(resources.getColor(R.color.color_EC4155))
                binding.tvPayWay.text = "${getPayType(dataBean.order.payType)}"
                //固定金额 = 活动单价*张数=订单支付金额
                val orderPrice = String.format("%.2f", dataBean.activity.cost)
                val orderNum = dataBean.order.num
                binding.tvPayMoney.text = "¥$orderPrice" + " × " + orderNum + " = ¥" + dataBean.order.payAmount
            }
            2 -> {
                val activityCosts = String.format("%.2f", dataBean.activity.cost)
                binding.tvMoney.text =
                    Html.fromHtml("现场收费 <font color='#EC4155' > ¥${activityCosts}/人" + "</font>")
                binding.tvPayWay.text = "现场收费"
                val orderPrice = String.format("%.2f", dataBean.activity.cost)
                binding.tvPayMoney.text = "¥${orderPrice}"

            }
        }

        var bean = dataBean.activity
        // State 0 also belongs to the group coloured as a success above, yet it hides the details
        // button here, as state 3 does.
        if (bean.state == 0 || bean.state == 3) {
            binding.btnActiveDetails.visibility = View.GONE
        }
    }

    override fun killMyself() {
        finish()
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        // The content view comes from the view binding in onCreate, not from this id.
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before initView, which reads it throughout.
        binding = ActivityMyActiveDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Returns this activity itself as the Activity the base class asks for.
     */
    override fun getDayiContext(): Activity {
        return this
    }

    /**
     * Codes 1 to 4 map to WeChat Pay, Alipay, UnionPay and Dayi card; any other code returns an
     * empty string, leaving the pay-way text blank.
     */
    private fun getPayType(paytype: Int): String {
        if (paytype == 1) {
            return "微信支付"
        }
        if (paytype == 2) {
            return "支付宝支付"
        }
        if (paytype == 3) {
            return "银联支付"
        }
        if (paytype == 4) {
            return "大益卡支付"
        }
        return ""
    }
}
