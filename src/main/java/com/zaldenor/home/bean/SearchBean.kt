/*
 * Generic search group; isExpand sits outside the constructor, so equals ignores it.
 */
package com.zaldenor.home.bean

data class SearchBean<T> (
    var searchType: Int,
    var isMore: Boolean,
    var arrayList: List<T>,
) {
    var isExpand: Boolean = false
}
