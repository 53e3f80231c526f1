/*
 * Lets the user choose a time window of a local video and crops it to a new MP4, returning the
 * output path, a cover image path and the width-to-height ratio to the caller. onCreate runs
 * initView, whose order matters: the adapter exists before measureData sets its item width,
 * initCrop sets totalDuration before measureData divides by it, and startGetThumbs uses the
 * totalCount that measureData computes. Scrolling the thumbnail strip or dragging the
 * ThumbnailView borders feeds changeTime, which keeps mStartTime and mEndTime in milliseconds. The
 * looping player seeks back to mStartTime when it passes mEndTime or a scroll settles, and
 * confirming grabs one cover frame at the start time, then runs startCrop, whose callback finishes
 * the activity with the result.
 */
package com.dalsanor.withbiz.mediapublish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.common.utils.ToastUtil
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import com.aliyun.svideosdk.crop.AliyunICrop
import com.aliyun.svideosdk.crop.CropCallback
import com.aliyun.svideosdk.crop.CropParam
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator
import com.aliyun.svideosdk.transcode.NativeParser
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.ThumbnailView
import com.dalsanor.withbiz.databinding.ActivityVideoCropBinding
import com.dalsanor.withbiz.utils.PhotoUtils
import com.dalsanor.withbiz.utils.VideoUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.base.CommonApplicationLike

import java.io.File
import java.util.concurrent.TimeUnit

class VideoCropActivity : BaseActivity() {


    override fun onBackPressed() {
        super.onBackPressed()
    }


    private val TAG = "javaClass"

    private lateinit var binding: ActivityVideoCropBinding

    private var MINI_DURATION: Long = 5 * 1000
    lateinit var videoPath: String
    private lateinit var crop: AliyunICrop
    /**
     * Video length in milliseconds; every limit check and the MILLISECONDS times given to
     * CropParam use this unit.
     */
    private var totalDuration = 0L
    /**
     * Start and end of the chosen window in milliseconds; mEndTime starts at totalDuration in
     * initCrop, and changeTime rewrites both.
     */
    internal var mStartTime = 0L
    internal var mEndTime = 0L
    /**
     * Set by initParser for rotated sources; makes the cover frame and the crop output use finalWH
     * with width and height swapped.
     */
    private var isRote90 = false
    /**
     * Left and right border x positions reported by ThumbnailView, in pixels within the visible
     * strip; only currLeftPx feeds changeTime.
     */
    private var currLeftPx = 0f

    /**
     * Border positions as percentages of the window, 0 to 100; the right one starts at 100, so the
     * whole allowed span is selected before any drag.
     */
    private var currLeftProgress = 0f
    private var currRightPx = 0f


    private var currRightProgress = 100f
    /**
     * Horizontal scroll offset of the strip in pixels, added to currLeftPx to find how far into
     * the full strip the left border sits.
     */
    private var totalOffsetX = 0
    /**
     * Blocks a second crop from starting and tells the dialog's dismiss listener whether a running
     * crop must be cancelled.
     */
    internal var isCropping = false
    private lateinit var cropOutputPath: String
    /**
     * Source width divided by height, inverted for rotated sources, returned as video_wh_ratio.
     */
    private var whRatio = 0f


    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Output size from VideoUtils.getFinalWH as width then height, read swapped when isRote90 is
     * set.
     */
    private lateinit var finalWH: IntArray
    /**
     * Pixels of strip per millisecond of video, set by measureData and used by changeTime to turn
     * pixels into times.
     */
    private var widthPerSec = 0f
    /**
     * Number of strip thumbnails to fetch, set by measureData before startGetThumbs runs.
     */
    private var totalCount = 0
    private var rvRealWidth = 0
    /**
     * Strip thumbnails in arrival order, shared with the adapter created in initRcyclerView.
     */
    var contentList = arrayListOf<Bitmap>()


    companion object {
        const val LINE_DURATION = 150
        const val LINE_ITEM_LEFT_MARGIN = 40f
        const val LINE_PADDING_RIGHT = 42f
        const val LINE_ITEM_WIDTH = 27f
        const val LINE_ITEM_OFFSET_COUNT = 2
        var LINE_ITEM_COUNT = 13
    }

    private var mFirstVisiblePosition = 0
    private var mLastVisiblePosition = 0


    lateinit var thumVideoCropAdapter: ThumVideoCropAdapter


    private lateinit var fetcher: AliyunIThumbnailFetcher
    /**
     * Cover frame captured at mStartTime on confirm; it must be set before dealCropComplete
     * compresses it.
     */
    internal lateinit var thumbBitmap: Bitmap

    lateinit var aliPlayer: AliPlayer

    internal var isFromTake = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init()
        initData()
        initListener()

        initRcyclerView()
        initParser()
        initPlayer()
        playVideo()
        initCrop()
        measureData()
        initDialog()
        //生成定量的缩略图
        startGetThumbs()
    }

    /**
     * Requests totalCount small 60 by 98 thumbnails from the whole video in fast mode to fill the
     * strip.
     */
    private fun startGetThumbs() {
        fetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher()
        fetcher.addVideoSource(videoPath)
        fetcher.setParameters(60, 98, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 17)
        fetcher.setFastMode(true)



        fetcher.requestThumbnailImage(totalCount, object : AliyunIThumbnailFetcher.OnThumbnailCompletion {


            override fun onThumbnailReady(bitmap: Bitmap?, timeprop: Long, index: Int) {
                // Each ready bitmap is appended in arrival order and the adapter row at its index
                // refreshed; a null bitmap throws here.
                contentList.add(bitmap!!)
                thumVideoCropAdapter.notifyItemChanged(index)
            }

            override fun onError(errorCode: Int) {

            }


        })


    }

    /**
     * Installs the progress dialog; dismissing it while isCropping is true cancels the running
     * crop.
     */
    private fun initDialog() {
        setMyProgress(MyProgressDialog(this@VideoCropActivity, "视频处理中，请勿退出", 1))
        myProgressDialog?.mDialog?.setOnDismissListener {
            if (isCropping) {
                crop.cancel()
            }
        }
    }

    val itemCount = 7
    private var longArray = LongArray(1)


    private fun initCrop() {
        crop = AliyunCropCreator.createCropInstance(this)
        // Dividing by 1000 gives the milliseconds the rest of the class uses; the end time starts
        // at the full length, so the first window covers the whole video.
        totalDuration = crop.getVideoDuration(videoPath) / 1000
        mEndTime = totalDuration
        binding.tvTotalDuration.text = "/" + VideoUtils.formatTime(totalDuration)
        crop.setCropCallback(object : CropCallback {

            override fun onProgress(progress: Int) {
            }

            override fun onError(errorCode: Int) {
                myProgressDialog?.dismiss()
                isCropping = false
            }

            // isCropping is cleared before dealCropComplete dismisses the dialog, so the dismiss
            // listener does not cancel this finished crop.
            override fun onComplete(duration: Long) {
                isCropping = false
                dealCropComplete(cropOutputPath)
            }

            override fun onCancelComplete() {
                isCropping = false
            }
        })


    }

    /**
     * Compresses and caches the cover frame, closes the dialog and hands back the crop output
     * path, cover path and ratio as an OK result, unless the activity is already finishing.
     */
    private fun dealCropComplete(cropOutputPath: String) {
        val compressImage = PhotoUtils.compressImage(thumbBitmap)
        val thumbPath = VideoUtils.saveThumbToCache(this@VideoCropActivity, compressImage)
        myProgressDialog?.dismiss()
        isCropping = false
        val intent = Intent()
        intent.putExtra("video_save_path", cropOutputPath)
        intent.putExtra("video_thumb_path", thumbPath)
        intent.putExtra("video_wh_ratio", whRatio)
        if (!isFinishing) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initData() {
        val intent = intent
        // video_path is required; a missing extra throws here before any view is set up.
        videoPath = intent.getStringExtra("video_path")!!
        isFromTake = intent.getBooleanExtra("is_from_take", false)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() };
        binding.tvCropOk.clickNoMultiple {
            if (!isCropping) {
                isCropping = true
                myProgressDialog?.show()

                val times = LongArray(1)
                // A start below 10 ms is raised to 10 ms; the change stays in mStartTime, so the
                // crop below also starts there.
                if (mStartTime < 10) {
                    mStartTime = 10
                }
                times[0] = mStartTime
                var crop = AliyunIThumbnailFetcher.CropMode.Mediate
                var disPlayMode = VideoDisplayMode.SCALE
                var w = finalWH[0]
                var h = finalWH[1]
                if (isRote90) {
                    w = finalWH[1]
                    h = finalWH[0]
                }
                // The strip fetcher is replaced by one sized to the crop output, swapped for
                // rotated video, with fast mode off for this single cover frame at mStartTime.
                fetcher.release()
                fetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher()
                fetcher.addVideoSource(videoPath)
                fetcher.setParameters(w, h, crop, disPlayMode, 17)
                fetcher.setFastMode(false)
                fetcher.requestThumbnailImage(times, object : AliyunIThumbnailFetcher.OnThumbnailCompletion {

                    // On failure the crop is abandoned: the flag clears and the dialog closes.
                    override fun onError(errorCode: Int) {
                        ToastUtil.showToast(this@VideoCropActivity, "裁剪异常")
                        isCropping = false
                        myProgressDialog?.dismiss()
                    }
                    // The cover frame is stored before startCrop, because dealCropComplete reads
                    // thumbBitmap once the crop finishes.
                    override fun onThumbnailReady(bp: Bitmap?, timeprop: Long, index: Int) {
                        thumbBitmap = bp!!
                        if (isFromTake) {

                            if (mEndTime - mStartTime >= totalDuration - 10) {
                                startCrop()
                            } else {
                                startCrop()
                            }
                        } else {
                            startCrop()
                        }
                    }

                })
            }
        }

        // Dragging the borders updates their pixel positions and percentages and recomputes the
        // window; when the drag state changes, playback jumps to the new start.
        binding.thumView.setOnScrollBorderListener(object : ThumbnailView.OnScrollBorderListener {
            override fun onScrollStateChange() {
                playVideoBySeek()
            }


            override fun OnScrollBorder(curLeftX: Float, curRightX: Float) {
                currLeftPx = curLeftX
                currRightPx = curRightX
            }


            override fun OnScrollProgress(leftProgress: Float, rightProgress: Float) {
                currLeftProgress = leftProgress
                currRightProgress = rightProgress
                changeTime()
            }


        })


        // Scrolling the strip shifts the whole window: the offset is re-read on every scroll step,
        // while the player seeks only once scrolling becomes idle.
        binding.rvThums.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVideoBySeek()
                }
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalOffsetX = recyclerView.computeHorizontalScrollOffset()
                changeTime()
            }
        })


    }

    /**
     * Turns border and scroll pixels into times. Example: widthPerSec 0.01 px/ms, currLeftPx 100
     * and totalOffsetX 300 give mStartTime 40000; with max_duration 60000 and progress 20 to 70
     * the duration is 30000, so mEndTime is 70000. If totalDuration is 60000, the end is clamped
     * to 60000 and the start pulled back to 30000, which keeps the duration.
     */
    private fun changeTime() {
        mStartTime = ((currLeftPx + totalOffsetX) / widthPerSec).toLong()
        val duration = ((currRightProgress - currLeftProgress) / 100 * binding.thumView.max_duration.toFloat()).toLong()
        mEndTime = mStartTime + duration

        if (mEndTime > totalDuration) {
            mEndTime = totalDuration
            mStartTime = totalDuration - duration
        }
        binding.tvCurrentDuration.text =
                VideoUtils.formatTime(duration)
        setCanCropState()
    }

    private fun setCanCropState() {
        val duration = mEndTime - mStartTime
        // The confirm button is enabled only for windows of at most 120000 ms, the same limit
        // startCrop checks.
        binding.tvCropOk.isEnabled = duration <= 120 * 1000
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRcyclerView() {
        binding.rvThums.apply {
            val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
            val layoutManger = LinearLayoutManager(this@VideoCropActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The adapter shares contentList, so bitmaps appended in startGetThumbs show up after
            // notifyItemChanged.
            thumVideoCropAdapter = ThumVideoCropAdapter(contentList)
            setLayoutManager(layoutManger)
            adapter = thumVideoCropAdapter
        }
    }

    private fun initPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(this)
        aliPlayer.setTraceId(CommonApplicationLike.getInstance().getMyDeviceId())
        val urlSource = UrlSource()
        urlSource.uri = videoPath
        aliPlayer.setDataSource(urlSource)
        // The player draws only while the surface exists: it is attached on creation, told about
        // size changes, and detached on destruction.
        binding.surfacePlay.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                aliPlayer.surfaceChanged()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                aliPlayer.setSurface(null)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                aliPlayer.setSurface(holder.surface)

            }
        })
        // A playback error shows a toast, stops the player and closes the activity.
        aliPlayer.setOnErrorListener { errorInfo ->
            Log.e(TAG, "initPlayer: 播放错误：${errorInfo.msg}")
            ToastUtil.showToast(this, "解码错误，请选择其他视频")
            aliPlayer.stop()
            finish()
        }
        aliPlayer.setOnPreparedListener {
        }
        aliPlayer.setOnCompletionListener {

        }

        // Position reports at or past mEndTime send playback back to mStartTime, so the preview
        // loops over the chosen window only.
        aliPlayer.setOnInfoListener { infoBean ->
            if (infoBean.code.value == InfoCode.CurrentPosition.value) {
                if (infoBean.extraValue >= mEndTime) {
                    playVideoBySeek()
                }
            }
        }

        aliPlayer.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {

            }

            override fun onLoadingEnd() {

            }
        })

    }

    /**
     * Preparing with auto-play and looping on starts playback once the source is ready; onResume
     * also calls start.
     */
    private fun playVideo() {
        aliPlayer.isAutoPlay = true
        aliPlayer.isLoop = true
        aliPlayer.prepare()
    }

    /**
     * Reads the source's width, height and rotation through NativeParser, derives whRatio and the
     * output size, and inverts the ratio and sets isRote90 when VideoUtils.isVideoLand accepts the
     * rotation. Example: 1920 by 1080 gives whRatio about 1.78, which becomes about 0.56 when
     * flagged.
     */
    private fun initParser() {
        val parser = NativeParser()
        parser.init(videoPath)
        videoWidth = parser.getValue(6).toInt()
        videoHeight = parser.getValue(7).toInt()
        val rotation = parser.getValue(14)
        whRatio = videoWidth.toFloat() / videoHeight
        Log.e(TAG, "initCrop: 原视频宽：$videoWidth 高：$videoHeight 角度：$rotation  ")

        finalWH = VideoUtils.getFinalWH(videoWidth, videoHeight)
        if (VideoUtils.isVideoLand(rotation.toInt())) {
            whRatio = 1 / whRatio
            isRote90 = true
        }
        parser.release()
        parser.dispose()
    }

    private fun measureData() {
        // The strip may draw into its padding only when the video is over two minutes, which is
        // when the strip is wider than the window and scrolls.
        binding.rvThums.clipToPadding = totalDuration <= (2 * 60 * 1000)

        // 计算裁剪框的位置及宽度，并相应调整时长显示
        val thumPadding = Utils.dp2px(this, 20f + 20f)
        // The visible strip is the screen minus 40 dp of padding, and entW is what remains after
        // subtracting ThumbnailView's rectWidth twice.
        val rvWidth = mScreenWidth - thumPadding
        val entW = rvWidth - binding.thumView.rectWidth * 2
        var rlWidth: Float
        // Longer videos get a strip wider than the window in proportion to their length, with the
        // window capped at two minutes; 240000 ms gives rlWidth of twice entW. Shorter videos fill
        // entW exactly, the window may span the whole video, and below 5 s the minimum is lowered
        // to the video length.
        if (totalDuration > 2 * 60 * 1000) {
            binding.thumView.max_duration = 2 * 60 * 1000L //最大裁剪时间
            rlWidth = totalDuration / (2 * 60f * 1000f) * entW
        } else {
            rlWidth = entW.toFloat()
            if (totalDuration < 5 * 1000) {
                binding.thumView.min_duration = totalDuration //最小裁剪时长
            }
            binding.thumView.max_duration = totalDuration //最大裁剪时间
        }

        // 根据缩略图长度及item宽度，求得可截图数量
        totalCount = rlWidth.toInt() / Utils.dp2px(this, 27f)
        // Example: rlWidth 1200 px and 27 dp equal to 81 px give totalCount 14 and itemW 85, so
        // the thumbnails together fill close to rlWidth.
        val itemW = rlWidth.toInt() / totalCount
        thumVideoCropAdapter.setItemWidth(itemW)

        // 所有像素宽度除以时长，从而求得每毫秒的像素宽度
        widthPerSec = (rlWidth / totalDuration)
    }

    private fun playVideoBySeek() {

        // An accurate seek starts the preview on the chosen start time rather than on a nearby
        // keyframe.
        aliPlayer?.seekTo(mStartTime, IPlayer.SeekMode.Accurate)
    }

    internal fun startCrop() {


        // A window over 120000 ms only gets a toast, and no crop is started.
        if (mEndTime - mStartTime > 120 * 1000) {
            Toast.makeText(this, "视频最大长度为120秒", Toast.LENGTH_SHORT).show()
            return
        }
        // The output name carries the current time, so each crop is written to its own
        // time-stamped file under the VideoCache directory.
        cropOutputPath = (VideoUtils.SDCardConstants.getDefaultDir(this) + "VideoCache" + File.separator
                + VideoUtils.getDateTimeFromMillisecond(System.currentTimeMillis()) + "-crop.mp4")
        val cropParam = CropParam().apply {
            outputPath = cropOutputPath
            inputPath = videoPath
            // Rotated sources swap the output width and height, matching the swapped size of the
            // cover frame.
            if (isRote90) {
                Log.e("VideoCropActivity", "旋转视频设置宽高：${finalWH[1]}, ${finalWH[0]}")
                outputWidth = finalWH[1]
                outputHeight = finalWH[0]
            } else {
                outputWidth = finalWH[0]
                outputHeight = finalWH[1]
            }
            setStartTime(mStartTime, TimeUnit.MILLISECONDS)
            setEndTime(mEndTime, TimeUnit.MILLISECONDS)
            frameRate = 30
            gop = 30
            videoBitrate = VideoUtils.getFinalBitrate(videoWidth, videoHeight)
        }

        // Results arrive through the CropCallback set in initCrop.
        crop.setCropParam(cropParam)
        crop.startCrop()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * 暂停播放
     */
    override fun onPause() {
        super.onPause()
        // Playback pauses while the activity is hidden, and onResume starts it again.
        aliPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        aliPlayer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player, the thumbnail fetcher and the crop instance that onCreate set up.
        aliPlayer.release()
        fetcher.release()
        crop.dispose()
    }


}
