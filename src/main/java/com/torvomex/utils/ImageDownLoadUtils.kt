/*
 * Copies an image stream to shared storage and returns a File for where it landed. Below Android Q
 * it writes a file directly under the app's external image path. From Q on it inserts a MediaStore
 * Images row with the name, MIME type and relative path, writes through the returned content URI,
 * then queries that URI's DATA column to recover a file path. In both branches the input stream is
 * closed, and a copy failure is logged and gives null.
 */
package com.torvomex.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.torvomex.base.CommonApplicationLike
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object ImageDownLoadUtils {

    const val TAG = "ImageDownLoadUtils"

    /**
     * Pairs of lowercase, dotted extension and MIME type, searched in order by getMIMEType.
     */
    private val MIME_MapTable = arrayOf(
        //{后缀名,MIME类型}
        arrayOf(".bmp", "image/bmp"),
        arrayOf(".gif", "image/gif"),
        arrayOf(".jpeg", "image/jpeg"),
        arrayOf(".jpg", "image/jpeg"),
        arrayOf(".png", "image/png"),
        arrayOf("", "*/*")
    )

    /**
     * Reads the DATA column of the first row the URI resolves to. It returns null for a null URI,
     * a null or empty cursor, or any error during the query.
     */
    private fun getFileForUri(context: Context, uri: Uri?): File? {
        uri ?: return null
        try {
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            cursor?.use {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(projection[0])
                    val filePath = cursor.getString(columnIndex)
                    cursor.close()
                    return File(filePath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Example: "Photo.JPG" gives the suffix ".jpg", which maps to "image/jpeg"; "a.webp" or a name
     * with no dot gives "*".
     */
    private fun getMIMEType(filePath: String): String {
        var type = "*"
        val fName = filePath
        //获取后缀名前的分隔符"."在fName中的位置。
        val dotIndex = fName.lastIndexOf(".")
        if (dotIndex < 0) return type
        /* 获取文件的后缀名 */ val end = fName.substring(dotIndex).lowercase(Locale.getDefault())
        if (end == "") return type
        //在MIME和文件类型的匹配表中找到对应的MIME类型。
        for (i in MIME_MapTable.indices) {
            // The loop does not break; with no repeated extensions in the table, at most one row
            // matches.
            if (end == MIME_MapTable[i][0]) type = MIME_MapTable[i][1]
        }
        return type
    }

    @JvmStatic
    @Throws(IOException::class)
    fun preserveExternalStorage(imageName: String, inputStream: InputStream): File? {
        val application = CommonApplicationLike.getInstance().application
        val imagePath = CommonAppUtils.getExternalImagePath()
        // Below Q the file is written by path; Q and above go through MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            var fos: FileOutputStream? = null
            var file: File? = null
            try {
                file = File(imagePath, imageName)
                fos = FileOutputStream(file)
                val buf = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream, and only len bytes are written, because the
                // last read may fill the buffer only partly.
                while ((inputStream.read(buf)).also { len = it } != -1) {
                    fos.write(buf, 0, len)
                }
                fos.flush()
            } catch (e: Exception) {
                LogUtil.d(TAG, "创建失败：" + e.message)
                file = null
            } finally {
                // The caller's stream is closed here in every case, so the caller must not read
                // from it afterwards.
                inputStream.close()
                fos?.close()
            }
            return file

        } else { // API >= 29
            // 设置保存参数到ContentValues中
            val contentValues = ContentValues()
            // 设置文件名
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)

            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an image")
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, getMIMEType(imageName))
            // The relative path is the same imagePath the pre-Q branch uses as a directory.
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, imagePath)

            val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val uri = application.contentResolver.insert(contentUri, contentValues)

            var fos: OutputStream? = null
            var file: File? = null
            try {
                // insert can return null; then nothing is written, getFileForUri receives null,
                // and the method returns null.
                fos = if (uri == null) null else application.contentResolver.openOutputStream(uri)

                fos?.apply {
                    val buf = ByteArray(1024)
                    var len: Int
                    while ((inputStream.read(buf)).also { len = it } != -1) {
                        write(buf, 0, len)
                    }
                    flush()
                }
                // 获取图片的实际路径
                file = getFileForUri(application, uri)

            } catch (e: Exception) {
                LogUtil.d(TAG, "创建失败：" + e.message)
            } finally {
                inputStream.close()
                fos?.close()
            }
            return file
        }

    }
}
