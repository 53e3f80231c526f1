/*
 * Lists tea coupons, keeps one selected coupon, matched by id, and reports taps through listener
 * properties. setList replaces the list, the usable flag and the selection together, then rebinds
 * every row. Each bind checks the row when its id matches the selection and it is not an exchange
 * coupon. A tap on a normal coupon toggles the selection, while a tap on an exchange coupon is
 * passed on only when enableExchange is 1.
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

class TeaCouponAdapter(private val mContext: Context) :
    RecyclerView.Adapter<TeaCouponAdapter.MyViewHolder>() {
    var exchangeClickListener: ((TeaCouponBean) -> Unit)? = null
    /**
     * Assigned only by setList, which must run before the adapter is queried, because getItemCount
     * reads it.
     */
    private lateinit var mList: List<TeaCouponBean>
    private var usable = true
    private var selTeaCouponBean: TeaCouponBean? = null
    /**
     * Invoked during binding each time the selected row is bound, so it can fire repeatedly for
     * the same coupon as rows rebind.
     */
    var onSelectListener: ((TeaCouponBean) -> Unit)? = null
    var onItemClickListener: ((pos: Int, teaCoupon: TeaCouponBean?) -> Unit)? = null
    var hideButton = false

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setList(mList: List<TeaCouponBean>, usable: Boolean, selTeaCouponBean: TeaCouponBean?) {
        this.mList = mList
        this.usable = usable
        this.selTeaCouponBean = selTeaCouponBean
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val teaCoupon = mList[position]
        holder.tea_coupon_view.usable = usable

        // Exchange coupons (isExchangeTeaCoupon 1) are never drawn checked, even when their id
        // matches the selection.
        if (selTeaCouponBean?.id == teaCoupon.id && teaCoupon.isExchangeTeaCoupon != 1) {
            holder.tea_coupon_view.setChecked(true)
            onSelectListener?.invoke(teaCoupon)
        } else {
            holder.tea_coupon_view.setChecked(false)
        }
        holder.tea_coupon_view.setTeaCoupon(teaCoupon)

        // With hideButton set, the button is hidden and the click handler below ignores every tap.
        if (hideButton) {
            holder.tea_coupon_view.setButtonVisible(View.GONE)
        }

        holder.tea_coupon_view.onClickListener = {
            if (!hideButton) {
                if (it.isExchangeTeaCoupon == 1) {
                    if (it.enableExchange == 1) {
                        exchangeClickListener?.invoke(it)
                    }
                } else {
                    // Tapping the selected coupon again clears the selection, so
                    // onItemClickListener then receives null. Tapping any other coupon makes it
                    // the new selection.
                    selTeaCouponBean = if (selTeaCouponBean?.id == teaCoupon.id) {
                        holder.tea_coupon_view.setChecked(false)
                        null
                    } else {
                        holder.tea_coupon_view.setChecked(true)
                        teaCoupon
                    }
                    // Rebinds the rows, so the coupon checked before this tap is unchecked.
                    notifyDataSetChanged()
                    onItemClickListener?.invoke(position, selTeaCouponBean)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_tea_coupon_view_layout, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tea_coupon_view: TeaCouponView = itemView.findViewById(R.id.tea_coupon_view)
    }


}
