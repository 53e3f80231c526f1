/*
 * Declares fetches for the fans list and the followers list, each reporting a NewResponse through
 * the given observer. Both view callbacks take a nullable ArrayList of the same FollowersOrFans
 * type.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.bean.FollowersOrFans
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class FansFollowersContract {
    interface Model : IModel {
        fun getFansList(observer: Observer<NewResponse>, params: Map<String, Any?>)
        fun getFollowersList(observer: Observer<NewResponse>, params: Map<String, Any?>)
    }
    interface View : IView {
        fun getFollowersListSuccess(list: ArrayList<FollowersOrFans>?)
        fun getFansListSuccess(list: ArrayList<FollowersOrFans>?)
    }
}
