/*
 * Offers two static helpers that Java code can call. One gets the current user's ucid from a
 * UserService found by its ARouter path. The other sets a PopupWindow's touch-modal flag through
 * reflection.
 */
package com.zaldenor.dymodule.teateacher.utils

import android.content.Context
import android.widget.PopupWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.service.UserService
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

object TeaTeacherUtils {
    /**
     * 获取ucid
     */
    @JvmStatic
    fun getUcid(mContext: Context?): String {
        val userService =
            ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService
        return userService.getUCid(mContext)
    }

    //设置 popupWindow 是否可点击外部取消
    @JvmStatic
    fun setPopupWindowTouchModal(popupWindow: PopupWindow?, touchable: Boolean) {
        if (null == popupWindow) {
            return
        }
        val method: Method
        try {
            // setTouchModal is looked up by name with a primitive boolean parameter and made
            // accessible before it is invoked. If the lookup or the call fails, the stack trace is
            // printed and the popup is left as it was.
            method = PopupWindow::class.java.getDeclaredMethod(
                "setTouchModal",
                Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(popupWindow, touchable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
