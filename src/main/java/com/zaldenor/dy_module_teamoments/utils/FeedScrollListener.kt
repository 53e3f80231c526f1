/*
 * Drives autoplay in a RecyclerView feed. On every scroll it reads the visible position span from
 * a LinearLayoutManager and collects the VideoView inside each visible VideoFeedsView child. It
 * then measures what percent of each video lies inside the list's bounds. The video with the
 * largest percent is kept in maxViewInfo and resumed when more than half shows, otherwise paused,
 * and the other videos are paused.
 */
package com.zaldenor.dy_module_teamoments.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldenor.dy_module_teamoments.customview.VideoFeedsView
import com.zaldenor.dy_module_teamoments.customview.VideoView

/**
 * desc: 视频自动播放控制 列表滚动时播放可见比例最大的视频
 */
class FeedScrollListener : RecyclerView.OnScrollListener() {

    //第一个可见位置
    private var firstVisibleItem = 0

    //最后可见的item的位置
    private var lastVisibleItem = 0

    //可见视频数
    private var visibleCount = 0

    //播放的视频 默认为 null
    var maxViewInfo: VideoViewInfo? = null

    /**
     * 获取所有的视频播放view
     */
    private fun getVideoViews(view: RecyclerView): ArrayList<VideoView> {
        val result = ArrayList<VideoView>()
        //目标数次
        for (i in 0..visibleCount) {
            val childAt = view.getChildAt(i)
            if (childAt is VideoFeedsView) {
                result.add(childAt.videoBinding.feedVideo)
            }
        }
        return result
    }

    /**
     * 可能需要处理多个视频
     * @param view RecyclerView
     */
    private fun handlePlayVideos(view: RecyclerView) {
        val isCover3 = isCover3(view)
        //没有视频
        if (isCover3.size <= 0) {
            return
        }
        //只有一个视频
        if (isCover3.size == 1) {
            maxViewInfo = isCover3[0]
            // The threshold is strictly more than half, so exactly 50 percent pauses.
            if (maxViewInfo?.percent!! > 50) {
                maxViewInfo?.view?.resumePlay()
            } else {
                maxViewInfo?.view?.pausePlay()
            }
            //大于1个视频
        } else if (isCover3.size > 1) {
            if (maxViewInfo != getMaxViewInfo(isCover3)) {
                maxViewInfo = getMaxViewInfo(isCover3)
                //暂停其他的视频播放
                isCover3.forEach {
                    //暂停
                    if (maxViewInfo != it) {
                        it.view.pausePlay()
                    }
                }
                //启动当前视频
                if (maxViewInfo?.percent!! > 50) {
                    maxViewInfo?.view?.resumePlay()
                } else {
                    maxViewInfo?.view?.pausePlay()
                }
            }
        }
    }

    /**
     * 所有可见的视频播放view 获取当前视频view
     */
    private fun isCover3(view: RecyclerView): ArrayList<VideoViewInfo> {
        val videoViews = getVideoViews(view)

        val result = ArrayList<VideoViewInfo>()

        for (i in videoViews.indices) {
            val videoView = videoViews[i]
            val location = IntArray(2)
            val videoLayout = IntArray(2)

            videoView.getLocationOnScreen(location)
            view.getLocationOnScreen(videoLayout)

            //子控件相对于父控件的位置
            val relativeY = location[1] - videoLayout[1]

            //播放度percent
            var percent = 0f

            // A zero-height view keeps a percent of 0.
            if (videoView.height != 0) {
                //顶部离开屏幕
                if (relativeY < 0) {
                    // The math is integer before toFloat: a 400 px view with relativeY -100 gives
                    // 300 * 100 / 400 = 75.
                    percent = ((videoView.height + relativeY) * 100 / videoView.height).toFloat()

                    //全显示
                } else if (relativeY + videoView.height < view.height) {
                    percent = 100f

                    //底部离开屏幕
                } else {
                    // With a 1000 px list, relativeY 800 and a 400 px view, 200 * 100 / 400 = 50,
                    // which handlePlayVideos treats as paused.
                    percent = ((view.height - relativeY) * 100 / videoView.height).toFloat()
                }
            }

            val videoViewInfo = VideoViewInfo(videoView, percent)

            result.add(videoViewInfo)
        }

        return result
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            visibleCount = lastVisibleItem - firstVisibleItem
        }
        // Runs even when the layout manager is not linear, reusing the span stored by an earlier
        // scroll.
        handlePlayVideos(recyclerView)
    }

    private fun getMaxViewInfo(isCover3: ArrayList<VideoViewInfo>): VideoViewInfo? {
        var maxInfo = isCover3[0]
        for (i in 0 until isCover3.size) {
            val videoViewInfo = isCover3[i]
            // The strict comparison keeps the earliest view on ties.
            if (videoViewInfo.percent > maxInfo.percent) {
                maxInfo = videoViewInfo
            }
        }
        return maxInfo
    }

    /**
     * This is not a data class, so equality is by reference.
     */
    class VideoViewInfo(var view: VideoView, var percent: Float) {
        override fun toString(): String {
            return "VideoViewInfo(view=$view, percent=$percent)"
        }
    }
}
