/*
 * Connects a WebView page's JavaScript to native actions: opening a map chooser, routing delivery
 * cards to pages through ARouter, opening an image viewer, and swapping article images for local
 * copies. replaceimg looks for an image first in the in-memory map, then in the preferences file
 * "zaldenor_data_article_image", and otherwise shows the bundled default image while a
 * DownLoadTask fetches it. When the download finishes, the task calls updateImage2 with the local
 * path and records that path in both the map and the preferences file. JavaScript interface
 * methods are called off the main thread, so WebView calls are posted with runOnUiThread. That
 * requires context to be an Activity, and it requires wv to be set through a constructor before
 * replaceimg runs.
 */
package com.dalsanor.withbiz.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.Deliver
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

/**
 * updateImage2(eleId, imagePath);更新img元素的src值
 * 保存在sp文件中，key名为imgUrl(文章图片中src的值)，value为图片本地路径
 *
 */
class MyJavascriptInterface4Activity {
    private var context: Context
    private var wv: WebView? = null
    private var datas: ArrayList<String>? = null
    /**
     * Maps an original image URL to its local file path. It is filled on a preferences hit or
     * after a download, and read first by replaceimg.
     */
    private val data: MutableMap<String, String> = Collections.synchronizedMap(HashMap())
    /**
     * Holds the URLs whose download has started, so the same URL never gets a second DownLoadTask.
     * Entries are never removed, so after a failed download later calls for that URL only get the
     * default image.
     */
    private val taskArray: MutableList<String> = Collections.synchronizedList(ArrayList())

    @JavascriptInterface
    fun direct2Dest(location: String, destName: String?) {
        // location is JSON for a LocationBean. lat and lon are asserted non-null, so unparsable
        // JSON or a missing coordinate throws before any dialog opens.
        val bean = GsonUtils.fromJson(location, LocationBean::class.java)
        ToMapUtil.openMapSelectDialog(context, bean?.lat!!, bean?.lon!!, destName,
            object : ToMapUtil.NoInstallMapAppCallBack {
                override fun noInstallMapAppCallBack() {
                    ToastUtil.toastShow(context, "还没有安装地图类的应用")
                }
            })
    }

    @JavascriptInterface
    fun openDeliver(deliver: String) {
        val deliver = GsonUtils.fromJson(deliver, Deliver::class.java)
        // bizType picks the target: 1 tea book, 2 article or web page, 4 tea house, 5 personal
        // home page, 6 feed detail. Any other value, or a null parse result, does nothing.
        when (deliver?.bizType) {
            1 -> ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage").withString("proId", deliver?.bizId).navigation()
            2 -> {
                // For jumpType 1 the native article page opens; for 2 the web page at jumpUrl
                // opens with the surface thumb passed through AppUtils.convertImg2Webp; any other
                // jumpType is ignored.
                if (deliver?.jumpType == 1) {
                    ARouter.getInstance().build("/dy_module_find/ArticleDetailPage").withString("articleId", deliver?.bizId).navigation()
                } else if (deliver?.jumpType == 2) {
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", deliver?.jumpUrl).withString("activity_image", AppUtils.convertImg2Webp(deliver?.surface?.thumb)).navigation()
                }
            }

            4 -> ARouter.getInstance().build("/dy_module_find/TeaHousePage").withString("teahouseId", deliver?.bizId).withString("from_type", "delivery_view").navigation()
            5 -> ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage").withSerializable("otherUserId", deliver?.bizId).navigation()
            6 -> ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage").withString("feedId", deliver!!.bizId).navigation()
        }
    }

    /**
     * Use this form when the page's images should open in the viewer, since getIndex needs a
     * non-null datas.
     */
    constructor(context: Context, datas: ArrayList<String>?, wv: WebView?) {
        this.context = context
        this.datas = datas
        this.wv = wv
    }

    /**
     * Replaces the list that getIndex searches and that the viewer receives in full.
     */
    fun setImageDatas(datas: ArrayList<String>?) {
        this.datas = datas
    }

    @JavascriptInterface
    fun startShowImageActivity(imgUrl: String?) {
        (context as Activity).runOnUiThread {
            // The viewer opens at the tapped image's position and gets the whole list, so the user
            // can swipe between images.
            ARouter.getInstance().build("/dy_module_find/ImagesDetailPage")
                .withInt("POSITION", getIndex(datas, imgUrl))
                .withSerializable("images", datas)
                .withTransition(R.anim.push_center_in, R.anim.push_center_out)
                .navigation(context)
        }
    }

    /**
     * URLs are matched by FileUtils.getImageName, not by full string, so two URLs that map to the
     * same name count as one image. The first match wins, and 0 is returned when nothing matches.
     * datas must be non-null.
     */
    fun getIndex(datas: ArrayList<String>?, imgUrl: String?): Int {
        for (url in datas!!) {
            if (FileUtils.getImageName(url) == FileUtils.getImageName(imgUrl)) {
                return datas.indexOf(url)
            }
        }
        return 0
    }

    constructor(context: Context) {
        this.context = context
    }

    /**
     * Leaves datas null, so this instance suits pages that use replaceimg but not
     * startShowImageActivity.
     */
    constructor(context: Context, wv: WebView?) {
        this.context = context
        this.wv = wv
    }

    @Throws(Exception::class)
    private fun readStream(inputStream: InputStream): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(2048)
        var len = 0
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteArrayOutputStream.write(buffer, 0, len)
        }
        byteArrayOutputStream.close()
        inputStream.close()
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * 方法名，参数次数类型必须与js接口方法名一样
     *
     * @param imgUrl    网络图片url
     * @param imageTagId img元素id值
     */
    @JavascriptInterface
    fun replaceimg(isHeader: String?, imgUrl: String, imageTagId: String) {
        // The lookup order is memory map, then preferences file, then network. A memory hit skips
        // any file-existence check.
        if (data.containsKey(imgUrl)) { //data中包含了该图片数据
            //（文章界面第一次更新图片会保存在data中）
            (context as Activity).runOnUiThread { wv!!.loadUrl("javascript:updateImage2('" + imageTagId.trim { it <= ' ' } + "','" + data[imgUrl].toString() + "')") }
        } else {
            //data中未存在当前图片，从文件中读取
            val path = SPUtils.getStringFromSPFile(context, "zaldenor_data_article_image", imgUrl, "")
            //路径对应文件存在的情况下，更新图片并直接调用方法返回
            if (path != null && File(path).exists()) { //文件存在
                data[imgUrl] = path
                (context as Activity).runOnUiThread { wv!!.loadUrl("javascript:updateImage2('" + imageTagId.trim { it <= ' ' } + "','" + data[imgUrl].toString() + "')") }
                return  //直接返回
            } else {
                // 开启线程去下载图片
                if (taskArray.indexOf(imgUrl) < 0) { //未下载
                    //开启下载任务
                    taskArray.add(imgUrl)
                    DownLoadTask(imageTagId, imgUrl).execute()
                }
                //更新默认图片
                (context as Activity).runOnUiThread {
                    // The placeholder is shown in both download branches, including when a
                    // download for this URL is already running.
                    wv!!.loadUrl(
                        "javascript:updateImage2('" + imageTagId.trim { it <= ' ' } + "','" +
                                "file:///android_asset/default_image.png" + "')"
                    )
                }
            }
        }
    }

    /**
     * 下载图片asyncTask
     */
    private inner class DownLoadTask(var imageId: String, var imgUrl: String) : AsyncTask<Void?, Void?, String?>() {
        /**
         * Returns the absolute path of the saved file, or null if any step throws.
         */
        override fun doInBackground(vararg params: Void?): String? {
            var imgPath: String? = null
            var connection: HttpURLConnection? = null
            try {
                val url = URL(imgUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 20 * 1000
                connection.readTimeout = 20 * 1000
                connection.requestMethod = "GET"
                connection.connect()
                val inputStream = connection.inputStream
                val data = inputStream.use { readStream(it) }
                // Every image is re-encoded as JPEG at quality 80, whatever its source format. If
                // the bytes cannot be decoded, bitmap is null, compress throws, and the catch
                // block makes the result null.
                var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                val imageName = FileUtils.getImageName(imgUrl)
                // Files are stored as cacheDir/tea_activity/<image name>, so two URLs with the
                // same image name write to the same file.
                val imgDir = (CommonApplicationLike.getInstance().application.cacheDir.absolutePath
                        + File.separator + "tea_activity" + File.separator)
                val imgFile = File(imgDir + imageName)
                // The directory is created before createNewFile, which would fail without a parent
                // directory.
                File(imgDir).mkdirs()
                if (!imgFile.exists()) {
                    imgFile.createNewFile()
                }
                BufferedOutputStream(FileOutputStream(imgFile)).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                }
                imgPath = imgFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
            return imgPath
        }

        /**
         * onPostExecute runs on the main thread, so wv is used directly here without
         * runOnUiThread.
         */
        override fun onPostExecute(imgPath: String?) {
            super.onPostExecute(imgPath)
            if (imgPath != null) {
                //通知页面更新该图片
                wv!!.loadUrl(
                    "javascript:updateImage2('" + imageId.trim { it <= ' ' } + "','" +
                            imgPath + "')"
                )
                //更新map以及sp文件
                data[imgUrl] = imgPath
                // Persisting the path lets later instances find the file through the preferences
                // lookup in replaceimg.
                SPUtils.putStringSpecifySPFile(context, "zaldenor_data_article_image", imgUrl, imgPath)
            } else {
                Log.e("WebViewActicvity error", "DownLoadTask has a invalid imgPath...")
            }
        }

    }
}
