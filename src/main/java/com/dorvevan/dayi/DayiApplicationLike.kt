/*
 * Runs the app's startup setup and supplies hooks for the base class. onCreate reads a stored
 * agreement flag. Only when AppUtils.isDefaultProcessName accepts the current pid does it clear
 * caches once, start the push and video SDKs if the user has agreed, and set up ARouter, Glide's
 * view tag id and CrashManager. Customer-service setup follows in any process once agreement is
 * stored. Any exception is logged and skips the remaining steps.
 */
package com.dorvevan.dayi

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.svideosdk.AlivcSdkCore
import com.bumptech.glide.request.target.ViewTarget
import com.dalsanor.withbiz.base.BaseApplicationLike
import com.dalsanor.withbiz.utils.AppUtils
import com.dorvevan.dayi.mainui.MainTabActivity
import com.torvomex.R
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.CrashManager
import com.torvomex.utils.SPUtils
import java.io.File


open class DayiApplicationLike :  BaseApplicationLike() {
    override fun finishAllActivity() {
        //关闭所有界面，只保留MainTabActivity
        CommonApplicationLike.mActivitys?.forEach {
            // Matches the exact class, so every other tracked activity, subclasses included, is
            // finished; a null list does nothing.
            if(it.javaClass !=  MainTabActivity::class.java){
                it.finish()
            }
        }
    }

    override fun getProcessNameByPID(context: Context,pid: Int): String {
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val processes = manager.runningAppProcesses
        for (process in processes) {
            if (process == null) {
                continue
            }
            // Returns the first running process with this pid; when none matches, the empty string
            // below is returned.
            if (process.pid == pid) {

                return process.processName
            }
        }
        return ""
    }

    override fun onCreate() {
        super.onCreate()
        // Read before the process check because the customer-service block at the end depends on
        // it too.
        var isAlreadyAgreed= false;
        try {
            isAlreadyAgreed=SPUtils.getBoolean(this, "IS_ALREADY_AGREEN", false)

            val defaultProcessName =   AppUtils.isDefaultProcessName(this,android.os.Process.myPid())
            if(defaultProcessName!!){
                //首次启动,清空缓存
                var first_start_4_webview=SPUtils.getBoolean(this, "first_start_4_webview", true);
                // Defaults to true, so cleanup runs until the flag is stored as false; if a delete
                // throws, the flag is not written and cleanup repeats on the next start.
                if(first_start_4_webview!!){
                    try {
                        AppUtils.deleteFiles(externalCacheDir)
                        AppUtils.deleteFiles(File(cacheDir.toString() + "/"))
                        SPUtils.putBoolean(this,"first_start_4_webview", false)
                    } catch (e: Exception) {
                        Log.e("DayiApplicationLike", "cache cleanup failed", e)
                    }
                }

                if(isAlreadyAgreed){
                    AppUtils.initGeTui();//个推
                    //初始化播放器 初始化一个视频只需要调用一次
                    AlivcSdkCore.register(this);
                }



                if (CommonAppUtils.isBuild_Dev()) {
                    ARouter.openLog()     // 打印日志
                    ARouter.openDebug()   // 开启调试模式（如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭，否则有安全风险）
                }
                ARouter.init(this)    // 尽可能早，推荐在Application中初始化ARouter

                //标签
                ViewTarget.setTagId(R.id.glide_tag)
                CrashManager.getInstance(this)
            }

            // Sits outside the process check, so this also runs in non-default processes.
            if(isAlreadyAgreed){
                options = AppUtils.ysfOptions()//云商服
                AppUtils.initUniCorn(options)
            }
        } catch (e:Exception){
            Log.e("DayiApplicationLike", "application init failed", e)
        }
    }

    /**
     * Delegates to the inherited registerActivityLifecycleCallbacks.
     */
    override fun registerActivityLifecycleCallback(callbacks: Application.ActivityLifecycleCallbacks?) {
        registerActivityLifecycleCallbacks(callbacks);
    }





}
