/*
 * Lets the user edit a note of up to 100 characters and returns it to the caller. The editor is
 * prefilled from the "msg" extra and keeps an "n/100" counter updated. The right title text
 * returns the trimmed text under "message" with `RESULT_OK`. The back arrow finishes without
 * setting a result.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.TitleBuilder
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ContentMessageNoteBinding
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/MessageNotePage")
class MessageNoteActivity : BaseActivity() {
    /**
     * Assigned in `onCreate` before `initView`, which reads it.
     */
    private lateinit var binding: ContentMessageNoteBinding

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        val msg = intent.getStringExtra("msg")
        // `isEmpty` is true for both null and "", so `requireNotNull` never throws here; it only
        // narrows the type.
        if (!TextUtils.isEmpty(msg)) {
            requireNotNull(msg)
            binding.etMessageContent.setText(msg)
            // Puts the cursor after the prefilled text, and the counter is set by hand because the
            // watcher is not attached yet.
            binding.etMessageContent.setSelection(msg.length)
            binding.editSurplusNumTv.text =
                String.format(msg.length.toString() + "/" + "100")
        }
        TitleBuilder(this)
            .setLeftImage(R.mipmap.title_back_gray)
            .setRightTextColor(R.color.themColor)
            .setLeftOnClickListener { finish() }
            .setRightText("完成")
            .setRightTextColor(R.color.themColor)
            .setRightOnClickListener { v: View? ->
                val message =
                    binding.etMessageContent.text.toString()
                        .trim { it <= ' ' }
                val intent = Intent()
                intent.putExtra("message", message)
                setResult(RESULT_OK, intent)
                finish()
            }
        // After 200 ms the field takes focus and the keyboard is requested with flag 1, the
        // `SHOW_IMPLICIT` value.
        mHandler.postDelayed({
            binding.etMessageContent.requestFocus()
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.etMessageContent, 1)
        }, 200)
        // The watcher is attached after the prefilled text is set, so that text triggers neither
        // the counter update nor the toast.
        setListener()
    }

    private fun setListener() {
        binding.etMessageContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.editSurplusNumTv.text =
                    String.format(
                        s.length.toString() + "/" + "100"
                    )
                // The toast fires on each edit that leaves exactly 100 characters; the watcher
                // itself never shortens the text.
                if (s.length == 100) {
                    ToastUtil.toastShow(
                        this@MessageNoteActivity,
                        "备注最多输入100字"
                    )
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before `initView` runs, because `initView` reads it.
        binding = ContentMessageNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
