package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.ExtractPaceContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

/**
 * All six calls set needHeaderState = true by name and accept a nullable map, which goes straight
 * to the helper.
 */
class ExtractModel:BaseModel(),ExtractPaceContract.Model {

    override fun getExtractPace(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s,map,"PE0805")
    }

    override fun requstExtractTea(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s,map,"PE0804")
    }

    override fun getExtractTea(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s,map,"PE0803")
    }

    /**
     * This is the only call here outside the PE08 series, but it uses the same helper and header
     * flag as the rest.
     */
    override fun sendEmail(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s,map,"PE0704")
    }

    override fun receivingAddress(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s,map,"PE0809")
    }

    override fun confirmReceipt(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s,map,"PE0810")
    }


}
