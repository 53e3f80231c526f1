/*
 * Shows condition items as a RecyclerView list where a click expands one item and collapses the
 * rest. Each bind sets the label and styles the row from two ConditionBean fields: isClick and
 * whether code is blank. A click on a row's container flips that bean's isClick, sets isClick to
 * false on every other bean that had it set, and requests a rebind of each changed row. It then
 * passes the position, bean and row view to the owning ConditionSelectView's mClickCallback.
 */
package com.dalsanor.withbiz.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.ConditionBean
import com.dalsanor.withbiz.customview.ConditionSelectView
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.TextViewUtil

/**
 * mDatas is the caller's list and is changed in place by clicks, so the caller sees the updated
 * isClick values without any copy being made.
 */
class ConditionSelectViewAdapter( private val mContext: Context,
                                 internal val mDatas: ArrayList<ConditionBean>
                                ,var conditionView : ConditionSelectView
                                ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickCallback: (Int , Boolean,View)->Unit ={i,is_b,v->}
    inner class   ItemConditionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_content: CheckedTextView
        var ll_container: LinearLayout
        var ll_container_root: LinearLayout
        var view_place: View
        var iv_holder: ImageView


        init {
            // The !! calls make holder creation throw at once if item_condition_select lacks any
            // of these ids, rather than failing later during binding.
            tv_content = itemView.findViewById<CheckedTextView>(R.id.tv_content)!!
            ll_container = itemView.findViewById<LinearLayout>(R.id.ll_container)!!
            ll_container_root = itemView.findViewById<LinearLayout>(R.id.ll_container_root)!!
            view_place = itemView.findViewById<View>(R.id.view_place)!!
            iv_holder = itemView.findViewById<ImageView>(R.id.iv_holder)!!
        }


    }

    /**
     * A clicked item always gets the up arrow and click shape, whatever its code. Otherwise a null
     * or blank code gives the plain unclick look, and a non-blank code gives the has-content
     * shape, red down arrow and publish_primary text. The checked state depends only on code, so a
     * clicked item with a code still shows as checked.
     */
    private fun setAppreace(bean: ConditionBean,holder:ItemConditionViewHolder){
        with(holder){
            tv_content.isChecked =!bean.code.isNullOrBlank()

            if (bean.isClick){
                view_place.setBackgroundColor(Color.parseColor("#F4F5F7"))
                tv_content.setTextColor(Color.parseColor("#333333"))
                ll_container.setBackgroundResource(R.drawable.condition_select_click_shape)
                iv_holder.setImageResource(R.mipmap.condition_arrow_up)
            }else{
                view_place.setBackgroundColor(Color.parseColor("#FFFFFF"))
                if (bean.code.isNullOrBlank()){
                    tv_content.setTextColor(Color.parseColor("#333333"))
                    iv_holder.setImageResource(R.mipmap.condition_arrow_down)

                    ll_container.setBackgroundResource(R.drawable.condition_select_unclick_shape)
                }else{
                    iv_holder.setImageResource(R.mipmap.condition_arrow_down_red)

                    ll_container.setBackgroundResource(R.drawable.condition_select_unclick_hascontent_shape)
                    tv_content.setTextColor(ContextCompat.getColor(mContext,R.color.publish_primary))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemConditionViewHolder
        val bean = mDatas[position]
        // Label and style are set again on every bind because holders are recycled between beans.
        holder.tv_content.text = TextViewUtil.getMaxContentRemoveLast(bean.name.toString(), 4)
        setAppreace(bean,holder)
        // The click handler is registered again on each bind, so it always refers to the bean and
        // position of the current binding.
        clickNoMultiple(holder.ll_container) {
            bean.isClick = !bean.isClick
            // The clicked row is rebound so setAppreace restyles it from its new isClick value.
            notifyItemChanged(position)
            //index开始为0 让别的item全部 flase
            mDatas.forEachIndexed { index, b ->
                if (b.isClick && index!=position){
                    b.isClick = false
                    // Only rows whose state actually changes are notified, so rows that were
                    // already collapsed are not rebound.
                    notifyItemChanged(index)
                }
            }
            // This runs after the state update, so the receiver already sees the new isClick on
            // the clicked bean and false on all the others.
            conditionView.mClickCallback.invoke(position,bean,holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_condition_select, parent,false)
        return ItemConditionViewHolder(inflate)
    }
}
