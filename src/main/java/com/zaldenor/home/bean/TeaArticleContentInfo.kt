package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.AttachInfo

import java.util.ArrayList

/**
 * The attachs list starts empty and is non-null, while deliveries and videos start as null and
 * need checks before use.
 */
class TeaArticleContentInfo {
    //id
    var id :String? = null
    //文章类型
    var type : Int = 0
    //业务类型
    var bizType : Int = 0
    //标题
    var title :String? =null
    //摘要
    var desc :String? = null
    // 封面
    var surface: AttachInfo? =null
    //发布时间
    var pubDate :Int = 0
    //图文正文
    var detailForApp :String? =null
    //收藏状态
    var collectStatus :Int = 0
    //原创作者
    var author :String? = null
    var h5PageUrl :String? = null
    //推送单列表
    var deliveries :List<Deliver>?=null
    //视频列表
    var videos :List<Videos>? = null
    //附件列表
    var attachs :List<AttachInfo> = ArrayList()

    /**
     * Numeric size defaults to 0 and the string fields default to null when unset.
     */
    class Videos{
        //id
        var id :String?=null
        //名称
        var name :String?=null
        //地址
        var url :String?=null
        //大小
        var size : Int = 0
        //封面
        var surface :AttachInfo? = null
    }

    /**
     * Time fields are Int values defaulting to 0, so an unset time reads as 0 rather than null.
     */
    class Deliver{
        //id
        var id :String? = null
        //创建时间
        var createTime :Int =0
        //更新时间
        var updateTime :Int= 0
        //业务id
        var bizId :String? = null
        //业务类型
        var bizType :Int = 0
        //状态
        var status :Int = 0
        //开始时间
        var beginTime :Int = 0
        //结束时间
        var endTime :Int = 0
        //标题
        var title :String? = null
        //描述
        var summary :String? = null
        //跳转类型
        var jumpType :Int = 0
        //跳转URL
        var jumpUrl :String?=null
        //是否删除
        var isDel :Int = 0
        //封面
        var surface: AttachInfo? =null
    }

}
