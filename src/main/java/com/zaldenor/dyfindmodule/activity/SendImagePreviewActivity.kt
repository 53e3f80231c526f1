/*
 * Shows a swipeable full-screen preview of image paths passed in an Intent, lets the user delete
 * the current image after confirming in a bottom dialog, and returns the edited list to the
 * caller. initViewData reads the "images" path list, an optional "originImages" list and the
 * starting "POSITION". It then builds a SendImagePreviewAdapter and keeps a position counter in
 * step with the pager. deleteClick shows the dialog, whose delete button calls hanleDeleteImage,
 * which removes the image from both lists and either rebuilds the pager or finishes. The title
 * back button and the hardware back key both finish with RESULT_OK, putting the current lists
 * under "paths" and "originImages".
 */
package com.zaldenor.dyfindmodule.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.UploadImageBean
import com.dalsanor.withbiz.customview.TitleBuilder
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.SendImagePreviewAdapter
import com.torvomex.utils.StatusBarUtil

import java.util.ArrayList

@Route(path = "/dy_module_find/SendImagePreviewPage")
class SendImagePreviewActivity : BaseActivity() {
    private lateinit var mImagePager: ViewPager
    private lateinit var mImagePosition: TextView

    private var mImageList: ArrayList<String>? = null
    private var mGalleryImageAdapter: SendImagePreviewAdapter? = null

    /**
     * Index of the page on screen. onPageSelected keeps it equal to the pager's current item,
     * deletion adjusts it, and hanleDeleteImage uses it as the index to remove.
     */
    private var position = 0

    companion object {
        const val IMAGES = "images"
        const val POSITION = "POSITION"
    }

    /**
     * Optional list kept parallel to mImageList: entries are removed at the same index so the two
     * stay aligned. It is sent back only when the caller supplied one.
     */
    private var originImages: ArrayList<UploadImageBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.send_image_preview
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, resources.getColor(R.color.black), 0)
        TitleBuilder(this)
            .setRightText("删除")
            .setTitleText("")
            .setTitleTextColor(R.color.white)
            .setRightOnClickListener { deleteClick() }
            .setLeftImage(R.mipmap.title_back_white)
            .setLeftOnClickListener {
                // Returns the lists even when nothing was deleted, always with RESULT_OK.
                val intent = Intent()
                intent.putStringArrayListExtra("paths", mImageList)
                if (originImages != null) {
                    intent.putExtra("originImages", originImages)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        mImagePager = findViewById(R.id.send_image_pager)!!
        mImagePosition = findViewById(R.id.send_image_position)!!
        mImageList = intent.getStringArrayListExtra(IMAGES)
        // Unchecked cast: the extra is taken to be an ArrayList of UploadImageBean.
        if (intent.getSerializableExtra("originImages") != null) {
            originImages = intent.getSerializableExtra("originImages") as ArrayList<UploadImageBean>
        }
        position = intent.getIntExtra(POSITION, 0)
        mGalleryImageAdapter = SendImagePreviewAdapter(this, mImageList)
        mImagePager.adapter = mGalleryImageAdapter
        // The counter shows only when there is more than one image. For example, position 1 of 3
        // images reads "2/3".
        if (mImageList?.size!! > 1) {
            mImagePosition.visibility = View.VISIBLE
            mImagePosition.text = (position + 1).toString() + "/" + mImageList?.size
        } else {
            mImagePosition.visibility = View.GONE
        }
        // The start page is set after the adapter is assigned, so the pager has pages to select.
        mImagePager.currentItem = position
        mImagePager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Qualified to write the activity field, because the listener's parameter shadows
                // it.
                this@SendImagePreviewActivity.position = position
                mImagePosition.text = (position + 1).toString() + "/" + mImageList?.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 删除按钮点击
     */
    private fun deleteClick() {
        // A new dialog is built on each tap. Only its delete button leads to removal, and cancel
        // just dismisses it.
        val dialog = Dialog(dayiContext, R.style.dialog)
        val view =
            LayoutInflater.from(dayiContext).inflate(R.layout.layout_trend_delet_dialog, null)
        // Zero padding and MATCH_PARENT width let the dialog span the bottom edge of the screen.
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val window = dialog.window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        (view.findViewById<View>(R.id.tv_title)!! as TextView).text =
            "要删除这张照片吗？"
        view.findViewById<View>(R.id.tv_delete)!!.setOnClickListener {
            dialog.dismiss()
            hanleDeleteImage()
        }
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.window?.setGravity(Gravity.BOTTOM)
        //设置动画
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        dialog.show()
    }

    /**
     * 删除当前图片
     */
    protected fun hanleDeleteImage() {
        // Removing the only remaining image finishes at once and returns an empty paths list,
        // since no page would be left to show.
        if (mImageList!!.size == 1) {
            val intent = Intent()
            mImageList!!.removeAt(0)
            if (originImages != null) {
                if (originImages!!.size > 0) {
                    originImages!!.removeAt(0)
                    intent.putExtra("originImages", originImages)
                }
            }
            intent.putStringArrayListExtra("paths", mImageList)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            mImageList!!.removeAt(position)
            if (originImages != null) {
                // Removes from originImages only when it has an entry at this index, so a shorter
                // list is left unchanged.
                if (originImages!!.size > position) {
                    originImages!!.removeAt(position)
                }
            }
            // After deleting the last page, step back one. For example, with 4 images at position
            // 3, removal leaves 3 images and position becomes 2, shown as "3/3". Deleting from the
            // middle keeps the index, which now points at the next image.
            if (position == mImageList!!.size) {
                position--
            }
            // A fresh adapter is set instead of updating the old one, so the pager redraws from
            // the shortened list.
            mGalleryImageAdapter = SendImagePreviewAdapter(this, mImageList)
            mImagePager.adapter = mGalleryImageAdapter
            if (mImageList!!.size > 1) {
                mImagePosition.visibility = View.VISIBLE
                mImagePosition.text = (position + 1).toString() + "/" + mImageList!!.size
            } else {
                mImagePosition.visibility = View.GONE
            }
            mImagePager.currentItem = position
        }
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key does the same as the title back button, so both exits deliver the edited
        // lists.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.putStringArrayListExtra("paths", mImageList)
            if (originImages != null) {
                intent.putExtra("originImages", originImages)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
            true
        } else super.onKeyDown(keyCode, event)
    }
}
