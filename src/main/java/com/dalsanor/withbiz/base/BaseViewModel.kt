package com.dalsanor.withbiz.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 只在值不为空时回调 observer
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    // Null emissions are dropped, so observer only ever receives non-null values.
    observe(owner) {
        it?.apply{
            observer(it)
        }
    }
}
