/*
 * Result of an after-sale submission; nullable fields default to zero or empty strings.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

/**
 * 提交售后
 */
class AfterSubmitResponseBean : Serializable {

    var aftersalesCount:Int? = 0
    var aftersalesNo:String? = ""
    var id:String? = ""
    var code:String? = ""
    var msg:String? = ""

}
