package com.dalsanor.withbiz.bean

import com.zaldenor.yigou.bean.MaterialCertificate

import java.io.Serializable
import java.util.ArrayList

/**
 * @describe 售后详情
 */
data class AfterSaleTimeLine(
    var id: String?,
    var time: Long,
    var title: String,
    var content: ArrayList<String>?,
    var materialCertificate: MaterialCertificate?,
    var approvalState: Int?,
    var extraInfo: ExtraInfoBean?
) : Serializable
