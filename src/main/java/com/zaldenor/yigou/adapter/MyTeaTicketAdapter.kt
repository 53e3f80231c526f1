/*
 * Shows tea coupons as rows, each one a TeaCouponView that receives its bean and a usable flag.
 * Data arrives only through setmList, which also sets the mode: type 1 marks every row usable, and
 * any other value marks rows as display only. Taps reported by each view are forwarded to
 * onItemOnClickListener when one is set.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldenor.yigou.R
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.customview.TeaCouponView

/**
 * 我的茶票 适配器
 */

class MyTeaTicketAdapter constructor(private val mContext: Context): RecyclerView.Adapter<MyTeaTicketAdapter.MyViewHolder>(){
    /**
     * Null until setmList is called; getItemCount reports 0 in that case.
     */
    private var mList: List<TeaCouponBean>? = null
    var type = 0
    var onItemOnClickListener: ((it: TeaCouponBean) -> Unit)? = null

    inner class MyViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        var tea_coupon_view: TeaCouponView = itemView.findViewById(R.id.tea_coupon_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_my_tea_ticket, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * Replaces the list and the mode together and redraws every row, since a change of type
     * affects all rows.
     */
    fun setmList(mList: List<TeaCouponBean>?, type: Int) {
        this.mList = mList
        this.type = type
        notifyDataSetChanged()
    }

    /**
     * usable is set before the coupon is applied. A null entry still gets the flag and the
     * listener but no setTeaCoupon call.
     */
    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        val bean = mList?.get(i)
        if (type == 1){//用于点击
            holder.tea_coupon_view.usable = true
        }else{//用于展示
            holder.tea_coupon_view.usable = false
        }
        if (bean != null) {
            holder.tea_coupon_view.setTeaCoupon(bean)
        }
        // Attached on every bind regardless of type. The invoke is skipped while
        // onItemOnClickListener is null.
        holder.tea_coupon_view.onClickListener = { coupon: TeaCouponBean ->
            onItemOnClickListener?.invoke(coupon)
        }
    }

}
