/*
 * Shows a MutiMediaView media picker inside the host activity and turns the user's picks into an
 * activity result. onCreateView binds media_view, and onActivityCreated then takes any preselected
 * list from the host's intent, loads the media and registers the listeners. The selection listener
 * enables or disables tabs on the host MediaChooseActivity as the picks change. When the user goes
 * on, a single type-0 item is sent to VideoCropActivity and its OK result is forwarded as
 * RESULT_CODE_TAKE_VIDEO; any other selection is returned at once as RESULT_CODE_GALLERY.
 */
package com.dalsanor.withbiz.mediapublish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.mediaGallery.MutiMediaView
import kotlin.jvm.JvmStatic

class GalleryFragment : Fragment() {

    private val TAG: String = "javaClass"

    /**
     * Assigned in onCreateView; every later lifecycle method relies on that, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var media_view: MutiMediaView

    /**
     * Defaults to 2 and is set only through newInstance, as a plain field rather than an arguments
     * Bundle, so a fragment that the system recreates starts at 2 again.
     */
    var selectMeidaType = 2

    companion object {

        @JvmStatic
        fun newInstance(type: Int): GalleryFragment {
            return GalleryFragment().apply {
                selectMeidaType = type
            }
        }
    }

    /**
     * Null when the host intent carries no "key_medias" extra; it is passed unchanged to
     * loadMedia.
     */
    private var hasSeleMeidas: ArrayList<MediaInfo>? = null

    //处理已选的媒体数据
    private fun dealIntent() {

        // Reads the host Activity's intent, not the fragment arguments, and the cast requires the
        // context to be an Activity.
        hasSeleMeidas = (context as Activity).intent.getParcelableArrayListExtra("key_medias")
    }

    /**
     * The root must be focusable in touch mode and hold focus, or it never receives key events.
     */
    private fun onKeyListener() {
        // 添加底层activity的back监听
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the back key's ACTION_DOWN is delegated: true from checkPopClose consumes
                // it, false lets the activity handle back as usual.
                return@setOnKeyListener media_view.checkPopClose()
            }
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireView works here because onCreateView has already returned the root.
        onKeyListener()
        dealIntent()

        //处理已选逻辑
        if (hasSeleMeidas?.isNotEmpty() == true || selectMeidaType == 1) {

            media_view.setMediaSortMode(1)
        }
        // Permission state is initialised before loadMedia is called.
        media_view.initPermissionState()
        media_view.loadMedia(hasSeleMeidas)
        media_view.setOnMediaClickListener { _ ->
        }
        // Branches are tested in order, so nine picks always take the first branch whatever their
        // types. One type-0 pick disables tabs 1 and 2, one type-1 pick hides take-video, and 2 to
        // 8 picks call disableTab(true, 1). The cast requires a MediaChooseActivity host.
        media_view.setMediaSelectListener { selectedMedias ->

            val activity = context as MediaChooseActivity
            if (selectedMedias.size >= 9) {
                //选满九个关闭 图片和视频tab
                activity.disableTab(false, 1)
                activity.disableTab(false, 2)
            } else if (selectedMedias.size == 1 && selectedMedias[0].type == 0) {
                activity.disableTab(false, 1)
                activity.disableTab(false, 2)
            } else if (selectedMedias.isEmpty()) {
                //没有选择对象
                activity.showTakeVideo(true)
                activity.enableAllTab()
            } else if (selectedMedias.size == 1 && selectedMedias[0].type == 1) {
                activity.showTakeVideo(false)
            } else {
                activity.disableTab(true, 1)

            }
        }
        media_view.setOnActionListener(object : MutiMediaView.OnActionListener {
            override fun onBack() {
                (context as Activity).finish()
            }

            // Only a single type-0 item goes to VideoCropActivity; an empty, null or mixed list
            // takes the else branch.
            override fun onNext(selectMedias: ArrayList<MediaInfo>?) {
                if (selectMedias != null && selectMedias.size == 1 && selectMedias[0].type == 0) {
                    //视频
                    val mediaInfo = selectMedias[0]

                    if (mediaInfo.duration > 2 * 60 * 1000) {
                        //裁剪
                        val intent = Intent(context, VideoCropActivity::class.java)
                        intent.putExtra("video_path", mediaInfo.filePath)
                        intent.putExtra("thumb_path", mediaInfo.thumbnailPath)
                        // Request code 1 is the value onActivityResult matches.
                        startActivityForResult(intent, 1)
                    } else {
                        val intent = Intent(context, VideoCropActivity::class.java)
                        intent.putExtra("video_path", mediaInfo.filePath)
                        intent.putExtra("thumb_path", mediaInfo.thumbnailPath)
                        startActivityForResult(intent, 1)

                    }

                } else {
                    // Any other selection goes back to the host with RESULT_CODE_GALLERY. The list
                    // may be null.
                    val intent = Intent()
                    // Uses the same key that dealIntent reads from the incoming intent.
                    intent.putParcelableArrayListExtra("key_medias", selectMedias)
                    (context as Activity).setResult(MediaPublishView.RESULT_CODE_GALLERY, intent)
                    (context as Activity).finish()
                }
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK crop result with data is passed on, as RESULT_CODE_TAKE_VIDEO. A cancelled crop leaves the
        // gallery open.
        if (requestCode == 1  && null != data   && resultCode == Activity.RESULT_OK) {

            (context as Activity).setResult(MediaPublishView.RESULT_CODE_TAKE_VIDEO, data)
            (context as Activity).finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_gallery, container, false)
        // Must run before onActivityCreated, which uses media_view straight away.
        media_view = root.findViewById<MutiMediaView>(R.id.media_view)!!
        return root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view is released in onDestroy, not in onDestroyView.
        media_view.destory()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from VideoCropActivity.
        media_view.checkPermissionChangeAndRefresh()
    }

}
