/*
 * Pairs a nullable list of ChadianInfo results with nullable Paged data.
 */
package com.dalsanor.withbiz.bean

import java.util.ArrayList

data class ChadianTotalBean(
    val result: ArrayList<ChadianInfo>? = null,
    val paged:Paged? = null
)
