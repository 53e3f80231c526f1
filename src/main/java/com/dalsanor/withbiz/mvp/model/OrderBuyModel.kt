package com.dalsanor.withbiz.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class OrderBuyModel:BaseModel(){

  /**
   * Sends the order map as code PE0402 through the mall handler; the result or failure reaches observer.
   */
  fun buyingGood(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
    handleNetworkData4Mall(observer,map,"PE0402",true)
  }

}
