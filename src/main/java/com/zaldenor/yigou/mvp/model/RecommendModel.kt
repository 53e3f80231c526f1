/*
 * Supplies recommendation data by forwarding requestLike's observer and map to
 * handleNetworkData4Mall with the PE1301 identifier.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.RecommendContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class RecommendModel : BaseModel(), RecommendContract.Model {
    override fun requestLike(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE1301")
    }
}
