/*
 * Defines the login view callbacks, which are distinguished by an Int login type, and the model
 * calls that serve several login paths. Each model call answers through its observer with either
 * NewResponse or BaseResponse, depending on the call.
 */
package com.sysavan.settingsmodule.contract

import android.widget.Button
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class LoginNewContract {
    interface View : IView {
        /**
         *  [loginType] 登录类型
         *  [msg] 回调信息
         */
        fun requestSuccess(loginType: Int, msg: String?)
        /**
         *  [loginType] 登录类型
         *  [msg] 回调信息
         */
        fun requestFail(loginType: Int, msg: String?)


        //获取登录按钮
        val loginBtn: Button?
    }

    interface Model : IModel {
        //本机号码一键登入
        fun oneKeyLoginRequest(observer: Observer<NewResponse>, params: Map<String, Any?>)

        //获取用户信息
        fun fetchUserInfo(observer: Observer<NewResponse>)

        //获取UID
        fun fetchUID(observer: Observer<BaseResponse>, params: Map<String, Any?>)

        //验证号码
        fun verPhoneNum(observer: Observer<NewResponse>, phone: String?)

        //发送验证码
        fun sendVerCode(observer: Observer<BaseResponse>, params: Map<String, Any?>)

        //验证码登录
        fun loginPwd(observer: Observer<NewResponse>, params: Map<String, Any?>)
    }
}
