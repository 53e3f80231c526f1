/*
 * Shows a swipeable image banner with a page indicator and automatic rotation. setBannerData
 * installs the adapter, the indicator, the click and page-change listeners and the Handler. After
 * that, bannerStartPlay schedules a TimerTask on the view's Timer that posts the next page index
 * to the Handler, which moves the ViewPager on the Handler's Looper thread. A drag stops rotation
 * and the idle state restarts it. Detaching from the window stops it and remembers whether to
 * resume on reattach.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.customview.LineNavigator
import com.dalsanor.withbiz.customview.NoScrollViewPager
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.CommonYigouUtil
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.ShopGoodsImagesAdapter
import com.zaldenor.yigou.bean.BannerInfoBean
import java.util.Timer
import java.util.TimerTask
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.MagicIndicator

class BannerView @JvmOverloads constructor(
    internal val mContext: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(mContext, attr, defStyle) {

    /**
     * Both values are milliseconds passed to Timer.schedule: the first switch comes 4 s after
     * bannerStartPlay, then one every 4 s while the task lives.
     */
    private val DALAY = 4000L // 自动轮播的延迟
    private val PEROOD = 4000L // 自动轮播的间隔

    /**
     * Read only inside setBannerData, so it must be set before that call to take effect.
     */
    var useLineNavigator: Boolean = false // 是否使用LineNavigator

    private var bannerList: ArrayList<BannerInfoBean>? = null
    /**
     * Every start cancels the previous task before scheduling a new one on this Timer, so at most
     * one task ticks at a time.
     */
    private val bannerTimer: Timer? = Timer()
    private var bannerTimerTask: BannerTimerTask? = null
    @Volatile
    private var current: Int = 0

    /**
     * Set on detach only when a task was running, so reattaching resumes rotation only for banners
     * that were playing.
     */
    private var playOnAttach = false

    private var pageSwitchHandler: Handler? = null

    private val homeBannerViewpager: NoScrollViewPager // 轮播图ViewPager
    private val homeBannerIndicator: MagicIndicator // 轮播图指示器

    /**
     * setListener must be called before the first page selection, because onPageSelected invokes
     * this lateinit without a check.
     */
    private lateinit var listener: (v: View, position: Int) -> Unit

    private lateinit var adapter: ShopGoodsImagesAdapter

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.banner_view_layout, this)
        homeBannerViewpager = view.findViewById(R.id.home_banner_viewpager)
        homeBannerIndicator = view.findViewById(R.id.home_banner_indicator)
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // rebuilt when switching.
        homeBannerViewpager.offscreenPageLimit = 3
    }

    fun setListener(listener: (v: View, position: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * 刷新数据
     */
    fun setBannerData(
        bannerList: ArrayList<BannerInfoBean>,
        currentIndex: Int
    ) {
        this.bannerList = bannerList

        // With one image, swiping is disabled and the indicator is hidden below; BannerTimerTask
        // also sends nothing for a single item.
        if (bannerList.size > 1) {
            homeBannerViewpager.setNoScroll(false)
        } else {
            homeBannerViewpager.setNoScroll(true)
        }
        adapter = ShopGoodsImagesAdapter(bannerList)
        homeBannerViewpager.adapter = adapter

        // An index at or past the end is ignored, leaving whatever page the pager chose when the
        // adapter was set.
        if (currentIndex < bannerList.size) {
            homeBannerViewpager.currentItem = currentIndex
        }

        // 初始化指示器
        if (useLineNavigator) {
            val navigator = LineNavigator(context)
            navigator.totalPageCount = bannerList.size
            homeBannerIndicator.navigator = navigator
        } else {
            // 普通的圆圈指示器
            val radius = UIUtil.dip2px(mContext, 3.5)
            val spcingItem = UIUtil.dip2px(mContext, 9.0)
            val spcingInternal = UIUtil.dip2px(mContext, 0.0)
            // Sizes are given in dp and converted to pixels for the current screen before reaching
            // CircleNavigator.
            val navigator = CircleNavigator(
                mContext,
                radius,
                spcingItem,
                spcingInternal
            )
            navigator.setCircleCount(bannerList.size)
            navigator.setFollowTouch(false)
            navigator.setmNormalCircleColor(NORMAL_COLOR)
            navigator.setmSelectedCircleColor(CURRENT_WHITE)
            // Tapping a circle sets the pager directly; the resulting onPageSelected then updates
            // current and the indicator.
            navigator.setCircleClickListener { position ->
                // 回调到ViewPager
                homeBannerViewpager.currentItem = position
            }
            homeBannerIndicator.navigator = navigator
        }

        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        homeBannerIndicator.visibility = if (bannerList.size > 1) View.VISIBLE else View.INVISIBLE
        // 轮播图点击
        adapter.setOnClickListener { position ->
            if (bannerList.size > 0) {
                // When the view's tag is an Int, it is reported as moduleOrderNum in the analytics
                // event; any other tag gives 0.
                var moduleIndex = 0
                if (tag is Int) {
                    moduleIndex = tag as Int
                }
                val bannerInfoBean = bannerList[position]
                val moduleOrderNum = moduleIndex.toString()
                var url = ""
                val map = HashMap<String, Any>()

                var imageUrl = ""

                // jumpType picks the jump target: 1 uses goodsId, 2 uses h5Url plus a WebP
                // thumbnail, 4 uses categoryId, and 5 and 7 use activityId. Other types send only
                // moduleOrderNum and elementType and jump with an empty url.
                when (bannerInfoBean.jumpType) {
                    // 1-商品，2-H5
                    1 -> {
                        map["goodsName"] = bannerInfoBean.goodsName.orEmpty()
                        map["goodsId"] = bannerInfoBean.goodsId.orEmpty()
                        url = bannerInfoBean.goodsId.toString()
                    }
                    2 -> {
                        map["url"] = bannerInfoBean.h5Url.orEmpty()
                        url = bannerInfoBean.h5Url.toString()
                        imageUrl = AppUtils.convertImg2Webp(bannerInfoBean.attachments?.thumb)
                    }
                    4 -> {
                        map["categoryId"] = bannerInfoBean.categoryId.orEmpty()
                        url = bannerInfoBean.categoryId.toString()
                    }
                    5 -> {
                        map["activityId"] = bannerInfoBean.activityId.orEmpty()
                        url = bannerInfoBean.activityId.toString()
                    }
                    7 -> {
                        map["activityId"] = bannerInfoBean.activityId.orEmpty()
                        url = bannerInfoBean.activityId.toString()
                    }
                }
                map["moduleOrderNum"] = moduleOrderNum
                map["elementType"] = bannerInfoBean.jumpType.toString()
                // The analytics event is sent before the jump, carrying every field collected into
                // map above.
                DYAgentUtils.sendData(mContext, "sc_sy_lbt") {
                    it.putAll(map)
                }
                CommonYigouUtil.dealCommonJump(
                    mContext,
                    bannerInfoBean.jumpType,
                    url,
                    imageUrl
                )
            }
        }

        // 轮播图状态变化
        homeBannerViewpager.setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    homeBannerIndicator.onPageScrollStateChanged(state)
                    // State 0 is ViewPager.SCROLL_STATE_IDLE. Any drag or settle stops the timer,
                    // and idle restarts it with the full initial delay. Automatic switches also
                    // settle, so each one restarts the timer, and the next switch comes DALAY
                    // after the previous page settles.
                    if (state == 0) {
                        bannerStartPlay()
                    } else {
                        bannerStopPlay()
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    homeBannerIndicator.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    current = position
                    listener(this@BannerView, current)
                    homeBannerIndicator.onPageSelected(position) // 让指示器滑动到选中位置
                }
            }
        )

        // The !! means setBannerData must run on a thread with a Looper. Calling bannerStartPlay
        // before this leaves pageSwitchHandler null, so ticks post nothing.
        pageSwitchHandler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                // Runs on the Looper thread that built this handler; msg.what is the target page
                // index computed by BannerTimerTask.
                homeBannerViewpager.currentItem = msg.what // 切换到消息指定的页
                super.handleMessage(msg)
            }
        }
    }

    fun bannerStartPlay() {
        // Drops a switch already posted but not yet handled, so a restart is not followed by a
        // stale jump.
        pageSwitchHandler?.removeCallbacksAndMessages(null)
        if (bannerTimer != null) {
            // Without this cancel, the restart that every idle state triggers would pile extra
            // tasks onto the Timer.
            bannerTimerTask?.cancel()
            val task = BannerTimerTask()
            bannerTimerTask = task
            bannerTimer.schedule(task, DALAY, PEROOD)
        }
    }

    fun bannerStopPlay() {
        pageSwitchHandler?.removeCallbacksAndMessages(null)
        bannerTimerTask?.cancel()
        bannerTimerTask = null
        // purge removes cancelled tasks from the Timer's queue; the Timer itself stays usable for
        // the next start.
        bannerTimer?.purge()
    }

    inner class BannerTimerTask : TimerTask() {
        override fun run() {
            // Runs on the Timer thread. It never touches the view and only posts current + 1 to
            // pageSwitchHandler.
            val bannerList = bannerList ?: return
            val message = Message()
            if (bannerList.size <= 1) {
                return
            }
            // Wraps to the first page after the last: with 5 images and current 4, the message
            // asks for page 0.
            message.what = (current + 1) % bannerList.size
            pageSwitchHandler?.sendMessage(message)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (playOnAttach) {
            playOnAttach = false
            bannerStartPlay()
        }
    }

    override fun onDetachedFromWindow() {
        // Read before bannerStopPlay clears the task, since a non-null task is the only record
        // that rotation was on.
        playOnAttach = bannerTimerTask != null
        bannerStopPlay()
        super.onDetachedFromWindow()
    }

    /**
     * Collects each banner's attachments in list order, keeping null entries so indices match
     * banner positions.
     */
    private fun getImageList(list: ArrayList<BannerInfoBean>?): ArrayList<AttachInfo?> {
        val attachInfos = ArrayList<AttachInfo?>()
        for (bannerInfoBean in list!!) {
            attachInfos.add(bannerInfoBean.attachments)
        }
        return attachInfos
    }

    /**
     * 设置宽高比例
     */
    fun setWHRatio(ratio: String) {
        val layoutParams: ViewGroup.LayoutParams = homeBannerViewpager.layoutParams
        val params = layoutParams as ConstraintLayout.LayoutParams
        // Takes ConstraintLayout's dimensionRatio format, such as "16:9"; reassigning layoutParams
        // makes the pager lay out again with it.
        params.dimensionRatio = ratio
        homeBannerViewpager.layoutParams = params
    }

    companion object {
        /**
         * Packed ARGB ints given to CircleNavigator: CURRENT_WHITE for the selected circle and
         * NORMAL_COLOR for the rest.
         */
        const val CURRENT_WHITE = 1307175401
        const val NORMAL_COLOR = -0x161617
    }
}
