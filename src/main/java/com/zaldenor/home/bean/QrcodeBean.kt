/*
 * Serializable container pairing a current and a next scene with a code id and a user object, all
 * nullable.
 */
package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.QrcodeSceneBean
import java.io.Serializable

class QrcodeBean : Serializable {
    var qrcodeSceneVo: QrcodeSceneBean? = null
    var nextQrcodeSceneVo: QrcodeSceneBean? = null
    var qrcodeId: String? = null
    var generalizeUserVo: GeneralizeUser? = null
}
