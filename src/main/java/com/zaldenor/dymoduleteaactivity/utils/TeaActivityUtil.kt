/*
 * Stateless helpers for the tea-activity screens. They format prices, distances and dates, convert
 * between dp, px and sp, read the user's ids through an ARouter-resolved UserService, and manage
 * an image cache folder. The main caller is loadActivityInfo, which feeds an activity's details
 * into a WebView as a series of javascript: URLs. Each URL calls a page-side function such as
 * updateContent or insertDeliver, so the page must define those functions before these calls.
 * String arguments pass through jsString. Loading images can trigger createCacheFolder, which
 * wipes the cache and its SharedPreferences file once the cache passes 50 MB.
 */
package com.zaldenor.dymoduleteaactivity.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.api.service.UserService
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.utils.AppUtils
import com.google.gson.Gson
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.dymoduleteaactivity.api.bean.AttachInfo4Activity
import com.zaldenor.dymoduleteaactivity.constants.TeaActivityConstants
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.JvmStatic

object TeaActivityUtil {

    /**
     * 文本一行规则
     */
    @JvmStatic
    fun contentOverOneLine(textView: TextView, content: String) {
        // The listener waits for a layout pass, because the TextView's width is 0 until it has
        // been measured.
        val vto = textView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the adjustment run once; otherwise setting the
                // text would relayout and fire it again.
                textView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                val width = textView.width
                val text = textView.text
                val paint = textView.paint
                // Measures the text already shown, not content. For content "A*B", the view shows
                // "AB" if the current text fits in one line, otherwise "A\nB"; '*' is the break
                // marker, as produced by fetchDate.
                val pWidth = paint.measureText(text.toString())
                if (pWidth < width) {
                    //文本一行以内，不换行
                    textView.text = content.replace("*", "")
                } else {
                    textView.text = content.replace("*", "\n")
                }
            }
        })
    }

    /**
     * 价格转化 0.00
     */
    @JvmStatic
    fun formatPrice(price: Double): String {
        // Always two decimals, using DecimalFormat's default HALF_EVEN rounding and the default
        // locale's separator: 3.5 becomes "3.50" and 0.0 becomes "0.00".
        val decimalFormat = DecimalFormat("0.00")
        return decimalFormat.format(price)
    }

    /**
     * 获取设备屏幕高度
     * @param context
     * @return
     */
    @JvmStatic
    fun getDeviceHeight(context: Context): Int {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        // getRealSize includes system decoration such as the navigation bar, unlike getSize used
        // for the width below.
        display.getRealSize(point)
        return point.y
    }

    /**
     * 获取设备屏幕宽度
     * @param context
     * @return
     */
    @JvmStatic
    fun getDeviceWith(context: Context): Int {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        // getSize gives the area available to the app, which can be smaller than the physical
        // screen.
        display.getSize(point)
        return point.x
    }

    /**
     * Each user getter resolves UserService by its ARouter path on every call; the cast fails if
     * navigation does not return a UserService.
     */
    @JvmStatic
    fun getSid(context: Context?): String {
        val userService: UserService =
            ARouter.getInstance().build("/dy_module_mine_common/UserService")
                .navigation() as UserService

        return userService.getSid(context)
    }

    @JvmStatic
    fun getUCid(context: Context?): String {
        val userService: UserService =
            ARouter.getInstance().build("/dy_module_mine_common/UserService")
                .navigation() as UserService

        return userService.getUCid(context)
    }

    @JvmStatic
    fun getUid(context: Context?): String {
        val userService: UserService =
            ARouter.getInstance().build("/dy_module_mine_common/UserService")
                .navigation() as UserService

        return userService.getUid(context)
    }

    @JvmStatic
    fun getUser(context: Context?): UserInfo {
        val userService: UserService =
            ARouter.getInstance().build("/dy_module_mine_common/UserService")
                .navigation() as UserService

        return userService.getUser(context)
    }

    @JvmStatic
    fun handleDis(dis: Long): Double {
        // Converts meters to kilometers at one decimal, rounding half up: 1550 gives 1.6 and 1549
        // gives 1.5. Dividing by 1000 always terminates, so the unscaled divide cannot throw.
        return BigDecimal(dis).divide(BigDecimal(1000)).setScale(1, BigDecimal.ROUND_HALF_UP)
            .toDouble()
    }

    /**
     * px转sp
     *
     * @param spValue
     * @return
     */
    fun converPixelsToSp(spValue: Float, context: Context): Float {
        // scaledDensity includes the user's font scale, so 30 px at 3.0 gives 10 sp.
        val fontScale = context.resources
            .displayMetrics.scaledDensity
        return spValue / fontScale
    }

    /**
     * 创建图片缓存目录，超过50M时清空
     */
    fun createCacheFolder(): Boolean {
        // The first call creates the folder. Later calls empty it once its total size passes
        // 52,428,800 bytes. The method returns true whatever mkdirs did.
        val dir = TeaActivityConstants.TEA_ACTIVITY_IMAGE_CACHE_DIR
        val file = File(dir)
        if (!file.exists()) file.mkdirs() else {
            if (dirSize(dir) > 50 * 1024 * 1024) {
                //清除本地文件
                deleteDir(dir)
                // The matching SharedPreferences file is cleared together with the image files.
                deleteSPTeaArticleImages(CommonApplicationLike.getInstance())
            }
        }
        return true
    }

    /**
     * Deletes every file under dirname at any depth. Directories, including dirname itself,
     * remain, only emptied.
     */
    fun deleteDir(dirname: String) {
        val dir = File(dirname)
        val children = dir.list()
        val size = children.size
        for (i in 0 until size) {
            val file = File(dirname + "/" + children[i])
            if (!file.isDirectory) {
                file.delete()
            } else {
                deleteDir(dirname + "/" + children[i])
            }
        }
    }

    /**
     * 清除图片缓存对应的SP文件
     */
    fun deleteSPTeaArticleImages(context: Context?) {
        SPUtils.clearSPFile(context, "zaldenor_data_article_image")
    }

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dirSize(dirname: String): Long {
        val dir = File(dirname)
        var result: Long = 0
        // Returns 0 when list() yields null, which happens for a missing path or a non-directory.
        val children = dir.list() ?: return 0
        val size = children.size
        for (i in 0 until size) {
            val file = File(dirname + "/" + children[i])
            if (!file.isDirectory) {
                result += file.length()
            } else {
                result += dirSize(dirname + "/" + children[i])
            }
        }
        return result
    }

    /**
     * 'And' and '*' are not SimpleDateFormat letters, so they are copied literally. The result
     * looks like "yyyy.MM.dd [周四] *14:00-15:30", and its '*' is the break marker used by
     * contentOverOneLine.
     */
    fun fetchDate(startTime: Long, endTime: Long): String {
        val weekArray = arrayOf(
            "[周日]",
            "[周一]",
            "[周二]",
            "[周三]",
            "[周四]",
            "[周五]",
            "[周六]"
        )
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekArray from 0 to 6.
        var week = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (week < 0) week = 0
        val date =
            SimpleDateFormat("yyyy.MM.dd &*HH:mm").format(cal.time)
                .replace("&", weekArray[week] + " ")
        cal.timeInMillis = endTime
        // Only the end's clock time is shown, so an end on another day appears as just HH:mm.
        return date + "-" + SimpleDateFormat("HH:mm").format(cal.time)
    }

    /**
     * 日期加星期，如 "2018.04.05 [周四] "
     *
     * @param startTime
     */
    fun fetchDate4Html(startTime: Long): String {
        val weekArray = arrayOf(
            "[周日]", "[周一]", "[周二]", "[周三]",
            "[周四]", "[周五]", "[周六]"
        )
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime
        var week = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (week < 0) week = 0
        // Yields "yyyy.MM.dd [周X] " with a trailing space, and no time.
        return SimpleDateFormat("yyyy.MM.dd &").format(cal.time)
            .replace("&", weekArray[week] + " ")
    }

    /**
     * "2018.04.05 [周四]  02:00-02:30"
     *
     * @param startTime
     * @param endTime
     * @return
     */
    fun fetchDatePay(startTime: Long, endTime: Long): String {
        val weekArray = arrayOf(
            "[周日]", "[周一]", "[周二]", "[周三]",
            "[周四]", "[周五]", "[周六]"
        )
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime
        var week = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (week < 0) week = 0
        // Two spaces follow the weekday and there is no '*' marker, so this string never
        // line-breaks in contentOverOneLine.
        val date = SimpleDateFormat("yyyy.MM.dd &HH:mm")
            .format(cal.time)
            .replace("&", weekArray[week] + "  ")
        cal.timeInMillis = endTime
        return date + "-" + SimpleDateFormat("HH:mm").format(cal.time)
    }

    fun fetchDurationType(startTime: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime
        // HOUR_OF_DAY picks 上午 or 下午, while HOUR is the 12-hour value from 0 to 11. So 13:05 gives
        // "下午01:05" and 12:30 gives "下午00:30".
        val durationType = if (cal.get(Calendar.HOUR_OF_DAY) >= 12) "下午" else "上午"
        val hour = cal[Calendar.HOUR]
        val min = cal[Calendar.MINUTE]
        val startHour: Any = if (hour < 10) "0$hour" else hour
        val minute: Any = if (min < 10) "0$min" else min
        return "$durationType$startHour:$minute"
    }

    /**
     * note 剩余天数以自然天数为单位哦（开始和当前时间相对为相差天数）
     *
     * @param startTime
     * @param endTime
     * @return
     */
    fun fetchRemainDays(startTime: Long, endTime: Long): Int {
        // Reduces each timestamp to its local y/M/d and parses that as midnight. The result is
        // (startTime's day − endTime's day) in whole days: a startTime on the 10th and an endTime
        // on the 7th give 3. A ParseException leaves 0.
        var result = 0
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
        val cal = Calendar.getInstance()
        cal.timeInMillis = endTime
        val startDate = cal.get(Calendar.YEAR).toString() + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(
            Calendar.DAY_OF_MONTH
        )
        cal.timeInMillis = startTime
        val nowDate = cal.get(Calendar.YEAR).toString() + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(
            Calendar.DAY_OF_MONTH
        )
        try {
            val longStart = sdf.parse(startDate).time
            val longEnd = sdf.parse(nowDate).time
            result = ((longEnd - longStart) / (1000 * 60 * 60 * 24)).toInt()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    fun fetchTimeStart2End(startTime: Long, endTime: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime
        val week = cal[Calendar.DAY_OF_WEEK]
        // Both ends are formatted as HH:mm, for example "09:00-11:30", with no date.
        val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm")
        val start = sdf.format(cal.time)
        cal.timeInMillis = endTime
        return "$start-" + sdf.format(cal.time)
    }

    fun fetchDate(timeStamp: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp
        return SimpleDateFormat("yyyy.MM.dd").format(cal.time)
    }

    /**
     * 文件是否存在
     *
     * @param filePath
     * @return
     */
    fun fileIsExist(filePath: String?): Boolean {
        // Only existence is checked; a directory at the path also returns true.
        val file = File(filePath)
        return file.exists()
    }

    /**
     * 处理活动费用
     * @param article_webview
     * @param type
     * @param price
     */
    fun handleActivityPrice(
        article_webview: WebView,
        type: Int,
        price: Double
    ) {
        // The type code picks the page function. 2 shows the on-site-fee label plus the price, 1
        // shows the price only, and 0 shows 免费. Any other code makes no call. For example, type 1
        // with 25.0 sends updatePrice2('¥25.00/人').
        when (type) {
            2 -> article_webview.loadUrl("javascript:updatePrice('现场收费 ','¥" + formatPrice(price) + "/人')")
            1 -> article_webview.loadUrl("javascript:updatePrice2('¥" + formatPrice(price) + "/人')")
            0 -> article_webview.loadUrl("javascript:updatePrice2('免费')")
        }
    }

    /**
     * 新版本支持webview中图片预览
     * 图片（图文列表）image加载需要分开
     *
     * @param attachInfos
     * @param article_webview
     */
    fun initImages4NewActivity(
        attachInfos: List<AttachInfo4Activity>?,
        article_webview: WebView
    ) {
        // A null or empty list does nothing, not even the cache-folder check.
        if (attachInfos != null && attachInfos.size > 0) {
            createCacheFolder()
            for (image in attachInfos) {
                // For each attachment, the page element keyed by the attachment's id gets its
                // thumb URL, then a click handler for the same id.
                article_webview.loadUrl(
                    "javascript:updateImage(" + jsString(image.id) + "," + jsString(image.thumb) + ")"
                )
                article_webview.loadUrl("javascript:setImgClick(" + jsString(image.id) + ")")
            }
        }
    }

    /**
     * 触摸点是否在view右边界以外
     *
     * @param event
     * @return
     */
    fun isTouchOutsideInitialPosition(event: MotionEvent, view: View): Boolean {
        // Only the horizontal position is tested; a touch above or below the view returns false
        // unless it is also past the right edge.
        return event.x > view.x + view.width
    }

    /**
     * 转为JavaScript字符串字面量
     */
    private fun jsString(value: Any?): String {
        // Gson quotes and escapes the text into a valid JavaScript string literal. '%' is escaped
        // because WebView percent-decodes javascript: URLs, so "a%20b" would otherwise arrive as
        // "a b". A null value becomes the text "null".
        return Gson().toJson(value.toString()).replace("%", "\\u0025")
    }

    /**
     * 加载活动信息
     * @param info
     */
    fun loadActivityInfo(
        article_webview: WebView,
        info: ActivityDetailBean
    ) {
        // Each template appends a space, so a null field reaches the page as "null ".
        article_webview.loadUrl(
            "javascript:updateContent( " +
                    jsString("${info.detailForApp} ") + ")"
        )
        article_webview.loadUrl("javascript:updateTitle( " + jsString("${info.subheading} ") + ")")
        article_webview.loadUrl("javascript:updateSubTitle( " + jsString("${info.mainTitle} ") + ")")
        // Skipped when lecturerIntroduction is null or empty, so the page keeps its own content
        // for that section.
        if (!TextUtils.isEmpty(info.lecturerIntroduction)) //主講人有内容的时候加载
            article_webview.loadUrl(
                "javascript:updateTalkerIntro( " +
                        jsString("${info.lecturerIntroduction} ") + ")"
            )

        //活动费用处理和加载
        handleActivityPrice(
            article_webview,
            info.type,
            info.cost
        )

        //时间戳以秒为单位，转为毫秒后加载
        article_webview.loadUrl(
            "javascript:updateActivityTime( '" + fetchDate4Html(info.startTime * 1000) + "', '" + fetchTimeStart2End(
                info.startTime * 1000,
                info.endTime * 1000
            ) + "')"
        )

        val address = info.address
        //地址加载
        var distance: String
        // dis is in meters. Up to 1000 it shows as meters (1000 gives "1000m"). From 1001 to
        // 999000 it shows as kilometers at one decimal (1550 gives "1.6Km"). Above that it shows
        // ">999Km".
        if (info.dis > 1000L) {
            if (info.dis > 999000L) {
                distance = ">999Km"
            } else {
                distance =
                    handleDis(info.dis).toString() + "Km"
            }
        } else {
            distance = info.dis.toString() + "m"
        }
        article_webview.loadUrl(
            "javascript:updateActivityAddr( " + jsString(address) + "," + jsString(distance) + ")"
        )

        //活动名额加载
        val surpluSuota: Any
        // A zero surpluSuota shows 满员. Otherwise the page gets quota minus surpluSuota: quota 20
        // with surpluSuota 5 sends '15','20'. These values are inserted directly rather than
        // through jsString.
        if (info.surpluSuota == 0) {
            surpluSuota = "满员"
        } else {
            surpluSuota =
                info.quota - info.surpluSuota
        }
        article_webview.loadUrl(
            "javascript:updateActivityQuota('" +
                    surpluSuota + "','" + info.quota + "')"
        )


        //活动头图加载

        var headImg = UserAppConst.IMAGE_CACHE + File.separator + info.id
        // A cached file named by the activity id under IMAGE_CACHE is preferred. Otherwise the
        // remote large surface image goes through convertImg2Webp.
        if (!fileIsExist(headImg)) {
            headImg = AppUtils.convertImg2Webp(
                info.surface.large
            )
        }

        article_webview.loadUrl("javascript:updateActivityHeadImage( " + jsString(headImg) + ")")


        //主讲人头像加载

        fileIsExist(info.lecturerHeadMap.large)
        // The lecturer image always uses the converted remote URL.
        val talkerHeadImg = AppUtils.convertImg2Webp(
            info.lecturerHeadMap.large
        )
        article_webview.loadUrl("javascript:updateActivityTalkerHeadImage( " + jsString(talkerHeadImg) + ")")


        //地址点击跳转
        article_webview.loadUrl(
            "javascript:setAddrClick( " + jsString(GsonUtils.toJson(info.location)) + "," + jsString(info.address) + ")"
        )


        //茶品关联加载
        if (info.deliveries != null && info.deliveries.isNotEmpty()) {
            // Each delivery is normalized before serialization: TextUtils.isEmpty is also true for
            // null, so null or empty weight and type become "", and CRLF pairs are removed from
            // summary. The whole object is then sent as one JSON string for the page to parse.
            for (i in info.deliveries) {
                if (i.surface != null) {
                    i.surface.thumb = i.surface.thumb
                }

                if (TextUtils.isEmpty(i.prodWeight)) i.prodWeight = ""
                if (TextUtils.isEmpty(i.prodTechTypeName)) i.prodTechTypeName = ""
                i.summary = i.summary.replace("\r\n", "")
                //绑定数据
                article_webview.loadUrl("javascript:insertDeliver( " + jsString(Gson().toJson(i) + " ") + ")")
            }
        }

        //图片加载
        if (info.attachs != null) {
            //有内容的时候加载
            initImages4NewActivity(
                info.attachs,
                article_webview
            )
        }
    }

    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // The inverse of dip2px, with the same round-to-nearest step: 55 px at 2.75 gives 20.
        return (pxValue / scale + 0.5f).toInt()
    }

    fun setPopupWindowTouchModal(popupWindow: PopupWindow?, touchModal: Boolean) {
        if (null == popupWindow) {
            return
        }
        try {
            // setTouchModal is reached by reflection. Any exception, such as
            // NoSuchMethodException, is printed and ignored, leaving the window unchanged.
            val method = PopupWindow::class.java.getDeclaredMethod(
                "setTouchModal", Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(popupWindow, touchModal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    fun setUpWebViewDefaults(article_webview: WebView, openjs: Boolean) {
        val settings =
            article_webview.settings

        // Enable Javascript
        settings.javaScriptEnabled = openjs

        settings.allowFileAccess = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false

        // Use WideViewport and Zoom out if there is no viewport defined
        settings.useWideViewPort = true
        // Together with useWideViewPort, a page with no viewport tag is zoomed out to fit the
        // screen width.
        settings.loadWithOverviewMode = true

        // Disable built-in zoom
        settings.builtInZoomControls = false

        // Enables localStorage and sessionStorage for the loaded page.
        settings.domStorageEnabled = true

        // Hide the zoom controls
        settings.displayZoomControls = false

        // Remote debugging via chrome://inspect, in debuggable builds only
        WebView.setWebContentsDebuggingEnabled((article_webview.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

}
