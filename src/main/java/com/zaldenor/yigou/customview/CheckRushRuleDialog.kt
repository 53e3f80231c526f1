/*
 * Shows a dialog with an optional title, reason, description and link text, plus an action button.
 * Constructor arguments seed the text properties. onCreate restores them from saved state and
 * onSaveInstanceState writes them back under the same keys. onCreateView inflates the layout and
 * initView binds the texts and click handlers. The link opens linkUrl in a web page through
 * ARouter, and the button runs mDissmissOnClick and then dismisses the dialog.
 */
package com.zaldenor.yigou.customview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.customview.MaskViewGroup
import com.zaldenor.yigou.R

class CheckRushRuleDialog @JvmOverloads constructor(title: String?, reason: String?, buttonText: String?, desc: String? = "", linkName: String? = "", linkUrl: String? = ""
) : DialogFragment() {
    /**
     * Lets the framework re-create the fragment: every text starts null, and onCreate then fills
     * them from the saved bundle.
     */
    constructor() : this(null, null, null)

    var title: String? = title
    var reason: String? = reason
    var buttonText: String? = buttonText
    var desc: String? = desc
    var linkName: String? = linkName
    var linkUrl: String? = linkUrl

    lateinit var dialog_title: TextView
    lateinit var dialog_reason: TextView
    lateinit var dialog_desc: TextView
    lateinit var dialog_linkName: TextView
    lateinit var dialog_buttonText: TextView
    lateinit var buttonTextLayout: MaskViewGroup
    /**
     * This callback is not written to the saved state, so after re-creation it stays null until it
     * is set again.
     */
    var mDissmissOnClick: (() -> Unit)? = null

    /**
     * Must run after the view is inflated; it is called from onCreateView.
     */
    private fun initView(view: View) {
        dialog?.setCanceledOnTouchOutside(false)

        dialog_title = view.findViewById(R.id.dialog_title)
        dialog_reason = view.findViewById(R.id.dialog_reason)
        dialog_desc = view.findViewById(R.id.dialog_desc)
        dialog_linkName = view.findViewById(R.id.dialog_linkName)
        dialog_buttonText = view.findViewById(R.id.dialog_buttonText)
        buttonTextLayout = view.findViewById(R.id.buttonText_layout);

        dialog_title.text = title
        // A null or empty title hides the view rather than leaving a blank line; the next three
        // fields follow the same rule.
        dialog_title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

        dialog_reason.text = reason
        dialog_reason.visibility = if (reason.isNullOrEmpty()) View.GONE else View.VISIBLE

        dialog_desc.text = desc
        dialog_desc.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        dialog_linkName.text = linkName
        dialog_linkName.visibility = if (linkName.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The button text gets no visibility check, so the button shows even when buttonText is
        // null.
        dialog_buttonText.text = buttonText

        buttonTextLayout.setDrawShadow(true);
        buttonTextLayout.setShadowColor(Color.parseColor("#EC4155"));

        dialog_linkName.setOnClickListener {
            // Only a null linkUrl makes the click do nothing; an empty string is still passed on
            // as the weburl.
            linkUrl?.let {
                ARouter.getInstance()
                    .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", it)
                    .navigation()
            }
        }

        // The callback runs before dismiss, while the dialog is still attached.
        dialog_buttonText.setOnClickListener {
            mDissmissOnClick?.invoke()
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so the constructor values are kept.
        savedInstanceState?.let {
            title = it.getString("title")
            reason = it.getString("reason")
            buttonText = it.getString("buttonText")
            desc = it.getString("desc")
            linkName = it.getString("linkName")
            linkUrl = it.getString("linkUrl")
        }
        //设置Dialog的主题样式
        setStyle(STYLE_NO_TITLE, R.style.checkRushDialog);
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putString("title", title)
        outState.putString("reason", reason)
        outState.putString("buttonText", buttonText)
        outState.putString("desc", desc)
        outState.putString("linkName", linkName)
        outState.putString("linkUrl", linkUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_check_rush_result, container, false);
        initView(view)
        return view;
    }
}
