/*
 * Implements FansFollowersContract's Model with two requests that differ only in path. Each sends
 * the request map as JSON through handleJsonData4NewGateway with the final flag true and reports
 * through an Observer<NewResponse>.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.FansFollowersContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class FansFollowersModel : BaseModel(), FansFollowersContract.Model {
    override fun getFansList(observer: Observer<NewResponse>, reqBody: Map<String, Any?>) {
        handleJsonData4NewGateway(observer,reqBody,"/bbs-user-service/web/userfollow/getFansPage",true)
    }

    override fun getFollowersList(observer: Observer<NewResponse>, reqBody: Map<String, Any?>) {
        handleJsonData4NewGateway(observer, reqBody, "/bbs-user-service/web/userfollow/getFollowPage", true)

    }
}
