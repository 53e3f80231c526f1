/*
 * Wraps one nullable ArrayList of article list items; not Serializable.
 */
package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.ContentForListBean

class SearchArticlesInfo {
    var articles: ArrayList<ContentForListBean>? = null
}
