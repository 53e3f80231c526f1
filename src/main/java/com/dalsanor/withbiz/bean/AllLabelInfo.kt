package com.dalsanor.withbiz.bean

import java.util.ArrayList

/**
 * description 标签数据类
 */
data class AllLabelInfo(var labelDetails:ArrayList<LabelDetail>?, var goodsLabels:ArrayList<LabelDetail>?,var couponList:ArrayList<CouponLabelDto>?, var fullReductionList:ArrayList<ActivityLabelBean>?,var isDefault:Int,var refPid:String?)
