/*
 * Wraps a platform Dialog that shows a looping progress indicator over an Activity. Each of the
 * three constructors inflates a layout and builds the same non-outside-cancelable Dialog: the
 * first shows a message with a frame animation, the second uses a caller layout with the same
 * frame animation, and the third shows a dark layout with a rotating image. The constructors, show
 * and dismiss all share the fields animationDrawable, rotateAnimation, iv_drak_progress and
 * mDialog. show restarts whichever animation exists, and dismiss stops it and then calls the
 * optional DissmissListener.
 */
package com.dalsanor.withbiz.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.dalsanor.withbiz.R

class MyProgressDialog {

    /**
     * Set only by the first two constructors and null in the dark variant; dismiss stops it and
     * show restarts it.
     */
    private var animationDrawable: AnimationDrawable? = null
    var mDialog: Dialog? = null
    var text: TextView? = null
    private var listener: DissmissListener? = null

    /**
     * Set only by the third constructor; show replays rotateAnimation on this view after a dismiss
     * has cleared it.
     */
    private var iv_drak_progress: ImageView? = null
    private var rotateAnimation: RotateAnimation? = null

    /**
     * Called by dismiss after the dialog is closed or its reference is dropped.
     */
    interface DissmissListener {
        fun notifyAfterDismiss()
    }

    /**
     * The context must be an Activity, because the owner cast below throws ClassCastException
     * otherwise.
     */
    constructor(context: Context, message: String?) {
        val view = LayoutInflater.from(context).inflate(R.layout.progress_view, null)
        text = view.findViewById(R.id.progress_message)
        text!!.text = message
        val ivProgressView = view.findViewById<ImageView>(R.id.progress_view)
        ivProgressView.setImageResource(R.drawable.loading_animation)
        // This cast requires loading_animation to be an animation-list drawable.
        animationDrawable = ivProgressView.drawable as AnimationDrawable
        animationDrawable!!.isOneShot = false
        animationDrawable!!.start()
        mDialog = Dialog(context, R.style.progressDialog)
        mDialog!!.ownerActivity = context as Activity
        mDialog!!.setContentView(view)
        mDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * layoutRes must contain an ImageView with id progress_view. No message is set here, so text
     * stays null.
     */
    constructor(context: Context, layoutRes: Int) {
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        val ivProgressView = view.findViewById<ImageView>(R.id.progress_view)
        ivProgressView.setImageResource(R.drawable.loading_animation)
        animationDrawable = ivProgressView.drawable as AnimationDrawable
        animationDrawable!!.isOneShot = false
        animationDrawable!!.start()
        mDialog = Dialog(context, R.style.progressDialog)
        mDialog!!.ownerActivity = context as Activity
        mDialog!!.setContentView(view)
        mDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Uses a RotateAnimation instead of a frame animation, so animationDrawable stays null for
     * this variant.
     */
    constructor(context: Context, message: String?, style: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dark_progress_dialog, null)
        val tv_drak_progress = view.findViewById<TextView>(R.id.tv_dark_progress)
        tv_drak_progress.text = message
        iv_drak_progress = view.findViewById(R.id.iv_drak_progress)

        // Pivots at 0.5 of the view's own width and height, so the image spins about its centre,
        // 360 degrees every 800 ms.
        val mRotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f)
        mRotateAnimation.duration = 800 //动画的执行时间
        mRotateAnimation.repeatMode = Animation.RESTART
        mRotateAnimation.repeatCount = -1 // 表示动画重复播放
        mRotateAnimation.interpolator = LinearInterpolator() // 线性 旋转
        iv_drak_progress!!.startAnimation(mRotateAnimation) // 执行动画
        rotateAnimation = mRotateAnimation

        mDialog = Dialog(context, R.style.progressDialog)
        mDialog!!.ownerActivity = context as Activity
        mDialog!!.setContentView(view)
        mDialog!!.setCanceledOnTouchOutside(false)
    }

    fun setDismissListener(listener: DissmissListener?) {
        this.listener = listener
    }

    /**
     * Does nothing unless the dialog is showing, so the listener fires at most once per showing.
     */
    fun dismiss() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                val activity = mDialog!!.ownerActivity
                if (activity != null && !activity.isDestroyed) {
                    mDialog!!.dismiss()
                    if (null != animationDrawable) {
                        animationDrawable!!.stop()
                    }
                } else {
                    // The owner Activity is gone, so the references are dropped without calling
                    // Dialog.dismiss; isShowing then reports false.
                    mDialog = null
                    animationDrawable = null
                }
                iv_drak_progress?.clearAnimation()
                if (listener != null) {
                    listener!!.notifyAfterDismiss()
                }
            }
        }
    }

    val isShowing: Boolean
        get() = mDialog?.isShowing ?: false

    fun setCancelable(isCancel: Boolean) {
        mDialog!!.setCancelable(isCancel)
    }

    fun setCanceledOnTouchOutside(isCanClick: Boolean) {
        mDialog!!.setCanceledOnTouchOutside(isCanClick)
    }

    // 按返回键时关闭对话框并结束所属的Activity
    fun setOnDismissListener() {
        // Back on key release dismisses the dialog directly and finishes the owner Activity. This
        // path skips this class's dismiss, so no animation is stopped and no listener runs.
        // Returning true consumes the key, and other keys return false for default handling.
        mDialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss() //dismiss dialog
                val activity = mDialog!!.ownerActivity
                if (activity != null && !activity.isFinishing) {
                    activity.finish()
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * 外部可点击
     */
    fun setOutClickEnable() {
        // Assigns the flags instead of OR-ing them, so every earlier window flag is replaced.
        // FLAG_NOT_FOCUSABLE keeps the window from taking focus and lets touches outside it reach
        // the windows behind.
        if (null != mDialog) {
            val window = mDialog!!.window
            var lp: WindowManager.LayoutParams? = null
            if (null != window) {
                lp = window.attributes
            }
            var point = Point()
            if (null != lp) {
                lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            }
            if (null != window) {
                window.attributes = lp
            }
        }
    }


    /**
     * Shows only while the owner Activity exists and is not finishing. The animations are
     * restarted first because dismiss stops or clears them.
     */
    fun show() {
        if (mDialog!!.ownerActivity != null && !mDialog!!.ownerActivity!!.isFinishing) {
            if (null != animationDrawable) {
                animationDrawable!!.start()
            }
            if (null != rotateAnimation) {
                iv_drak_progress?.startAnimation(rotateAnimation)
            }
            mDialog!!.show()
        }
    }
}
