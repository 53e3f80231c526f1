/*
 * Model contract with a single onDestroy call for releasing resources.
 */
package com.torvomex.base

interface IModel {

    fun onDestroy()
}
