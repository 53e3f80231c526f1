/*
 * A dialog fragment, pinned to the bottom of the screen, where the user types a comment or a
 * reply. The caller passes in a ReplyMessage. On submit, the dialog writes the trimmed text into
 * that same object and hands it to inputCallback. The lifecycle order matters: onCreate sets the
 * style, onCreateView creates the binding, onViewCreated runs initView (which needs that binding),
 * and onStart sizes the window and opens the keyboard. The submit handler never dismisses the
 * dialog.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.databinding.FeedInputCommentLayoutBinding
import com.torvomex.utils.ToastUtil

/**
 * reply is mutated, not copied: its content field is overwritten on every non-empty submit before
 * the callback runs.
 */
class CommentInputDialog(private val reply: ReplyMessage) : DialogFragment() {
    private lateinit var binding: FeedInputCommentLayoutBinding
    /**
     * When this is null, a submit still writes reply.content but notifies nobody.
     */
    var inputCallback: ((ReplyMessage) -> Unit)? = null

    private fun initView() {
        binding.feedCommentEdittext.requestFocus()
        // replyType 3 is the plain-comment case, matching the toast branch below, and gets no
        // hint; any other type shows a prompt naming reply.userName.
        binding.feedCommentEdittext.hint =
            if (reply.replyType == 3) {
                ""
            } else {
                "回复 ${reply.userName}:"
            }
        binding.feedCommentEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reads the field's current text rather than s. The 0.4 alpha only dims the button
            // and leaves it clickable, so the click listener still checks for empty input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.feedCommentEdittext.text.toString().isNotEmpty()) {
                    binding.feedCommentSubmit.alpha = 1F
                } else {
                    binding.feedCommentSubmit.alpha = 0.4F
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Tapping outside the dialog closes it without submitting.
        dialog?.setCanceledOnTouchOutside(true)
        binding.feedCommentSubmit.setOnClickListener {
            // Trimming makes whitespace-only input count as empty. For example, "  " gives an
            // empty content and shows a toast, even though the untrimmed watcher above has already
            // set the button to full alpha.
            var content = binding.feedCommentEdittext.text.trim()
            if (content.isNotEmpty()) {
                reply.content = content.toString()
                inputCallback?.invoke(reply)
            } else {
                if (reply.replyType == 3) {//评论
                    ToastUtil.toastShow(context, "请输入评论")
                } else {
                    ToastUtil.toastShow(context, "请输入回复")
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.InputCommentDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedInputCommentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are applied in onStart because the dialog's window exists by then.
        // The dialog spans the full width, wraps its content height and sits at the bottom.
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        val attributes = window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
