/*
 * Runs a feedback screen where the user types up to 500 characters of feedback, adds an optional
 * phone number and attaches up to three images taken with the camera or picked from an album.
 * Images come back through onActivityResult, are shrunk with ImageUtil.zoomImage and handed to
 * addUploadImage. addUploadImage keeps mImagePathList, mUploadImageViews and the grid's image
 * children in the same order, with the add button as the last grid child. Submitting passes the
 * phone, the trimmed text and each view's attachment info to the presenter, whose feedBack
 * callback shows a toast and closes the screen. Camera and album access go through permission
 * requesters, and onDestroy clears the dialogs, the requesters and the temporary image folder.
 */
package com.sysavan.settingsmodule

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.contract.FeedBackContract
import com.sysavan.settingsmodule.databinding.ActivityFeedBackBinding
import com.sysavan.settingsmodule.model.FeedBackModel
import com.sysavan.settingsmodule.presenter.FeedBackPresenter
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.customview.uploadImageView.UploadImageView
import com.dalsanor.withbiz.utils.DialogBuilder
import com.dalsanor.withbiz.utils.ImageUtil
import com.dalsanor.withbiz.utils.PermissionHelper
import com.dalsanor.withbiz.utils.VideoUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import java.io.File

@Route(path = "/dy_module_mine_common/FeedBackPage")
class FeedBackActivity : BaseActivity(), FeedBackContract.View {

    /**
     * Assigned in onCreate before initView runs, so every method that uses the views depends on
     * that order.
     */
    private lateinit var binding: ActivityFeedBackBinding
    /**
     * The text watcher dereferences this with !!, so it must be built before the watcher is
     * attached; initView builds it first.
     */
    var builder: TitleBuilder? = null
    var presenter: FeedBackPresenter? = null
    var dialog: Dialog? = null
    var permissionDes: PermissionDesPopWindow? = null
    var refuseDialog: RefuseDialog? = null
    /**
     * These two lists run in parallel: index i of mImagePathList belongs to view i here, to grid
     * child i and to a view whose tag is i.
     */
    private val mUploadImageViews = ArrayList<UploadImageView>()
    private val mImagePathList = ArrayList<String?>()
    /**
     * Holds the temporary folder, not a photo; openCamera creates it lazily, and each photo gets
     * its own file path inside it.
     */
    private var mPhotographFile: File? = null
    private var mPhotographPath: String? = null
    private var mImagePath: String? = null
    private val REQUEST_ALBUM = 1
    /**
     * The request codes 0, 1 and 2 differ, which lets onActivityResult tell camera, album and
     * preview results apart.
     */
    private var REQUEST_PHOTO = 0
    private val REQUEST_REVIEW = 2
    private var mAddImageView: ImageView? = null

    private var cameraPermissionRequester: PermissionHelper.SinglePermissionRequester? = null
    private var storagePermissionRequester: PermissionHelper.MultiplePermissionsRequester? = null

    private val mTextWatcher1: TextWatcher = object : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the editor's own text so the limit check and the truncation act on the same
            // Editable.
            val editable = binding.feedBackEdit.text
            val len = editable!!.length
            // For example, pasting text that makes 520 characters cuts it back to the first 500.
            // The setText call fires this watcher again with length 500, so it does not loop.
            if (len > 500) {
                ToastUtil.toastShow(this@FeedBackActivity, "意见反馈最多输入500字")
                val selEndIndex = Selection.getSelectionEnd(editable)
                val text = editable.toString()
                //截取新字符串
                val newStr = text.substring(0, 500)
                binding.feedBackEdit.setText(newStr)
                val newEditable = binding.feedBackEdit.text

                //新字符串的长度
                val newLen = newEditable.length
                //旧光标位置超过字符串长度
                val selEndIndex0 =
                    if (selEndIndex > newLen) {
                        newEditable.length
                    } else {
                        selEndIndex
                    }
                //设置新光标所在的位置
                Selection.setSelection(newEditable, selEndIndex0)
            }

        }

        override fun afterTextChanged(s: Editable) {
            // Enables the submit text only when the text is non-empty after trimming every
            // character up to the space code, so input that is only whitespace keeps it disabled.
            val trim = binding.feedBackEdit.text.toString().trim { it <= ' ' }
            if (trim.length > 0) {
                builder!!.setRightTextColor(R.color.themColor)
                builder!!.rightTextView!!.isClickable = true
            } else {
                builder!!.setRightTextColor(R.color.active_no)
                builder!!.rightTextView!!.isClickable = false
            }
        }
    }

    private fun addUploadImage(imagePath: String?) {
        mImagePathList.add(imagePath)
        // The add has just happened, so the count here is at least 1.
        val count: Int = mImagePathList.size
        if (count > 0) {
            binding.feedBackGridlayout.visibility = View.VISIBLE
        } else {
            binding.feedBackGridlayout.visibility = View.GONE
        }
        val options = BitmapFactory.Options()
        val uploadImageView = UploadImageView(
            this,
            UserUtils.getUid(this),
            UserUtils.getSid(this),
            UserUtils.getUCid(this)
        )
        uploadImageView.setImageWithFilePathOss(imagePath, 2)
        val params = GridLayout.LayoutParams()
        val dimension = ImageUtil.Dp2Px(this, 5f)
        params.setMargins(dimension, dimension, dimension, dimension)
        // There are three tiles per row: screen width minus 68dp, divided by 3. At 1080px and
        // density 3 that is (1080 - 204) / 3 = 292px, with 5dp margins on every side.
        val sizeY =
            (resources.displayMetrics.widthPixels - ImageUtil.Dp2Px(this, 68f)) / 3
        params.height = sizeY
        params.width = sizeY
        uploadImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        uploadImageView.layoutParams = params
        // The tag is this image's index, which is sent to the preview page as POSITION.
        uploadImageView.tag = mImagePathList.size - 1
        uploadImageView.setOnClickListener {
            ARouter.getInstance().build("/dy_module_find/SendImagePreviewPage")
                .withStringArrayList("images", mImagePathList)
                .withInt("POSITION", uploadImageView.tag as Int)
                .navigation(this@FeedBackActivity, REQUEST_REVIEW)
        }
        // Inserting at childCount - 1 puts the image before the add button, so the button stays
        // last. This relies on initGridLayout having added the button first.
        binding.feedBackGridlayout.addView(uploadImageView, binding.feedBackGridlayout.childCount - 1)
        mUploadImageViews.add(uploadImageView)
        //控制添加按钮的显示隐藏（最多放3张照片）
        if (binding.feedBackGridlayout.childCount > 3) {
            mAddImageView!!.visibility = View.GONE
        } else {
            mAddImageView!!.visibility = View.VISIBLE
        }
    }

    private fun cameraPermissions() {
        cameraPermissionRequester?.request()
    }

    private fun choosePicture() {
        // Builds a bottom sheet with album, camera and cancel options. It is kept in the dialog
        // field so the permission callbacks and onDestroy can dismiss it.
        dialog = Dialog(this, R.style.dialog)
        val view = layoutInflater.inflate(R.layout.user_avatar_dialog, null)
        dialog!!.setContentView(view)

        //获得dialog的window窗口
        val window = dialog!!.window
        //获得window窗口的属性
        val lp = window?.attributes
        //设置窗口宽度为充满全屏
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置窗口高度为包裹内容
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        //将属性设置给窗口
        window?.attributes = lp

        //获得window窗口的属性
        lp?.gravity = Gravity.BOTTOM
        //设置窗口动画
        window?.setWindowAnimations(R.style.dialogWindowAnim)

        //显示对话框
        dialog!!.show()
        // The views are looked up only after show(), once the content view is attached.
        val avatarAlbum = dialog!!.findViewById<TextView>(R.id.avatar_album)
        val avatarPhotograph = dialog!!.findViewById<TextView>(R.id.avatar_photograph)
        val avatarCancel = dialog!!.findViewById<TextView>(R.id.avatar_cancel)
        avatarAlbum.setOnClickListener(View.OnClickListener {
            //开启相册
            dialog!!.dismiss()
            storagePermissions()
        })
        avatarPhotograph.setOnClickListener(View.OnClickListener {
            //启用相机
            dialog!!.dismiss()
            cameraPermissions()
        })
        avatarCancel.setOnClickListener(View.OnClickListener {
            //关闭dialog
            dialog!!.dismiss()
            if (permissionDes != null) {
                permissionDes!!.dismiss()
            }
        })
    }

    private fun initGridLayout() {
        // Makes the add button the grid's first and only child. Later image insertions rely on it
        // being there.
        mAddImageView = ImageView(this)
        mAddImageView!!.setImageResource(R.mipmap.e3_add_photo)
        val params = GridLayout.LayoutParams()
        val dimension = ImageUtil.Dp2Px(this, 5f)
        params.setMargins(dimension, dimension, dimension, dimension)
        val sizeY =
            (resources.displayMetrics.widthPixels - ImageUtil.Dp2Px(this, 68f)) / 3
        params.height = sizeY
        params.width = sizeY
        mAddImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        mAddImageView!!.layoutParams = params
        mAddImageView!!.setOnClickListener {
            choosePicture()
        }
        binding.feedBackGridlayout.addView(mAddImageView)
    }

    private fun initPermissionRequesters() {
        // When permission is granted, any open permission dialogs are dismissed before openCamera
        // runs. Denial only shows a toast.
        cameraPermissionRequester = PermissionHelper.create(
            this,
            Manifest.permission.CAMERA,
            PermissionHelper.PermissionConfig(
                getString(R.string.permission_camera_title),
                getString(R.string.permission_camera_des),
                "相机权限未开启"
            ),
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    permissionDes?.dismiss()
                    refuseDialog?.dismiss()
                    openCamera()
                }

                override fun onDenied() {
                    ToastUtil.toastShow(this@FeedBackActivity, "需要相机权限才能拍照")
                }
            }
        )

        storagePermissionRequester = PermissionHelper.createStorage(
            this,
            getString(R.string.permission_storage_title),
            getString(R.string.permission_storage_des),
            onGranted = {
                dialog?.dismiss()
                if (mImagePathList.size >= 3) {
                    ToastUtil.toastShow(this, "最多可添加3张图片")
                } else {
                    ARouter.getInstance().build("/dy_module_common_biz/PhotoWallPage")
                        .withInt("code", 200)
                        .withString("from", "feedback")
                        .withInt("form_num", 3 - mImagePathList.size)
                        .navigation(this, REQUEST_ALBUM)
                }
            },
            onDenied = {
                ToastUtil.toastShow(this, "需要存储权限才能选择图片")
            }
        )
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        // The back button asks for confirmation only when trimmed text exists. Otherwise it closes
        // the screen straight away.
        builder = TitleBuilder(this)
            .setLeftImage(R.mipmap.title_back_gray)
            .setRightText("提交")
            .setRightTextColor(R.color.active_no)
            .setRightTextSize(16)
            .setTitleText("意见反馈")
            .setTitleTextColor(R.color.feed_back_title)
            .setRightTextSize(18)
            .setLeftOnClickListener {
                val data = binding.feedBackEdit.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(data)) {
                    showDialog()
                } else {
                    finish()
                }
            }
            .setRightOnClickListener {
            val etPhone = binding.feedBackPhone.text.toString().trim { it <= ' ' }
            val data = binding.feedBackEdit.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(data)) {
                val detachInfos = ArrayList<AttachInfo>()
                // Views whose mUploadPhoto is still null are left out of the submitted
                // attachments.
                for (mUploadImageView in mUploadImageViews) {
                    val mAttachInfo = mUploadImageView.mUploadPhoto
                    if (mAttachInfo != null) {
                        detachInfos.add(mAttachInfo)
                    }
                }

                presenter?.feedBack(etPhone, data, detachInfos)

            } else {
                // Trimmed text is empty, so a single-button notice is shown instead of submitting.
                val dialogBuilder = DialogBuilder.Builder(this)
                dialogBuilder.create(R.layout.dialog_layout, this).setmTitleColor(
                    ContextCompat.getColor(
                        this,
                        R.color.feed_back_title
                    )
                ).setmTitle("您还没有输入意见").setYesBtnColor(
                    ContextCompat.getColor(
                        this,
                        R.color.themColor
                    )
                ).setVisiblly(true).setYesBtnText("确定").setNoButtonVisibility(View.GONE)
                    .setYesListener {
                        dialogBuilder.dismiss()
                    }.show()
            }
        }
        // Submit starts out unclickable, and only the text watcher enables it.
        builder!!.rightTextView!!.isClickable = false
        binding.feedBackEdit.addTextChangedListener(mTextWatcher1)
        // This presenter reports success through feedBack() and errors through showMessage.
        presenter = FeedBackPresenter(FeedBackModel(), this)
        initGridLayout()
        initPermissionRequesters()
    }

    private fun openCamera() {
        dialog?.dismiss()
        // The same limit is checked again here, because this runs only after the permission grant.
        if (mImagePathList.size >= 3) {
            ToastUtil.toastShow(this, "最多可添加3张图片")
        } else {
            if (mPhotographFile == null) {
                mPhotographFile = File(CommonAppUtils.getInternalCachePath("image/temp"))
                if (!mPhotographFile!!.exists()) {
                    mPhotographFile?.mkdirs()
                }
            }
            // The target path is saved to SPUtils under "photo_path", and onActivityResult reads
            // it back from there instead of relying on the field.
            mPhotographPath = mPhotographFile?.absolutePath + File.separator + UserAppConst.imageName()
            SPUtils.put(this, "photo_path", mPhotographPath)

            // This local file shadows the field: the field keeps the folder, and the local is the
            // photo file the camera writes to.
            val mPhotographFile = File(mPhotographPath)

            // The camera writes the full-size image to the content URI given as EXTRA_OUTPUT, so
            // the returned Intent is not read for the photo.
            val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intentCamera.putExtra(
                MediaStore.EXTRA_OUTPUT,
                CommonAppUtils.getUriForFile(this, mPhotographFile)
            )
            intentCamera.putExtra("return-data", false)
            startActivityForResult(intentCamera, REQUEST_PHOTO)
            
        }
    }

    private fun storagePermissions() {
        storagePermissionRequester?.request()
    }

    /**
     * Called by the presenter after a successful submit.
     */
    override fun feedBack() {
        ToastUtil.toastShow(this, "提交成功")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code, including a cancelled
        // preview.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PHOTO) {
                mPhotographPath = SPUtils.get(this, "photo_path", "") as String
                val photoPath = mPhotographPath
                if (photoPath != null) {
                    // Photos are shrunk with a limit of 1024 before display and upload.
                    mImagePath = ImageUtil.zoomImage(photoPath, 1024)
                    addUploadImage(mImagePath)
                }
            } else if (requestCode == REQUEST_ALBUM) {
                // The album page reports code 100 along with a list of image Uris. Any other code
                // adds nothing, and data must not be null here.
                when (data!!.getIntExtra("code", -1)) {
                    100 -> {
                        val uris = data.getParcelableArrayListExtra<Uri>("paths") ?: ArrayList()
                        for (uri in uris) {
                            // This returns from the whole method once three images are held. For
                            // example, with 2 held and 2 picked, the first is added and the second
                            // triggers the toast.
                            if (mImagePathList.size >= 3) {
                                ToastUtil.toastShow(this, "最多可添加3张图片")
                                return
                            }
                            val uriToFile = CommonAppUtils.uriToFile(this, uri)
                            val image = ImageUtil.zoomImage(uriToFile?.path, 1024)
                            addUploadImage(image)
                        }
                    }
                    else -> {
                    }
                }
            } else if (requestCode == REQUEST_REVIEW) {
                // The preview page returns the paths that remain. A missing list counts as empty,
                // and an unchanged count means nothing was deleted, so the grid is left as it is.
                var paths: ArrayList<String>? = if (data != null) {
                    data.getStringArrayListExtra("paths")
                } else {
                    null
                }
                if (null == paths) paths = ArrayList()
                if (paths.size == mImagePathList.size) {
                    return
                }
                // Removes every image child, leaving only the add button, and clears both lists.
                // The remaining paths are then zoomed again and re-added, which renumbers the tags
                // from 0.
                binding.feedBackGridlayout.removeViews(0, mImagePathList.size)
                mImagePathList.clear()
                mUploadImageViews.clear()
                binding.feedBackGridlayout.visibility = View.VISIBLE
                // When every image was removed the add button is shown again. Otherwise
                // addUploadImage sets its visibility.
                if (paths.size == 0) {
                    mAddImageView!!.visibility = View.VISIBLE
                }
                for (path in paths) {
                    val image = ImageUtil.zoomImage(path, 1024)
                    addUploadImage(image)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        refuseDialog?.dismiss()
        permissionDes?.dismiss()
        cameraPermissionRequester?.cleanup()
        storagePermissionRequester?.cleanup()
        // Deletes the temporary folder that the camera photos were written into.
        VideoUtils.SDCardConstants.deleteFile(File(CommonAppUtils.getInternalCachePath("image/temp")))
    }

    /**
     * Asks the user to confirm leaving. Cancel only closes the dialog, and confirm also closes the
     * screen.
     */
    fun showDialog() {
        val dialog = MyShopDialog(this)
        dialog
            .setTitleText("确认退出此次编辑")
            .setTextColor(dialog.dialog_title, R.color.order_6F6F6F)
            .setDoubleText("取消", "确认")
            .setTextColor(dialog.left_tv, R.color.order_6F6F6F)
            .setTextColor(dialog.right_tv, R.color.themColor)

        dialog.show()

        dialog.left_tv.setOnClickListener {
            dialog.dismiss()
        }

        dialog.right_tv.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Gives the contract the activity itself as its context.
     */
    override fun getDayiContext(): Activity = this

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(
        message: String?
    ) {
        ToastUtil.toastShow(this, message)
    }


    override fun killMyself() {

    }

    /**
     * Opens this app's system details page, built from "package:" plus the package name. The
     * requestCode is passed through to startActivityForResult.
     */
    fun startAppSettings(requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse(PACKAGE_URL_SCHEME + packageName)
        startActivityForResult(intent, requestCode)
    }

    companion object {
        /**
         * 应用详情页 Uri 的 scheme
         */
        private const val PACKAGE_URL_SCHEME = "package:"
    }
}
