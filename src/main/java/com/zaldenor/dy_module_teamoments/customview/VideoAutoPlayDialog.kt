/*
 * Shows a centred notice dialog whose single confirm button dismisses it. The binding is created
 * in onCreateView, and the button is wired in onViewCreated once the binding exists. The window is
 * sized in onStart to 87.2% of the device width with wrap-content height.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.VideoAutoPlayDialogLayoutBinding
import com.torvomex.utils.CommonAppUtils

class VideoAutoPlayDialog: DialogFragment() {

  private lateinit var binding: VideoAutoPlayDialogLayoutBinding

  private fun initView(){
    binding.confirmBtn.clickNoMultiple {
      dismiss()
    }
    // The same colour is passed twice to AppUtils.setShape along with the 20f and 0.5f values.
    binding.confirmBtn.background = AppUtils.setShape(
      activity,
      20f,
      0.5f,
      Color.parseColor("#EC4155"),
      Color.parseColor("#EC4155")
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.InputCommentDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = VideoAutoPlayDialogLayoutBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    // The window changes come after super.onStart, when the dialog's window exists.
    super.onStart()
    val window = dialog?.window
    //设置背景
    window?.setBackgroundDrawableResource(R.color.transparent)
    val attributes = window?.attributes
    attributes?.gravity = Gravity.CENTER
    // toInt truncates, so a 1080px-wide device gives 1080 × 0.872 = 941.76, which becomes 941px.
    attributes?.width = (CommonAppUtils.getDeviceWith(context) * 0.872).toInt()
    attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
    window?.setAttributes(attributes)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

}
