/*
 * Shows a bottom-anchored dialog with the hand-buy rule text from totalBean, rendered from HTML,
 * and a close button. onCreate sets the content, then applies the window layout, the text and the
 * listener. Unlike the goods dialog, its height wraps its content.
 */
package com.dalsanor.withbiz.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.dalsanor.withbiz.bean.HandBuyGoodsBean
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.DialogSsmRuleBinding

/*
*说明、规则
 */
class SsmRuleDialog(
    val mContext: Context,
    val totalBean: HandBuyGoodsBean,
) : Dialog(mContext, R.style.dialog) {

    var mBinding: DialogSsmRuleBinding = DialogSsmRuleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        initDialogParams()
        initView()
        setListener()
    }

    private fun initDialogParams() {
        val window: Window = window!!
        val layoutParams: WindowManager.LayoutParams = window.attributes
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT lets the rule text decide the dialog's height.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setWindowAnimations(R.style.BottomDialog_Animation)

        window.attributes = layoutParams
        // 点击外部区域是否可以关闭 弹窗
        setCanceledOnTouchOutside(true)
    }

    private fun initView() {
        // The subtitle is set only when ruleDesc is non-null and non-blank; otherwise the layout's
        // own subtitle text stays in place.
        if (!totalBean.handBuyRule?.ruleDesc.isNullOrBlank()) {
            // Html.fromHtml turns the rule markup into styled text for the TextView.
            mBinding.tvSubTitle.text = Html.fromHtml(totalBean.handBuyRule?.ruleDesc)
        }
    }

    private fun setListener() {
        // dismiss runs only while the dialog is showing.
        mBinding.ivClose.clickNoMultiple {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
