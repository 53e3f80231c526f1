/*
 * Serializable holder of a logistics entry's code, id, name, logoUrl and simplify text.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

data class LogisticsBean(var code: String? = null, var id: String? = null, var name: String? = null, var logoUrl: String? = null, var simplify: String? = null) : Serializable
