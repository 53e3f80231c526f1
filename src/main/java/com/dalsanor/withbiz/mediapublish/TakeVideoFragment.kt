package com.dalsanor.withbiz.mediapublish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.torvomex.utils.CommonAppUtils
import java.io.File

/**
 * Camera tab of MediaChooseActivity. The shutter hands the capture to the system camera (a photo or
 * a video, as setIsPhoto chose) and opens the matching complete page with the file.
 */
class TakeVideoFragment : Fragment() {

    private var isPhoto = true
    private var captureFile: File? = null

    companion object {
        private const val REQUEST_CAPTURE = 301

        fun newInstance() = TakeVideoFragment()
    }

    fun setIsPhoto(isPhoto: Boolean) {
        this.isPhoto = isPhoto
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isPhoto = savedInstanceState.getBoolean("isPhoto", isPhoto)
            savedInstanceState.getString("captureFile")?.let { captureFile = File(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isPhoto", isPhoto)
        captureFile?.let { outState.putString("captureFile", it.absolutePath) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_take_video, container, false)
        root.findViewById<View>(R.id.iv_take_video)?.setOnClickListener { capture() }
        root.findViewById<View>(R.id.iv_close)?.setOnClickListener { activity?.onBackPressed() }
        return root
    }

    private fun capture() {
        val dir = File(CommonAppUtils.getInternalCachePath("image/temp"))
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "capture_" + System.currentTimeMillis() + if (isPhoto) ".jpg" else ".mp4")
        captureFile = file
        val intent = Intent(if (isPhoto) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonAppUtils.getUriForFile(requireContext(), file))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = captureFile
        if (requestCode != REQUEST_CAPTURE || resultCode != Activity.RESULT_OK || file == null || !file.exists()) return
        if (isPhoto) {
            val media = MediaInfo()
            media.type = 1
            media.filePath = file.absolutePath
            startActivity(Intent(requireContext(), PhotoCompleteActivity::class.java).putExtra("imagePath", media))
        } else {
            startActivity(Intent(requireContext(), VideoCompleteActivity::class.java).putExtra("video_path", file.absolutePath))
        }
    }
}
