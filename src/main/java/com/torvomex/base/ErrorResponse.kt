package com.torvomex.base

/**
 * kotlin版本的ErrorResponse
 */
class ErrorResponse(code: String? = "", msg: String? = "") : AllBaseResponse(returnCode = code, returnMsg = msg)
