/*
 * Opens the media picker with the current media list and waits for its result under
 * REQUEST_CODE_MEDIA_GET.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.content.Intent
import com.dalsanor.withbiz.mediapublish.MediaChooseActivity

class ChooseMediaAction(private val activity: PublishActivity) :() -> Unit{
    override fun invoke() {
        val intent = Intent(
            activity,
            MediaChooseActivity::class.java
        )
        // The isNotEmpty check keeps an empty list from being indexed at -1.
        if (activity.contentList.isNotEmpty() && activity.contentList[activity.contentList.size - 1].type == 3) { // 若最后一项类型为3，则先将其移除
            // This removes the entry from activity.contentList itself, not from a copy, before
            // that list is handed to the picker.
            activity.contentList.removeAt(activity.contentList.size - 1)
        }
        intent.putParcelableArrayListExtra(
            "key_medias",
            activity.contentList
        ) // 添加的图片或视频选项
        activity.startActivityForResult(intent, PublishActivity.REQUEST_CODE_MEDIA_GET)
    }
}
