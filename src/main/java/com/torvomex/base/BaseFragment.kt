/*
 * Base fragment that inflates getLayoutId's layout, then calls initViewData once the view exists,
 * and records screen metrics in onCreate. It fires onUserVisibleResume from both onResume and
 * onHiddenChanged, using SHOW to skip the callback while hidden. initStatusBar can tint the status
 * bar and then pad the activity's content root. It also holds a scroll callback set through
 * setOutScrollListener.
 */
package com.torvomex.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvomex.R
import com.torvomex.utils.SystemBarTintManager

abstract class BaseFragment : Fragment() {
    /**
     * Fragment当前状态是否可见
     */
    var SHOW = true

    var outListener : ((scrollView: View,scrollY:Int,oldScrollY:Int) ->Unit )? = null

    /**
     * Example: hide then show calls onUserVisibleResume right away, and a later onResume while
     * shown calls it again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            SHOW = true
            onUserVisibleResume()
        }else{
            SHOW = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (SHOW) {
            onUserVisibleResume()
        }
    }

    /**
     * 是否使用沉浸式布局
     */
    protected fun getStatusBarTintMode(): Boolean {
        return true
    }

    /**
     * 设置状态栏颜色
     */
    protected fun getStatusBarColorResouce(): Int{
        return R.color.themColor
    }

    /**
     * 是否使用的为沉浸式
     */
    protected var isTintMode = false

    /**
     * 初始化沉浸式
     */
    protected fun initStatusBar() {
        // The result of setStatusBarTintMode, not getStatusBarTintMode, decides whether the
        // padding step runs.
        isTintMode = SystemBarTintManager.setStatusBarTintMode(activity, getStatusBarTintMode(), activity?.window, getStatusBarColorResouce())
        //如果是沉浸式的话，设置布局的间距往下，固定距离为statusbar的高度
        if (isTintMode) {
            setSystemUiPadding()
        }
    }

    /**
     * 设置布局statusbar的高度
     */
    protected fun setSystemUiPadding() {
        val statusBarHeight = SystemBarTintManager.getStatusBarHeight(activity)
        val rootView = activity?.findViewById<View>(android.R.id.content)
        // The padding goes on the activity's content root, not this fragment's view. Only the top
        // padding is replaced, and repeated calls set the same height instead of adding to it.
        rootView?.setPadding(rootView.paddingLeft, statusBarHeight, rootView.paddingRight, rootView.paddingBottom)
    }

    /**
     * 设置布局文件
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化视图数据
     */
    protected abstract fun initViewData(savedInstanceState: Bundle?)

    /**
     * 跳转到其他的Activity
     *
     * @param cls
     */
    protected fun intent2Activity(cls: Class<out Activity>?) {
        startActivity(Intent(activity, cls))
    }

    /**
     * 手机的宽度
     */
    var mScreenWidth = 0
    /**
     * 手机的高度
     */
    var mScreenHeight = 0
    /**
     * 屏幕密度
     */
    var mDensity = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no activity, the metrics stay at the zero values of a fresh
        // DisplayMetrics. onCreate runs before onCreateView, so these fields are ready in
        // initViewData.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        mScreenWidth = dm.widthPixels
        mScreenHeight = dm.heightPixels
        mDensity = dm.density
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation, so initViewData can look up views from the layout.
        initViewData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setOutScrollListener(outListener: ((scrollView: View,scrollY:Int,oldScrollY:Int) ->Unit )){
        this.outListener = outListener
    }

    abstract fun onUserVisibleResume()
}
