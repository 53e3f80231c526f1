/*
 * Holder for an optional nested VasListBean that pairs a vasId with a vasImg attachment.
 */
package com.sysavan.settingsmodule.goldCardServe

import com.dalsanor.withbiz.bean.AttachInfo

class GoldCardServeBean {
    var vasObj: VasListBean? = null

    class VasListBean {
        var vasId: String? = null
        var vasImg: AttachInfo? = null
    }
}
