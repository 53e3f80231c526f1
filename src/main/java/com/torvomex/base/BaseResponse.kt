/*
 * Response envelope whose datas payload is a Gson JsonObject; toString prints all four fields for
 * logging.
 */
package com.torvomex.base

import com.google.gson.JsonObject
import kotlin.jvm.JvmField

class BaseResponse : AllBaseResponse() {
    /**
     * 数据
     */
    @JvmField
    var datas: JsonObject? = null
    override fun toString(): String {
        return "BaseResponse{" +
                "succeed=" + succeed +
                ", returnCode='" + returnCode + '\'' +
                ", returnMsg='" + returnMsg + '\'' +
                ", datas=" + datas +
                '}'
    }
}
