/*
 * Generic response envelope with an exception slot for the request. catchException runs its block
 * only when an exception is set. next runs its block only when none is set and returns the
 * receiver, so requests can be chained one after another.
 */
package com.torvomex.base

import com.google.gson.JsonElement

class BaseResponse4Kotlin<T> {
    /**
     * 服务器返回的为1时，表示成功，为0时表示失败
     */
    var succeed: Int = 0
    /**
     * 错误码
     */
    var returnCode: String? = null
    /**
     * 错误信息
     */
    var returnMsg: String? = null
    var exception: Exception? = null

    /**
     * 数据
     */
    var datas: JsonElement? = null
}

fun <T> BaseResponse4Kotlin<T>.catchException(bloc: (Exception) -> Unit) {
    if (this.exception != null)
        bloc(exception!!)
}

//实际项目中存在请求后一个接口依赖另外一个接口的数据，这里可以扩展一个链式调用函数，请求前先判断前一个请求是否执行异常，只有正常执行异常的情况下，才发起下一个请求
fun <T> BaseResponse4Kotlin<T>.next(bloc: (BaseResponse4Kotlin<T>) -> Unit): BaseResponse4Kotlin<T> {
    if (this.exception == null)
        bloc(this)
    return this
}
