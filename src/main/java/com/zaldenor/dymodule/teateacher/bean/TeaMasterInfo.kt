/*
 * Bindable bean whose headDescription setter tells bound views to refresh on each assignment.
 */
package com.zaldenor.dymodule.teateacher.bean

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import com.zaldenor.dymoduleteaactivity.BR

/**
 * The generated equals, hashCode and copy cover only headImage and home, not headDescription.
 */
data class TeaMasterInfo(val headImage: String?, val home: ArrayList<LevelBean>?) : BaseObservable() {
    constructor() : this(null, null)

    @get: Bindable
    var headDescription: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.headDescription)
        }
}
