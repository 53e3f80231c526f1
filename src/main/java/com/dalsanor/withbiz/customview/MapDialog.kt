/*
 * Shows a list of AppInfoBean entries in a bottom-anchored dialog spanning the device width, using
 * MapAdapter in a vertical RecyclerView. Everything is built in init; show and dismiss only
 * delegate to the inner Dialog. Tapping a row passes its position to the function stored in
 * onMyCallBack, which setOnCallBack assigns.
 */
package com.dalsanor.withbiz.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.adapter.MapAdapter
import com.dalsanor.withbiz.bean.AppInfoBean
import com.torvomex.utils.CommonAppUtils

class MapDialog(context: Context,list: List<AppInfoBean>?){

    var context: Context
    var mDialog: Dialog
    var map_recycle_view:RecyclerView
    var adapter: MapAdapter

    init {
        this.context= context
        adapter= MapAdapter(context,list)
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.go_map_dialog, null)
        mDialog = Dialog(context, R.style.dialog)
        mDialog.setContentView(dialogView)
        mDialog.setCanceledOnTouchOutside(true) //外部点击取消
        //设置弹窗的宽度
        val lp = dialogView.layoutParams
        // The width comes from CommonAppUtils.getDeviceWith and is applied to the inflated root's
        // layout params after setContentView.
        lp.width = CommonAppUtils.getDeviceWith(context)
        dialogView.layoutParams = lp
        val window = mDialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialogWindowAnim)
        map_recycle_view=dialogView.findViewById<RecyclerView>(R.id.map_recycle_view)
        //set the layout manager
        val layoutManager = LinearLayoutManager(context)
        map_recycle_view.layoutManager =layoutManager
        // set the adapter
        map_recycle_view.adapter = adapter
        /**
         * item点击事件
         */
        adapter.setOnItemClickListener(object : MapAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // With no callback set, the tap is ignored. Nothing here dismisses the dialog, so
                // it stays open either way.
                onMyCallBack?.let { it(position) }
            }
        })
    }

    /**
     * 点击事件回调
     */
    open interface OnCallBack{
        open fun onItemClick(position :Int)
    }

    open fun dismiss(){
        mDialog.dismiss()
    }

    open fun show() {
        mDialog.show()
    }

    /**
     * Holds the last function passed to setOnCallBack; a later call replaces it.
     */
    var onMyCallBack: ((Int)->Unit)? = null

    /**
     * 点击事件回调
     */
    open fun setOnCallBack(onCallBack: (Int)->Unit){
        onMyCallBack = onCallBack
    }
}
