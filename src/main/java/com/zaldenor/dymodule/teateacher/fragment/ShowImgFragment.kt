/*
 * Shows a certificate image for one teacher level and lets the user switch levels from a drop-down
 * popup, open the image full screen, or save it. The levels come either from the fragment
 * arguments or from ShowCertViewModel when none are passed, and both paths end in handleCertData.
 * onCreateView computes the target image size before initView runs, because every image load
 * appends that size to the URL. handleCertData fills levelData, which the popup listener indexes
 * by position. showPopupWindow and dismissPopupWindow keep isPopWindowShowing, the arrow icon and
 * the dim backdrop in step, and the bound CallBack routes the layout's taps to them.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.utils.AppUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.bean.CertificateLevels
import com.zaldenor.dymodule.teateacher.customview.TeacherLevelPopup
import com.zaldenor.dymodule.teateacher.databinding.FragmentShowImgBinding
import com.zaldenor.dymodule.teateacher.model.ShowCertViewModel
import com.zaldenor.dymodule.teateacher.utils.TeaTeacherUtils
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.DownLoadImageTask
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

class ShowImgFragment : Fragment() {

    private lateinit var binding: FragmentShowImgBinding
    private var levels: ArrayList<CertificateLevels>? = null
    private var level: String? = null
    /**
     * Assigned only in handleCertData, and the popup's receiveLevel reads it by the same positions
     * the popup was given.
     */
    lateinit var levelData: ArrayList<CertificateLevels>
    /**
     * Set in onCreateView to 85% of device width (e.g. 1080 px gives 918) and 53% of height, then
     * passed to AppUtils.getImageEndWHStr on every load.
     */
    var imgWidth = 0
    var imgHeight = 0
    /**
     * Only the value 1 makes the download row visible in handleCertData.
     */
    private var owned = 0
    private val showCertViewModel by viewModels<ShowCertViewModel>()
    var rxPermission: RxPermissions? = null
    private lateinit var levelPopup: TeacherLevelPopup
    private var isPopWindowShowing: Boolean = false

    private fun initView() {
        val root = binding.root
        initTitle(root)
        setStatusTextColor(true)

        arguments?.let {
            levels =
                it.getSerializable("levels") as? ArrayList<CertificateLevels>
            if (levels != null && levels!!.size > 1) {
                levels = levels!!.toList() as? ArrayList<CertificateLevels>
            }
            level = it.getString("level")
            owned = it.getInt("owned", 0)
        }
        binding.viewModel = showCertViewModel
        binding.lifecycleOwner = this
        binding.callback = CallBack()
        context?.let {
            levelPopup = TeacherLevelPopup.getInstance(requireContext())!!
            // Only the last level is marked checked, so handleCertData loads its URL first; with 3
            // levels, index 2 is shown and the popup is allowed because the size exceeds 1.
            if (levels != null && levels!!.size > 0) {
                for (item in levels!!) {
                    item.isChecked = false
                }
                val levelItem = levels!![levels!!.size - 1]
                levelItem.isChecked = true
                showCertViewModel.canShowCertPopup.postValue(levels!!.size > 1)
                showCertViewModel.showCertLevel.postValue(levelItem.name)
                handleCertData(levels!!)
            } else {
                // With no levels passed, the download row is always shown, and the data arrives
                // later through the levelData observer instead of synchronously.
                owned = 1
                showCertViewModel.getTeacherLevel(it, level)
                TeaTeacherUtils.setPopupWindowTouchModal(levelPopup, false)
                showCertViewModel.levelData.observe(viewLifecycleOwner) { list ->
                    if (list != null) {
                        handleCertData(list)
                    }
                }
            }
            levelPopup.setLevelListener(object : LevelListener {
                override fun dismissPopup() {
                    dismissPopupWindow()
                }

                // The position is an index into levelData; it updates the title, the posted URL
                // and the image, then closes the popup.
                override fun receiveLevel(position: Int) {
                    binding.titlebarTv.text = levelData[position]?.name
                    showCertViewModel.certUrl.postValue(levelData[position]?.url)
                    GlideApp.with(requireContext())
                        .load(
                            levelData[position]?.url +
                                    AppUtils.getImageEndWHStr(
                                        imgWidth,
                                        imgHeight
                                    )
                        )
                        .placeholder(com.dalsanor.withbiz.R.mipmap.default_square_image)
                        .error(com.dalsanor.withbiz.R.mipmap.default_square_image)
                        .dontAnimate()
                        .into(binding.ivCert)
                    dismissPopupWindow()
                }
            })
            //设置弹窗背景的View
            levelPopup.setSpecBgView(binding.bgPopu)
        }
        rxPermission = RxPermissions(this)
        // Reload retries only the fetch path, reusing the level string read from the arguments.
        binding.netErrorReloadView.setOnReloadClickListener {
            context?.let { showCertViewModel.getTeacherLevel(it, level) }
        }
    }

    /**
     * Takes the URL of the first checked item; if none is checked, certUrl stays empty and that
     * empty value is what gets posted and loaded.
     */
    private fun handleCertData(list: java.util.ArrayList<CertificateLevels>) {
        levelData = list
        levelPopup.setData(list)
        var certUrl = ""
        for (item in list) {
            if (item.isChecked) {
                certUrl = item.url
                break
            }
        }
        if (owned == 1) {
            binding.llDownloadCert.visibility = View.VISIBLE
        } else {
            binding.llDownloadCert.visibility = View.GONE
        }
        showCertViewModel.certUrl.postValue(certUrl)

        // The size suffix is appended to the URL string itself, so certUrl must be a URL that
        // accepts it.
        GlideApp.with(requireContext())
            .load(
                certUrl +
                        AppUtils.getImageEndWHStr(
                            imgWidth,
                            imgHeight
                        )
            )
            .placeholder(com.dalsanor.withbiz.R.mipmap.default_square_image)
            .error(com.dalsanor.withbiz.R.mipmap.default_square_image)
            .dontAnimate()
            .into(binding.ivCert)
    }

    /**
     * Switches the arrow to its up icon and shows bgPopu as the backdrop beneath the popup
     * anchored at lineLayout.
     */
    private fun showPopupWindow() {
        isPopWindowShowing = true
        binding.titlebarIvRight.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.mipmap.tcm_cert_up
                )
            }
        )
        levelPopup.showAsDropDown(binding.lineLayout, 0, 0)
        binding.bgPopu.visibility = View.VISIBLE
    }

    /**
     * Undoes every step of showPopupWindow, so the flag, icon and backdrop match the popup again.
     */
    private fun dismissPopupWindow() {
        levelPopup.dismiss()
        isPopWindowShowing = false
        binding.titlebarIvRight.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.mipmap.tcm_cert_down
                )
            }
        )
        binding.bgPopu.visibility = View.GONE
    }

    /**
     * Sizes the two spacer views to the status bar height; both ids must exist in the layout or
     * the non-null assertions throw.
     */
    fun initTitle(view: View) {
        val vBarEmpty = view.findViewById<View>(R.id.v_empty)!!
        val vEmptyNoContent = view.findViewById<View>(R.id.v_empty_no_content)!!
        val barLayoutParams = vBarEmpty.layoutParams
        barLayoutParams.height =
            StatusBarUtil.getStatusBarHeight(context)
        vBarEmpty.layoutParams = barLayoutParams
        val noContentLayoutParams = vEmptyNoContent.layoutParams
        noContentLayoutParams.height = StatusBarUtil.getStatusBarHeight(context)
        vEmptyNoContent.layoutParams = noContentLayoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        // 解析出要绑定使用的布局对象
        binding = FragmentShowImgBinding.inflate(inflater, container, false)
        // The sizes are computed before initView because the first image load in handleCertData
        // can happen inside it.
        imgWidth = (AppUtils.getDeviceWith(requireContext()) * .85).toInt()
        imgHeight = (AppUtils.getDeviceHeight(requireContext()) * .53).toInt()
        initView()
        return binding.root
    }

    /**
     * Closes the popup when the fragment is destroyed so it is not left on screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissPopupWindow()
    }

    fun setStatusTextColor(isBlack: Boolean) {
        StatusBarUtil.setStatusTextColor(activity, isBlack)
    }

    interface LevelListener {
        fun receiveLevel(position: Int)

        fun dismissPopup()
    }

    inner class CallBack {

        private var permissionDes: PermissionDesPopWindow? = null

        /**
         * 显示全部等级
         */
        fun showAllLevel() {
            // Toggles the popup: it only closes when it is already open or the arrow is hidden, so
            // it only opens when the arrow is visible and the popup is closed.
            if (isPopWindowShowing || binding.titlebarIvRight.visibility != View.VISIBLE) {
                dismissPopup()
            } else {
                showPopupWindow()
            }
        }
        /**
         * Opens the review page, passing the certificate URL as "image_path" and using the default
         * navigation animations.
         */
        fun openCert(certUrl: String?) {
            ARouter.getInstance().build("/dy_module_common_biz/ReviewImage4CertPage")
                .withString("image_path", certUrl)
                .withTransition(
                    R.anim.nav_default_enter_anim,
                    R.anim.nav_default_exit_anim
                )
                .navigation(requireContext())
        }

        fun dismissPopup() {
            // The guard skips resetting the icon and backdrop when nothing is showing.
            if (isPopWindowShowing)
            dismissPopupWindow()
        }

        /**
         * 下载文件
         */
        @SuppressLint("CheckResult")
        fun downloadCert(certUrl: String?) {
            // The explanation popup appears only when storage permission is missing, and each
            // result branch below dismisses it.
            if (!CommonAppUtils.checkStoragePermission(requireContext())) {
                permissionDes = PermissionDesPopWindow(
                    requireContext(),
                    getString(R.string.permission_storage_title),
                    getString(
                        R.string.permission_storage_des
                    )
                )
                permissionDes!!.showPopupWindowOnTop(activity?.window?.decorView?.rootView)
            }
            // One combined result for all the storage permissions, so the branches below run once.
            rxPermission?.requestEachCombined(*CommonAppUtils.getStoragePermissions())
                ?.subscribe { permission ->
                    when {
                        // When access is granted, a non-empty URL is downloaded from the network;
                        // otherwise the image currently shown in ivCert is saved.
                        permission.granted -> {
                            permissionDes?.dismiss()
                            //已授权
                            if (!TextUtils.isEmpty(certUrl)) {
                                downloadImg(certUrl!!)
                            } else {
                                saveImageViewImg()
                            }
                        }
                        // Denied but still askable: the user only gets a toast, and no settings
                        // dialog is shown.
                        permission.shouldShowRequestPermissionRationale -> {
                            ToastUtil.toastShow(context, "无法下载，请确认开启照片访问权限")
                            permissionDes?.dismiss()
                        }
                        else -> {
                            // Denied with no rationale allowed: a dialog offers to open this app's
                            // system settings page so the user can grant access there.
                            CommonDialog(
                                context
                            ).setTitle("权限提示")
                                .setContent("请前往设置界面打开权限")
                                .setConfirmName("前往")
                                .setCancelClickListener { dialog ->
                                    dialog.dismiss()
                                    permissionDes?.dismiss()
                                }
                                .setConfirmClickListener { _ ->
                                    permissionDes?.dismiss()
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    // The "package:" scheme URI selects this app's details screen
                                    // in settings.
                                    intent.data = Uri.parse("package:" + context?.packageName)
                                    context?.startActivity(intent)
                                }.show()
                        }
                    }
                }
        }

        /**
         * If the network download yields no file, it falls back to saving whatever ivCert is
         * displaying.
         */
        fun downloadImg(certUrl: String) {
            DownLoadImageTask(certUrl).setOnPostExecuteFileListener { file ->
                if (file == null) {
                    saveImageViewImg()
                } else {
                    ToastUtil.toastShow(context, "下载成功")
                }
            }
        }

        fun saveImageViewImg() {
            // The drawing cache captures what the view currently draws, which can be the
            // placeholder if loading has not finished.
            binding.ivCert.buildDrawingCache()
            val bitmap: Bitmap = binding.ivCert.drawingCache
            val name = UserAppConst.imageName()
            // The file name comes from UserAppConst.imageName(); a null result produces no
            // message, and only success is toasted.
            DownLoadImageTask(bitmap, name).setOnPostExecuteFileListener { file ->
                if (file != null) {
                    ToastUtil.toastShow(context, "下载成功")
                }
            }
        }

        /**
         * Leaves the page by popping the navigation back stack.
         */
        fun finishPage() {
            NavHostFragment.findNavController(this@ShowImgFragment).popBackStack()
        }
    }
}
