/*
 * Shows an image picked from a local path and uploads it, either through ImgPresenter or through
 * OssManager, keeping the resulting AttachInfo in mUploadPhoto. Both paths load the file into the
 * view with Glide first, so the user sees the local picture while the upload runs. On success the
 * redraw tick stops, mUploadPhoto is filled, and only then does onMySuccessListener fire, so the
 * listener can read the result. The view also serves as the presenter's UploadContract.View and
 * receives its success and failure callbacks.
 */
package com.dalsanor.withbiz.customview.uploadImageView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.alioss.OssConstant
import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.bean.UploadImageBean
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.ToastUtil

import java.io.File

import kotlin.jvm.JvmField

class UploadImageView : AppCompatImageView, UploadContract.View {

    private var mContext: Context
    private var mPresenter: ImgPresenter? = null

    /**
     * Passed to ImgPresenter; only the four-argument constructor sets these, so views built
     * through the layout constructors leave them null.
     */
    private var uid: String? = null
    private var sid: String? = null
    private var ucid: String? = null



    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
    }

    constructor(context: Context,uid: String?,sid:String?,ucid:String?) : super(context) {
        mContext = context
        this.uid = uid
        this.sid = sid
        this.ucid = ucid
    }

    /**
     * Casts the construction context, so the view must be created with an Activity context or this
     * throws ClassCastException.
     */
    override fun getDayiContext(): Activity {
        return mContext as Activity
    }

    fun setOnSuccessListener(onSuccessListener: () -> Unit) {
        onMySuccessListener = onSuccessListener
    }

    interface OnSuccessListener{
        fun onUpLoadSuccess()//上传成功
    }

    /**
     * Invoked after mUploadPhoto has been assigned, on either upload path.
     */
    var onMySuccessListener: (() -> Unit)? = null


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Result of the last successful upload, null until one completes, and exposed to Java as a
     * plain field.
     */
    @JvmField
    var mUploadPhoto: AttachInfo? = null

    @SuppressLint("NewApi")
    fun setImageWithFilePath(imgPath:String?, imgIndex:Int){
        GlideApp.with(mContext)
            .load(imgPath)
            .centerCrop()
            .placeholder(R.mipmap.default_square_image)
            .error(R.mipmap.default_square_image)
            .dontAnimate()
            .into(this)

        // The presenter is built once and then reused; uid, sid and ucid are asserted non-null
        // here, so this path needs the four-argument constructor.
        if (mPresenter == null) {
            mPresenter = ImgPresenter(ImgModel(), this, uid!!, sid!!, ucid!!)
        }
        mPresenter!!.uploadImage(File(imgPath), imgIndex)
    }

    /**
     * oss上传图片
     * */
    fun setImageWithFilePathOss(imgPath:String?, imgIndex:Int){
        GlideApp.with(mContext)
            .load(imgPath)
            .centerCrop()
            .placeholder(R.mipmap.default_square_image)
            .error(R.mipmap.default_square_image)
            .dontAnimate()
            .into(this)

        OssManager.getManagerInstance().uploadImage(mContext,imgPath.toString(), object : OssManager.OnOssUploadListener{
            override fun onSuccess(responseBean: SaveResponseMediaBean) {
                stopAnimation()
                invalidate()
                // The OSS response supplies one URL, so thumb, url and large all point to the same
                // image.
                mUploadPhoto = AttachInfo()
                mUploadPhoto?.thumb = responseBean.image.url
                mUploadPhoto?.url = responseBean.image.url
                mUploadPhoto?.large = responseBean.image.url
                onMySuccessListener?.invoke()
            }
        }, OssConstant.IMAGE_DIR_FEEDBACK)
    }

    var mHandler: Handler = Handler()
    /**
     * Invalidates the view and reposts itself every 60 ms until removed, which keeps the view
     * redrawing.
     */
    var mTick: Runnable = object : Runnable {
        override fun run() {
            invalidate()
            mHandler.postDelayed(this, 60)
        }
    }

    fun startAnimation() {
        // Removing pending ticks first keeps a single tick chain running if this is called twice.
        mHandler.removeCallbacks(mTick)
        mHandler.post(mTick)
    }

    fun stopAnimation() {
        mHandler.removeCallbacks(mTick)
    }


    override fun uploadFail(msg: String?) {
        ToastUtil.toastShow(mContext,msg)
    }

    override fun uploadSuccess(localImages: ArrayList<UploadImageBean>?, attachInfos: List<AttachInfo>?, isPublish: Boolean) {
        stopAnimation()
        invalidate()
        // Only the first AttachInfo is kept, so the list must be non-null and non-empty.
        this.mUploadPhoto = attachInfos!!.get(0)
        onMySuccessListener?.invoke()
    }


    override fun changeImageSuccess(message: String?) {
    }

    override fun changeImageFail(message: String?) {
    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun killMyself() {
    }
}
