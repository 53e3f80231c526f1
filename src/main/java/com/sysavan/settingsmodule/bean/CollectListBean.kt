/*
 * Holds one page of collection records with paging counters. Every field is mutable and defaults
 * to zero or null, so it can be filled after the object is built.
 */
package com.sysavan.settingsmodule.bean

class CollectListBean {
    var paged: PagedBean? = null
    var collections: List<CollectionsBean>? = null
    override fun toString(): String {
        return "CollectListBean{" +
                "paged=" + paged +
                ", collections=" + collections +
                '}'
    }

    class PagedBean {
        /**
         * totalPages : 10
         * pageNum : 1
         * totalItems : 100
         */
        var totalPages = 0
        var pageNum = 0
        var totalItems = 0
        /**
         * Prints pageNum, totalItems and totalPages in that order, not in declaration order.
         */
        override fun toString(): String {
            return "PagedBean{" +
                    "pageNum=" + pageNum +
                    ", totalItems=" + totalItems +
                    ", totalPages=" + totalPages +
                    '}'
        }
    }

    /**
     * collectTime and createTime are Int, so they hold at most 2147483647. The sample value
     * 1529469953 fits.
     */
    class CollectionsBean {
        /**
         * collectTime : 1529469953
         * collectStatus : 1
         * summary :
         * bizId : 1005483326071168
         * collectionType : 1
         * createTime : 1529469953
         * id :
         * uid :
         */
        var collectTime = 0
        var collectStatus = 0
        var summary: String? = null
        var bizId: String? = null
        var collectionType = 0
        var createTime = 0
        var id: String? = null
        var uid: String? = null
        var content: String? = null
        /**
         * A null String field is printed as the text null inside the quotes.
         */
        override fun toString(): String {
            return "CollectionsBean{" +
                    "bizId='" + bizId + '\'' +
                    ", collectStatus=" + collectStatus +
                    ", collectTime=" + collectTime +
                    ", collectionType=" + collectionType +
                    ", content='" + content + '\'' +
                    ", createTime=" + createTime +
                    ", id='" + id + '\'' +
                    ", summary='" + summary + '\'' +
                    ", uid='" + uid + '\'' +
                    '}'
        }
    }
}
