/*
 * Builds request parameter maps for tea coupon operations, passes each to a model call together
 * with a ResponseObserver, and routes the response back to view callbacks. These operations are
 * adding a coupon, exchanging one, listing coupons for a state or for a cart, and reading
 * pay-without-password settings. Every request starts with uid and sid, read through YiGouUtils
 * from the view's dayiContext. Cart calls serialize the goods list to a JSON string with Gson and
 * send it as "goods". Success payloads in response.datas are turned into a string and parsed into
 * bean classes with GsonUtils.
 */
package com.zaldenor.yigou.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.google.gson.Gson
import com.zaldenor.yigou.bean.TeaCouponBusiness
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.bean.TeaCouponsData
import com.zaldenor.yigou.mvp.contract.TeaTicketContract
import com.zaldenor.yigou.mvp.model.BuyingGoodDetailModel
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.XXTEA

class TeaTicketPresenter(
        model: TeaTicketContract.Model?,
        view: TeaTicketContract.View?) : BasePresenter<TeaTicketContract.Model?, TeaTicketContract.View?>(model, view) {

    //TODO 添加新卷
    fun addTeaTicket(teaCouponCode:String){
        // The view receives returnMsg with a true or false flag, so it can show the server's
        // message on both success and failure.
        val map = mutableMapOf<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["teaCouponCode"] = teaCouponCode       //卷码
        mModel?.addTeaTicket(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                mRootView?.addTeaTicketResult(response.returnMsg, true)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.addTeaTicketResult(response?.returnMsg, false)
            }

        }, map)
    }


    //TODO 添加新卷 for 购物车
    fun addTeaTicket4Business(teaCouponCode: String, goods: List<BuyingDetail.Goods?>?){
        val map = mutableMapOf<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["teaCouponCode"] = teaCouponCode       //卷码
        // Gson writes a null list as the string "null" and an empty list as "[]", so "goods" is
        // always a string value in the map.
        val json = Gson().toJson(goods)
        map["goods"] = json
        mModel?.addTeaTicket4Business(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                val data = response.datas
                // The view is told only when datas is present and parses into TeaCouponBusiness;
                // otherwise success produces no callback at all.
                if (data != null) {
                    val result = GsonUtils.fromJson(data.toString(), TeaCouponBusiness::class.java)
                    if (result != null) {
                        mRootView?.addTeaTicketResult4Business(result)
                    }
                }
            }

            override fun handleFailure(response: BaseResponse?) {
                // Failure falls back to the plain addTeaTicketResult with false, the same callback
                // addTeaTicket uses.
                mRootView?.addTeaTicketResult(response?.returnMsg, false)
            }

        }, map)
    }


    //TODO 兑换茶券
    fun exchangeTeaCoupon(teaCouponId: String, payPassword: String) {
        val map = mutableMapOf<String, Any?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["ticketId"] = teaCouponId
        // The pay password is put in the map only after XXTEA.encryptToBase64String with
        // DayiConstants.MD5_KEY, in place of the raw string.
        map["payPassword"] = XXTEA.encryptToBase64String(payPassword, DayiConstants.MD5_KEY)
        mModel?.exchangeTeaCoupon(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleSuccess(response: BaseResponse) {
                val data = response.datas
                // id is null when datas is missing or has no "id" entry, and that null is still
                // passed to exchangeTeaCoupon2View.
                val id = data?.get("id")?.asString
                mRootView?.exchangeTeaCoupon2View(id)
                // REFRESH_FETCH_TEA_COUPON is posted on both success and failure, so RxBus
                // subscribers reload coupons whatever the exchange outcome.
                RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_TEA_COUPON)
            }

            override fun handleFailure(response: BaseResponse?) {
                // The failing coupon id and the whole response go back to the view, so it can tell
                // which coupon failed and why.
                mRootView?.exchangeTeaCoupon2Fail(teaCouponId,response)
                RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_TEA_COUPON)
            }

        }, map)
    }


    //TODO 获取茶券列表：state -- 卷状态
    fun fetchTicketList(state: Int, page: Int, perPage: Int, isShow: Boolean) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        // state picks which coupon status the server lists; page and perPage set the window of
        // results.
        map["state"] = state
        map["page"] = page
        map["perPage"] = perPage
        // isShow is passed straight through as the observer's second argument.
        mModel?.fetchTeaTickets(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, isShow) {
            override fun handleSuccess(response: BaseResponse) {
                val data = GsonUtils.fromJson(response.datas.toString(), TeaCouponsData::class.java)
                mRootView?.fetchTeaTicketResult(response.returnMsg, true,data)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.fetchTeaTicketResult(response?.returnMsg, true,null)
            }

            // Network errors go to setNetErrorView with 0 instead of fetchTeaTicketResult.
            override fun onNetErr(e: Throwable?) {
                mRootView?.setNetErrorView(0)
            }

        }, map)
    }


    //TODO 请求购物车茶券列表（for buying car）
    fun fetchTicketList4Business(goods: List<BuyingDetail.Goods?>?,freight:Double,isFirst:Boolean) {
        val map= mutableMapOf<String,Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        // Freight goes with the goods so the server can match coupons against the cart total.
        map["freight"] = freight
        val list = Gson().toJson(goods)
        map["goods"] = list
        mModel?.fetchTeaTickets4Business(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleSuccess(response: BaseResponse) {
                val data = response.datas
                // result stays null when datas is absent. The view then gets null with isFirst,
                // the same value it gets on failure and error.
                var result : TeaCouponForOrderBean ?=null
                if (data != null) {
                    result = GsonUtils.fromJson(data.toString(), TeaCouponForOrderBean::class.java)
                }
                mRootView?.fetchTeaTicketResult4Business(result,isFirst)
            }

            override fun handleFailure(response: BaseResponse?) {
                // Failure shows returnMsg as a toast through the presenter's mContext before the
                // view hears of it.
                ToastUtil.toastShow(mContext, response?.returnMsg)
                mRootView?.fetchTeaTicketResult4Business(null,isFirst)
            }

            // handleError also reports null, so the view can stop waiting even when the request
            // throws.
            override fun handleError(e: Throwable?) {
                mRootView?.fetchTeaTicketResult4Business(null,isFirst)
            }

        }, map)
    }



    //TODO 请求茶券列表（for buying car）
    fun fetchTeaTickets4LimitBusiness(ruleId:String?,goods: List<BuyingDetail.Goods?>?,isFirst:Boolean) {
        // The value type is Any? because ruleId may be null and is stored as given.
        val map= mutableMapOf<String,Any?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["ruleId"] = ruleId
        val list = Gson().toJson(goods)
        map["goods"] = list
        // A fixed platform value of 2 goes with every request of this kind.
        map["platform"] = 2
        mModel?.fetchTeaTickets4LimitBusiness(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleSuccess(response: BaseResponse) {
                val data = response.datas
                var result: TeaCouponForOrderBean ?=null
                if (data != null) {
                    result = GsonUtils.fromJson(data.toString(), TeaCouponForOrderBean::class.java)
                }
                // Results are delivered through the same fetchTeaTicketResult4Business callback as
                // the ordinary cart list, so the view handles both alike.
                mRootView?.fetchTeaTicketResult4Business(result,isFirst)
            }

            override fun handleFailure(response: BaseResponse?) {
                ToastUtil.toastShow(mContext, response?.returnMsg)
                mRootView?.fetchTeaTicketResult4Business(null,isFirst)
            }

            override fun handleError(e: Throwable?) {
                mRootView?.fetchTeaTicketResult4Business(null,isFirst)
            }

        }, map)
    }


    //TODO 获取免密支付信息
    fun fetchWithoutPasswordInfo()
    {
        val map= mutableMapOf<String,Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        // This request goes through a new BuyingGoodDetailModel instance, not mModel.
        BuyingGoodDetailModel().fetchWithoutPasswordInfo(object: ResponseObserver<BaseResponse>(mRootView?.dayiContext,false){
            override fun handleSuccess(response: BaseResponse) {
                var data=response.datas
                var havePayPassword=0
                var isOpen=0
                var free=0.00
                if(data != null)
                {
                    // Each field falls back to 0 or 0.00 when missing. For example, datas
                    // {"havePayPassword":1} yields (1, 0, 0.0).
                    havePayPassword=if(data.get("havePayPassword")!=null) data.get("havePayPassword").asInt  else 0
                    isOpen=if(data.get("isEnableWithoutPassword")!=null) data.get("isEnableWithoutPassword").asInt  else 0
                    free=if(data.get("moneyWithoutPassword") !=null) data.get("moneyWithoutPassword").asDouble   else 0.00
                }
                mRootView?.withoutPasswordInfo2view(havePayPassword,isOpen,free)
            }

            override fun handleFailure(response: BaseResponse?) {
                // Failure reports all zeros, the same as a response with no datas.
                mRootView?.withoutPasswordInfo2view(0,0,0.00)
            }

        },map)
    }
}
