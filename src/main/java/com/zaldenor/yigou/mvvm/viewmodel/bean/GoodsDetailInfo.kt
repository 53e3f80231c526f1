/*
 * Groups one goods detail bean and its spec with optional properties, labels and recommended goods
 * into a single mutable value.
 */
package com.zaldenor.yigou.mvvm.viewmodel.bean

import com.dalsanor.withbiz.bean.AllLabelInfo
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.GoodsDetailsDataBean

/**
 * Only gdBean and mSpec are required; the three lists default to null, not empty.
 */
data class GoodsDetailInfo  constructor(
    var gdBean: GoodsDetailsDataBean,
    var mSpec: GoodDetail.Spec,
    var properties: ArrayList<GoodDetail.Property>? = null,
    var mAllLabelInfos: ArrayList<AllLabelInfo>? = null,
    var mRecommendGoods: ArrayList<SimpleGoodsBean>? = null
)
