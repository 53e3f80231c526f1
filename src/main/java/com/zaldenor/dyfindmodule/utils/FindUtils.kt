/*
 * Static helpers: screen size and dp conversion, whitespace cleanup, amount and distance
 * formatting, fixed-layout dialogs, and user-account calls that look up UserService by its ARouter
 * path and forward to it. Nothing is cached; every user helper repeats the lookup on each call.
 */
package com.zaldenor.dyfindmodule.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.api.service.UserService
import com.dalsanor.withbiz.utils.DialogBuilder
import com.zaldenor.dyfindmodule.R
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

/**
 * 发现工具类
 */
object FindUtils {


    /**
     * desc    : 根据手机分辨率从dp转成px
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 获取屏幕的宽度
     *
     * @param context
     * @return 屏幕宽度
     */
    @JvmStatic
    fun getDeviceWith(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //屏幕宽度
        val display = wm.defaultDisplay
        val point = Point()
        // getSize gives the size available to the app, which can leave out system bars, while
        // getDeviceHeight uses getRealSize for the whole display.
        display.getSize(point)
        return point.x
    }

    fun getDeviceHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.y
    }

    @JvmStatic
    fun getSid(context: Context?): String {
        // The as cast throws if the route yields no UserService; the same holds for every user
        // helper below.
        val userService = ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService
        return userService.getSid(context)
    }

    @JvmStatic
    fun getUCid(context: Context?): String {
        val userService = ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService
        return userService.getUCid(context)
    }

    /**
     * sid、cid、userID
     */
    fun putUserIDs(context: Context?, sid: String?, id: String?, cid: String?) {
        val userService = ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService
        userService.putUserIDs(context, sid, id, cid)
    }
    /**
     * 刷新用户信息
     */
    fun onRefreshUserInfo(context: Context?) {
        val userService = ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService
        userService.onRefreshUserInfo(context)
    }
    @JvmStatic
    fun getUid(context: Context?): String {
        val userService = ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService
        return userService.getUid(context)
    }

    @JvmStatic
    fun getUser(context: Context?): UserInfo {
        val userService = ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService
        return userService.getUser(context)
    }

    /**
     * 格式化余额2位小数
     */
    fun formatBalance(amount: String?): String {
        // A null or non-numeric amount makes BigDecimal throw. The pattern keeps at least one
        // integer digit and exactly two decimals with no grouping, rounding half-even, e.g. 0.5
        // gives 0.50 and 12.345 gives 12.34; the decimal separator follows the default locale.
        val bigDecimal = BigDecimal(amount)
        val format = DecimalFormat("#############0.00")
        return format.format(bigDecimal)

    }

    fun formatDistance(dust :Long):String{
        var dustStr= ""
        // Only values above 1000 switch to km, so 1000 stays 1000m, while 1500 becomes 1.5 and
        // then 1.50km.
        if (dust>1000){
            dustStr = formatBalance((dust.toFloat() / 1000).toString())+"km"
        }else{
            dustStr = dust.toString()+"m"
        }
        return dustStr
    }



    fun replaceBlank(source: String?): String {
        var dest = ""
        if (source != null) {
            // \s* also matches newlines, so every whitespace character is removed, e.g. a b and c
            // on two lines give abc; null gives an empty string.
            val p = Pattern.compile("\t|\r|\\s*")
            val m = p.matcher(source)
            dest = m.replaceAll("")
        }
        return dest
    }

    @JvmStatic
     fun repaceN(source: String): String {
        val builder = StringBuilder()
        val lines = source.split("\n")
        lines.forEachIndexed {index, line ->
            var text =""
            var start = 0
            var end = line.length - 1
            var startFound = false
            // 去掉首尾空白字符
            while (start <= end) {
                val charIndex = if (startFound) end else start
                // Codes 32 or lower count as whitespace; start moves forward first, then end moves
                // back, and a blank line ends with start past end, giving an empty text.
                val isWhitespace = line[charIndex].code <= 32
                if (startFound) {
                    if (isWhitespace) end--
                    else break
                } else {
                    if (isWhitespace) start++
                    else startFound = true
                }
            }
            text = line.subSequence(start, end + 1).toString()
            if (text != ""){
                if (index != lines.size-1){
                   // trimIndent drops the raw string's first and last lines and its indent,
                   // leaving text plus one newline.
                   builder.append("""
            $text
            
            """.trimIndent()
                    )
                }else{
                    builder.append(text)
                }
            }
        }

        return builder.toString()
    }





    /**
    单按钮弹窗
     */
    @JvmStatic
    fun showDialog(msg: String?, activity: Activity?) {
        // activity must be non-null, as the !! below throws otherwise; Yes only dismisses the
        // dialog.
        val builder = DialogBuilder.Builder(activity)
        builder.create(R.layout.dialog_layout4singleline, activity)
            .setmMessgeColor(ContextCompat.getColor(activity!!, R.color.find_tea_person))
            .setmMessge(msg)
            .setYesBtnText("确定")
            .setYesBtnColor(ContextCompat.getColor(activity, R.color.navgation_color))
            .setVisiblly(true)
            .setNoButtonVisibility(View.GONE)
            .setYesListener {
                builder.dismiss()
            }.show()
    }

    /**
     * Shows a fixed submission-success message; Yes finishes con, then dismisses the dialog.
     */
    fun showDialogQuiterActivity(msg: String?, con: Activity) {
        val builder: DialogBuilder.Builder
        builder = DialogBuilder.Builder(con)
        val mDialog = builder.create(R.layout.dialog_ceremony_master, con)
        mDialog.setmMessgeColor(ContextCompat.getColor(con, R.color.order_type_unsel))
            .setmMessge("5-7个工作日内审核完成" + "\n" + "审核结果请留意短信通知，请勿重复提交")
            .setmTitle("入驻信息提交成功")
            .setmTitleColor(ContextCompat.getColor(con, R.color.ceremony_introduce))
            .setYesBtnText("确定")
            .setVisiblly(true)
            .setYesBtnColor(ContextCompat.getColor(con, R.color.themColor))
            .setNoButtonVisibility(View.GONE)
            .setYesListener {
                con.finish()
                builder.dismiss()
            }.show()
    }

}
