/*
 * Holds one child category as mutable fields; only id and checked are non-null, defaulting to an
 * empty string and false.
 */
package com.zaldenor.yigou.bean

class CategoryChildren {
    var id = ""
    var itemNo: String? = null
    var name: String? = null
    var psort: Int? = null
    var abbName: String? = null
    var category: Int? = null
    var showType: Int? = null
    var parentId: String? = null
    var priceMin: Double? = null
    var priceMax: Double? = null
    var sortType: Int? = null
    var sortAsc: Int? = null
    var checked: Boolean = false
}
