/*
 * Stateless helpers that turn doubles into display strings, format distances, build a
 * printable-ASCII user agent, check email text and read app state through the application
 * instance. Number helpers read Double.toString() to decide how many decimals a DecimalFormat
 * pattern keeps. DecimalFormat uses the default locale's separator and half-even rounding, while
 * distances round half-up through BigDecimal.
 */
package com.torvomex.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.webkit.WebSettings
import com.torvomex.base.CommonApplicationLike
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

object Utils {

    @JvmStatic
    fun formatDisDouble(value: Double?): String {
        // Always prints one decimal and treats null as zero, so 2.0 gives 2.0.
        val decimalFormat = DecimalFormat("#######0.0")
        return decimalFormat.format(value ?: 0.0)
    }

    @JvmStatic
    fun formatDouble(value: Double): String {
        // Picks the decimal count from the Double text: 3.0 gives 3, 3.5 gives 3.5, 3.25 gives
        // 3.25, and 3.456 rounds to 3.46.
        val length = value.toString().indexOf(".")
        var small = ""
        if (length != -1) {
            small = value.toString().substring(length + 1)
            small = small.trim()
        }
        val decimalFormat = when {
            small.length >= 2 && small != "00" -> {
                DecimalFormat("######0.00")
            }
            small.length == 1 && small != "0" -> {
                DecimalFormat("######0.0")
            }
            else -> {
                DecimalFormat("######0")
            }
        }
        return decimalFormat.format(value)
    }

    @JvmStatic
    fun formatDouble2(value: Double): String {
        var small = ""
        if (value.toString().contains(".")) {
            small = value.toString()
                .substring(value.toString().indexOf(".") + 1)
            small = small.trim()
        }
        // Pattern 0.0# keeps one or two decimals and drops a trailing zero, so 3.456 prints 3.46
        // and 3.5 prints 3.5. Whole values print with no decimals.
        val decimalFormat = if (small.isNotEmpty() && small != "00" && small != "0") {
            DecimalFormat("######0.0#")
        } else {
            DecimalFormat("######0")
        }
        return decimalFormat.format(value)
    }

    @JvmStatic
    fun formatDouble4YCTimes(value: Double): String? {
        val small: String
        val length = value.toString().indexOf(".")
        small = if (length != -1) {
            var smallTemp = value.toString().substring(length + 1)
            smallTemp = smallTemp.trim()
            smallTemp
        } else {
            ""
        }
        // Two or more fraction digits are cut to one decimal by slicing the text, not rounded, so
        // 3.47 gives 3.4.
        return if (small.length >= 2 && small != "00") {
            val string = value.toString()
            val string1 = string.substring(0, string.indexOf(".") + 2)
            string1.trim()
        } else {
            val decimalFormat = if (small.length == 1 && small != "0") {
                DecimalFormat("######0.0")
            } else {
                DecimalFormat("######0")
            }
            decimalFormat.format(value)
        }
    }

    @JvmStatic
    fun formatMoneyDouble(value: Double?): String {
        val decimalFormat = DecimalFormat("#######0.00")
        // Always prints two decimals, and null becomes 0.00.
        return decimalFormat.format(value ?: 0.0)
    }

    @JvmStatic
    fun getDis(value: Double): String {
        val valueLongM = (value * 1000).toLong()
        var disStr = ""
        // Input kilometres are truncated to whole metres, and exactly 1000 m stays in metres. 1234
        // m becomes 1.2Km through handleDis, anything over 999000 m becomes >999Km, and 0.5 gives
        // 500m.
        if (valueLongM > 1000) {
            return if (valueLongM > 999 * 1000) {
                ">999Km"
            } else {
                val doubleValue = Utils.handleDis(valueLongM)
                disStr = "$doubleValue" + "Km"
                disStr
            }
        }
        disStr = "${valueLongM}m"
        return disStr
    }

    @JvmStatic
    fun getUserAgent(): String {
        // If the WebView default cannot be read, falls back to the JVM http.agent property.
        val userAgent: String? = try {
            WebSettings.getDefaultUserAgent(CommonApplicationLike.getInstance().applicationContext)
        } catch (e: java.lang.Exception) {
            System.getProperty("http.agent")
        }
        var sb = userAgent + " ZaldenorApp/" + getAppVersionName()
        val sb2 = StringBuffer()
        var i = 0
        val n = sb.length
        while (i < n) {
            val c = sb[i]
            if (c.code <= 0x1F || c.code >= 127) {
                sb2.append(String.format("\\u%04x", c.code))
            } else {
                sb2.append(c)
            }
            i++
        }
        return sb2.toString()
    }

    @JvmStatic
    fun handleDis(valueLongM: Long): Double {
        // Dividing by 1000 is exact, then the result rounds half-up to one decimal: 1250 gives 1.3
        // and 1249 gives 1.2.
        return BigDecimal(valueLongM)
            .divide(BigDecimal(1000))
            .setScale(1, BigDecimal.ROUND_HALF_UP)
            .toDouble()
    }

    @JvmStatic
    fun isEmail(email: String?): Boolean {
        // matches() requires the whole string to fit, and the domain must end in a dot followed by
        // 2 to 4 letters.
        val emailRegex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
        val p: Pattern = Pattern.compile(emailRegex)
        val m: Matcher = p.matcher(email)
        return m.matches()
    }

    /**
     * 检查topActivity是否是登录页
     */
    fun checkTopActivityIsLogin(): Boolean {
        val mActivityManager = CommonApplicationLike.getInstance()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans only this app's own tasks and returns true if any top activity has the fixed login
        // class name.
        for (task in mActivityManager.appTasks) {
            val topActivity = task.taskInfo.topActivity
            if (topActivity != null && "com.dorvevan.dayi.login.LoginActivity_" == topActivity.className) {
                return true
            }
        }
        return false
    }

    fun formatMoney(value: Double?): String {
        return formatDouble(value ?: 0.0)
    }

    /**
     * 格式化null值字符串
     */
    fun formatNullString(string: String?): String? {
        // Null and empty input both return an empty string.
        return if (TextUtils.isEmpty(string)) {
            ""
        } else {
            string
        }
    }

    fun getAppVersionName(): String {
        try {
            val context: Context = CommonApplicationLike.getInstance()
            val packageManager: PackageManager = context.getPackageManager()
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
            val versionName: String? = packageInfo.versionName
            // A null or empty version name, or any lookup failure, falls back to 1.0.
            if (versionName != null && versionName.length > 0) {
                return versionName
            }
        } catch (e: Exception) {
        }
        return "1.0"
    }

}
