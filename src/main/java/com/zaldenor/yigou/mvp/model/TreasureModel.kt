/*
 * Fetches the storage-jar list and detail by forwarding the observer and nullable map to
 * handleNetworkData4Mall with the trailing true flag.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.TreasureBoxContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class TreasureModel : BaseModel(), TreasureBoxContract.Model {
    /**
     *  获取存罐列表
     */
    override fun getTreasureBox(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE1203", true)
    }

    /**
     * 获取存罐详情
     */
    override fun getTreasureBoxDetail(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        // This differs from the list call only in its identifier.
        handleNetworkData4Mall(observer, map, "PE1204", true)
    }
}
