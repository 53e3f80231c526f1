/*
 * Binds timeline entries into the rows of a vertical logistics timeline shown in a dialog. Each
 * row gets its content text, a time and a date split from the entry's timestamp, and an icon,
 * connector lines and margins chosen by whether it is the first, a middle or the last row. setList
 * must supply both the list and the state string before binding, because the first row reads state
 * to pick its icon. Phone-like runs in the content are clickable and go through showDialog, which
 * offers to open the dialer.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.bean.TimeLineBean
import com.dalsanor.withbiz.customview.MyShopDialog
import com.zaldenor.yigou.R
import com.zaldenor.yigou.customview.autolinklibrary.AutoLinkMode
import com.zaldenor.yigou.databinding.ItemLogisticsViewLayoutBinding
import com.torvomex.utils.CommonAppUtils

import java.text.SimpleDateFormat

class LogisticsDialogItemAdapter(private val mContext: Context) : RecyclerView.Adapter<LogisticsDialogItemAdapter.MyViewHolder>() {

    /**
     * Held as given by setList; null means there are no rows.
     */
    private var mList: List<TimeLineBean>? = null
    /**
     * Only the first row reads this, checking for the signed-for text to choose its icon.
     */
    private var state: String? = null
    /**
     * Does nothing for a null or empty number. Otherwise it shows a confirm dialog titled with the
     * number. The left button only dismisses it; the right one dismisses it and hands a tel: URI
     * to ACTION_DIAL, so the dialer opens and the user still places the call.
     */
    private fun showDialog(phone: String?) {
        if (!TextUtils.isEmpty(phone)) {
            val dialog = MyShopDialog(mContext)
            dialog.setTitleText("$phone").setTextColor(dialog.dialog_title, R.color.order_6F6F6F)
                    .setDoubleText("取消", "呼叫").setTextColor(dialog.left_tv, R.color.order_6F6F6F)
                    .setTextColor(dialog.right_tv, R.color.themColor)
            dialog.show()
            dialog.left_tv.setOnClickListener { v -> dialog.dismiss() }
            dialog.right_tv.setOnClickListener { v ->
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phone")
                intent.data = data
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * A null list counts as zero rows, so nothing is bound before setList.
     */
    override fun getItemCount(): Int {
        return if (null == mList) 0 else mList!!.size
    }

    /**
     * Position 0 is the top row, the last index is the bottom row and the rest are normal. For
     * five entries: 0 is top, 1 to 3 are normal and 4 is bottom. A single entry is top, because
     * the first test wins.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_TOP
        } else if (position == mList!!.size - 1) {
            TYPE_BIOITTOM
        } else {
            TYPE_NORMAL
        }
    }

    /**
     * Replaces the list and the state together and redraws every row, because the top row's icon
     * depends on state.
     */
    fun setList(list: List<TimeLineBean>?,state: String?) {
        mList = list
        this.state = state
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.itemLogisticsContent.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM)
        // Makes runs of 7 to 18 digits, hyphens or parentheses clickable. A run of 11 digits
        // matches, while a run of 6 digits does not.
        holder.binding.itemLogisticsContent.setCustomRegex("[0-9-()()]{7,18}")
        holder.binding.itemLogisticsContent.setCustomModeColor(ContextCompat.getColor(mContext, R.color.color_EC4155))
        holder.binding.itemLogisticsContent.setSelectedStateColor(ContextCompat.getColor(mContext, R.color.color_EC4155))
        holder.binding.itemLogisticsContent.setText(mList?.get(position)?.content)
        // The timestamp must be in yyyy-MM-dd HH:mm:ss form; it is shown as HH:mm in logisticsTime
        // and MM-dd in logisticsDate. If parsing fails, the stack trace is printed and both views
        // keep whatever text they already had.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = sdf.parse(mList!![position].time)
            val sdf2 = SimpleDateFormat("HH:mm")
            val sdf3 = SimpleDateFormat("MM-dd")
            val time = sdf2.format(date)
            val time2 = sdf3.format(date)
            holder.binding.logisticsTime.text = time
            holder.binding.logisticsDate.text = time2
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Limit the content to three lines, ending with an ellipsis
        holder.binding.itemLogisticsContent.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so the truncation runs once, after layout has
                // measured the text but before it is drawn.
                holder.binding.itemLogisticsContent.getViewTreeObserver().removeOnPreDrawListener(this)

                if (holder.binding.itemLogisticsContent.getLineCount() > 3) {
                    val lineEndIndex = holder.binding.itemLogisticsContent.getLayout().getLineEnd(2)
                    // getLineEnd(2) is the offset just past the third line, and two more
                    // characters are dropped to make room. The rest is trimmed and three dots are
                    // added. If the third line ends at offset 120, characters 0 to 117 are kept.
                    val text = holder.binding.itemLogisticsContent.getText().subSequence(0, lineEndIndex - 2).toString()
                    holder.binding.itemLogisticsContent.setText(text.trim { it <= ' ' } + "...")
                }
                return true
            }
        })
        // Only the matched text, not the whole content, is passed on as the number to dial.
        holder.binding.itemLogisticsContent.setAutoLinkOnClickListener {_,matchedText->
            showDialog(matchedText)
        }
        // Both params objects are edited in place by the branches below and set back at the end,
        // so the new margins take effect.
        var layoutParams = holder.binding.itemLogisticsContent.getLayoutParams() as LinearLayout.LayoutParams
        var layoutParam1 = holder.binding.logisticsDateLayout.getLayoutParams() as LinearLayout.LayoutParams
        // Every branch sets icon size, margins, line visibility, temptView, text colour and icon,
        // because recycled holders would otherwise keep another row's look. The top row gets an
        // 18dp icon, 33dp top margins, dark text and a hidden itemLogisticsLine1.
        if (getItemViewType(position) == TYPE_TOP) {
            val linearLayoutParams = LinearLayout.LayoutParams(CommonAppUtils.dip2px(mContext,18f),CommonAppUtils.dip2px(mContext,18f))
            holder.binding.itemLogisticsIcon.setLayoutParams(linearLayoutParams)
            layoutParams.setMargins(0, CommonAppUtils.dip2px(mContext,33f), 0, 0)
            layoutParam1.setMargins(0, CommonAppUtils.dip2px(mContext,33f), 0, 0)
            holder.binding.itemLogisticsLine1.setVisibility(View.INVISIBLE)
            holder.binding.itemLogisticsLine2.setVisibility(View.VISIBLE)
            holder.binding.temptView.setVisibility(View.GONE)
            holder.binding.itemLogisticsContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
            // Uses the signed-for icon when state contains that text, and the detail icon
            // otherwise.
            if (state!!.contains("已签收")) {
                holder.binding.itemLogisticsIcon.setBackgroundResource(R.mipmap.logistics_sign_for_dialog)
            } else {
                holder.binding.itemLogisticsIcon.setBackgroundResource(R.mipmap.logistics_detail_icon_dialog)
            }
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            // Middle rows show both lines, a 7.5dp dot, 27dp top margins and grey text.
            holder.binding.itemLogisticsLine1.setVisibility(View.VISIBLE)
            holder.binding.itemLogisticsLine2.setVisibility(View.VISIBLE)
            holder.binding.temptView.setVisibility(View.GONE)
            layoutParams.setMargins(0, CommonAppUtils.dip2px(mContext,27f), 0, 0)
            layoutParam1.setMargins(0, CommonAppUtils.dip2px(mContext,27f), 0, 0)
            val linearLayoutParams = LinearLayout.LayoutParams(CommonAppUtils.dip2px(mContext,7.5f),CommonAppUtils.dip2px(mContext,7.5f))
            holder.binding.itemLogisticsIcon.setLayoutParams(linearLayoutParams)
            holder.binding.itemLogisticsContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
            holder.binding.itemLogisticsIcon.setBackgroundResource(R.drawable.timelline_dot_normal)
        } else if (getItemViewType(position) == TYPE_BIOITTOM) {
            // The last row matches the middle rows, except that itemLogisticsLine2 is hidden and
            // temptView is shown.
            val linearLayoutParams = LinearLayout.LayoutParams(CommonAppUtils.dip2px(mContext,7.5f),CommonAppUtils.dip2px(mContext,7.5f))
            holder.binding.itemLogisticsIcon.setLayoutParams(linearLayoutParams)
            layoutParams.setMargins(0, CommonAppUtils.dip2px(mContext,27f), 0, 0)
            layoutParam1.setMargins(0, CommonAppUtils.dip2px(mContext,27f), 0, 0)
            holder.binding.itemLogisticsLine2.setVisibility(View.INVISIBLE)
            holder.binding.itemLogisticsLine1.setVisibility(View.VISIBLE)
            holder.binding.temptView.setVisibility(View.VISIBLE)
            holder.binding.itemLogisticsContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
            holder.binding.itemLogisticsIcon.setBackgroundResource(R.drawable.timelline_dot_normal)
        }
        holder.binding.itemLogisticsContent.setLayoutParams(layoutParams)
        holder.binding.logisticsDateLayout.setLayoutParams(layoutParam1)
    }

    /**
     * Every row type inflates the same layout; the differences are applied at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_view_layout, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemLogisticsViewLayoutBinding.bind(itemView)
    }

    companion object {
        private val TYPE_TOP = 0
        private val TYPE_NORMAL = 1
        private val TYPE_BIOITTOM = 2
    }

}
