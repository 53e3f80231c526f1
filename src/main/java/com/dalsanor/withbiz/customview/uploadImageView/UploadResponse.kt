/*
 * Holds a nullable list of AttachInfo entries.
 */
package com.dalsanor.withbiz.customview.uploadImageView

import com.dalsanor.withbiz.bean.AttachInfo

class UploadResponse {
    var attachs: List<AttachInfo>? = null
}
