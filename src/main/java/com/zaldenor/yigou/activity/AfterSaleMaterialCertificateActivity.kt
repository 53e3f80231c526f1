/*
 * Shows the after-sale material certificate passed in the launching intent. It fills the title,
 * description and content text, then adds a vertical list of remote images scaled to the screen
 * width; tapping an image opens a preview page. onCreate inflates the binding, then initView sets
 * up the status bar, the back button and the title that appears on scroll, and then bindData reads
 * the extra and fills the views. Each image is first loaded as a bitmap so that its real pixel
 * size can set the ImageView height before the image is shown.
 */
package com.zaldenor.yigou.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.FileUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.MaterialCertificate
import com.zaldenor.yigou.databinding.ActivityMaterialCertificateLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils

/**
 * Callers reach this screen through ARouter at this path and pass a Serializable
 * MaterialCertificate under the "materialCertificate" extra.
 */
@Route(path = "/dy_module_yigou/AfterSaleMaterialCertificate")
class AfterSaleMaterialCertificateActivity : BaseActivity() {
    /**
     * Stays null if the extra is missing or of another type; the texts then fall back to empty
     * strings and no images are added.
     */
    var materialCertificate: MaterialCertificate? = null
    private lateinit var binding: ActivityMaterialCertificateLayoutBinding



    /**
     * The layout comes from the view binding set in onCreate, not from this id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    private fun bindData() {
        materialCertificate = intent.getSerializableExtra("materialCertificate") as? MaterialCertificate


        binding.titleText.text = materialCertificate?.eventDescribe?.trim() ?: ""
        binding.titleDesc.text = materialCertificate?.eventDescribe?.trim() ?: ""
        binding.contentText.text = materialCertificate?.content?.trim() ?: ""

        // Collects the non-null mediaUrl of each media item, so items without a URL are skipped;
        // images is null when mediaList is null.
        val images = materialCertificate?.mediaList?.let {
            mediaList ->
            ArrayList<String>().apply {
                mediaList.forEach {
                    addAll(listOfNotNull(it.mediaUrl))
                }
            }
        }
        // Clears earlier children so that running this again does not duplicate the images.
        binding.imagesLayout.removeAllViews();
        images?.forEach { mediaUrl ->
            var imageView = ImageView(this@AfterSaleMaterialCertificateActivity)
            // A fixed query suffix is appended to each URL, and the default image shows while
            // loading and on error.
            GlideApp.with(this@AfterSaleMaterialCertificateActivity)
                .asBitmap()
                .load("$mediaUrl?imageMogr2//thumbnail/1080>x1080>>")
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {

                        val intrinsicWidth = resource.width
                        val intrinsicHeight = resource.height
                        // Passes the bitmap's pixel size so that setImageView can derive the view
                        // height from it.
                        setImageView(imageView, resource, intrinsicWidth, intrinsicHeight)
                    }
                })
            // The view is added at once, before its bitmap arrives, so the layout order follows
            // the list order whatever order the loads finish in.
            binding.imagesLayout.addView(imageView)
            // Opens the preview with the whole list and the position of the tapped image.
            clickNoMultiple(imageView) {
                // 到图片预览页面
                ARouter.getInstance()
                    .build("/dy_module_find/ImagesDetailPage")
                    .withInt("POSITION", getIndex(images, mediaUrl))
                    .withSerializable("images", images)
                    .withTransition(
                        R.anim.push_center_in,
                        R.anim.push_center_out
                    )
                    .navigation(this@AfterSaleMaterialCertificateActivity)
            }
        }

    }

    /**
     * Compares the names from FileUtils.getImageName and returns the index of the first match; if
     * two URLs share a name, the first one wins, and 0 is returned when none matches.
     */
    private fun getIndex(images: ArrayList<String>, mediaUrl: String): Int {
        images.forEach { image ->
            if (FileUtils.getImageName(image) == FileUtils.getImageName(mediaUrl)) {
                return images.indexOf(image)
            }
        }
        return 0
    }

    override fun getLightMode(): Boolean {
        return false
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarEnable(false)
            .fitsSystemWindows(true)
            .init()

        clickNoMultiple(binding.titleBack) {
            finish()
        }
        // The small title appears only after the content scrolls more than 70dp and hides again
        // above that point.
        binding.nestedScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val height = AppUtils.dip2px(this, 70f) //获取高度
            if (scrollY > height) {
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }
        }
    }

    private fun setImageView(
        imageView: ImageView, imgBitmap: Any, srcWidth: Int, srcHeight: Int,
    ) {
        // Screen width minus 48dp, which matches the 24dp start and end margins set below.
        val maxWidth: Int = CommonAppUtils.getDeviceWith(this) - CommonAppUtils.dip2px(this, 48f) // 设置最大宽度
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 按比例缩放到最大宽度
        params.width = maxWidth
        // Keeps the aspect ratio with integer math; for example, a 2000x1000 source with a
        // maxWidth of 1000 gives a height of 1000*1000/2000 = 500.
        params.height = srcHeight * maxWidth / srcWidth
        params.topMargin = CommonAppUtils.dip2px(this,  16f)
        params.marginStart = CommonAppUtils.dip2px(this, 24f)
        params.marginEnd = CommonAppUtils.dip2px(this, 24f)
        imageView.layoutParams = params
        // Shows the bitmap that was already loaded, and dontAnimate skips any transition into the
        // view.
        GlideApp.with(this@AfterSaleMaterialCertificateActivity)
            .load(imgBitmap)
            .placeholder(R.mipmap.default_image)
            .error(R.mipmap.default_image)
            .dontAnimate()
            .into(imageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView and bindData, because both read it.
        binding = ActivityMaterialCertificateLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindData()
    }
}
