/*
 * Hosts a web page inside a JS-bridge WebView and gives its script named native handlers for
 * routing, sharing, login, payment, device data and file upload. onCreate reads the target URL
 * before super.onCreate, because getLayoutId and getLightMode choose the layout by whether the URL
 * contains the full-screen marker. initViewData then binds the views, configures the WebView,
 * loads the URL, starts a two-second network watchdog and registers the handlers. Results of
 * launched screens return through onActivityResult, which uses the request code to route them to a
 * page callback, a reload, an eventListener event or a pending file-chooser callback. Share
 * fields, needClose and the hidden-button flags are shared between handlers and decide how the
 * title bar and back navigation behave.
 */
package com.dalsanor.withbiz.jsbridge.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.CustomTextBean
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.BridgeWebView
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import com.dalsanor.withbiz.jsbridge.base.DefaultHandler
import com.dalsanor.withbiz.qy.QYUtils
import com.dalsanor.withbiz.share.WXShareHelper
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.OrderBuyUtils
import com.dalsanor.withbiz.utils.PermissionHelper
import com.dalsanor.withbiz.utils.PermissionRequestManager
import com.dalsanor.withbiz.utils.ToMapUtil
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torvomex.RxBus.RxBus
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.DownLoadImageTask
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.NetUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnRenameListener

/**
 * Subclasses can override setJSMethod to add handlers, and they must call super to keep the base
 * set, because all base handlers are registered in that one method.
 */
abstract class BaseBridgeWebViewActivity : BaseActivity() {
    /**
     * Nullable, and every use goes through a safe call, so a call made before initView binds it
     * does nothing instead of throwing.
     */
    protected var webView: BridgeWebView? = null
    lateinit var web_back: ImageView
    private lateinit var netErrorReloadView: NetErrorReloadView
    lateinit var web_back_network_error: ImageView
    protected lateinit var web_finish: ImageView
    protected lateinit var web_title: TextView
    private lateinit var pb: ProgressBar
    lateinit var web_fresh: ImageView
    protected lateinit var web_share: ImageView
    lateinit var title_bar:View
    lateinit var refuseDialog:RefuseDialog
    var status_view:View?=null
    var view_pd_container:View?=null
    /**
     * Built only by the "share" handler when traceType is non-zero and traceInfo is non-empty,
     * then passed to the share page. A later share call without trace info leaves the earlier map
     * in place.
     */
    private var shareValueString: HashMap<String, Any>? = null
    private var progressDialog: MyProgressDialog? = null
    /**
     * Set by configNavBar, where 1 hides the close button. onProgressChanged checks it again at
     * 100 so a finished load does not show the button again.
     */
    private var hiddenCloseBtn = 0
    private var hiddenRefreshBtn = 0
    /**
     * When this is 1 and goodsId is not blank, showSharePage sends "<title>_<goodsId>" as the
     * share id and sends goodsId as the goods id.
     */
    protected var isGoodsShare = 0
    var dialog: Dialog? = null

    /**
     * Set by goBackAndClose and after a successful club purchase. While it is true, back presses
     * finish the screen instead of stepping back through WebView history, and the close button
     * stays hidden.
     */
    private var needClose = false
    /**
     * Read from the FROM_PRIVACY extra. A value of 1 makes onResume turn off showUpgradeDialog on
     * every resume.
     */
    var fromPrivacy = 0
    /**
     * Single-Uri callback from openFileChooser. It is answered once with the picked Uri or null in
     * onActivityResult and then cleared.
     */
    var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Array callback from onShowFileChooser. It is answered exactly once, with null on cancel,
     * refusal or back, and then cleared so that a stale callback is never answered twice.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * 1 shares as a mini program, and 2 makes shareFunction download the image first. Any other
     * value shares directly.
     */
    protected var shareType = 0

    /**
     * Shows a full-screen album/camera/cancel dialog that feeds mUploadCallbackAboveL or
     * mUploadMessage. Every exit path from the dialog either starts a PHOTO_REQUEST activity or
     * answers the array callback with null.
     */
    @SuppressLint("CheckResult")
    private fun choosePicture() {
        dialog = Dialog(this@BaseBridgeWebViewActivity, R.style.dialog)
        val inflate = layoutInflater.inflate(R.layout.user_photo_dialog, null)
        dialog?.setContentView(inflate)
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        //将属性设置给窗体
        dialogWindow?.attributes = lp
        dialog?.window?.setWindowAnimations(R.style.dialogWindowAnim)
        dialog?.show()
        dialog?.setCanceledOnTouchOutside(false)
        // The !! means user_photo_dialog must contain avatar_album, avatar_photograph and
        // avatar_cancel, or opening the chooser throws.
        val avatar_album = dialog?.findViewById<TextView>(R.id.avatar_album)!!
        avatar_album.text="我的相册"
        val avatar_camera = dialog?.findViewById<TextView>(R.id.avatar_photograph)!!
        val avatar_cancel = dialog?.findViewById<TextView>(R.id.avatar_cancel)!!
        val line_base = dialog?.findViewById<View>(R.id.line_base)

        // Tapping the backdrop view dismisses the dialog, and the dismiss listener then cancels
        // the pending upload unless photoFlag is set.
        line_base?.setOnClickListener { dialog?.dismiss() }
        //我的相册
        avatar_album.setOnClickListener {

            // Marks a pick in progress, so that a later dismiss of the dialog does not answer the
            // upload callback with null while the album result is still pending. onActivityResult
            // clears it after delivering.
            photoFlag = true

            // Runs only once write-storage access is held. It then asks separately for read access
            // with a refusal dialog that leads to settings.
            val callBack = object : PermissionCallBack {
                override fun onPermissionCallBack() {
                    PermissionRequestManager.request(
                        this@BaseBridgeWebViewActivity,
                        CommonAppUtils.getReadExternalStorage(),
                        PermissionHelper.PermissionConfig(
                            permissionTitle = "",
                            permissionDes = "",
                            refuseTitle = "相册权限未开启",
                            refuseMessage = "请在系统设置中打开",
                            confirmText = "前往设置",
                            cancelText = "取消设置"
                        )
                    ) { granted ->
                        // A refusal is handled by the request fragment's go-to-settings dialog.
                        if (granted) {
                            // ACTION_PICK on the external images collection returns a content Uri
                            // in data.dataString, which onActivityResultAboveL prefers over
                            // imageUri.
                            val openAlbumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            startActivityForResult(openAlbumIntent, PHOTO_REQUEST)
                        }
                    }
                }
            }
            // If write access is already held, the callback runs at once. Otherwise it runs
            // through StoragePermissionHandler after the request.
            getStoragePermissions(callBack)
        }

        // 拍照
        avatar_camera.setOnClickListener {
            var pem = false
            // requestEach emits one result per permission name, so the subscriber runs up to three
            // times for one tap.
            getRxPermissions(this)
                ?.requestEach(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )?.subscribe { permission ->
                    // One result per permission: only the camera's opens the capture, once; the
                    // photo goes to the app's cache, so the storage results don't decide it.
                    if (permission.name != Manifest.permission.CAMERA) return@subscribe
                    // A refused camera permission only shows a toast, and the pending upload
                    // callback stays open until the dialog is cancelled or dismissed.
                    if (permission.granted) {
                        pem = true
                        val captureIntent =
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // Android 7.0 起不能把 file:/// 的 uri 暴露给外部，这里传入 FileProvider 生成的 uri
                        captureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            imageUri
                        )
                        // Shares PHOTO_REQUEST with the album. When the camera returns an intent
                        // with no data string or clip data, onActivityResultAboveL answers with
                        // imageUri, provided fileUri now exists.
                        startActivityForResult(captureIntent, PHOTO_REQUEST)
                    } else {
                        Toast.makeText(
                            this,
                            "您关闭了在本设备中窗口弹出权限",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@subscribe
                    }
                        if(!pem) {
                            if (mUploadCallbackAboveL != null) {
                                mUploadCallbackAboveL!!.onReceiveValue(null)
                                mUploadCallbackAboveL = null
                        }
                    }
                    }


        }
        //取消
        avatar_cancel.setOnClickListener {
            // Cancelling answers the web page's chooser with null so the page's file input is
            // released.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL!!.onReceiveValue(null)
                mUploadCallbackAboveL = null
            }
            dialog?.dismiss()
        }

        // Covers dismissal by the backdrop or by onBackPressed. Without it, a closed dialog would
        // leave the page waiting on an unanswered chooser callback.
        dialog?.setOnDismissListener { dialog ->
            if (!photoFlag && mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL!!.onReceiveValue(null)
                mUploadCallbackAboveL = null
            }
            dialog!!.dismiss()
        }

    }

    /**
     * Network watchdog. Each message checks connectivity: when offline it shows the error overlay
     * and stops, and when online and not finishing it schedules the next check 2 s later. The loop
     * ends when progress reaches 100 or onDestroy clears the queue. For example, a page that
     * completes at 5 s is checked at 2 s and 4 s.
     */
    var mHandler4Webview = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Going offline ends the loop here, because handleErrorPage does not call resend.
            if (!NetUtil.checkNet(this@BaseBridgeWebViewActivity)) {
                //网络状态不好
                handleErrorPage()
            } else if (!isFinishing) {
                resend()
            }
        }
    }

    /**
     * Schedules the next watchdog tick. The delay must match the 2000 ms used when a load starts.
     */
    fun resend() {
        mHandler4Webview.sendEmptyMessageDelayed(0, 2000)
    }

    //应用没有权限，引导用户到设置中手动授予
    fun startAppSettings(requestCode: Int? = null) {
        // Builds a "package:<packageName>" Uri so the settings screen opens on this app's own
        // details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse(PACKAGE_URL_SCHEME + packageName)
        if (requestCode != null) {
            // With a request code, the return from settings arrives in onActivityResult, so the
            // caller can check permissions again there.
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }


    /*
    * 获取当前屏幕的分辨率
    * */
    private fun getPixel(): String {
        // Returns "width*height" in physical pixels, for example "1080*2400", or "" if the window
        // service or display call throws.
        try {
            val dm = Point()
            val wm = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            // getRealSize includes the status and navigation bars, so the value is the full panel
            // size, not the usable area.
            wm.defaultDisplay.getRealSize(dm)
            val width = dm.x
            val height = dm.y
            return "${width}*${height}"
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


    /**
     * 获取手机存储权限
     */
    private fun getStoragePermissions(back: PermissionCallBack?) {
        // Fast path: no request is made when write access is already held, so the callback runs
        // synchronously on the caller's thread.
        if (CommonAppUtils.hasWriteStoragePermission(this)) {
            back?.onPermissionCallBack()
            return
        } else {
            PermissionRequestManager.request(
                this, CommonAppUtils.getWriteStoragePermissions(),
                PermissionHelper.PermissionConfig(
                    permissionTitle = null,
                    permissionDes = null,
                    refuseTitle = "存储权限未开启",
                    refuseMessage = "请在系统设置中打开",
                    confirmText = "前往设置",
                    cancelText = "取消设置",
                    showPermissionDes = false
                ), StoragePermissionHandler(back)
            )

        }
    }



    /**
     * Opens customer service only when the stored isLogin flag is true. Otherwise it shows a toast
     * and starts the login screen.
     */
    private fun goods_details_customer_service() {
        if (SPUtils.getBoolean(this, "isLogin", false)) {
            QYUtils.consultService(this, "", "", null)
        } else {
            ToastUtil.toastShow(
                CommonApplicationLike.instance.application,
                "请先登录"
            )
            AppUtils.startLoginActivity()
        }
    }

    /**
     * Dismisses the full-screen loading dialog if it is showing and puts up the reload overlay
     * with its own back button, because the title bar's back button may sit under the overlay.
     */
    private fun handleErrorPage() {
        progressDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        web_back_network_error.visibility = View.VISIBLE
        netErrorReloadView.visibility = View.VISIBLE

        // The reload tap hides the overlay and reloads, but does not restart the watchdog, so a
        // second disconnection is reported only through the WebView's error callback.
        netErrorReloadView.setOnReloadClickListener { _ ->

            web_back_network_error.visibility = View.GONE
            netErrorReloadView.visibility = View.GONE
            webView?.reload()

        }
    }

    /**
     * Binds all lateinit views. It must run before initWebView and before any bridge handler
     * touches web_finish, pb or web_title, or those accesses throw
     * UninitializedPropertyAccessException.
     */
    private fun initView() {
        webView = findViewById(R.id.webView)
        title_bar=findViewById<View>(R.id.title_bar)!!
        netErrorReloadView = findViewById<NetErrorReloadView>(R.id.netErrorReloadView)!!
        web_back = findViewById<ImageView>(R.id.web_back)!!
        web_back_network_error = findViewById<ImageView>(R.id.web_back_network_error)!!
        web_finish = findViewById<ImageView>(R.id.web_finish)!!
        web_title = findViewById<TextView>(R.id.web_title)!!
        web_fresh = findViewById<ImageView>(R.id.web_fresh)!!
        web_share = findViewById<ImageView>(R.id.web_share)!!
        pb = findViewById<ProgressBar>(R.id.pb)!!
        // onProgressChanged writes values from 0 to 100, so the bar's maximum must stay 100.
        pb.max = 100
        // All five buttons route to onClickListener, which picks the action by view id.
        // clickNoMultiple filters repeated taps.
        web_back_network_error.clickNoMultiple { onClickListener(it) }
        web_back.clickNoMultiple { onClickListener(it) }
        web_finish.clickNoMultiple { onClickListener(it) }
        web_fresh.clickNoMultiple { onClickListener(it) }
        web_share.clickNoMultiple { onClickListener(it) }
        // view_pd_container exists only in the transparent full-screen layout, so it stays null
        // otherwise and its users go through ?.
        if(url.contains(isFull)){
            view_pd_container=findViewById(R.id.view_pd_container)
        }
        // Remote inspection of the page is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        //避免输入法面板遮挡
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        //https加载失败问题
        webView?.settings?.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
    }

    /**
     * Configures the user agent, the chrome client for progress, title and file chooser, the
     * network-error callback and the cache mode. url must already be set, because the cache and
     * storage choices test it.
     */
    private fun initWebView() {
        val webSetting = webView?.settings
        //设置浏览器User Agent，后台会根据该字段判断请求来自APP还是H5
        val userAgent = webSetting?.userAgentString
        // Example: "<default UA>" becomes "<default UA>/zaldenor". The suffix is appended once per
        // initWebView call, so calling this again would stack it.
        webSetting?.userAgentString = "$userAgent/zaldenor"
        webView?.webChromeClient = object : WebChromeClient() {
            // At 100 this dismisses the loading dialog, stops the watchdog and hides the bar. The
            // close button is shown only when history can go back and none of needClose, an
            // "interActive" URL or hiddenCloseBtn == 1 applies.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                pb.progress = newProgress
                if (newProgress == 100) {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog?.dismiss()
                    }
                    // Clears every pending watchdog tick, so a page that has finished loading is
                    // never switched to the error overlay by a late tick.
                    mHandler4Webview.removeCallbacksAndMessages(null)
                    pb.visibility = View.GONE
                    if (webView?.canGoBack() == true) {
                        if (needClose || url.contains("interActive") || hiddenCloseBtn == 1) {
                            web_finish.visibility = View.GONE
                        } else {
                            web_finish.visibility = View.VISIBLE
                        }

                    } else {
                        web_finish.visibility = View.GONE
                    }

                }
                super.onProgressChanged(view, newProgress)
            }

            // Clears the title, then shows the URL-decoded page title only if it is non-empty and
            // the raw title does not appear inside the decoded current URL. This hides titles that
            // are just the address. Example: title "a+b" on an unrelated URL shows "a b".
            override fun onReceivedTitle(view: WebView, title: String) {
                web_title.text = ""
                var newTitle = ""
                var oldUrl = ""
                try {
                    // If the title has a malformed percent escape, decode throws, newTitle stays
                    // empty and the title text stays cleared.
                    newTitle = URLDecoder.decode(title, "UTF-8")
                    try {
                        oldUrl = URLDecoder.decode(webView?.url, "UTF-8")
                    } catch (e1: UnsupportedEncodingException) {
                        e1.printStackTrace()
                        oldUrl = ""
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (!TextUtils.isEmpty(newTitle) && !oldUrl.contains(title)) {
                    web_title.text = "" + newTitle
                }
            }


            // Returning true tells the WebView that the app owns the callback and must answer it.
            // The accept types and capture mode in fileChooserParams are not consulted, so the
            // same album/camera dialog is always shown.
            override fun onShowFileChooser(
                webView: WebView,
                callback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // Overwrites any earlier array callback without answering it, so only the latest
                // chooser request receives a result.
                mUploadCallbackAboveL = callback
                takePhoto()
                return true
            }

            //For Android  >= 4.1
            override fun openFileChooser(
                valueCallback: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
                mUploadMessage = valueCallback
                takePhoto()
            }
        }
        // The bridge view reports load failures here, and they use the same overlay as the
        // watchdog's offline path.
        webView?.setCallBack(object : NetworkErrorCallBack {
            override fun errorCallBack() {
                handleErrorPage()
            }
        })
        // Pages whose URL contains the lottery address prefer cached copies. All other pages skip
        // the cache, so every load fetches fresh content.
        webSetting?.apply {
            if (url.contains(DomainUrl.luckyDrowH5)) {
                //抽奖缓存问题
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }else{
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            javaScriptEnabled = true
            builtInZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // Pages with "interActive" in the URL run without saved form data or DOM storage. All
            // other pages get both.
            if (url.contains("interActive")) {
                saveFormData = false
                domStorageEnabled = false
            } else {
                saveFormData = true
                domStorageEnabled = true
            }
        }

        webView?.setDefaultHandler(DefaultHandler())
    }

    //自行封装相机和相册的获取部分,有许多场景会用到wenView的上传照片至html部分
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(
        requestCode: Int, resultCode: Int, data: Intent?) {
        // Answers the array callback for PHOTO_REQUEST only. Each later source overrides the one
        // before: first [imageUri] if the result is OK and fileUri exists, then the clipData Uris,
        // then dataString. A cancel yields null.
        if (requestCode != PHOTO_REQUEST
            || mUploadCallbackAboveL == null
        ) {
            return
        }
        // Starting value for a camera result, whose intent usually carries neither data nor clip
        // data because the photo was written to imageUri.
        var uris= null  as Array<Uri?>?
        if (resultCode == Activity.RESULT_OK && fileUri.exists()){
            uris=        arrayOf(imageUri)
        }else{
            uris=        null
        }

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val dataString = data.dataString
                val clipData = data.clipData

                // A multi-item pick fills one slot per clip item. Example: three items give a
                // three-element array.
                if (clipData != null) {
                    uris = arrayOfNulls(clipData.itemCount)
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        uris!![i] = item.uri
                    }
                }

                // A single data string wins even when clip data was read, so a result carrying
                // both becomes one Uri.
                if (dataString != null)
                    uris = arrayOf(Uri.parse(dataString))
            }
        }
        // The callback is cleared immediately, so a second result for the same request code finds
        // it null and returns early.
        mUploadCallbackAboveL!!.onReceiveValue(uris as Array<Uri>?)
        mUploadCallbackAboveL = null
    }

    /**
     * Deletes the image/temp cache directory before each chooser, so fileUri.exists() afterwards
     * is true only if this capture wrote it. Then it derives a FileProvider Uri for fileUri and
     * shows the dialog.
     */
    private fun takePhoto() {
        AppUtils.deleteFiles(File(CommonAppUtils.getInternalCachePath("image/temp")))
        // A FileProvider content Uri is needed because the camera app writes to it from another
        // process.
        imageUri =CommonAppUtils.getUriForFile(this, fileUri)
        choosePicture()
    }

    /**
     * Creates the legacy CookieSyncManager instance and turns cookie acceptance on before the
     * first loadUrl.
     */
    private fun syncCookie(context: Context, url: String) {
        CookieSyncManager.createInstance(context)
        CookieManager.getInstance().setAcceptCookie(true)
    }

    /**
     * Back and the error-overlay back share handleBackEvent. Close finishes and opens the main tab
     * if this is the only tracked activity. Refresh reloads, restarts the watchdog and clears the
     * overlay. Share opens the share panel.
     */
    private fun onClickListener(v: View) {
        if (v.id == R.id.web_back || v.id == R.id.web_back_network_error) {
            handleBackEvent()
        } else if (v.id == R.id.web_finish) {
            finish()
            if (CommonApplicationLike.mActivitys!=null&&CommonApplicationLike.mActivitys.size == 1) {
                //过滤后只有一个页面的webaciticy
                ARouter.getInstance().build("/dy_module_main/MainTabPage").navigation()
            }
        } else if (v.id == R.id.web_fresh) {
            // Reloading restarts the 2 s watchdog and shows the progress bar again, because
            // onProgressChanged hid both at 100.
            webView?.reload()
            mHandler4Webview.sendEmptyMessageDelayed(0, 2000)
            pb.visibility = View.VISIBLE
            web_back_network_error.visibility = View.GONE
            netErrorReloadView.visibility = View.GONE
        } else if (v.id == R.id.web_share) {
            showSharePage()
        }
    }

    /**
     * Called from super.onCreate, so url must be filled before that call. onCreate does this
     * first.
     */
    override fun getLayoutId(): Int {
        return if(url.contains(isFull)){
            R.layout.bridge_webview_transparent_activity
        }else{
            R.layout.bridge_webview_activity
        }
    }

    /**
     * Full-screen pages draw under a transparent status bar with white icons, so the light
     * status-bar mode is turned off for them.
     */
    override fun getLightMode(): Boolean {
        return !url.contains(isFull)
    }

    companion object {
        /**
         * Unlike the other codes, this is a mutable var. onActivityResult tests it first, so
         * giving it a value equal to another code would send that result to the scan branch.
         */
        var REQUEST_SCAN_CODE = 1


        const val WEBURL = "weburl"
        const val IS_SHARE = "isShare"
        const val REQUEST_GOLDCARD = 1234
        const val REQUEST_VASINVOICE = 1235
        const val REQUEST_CLUB_PAY = 1236
        const val FROM_PRIVACY = "from_privacy"
        private const val PACKAGE_URL_SCHEME = "package:"

        /**
         * Shared by the album and camera intents. onActivityResult tells them apart only by what
         * the result intent contains.
         */
        private const val PHOTO_REQUEST = 100
        private const val REQUST_SETTING_CAMERA_CODE = 1000
        private const val REQUST_INTENT_RESPONSE = 3011
        private const val REQUST_LOGIN_PAGE = 3020
        const val ACTIVITY_IMAGE = "activity_image"
    }

    var url = ""
    var title = ""
    protected var shareTitle = ""
    protected var goodsId = ""
    protected var timelineTitle = ""
    protected var shareImageUrl = ""
    protected var shareContent = ""
    protected var shareUrl = ""
    protected var shareWXPath = ""
    protected var miniProgramType: Int = 0
    protected var isPopSharePage: Int = 0 //是否直接拉起分享面板
    protected var miniAppId = ""
    /**
     * Marker substring. Any URL containing it gets the transparent layout, the immersive status
     * bar, white icons and a loading dialog.
     */
    var isFull="_isFullScreen_"

    /**
     * Lets BridgeWebView report a load error back to this activity.
     */
    interface NetworkErrorCallBack {
        fun errorCallBack()
    }

    /**
     * Continuation that runs once a permission is held, used by getStoragePermissions.
     */
    interface PermissionCallBack {
        fun onPermissionCallBack()
    }

    /**
     * Registers every page-callable handler by name. Most handlers parse data with JSONObject, so
     * data that is not a JSON object throws JSONException, which is printed and ignored, and the
     * page then gets no reply on function.
     */
    protected open fun setJSMethod() {
        webView?.registerHandler("goToMall", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                ARouter.getInstance().build("/dy_module_main/MainTabPage")
                    .withString("from_where", "YiGouFragment")
                    .withTransition(R.anim.push_left_in, R.anim.push_left_out)
                    .navigation(this@BaseBridgeWebViewActivity)
            }
        })
        webView?.registerHandler("checkMyTea", OpenSavedTeaHandler())

        // Logs the user out in every case, then opens login for a result only when login is not
        // already on top. The "isFinish" field, defaulting to 1, travels as IS_FINISH_BREWEBVIEW.
        webView?.registerHandler("pushLoginIn", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                var isFinish=1
                try {
                    val object1= JSONObject(data?:"")
                    isFinish=object1.optInt("isFinish",1)
                }catch (e:JSONException){
                    e.printStackTrace()
                }
                // Read before logoutUser, so the check reflects the stack as it was when the page
                // asked.
                val checkTopActivityIsLogin = Utils.checkTopActivityIsLogin()
                UserLoginUtils.logoutUser()
                if (!checkTopActivityIsLogin) {
                    AppUtils.startLoginActivity_getPostcard().withInt(ArouterKey.IS_FINISH_BREWEBVIEW, isFinish).navigation(this@BaseBridgeWebViewActivity, REQUST_LOGIN_PAGE)
                }
            }
        })
        // Same flow as pushLoginIn, but the flag is read from "isFinishBre" and sent under the
        // same IS_FINISH_BREWEBVIEW extra.
        webView?.registerHandler("pushRegist", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                var isFinish=1
                try {
                    val `object` = JSONObject(data?:"")
                    isFinish=`object`.optInt("isFinishBre",1)
                }catch (e:JSONException){
                    e.printStackTrace()
                }

                val checkTopActivityIsLogin = Utils.checkTopActivityIsLogin()
                UserLoginUtils.logoutUser()
                if (!checkTopActivityIsLogin) {
                    AppUtils.startLoginActivity_getPostcard().withInt(ArouterKey.IS_FINISH_BREWEBVIEW, isFinish).navigation(this@BaseBridgeWebViewActivity, REQUST_LOGIN_PAGE)
                }
            }
        })
        webView?.registerHandler("payment", ProductIdLogHandler())

        // Replies {"latitude","longitude"} as strings, taken from the stored location_data JSON.
        // Fixed fallback coordinates are used when nothing has been stored.
        webView?.registerHandler("getPositioning", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {

                try {
                    val jsonObject = JSONObject()
                    val location_data = SPUtils.getString(
                        this@BaseBridgeWebViewActivity,
                        "location_data",
                        ""
                    )
                    var lat = "39.897445"
                    var lon = "116.331398"
                    // Only a non-empty stored value is parsed, so a device with no stored location
                    // always gets the fallback pair.
                    if (!TextUtils.isEmpty(location_data)) {
                        val locationBean = GsonUtils.fromJson(
                            location_data,
                            LocationBean::class.java
                        )
                        lat = "" + locationBean?.lat
                        lon = "" + locationBean?.lon
                    }
                    jsonObject.put("latitude", lat)
                    jsonObject.put("longitude", lon)
                    function?.onCallBack(jsonObject.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
        webView?.registerHandler("scan", OpenCapturePageHandler())
        webView?.registerHandler("uploadedImg", UploadedImgHandler())
        // Opens recharge for a result. Any return with REQUEST_GOLDCARD reloads the page whatever
        // the result code, so a changed balance shows up.
        webView?.registerHandler("recharge", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                ARouter.getInstance().build("/dy_module_yigou/Pay4RechargePage")
                    .withString("is_from_where", "fromWallet")
                    .navigation(this@BaseBridgeWebViewActivity, REQUEST_GOLDCARD)
            }
        })
        webView?.registerHandler("navToDetail", OpenProductHandler())
        // A back step requested by script: it steps back when history allows and otherwise
        // finishes. needClose is not consulted here.
        webView?.registerHandler("goBack", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                if (webView != null && webView!!.canGoBack()) {
                    goBack()
                } else {
                    finish()
                }
            }
        })
        webView?.registerHandler("authCommit", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                //关闭当前页面
                finish()
            }
        })
        // Routes by "path". When data.authType is 1 and the user is logged out, the login screen
        // is opened instead and given LOGIN_TO_ROUTE_PATH. Every key of "data" is copied as an
        // extra, and twelve keys are also copied under the names the target screens read.
        webView?.registerHandler("goToAPPPage", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val jsonObject = JSONObject(data?:"")
                    val path = jsonObject.optString("path", "")
                    val routeData = jsonObject.optJSONObject("data")
                    //是否需要登录
                    val isLogin =
                        SPUtils.getBoolean(this@BaseBridgeWebViewActivity, "isLogin", false)
                    val pc: Postcard
                    // A missing "data" object makes the comparison null, which never equals 1, so
                    // such routes never force login.
                    if (routeData?.optInt("authType", 0) == 1 && !isLogin) {
                        pc = AppUtils.startLoginActivity_getPostcard().withString(
                            "LOGIN_TO_ROUTE_PATH",path)

                    } else {
                        pc = ARouter.getInstance().build(path);
                    }
                    // Extras go onto whichever postcard was built, so on the login path they reach
                    // the login screen together with the target path.
                    if (routeData != null) {
                        val names = routeData.keys()
                        while (names.hasNext()) {
                            val key = names.next()
                            setPostCardData(pc, key, routeData.opt(key))
                        }


                        // Position i of extraKeys receives the value of position i of dataKeys.
                        // For example, orderType 2 adds form_type 2, mainTabType adds from_where,
                        // keyWord adds searchKeyWords, and activityId feeds both activityId and
                        // activity_id.
                        val extraKeys: Array<String?> = arrayOf("goodId", "activityId", "subscribe_subActivityId", "form_type",
                            "from_where", "searchKeyWords", "feedId", "otherUserId", "backType", "activity_id", "productId", "senceTag")
                        val dataKeys: Array<String?> = arrayOf("goodId", "activityId", "subActivityId", "orderType",
                            "mainTabType", "keyWord", "feedId", "otherUserId", "backType", "activityId", "productId", "senceTag")

                        // The range must match the two arrays' length of 12. A missing data key
                        // gives null, which setPostCardData skips.
                        for (i in 0..11) {
                            setPostCardData(pc, extraKeys[i], routeData.opt(dataKeys[i]))
                        }
                    }
                    pc.navigation(this@BaseBridgeWebViewActivity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        webView?.registerHandler("goToChat", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                goods_details_customer_service()
            }
        })


        // Launches a WeChat mini program: appId goes into req.userName, path into req.path,
        // envVersion into miniprogramType and extraData into extData. Nothing happens when WeChat
        // is not installed.
        webView?.registerHandler("goToMiniAPP", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val `object` = JSONObject(data)
                    val appName = `object`.optString("appId", "")
                    val route = `object`.optString("path")
                    val mode = `object`.optInt("envVersion", 0)
                    val extraData = `object`.optString("extraData")
                    val context = dayiContext
                    val APP_ID = DayiConstants.WEIXIN_APP_ID
                    // 微信 ID 初始化
                    val wxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
                    // registerApp is called before sendReq, and only after the install check
                    // passes.
                    val bIsWXInstalled = wxapi.isWXAppInstalled();

                    if (bIsWXInstalled) {
                        // 注册新版微信
                        wxapi.registerApp(APP_ID)
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = appName // 填小程序原始id
                        req.path = route ////拉起小程序页面的可带参路径，不填默认拉起小程序首页, 对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                        req.miniprogramType = mode//可选打开 开发版，体验版和正式版
                        req.extData=extraData

                        wxapi.sendReq(req);
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // hideButton 1 hides both share and refresh. Any other value shows exactly one of them,
        // chosen by isShowShare, because showShare and hideShare always toggle the pair in
        // opposite directions.
        webView?.registerHandler("hideTitleRightButton", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val code = JSONObject(data?:"").optInt("hideButton")
                    if (code == 1) {
                        web_share.visibility = View.GONE
                        web_fresh.visibility = View.GONE
                    } else {
                        if (isShowShare) {
                            showShare()
                        } else {
                            hideShare()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
        // hideBar 1 hides the whole title bar. Any other value, including a missing field, shows
        // it.
        webView?.registerHandler("hideTitleBar", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    if (JSONObject(data?:"").optInt("hideBar") == 1) {
                        title_bar.visibility = View.GONE
                    } else {
                        title_bar.visibility = View.VISIBLE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
        // Stores level and bizId in preferences first, because the REQUEST_CLUB_PAY result branch
        // reads clubGoodsLevel back. Then it routes by bizType: 2 opens the club payment page for
        // a result, 3 opens order payment, and anything else opens added-service payment.
        webView?.registerHandler("goPayForAddedService", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val jsonObject = JSONObject(data?:"")
                    val inviteId = jsonObject.optString("inviteId")
                    val bizId = jsonObject.optString("bizId")
                    val bizType = jsonObject.optInt("bizType")
                    val clubType = jsonObject.optInt("clubType")
                    val discountedPrice = jsonObject.optDouble("discountedPrice")
                    val level = jsonObject.optString("level")
                    SPUtils.putString(this@BaseBridgeWebViewActivity, "clubGoodsLevel", level)
                    SPUtils.putString(this@BaseBridgeWebViewActivity, "clubId", bizId)
                    when (bizType) {
                        2 -> ARouter.getInstance().build("/dy_module_yigou/PayWebGoodsPage")
                            .withString("orderId", bizId)
                            .withInt("clubType", clubType)
                            .navigation(this@BaseBridgeWebViewActivity, REQUEST_CLUB_PAY)
                        3 -> ARouter.getInstance().build("/dy_module_yigou/GoPayPage")
                            .withString("orderId", bizId)
                            .navigation()
                        else -> {
                            // An empty bizId falls back to vasId. For example,
                            // {"bizType":1,"bizId":"","vasId":"88"} sends vasId "88". A missing
                            // discountedPrice is read by optDouble as NaN.
                            var vasIdString = bizId
                            if (TextUtils.isEmpty(bizId)) {
                                vasIdString = jsonObject.optString("vasId")
                            }
                            ARouter.getInstance().build("/dy_module_yigou/GoPayPage")
                                .withString("inviteId", inviteId)
                                .withString("vasId", vasIdString)
                                .withDouble("discountedPrice", discountedPrice)
                                .navigation()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
        //使用新的webview加载网页
        webView?.registerHandler("goNewWebViewActivity", object : BridgeHandler {
            // Opens the URL in a new bridge WebView screen. The local url shadows the page's own
            // url field, so this page's address is never changed.
            override fun handler(data: String?, function: CallBackFunction?) {
                var url = ""
                var closeThisPage = 0

                try {
                    val jsonObject = JSONObject(data?:"")
                    url = jsonObject.optString("webUrl")
                    closeThisPage = jsonObject.optInt("closeThisPage", 0)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString(WEBURL, url).navigation(
                            this@BaseBridgeWebViewActivity
                        )
                }
                // closeThisPage 1 finishes this screen even when webUrl was empty and nothing was
                // opened.
                if (closeThisPage == 1) {
                    finish()
                }
            }
        })

        //跳转分类页面
        webView?.registerHandler("goToCategoryPage", OpenGoodsCategoryHandler())

        // 跳转发票页面
        webView?.registerHandler("goInvoicePage", object : BridgeHandler {
            // Picks the id from bizId, falling back to vasId. bizType 2 opens the invoice list as
            // "orderDetail". Any other type opens it as "fromVas" with the main orderId. Both
            // return on REQUEST_VASINVOICE, which emits a selectInvoice event.
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val jsonObject = JSONObject(data?:"")
                    var orderId = jsonObject.optString("bizId")
                    val bizType = jsonObject.optInt("bizType")
                    val mainOrderId = jsonObject.optString("orderId")
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = jsonObject.optString("vasId")
                    }
                    if (bizType == 2) {
                        ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage")
                            .withString("is_from_where", "orderDetail")
                            .withString("orderId", orderId)
                            .navigation(
                                this@BaseBridgeWebViewActivity,
                                REQUEST_VASINVOICE
                            )

                    } else {
                        ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage")
                            .withString("vasId", orderId)
                            .withString("is_from_where", "fromVas")
                            .withString("orderId", mainOrderId)
                            .navigation(
                                this@BaseBridgeWebViewActivity,
                                REQUEST_VASINVOICE
                            )

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        // Stores share metadata for the title-bar share button and showSharePage. The stored
        // values persist until a later share call overwrites them.
        webView?.registerHandler("share", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    // Empty data exits before any field is touched, so earlier share settings stay
                    // in place.
                    if (TextUtils.isEmpty(data)) {
                        return
                    }
                    val jsonObject = JSONObject(data)
                    shareTitle = jsonObject.optString("title")
                    goodsId = jsonObject.optString("goodsId", "") // 商品id
                    isGoodsShare = jsonObject.optInt("isGoodsShare", 0) // 是否商品分享 0： 否   1: 是
                    timelineTitle = jsonObject.optString("timelineTitle")
                    isPopSharePage = jsonObject.optInt("isPopSharePage")//是否直接拉起分享面板
                    shareImageUrl = jsonObject.optString("imageUrl")
                    shareContent = jsonObject.optString("content")
                    shareUrl = jsonObject.optString("shareUrl")
                    shareType = jsonObject.optInt("shareType")
                    shareWXPath = jsonObject.optString("wxPath")
                    miniProgramType = jsonObject.optInt("miniProgramType", 0)
                    // A missing showShare field counts as true, so a plain share call swaps the
                    // refresh button for the share button.
                    isShowShare = jsonObject.optBoolean("showShare", true)
                    miniAppId = jsonObject.optString("miniAppId")
                    val traceType = jsonObject.optInt("traceType")
                    val traceInfo = jsonObject.optString("traceInfo")

                    // Trace data is recorded only when both parts are present. Example: traceType
                    // 3 with traceInfo "x" gives {"type":"3","goodsId":"x"}.
                    if (traceType != 0 && traceInfo.isNotEmpty()) {
                        shareValueString = HashMap()
                        shareValueString!!["type"] = traceType.toString()
                        shareValueString!!["goodsId"] = traceInfo

                    }
                    if (isShowShare) {
                        showShare()
                    } else {
                        hideShare()
                    }
                    // isPopSharePage 1 opens the panel at once, but showSharePage returns without
                    // acting when the title is empty.
                    if (isPopSharePage == 1) {
                        showSharePage()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
        // Shares directly to a WeChat friend with type 0. The timeline title is blank, the 521
        // flag is off, and the image URL is also passed as the bitmap path.
        webView?.registerHandler("shareToWXFriends", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val jsonObject = JSONObject(data?:"")
                    shareTitle = jsonObject.optString("title")
                    goodsId = jsonObject.optString("goodsId", "") // 商品id
                    isGoodsShare = jsonObject.optInt("isGoodsShare", 0) // 是否商品分享 0： 否   1: 是
                    shareImageUrl = jsonObject.optString("imageUrl")
                    shareContent = jsonObject.optString("content")
                    shareUrl = jsonObject.optString("shareUrl")
                    shareType = jsonObject.optInt("shareType")
                    shareWXPath = jsonObject.optString("wxPath")
                    miniAppId = jsonObject.optString("miniAppId")
                    miniProgramType = jsonObject.optInt("miniProgramType", 0)
                    // With shareType 2 the image is downloaded first and sent as a mini program.
                    // Any other kind shares immediately.
                    shareFunction(
                        0,
                        shareTitle, "", shareImageUrl, shareType, false,
                        shareWXPath, miniProgramType, shareContent, shareUrl, shareImageUrl,miniAppId
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
        // Same as shareToWXFriends but with type 1 for the timeline. miniAppId is not read here,
        // so the value from an earlier share call is passed.
        webView?.registerHandler("shareToWXTimeline", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val jsonObject = JSONObject(data?:"")
                    shareTitle = jsonObject.optString("title")
                    goodsId = jsonObject.optString("goodsId", "") // 商品id
                    isGoodsShare = jsonObject.optInt("isGoodsShare", 0) // 是否商品分享 0： 否   1: 是
                    shareImageUrl = jsonObject.optString("imageUrl")
                    shareContent = jsonObject.optString("content")
                    shareUrl = jsonObject.optString("shareUrl")
                    shareType = jsonObject.optInt("shareType")
                    shareWXPath = jsonObject.optString("wxPath")
                    miniProgramType = jsonObject.optInt("miniProgramType", 0)
                    shareFunction(
                        1,
                        shareTitle, "", shareImageUrl, shareType, false,
                        shareWXPath, miniProgramType, shareContent, shareUrl, shareImageUrl,miniAppId
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        // Replies with 1 or 0 install flags, one from the WeChat API and one from a package check.
        // Any exception leaves the page with no reply.
        webView?.registerHandler("fetchAPP4Share", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val builder = WXShareHelper.Builder().setContext(this@BaseBridgeWebViewActivity)
                    val wxShareHepler = WXShareHelper(builder)
                    val jsonResult = JSONObject()
                    jsonResult.put(
                        "isInstallWX",
                        if (wxShareHepler.getmWeixinAPI().isWXAppInstalled)
                            1 else 0
                    )
                    jsonResult.put(
                        "isInstallWeibo",
                        if (ToMapUtil.checkIsHasInstallSomeApp(
                                this@BaseBridgeWebViewActivity,
                                "com.sina.weibo"
                            )
                        ) 1 else 0
                    )
                    function?.onCallBack(jsonResult.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // 跳转首页
        webView?.registerHandler("goToHomePage", object : BridgeHandler {
            // Each of the tab handlers opens the main tab page and selects the tab through the
            // from_where extra.
            override fun handler(data: String?, function: CallBackFunction?) {
                ARouter.getInstance().build("/dy_module_main/MainTabPage")
                    .withString("from_where", "HomeFragment")
                    .withTransition(
                        R.anim.push_left_in,
                        R.anim.push_left_out
                    )
                    .navigation(this@BaseBridgeWebViewActivity)

            }
        })
        // 跳转个人中心
        webView?.registerHandler("goToMinePage", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {

                ARouter.getInstance().build("/dy_module_main/MainTabPage")
                    .withString("from_where", "MineFragment")

                    .withTransition(
                        R.anim.push_left_in,
                        R.anim.push_left_out
                    )
                    .navigation(this@BaseBridgeWebViewActivity)

            }
        })

        // Only sets the flag. Its effect comes later, in the back handling, in onProgressChanged's
        // close-button check and in onBackPressed.
        webView?.registerHandler("goBackAndClose", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                needClose = true
            }
        })

        // Replies only after the stored IS_ALREADY_AGREEN flag is true. Before that the page
        // receives no callback at all.
        webView?.registerHandler("retrieveDeviceInfo", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {

                try {
                    // Gathers OS version, locale, model, the screen pixels from getPixel, the
                    // device id, the notification state and the app version into one JSON reply.
                    if (SPUtils.getBoolean(application, "IS_ALREADY_AGREEN", false)) {
                        val jsonObject = JSONObject()
                        jsonObject.put("osType", "Android")
                        jsonObject.put("osSdkVersion", "" + Build.VERSION.SDK_INT)
                        jsonObject.put("country", Locale.getDefault().country)
                        jsonObject.put("language", Locale.getDefault().language)
                        jsonObject.put("osVersion", "Android " + Build.VERSION.RELEASE)
                        jsonObject.put("mobileModel", Build.MODEL)
                        jsonObject.put("pixel", getPixel())
                        jsonObject.put("webType", "chrome")
                        jsonObject.put(
                            "deviceId",
                            CommonApplicationLike.instance.myDeviceId
                        )
                        jsonObject.put(
                            "notificationsEnabled", NotificationManagerCompat.from(
                                this@BaseBridgeWebViewActivity
                            ).areNotificationsEnabled()
                        )
                        jsonObject.put("clientVersion", AppUtils.getAppVersionName(this@BaseBridgeWebViewActivity))
                        function?.onCallBack(jsonObject.toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
        webView?.registerHandler("getStatusBarHeight", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val statusBarHeight = StatusBarUtil.getStatusBarHeight(this@BaseBridgeWebViewActivity)
                    val jsonObject = JSONObject()
                    // The status-bar height is converted from pixels by px2dip and then 45 is
                    // added. For example, if px2dip returns 24 the page receives 69.
                    jsonObject.put(
                        "statusBarHeight",
                        CommonAppUtils.px2dip(this@BaseBridgeWebViewActivity, statusBarHeight.toFloat()) + 45
                    )
                    function?.onCallBack(jsonObject.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
        webView?.registerHandler("fetchLotsKey", Md5DebugKeyHandler())
        webView?.registerHandler("fetchH5Key", Md5ReleaseKeyHandler())

        // colorType 1 switches to gray icons and a dark title for light headers. Any other value
        // restores white icons and a white title.
        webView?.registerHandler("changeNavColor", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val code = JSONObject(data?:"").optInt("colorType")
                    if (code == 1) {
                        web_back.setImageResource(R.mipmap.title_back_gray)
                        web_fresh.setImageResource(R.mipmap.web_fresh)
                        web_share.setImageResource(R.mipmap.title_share_gray)
                        web_finish.setImageResource(R.mipmap.web_finish)
                        web_title.setTextColor(
                            ContextCompat.getColor(
                                this@BaseBridgeWebViewActivity,
                                R.color.feed_back_title
                            )
                        )
                    } else {
                        web_back.setImageResource(R.mipmap.title_back_white)
                        web_fresh.setImageResource(R.mipmap.web_fresh_white)
                        web_share.setImageResource(R.mipmap.share_white)
                        web_finish.setImageResource(R.mipmap.title_finish_white)
                        web_title.setTextColor(
                            ContextCompat.getColor(
                                this@BaseBridgeWebViewActivity,
                                R.color.white
                            )
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

        webView?.registerHandler("fetchBigImg", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val jsonObject = JSONObject(data?:"")
                    // selectedIndex defaults to 0. The "data" array supplies the image URLs in
                    // order to the image viewer.
                    val selectedIndex = jsonObject.optInt("selectedIndex")
                    val imageArray = jsonObject.optJSONArray("data")
                    val imageList = ArrayList<String>()
                    for (i in 0 until imageArray.length()) {
                        imageList.add(imageArray.getString(i))
                    }
                    ARouter.getInstance().build("/dy_module_find/ImagesDetailPage")
                        .withSerializable("images", imageList)
                        .withInt("POSITION", selectedIndex)
                        .withTransition(
                            R.anim.push_center_in,
                            R.anim.push_center_out
                        )
                        .navigation(this@BaseBridgeWebViewActivity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        // Downloads the image at imgUrl once storage access is held. The page callback and "tips"
        // text go to DownloadImageCallBack.
        webView?.registerHandler("downloadImg", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val jsonObject = JSONObject(data?:"")
                    val imgUrl = jsonObject.optString("imgUrl")
                    val tips = jsonObject.optString("tips")
                    // An empty imgUrl ends the call without asking for any permission.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        getStoragePermissions( DownloadImageCallBack(imgUrl,this@BaseBridgeWebViewActivity,function,tips))

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        webView?.registerHandler("closeAllWebView", FinishAllHandler())
        // Starts a direct purchase of a customised product. It sends an analytics event with the
        // launching intent's DYAgent_Map (when that is a HashMap) and the quantity, then calls
        // OrderBuyUtils.buyingGood.
        webView?.registerHandler("jumpOrderSettle", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                var DYAgentMapData:HashMap<*,*>? = null
                try {
                    // When handleLoginStatus returns true, the purchase stops here before anything
                    // is parsed or sent.
                    if(UserLoginUtils.handleLoginStatus()){
                        return
                    }
                    val jsonObject = JSONObject(data?:"")
                    val customGoodNumber = jsonObject.optInt("customGoodNumber")
                    val productId = jsonObject.optString("productId")
                    val customizeGoodsListStr = jsonObject.optString("customizeGoodsList")
                    val token = object : TypeToken<ArrayList<CustomTextBean>>() {}

                    // Parsed with a TypeToken, so the list elements become CustomTextBean
                    // instances and not generic maps.
                    val customizeGoodsList = GsonUtils.fromJson(customizeGoodsListStr,token.type) as ArrayList<CustomTextBean>?

                    //点击立即购买后dyagent
                    val DYAgentMap = intent.getSerializableExtra("DYAgent_Map")
                    // Any other extra type leaves the map null, and the event is then sent without
                    // it.
                    if (DYAgentMap is HashMap<*, *>) {
                        DYAgentMapData = DYAgentMap
                    }
                    DYAgentUtils.sendData(
                        this@BaseBridgeWebViewActivity,
                        "sc_spdz_qrdzfaqjs",
                        GoodsNumParamsInjector(DYAgentMapData as HashMap<String, String>?, customGoodNumber) )
                    // 立即购买
                    OrderBuyUtils.buyingGood(
                        this@BaseBridgeWebViewActivity,
                        productId,
                        customGoodNumber,
                        customizeGoodsList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // 动态配置关闭按钮和刷新按钮
        webView?.registerHandler("configNavBar", object : BridgeHandler {
            // Stores both flags before changing visibility, because onProgressChanged reads
            // hiddenCloseBtn again at every finished load.
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    val jsonObject = JSONObject(data?:"")
                    hiddenCloseBtn = jsonObject.optInt("hiddenCloseBtn", 0)
                    hiddenRefreshBtn = jsonObject.optInt("hiddenRefreshBtn", 0)
                    if (hiddenCloseBtn == 1) {
                        web_finish.visibility = View.GONE
                    } else {
                        web_finish.visibility = View.VISIBLE
                    }
                    if (hiddenRefreshBtn == 1) {
                        web_fresh.visibility = View.GONE
                    } else {
                        web_fresh.visibility = View.VISIBLE
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

        //跳转手机通知最上级设置页面
        webView?.registerHandler("goNotificationsSetting", object : BridgeHandler {
            // Opens the system notification settings for this app through CommonAppUtils.
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    CommonAppUtils.goToNotifySettings(this@BaseBridgeWebViewActivity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

        // 跳转茶圈
        webView?.registerHandler("goToTabTea", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {

                ARouter.getInstance().build("/dy_module_main/MainTabPage")
                    .withString("from_where", "TeaMomentsFragment")

                    .navigation(this@BaseBridgeWebViewActivity)
            }
        })
        // 跳转发现
        webView?.registerHandler("goToTabDiscover", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {

                ARouter.getInstance().build("/dy_module_main/MainTabPage")
                    .withString("from_where", "TabDiscover")

                    .navigation(this@BaseBridgeWebViewActivity)
            }
        })
        webView?.registerHandler("goToTabCategory", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    var mainId = ""
                    var subId = ""
                    // Empty data is allowed here and sends blank mainId and subId to the category
                    // tab.
                    if(!TextUtils.isEmpty(data)){
                        val jsonObject = JSONObject(data)
                        mainId = jsonObject.optString("mainId","")
                        subId = jsonObject.optString("subId","")
                    }
                    ARouter.getInstance().build("/dy_module_main/MainTabPage")
                    .withString("from_where", "TabCategory")
                    .withString("mainId", mainId)
                    .withString("subId", subId)
                    .navigation(this@BaseBridgeWebViewActivity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

    }
    /**
     * 自定义参数
     */
    fun setPostCardData(pc: Postcard, key: String?, data: Any?) {
        // Copies only Int, String, Double and Boolean values. org.json yields Long for integers
        // outside Int range, so for example {"id":5} is kept but {"id":5000000000} is dropped, as
        // are nested objects, arrays and nulls.
        if (data != null) {
            if (data is Int) {
                pc.withInt(key, data)
            } else if (data is String) {
                pc.withString(key, data)
            } else if (data is Double) {
                pc.withDouble(key, data)
            } else if (data is Boolean) {
                pc.withBoolean(key, data)
            }
        }

    }

    /**
     * 通过 eventListener 向 H5 发送事件
     */
    fun setCallEventListener(eventName: String, data: String, function: ((String) -> Unit)? = null) {
        // Wraps the event as {"eventName","data"} and sends it to the page's eventListener
        // handler. A null reply reaches the optional callback as "".
        val jsonObject = JSONObject()
        try {
            jsonObject.put("eventName", eventName)
            jsonObject.put("data", data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonString = jsonObject.toString()
        webView?.callHandler("eventListener", jsonString, object : CallBackFunction {
            override fun onCallBack(data: String?) {
                function?.invoke(data ?: "")
            }
        })
    }

    /**
     * Order matters: the keyboard handling and initView both depend on url, initWebView needs the
     * bound views, and the load starts before the handlers are registered.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        // Registration is guarded because onResume registers too, and the bus is unregistered only
        // in onDestroy.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // Resets the resume bookkeeping so that the first onResume after creation does not send
        // onResume to the page.
        isFirstOnCreat = true
        isOnResume = false
        handleKeyboard()
        initView()
        SPUtils.putBoolean(this, "isStartWX", false)

        fromPrivacy = intent.getIntExtra(FROM_PRIVACY, 0)
        if (!url.startsWith("http")) {
            url = "http://$url"
        }
        initWebView()
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("interActive")) {
                showShare()
                // "interActive" pages show the share button from the start and set the 521 flag
                // that showSharePage passes on as ISFOR521.
                is521Activity = true
            }
            syncCookie(this, url)
            webView?.loadUrl(url)
            // Starts the watchdog together with the load. onProgressChanged clears it at 100.
            mHandler4Webview.sendEmptyMessageDelayed(0, 2000)
        }
        // Handlers are attached to the bridge only after loadUrl has been issued.
        setJSMethod()
        if (!TextUtils.isEmpty(title)) {
            web_title.text = title

        }
    }

    /**
     * Resolves url before super.onCreate, because the layout and status-bar mode are chosen from
     * it there. A "data" JSON extra takes precedence over the WEBURL extra, and a parse failure
     * leaves url empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        //数据转化
        val data = intent.getStringExtra("data")
        try {
            url =
                (if (!TextUtils.isEmpty(data)) JSONObject(data).optString(WEBURL) else intent.getStringExtra(WEBURL))?:""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After this returns, the full-screen branch uses web_title and the other buttons, so they
        // must already be bound by then.
        super.onCreate(savedInstanceState)
        // Full-screen pages get a transparent status bar drawn through status_view, white
        // title-bar icons and a loading dialog that covers the page until the first load
        // completes.
        if (url.contains(isFull)) {
            status_view=findViewById<View>(R.id.status_view)
            ImmersionBar.with(this)
                    .transparentStatusBar()
            .statusBarDarkFont(true)//状态栏字体是深色
                    .statusBarView(status_view)
                    .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                    .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true,0.2f)
                    .init()
            web_title.setTextColor(ContextCompat.getColor(this, R.color.white))
            web_back.setImageResource(R.mipmap.title_back_white)
            web_fresh.setImageResource(R.mipmap.web_fresh_white)
            web_share.setImageResource(R.mipmap.share_white)
            web_finish.setImageResource(R.mipmap.title_finish_white)
            // Kept in the field so that onProgressChanged and handleErrorPage can dismiss it.
            var progressDialog = MyProgressDialog(this, "请稍候...")
            this.progressDialog=progressDialog
            progressDialog.setOnDismissListener()
            progressDialog.show()

          // When the dialog goes away, the placeholder container behind it is hidden too, so the
          // page shows through.
          this.progressDialog?.setDismissListener(object :MyProgressDialog.DissmissListener{
                override fun notifyAfterDismiss() {
                    view_pd_container?.visibility=View.GONE
                }

            })


        }
    }

    /**
     * Tears down in this order: bus, page notice, views, watchdog, WebView, temp images.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
        // The page is told about destruction while the WebView still exists, so the call can still
        // be sent.
        webView?.callHandler("onDestroy", "", DestroyCallBack())
        val decorView = window.decorView as ViewGroup
        // The WebView is detached from the window before destroy is called on it.
        decorView.removeAllViews()

        // Without this, a pending watchdog tick could reach handleErrorPage on views that have
        // already been removed.
        mHandler4Webview.removeCallbacksAndMessages(null)
        webView?.destroy()

        AppUtils.deleteFiles(File(CommonAppUtils.getInternalCachePath("image/temp")))
    }

    /**
     * If this is the only tracked activity, it finishes and opens the main tab. Otherwise it steps
     * back in history when possible and needClose is false, and finishes in every other case.
     */
    protected fun handleBackEvent() {
        if (CommonApplicationLike.mActivitys!=null&&CommonApplicationLike.mActivitys.size == 1) {
            //过滤后只有一个页面的webaciticy
            finish()
            ARouter.getInstance().build("/dy_module_main/MainTabPage").navigation()
        } else if (webView?.canGoBack() == true && !needClose) {
            goBack()
        } else {
            finish()
        }
    }

    /**
     * Same as handleBackEvent, except that an open picker dialog is closed first and the pending
     * array upload is answered with null, so Back closes the chooser before it leaves the page.
     */
    override fun onBackPressed() {
        if (CommonApplicationLike.mActivitys!=null&&CommonApplicationLike.mActivitys.size == 1) {
            //过滤后只有一个页面的webaciticy
            finish()
            ARouter.getInstance().build("/dy_module_main/MainTabPage").navigation()
        } else {
            if (dialog != null) {
                if (dialog != null && dialog!!.isShowing) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL!!.onReceiveValue(null)
                        mUploadCallbackAboveL = null
                    }
                    dialog!!.dismiss()
                } else if (webView?.canGoBack() == true && !needClose) {
                    goBack()
                } else {
                    finish()
                }
            } else if (webView?.canGoBack() == true && !needClose) {
                goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * Steps back in history and then tells the page through goBackCallJS, so the script can react
     * to native back navigation.
     */
    protected fun goBack() {
        if (webView != null) {
            webView!!.goBack()
            webView!!.callHandler("goBackCallJS", "", GoBackCallBack())
        }
    }

    /**
     * showShare and hideShare always change both buttons in opposite directions, so the title bar
     * shows either share or refresh, never both.
     */
    protected fun hideShare() {
        web_share.visibility = View.GONE
        web_fresh.visibility = View.VISIBLE

    }

    /**
     * Updated from "showShare" by the share handler, and read by hideTitleRightButton when it
     * restores the buttons.
     */
    var isShowShare = true

    protected fun showShare() {
        web_share.visibility = View.VISIBLE
        web_fresh.visibility = View.GONE
    }

    //分享通用
    protected fun showSharePage() {
        // Without a title the panel never opens. Calls made before any share data has arrived are
        // ignored here.
        if (TextUtils.isEmpty(shareTitle)) {
            return
        }
        try {
            // Example: shareTitle "Tea", goodsId "12", isGoodsShare 1 gives share_title_id
            // "Tea_12" and share_goods_id "12". With isGoodsShare 0 the id is just "Tea" and the
            // goods id is "".
            val shareTitleStr =
                if (goodsId.isNotBlank() && isGoodsShare == 1) shareTitle + "_" + goodsId else shareTitle
            ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                .withString("share_title_id", shareTitleStr) //分享id
                .withString("share_goods_id", if (goodsId.isNotBlank() && isGoodsShare == 1) goodsId else "")//商品id
                .withString("share_timelineTitle_title", timelineTitle)//面板title 和 朋友圈分享title
                .withString("SHARE_IMG", shareImageUrl)//分享图片
                .withSerializable("share_dyagent_valuestring",shareValueString)
                .withString("SHARE_TYPE", "noWeiBo")//分享类型
                .withString("SHARE_TITLE", shareTitle)
                .withString("SHARE_CONTENT", shareContent)//分享描述
                .withBoolean("SHARE_2_MINI_PROGRAM", shareType == 1)//分享微信小程序
                .withString("SHARE_2_MINI_PROGRAM_PATH", shareWXPath)//路径
                .withString("miniAppId",miniAppId)
                .withBoolean("ISFOR521", is521Activity) //是否521活动投票
                .withInt("MINI_PROGRAM_TYPE", miniProgramType) //小程序版本
                .withString("SHARE_URL", URLDecoder.decode(shareUrl, "UTF-8"))
                .withTransition(
                    R.anim.push_buttom_in,
                    R.anim.push_buttom_out
                ).navigation(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes true only for full-screen pages to AndroidBug5497Workaround. It runs before initView
     * and relies on url already being set.
     */
    protected fun handleKeyboard() {
        if(url.contains(isFull)){
        //保证输入框可见--有冲突
            AndroidBug5497Workaround.assistActivity(this, true)
        }else{
            AndroidBug5497Workaround.assistActivity(this, false)
        }

    }


    /**
     * Tells the first resume after creation apart from later returns. Only the later returns send
     * onResume to the page.
     */
    private var isFirstOnCreat = true
    private var isOnResume = false

    /**
     * Sends onResume to the page, except on the first resume after creation.
     */
    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        if (isFirstOnCreat) {
            isOnResume = false
            isFirstOnCreat = false
        } else {
            isOnResume = true
        }
        if (isOnResume) {
            webView?.callHandler("onResume", "", ResumeCallBack())
        }
        // When the stored isStartWX flag is true on resume, the WebView steps back once and the
        // flag is removed. initViewData resets it to false at startup.
        if (SPUtils.getBoolean(this, "isStartWX", false)) {
            goBack()
            SPUtils.remove(this,"isStartWX")

        }

        // Turns off showUpgradeDialog on each resume while this page was opened with FROM_PRIVACY
        // set to 1.
        if (fromPrivacy == 1) {
            showUpgradeDialog = false
        }
    }

    /**
     * type 0 targets a WeChat friend and any other value the timeline. shareKind 2 downloads
     * shareImgURl first (after storage access) and shares it as a mini program or a timeline
     * image. Every other kind shares at once with the default bitmap. With kind 2 and an empty
     * image URL nothing is shared.
     */
    private fun shareFunction(
        type: Int, title: String, timelineTitle: String,
        shareImgURl: String, shareKind: Int, is521: Boolean, miniProgramPath: String,
        miniProgramType: Int, content: String, shareUrl: String, bitmapPath: String,miniAppId:String
    ) {
        try {
            // The bundled default image is the thumbnail for direct shares. The kind-2 path
            // replaces it with the downloaded file.
            val defaultImgae = BitmapFactory.decodeResource(
                resources,
                R.mipmap.icon_defaul_share
            )
            val build = WXShareHelper.Builder()
                .setContext(this)
                .setWidth(500).setHeight(400)
                .setShareTitle_ID(title)
                .setTimelineTitle(timelineTitle)
                .setShareImgURl(shareImgURl)
                .setShareType("noWeiBo")
                .setIsShare2MiniProgram(shareKind == 1)
                .setIs521Activity(is521)
                .setShareTitle(title)
                .setShare2MiniProgramPath(miniProgramPath)
                .setMiniProgramType(miniProgramType)
                .setMiniAppId(miniAppId)
                .setShareContent(content)
                .setShareUrl(URLDecoder.decode(shareUrl, "UTF-8"))
                .setDetaultShareImage(defaultImgae)
                .setShareBitmapPath(bitmapPath)

            // Only kind 2 needs the image file on disk before sharing. Every other kind passes the
            // image URL and the default bitmap straight to WXShareHelper.
            when {
                //分享到微信好友或朋友圈
                shareKind != 2 -> {
                    val weixinUtil = WXShareHelper(build)
                    when (type) {
                        0 -> weixinUtil.share2WeiXin()
                        else -> weixinUtil.share2FriendLine()
                    }
                }
                else -> {
                    try {
                        if (!TextUtils.isEmpty(shareImgURl)) {
                            val callback = object : PermissionCallBack {
                                override fun onPermissionCallBack() {
                                    val shareImgPath =
                                        Environment.getExternalStorageDirectory().toString() + "/Yiyouhui" + "/Img"
                                    val dialogProgress = MyProgressDialog(this@BaseBridgeWebViewActivity, "请稍候...")
                                    dialogProgress.show()
                                    dialogProgress?.setDismissListener(object :MyProgressDialog.DissmissListener{
                                        override fun notifyAfterDismiss() {
                                            ToastUtil.toastShow(this@BaseBridgeWebViewActivity,"小程序分享图库中图片下载失败！")

                                        }

                                    })
                                    // The download runs in the background. Both the success and
                                    // the failure callbacks dismiss the progress dialog before
                                    // doing anything else.
                                    DownLoadImageTask(shareImgURl).setOnPostExecuteFileListener(object : DownLoadImageTask.ImageDownLoadCallBack {
                                        override fun onImageDownLoadSuccess(shareImageFile: File?) {
                                            dialogProgress.dismiss()
                                            if (shareImageFile != null) {

                                                // Sets the downloaded file as both the share image
                                                // file and the bitmap path, and clears the default
                                                // bitmap so only the file is used.
                                                build.setDeteaultShareImageFile(shareImageFile).setShareBitmapPath(shareImageFile.absolutePath).setDetaultShareImage(null)
                                                val wxShareHepler = WXShareHelper(build)
                                                when (type) {
                                                    0 -> wxShareHepler.share2WeiXinMiniProgram()
                                                    else -> wxShareHepler.shareImage2FriendLine(shareImgPath)
                                                }

                                            }else{
                                                ToastUtil.toastShow(this@BaseBridgeWebViewActivity,"小程序分享图库中图片下载失败！")

                                            }
                                        }

                                        override fun onImageDownLoadFailed() {
                                            dialogProgress.dismiss()
                                            ToastUtil.toastShow(this@BaseBridgeWebViewActivity,"小程序分享图库中图片下载失败！")


                                        }

                                    })
                                }
                            }
                            getStoragePermissions(
                                callback
                            )

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Forwards the pause to the page through the bridge, just as onResume and onDestroy are
     * forwarded.
     */
    override fun onPause() {
        super.onPause()
        webView?.callHandler("onPause", "", PauseCallBack())
    }

    /**
     * Set only for "interActive" URLs, and passed to the share panel as ISFOR521.
     */
    private var is521Activity: Boolean = false

    /**
     * Used for REQUEST_SCAN_CODE results: when mScanCodeNeedResult is 1 the scanned text goes to
     * this callback, otherwise it is loaded as a URL in this WebView.
     */
    var mScanCodeCallback: CallBackFunction? = null

    var mScanCodeNeedResult = 0

    /**
     * Routes results by request code: scan text to the page or the WebView, a reload after
     * recharge, picked images to the pending chooser callback, a selectInvoice event after
     * invoices, and a reload with a level handler after a club purchase.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or one without data returns without answering mScanCodeCallback, so the
        // page's request is left unanswered.
        if (requestCode == REQUEST_SCAN_CODE) {
            //扫码
            if (resultCode != Activity.RESULT_OK || data == null) {
                return
            }
            val scanResult = data.getStringExtra("scanResult") ?: ""
            if (mScanCodeNeedResult == 1) {
                mScanCodeCallback?.onCallBack(scanResult)
            } else {
                webView?.loadUrl(scanResult)
            }
        } else if (requestCode == REQUEST_GOLDCARD) {
            //充值后刷新
            webView?.reload()
        } else if (requestCode == PHOTO_REQUEST) {
            // With no pending callback, a stray PHOTO_REQUEST result is ignored.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return
            var result: Uri? =
                if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            // The array callback takes precedence. The single-Uri callback receives only
            // data.data, so it never gets the camera's imageUri.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
                photoFlag=false
            } else if (mUploadMessage != null) {
                mUploadMessage?.onReceiveValue(result)
                mUploadMessage = null
                photoFlag=false
            }
        } else if (requestCode == REQUEST_VASINVOICE) {
            // Sent regardless of resultCode, so the page receives "selectInvoice" with "success"
            // even when the invoice screen was only backed out of.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("eventName", "selectInvoice")
                jsonObject.put("data", "success")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val data = jsonObject.toString()
            webView?.callHandler(
                "eventListener",
                data, EventCallBack()
            )
        } else if (requestCode == REQUEST_CLUB_PAY) { //权益卡购买成功
            // After a successful purchase the original URL is reloaded, needClose makes back leave
            // the screen, and the page can fetch the purchased level through paySuccessWithLevel.
            if (resultCode == Activity.RESULT_OK) {
                webView?.loadUrl(url)
                needClose = true
                web_finish.visibility=View.GONE
                val obj = JSONObject()

                try {
                    obj.put("level", SPUtils.getString(this, "clubGoodsLevel", ""))
                    // The level is captured in obj before the preference is removed, so the
                    // handler keeps serving it after the stored key is gone.
                    webView?.registerHandler("paySuccessWithLevel", JsonResultHandler(obj))
                    SPUtils.remove(this, "clubGoodsLevel")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Built once per activity with a fixed name under image/temp. takePhoto deletes that directory
     * first, so the file exists afterwards only if the camera wrote it.
     */
    private val fileUri = File(CommonAppUtils.getInternalCachePath("image/temp") + File.separator + UserAppConst.imageName())

    /**
     * Content Uri for fileUri, rebuilt on every takePhoto and passed as EXTRA_OUTPUT.
     * onActivityResultAboveL also returns it for camera results.
     */
    internal var imageUri: Uri? = null

    /**
     * Compresses with Luban into tempPath, naming the output "share_sell" + current millis +
     * stored UID + ".jpg". If the result is still over 10 MiB it is compressed again. Any failure
     * in the Luban call returns the input file unchanged.
     */
    internal fun compressFile(file: File, tempPath: String?): File {
        var file = file
        try {
            val top = file
            try {

                // ignoreBy(100) makes Luban leave files under 100 KB uncompressed. If get()
                // returns an empty list, the [0] access throws and the original file is returned.
                file = Luban.with(CommonApplicationLike.instance.application.applicationContext).load(file).ignoreBy(100).setRenameListener(object :
                    OnRenameListener{
                    override fun rename(filePath: String): String {
                        // 自定义压缩图片文件名

                        return "share_sell" + System.currentTimeMillis() + SPUtils.getString(this@BaseBridgeWebViewActivity, "UID", "") + ".jpg"
                    }
                })
                    .setTargetDir(tempPath).get()[0].absoluteFile

            } catch (e: Exception) {
                e.printStackTrace()
                file = top
                return file
            }
            try {
                // 10 * 1024 * 1024 = 10485760 bytes. Only a file above that size triggers another
                // pass on the compressed output.
                if (file.length() > 10 * 1024 * 1024) {
                    file = compressFile(file, tempPath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Set by the album pick and cleared after a PHOTO_REQUEST result is delivered. While it is
     * true, the dialog's dismiss listener does not cancel the upload.
     */
    internal var photoFlag=false
}
