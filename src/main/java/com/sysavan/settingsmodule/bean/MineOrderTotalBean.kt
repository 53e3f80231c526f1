/*
 * Holds four per-status order counts, each starting at 0 when no value is set.
 */
package com.sysavan.settingsmodule.bean

class MineOrderTotalBean {
    /**
     * waitPayNum : 1
     * waitSendNum : 2
     * sendedNum : 4
     */
    var waitPayNum: Int = 0
    var waitSendNum: Int = 0
    var sendedNum: Int = 0
    var waitReceiveNum: Int = 0

    /**
     * Builds a debug string from three of the counts, for example MineOrderTotalBean{waitPayNum=1,
     * waitSendNum=2, sendedNum=4}.
     */
    override fun toString(): String {
        return "MineOrderTotalBean{" +
                "waitPayNum=" + waitPayNum +
                ", waitSendNum=" + waitSendNum +
                ", sendedNum=" + sendedNum +
                '}'
    }
}
