/*
 * Covers extraction verification with three mall calls that each pass the flag true: PE0808 loads
 * the data, PE0901 sends a code and PE0903 checks it.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.ExtractVerificationContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class ExtractVerificationModel: BaseModel(),ExtractVerificationContract.Model {
    override fun getExtractTeaData(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0808",true)
    }

    /**
     * AppointmentMode reaches the same PE0901 code as /api/PE0901, but through the form-data
     * gateway helper.
     */
    override fun sendCode(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0901",true)
    }

    override fun verificateCode(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0903",true)
    }

}
