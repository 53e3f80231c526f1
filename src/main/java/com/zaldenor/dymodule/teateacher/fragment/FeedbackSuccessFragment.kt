/*
 * Confirmation screen shown inside a navigation graph after feedback. It inflates a view binding,
 * fits the title to the status bar and styles both buttons. The back icon and the return-home
 * button leave by popping to gradeFeedbackFragment. Continue-feedback pops only this screen.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.databinding.FragmentFeedbackSuccessBinding

class FeedbackSuccessFragment: BaseTeaTeacherFragment() {
    /**
     * Assigned in onCreateView before initView reads it, so it must not be accessed earlier.
     */
    lateinit var binding: FragmentFeedbackSuccessBinding

    private fun initView() {
        val root = binding.root
        initTitle(root)
        setStatusTextColor(true)

        //返回主页背景
        val tvBack = binding.tvBack
        tvBack.background = AppUtils.setShape(activity, 25f, 0f, Color.parseColor("#FFFF6002"), Color.parseColor("#FFFF6002"))

        //继续评价背景
        val tvContinueFeedback = binding.tvContinueFeedback
        tvContinueFeedback.background = AppUtils.setShape(activity, 25f, 0.5f, Color.parseColor("#FFEB5611"), Color.parseColor("#FFFFFF"))

        //返回按钮
        binding.teaTeacherTopTitle.imgBack.setOnClickListener {
            val navController = Navigation.findNavController(it)
            // Because inclusive is true, gradeFeedbackFragment is removed as well, and the screen
            // below it in the back stack is shown.
            navController.popBackStack(R.id.gradeFeedbackFragment, true)
        }

        //返回主页
        binding.tvBack.setOnClickListener {
            val navController = Navigation.findNavController(it)
            // Same pop as the back icon, so both controls land on the same screen.
            navController.popBackStack(R.id.gradeFeedbackFragment, true)
        }

        //继续评价
        binding.tvContinueFeedback.setOnClickListener {
            val navController = Navigation.findNavController(it)
            // Pops only the current destination, returning to the previous screen in the back
            // stack.
            navController.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFeedbackSuccessBinding.inflate(inflater,container,false)
        // initView needs binding, and it uses activity for the backgrounds, so it runs after
        // inflation while the fragment is attached.
        initView()
        return binding.root
    }
}
