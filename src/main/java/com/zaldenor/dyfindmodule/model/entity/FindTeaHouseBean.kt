/*
 * Pairs a nullable TeaShop list with a total count kept apart from the list's size.
 */
package com.zaldenor.dyfindmodule.model.entity

data class FindTeaHouseBean(var shops: List<TeaShop>?, var total: Int)
