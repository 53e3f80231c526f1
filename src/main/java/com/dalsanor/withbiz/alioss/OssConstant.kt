/*
 * Shared, reassignable OSS settings and credential fields; OSS_CATE_ID is an Int, unlike
 * OssBean.cateId.
 */
package com.dalsanor.withbiz.alioss

object OssConstant {
    var OSS_BUCKET = "image-bbs"
    var OSS_ENDPOINT = "https://oss-cn-beijing.aliyuncs.com"
    var OSS_CATE_ID = 1000387911

    var OSS_WORKfLOW_ID = ""

    var OSS_ACCESS_KEY_ID = ""
    var OSS_ACCESS_KEY_SECRET = ""
    var OSS_EXPIRATION = ""
    var OSS_TOKEN = ""

    /**
     * Read-only, unlike the vars above.
     */
    val IMAGE_DIR_PERSONAL_AVATAR = "user"

    val IMAGE_DIR_FEEDBACK = "feedback"
}
