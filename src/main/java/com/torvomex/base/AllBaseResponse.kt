package com.torvomex.base

import kotlin.jvm.JvmField

/**
 * succeed defaults to 0, which BaseResponseObserver treats as failure.
 */
open class AllBaseResponse(
    /**
     * 服务器返回的为1时，表示成功，为0时表示失败
     */
    @JvmField
    var succeed: Int = 0,
    /**
     * 错误码
     */
    @JvmField
    var returnCode: String? = null,
    /**
     * 错误信息
     */
    @JvmField
    var returnMsg: String? = null)
