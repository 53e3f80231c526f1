/*
 * Shows a bottom-anchored, full-width action sheet for a comment and reports the chosen action to
 * the host through onEventCallBack. onCreateView inflates the binding and then runs initView,
 * which picks the visible rows from isSelf and isEdit and wires their clicks. onStart later sizes
 * and positions the dialog window. Only the quit button dismisses the dialog, so the edit, report
 * and delete rows leave it open unless the callback closes it.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.CommentMoreHandleLayoutBinding
import com.torvomex.utils.CommonAppUtils

/**
 * 更多操作界面
 * isSelf 是否是自己发表的评论
 *
 */
class MoreHandleCommentDialog(
    private var isSelf: Boolean,
    private var isEdit: Boolean
    ) : DialogFragment() {

    private lateinit var binding: CommentMoreHandleLayoutBinding

    /**
     * These are the codes passed to onEventCallBack, and the host compares the received Int
     * against them to tell which row was tapped.
     */
    val TYPE_EDIT = 1
    val TYPE_REPORTS = 2
    val TYPE_DELETE = 3

    /**
     * Each click reads this at tap time, so it can be set any time before the user taps. While it
     * is null, the edit, report and delete rows do nothing.
     */
    var onEventCallBack: ((type:Int) -> Unit)? = null

    private fun initView() {
        // For the user's own comment, delete is always shown and edit only when isEdit is true.
        // Otherwise only report is shown. The report divider stays hidden in both cases.
        if (isSelf){
            //自己的评论
            //显示编辑和删除
            binding.editComment.visibility = if (isEdit) View.VISIBLE else View.GONE
            binding.editLine.visibility = if (isEdit) View.VISIBLE else View.GONE
            binding.reportsLine.visibility = View.GONE
            binding.reportsComment.visibility = View.GONE
            binding.deleteComment.visibility = View.VISIBLE
            binding.deleteComment.setTextColor(ContextCompat.getColor(requireContext(),R.color.themColor))
        } else {
            binding.editComment.visibility = View.GONE
            binding.editLine.visibility = View.GONE
            binding.reportsLine.visibility = View.GONE
            binding.deleteComment.visibility = View.GONE
            binding.reportsComment.visibility = View.VISIBLE
            binding.reportsComment.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_474747))
        }

        binding.quitBtn.clickNoMultiple {
            dismiss()
        }
        //编辑评论
        binding.editComment.clickNoMultiple {
            onEventCallBack?.let { it(TYPE_EDIT) }
        }
        //举报评论
        binding.reportsComment.clickNoMultiple {
            onEventCallBack?.let { it(TYPE_REPORTS) }
        }
        //删除评论
        binding.deleteComment.clickNoMultiple {
            onEventCallBack?.let { it(TYPE_DELETE) }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so it must be assigned here before initView touches any view.
        binding = CommentMoreHandleLayoutBinding.inflate(inflater, container, false)
        //初始化view
        initView()
        return binding.root
    }

    //设置宽高
    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog has been created, so its background and layout
        // attributes are applied here and not in onCreateView.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM//显示再底部
        params?.width = CommonAppUtils.getDeviceWith(requireContext())//设置宽度刚好和屏幕一样
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

}
