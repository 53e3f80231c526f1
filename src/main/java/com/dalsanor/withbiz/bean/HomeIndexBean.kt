/*
 * Models one home-feed entry as a bizType tag plus optional article, feed or activity payloads, an
 * onlineTime value, and an mItemType that starts at 1. Each nested class holds the fields of one
 * payload kind. A feed carries its author's UserInfo and a list of SaveResponseMediaBean media.
 * UserInfo.thumb rewrites its stored value on every read, while large is returned as stored.
 */
package com.dalsanor.withbiz.bean

import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.base.CommonUrl

class HomeIndexBean {
    var mItemType = 1
    var bizType:Int?=null
    var bizArticle:BizArticle?=null
    var bizFeed:BizFeed?=null
    var bizActivity:BizActivity?=null
    var onlineTime:Long?=null
    class BizFeed{
        var id:String?=null
        var userDto:UserInfo?=null
        var medias:ArrayList<SaveResponseMediaBean>?=null
        var content:String?=null
    }
    class BizArticle{
        var image:String?=null
        var jumpType:Int?=null
        var jumpUrl:String?=null
        var id:String?=null
        var title:String?=null
        var subTitle:String?=null
    }
    class BizActivity{
        var id: String? = null
        var type: Int? = null
        var title: String? = null
        var subTitle: String? = null
        var stateName: String? = null
        var state: Int? = null
        var color: String? = null
        var image: String? = null
        var jumpType: Int? = null
        var jumpUrl: String? = null
    }
    class UserInfo{
        var userId:String?=null
        var large:String?=null
        var userName:String?=null
        var thumb:String?=null
        get() {
            // Relative paths are resolved against the image host
            field?.let {
                // Any stored value starting with "http" is returned unchanged; any other, such as
                // "avatar/1.png", reads back as CommonUrl.IMAGE_URL followed by "avatar/1.png". A
                // null value stays null.
                if (it.startsWith("http")){
                    return field
                }
            }
           return field?.let { CommonUrl.IMAGE_URL + it }
        }
    }
}
