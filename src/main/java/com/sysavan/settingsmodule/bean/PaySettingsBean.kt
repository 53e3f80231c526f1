/*
 * Holds pay-password settings as two integer flags and a Double amount, all defaulting to zero.
 */
package com.sysavan.settingsmodule.bean

class PaySettingsBean {
    //havePayPassword : 1
    var havePayPassword = 0

    //moneyWithoutPassword : 0.0
    var moneyWithoutPassword = 0.0

    //isEnableWithoutPassword : 0
    var isEnableWithoutPassword = 0
}
