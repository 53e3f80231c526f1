/*
 * Base activity that gives each subclass upgrade checking, analytics enter/leave events and shared
 * UI helpers. Once the stored agreement flag is true, each resume sends an enter event and asks
 * the upgrade presenter to check for an upgrade. Through showUpgradeDialog, the presenter either
 * shows an update dialog that downloads and installs a package, or posts bus code 10007. Skipping
 * the prompt falls through to the clipboard path: activity details are fetched for the clipboard
 * text, and activityMessage2View shows an image dialog once its picture loads. The progress
 * dialog, the image watcher and the update dialog are all torn down in onDestroy.
 */
package com.dalsanor.withbiz.base

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.dalsanor.withbiz.customview.ActivityDialog
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.imagewatcher.DecorationLayout
import com.dalsanor.withbiz.imagewatcher.GlideSimpleLoader
import com.dalsanor.withbiz.imagewatcher.ImageWatcherHelper
import com.dalsanor.withbiz.mvp.contract.UpgradeContract
import com.dalsanor.withbiz.mvp.model.UpgradeModel
import com.dalsanor.withbiz.mvp.presenter.UpgradePresenter
import com.dalsanor.withbiz.upgrade.UdateDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.toImageUrl
import com.torvomex.RxBus.RxBus
import com.torvomex.base.CommonActivity
import com.torvomex.base.CommonApplicationLike
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.DownloadUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import app.analytics2.AnalyticsController
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Activity的基类
 */

abstract class BaseActivity : CommonActivity() , UpgradeContract.View {

    /**
     * The loading, message and kill callbacks of the upgrade view contract are left as no-ops
     * here.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showMessage(msg: String?) {
    }

    override fun killMyself() {
    }

    /**
     * When false, the update dialog is still configured and wired but never shown; subclasses can
     * switch it off.
     */
    @JvmField
    protected var showUpgradeDialog: Boolean = true

    companion object {
        /**
         * Key naming the network-error layout; it is not referenced within this class.
         */
        @JvmStatic
        //错误页面
        val NetErrorMsg = "show_net_error_layout"
    }

    var myProgressDialog: MyProgressDialog? = null//全局进度条

    @JvmField
    protected var iwHelper: ImageWatcherHelper? = null// 放大图片帮助类

    protected  lateinit var titleBuilder: TitleBuilder// 顶部标题栏辅助类

    /**
     * Created in initViewData, and created again in onResume if it is still null.
     */
    private var up : UpgradePresenter?= null

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun getLightMode(): Boolean {
        return true
    }

    fun setMyProgress(myProgressDialog: MyProgressDialog?) {
        this.myProgressDialog = myProgressDialog
    }

    /**
     * 获取放大镜对象，可以实现放大的动画
     * @return 单例的放大镜对象
     */
    fun initImageWatcherHelper(): ImageWatcherHelper? {
        // Builds the helper lazily, so later calls return the same instance and the decoration
        // layout is created only once.
        if (iwHelper == null) {
            val decorationLayout = DecorationLayout(this)
            iwHelper = ImageWatcherHelper.with(this, GlideSimpleLoader())
                    .setErrorImageRes(R.mipmap.default_square_image) // 设置微加载失败占位符
                    .setOtherView(decorationLayout)   //设置装饰布局
                    .addOnPageChangeListener(decorationLayout)
        }
        return iwHelper
    }

    /**
     * 初始化标题栏
     */
    fun initTitleBar() {
        // Must run before titleBuilder is read, because a lateinit property throws if it is read
        // first; the back arrow just finishes the activity.
        titleBuilder = TitleBuilder(this)
        titleBuilder.setLeftImage(R.mipmap.title_back_gray)
                .setLeftOnClickListener(View.OnClickListener { finish() })
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        up = UpgradePresenter(UpgradeModel(),this)
    }

    override fun onDestroy() {
        // Each helper may be null if it was never created, so each is checked before it is
        // cancelled or cleared.
        super.onDestroy()
        if(myProgressDialog != null) {
            myProgressDialog!!.mDialog?.cancel()
        }
        if (iwHelper != null){
            iwHelper!!.imageWatcher?.removeAllMsgCalls()
        }
        if (myDialog != null){
            myDialog!!.mDialog?.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // Analytics events go out only after the IS_ALREADY_AGREEN flag is stored as true; its
        // default of false means nothing is sent before agreement.
        if (SPUtils.getBoolean(application, "IS_ALREADY_AGREEN", false)){
            AnalyticsController.sendLeaveEvent(componentName.className)
        }
    }

    override fun onResume() {
        super.onResume()
        if (SPUtils.getBoolean(application, "IS_ALREADY_AGREEN", false)){
            AnalyticsController.sendEnterEvent(componentName.className)
            // Recreates the presenter if initViewData did not run, so the upgrade check made on
            // every resume never hits a null presenter.
            if (up == null){
                up = UpgradePresenter(UpgradeModel(),this)
            }
            up?.handleUpgrade()
        }
    }

    /**
     * Type 2 shows a non-forced dialog and type 3 a forced one; any other type shows nothing and
     * posts bus code 10007.
     */
    override fun showUpgradeDialog(type: Int, title: String, body: String, url: String, version: String, typeDesc: String) {
        when(type){
            2 -> showMyDialog(type,title,body,url,version,typeDesc,false)
            3 -> {
                // Clearing the skip key means an earlier skip cannot hide a forced prompt; for
                // example, a stored "1.2.03" would no longer match.
                SPUtils.putString(this,"upgrade_version","")
                showMyDialog(type,title,body,url,version,typeDesc,true)
            }
            else -> RxBus.getRxBus().post(10007)
        }
    }

    /**
     * A single update dialog, created on first need and reused on later calls.
     */
    private var myDialog : UdateDialog? = null

    /**
     * Set when the download finishes, then handed to the installer.
     */
    var apkFile: File? = null

    private fun showMyDialog(type:Int,title: String, message: String, url: String, version: String, typeDesc: String,forceUpgrade: Boolean) {
        // The skip key is the version text followed by the type digit; for example, version 1.2.0
        // with type 2 gives "1.2.02".
        val ignoredVersion = SPUtils.getString(this,"upgrade_version","")
        // 该版本的升级提示已被忽略过
        if ("$version${type}" == ignoredVersion){
            // A prompt skipped earlier goes straight to the clipboard path; with empty clipboard
            // text, this branch returns without posting anything.
            val clipText = AppUtils.getClipText()
            if (!TextUtils.isEmpty(clipText)){
                RxBus.getRxBus().post(RXBusCodeConstants.OPEN_ACTIVITY_DIALOG)
                up!!.fetchActivityDetailData(clipText,LocationBean())
            }
            return
        }

        if (myDialog == null){
            myDialog = UdateDialog(this)
        }
        // Content and the force flag are set again on every call because the dialog instance is
        // reused.
        myDialog!!.setDialogMessage(typeDesc,"v$version", title, message)

        myDialog!!.setIsForce(forceUpgrade)

        if (showUpgradeDialog){
            myDialog!!.show()
        }

        // Back-press and outside touches cannot close the dialog, so only its buttons can.
        myDialog!!.mDialog!!.setCanceledOnTouchOutside(false)

        myDialog!!.mDialog!!.setCancelable(false)

        // The download button shows the progress bar at 0 and saves the file under the
        // Yiyouhui/download folder in the cache directory.
        myDialog!!.upgrade_bt.setOnClickListener(View.OnClickListener {
            myDialog!!.setProgressBarTrue(forceUpgrade)
            myDialog!!.setProgress(0)
            DownloadUtil.downloadFile(url, CommonApplicationLike.getInstance().getApplication().getCacheDir().toString() + "/Yiyouhui/download", object : DownloadUtil.ResultCallback<String>() {
                override fun onError(request: Request, e: Exception) {
                    // A failure is ignored while the activity is finishing or destroyed, since the
                    // dialog belongs to it.
                    if (this@BaseActivity.isFinishing || this@BaseActivity.isDestroyed) {
                        return
                    }
                    // The dialog is dismissed and shown again with its original content, which
                    // lets the user press download again.
                    myDialog!!.dismiss()
                    myDialog!!.setDialogMessage(typeDesc,"v$version", title, message)
                    myDialog!!.setIsForce(forceUpgrade)
                    myDialog!!.show()
                    ToastUtil.toastShow(this@BaseActivity, "下载失败")
                }

                override fun onProgress(total: Double, current: Double) {
                    // Percentage from the two counts; for example, current 2.5 of total 10 gives
                    // 25.
                    myDialog!!.setProgress((current*100/total).toInt())
                }

                override fun onResponse(response: String?) {
                    // The callback's string is used as the path of the saved file.
                    apkFile = File(response)
                    try {
                        // Recursively gives every user read and execute rights (mode 755) over the
                        // cache directory before the install; an IOException is only printed.
                        Runtime.getRuntime().exec("chmod -R 755 " + CommonApplicationLike.getInstance()?.application?.cacheDir)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    myDialog!!.dismiss()
                    ToastUtil.toastShow(this@BaseActivity, "下载完成")
                    CommonAppUtils.installProcess(this@BaseActivity, apkFile!!)
                }
            })
        })

        // The skip button stores version plus type so this same prompt is skipped later, then
        // takes the clipboard path, or posts 10007 when the clipboard text is empty.
        myDialog!!.no_upgrade_bt.setOnClickListener(View.OnClickListener { myDialog!!.dismiss()
            SPUtils.putString(this,"upgrade_version","$version${type}")
            val clipText = AppUtils.getClipText()
            if (!TextUtils.isEmpty(clipText)){
                RxBus.getRxBus().post(RXBusCodeConstants.OPEN_ACTIVITY_DIALOG)
                up!!.fetchActivityDetailData(clipText,LocationBean())
            }else{
                RxBus.getRxBus().post(10007)
            }
        })

    }

    override fun activityMessage2View(activityId: String?, image: String?) {
        // A missing activity id ends the flow with bus code 10007.
        if (TextUtils.isEmpty(activityId)){
            RxBus.getRxBus().post(10007)
            return
        }
        var imageUrl = ""
        if (!TextUtils.isEmpty(image)){
            // The image path is converted to webp form and then to a full URL; the URL stays empty
            // when there is no image.
            imageUrl = AppUtils.convertImg2Webp(image).toImageUrl()
        }
        // The dialog opens only after the image has loaded; if loading fails, this target never
        // shows it.
        val target  = object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The context used here is this activity, as getDayiContext returns.
                val activityDialog = ActivityDialog.getInstance(dayiContext)
                activityDialog.show()
                activityDialog.setData(activityId,imageUrl)
            }
        }
        GlideApp.with(this).load(imageUrl).into(target)
    }
}
