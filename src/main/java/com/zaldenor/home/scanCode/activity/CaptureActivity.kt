/*
 * Scans QR codes and barcodes, either from the live camera preview or from a photo picked from the
 * album, and then sends the user to a page chosen from the decoded text. In onResume a
 * CameraManager is built, and once the preview surface exists, initCamera opens it and creates a
 * CaptureActivityHandler, which sends camera results back through handleDecode. A picked photo
 * path arrives as an RxBus message. recognitionQC decodes that photo on a worker thread and posts
 * the result to the same handler as a decode_succeeded message. handleDecode passes the text to
 * parseData, which either navigates at once for preview codes or asks QrcodePresenter for scene
 * info; the presenter answers through qrCodeInfo2View and handleQrCodeInfo. The fields
 * qrcodeTeacoupon, bussinessId and upgradeGoldCard keep a pending action alive across a login
 * detour, and onResume acts on them.
 */
package com.zaldenor.home.scanCode.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.QrcodeSceneBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.PermissionHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.home.R
import com.zaldenor.home.bean.GeneralizeUser
import com.zaldenor.home.bean.QrcodeBean
import com.zaldenor.home.mvp.contract.QrcodeContract
import com.zaldenor.home.mvp.model.QrcodeModel
import com.zaldenor.home.mvp.presenter.QrcodePresenter
import com.zaldenor.home.scanCode.zxing.BeepManager
import com.zaldenor.home.scanCode.zxing.CaptureActivityHandler
import com.zaldenor.home.scanCode.zxing.Utils.SacnCodeProgressDialog
import com.zaldenor.home.scanCode.zxing.ViewfinderView
import com.zaldenor.home.scanCode.zxing.camera.CameraManager
import com.zaldenor.home.utils.HomeUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

import java.io.IOException
import java.util.EnumMap

/**
 * 扫描二维码和条形码的页面，并根据扫码结果进行跳转。
 */
@Route(path = "/dy_module_home/CapturePage")
class CaptureActivity : BaseActivity(), SurfaceHolder.Callback, View.OnClickListener, QrcodeContract.View {

    /**
     * Created in initCamera and set back to null in onPause, so it is null whenever the camera is
     * not running. Any code that posts to it must check it first.
     */
    private var handler: CaptureActivityHandler? = null

    /**
     * True only while the preview SurfaceView has a live surface. surfaceCreated sets it and
     * surfaceDestroyed clears it. onResume reads it to decide whether to start the camera at once
     * or wait for surfaceCreated.
     */
    private var hasSurface: Boolean = false
    /**
     * Both this and characterSet are reset to null on every onResume, before initCamera passes
     * them into a new CaptureActivityHandler.
     */
    private var decodeFormats: Collection<BarcodeFormat>? = null
    private var characterSet: String? = null
    /**
     * Created once in initViewData. Its preferences are refreshed on every onResume, and it plays
     * on every non-null result that reaches handleDecode.
     */
    private var beepManager: BeepManager? = null

    /**
     * Rebuilt on every onResume with the application context and closed in onPause. The viewfinder
     * view and the decode handler share the same instance.
     */
    var cameraManager: CameraManager? = null
        private set
    var viewfinderView: ViewfinderView? = null
        private set

    /**
     * Set when handleDecode accepts a result. While it is non-null, the back key finishes the
     * activity directly. resetStatusView clears it on every resume.
     */
    private var lastResult: Result? = null
    /**
     * Mirrors the torch state for turnOnAndOffLight. onPause resets it to false because closing
     * the driver also turns off the light.
     */
    private var isOpen: Boolean = false
    /**
     * 登录后是否继续领取
     */
    var qrcodeTeacoupon = false
    /**
     * Business id kept for a coupon claim that waits on login. handleQrCodeInfo sets it for native
     * jumps, and onResume clears it after sending the claim.
     */
    var bussinessId = ""
    /**
     * 跳转升级顺价卡页面
     */
    var upgradeGoldCard = false

    //相册选取二维码
    private var isStopForPhoto = false
    /**
     * A result that arrived before any handler existed. decodeOrStoreSavedBitmap parks it here and
     * sends it once a handler is available.
     */
    private var savedResultToShow: Result? = null
    /**
     * Raw text of the most recent decoded result, set in handleDecode before parsing.
     */
    private var scanResult: String? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Torch toggle button. Its image switches between the light_on and light_off icons as the
     * torch changes.
     */
    private var mOpenLight: ImageView? = null

    /**
     * Created in initViewData with this activity as its view. Server replies come back through
     * qrCodeInfo2View, errorQrCodeInfo2View and the coupon callbacks.
     */
    var presenter: QrcodePresenter? = null

    /**
     * Last scene info returned by the server. It is kept so that onResume can still forward
     * nextQrcodeSceneVo after the gold-card login detour.
     */
    var qrcodeBean: QrcodeBean? = null
    var refuseDialog: RefuseDialog? = null
    /**
     * 正在处理二维码信息dialog
     */
    private var processingDialog: SacnCodeProgressDialog? = null
    /**
     * 未发现二维码
     */
    private var noQrCodeDialog: SacnCodeProgressDialog? = null

    /**
     * 错误二维码提示对话框
     */
    private var errorCodeDialog: SacnCodeProgressDialog? = null
    /**
     * 多权限请求类
     */
    private var storagePermissionRequester: PermissionHelper.MultiplePermissionsRequester? = null

    /**
     * Main-thread handler that the worker thread in recognitionQC uses to show and dismiss
     * dialogs. The no-argument Handler() binds to the looper of the thread that creates it, and
     * this field is set up while the activity is being constructed.
     */
    private val fileHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0x7b -> processingDialog?.show()
                0x7c -> noQrCodeDialog?.show()
                // The message obj must be a String; any other type makes this cast throw.
                0x7d -> ToastUtil.toastShow(applicationContext, msg.obj as String)
                0x7e -> processingDialog?.dismiss()
            }
        }
    }

    /**
     * Returns the camera decode handler. It is null while the camera is not set up, for example
     * between onPause and the next initCamera.
     */
    fun getHandler(): Handler? {
        return handler
    }

    /**
     * Delivers a pending result to the camera handler. With no handler, the result is stored in
     * savedResultToShow. With a handler, a new non-null result replaces any stored one, the chosen
     * result is sent as decode_succeeded, and the slot is cleared. Example: result R arrives while
     * handler is null and is stored; later initCamera creates the handler and calls this with
     * (null, null), so R is sent.
     */
    private fun decodeOrStoreSavedBitmap(bitmap: Bitmap?, result: Result?) {
        // bitmap is not used
        if (handler == null) {
            savedResultToShow = result
        } else {
            if (result != null) {
                savedResultToShow = result
            }
            if (savedResultToShow != null) {
                val message = Message.obtain(handler, R.id.decode_succeeded, savedResultToShow)
                handler!!.sendMessage(message)
            }
            // Cleared on every call with a handler, even when nothing was sent, so a stored result
            // is never delivered twice.
            savedResultToShow = null
        }
    }

    /**
     * Decodes a photo file off the main thread. Both dialogs are rebuilt on each call. The worker
     * shows the processing dialog, waits one second, dismisses it, then decodes. If no code is
     * found it shows the no-code dialog. In either case it passes the result to sendResult.
     */
    private fun recognitionQC(photo_path: String) {

        processingDialog = SacnCodeProgressDialog(
            this, "正在处理"
        )

        noQrCodeDialog = SacnCodeProgressDialog(this,
            "未发现二维码", "")

        // The no-code dialog shows only its title line.
        noQrCodeDialog!!.message2Tv.visibility = View.GONE
        // Tapping the dialog closes it and restarts live preview decoding through the camera
        // handler.
        noQrCodeDialog!!.view.setOnClickListener {

            noQrCodeDialog!!.dismiss()
            handler!!.restartPreviewAndDecode()
        }

        object : Thread() {
            override fun run() {
                try {
                    var msg = Message.obtain()
                    msg.what = 0x7b
                    fileHandler.sendMessage(msg)
                    // Keeps the processing dialog on screen for a fixed one second before decoding
                    // starts.
                    Thread.sleep(1000)

                    msg = Message.obtain()
                    msg.what = 0x7e
                    fileHandler.sendMessage(msg)

                    // File decoding and the pixel scan both run on this worker thread, because a
                    // large photo can take a noticeable time.
                    val decodeAbleBitmap = getDecodeAbleBitmap(photo_path)
                    val scanResult = syncDecodeQRCode(decodeAbleBitmap)
                    if (null == scanResult) {
                        msg = Message.obtain()
                        msg.what = 0x7c
                        fileHandler.sendMessage(msg)
                    }
                    // The handler field is read at this moment. If onPause has already cleared it,
                    // sendResult drops the result.
                    sendResult(handler, scanResult)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }.start()
    }

    /**
     * Switches the torch through CameraManager and swaps the button icon, using isOpen as the
     * current state. cameraManager must already exist, which is true only after onResume.
     */
    private fun turnOnAndOffLight() {
        if (isOpen) {
            //关灯
            cameraManager!!.offLight()
            mOpenLight!!.setImageResource(R.mipmap.light_off)
            isOpen = false
        } else {
            cameraManager!!.openLight()
            mOpenLight!!.setImageResource(R.mipmap.light_on)
            isOpen = true
        }
    }

    /**
     * One-time setup of the window, title bar, storage permission requester, torch button, RxBus
     * registration, beep manager and presenter. The camera objects are not built here; onResume
     * builds them.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        // Keeps the screen on while the scanner is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.tollbar))
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false).transparentNavigationBar()
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()

        val rationale = getString(R.string.permission_storage_title)
        val permissionDes = getString(R.string.permission_storage_des)
        // When storage permission is granted, opens the photo wall page with code 200. The chosen
        // photo returns later as an RxBus message that onEvent handles. If permission is denied,
        // nothing happens.
        storagePermissionRequester = PermissionHelper.createStorage(this, rationale, permissionDes, onGranted = {
            //跳转到相册
            ARouter.getInstance().build("/dy_module_common_biz/ScanPhotoWallPage").withInt("code", 200).navigation()
        }) {
        }

        // The right-hand "相册" (album) text only asks for permission; the album opens from the
        // onGranted callback above.
        TitleBuilder(this@CaptureActivity).setLeftImage(R.mipmap.title_back_white).setTitleText(
            "扫一扫"
        ).setRightTextSize(18).setTitleTextColor(R.color.white).setRightText("相册").setRightTextColor(R.color.white)
            .setRightTextSize(16).setLeftOnClickListener {
                finish()
            }.setRightOnClickListener {
                // 跳转到相册
                storagePermissionRequester?.request()
            }.build()
        mOpenLight = findViewById(R.id.open_light)
        mOpenLight!!.setOnClickListener(this)
        // Guarded because onResume also registers, and registering twice must be avoided.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // Starting at false makes the first onResume wait for surfaceCreated before opening the
        // camera.
        hasSurface = false
        beepManager = BeepManager(this)

        presenter = QrcodePresenter(QrcodeModel(), this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.open_light//开关灯
            -> turnOnAndOffLight()
            else -> {
            }
        }
    }

    /**
     * Unregisters from RxBus so that no album result reaches a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * 从相册返回
     */
    @RxSubscribe(rxThreadMode = 1)
    fun onEvent(message: Message) {
        // Only the selected-photo code is handled, and its obj must be a String path.
        // isStopForPhoto is set before decoding so that, if the camera is set up again, initCamera
        // pauses the live preview instead of scanning frames.
        when (message.what) {
            RXBusCodeConstants.SELECTED_SCAND_PHOTO_BACK -> {
                //从相册返回来到此处
                val photoPath = message.obj as String
                if (!TextUtils.isEmpty(photoPath)) {
                    isStopForPhoto = true
                    recognitionQC(photoPath)
                } else {
                    ToastUtil.toastShow(this, "图片错误")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Once a result exists, back finishes at once. The camera and focus keys are consumed so the
     * system takes no action for them.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> if (lastResult != null) {
                finish()
                return true
            }
            KeyEvent.KEYCODE_CAMERA, KeyEvent.KEYCODE_FOCUS -> return true
            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops and drops the decode handler before closing the camera driver. If no surface was ever
     * created, the callback is removed so surfaceCreated cannot start the camera for a paused
     * activity.
     */
    override fun onPause() {
        if (handler != null) {
            handler!!.quitSynchronously()
            handler = null
        }
        cameraManager!!.closeDriver()
        isOpen = false
        if (!hasSurface) {
            val surfaceView = findViewById<SurfaceView>(R.id.preview_view)
            val surfaceHolder = surfaceView.holder
            surfaceHolder.removeCallback(this)
        }
        super.onPause()
    }

    /**
     * Rebuilds all camera state on every resume, then runs any action left pending by a login
     * detour.
     */
    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }

        // A new CameraManager is needed because onPause closed the previous driver.
        cameraManager = CameraManager(application)
        viewfinderView = findViewById(R.id.viewfinder_view)
        viewfinderView!!.setCameraManager(cameraManager)
        handler = null
        lastResult = null
        resetStatusView()

        val surfaceView = findViewById<SurfaceView>(R.id.preview_view)
        val holder = surfaceView.holder
        surfaceHolder = holder
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(holder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            holder?.addCallback(this)
            surfaceHolder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
        beepManager!!.updatePrefs()
        decodeFormats = null
        characterSet = null

        // Login state comes from the "isLogin" preference and defaults to false.
        val isLogin = SPUtils.getBoolean(this,
            "isLogin", false)

        // Resumes a coupon claim that the type 12 branch left pending before login. Both fields
        // are cleared afterwards so a later resume does not claim again.
        if (isLogin) {
            //登录
            if (qrcodeTeacoupon && !TextUtils.isEmpty(bussinessId)) {
                presenter!!.getQrcodeTeaCoupon(bussinessId)
                qrcodeTeacoupon = false
                bussinessId = ""
            }
        }

        // Set by the type 2 branch when the user was not logged in. If the user is still logged
        // out, the activity just finishes. If logged in, a non-gold-card user goes to the recharge
        // page with the next scene. A gold-card user follows the next scene, or falls back to the
        // member service page. Every path ends in finish.
        if (upgradeGoldCard) {//跳转到升级顺价卡页面
            if (isLogin) {
                upgradeGoldCard = false
                if (false == HomeUtils.isGoldCard(this)) {//不是顺价卡会员
                    ARouter.getInstance().build("/dy_module_yigou/Pay4RechargePage")
                        .withString("is_from_where",
                            "CaptureActivity")
                        .withSerializable("nextqrcodescenevo_upgrade", if (null != qrcodeBean) qrcodeBean!!.nextQrcodeSceneVo else null)
                        .navigation()

                } else {
                    if (null != qrcodeBean) {
                        if (null != qrcodeBean!!.nextQrcodeSceneVo) {
                            AppUtils.handleNextQrcodeSceneVo(this@CaptureActivity, "",
                                qrcodeBean!!.nextQrcodeSceneVo, HomeUtils.getUid(this@CaptureActivity),
                                HomeUtils.getSid(this@CaptureActivity), HomeUtils.isGoldCard(this@CaptureActivity)
                            )
                        } else {
                            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                                .withString("weburl", CommonUrl.MEMBER_SERVICE_H5).navigation()
                        }
                    } else {
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                            .withString("weburl", CommonUrl.MEMBER_SERVICE_H5).navigation()
                    }
                }
                finish()

            } else {
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 根据二维码id获取下一步操作对象返回
     *
     * @param qrcodeBean
     */
    override fun qrCodeInfo2View(qrcodeBean: QrcodeBean?) {
        // The bean is stored before any checks so that onResume can use its next scene. A null
        // bean is treated as an unrecognised code.
        this.qrcodeBean = qrcodeBean
        if (null != qrcodeBean) {
            handleQrCodeInfo(qrcodeBean)
        } else {//返回为空，按错误二维码处理
            showErrorQrCode("", "")
        }
    }

    /**
     * 获取二维码信息失败时提示错误
     *
     * @param msg
     */
    override fun errorQrCodeInfo2View(msg: String?) {
        // Shows the server message on the first line and leaves the second line empty.
        showErrorQrCode(msg, "")
    }

    /**
     * 领取奖券
     */
    override fun qrCodeTeaCoupon2View() {
        // After a successful claim, posts the tab refresh event, opens the home tab and closes the
        // scanner.
        ToastUtil.toastShow(this, "领取成功")
        //发送刷新事件
        RxBus.getRxBus().post(RXBusCodeConstants.MAINTAB_ONRESUME_CODE)
        ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where",
            "HomeFragment").navigation()
        finish()
    }

    /**
     * 领取奖券失败
     */
    override fun errorQrCodeTeaCoupon2View(msg: String?) {
        showErrorQrCode(msg, "")
    }

    /**
     * 处理跳转相关的二维码信息
     */
    private fun handleQrCodeInfo(qrcodeBean: QrcodeBean) {

        // Routes on the server's scene info in a fixed order. A missing scene shows the error
        // dialog. applyScope 2 shows an error with specific wording. jumpType 2 opens jumpPageUrl
        // plus codeInfo in the web page. jumpType 1 routes natively by type. Any other jumpType
        // does nothing, and the scanner stays open.
        val qrcodesceneVo: QrcodeSceneBean? = qrcodeBean.qrcodeSceneVo
        val nextQrcodeSceneVo: QrcodeSceneBean? = qrcodeBean.nextQrcodeSceneVo
        val generalizeUserVo: GeneralizeUser? = qrcodeBean.generalizeUserVo

        if (null == qrcodesceneVo) {//数据为空
            showErrorQrCode("", "")

        } else {
            if (null != qrcodesceneVo.applyScope && 2 == qrcodesceneVo.applyScope) {
                //无法显示（请使用对应的软件扫码识别）
                showErrorQrCode("无法显示", "请使用对应的软件扫码识别")
                return
            }

            val jumpType = qrcodesceneVo.jumpType
            if (null != jumpType && 2 == jumpType) {//跳转外链
                // When jumpPageUrl is empty, the method returns without navigating or finishing.
                // codeInfo is appended as raw text, so "…?a=" plus "5" becomes "…?a=5".
                if (!TextUtils.isEmpty(qrcodesceneVo.jumpPageUrl)) {
                    //如果拼接字段存在，拼在后面
                    val codeInfo =
                        if (TextUtils.isEmpty(qrcodesceneVo.codeInfo)) "" else qrcodesceneVo.codeInfo
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl", qrcodesceneVo.jumpPageUrl + codeInfo).navigation()
                    finish()
                }
                return
            }

            if (null != jumpType && 1 == jumpType) {//原生跳转
                val type = qrcodesceneVo.type
                val bussinessId = qrcodesceneVo.bizId

                // Copied into the field so that onResume can send the coupon claim after a login
                // detour.
                this.bussinessId = bussinessId
                val isLogin = SPUtils.getBoolean(this@CaptureActivity,
                    "isLogin", false)

                // The nested checks act as a switch on type, and each level handles one value in
                // its else branch. Example: type 8 passes the 1, 2, 3, 5, 6 and 7 checks and lands
                // in the else of the 8 check, which opens goods detail. A null type, or an
                // unlisted value such as 4 or 13, falls through every level and nothing happens.
                if (null == type || 1 != type) {
                    if (null == type || 2 != type) {
                        if (null == type || 3 != type) {
                            if (null == type || 5 != type) {
                                if (null == type || 6 != type) {
                                    if (null == type || 7 != type) {
                                        if (null == type || 8 != type) {
                                            if (null == type || 9 != type) {
                                                if (null == type || 10 != type) {
                                                    if (null == type || 11 != type) {
                                                        if (null != type && 12 == type) {//类型（ 12 ）
                                                            if (isLogin) {//如果处于登录状态
                                                                presenter!!.getQrcodeTeaCoupon(bussinessId)
                                                            } else {//跳登录,登录完成后继续请求领取
                                                                AppUtils.startLoginActivity_getPostcard()
                                                                    .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                                                                    .navigation()
                                                                // onResume reads this flag when the user comes back
                                                                // from login, and then sends the claim.
                                                                qrcodeTeacoupon = true
                                                            }
                                                        }
                                                    } else {//类型（ 11 ）
                                                        ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "YiGouFragment").navigation()
                                                        finish()
                                                    }
                                                } else {//类型（ 10：黄金会员升级 ）

                                                    // bizId is appended straight after
                                                    // GOLD_CARD_SERVE_WEB, followed by the uid and sid
                                                    // query parameters read through the application
                                                    // instance.
                                                    val url = CommonUrl.GOLD_CARD_SERVE_WEB + bussinessId + "&uid=" + HomeUtils.getUCid(CommonApplicationLike.instance) + "&sid=" + HomeUtils.getSid(CommonApplicationLike.instance)

                                                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl",
                                                        url).navigation()
                                                    finish()
                                                }
                                            } else {//类型（ 9 ）
                                                ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "HomeFragment").navigation()
                                                finish()
                                            }
                                        } else {//类型（ 8：商品详情 ）
                                            ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage").withString("goodId",
                                                bussinessId).navigation()
                                            finish()
                                        }
                                    } else {//类型（ 7：文章链接 ）
                                        ARouter.getInstance().build("/dy_module_find/ArticleDetailPage").withString("articleId", bussinessId).navigation()
                                        finish()
                                    }
                                } else {//类型（ 6：文章详情 ）
                                    ARouter.getInstance().build("/dy_module_find/ArticleDetailPage").withString("articleId", bussinessId).navigation()
                                    finish()
                                }
                            } else {//类型（ 5：茶品详情 ）
                                ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage").withString("proId", bussinessId).navigation()
                                finish()
                            }
                        } else {//类型（ 3:礼赠卡 ）

                            if (isLogin) {//如果处于登录状态
                                finish()
                                if (null == nextQrcodeSceneVo) {//如果后续js为空，则默认跳转至我的页面
                                    ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "MineFragment").navigation()
                                } else {
                                    AppUtils.handleNextQrcodeSceneVo(this@CaptureActivity,
                                        qrcodeBean.qrcodeId, nextQrcodeSceneVo, HomeUtils.getUid(
                                            this@CaptureActivity), HomeUtils.getSid(this@CaptureActivity),
                                        HomeUtils.isGoldCard(this@CaptureActivity))
                                }
                            } else {//跳转至登录页面
                                // The next scene is attached only when it exists. The scanner
                                // finishes right away instead of waiting for the login result.
                                AppUtils.startLoginActivity_getPostcard().let {
                                    if (null != nextQrcodeSceneVo) {
                                        it.withSerializable(
                                            "nextQrcodeSceneVo_info", nextQrcodeSceneVo)
                                    }

                                    it.navigation()
                                }
                                finish()
                            }
                        }
                    } else {//类型（ 2:茶点 ）

                        if (isLogin) {//如果处于登录状态
                            if (HomeUtils.isGoldCard(this@CaptureActivity)) {//是顺价卡会员
                                if (null != nextQrcodeSceneVo) {
                                    AppUtils.handleNextQrcodeSceneVo(this@CaptureActivity,
                                        qrcodeBean.qrcodeId, nextQrcodeSceneVo,
                                        HomeUtils.getUid(
                                            this@CaptureActivity),
                                        HomeUtils.getSid(this@CaptureActivity),
                                        HomeUtils.isGoldCard(this@CaptureActivity))
                                } else {
                                    ARouter.getInstance().build(
                                        "/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", CommonUrl.MEMBER_SERVICE_H5).navigation()
                                }
                                finish()
                            } else {//升级顺价卡
                                ARouter.getInstance().build(
                                    "/dy_module_yigou/Pay4RechargePage").withString("is_from_where",
                                    "CaptureActivity").withSerializable(
                                    "nextqrcodescenevo_upgrade", nextQrcodeSceneVo).navigation()
                                finish()
                            }
                        } else {//跳转至登录页面

                            // The scanner stays open behind the login page. upgradeGoldCard tells
                            // onResume to finish the upgrade flow when the user returns.
                            AppUtils.startLoginActivity_getPostcard()
                                .withTransition(
                                R.anim.push_buttom_in, R.anim.push_buttom_out)
                                .navigation(this@CaptureActivity)
                            upgradeGoldCard = true
                        }
                    }
                } else {//类型（ 1：满减卡 ）
                    if (isLogin) {//如果处于登录状态
                        //如果后续js为空，则默认跳转至我的页面
                        finish()
                        if (null == nextQrcodeSceneVo) {
                            ARouter.getInstance().build("/dy_module_main/MainTabPage")
                                .withString("from_where", "MineFragment")
                                .navigation()
                        } else {

                            AppUtils.handleNextQrcodeSceneVo(this@CaptureActivity,
                                qrcodeBean.qrcodeId, nextQrcodeSceneVo,
                                HomeUtils.getUid(this@CaptureActivity),
                                HomeUtils.getSid(this@CaptureActivity),
                                HomeUtils.isGoldCard(this@CaptureActivity))
                        }
                    } else {//跳转至登录页面
                        AppUtils.startLoginActivity_getPostcard().let {

                            //如果推广用户信息存在,传递二维码参数过去
                            if (null != generalizeUserVo) {
                                // The qrcode id is passed to login only when promoter user info is
                                // present.
                                it.withString("qrcodeid", qrcodeBean.qrcodeId)
                            }

                            if (null != nextQrcodeSceneVo) {
                                it.withSerializable("nextQrcodeSceneVo_info", nextQrcodeSceneVo)
                            }

                            it.navigation()
                        }

                        // The postcard here sets no transition, so the slide animation is applied
                        // to the activity instead before it finishes.
                        overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                        finish()
                    }
                }
            }

        }
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.capture
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun killMyself() {
    }

    override fun showMessage(message: String?) {
    }

    /**
     * 显示错误二维码提示框
     */
    private fun showErrorQrCode(msg1: String?, msg2: String) {
        // The dialog is built once and reused. Its constructor text is always replaced by the
        // setMessage call below. It cannot be cancelled, so the user must tap it, which dismisses
        // it and restarts live decoding.
        if (null == errorCodeDialog) {
            errorCodeDialog = SacnCodeProgressDialog(this,
                "非示例平台链接", "请使用其他软件扫码识别")
            errorCodeDialog!!.mDialog.setCancelable(false)
            errorCodeDialog!!.view.setOnClickListener {

                errorCodeDialog!!.dismiss()
                handler!!.restartPreviewAndDecode()
            }
        }

        // If both messages are empty, the default pair is used, so showErrorQrCode("", "") shows
        // the generic platform-link text.
        if (!TextUtils.isEmpty(msg1) || !TextUtils.isEmpty(msg2)) {
            errorCodeDialog!!.setMessage(msg1, msg2)
        } else {
            errorCodeDialog!!.setMessage("非示例平台链接", "请使用其他软件扫码识别")
        }
        errorCodeDialog!!.show()
    }

    /**
     * Makes the viewfinder visible and clears the accepted result, ready for a new scan.
     */
    private fun resetStatusView() {
        viewfinderView!!.visibility = View.VISIBLE
        lastResult = null
    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     * 扫描二维码成功
     *
     * @param rawResult   The contents of the barcode.
     */
    fun handleDecode(rawResult: Result?, bitmap: Bitmap?) {

        // A null result is ignored silently, with no beep.
        rawResult ?: return

        // Set before parsing, so the back key finishes directly even when parsing ends in the
        // error dialog.
        lastResult = rawResult
        beepManager!!.playBeepSoundAndVibrate()

        scanResult = rawResult.text

        // An empty text still beeps, but no routing happens.
        if (!TextUtils.isEmpty(scanResult)) {//数据不为空
            parseData(scanResult)
        }
    }

    /**
     * 扫码消息解析
     *
     * @param scanResult 以https://mp.weixin.qq.com或yestae:qrcodeId=开头的才会解析，eg:<br></br>
     *                   zaldenor:qrcodeId=~~value~~&type=~~type~~
     *                   zaldenor:qrcodeId=~~qrcodeId~~
     *                   其中type 2[茶点],6[文章详情],7[文章链接]
     */
    private fun parseData(scanResult: String?) {//没有内容的结果
        // Accepts only text with one of the two prefixes. A preview code contains the marker
        // "~~&type=~~". Example: "zaldenor:qrcodeId=~~42~~&type=~~6~~" has its first "~~" at 18,
        // the marker at 22 and the last "~~" at 33. So value = substring(20, 22) = "42" and type =
        // substring(32, 33) = "6", which opens article 42 in preview mode.
        if (scanResult != null && scanResult.startsWith("https://mp.weixin.qq.com") || scanResult != null && scanResult.startsWith("zaldenor:qrcodeId=")) {
            if (scanResult.contains("~~&type=~~")) {

                // 10 is the length of "~~&type=~~", so type starts right after the marker and runs
                // to the last "~~".
                val type = scanResult.substring(scanResult.indexOf("~~&type=~~") + 10,
                    scanResult.lastIndexOf("~~"))
                val value = scanResult.substring(scanResult.indexOf("~~") + 2,
                    scanResult.lastIndexOf("~~&type=~~"))
                if (TextUtils.isEmpty(value)) {
                    showErrorQrCode("", "")
                    return
                }
                when (type) {
                    "2"//类型（ 2:茶点 ）
                    -> {
                        ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage").withString(
                            ArouterKey.CHADIAN_DETAIL_PID,
                                value).withString("fromType", "preview").navigation()
                        finish()
                    }
                    "6"//类型（ 6：文章详情 ）
                    -> {
                        ARouter.getInstance().build("/dy_module_find/ArticleDetailPage").withString("articleId", value).withString("fromType", "preview").navigation()
                        finish()
                    }
                    "7"//类型（ 7：文章链接 ）
                    -> {
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                            .withString("weburl", value).navigation()
                        finish()
                    }
                    else -> showErrorQrCode("", "")
                }

            } else {//带条件的二维码
                // Takes the text between the first and the last "~~". With only one "~~", start
                // equals end, the bound check fails, and the empty id leads to the error dialog.
                val start = scanResult.indexOf("~~")
                val end = scanResult.lastIndexOf("~~")
                val qrcodeId = if (start >= 0 && start + 2 <= end) scanResult.substring(start + 2, end) else ""
                if (!TextUtils.isEmpty(qrcodeId)) {
                    // The server reply arrives asynchronously in qrCodeInfo2View or
                    // errorQrCodeInfo2View.
                    presenter!!.getQrcodeInfo(qrcodeId)
                } else {
                    showErrorQrCode("", "")
                }
            }
        } else {//不带条件的二维码
            showErrorQrCode("", "")
        }
    }

    /**
     * Redraws the overlay of the scan frame. viewfinderView exists only after onResume.
     */
    fun drawViewfinder() {
        viewfinderView!!.drawViewfinder()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cleared so that the next onResume waits for surfaceCreated instead of using a surface
        // that is gone.
        hasSurface = false
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard makes sure the camera is set up only once for each created surface.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * 初始化相机
     */
    private fun initCamera(surfaceHolder: SurfaceHolder) {
        // Opens the driver, creates the handler if none exists, pauses the preview when returning
        // from the album, and then sends any stored result. If openDriver throws, the error is
        // only logged and handler stays null.
        try {
            cameraManager!!.openDriver(surfaceHolder)
            if (handler == null) {
                handler = CaptureActivityHandler(this,
                    decodeFormats,
                    characterSet,
                    cameraManager)
            }
            //这里是在预览的时候，从图库中isStopForPhoto置为true，然后当前的handler调用暂停预览的方法
            if (isStopForPhoto) {
                if (handler != null) {
                    handler!!.pausePreview()
                }
            }
            decodeOrStoreSavedBitmap(null, null)
        } catch (ioe: IOException) {
            Log.w(TAG, ioe)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Unexpected error initializing camera", e)
        }

    }

    /**
     * The message targets the handler passed in; a null handler means the result is dropped.
     */
    private fun sendResult(handler: CaptureActivityHandler?, result: Result?) {
        if (handler != null) {
            val message = Message.obtain(handler, R.id.decode_succeeded, result)
            message.sendToTarget()
        }
    }

    companion object {

        private val TAG = CaptureActivity::class.java.simpleName


        /**
         * 将路径转换为bitmap
         *
         * @param path 文件路径
         * @return Bitmap
         */
        private fun getDecodeAbleBitmap(path: String?): Bitmap? {
            // Decodes in two passes. The first pass reads only the bounds. The sample size is
            // height divided by 400, truncated, so a 3000-pixel-tall photo gets 7. Heights under
            // 400 give 0, which becomes 1 (full size). Any exception returns null.
            try {
                val opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, opts)
                val sampleSize = (opts.outHeight / 400f).toInt()
                opts.inSampleSize = if (sampleSize <= 0) 1 else sampleSize
                opts.inJustDecodeBounds = false
                return BitmapFactory.decodeFile(path, opts)
            } catch (e: Exception) {
                return null
            }

        }


        /**
         * 同步解析二维码
         *
         * @return Result
         */
        fun syncDecodeQRCode(bitmap: Bitmap?): Result? {
            // Returns null if the bitmap is null or if neither binarizer finds a code. A null
            // bitmap throws inside the try before luminanceSource is set, so no retry runs.
            var result: Result? = null
            val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
            val allFormats = ArrayList<BarcodeFormat>()
            hints[DecodeHintType.TRY_HARDER] = BarcodeFormat.QR_CODE
            hints[DecodeHintType.POSSIBLE_FORMATS] = allFormats
            hints[DecodeHintType.TRY_HARDER] = java.lang.Boolean.TRUE
            // Tells the decoder to read the code's text as UTF-8.
            hints[DecodeHintType.CHARACTER_SET] = "utf-8"
            var luminanceSource: RGBLuminanceSource? = null
            try {

                val width = bitmap!!.width
                val height = bitmap.height
                // ARGB pixel buffer of width × height entries, filled row by row for the luminance
                // source.
                val pixels = IntArray(width * height)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                luminanceSource = RGBLuminanceSource(width, height, pixels)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(luminanceSource))
                result = MultiFormatReader().decode(binaryBitmap, hints)
            } catch (e: Exception) {
                e.printStackTrace()
                if (luminanceSource != null) {
                    try {
                        // If HybridBinarizer fails, GlobalHistogramBinarizer gets a second try on
                        // the same luminance data; an error here is printed and the result stays
                        // null.
                        val binaryBitmap = BinaryBitmap(GlobalHistogramBinarizer(luminanceSource))
                        result = MultiFormatReader().decode(binaryBitmap, hints)
                    } catch (e1: Throwable) {
                        e1.printStackTrace()
                    }

                }
            }

            return result
        }
    }


}
