/*
 * Lets a list item supply a group label and whether to show it.
 */
package com.dorvevan.dayi.customview

interface ISuspensionInterface {
    fun getSuspensionTag():String
    fun isShowSuspension():Boolean
}
