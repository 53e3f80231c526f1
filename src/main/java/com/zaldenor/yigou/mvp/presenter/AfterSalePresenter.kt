/*
 * Builds the after-sale submission map from screen input plus the user and session ids read from
 * the view's context, then hands it to the model. The outcome returns to the view through
 * commitAfterSaleResult, with a boolean that separates success from failure. If the model is null,
 * no request is sent.
 */
package com.zaldenor.yigou.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.AfterSaleGoods
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.mvp.contract.AfterSaleContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

/**
 * 售后提交
 * */
class AfterSalePresenter(model: AfterSaleContract.Model, rootView: AfterSaleContract.View) :
    BasePresenter<AfterSaleContract.Model?, AfterSaleContract.View?>(model, rootView) {

    fun commitAfterSaleProducts(
        isConfirm: Int,
        orderId: String?,
        afterSaleType:Int,
        goodsList: ArrayList<AfterSaleGoods>?,
        content:String,
        imgs:List<AttachInfo?>
    ){
        val map: MutableMap<String,Any?> = mutableMapOf()
        val uCid = YiGouUtils.getUCid(mRootView?.getDayiContext())
        val sid = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["uid"] = uCid
        map["sid"] = sid
        map["isConfirm"] = isConfirm
        map["orderId"] = orderId
        map["afterSaleType"] = afterSaleType
        // Images and goods are serialised into JSON strings, so every map value stays flat, and a
        // null goodsList goes to toJson as is.
        map["proofImgs"] = GsonUtils.toJson(imgs)
        map["aftersaleGoodsVoList"] = GsonUtils.toJson(goodsList)
        // Double quotes are removed before repaceN runs; for example, say "hi" becomes say hi.
        map["content"] = AppUtils.repaceN(content.replace("""\"""".toRegex(),""))

        mModel?.commitAfterSaleProducts(
            object: ResponseObserver<BaseResponse>(mRootView?.getDayiContext(),true) {
                // A null failure response is dropped, so the view receives no callback in that
                // case.
                override fun handleFailure(response: BaseResponse?) {
                    response?.let {
                        mRootView?.commitAfterSaleResult(it,false)
                    }
                }

                override fun handleSuccess(o: BaseResponse) {
                    mRootView?.commitAfterSaleResult(o, true)
                }

            },map
        )
    }

}
