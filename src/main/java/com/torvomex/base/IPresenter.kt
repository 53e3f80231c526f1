/*
 * Declares the two lifecycle calls a presenter implements: onStart and onDestroy.
 */
package com.torvomex.base

interface IPresenter {

    fun onStart()

    fun onDestroy()
}
