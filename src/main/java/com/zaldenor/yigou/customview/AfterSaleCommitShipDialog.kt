/*
 * Shows a no-title sheet where the user enters a return carrier name and tracking number, and
 * passes both, trimmed, to the callback set through setConfirmClick. initView, run from
 * onCreateView, binds and styles the views, wires both buttons and opens the keyboard on the
 * carrier field shortly after. Both buttons close the sheet through dismissDialog, which also
 * hides the keyboard.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.R
import com.torvomex.utils.ToastUtil

import java.util.Timer
import java.util.TimerTask

class AfterSaleCommitShipDialog: DialogFragment() {

    /**
     * Null until setConfirmClick is called; if it is never set, a valid confirm still closes the
     * sheet but reports nothing.
     */
    private var mConfirmOnClick:((String,String)->Unit) ?= null

    lateinit var shipName: EditText
    lateinit var shipNumber: EditText
    lateinit var cancelBtn: TextView
    lateinit var confirmBtn: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AfterSaleDialog)
        // A sheet the system re-creates (turn, restore) has lost mConfirmOnClick, which cannot be
        // saved, so it is closed rather than taking a carrier and number it would not send.
        if (savedInstanceState != null) dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.after_sale_commit_dialog, container, false)
        initView(view)
        return view
    }


    private fun initView(view:View){

        shipName = view.findViewById(R.id.ship_name)
        shipNumber = view.findViewById(R.id.ship_number)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        confirmBtn = view.findViewById(R.id.confirm_btn)
        cancelBtn.background = AppUtils.setShape(activity,15f,0.5f, Color.parseColor("#EC4155"), Color.WHITE)
        confirmBtn.background = AppUtils.setShape(
            activity,
            15f,
            0.5f,
            Color.parseColor("#EC4155"),
            Color.parseColor("#EC4155")
        )
        cancelBtn.setOnClickListener {
            dismissDialog()
        }
        confirmBtn.setOnClickListener {
            val ship = shipName.text.toString().trim()
            val num = shipNumber.text.toString().trim()
            // Both fields must be non-empty after trimming. The carrier branch is checked first,
            // so when both are empty only the carrier prompt shows, and the number prompt appears
            // only once a carrier is entered.
            if (ship.isNotEmpty() && num.isNotEmpty()){
                dismissDialog()
                mConfirmOnClick?.invoke(ship,num)
            } else if (ship.isNullOrEmpty()){
                ToastUtil.toastShow(activity, "请输入填写寄回快递公司名称")
            } else if (num.isNullOrEmpty()){
                ToastUtil.toastShow(activity, "请输入寄回快递单号")
            }
        }
        shipName.isFocusable = true
        val timer = Timer()
        // The task runs once on the Timer's own thread 150 ms after scheduling and asks for the
        // keyboard on the carrier field. It then cancels the timer so that thread ends.
        timer.schedule(object : TimerTask() {
            override fun run() {
                val inputMethodManager = shipName.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(shipName, 0)
                timer.cancel()
            }
        }, 150)
    }


    /**
     * 关闭dialog
     */
    private fun dismissDialog() {
        // Hides the keyboard using the window token of the activity's focused view. A null
        // activity makes the cast fail, and that or any other exception is only printed.
        dismiss()
        //由于Dialog弹出时输入法控件会随之弹出，此处需将输入法自动关闭
        try {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces any earlier callback; it receives the carrier name first and the tracking number
     * second.
     */
    fun setConfirmClick(mConfirmOnClick:(shipName:String,shipNumber:String)->Unit){
        this.mConfirmOnClick = mConfirmOnClick
    }
}
