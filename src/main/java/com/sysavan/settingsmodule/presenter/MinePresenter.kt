/*
 * Loads what the "mine" page shows: the user profile, order totals and the activity count. Each
 * method builds a request map, calls the matching model method and hands the parsed bean to one
 * view setter; none of them depends on another's result.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.bean.MineOrderTotalBean
import com.sysavan.settingsmodule.bean.MineUserInfoBean
import com.sysavan.settingsmodule.contract.MineContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.google.gson.Gson
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveListBean
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

class MinePresenter (model: MineContract.Model?, view: MineContract.View?):BasePresenter<MineContract.Model,MineContract.View>(model, view) {

    // 我的页面获取userinfo
    fun requestMineInfoData(){
        // The map stays empty, and a failure neither updates the view nor stores anything.
        var map = LinkedHashMap<String, Any?>()
        mModel?.requestMineInfo(object :ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true){
            override fun handleFailure(response: BaseResponse?) {

            }

            override fun handleSuccess(response: BaseResponse) {
                var userInfoBean = GsonUtils.fromJson(response.datas, MineUserInfoBean::class.java)
                if (userInfoBean!=null){
                    // Only the nested user object is saved under USERINFO, the key
                    // LoginNewPresenter.fetchUserInfo fills at login, so this refresh replaces
                    // that copy.
                    SPUtils.putString(mRootView?.dayiContext,"USERINFO",GsonUtils.toJson(userInfoBean.user))
                    mRootView?.setMineData(userInfoBean.user)
                }

            }

        },map)
    }

    //我的页面获得订单Infomation
    fun requestOderNumInfo(){
        var map = LinkedHashMap<String, Any?>()
        // uid is taken from getUCid and sid from getSid; as above, a failure is ignored silently.
        map["uid"] = UserUtils.getUCid(mRootView?.dayiContext)
        map["sid"] = UserUtils.getSid(mRootView?.dayiContext)

        mModel?.requestOrderInfo(object :ResponseObserver<BaseResponse>(mRootView?.dayiContext,false,true,true){
            override fun handleFailure(response: BaseResponse?) {

            }

            override fun handleSuccess(response: BaseResponse) {
                // A null datas becomes the text "null", which Gson parses to null, so
                // setMineOrderTotalData can receive null.
                val bean = Gson().fromJson(response.datas.toString(), MineOrderTotalBean::class.java)
                mRootView?.setMineOrderTotalData(bean)
            }

        },map)
    }

     //   活动提示请求
     fun requestActiveNum() {
        val map = LinkedHashMap<String, Any?>()
        mModel?.requestActiveNum(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext,false,true,true) {

            // A failure shows a toast only when the response still carries datas; otherwise it is
            // silent.
            override fun handleFailure(response: BaseResponse?) {
                response?.datas?.let {
                    ToastUtil.toastShow(mRootView?.dayiContext,response.returnMsg)  //数据出错提示
                }
            }

            override fun handleSuccess(response: BaseResponse) {
                if (response.datas != null) {
                    val bean: ActiveListBean? = GsonUtils.fromJson(response.datas.toString(), ActiveListBean::class.java)

                    mRootView?.requestActiveNum(bean)
                } else {
                    // A success without datas shows returnMsg as a toast instead of updating the
                    // view.
                    ToastUtil.toastShow(mRootView?.dayiContext,response.returnMsg)  //数据出错提示
                }
            }

        }, map)
    }

}
