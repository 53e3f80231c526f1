/*
 * Provides media helpers: a duration formatter, choice of output size and bitrate for encoding,
 * and saving bitmaps as JPEG files under a cache directory. getFinalWH caps the longer side at
 * SDCardConstants.DEFAULT_VIDEO_MAX, and getFinalBitrate picks a rate from the pixel count of that
 * result, so the two are used in that order. The two save methods write the same way and differ
 * only in subdirectory and return type. SDCardConstants holds directory names and file suffixes,
 * and has helpers that create directories or delete them recursively on a background thread.
 */
package com.dalsanor.withbiz.utils

import android.content.Context
import android.graphics.Bitmap

import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.torvomex.utils.CommonAppUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.roundToInt

/**
 * 视频处理工具类
 *
 */
object VideoUtils {

    private const val TAG = "VideoUtils"

    /**
     * 默认视频比特率(码率) 2.5M
     */
    const val DEFAULT_VIDEO_BITRATE: Int = 2496

    /**
     * 根据时间戳返回时分秒
     *
     * @param time
     * @return
     */
    fun formatTime(time: Long): String {
        // Milliseconds are rounded to the nearest second, so 1500 ms becomes 2 s.
        val seconds = (time / 1000f).roundToInt()
        val minutes = seconds / 60
        val hours = minutes / 60
        var timeText = ""
        // Hours appear only when they are nonzero. For example, 3725000 ms gives 3725 s, 62
        // minutes and 1 hour, which is "01:02:05". Minutes and seconds always take two digits, and
        // hours above 9 are not padded.
        if (hours > 9) {
            timeText = hours.toString() + ":"
        } else if (hours in 1..9) {
            timeText = "0$hours:"
        }
        if (minutes % 60 > 9) {
            timeText += (minutes % 60).toString() + ":"
        } else if (minutes % 60 in 1..9) {
            timeText += "0" + minutes % 60 + ":"
        } else {
            timeText += "00:"
        }
        if (seconds % 60 > 9) {
            timeText += (seconds % 60).toString()
        } else if (seconds % 60 in 1..9) {
            timeText += "0" + seconds % 60
        } else {
            timeText += "00"
        }
        return timeText
    }

    /**
     * 根据时间戳返回格式化时间 format:yyyy-MM-dd-HHmmssSSS
     * @return 时间
     */
    fun getDateTimeFromMillisecond(time: Long?): String {
        // A new formatter is built on each call, using the default locale and time zone.
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd-HHmmssSSS") //设置日期格式
        return simpleDateFormat.format(Date(time!!))
    }

    /**
     * 获取最终尺寸
     *
     * @param width  原始宽
     * @param height 原始高
     * @return
     */
    fun getFinalWH(width: Int, height: Int): IntArray {
        var finalW = width
        var finalH = height
        // Example: 1920x1080 has a ratio of about 1.78, so it becomes 1280x720; 1080x1920 becomes
        // 720x1280. Square sizes take the else branch, and sizes whose longer side is at most 1280
        // are returned unchanged. toInt truncates the result.
        val ratio = width.toFloat() / height
        if (width.coerceAtLeast(height) > SDCardConstants.DEFAULT_VIDEO_MAX) {
            if (width > height) {
                finalW = SDCardConstants.DEFAULT_VIDEO_MAX
                finalH = (finalW / ratio).toInt()
            } else {
                finalH = SDCardConstants.DEFAULT_VIDEO_MAX
                finalW = (finalH * ratio).toInt()
            }
        }
        return intArrayOf(finalW, finalH)
    }

    /**
     * 根据编码尺寸，返回比特率
     *
     * @param finalW
     * @param finalH
     * @return
     */
    fun getFinalBitrate(finalW: Int, finalH: Int): Int {
        // The bands compare pixel counts and include their upper bounds. For example, 1280x720 =
        // 921600 is above 720*960 = 691200, so it gets DEFAULT_VIDEO_BITRATE, while 848x480 =
        // 407040 falls in the 1216 band.
        val size = finalW * finalH
        var resultRate = 896
        when {
            size <= 640 * 360 -> resultRate = 896
            size > 640 * 360 && size <= 848 * 480 -> resultRate = 1216
            size > 848 * 480 && size <= 960 * 540 -> resultRate = 1600
            size > 960 * 540 && size <= 720 * 960 -> resultRate = 1856
            size > 720 * 960 -> resultRate = DEFAULT_VIDEO_BITRATE
        }
        return resultRate
    }

    fun isVideoLand(degree: Int): Boolean {
        // True only for quarter-turn rotations, where the width and height of the displayed frame
        // swap; other values such as -90 return false.
        return degree == 90 || degree == 270
    }

    /**
     * @param bmp     获取的bitmap数据
     */
    fun savePicToGallery(context: Context, bmp: Bitmap): MediaInfo {
        var fos: FileOutputStream? = null
        // getDefaultDir has already created the parent directory, so mkdir only needs to create
        // the last level.
        val path = SDCardConstants.getDefaultDir(context) + SDCardConstants.IMAGE_PATH + File.separator
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdir()
        }
        // File names come from the current time in milliseconds.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(dir, fileName)
        try {
            fos = FileOutputStream(imageFile)
            // JPEG at quality 100. A failed write is only logged, and the MediaInfo is still built
            // for that path.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Also closes the stream when compress or flush threw before the close in the try
                // block.
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The MediaInfo pairs the absolute path with a content URI from
        // CommonAppUtils.getUriForFile.
        val media = MediaInfo(
            imageFile.absolutePath,
            CommonAppUtils.getUriForFile(context, imageFile).toString(),
            1
        )
        return media
    }

    /**
     * 保存图片到缓存文件夹
     *
     * @param context
     * @param bmp
     * @return
     */
    fun saveThumbToCache(context: Context, bmp: Bitmap): String {
        var fos: FileOutputStream? = null
        // Same flow as savePicToGallery but under THUMB_PATH, and it returns only the absolute
        // path, even if the write failed.
        val path = SDCardConstants.getDefaultDir(context) + SDCardConstants.THUMB_PATH + File.separator
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(dir, fileName)
        try {
            fos = FileOutputStream(imageFile)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return imageFile.absolutePath
    }

    object SDCardConstants {

        private const val TAG = "SDCardConstants"

        /**
         * 默认输出图片最大尺寸
         */
        const val DEFAULT_IMAGE_MAX = 1280

        /**
         * 默认输出视频最大尺寸
         */
        const val DEFAULT_VIDEO_MAX = 1280

        /**
         * Computed once, when SDCardConstants is first used, and ends with a separator so
         * subdirectory names can be appended directly.
         */
        val DEFAULT_DIR = CommonAppUtils.getInternalCachePath("Media") + File.separator


        /**
         * -------------- 以下地址为默认使用地址，如有需要可根据项目实际情况进行修改 --------------
         */

        /**
         * 图片
         */
        const val IMAGE_PATH = "ImgCache"

        /**
         * 压缩图片
         */
        const val COMPRESS_PATH = "ImgCompressCache"

        /**
         * 视频
         */
        const val VIDEO_PATH = "VideoCache"

        /**
         * 视频封面
         */
        const val THUMB_PATH = "ThumbCache"

        /**
         * 裁剪视频
         */
        const val CROP_SUFFIX = "-crop.mp4"

        /**
         * 转码视频
         */
        const val COMPOSE_SUFFIX = "-compose.mp4"

        /**
         * 转码mp4后缀
         */
        const val TRANSCODE_SUFFIX = ".mp4_transcode"

        /**
         * 默认路径
         *
         * @param ctx
         * @return
         */
        fun getDefaultDir(ctx: Context?): String {
            // Recreates the directory, with any missing parents, if it was deleted since the last
            // call.
            val defaultFile = File(DEFAULT_DIR)
            if (!defaultFile.exists()) {
                defaultFile.mkdirs()
            }
            return DEFAULT_DIR
        }

        /**
         * 根据名称创建子目录
         *
         * @param context
         * @param dirName 传入为空""，则创建主目录
         * @return
         */
        fun getCacheDir(context: Context, dirName: String): String {
            // An empty dirName selects the external cache root itself. The method returns "" if
            // the directory still does not exist after mkdirs.
            var tempDir = File(context.externalCacheDir, dirName)
            if (dirName.isEmpty()) {
                tempDir = File(context.externalCacheDir.toString())
            }
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }
            return if (tempDir.exists()) tempDir.path else ""
        }

        /**
         * 删除主目录下的子目录
         *
         * @param context
         * @param subDirName 传入为空""，则删除主目录
         */
        fun clearDefaultDir(context: Context, subDirName: String) {
            // For example, "VideoCache" gives DEFAULT_DIR + "VideoCache", and an empty name
            // deletes DEFAULT_DIR itself.
            var tempDir = File(DEFAULT_DIR)
            if (!subDirName.isEmpty()) {
                tempDir = File(DEFAULT_DIR + subDirName)
            }
            // Deletion runs on a background thread, so the method returns before the files are
            // gone and callers cannot assume the directory is already empty.
            ThreadUtils.runOnSubThread {
                //清空内存
                deleteFile(tempDir)
            }
        }

        /**
         * 删除 目录 下的子目录
         *
         * @param context
         * @param dirName 传入非空值，如传入为空""会删除所有数据
         */
        fun clearCacheDir(context: Context, dirName: String) {
            // An empty name deletes the whole external cache directory along with its contents.
            val tempDir =
                if (dirName.isEmpty()) File(context.externalCacheDir.toString()) else File(context.externalCacheDir, dirName)
            ThreadUtils.runOnSubThread {
                //清空内存
                deleteFile(tempDir)
            }
        }

        /**
         * 删除文件
         *
         * @param dirFile
         * @return
         */
        fun deleteFile(dirFile: File?): Boolean {
            // A null or missing file counts as already deleted.
            if (dirFile == null) {
                return true
            }
            if (!dirFile.exists()) {
                return true
            }
            try {
                if (dirFile.isDirectory) {
                    // An unlistable directory returns true here without removing the
                    // directory itself. An empty directory is deleted directly.
                    val files = dirFile.listFiles() ?: return true
                    if (files.size == 0) {
                        return dirFile.delete()
                    }
                    // Children are deleted depth-first and their results are ignored; the final
                    // delete of the parent then fails if any child remains.
                    for (file in files) {
                        deleteFile(file)
                    }
                }
            } catch (e: Exception) {
                // An exception is only logged, and the method still tries to delete the file
                // itself.
                e.printStackTrace()
            }

            return dirFile.delete()
        }
    }
}
