/*
 * Holds one integer, authTimes, which is 0 until assigned.
 */
package com.sysavan.settingsmodule.bean

class AuthSubmitResultBean {
    var authTimes: Int = 0
}
