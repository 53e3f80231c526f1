/*
 * Implements the Model of EditPersonalContract with two calls that take different routes.
 * editPersonal sends a JSON map through the inherited new-gateway helper and reports through an
 * Observer<NewResponse>. uploadImage builds its own Retrofit call for multipart parts and
 * subscribes it with toSubscribe, reporting through an Observer<BaseResponse>. Callers therefore
 * need a separate observer type for each call.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.EditPersonalContract
import com.dalsanor.withbiz.base.BaseModel
import com.dalsanor.withbiz.base.DomainUrl
import com.torvomex.api.service.CommonService
import com.torvomex.api.service.RetrofitService
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import io.reactivex.Observable
import io.reactivex.Observer
import okhttp3.RequestBody

class EditPersonalModel : BaseModel(), EditPersonalContract.Model {
    override fun editPersonal(
        observer: Observer<NewResponse>,
        bodyMap: Map<String, Any?>
    ) {
        handleJsonData4NewGateway(observer, bodyMap,"member-service/web/api/v1/user/basic/save",true)
    }

    override fun uploadImage(observer: Observer<BaseResponse>, partMap: Map<String, RequestBody>?) {
        // Creates a CommonService client against DomainUrl.BASE_URL and calls UploadImage with
        // code PP0702 and the part map. The cast sets the element type to BaseResponse so that
        // toSubscribe can pair the call with the observer.
        val observable = RetrofitService.createRetrofitService(
            CommonService::class.java,
            DomainUrl.BASE_URL
        ).UploadImage("PP0702",partMap) as Observable<BaseResponse>
        toSubscribe(observable, observer)
    }
}
