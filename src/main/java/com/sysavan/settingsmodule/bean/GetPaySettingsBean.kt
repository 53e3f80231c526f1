/*
 * Holds a pay-settings response: returnCode, returnMsg and succeed form a status envelope around a
 * nullable DatasBean of three integer values. Both classes implement Serializable.
 */
package com.sysavan.settingsmodule.bean

import java.io.Serializable

class GetPaySettingsBean : Serializable {
    /**
     * datas : {"havePayPassword":1,"moneyWithoutPassword":0,"isEnableWithoutPassword":0}
     * returnCode : 0
     * returnMsg : OK!
     * succeed : 1
     */
    var datas: DatasBean? = null
    var returnCode: String? = null
    var returnMsg: String? = null
    var succeed = 0

    class DatasBean : Serializable {
        /**
         * havePayPassword : 1
         * moneyWithoutPassword : 0
         * isEnableWithoutPassword : 0
         */
        var havePayPassword = 0
        /**
         * This is an Int here, while PaySettingsBean.moneyWithoutPassword is a Double.
         */
        var moneyWithoutPassword = 0
        var isEnableWithoutPassword = 0

    }
}
