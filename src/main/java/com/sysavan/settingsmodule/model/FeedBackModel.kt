/*
 * Implements FeedBackContract's Model. feedBack sends the map as JSON to /api/PP0116 through
 * handleJsonData4NewGateway with the final flag false.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.FeedBackContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class FeedBackModel : BaseModel(), FeedBackContract.Model {
    override fun feedBack(observer: Observer<NewResponse>, bodyMap: Map<String, Any?>) {
        handleJsonData4NewGateway(observer, bodyMap, "/api/PP0116", false)
    }

}
