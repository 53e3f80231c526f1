/*
 * Implements RealNameAuthFQAContract's Model. requestDataFQA forwards the nullable map to
 * handleNetworkData4Mall under PE1505 with the extra true flag and reports through an
 * Observer<BaseResponse>.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.RealNameAuthFQAContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

// 实名认证
class RealNameAuthFQAModel : BaseModel(),
    RealNameAuthFQAContract.Model {
    @SuppressLint("CheckResult")
    override fun requestDataFQA(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer,bodyMap,"PE1505",true)
    }

}
