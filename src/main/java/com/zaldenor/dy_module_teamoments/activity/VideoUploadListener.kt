/*
 * OSS upload listener for one video. Progress is copied onto the MediaInfo and the adapter.
 * Success records the returned video id and reports completion to the activity. Failure sets the
 * progress to -2 and shows the adapter's error state.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.mediaGallery.MediaInfo

class VideoUploadListener(private val mediaInfo: MediaInfo, private val activity: PublishActivity) : OssManager.OnOssUploadListener {
    override fun onSuccess(responseBean: SaveResponseMediaBean) {
        // Both outcomes re-enable the publish button, but only when the comment box holds
        // non-blank text.
        if (activity.binding.publishCommentsEdit.text.toString().isNotBlank()) {
            activity.binding.tvPulish.isEnabled = true
        }
        mediaInfo.videoId = responseBean.video.videoId
        val pathVideo = mediaInfo.filePath
        activity.uploadComplete(2, responseBean, pathVideo)
    }

    override fun onProgress(progress: Int) {
        mediaInfo.videoUploadProgress = progress // 视频上传进度
        activity.publishAdapter.setVideoUploadProgress(progress)
    }

    override fun onFailure(msg: String) {
        if (activity.binding.publishCommentsEdit.text.toString().isNotBlank()) {
            activity.binding.tvPulish.isEnabled = true
        }
        mediaInfo.videoUploadProgress = -2 // 置为-2
        activity.publishAdapter.setVideoUploadError()
    }

}
