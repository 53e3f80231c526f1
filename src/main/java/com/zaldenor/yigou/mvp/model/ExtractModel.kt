/*
 * Maps each tea-extraction step to a mall endpoint code and passes on the caller's observer and
 * map without any check, and both the map and its values may be null. None of the six calls passes
 * the boolean argument, so all of them use the same helper form.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.ExtractPaceContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class ExtractModel:BaseModel(),ExtractPaceContract.Model {

    override fun getExtractPace(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0805")
    }

    override fun requstExtractTea(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0804")
    }

    override fun getExtractTea(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0803")
    }

    /**
     * The email call uses PE0704, outside the PE08xx range of the other extraction codes.
     */
    override fun sendEmail(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0704")
    }

    override fun receivingAddress(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0809")
    }

    /**
     * Confirming receipt and the address lookup are separate requests, and this class does not
     * chain them, so the caller decides their order.
     */
    override fun confirmReceipt(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0810")
    }


}
