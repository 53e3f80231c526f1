/*
 * Holder for a paged box list plus box detail entries, all nullable.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.Paged

class TreasureBoxInfo {
    var paged: Paged? = null
    var boxList: List<TreasureBoxList>? = null
    var boxDetail: List<BOX_DETAIL>? = null
}
