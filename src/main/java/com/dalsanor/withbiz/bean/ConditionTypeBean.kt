/*
 * Groups four ConditionBean slots, each starting as a fresh, non-null, unselected instance.
 */
package com.dalsanor.withbiz.bean

class ConditionTypeBean {

    var tech:ConditionBean? = ConditionBean()
    var shape:ConditionBean? = ConditionBean()
    var batch:ConditionBean? = ConditionBean()
    var level:ConditionBean? = ConditionBean()
}
