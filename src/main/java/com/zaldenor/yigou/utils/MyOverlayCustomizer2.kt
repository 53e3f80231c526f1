/*
 * Adds a page counter, a download button, close actions and placement of a shared video player to
 * an image/video viewer set up through ImageViewerBuilder. process must run first: it stores the
 * activity, gets the ImageViewerActionViewModel that every close action calls dismiss on, and
 * registers this object as the view-holder customizer, overlay and viewer callback. On each page
 * change the counter and the download button's visibility are updated, and on video pages the
 * single videoView is moved into that page's container. onRelease fades the overlay, turns off
 * full screen and detaches from the activity lifecycle.
 */
package com.zaldenor.yigou.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.utils.PermissionHelper
import com.dalsanor.withbiz.utils.PermissionRequestManager
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.BannerVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.zaldenor.yigou.R
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.DownLoadImageTask
import com.torvomex.utils.ToastUtil

/**
 * 图片/视频查看器的覆盖层：页码指示、下载图片、视频全屏播放器挂载
 */
class MyOverlayCustomizer2(
    var mList: List<FeedImageBean>,
    var videoView: BannerVideoView
) : OverlayCustomizer, ViewerCallback, VHCustomizer, LifecycleEventObserver {

    /**
     * Root of the overlay. The permission popup is anchored to it and onRelease fades it. release
     * sets it to null.
     */
    private var indicatorDecor: View? = null

    private var positionView: TextView? = null

    private var viewerViewModel: ImageViewerActionViewModel? = null
    /**
     * Stays at NO_POSITION until the first onPageSelected. The download button uses it as the
     * index into mList, and the start and destroy-view callbacks receive it.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    private var download: ImageView? = null
    private var permissionDes: PermissionDesPopWindow? = null

    private var activity: FragmentActivity? = null

    var onStartCallBack: ((Int) -> Unit)? = null
    var onDestroyViewCallBack: ((Int) -> Unit)? = null
    var onPageSelected: ((Int) -> Unit)? = null
    private var titleBack: ImageView? = null

    /**
     * If write permission is already held, the download starts at once. Otherwise an explanation
     * popup may be shown, then permission is requested. The result callback closes the popup and
     * downloads only when permission was granted.
     */
    private fun getStoragePermissions(url: String) {
        if (activity == null) return
        if (CommonAppUtils.hasWriteStoragePermission(activity!!)) {
            startDownload(url)
            return
        }

        if (!CommonAppUtils.checkStoragePermission(activity!!)) {
            permissionDes = PermissionDesPopWindow(activity!!,
                activity!!.getString(R.string.permission_storage_title),
                activity!!.getString(R.string.permission_storage_des)
            )
            permissionDes?.showPopupWindowOnTop(indicatorDecor)
        }

        PermissionRequestManager.request(
            activity!!, CommonAppUtils.getWriteStoragePermissions(), PermissionHelper.PermissionConfig(
                activity!!.getString(R.string.permission_storage_title),
                activity!!.getString(R.string.permission_storage_des),
                "存储权限未开启"
            )
        ) { permission -> // 授权结果回调。
            permissionDes?.dismiss()
            if (permission)
                startDownload(url)
        }
    }

    /**
     * The listener maps a non-null file to the success toast and a null file to the failure toast.
     */
    private fun startDownload(url: String){
        DownLoadImageTask(url).setOnPostExecuteFileListener { file ->
            file?.apply {
                ToastUtil.toastShow(activity, "下载成功")
            } ?: ToastUtil.toastShow(activity, "下载失败")
        }
    }

    /**
     * Passing false for attachToRoot applies the parent's layout params but returns the view
     * unattached, so the viewer can add it itself.
     */
    fun ViewGroup.inflate(resId: Int): View {
        return LayoutInflater.from(context).inflate(resId, this, false)
    }

    override fun provideView(parent: ViewGroup): View {
        val indicator = parent.inflate(R.layout.layout_video_indicator)
        indicatorDecor = indicator.findViewById(R.id.indicatorDecor)

        positionView = indicator.findViewById(R.id.current_position)
        titleBack = indicator.findViewById(R.id.title_back)
        download = indicator.findViewById(R.id.download)

        // Reads the item on the current page. An item whose url is null does nothing.
        download?.setOnClickCallback {
            val bean = mList[currentPosition]
            bean.url?.let { url ->
                getStoragePermissions(url)
            }
        }

        titleBack?.setOnClickCallback { viewerViewModel?.dismiss() }

        return indicator
    }

    fun dismissDialog() {
        viewerViewModel?.dismiss()
    }

    override fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {
        currentPosition = position
        // For example, position 0 in a list of 5 shows "1/5".
        positionView?.text = "${position + 1}/${mList.size}"
        onPageSelected?.invoke(position)
        processSelectVideo(viewHolder)
    }

    /**
     * Video pages hide the download button, and every other page shows it.
     */
    private fun processSelectVideo(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is VideoViewHolder) {
            download?.visibility = View.GONE
            val video = viewHolder.binding.videoView
            val container = video.binding.videoViewContain
            addVideoView(container)
            video.setVideoView(videoView)
        } else {
            download?.visibility = View.VISIBLE
        }
    }

    /**
     * The one videoView can have only one parent. With no parent it is added to group, and from
     * another FrameLayout it is moved into group. If it is already in group, or its parent is not
     * a FrameLayout, it stays where it is.
     */
    private fun addVideoView(group: ViewGroup) {
        val videoViewParent = videoView.parent
        // Full screen is switched on here on every call and switched back off in onRelease.
        videoView.setFullScreen(true)
        if (videoViewParent == null) {
            group.addView(videoView)
        } else if (videoViewParent is FrameLayout && videoViewParent != group) {
            videoViewParent.removeView(videoView)
            group.addView(videoView)
        }
    }

    private fun release() {
        indicatorDecor = null
        activity?.lifecycle?.removeObserver(this)
    }

    /**
     * Fades the overlay to alpha 0 over 200 ms.
     */
    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        indicatorDecor?.animate()
            ?.setDuration(200)
            ?.alpha(0F)
            ?.start()
        videoView.setFullScreen(false)
        release()
    }

    override fun onStart() {
        super.onStart()
        onStartCallBack?.invoke(currentPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyViewCallBack?.invoke(currentPosition)
    }

    /**
     * For types 1 and 2, a tap on the image view closes the viewer. For type 3, the shared
     * videoView is mounted in the item's video container and a tap closes the viewer. Any other
     * type gets no setup.
     */
    override fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {
        when (type) {
            1 -> {
                viewHolder.itemView.findViewById<View>(R.id.photoView)?.setOnClickCallback {
                    viewerViewModel?.dismiss()
                }
            }
            2 -> {
                viewHolder.itemView.findViewById<View>(R.id.subsamplingView)?.setOnClickCallback {
                    viewerViewModel?.dismiss()
                }
            }
            3 -> {
                val view = viewHolder.itemView.findViewById<ExoVideoView2>(R.id.videoView)
                val container = view.binding.videoViewContain
                addVideoView(container)
                view.setVideoView(videoView)
                view.setOnClickCallback {
                    viewerViewModel?.dismiss()
                }
            }
        }
    }

    /**
     * The observer is registered in process and removed in release, but it ignores all events.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * The view model is scoped to the activity, so these close calls reach the viewer it hosts.
     * This object registers itself as customizer, overlay and callback on the builder.
     */
    fun process(activity: FragmentActivity, builder: ImageViewerBuilder) {
        this.activity = activity
        viewerViewModel = ViewModelProvider(activity).get(ImageViewerActionViewModel::class.java)
        builder.setVHCustomizer(this)
        activity.lifecycle.addObserver(this)
        builder.setOverlayCustomizer(this)
        builder.setViewerCallback(this)
    }

    // 防重复点击：两次点击间隔小于 interval 毫秒时忽略
    private fun View.setOnClickCallback(interval: Long = 500L, onClick: View.() -> Unit) {
        // Makes sure the view can receive clicks, so the listener set below fires.
        if (!isClickable) isClickable = true
        if (!isFocusable) isFocusable = true

        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v == null) return
                var lastTime = 0L
                // The last accepted click time is kept in a view tag, so throttling is per view.
                // For example, with a 500 ms interval: an accepted click at 1000, then a click at
                // 1300 is ignored (300 < 500), and a click at 1600 is accepted (600 ≥ 500).
                val tag: Any? = v.getTag(R.id.view_last_click_timestamp)
                if (tag != null) {
                    lastTime = tag.toString().toLongOrNull() ?: 0L
                }

                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastTime < interval) return

                // Only accepted clicks update the stored time. Ignored clicks therefore don't push
                // the window forward.
                v.setTag(R.id.view_last_click_timestamp, currentTimeMillis)

                onClick(v)
            }
        })
    }
}
