/*
 * Shows a dialog with an optional title, an optional description and one button. The texts come
 * from the constructor, and the button runs confirmCallBack, which the caller assigns. onCreate
 * sets a no-title style. onCreateView inflates the layout and initView fills it.
 */
package com.zaldenor.yigou.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R

class OrderSettingDialog @JvmOverloads constructor(
    private var desc: String = "",
    private var buttonText: String = "好的",
    private var title: String = ""
) :
    DialogFragment() {

    private lateinit var dialog_title: TextView
    private lateinit var dialog_desc: TextView
    private lateinit var dialog_button: TextView
    /**
     * Runs on a button tap. The dialog never dismisses itself here, so closing it is left to this
     * callback.
     */
    var confirmCallBack: (() -> Unit)? = null


    private fun initView(view: View) {
        // Tapping outside the dialog does not close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog_title = view.findViewById(R.id.dialog_title)
        dialog_desc = view.findViewById(R.id.dialog_desc)
        dialog_button = view.findViewById(R.id.dialog_button)
        dialog_title.text = title
        // An empty title or description hides its view, so no blank gap is left.
        dialog_title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        dialog_desc.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        dialog_desc.text = desc
        dialog_button.text = buttonText
        dialog_button.clickNoMultiple {
            confirmCallBack?.invoke()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.checkRushDialog)
        // A dialog the system re-creates (turn, restore) has lost its texts and confirmCallBack,
        // so it is closed rather than left empty with a button that does nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.dialog_order_setting, container, false)
        initView(view)
        return view
    }
};
