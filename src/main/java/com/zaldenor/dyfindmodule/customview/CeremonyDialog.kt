/*
 * Builds a modal dialog from dialog_ceremony_layout and exposes its seven TextViews, five value
 * fields and two buttons, so a caller can fill in values and attach click listeners. Construction
 * only inflates and looks up views. Nothing appears until show, and the dialog stays until dismiss
 * is called.
 */
package com.zaldenor.dyfindmodule.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.zaldenor.dyfindmodule.R

class CeremonyDialog (context: Context) {
    lateinit var mDialog : Dialog// получить диалог
    
    lateinit var zhengshubianhao : TextView
    lateinit var realname : TextView
    lateinit var tea_ceremony_master_level : TextView
    lateinit var id_number : TextView
    lateinit var mobile_number : TextView
    lateinit var ok_btn : TextView
    lateinit var no_btn : TextView
    
    init {
        var inflater = LayoutInflater.from(context)// создание Inflater
        var view = inflater.inflate(R.layout.dialog_ceremony_layout,null) // получить представление
        mDialog = Dialog(context, R.style.dialog)// получить диалог
        mDialog.setContentView(view)// устанавливать содержимое представления
        mDialog.setCanceledOnTouchOutside(false)// не закрывать при касании вне диалога
        // Together with the line above, this leaves dismiss as the only way to close the dialog:
        // outside touches and the back key do not cancel it.
        mDialog.setCancelable(false)
        // Each lookup uses !!, so construction throws if the layout lacks any of these ids.
        zhengshubianhao = view.findViewById<TextView>(R.id.zhengshubianhao)!!
        realname = view.findViewById<TextView>(R.id.realname)!!
        tea_ceremony_master_level = view.findViewById<TextView>(R.id.tea_ceremony_master_level)!!
        id_number = view.findViewById<TextView>(R.id.id_number)!!
        mobile_number = view.findViewById<TextView>(R.id.mobile_number)!!
        ok_btn = view.findViewById<TextView>(R.id.ok_btn)!!
        no_btn = view.findViewById<TextView>(R.id.no_btn)!!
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
