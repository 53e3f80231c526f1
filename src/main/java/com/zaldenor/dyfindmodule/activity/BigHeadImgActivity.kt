/*
 * Shows an avatar image full screen and lets the user save it to the device or close the page. The
 * image URL arrives as an intent extra. initViewData reads the URL, sets up the views and then
 * loads the image with Glide, which shows a default head drawable while loading or on error. The
 * save button first asks for storage permissions. If they are granted, it passes the URL to
 * DownLoadImageTask, or falls back to saving the view's drawing cache. If they are refused, it
 * either shows a toast or, when the system will no longer prompt, offers a dialog that opens the
 * app settings.
 */
package com.zaldenor.dyfindmodule.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.CommonDialog
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zaldenor.dyfindmodule.R
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.DownLoadImageTask
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_find/BigHeadImgPage")
class BigHeadImgActivity : BaseActivity(), View.OnClickListener {
    private lateinit var  imageView: ImageView
    private var needOffsetView: RelativeLayout? = null
    private var saveimage: TextView? = null
    private var mCancle: TextView? = null
    /**
     * Stays empty when no extra is supplied, and an empty value makes a save use the displayed
     * view's bitmap instead of the URL.
     */
    private var imgUrl: String = ""
    /**
     * Set to this activity in initViewData and used as the context for toasts and the dialog
     * inside callbacks.
     */
    private var act: Activity? = null

    override fun getLightMode(): Boolean = false

    companion object {
        //创建Intent链接的参数
        const val BIGHEADIMG = "BIGHEADIMG"
    }

    override fun getLayoutId(): Int = R.layout.activity_big_head_img

    /**
     * Every exit goes through here (image tap and cancel), so each one plays the custom centre
     * animation.
     */
    override fun finish() {
        super.finish()
        //修改退出动画
        overridePendingTransition(R.anim.push_center_in, R.anim.push_center_out)
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        act = this
        // A missing extra becomes "", so imgUrl is never null.
        imgUrl = intent.getStringExtra(BIGHEADIMG)?: ""
        Log.i("头像大图", imgUrl)
        // initView has to run before initData because initData loads into imageView, a lateinit
        // assigned in initView. Swapping them throws an uninitialized-property error.
        initView()
        initData()
    }

    /**
     * 图片
     */
    private fun initData() {
        GlideApp.with(this)
                .load(imgUrl)
                .placeholder(R.mipmap.e0_head)
                .error(R.mipmap.e0_head)
                .into(imageView)
    }

    private fun initView() {
        imageView = findViewById(R.id.person_photo_image)!!
        needOffsetView = findViewById(R.id.needOffsetView)!!

        //设置图片长宽为屏幕长宽
        val layoutParams = imageView.layoutParams
        val width = CommonAppUtils.getDeviceWith(this)
        //设置动态值
        layoutParams.width = width
        // Height is set to the width, so the image becomes a square as wide as the screen; on a
        // screen 1080 px wide it is 1080 × 1080.
        layoutParams.height = width
        imageView.layoutParams = layoutParams


        saveimage = findViewById(R.id.save_photo_tosd)!!
        mCancle = findViewById(R.id.save_photo_cancel)!!
        StatusBarUtil.setTransparentForImageView(this, needOffsetView)
        StatusBarUtil.setLightMode(this)
        saveimage!!.setOnClickListener(this)
        mCancle!!.setOnClickListener(this)
        imageView.setOnClickListener {
            finish()
        }
    }

    /**
     * 保存imageView中的图片
     *
     */
    private fun saveImageViewImg() {
        // The cached bitmap is whatever is currently drawn. If the load failed, that is the
        // placeholder head.
        imageView.buildDrawingCache()
        val bitmap = imageView.drawingCache
        val name = UserAppConst.imageName()
        val task = DownLoadImageTask(bitmap, name)
        task.setOnPostExecuteFileListener {
            val file = it
            if (file != null) {
                ToastUtil.toastShow(act, "下载成功")
            }
        }
    }

    /**
     * 下载头像
     */
    private fun downloadImg(url: String) {
        Log.i("头像数据",""+url)
        val task = DownLoadImageTask(url)
        task.setOnPostExecuteFileListener {
            val file = it
            // A null file means the URL path produced nothing, so the method falls back to saving
            // the bitmap shown on screen.
            if (file == null) {
                saveImageViewImg()
            } else {
                ToastUtil.toastShow(act, "下载成功")
            }
        }
    }

    /**
     * 点击事件
     */
    @SuppressLint("CheckResult")
    override fun onClick(v: View) {
        if (v.id == R.id.save_photo_tosd) {//保存到本地
            //申请存储权限
            val rxPermissions = RxPermissions(this)
            // requestEachCombined emits one combined result for all requested storage permissions,
            // so this block runs once overall.
            rxPermissions.requestEachCombined(*CommonAppUtils.getStoragePermissions())
                    .subscribe { permission: Permission ->
                        if (permission.granted) {
                            // A non-empty URL is tried first, and the view bitmap is only a
                            // fallback. An empty URL goes straight to the bitmap.
                            when {
                                !TextUtils.isEmpty(imgUrl) -> {//有头像数据
                                    downloadImg(imgUrl)
                                }
                                else -> saveImageViewImg()
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            ToastUtil.toastShow(act,"无法保存，请确认开启照片访问权限")
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            val commonDialog = CommonDialog(act).setTitle("权限提示").setContent("请前往设置界面打开权限").setConfirmName("前往")
                            // Confirming opens this app's system details page so the user can
                            // grant the permission by hand.
                            commonDialog.setConfirmClickListener {
                                //打开设置页面
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // The "package:" URI points the settings screen at this app rather
                                // than at a generic list.
                                intent.data = Uri.parse("package:$packageName")
                                startActivity(intent)
                            }.show()
                        }
                    }
        } else if (v.id == R.id.save_photo_cancel) {//取消
            //退出
            finish()
        }
    }

}
