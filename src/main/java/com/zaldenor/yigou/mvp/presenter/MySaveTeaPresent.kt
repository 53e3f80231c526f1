/*
 * Backs the tea-saving screens: a paged saved-tea list, the saved and picked totals, storing an
 * order, a pick-up detail, and base data. Each method builds a map with uid and sid read through
 * the view's context, adds its own keys, and makes one model call with an anonymous
 * ResponseObserver. On success it parses datas with Gson into MySaveTeaInfo or BasisDataBean and
 * invokes the matching view callback. Most failures just show the response's returnMsg. Model and
 * view are reached through safe calls, so when either is null the request or the callback is
 * skipped.
 */
package com.zaldenor.yigou.mvp.presenter

import android.util.Log

import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.zaldenor.yigou.bean.MySaveTeaInfo
import com.zaldenor.yigou.mvp.contract.MySaveTeaContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

import java.util.HashMap

class MySaveTeaPresent(model: MySaveTeaContract.Model?, view: MySaveTeaContract.View?) :
    BasePresenter<MySaveTeaContract.Model, MySaveTeaContract.View>(model, view) {

    /**
     * 获取存茶明细信息
     */
    fun getSaveTeaList(type: Int, page: Int) {
        val param = mutableMapOf<String, Any>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        param.put("uid", uid)
        param.put("sid", sid)
        param.put("type", type)
        param.put("page", page)
        // The page size is fixed at 15. The caller chooses only the list type and the page number.
        param.put("perPage", 15)

        mModel?.getSaveTeaList(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(t: BaseResponse) {
                t.datas?.apply {
                    val obj = GsonUtils.fromJson<MySaveTeaInfo>(toString(), MySaveTeaInfo::class.java)
                    // The parsed list and its paging value are passed to the view together in one
                    // callback.
                    mRootView?.onSaveSuccess(obj?.saveTeaList, obj?.paged!!)
                }
            }
        }, param)
    }

    /**
     * 获取存茶累计件数与待取件数
     */
    fun getTotleNumber() {
        val param = mutableMapOf<String, Any>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        param.put("uid", uid)
        param.put("sid", sid)

        mModel?.getTotleNumber(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun onNetErr(e: Throwable?) {
                mRootView?.setNetErrorView(0)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(t: BaseResponse) {
                // On every success this sends 8 to setNetErrorView before parsing, even when datas
                // is null. The network-error path sends 0 instead.
                mRootView?.setNetErrorView(8)
                t.datas?.apply {
                    val bean = GsonUtils.fromJson<MySaveTeaInfo>(toString(), MySaveTeaInfo::class.java)
                    // savingTotal and pickedTotal are forwarded in that order.
                    mRootView?.onGetTotalSuccess(bean?.savingTotal!!, bean?.pickedTotal!!)
                }
            }
        }, param)
    }

    /**
     * Requests base data with only uid and sid. Unlike the other methods, a failed response
     * produces no message.
     */
    fun requestBaseData(){
        val param = HashMap<String, Any>()
        param["uid"] = YiGouUtils.getUCid(mRootView?.dayiContext)
        param["sid"] = YiGouUtils.getSid(mRootView?.dayiContext)

        mModel?.requestBaseData(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleFailure(response: BaseResponse?) {
            }

            override fun handleSuccess(t: BaseResponse) {
                t.apply {
                    // The callback chain runs only if Gson yields a non-null BasisDataBean.
                    val baseInfo = GsonUtils.fromJson(datas.toString(), BasisDataBean::class.java)
                    baseInfo?.apply {
                        // Only when basicData is present: the data is stored under "baseData",
                        // then the view is notified (its fee dialog reads the stored data), then
                        // the city file is downloaded.
                        if (basicData != null){
                            // The save result is only logged, and the steps below run either way.
                            if (SaveObjUtils.setObjectToSP(mRootView?.dayiContext, baseInfo, "baseData")) {
                                Log.i("基础数据", "基础数据保存成功！")
                            } else {
                                Log.w("基础数据", "基础数据保存失败！")
                            }
                            mRootView?.onSuccessBaseData()

                            AppUtils.downLoadCityDB(mRootView?.dayiContext, basicData?.cityFilePath, basicData?.cityFileMD5)
                        }
                    }
                }
            }
        }, param)
    }

    /**
     * 一键存入
     */
    fun saveTo(orderId: String?) {
        val param = mutableMapOf<String, Any?>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        param.put("uid", uid)
        param.put("sid", sid)
        // orderId may be null and is still put into the map, which is why this map's values are
        // typed Any?.
        param.put("orderId", orderId)

        mModel?.saveTo(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(t: BaseResponse) {
                t.apply {
                    // Only the server message is passed on, and datas is not read for this call.
                    mRootView?.onSaveToSuccess(t.returnMsg)
                }
            }

        }, param)
    }

    /**
     * 取茶明细介绍
     */
    fun seeDetailTo(saveTeaId: String?) {
        val param = mutableMapOf<String, Any?>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        param.put("uid", uid)
        param.put("sid", sid)
        param.put("saveTeaId", saveTeaId)

        mModel?.seeDetailTo(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(t: BaseResponse) {
                t.datas?.apply {
                    val obj = GsonUtils.fromJson<MySaveTeaInfo>(toString(), MySaveTeaInfo::class.java)
                    // The parsed str and num fields are forwarded as the detail text and count.
                    mRootView?.onSeeDetailToSuccess(obj?.str!!, obj?.num!!)
                }
            }

        }, param)
    }
}
