/*
 * Exception carrying an optional error code alongside its message text.
 */
package com.dalsanor.withbiz.base

class ApiException(
    val code: String?,
    val msg: String
) :
    Exception(msg)
