/*
 * Certificate holder's details together with an optional list of level entries.
 */
package com.zaldenor.dymodule.teateacher.bean

data class CertificateInfo(
    var name:String,
    var sex:String,
    var levelName:String,
    var rankGrantingTime:String
){
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    var owned = 0

    var levels:MutableList<CertificateLevels>? = null
}
