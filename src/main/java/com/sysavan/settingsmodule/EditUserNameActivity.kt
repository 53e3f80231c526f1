/*
 * Edits the username and returns it to the calling screen as an activity result. initViewData
 * inflates the binding, builds a title bar with a red rounded "Save" button and pre-fills the
 * field from the "username" extra. A TextWatcher keeps a "count/16" label up to date. Save sends
 * an analytics event, rejects names shorter than 2 characters or ones AppUtils.hasSpecileChar
 * flags, and otherwise sets RESULT_OK with a "username" extra and finishes. The back arrow
 * finishes without setResult, so the caller receives RESULT_CANCELED.
 */
package com.sysavan.settingsmodule

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.RelativeLayout
import com.sysavan.settingsmodule.databinding.ActivityEditUserNameBinding
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.torvomex.utils.ToastUtil

class EditUserNameActivity : BaseActivity() {
    private lateinit var binding: ActivityEditUserNameBinding

    override fun initViewData(savedInstanceState: Bundle?) {
        binding = ActivityEditUserNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightMode()
        val rightTvBuilder = TitleBuilder(this)
            .setLeftImage(R.mipmap.title_back_gray)
            .setTitleText("编辑用户名")
            .setTitleTextSize(15)
            .setTitleTextStyle(Typeface.DEFAULT_BOLD)
            .setRightText("保存")
            .setRightTextSize(12)
            .setTitleTextColor(R.color.feed_back_title)
            .setLeftOnClickListener {
                finish()
            }
        rightTvBuilder.rightTextView.gravity = Gravity.CENTER
        rightTvBuilder.rightTextView.typeface = Typeface.DEFAULT_BOLD
        // The cast assumes the right text view sits in a RelativeLayout. Other layout params throw
        // ClassCastException.
        val layoutParams = rightTvBuilder.rightTextView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.width = AppUtils.dip2px(this, 56f)
        layoutParams.height = AppUtils.dip2px(this, 28.5f)
        layoutParams.rightMargin = AppUtils.dip2px(this, 16f)
        rightTvBuilder.rightTextView.layoutParams = layoutParams
        rightTvBuilder.rightTextView.background =
            AppUtils.setShapeBackground(
                this,
                14.2f,
                0f,
                Color.parseColor("#EC4155"),
                Color.parseColor("#EC4155")
            )
        rightTvBuilder.rightTextView.clickNoMultiple {
            // The event is sent before validation, so rejected saves are counted too.
            DYAgentUtils.sendData(this, "wd_wdzy_yhxx_bjyhmbc")

            // Counts characters: "A" is rejected and "Ab" passes.
            if (binding.etUsername.text.length < 2) {
                ToastUtil.toastShow(this, "用户名太短，请修改后重试")
                return@clickNoMultiple
            }
            // Runs only after the length check passes, so a short name shows only the "too short"
            // toast.
            if (AppUtils.hasSpecileChar(binding.etUsername.text.toString())) {
                ToastUtil.toastShow(this, "用户名包含无效字符，请修改后再试")
                return@clickNoMultiple
            }
            val intent = Intent()
            // The caller reads the new name from this same "username" key.
            intent.putExtra("username", binding.etUsername.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        // With no "username" extra the field starts empty and the counter keeps its layout text
        // until the first edit.
        intent.getStringExtra("username")?.also {
            binding.etUsername.setText(it)
            // Puts the cursor after the last character, for example at position 5 for "Alice".
            binding.etUsername.setSelection(it.length)
            // Shows the pre-filled length, for example "5/16" for "Alice".
            binding.tvUsernameCount.text = "${it.length}/16"
        }
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's current text on every change, so typing or deleting updates
                // the count right away.
                binding.tvUsernameCount.text = "${binding.etUsername.text.length}/16"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * Returns -1 because the content view is set from the binding in initViewData.
     */
    override fun getLayoutId() = -1


}
