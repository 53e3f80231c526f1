/*
 * A screen where the user enters a tea master's ID number to look up a grade certificate.
 * onCreateView inflates the binding and calls initView, which binds the fragment-scoped
 * GradeFeedbackViewModel and starts a lookup on an editor action. Clearing the input resets the
 * result and both layout flags. A bracketed, clickable part of the tips text opens the feedback
 * form for logged-in users and the login screen for everyone else. The certificate button
 * navigates with the levels and owned values from the last result.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.databinding.FragmentSearchBinding
import com.zaldenor.dymodule.teateacher.model.GradeFeedbackViewModel
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

/**
 * 本类描述:阶位证书查询
 */
class SearchFragment : BaseTeaTeacherFragment() {
    /**
     * viewModels() scopes this to the fragment; getTeaMasterInfo fills certificateInfo, and the
     * empty-input watcher below resets it and the two layout flags.
     */
    private val gradeFeedbackViewModel: GradeFeedbackViewModel by viewModels()
    private lateinit var binding: FragmentSearchBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSearchBinding.inflate(
            inflater,
            container,
            false,
        )
        // This must follow inflate because initView reads binding; it runs before the view is
        // returned, so every listener exists from the first frame.
        initView()
        return binding.getRoot()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val itemView: View = binding.getRoot()
        initTitle(itemView)
        setStatusTextColor(true)
        binding.setViewModel(gradeFeedbackViewModel)
        // viewLifecycleOwner ties the binding's observers to the view, so they stop when the view
        // is destroyed even while the fragment stays on the back stack.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.teaTeacherTopLayout.tvTitle.text = "阶位证书查询"
        binding.teaTeacherTopLayout.imgBack.setOnClickListener { v ->
            Navigation.findNavController(v).popBackStack()
        }

        binding.tvShowImage.setOnClickListener {
            // This is null before any search and after the input is cleared; a tap then does
            // nothing.
            val certificateInfo = gradeFeedbackViewModel.certificateInfo.value
            if (certificateInfo != null) {
                // The keys "levels" and "owned" match ARG_LEVELS and ARG_OWNED in
                // ShowCertFragment.kt. The raw action id is used here rather than the Directions
                // classes, which would supply only plantName.
                val bundle = bundleOf(
                    "levels" to certificateInfo.levels,
                    "owned" to certificateInfo.owned
                )
                Navigation.findNavController(it)
                    .navigate(R.id.action_to_showImgFragment, bundle)
            }
        }


        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // isEmpty is true for null and for zero length, so deleting the last character
                // hides the result. Other edits leave the previous result on screen until the next
                // search.
                if (TextUtils.isEmpty(s)) {
                    gradeFeedbackViewModel.certificateInfo.setValue(null)
                    gradeFeedbackViewModel.showUserLayout.setValue(false)
                    gradeFeedbackViewModel.showFeedbackLayout.setValue(false)
                }
            }
        })
        binding.etInput.setBackground(
            AppUtils.setShape(
                activity, 23f, 1f,
                Color.parseColor("#7A7A7A"), Color.WHITE
            )
        )
        initNoCertificateDesc()
        // Five IME actions are accepted, so a search starts whatever action the keyboard offers.
        // Returning true consumes every editor action, including the ones not listed.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                // Because of trim(), input made only of spaces counts as empty and shows the toast
                // instead of querying.
                val content = binding.etInput.getText().toString().trim()
                if (!TextUtils.isEmpty(content)) {
                    // activity is null once the fragment is detached, and the lookup is then
                    // skipped without a message.
                    activity?.let {
                        gradeFeedbackViewModel.getTeaMasterInfo(
                            it,
                            content
                        )
                    }
                } else {
                    ToastUtil.toastShow(context, "请输入茶道师身份证号")
                }
            }
            true
        }
    }


    //添加tips并设置点击事件
    private fun initNoCertificateDesc() {
        val builder = SpannableStringBuilder()
        val noCertificateDesc: String = getString(R.string.no_certificate_desc)
        builder.append(noCertificateDesc)
        // The span covers the brackets themselves. For "a[bc]d", start is 1 and end is 4 + 1 = 5,
        // which covers "[bc]".
        val start = noCertificateDesc.indexOf("[")
        val end = noCertificateDesc.indexOf("]") + 1
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击调出填写信息页面
                if (SPUtils.getBoolean(
                        context,
                        "isLogin",
                        false
                    )
                ) {
                    Navigation.findNavController(widget)
                        .navigate(R.id.action_gradeFeedbackFragment)
                } else {
                    AppUtils.startLoginActivity()
                }
            }

            // super is not called, so ClickableSpan's default link colour is not applied; the
            // orange comes from the ForegroundColorSpan added next.
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false) //去除超链接的下划线
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF6002")),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        binding.noCertificateDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.noCertificateDesc.text = builder
        //设置TextView的highlight为透明色(设置为透明色，点击后就不会有背景色)
        binding.noCertificateDesc.highlightColor = Color.TRANSPARENT
    }
}
