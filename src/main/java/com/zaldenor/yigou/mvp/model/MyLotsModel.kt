/*
 * Fetches the user's lots list with PE0119 through the mall helper, not through the lots helper
 * that LotsDetailModel and AppointmentMode use.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.MyLotsContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class MyLotsModel : BaseModel(), MyLotsContract.Model {

    override fun fetchMyLotsList(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer,map,"PE0119")
    }

}
