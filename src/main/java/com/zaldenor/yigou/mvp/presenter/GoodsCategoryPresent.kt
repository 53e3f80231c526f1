/*
 * Loads goods lists, activity products and base data: each public method builds a parameter map,
 * hands it with an anonymous response observer to the model, and the observer parses the reply and
 * calls the view. The three goods-list requests share one parse path into GoodsCategoryBean. When
 * that reply carries a user type, they rewrite the type of the user record cached under "USERINFO"
 * before the view is called. The activity request uses the NewResponse observer and maps its items
 * into SimpleGoodsBean, while requestBaseData caches base data and starts a city database
 * download.
 */
package com.zaldenor.yigou.mvp.presenter

import android.text.TextUtils
import android.util.Log

import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.google.gson.Gson
import com.zaldenor.yigou.bean.GoodsCategoryBean
import com.zaldenor.yigou.bean.SalesPromotionBean
import com.zaldenor.yigou.mvp.contract.GoodsCategoryContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

class GoodsCategoryPresent :
    BasePresenter<GoodsCategoryContract.Model?, GoodsCategoryContract.View?> {
    /**
     * mModel and mRootView, used below, are not declared here, so they come from BasePresenter
     * through this constructor; every access is a safe call, so view callbacks are skipped while
     * the view is null.
     */
    constructor(model: GoodsCategoryContract.Model?, rootView: GoodsCategoryContract.View?) : super(model, rootView)

    /**
     * showLoading goes straight to the observer; showNetError defaults to false, so by default a
     * network error gets only the base observer's handling.
     */
    fun getCategoryData(
        cateId: String, page: Int, type: Int, showLoading: Boolean, showNetError: Boolean = false
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["page"] = page
        // The page size is fixed at 30 here and in the other two goods-list requests; only page,
        // type and the id key differ between them.
        map["perPage"] = 30
        map["type"] = type
        map["cateId"] = cateId
        mModel?.getCategoryData(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, showLoading) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                if (baseResponse.datas != null) {
                    // datas is turned into a string and reparsed; if parsing yields null, the
                    // handler returns and the view receives no callback at all.
                    val result = GsonUtils.fromJson(
                        baseResponse.datas.toString(),
                        GoodsCategoryBean::class.java
                    ) ?: return
                    if (result.userType != null) {

                        // 保存用户类型到本地
                        val string = SPUtils.getString(mRootView?.dayiContext, "USERINFO", "")
                        // The cached record is only updated, never created: with no stored
                        // "USERINFO" string the user type from the reply is dropped.
                        if (!TextUtils.isEmpty(string)) {
                            val gson = Gson()
                            val userInfo: UserInfo = gson.fromJson(string, UserInfo::class.java)
                            // The !! follows the null check on the same field above.
                            userInfo.type = result.userType!!
                            SPUtils.putString(
                                mRootView?.dayiContext,
                                "USERINFO",
                                gson.toJson(userInfo)
                            )
                        }
                    }
                    // The reply must contain paged, since it is forced non-null here; the user
                    // type is stored before the view is notified.
                    mRootView?.onSuccess(result.goodsList, result.paged!!, result.cateDetail)
                }
            }

            override fun onNetErr(t: Throwable?) {
                // Base network handling runs first, then the extra message is shown only when the
                // caller asked for it.
                super.onNetErr(t)
                if (showNetError) {
                    mRootView?.showMessage(BaseActivity.NetErrorMsg)
                }
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                // On a failed reply only the server's returnMsg reaches the view.
                mRootView?.showMessage(baseResponse?.returnMsg)
            }

        }, map)

    }

    fun getHighRebateGoods(cateId: String, page: Int, type: Int, showLoading: Boolean) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["page"] = page
        map["perPage"] = 30
        map["type"] = type
        // The same cateId parameter is sent under the key activityId for this endpoint.
        map["activityId"] = cateId
        mModel?.getHighRebateGoods(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, showLoading) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                if (baseResponse.datas != null) {
                    val result = GsonUtils.fromJson(
                        baseResponse.datas.toString(),
                        GoodsCategoryBean::class.java
                    ) ?: return
                    if (result.userType != null) {

                        // 保存用户类型到本地
                        val string =
                            SPUtils.getString(mRootView?.dayiContext, "USERINFO", "")
                        if (!TextUtils.isEmpty(string)) {
                            val gson = Gson()
                            val userInfo: UserInfo = gson.fromJson(string, UserInfo::class.java)
                            userInfo.type = result.userType!!
                            SPUtils.putString(
                                mRootView?.dayiContext,
                                "USERINFO",
                                gson.toJson(userInfo)
                            )
                        }
                    }

                    // Items with coinState 2 are dropped, so states 1, 2, 0 leave two items; a
                    // null list stays null. No category detail is passed for this list.
                    val goodsList = result.goodsList?.filter { it.coinState != 2 }?.toMutableList()
                    mRootView?.onSuccess(
                        goodsList, result.paged!!, null
                    )
                }
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                // Unlike the other goods-list calls, the whole failure response goes to the view
                // rather than just its message.
                mRootView?.onFailure2View(baseResponse)
            }

        }, map)
    }

    fun getTaggregationList(cateId: String, page: Int, type: Int, showLoading: Boolean) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["page"] = page
        map["perPage"] = 30
        map["type"] = type
        // Here the id parameter is sent under the key tid.
        map["tid"] = cateId
        mModel?.getTaggregationList(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, showLoading) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                if (baseResponse.datas != null) {
                    val result = GsonUtils.fromJson(
                        baseResponse.datas.toString(),
                        GoodsCategoryBean::class.java
                    ) ?: return
                    if (result.userType != null) {

                        // 保存用户类型到本地
                        val string =
                            SPUtils.getString(mRootView?.dayiContext, "USERINFO", "")
                        if (!TextUtils.isEmpty(string)) {
                            val gson = Gson()
                            val userInfo: UserInfo = gson.fromJson(string, UserInfo::class.java)
                            userInfo.type = result.userType!!
                            SPUtils.putString(
                                mRootView?.dayiContext,
                                "USERINFO",
                                gson.toJson(userInfo)
                            )
                        }
                    }
                    mRootView?.onSuccess(result.goodsList, result.paged!!, result.cateDetail)
                }
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                mRootView?.showMessage(baseResponse?.returnMsg)
            }

        }, map)
    }

    fun getActivityProduct(
        activityId: String,
        activityType: String?,
        page: Int,
        sortType: Int?,
        sortAsc: Int?,
        showLoading: Boolean
    ) {
        // The map allows null values because activityType is stored even when null, while sortType
        // and sortAsc are added only when given; paging uses pageIndex and pageSize instead of
        // page and perPage.
        val map = mutableMapOf<String, Any?>()
        map["activityId"] = activityId
        map["activityType"] = activityType
        map["pageIndex"] = page
        map["pageSize"] = 30
        if (sortType != null) {
            map["sortType"] = sortType
        }
        if (sortAsc != null) {
            map["sortAsc"] = sortAsc
        }
        mModel?.getActivityProduct(object :
            NewResponseObserver<NewResponse>(mRootView?.dayiContext, showLoading) {
            override fun handleSuccess(t: NewResponse) {
                // datas is parsed as it stands, without the toString step the older responses use;
                // a null parse ends the handler silently.
                val data = GsonUtils.fromJson(t.datas, SalesPromotionBean::class.java) ?: return
                data.let {
                    // Each result item becomes a SimpleGoodsBean, with goodsId copied to id and
                    // productName to name; the as? cast passes null when result is null or when
                    // the mapped list is not an ArrayList.
                    mRootView?.salePromotion2View(it.paged!!, it.result?.map {
                        SimpleGoodsBean().apply {
                            this.finalPrice = it.finalPrice
                            this.id = it.goodsId
                            this.img = it.img
                            this.price = it.price
                            this.productId = it.productId
                            this.name = it.productName
                            this.subTitle = it.subTitle
                        }
                    } as? ArrayList<SimpleGoodsBean>)
                }
            }

            override fun handleFailure(t: NewResponse?) {
                // A null failure response is ignored; otherwise its code and message are copied
                // into a BaseResponse so the view handles both response types through
                // onFailure2View.
                t?.let {
                    mRootView?.onFailure2View(BaseResponse().apply {
                        this.returnMsg = t.returnMsg
                        this.returnCode = t.returnCode
                    })
                }
            }

        }, map)
    }

    /**
     * Runs without a loading indicator, and failures are ignored.
     */
    fun requestBaseData() {
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        mModel?.requestBaseData(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                // The ?. check below tolerates a null parse result, and nothing happens unless
                // basicData is present.
                val basisDataBean =
                    Gson().fromJson(baseResponse.datas.toString(), BasisDataBean::class.java)
                if (basisDataBean?.basicData != null) {
                    Log.i("基础数据", basisDataBean.toString())
                    // The view is told of success before caching is tried, so onSuccessBaseData
                    // runs whether or not the save works.
                    mRootView?.onSuccessBaseData()
                    // The save result is only logged; a failed save does not stop the city
                    // database download below.
                    if (SaveObjUtils.setObjectToSP(
                            mRootView?.dayiContext,
                            basisDataBean,
                            "baseData"
                        )
                    ) {
                        Log.i("基础数据", "基础数据保存成功！")
                    } else {
                        Log.w("基础数据", "基础数据保存失败！")
                    }

                    //下载城市范围数据库文件
                    val basicData = basisDataBean.basicData
                    // Path and MD5 are passed as read from the reply, and either may be null.
                    AppUtils.downLoadCityDB(
                        mRootView?.dayiContext,
                        basicData?.cityFilePath,
                        basicData?.cityFileMD5
                    )
                }
            }

            // Failed replies are dropped: no message and no view callback.
            override fun handleFailure(baseResponse: BaseResponse?) {
            }

        }, map)

    }

}
