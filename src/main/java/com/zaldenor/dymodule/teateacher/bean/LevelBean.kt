/*
 * Level entry whose selection flag drives data-bound views; its other properties change without
 * notifying those views.
 */
package com.zaldenor.dymodule.teateacher.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zaldenor.dymoduleteaactivity.BR

data class LevelBean(
    var isLast:Boolean = false, var name:String,var level:String,
    var rankGranting:Int, var homeDetailDtos:ArrayList<LevelDescription>
    ):BaseObservable() {

    @get:Bindable
    var isSelected:Boolean = false
        set(value) {
            field = value
            // Without this call, bound layouts keep showing the old selection state.
            notifyPropertyChanged(BR.selected)
        }

}
