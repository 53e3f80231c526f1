/*
 * Serializable certificate level entry; isChecked defaults to false when not passed.
 */
package com.zaldenor.dymodule.teateacher.bean

import java.io.Serializable

data class CertificateLevels(
    var name:String, var url:String, var isChecked:Boolean=false,
    var level:String
):Serializable
