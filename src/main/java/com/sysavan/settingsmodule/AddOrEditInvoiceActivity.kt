/*
 * Runs the screen for adding or editing an invoice. It has an electronic form, which can be
 * personal or company, and a special form, which needs company, bank and email details plus one
 * uploaded authorization image. onCreate builds the permission requesters and then initView, which
 * reads the intent extras, picks the form and, when an invoiceId is passed, asks InvoicePresenter
 * for the record. The record comes back through invoiceDataAtIdResult into the private initData.
 * Submitting checks the visible form, writes the values into the shared info object and passes it
 * to the presenter, going through a confirm popup first for the special form. Images go from
 * choosePicture through the permission callbacks or the camera to onActivityResult and
 * addUploadImage, and mImagePathList and mUploadImageViews hold at most one entry.
 */
package com.sysavan.settingsmodule

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.contract.InvoiceContract
import com.sysavan.settingsmodule.databinding.ActivityDefaultInvoiceBinding
import com.sysavan.settingsmodule.model.InvoiceModel
import com.sysavan.settingsmodule.presenter.InvoicePresenter
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.InvoiceInfo
import com.dalsanor.withbiz.bean.InvoiceListBean
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.ClearEditText
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.uploadImageView.UploadImageView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.ImageUtil
import com.dalsanor.withbiz.utils.PermissionHelper
import com.dalsanor.withbiz.utils.VideoUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils
import java.io.File

/**
 * ARouter opens this screen by this path. Callers pass the extras named in the companion object,
 * plus "invoiceInfo" and "invoiceId".
 */
@Route(path = "/dy_module_mine_common/AddOrEditInvoicePage")
class AddOrEditInvoiceActivity : BaseActivity(), InvoiceContract.View {

    /**
     * The camera request code. It differs from REQUEST_ALBUM (1) and REQUEST_REVIEW (2), which
     * onActivityResult needs in order to tell results apart.
     */
    private var REQUEST_PHOTO = 0
    /**
     * The invoice being built. It comes from the intent, from a fresh InvoiceInfo in add mode, or
     * from the presenter result in edit mode. handleSubmitEvent overwrites its fields before
     * sending it.
     */
    var info: InvoiceInfo? = null

    var isCompany = false
    var mobileNum: String? = null
    /**
     * Only equality with INVOICE_TYPE_SPECIALTY matters. Null or any other value shows the
     * electronic form.
     */
    private var invoiceType: String? = null//INVOICE_TYPE_SPECIALTY 专票

    var presenter: InvoicePresenter? = null
    /**
     * Set on every global layout to the big title's height plus 10dp in pixels. The scroll
     * listener compares against it.
     */
    var titleHeight = 0
    private lateinit var binding : ActivityDefaultInvoiceBinding
    /**
     * Tells changePersonOrCompany4Elec which tab to show. isPersonal below is the flag that
     * handleSubmitEvent reads, and the tab switches and initData set both together.
     */
    var isPersonal4ChangeCompanyOrPersonal4Page = true
    var isPersonal = true
    /**
     * Passed to addOrEditInvoice. It stays 1 for a new invoice, and initView sets it to 2 when an
     * invoiceId extra is present.
     */
    var type = 1 //操作类型 1新增发票 2编辑
    /**
     * Kept so the scroll listener can put the same text back into the title bar.
     */
    var title: String = ""
    /**
     * initData fills companyName, companyNumber and userName from a loaded invoice before writing
     * them into the inputs.
     */
    var companyName: String = ""
    var companyNumber: String = ""
    var userName: String? = ""
    var fromWhere: String? = ""

    /**
     * The camera's target file path. It is also saved under "photo_path" with SPUtils, and
     * onActivityResult reads the path back from there.
     */
    private var mPhotographPath: String? = null
    private var mImagePath: String? = null
    /**
     * The placeholder tile. It stays as the last child of the grid so upload views can be inserted
     * before it, and it is hidden once one exists.
     */
    private var mAddImageView: ImageView? = null
    /**
     * The picture-source chooser. Each choosePicture call replaces it, and the permission
     * callbacks dismiss it.
     */
    var dialog: Dialog? = null
    private var popupWindow: PopupWindow? = null
    private var tv_companyName: TextView? = null
    private var tv_dutyParagraph: TextView? = null
    private var tv_companyAddress: TextView? = null
    private var tv_companyTel: TextView? = null
    private var tv_companyBank: TextView? = null
    private var tv_bankAccount: TextView? = null
    private var tv_cancel: TextView? = null
    private var tv_confirm: TextView? = null
    /**
     * Despite the name, this is the temp directory under internal cache "image/temp". It is
     * created on first capture, and onDestroy deletes the same path.
     */
    private var mPhotographFile: File? = null

    /**
     * These two lists move together: local images join both only on upload success. openCamera,
     * the album callback and the album result all refuse a second image.
     */
    private val mUploadImageViews = ArrayList<UploadImageView>()
    private val mImagePathList = ArrayList<String?>()

    // 存储权限
    private var storagePermissionRequester: PermissionHelper.MultiplePermissionsRequester? = null

    // 相机权限
    private var cameraPermissionRequester: PermissionHelper.SinglePermissionRequester? = null

    // 请求码
    private val REQUEST_ALBUM = 1
    /**
     * The preview page returns the remaining paths under "paths". A change in count makes
     * onActivityResult rebuild the grid.
     */
    private val REQUEST_REVIEW = 2

    /**
     * The binding must be inflated before initView, because every view access goes through it. The
     * requesters are created before any click can call request().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用viewBinding,这里就是将布局交给了binding管理
        binding = ActivityDefaultInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPermissionRequesters()
        initView()
    }

    /**
     * Removes the folder openCamera writes captured photos into.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoUtils.SDCardConstants.deleteFile(File(CommonAppUtils.getInternalCachePath("image/temp")))
    }

    /**
     * These InvoiceContract.View callbacks have empty bodies here. The screen reacts only to
     * invoiceDataAtIdResult, invoiceListDeleteResult and handleResult.
     */
    override fun killMyself() {
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * This is the contract's InvoiceListBean overload and does nothing. The form filling is the
     * private initData(InvoiceInfo) overload further down.
     */
    override fun initData(bean: InvoiceListBean?) {
    }

    override fun drawInvoiceSucc(message: String?) {
    }

    override fun drawInvoiceSucc4Goods(message: String?) {
    }

    /**
     * Answers requestInvoiceData from initView's edit branch. A null result still leaves a blank
     * InvoiceInfo, so a later submit has an object to fill.
     */
    override fun invoiceDataAtIdResult(info: InvoiceInfo?) {
        if (info != null) {
            this.info = info
            initData(info)
        } else {
            this.info = InvoiceInfo()
        }
    }

    /**
     * Answers deleteInvoice, started from btn_delete's confirm dialog. The presenter decides
     * whether the screen closes.
     */
    override fun invoiceListDeleteResult(message: String?, shouldFinish: Boolean) {
        ToastUtil.toastShow(this, message)
        if (shouldFinish) {
            finish()
        }
    }

    /**
     * Shows the presenter's message for a save or send. The screen closes only when shouldFinish
     * is true.
     */
    override fun handleResult(message: String?, shouldFinish: Boolean) {
        ToastUtil.toastShow(this, message)
        if (shouldFinish) {
            finish()
        }
    }

    /**
     * 添加上传图片VIEW的方法
     *
     * @param path
     * @param isFromNet
     */
    private fun addUploadImage(path: String?, isFromNet: Boolean) {
        binding.invoiceSpecialtyLayout.feedBackGridlayout?.setVisibility(View.VISIBLE)
        val uploadImageView = UploadImageView(this, UserUtils.getUid(this), UserUtils.getSid(this), UserUtils.getUCid(this))
        val layoutParams = GridLayout.LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        uploadImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        uploadImageView.layoutParams = layoutParams
        // The tag is the image's index in mImagePathList, taken before the add. For example, the
        // first image gets tag 0, which the preview page receives as POSITION.
        uploadImageView.tag = mImagePathList.size
        uploadImageView.setOnClickListener {
            //点击图片跳转到查看图片的界面
            val list = ArrayList<String?>()
            // This one-element list with the server prefix is used only for a network image. Local
            // images preview the whole mImagePathList.
            list.add(CommonUrl.MALL_IMAGE_URL + path)
            ARouter.getInstance().build("/dy_module_find/SendImagePreviewPage")
                    .withStringArrayList("images", if (!isFromNet) mImagePathList else list)
                    .withInt("POSITION", uploadImageView.tag as Int)
                    .navigation(dayiContext, REQUEST_REVIEW)
        }
        if (isFromNet) {
            // Loads through Glide with the same prefix the preview uses. The default square image
            // serves as both placeholder and error image.
            GlideApp.with(this).load(CommonUrl.MALL_IMAGE_URL + path)
                    .centerCrop()
                    .placeholder(com.dalsanor.withbiz.R.mipmap.default_square_image)
                    .error(com.dalsanor.withbiz.R.mipmap.default_square_image)
                    .dontAnimate()
                    .into(uploadImageView)
            // Carries the already-stored commission image into the view. handleSubmitEvent then
            // finds it in mUploadPhoto without a new upload.
            uploadImageView.mUploadPhoto = info?.commissionImg
            mImagePathList.add(path)
            showUploadImageView(uploadImageView)
        } else {
            // The second argument is passed on unchanged to UploadImageView.
            uploadImageView.setImageWithFilePath(path, 4)
            // Nothing is recorded until this callback fires. So the one-image limit counts only
            // images that reported success.
            uploadImageView.setOnSuccessListener {
                mImagePathList.add(path)
                showUploadImageView(uploadImageView)
            }
        }
    }

    /**
     * Redraws the electronic form for the tab stored in isPersonal4ChangeCompanyOrPersonal4Page.
     * Both initView and initData call it.
     */
    private fun changePersonOrCompany4Elec() {
        if (isPersonal4ChangeCompanyOrPersonal4Page) {
            change2Personal2Elec()
        } else {
            change2Company4Elec()
        }
    }

    /**
     * Shows the company name and tax number rows and hides the personal name row. It sets
     * isPersonal to false, so the next submit uses type 2, but it leaves the page flag to its
     * callers.
     */
    private fun change2Company4Elec() {
        binding.invoiceElectLayout.personal?.setText("单位")
        binding.invoiceElectLayout.skip2company4elec?.setTextColor(resources.getColor(R.color.themColor))
        binding.invoiceElectLayout.skip2person4elec?.setTextColor(resources.getColor(R.color.ceremony_hint_color))
        binding.invoiceElectLayout.electShibiemaLayout?.visibility = View.VISIBLE
        binding.invoiceElectLayout.electCompanyNameLayout?.visibility = View.VISIBLE
        binding.invoiceElectLayout.personalLayout?.visibility = View.GONE
        isPersonal = false
    }

    /**
     * The mirror of change2Company4Elec: it shows only the personal name row, and the next submit
     * uses type 1.
     */
    private fun change2Personal2Elec() {
        binding.invoiceElectLayout.personal?.setText("个人")
        binding.invoiceElectLayout.skip2person4elec?.setTextColor(resources.getColor(R.color.themColor))
        binding.invoiceElectLayout.skip2company4elec?.setTextColor(resources.getColor(R.color.ceremony_hint_color))
        binding.invoiceElectLayout.electShibiemaLayout?.visibility = View.GONE
        binding.invoiceElectLayout.electCompanyNameLayout?.visibility = View.GONE
        binding.invoiceElectLayout.personalLayout?.visibility = View.VISIBLE
        isPersonal = true
    }

    /**
     * Builds a new full-screen dialog on each call. Album and camera do not open anything
     * directly: they ask for permission, and the granted callbacks in initPermissionRequesters
     * dismiss this dialog and go on.
     */
    private fun choosePicture() {
        dialog = Dialog(this, R.style.dialog)
        //设置布局
        val view = layoutInflater.inflate(R.layout.user_avatar_dialog, null)
        dialog?.setContentView(view)
        //设置window属性
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT //全屏
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        //设置弹出的动画
        dialog?.window?.setWindowAnimations(R.style.dialogWindowAnim)
        //显示dialog
        dialog?.show()
        //相册
        val mAlbum = dialog?.findViewById<View>(R.id.avatar_album) as TextView
        //去拍照
        val mPhotograph = dialog?.findViewById<View>(R.id.avatar_photograph) as TextView
        //取消选择
        val mCancel = dialog?.findViewById<View>(R.id.avatar_cancel) as TextView
        //相册点击
        mAlbum.setOnClickListener {
            storagePermissionRequester?.request()
        }
        //去拍照
        mPhotograph.setOnClickListener {
            cameraPermissionRequester?.request()
        }
        //取消选择
        mCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * 打开相机拍照，照片路径保存到SP中
     */
    private fun openCamera() {
        // Closes the chooser before the limit check, so it is gone even when the toast refuses a
        // second image.
        dialog?.dismiss()
        if (mImagePathList.size >= 1) {
            ToastUtil.toastShow(this, "最多可添加1张图片")
        } else {
            // The directory is created only once per screen and reused for later captures.
            if (mPhotographFile == null) {
                mPhotographFile = File(CommonAppUtils.getInternalCachePath("image/temp"))
                if (!mPhotographFile!!.exists()) {
                    mPhotographFile?.mkdirs()
                }
            }
            mPhotographPath = mPhotographFile?.absolutePath + File.separator + UserAppConst.imageName()
            // Saving the path in preferences lets onActivityResult find the file even if this
            // field no longer holds it when the camera returns.
            SPUtils.put(this, "photo_path", mPhotographPath)
            val file = File(mPhotographPath)
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            // "output" is the standard extra for the capture target, passed as a content URI from
            // CommonAppUtils.getUriForFile. With it and "return-data" set to false, the camera
            // writes into the file rather than returning data in the result.
            intent.putExtra("output", CommonAppUtils.getUriForFile(this, file))
            intent.putExtra("return-data", false)
            startActivityForResult(intent, REQUEST_PHOTO)
        }
    }

    /**
     * Sets the alpha of the whole activity window. It is 0.4 while the confirm popup is up, and
     * the popup's dismiss listener sets it back to 1.0.
     */
    private fun darkenBackground(bgcolor: Float) {
        val lp = window.attributes
        lp.alpha = bgcolor
        window.attributes = lp
    }

    /**
     * 过滤输入框中的表情字符
     * @param editText
     */
    private fun filterEmoji(editText: EditText) {
        val emojiTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                //去掉代理对字符（表情）
                val filtered = input.filterNot { Character.isSurrogate(it) }
                // setText fires afterTextChanged again. On that pass the text has no surrogates
                // left and input equals filtered, so the rewrite happens only once.
                if (input != filtered) {
                    editText.setText(filtered)
                    editText.setSelection(filtered.length)
                }
            }
        }
        editText.addTextChangedListener(emojiTextWatcher)
    }

    /**
     * The form that is visible picks the branch. Within each branch, checks run in order, and the
     * first failure shows a toast and returns without sending anything.
     */
    private fun handleSubmitEvent() {
        val uCid = UserUtils.getUCid(this)
        if (binding.invoiceSpecialtyLayout.root.visibility == View.VISIBLE) {

            val companyName = binding.invoiceSpecialtyLayout.specialCompanyName?.text.toString().trim()
            val companyNumber = binding.invoiceSpecialtyLayout.specialCompanyNumber.text.toString().trim()
            val companyAddress = binding.invoiceSpecialtyLayout.specialCompanyAddress.text.toString().trim()
            val companyPhone = binding.invoiceSpecialtyLayout.specialCompanyPhone.text.toString().trim()
            val companyBankName = binding.invoiceSpecialtyLayout.specialCompanyBank.text.toString().trim()
            val companyBankNumber = binding.invoiceSpecialtyLayout.specialCompanyBankNumber.text.toString().trim()
            if (TextUtils.isEmpty(companyName)) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_name_not_null))
                return
            } else if (TextUtils.isEmpty(companyNumber)) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_number_not_null))
                return
            } else if (TextUtils.isEmpty(companyAddress)) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_addr_not_null))
                return
            } else if (TextUtils.isEmpty(companyPhone)) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_phone_not_null))
                return
            } else if (!(companyPhone.startsWith("1") || companyPhone.startsWith("0"))) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_bank_number_err))
                return
            } else if (companyPhone.startsWith("1") && companyPhone.length != 11) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_bank_number_err))
                return
            } else if (companyPhone.startsWith("0") && companyPhone.length < 11) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_bank_number_err))
                return
            } else if (TextUtils.isEmpty(companyBankName)) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_bank_not_null))
                return
            } else if (TextUtils.isEmpty(companyBankNumber)) {
                ToastUtil.toastShow(this, resources.getString(R.string.special_bank_number_not_null))
                return
            } else if (TextUtils.isEmpty(binding.invoiceSpecialtyLayout.specialElectEmail.getText())) {
                ToastUtil.toastShow(this, "请输入邮箱地址")
                return
            } else if (!Utils.isEmail(binding.invoiceSpecialtyLayout.specialElectEmail.getText().toString().trim())) {
                ToastUtil.toastShow(this, "请输入正确的邮箱地址")
                return
            } else if (mUploadImageViews.size > 0 && mUploadImageViews[0].mUploadPhoto != null) {
                info?.commissionImg = mUploadImageViews[0].mUploadPhoto
            }
            // After the fields, an authorization image is required, and then the agreement box
            // must be checked.
            if (info?.commissionImg == null) {
                ToastUtil.toastShow(this, "请上传授权委托书")
                return
            }else if (!binding.invoiceSpecialtyLayout.cbReadProtocol.isChecked) {
                // An unchecked box shakes the agreement row instead of showing a toast. The row
                // moves between -4 and +4 pixels for 100 ms, and a repeat count of 5 gives 6 runs.
                val left = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -4f, 4f)
                val shake = ObjectAnimator.ofPropertyValuesHolder(binding.invoiceSpecialtyLayout.llReadProtocol, left).setDuration(100)
                shake.setRepeatCount(5)
                shake.start()
                return
            }


            // The special form saves as type 6. Nothing is sent from here: the confirm button in
            // showConfirmPop makes the presenter call.
            info?.specialCompanyName = companyName
            info?.taxpayerIdentityNumber = companyNumber
            info?.specialCompanyAddr = companyAddress
            info?.specialCompanyTel = companyPhone
            info?.specialCompanyBank = companyBankName
            info?.specialBankAccount = companyBankNumber
            info?.mail = binding.invoiceSpecialtyLayout.specialElectEmail.getText().toString().trim()
            info?.type = 6
            info?.uid = uCid
            // With a null info, no popup appears and nothing is sent.
            info?.let { showConfirmPop(it) }
        } else if (binding.invoiceElectLayout.root.visibility == View.VISIBLE) {
            // The personal name has no empty check. The company branch requires both the name and
            // the tax number.
            if (isPersonal) {
                // These fields are written into info before the phone and email checks below. A
                // later failed check leaves them written, but nothing is sent.
                info?.type = 1
                info?.uid = uCid
                info?.title = "个人"
                info?.content = binding.invoiceElectLayout.personalName?.text.toString().trim()
            } else {
                val companyName = binding.invoiceElectLayout.companyName4Elec?.text.toString().trim()
                val shibiema = binding.invoiceElectLayout.companyNumb?.text.toString().trim()
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.toastShow(this, resources.getString(R.string.special_name_not_null))
                    return
                } else if (TextUtils.isEmpty(shibiema)) {
                    ToastUtil.toastShow(this, resources.getString(R.string.special_number_not_null))
                    return
                }
                info?.type = 2
                info?.uid = uCid
                info?.content = companyName
                info?.title = "单位"
                info?.taxpayerIdentityNumber = shibiema
            }
            if (TextUtils.isEmpty(binding.invoiceElectLayout.electPhone?.text)) {
                ToastUtil.toastShow(this, "请输入手机号")
                return
            } else if (!(binding.invoiceElectLayout.electPhone?.text.toString().trim { it <= ' ' }.startsWith("1")
                            && binding.invoiceElectLayout.electPhone?.text.toString().trim { it <= ' ' }.length == 11)) {
                ToastUtil.toastShow(this, "请输入正确的手机号")
                return
            } else if (TextUtils.isEmpty(binding.invoiceElectLayout.electEmail?.text)) {
                ToastUtil.toastShow(this, "请输入邮箱地址")
                return
            } else if (!Utils.isEmail(binding.invoiceElectLayout.electEmail?.text.toString().trim())) {
                ToastUtil.toastShow(this, "请输入正确的邮箱地址")
                return
            }
            info?.mobile = binding.invoiceElectLayout.electPhone?.text.toString().trim()
            info?.mail = binding.invoiceElectLayout.electEmail?.text.toString().trim()
            // The analytics event is recorded before the request. The electronic form goes
            // straight to the presenter with no confirm popup.
            DYAgentUtils.sendData(this, "sc_js_tjdzpp")
            presenter?.addOrEditInvoice(info!!, type)
        }
    }

    /**
     * 上传凭证时候 添加一个占位图片
     */
    private fun initGridLayout() {
        // Resets the grid to only the placeholder, with the delete icon hidden. Startup and
        // iv_deleteProtocolImg both rely on this to undo any earlier image.
        binding.invoiceSpecialtyLayout.ivDeleteProtocolImg.setVisibility(View.GONE)//显示凭证图片上传框，隐藏删除图标
        mAddImageView = ImageView(this)
        mAddImageView!!.background = ContextCompat.getDrawable(this, R.mipmap.invoice_upload_protocol)
        val layoutParams = GridLayout.LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mAddImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        mAddImageView!!.layoutParams = layoutParams
        // The placeholder opens the picture-source chooser.
        mAddImageView?.setOnClickListener { choosePicture() }
        binding.invoiceSpecialtyLayout.feedBackGridlayout.removeAllViews()
        binding.invoiceSpecialtyLayout.feedBackGridlayout.addView(mAddImageView)
    }

    /**
     * 初始化权限请求
     */
    private fun initPermissionRequesters() {
        // 存储权限请求
        val title = getString(R.string.permission_storage_title)
        // Storage granted: close the chooser and, if under the one-image limit, open the photo
        // wall for REQUEST_ALBUM. Denied: a toast explains that the permission is needed.
        val description = getString(R.string.permission_storage_des)
        storagePermissionRequester = PermissionHelper.createStorage(this, title, description,
                onGranted = {
                    dialog?.dismiss()
                    if (mImagePathList.size >= 1) {
                        ToastUtil.toastShow(dayiContext, "最多可添加1张图片")
                    } else {
                        ARouter.getInstance().build("/dy_module_common_biz/PhotoWallPage")
                                .withInt("code", 200)
                                .withString("from", "addOrEditInvoiceActivity")
                                .withInt("form_num", 1 - mImagePathList.size)
                                .navigation(dayiContext, REQUEST_ALBUM)
                    }
                }
        ) { ToastUtil.toastShow(dayiContext, "需要存储权限才能选择图片") }
        // 相机权限请求
        val title1 = getString(R.string.permission_camera_title)
        val description1 = getString(R.string.permission_camera_des)
        cameraPermissionRequester = PermissionHelper.createCamera(this, title1, description1,
                {
                    // Camera granted leads straight to openCamera, which repeats the one-image
                    // check.
                    openCamera()
                }
        ) { ToastUtil.toastShow(dayiContext, "需要相机权限才能拍照") }
    }

    /**
     * Sets up the status bar and title bar first. Then it reads the extras and picks the form,
     * builds the image grid, chooses add or edit, and wires every listener.
     */
    private fun initView() {
        //状态栏字体颜色，标题栏返回键
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .fitsSystemWindows(true).navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f).init()
        initTitleBar()
        titleBuilder.setLeftImage(R.mipmap.title_back_gray).setLeftOnClickListener { finish() }
        // The presenter has to exist before the edit branch below calls requestInvoiceData.
        presenter = InvoicePresenter(InvoiceModel(), this)
        // This extra is kept only in edit mode. With an empty invoiceId, the add branch below
        // replaces info with a fresh InvoiceInfo.
        if (intent.getSerializableExtra("invoiceInfo") != null) {
            info = intent.getSerializableExtra("invoiceInfo") as InvoiceInfo
        }

        fromWhere = intent.getStringExtra(FROMWHERE)
        mobileNum = intent.getStringExtra(MOBILE);
        invoiceType = intent.getStringExtra(INVOICE_TYPE_KEY);

        binding.invoiceElectLayout.electPhone.setText(if (mobileNum != null) mobileNum else "")
        // Puts the cursor after the prefilled phone number.
        if (mobileNum != null) binding.invoiceElectLayout.electPhone.setSelection(binding.invoiceElectLayout.electPhone.getText().toString().length)

        // "fromVas" additionally hides the notice title and text. Any non-empty fromWhere hides
        // both delete buttons.
        if (fromWhere != null && "fromVas" == fromWhere) {
            binding.invoiceElectLayout.tvInvoiceNoteDes.setVisibility(View.GONE)//温馨提示的标题
            binding.invoiceElectLayout.tvInvoiceNote.setVisibility(View.GONE)//温馨提示
        }

        if (!TextUtils.isEmpty(fromWhere)) {
            binding.invoiceElectLayout.btnDelete.setVisibility(View.GONE)
            binding.invoiceSpecialtyLayout.btnDeleteE.setVisibility(View.GONE)
        }

        binding.ivInvoiceState.setVisibility(View.GONE)

        // Picks which form is visible. handleSubmitEvent later decides what to send by checking
        // this same visibility.
        if (!TextUtils.isEmpty(invoiceType) && INVOICE_TYPE_SPECIALTY == invoiceType) {
            binding.invoiceElectLayout.root.setVisibility(View.GONE)
            binding.invoiceSpecialtyLayout.root.setVisibility(View.VISIBLE)
            dismissSoftKeyboard(this)
        } else {
            changePersonOrCompany4Elec()
            binding.invoiceElectLayout.root.setVisibility(View.VISIBLE)
            binding.invoiceSpecialtyLayout.root.setVisibility(View.GONE)
            dismissSoftKeyboard(this)
        }

        // Built before the edit request is sent, so when initData adds the stored image, the
        // placeholder is already there as the last child.
        initGridLayout()
        //编辑/查看
        val invoiceId = intent.getStringExtra("invoiceId")
        // Add mode starts with the agreement unchecked. Edit mode starts with it checked, sets
        // type to 2 and loads the record through the presenter.
        if (TextUtils.isEmpty(invoiceId)) {
            title = resources.getString(R.string.invoice_title)
            binding.invoiceSpecialtyLayout.cbReadProtocol.setChecked(false)
            binding.invoiceAddOrEditTitle.setText(title)
            info = InvoiceInfo()
        } else {
            type = 2
            title = resources.getString(R.string.invoice_title_change)
            binding.invoiceSpecialtyLayout.cbReadProtocol.setChecked(true)
            binding.invoiceAddOrEditTitle.setText(title)
            presenter?.requestInvoiceData(invoiceId)
        }
        // Both phone inputs get the 11 or 12 char length cap from phoneTellTextWatcher.
        binding.invoiceSpecialtyLayout.specialCompanyPhone.addTextChangedListener(phoneTellTextWatcher(binding.invoiceSpecialtyLayout.specialCompanyPhone))
        binding.invoiceElectLayout.electPhone.addTextChangedListener(phoneTellTextWatcher(binding.invoiceElectLayout.electPhone))

        //监听标题栏的位置
        binding.invoiceAddOrEditTitle.getViewTreeObserver().addOnGlobalLayoutListener {
            // Recomputed on every layout pass, so it follows any change in the title's height.
            titleHeight = binding.invoiceAddOrEditTitle.height + AppUtils.dip2px(this, 10f)
        }

        //监听滚动的位置
        binding.svInvoice.setScrollViewListener { scrollView, x, y, oldx, oldy ->
            //如果y大于titleHeight则改变标题，小于titleHeight的话，就不改变
            titleBuilder.setTitleText(if (y <= titleHeight) "" else title)

        }
        //监听输入框发生变化
        setEditTextListener()
        //监听输入的内容
        filterEmoji(binding.invoiceSpecialtyLayout.specialCompanyAddress)
        filterEmoji(binding.invoiceSpecialtyLayout.specialCompanyBank)
        filterEmoji(binding.invoiceElectLayout.electEmail)
        // Only the special form's button hides the keyboard before submitting.
        binding.invoiceSpecialtyLayout.commitBtn2!!.setOnClickListener {
            dismissSoftKeyboard(this)
            handleSubmitEvent()
        }
        binding.invoiceElectLayout.commitBtn.setOnClickListener { handleSubmitEvent() }
        binding.invoiceElectLayout.btnDelete.setOnClickListener { btn_delete() }
        binding.invoiceSpecialtyLayout.btnDeleteE.setOnClickListener { btn_delete() }
        binding.invoiceSpecialtyLayout.tvDownloadExample.setOnClickListener { tv_downloadExample() }

        binding.invoiceSpecialtyLayout.tvProtocolTxt.setOnClickListener { tv_protocolTxt() }
        binding.invoiceSpecialtyLayout.tvReadTxt.setOnClickListener {
            binding.invoiceSpecialtyLayout.cbReadProtocol.setChecked(!binding.invoiceSpecialtyLayout.cbReadProtocol.isChecked)
        }

        binding.invoiceSpecialtyLayout.ivDeleteProtocolImg.setOnClickListener { iv_deleteProtocolImg() }
        binding.invoiceElectLayout.skip2company4elec.setOnClickListener { skip2company4elec() }
        binding.invoiceElectLayout.skip2person4elec.setOnClickListener { skip2person4elec() }
        binding.invoiceElectLayout.tvFQA1.setOnClickListener { tv_FQA1() }
        binding.invoiceSpecialtyLayout.tvFQA3.setOnClickListener { tv_FQA3() }

        // Tapping a row focuses its input and calls showSoftInput, which toggles the keyboard.
        binding.invoiceElectLayout.electCompanyNameLayout.setOnClickListener { showSoftInput(binding.invoiceElectLayout.companyName4Elec) }
        binding.invoiceElectLayout.electShibiemaLayout.setOnClickListener { showSoftInput(binding.invoiceElectLayout.companyNumb) }
        binding.invoiceElectLayout.personalLayout.setOnClickListener { showSoftInput(binding.invoiceElectLayout.personalName) }
        binding.invoiceElectLayout.personalPhoneLayout.setOnClickListener { showSoftInput(binding.invoiceElectLayout.electPhone) }
        binding.invoiceElectLayout.emailLayout.setOnClickListener { showSoftInput(binding.invoiceElectLayout.electEmail) }
        binding.invoiceSpecialtyLayout.llZhuanCompanyName.setOnClickListener { showSoftInput(binding.invoiceSpecialtyLayout.specialCompanyName) }
        binding.invoiceSpecialtyLayout.llZhuanSN.setOnClickListener { showSoftInput(binding.invoiceSpecialtyLayout.specialCompanyNumber) }
        binding.invoiceSpecialtyLayout.llZhuanCompanyAdd.setOnClickListener { showSoftInput(binding.invoiceSpecialtyLayout.specialCompanyAddress) }
        binding.invoiceSpecialtyLayout.llZhuanCompanyTel.setOnClickListener { showSoftInput(binding.invoiceSpecialtyLayout.specialCompanyPhone) }
        binding.invoiceSpecialtyLayout.llZhuanCompanyBank.setOnClickListener { showSoftInput(binding.invoiceSpecialtyLayout.specialCompanyBank) }
        binding.invoiceSpecialtyLayout.llZhuanCompanyBankNum.setOnClickListener { showSoftInput(binding.invoiceSpecialtyLayout.specialCompanyBankNumber) }

    }

    /**
     * Groups digits into blocks of four separated by spaces. The constructor attaches the watcher
     * to the EditText itself, so bind only needs to create it.
     */
    class BankCardTextWatcher : TextWatcher {
        private val editText: EditText
        private var space = 0
        private var isChanged = false
        private var buffer = StringBuffer()
        /**
         * Caps only the cursor position after a reformat. It does not limit the text length.
         */
        private var maxLength = DEFAULT_MAX_LENGTH
        private var beforeTextLength = 0

        constructor(editText: EditText, maxLength: Int) {
            this.maxLength = maxLength
            this.editText = editText
            editText.addTextChangedListener(this)
        }

        companion object {
            private const val DEFAULT_MAX_LENGTH = 26
            fun bind(editText: EditText) {
                BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH)
            }

            fun bind(editText: EditText, maxLength: Int) {
                BankCardTextWatcher(editText, maxLength)
            }
        }

        /**
         * Runs before each change. It records the old length and the number of spaces, which
         * afterTextChanged uses to shift the cursor, and empties the buffer.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeTextLength = s.length
            if (buffer.isNotEmpty()) {
                buffer.delete(0, buffer.length)
            }
            space = 0
            for (i in 0 until s.length) {
                if (s[i] == ' ') {
                    space++
                }
            }
        }

        /**
         * Copies the new text into the buffer. A length change on text longer than 3 sets
         * isChanged. During the nested call caused by afterTextChanged's setText, isChanged is
         * still true, so it is reset instead, and the nested afterTextChanged does nothing.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val length = s.length
            buffer.append(s.toString())
            if (length != beforeTextLength && length > 3) {
                if (isChanged) {
                    isChanged = false
                    return
                }
                isChanged = true
                return
            }
            isChanged = false
        }

        /**
         * Removes all spaces and then inserts one at index 4, 9, 14 and so on. Each insert shifts
         * later chars, so the result is groups of four: "123456789" becomes "1234 5678 9".
         */
        override fun afterTextChanged(s: Editable) {
            if (isChanged) {
                var selectionIndex = editText.selectionEnd
                var index = 0
                while (index < buffer.length) {
                    if (buffer[index] == ' ') {
                        buffer.deleteCharAt(index)
                    } else {
                        index++
                    }
                }
                index = 0
                var spaceCount = 0
                while (index < buffer.length) {
                    if (index == 4 || index == 9 || index == 14 || index == 19 || index == 24 || index == 29 || index == 34) {
                        buffer.insert(index, ' ')
                        spaceCount++
                    }
                    index++
                }
                // The cursor moves right by the number of new spaces. For example, typing a fifth
                // digit into "1234" gives "1234 5", with 1 space against 0 before, so the cursor
                // goes from 5 to 6.
                if (spaceCount > space) {
                    selectionIndex += spaceCount - space
                }
                val tempChar = CharArray(buffer.length)
                buffer.getChars(0, buffer.length, tempChar, 0)
                val formatted = buffer.toString()
                // The cursor is clamped to the range 0 to the formatted length, and then to
                // maxLength.
                if (selectionIndex > formatted.length) {
                    selectionIndex = formatted.length
                } else if (selectionIndex < 0) {
                    selectionIndex = 0
                }
                editText.setText(formatted)
                val editable = editText.text
                val newSel = if (selectionIndex < maxLength) selectionIndex else maxLength
                Selection.setSelection(editable, newSel)
                Log.i("长度", "selectionIndex =" + selectionIndex + ",maxLength" + maxLength)
                isChanged = false
            }
        }
    }

    /**
     * Numbers starting with 1 are cut to 11 chars, and all others, empty text included, to 12. A
     * toast reports the cut.
     */
    private fun phoneTellTextWatcher(editText: ClearEditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = editText.text.toString()
                if (text.startsWith("1")) {
                    if (text.length > 11) {
                        ToastUtil.toastShow(this@AddOrEditInvoiceActivity, "电话号不能大于11位数")
                        // The setText below fires this watcher again. The cut text is within the
                        // limit, so the second pass changes nothing.
                        val truncated = text.substring(0, 11)
                        editText.setText(truncated)
                        editText.setSelection(truncated.length)
                    }
                } else {
                    if (text.length > 12) {
                        ToastUtil.toastShow(this@AddOrEditInvoiceActivity, "电话号不能大于12位数")
                        val truncated = text.substring(0, 12)
                        editText.setText(truncated)
                        editText.setSelection(truncated.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    /**
     * Each name input runs setTextChange on every change to strip the chars that
     * AppUtils.specileCharFilter rejects.
     */
    private fun setEditTextListener() {
        //监听输入的名称
        binding.invoiceSpecialtyLayout.specialCompanyName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setTextChange(binding.invoiceSpecialtyLayout.specialCompanyName, companyName)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.invoiceElectLayout.companyName4Elec.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setTextChange(binding.invoiceElectLayout.companyName4Elec, companyName)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.invoiceElectLayout.personalName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setTextChange(binding.invoiceElectLayout.personalName, userName)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * 显示确认弹窗
     *
     * @param info 发票信息
     */
    private fun showConfirmPop(info: InvoiceInfo) {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_invoice_confirm, null)
        tv_companyName = view.findViewById<TextView>(R.id.tv_companyName)
        tv_dutyParagraph = view.findViewById<TextView>(R.id.tv_dutyParagraph)
        tv_companyAddress = view.findViewById<TextView>(R.id.tv_companyAddress)
        tv_companyTel = view.findViewById<TextView>(R.id.tv_companyTel)
        tv_companyBank = view.findViewById<TextView>(R.id.tv_companyBank)
        tv_bankAccount = view.findViewById<TextView>(R.id.tv_bankAccount)
        tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        tv_confirm = view.findViewById<TextView>(R.id.tv_confirm)
        // The popup is created focusable, full width and with a height that wraps its content.
        // Each call builds a new popup and overwrites the text view fields.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.setBackgroundDrawable(resources.getDrawable(android.R.color.transparent))
        popupWindow?.setOnDismissListener { darkenBackground(1.0f) }
        tv_companyName?.setText(info.specialCompanyName)
        tv_dutyParagraph?.setText(info.taxpayerIdentityNumber)
        tv_companyAddress?.setText(info.specialCompanyAddr)
        tv_companyTel?.setText(info.specialCompanyTel)
        tv_companyBank?.setText(info.specialCompanyBank)
        tv_bankAccount?.setText(info.specialBankAccount)
        val tvEmail = view.findViewById<TextView>(R.id.tv_email)
        tvEmail.setText(info.mail)
        tv_cancel?.setOnClickListener {
            popupWindow?.dismiss()
        }

        tv_confirm?.setOnClickListener {
            DYAgentUtils.sendData(this, "sc_js_tjzp")
            presenter?.addOrEditInvoice(info, type)
            // Dismissing the popup runs its dismiss listener, which gives the window full alpha
            // again.
            popupWindow?.dismiss()


        }

        popupWindow?.setAnimationStyle(R.style.anim_pop)
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
        darkenBackground(0.4f)
    }

    /**
     * Inserts before the last child, which is the placeholder. For example, grid [add] has
     * childCount 1, so the image goes in at 0, giving [image, add]. Now childCount is 2 > 1, so
     * the placeholder hides and the delete icon shows.
     */
    private fun showUploadImageView(uploadImageView: UploadImageView) {
        binding.invoiceSpecialtyLayout.feedBackGridlayout.addView(uploadImageView, binding.invoiceSpecialtyLayout.feedBackGridlayout.childCount - 1)
        mUploadImageViews.add(uploadImageView)
        if (binding.invoiceSpecialtyLayout.feedBackGridlayout.childCount > 1) {
            mAddImageView?.setVisibility(View.GONE)
            binding.invoiceSpecialtyLayout.ivDeleteProtocolImg.setVisibility(View.VISIBLE)//显示删除图标
        } else {
            mAddImageView?.setVisibility(View.VISIBLE)
            binding.invoiceSpecialtyLayout.ivDeleteProtocolImg.setVisibility(View.GONE)//隐藏删除图标
        }
    }

    /**
     * Asks for confirmation first. The deletion result arrives in invoiceListDeleteResult.
     */
    fun btn_delete() {
        CommonDialog(this)
                .isShowTitle(false)
                .setContent("是否确认删除？")
                .setCancelName("取消")
                .setConfirmName("删除")
                .setConfirmClickListener { commonDialog ->
                    presenter?.deleteInvoice(info?.id)
                    commonDialog.dismiss()
                }.show()
    }


    /**
     * Clearing commissionImg makes handleSubmitEvent ask for an image again. initGridLayout
     * removes the old image view and restores the placeholder.
     */
    fun iv_deleteProtocolImg() {
        mImagePathList.clear()
        mUploadImageViews.clear()
        info?.commissionImg = null
        binding.invoiceSpecialtyLayout.feedBackGridlayout?.setVisibility(View.VISIBLE)
        initGridLayout()
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PHOTO) {
                // Reads the capture path saved by openCamera. The photo is compressed by
                // ImageUtil.zoomImage with a limit of 1024 before the upload view is added.
                mPhotographPath = SPUtils.get(getDayiContext(), "photo_path", "") as String
                if (mPhotographPath != null) {
                    mImagePath = ImageUtil.zoomImage(mPhotographPath, 1024)
                    addUploadImage(mImagePath, false)
                }
            } else if (requestCode == REQUEST_ALBUM) {
                val code = data?.getIntExtra("code", -1)
                // The photo wall result is used only when it carries code 100. A missing extra
                // gives -1 and is ignored.
                if (code == null || code != 100) {
                    return
                }
                val dataResult = data?.getParcelableArrayListExtra<Uri>("paths")
                for (uri in dataResult ?: ArrayList()) {
                    // Stops at the first URI once an image is recorded, and drops the rest of the
                    // selection.
                    if (mImagePathList.size >= 1) {
                        //最多1张
                        ToastUtil.toastShow(dayiContext, "最多可添加1张图片")
                        return
                    }
                    // 将图片压缩到指定大小，然后按照指定路径保存.
                    val file = CommonAppUtils.uriToFile(this, uri)
                    val newPicturePath = ImageUtil.zoomImage(file?.path, 1024)
                    addUploadImage(newPicturePath, false)
                }
            } else if (requestCode == REQUEST_REVIEW) {
                //修改图片，发生改变
                val photos = data?.getStringArrayListExtra("paths") ?: ArrayList()
                // The grid is rebuilt only when the preview returns a different number of photos.
                // Upload views sit before the placeholder, so removing the first
                // mImagePathList.size children drops exactly those.
                if (photos.size != mImagePathList.size) {
                    binding.invoiceSpecialtyLayout.feedBackGridlayout?.removeViews(0, mImagePathList.size)
                    mImagePathList.clear()
                    mUploadImageViews.clear()
                    info?.commissionImg = null
                    binding.invoiceSpecialtyLayout.feedBackGridlayout?.setVisibility(View.VISIBLE)
                    // With no photos left, the placeholder shows again and the delete icon hides.
                    // Otherwise addUploadImage re-adds each remaining photo as a new local upload.
                    if (photos.size == 0) {
                        mAddImageView?.setVisibility(View.VISIBLE)
                        binding.invoiceSpecialtyLayout.ivDeleteProtocolImg?.setVisibility(View.GONE)//隐藏删除图标
                    }
                    for (imagePath in photos) {
                        addUploadImage(ImageUtil.zoomImage(imagePath, 1024), false)
                    }
                }
            }
        }
    }

    /**
     * 过滤输入框中的特殊字符
     */
    fun setTextChange(clearEditText: ClearEditText, contentStr: String?) {
        val uncleanPerson = clearEditText.getText().toString()
        val cleanPerson: String = AppUtils.specileCharFilter(uncleanPerson)
        if (uncleanPerson != cleanPerson) {
            clearEditText.setText(cleanPerson)
            clearEditText.setSelection(cleanPerson.length)
        }
    }

    /**
     * 让输入框获取焦点，弹出输入键盘
     * @param et
     */
    fun showSoftInput(et: EditText) {
        // The input is made focusable again before requestFocus, and the cursor goes after the
        // existing text.
        et.setFocusable(true)
        et.setFocusableInTouchMode(true)
        //请求获取焦点
        et.requestFocus()
        //将光标移动到文字最后
        et.setSelection(et.text.length)
        //调用系统输入法
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's state. If the keyboard is already open, this call
        // can close it instead.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * skip2company4elec
     */
    fun skip2company4elec() {
        change2Company4Elec()
        isPersonal4ChangeCompanyOrPersonal4Page = false
        isCompany = true
        dismissSoftKeyboard(this)
    }

    /**
     * skip2person4elec
     */
    fun skip2person4elec() {

        binding.invoiceElectLayout.personalName?.setFocusable(true);
        binding.invoiceElectLayout.personalName?.requestFocus();
        binding.invoiceElectLayout.personalName?.setFocusableInTouchMode(true);

        change2Personal2Elec()
        isPersonal4ChangeCompanyOrPersonal4Page = true
        isCompany = false
        dismissSoftKeyboard(this)
        binding.invoiceElectLayout.root.setVisibility(View.VISIBLE)
        binding.invoiceSpecialtyLayout.root.setVisibility(View.GONE)
    }

    /**
     * goToFQAPage
     */
    fun tv_FQA1() {
        // Opens the invoice help page in the in-app web view.
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", CommonUrl.FQA_INVOICE_URL)
                .navigation()
    }

    /**
     * goToFQAPage
     */
    fun tv_FQA3() {
        // Opens the same help page as tv_FQA1, from the special form.
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", CommonUrl.FQA_INVOICE_URL)
                .navigation()
    }

    /**
     * shoudFileToMail
     */
    fun tv_downloadExample() {
        val mDialog = Dialog(this)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_invoice_send_email, null)
        mDialog.addContentView(inflate, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        mDialog.setCanceledOnTouchOutside(false)
        val window = mDialog.getWindow()
        window?.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_invoice_send_email_dialog))
        val emailView = inflate.findViewById<EditText>(R.id.et_email)
        filterEmoji(emailView)
        val tvCancel = inflate.findViewById<View>(R.id.tv_cancel)
        val tvConfirm = inflate.findViewById<View>(R.id.tv_confirm)
        tvCancel.setOnClickListener { mDialog.dismiss() }

        tvConfirm.setOnClickListener {
            if ((TextUtils.isEmpty(emailView.text.toString().trim { it <= ' ' }))
                    || Utils.isEmail(emailView.getText().toString().trim { it <= ' ' }) == false) {
                ToastUtil.toastShow(dayiContext, "请输入正确的邮箱地址")
            } else {
                mDialog.dismiss()
                presenter?.sendExampleToEmail(emailView.getText().toString().trim { it <= ' ' })
            }
        }
        mDialog.show()
    }

    /**
     * protocolTxt
     */
    fun tv_protocolTxt() {
        // Opens the agreement page in the in-app web view.
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", CommonUrl.INVOICE_PROTOCOL_BOOK_H5)
                .navigation()
    }

    /**
     * 根据发票类型回显数据 1个人 2单位 5专票
     */
    private fun initData(info: InvoiceInfo) {
        when (info.type) {
            1 -> {
                isPersonal = true
                isPersonal4ChangeCompanyOrPersonal4Page = true
                // The flags are set before changePersonOrCompany4Elec runs, so it draws the
                // personal tab.
                changePersonOrCompany4Elec()
                userName = info.content
                if (userName != null) {
                    binding.invoiceElectLayout.personalName?.setText(userName)
                    binding.invoiceElectLayout.personalName?.setSelection(binding.invoiceElectLayout.personalName.text.toString().length)
                }
                binding.invoiceElectLayout.electPhone?.setText(info.mobile)
                if (!TextUtils.isEmpty(info.mobile)) {
                    binding.invoiceElectLayout.electPhone?.setSelection(binding.invoiceElectLayout.electPhone.text.toString().length)
                }
                binding.invoiceElectLayout.electEmail?.setText(info.mail)
                binding.invoiceSpecialtyLayout.root.setVisibility(View.GONE)
                binding.invoiceElectLayout.root.setVisibility(View.VISIBLE)
            }
            2 -> {
                isPersonal = false
                isPersonal4ChangeCompanyOrPersonal4Page = false
                // Sets the company tab before filling the name and tax number. The !! operators
                // here assume the record holds both values.
                changePersonOrCompany4Elec()
                companyName = info.content!!
                companyNumber = info.taxpayerIdentityNumber!!
                binding.invoiceElectLayout.companyName4Elec?.setText(companyName)
                binding.invoiceElectLayout.companyName4Elec?.setSelection(binding.invoiceElectLayout.companyName4Elec.text?.toString()?.length ?: 0)
                binding.invoiceElectLayout.companyNumb?.setText(companyNumber)
                binding.invoiceElectLayout.electPhone?.setText(info.mobile)
                if (!TextUtils.isEmpty(info.mobile)) {
                    if (binding.invoiceElectLayout.electPhone?.text != null) {
                        binding.invoiceElectLayout.electPhone.setSelection(binding.invoiceElectLayout.electPhone.text.toString().length)
                    }
                }
                binding.invoiceElectLayout.electEmail?.setText(info.mail)
                binding.invoiceSpecialtyLayout.root.setVisibility(View.GONE)
                binding.invoiceElectLayout.root.setVisibility(View.VISIBLE)
            }
            5 -> {
                isPersonal = false
                binding.invoiceElectLayout.root.setVisibility(View.GONE)
                binding.invoiceSpecialtyLayout.root.setVisibility(View.VISIBLE)
                companyName = info.specialCompanyName!!
                companyNumber = info.taxpayerIdentityNumber!!
                binding.invoiceSpecialtyLayout.specialCompanyName.setText(companyName)
                binding.invoiceSpecialtyLayout.specialCompanyName.setSelection(binding.invoiceSpecialtyLayout.specialCompanyName.text.toString().length)
                binding.invoiceSpecialtyLayout.specialCompanyNumber.setText(companyNumber)
                binding.invoiceSpecialtyLayout.specialCompanyAddress.setText(info.specialCompanyAddr)
                binding.invoiceSpecialtyLayout.specialCompanyPhone.setText(info.specialCompanyTel)
                binding.invoiceSpecialtyLayout.specialCompanyBank.setText(info.specialCompanyBank)
                binding.invoiceSpecialtyLayout.specialCompanyBankNumber.setText(info.specialBankAccount)
                binding.invoiceSpecialtyLayout.specialElectEmail.setText(info.mail)
                //专票审核状态
                when (info.vatSpecialState) {
                    1 -> {
                        binding.ivInvoiceState.setVisibility(View.VISIBLE)
                        binding.ivInvoiceState.background = resources.getDrawable(R.mipmap.invoice_audit_waiting)
                    }
                    2 -> {
                        binding.ivInvoiceState.setVisibility(View.VISIBLE)
                        binding.ivInvoiceState.background = resources.getDrawable(R.mipmap.invoice_audit_no)
                    }
                    3 -> binding.ivInvoiceState.setVisibility(View.GONE)
                    else -> binding.ivInvoiceState.setVisibility(View.GONE)
                }
                // The stored image is shown from its thumb path as a network image. addUploadImage
                // adds the server URL prefix.
                if (info.commissionImg != null) {
                    addUploadImage(info.commissionImg?.thumb, true)
                }
            }
        }
    }

    /**
     * The first three are intent extra keys read in initView. INVOICE_TYPE_SPECIALTY is the value
     * of the INVOICE_TYPE_KEY extra that selects the special form.
     */
    companion object {
        const val FROMWHERE = "fromwhere"
        const val MOBILE = "MOBILE"
        const val INVOICE_TYPE_KEY = "INVOICE_TYPE_KEY"
        const val INVOICE_TYPE_SPECIALTY = "INVOICE_TYPE_SPECIALTY"
    }

}
