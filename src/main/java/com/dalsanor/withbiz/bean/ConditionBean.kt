/*
 * Mutable condition entry with name, code and parentName, plus selected and clicked flags.
 */
package com.dalsanor.withbiz.bean

class ConditionBean {

    var name:String? = null
    var code:String? = null
    var hasSelect = false   //记录是否被选中
    var isClick = false  //记录是否被点击
    var parentName:String? = null
}
