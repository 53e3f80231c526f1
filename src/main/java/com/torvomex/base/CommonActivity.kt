/*
 * Abstract base activity. Its onCreate applies the subclass layout and optional light status bar,
 * hides the keyboard, records screen metrics and creates a Handler that routes messages to
 * handleMessage, and only then calls initViewData, so subclasses can rely on all of these there.
 * Touch dispatch hides the keyboard when a press lands outside the focused EditText:
 * isShouldHideInput stores that view in editText, and dispatchTouchEvent then clears its focus.
 * getResources resets the configuration to defaults on each call, and getRxPermissions lazily
 * builds one RxPermissions that is then reused.
 */
package com.torvomex.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions
import com.torvomex.R
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

/**
 * 公共Activity
 */
abstract class CommonActivity : AppCompatActivity(), Handler.Callback {

    //屏幕宽，高,密度
    var mScreenWidth: Int = 0
    /**
     * Width and height are pixel values from the default display, filled in onCreate; they stay 0
     * until then.
     */
    var mScreenHeight: Int = 0
    var mDensity: Float = 0.toFloat()

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler
    /**
     * Stays null until getRxPermissions is first called.
     */
    protected var rxPermissions: RxPermissions? = null


    protected abstract fun getLayoutId(): Int

    protected abstract fun getLightMode(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A layout id of -1 skips setContentView, leaving the subclass to set its own content.
        if (getLayoutId() != -1) setContentView(getLayoutId())
        // Runs after setContentView because setLightMode reads the first child of the content
        // frame, which only exists once a layout is set.
        if(getLightMode()) setLightMode()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        mScreenWidth = dm.widthPixels
        mScreenHeight = dm.heightPixels
        mDensity = dm.density
        // The Handler uses this activity as its callback, so posted messages reach handleMessage.
        mHandler = Handler(this)
        // Called last so that metrics, handler and layout are already in place.
        initViewData(savedInstanceState)
    }

    /**
     * 初始化控件.
     * 已在基类中调用
     *
     * @param savedInstanceState
     */
    protected abstract fun initViewData(savedInstanceState: Bundle?)

    /**
     * Handler调用.
     * 继承实现 {@link Handler.Callback}
     *
     * @param msg 消息对象
     */
    override fun handleMessage(msg: Message): Boolean {
        // Returning false tells Handler the callback did not consume the message, so Handler falls
        // back to its own handleMessage; subclasses override this to handle messages.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the framework teardown so any toast still pending from this screen is
        // cancelled.
        ToastUtil.cancel()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 控制沉浸式状态栏
     */
    open fun setLightMode() {
        //ImageView 沉浸式处理
        StatusBarUtil.setTransparentForImageView(
            this,
            (window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0)
        )
        // The status bar is set to light mode and given color_white, on top of the transparency
        // applied to the layout root.
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, resources.getColor(R.color.color_white), 0)
    }

    /**
     * Builds an explicit intent for cls and copies the bundle into its extras only when one is
     * given.
     */
    protected fun startActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent()
        intent.setClass(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // Applies the push_right transition after every launch that goes through this two-argument
        // overload.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    private var editText: EditText? = null

    /**
     * Returns true only when v is an EditText and the press is outside its window bounds; any
     * other view gives false. The comparisons are strict, so a press on the edge counts as
     * outside: with left=100, top=200, width 300, height 50 the box is 100..400 by 200..250, and a
     * press at (100, 220) returns true.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            // Remembered so dispatchTouchEvent can clear this field's focus after hiding the
            // keyboard.
            editText = v
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /*
    * 隐藏键盘
    * */
    fun dismissSoftKeyboard(activity: Activity) {
        // Uses the focused view of the given activity for the window token; any exception is
        // printed, not thrown.
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The keyboard check runs only on ACTION_DOWN, and that event then follows normal dispatch
        // through super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideInput(v, ev)) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE)
                if (inputMethodManager is InputMethodManager) {
                    (v?.context?.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        v?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    // Clears focus so the EditText no longer holds the cursor once the keyboard is
                    // hidden.
                    editText?.clearFocus()
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // Events other than ACTION_DOWN go to the window first and reach onTouchEvent only if the
        // window does not consume them.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * On every call the resource configuration is replaced with Configuration defaults (for
     * example fontScale 1) before the resources are returned.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    /**
     * Only the first call creates the instance; later calls return it whatever activity is passed.
     */
    fun getRxPermissions(activity: FragmentActivity = this): RxPermissions? {
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(activity)
        }
        return rxPermissions
    }

}
