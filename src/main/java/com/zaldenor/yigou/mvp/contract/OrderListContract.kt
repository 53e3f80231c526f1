/*
 * Declares the order screens' contract. The Model's eleven requests cover listing, detail,
 * cancellation, after-sale work, receipt confirmation, email and rating lists, and each answers
 * through the Observer passed to it. Every View callback has an empty default body, so an
 * implementing screen overrides only the ones it handles, and the rest do nothing when called.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.zaldenor.yigou.bean.OrderDetailBean
import com.zaldenor.yigou.bean.OrderListInfo
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer
import java.util.ArrayList

/**
 * 订单契约类
 */
class OrderListContract{
     interface View:IView{
          /**
           * pageNum is passed alongside the server's paged info, so the View knows which page the
           * list belongs to.
           */
          open fun fetchOrderList2View(orderListInfo: OrderListInfo?,paged: Paged,pageNum:Int){}
          open fun onSuccessBaseData(basicDataBean: BasisDataBean?){}
          fun cancleOrderSucc(){}
          fun cancelOrderFail(msg:String?){}
          open fun applyCancelOrder2View(msg: String?) {}
          fun sendEmailSucc(msg: String?) {}
          open fun cancelSaveTeaResult(){}
          /**
           * isSuccess reports both outcomes through one callback, unlike cancel-order, which has
           * separate success and failure methods.
           */
          open fun cancelAfterSaleApply2View(isSuccess: Boolean){}
          fun fetchOrdetail2View(orderDetailBean: OrderDetailBean?){}
          fun fetchOrderListFail(msg:String?){}
          open fun reFreshData(){}

          fun confirmReceiptSucc(msg: String?){}
          /**
           * Both the shipping list and the message may be null.
           */
          fun fetchShipInfoSucc(list: ArrayList<ShipInfoBean>?, msg: String?){}
          fun setNetErrorView(pageIndex: Int) {}
          fun commitBackShipNo2View(isSuccess: Boolean) {}


          /**
           * type accompanies the pre-payment data, and its values are not defined by this
           * interface.
           */
          open fun goPayforGoods(beforePay: BeforePay?, msg: String?,type: Int) {}
     }

     interface Model:IModel{
          fun fetchOrderList(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
          fun requestBaseData(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
          fun applyCancelOrder(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
          fun cancelSaveTea(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
          /**
           * This is the only Model call that reports through NewResponse instead of BaseResponse.
           * It also requires a non-null map with non-null values.
           */
          fun fetchAfterSaleProducts(observer: Observer<NewResponse>, params: Map<String, Any>)
          fun fetchOrdetail(observer:Observer<BaseResponse>, params: Map<String, Any?>?)
          fun cancelOrder(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
          fun confirmReceipt(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
          fun sendEmail(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
          fun waitRatingOrderList(observer: Observer<BaseResponse>,params: Map<String, Any?>?)
          fun hasRatingOrderList(observer: Observer<BaseResponse>,params: Map<String, Any?>?)
     }
}
