/*
 * Wraps a tea coupon view, inflated through view binding, inside a LinearLayout. setTeaCoupon
 * stores the bean, passes it to the inner view, marks that view checked, and forwards its clicks
 * to itemOnClickListener.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.databinding.DialogItemTeaTicketBinding

class DialogTicketView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    var mContext = mContext;
    /**
     * Passing true adds the inflated layout as a child of this view.
     */
    private val binding: DialogItemTeaTicketBinding = DialogItemTeaTicketBinding.inflate(
        LayoutInflater.from(context), this, true);

    var itemOnClickListener : ((TeaCouponBean)->Unit) ?= null


    /**
     * Reading this before setTeaCoupon has run throws an exception.
     */
    lateinit var teaCouponBean: TeaCouponBean
    fun setTeaCoupon(teaCouponBean:TeaCouponBean){
        this.teaCouponBean =teaCouponBean
        this.binding.teaCouponView.setTeaCoupon(this.teaCouponBean)
        this.binding.teaCouponView.setChecked(true);

        // The listener is read at click time, so itemOnClickListener may be set after
        // setTeaCoupon, and a null listener makes the click do nothing.
        this.binding.teaCouponView.onClickListener = {
            itemOnClickListener?.invoke(it)
        }

    }


}
