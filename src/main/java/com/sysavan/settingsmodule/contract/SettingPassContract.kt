/*
 * Declares the password contract. Model verifies the current password or changes it directly or by
 * SMS, each reporting a NewResponse to an RxJava Observer, and View gets a success or failure
 * message.
 */
package com.sysavan.settingsmodule.contract

import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class SettingPassContract {
  interface View: IView {
  fun verificateSuccess(message: String?)
  fun verificateFail(message: String?)
  }

  interface Model: IModel{
  fun verificatePass(observer: Observer<NewResponse>, map: Map<String, Any?>)
  fun changePass(observer: Observer<NewResponse>, map: Map<String, Any?>)
  fun changePassBySMS(observer: Observer<NewResponse>, map: Map<String, Any?>)
  }
}
