/*
 * Requests share-activity popup data for a goods id and, when the reply has a positive num and a
 * non-blank url, acts on the current screen on the main thread. On most activities it shows a
 * ShareActivityDialog, while a BaseBridgeWebViewActivity instead gets an "onRefresh" event.
 * waitAWhile picks the target activity, waiting past WXEntryActivity so the popup lands on the
 * screen beneath it. Of the Observer callbacks, only onNext does any work.
 */
package com.dalsanor.withbiz.utils

import android.app.Activity
import android.text.TextUtils
import com.dalsanor.withbiz.bean.PopupResultDto
import com.dalsanor.withbiz.customview.ShareActivityDialog
import com.dalsanor.withbiz.jsbridge.activity.BaseBridgeWebViewActivity
import com.dalsanor.withbiz.mvp.model.ShareActivityModel
import com.dorvevan.dayi.wxapi.WXEntryActivity
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShareActivityUtils {

    @JvmStatic
    fun share(goodsId: String) {
        // deviceId and goodsId are always sent; uid is added only when the stored "UCID" is
        // non-empty.
        val map = LinkedHashMap<String, String>()
        map["deviceId"] = CommonApplicationLike.instance.myDeviceId
        map["goodsId"] = goodsId
        val uid = SPUtils.getString(null, "UCID", "")
        if (!TextUtils.isEmpty(uid)) {
            map["uid"] = uid
        }
        ShareActivityModel().fetchShareActivity(object : Observer<BaseResponse> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResponse) {
                // If GsonUtils gives null for the response data, handling ends with no popup and
                // no refresh.
                val dto = GsonUtils.fromJson(t.datas, PopupResultDto::class.java) ?: return
                // For example, num 0 or a blank url means nothing is shown.
                if (dto.num > 0 && !dto.url.isNullOrBlank()) {
                    GlobalScope.launch {
                        // The dialog and the bridge call must run on the main thread; the delays
                        // inside waitAWhile suspend rather than block it.
                        withContext(Dispatchers.Main) {
                            waitAWhile {
                                // Bridge web view activities refresh their own share button
                                // instead of getting a dialog.
                                if (it !is BaseBridgeWebViewActivity) {
                                    val dialog = ShareActivityDialog(it, dto)
                                    dialog.show()
                                    // The callback is set after show and simply dismisses the
                                    // dialog.
                                    dialog.dismissCallBack = {
                                        dialog.dismiss()
                                    }
                                } else {
                                    //刷新分享按钮信息
                                    it.setCallEventListener("onRefresh", "")
                                }
                            }
                        }
                    }


                }
            }

            override fun onError(e: Throwable) {
            }

        }, map)

    }

    /**
     * Polls the current activity up to three times, 100 ms apart, and passes on the first one that
     * is not WXEntryActivity. If all three polls return WXEntryActivity, the callback is skipped.
     */
    suspend fun waitAWhile(function: (activity: Activity) -> Unit) {
        // The values 1, 2 and 3 only count attempts, since map ignores them. firstOrNull stops at
        // the first match, so a non-WX activity on the first poll costs just 100 ms. A null
        // current activity also matches, which makes curr null and skips the callback.
        val curr = listOf(1, 2, 3)
            .asFlow()
            .map {
                delay(100)
                CommonApplicationLike.currentActivity
            }
            .firstOrNull { it !is WXEntryActivity }
        if (curr != null) {
            function(curr)
        }
    }
}
