/*
 * Contract for shipping information: the Model's single request reports through an Observer. The
 * View then gets either a non-null list on success or a nullable message on failure.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.ShipInfoBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class ShipInfoContract {
     interface View:IView{
          fun fetchShipInfoFail(msg:String?)
          fun fetchShipInfoSucc(shipInfoList:List<ShipInfoBean>)

     }

     interface Model:IModel{
          fun fetchShipInfo(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
     }
}
