/*
 * Serializable checkable item whose type starts at -1 and check at false.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class CommonCheckBean : Serializable{
    var type:Int = -1
    var title:String? = null
    var desc:String? = null
    var check = false   //记录是否选中状态
}
