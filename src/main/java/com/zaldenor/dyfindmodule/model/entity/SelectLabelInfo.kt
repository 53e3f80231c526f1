/*
 * Immutable pairing of a label's text with an integer type.
 */
package com.zaldenor.dyfindmodule.model.entity

data class SelectLabelInfo(
    val content: String,
    val type: Int
)
