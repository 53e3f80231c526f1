/*
 * Drives the home screen: each fetch method builds a parameter map, hands the model (or a locally
 * created model) a ResponseObserver, and pushes the parsed result to the nullable view. The
 * full-home, banner and floor fetches share one path: reject null data, parse it into
 * YiGouHomeData, copy its userType into the JSON stored under "USERINFO", then bind to the view.
 * The full-home and banner paths can also start fetchSubscribeStaticResource, which writes
 * rush-goods fields into SharedPreferences for other screens to read. The bubble, coupon and cart
 * calls send uid and sid, update the view only on usable data, and stay silent on failure.
 */
package com.zaldenor.yigou.mvp.presenter

import android.app.Activity
import android.text.TextUtils

import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.google.gson.Gson
import com.zaldenor.yigou.api.bean.TeaCouponListBean
import com.zaldenor.yigou.bean.GoodRushStaticResource
import com.zaldenor.yigou.bean.SimpleCartBean
import com.zaldenor.yigou.bean.YiGouHomeData
import com.zaldenor.yigou.mvp.contract.HomeListContract
import com.zaldenor.yigou.mvp.model.CartModel
import com.zaldenor.yigou.mvp.model.GoodSubscribeModel
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.Utils

class HomeListPresenter(model: HomeListContract.Model?, view: HomeListContract.View?) :
    BasePresenter<HomeListContract.Model, HomeListContract.View>(model, view) {

    /**
     * Sends the user's uid and sid; the view receives a count only when the server returns a
     * positive value.
     */
    fun fetchHomeBubblesNumber() {
        val map = mutableMapOf<String, String>()
        val uCid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        map["uid"] = uCid
        map["sid"] = sid
        mModel?.fetchHomeBubblesNumber(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {

            override fun handleFailure(response: BaseResponse?) {
            }

            override fun handleSuccess(t: BaseResponse) {
                val jsonObject = t.datas
                // A missing field counts as 0, so neither a missing value nor 0 reaches the view,
                // and whatever the view last showed stays in place.
                val bubblesNumber = jsonObject?.get("bubblesNumber")?.asInt ?: 0
                if(bubblesNumber > 0){
                    mRootView?.bubblesNumber2View(bubblesNumber)
                }
            }
        }, map)
    }

    /**
     * Sends an empty parameter map; every error, failure or unparsable payload ends in
     * fetchHomeDataFail with an empty string.
     */
    fun fetchHomeData() {
        val map = mutableMapOf<String, String>()
        mModel?.fetchHomeData(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.fetchHomeDataFail("")
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.fetchHomeDataFail("")
            }

            override fun handleSuccess(t: BaseResponse) {
                val jsonObject = t.datas
                if (jsonObject == null) {
                    mRootView?.fetchHomeDataFail("")
                    return
                }
                val yiGouHomeData =
                    GsonUtils.fromJson(jsonObject, YiGouHomeData::class.java) ?: run {
                        mRootView?.fetchHomeDataFail("")
                        return
                    }
                // Only the first content block with type 11 is touched, and only its first floor
                // good gets index 0. This runs before the data is persisted and bound, so both the
                // saved copy and the view carry that selection.
                val goodsBean = yiGouHomeData.indexContent?.find { it.type == 11 }
                //默认选中楼层第一个商品
                goodsBean?.floor?.floorGoodsList?.firstOrNull()?.index = 0
                //同步用户类型到本地用户信息
                yiGouHomeData.userType?.let {
                    // The stored user JSON is rewritten only when it exists and parses; otherwise
                    // the new userType is dropped without error.
                    val userInfoStr =
                        SPUtils.getString(mRootView?.dayiContext, "USERINFO", "")
                    if (!TextUtils.isEmpty(userInfoStr)) {
                        val userInfo = GsonUtils.fromJson(userInfoStr, UserInfo::class.java)
                        if (userInfo != null) {
                            userInfo.type = it
                            SPUtils.putString(
                                mRootView?.dayiContext,
                                "USERINFO",
                                GsonUtils.toJson(userInfo)
                            )
                        }
                    }
                }
                // Only this full-home path caches the parsed data under "yigou_homedata"; the
                // banner and floor paths do not save it.
                SaveObjUtils.setObjectToSP(mRootView?.dayiContext, yiGouHomeData, "yigou_homedata")
                //fetch Goods-Subscribe Info (banner type 1, jumpType 3)
                yiGouHomeData.indexContent?.let{
                    // return@repeat only leaves the current iteration, so the loop keeps running.
                    // For example, two type-1 blocks that each hold a jumpType 3 banner start two
                    // static-resource requests.
                    repeat(it.size){ idx->
                        if(it[idx].type == 1){
                            it[idx].rotationList?.find { bannerBean-> bannerBean.jumpType == 3 }?.let {
                                fetchSubscribeStaticResource(mRootView?.dayiContext)
                                return@repeat
                            }
                        }
                    }
                }
                // Binding comes last, after the user-type sync and cache write have already
                // happened on this same callback.
                mRootView?.bindData2View(yiGouHomeData, false)
            }
        }, map)
    }

    /**
     * 拉取首页数据 => 轮播图数据
     */
    fun fetchHomeDataBanner() {
        // Same parse and user-type sync as fetchHomeData, but with no floor selection and no cache
        // write. The result goes to bindBanner2View.
        val map = mutableMapOf<String, String>()
        mModel?.fetchHomeDataBanner(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {
            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.fetchHomeDataFail("")
            }
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.fetchHomeDataFail("")
            }

            override fun handleSuccess(t: BaseResponse) {
                val jsonObject = t.datas
                if (jsonObject == null) {
                    mRootView?.fetchHomeDataFail("")
                    return
                }
                val yiGouHomeData =
                    GsonUtils.fromJson(jsonObject, YiGouHomeData::class.java) ?: run {
                        mRootView?.fetchHomeDataFail("")
                        return
                    }
                //同步用户类型到本地用户信息
                yiGouHomeData.userType?.let {
                    val userInfoStr =
                        SPUtils.getString(mRootView?.dayiContext, "USERINFO", "")
                    if (!TextUtils.isEmpty(userInfoStr)) {
                        val userInfo = GsonUtils.fromJson(userInfoStr, UserInfo::class.java)
                        if (userInfo != null) {
                            userInfo.type = it
                            SPUtils.putString(mRootView?.dayiContext, "USERINFO", GsonUtils.toJson(userInfo))
                        }
                    }
                }
                //fetch Goods-Subscribe Info (banner type 1, jumpType 3)
                yiGouHomeData.indexContent?.let{
                    repeat(it.size){ idx->
                        if(it[idx].type == 1){
                            it[idx].rotationList?.find { bannerBean-> bannerBean.jumpType == 3 }?.let {
                                fetchSubscribeStaticResource(mRootView?.dayiContext)
                                return@repeat
                            }
                        }
                    }
                }
                // The second argument is false here, as in the full-home and floor paths.
                mRootView?.bindBanner2View(yiGouHomeData, false)
            }
        }, map)
    }

    /**
     * 拉取首页数据 => 楼层数据
     */
    fun fetchHomeDataFloor() {
        // Every failure path passes "complete" to fetchHomeDataFail, where the full-home and
        // banner paths pass an empty string. This lets the view tell a floor failure apart from
        // the others.
        val map = mutableMapOf<String, String>()
        mModel?.fetchHomeDataFloor(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.fetchHomeDataFail("complete")
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.fetchHomeDataFail("complete")
            }

            override fun handleSuccess(t: BaseResponse) {
                val jsonObject = t.datas
                if (jsonObject == null) {
                    mRootView?.fetchHomeDataFail("complete")
                    return
                }
                val yiGouHomeData =
                    GsonUtils.fromJson(jsonObject, YiGouHomeData::class.java) ?: run {
                        mRootView?.fetchHomeDataFail("complete")
                        return
                    }
                // Same default-selection step as in fetchHomeData, applied to the floor payload
                // before it is bound.
                val goodsBean = yiGouHomeData.indexContent?.find { it.type == 11 }
                //默认选中楼层第一个商品
                goodsBean?.floor?.floorGoodsList?.firstOrNull()?.index = 0
                //同步用户类型到本地用户信息
                yiGouHomeData.userType?.let {
                    val userInfoStr =
                        SPUtils.getString(mRootView?.dayiContext, "USERINFO", "")
                    if (!TextUtils.isEmpty(userInfoStr)) {
                        val userInfo = GsonUtils.fromJson(userInfoStr, UserInfo::class.java)
                        if (userInfo != null) {
                            userInfo.type = it
                            SPUtils.putString(
                                mRootView?.dayiContext,
                                "USERINFO",
                                GsonUtils.toJson(userInfo)
                            )
                        }
                    }
                }
                // This floor path never starts the subscribe static-resource request, even when
                // type-1 banners are present.
                mRootView?.bindFloor2View(yiGouHomeData, false)
            }
        }, map)
    }

    /**
     * Failures are ignored, and both a null payload and an unparsable one return before the view
     * is touched.
     */
    fun fetchHomeTeaCouponList() {
        val map = mutableMapOf<String, String>()
        val uCid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        map["uid"] = uCid
        map["sid"] = sid
        mModel?.fetchHomeTeaCouponList(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {

            override fun handleFailure(response: BaseResponse?) {
            }

            override fun handleSuccess(t: BaseResponse) {
                val jsonObject = t.datas
                if (jsonObject == null) {
                    return
                }
                // The payload is turned into a string before parsing, unlike the other handlers,
                // which pass the JSON element itself.
                val couponListBean = GsonUtils.fromJson(jsonObject.toString(),
                    TeaCouponListBean::class.java)
                if (couponListBean == null) {
                    return
                }
                mRootView?.homeTeaCouponList2View(couponListBean)
            }

        }, map)
    }

    fun fetchServerTime() {
        val map = mutableMapOf<String, String>()
        mModel?.fetchServerTime(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, false) {

            override fun handleFailure(response: BaseResponse?) {
            }

            override fun handleSuccess(t: BaseResponse) {
            }

            override fun handleError(e: Throwable?) {
            }
        }, map)
    }

    /**
     * 拉取抢购商品静态资源并存入SP
     */
    fun fetchSubscribeStaticResource(activity: Activity?) {
        // The map holds mixed value types: sid and uid from YiGouUtils, plus device height and
        // width for sizing the resources.
        val map = mutableMapOf<String, Any>()
        map["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)
        map["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        map["h"] = CommonAppUtils.getDeviceHeight(mRootView?.dayiContext)
        map["w"] = CommonAppUtils.getDeviceWith(mRootView?.dayiContext)
        // A fresh GoodSubscribeModel is created per call instead of going through mModel, so this
        // request does not depend on the presenter's injected model.
        val goodSubscribeModel = GoodSubscribeModel()
        goodSubscribeModel.fetchStaticResource(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext,false,false){
            // On a failure response all five stored rush-goods keys are removed, so other screens
            // don't keep reading values from an earlier success. Only handleFailure is overridden
            // here.
            override fun handleFailure(response: BaseResponse?) {//请求失败时移除sp
                SPUtils.remove(mRootView?.dayiContext,"goodsName")
                SPUtils.remove(mRootView?.dayiContext,"goodsPrice")
                SPUtils.remove(mRootView?.dayiContext,"goodsUnit")
                SPUtils.remove(mRootView?.dayiContext,"coinValue")
                SPUtils.remove(mRootView?.dayiContext,"goodsPackage")
            }
            override fun handleSuccess(t: BaseResponse) {
                // Nothing is written when rushGoodsStatic is absent or fails to parse, so keys
                // from a previous success remain.
                if(t.datas?.get("rushGoodsStatic") != null){
                    val rushStaticResource = GsonUtils.fromJson(t.datas?.getAsJsonObject("rushGoodsStatic"), GoodRushStaticResource::class.java) ?: return
                    //加载图片
                    YiGouUtils.handleDownloadPic(rushStaticResource, mRootView?.dayiContext)
                    val goodPrice = Utils.formatDouble2(rushStaticResource.goodsPrice)
                    //存入SP, 全局生效
                    SPUtils.putString(mRootView?.dayiContext,"goodsName",rushStaticResource.goodsName)
                    // A price that formats to a value of 0.0 or less is stored as an empty string
                    // instead of a zero price.
                    SPUtils.putString(mRootView?.dayiContext,"goodsPrice",if(goodPrice.toDouble() > 0.0) goodPrice else "")
                    SPUtils.putString(mRootView?.dayiContext,"goodsUnit",rushStaticResource.goodsUnit)
                    SPUtils.putString(mRootView!!.dayiContext,"goodsPackage",rushStaticResource.goodsPackage)
                    // For example, a coinValue of 0 stores "" under "coinValue", while any
                    // positive value is stored in its formatted form. The key is overwritten
                    // either way, never left stale.
                    if(rushStaticResource.coinValue > 0){
                        SPUtils.putString(mRootView!!.dayiContext,"coinValue",Utils.formatDouble2(rushStaticResource.coinValue))
                    }else{
                        SPUtils.putString(mRootView!!.dayiContext,"coinValue","")
                    }
                }
            }
        },map)
    }

    /**
     * Builds its own CartModel per call and sends uid and sid, the same pair the bubble and coupon
     * requests use.
     */
    fun getShopcartNum() {
        val cartModel = CartModel()
        val map = mutableMapOf<String, String>()
        val uCid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        map["uid"] = uCid
        map["sid"] = sid
        cartModel.getShopcartNum(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {
            override fun handleFailure(response: BaseResponse?) {
            }

            override fun handleSuccess(t: BaseResponse) {
                val jsonObject = t.datas
                val simpleCartBean =
                    Gson().fromJson(jsonObject?.get("simpleCart"), SimpleCartBean::class.java) ?: return
                mRootView?.shopCartNum2View(simpleCartBean.number)
            }
        }, map)
    }
}
