/*
 * Exposes a lazily created LiveData flag, starting false, that callers read and write through
 * isSeek(); nothing here changes it.
 */
package com.zaldenor.dy_module_teamoments.model

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel

class VideoFeedDetailModel : BaseViewModel() {

    private val isSeekHolder by lazy {
        MutableLiveData<Boolean>(false)
    }

    fun isSeek(): MutableLiveData<Boolean> {
        return isSeekHolder
    }

}
