package com.github.iielse.imageviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Lets the pages and overlays ask the open viewer to close. */
class ImageViewerActionViewModel : ViewModel() {
    val actionEvent = MutableLiveData<String?>()

    fun dismiss() {
        actionEvent.value = ACTION_DISMISS
    }

    companion object {
        const val ACTION_DISMISS = "dismiss"
    }
}
