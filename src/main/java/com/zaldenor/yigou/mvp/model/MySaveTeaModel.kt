package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.MySaveTeaContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class MySaveTeaModel : BaseModel(),MySaveTeaContract.Model {

    override fun requestBaseData(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        // This uses the same PE1301 endpoint as GoodsCategoryModel.requestBaseData, with no fourth
        // argument.
        handleNetworkData4Mall(s, map, "PE1301")
    }

    override fun saveTo(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s, map, "PE0801", true)
    }

    override fun getSaveTeaList(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s, map, "PE0802", true)
    }

    override fun seeDetailTo(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(s, map, "PE0806", true)
    }

    override fun getTotleNumber(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        // getTotleNumber passes false, while the other calls here that pass a flag pass true.
        handleNetworkData4Mall(s, map, "PE0807", false)
    }
}
