/*
 * Extension functions that ignore repeated taps. Each view stores the time of its last accepted
 * click in a view tag, and a click runs only if at least triggerDelay ms have passed since then.
 * The Group, vararg and delay variants all use this check, while doubleClick keeps its own
 * timestamp inside the listener closure.
 */
package com.dalsanor.withbiz.utils

import android.view.View
import androidx.constraintlayout.widget.Group

/**
 * @desc :点击事件扩展工具类
 */
const val doubleClickKey: Int = 233
private const val DefaultDelay: Int = 500

fun Group.addOnClickListener(listener: View.OnClickListener?) {
    // Views are looked up through rootView, so the referenced ids must exist in that hierarchy.
    // The !! throws if one is not found.
    val ids = referencedIds
    for (id in ids) {
        //通过 rootView 的 findViewById 寻找出目标
        val targetView = rootView.findViewById<View>(id)
        //设置 OnClickListener 监听器
        targetView!!.clickNoMultiple {
            listener?.onClick(it)
        }
    }

}


private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val enabled = currentClickTime - getTriggerLastTime() >= triggerDelay
    if (enabled) {
        setTriggerLastTime(currentClickTime)
    }
    return enabled
}

private var triggerDelay = DefaultDelay

fun <T : View> T.clickNoMultiple(block: (T) -> Unit) {
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

fun <T : View> T.clickNoMultiple(delay: Int, block: (T) -> Unit) {
    setOnClickListener {
        // triggerDelay is shared by the whole file, so it is set just before the check and
        // restored to DefaultDelay afterwards.
        triggerDelay = delay
        if (clickEnable()) {
            block(it as T)
        }
        triggerDelay = DefaultDelay //重新恢复成默认时间
    }
}

/**
 * 一次点击事件,多个view触发
 */
fun clickNoMultiple(vararg views: View?, block: () -> Unit) {
    views.forEach {
        it?.clickNoMultiple {
            block()
        }
    }
}

private fun <T : View> T.getTriggerLastTime(): Long {
    // With no tag yet, the fallback time of -601 ms lets the first click pass.
    return if (getTag(1123460103) != null) (getTag(1123460103) as Long) else -(DefaultDelay + 101L)
}

private fun <T : View> T.setTriggerLastTime(triggerLastTime: Long) {
    setTag(1123460103, triggerLastTime)
}


/**
 * 双击事件，两次点击间隔小于300毫秒时触发
 */
fun <T : View> T.doubleClick(block: (T) -> Unit) {
    var lastDoubleClickTime: Long? = null
    setOnClickListener {
        if (lastDoubleClickTime != null) {
            val lastClickTime = lastDoubleClickTime as Long
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < 300L) {
                block(this)
            }
        }
        lastDoubleClickTime = System.currentTimeMillis()
    }
}
