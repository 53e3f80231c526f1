/*
 * Fetches a lot's detail with R1004 and checks its result with R1005. Both go through
 * handleNetworkData4Lots with the arguments 10, 10, 10, and the caller's observer and map are
 * passed on unchanged.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.LotsDetailContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class LotsDetailModel : BaseModel(), LotsDetailContract.Model {

    override fun fetchLotsDetail(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Lots(observer, map, "R1004", 10, 10, 10)
    }

    override fun checkLotsResult(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Lots(observer, map, "R1005", 10, 10, 10)
    }
}
