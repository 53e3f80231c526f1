/*
 * Once the host activity reports that permission was granted, downloads the image at the given URL
 * and passes the saved file's absolute path back through the optional bridge callback. A null file
 * ends the flow with only a failure toast and no callback.
 */
package com.dalsanor.withbiz.jsbridge.activity

import android.text.TextUtils
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import com.torvomex.utils.DownLoadImageTask
import com.torvomex.utils.ToastUtil

class DownloadImageCallBack(private val ingUrl: String,private val activity: BaseBridgeWebViewActivity,private val function: CallBackFunction?,private val tips: String?) :
    BaseBridgeWebViewActivity.PermissionCallBack {
    override fun onPermissionCallBack() {
        DownLoadImageTask(ingUrl).setOnPostExecuteFileListener { file ->
            if (file == null) {
                ToastUtil.toastShow(activity, "下载失败")
                return@setOnPostExecuteFileListener
            } else {
                function?.onCallBack(file.absolutePath)
                // Null and zero-length tips both fall back to the default success text.
                if(!TextUtils.isEmpty(tips)){
                    ToastUtil.toastShow(activity, "" + tips)
                }else{
                    ToastUtil.toastShow(activity, "下载成功")
                }
            }
        }
    }
}
