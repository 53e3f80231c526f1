/*
 * Groups a category's goods, detail, paging and user type; every field starts as null.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.bean.SimpleGoodsBean

class GoodsCategoryBean {
    var goodsList : MutableList<SimpleGoodsBean>? = null
    var cateDetail : HomeCategoryBean? = null
    var paged: Paged? = null
    var userType: Int? = null
}
