/*
 * Queries MediaStore for external JPEG and PNG images, most recently modified first, on the IO
 * dispatcher, and publishes the results through two LiveData fields. getMediaList groups every
 * matching image by bucket display name into PhotoAlbumItem entries. getPhotoWallMediaList
 * collects the content URIs of the newest images, capped at 100. Both run in viewModelScope and
 * assign the LiveData value after withContext returns. Each call runs a fresh query whose result
 * replaces the previous value.
 */
package com.dalsanor.withbiz.imagepicker.model

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalsanor.withbiz.base.BaseViewModel
import com.torvomex.base.CommonApplicationLike

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaViewModel : BaseViewModel() {

    /**
     * 获取相册列表
     */
    val mList = MutableLiveData<ArrayList<PhotoAlbumItem>>()
    /**
     * 获取相册墙列表
     */
    val mWallList = MutableLiveData<ArrayList<Uri>>()

    /**
     * 相册文件列表
     */
    private suspend fun getMediaFiles(resolver: ContentResolver): ArrayList<PhotoAlbumItem> {
        //存放相册的ArrayList
        return withContext(Dispatchers.IO) {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            var list = arrayListOf<PhotoAlbumItem>()
            val projects = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            // The three ? placeholders take the three MIME strings in order. Sorting by
            // DATE_MODIFIED DESC puts the newest image in the first row.
            val cursor = resolver.query(
                uri, projects, MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                arrayOf("image/jpg", "image/jpeg", "image/png"),
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )
            val allPhotos = arrayListOf<PhotoAlbumBean>()
            try {
            // A null cursor, or moveToFirst returning false on an empty result, leaves allPhotos
            // empty, so no albums are produced.
            if (cursor != null && cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndex(
                    MediaStore.Images.Media._ID
                )
                val displayNameIndex = cursor.getColumnIndex(
                    MediaStore.Images.Media.DISPLAY_NAME
                )
                val bucketNameIndex = cursor.getColumnIndex(
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                )
                do {
                    val id = cursor.getLong(
                        cursor
                            .getColumnIndex(MediaStore.Images.Media._ID)
                    )
                    // The content URI is formed by appending the row id; for example, id 42 gives
                    // EXTERNAL_CONTENT_URI followed by "/42".
                    val uri = Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "" + id
                    )
                    val thumbId = cursor.getLong(idIndex)
                    val thumbName = cursor.getString(displayNameIndex)
                    // Images with no bucket name are mapped to "" and therefore grouped together
                    // under one album key.
                    val bucketName = cursor.getString(bucketNameIndex) ?: ""
                    allPhotos.add(
                        PhotoAlbumBean(uri.toString(), bucketName)
                    )
                } while (cursor
                        .moveToNext()
                )
            }
            } finally {
                // The cursor is closed in finally, so it is released even if reading a row throws.
                cursor?.close()
            }

            // 遍历去重 -> 按照相册名称存放
            val photosByBucket = HashMap<String, ArrayList<PhotoAlbumBean>>()
            // allPhotos is in newest-first order, so each bucket's list keeps that order.
            for (photo in allPhotos) {
                if (photosByBucket.containsKey(photo.bucketName)) {
                    val photos = photosByBucket[photo.bucketName]
                    photos?.add(photo)
                } else {
                    val photos = arrayListOf<PhotoAlbumBean>()
                    photos.add(photo)
                    photosByBucket[photo.bucketName] = photos
                }
            }
            // HashMap iteration order is unspecified, so the albums are not sorted by name or
            // date.
            for ((key, value) in photosByBucket) {
                // A bucket list always holds at least one photo, so value[0], the newest one,
                // exists. For example, three photos in "Camera" give an item with count 3 and the
                // newest photo's URI.
                list.add(PhotoAlbumItem(key, value.size, value[0].uri, value))
            }
            list
        }
    }


    private suspend fun getPhotoMediaFiles(resolver: ContentResolver, maxCount: Int): ArrayList<Uri> {
        return withContext(Dispatchers.IO) {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            var list = arrayListOf<Uri>()
            val projects = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            val cursor = resolver.query(
                uri, projects, MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                arrayOf("image/jpg", "image/jpeg", "image/png"),
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )

            if (cursor != null && cursor.moveToFirst()) {
                // The list is replaced with a fresh one before rows are read.
                list = arrayListOf()
                do {
                    val id = cursor.getLong(
                        cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    )
                    val uri = Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "" + id
                    )
                    list.add(uri)
                } while (list.size < maxCount && cursor.moveToNext())
            }
            cursor?.close()
            list
        }


    }

    fun getMediaList() {
        viewModelScope.launch {
            CommonApplicationLike.instance.apply {
                // Inside apply, contentResolver is the application instance's resolver. The
                // assignment runs only after the IO query has finished.
                mList.value = getMediaFiles(contentResolver)
            }
        }
    }

    /**
     * 获取最近的图片列表（最多100张）
     */
    fun getPhotoWallMediaList() {
        viewModelScope.launch {
            CommonApplicationLike.instance.apply {
                // The 100 passed here is the cap on the number of URIs returned.
                mWallList.value = getPhotoMediaFiles(contentResolver, 100)
            }
        }
    }


}
