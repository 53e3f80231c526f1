/*
 * Application class that keeps process-wide activity tracking. onCreate stores the singleton and
 * registers lifecycle callbacks that add each created activity to the static mActivitys list and
 * remove it when destroyed. The same callbacks set currentActivity on create and resume, clear it
 * on pause, and keep a weak reference to the last resumed activity. The finish helpers search
 * mActivitys by exact class. getMyDeviceId caches the ANDROID_ID value through SPUtils so later
 * reads come from storage.
 */
package com.torvomex.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.multidex.MultiDex

import com.torvomex.debug.DebugMessage
import com.torvomex.debug.LimitQueue
import com.torvomex.utils.SPUtils

import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 公共ApplicationLike
 */
open class CommonApplicationLike : Application() {

    /**
     * Weak, so it does not keep the activity alive; getCurrentActivity returns null before any
     * resume or after collection.
     */
    var sCurrentActivityWeakRef: WeakReference<Activity>? = null

    override fun onCreate() {
        super.onCreate()
        // Must be set before anything calls getInstance; getMyDeviceId depends on it.
        instance = this
        registerActivityListener()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files can load from then on.
        MultiDex.install(base)
    }

    private fun registerActivityListener() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // A newly created activity becomes current and joins the tracked list in creation
                // order.
                currentActivity = activity
                pushActivity(activity)

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
                // A resumed activity is stored both as the strong currentActivity and as the weak
                // reference.
                setCurrentActivity(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Matched by class name rather than identity, so pausing any instance of the
                // current class clears currentActivity.
                if (activity.localClassName == currentActivity?.localClassName) {
                    currentActivity = null
                }
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only listed activities are removed; those already removed by
                // finishAllActivityByClass are skipped here.
                if (mActivitys?.isEmpty() == false && mActivitys!!.contains(activity)) {
                    popActivity(activity)
                }
            }
        })
    }

    /**
     * 监听activtiy的状态
     */
    open fun registerActivityLifecycleCallback(callback: ActivityLifecycleCallbacks?) {
        // Passes the extra callback straight to the platform, alongside the one registered in
        // onCreate.
        registerActivityLifecycleCallbacks(callback)
    }

    /**
     * 添加Activity 到堆栈
     */
    @SuppressLint("HardwareIds")
    fun pushActivity(activity: Activity) {
        // The list is created non-null in the companion, so the non-null assertion holds; the same
        // activity can be added twice if this is called directly.
        mActivitys!!.add(activity)
    }

    /**
     * 移除activity
     */
    fun popActivity(activity: Activity) {
        mActivitys!!.remove(activity)
    }

    fun setCurrentActivity(activity: Activity) {
        sCurrentActivityWeakRef = WeakReference(activity)
    }

    fun getCurrentActivity(): Activity? {
        return sCurrentActivityWeakRef?.get()
    }


    /**
     * 获取AppContext
     */
    fun getApplication(): Application {
        return this
    }

    /** Kotlin callers read these as properties; Java ones call the functions. */
    @get:JvmName("application")
    val application: Application get() = this

    /**
     * Computed on each read, so the first read may also write the id to storage.
     */
    @get:JvmName("myDeviceId")
    val myDeviceId: String get() = getMyDeviceId()

    /**
     * 发现打开list
     */
    fun findActivityList(c: Class<*>): List<Activity> {
        // Collects activities whose class equals c exactly, so subclasses are not included;
        // returns a new list, empty when none match.
        val list = ArrayList<Activity>()
        if (mActivitys != null) {
            for (activity in mActivitys!!) {
                if (activity.javaClass == c) {
                    list.add(activity)
                }
            }
        }
        return list
    }


    /**
     * 结束所有的activity
     */
    open fun finishAllActivity() {
        // Calls finish on each tracked activity except the one whose class name is hardcoded here;
        // entries leave the list later through onActivityDestroyed.
        if (mActivitys != null) {
            for (activity in mActivitys!!) {
                if (activity.javaClass.name != "com.dorvevan.dayi.mainui.MainTabActivity")
                    activity.finish()
            }
        }
    }

    /**
     * @param c 根据class名字，停止对应的Activity
     */
    open fun finishAllActivityByClass(c: Class<*>?) {
        // Removes matches through the iterator at once, which keeps iteration valid and makes the
        // later destroy callback skip them; a null c matches nothing.
        if (mActivitys?.isEmpty() == false) {
            val iterator = mActivitys!!.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass == c) {
                    activity.finish()
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 重新登录,由具体的app去实现
     */
    open fun handleReLogin(msg: String, code: Int? = 0) {}

    /**
     * RefreshToken
     */
    open fun handleRefreshToken(msg: String, code: Int? = 0) {}

    /**
     * Companion members are static, so every caller in the process shares this list and these
     * references.
     */
    companion object {
        @JvmField
        val mActivitys: MutableList<Activity>? = LinkedList()

        @JvmField
        var currentActivity: Activity? = null
        @get:JvmName("instance")
        lateinit var instance: CommonApplicationLike
            private set

        //用于统计当前的message,记录当前Message的总个数
        @JvmField
        var messageList: LimitQueue<DebugMessage>? = null

        /**
         * 获取AppContext
         */
        @JvmStatic
        fun getInstance(): CommonApplicationLike {
            // Throws if called before onCreate has set instance.
            return instance
        }

        /**
         * 结束指定的Activity
         */
        @JvmStatic
        fun finishActivity(activity: Class<*>) {
            // Finishes only the first match in creation order, and returns right after removing it
            // so the loop never continues over the changed list.
            if (mActivitys?.isEmpty() == false) {
                for (temp in mActivitys!!) {
                    if (temp.javaClass == activity) {
                        temp.finish()
                        mActivitys!!.remove(temp)
                        return
                    }
                }
            }
        }
    }

    /**
     * 获取设备唯一识别码
     */
    @SuppressLint("HardwareIds")
    fun getMyDeviceId(): String {
        // An empty stored value means no id has been saved yet.
        var mAndroidDeviceId = SPUtils.getString(getInstance(), CommonConstants.ANDROID_DEVICEID, "")
        if (TextUtils.isEmpty(mAndroidDeviceId)) {
            // The id is read from secure settings once and written back, so later calls return the
            // stored copy.
            mAndroidDeviceId = Settings.Secure.getString(
                contentResolver, Settings.System.ANDROID_ID
            )
            SPUtils.putString(
                getInstance(),
                CommonConstants.ANDROID_DEVICEID,
                mAndroidDeviceId
            )
        }
        return mAndroidDeviceId
    }

    /**
     * 根据进程id获得进程名称
     *
     * @param pid
     */
    open fun getProcessNameByPID(context: Context, pid: Int): String {
        // Scans the running processes linearly and skips null entries.
        val manager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo == null) continue
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        // Falls back to an empty name when no running process has that pid.
        return ""
    }
}
