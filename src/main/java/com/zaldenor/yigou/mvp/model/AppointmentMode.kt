package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.AppointmentContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class AppointmentMode :BaseModel(),AppointmentContract.Model {
    /**
     * The lots-gateway calls here all pass 10, 10, 10 positionally, and equal values make their
     * order irrelevant.
     */
    override fun checkSubmit(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Lots(s,map, "E20011",10,10,10)
    }

    override fun fetchOrder(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Lots(s,map, "E2006",10,10,10)
    }

    override fun sendSmsCode(s: Observer<BaseResponse>, map: Map<String, Any>) {
        // This is the only call here that uses the form-data gateway helper.
        handleFormData4NewGatewayBase(s,map, "/api/PE0901")
    }

    override fun submitAppointmentInfo(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Lots(s, map,"E2005",10,10,10)
    }
}
