/*
 * Implements the appointment contract by sending each call to an inherited BaseModel helper with a
 * fixed endpoint code, and the caller's observer receives the BaseResponse. The check, order fetch
 * and submit calls go through handleNetworkData4Lots with the same 10, 10, 10 arguments.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.AppointmentContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class AppointmentMode :BaseModel(),AppointmentContract.Model {
    override fun checkSubmit(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Lots(observer,map, "E20011",10,10,10)
    }

    override fun fetchOrder(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Lots(observer,map, "E2006",10,10,10)
    }

    /**
     * Unlike the other three methods, this one uses the form-data gateway helper, and its path
     * carries the /api/ prefix.
     */
    override fun sendSmsCode(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleFormData4NewGatewayBase(observer,map, "/api/PE0901")
    }

    override fun submitAppointmentInfo(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Lots(observer, map,"E2005",10,10,10)
    }
}
