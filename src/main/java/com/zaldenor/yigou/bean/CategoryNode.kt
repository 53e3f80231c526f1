/*
 * Holds a parent category with its child entries; name, parentId and itemNo default to empty
 * strings rather than null.
 */
package com.zaldenor.yigou.bean

class CategoryNode {

    var abbName: String = ""

    var category: Int? = null
    var id: String = ""
    var name: String = ""
    var parentId: String = ""
    var priceMin: Double? = null
    var priceMax: Double? = null
    var showType: Int? = null
    var sortType :Int? = null
    var sortAsc :Int? = null
    var psort: Int? = null
    var itemNo: String = ""
    var checked: Boolean = false
    var children: MutableList<CategoryChildren>? = null


}
