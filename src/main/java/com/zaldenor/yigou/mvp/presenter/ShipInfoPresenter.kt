/*
 * Fetches shipping information for the given business ids and turns the reply into a list of
 * ShipInfoBean for the view. fetchShipInfo builds the uid, sid, bizId and type parameters and
 * passes an observer to the model. Success parses the "shipInfo" array, while a failure or an
 * error reports through fetchShipInfoFail.
 */
package com.zaldenor.yigou.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.zaldenor.yigou.mvp.contract.ShipInfoContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class ShipInfoPresenter(model: ShipInfoContract.Model?, view: ShipInfoContract.View?) :
    BasePresenter<ShipInfoContract.Model, ShipInfoContract.View>(model, view) {

    fun fetchShipInfo(bizIds: String?, type: Int, isShowProgress: Boolean) {

        // LinkedHashMap keeps the insertion order of the parameters, and a null bizIds is stored
        // as a null value.
        val params = LinkedHashMap<String, Any?>()

        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        params["uid"] = uid
        params["sid"] = sid
        params["bizId"] = bizIds
        params["type"] = type

        mModel?.fetchShipInfo(object :
            ResponseObserver<BaseResponse>(mRootView?.dayiContext, isShowProgress) {

            // The error path reports an empty message, unlike a failure, which forwards the
            // server's returnMsg.
            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.fetchShipInfoFail("")
            }

            override fun handleFailure(t: BaseResponse?) {
                mRootView?.fetchShipInfoFail(t?.returnMsg)
            }

            override fun handleSuccess(t: BaseResponse) {
                val data = t.datas

                // When datas is null, neither view callback is called.
                if (data != null) {
                    try {
                        // A missing "shipInfo" key gives null here, and an empty list is then
                        // delivered. A non-array value throws and is only printed, leaving the
                        // view without a callback.
                        val jsonArray = data.getAsJsonArray("shipInfo")

                        val resultList = ArrayList<ShipInfoBean>()

                        jsonArray?.let {
                            for (index in 0 until it.size()) {
                                val item =
                                    GsonUtils.fromJson(it[index], ShipInfoBean::class.java)
                                // Entries that parse to null are skipped, so the list can be
                                // shorter than the JSON array.
                                item?.let {
                                    resultList.add(it)
                                }
                            }
                        }

                        mRootView?.fetchShipInfoSucc(resultList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }


        }, params)


    }
}
