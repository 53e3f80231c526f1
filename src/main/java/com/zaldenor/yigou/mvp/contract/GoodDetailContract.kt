/*
 * Declares eleven Model requests, each reporting its BaseResponse through an RxJava Observer, and
 * the View callbacks that show the results. Unlike most contracts here, every request requires a
 * non-null map with non-null values. Callers must therefore drop or replace nulls before building
 * parameters.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.AllLabelInfo
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.BuyingDetail
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.yigou.bean.CHECK_CODE
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.GoodsDetailsDataBean
import com.zaldenor.yigou.bean.KillGoodsMessage
import com.zaldenor.yigou.bean.LimitGoodsBean
import com.zaldenor.yigou.bean.MemberInfo
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class GoodDetailContract {
    interface Model : IModel {
        fun fetchProductDetail(observer: Observer<BaseResponse>, params: Map<String, Any>)
        fun fetchProductLimitedDetail(observer: Observer<BaseResponse>, params: Map<String, Any>)
        fun fetchProductExchangeDetail(observer: Observer<BaseResponse>, params: Map<String, Any>)
        fun addMyCart(observer: Observer<BaseResponse>, map: Map<String, Any>)
        fun buyingGood(observer: Observer<BaseResponse>, map: Map<String, Any>)
        fun buyingLimitedGood(observer: Observer<BaseResponse>, map: Map<String, Any>)
        fun getGoodsAppraiseResult(observer: Observer<BaseResponse>, map: Map<String, Any>)
        fun getGoodsAllLabels(observer: Observer<BaseResponse>, map: Map<String, Any>)
        fun exchangeGoodsByCur(observer: Observer<BaseResponse>, map: Map<String, Any>)
        fun buyingGoods(observer: Observer<BaseResponse>, map: Map<String, Any>)
        fun boxExChange(observer: Observer<BaseResponse>, map: Map<String, Any>)
    }

    /**
     * All callbacks except goodsAllLabels2View have empty default bodies, so an implementer may
     * override only what it needs but must always implement that one.
     */
    interface View : IView {
        fun bindData2View(gdBean: GoodsDetailsDataBean, selectSpec: GoodDetail.Spec?, propetys: ArrayList<GoodDetail.Property>?) {}
        /**
         * Takes the current spec and limit order as nullable, but member, rule message and
         * properties as non-null, so the caller must have all three before calling.
         */
        fun bindData2LimitedView(gd: GoodDetail, selectSpec: GoodDetail.Spec?, selectGoodStockLimit: Int, limitBuyOrder: LimitGoodsBean.Order?, properties: ArrayList<GoodDetail.Property>,
                                 member: MemberInfo, ruleMessage: KillGoodsMessage, dataList: ArrayList<FeedDto>?) {}
        /**
         * setNetErrorView receives a numeric code, while showErrorMsg receives the nullable
         * response itself.
         */
        fun setNetErrorView(code: Int) {}
        fun showErrorMsg(response: BaseResponse?) {}
        fun shopCartNum2View(shopcartNum: Int) {}
        fun initOrderData(buyingDetail: BuyingDetail?) {}
        fun goPayforGoods(bean: BeforePay?, address: String?, amountUse: Double, type: Int) {}
        fun boxExChangeFaild(boxExNumber: String?) {}
        fun boxExChangeSuccess(boxExChangeItem: CHECK_CODE?) {}
        fun goodsAllLabels2View(dataList: ArrayList<AllLabelInfo>?)
        fun addMyCartSucc() {}
    }
}
