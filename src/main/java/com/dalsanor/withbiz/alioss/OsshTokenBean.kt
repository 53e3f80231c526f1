package com.dalsanor.withbiz.alioss

/**
 * oss token bean
 */
data class OsshTokenBean(
    var accessKeyId: String,
    var accessKeySecret: String,
    var expiration: String,
    var securityToken: String,
    var oss: OssBean
)
