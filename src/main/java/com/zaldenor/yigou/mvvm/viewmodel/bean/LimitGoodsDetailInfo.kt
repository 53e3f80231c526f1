/*
 * Holds the same grouping as GoodsDetailInfo, but built around a LimitGoodsBean.
 */
package com.zaldenor.yigou.mvvm.viewmodel.bean

import com.dalsanor.withbiz.bean.AllLabelInfo
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.LimitGoodsBean

/**
 * All five fields are constructor properties, so equals and copy cover each one; unset lists stay
 * null.
 */
data class LimitGoodsDetailInfo  constructor(
    var limitGoodsBean: LimitGoodsBean,
    var mSpec: GoodDetail.Spec,
    var properties: ArrayList<GoodDetail.Property>? = null,
    var mAllLabelInfos: ArrayList<AllLabelInfo>? = null,
    var mRecommendGoods: ArrayList<SimpleGoodsBean>? = null
)
