package com.dalsanor.withbiz.customview.uploadImageView

import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.bean.UploadImageBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer
import okhttp3.RequestBody

class UploadContract {
    /**
     * uploadSuccess gets a null local list and isPublish false after a single-file upload.
     */
    interface View : IView {
        /**
         * 图片上传成功的回调
         *
         * @param localImages  本地图片列表
         * @param attachInfos  上传之后的附件列表
         */
        fun uploadSuccess(localImages: ArrayList<UploadImageBean>?, attachInfos: List<AttachInfo>?, isPublish: Boolean)

        /**
         * 图片上传失败的回调
         */
        fun uploadFail(msg: String?)
        /**
         * 图片替换成功
         *
         */
        fun changeImageSuccess(message: String?)

        /**
         * 图片替换失败
         */
        fun changeImageFail(message: String?)
    }

    /**
     * In ImgModel, type 0 to 2 and type 3 to 4 pick different endpoints, and any other value sends
     * nothing.
     */
    interface Model : IModel {
        /**
         * @param observer
         * @param params
         * @param type
         * 图片上传的网络请求
         */
        fun uploadImage(observer: Observer<BaseResponse>, params: Map<String, RequestBody>?, type: Int)
        //图片替换
        fun changeImage(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
    }

}
