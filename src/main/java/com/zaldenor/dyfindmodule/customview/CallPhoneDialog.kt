package com.zaldenor.dyfindmodule.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.zaldenor.dyfindmodule.R

/**
 * The constructor builds and shows the dialog right away. context must be non-null, or the !!
 * throws.
 */
class CallPhoneDialog(context: Context?, message: String?) {
    lateinit var mDialog: Dialog// 获取Dialog

    lateinit var dialog_message: TextView // текст сообщения

    lateinit var negative: TextView // кнопка закрытия

    init {
        val inflater = LayoutInflater.from(context)// создание Inflater
        val view =
            inflater.inflate(R.layout.call_phone_dialog, null) // получить представление
        mDialog = Dialog(context!!, R.style.dialog)// получить диалог

        mDialog.setContentView(view)// устанавливать содержимое представления
        mDialog.setCanceledOnTouchOutside(true)// закрывать при касании вне диалога
        // Настройка размера окна
        val dialogWindow = mDialog.window
        val params = dialogWindow?.attributes
        // The window fills the screen in both directions, so bottom gravity cannot move it.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = params
        // установка позиции
        dialogWindow?.setGravity(Gravity.BOTTOM)
        //установка анимации
        dialogWindow?.setWindowAnimations(R.style.dialogWindowAnim)

        // The dialog is already on screen before the message is set; the text is filled in within
        // the same call.
        mDialog.show() //показываем Dialog | отобразить диалоговое окно
        dialog_message = view.findViewById<View>(R.id.call_phone_message)!! as TextView// найдите компоненты представления | найдите компонент представления
        dialog_message.setText(message)

        // No click handler is set here, so the caller must attach one to close the dialog.
        negative =
            view.findViewById<View>(R.id.call_phone_dismiss)!! as TextView // найдите компоненты представления | найдите компонент представления
    }

    // Закройте dialog | близкий dialog
    fun dismiss() {
        mDialog.dismiss()
    }

    // Откроете dialog | открыть dialog
    fun show() {
        mDialog.show()
    }
}
