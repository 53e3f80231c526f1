/*
 * Builds and starts the network requests for the app's models. Most handle* methods first run a
 * login check that can also show the observer's progress indicator. They then build a Retrofit
 * CommonService for a chosen base URL, body encoding (form or JSON) and timeouts, and pass the
 * resulting Observable to toSubscribe. toSubscribe runs the request on the IO scheduler and
 * delivers the results on the Android main thread. The overloads of handleNetworkData4Mall all
 * lead to one eight-argument version and fill in the defaults. Form posts remove null-valued
 * entries through filterNull, while JSON posts send the map as given.
 */
package com.dalsanor.withbiz.base

import android.content.Intent
import android.util.Log
import com.dalsanor.withbiz.utils.AppUtils
import com.torvomex.api.service.CommonService
import com.torvomex.api.service.RetrofitService
import com.torvomex.base.BaseResponse
import com.torvomex.base.BaseResponseObserver
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.IModel
import com.torvomex.base.NewResponse
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmOverloads

open class BaseModel : IModel {

    /**
     * Copies into a LinkedHashMap so parameter order is kept while null values are dropped; for
     * example {a=1, b=null, c="x"} becomes {a=1, c="x"}, an empty map stays empty and a null map
     * gives null.
     */
    private fun filterNull(map: Map<String, Any?>?): Map<String, Any>? {
        if (null == map) {
            return null
        }
        val result = LinkedHashMap<String, Any>()
        for (key in map.keys) {
            if (map[key] != null) {
                result[key] = map[key]!!
            }
        }
        return result
    }

    /**
     * 检查登录状态，需要登录且未登录时返回true，否则返回false
     */
    private fun handleLoginStatus(observer: Observer<BaseResponse>, isNeedLogin: Boolean): Boolean {
        // Progress is shown before the login check, so a request that is blocked below still shows
        // its indicator briefly; the pd dismissal in the blocked branch undoes it.
        if (observer is ResponseObserver) {
            if (observer.showProgress) {
                if (!observer.progressIsShowing()) {
                    observer.showProgress()
                }
            }
        }
        if (isNeedLogin) {
            // Reads the persisted flag through the generic getter and casts it to Boolean, with
            // false as the default when the key is absent.
            val isLogin = SPUtils.get(CommonApplicationLike.instance, "isLogin", false) as Boolean
            if (!isLogin) {
                // If the login page is already on top, the method still returns true, but it shows
                // no toast and does not navigate, so the request is dropped quietly.
                if (AppUtils.checkTopActivityIsLogin() == false) {
                    ToastUtil.toastShow(CommonApplicationLike.instance.applicationContext, "请先登录")
                    AppUtils.startLoginActivity_getPostcard().withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    if (observer is ResponseObserver) {
                        if (observer.pd != null && observer.pd != null && observer.pd!!.isShowing)
                            observer.pd?.dismiss()
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rules as handleLoginStatus for any observer type; progress and dismissal go through
     * BaseResponseObserver's own methods instead of a pd field.
     */
    private fun <T> handleLoginStatus4NewResponse(observer: Observer<T>, isNeedLogin: Boolean): Boolean {
        if (observer is BaseResponseObserver<T>) {
            if (observer.showProgress && !observer.progressIsShowing()) {
                observer.showProgress()
            }
        }
        if (isNeedLogin) {
            val isLogin = SPUtils.get(CommonApplicationLike.instance, "isLogin", false) as Boolean
            if (!isLogin) {
                if (AppUtils.checkTopActivityIsLogin() == false) {
                    ToastUtil.toastShow(CommonApplicationLike.instance.applicationContext, "请先登录")
                    AppUtils.startLoginActivity_getPostcard().withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    if (observer is BaseResponseObserver<T>) {
                        if (observer.isShowing() == true) {
                            observer.dismissPD()
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * 新网关
     */
    protected fun handleFormData4NewGateway(observer: Observer<NewResponse>, map: Map<String, Any?>, url: String, isNeedLogin: Boolean){
        // A true result means login is required but missing, so the method returns before any
        // Retrofit service is built and the observer gets no callback.
        if (handleLoginStatus4NewResponse(observer, isNeedLogin)) return
        // Uses the form-encoding service factory against the new gateway with fixed timeouts of 10
        // for connect, read and write.
        val observable = RetrofitService.createFormRetrofitService4NewGateway(
                CommonService::class.java,
                DomainUrl.BASE_URL_4_NEW_GATEWAY, 10L,
                10L, 10L
        ).executePost4NewResponse(url, filterNull(map))
        toSubscribe(observable, observer)
    }

    /**
     * 新网关
     */
    protected fun handleFormData4NewGateway4Get(observer: Observer<NewResponse>, url: String, isNeedLogin: Boolean){
        // GET variant: there is no body, so only the relative url is sent on the same form service
        // setup.
        if (handleLoginStatus4NewResponse(observer, isNeedLogin)) return
        //基础链接设置成通用的
        val observable = RetrofitService.createFormRetrofitService4NewGateway(CommonService::class.java, DomainUrl.BASE_URL_4_NEW_GATEWAY, 10L,
                10L, 10L).executeGet4NewGateway4Get(url)
        toSubscribe(observable, observer)
    }


    /**
     * 默认POST
     */
    @JvmOverloads
    protected fun handleFormData4NewGatewayBase(observer: Observer<BaseResponse>, map: Map<String, Any?>?, url: String,
                                                isNeedLogin: Boolean = false,
                                                connectTimeout: Long = 10L,
                                                readTimeout: Long = 10L,
                                                writeTimeout: Long = 10L) {
        // The @JvmOverloads above generates Java overloads for the trailing defaults, so Java
        // callers can pass only observer, map and url and get no login check and timeouts of 10.
        if (handleLoginStatus(observer, isNeedLogin)) return
        val observable = RetrofitService.createFormRetrofitService4NewGateway(CommonService::class.java, DomainUrl.BASE_URL_4_NEW_GATEWAY,
                connectTimeout, readTimeout, writeTimeout).executePost(url, filterNull(map))
        toSubscribe(observable, observer)
    }

    /**
     * 新网关
     */
    protected fun handleJsonData4NewGateway(observer: Observer<NewResponse>, map: Map<String, Any?>,
                                            url: String, isNeedLogin: Boolean,
                                            connectTimeout: Long = 10L,
                                            readTimeout: Long = 10L,
                                            writeTimeout: Long = 10L){
        // Unlike the form variants, the map is not run through filterNull, so null values are not
        // removed before the JSON post.
        if (handleLoginStatus4NewResponse(observer, isNeedLogin)) return
        val observable = RetrofitService.createJsonRetrofitService4NewGateway(CommonService::class.java, DomainUrl.BASE_URL_4_NEW_GATEWAY,
                connectTimeout, readTimeout, writeTimeout).executePost4NewGateway(url, map)
        toSubscribe(observable, observer)
    }

    /**
     * 新网关
     */
    protected fun handleJsonData4NewGateway4Get(observer: Observer<NewResponse>, url: String, isNeedLogin: Boolean){
        if (handleLoginStatus4NewResponse(observer, isNeedLogin)) return
        val observable = RetrofitService.createJsonRetrofitService4NewGateway(CommonService::class.java, DomainUrl.BASE_URL_4_NEW_GATEWAY, 10L,
                10L, 10L).executeGet4NewGateway(url)
        toSubscribe(observable, observer)
    }


    /**
     * 默认Json
     */
    protected fun handleJsonData4NewGatewayBase(observer: Observer<BaseResponse>, map: Map<String, Any?>?,
                                                url: String, isNeedLogin: Boolean = false) {
        // Same as handleJsonData4NewGateway but typed to BaseResponse, so it uses the
        // ResponseObserver-based login check.
        if (handleLoginStatus(observer, isNeedLogin)) return
        val observable = RetrofitService.createJsonRetrofitService4NewGateway(CommonService::class.java, DomainUrl.BASE_URL_4_NEW_GATEWAY,
                10L, 10L, 10L).executeJsonPost(url, map)
        toSubscribe(observable, observer)
    }


    /**
     * 订阅封装
     */
    fun <T> toSubscribe(o: Observable<T>, s: Observer<T>?) {
        // subscribeOn moves the request to the IO scheduler and observeOn returns the callbacks to
        // the main thread so observers can touch views; s!! throws NullPointerException if a null
        // observer is passed.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s!!)
    }

    /**
     * 默认POST
     */
    protected fun handleNetworkData4Community(observer: Observer<BaseResponse>, map: Map<String, Any?>?, url: String) {
        // map!! throws NullPointerException for a null map before any progress or request;
        // otherwise the call goes on without requiring login.
        handleNetworkData4Community(observer, map!!, url, false)
    }

    /**
     * 默认的Post请求
     */
    protected fun handleNetworkData4Community(observer: Observer<BaseResponse>, map: Map<String, Any?>, url: String,
                                          isNeedLogin: Boolean) {
        if (handleLoginStatus(observer, isNeedLogin)) return
        // Targets DomainUrl.BASE_URL through the plain service factory, with no timeout arguments,
        // instead of the new gateway.
        val observable = RetrofitService.createRetrofitService(CommonService::class.java, DomainUrl.BASE_URL).executePost(url, filterNull(map))
        toSubscribe(observable, observer)
    }

    /**
     * 商城模块接口(限量)
     */
    protected fun handleNetworkData4Limited(observer: Observer<BaseResponse>, map: Map<String, Any?>, url: String, connect_timeout: Long, readTimeout: Long, writeTimeout: Long) {
        try {
            // These three mall helpers have no login check and show progress without asking
            // progressIsShowing first; an exception thrown while building or subscribing is only
            // printed and is not passed to the observer.
            if (observer is ResponseObserver) {
                if (observer.showProgress) {
                    observer.showProgress()
                }
            }
            val observable = RetrofitService.createFormRetrofitService4Mall(CommonService::class.java, DomainUrl.BASE_URL_4_NEW_GATEWAY, connect_timeout, readTimeout, writeTimeout)
                    .executePost(url, filterNull(map))
            toSubscribe(observable, observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 商城模块接口(抽奖)
     */
    protected fun handleNetworkData4Lots(observer: Observer<BaseResponse>, map: Map<String, Any?>?, url: String, connect_timeout: Long, readTimeout: Long, writeTimeout: Long) {
        try {
            if (observer is ResponseObserver) {
                if (observer.showProgress) {
                    observer.showProgress()
                }
            }
            // Lots and LuckyDrow share the same service factory and differ only in base domain
            // (SUBSCRIBE_LOTS_DOMAIN versus LUCKY_DROW_DOMAIN).
            val observable = RetrofitService.createRetrofitService4Lots(CommonService::class.java, DomainUrl.SUBSCRIBE_LOTS_DOMAIN, connect_timeout, readTimeout, writeTimeout)
                    .executePost(url, filterNull(map))
            toSubscribe(observable, observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 商城模块接口(抽奖)
     */
    protected fun handleNetworkData4LuckyDrow(observer: Observer<BaseResponse>, map: Map<String, Any?>?, url: String, connect_timeout: Long, readTimeout: Long, writeTimeout: Long) {
        try {
            if (observer is ResponseObserver) {
                if (observer.showProgress) {
                    observer.showProgress()
                }
            }
            val observable = RetrofitService.createRetrofitService4Lots(CommonService::class.java, DomainUrl.LUCKY_DROW_DOMAIN, connect_timeout, readTimeout, writeTimeout)
                    .executePost(url, filterNull(map))
            toSubscribe(observable, observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 默认的商城模块接口
     */
    protected fun handleNetworkData4Mall(observer: Observer<BaseResponse>, map: Map<String, Any?>?,
                                         url: String, isNeedLogin: Boolean) {
        // A null map makes this overload do nothing, so no request is sent and no callback
        // happens; otherwise the timeouts default to 10.
        if (map != null) {
            handleNetworkData4Mall(observer, map, url, isNeedLogin, 10L, 10L, 10L)
        }
    }

    /**
     * 默认的商城模块接口
     */
    protected fun handleNetworkData4Mall(observer: Observer<BaseResponse>?, map: Map<String, Any?>?, url: String) {
        // A null observer is ignored; otherwise login is not required.
        if (observer != null) {
            handleNetworkData4Mall(observer, map, url, false)
        }
    }

    /**
     * 默认的商城模块接口
     */
    protected fun handleNetworkData4Mall(observer: Observer<BaseResponse>,
                                         map: Map<String, Any?>,
                                         url: String,
                                         isNeedLogin: Boolean,
                                         connectTimeout: Long,
                                         readTimeout: Long,
                                         writeTimeout: Long) {
        // The base becomes the new gateway URL with "/api/" appended; for a gateway value B,
        // Retrofit resolves url against B + "/api/".
        handleNetworkData4Mall(observer, map, DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/", url, isNeedLogin, connectTimeout, readTimeout, writeTimeout)
    }

    /**
     * 默认的商城模块接口
     */
    protected fun handleNetworkData4Mall(observer: Observer<BaseResponse>, map: Map<String, Any?>, domainUrl: String, url: String) {
        handleNetworkData4Mall(observer, map, domainUrl, url, false, 10L, 10L, 10L)
    }

    /**
     * 默认的商城模块接口
     */
    protected fun handleNetworkData4Mall(observer: Observer<BaseResponse>,
                                         map: Map<String, Any?>,
                                         domainUrl: String,
                                         url: String,
                                         isNeedLogin: Boolean,
                                         connectTimeout: Long,
                                         readTimeout: Long,
                                         writeTimeout: Long) {
        try {
            // Only absolute http or https bases go on, since Retrofit's baseUrl needs one; any
            // other domainUrl, such as a bare host, makes the call silently do nothing.
            if (domainUrl.startsWith("https://") || domainUrl.startsWith("http://")) {
                // The BaseResponse observer goes through the generic login check, so progress is
                // shown only when it is also a BaseResponseObserver.
                if (handleLoginStatus4NewResponse(observer, isNeedLogin)) return
                val observable = RetrofitService.createFormRetrofitService4Mall(CommonService::class.java, domainUrl, connectTimeout, readTimeout, writeTimeout)
                        .executePost(url, filterNull(map))
                toSubscribe(observable, observer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BaseModel", "网络subscribe异常：${e}")
        }

    }

    protected fun handleNetworkData4Subscribe(observer: Observer<BaseResponse>, map: Map<String, Any?>,
                                            url: String, isNeedLogin: Boolean,
                                            connect_timeout: Long, readTimeout: Long, writeTimeout: Long) {
        try {
            // The login check sits inside the try, so an exception there is also only printed.
            if (handleLoginStatus(observer, isNeedLogin)) return
            val observable = RetrofitService.createRetrofitService4Subscribe(CommonService::class.java, DomainUrl.MALL_RUSH_GOODS_DOMAIN, connect_timeout, readTimeout, writeTimeout)
                    .executePost(url, filterNull(map))
            toSubscribe(observable, observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BaseModel holds no subscriptions or other state, so there is nothing to release.
     */
    override fun onDestroy() {

    }
}
