/*
 * Shows a full-width bottom sheet with delete, reply and quit actions. It reports delete or reply
 * to the host through onEventCallBack as TYPE_DELETE or TYPE_REPLY, and dismisses itself only on
 * quit. The binding is inflated in onCreateView, handlers are attached right after, and the window
 * is sized in onStart.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.DeleteReplyDialogLayoutBinding
import com.torvomex.utils.CommonAppUtils

/**
 * 删除和回复dialog
 */
class DeleteAndReplyDialog : DialogFragment() {

    /**
     * Action codes passed to onEventCallBack; they are instance properties, so they are read from
     * a dialog instance.
     */
    val TYPE_REPLY = 1
    val TYPE_DELETE = 2
    private lateinit var binding: DeleteReplyDialogLayoutBinding
    var onEventCallBack: ((Int) -> Unit)? = null

    private fun initView() {
        // Delete and reply leave the dialog showing unless the callback dismisses it.
        binding.deleteFeed.clickNoMultiple {
            onEventCallBack?.invoke(TYPE_DELETE)
        }
        binding.replyBtn.clickNoMultiple {
            onEventCallBack?.invoke(TYPE_REPLY)
        }
        binding.quitBtn.clickNoMultiple {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeleteReplyDialogLayoutBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        // Full device width, and bottom gravity pins the sheet to the lower edge.
        lp?.width = (CommonAppUtils.getDeviceWith(requireContext())).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }


}
