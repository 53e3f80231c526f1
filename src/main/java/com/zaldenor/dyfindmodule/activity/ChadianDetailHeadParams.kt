/*
 * Puts the activity's chadianId under teaId and its detailBean's bizGoodsId under goodsId into the
 * given parameter map.
 */
package com.zaldenor.dyfindmodule.activity

import java.util.HashMap

internal class ChadianDetailHeadParams(private val activity: ChadianDetailActivity) :
    Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(it: HashMap<String, Any?>) {
        it["teaId"] = activity.chadianId
        it["goodsId"] = activity.detailBean.bizGoodsId
    }
}
