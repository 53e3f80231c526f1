/*
 * Shows a list of ActiveInfoBean entries in a RecyclerView, using one of two row layouts chosen by
 * each activity's state. getItemViewType sorts each entry into JOIN or OVER. onCreateViewHolder
 * inflates the matching layout into MyActiveJoinHolder or MyActiveOverHolder, and onBindViewHolder
 * fills it in. JOIN rows show price, time range, address, distance and a shortened party code, and
 * open a map chooser or the details screen when tapped. OVER rows show titles, date and a state
 * badge, and open the details screen.
 */
package com.zaldenor.dymoduleteaactivity.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.utils.DateTimeUtils
import com.dalsanor.withbiz.utils.EditTextFilterUtils
import com.dalsanor.withbiz.utils.ToMapUtil
import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.activity.MyActiveDetailsActivity
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveInfoBean
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.ToastUtil

class MyActiveAdapter(private val ctx: Context, data: List<ActiveInfoBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is kept as the caller passed it and the adapter never changes it, so the item count
     * and row types always follow the caller's list.
     */
    private val data = data

    /**
     * These are the two view type codes; onCreateViewHolder treats every code other than JOIN as
     * OVER.
     */
    private val JOIN = 1000
    private val OVER = 2000

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * States 0, 1, 4 and 5 give JOIN, and every other value, including unknown ones, gives OVER;
     * for example, state 2 or 6 gives OVER.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        when (data[position].activity.state) {
            0, 1, 4, 5 -> {
                // 进行中
                viewType = JOIN
            }
            else -> {
                // 已结束
                viewType = OVER
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the same position, so the cast below matches the
        // holder that onCreateViewHolder built for that type.
        if (getItemViewType(position) == JOIN) {
            (holder as MyActiveJoinHolder)

            // Posting defers formatTextLine until this bind call has returned, so it works on the
            // TextView after the current pass rather than during it.
            holder.tv_describeJoin.post {
                holder.tv_describeJoin.text = EditTextFilterUtils.formatTextLine(holder.tv_describeJoin, data[position].activity.mainTitle)
            }

            holder.tv_nameJoin.post {
                holder.tv_nameJoin.text = EditTextFilterUtils.formatTextLine(holder.tv_nameJoin, data[position].activity.subheading)
            }

            // Type 0 shows the free label, type 1 shows the cost to two decimals with a per-person
            // suffix (cost 12.5 gives "12.50/人"), and type 2 shows the same amount with a yen
            // sign, coloured through an HTML font tag instead of setTextColor; any other type sets
            // nothing here.
            if (data[position].activity.type == 0) {
                holder.tv_money.text = "免费"
                holder.tv_money.setTextColor(ctx.getResources().getColor(R.color.color_EC4155))
            } else if (data[position].activity.type == 1) {
                holder.tv_money.text = String.format("%.2f", data[position].activity.cost) + "/人"
                holder.tv_money.setTextColor(ctx.getResources().getColor(R.color.color_EC4155))
            } else if (data[position].activity.type == 2) {
                holder.tv_money.text = Html.fromHtml("<font color='#EC4155' > ¥" + String.format("%.2f", data[position].activity.cost) + "/人</font>")
            }
            // startTime is turned into a string by concatenation and formatted three ways: day, a
            // yyyy-MM-dd form passed to dateToWeek, and HH:mm; endTime gives only HH:mm, so the
            // line reads day [week]  start-end.
            var day = DateTimeUtils.getFormatStrDate("" + data[position].activity.startTime, "yyyy.MM.dd")
            var week = DateTimeUtils.dateToWeek(DateTimeUtils.getFormatStrDate("" + data[position].activity.startTime, "yyyy-MM-dd"))
            var start = DateTimeUtils.getFormatStrDate("" + data[position].activity.startTime, "HH:mm")
            var end = DateTimeUtils.getFormatStrDate("" + data[position].activity.endTime, "HH:mm")

            holder.tv_dataJoin.text = day + " [" + week + "]  " + start + "-" + end

            holder.tv_address.text = data[position].activity.address
            // Distances under 1000 are shown raw in metres, so 850 gives "850m"; larger values go
            // through handleDis, and a result above 999 is shown as ">999Km".
            if (data[position].activity.dis < 1000) {
                holder.tv_distanceNum.text = data[position].activity.dis.toString() + "m"
            } else {
                holder.tv_distanceNum.text = if (TeaActivityUtil.handleDis(data[position].activity.dis) > 999) ">999Km" else TeaActivityUtil.handleDis(data[position].activity.dis).toString() + "Km"
            }
            // order may be null; the code is then cleared so a reused row does not show an earlier
            // entry's code.
            if (data[position].order != null) {
                holder.tv_authCode.text = EditTextFilterUtils.substringTo4(data[position].order.teaPartyCode)
            } else {
                holder.tv_authCode.text = ""
            }
            holder.ll_address.setOnClickListener {
                // Passes latitude, longitude and address to the map chooser, and the callback
                // shows a toast when no map app is installed.
                ToMapUtil.openMapSelectDialog(ctx, data[position].activity.location.lat, data[position].activity.location.lon, data[position].activity.address, object: ToMapUtil.NoInstallMapAppCallBack{
                    override fun noInstallMapAppCallBack() {
                        ToastUtil.toastShow(ctx,"还没有安装地图类的应用")
                    }
                })
            }

            holder.tv_more.setOnClickListener {
                val intent = Intent(ctx, MyActiveDetailsActivity::class.java)
                // The whole bean goes in the "activeInfoBean" extra, so ActiveInfoBean must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("activeInfoBean", data[position])
                ctx.startActivity(intent)
            }
        } else {
            (holder as MyActiveOverHolder)
            holder.tv_describe.text = data[position].activity.subheading
            holder.tv_name.text = data[position].activity.mainTitle
            holder.tv_date.text = DateTimeUtils.getFormatStrDate("" + data[position].activity.startTime, "yyyy.MM.dd")

            holder.cl_overItem.setOnClickListener {
                val intent = Intent(ctx, MyActiveDetailsActivity::class.java)
                intent.putExtra("activeInfoBean", data[position])
                ctx.startActivity(intent)
            }

            // A res of 0 means no badge: only state 2 (over) and state 6 (cancel) pick an image,
            // and every other state hides the view so a reused row loses its old badge.
            var res = 0
            when (data[position].activity.state) {
                2 -> {
                    res = R.mipmap.my_active_over
                }
                6 -> {
                    res = R.mipmap.my_active_cancel
                }
            }
            if (res != 0) {
                holder.iv_activeState.visibility = View.VISIBLE
                GlideApp.with(ctx).load(res).dontAnimate().into(holder.iv_activeState)
            } else {
                holder.iv_activeState.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == JOIN) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            holder = MyActiveJoinHolder(LayoutInflater.from(ctx).inflate(R.layout.item_my_active_join, parent, false))
        } else {
            holder = MyActiveOverHolder(LayoutInflater.from(ctx).inflate(R.layout.item_my_active_over, parent, false))
        }
        return holder
    }

    /**
     * Views are looked up once per holder, and !! throws at creation if an id is missing from the
     * layout.
     */
    inner class MyActiveJoinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_describeJoin: TextView = itemView.findViewById(R.id.tv_describeJoin)!!
        var tv_nameJoin: TextView = itemView.findViewById(R.id.tv_nameJoin)!!
        var tv_dataJoin: TextView = itemView.findViewById(R.id.tv_dataJoin)!!
        var tv_money: TextView = itemView.findViewById(R.id.tv_money)!!
        var tv_address: TextView = itemView.findViewById(R.id.tv_address)!!
        var tv_distanceNum: TextView = itemView.findViewById(R.id.tv_distanceNum)!!
        var ll_address: LinearLayout = itemView.findViewById(R.id.ll_address)!!
        var tv_authCode: TextView = itemView.findViewById(R.id.tv_authCode)!!
        var tv_more: TextView = itemView.findViewById(R.id.tv_more)!!
    }

    /**
     * Same lookup pattern for the over layout, where cl_overItem is the tap target for the whole
     * row.
     */
    inner class MyActiveOverHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cl_overItem: ConstraintLayout = itemView.findViewById(R.id.cl_overItem)!!
        var tv_describe: TextView = itemView.findViewById(R.id.tv_describe)!!
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)!!
        var tv_date: TextView = itemView.findViewById(R.id.tv_date)!!
        var iv_activeState: ImageView = itemView.findViewById(R.id.iv_activeState)!!
    }
}
