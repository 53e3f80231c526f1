/*
 * Runs the screen for composing and publishing a moment made of text, either images or one video,
 * topics and a location. Picked media go into contentList, which PublishAdapter shows through a
 * shared reference, so each change is followed by notifyDataSetChanged; resetMediaInofs keeps the
 * trailing add tile (type 3) consistent after every change. A video is uploaded as soon as it is
 * picked. Images are compressed with Luban and uploaded only when publishing starts, and their
 * responses are collected, reordered and passed to UploadModel.publishMoments. Text, media, topics
 * and location are stored with SPUtils when the user leaves and are read back in initView. A
 * global layout listener tracks the soft keyboard to place a word-count overlay and scroll the
 * edit box, and an ItemTouchHelper supports reordering and drag-to-delete.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.alioss.TeamMomentUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.SearchLocationBean
import com.dalsanor.withbiz.bean.SearchTopicBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.mediaGallery.MediasSelctEnters
import com.dalsanor.withbiz.mediapublish.ImageCropActivity
import com.dalsanor.withbiz.mediapublish.ImagePreviewActivity
import com.dalsanor.withbiz.mediapublish.VideoCompleteActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.MaxInputFilter
import com.dalsanor.withbiz.utils.PermissionHelper
import com.dalsanor.withbiz.utils.VideoUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.viewModel.UploadModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.PublishAdapter
import com.zaldenor.dy_module_teamoments.databinding.ActivityPublishBinding
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import java.io.File
import java.lang.reflect.Type
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@Route(path = "/dy_module_tea_moments/PublishActivity")
class PublishActivity : BaseActivity() {
    companion object {
        /**
         * Request codes passed to startActivityForResult and matched again in onActivityResult;
         * REQUEST_CODE_MEDIA_GET is also the code given to the gallery helper.
         */
        const val REQUEST_CODE_MEDIA_GET = 1
        const val REQUEST_CODE_IMG_PREVIEW = 2
        const val REQUEST_CODE_VIDEO_PREVIEW = 3
        const val REQUEST_CODE_CHANGE_THUMB = 4
        const val REQUEST_SETTING_PERMISSION_CODE = 5
        const val REQUEST_CODE_TOPIC = 6
        const val REQUEST_CODE_LOCATION = 7

        const val RESULT_CODE_TAKE_PHOTO = 10
        const val RESULT_CODE_TAKE_VIDEO = 11
        const val RESULT_CODE_GALLERY = 12
        /**
         * Extra key for the MediaInfo list that comes back with gallery result code 3000.
         */
        const val KEY_MEDIAS = "key_medias"
        /**
         * Extra key for a SearchTopicBean passed in when the screen is opened from a topic; read
         * in dealWithIntent.
         */
        const val KEY_FROM_TOPIC= "key_from_topic"
    }

    private var mContentView: View? = null

    /**
     * Top of the delete strip, measured in getDeleteTop after layout. onChildDraw compares the
     * dragged item's bottom against it.
     */
    private var ll_delete_top = 0
    /**
     * Set in onChildDraw while a dragged item is over the delete strip, and checked by
     * deleteItemByDrag when the drag ends.
     */
    private var isOpen = false //是否删除开启
    /**
     * True from the first layout pass that sees the keyboard open until a pass sees it closed, so
     * that the initial scroll in showAViewOverKeyBoard runs once per opening.
     */
    private var isKeyboardShow = false
    private var overView: View? =null
    private var tv_over_count: TextView? = null
    /**
     * Keyboard height less lineNaviHeight, taken from the last open-keyboard layout pass and used
     * by getFocusHeight.
     */
    private var keyboarHeight = 0
    private var navigationBarHeight = 0//下方虚拟导航栏高度
    /**
     * Gap of 1 to 90 px under the visible frame, seen only on devices without a navigation bar; it
     * is subtracted from the keyboard height and from the overlay margin.
     */
    private var lineNaviHeight = 0//键盘上面出现的横线算入导航栏高度
    /**
     * Height of the focused EditText at the last check. When the box grows by a line, the
     * difference is scrolled so the cursor stays above the keyboard.
     */
    private var foucusHeight = 0

    lateinit var binding: ActivityPublishBinding
    lateinit var publishAdapter: PublishAdapter
    private lateinit var uploadModel : UploadModel
    /**
     * URI of the add-tile icon, built in initView. It must be set before getAddInfo runs, and
     * getImagePathList uses it to skip the tile.
     */
    private lateinit var plusPath: String
    private lateinit var vibrator: Vibrator
    private var saveMediaBean: SaveResponseMediaBean? = null
    private var fromWhere: Int?= null
    private var publishFailDialog : PopRoundDialog? = null
    /**
     * Topics shown as chips and sent with the post. onActivityResult replaces the whole list with
     * what the topic screen returns.
     */
    private var selectTopicList: ArrayList<SearchTopicBean> = arrayListOf()
    /**
     * Set when a topic came in the intent. Draft restore and the save-draft prompt on back are
     * then both skipped.
     */
    private var isFromIntent = false //是否是从话题列表进入的
    var selectLocationBean: SearchLocationBean? = null
    /**
     * failCount and successCount count finished image uploads in one publish attempt; publishing
     * starts once their sum equals the number of real media items.
     */
    var failCount = 0
    private var successCount = 0


    /**
     * delPos and tempHolder are recorded when a drag begins and cleared when it ends;
     * deleteItemByDrag uses them to remove the item.
     */
    private var delPos = -1//要删除的item位置
    private var tempHolder: RecyclerView.ViewHolder? = null
    /**
     * Y of the last ACTION_UP, recorded in dispatchTouchEvent. getFocusHeight uses it as the point
     * the keyboard must not cover, and scrollForKeyboard resets it after use.
     */
    private var touchUpY = 0//手指抬起时的Y坐标


    private var storagePermissionRequester: PermissionHelper.MultiplePermissionsRequester? = null
    /**
     * Gallery opening deferred until storage permission is granted. The requester's callbacks
     * clear it on both grant and denial, so it runs at most once per request.
     */
    private var pendingMediaAction: (() -> Unit)? = null


    /**
     * Tiles in display order. Type 0 is a video and can only be the sole item, type 1 is an image,
     * and type 3 is the add tile, which is kept as the last entry.
     */
    var contentList: ArrayList<MediaInfo> = arrayListOf()//要上传的视频图片信息
    /**
     * Upload responses, linked to contentList entries by matching MediaInfo.uploadId with the
     * response id.
     */
    var responseMediaList: ArrayList<SaveResponseMediaBean> = arrayListOf()//上传成功以后，返回的响应体列表

    var permissionDes: PermissionDesPopWindow? = null
    var refuseDialog : PopRoundDialog? = null

    private val TAG = "javaClass"

    override fun getLightMode(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Besides the progress dialog, removes the image compression output folder and the internal
     * image/temp cache whenever the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        myProgressDialog?.dismiss()
        VideoUtils.SDCardConstants.run {
            clearDefaultDir(this@PublishActivity, "ImgCompressCache")
            deleteFile(File(CommonAppUtils.getInternalCachePath("image/temp")))
        }
    }

    /**
     * Saves the draft read back by restorePublishDataFromLocal. Media are stored when there is
     * more than one tile, for example two images plus the add tile. A lone video gives a list of
     * size 1 and is stored, together with its upload response, only once that response exists;
     * otherwise the media key is emptied. Topics are emptied when none are chosen, while location
     * is written only when one is set.
     */
    private fun savePublishData2Local(){
        SPUtils.put(this, "sp_key_publish_content", binding.publishCommentsEdit.text.toString())
        if(contentList.size>1){
            SPUtils.put(this, "sp_key_publish_medias", GsonUtils.toJson(contentList))
        }else{
            if(contentIsVideo()&&responseMediaList.isNotEmpty()){
                SPUtils.put(this, "sp_key_publish_medias", GsonUtils.toJson(contentList))
                SPUtils.put(this, "sp_key_publish_video_response", GsonUtils.toJson(responseMediaList))
            }else{
                SPUtils.put(this, "sp_key_publish_medias", "")
            }
        }
        if(selectTopicList.isNotEmpty()){
            SPUtils.put(this, "sp_key_publish_topic", GsonUtils.toJson(selectTopicList))
        }else{
            SPUtils.put(this, "sp_key_publish_topic", "")
        }
        if(selectLocationBean!=null){
            SPUtils.put(this, "sp_key_publish_location", GsonUtils.toJson(selectLocationBean))
        }
    }

    /**
     * When opened from a topic, only the add tile is shown and the stored draft is ignored.
     */
    private fun restorePublishDataFromLocal(){
        if(isFromIntent) {
            contentList.add(getAddInfo())
            publishAdapter.notifyDataSetChanged()
            return
        }
        var contentStr = SPUtils.get(this, "sp_key_publish_content", "") as String
        if(contentStr.isNotBlank()){
            binding.publishCommentsEdit.setText(contentStr)
            binding.publishCommentsEdit.setSelection(contentStr.length)
            // Restored text counts as content, so the publish button is enabled without waiting
            // for an edit.
            binding.tvPulish.isEnabled = true
        }
        var mediaStr = SPUtils.get(this, "sp_key_publish_medias", "") as String
        var videoResponse = SPUtils.get(this, "sp_key_publish_video_response", "") as String
        if(mediaStr.isNotEmpty()){
            val type: Type = object : TypeToken<List<MediaInfo?>?>() {}.type
            val infos = Gson().fromJson<List<MediaInfo>>(mediaStr, type)
            contentList.addAll(infos)
            // Stored paths may point to files deleted since the draft was saved; resetMediaInofs
            // drops those and rebuilds the add tile.
            resetMediaInofs()
            publishAdapter.notifyDataSetChanged()
            // The video's upload response is restored only when the first restored item is a
            // video, which matches the case in which savePublishData2Local wrote it.
            if(contentIsVideo()&&videoResponse.isNotEmpty()){
                val respons: Type = object : TypeToken<List<SaveResponseMediaBean?>?>() {}.type
                val beans = Gson().fromJson<List<SaveResponseMediaBean>>(videoResponse, respons)
                responseMediaList.addAll(beans)
            }
        }else{
            contentList.add(getAddInfo())
            publishAdapter.notifyDataSetChanged()
        }

        var topicStr = SPUtils.get(this, "sp_key_publish_topic", "") as String
        // Stored topics are skipped if a topic already arrived through the intent.
        if(topicStr.isNotEmpty()&&selectTopicList.isEmpty()){
            val topictype: Type = object : TypeToken<ArrayList<SearchTopicBean?>?>() {}.type
            val topicBeans = Gson().fromJson<ArrayList<SearchTopicBean>>(topicStr, topictype)
            selectTopicList.addAll(topicBeans)
            dealTopicViews()
        }

        var locationStr = SPUtils.get(this, "sp_key_publish_location", "") as String
        if(locationStr.isNotEmpty()){
            selectLocationBean = GsonUtils.fromJson(locationStr, SearchLocationBean::class.java)
            dealLocationViews()
        }
    }


    /**
     * 判断是否点击在了EditText的外部，用于隐藏键盘
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            // The hit box reaches 52 dp below the EditText, so a tap just under the box still
            // counts as inside and keeps the keyboard open.
            val bottom: Int = top + v.getHeight() + Utils.dp2px(
                this,
                52f
            )
            val right: Int = left + v.getWidth()
            // Comparisons are strict, so a tap exactly on an edge counts as outside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // Returns false when nothing is focused or the focus is not an EditText, so the keyboard
        // is left alone.
        return false
    }
    /**
     * 点击EditText之外的区域隐藏输入法键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN can hide the keyboard; every event still goes to super, so child views
        // get the touch as well.
        if(ev.action == MotionEvent.ACTION_DOWN){
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val inputMethodManager: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v?.windowToken, 0)
            }
        }else if(ev.action == MotionEvent.ACTION_UP){
            // Stores the finger-up position that the next keyboard opening uses to decide how far
            // to scroll.
            touchUpY = ev.y.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated through view binding here, and initView depends on binding being
        // set.
        binding = ActivityPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onRestart() {
        super.onRestart()
        // Media files may have been removed while the screen was stopped, so the list is checked
        // again on return.
        resetMediaInofs()
        publishAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }


    private fun dealWithIntent() {
        val topic = intent?.getSerializableExtra(KEY_FROM_TOPIC)
        topic?.let {
            selectTopicList.add(topic as SearchTopicBean)
            // Passing true hides the topic arrow and disables the topic row, fixing the topic to
            // the one passed in.
            dealTopicViews(true)
            isFromIntent = true
        }
    }

    /**
     * Order matters: dealWithIntent must set isFromIntent before restorePublishDataFromLocal,
     * plusPath must exist before any add tile is built, and the adapter must be attached before
     * restore notifies it.
     */
    private fun initView() {
// 初始化沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true,0.2F)
            .init()
        mContentView = findViewById(android.R.id.content)

        ImmersionBar.hasNavigationBar(this)
        // Saves the navigation bar height, which is subtracted from raw keyboard heights later.
        navigationBarHeight = ImmersionBar.getNavigationBarHeight(this)
        ImmersionBar.isNavigationAtBottom(this)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        uploadModel = ViewModelProvider(this).get(UploadModel::class.java)

        // On grant, the permission popup is closed and the deferred media action runs once; on
        // denial, the action is dropped.
        storagePermissionRequester = PermissionHelper.createStorage(this, getString(R.string.permission_storage_title), getString(R.string.permission_storage_des), true, {
            permissionDes?.dismiss()
            pendingMediaAction?.invoke()
            pendingMediaAction = null
        }, {
            pendingMediaAction = null
        })

        fromWhere = intent.getIntExtra("fromWhere",0)

        // Requests the OSS token early so that it is ready before the first upload.
        OssManager.getManagerInstance().fetchOssTokenAsync()
        getDeleteTop()

        dealWithIntent()
        setMyProgress(MyProgressDialog(this, ""))

        plusPath =
            "android.resource://" + AppUtils.getPackageInfo(this).packageName + "/" + "mipmap" + "/" + R.mipmap.publish_add
        // The adapter gets the same contentList instance, so changes here show up after
        // notifyDataSetChanged without passing the list again.
        publishAdapter =
            PublishAdapter(this.contentList, itemClickCallback, changeThumbCallback)
        binding.rvPublish.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPublish.adapter = publishAdapter

        restorePublishDataFromLocal()

        enableSwap()
        setListener()


    }

    private fun getDeleteTop() {
        // top is only valid after layout, so it is read in a posted runnable.
        binding.llDelete.post {
            ll_delete_top = binding.llDelete.top
        }
    }

    private fun contentIsVideo(): Boolean {
        // An empty list counts as not video; otherwise the type of the first item decides.
        return contentList.size > 0 && contentList[0].type == 0
    }

    private fun addResponse(
        bean: SaveResponseMediaBean,
        filePath: String
    ) {
        // Every contentList entry whose filePath equals the uploaded path is tagged with the
        // response id, which setResponseLine and getMediasByPreview later use to match them.
        responseMediaList.add(bean)
        contentList.forEach {
            if (it.filePath == filePath) {
                it.uploadId = bean.id
            }
        }
    }

    /**
     * Collects the URIs of the real images sent to the preview screen. The add tile is excluded by
     * comparing with plusPath, and because the tile is last, list positions still match
     * contentList indexes.
     */
    private fun getImagePathList(list: ArrayList<MediaInfo>): ArrayList<Uri> {
        return list.fold(arrayListOf(), { res, it ->
            if (it.fileUri != plusPath) {
                res.add(Uri.parse(it.fileUri))
            }
            return@fold res
        })
    }

    //图片预览后回传的数据，删除掉的是要删除的
    private fun getMediasByPreview(list: ArrayList<Uri>) {
        // The preview screen returned no images, so the screen goes back to only the add tile and
        // drops all responses.
        if(list.isEmpty()){
            contentList.clear()
            responseMediaList.clear()
            contentList.add(getAddInfo())
            publishAdapter.notifyDataSetChanged()
            return
        }
        var tmpResponse = mutableListOf<MediaInfo>()
        // Keeps the entries whose URI is in the returned list, in the order of that list. Entries
        // not returned also lose their matching upload responses. The add tile is never in the
        // list, so it is dropped here and added back by resetMediaInofs.
        list.forEach { path ->
            contentList.forEach {
                if (path.toString() == it.fileUri) {
                    tmpResponse.add(it)
                }else if (list.none { uri -> uri.toString() == it.fileUri }){
                    val responseIt = responseMediaList.iterator()
                    while (responseIt.hasNext()) {
                        val res = responseIt.next()
                        if(it.uploadId == res.id){
                            responseIt.remove()//删除掉多余响应
                        }
                    }
                }
            }
        }

        contentList.clear()
        contentList.addAll(tmpResponse)
        resetMediaInofs()
        publishAdapter.notifyDataSetChanged()
    }


    private fun deleteItemByDrag() {
        // Deletes only when the drag ended over the delete strip and the start of the drag was
        // recorded.
        if (isOpen) {
            if (delPos > -1 && tempHolder != null) {
                // The dragged view is hidden before the data change.
                tempHolder?.itemView?.setVisibility(View.INVISIBLE)
                contentList.removeAt(delPos)
                // resetMediaInofs renumbers the tiles and adds the add tile back. For example,
                // after deleting one of 9 images, the 8 that remain get a trailing add tile.
                resetMediaInofs()
                publishAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Tile tap handler passed to the adapter; the flag from the adapter is used only for videos.
     * For a video, true retries the upload of contentList[0] and false opens the video preview.
     * For an image, the preview opens at the tapped index. For the add tile, gallery opening is
     * deferred until storage permission is granted.
     */
    private var itemClickCallback: ((itemIndex: Int,isSuccess: Boolean) -> Unit) = { index,isSucess ->
        val mediaInfo = contentList[index]
        when (mediaInfo.type) {
            0 -> {//视频
                if(isSucess){
                    uploadVideo(contentList[0])
                }else{
                    val intent = Intent(this, VideoCompleteActivity::class.java)
                    intent.putExtra("video_path", contentList[0].filePath)
                    intent.putExtra("is_preview", true)
                    startActivityForResult(intent, REQUEST_CODE_VIDEO_PREVIEW)
                }
            }
            1 -> {//图片
                val intent = Intent(this, ImagePreviewActivity::class.java)
                intent.putParcelableArrayListExtra("images", getImagePathList(contentList))
                intent.putExtra("POSITION", index)
                startActivityForResult(intent, REQUEST_CODE_IMG_PREVIEW)
            }
            3 -> {//添加按钮，获取存储权限后选择媒体
                pendingMediaAction = {
                    val mediaFromTeamCount =
                        PublishAdapter.PHOTO_MAX_COUNT - contentList.size + 1
                    CommonAppUtils.showRetangleGallery(
                        this,
                        fromWhere == 2,
                        false,
                        MediasSelctEnters.FROM_FEED.ordinal, mediaFromTeamCount,
                        PublishAdapter.PHOTO_MAX_COUNT - contentList.size + 1, 0,
                        REQUEST_CODE_MEDIA_GET, false
                    )
                }
                storagePermissionRequester?.request()
            }
        }
    }

    /**
     * Cover change applies only to a video tile and always uses the video at index 0.
     */
    private var changeThumbCallback: ((position: Int) -> Unit) = { position->
        val mediaInfo = contentList[position]
        if (mediaInfo.type == 0) {
            var intent = Intent(this, ImageCropActivity::class.java)
            intent.putExtra("video_path", contentList[0].filePath)
            startActivityForResult(intent, REQUEST_CODE_CHANGE_THUMB)
        }
    }

    override fun onBackPressed() {
        // Offers to keep a draft when there is text, an uploaded video, or more than one tile (any
        // image). It is never offered when the screen was opened from a topic. The left button
        // discards the stored draft, and the right one saves the current state; both then close
        // the screen.
        if((binding.publishCommentsEdit.text.toString().isNotEmpty()|| contentIsVideo() && responseMediaList.isNotEmpty()||contentList.size>1)&&!isFromIntent){
            val dialog = PopRoundDialog(this)
            dialog.setTitleText("将此次编辑保留？").setDoubleText("不保留", "保留")
            dialog.show()
            clickNoMultiple(dialog.left_tv) {
                TeamMomentUtils.clearLocalData(this@PublishActivity)
                dialog.dismiss()
                finish()
            }
            clickNoMultiple(dialog.right_tv) {
                savePublishData2Local()
                dialog.dismiss()
                finish()
            }
        }else{
            super.onBackPressed()
        }
    }



    //滚动到edittext的低下，让edittext在键盘上方，再scrollBy调整
    private fun scrollForKeyboard() {
        // The offset is computed from touchUpY before the focus check. touchUpY is reset only when
        // a scroll actually happens.
        val totalScroll = getFocusHeight(touchUpY)
        if (currentFocus != null && currentFocus is EditText) {
            binding.nsContainer.smoothScrollBy(0, totalScroll)
            touchUpY = 0
        }
    }


    private fun getFocusHeight(touchUpY: Int): Int {
        val focus = currentFocus
        if (focus != null && focus is EditText) {
            val loc = intArrayOf(0, 0)
            focus.getLocationInWindow(loc)
            val bottom =
                window.decorView.rootView.height - navigationBarHeight - touchUpY
            if (bottom < keyboarHeight + 230) {
                val offset = keyboarHeight + 230 - bottom
                return offset
            } else {
                return 0
            }
        }
        return 0
    }

    //键盘弹出时在其上方显示字数和收起按钮的浮层，浮层显示需post延迟
    private fun showAViewOverKeyBoard(keybaroadHeight: Int) {
        // Heights above both the navigation bar plus 10 and 200 px count as an open keyboard.
        // Smaller values, such as a bar left over after subtraction, count as closed.
        if (keybaroadHeight > navigationBarHeight + 10 && keybaroadHeight > 200) {//键盘弹出
            keyboarHeight = keybaroadHeight - lineNaviHeight
            // The overlay is inflated once and added hidden. Its layout params with the keyboard
            // margin are set in the else branch, so it is placed above the keyboard on a later
            // layout pass.
            if (overView == null) {
                overView = View.inflate(this@PublishActivity, R.layout.layout_over_inputboard, null)
                tv_over_count = overView?.findViewById(R.id.tv_over_count)
                overView?.findViewById<TextView>(R.id.tv_hide_input)?.run {
                    clickNoMultiple(this) {
                        // Clearing focus before hiding the keyboard stops the box from grabbing
                        // the keyboard again.
                        binding.publishCommentsEdit.clearFocus()
                        val inputMethodManager: InputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(binding.publishCommentsEdit.windowToken, 0)
                    }
                }
                overView?.visibility = View.GONE
                binding.rlTotal.addView(overView)
            } else {
                val layoutParams: RelativeLayout.LayoutParams
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // Lifts the overlay by the keyboard height so that it sits right on top of the
                // keyboard.
                layoutParams.bottomMargin = keybaroadHeight - lineNaviHeight
                overView?.run {
                    this.layoutParams = layoutParams
                }
            }
            // The delay lets the keyboard finish opening before the overlay appears, and the count
            // is refreshed when it becomes visible.
            if (overView!!.visibility != View.VISIBLE) {
                overView?.postDelayed({
                    val size = binding.publishCommentsEdit.text.toString().length
                    tv_over_count?.text = size.toString()
                    overView?.visibility = View.VISIBLE
                }, 200)
            }
            // The first open pass scrolls for the tap position and records the focused height. The
            // block below then sees equal heights and does nothing on that same pass.
            if (!isKeyboardShow) {
                scrollForKeyboard()
                isKeyboardShow = true
                foucusHeight = currentFocus?.height ?: 0
            }
            if (isKeyboardShow) {
                val currentFocusHeight = currentFocus?.height
                // When the edit box grows or shrinks while the keyboard is open, the container
                // scrolls by the change. For example, growing from 300 to 360 px scrolls by 60.
                if (currentFocusHeight == null || currentFocusHeight != foucusHeight) {
                    if (currentFocus is EditText) {
                        binding.nsContainer.smoothScrollBy(
                            0,
                            (currentFocus as EditText).height - foucusHeight
                        )
                    }
                    foucusHeight = currentFocus?.height ?: 0
                }
            }

        } else {//键盘隐藏。标志位置空
            // When the keyboard closes, the state is reset so that the next opening scrolls again.
            isKeyboardShow = false
            foucusHeight = 0
            if (overView != null && overView!!.visibility == View.VISIBLE) {
                overView?.visibility = View.GONE
            }
        }
    }

    private fun setKeyboardListener() {
        binding.publishCommentsEdit.getViewTreeObserver().addOnGlobalLayoutListener(gloablLayoutListener)
    }

    /*
        * 埋点标签：
        * 1：视频
        * 0：多个图片
        * 2：有话题
        * 3：有位置
        * */
    private fun startPublish() {
        // Builds the request and analytics data from the chosen topics, location and media kind,
        // then publishes. The callbacks either finish the screen or show the failure dialog.
        val topicIds = ArrayList<String>(selectTopicList.size)
        selectTopicList.forEach {
            topicIds.add(it.id)
        }
        val tagIdList= arrayListOf<String>()
        // A single video is tagged 1 and more than one tile is tagged 0, so a text-only post has
        // no media tag.
        if(contentList.size == 1&& contentList[0].type== 0){
            tagIdList.add("1")
        }else if(contentList.size > 1){
            tagIdList.add("0")
        }
        if(topicIds.isNotEmpty()){
            tagIdList.add("2")
        }
        if(selectLocationBean!=null){
            tagIdList.add("3")
        }
        val sourceBizId =
            when (fromWhere) {
                // When fromWhere is 2 or 3, selectTopicList must hold at least one topic, or this
                // indexing throws.
                2 -> selectTopicList[0].id
                3 -> selectTopicList[0].chaDianId
                else -> ""
            }

        DYAgentUtils.sendData(this, "cy_fbcyy_fb", fun(ele: HashMap<String, Any?>) {
            ele["source"] = fromWhere.toString()
            ele["source_BizId"] = sourceBizId
            ele["feedTag"] = tagIdList
            ele["topicIds"] = topicIds
            ele["feedTag_locationType"] = selectLocationBean?.shopflag.toString()
            ele["teaProductShopId"] = selectLocationBean?.authCode?:""
        })
        with(uploadModel){
            publishMoments(this@PublishActivity,binding.publishCommentsEdit.text.toString(),responseMediaList,selectTopicList,selectLocationBean, {
                // On success, the draft and the cached media are cleared, RESULT_OK is returned,
                // and an RxBus event is posted for feed lists.
                TeamMomentUtils.clearLocalData(this@PublishActivity)
                myProgressDialog?.dismiss()
                deletCacheFile()
                ToastUtil.toastShow(this@PublishActivity, "发布成功~")
                setResult(RESULT_OK)
                finish()
                RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED_LIST)
            }, { msg->
                showPushlishFailDialog(msg)
            })
        }
    }

    private fun showPushlishFailDialog(msg: String="") {
        // A blank message falls back to a default text.
        val failMessage = msg.ifBlank {
            "网络不给力，稍后再试"
        }

        // For image posts the responses are dropped, so a retry compresses and uploads everything
        // again. A single video keeps its response because it was uploaded earlier.
        if(contentList.size>1){
            responseMediaList.clear()
        }
        myProgressDialog?.dismiss()

        // The dialog is built once and its title is set only at that point, so later failures
        // reuse the first message. Each image failure calls this function, but the isShowing check
        // means at most one copy is on screen.
        publishFailDialog = publishFailDialog ?: PopRoundDialog(this).also { dialog ->
            dialog.setTitleText(failMessage)
            dialog.setLeftGone()
            dialog.setRigthText("知道了")
            clickNoMultiple(dialog.right_tv) {
                publishFailDialog!!.dismiss()
            }
        }
        if(!isFinishing()&&publishFailDialog?.mDialog?.isShowing==false){
            publishFailDialog?.show()
        }
    }

    private fun startPublishPrepare(){
        myProgressDialog?.show()
        // A single video is published with the response saved when it was uploaded. More than one
        // tile means images that must be compressed first. A lone add tile means a text-only post.
        if(contentList.size==1&&contentList[0].type== 0){
            startPublish()
        }else if(contentList.size>1) {
            compressluban()
        }else{//没有媒体时直接发布
            if(getRealContentSize()==0){
                startPublish()
            }
        }
    }

    /**
     * Number of real media items, not counting the add tile; the upload batch is complete when
     * this many results have come back.
     */
    private fun getRealContentSize(): Int{
        var count = 0
        contentList.forEach {
            if (it.type != 3) {
                count++
            }
        }
        return count
    }


    //压缩图片，压缩成功后逐张上传
    private fun compressluban() {
        val list: MutableList<String?> = mutableListOf()
        contentList.forEach {
            // Only images whose file still exists are compressed. When a content URI is present,
            // it is resolved to a file path, and an unresolved URI becomes an empty string.
            if (it.type == 1 && File(it.filePath).exists()) {
                val absPath: String? = if (it.fileUri != null) {
                    val uri = Uri.parse(it.fileUri)
                    val file = CommonAppUtils.uriToFile(this@PublishActivity, uri)
                    file?.path ?: ""
                } else {
                    it.filePath
                }
                list.add(absPath)
            }
        }
        val targetDir = VideoUtils.SDCardConstants.getDefaultDir(this@PublishActivity) + "ImgCompressCache"
        val file = File(targetDir)
        // Creates the output folder if needed, because Luban writes the compressed copies there.
        if (!file.exists()) {//压缩后的存放文件夹，如果没有就创建
            file.mkdirs()
        }

        // saveIndex takes the index reported for each compressed image and is used as the contentList
        // position of the image. This relies on images filling the leading positions in order,
        // with the plus item last.
        var saveIndex = -1
        // Counters are reset so a retry after a failure starts a fresh count.
        failCount= 0
        successCount = 0
        // Luban leaves files under 100 KB uncompressed and keeps GIFs and empty paths out of
        // compression. Each result is uploaded on its own as soon as it is ready.
        Luban.with(this).load(list).ignoreBy(100).setTargetDir(file.toString()).filter {
            !TextUtils.isEmpty(it) && !it.lowercase().endsWith(".gif")
        }.setCompressListener(object : OnCompressListener{
            override fun onStart() {
            }

            override fun onSuccess(index: Int, compressFile: File?) {
                compressFile?.let {
                    saveIndex = index
                    uploadImages(compressFile.absolutePath, saveIndex)
                }
            }

            override fun onError(index: Int, e: Throwable?) {
                // A compression failure counts toward the total like a finished upload and shows
                // the failure dialog.
                failCount += 1
                showPushlishFailDialog()
            }

        }).launch()
    }

    //图片压缩后上传
    fun uploadImages(imagePath: String, position: Int) {
        // Uploads one compressed file under the "feed" folder. position must still index the same
        // item in contentList, because the response is linked by that item's original filePath and
        // not by the compressed path.
        OssManager.getManagerInstance().uploadImage(this, imagePath, object: OssManager.OnOssUploadListener{
            override fun onSuccess(saveResponseMediaBean: SaveResponseMediaBean) {
                val mediaInfo = contentList[position]
                val uploadImgUrl = mediaInfo.uploadImgUrl
                uploadComplete(1,saveResponseMediaBean, mediaInfo.filePath)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                // Each failed upload counts toward completion and shows the shared failure dialog.
                failCount += 1
                showPushlishFailDialog()
            }
        }, "feed")
    }

    /**
     * what == 1 means an image result: it is stored, counted, and publishing starts when successes
     * plus failures reach getRealContentSize. For three images with two successes and one failure,
     * 2 + 1 = 3 starts the publish. Any other value replaces all responses with this single one,
     * which is the single-video case.
     */
    fun uploadComplete(what: Int, it: SaveResponseMediaBean, filePath: String) {
        if (what == 1) {
            addResponse(it, filePath)
            successCount += 1
            if (successCount + failCount == getRealContentSize()) {
                setResponseLine()
                startPublish()
            }
        }else{
            responseMediaList.clear()
            addResponse(it, filePath)
        }
    }

    /*确保contentList和responseMediaList中最终存在的图片具有匹配性，按contentList的顺序重整响应数组
    * */
    private fun setResponseLine() {
        // Uploads can finish in any order, so responses are rebuilt in contentList order by
        // matching uploadId. If nothing matches, the old list is kept.
        val tmpArray = mutableListOf<SaveResponseMediaBean>()
        for(it in contentList){
            for(bean in responseMediaList){
                if(it.uploadId == bean.id){
                    tmpArray.add(bean)
                    break
                }
            }
        }
        if(tmpArray.isNotEmpty()){
            responseMediaList.clear()
            responseMediaList.addAll(tmpArray)
        }
    }


    private fun uploadVideo(mediaInfo: MediaInfo) {
        // Publishing stays disabled while the video uploads; the text watcher enables it again
        // based on the response state.
        binding.tvPulish.isEnabled = false
        OssManager.getManagerInstance().uploadVideo(this,mediaInfo.thumbnailPath,mediaInfo.filePath, VideoUploadListener(mediaInfo, this))
    }

    private fun deletCacheFile() {
        // Clears the default media folder and the thumbnail cache after a successful publish.
        VideoUtils.SDCardConstants.run {
            clearDefaultDir(this@PublishActivity,"")
            clearCacheDir(this@PublishActivity,"ThumbCache")
        }
    }

    private fun showStoragePermissionDialog() {
        var dialog = PopRoundDialog(this)
        dialog.setTitleText("存储权限未开启")
        dialog.setMessageText("请在系统设置中打开权限")
        dialog.setLeftText("返回")
        dialog.setRigthText("去设置")
        dialog.show()
        // Cancelling the dialog with back or an outside tap also closes the permission explanation
        // popup.
        dialog.mDialog.setOnCancelListener {
            permissionDes?.dismiss()
        }
        clickNoMultiple(dialog.left_tv) {
            permissionDes?.dismiss()
            dialog.dismiss()
        }
        clickNoMultiple(dialog.right_tv) {
            permissionDes?.dismiss()
            dialog.dismiss()
            startAppSettings(REQUEST_SETTING_PERMISSION_CODE)
        }
    }

    fun showLocationDialog(isApplyPermission: Boolean = true) {
        var title: String
        var msg: String
        // isApplyPermission false shows guidance for device location settings and its right button
        // opens location source settings. true asks for the app permission and opens the app
        // details page.
        if(!isApplyPermission){
            title = "提示"
            msg = "茶语不能确定您的位置，您可以通过以下操作提高定位精确度：设置-位置信息-打开使用位置信息开关"
        }else{
            title = "茶语申请获取位置权限"
            msg = "请在「设置-应用-茶语-权限」中开启位置信息权限，以正常使用相关服务及功能"
        }

        var dialog = PopRoundDialog(this)
        dialog.setTitleText(title)
        dialog.setMessageText(msg)
        dialog.setLeftText("返回")
        dialog.setRigthText("去设置")
        dialog.show()
        clickNoMultiple(dialog.left_tv) {
            permissionDes?.dismiss()
            dialog.dismiss()
        }
        clickNoMultiple(dialog.right_tv) {
            permissionDes?.dismiss()
            dialog.dismiss()
            if(isApplyPermission){
                startAppSettings(REQUEST_SETTING_PERMISSION_CODE)
            }else{
                startOpenLocate()
            }
        }
    }

    /**
     * Opens this app's details page through a package: URI with startActivity.
     */
    private fun startAppSettings(requestCode: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
    }

    private fun startOpenLocate() {
        var intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Checks that an activity handles the location settings intent before starting it;
        // otherwise a toast is shown.
        if (intent?.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, 1100);
        } else {
            ToastUtil.toastShow(this, "该设备不支持位置服务");
        }
    }

    /**
     * Keyboard height is the root height minus the bottom of the visible frame. With a root of
     * 2400 and a visible bottom of 1500 it is 900, and a 120 px bar leaves 780 for
     * showAViewOverKeyBoard. With the keyboard closed, the same difference equals the bar height,
     * so 0 is passed and the overlay is hidden.
     */
    private val gloablLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = window.decorView.rootView.height - rect.bottom

        // A small gap on a device without a navigation bar is recorded as lineNaviHeight; a zero
        // difference clears it.
        if (keyboardHeight in 1..90 && !ImmersionBar.hasNavigationBar(this)) {
            lineNaviHeight = keyboardHeight
        } else if (keyboardHeight == 0) {
            lineNaviHeight = 0
        }

        if (keyboardHeight > 0) {//有虚拟导航栏，减去，让弹出框刚好是在键盘上面
            // The bar height is read again on each pass, since it can change while the screen is
            // open.
            navigationBarHeight = ImmersionBar.getNavigationBarHeight(this)
            showAViewOverKeyBoard(keyboardHeight - navigationBarHeight)
        } else {
            showAViewOverKeyBoard(keyboardHeight)
        }
    }


    /**
     * The add tile carries plusPath in both filePath and fileUri, which getImagePathList relies on
     * to exclude it.
     */
    private fun getAddInfo(): MediaInfo {
        return MediaInfo().apply {
            type = 3
            filePath = plusPath
            fileUri = plusPath
        }
    }

    /**
     * Fixes the tile list after any change. Entries whose file is missing are removed, and
     * curCount is set to 1-based positions. The last entry is dropped when there are more than 9
     * items or a video has extras. An empty list gets an add tile, and a tile is appended when
     * there are fewer than 9 items, the last is not a tile and the first is not a video. For
     * example, three images with no tile become four entries with the tile last.
     */
    private fun resetMediaInofs() {
        val iterator = contentList.iterator()
        while (iterator.hasNext()) {
            val mediaInfo = iterator.next()
            if (!File(mediaInfo.filePath).exists()) {
                iterator.remove()
            }
        }
        contentList.forEachIndexed { index, mediaInfo ->
            mediaInfo.curCount = index + 1
        }

        if (contentList.size > 9 || (contentList.size > 1 && contentList[0].type == 0)) {//加号肯定在最后一个，而且每次只有一个加号
            contentList.removeAt(contentList.size -1)//去掉+号
        }
        if(contentList.isEmpty()){
            contentList.add(getAddInfo())
        }
        if(contentList.size<9&&contentList[contentList.size-1].type!= 3&&!contentIsVideo()){
            contentList.add(getAddInfo())
        }
    }

    /**
     * Drag handling for media tiles: dragging reorders through the adapter, and dragging down onto
     * the delete strip removes the item.
     */
    private inner class MySwapCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Only non-add image holders can be dragged; all other holders get no movement flags,
            // so the add tile stays in place.
            if (viewHolder is PublishAdapter.ImageHolder && !viewHolder.isAddFlag) {
                //不是添加媒体按钮时可以左右和向下拖动，添加按钮不可拖动
                return makeMovementFlags(ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT or ItemTouchHelper.DOWN, 1)
            } else {
                return makeMovementFlags(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.ACTION_STATE_IDLE)
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Swapping is left to the adapter, and returning true tells ItemTouchHelper that the
            // move was accepted.
            publishAdapter.swap(viewHolder as PublishAdapter.ImageHolder, target as PublishAdapter.ImageHolder)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // When the drag ends, the item is deleted if the delete strip was armed, then the drag
            // state and the strip are reset.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {//拖动结束，落在删除区域则删除
                deleteItemByDrag()
                delPos = -1
                tempHolder = null
                binding.llDelete.visibility = View.INVISIBLE
            } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                binding.llDelete.visibility = View.VISIBLE
                // Records where the drag started and shows the delete strip for the rest of the
                // drag.
                delPos = viewHolder!!.adapterPosition
                tempHolder = viewHolder
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            // The strip changes state only when the threshold is crossed. With a list bottom of
            // 600, dY 150 and a strip top of 700, 750 > 700 arms it with one vibration. Dragging
            // back to 700 or above disarms it.
            if (recyclerView.bottom + dY > ll_delete_top && !isOpen) {
                binding.llDelete.setBackgroundColor(resources.getColor(R.color.d52a3e))
                binding.ivDelete.setImageResource(R.mipmap.delete_open)
                playVibrate()
                binding.tvDelete.setText("松手即可删除")
                isOpen = true
            } else if (recyclerView.bottom + dY <= ll_delete_top && isOpen) {
                binding.llDelete.setBackgroundColor(resources.getColor(R.color.publish_primary))
                binding.ivDelete.setImageResource(R.mipmap.delete_close)
                binding.tvDelete.setText("删除")
                isOpen = false
            }
        }
    }

    private fun playVibrate() {
        // A 50 ms one-shot vibration runs only on API 26 and later; older devices get no feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect: VibrationEffect = VibrationEffect.createOneShot(50, 30)
            vibrator.vibrate(vibrationEffect)
        }
    }

    private fun enableSwap() {
        val swapCallBack = MySwapCallback()
        val itemTouchHelper = ItemTouchHelper(swapCallBack)
        itemTouchHelper.attachToRecyclerView(binding.rvPublish)
    }

    private fun setListener() {
        setKeyboardListener()
        setEditListener()
        clickNoMultiple(binding.titlebarIvLeft) {
            onBackPressed()
        }
        clickNoMultiple(binding.tvPulish) {
            startPublishPrepare()
        }
        clickNoMultiple(binding.llAddTopic) {
            var intent = Intent(this, AddTopicActivity::class.java)
            if(selectTopicList.isNotEmpty())
                intent.putExtra("top_list",selectTopicList)
            startActivityForResult(intent,REQUEST_CODE_TOPIC)
        }
        clickNoMultiple(binding.llAddLocation){
            // The purpose popup is shown only when location permission is not yet granted; the
            // request itself always runs.
            if (!CommonAppUtils.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                //未授权时先展示权限用途说明
                permissionDes = PermissionDesPopWindow(
                    this, getString(R.string.permission_location_title), getString(R.string.permission_add_location_des))
                permissionDes?.showPopupWindowOnTop(
                    window.decorView.rootView
                )
            }
            // buffer(2) collects the results for both location permissions so they are judged
            // together. Both must be granted to open the location picker.
            getRxPermissions(this)?.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)?.buffer(2)?.subscribe { permissions ->
                if(permissions.fold(true,{res ,per->res && per.granted})){
                    val intent = Intent(this, AddLocationActivity::class.java)
                    startActivityForResult(intent,REQUEST_CODE_LOCATION)
                }else{
                    // If any permission reports shouldShowRequestPermissionRationale, the
                    // location-services dialog is shown; otherwise the app-permission dialog is
                    // shown.
                    val permanentDenied =  permissions.fold(false,{ res, per->
                        res || per.shouldShowRequestPermissionRationale
                    })
                    permissionDes?.dismiss()
                    if(permanentDenied){
                        showLocationDialog(false)
                    }else{
                        showLocationDialog()
                    }
                }
            }
        }


        binding.viewEtSpace.setOnClickListener {
            // Posting runs focus and the keyboard request after the current click finishes.
            binding.publishCommentsEdit.postDelayed({
                binding.publishCommentsEdit.requestFocus()
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.publishCommentsEdit, 0)
            },0)

        }
    }

    private fun setEditListener() {
        binding.publishCommentsEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                val length = content.length
                // The overlay count follows the full text length.
                tv_over_count?.text = length.toString()
                // Publishing needs non-blank text and is blocked while the first item is a video
                // with no upload response, unless that item's videoUploadProgress is -2.
                binding.tvPulish.isEnabled = content.isNotBlank() && !(contentIsVideo() && responseMediaList.isEmpty() && contentList[0].videoUploadProgress != -2)
                // The delete strip's top is measured again because edit box growth can move it.
                getDeleteTop()
            }

        })
        binding.publishCommentsEdit.filters = arrayOf(MaxInputFilter(500, this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_CODE_MEDIA_GET ->{
                when(resultCode){
                    // 2000 returns a recorded or chosen video, which replaces the list and starts
                    // uploading. The early return skips resetMediaInofs, so no add tile is added.
                    2000->{
                        val mediaSavePath = data?.getStringExtra("video_save_path")
                        val videoThumbPath = data?.getStringExtra("video_thumb_path")
                        val whRatio = data!!.getFloatExtra("video_wh_ratio",0F)
                        val mediaInfo= MediaInfo().apply {
                            filePath = mediaSavePath
                            thumbnailPath = videoThumbPath
                            type = 0
                            this.whRatio = whRatio
                        }
                        contentList.clear()
                        contentList.add(mediaInfo)
                        prepareUploadVideo(whRatio, mediaInfo)
                        return
                    }
                    3000->{
                        val medias = data?.getParcelableArrayListExtra<MediaInfo>(KEY_MEDIAS)
                        // The list is replaced only when the returned list is non-empty.
                        if(medias!=null&&medias.size>0){
                            contentList.clear()
                            contentList.addAll(medias)
                        }
                    }
                    1000->{
                        val photos = data?.getParcelableArrayListExtra<MediaInfo>("all_photos")
                        contentList.clear()
                        contentList.addAll(photos!!)
                    }
                }
                // Runs for every result code of the gallery request, including ones not handled
                // above, and then scrolls to the last tile.
                resetMediaInofs()
                publishAdapter.notifyDataSetChanged()
                binding.rvPublish.scrollToPosition(contentList.size - 1)
            }
            REQUEST_CODE_IMG_PREVIEW->{
                data?.getParcelableArrayListExtra<Uri>("paths")?.let {
                    getMediasByPreview(it)
                }
            }
            REQUEST_CODE_VIDEO_PREVIEW->{
               // Only an explicit delete resets the screen to the add tile and drops the video
               // response.
               data?.getBooleanExtra("is_delete",false)?.let {
                   if(it){
                       contentList.clear()
                       responseMediaList.clear()
                       contentList.add(getAddInfo())
                       publishAdapter.notifyDataSetChanged()
                   }
               }
            }
            REQUEST_CODE_CHANGE_THUMB->{
                // The cover is changed only on RESULT_OK with a non-empty thumbnail path.
                if(resultCode== RESULT_OK){
                    val thumbPath = data?.getStringExtra("video_thumb_path")
                    if(thumbPath!=null&&thumbPath.isNotEmpty()){
                        prepareChangeThumb(thumbPath)
                    }
                }
            }
            REQUEST_CODE_TOPIC->{
                val top_list = data?.getSerializableExtra("topic_select_list")
                top_list?.let {
                    // The returned list replaces the current one, and the chips are rebuilt from
                    // it.
                    selectTopicList = it as ArrayList<SearchTopicBean>
                    dealTopicViews()
                }
            }
            REQUEST_CODE_LOCATION->{
                val location = data?.getSerializableExtra("select_location_bean")
                location?.let {
                    selectLocationBean = it as SearchLocationBean
                    dealLocationViews()
                }
            }
        }
    }

    private fun dealLocationViews() {
        // No location, or a location of type 1, shows the placeholder row instead of a name.
        if (selectLocationBean==null||selectLocationBean?.type==1) {//不显示地址
            binding.ivLocationConstant.visibility = View.VISIBLE
            binding.tvLocationContant.visibility = View.VISIBLE
            binding.llLocationResult.visibility = View.GONE
        } else {
            binding.ivLocationConstant.visibility = View.GONE
            binding.tvLocationContant.visibility = View.GONE
            binding.llLocationResult.visibility = View.VISIBLE
            binding.tvLocationResult.setText(selectLocationBean?.name)
        }
    }

    private fun dealTopicViews(canNotSearch:Boolean = false) {
        if (selectTopicList.isNotEmpty()) {
            binding.llAddTopicConstant.visibility = View.GONE
            binding.llAddTopicResult.visibility = View.VISIBLE
            // Chips are rebuilt from scratch on each call, so repeated calls do not add
            // duplicates.
            binding.llAddTopicResult.removeAllViews()
            selectTopicList.forEach {
                val topicView = LayoutInflater.from(this).inflate(R.layout.layout_topic, binding.llAddTopicResult, false)
                val et_topic_content = topicView.findViewById<TextView>(R.id.et_topic_content)
                et_topic_content.text = it.title
                // Chips are read-only labels: disabled, single-line, ellipsized at the end, with
                // no key listener and with the delete icon hidden.
                et_topic_content.isEnabled = false
                et_topic_content.isSingleLine = true
                et_topic_content.maxEms = 8
                et_topic_content.ellipsize = TextUtils.TruncateAt.END
                et_topic_content.setKeyListener(null)
                topicView.findViewById<View>(R.id.iv_delete).visibility = View.GONE
                val layoutParams = topicView.layoutParams as LinearLayout.LayoutParams
                layoutParams.leftMargin = com.dalsanor.withbiz.utils.AppUtils.dip2px(this@PublishActivity, 8f)
                layoutParams.topMargin = com.dalsanor.withbiz.utils.AppUtils.dip2px(this@PublishActivity, 0f)
                binding.llAddTopicResult.addView(topicView)
            }
            if(canNotSearch){
                binding.ivMoreTopic.visibility = View.INVISIBLE
                binding.llAddTopic.isEnabled = false
            }else{
                binding.ivMoreTopic.visibility = View.VISIBLE
                binding.llAddTopic.isEnabled = true
            }
        } else {
            binding.llAddTopicConstant.visibility = View.VISIBLE
            binding.llAddTopicResult.visibility = View.GONE
            binding.ivMoreTopic.visibility = View.VISIBLE
            binding.llAddTopic.isEnabled = true
        }
    }

    //选择视频后刷新列表并上传视频
    private fun prepareUploadVideo(whRatio: Float, mediaInfo: MediaInfo) {
        // The ratio is set before the refresh so the video tile is drawn at its shape before the
        // upload starts.
        publishAdapter.setWHRatio(whRatio)
        publishAdapter.notifyDataSetChanged()
        uploadVideo(mediaInfo)
    }

    //先上传图，成功以后调用服务器接口传递图片链接过去。
    private fun prepareChangeThumb(thumbPath: String) {
        myProgressDialog?.show()
        // The video entry is captured before the async upload, so the callbacks update that entry
        // even if the list changes in the meantime.
        val videoInfo = contentList[0]
        OssManager.getManagerInstance().uploadImage(this, thumbPath, object : OssManager.OnOssUploadListener{
            override fun onSuccess(saveResponseMediaBean: SaveResponseMediaBean) {
                // The uploaded image URL and the video's videoId are sent to the server. The local
                // thumbnail and the list change only after that call succeeds.
                uploadModel.changeThumnail(saveResponseMediaBean.image.url, videoInfo.videoId, {
                    videoInfo.thumbnailPath = thumbPath
                    publishAdapter.notifyDataSetChanged()
                    myProgressDialog?.dismiss()
                }, ChangeThumbFailureAction(this@PublishActivity))
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                // A failed image upload shows a toast and leaves the old cover in place.
                ToastUtil.toastShow(this@PublishActivity,"更换封面失败")
                myProgressDialog?.dismiss()
            }
        },"feed")
    }
}
