/*
 * Edits the cached user's profile: name, gender and avatar are read from the "USERINFO" JSON in
 * preferences, shown on screen, and sent through EditPersonalPresent when saved. Every child
 * screen (the name editor, the gallery picker, the camera and the crop activity) is started
 * through one ActivityResultLauncher. ResponData tags each result with the request type it was
 * launched for, so handleActivityResult can branch on it. A new avatar goes from the camera or the
 * album into a crop that writes a temp file, is compressed, and is uploaded to OSS; the returned
 * URL becomes attachInfo. Saving sends the gender key, the trimmed name and attachInfo, and on
 * success only the avatar is written back into the cache before the screen closes.
 */
package com.sysavan.settingsmodule

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sysavan.settingsmodule.api.bean.AttachInfo4User
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.contract.EditPersonalContract
import com.sysavan.settingsmodule.databinding.ActivityEditPersonalBinding
import com.sysavan.settingsmodule.model.EditPersonalModel
import com.sysavan.settingsmodule.presenter.EditPersonalPresent
import com.dalsanor.withbiz.alioss.OssConstant
import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.ImageUtil
import com.dalsanor.withbiz.utils.PermissionHelper
import com.dalsanor.withbiz.utils.VideoUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

import java.io.File

/**
 * Opened through its route path. It acts as the contract's View, so the presenter reports back
 * through changeSuccess, changeFail, uploadSuccess and uploadFail.
 */
@Route(path = "/dy_module_mine_personal/EditPersonalPage")
class EditPersonalActivity : BaseActivity(), EditPersonalContract.View {
    companion object {

        /**
         * Request types carried in TransmitData. handleActivityResult also treats type 0 as the
         * result of the user-name editor.
         */
        private const val AVATAR_ALBUM = 1  //相册
        private const val AVATAR_PHOTOGRAPH = 2 //拍照
        private const val AVATAR_ZOOM = 3   //放大

        /**
         * Intent extra key used both to pass the current name to EditUserNameActivity and to read
         * the edited name back from its result.
         */
        const val FETCH_USER_NAME: String = "username"

    }

    var dateString: String? = null
    var attachInfo: AttachInfo4User? = null
    var userInfo: UserInfo? = null
    var isFirstChoose: Boolean = false
    /**
     * Absolute path of the crop output file. startPhotoZoom sets it, and the AVATAR_ZOOM branch
     * reads it and then replaces it with the compressed copy's path.
     */
    private var mImagePath: String? = null
    /**
     * Where the camera writes its photo. The path is also stored under "photo_path" in
     * preferences, and the result handler reads it from there.
     */
    private var mPhotographPath: String? = null
    private var mPhotographFile: File? = null
    var editPersonalPresent: EditPersonalPresent? = null
    var dialog: Dialog? = null
    var dateStringDialog: String? = ""
    /**
     * initData fills it with keys 0 to 3. getGender looks it up by key and pars2int searches it by
     * label; while it is empty, pars2int returns 3.
     */
    var genders: SparseArray<String> = SparseArray(4)

    private lateinit var activityResultLauncher: ActivityResultLauncher<TransmitData>
    /**
     * One contract instance serves every launch, so its type field holds the type of the most
     * recent launch.
     */
    private val responData = ResponData()
    /**
     * Pairs the intent to launch with its request type; the same class carries the result intent
     * back out with that type.
     */
    class TransmitData(var mIntent: Intent?, var type: Int)

    /**
     * Built in initPermissionRequesters. choosePicture only calls request() on these, and their
     * onGranted callbacks start the gallery or the camera.
     */
    private var cameraPermissionRequester: PermissionHelper.SinglePermissionRequester? = null
    private var storagePermissionRequester: PermissionHelper.MultiplePermissionsRequester? = null
    var femal: String? = null
    private var permissionDes: PermissionDesPopWindow? = null

    private lateinit var binding: ActivityEditPersonalBinding

    /**
     * Shows a full-screen dialog of avatar sources. Tapping the backdrop view or cancel closes it.
     * Album and camera each log the choice and ask for their permission; the actual launch happens
     * only in that requester's onGranted callback.
     */
    @SuppressLint("CheckResult")
    private fun choosePicture() {
        dialog = Dialog(this, R.style.dialog)
        val inflate = layoutInflater.inflate(R.layout.user_photo_dialog, null)
        dialog!!.setContentView(inflate)
        var params = dialog!!.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window?.attributes = params
        dialog!!.window?.setWindowAnimations(R.style.dialogWindowAnim)
        dialog!!.show()

        val tvAlbum = dialog!!.findViewById<TextView>(R.id.avatar_album)
        tvAlbum.text = "我的相册"
        val tvPhotograh = dialog!!.findViewById<TextView>(R.id.avatar_photograph)
        val tvAvatarCancel = dialog!!.findViewById<TextView>(R.id.avatar_cancel)

        val view = dialog!!.findViewById<View>(R.id.line_base)
        view.setOnClickListener {
            DYAgentUtils.sendData(this, "wd_wdzy_yhxx_txszlx") { it.put("type", "取消") }
            dialog!!.dismiss()
        }
        tvAlbum.setOnClickListener {
            //先判断权限！！！~~
            DYAgentUtils.sendData(this, "wd_wdzy_yhxx_txszlx") { it.put("type", "照片") }
            dialog?.dismiss()
            storagePermissionRequester?.request()
        }
        tvPhotograh.setOnClickListener {
            //先判断权限！！！~~
            DYAgentUtils.sendData(this, "wd_wdzy_yhxx_txszlx") { it.put("type", "拍照") }
            dialog?.dismiss()
            cameraPermissionRequester?.request()

        }
        tvAvatarCancel.setOnClickListener {
            dialog?.dismiss()
            permissionDes?.dismiss()
        }


    }


    private fun getGender(info: UserInfo?): String {
        // Missing info or a missing gender falls back to key 3, "请选择"; for example, gender 2 reads
        // "女".
        val index: Int = if (info != null) {
            info.gender ?: 3
        } else {
            3
        }

        return genders.get(index)
    }

    /**
     * 增加临时权限
     */
    private fun grantUriPermissions(intent: Intent, uri: Uri?) {
        // If no activity resolves the intent, no permission is granted here.
        val packageName = intent.resolveActivity(packageManager)?.packageName ?: return
        // Grants both read and write on the URI to the package that handles the intent, so the
        // crop activity can write its output into the content URI it was given.
        grantUriPermission(
            packageName,
            uri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    /**
     * 处理回调结果
     */
    private fun handleActivityResult(integer: Int?, intent: Intent?) {
        // A null argument, which the contract produces for any non-OK result, matches no branch. A
        // cancelled or failed child screen therefore changes nothing.
        when (integer) {
            0 -> {
                // Type 0 is the name editor, which returns the edited name under FETCH_USER_NAME.
                binding.realname.setText(intent?.getStringExtra(FETCH_USER_NAME))
            }
            AVATAR_PHOTOGRAPH -> {
                // The path comes from preferences rather than the field, so it is still known if
                // the activity was recreated while the camera was open. An empty path or a missing
                // file ends the flow here.
                mPhotographPath = SPUtils.getString(this, "photo_path", "")
                if (mPhotographPath == null || !File(mPhotographPath!!).exists()) {
                    return
                }
                // The captured photo is handed to the crop step as a content URI. After that,
                // mImagePath holds the crop output path, not the photo's.
                mImagePath = mPhotographPath
                //照相后裁剪需要权限
                mImagePath = startPhotoZoom(
                    CommonAppUtils.getUriForFile(
                        this@EditPersonalActivity,
                        File(mImagePath)
                    )
                )
            }
            AVATAR_ALBUM -> {
                // The picked image URI goes straight to cropping.
                val uri = intent?.data
                mImagePath = startPhotoZoom(uri)
            }
            AVATAR_ZOOM -> {
                // Runs only when a crop path was recorded. It compresses the file through
                // ImageUtil.zoomImage with 400 and uploads it into the personal-avatar directory.
                // attachInfo is replaced only on success, via uploadImgSuccess; a failure leaves
                // the previous avatar in place.
                mImagePath?.run {
                    //当裁剪成功后，对图片进行压缩
                    mImagePath = ImageUtil.zoomImage(this, 400)
                    OssManager.getManagerInstance().uploadImage(
                        this@EditPersonalActivity,
                        mImagePath!!,
                        object : OssManager.OnOssUploadListener {
                            override fun onFailure(msg: String) {
                                super.onFailure(msg)
                            }

                            override fun onSuccess(responseBean: SaveResponseMediaBean) {
                                uploadImgSuccess(responseBean.image.url)
                            }

                            override fun onProgress(progress: Int) {
                                super.onProgress(progress)
                            }
                        },
                        OssConstant.IMAGE_DIR_PERSONAL_AVATAR
                    )
                }

            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData(info: UserInfo?) {
        // Returns before filling genders when info is null, so the gender labels stay empty and
        // the views keep their layout defaults.
        if (info == null) return
        genders.put(0, "保密")
        genders.put(1, "男")
        genders.put(2, "女")
        genders.put(3, "请选择")
        binding.realname.setText(info.name)
        // Gender text is shown only when the cached user has one; otherwise tvSex keeps its layout
        // text.
        if (null != info.gender) {
            femal = getGender(info)
            binding.tvSex.text = femal
        }
        // Both branches load a circle-cropped image into the avatar view, with the default head as
        // placeholder and error image. Without an avatar, the default head itself is loaded.
        if (info.avatar != null) {
            var builder = GlideApp.with(this)
                .load(info.avatar.thumb)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.mipmap.e0_head)
                .error(R.mipmap.e0_head)
            builder.into(binding.personalChoosePic)
        } else {
            var builder = GlideApp.with(this)
                .load(R.mipmap.e0_head)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.mipmap.e0_head)
                .error(R.mipmap.e0_head)
            builder.into(binding.personalChoosePic)
        }

    }

    /**
     * A storage grant opens the system picker for external images, tagged AVATAR_ALBUM; a camera
     * grant runs openCamera. Each grant closes the description popup and the source dialog. Each
     * denial closes the dialog and shows a toast.
     */
    private fun initPermissionRequesters() {
        storagePermissionRequester = PermissionHelper.createStorage(
            this,
            getString(R.string.permission_storage_title),
            getString(R.string.permission_storage_des),
            onGranted = {
                permissionDes?.dismiss()
                dialog?.dismiss()
                var mIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                activityResultLauncher.launch(TransmitData(mIntent, AVATAR_ALBUM))
            },
            onDenied = {
                dialog?.dismiss()
                ToastUtil.toastShow(this, "需要存储权限才能选择图片")
            }
        )

        cameraPermissionRequester = PermissionHelper.createCamera(
            this,
            getString(R.string.permission_camera_title),
            getString(R.string.permission_camera_des),
            onGranted = {
                permissionDes?.dismiss()
                dialog?.dismiss()
                openCamera()
            },
            onDenied = {
                dialog?.dismiss()
                ToastUtil.toastShow(this, "需要相机权限才能拍照")
            }
        )
    }

    /**
     * Called from onCreate, so registerForActivityResult runs before the activity is started, as
     * the Activity Result API requires. The cached user is loaded and shown before the presenter
     * is created.
     */
    private fun initView() {
        //  设置状态栏字体为深色，浅色背景设置为true，深色背景设置为false
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        //     同步oss配置更新下载链接
        OssManager.getManagerInstance().fetchOssTokenAsync()
        TitleBuilder(this)
            .setLeftImage(R.mipmap.title_back_gray)
            .setTitleText("用户信息")
            .setTitleTextSize(15)
            .setTitleTextStyle(Typeface.DEFAULT_BOLD)
            .setTitleTextColor(R.color.feed_back_title)
            .setLeftOnClickListener {
                finish()
            }
        // If nothing is cached, the empty default is parsed; Gson returns null for empty input, so
        // userInfo stays null and initData returns at once.
        val cachedUserJson: String? =
            SPUtils.getString(getApplicationContext(), "USERINFO", "")
        userInfo = Gson().fromJson(cachedUserJson, UserInfo::class.java)
        initData(userInfo)
        editPersonalPresent = EditPersonalPresent(EditPersonalModel(), this)
        activityResultLauncher =
            registerForActivityResult(responData) {
                handleActivityResult(it?.type, it?.mIntent)
            }
        binding.titlebarTvSave.setBackground(AppUtils.setShapeBackground(this, 20f, 0f, Color.parseColor("#EC4155"), Color.parseColor("#EC4155")));

        // Opens the name editor with the current text; its result comes back tagged with type 0.
        binding.tvUsername.clickNoMultiple {
            DYAgentUtils.sendData(
                this,
                "wd_wdzy_yhxx_bjyhm"
            )
            var mIntent = Intent(this, EditUserNameActivity::class.java)
            mIntent.putExtra(FETCH_USER_NAME, binding.realname.text.toString())
            activityResultLauncher.launch(TransmitData(mIntent, 0))
        }

        binding.femail.clickNoMultiple {

            DYAgentUtils.sendData(
                this,
                "wd_wdzy_yhxx_bjxb"
            )
            showSex()
        }

        // Either the avatar image or the row around it opens the source dialog.
        clickNoMultiple(binding.personalChoosePic, binding.clChangePic) {

            DYAgentUtils.sendData(this, "wd_wdzy_yhxx_txsz")
            choosePicture()
        }
        // Save sends whatever name, gender and avatar are currently on screen.
        binding.titlebarTvSave.clickNoMultiple {
            startHttp()
        }

    }

    /**
     * 打开摄像机拍照！！~~
     */
    private fun openCamera() {
        // The temp directory File is created once and reused, while a fresh file name from
        // UserAppConst.imageName() is built on each call.
        if (mPhotographFile == null) {
            mPhotographFile = File(CommonAppUtils.getInternalCachePath("image/temp"))
            if (!mPhotographFile!!.exists()) {
                mPhotographFile?.mkdirs()
            }
        }
        mPhotographPath = mPhotographFile?.absolutePath +
                File.separator + UserAppConst.imageName()
        // Persisted because handleActivityResult reads the path back from "photo_path", not from
        // the field.
        SPUtils.putString(this, "photo_path", mPhotographPath)
        val file = File(mPhotographPath)
        val mIntent = Intent(
            MediaStore.ACTION_IMAGE_CAPTURE
        )
        // The camera writes the full picture to this content URI instead of returning it in the
        // result intent.
        mIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            CommonAppUtils.getUriForFile(this, file)
        )
        mIntent.putExtra("return-data", false)
        activityResultLauncher.launch(TransmitData(mIntent, AVATAR_PHOTOGRAPH))
    }


    /**
     * 点击性别显示弹窗
     */
    private fun showSex() {
        // Each option's view id is the key for its label, so one loop wires all three. A tap
        // writes the label into tvSex; the gender key is worked out from that text only when
        // saving, in pars2int.
        val mDialog = Dialog(this, R.style.bottom_dialog)
        val view = LayoutInflater.from(this).inflate(R.layout.select_sex_dialog_layout, null)
        mDialog.setContentView(view)
        val tvCancel: TextView = view.findViewById(R.id.tv_sex_cancel)
        var sparseArray = SparseArray<String>(3)
        sparseArray.put(R.id.tv_sex_male, "男")
        sparseArray.put(R.id.tv_sex_female, "女")
        sparseArray.put(R.id.tv_sex_protect, "保密")
        var size = sparseArray.size()
        for (i: Int in 0..(size - 1)) {
            var key = sparseArray.keyAt(i)
            val textView = view.findViewById<TextView>(key)
           textView.clickNoMultiple {
                binding.tvSex.setText(sparseArray.get(key))
                mDialog.dismiss()


               DYAgentUtils.sendData(this, "wd_wdzy_yhxx_bjxblx") {
                   it.put("type", sparseArray.get(key))
               }
            }
        }
        tvCancel.setOnClickListener {
            DYAgentUtils.sendData(this, "wd_wdzy_yhxx_bjxblx") {
                // Cancel logs the combined label string rather than a single choice.
                it.put("type", "男、女、保密、取消")
            }


            mDialog.dismiss()
        }
        // Sizes the content to the full screen width and a third of the screen height, for example
        // 1080 by 800 on a 1080×2400 display, and anchors the dialog to the bottom.
        val params = view.layoutParams
        params.width = resources.displayMetrics.widthPixels
        params.height = resources.displayMetrics.heightPixels.div(3)
        view.setLayoutParams(params)
        mDialog.window?.setGravity(Gravity.BOTTOM)
        mDialog.window?.setWindowAnimations(R.style.Animation_Bottom_Dialog)
        mDialog.show()
    }

    /**
     * 获取图片
     */
    private fun startPhotoZoom(uri: Uri?): String {
        // The crop writes to a new, uniquely named temp_*.jpg in the same cache directory. The
        // returned absolute path is what AVATAR_ZOOM later compresses, so the crop result is read
        // from disk, not from the result intent.
        val tempFile = File(CommonAppUtils.getInternalCachePath("image/temp"))
        if (!tempFile.exists()) {
            tempFile.mkdirs()
        }
        var myCaptureFile: File? = null
        myCaptureFile = File.createTempFile(
            "temp_", ".jpg",
            tempFile
        )
        Uri.fromFile(myCaptureFile)
        val uriForFile =  CommonAppUtils.getUriForFile(this, myCaptureFile)
        // Equal aspectX and aspectY ask for a square crop. The read flag covers the source URI set
        // as data, and grantUriPermissions adds access to the output URI.
        val intent = Intent("com.android.camera.action.CROP")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", true)
        intent.putExtra("aspectX", 400)
        intent.putExtra("aspectY", 400)
        intent.putExtra("outputFormat", "PNG")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        intent.putExtra("noFaceDetection", true)
        intent.putExtra("return-data", false)
        grantUriPermissions(intent, uriForFile)
        activityResultLauncher.launch(TransmitData(intent, AVATAR_ZOOM))
        return myCaptureFile.absolutePath
    }


    /**
     * parseResult receives only the result code and the intent, so the request type is remembered
     * from createIntent in a field. That works only while a single launch is pending at a time.
     */
    class ResponData : ActivityResultContract<TransmitData, TransmitData?>() {
        var type: Int = 0
        override fun createIntent(context: Context, input: TransmitData): Intent {
            val mIntent: Intent? = input.mIntent
            type = input.type
            return mIntent!!
        }

        override fun parseResult(resultCode: Int, intent: Intent?): TransmitData? {
            // Any result code other than RESULT_OK yields null, which handleActivityResult
            // ignores.
            return if (resultCode == RESULT_OK) {
                return TransmitData(intent, type)
            } else {
                null
            }

        }

    }

    /**
     * 上传图片成功执行的方法
     */
    private fun uploadImgSuccess(thumb: String?) {
        // The uploaded URL fills thumb, large and url alike, and the new avatar is shown at once.
        // It reaches the server only when the user taps save.
        attachInfo = AttachInfo4User()
        attachInfo?.thumb = thumb
        attachInfo?.large = thumb
        attachInfo?.url = thumb
        var builder = GlideApp.with(this).load(AppUtils.convertImg2Webp(attachInfo!!.thumb))
            .placeholder(R.mipmap.e0_head)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.mipmap.e0_head)
        builder.into(binding.personalChoosePic)
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super afterwards, so
        // the touched view still receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                v!!.clearFocus()
                //关闭键盘
                val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (im.isActive) {
                    im.hideSoftInputFromWindow(v.applicationWindowToken, 2)
                }
            }
        }
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        return dispatchTouchEvent
    }

    /**
     * Returns true when the focused view is an EditText and the press lies outside its box. The
     * checks are strict, so the edges count as outside: with left 100 and width 200, right is 300,
     * and a rawX of 300 fails rawX < right, so the keyboard is hidden.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            val et = v as EditText
            et.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + et.height
            val right = left + et.width
            Log.v("leftTop[]", ("zz--left:$left--top:$top--bottom:$bottom--right:$right"))
            Log.v("event", "zz--getX():" + event.rawX + "--getY():" + event.rawY)
            return !(event.rawX > left) || !(event.rawX < right)
                    || !(event.rawY > top) || !(event.rawY < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    override fun changeFail(msg: String?) {
        AppUtils.showDialog(msg, this)
    }

    /**
     * Re-reads the cached JSON and replaces only its avatar, so the new name and gender are not
     * written into the cache.
     */
    override fun changeSuccess(msg: String?) {
        ToastUtil.toastShow(this, "保存成功")
        val cachedUserJson: String = SPUtils.getString(getApplicationContext(), "USERINFO", "")
        val cachedUser: UserInfo = Gson().fromJson<UserInfo>(cachedUserJson, UserInfo::class.java)
        cachedUser.avatar = attachInfo
        SPUtils.putString(
            getApplicationContext(),
            "USERINFO",
            Gson().toJson(cachedUser)
        )
        finish()
    }

    // 0=保密 1=男 2=女 3=请选择
    fun pars2int(): Int {

        // Maps the shown label back to its key, for example "女" to 2. Text that matches no
        // label stored in genders maps to 3, 请选择.
        femal = binding.tvSex.text.toString()
        for (i in 0 until genders.size()) {
            if (genders.valueAt(i) == femal) return genders.keyAt(i)
        }
        return 3
    }


    /**
     * With no newly uploaded avatar, the cached avatar is sent back unchanged. The name is trimmed
     * of leading and trailing characters up to and including space, which covers control
     * characters.
     */
    fun startHttp() {

        if (null == attachInfo) {
            attachInfo = userInfo!!.avatar
        }
        val i = pars2int()
        val trim = binding.realname.text.toString().trim { it <= ' ' }


        editPersonalPresent!!.editPersonal(i, trim, attachInfo)

    }

    override fun uploadFail(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    /**
     * Only the first returned attachment is used; a null or empty list leaves the current avatar.
     */
    override fun uploadSuccess(list: List<AttachInfo4User>?) {
        if (null != list && list.size > 0) {
            attachInfo = list.get(0)
            var builder = GlideApp.with(this).load(AppUtils.convertImg2Webp(attachInfo!!.thumb))
                .placeholder(R.mipmap.e0_head)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.mipmap.e0_head)
            builder.into(binding.personalChoosePic)
        }
    }

    override fun getDayiContext(): Activity {
        return this;
    }

    /**
     * The loading, kill and message callbacks of the View contract do nothing here.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun killMyself() {
    }

    override fun showMessage(msg: String?) {
    }

    /**
     * Permission requesters are built before initView. The saved request type is restored so that
     * a result arriving after recreation still goes to the right branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityEditPersonalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPermissionRequesters()
        savedInstanceState?.let { responData.type = it.getInt("request_type", 0) }
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the pending request type under the same key that onCreate reads.
        outState.putInt("request_type", responData.type)
    }

    override fun onDestroy() {

        super.onDestroy()
        // Passes the image/temp cache directory, which openCamera and startPhotoZoom write into,
        // to deleteFile.
        VideoUtils.SDCardConstants.deleteFile(File(CommonAppUtils.getInternalCachePath("image/temp")))
    }


}
