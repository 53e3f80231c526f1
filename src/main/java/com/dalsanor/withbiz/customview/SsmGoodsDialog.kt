/*
 * Shows a bottom-anchored dialog with one product's details: name, spec, price, an optional
 * struck-through original price, image, sold-out state and an HTML description rendered in a
 * WebView. onCreate sets the inflated binding as content, then sizes the window, fills the views
 * from goods, and wires the close button. A scroll listener on the nested scroll container shows
 * the header title only once the body has scrolled.
 */
package com.dalsanor.withbiz.customview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.widget.NestedScrollView

import com.dalsanor.withbiz.bean.HandBuyGoodsBean
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.DialogSsmGoodsDetailBinding
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.Utils

/*
*商品详情
 */
class SsmGoodsDialog(
    val mContext: Context,
    val goods: HandBuyGoodsBean.Product
) : Dialog(mContext, R.style.dialog) {
    /**
     * Inflated when the dialog is constructed, so the views exist before onCreate calls
     * setContentView with its root.
     */
    var mBinding: DialogSsmGoodsDetailBinding = DialogSsmGoodsDetailBinding.inflate(layoutInflater)
    var CSS_STYLE_WITH_IMG: String = "<style> <img width=\"100%\" height=\"auto\" </style>"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initDialogParams()
        initView()
        setListener()
    }

    private fun initDialogParams() {
        val window: Window = window!!
        val layoutParams: WindowManager.LayoutParams = window.attributes
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is a fixed 85% of the device height, truncated by toInt; for a device height
        // of 2000 the dialog is 1700 pixels tall.
        layoutParams.height = (CommonAppUtils.getDeviceHeight(context) * 0.85).toInt()
        window.setWindowAnimations(R.style.BottomDialog_Animation)

        window.attributes = layoutParams
        // 点击外部区域是否可以关闭 弹窗
        setCanceledOnTouchOutside(true)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.tvTitle.text = goods.goodsName
        mBinding.tvGoodsName.text = goods.goodsName
        val outStore = goods.isOutStore
        // Only an isOutStore value of 1 counts as sold out; null or any other value shows the
        // ruleAmount promotion text and hides the sold-out image.
        if (outStore == null || outStore.toInt() != 1) {
            mBinding.tvPromtion.text = "订单商品金额满¥${goods.ruleAmount}，即可在订单结算页内，以随手价优惠购买该商品。"
            mBinding.ivSoldOut.visibility = View.GONE
        } else {
            mBinding.tvPromtion.text = "该商品已抢光，更多超值随手商品，敬请期待。"
            mBinding.ivSoldOut.visibility = View.VISIBLE
        }
        mBinding.tvSpec.text = goods.goodsSpec
        // price must be non-null here, since the !! throws otherwise.
        mBinding.tvPrice.text = "¥${Utils.formatDouble(goods.price!!)}"

        // The original price is shown, struck through, only when it exists and differs from price;
        // an equal or null original price hides the view.
        if (goods.originalPrice != null && goods.originalPrice != goods.price) {
            mBinding.tvOriginPrice.visibility = View.VISIBLE
            mBinding.tvOriginPrice.text = "¥${Utils.formatDouble(goods.originalPrice!!)}"
            mBinding.tvOriginPrice.paint.flags =
                Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            mBinding.tvOriginPrice.visibility = View.GONE
        }

        GlideLoadImg(mContext, mBinding.ivGoods, goods.img?.url.toString())
        val webview = mBinding.webview
        initWebSetting(webview)

        //获取富文本的详情中内容
        var detailHtmls = goods.detailHtml.toString().replace("<img","<img height=\"auto\"; width=\"100%\"",false)
        // The replace before this call adds auto height and 100% width to every img tag, so "<img
        // src=x>" becomes "<img height=\"auto\"; width=\"100%\" src=x>". Relative links in the
        // HTML resolve against about:blank.
        mBinding.webview.loadDataWithBaseURL("about:blank",detailHtmls,"text/html","utf-8",null)

        // The header title stays INVISIBLE rather than GONE, so the header keeps its layout while
        // hidden. It appears once scrollY passes 20 converted by CommonAppUtils.dip2px.
        mBinding.nsContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if(scrollY > CommonAppUtils.dip2px(context, 20F)) {
                mBinding.tvTitle.visibility = View.VISIBLE
            } else {
                mBinding.tvTitle.visibility = View.INVISIBLE
            }
        })
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebSetting(view: WebView) {
        //webview设置
        val webSettings: WebSettings = view.settings // 获取webview设置属性
        // JavaScript and DOM storage are enabled for the description HTML. Mixed content is always
        // allowed, so http images load inside the page.
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = false
        webSettings.domStorageEnabled = true

        //扩大比例的缩放；
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //自适应屏幕
        webSettings.displayZoomControls = false
        //html中的https图片无法加载的问题
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // Returning true keeps every link inside this WebView, because the URL is loaded here
            // rather than handed to the system.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //当前加载网络地址是另外一个地址的时候，直接显示
                view.loadUrl(url)
                return true
            }
        }
    }

    private fun setListener() {
        // The isShowing check means dismiss runs only while the dialog is visible.
        mBinding.ivClose.clickNoMultiple {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
    }
}
