/*
 * Declares the contract for checking a system code: Model sends a parameter map, and View hears
 * success or failure with a message.
 */
package com.sysavan.settingsmodule.contract

import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class SlidingButtonContract{
  interface View: IView {
  fun validateFail(message: String?)
  fun validateSuccess(message: String?)
  }

  interface Model: IModel{
  fun validateSysCode(observer: Observer<NewResponse>, paramsTest: Map<String, Any?>)
  }
}
