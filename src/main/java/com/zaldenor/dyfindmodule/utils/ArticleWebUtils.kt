package com.zaldenor.dyfindmodule.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.dy_module_teamoments.bean.ArticleDto
import com.zaldenor.dy_module_teamoments.bean.Links
import com.zaldenor.dy_module_teamoments.bean.PlayInfo
import com.zaldenor.dyfindmodule.activity.ArticleDetailActivity
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils

object ArticleWebUtils {


    private fun jsString(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length + 16)
        for (c in text) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                '%' -> sb.append("\\u0025")
                '<' -> sb.append("\\u003C")
                '>' -> sb.append("\\u003E")
                else -> if (c.code < 0x20) sb.append(String.format("\\u%04X", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Nothing here waits for the page, so the page must already define updateTitle and the other
     * called functions. Calls run in this order: texts, each image, videos, all text links, then
     * all card links. A null view skips every script, but image and card fields are still
     * rewritten. Each of the first four arguments ends with a space after the escaped value.
     */
    fun setJavascript(mContext: Context, view: WebView?, mArticleDto: ArticleDto) {
        view?.loadUrl("javascript:updateTitle( '${jsString(mArticleDto.title)} ')")
        view?.loadUrl("javascript:updateSubTitle( '${jsString(mArticleDto.subtitle)} ')")
        view?.loadUrl("javascript:updateTopImage( '${jsString(mArticleDto.image?.url)} ')")
        //这里过滤一下如果是空数据。js报错
        view?.loadUrl("javascript:updateContent( '${jsString(mArticleDto.desc?.content
            ?: "")} ')")
        mArticleDto.desc?.images?.forEach {
            // Width in dp for the image: getDeviceWith divided by density, minus 40, e.g. 1080 at
            // density 3 gives 360 - 40 = 320.
            val imgWith = (CommonAppUtils.getDeviceWith(mContext) / mContext.resources.displayMetrics.density - 40)
            val imgHeight = (it.hwRatio?.times(imgWith)) ?: 0.toFloat()
            if (imgHeight != (0.toFloat())) {
                // Sizes go back to pixels for the resize request; with hwRatio 0.5 and the numbers
                // above, imgHeight is 160 and the URL asks for h_480,w_960.
                it.thumbnail = "${it.url}?x-oss-process=image/format,webp/resize,m_fill,h_${(imgHeight * mContext.resources.displayMetrics.density).toInt()},w_${(imgWith * mContext.resources.displayMetrics.density).toInt()}"
            } else {
                // A null hwRatio gives height 0, so the requested height is twice the width,
                // h_1920,w_960 in the example, while the page receives 0.0.
                it.thumbnail = "${it.url}?x-oss-process=image/format,webp/resize,m_fill,h_${((imgWith * 2) * mContext.resources.displayMetrics.density).toInt()},w_${(imgWith * mContext.resources.displayMetrics.density).toInt()}"
            }
            view?.loadUrl("javascript:updateImage('${jsString(it.id)}','${jsString(it.thumbnail)}','$imgWith','$imgHeight')")
            view?.loadUrl("javascript:setImgClick('${jsString(it.id)}')")
        }
        mArticleDto.desc?.videos?.forEach {
            // A missing playInfo becomes one placeholder entry, so the serialized video always
            // carries a list.
            it.playInfo = it.playInfo ?: mutableListOf(PlayInfo("", "", 0, 0, "0", 0, 0))
            view?.loadUrl("javascript:insertVideo('${jsString(GsonUtils.toJson(it))}')")
        }
        //注入文本内容型links数据
        mArticleDto.desc?.links?.filter {
            it.type == "text"
        }?.forEach {
            view?.loadUrl("javascript:insertLinks('${jsString(GsonUtils.toJson(it))}')")
        }
        //注入卡片内容型links数据
        mArticleDto.desc?.links?.filter {
            it.type == "card"
        }?.forEach {
            //插入显示参数 "block" "none"
            it.display = if (TextUtils.isEmpty(it.title) or (it.contentType != "product")) "none" else "block"
            // Only cards with a non-empty title and contentType product are displayed; a null name
            // is sent as a single space.
            it.name = it.name ?: " "
            if (it.contentType == "product") {
                it.buttonText = "前往茶典"
                // year is rewritten in place as year.batch, e.g. 2019 and 2 give 2019.2, so a
                // second call on the same DTO appends the batch again.
                it.year = "${it.year}." + "${it.batch}"
                it.arrowDisplay = "inline"
            } else if (it.contentType == "goods") {
                it.buttonText = "点击购买"
                // Goods cards carry their title in year and hide the arrow.
                it.year = it.title
                it.arrowDisplay = "none"
            } else {
                it.buttonText = "前往茶典"
                it.year = "${it.year}." + "${it.batch}"
                it.arrowDisplay = "inline"
            }

            view?.loadUrl("javascript:insertTeaProductGateWay('${jsString(GsonUtils.toJson(it))}')")

        }
    }

    /**
     * 设置Webview
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setUpWebViewDefaults(webView: WebView, canJS: Boolean) {
        val settings = webView.settings
        // Enable Javascript
        settings.javaScriptEnabled = canJS

        // file: URLs may load, but their scripts cannot read other files or reach other origins.
        settings.allowFileAccess = true

        settings.allowUniversalAccessFromFileURLs = false

        settings.allowFileAccessFromFileURLs = false
        //设置自适应屏幕，两者合用
        //将图片调整到合适的大小
        settings.useWideViewPort = true
        //缩放至屏幕的大小
        settings.loadWithOverviewMode = true
        //关闭内置缩放
        settings.builtInZoomControls = false
        //是否开启本地存储
        settings.domStorageEnabled = true
        //隐藏原生的缩放控件
        settings.displayZoomControls = false
        // Remote debugging via chrome://inspect, in debuggable builds only
        WebView.setWebContentsDebuggingEnabled((webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

    }

    /**
     * onPageFinished runs after every page finish in this WebView, including later navigations.
     */
    fun setWebViewClient(articleWebView: WebView, onPageFinished: () -> Unit) {
        articleWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onPageFinished.invoke()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                // Matching URLs always return true, so the WebView never loads them, even when the
                // JSON does not parse or contentType matches none of the three cases.
                if (url?.startsWith("dayiyestae://YYHDiscover") == true) {
                    // Uri decodes the linkJsonString query parameter before it is parsed into
                    // Links.
                    var linkJsonString = Uri.parse(url).getQueryParameter("linkJsonString")
                    val data: Links? = GsonUtils.fromJson(linkJsonString, Links::class.java)
                    data?.let {
                        when (data.contentType) {
                            "product_link" -> {
                                ARouter.getInstance()
                                    .build("/dy_module_find/TeaBookDetailPage")
                                    .withString(ArouterKey.CHADIAN_DETAIL_PID, data.bizId)
                                    .navigation()
                            }
                            "goods_link" -> {
                                ARouter.getInstance()
                                    .build("/dy_module_yigou/GoodsDetailsPage")
                                    .withString("goodId", data.bizId)
                                    .navigation()
                            }
                            "article_link" -> {
                                // Records the target article id, source 2 and, when the WebView
                                // sits in an ArticleDetailActivity, that screen's articleId as
                                // association, else an empty string.
                                DYAgentUtils.sendData(view?.context, "cy_wzxqy_wzxq") { hashMap ->
                                    hashMap.put("articleId", data.bizId)
                                    hashMap.put("source", "2")
                                    hashMap.put("association", if (view?.context is ArticleDetailActivity) (view.context as ArticleDetailActivity).articleId else "")
                                }
                                ARouter.getInstance()
                                    .build("/dy_module_find/ArticleDetailPage")
                                    .withString("articleId", data.bizId)
                                    .navigation()
                            }

                        }
                    }

                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
    }

}
