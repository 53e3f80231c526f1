/*
 * Backs the saved-tea screen with five mall calls that pass on the caller's observer and a map
 * that may be null. Base data reuses PE1301, the save, list and detail calls pass true, and the
 * total count passes false.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.MySaveTeaContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class MySaveTeaModel : BaseModel(),MySaveTeaContract.Model {

    override fun requestBaseData(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE1301")
    }

    override fun saveTo(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0801", true)
    }

    override fun getSaveTeaList(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0802", true)
    }

    override fun seeDetailTo(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0806", true)
    }

    /**
     * getTotleNumber is the only call in this class that passes false, and its PE0807 code sits
     * just before the PE0806 used by seeDetailTo.
     */
    override fun getTotleNumber(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0807", false)
    }
}
