/*
 * Holds four ConditionBean lists, each starting as an empty ArrayList, so readers never need null
 * checks.
 */
package com.dalsanor.withbiz.bean

class TeaConditionInfo {
     var shapeList: ArrayList<ConditionBean> = ArrayList()
     var batchList: ArrayList<ConditionBean> = ArrayList()
     var levelList: ArrayList<ConditionBean> = ArrayList()
     var techList: ArrayList<ConditionBean> = ArrayList()
}
