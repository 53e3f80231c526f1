/*
 * Plays a chosen video in a looping preview and hands the calling screen a result: a video path, a
 * cover thumbnail path and a width/height ratio, or a delete flag in preview mode. onCreate runs
 * initView, which reads the intent extras and probes the file's size and rotation with
 * NativeParser. It then may fetch one cover frame, prepares the player, and creates the crop
 * engine, progress dialog and click handlers. finalWH and isRote90 come from the parser and size
 * both the thumbnail and any crop output. thumSavePath is filled asynchronously by the fetcher and
 * read whenever a result is built.
 */
package com.dalsanor.withbiz.mediapublish

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.aliyun.common.utils.ToastUtil
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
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
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.databinding.ActivityVideoCompleteBinding
import com.dalsanor.withbiz.utils.PhotoUtils
import com.dalsanor.withbiz.utils.VideoUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.base.CommonApplicationLike
import java.io.File

class VideoCompleteActivity : BaseActivity() {
    /**
     * Comes from the required "video_path" extra. A missing extra throws at the !! in initData,
     * and an empty one finishes the screen before any other setup.
     */
    lateinit var videoPath:String
    //视频显示宽高比
    private var whRatio = 0f
    //视频宽高
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * True when the rotation is 90 or 270 degrees. finalWH follows the stored frame size, so width
     * and height are swapped for the crop output and the thumbnail.
     */
    private var isRote90 = false
    private lateinit var parser: NativeParser
    lateinit var aliPlayer: AliPlayer
    private lateinit var binding:ActivityVideoCompleteBinding
    //视频裁剪输出大小
    private lateinit var finalWH:IntArray
    //裁剪视频保存路径
    private lateinit var cropOutputPath: String
    private lateinit var crop: AliyunICrop
    //视频裁剪时长
    private var totalDuration:Long = 0
    /**
     * Starts empty and is only set when the fetcher's callback saves a frame, so a result built
     * before that carries no fetched thumbnail.
     */
    private var thumSavePath = ""
    /**
     * Supplied by the caller. On confirm it wins over thumSavePath whenever it is non-null, even
     * if empty, while fetching is skipped only when it is non-empty.
     */
    private var preThumbPath:String? = null
    private var isPreview = false
    /**
     * Nullable because initFetcher creates it only outside preview mode and without a caller
     * thumbnail; onDestroy releases it only if present.
     */
    private var fetcher: AliyunIThumbnailFetcher? = null

    private val TAG = "javaClass"

    private fun initData() {
        val intent = getIntent()
        videoPath = intent?.getStringExtra("video_path")!!
        if (videoPath.length == 0) {
            Toast.makeText(this,"文件不存在！",Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        preThumbPath = intent?.getStringExtra("thumb_path")
        isPreview = intent?.getBooleanExtra("is_preview",false)?:false
        // Preview mode shows the bar with back and delete, while the normal mode shows the bar
        // with the confirm button.
        if (isPreview) {
            ImmersionBar.with(this)?.statusBarColor(R.color.white)?.statusBarDarkFont(true)?.fitsSystemWindows(true)?.init()
            binding.titleBarLayout.visibility = View.GONE
            binding.titleLayoutPreview.visibility = View.VISIBLE
        } else {
            ImmersionBar.with(this)?.statusBarColor(R.color.black)?.statusBarDarkFont(false)?.fitsSystemWindows(true)?.init()
            binding.titleBarLayout.visibility = View.VISIBLE
            binding.titleLayoutPreview.visibility = View.GONE
        }

    }

    private fun initListener() {
        //确定按钮点击
        binding.tvVideoRight.setOnClickListener {
            Math.max(videoWidth, videoHeight)
            var intent = Intent()
            intent.putExtra("video_save_path",videoPath)
            // Confirm returns the original file, not crop output, together with the chosen
            // thumbnail and the rotation-corrected ratio.
            intent.putExtra("video_thumb_path",if (preThumbPath!=null) preThumbPath else thumSavePath)
            intent.putExtra("video_wh_ratio",whRatio)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        binding.ivBack.setOnClickListener {
            // Reports RESULT_OK with no data, so the caller gets no extras; onBackPressed does the
            // same.
            setResult(Activity.RESULT_OK, null)
            finish()
        }
        // No result is set here, so the caller receives the platform default of RESULT_CANCELED.
        binding.ivLeftPreview.setOnClickListener {
            finish()
        }
        binding.ivRightDeletePreview.setOnClickListener {
            dealDeletDialog()
        }
    }

    /**
     * Builds a full-width bottom sheet asking for confirmation. Delete returns is_delete=true and
     * closes the screen, while cancel only closes the dialog.
     */
    private fun dealDeletDialog() {
        val builder = Dialog(getDayiContext(), R.style.dialog)
        val inflater = LayoutInflater.from(getDayiContext())
        val lineView = inflater.inflate(R.layout.layout_teamoment_delet_dialog, null)
        // Zero padding plus width -1 (match parent) lets the sheet span the screen edge to edge.
        builder.getWindow()?.decorView?.setPadding(0, 0, 0, 0)
        val lp = builder.getWindow()?.getAttributes()
        lp?.width = -1
        builder.getWindow()?.setAttributes(lp)
        lineView.findViewById<TextView>(R.id.tv_title).text = "是否确认删除"
        lineView.findViewById<View>(R.id.tv_delete).setOnClickListener {
            builder.dismiss()
            var intent = Intent()
            intent.putExtra("is_delete",true)
            setResult(Activity.RESULT_OK,intent)
            finish()

        }
        lineView.findViewById<View>(R.id.tv_cancel).setOnClickListener { builder.dismiss() }
        builder.setContentView(lineView)
        builder.getWindow()?.setGravity(Gravity.BOTTOM)
        builder.getWindow()?.setWindowAnimations(R.style.BottomDialog_Animation)
        builder.show()
    }

    /**
     * 开始裁剪
     */
    private fun startCrop() {
        // The current time is part of the file name, so each crop writes a new file as long as the
        // formatted time differs.
        cropOutputPath = VideoUtils.SDCardConstants.getDefaultDir(this)+"VideoCache" + File.separator + VideoUtils.getDateTimeFromMillisecond(System.currentTimeMillis()) + "-crop.mp4"
        val param = CropParam()
        param.setOutputPath(cropOutputPath)
        param.setInputPath(videoPath)
        // finalWH is based on the stored frame, so a 90-degree clip gets finalWH[1] as output
        // width to keep the displayed orientation.
        if (isRote90) {
            param.setOutputWidth(finalWH[1])
            param.setOutputHeight(finalWH[0])
        } else {
            param.setOutputWidth(finalWH[0])
            param.setOutputHeight(finalWH[1])
        }
        // Re-encodes the full clip, from 0 to the duration read in initCrop, with fixed encoder
        // settings.
        param.setStartTime(0)
        param.setEndTime(totalDuration)
        param.setFrameRate(30)
        param.setGop(30)
        param.setVideoBitrate(2496)
        crop.setCropParam(param)
        crop.startCrop()
        myProgressDialog?.text?.visibility = View.VISIBLE
        myProgressDialog?.show()
        // The dismiss listener from initDialog reads this flag, so closing the dialog now cancels
        // the running crop.
        isCropping = true
    }
    //正在裁剪视频
    private var isCropping = false

    private fun initCrop() {
        crop = AliyunCropCreator.createCropInstance(this)
        // Read once from the input file and used as the crop end time.
        totalDuration = crop.getVideoDuration(videoPath)
        crop.setCropCallback(object : CropCallback {
            override fun onProgress(progress: Int) {}

            override fun onComplete(duration: Long) {
                isCropping = false
                dealCropComplete()
            }

            override fun onCancelComplete() {isCropping = false}

            // On failure the dialog closes and the screen stays open with no result set.
            override fun onError(errorCode: Int) {
                isCropping = false
                myProgressDialog?.dismiss()
            }
        })
    }

    /**
     * 视频裁剪完成处理
     */
    private fun dealCropComplete() {
        // The dismiss listener runs here, but onComplete already cleared isCropping, so the
        // finished crop is not cancelled.
        myProgressDialog?.dismiss()
        isCropping = false

        var intent = Intent()
        intent.putExtra("video_save_path",cropOutputPath)
        // Only the fetched thumbnail is returned here, not preThumbPath.
        intent.putExtra("video_thumb_path",thumSavePath)
        intent.putExtra("video_wh_ratio",whRatio)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
    private fun initPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(this)
        aliPlayer.setTraceId(CommonApplicationLike.getInstance().getMyDeviceId())
        val urlSource = UrlSource()
        // The local file path is given to the player as a URL source.
        urlSource.setUri(videoPath)
        aliPlayer.setDataSource(urlSource)

        val holder: SurfaceHolder = binding.surfacePlay.getHolder()
        // Ties the player to the SurfaceView's lifecycle: it attaches when the surface exists,
        // relayouts on change and detaches before the surface goes away.
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                aliPlayer.setSurface(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                aliPlayer.surfaceChanged()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                aliPlayer.setSurface(null)
            }
        })
        //视频播放预处理事件
        aliPlayer.setOnPreparedListener(IPlayer.OnPreparedListener {})

        //视频播放结束事件
        aliPlayer.setOnCompletionListener(IPlayer.OnCompletionListener {})

        //视频播放错误事件
        aliPlayer.setOnErrorListener(IPlayer.OnErrorListener {
            // On a decode error the screen closes without setting a result.
            ToastUtil.showToast(this,"解码错误，请选择其他视频")
            aliPlayer.stop()
            finish()
        })

        //视频信息回调事件
        aliPlayer.setOnInfoListener(IPlayer.OnInfoListener { })

        //加载回调
        aliPlayer.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {}

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {

            }

            override fun onLoadingEnd() {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback after onPause; the first start comes from autoplay once prepared.
        aliPlayer.start()
    }

    override fun onPause() {
        super.onPause()
        aliPlayer.pause()
    }

    /**
     * 视频播放参数设置
     */
    private fun playVideo() {
        // Autoplay and loop must be set before prepare so playback starts on its own and repeats.
        aliPlayer.setAutoPlay(true)
        aliPlayer.setLoop(true)
        aliPlayer.prepare()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // These checks matter because initView stops early when initData finishes, leaving these
        // fields unassigned.
        if (::aliPlayer.isInitialized) aliPlayer.release()
        if (::crop.isInitialized) crop.dispose()
        if (null != fetcher) {
            fetcher!!.release()
        }
    }

    /**
     * Reads the frame size and rotation once, derives finalWH and whRatio, then frees the parser,
     * so nothing later queries the file again.
     */
    private fun initParser() {
        parser = NativeParser()
        parser.init(videoPath)
        videoWidth = parser.getValue(NativeParser.VIDEO_WIDTH).toInt()
        videoHeight = parser.getValue(NativeParser.VIDEO_HEIGHT).toInt()
        finalWH = VideoUtils.getFinalWH(videoWidth, videoHeight)
        // 旋转角度
        val rota90Str = parser.getValue(14)
        // Width over height of the stored frames. For a rotation of 90 or 270 it is inverted,
        // e.g. 1920x1080 gives 1.777, and with rotation 90 it gives 0.5625.
        whRatio = videoWidth.toFloat() / videoHeight
        // Rotation 90 gives 90 % 180 = 90 and 270 gives 90 too, so both invert the ratio; 180
        // leaves it unchanged.
        if (rota90Str.toInt() > 0) {
            if (rota90Str.toInt() % 180 == 90) {
                isRote90 = true
                whRatio = 1 / whRatio
            }
        }
        parser.release()
        parser.dispose()
    }

    /**
     * Fetches one frame as the cover only outside preview mode and when the caller gave no
     * non-empty thumbnail.
     */
    private fun initFetcher() {
        if (!isPreview) {
            if (preThumbPath == null || preThumbPath!!.length <=0 ) {
                fetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher()
                fetcher?.addVideoSource(videoPath)
                val mode = AliyunIThumbnailFetcher.CropMode.Mediate
                val displayMode = VideoDisplayMode.SCALE
                if (isRote90) {
                    // The size is swapped for 90-degree clips, the same way as in startCrop.
                    fetcher?.setParameters(finalWH[1], finalWH[0], mode, displayMode, 1)
                } else {
                    fetcher?.setParameters(finalWH[0], finalWH[1], mode, displayMode, 1)
                }
                fetcher?.setFastMode(true)
                // 取一帧作为封面缩略图
                fetcher?.requestThumbnailImage(1, object : AliyunIThumbnailFetcher.OnThumbnailCompletion {
                    override fun onThumbnailReady(bitmap: Bitmap?, timestamp: Long, index: Int) {
                        // The frame is compressed and cached, and its path is stored for later
                        // results; onError leaves thumSavePath unchanged.
                        val compressImage = PhotoUtils.compressImage(bitmap)
                        thumSavePath = VideoUtils.saveThumbToCache(this@VideoCompleteActivity, compressImage)
                    }

                    override fun onError(errorCode: Int) {
                    }
                })
            }
        }
    }

    /**
     * The order matters: initData supplies videoPath, the parser must run before the fetcher and
     * crop because they read finalWH and isRote90, and the dialog must exist before crops use it.
     */
    private fun initView() {
        initData()
        if (isFinishing) return
        initParser()
        initFetcher()
        initPlayer()
        playVideo()
        initCrop()
        initDialog()
        initListener()
    }

    /**
     * The dismiss listener covers any dismissal, including the user closing the dialog, and
     * cancels an unfinished crop.
     */
    private fun initDialog() {
        setMyProgress(MyProgressDialog(this,"视频压缩中,请稍候..."))
        val mDialog = myProgressDialog?.mDialog
        mDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            if (isCropping) {
                crop.cancel()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, because initData already changes its views.
        binding = ActivityVideoCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

    }
}
