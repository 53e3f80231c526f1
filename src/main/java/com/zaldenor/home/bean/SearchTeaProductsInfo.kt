/*
 * Holds the tea product list returned by a product search.
 */
package com.zaldenor.home.bean

import java.util.ArrayList

data class SearchTeaProductsInfo(
    //产品列表
    var teaProducts: ArrayList<TeaProductForRecommendBean>,
)
