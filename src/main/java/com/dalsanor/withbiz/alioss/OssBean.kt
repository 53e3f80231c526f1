/*
 * OSS bucket, endpoint, category and workflow settings, nested in OsshTokenBean.oss.
 */
package com.dalsanor.withbiz.alioss

data class OssBean(
    var bucketName: String,
    var cateId: String,
    var endpoint: String,
    var workflowId: String
)
