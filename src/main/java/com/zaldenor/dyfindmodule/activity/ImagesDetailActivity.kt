/*
 * Full-screen image viewer that reads a list of image URLs, a start index and an optional name
 * from the launching intent, pages through the images in a ViewPager and offers a download button.
 * The position field is shared state: the intent sets it, page swipes update it, and the download
 * path reads it to pick the URL. A download first goes through a storage-permission request. When
 * granted, that request calls startDownload, which strips the OSS processing suffix with handleUrl
 * before building the download task.
 */
package com.zaldenor.dyfindmodule.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.PermissionHelper
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.ImagesDetailAdapter
import com.torvomex.utils.DownLoadImageTask
import com.torvomex.utils.LogUtil
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_find/ImagesDetailPage")
class ImagesDetailActivity : BaseActivity() {
    private var image_download: ImageView? = null
    private var mImagePager: ViewPager? = null
    private var mImagePosition: TextView? = null
    private var mImageName: TextView? = null
    private var mGalleryImageAdapter: ImagesDetailAdapter? = null
    private var mImageList: ArrayList<String>? = null

    private var storagePermissionRequester: PermissionHelper.MultiplePermissionsRequester? = null

    private var position = 0
    private var name: String? = null


    override fun getLayoutId():Int {
        return R.layout.image_detail
    }

    override fun getLightMode(): Boolean {
       return false
    }

    /**
     * Uses the page currently shown, since position follows swipes; the listener shows a failure
     * toast when it gets a null file and a success toast otherwise.
     */
    private fun startDownload() {
        val url: String =handleUrl( mImageList!![position])
        DownLoadImageTask(url).setOnPostExecuteFileListener { file ->
            if (file == null) {
                ToastUtil.toastShow(this@ImagesDetailActivity, "下载失败")
            } else {
                ToastUtil.toastShow(this@ImagesDetailActivity, "下载成功")
            }
        }
    }



    override fun initViewData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.black)
            .init()
        mImagePager = findViewById(R.id.image_pager)!!
        mImagePosition = findViewById(R.id.image_position)!!
        mImageName= findViewById(R.id.image_name)!!
        image_download = findViewById(R.id.image_download)!!

        // The list stays null when no images extra is passed, but the adapter setup below requires
        // it.
        if (intent.getSerializableExtra("images") != null) {
            mImageList = intent.getSerializableExtra("images") as ArrayList<String>
        }
        position = intent.getIntExtra("POSITION", 0)
        name = intent.getStringExtra("NAME")

        // A null or empty name leaves the layout's own text in place.
        if (name != null) {
            if(name!!.isNotEmpty()) {
                mImageName!!.text = name
            }
        }

        // Granting storage access calls startDownload; a denial only logs.
        storagePermissionRequester = PermissionHelper
            .createWriteStorage(this, getString(R.string.permission_storage_title), getString(R.string.permission_storage_des),
                { startDownload() }, { LogUtil.e("ImagesDetailActivity", "onDenied") })

        image_download!!.setOnClickListener {
            storagePermissionRequester?.request()
        }

        mGalleryImageAdapter = ImagesDetailAdapter(this, mImageList!!)
        mImagePager!!.adapter = mGalleryImageAdapter
        // The counter is shown only for more than one image; for example, position 0 in a list of
        // 3 reads 1/3.
        if (mImageList!!.size > 1) {
            mImagePosition!!.visibility= View.VISIBLE
            mImagePosition!!.text = "${position + 1}/${mImageList!!.size}"
        } else {
            mImagePosition!!.visibility=View.GONE
        }
        // Starts on the index from the intent, which is expected to lie inside the list.
        mImagePager!!.currentItem = position
        mImagePager!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                mImagePosition!!.text = "${position + 1}/${mImageList!!.size}"
                // The qualified this is needed because the parameter shadows the field; updating
                // it keeps downloads in step with the visible page.
                this@ImagesDetailActivity.position = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    override fun finish() {
        super.finish()
        // Applies the closing animation pair after finishing.
        overridePendingTransition(R.anim.push_center_in, R.anim.push_center_out)
    }

    /**
     * 去掉图片地址中的 ?x-oss-process 参数
     *
     * @return 图片地址
     */
    fun handleUrl(url: String): String {
        // Cuts everything from the marker on, so a.jpg?x-oss-process=image/resize becomes a.jpg;
        // empty or unmarked URLs come back unchanged.
        var newUrl: String = url
        if (!TextUtils.isEmpty(url) && url.contains("?x-oss-process")) {
            newUrl = url.substring(0, url.indexOf("?x-oss-process"))
        }
        return newUrl
    }



    /**
     * Intent keys matching the literals read in initViewData.
     */
    companion object {
        const val IMAGES = "images"
        const val POSITION = "POSITION"
        const val NAME = "NAME"
    }
}
