/*
 * Presenter for the tea pickup progress screen. It turns view requests into parameter maps and
 * hands each map to the model along with a response observer, which routes the result back to the
 * view. Every method starts from the uid and sid read through YiGouUtils from the view's context,
 * then adds its own keys. When a successful response carries data, Gson parses it into
 * MySaveTeaInfo and only the field the view needs is forwarded. Failures surface the server's
 * returnMsg, either through the view or as a toast. No state is kept between calls, so the methods
 * can run in any order.
 */
package com.zaldenor.yigou.mvp.presenter

import android.text.TextUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.google.gson.Gson
import com.zaldenor.yigou.bean.MySaveTeaInfo
import com.zaldenor.yigou.bean.PICKING_DETAIL
import com.zaldenor.yigou.mvp.contract.ExtractPaceContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.ToastUtil

/**
 * Model and view go straight to BasePresenter and are used below as mModel and mRootView. Both may
 * be null: with a null model no request is sent, and with a null view the callbacks are dropped
 * through the safe calls.
 */
class ExtractPacePresent(ExtractPaceModelImp: ExtractPaceContract.Model?, ExtractPaceViewImp: ExtractPaceContract.View?) :
    BasePresenter<ExtractPaceContract.Model, ExtractPaceContract.View>(ExtractPaceModelImp, ExtractPaceViewImp) {

    //请求提茶进度
    fun getExtractPace(saveTeaId: String?,extra:String?) {
        // The map is rebuilt on every call, so keys never leak from one request into another.
        val param = mutableMapOf<String, Any?>()
        param["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        param["saveTeaId"]=saveTeaId

        mModel?.getExtractPace(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                val datas = mBaseResponse.datas
                // When datas is null, no view method is called, and the view gets neither a result
                // nor an error.
                datas?.let {
                    // 转换为实体类型
                    val mSaveTeaListInfo = Gson().fromJson<MySaveTeaInfo>(datas.toString(), MySaveTeaInfo::class.java!!)
                    // The timeline list is copied into a mutable list, or passed as null when
                    // missing, together with the invoice info from the same response.
                    mRootView?.onReqSuccess(mSaveTeaListInfo.pickTeaTimeLineVoList?.toMutableList(),mSaveTeaListInfo.orderInvoiceVo)
                }
            }
        }, param)
    }

    //生成提茶单号
    fun requstExtractTea(orderId: String?) {
        val param = mutableMapOf<String, Any?>()
        param["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        param["orderId"]=orderId

        mModel?.requstExtractTea(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                // Unlike getExtractPace, this failure is toasted directly with the view's context
                // rather than passed to showMessage.
                ToastUtil.toastShow(mRootView?.dayiContext,response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                val datas = mBaseResponse.datas
                datas?.let {
                    // 转换为实体类型
                    val mSaveTeaListInfo = Gson().fromJson<MySaveTeaInfo>(datas.toString(), MySaveTeaInfo::class.java!!)
                    // Both the generated saveTeaId and its saveTeaNo come from the same parsed
                    // response.
                    mRootView?.onReqExtractTeaNumSuccess(mSaveTeaListInfo.saveTeaId,mSaveTeaListInfo.saveTeaNo)
                }
            }
        }, param)
    }

    //邮箱索要发票
    fun sendEmail(orderId: String?, mail: String?) {
        val param = mutableMapOf<String, Any?>()
        param["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        param["orderId"]=orderId
        param["mail"]=mail

        mModel?.sendEmail(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                ToastUtil.toastShow(mRootView?.dayiContext,response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                // No data is parsed here; the server's returnMsg is passed to the view as the
                // success text.
                mRootView?.sendEmailSucc(mBaseResponse.returnMsg)

            }
        }, param)
    }

    //确认收货
    fun confirmReceipt(orderId: String?, orderType: Int) {
        val param = mutableMapOf<String, Any?>()
        param["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        param["orderId"]=orderId
        // orderType goes out as the Int the caller gave, with no check or mapping.
        param["orderType"]=orderType

        mModel?.confirmReceipt(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                mRootView?.confirmReceiptSuccess(mBaseResponse.returnMsg)

            }
        }, param)
    }
    //获取收货地址
    fun receivingAddress(orderId: String?) {
        val param = mutableMapOf<String, Any?>()
        param["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        param["orderId"]=orderId
        mModel?.receivingAddress(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                val datas = mBaseResponse.datas
                datas?.let {
                    // 转换为实体类型
                    val mSaveTeaListInfo = Gson().fromJson<MySaveTeaInfo>(datas.toString(), MySaveTeaInfo::class.java!!)
                    // Only the address field of the parsed response reaches the view; any other
                    // fields in it are ignored.
                    mRootView?.receivingAddressSuccess(mSaveTeaListInfo.address)
                }
            }
        }, param)
    }

    //生成提茶订单
    fun getExtractTea(invoiceId: String, addressId: String?, mPickIngDetail: PICKING_DETAIL?) {
        val param = mutableMapOf<String, Any?>()
        param["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        // An empty or null invoiceId is left out of the map, so no invoiceId key is sent at all.
        // addressId, by contrast, is put even when it is null.
        if (!TextUtils.isEmpty(invoiceId)){
            param["invoiceId"]=invoiceId
        }
        param["addressId"]=addressId
        // The whole pick detail object is sent as one JSON string under pickIngDetail rather than
        // as separate fields.
        param["pickIngDetail"]=Gson().toJson(mPickIngDetail)

        mModel?.getExtractTea(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(mBaseResponse: BaseResponse) {
                val datas = mBaseResponse.datas
                datas?.let {
                    // 转换为实体类型
                    val mSaveTeaListInfo = Gson().fromJson<MySaveTeaInfo>(datas.toString(), MySaveTeaInfo::class.java!!)
                    // Only the new saveTeaId reaches the view; createOrderResult gets null as its
                    // first argument.
                    mRootView?.createOrderResult(null,mSaveTeaListInfo.saveTeaId)
                }
            }
        }, param)
    }
}
