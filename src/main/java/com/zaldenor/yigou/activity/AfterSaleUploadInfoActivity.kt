/*
 * Second step of an after-sale request, where the user writes a description of up to 500
 * characters and attaches up to three photos taken with the camera or picked from the photo wall.
 * The flow runs from the add tile in the grid to the choosePicture dialog, then to a permission
 * requester, then to openCamera or the photo wall. Results come back through onActivityResult or
 * onNewIntent, where each image is compressed and handed to addUploadImage. mImagePathList and
 * mUploadImageViews stay parallel, in grid order, and the preview screen can shrink them, which
 * forces a rebuild. Submitting needs non-empty text and a non-null mUploadPhoto on every view; the
 * presenter then answers through commitAfterSaleResult.
 */
package com.zaldenor.yigou.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.AfterSaleGoods
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.customview.uploadImageView.UploadImageView
import com.dalsanor.withbiz.utils.ImageUtil
import com.dalsanor.withbiz.utils.PermissionHelper
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ActivityAftersaleUploadinfoLayoutBinding
import com.zaldenor.yigou.mvp.contract.AfterSaleContract
import com.zaldenor.yigou.mvp.model.AfterSaleMode
import com.zaldenor.yigou.mvp.presenter.AfterSalePresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import java.io.File

/**
 *@description 申请售后第二页，上传图片
 */
@Route(path = "/dy_module_yigou/AfterSaleUploadInfoPage")
class AfterSaleUploadInfoActivity : BaseActivity(), TextWatcher, AfterSaleContract.View {

    /**
     * Read from the "aftersale_return_type" extra (default 0) and passed unchanged to
     * commitAfterSaleProducts.
     */
    var afterSaleType: Int = 0
    var orderId: String? = null
    /**
     * Defaults to 1 when the "isConfirm" extra is absent.
     */
    var isConfirm: Int = 1
    /**
     * Goods chosen on the previous page; it is null when the extra is missing or is not an
     * ArrayList, because of the safe cast.
     */
    private var mSelectList: ArrayList<AfterSaleGoods>? = null
    private lateinit var binding: ActivityAftersaleUploadinfoLayoutBinding
    private lateinit var asp: AfterSalePresenter
    /**
     * Created only in choosePicture; openCamera and the storage-granted callback dismiss it, so
     * they can only run after that dialog has been shown.
     */
    lateinit var dialog: Dialog
    lateinit var builder: TitleBuilder
    /**
     * Directory for camera photos, created lazily on the first openCamera call.
     */
    private var mPhotographFile: File? = null
    private lateinit var mAddImageView: ImageView
    /**
     * One view per entry of mImagePathList, in the same order; submit reads mUploadPhoto from
     * these in this order.
     */
    private val mUploadImageViews = ArrayList<UploadImageView>()
    private var mImagePath: String? = null
    /**
     * Paths of compressed images; its size enforces the three-image cap, and the whole list is
     * sent to the preview page.
     */
    private val mImagePathList = ArrayList<String>()
    /**
     * Camera output path; openCamera also saves it in SPUtils under "photo_path", and
     * REQUEST_PHOTO rereads it from there.
     */
    private var mPhotographPath: String? = null
    /**
     * Cursor positions captured in afterTextChanged so the character that crossed the 500 limit
     * can be deleted.
     */
    private var selectionStart //输入的字数限制
            = 0
    private var selectionEnd //输入的字数限制
            = 0
    /**
     * Set by onTextChanged; afterTextChanged dereferences it with !!, so it relies on
     * onTextChanged having fired first.
     */
    private var enteredText: CharSequence? = null//总参与的字符串

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAftersaleUploadinfoLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requesters must exist before initView, because the dialog buttons call them.
        initPermissionRequesters()
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init()
        mSelectList = intent.getSerializableExtra("after_sale_goods") as? ArrayList<AfterSaleGoods>
        orderId = intent.getStringExtra("order_id")
        isConfirm = intent.getIntExtra("isConfirm", 1)
        afterSaleType = intent.getIntExtra("aftersale_return_type", 0)
        builder = TitleBuilder(this)
        builder.setLeftImage(R.mipmap.title_back_gray)
                .setLeftOnClickListener { finish() }
                .setRightText("提交")
                .setRightTextColor(R.color.active_no)
                .setRightOnClickListener {
                    // Trimmed, so text made only of whitespace counts as empty and is rejected.
                    val content = binding.afterSaleUploadEdit.text.toString().trim()
                    if (!TextUtils.isEmpty(content)) {
                        // Submitting waits until every added photo has finished uploading.
                        if (mUploadImageViews.any { it.mUploadPhoto == null }) {
                            ToastUtil.toastShow(this, "图片上传中，请稍后提交")
                        } else {
                            val attachInfoList = mutableListOf<AttachInfo?>()
                            // Each view's uploaded photo is sent in grid order.
                            mUploadImageViews.forEach { attachInfoList.add(it.mUploadPhoto) }
                            // The any check above guarantees that no entry here is null; an empty
                            // list is sent when no photo was added.
                            asp.commitAfterSaleProducts(isConfirm, orderId, afterSaleType, mSelectList, content, attachInfoList)
                        }
                    } else {
                        ToastUtil.toastShow(this, "请输入内容")
                    }
                }
        binding.afterSaleUploadEdit.addTextChangedListener(this)
        // The presenter reports the submit outcome back through commitAfterSaleResult on this
        // view.
        asp = AfterSalePresenter(AfterSaleMode(), this)
        initGridLayout()
    }

    /**
     * The add tile is the first child here and stays last, because addUploadImage always inserts
     * before it.
     */
    private fun initGridLayout() {//设置底部添加图片的按钮样式
        mAddImageView = ImageView(this)
        mAddImageView.setImageResource(R.mipmap.after_sale_upload)
        mAddImageView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F9F9F9))
        val params = GridLayout.LayoutParams()
        val Dp5 = ImageUtil.Dp2Px(this, 5f)
        params.setMargins(Dp5, Dp5, Dp5, Dp5)
        val windowWidth = resources.displayMetrics.widthPixels // 当前屏幕的宽度
        // Tile size is the screen width minus 70dp, split three ways; if Dp2Px gives 210px for
        // 70dp, a 1080px screen yields (1080 - 210) / 3 = 290px.
        val bitmapWidth = (windowWidth - ImageUtil.Dp2Px(this, 62f + 8f)) / 3
        params.width = bitmapWidth
        params.height = bitmapWidth
        mAddImageView.scaleType = ImageView.ScaleType.CENTER
        mAddImageView.layoutParams = params
        mAddImageView.setOnClickListener { choosePicture() }
        binding.uploadInfoGridlayout.addView(mAddImageView)
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private fun addUploadImage(path: String) {//添加一张上传图片
        // The path is added before the size check, so size is at least 1 and the grid is always
        // made visible here.
        mImagePathList.add(path)
        val size = mImagePathList.size
        if (size > 0) {
            binding.uploadInfoGridlayout.visibility = View.VISIBLE
        } else {
            binding.uploadInfoGridlayout.visibility = View.GONE
        }
        // The uid, sid and UCid values are handed to the view for its upload request.
        val userID = YiGouUtils.getUid(this)
        val token = YiGouUtils.getSid(this)
        val requestSign = YiGouUtils.getUCid(this)
        val mSImageView = UploadImageView(this, userID,token,requestSign)
        // Success enables the submit button even with empty text, but the click handler still
        // refuses to submit without text.
        mSImageView.setOnSuccessListener {
            builder.rightTextView.isClickable = true
            builder.setRightTextColor(R.color.themColor)
        }
        mSImageView.setImageWithFilePath(path, 3)
        //把刚添加的图片移动到添加图片按钮的位置
        val params = GridLayout.LayoutParams()
        val Dp5 = ImageUtil.Dp2Px(this, 5f)
        params.setMargins(Dp5, Dp5, Dp5, Dp5)
        val width = resources.displayMetrics.widthPixels
        // Image tiles subtract 68dp instead of 70dp; with 204px for 68dp on a 1080px screen the
        // tile is 292px.
        val bitmapWidth = (width - ImageUtil.Dp2Px(this, 68f)) / 3
        params.width = bitmapWidth
        params.height = bitmapWidth
        mSImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        mSImageView.layoutParams = params
        // The tag is this image's index in mImagePathList and becomes the preview's start
        // position.
        mSImageView.tag = mImagePathList.size - 1
        mSImageView.setOnClickListener {
            ARouter.getInstance().build("/dy_module_find/SendImagePreviewPage")
                    .withStringArrayList("images", mImagePathList)
                    .withInt("POSITION", mSImageView.tag as Int).navigation(this, REQUEST_REVIEW)
        }
        // Inserting at childCount - 1 keeps the add tile as the last child.
        binding.uploadInfoGridlayout.addView(mSImageView, binding.uploadInfoGridlayout.childCount - 1)
        mUploadImageViews.add(mSImageView)
        // childCount includes the add tile, so more than 3 children means three images; after the
        // second image childCount is 3 and the tile stays visible.
        if (binding.uploadInfoGridlayout.childCount > 3) {
            mAddImageView.visibility = View.GONE
        } else {
            mAddImageView.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_PHOTO -> {
                    // openCamera saved this path before launching the camera; if no file exists at
                    // it, no image is added.
                    val storePath = SPUtils.getString(this, "photo_path", "")
                    mPhotographPath = storePath
                    if (mPhotographPath != null) {
                        val photoFile = File(mPhotographPath)
                        if (photoFile.exists()) {
                            // The compressed copy's path, not the raw photo, is what gets shown
                            // and uploaded.
                            mImagePath = ImageUtil.zoomImage(mPhotographPath, 1024)//压缩图片并存放压缩图片地址
                            addUploadImage(mImagePath!!)
                        }
                    }
                }
                // The photo wall's result is used only when its "code" extra is 100; the paths
                // arrive as Uris and are converted to files.
                REQUEST_ALBUM ->
                    if (data!!.getIntExtra("code", -1) == 100) {
                        val paths: ArrayList<Uri> = data.getParcelableArrayListExtra("paths")
                                ?: ArrayList()
                        for (uri in paths) {
                            // Reaching three images stops at once; return leaves onActivityResult
                            // entirely, dropping any further picks.
                            if (mImagePathList.size >= 3) {
                                ToastUtil.toastShow(this, "最多可添加3张图片")
                                return
                            }
                            var file = CommonAppUtils.uriToFile(this, uri)
                            addUploadImage(ImageUtil.zoomImage(file?.path, 1024))
                        }
                    }
                REQUEST_REVIEW -> {
                    // Only a change in count triggers a rebuild, so a reordering that keeps the
                    // same number of paths is ignored.
                    val list = data?.getStringArrayListExtra("paths") ?: ArrayList()
                    if (list.size != mImagePathList.size) {
                        // Removes exactly the image tiles from index 0 and leaves the add tile;
                        // every remaining path then gets a fresh view and is compressed again, so
                        // earlier upload results are discarded.
                        binding.uploadInfoGridlayout.removeViews(0, mImagePathList.size)
                        mImagePathList.clear()
                        mUploadImageViews.clear()
                        binding.uploadInfoGridlayout.visibility = View.VISIBLE
                        // With no images left, the submit button state depends only on the text.
                        if (list.size == 0) {
                            if (binding.afterSaleUploadEdit.text.toString().trim().isNotEmpty()) {
                                builder.setRightTextColor(R.color.themColor)
                                builder.rightTextView.isClickable = true
                            } else {
                                builder.setRightTextColor(R.color.active_no)
                                builder.rightTextView.isClickable = false
                            }
                            mAddImageView.visibility = View.VISIBLE
                        }
                        list.forEach {
                            addUploadImage(ImageUtil.zoomImage(it, 1024))
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is closed before the cap check, so a refused attempt still closes the chooser.
     */
    private fun openCamera() {
        dialog.dismiss()
        if (mImagePathList.size >= 3) {
            ToastUtil.toastShow(this, "最多可添加3张图片")
            return
        }
        if (mPhotographFile == null) {
            mPhotographFile = File(UserAppConst.FILEPATH + "/img/")
            if (!mPhotographFile!!.exists()) {
                mPhotographFile!!.mkdirs()
            }
        }
        mPhotographPath = mPhotographFile!!.absolutePath + UserAppConst.imageName()
        SPUtils.put(this, "photo_path", mPhotographPath)
        val photoFile = File(mPhotographPath)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes to this file through the Uri from getUriForFile instead of returning
        // the image in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonAppUtils.getUriForFile(this, photoFile))
        intent.putExtra("return-data", false)
        startActivityForResult(intent, REQUEST_PHOTO)
    }

    private fun choosePicture() {
        // A new Dialog is built on each tap; the field always refers to the latest one.
        dialog = Dialog(this, R.style.dialog)
        val inflate = layoutInflater.inflate(R.layout.user_avatar_dialog, null)
        dialog.setContentView(inflate)
        val window = dialog.window
        val wl = window?.attributes
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = wl
        dialog.window?.setWindowAnimations(R.style.dialogWindowAnim)
        dialog.show()
        val album = dialog.findViewById<TextView>(R.id.avatar_album)
        val photograph = dialog.findViewById<TextView>(R.id.avatar_photograph)
        val cancel = dialog.findViewById<TextView>(R.id.avatar_cancel)
        // Both buttons go through permission requesters, and the actual actions live in the
        // granted callbacks in initPermissionRequesters.
        album.setOnClickListener { storagePermissionRequester?.request() }
        photograph.setOnClickListener { cameraPermissionRequester?.request() }
        cancel.setOnClickListener { dialog.dismiss() }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        enteredText = s
    }

    /**
     * Submit is highlighted when there is text or at least one image, mirroring the REQUEST_REVIEW
     * rebuild logic.
     */
    override fun afterTextChanged(s: Editable) {//按钮高亮
        if (binding.afterSaleUploadEdit.text.toString().trim().isNotEmpty()) {
            builder.setRightTextColor(R.color.themColor)
            builder.rightTextView.isClickable = true
        } else {
            if (mImagePathList.size == 0) {
                builder.setRightTextColor(R.color.active_no)
                builder.rightTextView.isClickable = false
            } else {
                builder.setRightTextColor(R.color.themColor)
                builder.rightTextView.isClickable = true
            }
        }
        selectionStart = binding.afterSaleUploadEdit.selectionStart
        selectionEnd = binding.afterSaleUploadEdit.selectionEnd
        //已输入的字数
        val textSize = s.length
        // The counter shows the raw length, including leading and trailing spaces.
        binding.editSurplusNumTv.text = "$textSize/500"
        // Over 500 deletes the character before the cursor; typing a 501st character at the end
        // gives cursor 501, and delete(500, 501) leaves 500. setText then runs this watcher again
        // with the shortened text.
        if (enteredText!!.length > 500) {
            s.delete(selectionStart - 1, selectionEnd)
            val tempSelection = selectionStart
            binding.afterSaleUploadEdit.setText(s)
            binding.afterSaleUploadEdit.setSelection(tempSelection)
        }
    }

    /**
     * On success the selection page and this page are closed and the detail page opens with the
     * returned afterSaleId; if datas is null, nothing happens.
     */
    override fun commitAfterSaleResult(response: BaseResponse, isSuccess: Boolean) {
        if (isSuccess) {
            response.datas?.let {
                val afterSaleDetail = GsonUtils.fromJson(it.getAsJsonObject("afterSaleDetail"), AfterSaleDetail::class.java)
                CommonApplicationLike.finishActivity(AfterSaleSelectGoodsActivity::class.java)
                finish()
                ARouter.getInstance()
                        .build("/dy_module_yigou/AfterSaleDetailPage")
                        .withString("afterSaleId", afterSaleDetail?.afterSaleId)
                        .navigation()
            }
        } else {
            ToastUtil.toastShow(this, response.returnMsg)
        }
    }

    /**
     * Both are built in onCreate and stay null until then.
     */
    private var cameraPermissionRequester: PermissionHelper.SinglePermissionRequester? = null
    private var storagePermissionRequester: PermissionHelper.MultiplePermissionsRequester? = null

    private fun initPermissionRequesters() {
        // When granted, the photo wall opens with "form_num" set to the remaining slots, e.g. one
        // image already added gives 3 - 1 = 2; when the cap is already reached only a toast is
        // shown.
        storagePermissionRequester = PermissionHelper.createStorage(this,
                getString(R.string.permission_storage_title), getString(R.string.permission_storage_des),
                false, {
            dialog.dismiss()
            if (mImagePathList.size >= 3) {
                ToastUtil.toastShow(this, "最多可添加3张图片")
            } else {
                ARouter.getInstance().build("/dy_module_common_biz/PhotoWallPage")
                        .withInt("code", 200)
                        .withString("from", "afterSale_upload")
                        .withInt("form_num", 3 - mImagePathList.size)
                        .navigation(this, REQUEST_ALBUM)
            }
        }, {
            ToastUtil.toastShow(this, "需要存储权限才能选择图片")
        })
        // When granted, control goes to openCamera, which repeats the cap check.
        cameraPermissionRequester = PermissionHelper.createCamera(this,
                getString(R.string.permission_camera_title), getString(R.string.permission_camera_des), {
            openCamera()
        }, {
            ToastUtil.toastShow(this, "需要相机权限才能拍照")
        })
    }

    /**
     * The photo wall can also deliver picks through a new intent whose "paths" are strings rather
     * than Uris; the same code 100 and three-image cap apply, with break ending only this loop.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getIntExtra("code", -1) == 100) {
            val paths = intent.getStringArrayListExtra("paths") ?: ArrayList()
            for (path in paths) {
                if (mImagePathList.size >= 3) {
                    ToastUtil.toastShow(this, "最多可添加3张图片")
                    break
                }
                addUploadImage(ImageUtil.zoomImage(path, 1024))
            }
        }
    }


    /**
     * These codes tell camera, photo-wall and preview results apart in onActivityResult.
     */
    companion object {
        private const val REQUEST_PHOTO = 0
        private const val REQUEST_ALBUM = 1
        private const val REQUEST_REVIEW = 2
    }

}
