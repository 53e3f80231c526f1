/*
 * Sends image requests for the upload presenter. changeImage passes its map to the shared
 * community handler under code PP0107, and uploadImage posts a multipart map to one of two upload
 * endpoints chosen by type, then subscribes the given observer.
 */
package com.dalsanor.withbiz.customview.uploadImageView

import com.dalsanor.withbiz.base.BaseModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.api.service.CommonService
import com.torvomex.api.service.RetrofitService
import com.torvomex.base.BaseResponse
import io.reactivex.Observable
import io.reactivex.Observer
import okhttp3.RequestBody

class ImgModel : BaseModel(), UploadContract.Model {
    override fun changeImage(observer: Observer<BaseResponse>, params: Map<String, Any?>?) {
        handleNetworkData4Community(observer, params, "PP0107")
    }

    override fun uploadImage(observer: Observer<BaseResponse>, params: Map<String, RequestBody>?, type: Int) {
        // Progress is only shown for a ResponseObserver that asks for it and is not already
        // showing one.
        if (observer is ResponseObserver<*>) {
            if (observer.showProgress && !observer.progressIsShowing()) {
                observer.showProgress()
            }
        }
        var observable: Observable<BaseResponse>? = null
        // Types 0 to 2 go to BASE_URL as PP0702; types 3 and 4 go to the mall gateway path
        // /api/PE1304.
        when (type) {
            0, 1, 2 -> {
                observable =
                    RetrofitService.createRetrofitService(
                        CommonService::class.java,
                        DomainUrl.BASE_URL
                    ).UploadImage("PP0702", params)
            }
            3, 4 -> {
                observable =
                    RetrofitService.createRetrofitService4Mall(
                        CommonService::class.java,
                        DomainUrl.BASE_URL_4_NEW_GATEWAY
                    ).UploadImage("/api/PE1304", params)
            }
        }
        // Any other type leaves observable null, so no request is made.
        if (observable != null) {
            toSubscribe(observable, observer)
        }

    }
}
