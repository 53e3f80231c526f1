/*
 * Compresses the image items of a MediaInfo list with Luban, then uploads each one through
 * OssManager. Each result is collected as a SaveResponseMediaBean. startUploadImgs replaces
 * contentList and runs compressLubanUpload. That method first re-uploads items whose compressed
 * file is still on disk, then compresses the rest. Each upload success goes through
 * uploadComplete, which links the response to its item by uploadId. Once the response count equals
 * the number of non-type-3 items, the responses are put back into list order and reported once.
 * contentList, responseMediaList and dataPositon are state shared by every callback.
 */
package com.dalsanor.withbiz.mediapublish

import android.content.Context
import android.text.TextUtils

import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.utils.ImageUtil
import com.dalsanor.withbiz.utils.VideoUtils

import java.io.File
import java.util.Locale

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 主要处理,照片、视频、压缩、上传
 */
class PublishUtils(var mContext: Context, var bizTypeDesc: String) {

  var mediaUploadCallback: MediaViewUploadCallback? = null
  /**
   * This value is sent back with every image failure, whichever image actually failed.
   */
  var dataPositon = 0

  /**
   * The MediaInfo objects in this list are changed in place: compressImgPath, uploadImgUrl and
   * uploadId are all written to them.
   */
  var contentList = ArrayList<MediaInfo>()

  /**
   * startUploadImgs does not clear this list, so responses from an earlier call still count toward
   * the completion check.
   */
  var responseMediaList = ArrayList<SaveResponseMediaBean>()

  /**
   * Every method has an empty default body, so an implementer overrides only the events it needs.
   */
  interface MediaViewUploadCallback {
    fun uploadVideoProgress(progress: Int) {}
    fun uploadSingleImgSuccess(msg: String) {}
    fun uploadAllImgSuccess(imagesResponse: ArrayList<SaveResponseMediaBean>) {}
    fun uploadVideoSuccess(videoResponse: ArrayList<SaveResponseMediaBean>) {}
    fun uploadImgFial(msg: String, dataPosition: Int) {}
    fun uploadVideoFial(msg: String) {}
    fun videoSelected(medias: ArrayList<MediaInfo>) {}
  }

  /**
   * 处理 保存下来的状态,上传阿里云成功后的数据
   */
  private fun addResponse(bean: SaveResponseMediaBean, filePath: String) {
    responseMediaList.add(bean)
    // The match is on the original filePath, so every item that shares that path gets the same
    // uploadId.
    contentList.forEach {
      if (it.filePath == filePath) {
        it.uploadId = bean.id
      }
    }
  }

  /**
   * 已经上传成功的图片跳过
   * 否则检查压缩路径,压缩文件存在就直接上传,
   * 文件丢失就清空压缩路径,等待重新压缩上传
   */
  private fun checkCompressPathValidate2Upload() {
    // 先检查  压缩路径,是否存在文件
    contentList.forEach { mediaInfo: MediaInfo ->
      if (mediaInfo.type == 1) {
        if (mediaInfo.uploadImgUrl?.isNotBlank() == true) {
          // 已经存在 上传成功的了

        } else {
          // 压缩路径 上传失败 路径
          if (mediaInfo.compressImgPath?.isNotBlank() == true) {
            val file = File(mediaInfo.compressImgPath)
            // If the compressed file is gone, its path is cleared so the compression pass below
            // picks the item up again.
            if (file.exists()) {
              // 压缩文件 存在,开始上传
              uploadImages(mediaInfo.compressImgPath!!, mediaInfo)
            } else {
              // 压缩文件 文件丢失
              mediaInfo.compressImgPath = ""
            }
          }
        }
      }
    }
  }

  /**
   * 把没有上传成功的,都拿去压缩
   */
  private fun compressLubanUpload() {
    // This must run before the list is built. Clearing a lost compressed path here is what puts
    // that item back into the compression list.
    checkCompressPathValidate2Upload()

    // 压缩列表
    val compressList = ArrayList<String>()
    contentList.forEach { mediaInfo: MediaInfo ->
      if (mediaInfo.type == 1) {
        // An item that has a compressed path was either already uploaded or has just been sent for
        // upload above, so it is skipped.
        if (mediaInfo.compressImgPath?.isNotBlank() == true) {
        } else {
          // 没有压缩文件,看看有没有实际文件
          val file = File(mediaInfo.filePath)
          if (file.exists()) {
            compressList.add(mediaInfo.filePath)
          }
        }
      }
    }

    // Returning here does not cancel uploads already started by checkCompressPathValidate2Upload.
    if (compressList.isEmpty()) {
      return
    }

    val targetDir = VideoUtils.SDCardConstants.getDefaultDir(mContext) + "ImgCompressCache"

    val savePath = File(targetDir)
    if (!savePath.exists()) {
      savePath.mkdirs()
    }

    // Each onStart moves index forward by one, and onSuccess uses index to find the source path.
    // For example, the first start gives index 0, which is compressList[0].
    var index = -1
    // ignoreBy(100) leaves files under 100 KB uncompressed. The filter also keeps GIF paths and
    // empty paths out of compression.
    Luban.with(mContext)
        .load(compressList)
        .ignoreBy(100)
        .setTargetDir(savePath.toString())
        .filter { path: String? ->
          if (TextUtils.isEmpty(path)) {
            false
          } else path!!.lowercase(Locale.getDefault()).endsWith(".gif").not()
        }
        .setCompressListener(object : OnCompressListener {
          override fun onStart() {
            index++
          }

          override fun onSuccess(file: File?) {

            val fileSample = ImageUtil.compressBySampleSize(file, 1920)

            val mediaInfo = getBeanByPath(compressList[index])
            // 记录压缩之后的图片路径
            mediaInfo?.compressImgPath = fileSample?.absolutePath.toString()

            uploadImages(fileSample?.absolutePath.toString(), mediaInfo!!)
          }

          override fun onError(e: Throwable?) {
            mediaUploadCallback?.uploadImgFial("压缩失败", dataPositon)
          }
        }).launch()
  }

  internal fun getBeanByPath(path: String): MediaInfo? {
    contentList.forEach {
      if (it.filePath == path) {
        return it
      }
    }
    return null
  }


  private fun getRealContentSize(): Int {
    var count = 0
    // This is the target count for completion. For example, three images plus one type-3 item give
    // 3.
    for (i in contentList.indices) {
      if (contentList[i].type != 3) {
        count++
      }
    }
    return count
  }

  /**
   * 把 responseList 顺序调整
   */
  private fun setResponseLine() {
    // The responses are rebuilt in contentList order by matching uploadId to id. Any response
    // whose id matches no item is dropped. If nothing matches at all, the list is left as it was.
    val finalLineArray = ArrayList<SaveResponseMediaBean>()
    contentList.forEach { e ->
      for (it in responseMediaList) {
        if (e.uploadId == it.id) {
          finalLineArray.add(it)
          break
        }
      }
    }
    if (finalLineArray.isNotEmpty()) {
      responseMediaList.clear()
      responseMediaList.addAll(finalLineArray)
    }
  }


  /**
   * 上传单张图片,成功后按图片类型(1)回调
   */
  internal fun uploadImages(imagePath: String, info: MediaInfo) {
    // On success, the original filePath is passed on rather than the compressed path, because
    // addResponse matches items by filePath.
    OssManager.getManagerInstance().uploadImage(mContext, imagePath, object : OssManager.OnOssUploadListener {
      override fun onFailure(msg: String) {
        super.onFailure(msg)
        mediaUploadCallback?.uploadImgFial(msg, dataPositon)
      }

      override fun onProgress(progress: Int) {
        super.onProgress(progress)
      }

      override fun onSuccess(responseBean: SaveResponseMediaBean) {
        info.uploadImgUrl = responseBean.image.url

        val filePath = info.filePath

        uploadComplete(1, responseBean, filePath)
      }
    }, bizTypeDesc)
  }


  /**
   * mediaType 1 图片,其它为视频
   */
  fun uploadComplete(mediaType: Int, it: SaveResponseMediaBean, filePath: String) {
    if (mediaType == 1) {
      addResponse(it, filePath)
      // 压缩成功上传的个数和要上传的个数相等的时候证明全部上传成功了，这时将结果返回
      if (responseMediaList.size == getRealContentSize()) {
        setResponseLine()
        mediaUploadCallback?.uploadAllImgSuccess(responseMediaList)
      }
    } else {
      // 视频: 清空后只返回这一个结果
      responseMediaList.clear()
      addResponse(it, filePath)
      mediaUploadCallback?.uploadVideoSuccess(responseMediaList)
    }
  }


  /**
   * The call returns this so calls can be chained. mediaUploadCallback must be set before the
   * first upload finishes, or its results are lost.
   */
  fun startUploadImgs(localMedias: ArrayList<MediaInfo>, dataPositon: Int): PublishUtils {
    this.dataPositon = dataPositon
    this.contentList.clear()
    this.contentList.addAll(localMedias)
    compressLubanUpload()
    return this
  }


}
