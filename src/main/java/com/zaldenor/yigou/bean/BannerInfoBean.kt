/*
 * Carries a banner's attachment, target ids, H5 link and integer flags, serializable with Java
 * serialization.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo
import java.io.Serializable

class BannerInfoBean : Serializable {
    var attachments: AttachInfo? = null
    var activityId: String? = null
    var categoryId: String? = null
    var goodsId: String? = null
    var goodsName: String? = null
    var h5Url: String? = null
    var jumpType: Int = 0
    var coinState: Int = 0
    /**
     * Stays null unless set.
     */
    var rotationLimited: RotationLimitBean? = null
}
