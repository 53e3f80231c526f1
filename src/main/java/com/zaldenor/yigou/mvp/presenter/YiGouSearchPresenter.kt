/*
 * Presenter that runs a paged keyword search and a one-off fetch of basic data, passing results to
 * the view. requestSearch sends uid, sid, keyword, perPage and page. A type 0 call starts a new
 * search at page 1. A type 1 call relies on loadMoreSearch having already advanced page, and rolls
 * page back by one when the response has no data, fails or errors. On success it may update the
 * cached USERINFO record before handing the parsed bean to the view. requestBaseData shows the
 * basic data, caches it under "baseData" and starts the city database download.
 */
package com.zaldenor.yigou.mvp.presenter

import android.text.TextUtils
import android.util.Log
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.google.gson.Gson
import com.zaldenor.yigou.bean.YiGouSearchBean
import com.zaldenor.yigou.mvp.contract.YiGouSearchContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

class YiGouSearchPresenter(model: YiGouSearchContract.YiGouSearchModel?, view: YiGouSearchContract.YiGouSearchView?) :
    BasePresenter<YiGouSearchContract.YiGouSearchModel, YiGouSearchContract.YiGouSearchView>(model, view) {

    /**
     * One-based page counter that loadMoreSearch and requestSearch share; a type 0 search resets
     * it to 1 and a type 1 request that yields nothing lowers it by one.
     */
    var page = 1

    /**
     * perPage sits in the companion and is a var, so one value is shared by every presenter
     * instance.
     */
    companion object {
        // 每页条数
        var perPage = 10
    }

    /**
     *  加载更多搜索结果
     */
    fun loadMoreSearch(searchStr: String?) {
        // The page is advanced before the request, so after page 1 this sends page 2; if that call
        // fails, page returns to 1.
        page++
        requestSearch(searchStr, 1, false)
    }

    /**
     * 请求基础数据
     */
    fun requestBaseData() {
        val map = HashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        mModel?.requestLike(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                // datas is turned into a string first, so a null datas becomes "null", which Gson
                // parses to a null bean that the next check stops.
                val baseDataBean =
                    Gson().fromJson("${baseResponse.datas}", BasisDataBean::class.java)
                // Without basicData nothing is shown, cached or downloaded.
                if (null != baseDataBean?.basicData) {
                    Log.i("基础数据",baseDataBean.toString())
                    // 基础数据展示到界面上
                    mRootView?.baseData2View(baseDataBean.basicData)
                    // 缓存基础数据
                    if (SaveObjUtils.setObjectToSP(mRootView?.dayiContext, baseDataBean, "baseData"))
                        // A failed cache write is only logged; the city download below still
                        // starts.
                        Log.i("基础数据","基础数据保存成功！")
                    else
                        Log.w("基础数据","基础数据保存失败！")
                    // 下载城市数据库
                    AppUtils.downLoadCityDB(
                        mRootView?.dayiContext,
                        baseDataBean.basicData?.cityFilePath,
                        baseDataBean.basicData?.cityFileMD5
                    )
                }
            }

            // Failures are ignored: no message and no page change.
            override fun handleFailure(baseResponse: BaseResponse?) {

            }

        }, map)
    }

    /**
     * 搜索
     */
    fun requestSearch(searchStr: String?, type: Int, showProgress: Boolean = true) {
        // Type 0 resets paging, type 1 keeps the page set by loadMoreSearch, and any other value
        // does neither and never rolls back.
        if (0 == type) {
            page = 1
        }
        val map = mutableMapOf<String, Any?>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        map["uid"] = uid
        map["sid"] = sid
        map["keyword"] = searchStr
        map["perPage"] = perPage
        map["page"] = page
        mModel?.requestSearch(object : ResponseObserver<BaseResponse>(
            mRootView?.dayiContext,
            showProgress
        ) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                // With no data, a load-more call undoes its page increment and the view is not
                // notified.
                if (baseResponse.datas == null) {
                    if (1 == type) this@YiGouSearchPresenter.page--
                    return
                }
                val bean = GsonUtils.fromJson(
                    baseResponse.datas.toString(),
                    YiGouSearchBean::class.java
                )
                // The bean can be null here and is still passed to bindSearchData below.
                bean?.also {
                    bean.userType?.let {
                        var user =
                            SPUtils.getString(mRootView?.dayiContext, "USERINFO", "")
                        // The cached user's type is rewritten only when a USERINFO record already
                        // exists; none is created.
                        if (!TextUtils.isEmpty(user)) {
                            var gson = Gson()
                            var userInfo = gson.fromJson(user, UserInfo::class.java)
                            userInfo.type = it.toInt()
                            SPUtils.putString(
                                mRootView?.dayiContext,
                                "USERINFO",
                                gson.toJson(userInfo)
                            )
                        }
                    }
                }
                mRootView?.bindSearchData(bean, type)
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                // Rolling back keeps page on the last page loaded: if page 3 fails, page returns
                // to 2 and the next loadMoreSearch asks for 3 again.
                if (1 == type) this@YiGouSearchPresenter.page--
                if (!TextUtils.isEmpty(baseResponse?.returnMsg)) {
                    ToastUtil.toastShow(mRootView?.dayiContext, baseResponse?.returnMsg)
                    mRootView?.showMessage(baseResponse?.returnMsg) //请求失败时的提醒语
                }
            }

            override fun handleError(e: Throwable?) {
                // Errors roll back the page silently, with no message.
                if (1 == type) this@YiGouSearchPresenter.page--
            }
        }, map)
    }

}
