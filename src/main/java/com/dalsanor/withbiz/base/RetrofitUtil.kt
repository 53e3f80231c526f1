/*
 * Caches one CommonService4Kotlin per key, chosen from the gateway URL.
 */
package com.dalsanor.withbiz.base

object RetrofitUtil {
    //保存所有不同的网关对应的服务
    val serviceMap = mutableMapOf<String?, CommonService4Kotlin>()

    lateinit var service : CommonService4Kotlin

    /**
     * Assigns service from the getter that matches the URL, then stores it under the URL, or URL
     * plus "base" when needLogin is false; after that, the cached entry is returned, even though
     * the getter still runs on each call.
     */
    fun getRetrofitService(retrofitUrl: String?, needLogin : Boolean = true) : CommonService4Kotlin {
        if (retrofitUrl == DomainUrl.BASE_URL_4_MALL) {
            service =  getService4Mall()

        } else if (retrofitUrl == DomainUrl.BASE_URL) {
            service = getService4DiffUrl()

        } else if (retrofitUrl == DomainUrl.BASE_URL_4_NEW_GATEWAY) {
            service = if(needLogin) getService4NewGateWay() else getService4BaseGateWay()
        }
        var mKey = retrofitUrl
        if(!needLogin) {
            mKey += "base"
        }
        if(serviceMap[mKey] == null) serviceMap.put(mKey, service)
        return serviceMap[mKey]!!
    }
}
