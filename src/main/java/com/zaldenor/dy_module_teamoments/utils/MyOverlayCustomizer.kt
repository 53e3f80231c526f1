/*
 * Customizes an image-and-video viewer: it supplies an overlay with a page counter and a download
 * button, attaches debounced tap-to-dismiss handlers to page views, and reacts to page changes.
 * process must run first, because it stores the activity, fetches the activity-scoped action view
 * model and registers this object with the builder in three roles. provideView caches the overlay
 * views that onPageSelected updates. The download button runs a storage-permission check before
 * downloading the current page's url, and onRelease fades the overlay and drops the lifecycle
 * registration.
 */
package com.zaldenor.dy_module_teamoments.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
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
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.DownLoadImageTask
import com.torvomex.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class MyOverlayCustomizer(
    var mList: MutableList<FeedImageBean>
) : LifecycleEventObserver, VHCustomizer, OverlayCustomizer, ViewerCallback {

    private var activity: FragmentActivity? = null

    private var permissionDes: PermissionDesPopWindow? = null

    private var viewerViewModel: ImageViewerActionViewModel? = null

    private var indicatorDecor: View? = null

    private var positionView: TextView? = null

    private var imageNum: TextView? = null

    private var titleBack: ImageView? = null

    private var download: ImageView? = null

    /**
     * Index into mList of the page last passed to onPageSelected; the download click reads the
     * item at this index.
     */
    private var currentPosition: Int = -1

    /**
     * Optional hook that receives each newly selected position after the counter is updated.
     */
    var onPageSelected: ((Int) -> Unit)? = null

    /**
     * Downloads at once when write permission is held; otherwise it requests permission and
     * downloads only if the request callback reports a grant. Does nothing until process has set
     * the activity.
     */
    private fun getStoragePermissions(url: String) {
        //存储
        if (activity == null) return
        if (CommonAppUtils.hasWriteStoragePermission(activity!!)) {
            //有权限直接下载
            startDownload(url)
        } else {
            //没权限，先弹后授权中弹窗，再授权
            if (!CommonAppUtils.checkStoragePermission(activity!!))
                // The explanation popup is shown above the overlay only when
                // checkStoragePermission is false, and the request callback dismisses it whichever
                // way the user answers.
                permissionDes = PermissionDesPopWindow(activity!!
                    , activity!!.getString(R.string.permission_storage_title),
                    activity!!.getString(R.string.permission_storage_des))
                    .also {
                        it!!.showPopupWindowOnTop(indicatorDecor)
                    }
            PermissionRequestManager.request(activity!!,
                CommonAppUtils.getWriteStoragePermissions(),
                PermissionHelper.PermissionConfig(
                    activity!!.getString(R.string.permission_storage_title),
                    activity!!.getString(R.string.permission_storage_des),
                    "存储权限未开启"
                )
            ) {
                permissionDes?.dismiss()

                if (it) {
                    startDownload(url)
                }
            }

        }
    }


    /**
     * Video pages hide the download button, and any other page shows it.
     */
    private fun processSelectVideo(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is VideoViewHolder) {
            download?.visibility =View.GONE
            val videoView: ExoVideoView2 = viewHolder.binding.videoView
            val lifecycleOwner = videoView.getLifecycleOwner()
            val lifecycle = lifecycleOwner?.lifecycle
            // Resumes playback 50 ms after the viewer's transition duration. The timer is bound to
            // the video view's lifecycle, so its ON_DESTROY disposes a pending resume.
            val transTime = com.github.iielse.imageviewer.utils.Config.DURATION_TRANSITION + 50
            Observable.timer(transTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ObserverAdapter<Long>(lifecycle) {
                    override fun onNext(t: Long) {
                        videoView.resume()
                    }
                })
        } else {
            download?.visibility =View.VISIBLE
        }
    }

    /**
     * Registered on the activity lifecycle by process, but no event is handled.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * The activity field stays set; only the overlay view reference and the lifecycle registration
     * are dropped.
     */
    private fun release() {
        indicatorDecor = null
        activity?.lifecycle?.removeObserver(this)
    }

    @SuppressLint("CheckResult")
    private fun startDownload(url: String) {
        // A null file is reported as a failed download, and any other result as a success.
        DownLoadImageTask(url).setOnPostExecuteFileListener { file: File? ->
            if (file == null) {
                ToastUtil.toastShow(activity, "下载失败")
            } else {
                ToastUtil.toastShow(activity, "下载成功")
            }
        }
    }

    /**
     * The values 1, 2 and 3 each select a different view id, and other values attach nothing. A
     * tap on the found view dismisses the viewer through the shared view model, debounced by
     * setOnClickCallback.
     */
    override fun initialize(position: Int, viewHolder: RecyclerView.ViewHolder) {
        when (position) {
            1 -> viewHolder.itemView.findViewById<View>(R.id.photoView)
                ?.setOnClickCallback { viewerViewModel?.dismiss() }
            2 -> viewHolder.itemView.findViewById<View>(R.id.subsamplingView)
                ?.setOnClickCallback { viewerViewModel?.dismiss() }
            3 -> viewHolder.itemView.findViewById<View>(R.id.videoView)
                ?.setOnClickCallback { viewerViewModel?.dismiss() }
        }
    }

    override fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {
        currentPosition = position
        // The counter is one-based, so the third of five items shows "3" and "/5".
        positionView?.text = (position + 1).toString()
        imageNum?.text = "/" + mList.size.toString()
        onPageSelected?.invoke(position)
        processSelectVideo(viewHolder)
    }

    /**
     * The fade runs over 200 ms, while release clears indicatorDecor right away.
     */
    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        indicatorDecor?.animate()?.setDuration(200)?.alpha(0.0f)?.start()
        release()

    }

    fun process(activity: FragmentActivity, builder: ImageViewerBuilder) {
        this.activity = activity
        // The view model comes from the activity's ViewModelProvider, so the dismiss calls set up
        // in initialize reach the instance scoped to that activity.
        val viewModelProvider = ViewModelProvider(activity)
        viewerViewModel =
            viewModelProvider.get(ImageViewerActionViewModel::class.java)
        builder.setVHCustomizer(this)
        activity.lifecycle.addObserver(this)

        builder.setOverlayCustomizer(this)
        builder.setViewerCallback(this)

    }

    override fun provideView(parent: ViewGroup): View {
        // The layout is inflated against parent without being attached, and its child views are
        // cached for onPageSelected and processSelectVideo.
        val view = parent.inflate(R.layout.layout_indicator)
        indicatorDecor = view.findViewById(R.id.indicatorDecor)
        positionView = view.findViewById(R.id.current_position)
        imageNum = view.findViewById(R.id.image_num)
        titleBack = view.findViewById(R.id.title_back)
        download = view.findViewById(R.id.download)
        download?.setOnClickCallback {
            // On a page with a null url, the click does nothing.
            mList.get(currentPosition).url?.let { getStoragePermissions(it) }

        }
        return view
    }

    fun ViewGroup.inflate(@LayoutRes resource: Int): View {
        val layoutInflater = LayoutInflater.from(context)
        return layoutInflater.inflate(resource, this, false)
    }

    /**
     * 设置防重复点击
     */
    fun View.setOnClickCallback(interval: Long = 500, callback: ((View) -> Unit)) {
        if (!this.isClickable) this.isClickable = true
        if (!this.isFocusable) this.isFocusable = true
        // The last accepted click time lives in a view tag, and a missing tag counts as 0. With
        // 500 ms, clicks at 1000, 1300 and 1600 run, skip and run, because rejected clicks leave
        // the tag unchanged.
        this.setOnClickListener { view ->
            if (view == null) {
                return@setOnClickListener
            }
            val lastClickTime = view.getTag(R.id.view_last_click_timestamp)?.toString()?.toLongOrNull()
                ?: 0L
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < interval) {
                return@setOnClickListener
            }
            view.setTag(R.id.view_last_click_timestamp, currentTime)
            callback(view)
        }
    }
}
