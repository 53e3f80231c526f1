/*
 * Location search entry that is serializable and observable by data binding; only isSelected
 * notifies bindings on change.
 */
package com.dalsanor.withbiz.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dalsanor.withbiz.BR
import java.io.Serializable

/**
 * As a data class, equality and hashing use only type, not the body properties.
 */
data class SearchLocationBean(var type: Int = 0): BaseObservable(),Serializable {
    //sdk的授权码 返回看有没有
    var authCode :String?=null
    var shopflag = 0 //药店标记 0 表示不是  1表示是

    var name = ""
    var address = ""
    var latitude : Number = 0
    var longitude : Number = 0
    var shopflagDesc : String = "" //药店标记描述
    @get:Bindable
    var isSelected: Boolean = false  //是否被选住
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }
}
