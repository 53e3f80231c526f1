package com.torvomex.base

import android.app.Activity

/**
 * Only dayiContext and showMessage must be implemented; the loading hooks and killMyself default
 * to no-ops.
 */
interface IView {

    val dayiContext: Activity

    fun showLoading(){}

    fun showMessage(message: String?)

    fun killMyself(){}

    fun hideLoading(){}
}
