/*
 * Sends cart actions through the model and reports each result to the view. The actions are buying
 * items and changing the selected flag of cart records. Both requests carry uid and sid read from
 * the view's context, and cart record ids in a list are serialized to a JSON array string with
 * GsonUtils. Both methods return without sending anything when they are given no ids.
 */
package com.zaldenor.yigou.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BuyingDetail
import com.zaldenor.yigou.bean.CartBean
import com.zaldenor.yigou.mvp.contract.CartContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 购物车
 */
class CartPresenter(model: CartContract.Model?, view: CartContract.View?) : BasePresenter<CartContract.Model, CartContract.View>(model, view){

    //立即购买
    fun buyingGood(shoppingCartList : List<CartBean>? , cartRecIds : String? = null){
        // A request is made only if the list has items or the id string is non-blank. The list
        // wins when both are given. For example, with an empty list and cartRecIds "a", the map
        // gets "a".
        if (shoppingCartList != null && shoppingCartList.isNotEmpty() || cartRecIds != null && !cartRecIds.isBlank()){
            val map = LinkedHashMap<String,Any>()
            val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
            val sid = YiGouUtils.getSid(mRootView?.dayiContext)
            map["uid"] = uid
            map["sid"] = sid
            if (shoppingCartList != null && shoppingCartList.isNotEmpty()){
                // Ids keep the list's order.
                val recIds = ArrayList<String?>(shoppingCartList.size)
                shoppingCartList.forEach {
                    recIds.add(it?.cartRecId)
                }
                map["cartRecIds"] = GsonUtils.toJson(recIds)
            }else{
                // The string is sent as given, without JSON wrapping; the condition above
                // guarantees it is non-null when this branch runs.
                map["cartRecIds"] = cartRecIds!!
            }

            mModel?.buyingGoods(object :ResponseObserver<BaseResponse>(mRootView?.dayiContext,true){
                override fun onNetErr(e: Throwable?) {
                    mRootView?.setNetErrorView()
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView?.buyingGoodsFail(response!!.returnMsg)
                }

                override fun handleSuccess(o: BaseResponse) {
                    o.datas?.run {
                        // Only the "buyIngDetailVo" entry of datas is parsed into a BuyingDetail,
                        // and nothing reaches the view when datas is null.
                        val detail = GsonUtils.fromJson(this.get("buyIngDetailVo").toString(), BuyingDetail::class.java)
                        mRootView?.buyingGoodsSucc(detail)
                    }

                }

            },map)
        }
    }

    /**
     * Sets selectedFlag to show for every given record id; an empty list returns without a
     * request.
     */
    fun setShopCartSel(cartRecIds: ArrayList<String>, show: Int) {

        if (cartRecIds.size < 1) return

        val map = LinkedHashMap<String, Any>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        map["uid"] = uid
        map["sid"] = sid
        map["selectedFlag"] = show
        map["cartRecIds"] = GsonUtils.toJson(cartRecIds)

        // This observer passes false where buyingGood passes true, and failures are ignored
        // without a view callback.
        mModel?.setShopCartSel(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleFailure(response: BaseResponse?) {

            }

            override fun onNetErr(e: Throwable?) {
                mRootView?.setNetErrorView()
            }

            override fun handleSuccess(o: BaseResponse) {

                if (cartRecIds.size > 0) {
                    // On success the same ids and flag are echoed back so the view can apply them.
                    mRootView?.setShopCartSel2View(cartRecIds, show)
                }
            }


        },map)
    }
}
