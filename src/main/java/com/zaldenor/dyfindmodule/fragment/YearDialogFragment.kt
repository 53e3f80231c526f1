/*
 * Shows a bottom dialog holding a non-cyclic wheel of the years that have products and passes the
 * confirmed year string to block. onCreateView binds the buttons and seeds selectYear from
 * preYear. onActivityCreated fills the wheel and preselects preYear. onStart sizes the window to
 * full width and 30% of the device height.
 */
package com.zaldenor.dyfindmodule.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bigkoo.pickerview.lib.WheelView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.ChadianYearAdapter
import com.zaldenor.dyfindmodule.model.entity.ChadianYearInfo

/**
 * 选择年份对话框
 */
class YearDialogFragment(var preYear: String = "", var allYears: ArrayList<ChadianYearInfo> = ArrayList(), var block: (String) -> Unit = {}) : DialogFragment() {
    // Keeps the input order and drops entries whose productTotal is 0 or less, so [2019:5, 2018:0]
    // becomes [2019].
    private fun filterYears(list: ArrayList<ChadianYearInfo>): ArrayList<ChadianYearInfo> {
        val result = arrayListOf<ChadianYearInfo>()
        list.forEach {
            if (it.productTotal > 0) {
                result.add(it)
            }

        }
        return result
    }

    // Starts as preYear and changes only when the wheel reports a selection. Confirm sends it only
    // when it is not blank.
    private var selectYear: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Any exception while filling the wheel is swallowed, leaving the wheel partly set up.
        try {
            dialog?.setCanceledOnTouchOutside(true)
            wheel_view.setCyclic(false)

            val years = filterYears(allYears)
            val yearAdapter = ChadianYearAdapter(years)
            wheel_view.setAdapter(yearAdapter)
            // The wheel starts at the top and moves to the index whose year equals preYear; if
            // none matches, it stays at 0. For an empty list the range 0..-1 runs no steps.
            wheel_view.setCurrentItem(0)
            for (i in 0..(years.size-1)) {
                if (preYear == years[i].publishYear.toString()) {
                    wheel_view.setCurrentItem(i)
                }
            }

            wheel_view.setOnItemSelectedListener {
                selectYear = years[it].publishYear.toString()
            }
            wheel_view.setDividerType(WheelView.DividerType.FILL)
        } catch (ex: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the bottom_dialog style with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.bottom_dialog)
    }

    lateinit var parentView: View

    lateinit var wheel_view: WheelView
    lateinit var tv_quit: TextView
    lateinit var tv_sure: TextView
    lateinit var ivClose: ImageView


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.dialog_pick_year_wheel_view, container, false)

        wheel_view = parentView.findViewById(R.id.wheel_view)!!
        tv_quit = parentView.findViewById(R.id.tv_quit)!!
        tv_sure = parentView.findViewById(R.id.tv_sure)!!

        // Seeded on every view creation, so confirming without scrolling returns preYear.
        selectYear = preYear

        tv_quit.clickNoMultiple {
            dismiss()
        }

        // A blank selection only dismisses the dialog without calling block.
        tv_sure.clickNoMultiple {
            if (!selectYear.isNullOrBlank()) {
                block(selectYear)
            }
            dismiss()
        }

        return parentView
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For a 2000 px device height the dialog is 600 px tall.
        layoutParams?.height = (AppUtils.getDeviceHeight(context) * 0.3).toInt()  // 设置dialog高度
        window?.attributes = layoutParams
    }

    // Keeps preselection and confirmation in step when the caller updates the year after
    // construction.
    fun setPYear(pYear: String) {
        this.preYear = pYear
        this.selectYear = pYear
    }
}
