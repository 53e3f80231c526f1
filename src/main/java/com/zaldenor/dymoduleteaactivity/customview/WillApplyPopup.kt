/*
 * Builds a full-width, half-screen-high popup from popup_apply_layout that shows an activity's
 * date, price, remaining places and either an individual-only notice or a quantity stepper.
 * Callers take the shared instance from getInstance, set callBack and optionally a background
 * view, then call setInitData before showing it. Tapping the close icon dismisses the popup, which
 * lets onDismiss hide the background view, and then reports mSelectedPosition and number to
 * callBack. Price and count texts are HTML rendered through Html.fromHtml.
 */
package com.zaldenor.dymoduleteaactivity.customview

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil

class WillApplyPopup(var mContext: Context) :
        PopupWindow(), PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Must be set before the close icon is tapped, since onClick dereferences it with !!.
     */
    var callBack: OnCallBack? = null
    /**
     * Hidden on every dismissal when not null.
     */
    var bgPup: View? = null
    /**
     * Quantity reported on close; it starts at 1 and this class never changes it.
     */
    var number = 1
    private var mSelectedPosition = 0

    //内容
    private val view: View
    lateinit var tv_activity_price: TextView
    lateinit var reg_only_individual: TextView
    lateinit var tv_activity_datetime: TextView
    lateinit var tv_activity_remain_num: TextView
    lateinit var iv_activity_close: ImageView
    lateinit var activity_num_add: ItemAddSubView4Activity


    /**
     * 回调接口
     */
    interface OnCallBack {
        fun onCallBack(position: Int, count: Int)
    }

    /**
     * Waits for layout so the TextView's width is known, then removes its listener so it runs once
     * per call. '*' marks an optional break: if the text without '*' is at least as wide as the
     * view, each '*' becomes a newline, so "A*B" shows A above B; otherwise the marks are dropped.
     */
    private fun contentOverOneLine(view: TextView, s: String) {
        val vto = view.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeGlobalOnLayoutListener(this) //避免重复调用
                val tvWidth = view.width.toDouble()
                val textPaint = view.paint
                val textWidth = textPaint.measureText(s.replace("*", "")).toDouble()
                if (textWidth >= tvWidth) {
                    //大于一行
                    view.text = s.replace("*", "\n")
                } else {
                    //一行
                    view.text = s.replace("*", "")
                }
            }
        })

    }

    /**
     * Resets every view from info, so it can be called again on a reused instance before showing.
     */
    fun setInitData(info: ActivityDetailBean) {
        contentOverOneLine(tv_activity_datetime, TeaActivityUtil.fetchDate(info.startTime * 1000, info.endTime * 1000))
        tv_activity_price.text = Html.fromHtml(handlePrice(info))
        val surplusCount = info.surpluSuota
        // No places left shows a fixed label in the red color resource instead of a count.
        if (surplusCount == 0) {
            tv_activity_remain_num.text = "满员"
            tv_activity_remain_num.setTextColor(ContextCompat.getColor(mContext, R.color.color_EC4155))
        } else {
            val quota = info.quota
            // Shows taken over total: quota 20 with 5 left gives 15, a gray slash, then a small
            // gray 20.
            val count = quota - surplusCount
            val strNum = "$count"
            val strBaseNum = "$quota"
            var strActivityNum = ""
            strActivityNum = "<font size='31' font-family='PingFangSC-Medium' color='#474747'>$strNum" +
                    "</font>" +
                    "<font size='31' color='#9B9B9B'>/</font>" +
                    "<font size='14' font-family='PingFangSC-Regular' color='#9B9B9B'><small>$strBaseNum</small></font>"
            tv_activity_remain_num.text = Html.fromHtml(strActivityNum)
        }
        // limitType 1 shows the individual-only notice and hides the stepper; any other value
        // shows the stepper capped at the remaining places.
        if (info.limitType == 1) {
            //个人限购
            reg_only_individual.visibility = View.VISIBLE
            activity_num_add.visibility = View.GONE
        } else {
            reg_only_individual.visibility = View.GONE
            activity_num_add.visibility = View.VISIBLE
            activity_num_add.setMaxBuyNum(info.surpluSuota)
        }
    }

    fun setSpecBgView(bgPup: View?) {
        this.bgPup = bgPup
    }

    /**
     * Type 0 gives a free label, 1 the formatted cost per person, and 2 an on-site label before
     * that cost; any other type returns an empty string, leaving the price blank.
     */
    private fun handlePrice(bean: ActivityDetailBean): String {
        when (bean.type) {
            0 -> {
                return "<font size='31pt' font-family='PingFangSC-Regular' color='#EC4155'>免费</font>"
            }
            1 -> {
                return "<font size='31pt' font-family='PingFangSC-Regular' color='#EC4155'>¥${TeaActivityUtil.formatPrice(bean.cost)}/人</font>"
            }
            2 -> {
                return "<font size='31pt' font-family='PingFangSC-Regular' color='#474747'>现场收费  </font>" +
                        "<font size='31pt' font-family='PingFangSC-Regular' color='#EC4155'>¥${TeaActivityUtil.formatPrice(bean.cost)}/人</font>"
            }
            else -> {

            }
        }
        return ""
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_activity_close) //关闭窗口
        {
            // Dismissing first means onDismiss has already hidden bgPup when the callback runs.
            dismiss()
            callBack!!.onCallBack(mSelectedPosition, number)
        }
    }

    override fun onDismiss() {
        if (bgPup != null) {
            bgPup!!.visibility = View.GONE
        }
    }

    companion object {
        private var popup: WillApplyPopup? = null
        /**
         * Only one popup is kept; it is created again when called with a different context than
         * the one it was built with.
         */
        fun getInstance(context: Context): WillApplyPopup? {
            // !== compares identity, so an equal but distinct Context also rebuilds; a reused
            // popup keeps its earlier callBack, bgPup and number.
            if (popup == null || popup!!.mContext !== context) {
                popup = WillApplyPopup(context)
            }
            return popup
        }

    }

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = false
        height = TeaActivityUtil.getDeviceHeight(mContext) / 2
        width = TeaActivityUtil.getDeviceWith(mContext)
        view = LayoutInflater.from(mContext).inflate(R.layout.popup_apply_layout, null)
        contentView = view
        //设置弹出窗体的动画效果
        animationStyle = R.style.popup_wind_anim
        setOnDismissListener(this)
        // Each lookup is forced with !!, so construction throws if the layout lacks any of these
        // ids.
        tv_activity_price = view.findViewById<TextView>(R.id.tv_activity_price)!!
        reg_only_individual = view.findViewById<TextView>(R.id.reg_only_individual)!!
        tv_activity_datetime = view.findViewById<TextView>(R.id.tv_activity_datetime)!!
        tv_activity_remain_num = view.findViewById<TextView>(R.id.tv_activity_remain_num)!!
        iv_activity_close = view.findViewById<ImageView>(R.id.iv_activity_close)!!
        activity_num_add = view.findViewById<ItemAddSubView4Activity>(R.id.activity_num_add)!!
        iv_activity_close.setOnClickListener(this)
        setOnDismissListener(this)

    }

}
