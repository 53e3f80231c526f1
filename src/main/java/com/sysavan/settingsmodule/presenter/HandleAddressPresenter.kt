/*
 * Turns address actions from the view into request maps, sends each through the model with a
 * response observer, and routes every outcome back to the view. Six of the eight requests start
 * with uid and sid read through UserUtils from the view's context; location lookup and address
 * checking send no user identity. Success callbacks unpack the datas JSON with Gson into
 * BuyingDetail.Addresses or MyAddresses before calling the view. Freight lookup reports to the
 * view on success, failure and error alike, so the chosen address reaches the view whether or not
 * a price came back.
 */
package com.sysavan.settingsmodule.presenter

import android.util.Log
import android.view.View

import com.sysavan.settingsmodule.bean.MyAddresses
import com.sysavan.settingsmodule.contract.HandleAddressesContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BuyingDetail
import com.google.gson.Gson
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Keeps no state beyond mModel and mRootView from BasePresenter. Every method dereferences mModel
 * with !!, so any call made while it is null throws NullPointerException.
 */
class HandleAddressPresenter constructor(model: HandleAddressesContract.Model?, view: HandleAddressesContract.View?) :
    BasePresenter<HandleAddressesContract.Model, HandleAddressesContract.View>(model, view) {

    /**
     * 提交地址
     */
    fun costTreaSure(
        code: String?,
        goodsId: String?,
        province: String?,
        provinceCode: String?,
        city: String?,
        cityCode: String?,
        area: String?,
        areaCode: String?,
        mobile: String?,
        address: String?,
        name: String?,
        town: String = "",
        townCode: String = ""
    ) {
        // A LinkedHashMap keeps keys in the order they are put, so the parameters stay in this
        // order whenever the map is iterated.
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserUtils.getUCid(mRootView!!.dayiContext)
        map["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        map["code"] = code
        map["goodsId"] = goodsId
        map["province"] = province
        map["provinceCode"] = provinceCode
        map["city"] = city
        map["cityCode"] = cityCode
        map["area"] = area
        map["areaCode"] = areaCode
        map["mobile"] = mobile
        map["address"] = address
        map["name"] = name
        // Town and townCode default to empty strings, so callers without a town level still send
        // both keys.
        map["town"] = town
        map["townCode"] = townCode
        mModel!!.costTreaSure(
            object : ResponseObserver<BaseResponse>(
                mRootView!!.dayiContext, true
            ) {
                override fun handleSuccess(o: BaseResponse) {
                    if (o.datas != null) {
                        val addresses = Gson().fromJson(
                            o.datas!!.get("addresses").asJsonObject.toString(),
                            BuyingDetail.Addresses::class.java
                        )
                    }
                    // The view gets the server message on success whether or not datas was
                    // present.
                    mRootView!!.costTreaSureSuccess(o.returnMsg)
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView!!.costTreaSureFaild(response!!.returnMsg)
                }
            }, map
        )
    }

    /**
     * 根据地址id和商品，请求运费
     */
    fun fetchAddressFreight(address: BuyingDetail.Addresses, goods: List<BuyingDetail.Goods>?) {
        // Only the address id is sent, not the whole address; the goods list travels as one JSON
        // string.
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserUtils.getUCid(mRootView!!.dayiContext)
        map["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        map["addressId"] = address.id
        map["goods"] = Gson().toJson(goods)
        mModel!!.fetchAddressFreight(
            object : ResponseObserver<BaseResponse>(
                mRootView!!.dayiContext, false, true, true
            ) {
                override fun handleSuccess(response: BaseResponse) {
                    val jsonObj = response.datas
                    // Defaults remain when datas is null or a key is absent, because
                    // JsonObject.get returns null for a missing member. Example: datas {"freight":
                    // 8.5} yields freight 8.5 and freightContent "".
                    var freight = 0.0
                    var freightContent: String? = ""
                    if (jsonObj != null) {
                        if (jsonObj.get("freight") != null)
                            freight = jsonObj.get("freight").asDouble

                        if (jsonObj.get("freightContent") != null)
                            freightContent = jsonObj.get("freightContent").asString
                    }
                    mRootView!!.changeAddress2View(freight, freightContent, address)
                }

                // Failure and thrown errors both fall back to zero freight and empty text with the
                // same address.
                override fun handleFailure(response: BaseResponse?) {
                    mRootView!!.changeAddress2View(0.0, "", address)
                }

                override fun handleError(e: Throwable?) {
                    mRootView!!.changeAddress2View(0.0, "", address)
                }
            }, map
        )
    }

    /**
     * 获取我的收货地址
     */
    fun retrieveTakeAddr() {
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserUtils.getUCid(mRootView!!.dayiContext)
        map["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        mModel!!.retrieveTakeAddr(
            object : ResponseObserver<BaseResponse>(
                mRootView!!.dayiContext, true
            ) {
                override fun handleSuccess(response: BaseResponse) {
                    // The network-error view is hidden on every success, even when datas is null.
                    mRootView!!.setNetErrorView(View.GONE)

                    val jsonObj = response.datas
                    if (jsonObj != null) {
                        // The whole datas object maps to MyAddresses; with no datas,
                        // initAddressData is not called at all.
                        val addresses = Gson().fromJson(jsonObj.toString(), MyAddresses::class.java)
                        mRootView!!.initAddressData(addresses)
                    }
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView!!.showMessage(response!!.returnMsg)
                }

                // Only a network error shows the error view; a server-side failure shows a message
                // instead.
                override fun onNetErr(e: Throwable?) {
                    mRootView!!.setNetErrorView(View.VISIBLE)
                }
            }, map
        )
    }

    /**
     * 新增/修改我的收货地址
     */
    fun insertOrUpdateAddr(bizType: Int, addresses: BuyingDetail.Addresses?) {
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserUtils.getUCid(mRootView!!.dayiContext)
        map["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        map["bizType"] = bizType
        // The address object is sent as a JSON string, and bizType is passed through unchanged.
        map["address"] = Gson().toJson(addresses)
        mModel!!.insertOrUpdateAddr(
            object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {
                override fun handleSuccess(response: BaseResponse) {
                    // When datas exists, its addresses object is parsed and returned to the view;
                    // with no datas the view receives null.
                    val jsonObj = if (response.datas != null) {
                        Gson().fromJson(
                            response.datas!!.get("addresses").asJsonObject.toString(),
                            BuyingDetail.Addresses::class.java
                        )
                    } else
                        null

                    // The success text is fixed here, not taken from the server reply.
                    mRootView!!.addEditAddressResult("提交成功", true, jsonObj)
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView!!.addEditAddressResult(response!!.returnMsg, false, null)
                }
            }, map
        )
    }

    /**
     * 删除我的收货地址
     */
    fun deleteAddr(id: String?) {
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserUtils.getUCid(mRootView!!.dayiContext)
        map["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        map["id"] = id
        mModel!!.deleteAddr(
            object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {
                override fun handleSuccess(response: BaseResponse) {
                    // Deletion reports through the same addEditAddressResult callback as add/edit,
                    // with a fixed text and no address.
                    mRootView!!.addEditAddressResult("地址删除成功", true, null)
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView!!.addEditAddressResult(response!!.returnMsg, false, null)
                }
            }, map
        )
    }

    /**
     * 地址定位，返回地址区号对象
     */
    fun fetchLocationAddress(lat: Double, lon: Double) {
        val map = LinkedHashMap<String, Any?>()
        map["lat"] = lat
        map["lon"] = lon
        // The request carries coordinates and the app's device id, with no uid or sid.
        map["deviceId"] = CommonApplicationLike.getInstance().myDeviceId
        mModel!!.fetchLocationAddress(
            object : NewResponseObserver<NewResponse>(
                mRootView?.dayiContext, false
            ) {
                override fun handleSuccess(o: NewResponse) {
                    if (o.datas != null) {
                        val addresses = GsonUtils.fromJson(
                            o.datas,
                            BuyingDetail.Addresses::class.java
                        )
                        if (addresses != null) {
                            if (mRootView != null) {
                                // Code 1 marks a location result; checkAddrCorrect sends code 2
                                // through the same locationDataRecive callback.
                                mRootView!!.locationDataRecive(1, addresses)
                            }
                        } else {
                            (mRootView as BaseActivity).myProgressDialog?.dismiss()
                            ToastUtil.toastShow(mRootView?.dayiContext, "数据异常！")
                        }
                    }

                }

                override fun handleFailure(response: NewResponse?) {
                    (mRootView as BaseActivity).myProgressDialog?.dismiss()
                    ToastUtil.toastShow(mRootView?.dayiContext, response?.returnMsg)
                }

                override fun handleError(e: Throwable?) {
                    // super.handleError runs first, so the base error handling still happens
                    // before the dialog is closed.
                    super.handleError(e)
                    (mRootView as BaseActivity).myProgressDialog?.dismiss()
                }
            }, map
        )
    }

    /**
     * 地址校验
     */
    fun checkAddrCorrect(
        province: String,
        provinceCode: String,
        city: String,
        cityCode: String,
        district: String,
        districtCode: String,
        town: String,
        townCode: String,
        address: String
    ) {
        val map = LinkedHashMap<String, Any?>()
        map["province"] = province
        map["provinceCode"] = provinceCode
        map["city"] = city
        map["cityCode"] = cityCode
        map["district"] = district
        map["districtCode"] = districtCode
        map["town"] = town
        map["townCode"] = townCode
        map["address"] = address
        // The request sends only the region names and codes plus the street text, with no user
        // identity.
        mModel!!.checkIsCorrect(
            object : NewResponseObserver<NewResponse>(mRootView?.dayiContext, true) {
                override fun handleSuccess(o: NewResponse) {
                    // With no datas nothing reaches the view or the user.
                    if (o.datas != null) {
                        val addresses = GsonUtils.fromJson(
                            o.datas,
                            BuyingDetail.Addresses::class.java
                        )
                        if (addresses != null) {
                            if (mRootView != null) {
                                // Code 2 tells the view this address came from the check, not from
                                // location lookup.
                                mRootView!!.locationDataRecive(2, addresses)
                            }
                        } else {
                            ToastUtil.toastShow(mRootView?.dayiContext, "数据异常！")
                        }
                    }

                }

                override fun handleFailure(response: NewResponse?) {
                    // Failures show the server message as a toast rather than calling back into
                    // the view.
                    ToastUtil.toastShow(mRootView?.dayiContext, response?.returnMsg)
                }

            }, map
        )
    }

    /**
     * 提交活动的领取地址
     */
    fun submitSubscribeAddr(addressId: String?, activityId: String) {
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserUtils.getUCid(mRootView!!.dayiContext)
        map["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        map["addressId"] = addressId
        map["activityId"] = activityId
        mModel!!.submitSubscribeAddr(
            object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {
                override fun handleFailure(response: BaseResponse?) {
                    // The whole response is logged under the tag 数据json before the result is
                    // reported.
                    Log.i("数据json", response.toString())
                    mRootView!!.submitSubscribeAddrResult(false, response!!.returnMsg)
                }

                override fun handleSuccess(o: BaseResponse) {
                    Log.i("数据json", o.toString())
                    // Success and failure both reach submitSubscribeAddrResult, told apart only by
                    // the boolean and carrying returnMsg.
                    mRootView!!.submitSubscribeAddrResult(true, o.returnMsg)
                }
            }, map
        )
    }

}
