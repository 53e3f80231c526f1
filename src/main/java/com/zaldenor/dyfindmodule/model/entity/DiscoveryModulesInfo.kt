/*
 * Holds a module-list response: a nullable list of ModuleInfo entries plus a return code, a
 * message and a succeed value. Each ModuleInfo carries display and jump settings, and its natural
 * order is by seqNum.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.dalsanor.withbiz.bean.AttachInfo

class DiscoveryModulesInfo {
    var result: ArrayList<ModuleInfo>? = null
    var returnCode: String? = null
    var returnMsg: String? = null
    var succeed = 0


    class ModuleInfo : Comparable<ModuleInfo> {
        //附件
        var attachs: List<AttachInfo>? = null
        var id: String? = null

        //模块名字
        var columnName: String? = null

        //模块描述
        var desc: String? = null

        //模块跳转的链接
        var jumpUrl: String? = null

        //模块跳转位置
        var jumpPoint = 0

        //跳转类型
        var jumpType = 0

        //排序
        var seqNum = 0

        //图片
        var picturePath: String? = null

        //文字颜色
        var fontColor: String? = null

        //选中标签图片
        var selectIcon: AttachInfo? = null

        //未选中标签图标
        var unselectIcon: AttachInfo? = null
        /**
         * Returns the difference of the two seqNum values, so a sort puts lower seqNum first: 3
         * against 5 gives -2, placing the first module ahead.
         */
        override fun compareTo(other: ModuleInfo): Int {
            return seqNum - other.seqNum
        }
    }
}
