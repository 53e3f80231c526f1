/*
 * RxJava Observer base that routes each emitted response by succeed: 1 goes to handleSuccess, any
 * other value to handleFailure. Stream errors are logged, then passed to handleError and then
 * onResponseError in that order. onNext, onError and onComplete return early when mContext is a
 * finishing Activity, so no subclass handler runs while it closes. Both constructors set
 * showProgress to false, and noErrorPrompt is false unless passed in. Progress dialog handling is
 * left abstract.
 */
package com.torvomex.base

import android.app.Activity
import android.content.Context
import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmField

abstract class BaseResponseObserver<T : AllBaseResponse> : Observer<T> {
    @JvmField
    var showProgress: Boolean
    @JvmField
    var mContext: Context?
    var noErrorPrompt: Boolean
    var response: T? = null

    constructor(mContext: Context?){
        this.showProgress = false
        this.mContext = mContext
        this.noErrorPrompt = false
    }

    constructor(mContext: Context?, noErrorPrompt: Boolean)   {
        this.showProgress = false
        this.mContext = mContext
        this.noErrorPrompt = noErrorPrompt
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        if ((mContext as? Activity)?.isFinishing == true) {
            //当前activity已经销毁，进度pd不能销毁了，window泄露报dead
            return
        }
        // Example: succeed = 0 or 2 both go to handleFailure.
        when (t.succeed) {
            1 -> {
                handleSuccess(t)
            }
            else -> {
                handleFailure(t)
            }
        }
    }

    /**
     * 失败后要处理的过程
     */
    abstract fun handleFailure(t: T?)

    /**
     * 成功后要处理的过程
     */
    abstract fun handleSuccess(t: T)

    override fun onError(e: Throwable) {
        // The log line comes before the finishing check, so errors are logged even when the
        // handlers are skipped.
        Log.e("ResponseObserver", "BaseResponse网络错误：$e")
        if ((mContext as? Activity)?.isFinishing == true) {
            //当前activity已经销毁，进度pd不能销毁了，window泄露报dead
            return
        }
        handleError(e)
        onResponseError(e)
    }

    /**
     * 服务器请求出现错误时
     *
     * @param e
     */
    abstract fun onResponseError(e: Throwable?)

    /**
     * 处理错误
     */
    open fun handleError(e: Throwable?) {}
    override fun onComplete() {
        if ((mContext as? Activity)?.isFinishing == true) {
            //当前activity已经销毁，进度pd不能销毁了，window泄露报dead
            return
        }
    }

    abstract fun dismissPD()

    abstract fun showProgress()

    abstract fun isShowing(): Boolean?

    abstract fun progressIsShowing(): Boolean
}
