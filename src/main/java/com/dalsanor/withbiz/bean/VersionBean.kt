package com.dalsanor.withbiz.bean

import java.io.Serializable

/**
 * 更新版本数据Bean
 */
data class VersionBean (

    var type: Int?,

    var title: String?,

    var body: String?,

    var url: String?,

    var version: String?,

    var typeDesc : String?

) : Serializable
