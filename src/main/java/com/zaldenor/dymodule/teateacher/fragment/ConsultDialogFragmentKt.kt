/*
 * Holds the argument key ConsultDialogFragment uses for its bean.
 */
@file:JvmName("ConsultDialogFragmentKt")

package com.zaldenor.dymodule.teateacher.fragment

const val CLASS_CONSULT_PARA = "CLASS_CONSULT_PARA"
