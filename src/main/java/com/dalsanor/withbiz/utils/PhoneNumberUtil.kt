package com.dalsanor.withbiz.utils

/** Phone number checks. */
object PhoneNumberUtil {
    /** The loose check before sign-in: 11 digits starting with 1. */
    @JvmStatic
    fun isWeakMobile(phone: String?): Boolean = phone != null && Regex("1\\d{10}").matches(phone)
}
