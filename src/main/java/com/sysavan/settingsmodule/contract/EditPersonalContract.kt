/*
 * Defines two model operations, an image upload and a profile edit, and each reports through its
 * own observer type. The view has a paired fail/success callback for each operation.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.api.bean.AttachInfo4User
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer
import okhttp3.RequestBody

class EditPersonalContract {
    interface View : IView {
         fun uploadFail(msg: String?)
         fun uploadSuccess(attachInfos: List<AttachInfo4User>?)
        fun changeFail(msg: String?)
        fun changeSuccess(msg: String?)
    }

    interface Model : IModel {
        /**
         * Values are okhttp RequestBody parts keyed by String, and this map may be null, unlike
         * the non-null params map of editPersonal.
         */
        fun uploadImage(observer: Observer<BaseResponse>, params: Map<String, RequestBody>?)
        fun editPersonal(observer: Observer<NewResponse>, params: Map<String, Any?>)
    }
}
