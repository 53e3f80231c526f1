/*
 * Drop-down popup listing certificate levels, with one row checked at a time. The init block
 * inflates the layout, sizes the window to the device width and attaches an adapter to the
 * recycler view. setData then points both the popup and the adapter at the caller's list. Checking
 * a row clears every flag, sets the tapped row and reports its position to the LevelListener. On
 * dismiss, the background view given by setSpecBgView is hidden and the listener is told.
 */
package com.zaldenor.dymodule.teateacher.customview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.adapter.TeacherLevelAdapter
import com.zaldenor.dymodule.teateacher.bean.CertificateLevels
import com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment
import com.torvomex.utils.CommonAppUtils
import java.lang.ref.WeakReference

class TeacherLevelPopup(context: Context?) : PopupWindow(context), PopupWindow.OnDismissListener {
    var layoutManager: LinearLayoutManager? = null
    lateinit var recyclerView : RecyclerView
    /**
     * Init needs a non-null context, because the adapter is built with get()!!.
     */
    var contextWeakReference: WeakReference<Context>? = null
    var view: View? = null
    /**
     * The check listener indexes this field, so it must be the same list the adapter shows for
     * positions to line up; setData keeps them the same.
     */
    var mList : ArrayList<CertificateLevels> = ArrayList()
    lateinit var adapter: TeacherLevelAdapter
    var bgPup: View? = null
    var mListener: ShowImgFragment.LevelListener? = null

    /**
     * A new popup for each call, so no popup outlives the screen that asked for it.
     */
    companion object {
        fun getInstance(context: Context): TeacherLevelPopup? {
            return TeacherLevelPopup(context)
        }
    }

    init {
        contextWeakReference = WeakReference(context)
        this.isFocusable = true // 设置PopupWindow可获得焦点
        this.isTouchable = true // 设置PopupWindow可触摸
        this.isOutsideTouchable = false // 设置非PopupWindow区域不可触摸
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = CommonAppUtils.getDeviceWith(contextWeakReference!!.get())
        val view = LayoutInflater.from(contextWeakReference!!.get()).inflate(R.layout.tea_teacher_level_pop, null)
        this.view = view
        //实例化控件
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_level)!!

        contentView = view
        this.animationStyle = R.style.Animation_from_top_to_bottom
        this.setOnDismissListener(this)
        // A colour of 0x000000 has zero alpha, so the popup's own background is fully transparent.
        this.setBackgroundDrawable(ColorDrawable(0x000000))
        adapter =  TeacherLevelAdapter(contextWeakReference!!.get()!!)
        layoutManager = LinearLayoutManager(contextWeakReference!!.get())
        adapter.mList = mList
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setOnCheckListener { _, position ->
            for (levels in mList) {
                levels.isChecked = false
            }
            mList[position].isChecked = true
            adapter.mList = mList
            mListener?.receiveLevel(position)
        }
    }

    override fun onDismiss() {
        // The listener hears about dismissal only when a background view was set; without
        // setSpecBgView, nothing is reported.
        if (bgPup != null) {
            bgPup!!.visibility = View.GONE
            mListener?.dismissPopup()
        }
    }

    fun setData(data: ArrayList<CertificateLevels>) {
        // Replaces the list rather than copying into it, so later changes by the check listener
        // act on the caller's objects.
        mList = data
        adapter.mList = data
    }

    fun setLevelListener(listener: ShowImgFragment.LevelListener) {
        mListener = listener
    }

    fun setSpecBgView(bgView: View) {
        bgPup = bgView
    }
}
