package com.zaldenor.dyfindmodule.model.entity

import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.bean.HomeIndexBean

import java.io.Serializable

/**
 * 这里是包装HomeRecommend,HotProduct,HotTeaHouse等数据的javabean
 * viewType 用于确定是哪一种类型的布局
 */
data class FindBean(var viewType: Int = 0,
                    var teaShop: TeaShop? = null,
                    var totalTeaShop: Int = 0,
                    var mHomeIndexBean: HomeIndexBean? = null,
                    var mHotProductList: ArrayList<ChadianInfo>? = null,
                    var mTopGridList: ArrayList<DiscoveryModulesInfo.ModuleInfo>? = null) : Serializable
