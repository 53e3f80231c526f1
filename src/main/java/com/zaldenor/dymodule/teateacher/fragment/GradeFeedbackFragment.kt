/*
 * Shows a feedback form whose fields are two-way bound to GradeFeedbackViewModel and submits it
 * after checks on the client. On each view creation, initView clears the view model fields,
 * connects the click handlers and adds a soft-keyboard listener. Tapping submit runs validHandle
 * and calls issueFeedback only if it passes. When the keyboard opens while the ID or phone field
 * has focus, a one-shot Timer posts to scrollToTopHandle, which scrolls the form on the main
 * thread. The ID-type picker writes both the index and its label back to the view model.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.dalsanor.withbiz.customview.RxView
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dymodule.teateacher.customview.PickWheelView
import com.zaldenor.dymodule.teateacher.databinding.FragmentGradeFeedbookBinding
import com.zaldenor.dymodule.teateacher.model.GradeFeedbackViewModel
import com.zaldenor.yigou.utils.SoftKeyBoardListener
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil.toastShow
import java.util.Timer
import java.util.TimerTask

class GradeFeedbackFragment : BaseTeaTeacherFragment() {

    private lateinit var binding: FragmentGradeFeedbookBinding
    private val gradeFeedbackViewModel: GradeFeedbackViewModel by viewModels()
    // 证件类型
    val mOptionsItems = listOf("身份证", "港、澳、台地区来往内地通行证", "海外护照")
    /**
     * Matches 15 digits, 18 digits, or 17 digits followed by a digit or X/x; for example
     * "12345678901234567X" passes but "1234567890123456" (16 digits) does not.
     */
    private val regex =
        "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)"//正则表达式

    private fun initView() {
        initTitle(binding.root)
        setStatusTextColor(true)
        binding.tvFeedbackDesc.background = AppUtils.setShape(
            activity, 10f, 0f,
            Color.parseColor("#FDF1EB"), Color.parseColor("#FDF1EB")
        )
        binding.tvSubmit.background =
            AppUtils.setShape(
                activity, 25f, 0f,
                Color.parseColor("#FF6002"), Color.parseColor("#FF6002")
            )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = gradeFeedbackViewModel

        // The view model outlives the fragment's view, so these fields are reset on every view
        // creation; idType 0 is paired with the label at mOptionsItems[0] so the index and the
        // text agree.
        gradeFeedbackViewModel.content.value = ""
        gradeFeedbackViewModel.name.value = ""
        gradeFeedbackViewModel.idNumber.value = ""
        gradeFeedbackViewModel.phone.value = ""
        gradeFeedbackViewModel.idType.value = 0
        gradeFeedbackViewModel.optionsItems.value = mOptionsItems[0]

        binding.handleClick = HandleClick()
        binding.scrollLayout.smoothScrollTo(0, 0)

        binding.teaTeacherTopTitle.tvTitle.text = "阶位问题反馈"
        binding.teaTeacherTopTitle.imgBack.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        SoftKeyBoardListener.setListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Only these two fields, which sit lower in the form, trigger the delayed
                    // scroll; a short delay lets the keyboard finish resizing first.
                    if (binding.editIdCard.hasFocus() || binding.tvPhone.hasFocus()) {//输入框获取焦点
                        var timer = Timer()
                        // TimerTask runs on the Timer's own thread, so it messages the handler
                        // instead of touching views, and it cancels the timer after its single
                        // run.
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                scrollToTopHandle.sendEmptyMessage(0)
                                timer.cancel()
                            }
                        }, 150)
                    }
                }

                override fun keyBoardHide(height: Int) {
                    binding.scrollLayout.smoothScrollTo(0, 0)
                }
            })

        // Submission goes ahead only when validation passes and the fragment is still attached to
        // a context.
        RxView.setOnClickListeners({ view ->
            if (validHandle()) {
                context?.let {
                    gradeFeedbackViewModel.issueFeedback(it, view)
                }
            }
        }, binding.tvSubmit)

        val params: FrameLayout.LayoutParams = binding.flSubmit.layoutParams as FrameLayout.LayoutParams
        // Negative margins push the submit container 50px past its parent on the left, right and
        // bottom.
        params.setMargins(-50, 0, -50, -50)
        binding.flSubmit.layoutParams = params
    }

    @SuppressLint("HandlerLeak")
    internal val scrollToTopHandle: Handler = object : Handler() {
        override fun handleMessage(handleMessage: Message) {
            super.handleMessage(handleMessage)
            binding.scrollLayout.smoothScrollTo(0, CommonAppUtils.dip2px(activity, 100.0f))
        }
    }

    inner class HandleClick {
        fun onTvCertificateClick(){
            // The picker opens on the current idType, or on 0 when none is set.
            var payCancelDialog = PickWheelView(
                if (gradeFeedbackViewModel.idType.value == null) {
                    0
                } else {
                    gradeFeedbackViewModel.idType.value!!
                },
                mOptionsItems
            )
            var transaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
            transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction?.let { payCancelDialog.show(it, "cancel_apply") }
            // The callback is attached after show; on confirm, the chosen position is stored and
            // its label is looked up from the same list.
            payCancelDialog.confirmCallBack = { optionsPosition ->
                gradeFeedbackViewModel.idType.value = optionsPosition
                gradeFeedbackViewModel.optionsItems.value =
                    mOptionsItems.get(gradeFeedbackViewModel.idType.value ?: 0)
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false: content empty or
     * shorter than 5 characters; name, ID number or phone empty; name shorter than 2 or phone
     * shorter than 11; then idType 0 requires the number to match regex, while any other type
     * accepts any non-empty number.
     */
    private fun validHandle(): Boolean {
        if (TextUtils.isEmpty(gradeFeedbackViewModel.content.value)) {
            toastShow(context, "请输⼊你的问题反馈")
            return false
        } else if (gradeFeedbackViewModel.content.value!!.length < 5) {
            toastShow(context, "请输⼊问题反馈不能少于5个字")
            return false
        }
        if (TextUtils.isEmpty(gradeFeedbackViewModel.name.value)
            || TextUtils.isEmpty(gradeFeedbackViewModel.idNumber.value)
            || TextUtils.isEmpty(gradeFeedbackViewModel.phone.value)
        ) {
            toastShow(context, "请完整填写反馈⼈信息")
            return false
        } else if (gradeFeedbackViewModel.name.value!!.length < 2
            || gradeFeedbackViewModel.phone.value!!.length < 11
        ) {
            toastShow(context, "你输⼊的反馈⼈信息有误，请检查输⼊后提交")
            return false
        } else {
            gradeFeedbackViewModel.idType.value.let {
                if (it == 0) {//验证身份证
                    if (Regex(regex).matches(gradeFeedbackViewModel.idNumber.value!!)) {
                        return true
                    }
                    toastShow(context, "你输⼊的反馈⼈信息有误，请检查输⼊后提交")
                    return false
                } else {
                    return true
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before initView, which reads it throughout.
        binding = FragmentGradeFeedbookBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }
}
