/*
 * ARouter interceptor that rejects a navigation when the same group-plus-path was allowed less
 * than a second earlier. init creates the reusable builder and exception that process
 * dereferences, so init must run before process. The last allowed path and its time live in the
 * companion object and are shared by every instance.
 */
package com.dalsanor.withbiz.interceptor

import android.content.Context
import android.os.SystemClock
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(name = "ReduplicatedInterceptor", priority = 1)
class ReduplicatedInterceptor:IInterceptor {
    var mStringBuilder:StringBuilder?=null
    var mException:Exception?=null
    companion object{
        var mCompletePath:String=""
        var lastTime:Long = 0
    }
    override fun init(context: Context) {
        mStringBuilder= StringBuilder()
        mException=Exception("")
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        var group=postcard.group.intern()
        var path=postcard.path.intern()
        // Clears the builder so it holds only this route; for example, group "a" and path "/a/b"
        // give "a/a/b".
        mStringBuilder!!.delete(0,mStringBuilder!!.length)
        var completePath=mStringBuilder!!.append(group).append(path).toString()
        var currentTime= SystemClock.elapsedRealtime()
        // Let the route through unless the same path was requested within the last second
        if (completePath!=ReduplicatedInterceptor.mCompletePath || completePath == ReduplicatedInterceptor.mCompletePath && currentTime - ReduplicatedInterceptor.lastTime > 1000) {
            callback.onContinue(postcard)
            ReduplicatedInterceptor.mCompletePath=completePath
            // The time is stored only when a route passes, so blocked repeats don't extend the
            // one-second window.
            ReduplicatedInterceptor.lastTime=currentTime
        }else{
            callback.onInterrupt(mException)
        }
    }

}
