/*
 * Shows a centered confirmation dialog with a logistics company name and tracking number, and runs
 * inputCallback when the user confirms. onCreate sets the style, and onCreateView inflates the
 * binding. onViewCreated then fills the views and wires the buttons, and onStart sizes the window
 * each time the dialog starts.
 */
package com.zaldenor.yigou.customview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.dalsanor.withbiz.bean.LogisticsBean
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.SubmiLogisticsDialogLayoutBinding
import com.torvomex.utils.CommonAppUtils

/**
 * 提交物流信息弹窗
 */
class SubmitLogisticsDialog(private var logisticsBean: LogisticsBean? = null, private var code: String? = null): DialogFragment() {

    /**
     * Set in onCreateView; initView reads it, so initView must run after inflation, which calling
     * it from onViewCreated ensures.
     */
    private lateinit var binding: SubmiLogisticsDialogLayoutBinding
    var inputCallback:(()-> Unit)? = null

    private fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        binding.quitBtn.clickNoMultiple {
            dismiss()
        }
        // Confirm closes the dialog first and then runs the callback; quit closes without running
        // it, and tapping outside does not close the dialog.
        binding.confirmBtn.clickNoMultiple {
            dismiss()
            inputCallback?.invoke()
        }

        // A null logisticsBean or code leaves the text empty rather than failing.
        binding.logisticsItemView.logisticsTypeText.text = logisticsBean?.name
        binding.logisticsItemView.logisticsNumberText.text = code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog)
        // A dialog the system re-creates (turn, restore) has lost inputCallback, which cannot be
        // saved, so it is closed rather than left with a confirm that sends nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SubmiLogisticsDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent) //dialog透明
        val params = window?.attributes
        params?.gravity = Gravity.CENTER //居中
        // Width is 0.83 times the value from CommonAppUtils.getDeviceWith, cut to an int: 1080
        // gives 896.4, so 896; the height follows the content.
        params?.width = ((CommonAppUtils.getDeviceWith(context) * 0.83).toInt()) //宽度
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        // Assigning the attributes back to the window is what applies the changed gravity and
        // size.
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
