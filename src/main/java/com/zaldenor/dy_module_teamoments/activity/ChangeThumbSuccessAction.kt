/*
 * Runs with the response of a successful cover change: it stores the returned cover URL, points
 * the local media at the new thumbnail file, refreshes the list and closes any progress dialog.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.bean.ChangeThumbIResponse
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import kotlin.jvm.internal.Ref

class ChangeThumbSuccessAction(
    private val activity: PublishActivity,
    private val mediaInfo: Ref.ObjectRef<MediaInfo>,
    private val videoThumbPath: String
) :(ChangeThumbIResponse) -> Unit{
    /**
     * Assumes responseMediaList is non-empty and its first entry is a SaveResponseMediaBean, or
     * the indexing or cast throws.
     */
    override fun invoke(changeThumBean: ChangeThumbIResponse) {
        (activity.responseMediaList[0] as SaveResponseMediaBean).video.coverURL =
            changeThumBean.coverURL
        mediaInfo.element.thumbnailPath = videoThumbPath // 覆盖封面
        // Runs after both updates so the redrawn rows show the new cover.
        activity.publishAdapter.notifyDataSetChanged()
        if (activity.myProgressDialog != null)
            activity.myProgressDialog?.dismiss()
    }
}
