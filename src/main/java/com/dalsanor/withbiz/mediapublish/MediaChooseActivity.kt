/*
 * Hosts the media picking screen. A gallery fragment and a capture fragment share one container,
 * and a bottom tab bar with gallery, photo and video tabs switches between them. onCreate binds
 * the layout and runs initView, which reads the launching intent, adds both fragments, wires the
 * tabs and sets the white status bar. Choosing the photo or video tab first requests camera
 * permission through getRxPermissions; on a grant it switches to full-screen bars and the capture
 * fragment, and on a denial it opens a dialog that leads to the app's system settings. disableTab,
 * enableAllTab, setTakeVideoState and showTakeVideo are public, so other classes can change the
 * tab bar and the recording timer.
 */
package com.dalsanor.withbiz.mediapublish

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.alioss.publishContentInfo
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.databinding.ActivityMediaGetMainBinding
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.VideoUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.CommonAppUtils

class MediaChooseActivity : BaseActivity() {

    /**
     * Holds the second ImmersionBar.with call from initView, and setScreenStatus reconfigures it,
     * so it must be assigned before the first setScreenStatus call.
     */
    lateinit var withBar: ImmersionBar

    lateinit var binding: ActivityMediaGetMainBinding

    lateinit var fragmentManager: FragmentManager

    /**
     * Both fragments are created in initFragments, and the tab listeners and
     * showPhotoVideoFragment reach them only after that.
     */
    lateinit var galleryFragment: GalleryFragment
    lateinit var takeVideoFragment: TakeVideoFragment

    /**
     * Camera rationale popup. It stays up during the permission request and is dismissed on a
     * grant, or by any button or cancel of the denial dialog.
     */
    private var permissionDes: PermissionDesPopWindow? = null

    var contentList = mutableListOf<publishContentInfo>()
    var fragments = mutableListOf<Fragment>()
    var currentFragment: Fragment? = null
    private val TAG = "javaClass"
    /**
     * Starts true so that the setScreenStatus(false) call at the end of initView actually applies
     * the white, dark-font status bar. setScreenStatus acts only when the requested state differs
     * from this flag.
     */
    var isScreenFull = true
    /**
     * Read from the key_select_media_type extra with a default of 2. It is passed to
     * GalleryFragment.newInstance, and the value 1 hides the video tab.
     */
    var selectMeidaType = 2

    /**
     * Each fragment that is not yet added gets its own transaction into fl_container.
     * commitAllowingStateLoss lets this run even after the activity state was saved.
     */
    private fun addFragment() {
        fragments.forEach { f ->
            if (!f.isAdded)
                fragmentManager.beginTransaction()
                    .add(R.id.fl_container, f)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Shows the rationale popup only when CAMERA is missing, but always issues the RxPermissions
     * request, and call receives whether it was granted. If getRxPermissions returns null, call is
     * never invoked.
     */
    private fun checkCameraPermission(call: (it: Boolean) -> Unit) {
        if (!CommonAppUtils.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            permissionDes = PermissionDesPopWindow(
                this,
                getString(R.string.permission_camera_title),
                getString(R.string.permission_camera_des)
            )
            permissionDes?.showPopupWindowOnTop(window.decorView.rootView)
        }
        this.getRxPermissions()
            ?.request(Manifest.permission.CAMERA)
            ?.subscribe {
                call(it)
            }

    }

    /**
     * A non-empty key_medias list, or media type 1, hides the video tab so that only gallery and
     * photo remain.
     */
    private fun dealIntent() {
        val mlist =
            intent.getParcelableArrayListExtra<MediaInfo>("key_medias")
        selectMeidaType = intent.getIntExtra("key_select_media_type", 2)
        if ((mlist != null && mlist.size > 0) || selectMeidaType == 1) {
            showTakeVideo(false)
        }
    }

    /**
     * Must run after dealIntent, because GalleryFragment is built with selectMeidaType. Both
     * fragments are added up front and later only hidden or shown, never replaced.
     */
    private fun initFragments() {
        fragmentManager = supportFragmentManager
        galleryFragment = GalleryFragment.newInstance(selectMeidaType)
        takeVideoFragment = TakeVideoFragment.newInstance()
        fragments.add(galleryFragment)
        fragments.add(takeVideoFragment)
        addFragment()
        showFragment(galleryFragment)
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        // Order matters here: dealIntent sets selectMeidaType before initFragments uses it, and
        // withBar is assigned before setScreenStatus reads it.
        dealIntent()
        initFragments()
        setListener()
        withBar = ImmersionBar.with(this)
        setScreenStatus(false)
    }



    /**
     * Switching to the gallery needs no permission, while the photo and video tabs go through the
     * camera check in showPhotoVideoFragment.
     */
    private fun setListener() {
        clickNoMultiple(binding.llGallery) {
            enableSelect(binding.tvGarllery, binding.lineGarllery)
            setScreenStatus(false)
            this.showFragment(galleryFragment)
        }

        clickNoMultiple(binding.llTakepic) {
            showPhotoVideoFragment(true)
        }
        clickNoMultiple(binding.llVideo) {
            showPhotoVideoFragment(false)
        }
    }

    /**
     * Only transitions are applied. full=true when not full resets the bar and turns the dark
     * status font off. full=false when full restores the white bar, the dark font and
     * fitsSystemWindows. Repeating the current state does nothing.
     */
    private fun setScreenStatus(full: Boolean) {
        if (full && !isScreenFull) {
            withBar.reset()
            withBar.fullScreen(false)
                .statusBarDarkFont(false)
                .init()
            isScreenFull = true
        } else if (!full && isScreenFull) {
            withBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
            isScreenFull = false
        }
    }


    /**
     * Every way out of the dialog (cancel, left button, right button) also dismisses the camera
     * rationale popup, and only the right button opens the system settings.
     */
    private fun showCameraPermissionDialog() {
        val dialog = PopRoundDialog(this)
        dialog.setTitleText("相机权限未开启")
        dialog.setMessageText("请在系统设置中打开权限")
        dialog.setLeftText("返回")
        dialog.setRigthText("去设置")
        dialog.show()
        dialog.mDialog.setOnCancelListener {
            permissionDes?.dismiss()
        }
        clickNoMultiple(dialog.left_tv) {
            dialog.dismiss()
            permissionDes?.dismiss()
        }
        clickNoMultiple(dialog.right_tv) {
            permissionDes?.dismiss()
            dialog.dismiss()
            startAppSettings()
        }
    }


    private fun showFragment(fragment: Fragment) {
        // Showing the current fragment again does nothing. Otherwise every fragment is hidden,
        // then only the given fragment is shown.
        if (currentFragment == null || currentFragment != fragment) {
            fragments.forEach {
                fragmentManager.beginTransaction()
                    .hide(it)
                    .commitAllowingStateLoss()
            }
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
            currentFragment = fragment
        }
    }


    /**
     * takePic selects photo (true) or video (false) mode on the capture fragment. Tab highlighting
     * happens only after a grant, so a denial leaves the previous tab selected.
     */
    private fun showPhotoVideoFragment(takePic: Boolean) {
        checkCameraPermission {
            if (it) {
                permissionDes?.dismiss()
                setScreenStatus(true)
                takeVideoFragment.setIsPhoto(takePic)
                showFragment(takeVideoFragment)
                if (takePic) {
                    enableSelect(binding.tvTakepic, binding.lineTakepic)
                } else {
                    enableSelect(binding.tvVideo, binding.lineVideo)
                }
            } else {
                showCameraPermissionDialog()
            }
        }
    }

    /**
     * Opens this app's details page in system settings through a package: URI.
     */
    private fun startAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    /**
     * 设置Tab的可点击状态及文字颜色
     */
    fun disableTab(boolean: Boolean, pos: Int) {
        // pos 0, 1 and 2 map to the gallery, photo and video tabs, and any other value changes
        // nothing. In each case the tab's underline is hidden, and the text colour follows the
        // enabled flag.
        when (pos) {
            0 -> {
                binding.llGallery.isEnabled = boolean
                binding.lineGarllery.visibility = View.INVISIBLE
                if (boolean) {
                    binding.tvGarllery.setTextColor(resources.getColor(R.color.ysf_black_333333))
                } else {
                    binding.tvGarllery.setTextColor(resources.getColor(R.color.video_disable))
                }
            }
            1 -> {
                binding.llTakepic.isEnabled = boolean
                binding.lineTakepic.visibility = View.INVISIBLE
                if (boolean) {
                    binding.tvTakepic.setTextColor(resources.getColor(R.color.ysf_black_333333))
                } else {
                    binding.tvTakepic.setTextColor(resources.getColor(R.color.video_disable))
                }
            }
            2 -> {
                binding.llVideo.isEnabled = boolean
                binding.lineVideo.visibility = View.INVISIBLE
                if (boolean) {
                    binding.tvVideo.setTextColor(resources.getColor(R.color.ysf_black_333333))
                } else {
                    binding.tvVideo.setTextColor(resources.getColor(R.color.video_disable))
                }
            }

        }

    }

    /**
     * Re-enables only the photo and video tabs and leaves the gallery tab's state as it is.
     */
    fun enableAllTab() {
        disableTab(true, 1)
        disableTab(true, 2)
    }

    /**
     * The gallery text is always reset, but the photo and video texts are reset only when their
     * tab is enabled, so disabled tabs keep their disabled colour. Then every underline is hidden
     * and only the given pair is highlighted.
     */
    fun enableSelect(tv: TextView, line: View) {
        binding.tvGarllery.setTextColor(resources.getColor(R.color.ysf_black_333333))
        if (binding.llTakepic.isEnabled) {
            binding.tvTakepic.setTextColor(resources.getColor(R.color.ysf_black_333333))
        }
        if (binding.llVideo.isEnabled) {
            binding.tvVideo.setTextColor(resources.getColor(R.color.ysf_black_333333))
        }
        binding.lineGarllery.visibility = View.INVISIBLE
        binding.lineTakepic.visibility = View.INVISIBLE
        binding.lineVideo.visibility = View.INVISIBLE
        tv.setTextColor(resources.getColor(R.color.publish_primary))
        line.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaGetMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * While recording, the text shows 120 * 1000 ms minus the elapsed time; for example, 30000 ms
     * recorded gives formatTime(90000). The tab bar is hidden on the first recording update and
     * restored when recording stops.
     */
    fun setTakeVideoState(recording: Boolean, hasRecordDuration: Long) {
        if (recording) {
            if (binding.tvTakeingTime.visibility == View.GONE) {
                binding.tvTakeingTime.visibility = View.VISIBLE
                binding.llBottomTab.visibility = View.GONE
            }
            binding.tvTakeingTime.text = VideoUtils.formatTime(120 * 1000 - hasRecordDuration)
        } else {
            binding.tvTakeingTime.visibility = View.GONE
            binding.llBottomTab.visibility = View.VISIBLE
            binding.tvTakeingTime.text = VideoUtils.formatTime(0L)
        }
    }

    /**
     * Hides or shows the video tab together with space2.
     */
    public fun showTakeVideo(show: Boolean) {
        if (show) {
            binding.space2.visibility = View.VISIBLE
            binding.llVideo.visibility = View.VISIBLE
        } else {
            binding.space2.visibility = View.GONE
            binding.llVideo.visibility = View.GONE
        }
    }
}
