/*
 * Wraps basic data in one nullable nested bean. That bean carries the city file path and MD5,
 * recommendation lists, display flags, user type and customer-service details.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

/**
 * @describe
 */
class BasisDataBean : Serializable {

    @JvmField
	var basicData : BasicDataBean? = null

    class BasicDataBean : Serializable {

        @JvmField
        var cityFileMD5: String? = null

        @JvmField
        var cityFilePath: String? = null

        @JvmField
        var saveTeaFeeInfo2: String? = null

        @JvmField
        var mayLikeOrder: List<SimpleGoodsBean>? = null

        /**
         * The flags here are plain Ints that default to 0, not Booleans.
         */
        var isShowDistributionBusiness: Int = 0//b端是否展示申请城市合伙
        var boxCateId:String? = null//盲盒分类id
        var saveTeaFeeInfo1:String? = null

        @JvmField
        var mayLikeCart:List<SimpleGoodsBean>? = null // 购物车，待支付，待发货==精，可能喜欢

        var mayLikeSearch:List<SimpleGoodsBean>? = null

        var isShowLotsCode = 0  // 单品页面是否展示批次码

        var customerServiceTime:String? = null

        var saveTeaInfo:String? = null

        var saveTeaInvalidTime = 0L // 过期免单时间

        var userType:Int? = null // 用户身份 1普通用户，2大会员，3绿水晶，4日金会，5青铜会，6白银会，7黄金会，8迪拜会，9钻石会
        var customerPhone:String? = null
    }
}
