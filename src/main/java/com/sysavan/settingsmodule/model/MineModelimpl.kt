/*
 * Implements MineContract's Model with four requests across four helper styles. Two use the new
 * gateway (form data to /api/TP0003 and JSON to /api/PE0105app). The other two are code-based
 * calls through the community and Mall helpers. Each forwards the nullable map unchanged and
 * reports through an Observer<BaseResponse>, so one observer type serves all four.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.MineContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

/**
 * 个人Modelimpl
 */
class MineModelimpl:BaseModel(), MineContract.Model {
    @SuppressLint("CheckResult")
    override fun requestActiveNum(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleFormData4NewGatewayBase(observer,bodyMap,"/api/TP0003")
    }

    @SuppressLint("CheckResult")
    override fun requestMineInfo(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleJsonData4NewGatewayBase(observer,bodyMap,"/api/PE0105app")
    }

    @SuppressLint("CheckResult")
    override fun requestTeaSpoorInfo(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Community(observer, bodyMap, "PC0123")
    }

    @SuppressLint("CheckResult")
    override fun requestOrderInfo(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,bodyMap,"PE0411")
    }
}
