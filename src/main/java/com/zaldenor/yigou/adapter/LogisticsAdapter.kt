/*
 * Shows a logistics timeline of TimeLineBean entries, or a single placeholder row when there are
 * none. setList stores the list and a state string and redraws every row. From that list,
 * getItemCount and getItemViewType work out which row is first, middle, last or empty, and
 * onBindViewHolder sizes the icon and shows or hides the connecting lines for each type.
 * Phone-like runs in each entry's text become tappable and open a dialog that can hand the number
 * to the dialer.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.bean.TimeLineBean
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.customview.autolinklibrary.AutoLinkMode
import com.zaldenor.yigou.databinding.ItemLogisticsLayoutBinding
import com.zaldenor.yigou.databinding.LogisticsListEmptyLayoutBinding
import com.torvomex.utils.CommonAppUtils

class LogisticsAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * The first entry gets a large icon and no line above it.
         */
        private const val TYPE_TOP = 0
        private const val TYPE_NORMAL = 1
        /**
         * The last entry gets a small dot and no line below it.
         */
        private const val TYPE_BIOITTOM = 2

        //没有数据
        private const val TYPE_EMPTY = 3
    }

    /**
     * This stays null until setList is called, and null and empty are both treated as having no
     * data.
     */
    private var mList: List<TimeLineBean>? = null
    /**
     * It is read only for the top row, where it picks the icon, so setList has to supply it along
     * with a non-empty list.
     */
    private var state: String? = null

    /**
     * An empty num does nothing. The right button closes the dialog and starts ACTION_DIAL with a
     * tel: URI, which opens the dialer with the number filled in rather than placing the call.
     */
    private fun showDialog(num: String) {
        if (!TextUtils.isEmpty(num)) {
            //拨打电话
            val dialog = MyShopDialog(mContext)
            dialog.setTitleText("$num").setTextColor(dialog.dialog_title, R.color.order_6F6F6F)
                    .setDoubleText("取消", "呼叫").setTextColor(dialog.left_tv, R.color.order_6F6F6F)
                    .setTextColor(dialog.right_tv, R.color.themColor)
            dialog.show()
            dialog.left_tv.setOnClickListener { dialog.dismiss() }
            dialog.right_tv.setOnClickListener {
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$num")
                mContext.startActivity(intent)
            }
        }
    }


    override fun getItemCount(): Int {
        val count: Int = if (mList != null) {
            mList!!.size
        } else {
            0
        }
        // The count is never below 1, so an empty or missing list still yields one row, which
        // getItemViewType marks as TYPE_EMPTY.
        return if (count <= 0) 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        if (mList == null || mList!!.size == 0) return TYPE_EMPTY
        // For 3 entries the types are TOP, NORMAL and BIOITTOM. With a single entry, position 0
        // matches the first branch, so that row is TOP.
        return when (position) {
            0 -> TYPE_TOP
            mList!!.size - 1 -> TYPE_BIOITTOM
            else -> TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        // The empty row gets its text in onCreateViewHolder and needs no binding, so any row that
        // reaches the cast is a MyViewHolder.
        if (mList == null || mList!!.isEmpty()) return

        mHolder as MyViewHolder

        mHolder.binding.itemLogisticsTime.text = mList!![position].time
        mHolder.binding.itemLogisticsContent.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM)
        // 匹配电话号码
        mHolder.binding.itemLogisticsContent.setCustomRegex("[0-9-()()]{7,18}")
        mHolder.binding.itemLogisticsContent.setCustomModeColor(ContextCompat.getColor(mContext, R.color.color_388BEA))
        mHolder.binding.itemLogisticsContent.setSelectedStateColor(ContextCompat.getColor(mContext, R.color.color_388BEA))
        mHolder.binding.itemLogisticsContent.text = mList!![position].content
        mHolder.binding.itemLogisticsContent.setAutoLinkOnClickListener { autoLinkMode, customModeString ->
            //处理自定义
            showDialog(customModeString)
        }

        // Each branch sets the icon size, the background and both lines, because a recycled row
        // keeps whatever an earlier type set.
        if (getItemViewType(position) == TYPE_TOP) {
            val outLayout = LinearLayout.LayoutParams(CommonAppUtils.dip2px(mContext, 25f), CommonAppUtils.dip2px(mContext, 25f))
            mHolder.binding.itemLogisticsIcon.layoutParams = outLayout
            mHolder.binding.itemLogisticsLine1.visibility = View.INVISIBLE
            mHolder.binding.itemLogisticsLine2.visibility = View.VISIBLE
            // The top icon depends only on whether state contains the text 已签收.
            if (state!!.contains("已签收")) {
                mHolder.binding.itemLogisticsIcon.setBackgroundResource(R.mipmap.logistics_sign_for)
            } else {
                mHolder.binding.itemLogisticsIcon.setBackgroundResource(R.mipmap.logistics_detail_icon)
            }
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            mHolder.binding.itemLogisticsLine1.visibility = View.VISIBLE
            mHolder.binding.itemLogisticsLine2.visibility = View.VISIBLE
            // Middle and last rows both use a 7dp dot in place of the 25dp top icon.
            val outLayout = LinearLayout.LayoutParams(CommonAppUtils.dip2px(mContext, 7f), CommonAppUtils.dip2px(mContext, 7f))
            mHolder.binding.itemLogisticsIcon.layoutParams = outLayout
            mHolder.binding.itemLogisticsIcon.layoutParams = outLayout
            mHolder.binding.itemLogisticsIcon.setBackgroundResource(R.drawable.timelline_dot_normal)
        } else if (getItemViewType(position) == TYPE_BIOITTOM) {
            val outLayout = LinearLayout.LayoutParams(CommonAppUtils.dip2px(mContext, 7f), CommonAppUtils.dip2px(mContext, 7f))
            mHolder.binding.itemLogisticsIcon.layoutParams = outLayout
            mHolder.binding.itemLogisticsLine2.visibility = View.INVISIBLE
            mHolder.binding.itemLogisticsLine1.visibility = View.VISIBLE
            mHolder.binding.itemLogisticsIcon.setBackgroundResource(R.drawable.timelline_dot_normal)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == TYPE_EMPTY) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.logistics_list_empty_layout, viewGroup, false)
            val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The top margin is 36% of the device width; for example, a width of 1080 gives 388.8,
            // which truncates to 388.
            params.topMargin = (AppUtils.getDeviceWith(mContext) * 0.36).toInt()
            view.layoutParams = params
            view.findViewById<TextView>(R.id.text_view).text = "暂无物流信息"
            EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_layout, viewGroup, false)
            MyViewHolder(view)
        }
    }

    /**
     * List and state are replaced together and every row is refreshed, because the row types
     * depend on the list size.
     */
    fun setList(list: List<TimeLineBean>?, state: String?) {
        mList = list
        this.state = state
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemLogisticsLayoutBinding = ItemLogisticsLayoutBinding.bind(itemView)
    }

    /**
     * It is created only for the placeholder row and never bound afterwards.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: LogisticsListEmptyLayoutBinding = LogisticsListEmptyLayoutBinding.bind(itemView)
    }
}
