/*
 * Loads category-page data through the mall helper and one activity list through the JSON gateway
 * helper, passing the caller's observer and map on unchanged. The flag differs by call: true for
 * the aggregation list, false for category and high-rebate goods, and left out for base data.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.GoodsCategoryContract
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class GoodsCategoryModel : BaseModel(), GoodsCategoryContract.Model {

    override fun getTaggregationList(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer, map, "PE1010", true)
    }

    /**
     * PE1301 is also the code behind MySaveTeaModel.requestBaseData.
     */
    override fun requestBaseData(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer, map, "PE1301")
    }

    override fun getCategoryData(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer, map, "PE0203app", false)
    }

    override fun getHighRebateGoods(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer,map,"PE0207",false)
    }

    /**
     * This is the only call here whose observer takes NewResponse instead of BaseResponse, to
     * match handleJsonData4NewGateway, and its map values may be null.
     */
    override fun getActivityProduct(observer: Observer<NewResponse>, map: Map<String, Any?>) {
        handleJsonData4NewGateway(observer,map,"ebs-sales-promotion-service/web/salesPromotion/getActivityProductPage",false)
    }
}
