/*
 * Shows one chosen photo full screen and lets the user confirm or go back. The photo comes in as a
 * MediaInfo under the "imagePath" extra, and a rotation angle comes in under "degree". The angle
 * decides how the image is scaled in the view. Tapping the right title-bar text returns the same
 * MediaInfo, unchanged, under "photo_save_bean" with RESULT_OK.
 */
package com.dalsanor.withbiz.mediapublish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.utils.VideoUtils
import com.gyf.immersionbar.ImmersionBar

class PhotoCompleteActivity : BaseActivity() {

  private val TAG = "javaClass"

  private lateinit var ivPhoto: ImageView
  private lateinit var tvRight: TextView
  private lateinit var ivLeft: ImageView
  private var imageMedia: MediaInfo? = null
  lateinit var videoPath: String //视频真实路径
  private var degree: Int = 0


  override fun initViewData(savedInstanceState: Bundle?) {
    super.initViewData(savedInstanceState)

    ImmersionBar.with(this)
        .statusBarColor(R.color.black)
        .statusBarDarkFont(false)
        .fitsSystemWindows(true)
        .init()

    ivPhoto = findViewById<ImageView>(R.id.iv_photo)!!
    tvRight = findViewById<TextView>(R.id.tv_right)!!
    ivLeft = findViewById<ImageView>(R.id.titlebar_iv_left)!!
    // If the extra is missing, imageMedia stays null and the confirm tap returns a null
    // "photo_save_bean".
    imageMedia = intent.getParcelableExtra("imagePath") as MediaInfo?
    degree = intent.getIntExtra("degree", 0)

    // For landscape, FIT_CENTER scales the whole image to fit the view. For portrait, CENTER shows
    // the image at its own size with no scaling and crops any overflow.
    val videoLand: Boolean = VideoUtils.isVideoLand(degree)
    //根据旋转角度修改显示布局
    if (videoLand) {   //如果是横屏显示的
      ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
    } else {   //竖屏显示
      ivPhoto.scaleType = ImageView.ScaleType.CENTER
    }
    Glide.with(this).load(imageMedia?.filePath).into(ivPhoto)
    ivPhoto.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
    tvRight.setOnClickListener {
      val intent = Intent()
      intent.putExtra("photo_save_bean", imageMedia)
      setResult(Activity.RESULT_OK, intent)
      finish()
    }
    // Going back never calls setResult, so the caller receives RESULT_CANCELED with no data.
    ivLeft.setOnClickListener { onBackPressed() }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_photo_complete
  }

  override fun getLightMode(): Boolean {
    return false
  }

  override fun onPause() {
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
  }
}
