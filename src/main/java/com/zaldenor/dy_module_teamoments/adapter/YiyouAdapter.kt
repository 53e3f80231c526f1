/*
 * Lists hidden users with an avatar and a name. Tapping a row opens an UnHideDialog whose trailing
 * lambda shows a toast, removes that user from mDatas, tells the parent XRecyclerView about the
 * removal and asks the activity's yiyouFragment to check for an empty list. This assumes each
 * row's parent is an XRecyclerView and the adapter's context is a HideActivity, since both are
 * cast without checks.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.customview.UnHideDialog
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.activity.HideActivity
import com.zaldenor.dy_module_teamoments.bean.HideDto
import com.torvomex.utils.ToastUtil

class YiyouAdapter(private var mDatas: ArrayList<HideDto.HideUserDto.HideUser>) : RecyclerView.Adapter<YiyouAdapter.YiyouHolder>() {
    private var mPosition = 0
    private var whRatio = 0f
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: YiyouHolder, position: Int) {
        val mBean = mDatas[position]
        GlideLoadImg(context, holder.iv_icon, mBean.thumb, R.mipmap.e0_head)
        holder.tv_name.text = mBean.userName
        // clickNoMultiple filters rapid repeated taps, so one tap opens at most one dialog.
        holder.itemView.clickNoMultiple {
            UnHideDialog(context, mBean.userId, mBean.userName, true) {
                ToastUtil.toastShow(context, "已解除")
                // This removes by the user's current index in the list.
                mPosition = mDatas.indexOf(mBean)
                // indexOf is used instead of the bound position because earlier removals can shift
                // rows without rebinding this holder.
                mDatas.removeAt(mPosition)
                (holder.itemView.parent as XRecyclerView).notifyItemRemoved(mDatas, mPosition)
                (context as HideActivity).yiyouFragment?.checkIsEmpty()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YiyouHolder {
        // The parent's context is kept for image loading, the dialog and the HideActivity cast
        // during binding.
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_yiyou, parent, false)
        return YiyouHolder(view)
    }

    inner class YiyouHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_icon: RoundedImageView = itemView.findViewById(R.id.iv_icon)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
    }
}
