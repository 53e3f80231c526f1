/*
 * Base fragment with two helpers for subclasses: initTitle sizes the layout's v_empty spacer to
 * the status bar height, and setStatusTextColor passes its flag to StatusBarUtil for the host
 * activity.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaldenor.dymodule.teateacher.R
import com.torvomex.utils.StatusBarUtil

open class BaseTeaTeacherFragment: Fragment() {
    fun initTitle(view: View) {
        //顶部标题栏与状态栏之间空白空间填充状态栏
        val topEmptyView = view.findViewById<View>(R.id.v_empty)!!
        val layoutParams = topEmptyView.layoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(context)
        topEmptyView.layoutParams = layoutParams
    }

    fun setStatusTextColor(isRequestHave: Boolean) {
        StatusBarUtil.setStatusTextColor(activity, isRequestHave)
    }
}
