/*
 * Lets the user pick media in a MutiMediaView and returns the chosen items to the caller. Intent
 * extras set the selection limit and media type. These are passed to the view before its
 * permission state is set up and media is loaded. onResume rechecks permissions and refreshes the
 * view, and onDestroy releases it. Items come back under RESULT_DATA_PHOTO with RESULT_CODE_PHOTO.
 */
package com.dalsanor.withbiz.mediaGallery

import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.BaseActivity

import java.util.ArrayList

@Route(path = "/dy_module_common_biz/MediaSelectActivity")
class MediaSelectActivity : BaseActivity() {

    companion object {
        /**
         * Only RESULT_CODE_PHOTO is passed to setResult in this class.
         */
        const val RESULT_CODE_PHOTO = 10
        const val RESULT_CODE_VIDEO = 11

        const val RESULT_DATA_PHOTO = "result_data_photo"

        const val KEY_MEDIA_SIZE = "key_media_size"
        const val KEY_MEDIA_TYPE = "key_media_type"
    }

    lateinit var mediaView: MutiMediaView

    var maxSelectSize = 1

    var fetchMediaType: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_media_select
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)


        // This lookup must come before setListener, which registers listeners on this view.
        mediaView = findViewById(R.id.mediaView)


        setListener()


        val intent = intent
        if (null != intent) {
            // When an extra is absent, its value stays 1, matching the field defaults.
            maxSelectSize = intent.getIntExtra(KEY_MEDIA_SIZE, 1)
            fetchMediaType = intent.getIntExtra(KEY_MEDIA_TYPE, 1)
        }

        mediaView.setMediaSortMode(fetchMediaType)
        mediaView.setMaxSelectSize(maxSelectSize)
        mediaView.initPermissionState()
        mediaView.loadMedia()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaView.destory()
    }

    override fun onResume() {
        super.onResume()
        mediaView.checkPermissionChangeAndRefresh()
    }

    fun setListener() {
        // 媒体选择回调
        mediaView.setMediaSelectListener { }

        mediaView.setOnActionListener(object : MutiMediaView.OnActionListener {
            override fun onBack() {
                finish()
            }

            // The list is returned as given, even if null, with RESULT_CODE_PHOTO whatever media
            // type was requested.
            override fun onNext(list: ArrayList<MediaInfo>?) {
                val intent = Intent()
                intent.putParcelableArrayListExtra(RESULT_DATA_PHOTO, list)
                setResult(RESULT_CODE_PHOTO, intent)
                finish()
            }
        })
    }
}
