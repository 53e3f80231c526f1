/*
 * Shows a bottom dialog with a non-cyclic wheel of strings and reports the chosen position. The
 * caller builds it with a start index and list, sets confirmCallBack, then shows it. onCreateView
 * inflates the binding, and initView wires up the wheel, whose selection listener keeps index
 * current. onStart pins the window to the bottom at full width. Confirm closes the dialog and
 * passes index to the callback, while quit only closes it.
 */
package com.zaldenor.dymodule.teateacher.customview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dymodule.teateacher.R
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.zaldenor.dymodule.teateacher.databinding.DialogPickWheelViewBinding

class PickWheelView : DialogFragment {
    private lateinit var binding: DialogPickWheelViewBinding
    /**
     * Starts as the preselected position and is overwritten by each wheel selection, so it holds
     * what confirm will report.
     */
    var index: Int = 0
    var confirmCallBack: ((Int) -> Unit)? = null
    /**
     * Must be set through the two-argument constructor before the view is created, because
     * initView reads it.
     */
    lateinit var mOptionsItems: List<String>

    // For the system, which re-creates a shown dialog with this constructor; onCreate closes it.
    constructor()

    constructor(index: Int, mOptionsItems: List<String>) {
        this.index = index
        this.mOptionsItems = mOptionsItems
    }

    private fun initView() {
        dialog?.setCanceledOnTouchOutside(true)
        binding.wheelView.isCyclic = false
        binding.wheelView.adapter = ArrayWheelAdapter(mOptionsItems)
        binding.wheelView.currentItem = index
        binding.wheelView.setDividerWidth(AppUtils.dip2px(context, 1f))
        // The lambda's index shadows the field, so this.index is needed to store the new
        // selection.
        binding.wheelView.setOnItemSelectedListener { index -> this.index = index }
        binding.handleClick = HandleClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.bottom_dialog)
        // Re-created by the system, it has lost confirmCallBack, which a Bundle cannot hold, so a
        // pick would go nowhere: it closes and the form's field can be tapped again.
        if (savedInstanceState != null && confirmCallBack == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPickWheelViewBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The dialog takes 41% of the device height; for example, 2000 px gives 820 px after
        // truncation.
        params?.height = (AppUtils.getDeviceHeight(context) * 0.41).toInt()
        dialog?.window?.attributes = params
    }

    inner class HandleClick {
        fun onConfirmClick(view: View) {
            // Dismisses first, then hands the last selected index to the callback, if one is set.
            dismiss()
            confirmCallBack?.invoke(index)
        }

        fun onQuitClick() {
            dismiss()
        }
    }
}
