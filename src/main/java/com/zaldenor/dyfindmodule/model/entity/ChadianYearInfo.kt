/*
 * Pairs a publish year with its product total; as a data class it compares by both values.
 */
package com.zaldenor.dyfindmodule.model.entity

data class ChadianYearInfo(
    val publishYear: Int,
    val productTotal: Int
)
