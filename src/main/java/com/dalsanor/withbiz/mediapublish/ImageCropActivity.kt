/*
 * Lets the user pick a cover frame from a video and returns it to the caller. initViewData runs
 * the steps in a fixed order: read the path, then probe size, rotation and duration with
 * NativeParser, then size the preview and thumbnail strip, then request a row of thumbnails, then
 * wire the listeners. The thumbnail request depends on itemCount, rotation and finalWH, which
 * earlier steps set. Dragging the overlay maps its left edge to a timestamp and fetches one frame
 * into selectBitmap. Confirming compresses that bitmap, caches it, and returns its path with the
 * rotation-corrected aspect ratio.
 */
package com.dalsanor.withbiz.mediapublish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import com.aliyun.svideosdk.transcode.NativeParser
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.databinding.ActivityImageCropBinding
import com.dalsanor.withbiz.utils.PhotoUtils
import com.dalsanor.withbiz.utils.VideoUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil

import java.util.ArrayList

class ImageCropActivity : BaseActivity() {
    internal lateinit var mBinding: ActivityImageCropBinding
    private val TAG = "javaClass"
    /**
     * Filled by the thumbnail callbacks in arrival order. The adapter holds this same list, so
     * appending here is what the strip shows.
     */
    var contentList: ArrayList<ThumSelectBean> = arrayListOf() //图片信息结果结合
    lateinit var videoPath: String
    private lateinit var parser: NativeParser
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var videoDuration: Long = 0 //视频总时长
    private lateinit var rotation: String
    private lateinit var finalWH: IntArray //视频最终分辨率
    /**
     * Set in initCrop. Above 1 selects the landscape layout (6 cells) in initImg and
     * initRcyclerView; otherwise the portrait layout (8 cells) is used.
     */
    private var whRatio: Float = 0f //视频实际宽高比（考虑旋转问题）
    private var itemCount: Int = 0
    var itemHeight: Int = 0
    var itemWidth: Int = 0
    /**
     * The range of the drag block's left edge, screen width minus one cell, so left /
     * totalDragWidth runs from 0 to 1 across the strip.
     */
    private var totalDragWidth: Int = 0
    private lateinit var fetcher: AliyunIThumbnailFetcher  //获取视频截图
    /**
     * Holds the frame that confirm saves. Thumbnail index 0 sets it first, so confirm works
     * without any drag.
     */
    var selectBitmap: Bitmap? = null //拖动截取提前图片
    private var thumSavePath: String? = null
    private var cropOutputPath: String? = null

    private fun setThumComplete() {
    }

    /**
     * A one-slot request array reused for every drag fetch. It also remembers the last requested
     * time so repeated positions are skipped. It starts at 0, so a drag that maps to 0 fetches
     * nothing.
     */
    private lateinit var longArray: LongArray
    var dragCallBack: (Int) -> Unit = handler@{
        // 取整到毫秒后，秒内部分按300毫秒对齐
        val timeMs: Long = (it.toFloat() / totalDragWidth * videoDuration).toLong() / 1000
        // The value is split into whole seconds plus the remainder rounded down to a multiple of
        // 300. Example: 2750 becomes 2000 + 600 = 2600, and 2999 becomes 2900. Nearby drag
        // positions then share one request.
        var mTime: Long = timeMs / 1000 * 1000 + timeMs % 1000 / 300 * 300
        if (longArray[0] == mTime) return@handler
        longArray[0] = mTime
        // Switched to fast mode for the single drag frames; the initial strip request in getThumbs
        // uses false.
        fetcher.setFastMode(true)

        fetcher.requestThumbnailImage(longArray, object : AliyunIThumbnailFetcher.OnThumbnailCompletion {
            override fun onError(errorCode: Int) {

            }

            override fun onThumbnailReady(bitmap: Bitmap?, timeStamp: Long, index: Int) {
                selectBitmap = bitmap
                mBinding.ivCrop.setImageBitmap(selectBitmap)
            }
        })

    }

    private fun initData() {
        longArray = LongArray(1)
        // Throws if the extra is absent, because every later step needs the path.
        videoPath = this.intent?.getStringExtra("video_path")!!

    }

    companion object {
      const  val PORTRAIT_COUN = 8
      const  val LAND_COUN = 6
    }

    private fun initCrop() {

        parser = NativeParser()
        parser.init(videoPath)
        videoWidth = Integer.parseInt(parser.getValue(NativeParser.VIDEO_WIDTH))
        videoHeight = Integer.parseInt(parser.getValue(NativeParser.VIDEO_HEIGHT))
        // Raw stream ratio before rotation correction; integer sizes are converted to float to
        // avoid truncation.
        whRatio = (videoWidth).toFloat() / videoHeight
        rotation = parser.getValue(NativeParser.VIDEO_ROTATION)
        finalWH = VideoUtils.getFinalWH(videoWidth, videoHeight) //获取视频最终分辨率


        /**
         * rotation
         * 0 视频内容正方向
         * 90 视频内容正方向所需顺时针旋转角度
         */
        if (rotation.toInt() > 0) {
            if (rotation.toInt() % 180 == 90) {
                // Rotation of 90 or 270 swaps the displayed axes. Example: 1920x1080 stored with
                // rotation 90 gives 1.777 → 0.5625, so it is treated as portrait.
                whRatio = 1 / whRatio
            }
        }
        videoDuration = java.lang.Long.parseLong(parser.getValue(NativeParser.VIDEO_DURATION))
        // Release and dispose only after all getValue reads are done.
        parser.release()
        parser.dispose()
    }

    private fun initImg() {
        val params = mBinding.ivCrop.layoutParams as LinearLayout.LayoutParams
        if (whRatio > 1) {
            // Landscape preview spans the width. Example: 1080 / 1.512 gives a height of 714.
            params.height = (mScreenWidth / 1.512).toInt()
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            //左上右下
            params.setMargins(0, CommonAppUtils.dip2px(this, 160F), 0, CommonAppUtils.dip2px(this, 130F))
        } else {
            mBinding.ivCrop.scaleType = ImageView.ScaleType.CENTER_CROP
            //左上右下
            val dp23 = CommonAppUtils.dip2px(this, 23F)
            params.setMargins(dp23, 0, dp23, 0)
            // Portrait preview keeps a 0.67 width-to-height box inside 23dp side margins, with the
            // image center-cropped to fill it.
            params.height = ((mScreenWidth - dp23 * 2) / 0.67).toInt()
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        mBinding.run {
            titlebarIvLeft.setOnClickListener {
                finish()
            }
            tvCropOk.setOnClickListener {//裁剪封面
                if (getSelectThumb()) {
                    val intent = Intent()
                    intent.putExtra("video_thumb_path", thumSavePath)
                    // whRatio here already reflects rotation, not the raw stream size.
                    intent.putExtra("video_wh_ratio", whRatio)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            // The callback receives the block's left edge after each move event.
            viewFloatDrag.setOnTouchListener(DragTouchListener(dragCallBack))
        }
    }

    /**
     * 获得封面图片路径
     */
    private fun getSelectThumb(): Boolean {
        return if (null != selectBitmap) {
            // The saved image is a compressed copy; selectBitmap itself is passed in, not
            // reassigned.
            val mBitmap: Bitmap = PhotoUtils.compressImage(selectBitmap!!)
            thumSavePath = VideoUtils.saveThumbToCache(this, mBitmap)
            true
        } else {
            // Returning false keeps the activity open so the user can retry.
            ToastUtil.toastShow(this, "获取封面失败！")
            false
        }
    }
    /**
     * 获取视频截图
     */
    private fun getThumbs() {
        fetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher()
        fetcher.addVideoSource(videoPath)
        val cropMode = AliyunIThumbnailFetcher.CropMode.Mediate
        val displayMode = VideoDisplayMode.SCALE

        if (Integer.parseInt(rotation) > 0) {
            if (Integer.parseInt(rotation) % 180 == 90) {
                // For 90/270 rotation, the width and height from finalWH are passed swapped,
                // matching the whRatio swap in initCrop.
                fetcher.setParameters(finalWH[1], finalWH[0], cropMode, displayMode, 8)
            } else {
                fetcher.setParameters(finalWH[0], finalWH[1], cropMode, displayMode, 8)
            }
        } else {
            fetcher.setParameters(finalWH[0], finalWH[1], cropMode, displayMode, 8)
        }
        fetcher.setFastMode(false)
        // Requests itemCount frames, one per strip cell. itemCount must already be set by
        // initRcyclerView.
        fetcher.requestThumbnailImage(itemCount, object : AliyunIThumbnailFetcher.OnThumbnailCompletion {
            override fun onError(errorCode: Int) {

            }

            override fun onThumbnailReady(bitmap: Bitmap?, timeStamp: Long, index: Int) {

                // A null bitmap throws here.
                val bean = ThumSelectBean(bitmap!!)
                // The first frame becomes the default selection and preview.
                if (index == 0) {
                    selectBitmap = bitmap
                    bean.isSelected = true
                    mBinding.ivCrop.setImageBitmap(selectBitmap)
                }

                contentList.add(bean)

                // Full refresh per arriving frame, since the list grows one item per callback.
                thumImgAdapter.notifyDataSetChanged()

            }
        })

    }

    lateinit var thumImgAdapter: ThumImgCropAdapter
    private fun initRcyclerView() {
        mBinding.run {
            rvThums.layoutParams = (rvThums.layoutParams as FrameLayout.LayoutParams).apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                if (whRatio > 1) {
                    itemCount = LAND_COUN
                    itemWidth = mScreenWidth / LAND_COUN
                    // Landscape cell example: 1080 / 6 = 180 wide, 180 * 42 / 63 = 120 high.
                    itemHeight = (itemWidth * 42 / 63)

                } else {
                    itemCount = PORTRAIT_COUN
                    itemWidth = mScreenWidth / PORTRAIT_COUN
                    //画面图片与指示面板的大小的比例，根据实际设定
                    itemHeight = (itemWidth * 63 / 47)
                }
                totalDragWidth = mScreenWidth - itemWidth

                height = itemHeight
            }
            // The drag block is one cell in size, which totalDragWidth above assumes.
            viewFloatDrag.layoutParams.height = itemHeight
            viewFloatDrag.layoutParams.width = itemWidth

            rvThums.layoutManager = GridLayoutManager(this@ImageCropActivity, itemCount)
            thumImgAdapter = ThumImgCropAdapter(contentList) {

            }
            thumImgAdapter.setWHRatio(whRatio)
            rvThums.adapter = thumImgAdapter
        }

    }

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_crop)
        initData()
        initCrop()
        initImg()
        initRcyclerView()
        getThumbs()
        initListener()
    }

    //图片拖动事件
    private inner class DragTouchListener(var viewLayout: (Int) -> Unit) : View.OnTouchListener {
        private var downX: Float = 0.toFloat()
        private var downY: Float = 0.toFloat()
        private var downTime: Long = 0
        private var isMove: Boolean = false
        private var canDrag: Boolean = true

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    isMove = false
                    downTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    // event.x is relative to the block itself, so this is the finger's shift from
                    // where it first touched the block.
                    var moveX = event.x - downX
                    val moveY = event.y

                    if (moveX == 0f)
                        return true
                    var viewX = (view.left + moveX).toInt()
                    isMove = true

                    // Moves that would push the block off either screen edge are ignored rather
                    // than clamped. The block then stays at its last valid position.
                    if ((viewX >= 0) && (viewX <= (mScreenWidth - view.width))) {
                        // 把拖动块layout到新的位置
                        view.layout(viewX, view.top, viewX + view.width, view.bottom)

                    }
                    // Called even when the bounds check rejected the move; the callback's
                    // duplicate-time check absorbs the repeat.
                    viewLayout(view.left)
                }
            }
            // Consumes every event, so the block receives the whole gesture.
            return true
        }
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar is set to white with dark text before the base onCreate runs.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()//初始化，必须调用
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the fetcher created in getThumbs, which both the strip request and the drag
        // requests use.
        fetcher.release()
    }
}
