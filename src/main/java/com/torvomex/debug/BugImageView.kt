/*
 * Keeps a draggable bug icon floating over other apps and opens DebugMessageListActivity when it
 * is tapped. getBugImageView hands out one shared BugImageView, whose constructor prepares the
 * overlay layout parameters. showBugImage then adds an ImageView to the window manager and wires
 * up drag and click handling. FloatingOnTouchListener moves the window by rewriting those shared
 * layout parameters. removeBugImage detaches the icon and clears the shared instance, so the next
 * getBugImageView call builds a fresh one.
 */
package com.torvomex.debug

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.annotation.RequiresApi

import com.torvomex.R
import com.torvomex.base.CommonApplicationLike

class BugImageView(private val context: Context) {
    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var bugImage: ImageView? = null

    /**
     * Follows a finger drag by applying each move's raw-screen delta to the window's layout
     * offsets.
     */
    private inner class FloatingOnTouchListener : View.OnTouchListener {
        private var x = 0
        private var y = 0

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x = event.rawX.toInt()
                    // Records the starting point so the first ACTION_MOVE can measure its delta
                    // from it.
                    y = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    val nowX = event.rawX.toInt()
                    val nowY = event.rawY.toInt()
                    val movedX = nowX - x
                    val movedY = nowY - y
                    x = nowX
                    y = nowY
                    // With RIGHT gravity, x counts inward from the right edge. A finger moving
                    // 30px right gives movedX = 30, which lowers x by 30 so the icon follows the
                    // finger.
                    layoutParams!!.x = layoutParams!!.x - movedX
                    // y is added because CENTER_VERTICAL offsets grow downward, just as raw screen
                    // coordinates do.
                    layoutParams!!.y = layoutParams!!.y + movedY
                    windowManager!!.updateViewLayout(view, layoutParams)
                }

                else -> {
                }
            }
            // Returning false leaves the event to the view's own handling, so a tap without
            // dragging still reaches the click listener.
            return false
        }
    }

    init {
        initView()
    }

    /**
     * Builds the overlay parameters once; showBugImage and the touch listener reuse this same
     * object.
     */
    private fun initView() {
        windowManager =
            CommonApplicationLike.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        // Android O and later accept only TYPE_APPLICATION_OVERLAY for app overlays, so older
        // releases fall back to TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams!!.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams!!.format = PixelFormat.RGBA_8888
        layoutParams!!.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        // These flags keep the icon from taking focus and let touches outside it pass through to
        // the windows beneath.
        layoutParams!!.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        layoutParams!!.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams!!.x = 0
        layoutParams!!.y = 0
    }

    /**
     * description： 移除图标
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun removeBugImage() {
        if (bugImage != null && windowManager != null) {
            // Removal happens only while the view is attached, so calling this again after a
            // removal does nothing.
            if (bugImage!!.isAttachedToWindow) {
                windowManager!!.removeView(bugImage)
                bugImage = null
                // Clearing the singleton makes getBugImageView create a new instance next time.
                instance = null
            }
        }
    }

    /**
     * description： 展示悬浮球
     */
    fun showBugImage() {
        bugImage = ImageView(context)
        bugImage!!.setImageResource(R.mipmap.bug)
        // On M and later the view is added only if overlay permission is granted; without it the
        // icon stays off screen, but the listeners below are still attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context) && bugImage != null && windowManager != null) {
                windowManager!!.addView(bugImage, layoutParams)
            }
        } else {
            if (bugImage != null && windowManager != null) {
                windowManager!!.addView(bugImage, layoutParams)
            }
        }
        bugImage!!.setOnTouchListener(FloatingOnTouchListener())
        bugImage!!.setOnClickListener {
            // If a DebugMessageListActivity is already open, a tap does nothing, which prevents
            // stacking duplicates.
            if (CommonApplicationLike.getInstance()!!.findActivityList(DebugMessageListActivity::class.java).isNotEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent(context, DebugMessageListActivity::class.java)
            // NEW_TASK is needed because the context passed in need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        private var instance: BugImageView? = null

        @JvmStatic
        fun getBugImageView(context: Context): BugImageView? {
            if (instance == null) {
                synchronized(BugImageView::class.java) {
                    if (instance == null) {
                        instance = BugImageView(context)
                    }
                }
            }
            return instance
        }
    }
}
