/*
 * Shows a screen where the user rates each goods item of an order, optionally adds a logistics
 * rating, attaches photos or a video to each item, and then publishes everything. Intent extras
 * become rows in mDatas: one row per goods item, plus a logistics row with type 2 appended last
 * when logistics_flag is 0. The adapter renders these rows. onActivityResult updates a row's media
 * from the recorder, album, preview and cover-crop screens. Publishing runs checkLogisticAdvice,
 * then publishImgs for photo rows, then publishAll once every photo row is uploaded. A global
 * layout listener measures the soft keyboard, shows a counter bar above it, and adjusts
 * RecyclerView padding and scroll so the focused field stays visible.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.GoodsAppraiseBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.mediapublish.MediaPublishView
import com.dalsanor.withbiz.mediapublish.PublishUtils
import com.dalsanor.withbiz.mediapublish.getMediaCode
import com.dalsanor.withbiz.mediapublish.getPositionByCode
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.VideoUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.viewModel.UploadModel
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.PublishGoodsRatingAdapter
import com.zaldenor.yigou.bean.PublishGoodsRatingBean
import com.zaldenor.yigou.viewmodel.PublishGoodsRatingVM
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.ToastUtil

import org.json.JSONArray
import org.json.JSONObject

//商品评价
@Route(path = "/dy_module_yigou/PublishGoodsRating")
class PublishGoodsRatingActivity : BaseActivity() {

    private lateinit var ivBack: ImageView
    private lateinit var tvPublish: TextView
    private lateinit var rv: RecyclerView
    private lateinit var ll_delete: LinearLayout
    private lateinit var iv_delete: ImageView
    private lateinit var tv_delete: TextView
    private lateinit var sl_title_layout: ShadowLayout
    private lateinit var mAdapter: PublishGoodsRatingAdapter

    /**
     * Filled from intent extras in initData and sent with the analytics event and the publish
     * request.
     */
    private var orderId: String = ""
    private var orderNo: String = ""
    private var ord: String = ""
    private var order_create_time: Long = 0L
    /**
     * When 0, setDatas appends a logistics row. When 1, setRvPadding gives the last goods row the
     * extra bottom padding that a footer-tagged field gets.
     */
    private var logistics_flag: Int = 0
    private var fromSource: Int = 0
    private lateinit var rl_total: RelativeLayout
    /**
     * Inflated lazily the first time a keyboard-sized height is measured, then kept and toggled
     * between VISIBLE and GONE.
     */
    private var overView: View? = null
    /**
     * Shows the character count of the focused EditText next to the fixed "/200" total.
     */
    private var tv_over_count: TextView? = null

    /**
     * Height of the focused EditText when the overlay was shown; a later difference means the
     * field grew and the list must follow.
     */
    private var foucusHeight: Int = 0
    /**
     * Y of the last ACTION_UP. scrollForKeyboard reads it once and then resets it to 0.
     */
    private var touchY: Int = 0
    private var isOpen: Boolean = false

    private var footerLogistics: View? = null
    private lateinit var uploadModel: UploadModel
    private lateinit var goodsRatingUploadModel: PublishGoodsRatingVM
    private var publishFailDialog: PopRoundDialog? = null

    private var ll_delete_top = 0

    /**
     * Refreshed on every layout pass that measures a positive height difference.
     */
    private var navigationBarHeight = 0

    /**
     * Bottom margin given to the overlay. getFocusHeight also adds it to the space it needs. Reset
     * to 0 when the overlay hides.
     */
    private var keyboarHeight = 0

    private lateinit var goodsList: ArrayList<GoodsAppraiseBean>

    /**
     * Holds a small height difference of 1 to 90 px measured on devices without a navigation bar.
     * It is subtracted from the overlay margin so that strip is not counted twice.
     */
    private var lineNaviHeight = 0

    /**
     * Compared with the focused view's tag. A footer-tagged field that grows extends the
     * RecyclerView padding instead of scrolling it.
     */
    var FOOT_TAG: String = "footer"

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        ivBack = findViewById(R.id.titlebar_iv_left)
        tvPublish = findViewById(R.id.tv_pulish)
        rl_total = findViewById(R.id.rl_total)
        rv = findViewById(R.id.rv)
        ll_delete = findViewById(R.id.ll_media_delete)
        iv_delete = findViewById(R.id.iv_media_delete)
        tv_delete = findViewById(R.id.tv_media_delete)
        sl_title_layout = findViewById(R.id.sl_title_layout)
        myProgressDialog = MyProgressDialog(this, "")
        // initData must run before setListener, because setListener assigns callbacks on mAdapter,
        // which initData creates.
        initData()
        setListener()
        // The initial publish state. It is re-evaluated on text edits and on video upload
        // callbacks.
        tvPublish.isEnabled = isPublishEnable()
        getDeleteTop()

        // Analytics event for entering the page, tagged with the caller-supplied source.
        DYAgentUtils.sendData(this, "sppj_fbpj_jrfbpjy") {
            it.put("source", fromSource)
        }

    }

    private fun getDeleteTop() {
        // post defers the read until after layout; before layout the view's top is still 0.
        ll_delete.post {
            ll_delete_top = ll_delete.top
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode packs both a media action code and a row position. Only codes where
        // getMediaCode is positive belong to this screen.
        if (getMediaCode(requestCode) > 0) {
            val position: Int = getPositionByCode(requestCode);
            // The row at the decoded position must currently be laid out for findViewByPosition to
            // return its view.
            val bean: PublishGoodsRatingBean = mDatas.get(position)
            val uploadImages: ArrayList<MediaInfo> = bean.medias
            val responseMediaVOList = bean.goodsBean!!.mediaVOList

            val layoutManager = rv.layoutManager
            val itemAt = layoutManager?.findViewByPosition(position)
            val mediaView = itemAt!!.findViewById<MediaPublishView>(R.id.media_view)
            // Re-binds upload callbacks on this row's MediaPublishView so video upload events
            // update this same bean.
            registeMediaView(mediaView, bean)
            when {
                //跳转视频拍摄界面
                getMediaCode(requestCode) == 1 -> {
                    when (resultCode) {
                        // Recorder result: a type 0 MediaInfo is built and handed to the media
                        // view, which uploads and redraws it itself. That is why this branch
                        // returns before notifyDataSetChanged.
                        2000 -> {
                            val saveFilePath = data?.getStringExtra("video_save_path")
                            val videoThumbnail = data?.getStringExtra("video_thumb_path")
                            val whRatio = data?.getFloatExtra("video_wh_ratio", 0f)
                            val videoInfo = MediaInfo().apply {
                                filePath = saveFilePath
                                thumbnailPath = videoThumbnail
                                type = 0
                                this.whRatio = whRatio!!
                            }
                            //将该视频addView到照片墙，并开始上传。
                            mediaView.startUploadVideo(whRatio!!, videoInfo)
                            return
                        }

                        // Album result: the row's media list is replaced wholesale with the
                        // returned selection.
                        1000 -> {
                            //从相册界面返回视频
                            val allImages =
                                data?.getParcelableArrayListExtra<MediaInfo>("all_photos")
                            uploadImages.clear()
                            uploadImages.addAll(allImages!!)
                        }
                        3000 -> {
                            //从预览界面返回视频
                            val parcelableArrayListExtra =
                                data?.getParcelableArrayListExtra<MediaInfo>("key_medias")
                            // A missing or empty preview result leaves the current media
                            // untouched, so backing out of preview never wipes the row.
                            if (parcelableArrayListExtra != null && parcelableArrayListExtra.size > 0) {
                                uploadImages.clear()
                                uploadImages.addAll(parcelableArrayListExtra)
                            }
                        }
                    }
                    // Refreshes the list after the album and preview branches, and after any other
                    // result code of action 1.
                    mAdapter.notifyDataSetChanged()


                }

                // Preview returns the URIs that remain after the user deleted items;
                // getMediasByPreview reconciles both lists against them.
                getMediaCode(requestCode) == 2 -> {

                    //更新上传的集合
                    val mediaLocalUris: java.util.ArrayList<Uri>? = data?.getParcelableArrayListExtra("paths")
                    if (mediaLocalUris != null) {
                        getMediasByPreview(mediaLocalUris, uploadImages, responseMediaVOList)
                    }
                }
                getMediaCode(requestCode) == 3 -> {
                    // Delete flag from the viewer: the local media and the server responses are
                    // both cleared so they stay aligned.
                    if (data?.getBooleanExtra("is_delete", false) == true) {
                        uploadImages.clear()
                        responseMediaVOList.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                }

                getMediaCode(requestCode) == 4 -> {
                    // Cover crop: acts only on RESULT_OK with a non-empty thumbnail path.
                    if (resultCode == Activity.RESULT_OK) {
                        val thumbnailPath = data?.getStringExtra("video_thumb_path") ?: ""
                        if (thumbnailPath.isNotEmpty()) {
                            prepareChangeThumb(thumbnailPath, uploadImages, responseMediaVOList)
                        }
                    }
                }
            }
        }
    }

    /**
     * 开始更换封面（裁剪后），目前只能替换第一个封面。
     * （1）上传裁剪后的图片，获取URL.
     * （2）根据视频id更新封面URL.
     */
    private fun prepareChangeThumb(
        videoThumbPath: String,
        uploadImages: ArrayList<MediaInfo>,
        responseMediaVOList: ArrayList<SaveResponseMediaBean>
    ) {
        // Two chained steps share one progress dialog, which every success and failure branch
        // dismisses. Step one uploads the cropped image to OSS. Step two sets that URL as the
        // cover of the first media's videoId. Both lists must therefore have an element at index
        // 0.
        myProgressDialog?.show()
        val mediaInfo = uploadImages[0]
        OssManager.getManagerInstance()
            .uploadImage(this, videoThumbPath, object : OssManager.OnOssUploadListener {
                override fun onSuccess(responseBean: SaveResponseMediaBean) {
                    uploadModel.changeThumnail(responseBean.image.url, mediaInfo.videoId,
                        { changeThumBean ->
                            responseMediaVOList[0].video.coverURL = changeThumBean.coverURL
                            mediaInfo.thumbnailPath = videoThumbPath
                            mAdapter.notifyDataSetChanged()
                            myProgressDialog?.dismiss()
                        }, {
                            ToastUtil.toastShow(this@PublishGoodsRatingActivity, "更换封面失败")
                            myProgressDialog?.dismiss()
                        })
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    ToastUtil.toastShow(this@PublishGoodsRatingActivity, "更换封面失败")
                    myProgressDialog?.dismiss()
                }

                override fun onProgress(progress: Int) {
                    super.onProgress(progress)
                }

            }, "goods")
    }


    private fun getMediasByPreview(
        mediaLocalUris: java.util.ArrayList<Uri>,
        uploadImages: ArrayList<MediaInfo>,
        responseMediaVOList: java.util.ArrayList<SaveResponseMediaBean>
    ) {
        //图片和视频删完了
        if (mediaLocalUris.isEmpty()) {
            uploadImages.clear()
            responseMediaVOList.clear()
            mAdapter.notifyDataSetChanged()
            return
        }

        // Keeps media whose fileUri matches a returned URI, in URI order, and deletes the server
        // responses of media with no match, by uploadId against id. Example: with A, B, C uploaded
        // and [C, A] returned, the uploads become [C, A] and B's response is removed. The response
        // list keeps its old order.
        val mediaResults = ArrayList<MediaInfo>()
        for (uri in mediaLocalUris) {
            for (media in uploadImages) {
                if (uri.toString() == media.fileUri) {
                    mediaResults.add(media)
                    continue
                } else if (mediaLocalUris.none { it.toString() == media.fileUri }) {
                    // Reached for every non-matching media on each outer pass, so B's removal
                    // repeats. After the first pass the iterator simply finds nothing left to
                    // remove.
                    val iterator: MutableIterator<SaveResponseMediaBean> =
                        responseMediaVOList.iterator()
                    while (iterator.hasNext()) {
                        val responseMedia = iterator.next()
                        //图片删除的话，uploadImages and responseMediaVOList两个list都会删除对应的数据。
                        if (media.uploadId.equals(responseMedia.id)) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
        uploadImages.clear()
        uploadImages.addAll(mediaResults)
        mAdapter.notifyDataSetChanged()


    }


    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the UI.
     */
    private val mDatas = ArrayList<PublishGoodsRatingBean>()


    private fun initData() {
        val factory = ViewModelProvider(this)
        uploadModel = factory.get(UploadModel::class.java)
        goodsRatingUploadModel = factory.get(PublishGoodsRatingVM::class.java)
        // toString on a missing string extra yields the text "null" rather than an empty string.
        orderId = intent.getStringExtra(ArouterKey.ORDER_ID).toString()
        orderNo = intent.getStringExtra(ArouterKey.ORDER_NO).toString()
        order_create_time = intent.getLongExtra(ArouterKey.ORDER_CREATE_TIME, 0L)
        logistics_flag = intent.getIntExtra(ArouterKey.LOGISTICS_APPRAISE_FLAG, 0)
        // The goods list extra must be present and hold GoodsAppraiseBean items; the unchecked
        // cast throws when it is absent.
        goodsList =
            intent.getSerializableExtra(ArouterKey.GOODS_LIST) as ArrayList<GoodsAppraiseBean>
        fromSource = intent.getIntExtra(ArouterKey.FROM_SOURCE, 0)

        // Rows are built before the adapter and layout manager are attached, so the first layout
        // already has every item.
        setDatas()
        mAdapter = PublishGoodsRatingAdapter(mDatas)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = mAdapter
    }

    //是否可以点击发布
    private fun isPublishEnable(): Boolean {
        // Walks the rows in order. A goods row passes with non-blank text and either no media,
        // photos (uploaded later at publish), or a video whose first media reports upload progress
        // of at least 100. Any other case returns false. Example: a photo row plus a video row at
        // 60% returns false.
        var isTextsReady = true
        for (bean in mDatas) {
            // The logistics row is always last, so breaking here ends the check.
            if (bean.type == 2) {
                //物流评价类型不需要文本
                break
            }
            val goodsRatingContent = bean.goodsBean?.goodsContent
            if (goodsRatingContent.isNullOrBlank()) {
                isTextsReady = false
                break
            }

            val medias = bean.medias
            //如果没有图片，只有文字
            if (medias.isEmpty()) {
                continue
            }
            //如果有图片
            if (medias.isNotEmpty() && medias[0].type == 1) {
                continue
            }

            //如果有小视频
            if (medias.isNotEmpty() && medias[0].type == 0 && medias[0].videoUploadProgress >= 100) {
                continue
            }
            isTextsReady = false
            break
        }
        return isTextsReady
    }


    private fun setDatas() {
        //添加商品评价

        goodsList.forEach {
            // Goods rows keep the bean's default type. Only the logistics row below sets type 2.
            val goodsBean = PublishGoodsRatingBean()
            goodsBean.goodsBean = it
            mDatas.add(goodsBean)
        }

        //添加物流评价item
        if (logistics_flag == 0) {
            val logisticsBean = PublishGoodsRatingBean()
            logisticsBean.type = 2        //物流评价
            mDatas.add(logisticsBean)
        }
    }

    private fun setListener() {
        setKeyboardListener()

        ivBack.clickNoMultiple {
            finish()
        }
        //发布
        tvPublish.clickNoMultiple {
            publishPrepare()
        }
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Shadow appears once the first item has scrolled more than 100 px, and stays on
                // whenever a later item is the first visible.
                val distance: Int = getScollYDistance(recyclerView)
                if (distance > 100) {
                    sl_title_layout.setShadowColor(
                        ContextCompat.getColor(
                            this@PublishGoodsRatingActivity,
                            R.color.shadow_color
                        )
                    )
                } else {
                    sl_title_layout.setShadowColor(
                        ContextCompat.getColor(
                            this@PublishGoodsRatingActivity,
                            R.color.transparent
                        )
                    )
                }
            }
        })
        //监听EditText输入
        mAdapter.editTextListener = {
            val curTextLength = it.text.toString().length
            tv_over_count?.text = curTextLength.toString()
            //改变发布的可点击状态
            tvPublish.isEnabled = isPublishEnable()
        }
        mAdapter.clickEpmtySpaceListener = {
            it.postDelayed({
                it.requestFocus()
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it, 0)
            }, 0)
        }
    }

    private fun getScollYDistance(recyclerView: RecyclerView): Int {
        val layoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        var scrollDistance: Int
        // Only item 0 is measured. position * itemHeight is 0 there, so the distance is just minus
        // the item's top; a top of -150 gives 150. Other positions return MAX_VALUE.
        if (position == 0) {
            val firstVisiableChildView = layoutManager.findViewByPosition(position)
            val itemHeight = firstVisiableChildView!!.height
            scrollDistance = position * itemHeight - firstVisiableChildView.top
        } else {
            scrollDistance = Integer.MAX_VALUE
        }
        return scrollDistance
    }

    /**
     * 发布准备
     */
    private fun publishPrepare() {
        //如果有物流评价，则需要填写问题描述。
        if (checkLogisticAdvice()) return
        // Reached only after the logistics check passes. Rows with photos are uploaded first and
        // publishAll runs from the last upload callback. Video rows already hold their responses
        // from the media view callbacks.
        myProgressDialog?.show()
        if (getPhotoItemCount() > 0) {
            publishImgs()
        } else {
            publishAll()
        }
    }

    private fun checkLogisticAdvice(): Boolean {
        // Requires at least one row, since last throws on an empty list.
        val lastRow = mDatas.last()
        if (lastRow.type == 2) {
            val logisticRating = lastRow.logisticRatingCount
            val sendSpeed = lastRow.sendSpeed
            val advice = lastRow.ratingContent

            // A description is required when either rating is below 4. Example: rating 5 with
            // speed 3 and a blank advice shows the toast and blocks publishing.
            if ((logisticRating < 4 || sendSpeed < 4) && advice.isNullOrBlank()) {
                ToastUtil.toastShow(this, "请输入问题描述")
                return true
            }
        }
        return false
    }


    //判断是否所有item的图片上传完毕
    var successPhotoItemCount = 0

    /**
     * 检测并上传多张图片
     */
    private fun publishImgs() {
        // The counter is shared across asynchronous upload callbacks. publishAll fires when it
        // equals getPhotoItemCount.
        successPhotoItemCount = 0
        for ((index, i) in mDatas.withIndex()) {
            if (i.medias.isEmpty()) continue
            val mediaType = i.medias[0].type
            if (mediaType == 1) {
                //已经全部上传完毕。
                if (i.goodsBean?.mediaVOList != null && i.medias.size == i.goodsBean!!.mediaVOList.size) {
                    successPhotoItemCount++
                    if (successPhotoItemCount == getPhotoItemCount()) {
                        publishAll()
                        break
                    }
                    continue
                }

                val photoMediaUpload = PublishUtils(this@PublishGoodsRatingActivity, "goods")
                // Each pending photo row uploads separately with its row index. Example: two photo
                // rows with the first already uploaded give count 1, and the second row's success
                // callback raises it to 2 and publishes.
                photoMediaUpload.startUploadImgs(i.medias, index)
                    .mediaUploadCallback = (object : PublishUtils.MediaViewUploadCallback {

                        override fun uploadAllImgSuccess(imagesResponse: ArrayList<SaveResponseMediaBean>) {
                            super.uploadAllImgSuccess(imagesResponse)
                            // Responses replace the row's previous list, so the submitted media
                            // match this upload.
                            successPhotoItemCount++
                            i.goodsBean!!.mediaVOList.clear()
                            i.goodsBean!!.mediaVOList.addAll(imagesResponse)
                            if (successPhotoItemCount == getPhotoItemCount()) {
                                publishAll()
                            }
                        }

                        override fun uploadImgFial(errorMsg: String, errorCode: Int) {
                            super.uploadImgFial(errorMsg, errorCode)
                            // Any failing row dismisses the dialog and shows the failure toast;
                            // callbacks from other rows still run.
                            myProgressDialog?.dismiss()
                            showPushlishFailDialog()
                        }
                    })
            }
        }
    }

    private fun getPhotoItemCount(): Int {
        // Counts rows whose first media is a photo (type 1). Video rows (type 0) never take part
        // in the upload counter.
        var photoItemCount = 0
        for (i in mDatas) {
            if (i.medias.isNotEmpty() && i.medias[0].type == 1) {
                photoItemCount++
            }
        }
        return photoItemCount
    }

    /**
     * 发布所有
     */
    private fun publishAll() {
        // Without a logistics row, score and sendSpeed are sent as -1 and advice as an empty
        // string.
        val lastRow = mDatas[mDatas.size - 1]
        var score = -1
        var sendSpeed = -1
        var advice = ""
        if (lastRow.type == 2) {
            score = lastRow.logisticRatingCount
            advice = lastRow.ratingContent
            sendSpeed = lastRow.sendSpeed
        }

        DYAgentUtils.sendData(this, "sppj_fbpj_fbpj") {
            it.put("orderId", orderId)
            it.put("orderNo", orderNo)
            // The per-goods analytics array comes from getDYData.
            it.put("list", getDYData(mDatas))
            it.put(
                "source", fromSource
            )
        }

        // On success the cache directories are cleared before finishing; on failure the server
        // message, or the default text when blank, is shown.
        goodsRatingUploadModel.publishGoodsRating(
            orderNo, orderId, order_create_time,
            score, sendSpeed, advice, getAllGoodsResponse(),
            {
                myProgressDialog?.dismiss()
                ToastUtil.toastShow(this, "发布成功")
                deletCacheFile()
                finishJump()
            },
            {
                showPushlishFailDialog(it)
                myProgressDialog?.dismiss()
            })
    }

    /**
     * 商品上传图片的数据拼接
     */
    private fun getDYData(datas: java.util.ArrayList<PublishGoodsRatingBean>): JSONArray {
        // Only rows of type 1 are reported. Calling toString on a null goodsBean field produces
        // the text "null".
        val array = JSONArray()
        val list = java.util.ArrayList<PublishGoodsRatingBean>()

        for (data in datas) {
            if (data.type == 1) {
                list.add(data)
            }
        }

        for (data in list) {
            var mediaType: String? = null
            val jsonObject = JSONObject()
            jsonObject.put("productId", data.goodsBean?.productId)
            jsonObject.put("starRate", data.goodsBean?.starRate.toString())
            jsonObject.put("syncFlag", data.goodsBean?.syncFlag.toString())
            // mediaType stays null when mediaVOList is null and is then put into the object as is.
            data.goodsBean?.mediaVOList?.let {
                mediaType = getMediaType(data.goodsBean!!.mediaVOList)
            }
            jsonObject.put("mediaType", mediaType)
            array.put(jsonObject)
        }
        return array
    }

    //获取图片的类型
    private fun getMediaType(mediaVOList: java.util.ArrayList<SaveResponseMediaBean>): String {
        // The first entry with content decides the result: a video id gives "2" and an image URL
        // gives "1". Example: [image, video] gives "1". An empty list, or entries with neither,
        // gives "0".
        var num = 0
        for (i in mediaVOList.indices) {
            if (mediaVOList[i].video != null && !mediaVOList[i].video.videoId.isNullOrEmpty()) {
                num = 2
                break
            } else if (mediaVOList[i].image != null && !mediaVOList[i].image.url.isNullOrEmpty()) {
                num = 1
                break
            }
        }
        return num.toString() + ""
    }


    private fun registeMediaView(
        mediaView: MediaPublishView,
        bean: PublishGoodsRatingBean
    ) {
        // Ties the media view's upload events to this row's bean and to the publish button's
        // state.
        mediaView.mediaViewCallback = (object : MediaPublishView.MediaViewUploadCallback {

            override fun clickDelteImg(position: Int) {
                super.clickDelteImg(position)
            }

            override fun uploadImgFial(errorMsg: String, errorCode: Int) {
                super.uploadImgFial(errorMsg, errorCode)
            }

            override fun uploadVideoFial(msg: String) {
                super.uploadVideoFial(msg)
                // -2 marks a failed video; publish stays disabled until a later success
                // re-evaluates it.
                bean.progress = -2
                tvPublish.isEnabled = false
            }

            override fun uploadVideoSuccess(videoResponse: ArrayList<SaveResponseMediaBean>) {
                super.uploadVideoSuccess(videoResponse)
                // The video responses replace the row's list before isPublishEnable runs again.
                bean.progress = 100
                bean.goodsBean!!.mediaVOList.clear()
                bean.goodsBean!!.mediaVOList.addAll(videoResponse)
                tvPublish.isEnabled = isPublishEnable()
            }

            override fun uploadVideoProgress(progress: Int) {
                super.uploadVideoProgress(progress)
                bean.progress = progress
            }

            override fun videoSelected(medias: ArrayList<MediaInfo>) {
                super.videoSelected(medias)
                // Publishing is blocked as soon as a video is chosen, until its upload success
                // callback re-enables the check.
                tvPublish.isEnabled = false
                bean.medias.clear()
                bean.medias.addAll(medias)
            }

            override fun uploadAllImgSuccess(imagesResponse: ArrayList<SaveResponseMediaBean>) {
                super.uploadAllImgSuccess(imagesResponse)
            }

        })
    }

    private fun getAllGoodsResponse(): ArrayList<GoodsAppraiseBean> {
        // Only rows of type 1 are collected; each must have a non-null goodsBean.
        var goods = ArrayList<GoodsAppraiseBean>()
        for (i in mDatas) {
            if (i.type == 1) {
                goods.add(i.goodsBean!!)
            }
        }
        return goods
    }


    private fun showPushlishFailDialog(msg: String = "") {
        // A blank message falls back to the default network text. Despite the name, this shows a
        // toast, not a dialog.
        val text = if (msg.isBlank()) "网络不给力，稍后再试" else msg
        myProgressDialog?.dismiss()
        ToastUtil.toastShow(this, text)
    }

    /**
     * 清除缓存
     */
    private fun deletCacheFile() {
        // Runs only after a successful publish, clearing the default media directory and the
        // thumbnail cache.
        VideoUtils.SDCardConstants.clearDefaultDir(this, "")
        VideoUtils.SDCardConstants.clearCacheDir(this, "ThumbCache")
    }

    /**
     * 跳转界面，finish当前界面并通知上个界面更新
     */
    private fun finishJump() {
        // After finishing, the refresh code is posted on RxBus and the ratings page opens with
        // pagePosition 1.
        this.finish()
        RxBus.getRxBus().post(RXBusCodeConstants.RATING_GOODS_REFRESH)
        ARouter.getInstance()
            .build("/dy_module_yigou/goodsRatingPage").withInt(
                "pagePosition", 1
            ).navigation()
    }

    override fun getLightMode(): Boolean {
        return super.getLightMode()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_goods_rating
    }
    /**************以下软键盘***************/


    private val gloablLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // heightDifference is the window height below the visible frame, that is the keyboard
            // plus any bottom bar. Example: root 2340 and visible bottom 1440 give 900; with a 120
            // px navigation bar, 780 is passed on.
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r);
            val visibleBottom = r.bottom
            val mWindowHeight = window.decorView.rootView.height
            val heightDifference = mWindowHeight - visibleBottom

            // A small difference on a device without a navigation bar is kept as lineNaviHeight. A
            // difference of 0 clears it.
            if (heightDifference in 1..90 && !ImmersionBar
                    .hasNavigationBar(this@PublishGoodsRatingActivity)
            ) {
                lineNaviHeight = heightDifference
            } else if (heightDifference == 0) {
                lineNaviHeight = 0
            }
            if (heightDifference > 0) {
                navigationBarHeight = ImmersionBar.getNavigationBarHeight(this@PublishGoodsRatingActivity)
                showAViewOverKeyBoard(heightDifference - navigationBarHeight)
            } else {
                showAViewOverKeyBoard(heightDifference)
            }
        }
    }

    private fun setKeyboardListener() {
        // Every layout pass of the decor view runs onGlobalLayout, so the overlay follows the
        // keyboard as it opens, resizes and closes.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(gloablLayoutListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A press outside the focused EditText hides the keyboard. The release position is stored
        // for the scroll made when the keyboard opens. Events always continue to the normal
        // dispatch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                dismissSoftKeyboard(this)
            }
        } else if (ev.action == MotionEvent.ACTION_UP) {
            touchY = ev.y.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Compares the touch with the field's bounds in window coordinates. Edges count as outside
        // because the comparisons are strict, and a focus that is not an EditText never hides the
        // keyboard.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top: Int = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
// 保留点击EditText的事件
                false
            } else {
                true
            }
        }
        return false
    }


    private fun showAViewOverKeyBoard(keyboardHeight: Int) {
        // Heights above both 200 and the navigation bar plus 10 count as an open keyboard;
        // anything else closes the overlay.
        if (keyboardHeight > navigationBarHeight + 10 && keyboardHeight > 200) {
            if (overView == null) {
                overView = View.inflate(this, R.layout.layout_over_inputboard, null)
                tv_over_count = overView?.findViewById(R.id.tv_over_count)
                val tv_total_count: TextView? = overView?.findViewById(R.id.tv_total_count)
                tv_total_count?.text = "/200"
                val tv_hide_keyboard = overView?.findViewById<TextView>(R.id.tv_hide_input)
                tv_hide_keyboard?.clickNoMultiple {
                    dismissSoftKeyboard(this)
                }
                // Added hidden on first creation; later passes give it bottom-aligned params.
                overView?.visibility = View.GONE

                rl_total.addView(overView)
            } else {
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // Example: 780 measured, lineNaviHeight 0 and padding 30 give a 750 px bottom
                // margin.
                keyboarHeight = keyboardHeight - lineNaviHeight - rl_total.paddingBottom
                params.bottomMargin = keyboarHeight
                overView?.layoutParams = params
            }
            if (overView!!.visibility != View.VISIBLE) {
                // The 100 ms delay runs after the layout settles. It then reads the focused text
                // length, records the focus height, shows the bar and scrolls. A focused view must
                // exist by then.
                overView?.postDelayed({
                    var curContent = 0
                    if (currentFocus is EditText) {
                        curContent = (currentFocus as EditText).text.toString().length
                    }
                    setRvPadding(false)
                    tv_over_count?.text = curContent.toString()
                    foucusHeight = currentFocus!!.height
                    overView?.visibility = View.VISIBLE
                    scrollForKeyboard()
                }, 100)
            }

            if (currentFocus is EditText && overView!!.visibility == View.VISIBLE) {
                // A multi-line field that grows by, say, 50 px (120 to 170) extends the padding
                // when footer-tagged and otherwise scrolls the list by 50.
                if (currentFocus!!.height != foucusHeight) {
                    if (currentFocus?.tag == FOOT_TAG) {
                        rv.setPadding(
                            0,
                            0,
                            0,
                            rv.paddingBottom + currentFocus!!.height - foucusHeight
                        )

                    } else {
                        rv.smoothScrollBy(0, currentFocus!!.height - foucusHeight)
                    }
                    foucusHeight = currentFocus!!.height
                }
            }


        } else if (overView != null) {
            // When the keyboard closes, the padding is reset, the overlay hidden and all keyboard
            // state cleared, so the next opening starts fresh.
            if (overView!!.visibility == View.VISIBLE) {
                setRvPadding(true)
                overView?.visibility = View.GONE
                keyboarHeight = 0
                touchY = 0
                foucusHeight = 0
            }


        }
    }

    private fun setRvPadding(isClose: Boolean) {
        if (isClose) {
            rv.setPadding(0, 0, 0, 0)
            return
        }
        // Extra bottom padding of 650 plus the field height is added only for a footer-tagged
        // focus, or for the last row when no logistics row exists, so the last field can scroll
        // above the overlay.
        if (currentFocus?.tag == FOOT_TAG ||
            (logistics_flag == 1 && getChildPosition(currentFocus) == mDatas.size - 1)
        ) {
            rv.setPadding(0, 0, 0, 50 * 13 + currentFocus!!.height)
        }

    }

    private fun getChildPosition(currentFocus: View?): Int {
        var po: Int = -1
        try {
            // The focused view's parent is treated as the item view. Any failure, such as a null
            // parent or a view that is not a RecyclerView child, leaves -1.
            po = rv.getChildAdapterPosition(currentFocus?.parent as View)
        } catch (e: Exception) {
        }
        return po
    }


    private fun scrollForKeyboard() {
        // touchY is consumed once here so a later keyboard opening does not reuse an old touch.
        val dy = getFocusHeight(touchY)
        rv.scrollBy(
            0,
            dy
        )
        touchY = 0
    }

    private fun getFocusHeight(event: Int): Int {
        val curFocus = currentFocus
        if (curFocus != null && curFocus is EditText) {
            val l = intArrayOf(0, 0)
            currentFocus!!.getLocationInWindow(l)
            // Space below the touch is the window height minus the navigation bar minus touchY,
            // and 250 plus keyboarHeight is needed. Example: 2340 - 120 - 1800 = 420 against 250 +
            // 750 = 1000 gives a 580 px scroll.
            val maxFocusHeight = window.decorView.rootView.height - navigationBarHeight - event
            if (maxFocusHeight < 250 + keyboarHeight) {
                return 250 + keyboarHeight - maxFocusHeight
            } else {
                return 0
            }
        } else {
            return 0
        }
    }

}
