/*
 * Shows one feed video full-page with a looping player, a custom seek bar, the feed's info panel
 * and a bottom bar for collect, share, like and comment. The feed either arrives as a serialized
 * extra and plays at once, or only an id arrives and playback starts when the detail fetch first
 * delivers a video. Every detail result, and every refetch after a user action or a user-change
 * bus event, is written into feedDto, which then re-renders the panel and the bottom bar.
 * Orientation and lifecycle callbacks all go through updatePlayerViewMode to switch between the
 * portrait layout and a landscape layout with the panels hidden. On destroy the latest feedDto is
 * posted on the bus.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.mediaGallery.FileUtils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.aliyunlistplayer.AliyunScreenMode
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FollowResult
import com.zaldenor.dy_module_teamoments.bean.PlayInfo
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.customview.VideoCommentDialog
import com.zaldenor.dy_module_teamoments.databinding.ActivityVideoDetailLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.model.VideoFeedDetailModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.dy_module_teamoments.videoplayer.GlobalPlayerConfig
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_tea_moments/VideoFeedsDetailPage")
class VideoFeedDetailActivity : BaseActivity() {

    /**
     * Current feed; replaced by each non-null detail result and posted to the bus in onDestroy.
     */
    var feedDto: FeedDto? = null

    /**
     * Read from the intent; when blank it is filled from feedDto.id so that the detail fetch and
     * every refetch have an id.
     */
    var feedId: String? = null

    var videoBean: VideoBean? = null

    var playInfo: PlayInfo? = null

    /**
     * Parsed from a string extra. 8 hides collect and share, 9 hides only collect; each of them
     * also picks which analytics event a tap sends.
     */
    var fromSource: Int? = null

    /**
     * Set by the player's orientation listener; handleBack and handleSeekStatus read it to decide
     * between leaving the page or returning to portrait, and whether to hide the info panel.
     */
    private var currentScreenMode = AliyunScreenMode.Small//默认是小屏

    /**
     * True only if the video was playing when onPause ran, so onResume restarts only playback that
     * the page interrupted and leaves a user-paused video paused.
     */
    private var pausedOnLeave = false

    private lateinit var binding: ActivityVideoDetailLayoutBinding

    private lateinit var videoFeedDetailModel: VideoFeedDetailModel

    private lateinit var feedViewModel: FeedViewModel

    /**
     * The content view is set from the view binding in onCreate instead of a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode() = false

    /**
     * Created on first use; it handles the collect, like, comment and follow requests.
     */
    private val baseFeedViewModel by lazy {
        ViewModelProvider(this)[BaseFeedViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // Devices that isStrangePhone matches keep their default theme and, in landscape, also
        // skip the full-screen window flags.
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme)
        }
        binding = ActivityVideoDetailLayoutBinding.inflate(layoutInflater)
        videoFeedDetailModel = ViewModelProvider(this)[VideoFeedDetailModel::class.java]
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        // initView runs after setContentView and after both view models exist, because it reads
        // binding views and starts a fetch.
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
        // The post comes after unregistering, so this page does not receive its own refresh event.
        RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED, feedDto)
        binding.aliyunVideoView.release()
    }

    override fun onResume() {
        super.onResume()
        updatePlayerViewMode()
        // The flag is cleared before playback restarts, so a later resume does not start the video
        // again unless onPause set it anew.
        if (pausedOnLeave) {
            pausedOnLeave = false
            onStartPlay()
        }
        binding.aliyunVideoView.setAutoPlay(true)
        binding.aliyunVideoView.checkOrientation()
        // 根据视频宽高比开启或关闭方向监听
        val whRatio = feedDto?.medias?.get(0)?.video?.playInfo?.getOrNull(0)?.whRatio ?: 0f
        if (whRatio < 1.0) {
            binding.aliyunVideoView.disableOrientationWatch()
        } else {
            binding.aliyunVideoView.enableOrientationWatch()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.aliyunVideoView.mPlayerState == IPlayer.started) {
            pausedOnLeave = true
            onPausePlay()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updatePlayerViewMode()
    }

    /**
     * 是否是一些奇怪的手机
     *
     */
    private fun isStrangePhone(): Boolean {
        // Build.DEVICE is compared, not Build.MODEL. Because && binds tighter than ||, the
        // manufacturer check applies only to the "V4" and "m1metal" device names; each other name
        // matches on any manufacturer.
        val MODEL = Build.DEVICE
        return "mx5".equals(MODEL, ignoreCase = true) || "Redmi Note2".equals(
            MODEL,
            ignoreCase = true
        ) || "Z00A_1".equals(MODEL, ignoreCase = true) || "hwH60-L02".equals(
            MODEL,
            ignoreCase = true
        ) || "hermes".equals(MODEL, ignoreCase = true) || "V4".equals(
            MODEL,
            ignoreCase = true
        ) && "Meitu".equals(Build.MANUFACTURER, ignoreCase = true) || "m1metal".equals(
            MODEL,
            ignoreCase = true
        ) && "Meizu".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    private fun initView() {
        feedDto = intent.getSerializableExtra("video_feedDto") as? FeedDto
        feedId = intent.getStringExtra("feedId")
        val fromSource_temp = intent.getStringExtra("fromSource")
        // A null extra leaves fromSource null, which bindBottomData treats like any value other
        // than 8 or 9.
        fromSource = fromSource_temp?.toInt()
        //初始化沉浸式
        ImmersionBar.with(this)
            .titleBar(R.id.title_bar)
            .statusBarDarkFont(false)
            .init()
        binding.commentBtn.background = AppUtils.setShape(
            this,
            18.75f, 0.5f, Color.parseColor("#666666"), Color.parseColor("#33F4F5F7")
        )

        // With no id but a passed feed, the video starts at once from the first media, and the id
        // then comes from that feed for the fetch below.
        if (feedId.isNullOrBlank()) {
            videoBean = feedDto?.medias?.get(0)?.video
            playInfo = videoBean?.playInfo?.getOrNull(0)
            initVideo()
            bindBottomData(feedDto)
            binding.videoFeedInfo.bindFeedData(feedDto, fromSource)
            // Example: 720x1280 gives 720 <= 1280, so the full-screen button hides; 1280x720 shows
            // it. A null playInfo compares 0 <= 0 and hides it.
            binding.videoChangeScreen.visibility =
                if ((playInfo?.width ?: 0) <= (playInfo?.height ?: 0))
                    View.GONE else View.VISIBLE
            feedId = feedDto?.id
        }

        // Runs in both cases; with a passed feed its result refreshes the counts and flags shown.
        feedViewModel.fetchFeedDetailInfo(feedId, null, 1, fromSource)
        handleClick()
        handleViewModelData()
    }

    /**
     * 请求数据成功更新UI
     */
    private fun handleViewModelData() {
        // 详情数据
        feedViewModel.mFeedDetailResult.observe(this) {
            if (it.feedDto != null) {
                feedDto = it.feedDto
            }
            bindBottomData(feedDto)
            binding.videoFeedInfo.bindFeedData(feedDto, fromSource)
            // videoBean is set only once, so the player is built just for the first result that
            // carries a video; later refetches only re-render the panel and bottom bar.
            if (videoBean == null) {
                videoBean = feedDto?.medias?.get(0)?.video
                playInfo = videoBean?.playInfo?.getOrNull(0)
                initVideo()
                binding.videoFeedInfo.bindFeedData(feedDto, fromSource)
                binding.videoChangeScreen.visibility =
                    if ((playInfo?.width ?: 0) <= (playInfo?.height ?: 0))
                        View.GONE else View.VISIBLE
            }
        }

        // 错误信息显示
        feedViewModel.mShowMessage.observe(this) { it ->
            ToastUtil.toastShow(this, it.msg)
        }
    }

    /**
     * Takes the feed to render as a parameter, though the visibility branch reads the fromSource
     * field.
     */
    fun bindBottomData(feedDto: FeedDto?) {
        // 渲染底部布局
        if (fromSource == 8) {
            binding.collectLayout.visibility = View.INVISIBLE
            binding.shareLayout.visibility = View.INVISIBLE
        } else if (fromSource == 9) {
            binding.collectLayout.visibility = View.INVISIBLE
            binding.shareLayout.visibility = View.VISIBLE
        } else {
            binding.collectLayout.visibility = View.VISIBLE
            binding.shareLayout.visibility = View.VISIBLE
        }
        binding.collectNum.text =
            MomentUtils.getTextForInt(feedDto?.collectionsTotal, "收藏")
        // The share count is always shown as 0, whatever the feed holds.
        binding.shareNum.text = MomentUtils.getTextForInt(0, "分享")
        binding.likeNum.text =
            MomentUtils.getTextForInt(feedDto?.praiseTotal, "点赞")
        binding.commentNum.text = MomentUtils.getTextForInt(feedDto?.commentTotal, "评论")

        // Flag 1 means collected (or liked, below) and tints the icon and count. Any other value,
        // or a null feed, uses the grey color.
        if (feedDto?.collectionsFlag == 1) {
            binding.collectNum.setTextColor(ContextCompat.getColor(this, R.color.color_FFA625))
            binding.collectIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_FFA625))
        } else {
            binding.collectNum.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC))
            binding.collectIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_CCCCCC))
        }
        if (feedDto?.praiseFlag == 1) {
            binding.likeNum.setTextColor(ContextCompat.getColor(this, R.color.themColor))
            binding.likeIcon.setColorFilter(ContextCompat.getColor(this, R.color.themColor))
        } else {
            binding.likeNum.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC))
            binding.likeIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_CCCCCC))
        }
    }

    /**
     * Refetches the detail when the bus posts the user-change code; the collect, like, comment and
     * follow flows also call it to reload after a request.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun onRefreshData() {
        feedViewModel.fetchFeedDetailInfo(feedId, null, 1, fromSource)
    }

    private fun handleClick() {
        binding.titleBack.clickNoMultiple {
            handleBack()
        }
        // Empty handler on the backdrop that is shown while the description is expanded.
        binding.layoutBg.clickNoMultiple { }
        // 点击收藏
        binding.collectLayout.clickNoMultiple {
            // Toggles: a collected feed (flag 1) sends 0 to remove it, anything else sends 1. The
            // first callback refetches the detail; the second re-renders the bottom bar from the
            // current feedDto.
            val like = if (feedDto?.collectionsFlag == 1) 0 else 1
            baseFeedViewModel.collectionsFeed(
                MomentUtils.getUid(this),
                feedDto?.id,
                1,
                like,
                { onRefreshData() },
                { bindBottomData(feedDto) }
            )
        }
        // 点击分享
        binding.shareLayout.clickNoMultiple {
            feedViewModel.fetchFeedStatus(feedDto, fromSource) { bindBottomData(feedDto) }
        }
        binding.videoFeedInfo.onExpandCallBack = {
            if (it) {
                binding.layoutBg.visibility = View.VISIBLE
            } else {
                binding.layoutBg.visibility = View.GONE
            }
        }
        // 点赞
        binding.likeLayout.clickNoMultiple {
            // Same toggle as collect: a liked feed sends 0, otherwise 1. For fromSource 9 one of
            // two analytics events is sent, chosen by that value, before the request is made.
            val like = if (feedDto?.praiseFlag == 1) 0 else 1
            // 查看视频详情 点击点赞
            if (fromSource == 9) {
                val event_str = if (like == 1) "cypc_sppcbgxq_dzpcbg" else "cypc_sppcbgxq_qxdzpcbg"
                DYAgentUtils.sendData(this, event_str) { }
            }
            baseFeedViewModel.praiseFeed(
                feedDto?.id,
                like,
                1,
                { onRefreshData() },
                { bindBottomData(feedDto) },
                fromSource
            )
        }
        // 评论框评论
        binding.commentBtn.clickNoMultiple {
            // The new comment goes to the current feed with reply type 3; the callback refetches
            // so the comment count updates.
            MomentUtils.publishComment(
                baseFeedViewModel,
                this,
                ReplyMessage(replyType = 3),
                feedDto?.id,
                0,
                feedDto,
                { onRefreshData() },
                fromSource = fromSource
            )
        }
        // 底部评论
        binding.commentLayout.clickNoMultiple {
            if (fromSource == 8) {
                DYAgentUtils.sendData(
                    this,
                    "sppj_sppjlb_djcksppjpl"
                ) { }
            }
            // A null fromSource falls back to 1 for the dialog; its callback refetches the detail
            // so the count in the bottom bar follows changes made in the dialog.
            val commentDialog = VideoCommentDialog(feedDto, fromSource ?: 1)
            commentDialog.show(supportFragmentManager, "videoComment")
            commentDialog.callBack = { onRefreshData() }
        }
        // 点击关注
        binding.videoFeedInfo.onFollowClickCallBack = {
            if (feedDto?.userDto?.followerFlag == 1) {
                // A followed author (flag 1) is unfollowed, otherwise followed. The result goes to
                // setFollowResult; the other callback redraws the follow state from the current
                // flag.
                baseFeedViewModel.unFollowOthers(
                    1,
                    feedDto?.userDto?.userId,
                    MomentUtils.getUid(this),
                    null,
                    null,
                    { setFollowResult(it) },
                    { binding.videoFeedInfo.updateFeedDto(feedDto?.userDto?.followerFlag ?: 0) }
                )
            } else {
                baseFeedViewModel.followOthers(
                    1,
                    feedDto?.userDto?.userId,
                    MomentUtils.getUid(this),
                    null,
                    null,
                    { setFollowResult(it) },
                    { binding.videoFeedInfo.updateFeedDto(feedDto?.userDto?.followerFlag ?: 0) }
                )
            }
        }
    }

    /**
     * Both the title back button and the system back key go through here, so in full screen they
     * first return to portrait instead of closing.
     */
    private fun handleBack() {
        // 如果当前不是全屏了,直接执行返回
        if (currentScreenMode == AliyunScreenMode.Small) {
            finish()
        } else {
            binding.aliyunVideoView.handlePortrait(true)
            binding.seekbar.setScreenModeStatus(AliyunScreenMode.Small)
        }
    }

    /**
     * Only results of type 1 are applied. Example: following with result true sets the flag to 1;
     * unfollowing with result true sets it to 0; a failed request sets the flag back to the state
     * before the attempt, 0 after a follow and 1 after an unfollow.
     */
    fun setFollowResult(followResult: FollowResult) {
        if (followResult.type == 1) {
            if (followResult.isFollow) {
                feedDto?.userDto?.followerFlag =
                    if (followResult.result) 1 else 0
                ToastUtil.toastShow(this, if (followResult.result) "关注成功" else "关注失败")
            } else {
                feedDto?.userDto?.followerFlag =
                    if (followResult.result) 0 else 1
                ToastUtil.toastShow(this, if (followResult.result) "已取消关注" else "取消关注失败")
            }
            binding.videoFeedInfo.updateFeedDto(feedDto?.userDto?.followerFlag ?: 0)
        }
    }

    /**
     * 初始化播放器并加载视频
     */
    private fun initVideo() {
        // The cache settings are applied before intVideoInfo gives the player its source.
        initCacheConfig()
        intVideoInfo()
        // 保持屏幕常亮
        binding.aliyunVideoView.setKeepScreenOn(true)
        // 视频的点击事件
        binding.aliyunVideoView.setOnClickListener {
            // 开始播放的时候
            if (binding.aliyunVideoView.mPlayerState == IPlayer.started) {
                // 暂停
                onPausePlay()
            } else {
                //开始播放
                onStartPlay()
            }
        }
        // While the seek LiveData is true, the player's position events stop moving the bar, so
        // the thumb stays where the user drags it; on release the player seeks to the dropped
        // position.
        videoFeedDetailModel.isSeek().observe(this) { isSeek ->
            handleSeekStatus(isSeek)
        }
        // 进度改变事件
        binding.seekbar.onProgressChanged = { position ->
            binding.seekbar.setVideoPosition(position)
        }
        // seek点击事件
        binding.seekbar.onSeekStart = {
            videoFeedDetailModel.isSeek().value = true
        }
        // seek结束事件
        binding.seekbar.onSeekEnd = { position ->
            videoFeedDetailModel.isSeek().value = false
            binding.aliyunVideoView.seekTo(position.toLong(), IPlayer.SeekMode.Accurate)
        }
        // 屏幕改变方向
        binding.aliyunVideoView.orientationChangeListener = { _, currentMode ->
            // 更新当前的ScreenMode
            currentScreenMode = currentMode
            binding.seekbar.setScreenModeStatus(currentScreenMode)
        }
        // The duration is pushed to the seek bar on every info event, and the position only for
        // CurrentPosition events while no drag is active and the player is started.
        binding.aliyunVideoView.onVideoInfoListener = { infoBean ->
            binding.seekbar.setMMediaDuration(binding.aliyunVideoView.mSourceDuration.toInt())
            when (infoBean.code) {
                InfoCode.CurrentPosition -> {
                    // 不在拖动进度条的时候
                    if (videoFeedDetailModel.isSeek().value != true) {
                        // 只有在正在播放中，才会更新进度条
                        if (binding.aliyunVideoView.mPlayerState == IPlayer.started) {
                            binding.seekbar.setVideoPosition(infoBean.extraValue.toInt())
                        }
                    }
                }
                else -> {}
            }
        }
        // 开始渲染
        binding.aliyunVideoView.onRenderingStartListener = {
            // 第一次渲染完成的时候调用这个函数
            firstStartPlay()
        }
        // 加载中--开始
        binding.aliyunVideoView.onLoadingBegin = { }
        // 加载中--结束
        binding.aliyunVideoView.onLoadingEnd = { }
        // 全屏小屏的切换
        binding.videoChangeScreen.setOnClickListener {
            // 获取全屏
            if (binding.aliyunVideoView.mCurrentScreenMode == AliyunScreenMode.Small) {
                // The seek bar's mode is set by hand next to each player call, so the two stay in
                // step when the button is used.
                binding.aliyunVideoView.handleLandscape(true)
                binding.seekbar.setScreenModeStatus(AliyunScreenMode.Full)
            } else {
                binding.aliyunVideoView.handlePortrait(true)
                binding.seekbar.setScreenModeStatus(AliyunScreenMode.Small)
            }
        }
    }

    /**
     * The info panel is hidden during a drag only in small mode; in full screen hideScreenView
     * already hides it.
     */
    private fun handleSeekStatus(isSeek: Boolean) {
        binding.seekbar.setSeekStatusBar(isSeek)
        if (currentScreenMode == AliyunScreenMode.Small) {
            binding.videoFeedInfo.visibility = if (isSeek) View.GONE else View.VISIBLE
        }
    }

    private fun initCacheConfig() {
        val config = CacheConfig()
        // Writes the directory into the shared global cache config, then copies every setting from
        // there into the player's own config.
        GlobalPlayerConfig.PlayCacheConfig.mDir =
            FileUtils.getDir(this) + GlobalPlayerConfig.CACHE_DIR_PATH
        config.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache
        config.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir
        config.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
        config.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
        binding.aliyunVideoView.setCacheConfig(config)
    }

    /**
     * Called once per initVideo. It sets looping, fit-to-window scaling, the source and autoplay,
     * then stops, sets the cover, and applies the saved progress.
     */
    private fun intVideoInfo() {
        val source = UrlSource()
        //播放的地址
        source.setUri(playInfo?.playURL)
        // 设置是否循环播放
        binding.aliyunVideoView.setLoop(true)
        // 设置视频的画面显示模式--适应窗口
        binding.aliyunVideoView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        // 设置视频的资源
        binding.aliyunVideoView.setSource(source)
        // 设置是否自动播放
        binding.aliyunVideoView.setAutoPlay(true)
        //停止
        binding.aliyunVideoView.stop()
        //设置封面
        binding.aliyunVideoView.setCoverUri(videoBean?.coverURL)
        // 开始播放第一帧
        firstStartPlay()
    }

    /**
     * Runs from intVideoInfo and again when rendering starts. Each time it seeks to the first play
     * info's saved progress, if there is one, and hides the play button.
     */
    private fun firstStartPlay() {
        videoBean?.playInfo?.getOrNull(0)?.progress?.let {
            binding.aliyunVideoView.seekTo(it.toLong(), IPlayer.SeekMode.Accurate)
        }
        binding.videoPlayButton.visibility = View.GONE
    }

    /**
     * 点击暂停开始按钮，暂停播放
     */
    private fun onPausePlay() {
        // Pause and start each keep the player, the seek bar and the play button in step; both the
        // video tap and the lifecycle use this pair.
        binding.aliyunVideoView.pause()
        binding.videoPlayButton.visibility = View.VISIBLE
        binding.seekbar.pausePlay()
    }

    /**
     * 点击暂停开始按钮，开始播放
     */
    private fun onStartPlay() {
        binding.aliyunVideoView.start()
        binding.seekbar.startPlay()
        binding.videoPlayButton.visibility = View.GONE
    }

    //隐藏和显示所有的View控件
    private fun hideScreenView(orientation: Int) {
        // Landscape hides the info panel, the bottom bar, its background and the full-screen
        // button; portrait shows them all.
        var visibility = View.GONE
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Unlike initView, this shows the button when playInfo is null; with a known size it
            // shows the button only for a wider-than-tall video.
            binding.videoChangeScreen.visibility =
                if (playInfo.let { it == null || it.width > it.height }) View.VISIBLE else View.GONE
            visibility = View.VISIBLE
        } else {
            binding.videoChangeScreen.visibility = View.GONE
        }
        // 相关的信息栏
        binding.videoFeedInfo.visibility = visibility
        // 底部栏
        binding.videoBottomLayout.visibility = visibility
        // 底部栏的背景
        binding.layoutBottomBg.visibility = visibility
    }

    /**
     * 根据屏幕方向显示或隐藏状态栏并调整播放器布局
     */
    private fun updatePlayerViewMode() {
        // Runs from onResume, onConfigurationChanged and onWindowFocusChanged, so the window flags
        // and layout follow the actual orientation after each of them.
        val orientation = resources.configuration.orientation
        hideScreenView(orientation)
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.aliyunVideoView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                val layoutParmas = binding.aliyunVideoView.layoutParams
                layoutParmas.height = WindowManager.LayoutParams.MATCH_PARENT
                layoutParmas.width = WindowManager.LayoutParams.MATCH_PARENT
                val bottomSeekBarParams =
                    binding.seekbar.layoutParams as ViewGroup.MarginLayoutParams
                // Portrait puts the seek bar at a -43dp bottom margin and landscape at -20dp; the
                // margin is converted to pixels for the current screen.
                bottomSeekBarParams.bottomMargin = AppUtils.dip2px(this, -43F)
                binding.seekbar.layoutParams = bottomSeekBarParams
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                //排除特殊机型
                if (!isStrangePhone()) {
                    // Landscape hides the status and navigation bars with sticky immersive mode,
                    // except on the devices isStrangePhone matches.
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    binding.aliyunVideoView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
                val layoutParmas = binding.aliyunVideoView.layoutParams
                layoutParmas.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParmas.width = ViewGroup.LayoutParams.MATCH_PARENT
                val bottomSeekBarParams =
                    binding.seekbar.layoutParams as ViewGroup.MarginLayoutParams
                bottomSeekBarParams.bottomMargin = AppUtils.dip2px(this, -20F)
                binding.seekbar.layoutParams = bottomSeekBarParams
            }
        }
    }

    /**
     * Back behaves like the title back button instead of closing the page right away.
     */
    override fun onBackPressed() {
        handleBack()
    }

}
