/*
 * Pages through a list of image Uris passed in the IMAGES extra, starting at the POSITION extra,
 * and can carry a parallel "originImages" list of UploadImageBean. The position field follows the
 * visible page, and the delete flow uses it to pick which entry to remove. A bottom dialog
 * confirms deletion, and deleting the only image returns straight away. Leaving by the left title
 * icon or the back key returns RESULT_OK with the remaining "paths" and, when present,
 * "originImages", so the caller receives the edited lists.
 */
package com.dalsanor.withbiz.mediapublish

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.UploadImageBean

open class ImagePreviewActivity : BaseActivity() {

    private lateinit var mImagePager: ViewPager
    private lateinit var mImagePosition: TextView
    private lateinit var iv_left: ImageView
    private lateinit var iv_right: ImageView

    /**
     * Null until initViewData fills it from the IMAGES extra; the !! there throws if the extra is
     * missing.
     */
    private var mImageList: ArrayList<Uri>? = null
    /**
     * Kept aligned with mImageList by index: each deletion removes the same index here when the
     * list is long enough.
     */
    private var originImages: ArrayList<UploadImageBean>? = null
    private var mGalleryImageAdapter: ImagePreviewAdapter? = null
    /**
     * Starts from the POSITION extra, is updated by onPageSelected and is pulled back by one after
     * deleting the last page.
     */
    private var position: Int = 0
    var bottomDialog: Dialog? = null

    /**
     * The dialog is built once on the first call and reused afterwards; the isShowing check
     * prevents a second show.
     */
    private fun deleteClick() {
        if (bottomDialog == null) {
            bottomDialog = Dialog(dayiContext, R.style.dialog)
            val view = LayoutInflater.from(dayiContext)
                .inflate(R.layout.layout_teamoment_delet_dialog, null)
            // Zero padding with a MATCH_PARENT width lets the bottom-gravity dialog span the full
            // screen width.
            bottomDialog!!.window?.decorView?.setPadding(0, 0, 0, 0)
            val dialogWindow = bottomDialog!!.window
            val windowLp = dialogWindow?.attributes
            windowLp?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow?.attributes = windowLp
            view.findViewById<TextView>(R.id.tv_title).text = "是否确认删除"
            // Dismisses first, then deletes the page currently shown.
            view.findViewById<View>(R.id.tv_delete).setOnClickListener {
                bottomDialog!!.dismiss()
                hanleDeleteImage()
            }
            view.findViewById<View>(R.id.tv_cancel).setOnClickListener { bottomDialog!!.dismiss() }
            bottomDialog!!.setContentView(view)
            bottomDialog!!.window?.setGravity(Gravity.BOTTOM)
            bottomDialog!!.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        if (!bottomDialog!!.isShowing) {
            bottomDialog!!.show()
        }
    }

    /**
     * With one image left, it empties both lists and finishes with RESULT_OK. Otherwise it removes
     * the entry at position, sets a fresh adapter and clamps position. Example: with three images
     * at position 2, the list shrinks to 2, position becomes 1 and the counter reads "2/2"; at
     * position 0 it stays 0 and reads "1/2".
     */
    protected fun hanleDeleteImage() {
        try {
            if (mImageList!!.size == 1) {
                val intent = Intent()
                mImageList!!.removeAt(0)
                mGalleryImageAdapter?.notifyDataSetChanged()
                if (originImages != null) {
                    if (originImages!!.size > 0) {
                        originImages!!.removeAt(0)
                        // When originImages is null or already empty, the result carries no
                        // "originImages" extra.
                        intent.putExtra("originImages", originImages)
                    }
                }
                intent.putParcelableArrayListExtra("paths", mImageList)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                mImageList!!.removeAt(position)
                // Assigning a new adapter resets the pager, so currentItem is restored further
                // down.
                mGalleryImageAdapter = ImagePreviewAdapter(this, mImageList)
                mImagePager.adapter = mGalleryImageAdapter
                if (originImages != null) {
                    if (originImages!!.size > position) {
                        originImages!!.removeAt(position)
                    }
                }
                if (position == mImageList!!.size) {
                    position -= 1
                }
                if (mImageList!!.size >= 1) {
                    mImagePosition.visibility = View.VISIBLE
                    mImagePosition.text = (position + 1).toString() + "/" + mImageList!!.size
                } else {
                    mImagePosition.visibility = View.GONE
                }
                mImagePager.currentItem = position
            }
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_image_preview
    }

    override fun getLightMode(): Boolean {
        return true
    }

    override fun initViewData(bundle: Bundle?) {
        mImagePager = findViewById<ViewPager>(R.id.send_image_pager)!!
        mImagePager = findViewById<ViewPager>(R.id.send_image_pager)!!
        iv_left = findViewById<ImageView>(R.id.titlebar_iv_left)!!
        iv_right = findViewById<ImageView>(R.id.titlebar_iv_right)!!
        mImagePosition = findViewById<TextView>(R.id.send_image_position)!!
        mImageList = intent.getParcelableArrayListExtra(IMAGES)
        // The origin list arrives as a Serializable extra, while the Uris arrive as a Parcelable
        // list.
        if (intent.getSerializableExtra("originImages") != null) {
            originImages = intent.getSerializableExtra("originImages") as ArrayList<UploadImageBean>
        }
        // Defaults to 0 when the extra is absent.
        position = intent.getIntExtra(POSITION, 0)
        mGalleryImageAdapter = ImagePreviewAdapter(this, mImageList)
        mImagePager.adapter = mGalleryImageAdapter
        val integer = mImageList!!.size
        if (integer >= 1) {
            mImagePosition.visibility = View.VISIBLE
            // The counter is 1-based: position 0 of four images shows "1/4".
            mImagePosition.text = (position + 1).toString() + "/" + mImageList?.size
        } else {
            mImagePosition.visibility = View.GONE
        }
        mImagePager.currentItem = position

        // onPageSelected keeps the position field in step with the pager, so a delete removes the
        // page the user sees.
        mImagePager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The qualified name is needed because the parameter shadows the field.
                this@ImagePreviewActivity.position = position
                mImagePosition.text =
                    (position + 1).toString() + "/" + mImageList?.size
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Returns the same result as the back key.
        iv_left.setOnClickListener {
            val intent = Intent()
            intent.putParcelableArrayListExtra("paths", mImageList)
            if (originImages != null) {
                intent.putExtra("originImages", originImages)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        iv_right.setOnClickListener { deleteClick() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consuming back here skips the default finish, so RESULT_OK is always set first, even
        // when nothing was deleted.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("paths", mImageList)
            if (originImages != null) {
                intent.putExtra("originImages", originImages)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Extra keys that callers use to pass the Uri list and the starting page.
     */
    companion object {
        /**
         * 多张
         */
        const val IMAGES = "images"

        /**
         * 当前点击的位置坐标
         */
        const val POSITION = "POSITION"
    }
}
