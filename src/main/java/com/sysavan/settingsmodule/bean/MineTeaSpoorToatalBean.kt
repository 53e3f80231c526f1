/*
 * Holds four counters for comments, collections, feeds and praises, each starting at 0 when unset.
 */
package com.sysavan.settingsmodule.bean

class MineTeaSpoorToatalBean {
    /**
     * myCommentsCount : 1
     * myCollectionsCount : 2
     * myFeedsCount : 3
     * myPraisesCount : 4
     */
    var myCommentsCount: Int = 0
    var myCollectionsCount: Int = 0
    var myFeedsCount: Int = 0
    var myPraisesCount: Int = 0

    /**
     * Lists all four counters, for example MineTeaSpoorToatalBean{myCommentsCount=1,
     * myCollectionsCount=2, myFeedsCount=3, myPraisesCount=4}.
     */
    override fun toString(): String {
        return "MineTeaSpoorToatalBean{" +
                "myCommentsCount=" + myCommentsCount +
                ", myCollectionsCount=" + myCollectionsCount +
                ", myFeedsCount=" + myFeedsCount +
                ", myPraisesCount=" + myPraisesCount +
                '}'
    }
}
