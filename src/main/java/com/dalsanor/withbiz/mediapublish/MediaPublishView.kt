/*
 * Shows the user's picked images or video in a RecyclerView inside a horizontal LinearLayout, with
 * a trailing add tile (type 3) while more items fit, and uploads those picks. contentList is the
 * list handed to PublishAdapter, and the view notifies the adapter after changing it. Tapping a
 * tile opens the chooser, image preview, video preview or thumbnail crop activity. Each request
 * code is a base plus the view's tag, which getMediaCode and getPositionByCode split back into
 * kind and offset. Images are compressed with Luban and each is uploaded through OssManager once
 * compressed, with responses collected in responseMediaList until they cover every item. A video
 * is uploaded whole with progress reports, and all results reach the host through
 * MediaViewUploadCallback.
 */
package com.dalsanor.withbiz.mediapublish

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ImageUtil
import com.dalsanor.withbiz.utils.PermissionHelper
import com.dalsanor.withbiz.utils.PermissionRequestManager
import com.dalsanor.withbiz.utils.VideoUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.viewModel.UploadModel
import com.torvomex.utils.CommonAppUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * 根据 layoutId 所在的范围返回相应的媒体类型。
 *
 * @param layoutId 需要检查的 layout ID。
 * @return 5000..5999 返回 1，6000..6999 返回 2，7000..7999 返回 3，
 *         8000..8999 返回 4，不在以上范围内返回 -1。
 */
fun getMediaCode(layoutId: Int):Int{
    // These ranges match the request code bases in the companion; for example, 5001 falls in
    // 5000..5999.
    return  when(layoutId){
        in 5000..5999 -> {
            1
        }
        in 6000..6999 -> {
            2
        }
        in 7000..7999 -> {
            3
        }
        in 8000..8999 -> {
            4
        }
        else -> -1
    }
}

/**
 * Returns the offset inside the range that getMediaCode found. For example, 7001 gives code 3 and
 * 7001 - 7000 = 1, while codes outside 5000..8999 give -1. For codes built by getRequestCode, this
 * offset is the view's tag.
 */
fun getPositionByCode(layoutId: Int):Int{
    val code = getMediaCode(layoutId)
    return  when(code){
        1 -> {
            layoutId - 5000
        }
        2 -> {
            layoutId - 6000
        }
        3 -> {
            layoutId - 7000
        }
        4-> {
            layoutId - 8000
        }
        else -> -1
    }
}

class MediaPublishView : LinearLayout {

    /**
     * Applied to the RecyclerView's nested scrolling in initView, and set only from the
     * nest_enable attribute.
     */
    private var nestEnable: Boolean = true

    var canDragDelete: Boolean = false

    /**
     * Property initializers such as contentList and plusPath run before this body, so initView can
     * use them. useGrid is still false here, so a view built in code always gets the horizontal
     * list.
     */
    constructor(context: Context?) : super(context, null) {
        orientation = HORIZONTAL
        initView()
        clipChildren = false
    }

    private lateinit var rv: RecyclerView
    private var uploadModel: UploadModel? = null
    private var imgCorner: Float = 0f

    /**
     * Shown after a storage denial. Every button or a cancel also dismisses the storage rationale
     * popup, and the right button opens this app's settings page.
     */
    internal fun showStoragePermissionDialog() {
        val dialog = PopRoundDialog(currActivity)
        dialog.setTitleText("\u5b58\u50a8\u6743\u9650\u672a\u5f00\u542f")
        dialog.setMessageText("\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u6253\u5f00\u6743\u9650")
        dialog.setLeftText("\u8fd4\u56de")
        dialog.setRigthText("\u53bb\u8bbe\u7f6e")
        dialog.show()
        dialog.mDialog.setOnCancelListener { permissionDes?.dismiss() }
        dialog.left_tv.clickNoMultiple {
            dialog.dismiss()
            permissionDes?.dismiss()
        }
        dialog.right_tv.clickNoMultiple {
            permissionDes?.dismiss()
            dialog.dismiss()
            startAppSettings(REQUEST_SETTING_PERMISSION_CODE)
        }
    }

    /**
     * Opens the system details page for the host activity's package.
     */
    private fun startAppSettings(requestCode: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + currActivity.packageName)
        currActivity.startActivity(intent)
    }

    /**
     * Set from the media_type attribute with a default of 2, and passed to MediaChooseActivity as
     * KEY_SELECT_MEDIA_TYPE.
     */
    internal var selectMeidaType: Int = 2

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr) {
        orientation = HORIZONTAL
        clipChildren = false
        context!!.obtainStyledAttributes(attr, R.styleable.MediaPublishView).apply {
            useGrid = getBoolean(R.styleable.MediaPublishView_use_grid, false)
            nestEnable = getBoolean(R.styleable.MediaPublishView_nest_enable, true)
            imgCorner = getDimension(R.styleable.MediaPublishView_image_corner, 0f)
            selectMeidaType = getInt(R.styleable.MediaPublishView_media_type, 2)
        }.recycle()
        // Attributes are read before initView, so this call applies
        // use_grid, nest_enable and image_corner to the list.
        initView()
    }

    internal var permissionDes: PermissionDesPopWindow? = null

    fun getData() {
    }

    /**
     * Holds the picked items in order. An add tile (type 3) may come last, and a video list holds
     * only that one video.
     */
    var contentList = ArrayList<MediaInfo>()
    private fun contentIsVideo(): Boolean {
        // type 0 is a video
        return contentList.size > 0 && contentList[0].type == 0
    }


    lateinit var mAdapter: PublishAdapter
    /**
     * Receives the tapped position and a flag. For a video, true runs uploadVideo and false opens
     * the preview, both on item 0. Image positions go straight to the preview because the add tile
     * sits after all images.
     */
    private val itemClickCallback: (Int, Boolean) -> Unit = { it: Int, granted: Boolean ->
        when (contentList[it].type) {
            0 -> { // video
                if (granted) uploadVideo(contentList[0]) else {
                    val intent = Intent(currActivity, VideoCompleteActivity::class.java)
                    intent.putExtra("video_path", contentList[0].filePath)
                    intent.putExtra("is_preview", true)
                    currActivity.startActivityForResult(intent, getRequestCode(REQUEST_CODE_VIDEO_PREVIEW))
                }
            }
            1 -> { // image
                val intent = Intent(currActivity, ImagePreviewActivity::class.java)
                intent.putParcelableArrayListExtra("images", getImagePathList(contentList))
                intent.putExtra("POSITION", it)
                currActivity.startActivityForResult(intent, getRequestCode(REQUEST_CODE_IMG_PREVIEW))
            }
            3 -> { // add button
                // The rationale popup appears only if storage access is missing, and it is
                // dismissed whatever the request result.
                if (!CommonAppUtils.checkStoragePermission(currActivity)) {
                    permissionDes =
                        PermissionDesPopWindow(currActivity, context.getString(R.string.permission_storage_title), context.getString(R.string.permission_storage_des))
                    permissionDes?.showPopupWindowOnTop(currActivity.window.decorView.rootView)
                }

                val permissionConfig = PermissionHelper.PermissionConfig(
                    context.getString(R.string.permission_storage_title),
                    context.getString(R.string.permission_storage_des),
                    "存储权限未开启"
                )
                PermissionRequestManager.request(
                    currActivity,
                    CommonAppUtils.getStoragePermissions(false), permissionConfig
                ) { granted ->
                    permissionDes?.dismiss()
                    if (granted) {
                        // Removes the trailing add tile so that the chooser receives only real
                        // items, and setMediaDatas appends it again.
                        if (contentList.isNotEmpty() && contentList[contentList.size - 1].type == 3) {
                            contentList.removeAt(contentList.size - 1)
                        }
                        val intent = Intent(currActivity, MediaChooseActivity::class.java)
                        intent.putParcelableArrayListExtra(KEY_MEDIAS, contentList)
                        intent.putExtra(KEY_SELECT_MEDIA_TYPE, selectMeidaType)
                        // With tag 1, this request code is 5000 + 1 = 5001.
                        currActivity.startActivityForResult(intent, getRequestCode(REQUEST_CODE_MEDIA_GET))
                    } else {
                        showStoragePermissionDialog()
                    }
                }
            }
        }
    }

    var mediaViewCallback: MediaViewUploadCallback? = null

    /**
     * Acts only on a video item and opens the crop screen with item 0's path.
     */
    private val changeThumbCallback = { it: Int ->
        if (contentList[it].type == 0) {
            val intent = Intent(currActivity, ImageCropActivity::class.java)
            // 视频路径
            intent.putExtra("video_path", contentList[0].filePath)
            currActivity.startActivityForResult(intent, getRequestCode(REQUEST_CODE_CHANGE_THUMB))
        }
    }

    var useGrid: Boolean = false
    private fun initView() {
        rv = LayoutInflater.from(context).inflate(R.layout.layout_media_publish, this, true).findViewById(R.id.rv_media)
        // tag 1 is the offset that getRequestCode adds to request codes, and the value passed to
        // uploadImgFial.
        tag = 1
        if (useGrid) {
            // Both branches build the same add-tile URI. Only the layout manager differs: a
            // three-column grid or a horizontal list.
            plusPath = "android.resource://" + AppUtils.getPackageInfo(context).packageName + "/mipmap/" + R.mipmap.publish_add
            rv.layoutManager = GridLayoutManager(currActivity, 3)
        } else {
            plusPath = "android.resource://" + AppUtils.getPackageInfo(context).packageName + "/mipmap/" + R.mipmap.publish_add
            rv.layoutManager = LinearLayoutManager(currActivity, RecyclerView.HORIZONTAL, false)
        }
        // The list starts with just the add tile, built fresh by the addInfo getter.
        contentList.clear()
        contentList.add(addInfo)
        // contentList itself is passed to the adapter, and this view notifies the adapter after
        // each change to it.
        mAdapter = PublishAdapter(contentList, itemClickCallback, changeThumbCallback).apply { useGrid = this@MediaPublishView.useGrid }
        rv.isNestedScrollingEnabled = nestEnable
        mAdapter.imgCorner = imgCorner
        mAdapter.clickDeleteCallback = { mediaViewCallback?.clickDelteImg(it) }

        rv.adapter = mAdapter
        // Attaching the adapter's ItemTouchHelper enables its touch gestures on this list.
        val mItemDragHelper = mAdapter.itemTouchHelper
        mItemDragHelper.attachToRecyclerView(rv)
    }

    fun setDeleteViews(deleteContainer: View, tvDelete: TextView, ivDelete: ImageView, deleteTop: Int) {
        mAdapter.setDeleteViews(deleteContainer, tvDelete, ivDelete, deleteTop)
    }

    fun setDeleteTopValue(v: Int) {
        mAdapter.setDeleteTopValue(v)
    }

    var bizTypeDesc: String = "feed"
    /**
     * bizType is kept in bizTypeDesc, which uploadImages passes to OssManager.
     */
    fun startUploadImgs(bizType: String) {
        bizTypeDesc = bizType
        compressLubanUpload()
    }

    /**
     * Entries whose filePath is not an existing file are dropped, and that includes the add tile,
     * whose path is a resource URI. The rest are numbered from 1 in curCount. More than nine
     * items, or a video followed by others, loses the last entry. For example, three images get
     * curCount 1 to 3 and then an add tile, for four entries. Nine images, or a lone video, get no
     * add tile.
     */
    private fun resetMediaInofs() {
        val iterator = contentList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            val file: File = File(bean.filePath)
            if (!file.exists()) {
                iterator.remove()
            }
        }
        var index = 0
        contentList.forEach { it.curCount = ++index }
        if (contentList.size > 9 || contentList.size > 1 && contentList[0].type == 0) {
            contentList.removeAt(contentList.size - 1)
        }
        if (contentList.isEmpty()) {
            contentList.add(addInfo)
        }
        if (contentList.size < 9) {//视频只有一个，不需要加号
            if (contentList[contentList.size - 1].type != 3 && !(contentIsVideo())) {
                contentList.add(addInfo)
            }
        }
    }

    /**
     * Replaces the contents with medias, normalises them, and scrolls to the last entry, which is
     * the add tile when one is shown.
     */
    fun setMediaDatas(medias: ArrayList<MediaInfo>) {
        contentList.clear()
        contentList.addAll(medias)
        resetMediaInofs()
        mAdapter.notifyDataSetChanged()
        rv.scrollToPosition(contentList.size - 1)
    }

    /**
     * Counts every item except add tiles, which is the number of image responses that
     * uploadComplete waits for.
     */
    private fun getRealContentSize(): Int = contentList.count { it.type != 3 }

    /**
     * Works in two passes. checkCompressPathValidate2Upload first re-uploads images that are
     * compressed but not uploaded, and clears stale compressed paths so that the collection below
     * picks those up again. Only images with no compressed path and an existing file are
     * compressed.
     */
    private fun compressLubanUpload() {
        checkCompressPathValidate2Upload()
        val paths = mutableListOf<String>()
        contentList.forEach {
            if (it.type == 1 && (it.compressImgPath.isNullOrBlank()) && File(it.filePath).exists()) {
                paths.add(it.filePath)
            }
        }
        if (paths.isNotEmpty()) {
            // onStart raises the index before each file, so paths[index] is matched with the
            // result that reaches onSuccess.
            var index = -1 // 当前压缩到第几个
            val targetFile =
                File(VideoUtils.SDCardConstants.getDefaultDir(currActivity) + "ImgCompressCache")
            if (!targetFile.exists()) {
                targetFile.mkdirs()
            }
            // ignoreBy(100) is Luban's size threshold in KB below which a file is not compressed.
            // The filter keeps GIF paths out of compression.
            Luban.with(currActivity)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(targetFile.toString())
                .filter { !TextUtils.isEmpty(it) && !it.lowercase().contains(".gif") }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        index++
                    }

                    override fun onSuccess(file: File?) {
                        // Luban's output also goes through ImageUtil.compressBySampleSize with
                        // 1920 before upload.
                        val file = ImageUtil.compressBySampleSize(file, 1920)
                        val bean = getBeanByPath(paths[index])
                        bean?.compressImgPath = file?.absolutePath.toString()
                        uploadImages(file?.absolutePath.toString(), bean!!)
                    }

                    override fun onError(e: Throwable?) {
                        // The failure is reported with this view's tag as the identifier.
                        mediaViewCallback?.uploadImgFial("压缩失败", tag as Int)
                    }
                }).launch()
        }
    }

    /**
     * On success, the item's uploadImgUrl is set, which keeps checkCompressPathValidate2Upload
     * from uploading it again, and the response goes to uploadComplete as an image.
     */
    internal fun uploadImages(path: String, curBean: MediaInfo) {
        OssManager.getManagerInstance().uploadImage(currActivity, path, object : OssManager.OnOssUploadListener {
            override fun onSuccess(responseBean: SaveResponseMediaBean) {
                curBean.uploadImgUrl = responseBean.image.url
                uploadComplete(1, responseBean, curBean.filePath)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mediaViewCallback?.uploadImgFial(msg, tag as Int)
            }

            override fun onProgress(progress: Int) {
                super.onProgress(progress)
            }

        }, bizTypeDesc)
    }

    /**
     * Handles images that were compressed earlier but are not yet uploaded. An existing compressed
     * file is uploaded again. A missing one has its path cleared, so compressLubanUpload
     * recompresses the original.
     */
    private fun checkCompressPathValidate2Upload() {
        contentList.forEach {
            if (it.type == 1 && !it.compressImgPath.isNullOrBlank() && it.uploadImgUrl.isNullOrBlank()) {
                val file = File(it.compressImgPath)
                if (!file.exists()) {
                    it.compressImgPath = ""
                } else {
                    uploadImages(it.compressImgPath, it)
                }
            }
        }
    }

    /**
     * Returns the first item with exactly this filePath, or null if none matches.
     */
    private fun getBeanByPath(curFilePath: String): MediaInfo? {
        contentList.forEach {
            if (it.filePath == curFilePath) {
                return it
            }
        }
        return null
    }

    private fun showProgressDialog() {
        if (currActivity is BaseActivity) {
            (currActivity as BaseActivity).myProgressDialog?.show()
        }
    }

    private fun dismissProgressDialog() {
        if (currActivity is BaseActivity) {
            (currActivity as BaseActivity).myProgressDialog?.dismiss()
        }
    }

    fun notifyViews() {
        mAdapter.notifyDataSetChanged()
    }

    fun setUploadVideoError() {
        mAdapter.setVideoUploadError()
    }

    /**
     * VIDEO_FAIL (-2) marks the upload as failed, and 0 or more is shown as progress. Other
     * negatives, such as VIDEO_NONE (-1), change nothing.
     */
    fun setVideoProgress(progress: Int) {
        when (progress) {
            VIDEO_FAIL -> setUploadVideoError()
            in 0..Int.MAX_VALUE -> mAdapter.setVideoUploadProgress(progress)
        }
    }

    fun setWHRatio(ratio: Float) {
        mAdapter.setWHRatio(ratio)
    }

    /**
     * Skips the add tile by comparing fileUri with plusPath, and keeps the other items in list
     * order.
     */
    internal fun getImagePathList(list: java.util.ArrayList<MediaInfo>): ArrayList<Uri> {
        val latestList = ArrayList<Uri>()
        list.forEach {
            val imgPath = it.fileUri
            if (imgPath != plusPath) latestList.add(Uri.parse(imgPath))
        }
        return latestList
    }

    /**
     * The list is replaced by the video alone, so no add tile is shown, before the host is told
     * and the upload starts.
     */
    fun startUploadVideo(ratio: Float, mediaInfo: MediaInfo) {
        setWHRatio(ratio)
        contentList.clear()
        contentList.add(mediaInfo)
        mAdapter.notifyDataSetChanged()
        mediaViewCallback?.videoSelected(contentList)
        uploadVideo(mediaInfo)
    }


    /**
     * Progress and failure are written both to item 0 and to the adapter, and a failure stores
     * VIDEO_FAIL on the item. Success records the videoId and reports through uploadComplete with
     * type 2.
     */
    fun uploadVideo(mediaInfo: MediaInfo) {
        OssManager.getManagerInstance().uploadVideo(currActivity, mediaInfo.thumbnailPath, mediaInfo.filePath, object : OssManager.OnOssUploadListener {
            override fun onProgress(progress: Int) {
                mAdapter.setVideoUploadProgress(progress)
                contentList[0].videoUploadProgress = progress
                Log.e("MediaPublishView", "video upload progress: $progress")
                mediaViewCallback?.uploadVideoProgress(progress)
            }

            override fun onSuccess(responseBean: SaveResponseMediaBean) {
                mediaInfo.videoId = responseBean.video.videoId
                uploadComplete(2, responseBean, mediaInfo.filePath)
            }

            override fun onFailure(msg: String) {
                mAdapter.setVideoUploadError()
                contentList[0].videoUploadProgress = VIDEO_FAIL
                Log.e("MediaPublishView", "video upload fail")
                mediaViewCallback?.uploadVideoFial(msg)
            }
        })
    }

    /**
     * Reorders responseMediaList to follow contentList through uploadId. For example, responses
     * that arrived as B, A for items A, B become A, B. The list is left unchanged when no response
     * matches.
     */
    private fun setResponseLine() {
        val tempList = ArrayList<SaveResponseMediaBean>()
        contentList.forEach { media ->
            for (res in responseMediaList) {
                if (media.uploadId == res.id) {
                    tempList.add(res)
                    break
                }
            }
        }
        if (tempList.isNotEmpty()) {
            responseMediaList.clear()
            responseMediaList.addAll(tempList)
        }
    }

    var responseMediaList: ArrayList<SaveResponseMediaBean> = ArrayList()
    // type 1 is an image upload, anything else a video upload
    fun uploadComplete(type: Int, it: SaveResponseMediaBean, filePath: String) {
        if (type == 1) {
            addResponse(it, filePath)
            // Drops responses whose id no item still carries, so the count below compares only
            // items still in the list.
            responseMediaList.removeAll { res -> contentList.none { media -> media.uploadId == res.id } }
            // For example, with three images the third response makes the size 3, equal to
            // getRealContentSize, so the responses are ordered and then reported.
            if (responseMediaList.size == getRealContentSize()) {
                setResponseLine()
                mediaViewCallback?.uploadAllImgSuccess(responseMediaList)
            }
        } else {
            // A video response replaces any earlier responses, so the host gets just this one.
            responseMediaList.clear()
            addResponse(it, filePath)
            Log.e("MediaPublishView", "video upload success ${responseMediaList}")
            mediaViewCallback?.uploadVideoSuccess(responseMediaList)
        }
    }

    /**
     * Every item with the same filePath gets the response id, which setResponseLine and the
     * pruning in uploadComplete match against.
     */
    private fun addResponse(it: SaveResponseMediaBean, filePath: String) {
        responseMediaList.add(it)
        contentList.forEach { bean ->
            if (bean.filePath == filePath) {
                bean.uploadId = it.id
            }
        }
    }

    /**
     * Builds a new MediaInfo on each access, of type 3 with plusPath as both its path and its URI.
     */
    val addInfo: MediaInfo
        get() {
            val info = MediaInfo()
            info.type = 3
            info.filePath = plusPath
            info.fileUri = plusPath
            return info
        }

    /**
     * Resource URI of the add image, which getImagePathList uses to recognise the add tile.
     */
    var plusPath = "android.resource://" + AppUtils.getPackageInfo(context).packageName + "/mipmap/" + R.mipmap.publish_add

    /**
     * Casts context on each access, so this view needs a FragmentActivity context, or the cast
     * throws ClassCastException.
     */
    val currActivity: FragmentActivity
        get() = context as FragmentActivity

    /**
     * Every method has an empty default, so a host overrides only the events it needs.
     */
    interface MediaViewUploadCallback {
        fun videoSelected(medias: ArrayList<MediaInfo>) {}

        fun uploadVideoSuccess(videoResponse: ArrayList<SaveResponseMediaBean>) {}
        fun uploadVideoProgress(progress: Int) {}
        fun uploadVideoFial(msg: String) {}

        fun uploadImgFial(msg: String, tag: Int) {}

        fun uploadAllImgSuccess(imagesResponse: java.util.ArrayList<SaveResponseMediaBean>) {}
        fun clickDelteImg(position: Int) {}
    }


    companion object {
        const val KEY_FROM_TOPIC = "key_from_topic"
        const val KEY_MEDIAS = "key_medias"
        const val RESULT_CODE_TAKE_PHOTO = 1000
        const val RESULT_CODE_TAKE_VIDEO = 2000
        const val RESULT_CODE_GALLERY = 3000
        /**
         * Request bases are 1000 apart, so a tag offset from getRequestCode below 1000 stays
         * inside the range that getMediaCode checks.
         */
        const val REQUEST_CODE_MEDIA_GET = 5000
        const val REQUEST_CODE_IMG_PREVIEW = 6000
        const val REQUEST_CODE_VIDEO_PREVIEW = 7000
        const val REQUEST_CODE_CHANGE_THUMB = 8000
        const val KEY_SELECT_MEDIA_TYPE = "key_select_media_type"
        const val CODE_GET_MEDIA = 0x01
        const val CODE_IMG_PREVIEW = 0x02
        const val CODE_VIDEO_PREVIEW = 0x03
        const val CODE_CHANGE_THUMB = 0x04

        /**
         * VIDEO_FAIL is stored in videoUploadProgress when an upload fails, and setVideoProgress
         * treats it as a failure.
         */
        const val VIDEO_NONE = -1
        const val VIDEO_FAIL = -2

        const val REQUEST_SETTING_PERMISSION_CODE = 9000

    }

    /**
     * Adds the view's Int tag to the base code; for example, REQUEST_CODE_IMG_PREVIEW 6000 with
     * tag 1 gives 6001. A tag that is not an Int leaves the code unchanged.
     */
    internal fun getRequestCode(requestCode: Int): Int {
        return if (tag is Int) {
            requestCode + tag as Int
        } else requestCode
    }
}
