/*
 * Shows a single RecyclerView list that mixes ordinary orders with after-sale requests. Each
 * OrderMultipleItem's type picks the row: 0 makes an order row, any other value makes an
 * after-sale row. getItemViewType and onCreateViewHolder must agree on that split, because
 * onBindViewHolder casts the holder on the same test. setList replaces the shared mList and
 * redraws every row. Clicks on either row kind open a detail page through ARouter, and after-sale
 * clicks also send a tracking event first.
 */
package com.zaldenor.yigou.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.StringUtil
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.activity.REQUST_COMFIRM_GOOGS
import com.zaldenor.yigou.bean.OrderListBasicBean
import com.zaldenor.yigou.bean.OrderMultipleItem
import com.zaldenor.yigou.customview.OrderListBottomView
import com.zaldenor.yigou.customview.OrderListGoodsView
import com.zaldenor.yigou.databinding.ItemAfterSaleListLayoutBinding
import com.zaldenor.yigou.mvp.presenter.OrderPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.Utils

/**
 * presenter is only passed on to OrderListBottomView, so a null presenter is handed over as null.
 */
class OrderListAdapter(
  val mContext: Context,
  private val presenter: OrderPresenter? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
  /**
   * Holds the caller's list reference as given, so changes the caller makes later only appear
   * after setList or another notify call.
   */
  private var mList: List<OrderMultipleItem>? = null

  /**
   * Holder for order rows, built from item_order_list_layout; its lookups use the ids of that
   * layout.
   */
  class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var order_create_time: TextView
    var order_status_tv: TextView
    var order_list_goods_view: OrderListGoodsView
    var order_total_price_tv: TextView
    var order_list_bottom_view: OrderListBottomView
    var space_view: Space

    init {
      order_create_time = itemView.findViewById(R.id.order_create_time)
      order_status_tv = itemView.findViewById(R.id.order_status_tv)
      order_list_goods_view = itemView.findViewById(R.id.order_list_goods_view)
      order_total_price_tv = itemView.findViewById(R.id.order_total_price_tv)
      order_list_bottom_view = itemView.findViewById(R.id.order_list_bottom_view)
      space_view = itemView.findViewById(R.id.space_view)
    }
  }

  /**
   * Holder for after-sale rows, bound to item_after_sale_list_layout through view binding.
   */
  class AfterSaleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ItemAfterSaleListLayoutBinding

    init {
      binding = ItemAfterSaleListLayoutBinding.bind(itemView)
    }
  }

  /**
   * A null list or a null item gives 0, which selects the order layout.
   */
  override fun getItemViewType(i: Int): Int {
    return mList?.get(i)?.type ?: 0
  }

  override fun getItemCount(): Int {
    return mList?.let {
      it.size
    } ?: 0
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    // A null list also makes this test true, so the row is handled as an after-sale row.
    if (mList?.get(i)?.type != 0) {
      val afterSaleHolder = holder as AfterSaleHolder
      // Only the first row shows the top spacer, and GONE must be set explicitly because a
      // recycled holder may still show it from position 0.
      if (i == 0) {
        afterSaleHolder.binding.spaceView.visibility = View.VISIBLE
      } else {
        afterSaleHolder.binding.spaceView.visibility = View.GONE
      }
      val afterSaleDetail = mList?.get(i)?.afterSaleDetail
      afterSaleDetail?.run {
        afterSaleHolder.binding.orderCreateTime.text =
          TimeUtil.getDateToString4LongTime(orderCreateTime, "yyyy-MM-dd")
        //售后单状态
        getAfterSaleState(afterSaleDetail, afterSaleHolder)

        // The goods view calls this lambda on click; it sends the tracking event with this
        // afterSaleId and source 1, then opens the after-sale detail page.
        afterSaleHolder.binding.orderListGoodsView.bindAfterSaleData(afterSaleId,orderGoodssVoList){
            //神策埋点
            DYAgentUtils.sendData(mContext, "sc_shxq_jrshxq") { jsonObject ->
              jsonObject["afterSaleId"] = afterSaleDetail.afterSaleId
              jsonObject["source"] = 1  //来源
            }
            //售后详情页跳转
            ARouter.getInstance().build("/dy_module_yigou/AfterSaleDetailPage")
              .withString("afterSaleId", afterSaleId)
              .navigation(mContext)
        }


        // Type 7 shows its own label and clears the amount text, while every other type shows the
        // refund amount line.
        if (type == 7) {
          afterSaleHolder.binding.refundType.setText("换货申请")
          afterSaleHolder.binding.refundAmountPriceTv.setText("")
        } else {
          afterSaleHolder.binding.refundType.setText("退款金额：")
          val amount = "¥${Utils.formatMoneyDouble(afterSaleDetail.refundAmount)}"
          // The coin part is appended only when refundCoinAmount is above 0; otherwise the text is
          // just "¥" plus the formatted refundAmount.
          val coin = if (afterSaleDetail.refundCoinAmount > 0) {
            "+${Utils.formatMoneyDouble(afterSaleDetail.refundCoinAmount)}受益券"
          } else {
            ""
          }
          afterSaleHolder.binding.refundAmountPriceTv.setText(amount + coin)
        }

        // The currency count layout is hidden for every after-sale row.
        afterSaleHolder.binding.refundCurrencyCountLayout.visibility = View.GONE

      }
      //点击事件
      clickNoMultiple(afterSaleHolder.binding.afterSaleDesLayout) {
        //神策埋点
        DYAgentUtils.sendData(mContext, "sc_shxq_jrshxq") { jsonObject ->
          jsonObject["afterSaleId"] = afterSaleDetail?.afterSaleId
          jsonObject["source"] = 1  //来源
        }
        //售后详情页跳转
        ARouter.getInstance().build("/dy_module_yigou/AfterSaleDetailPage")
          .withString("afterSaleId", afterSaleDetail?.afterSaleId)
          .navigation(mContext)
      }

      // Return here so the order binding below never runs on an AfterSaleHolder.
      return
    }
    val orderHolder = holder as MyViewHolder
    var orderListBasic:OrderListBasicBean? = null
    mList?.let {
      orderListBasic = it[i]?.orderListBasic
    }
    // Same spacer rule as the after-sale rows: visible only at position 0.
    if (i == 0) {
      orderHolder.space_view.visibility = View.VISIBLE
    } else {
      orderHolder.space_view.visibility = View.GONE
    }
    // Inside run, unqualified names such as orderTime, orderId and totalMoney come from
    // orderListBasic.
    orderListBasic?.run {
      orderHolder.order_create_time.text = TimeUtil.getDateToString4LongTime(orderTime, "yyyy-MM-dd")
      orderHolder.order_status_tv.setText(
        YiGouUtils.getOrderState(
          orderListBasic!!.state, orderListBasic!!.deliverState,
          orderListBasic!!.orderType, orderListBasic!!.businessType
        )
      )
      // States 4 and 5 use color_ACACAC, and every other state uses color_474747.
      when (orderListBasic!!.state) {
        4, 5 -> orderHolder.order_status_tv.setTextColor(
          ContextCompat.getColor(
            mContext,
            R.color.color_ACACAC
          )
        )

        else -> orderHolder.order_status_tv.setTextColor(
          ContextCompat.getColor(
            mContext,
            R.color.color_474747
          )
        )
      }

      // The request code REQUST_COMFIRM_GOOGS needs an Activity, so mContext must be one or this cast throws on
      // click.
      orderHolder.order_list_goods_view.bindDataOrder(this){
            ARouter.getInstance()
              .build("/dy_module_yigou/OrderGoodsDetailsPage")
              .withString("orderId", orderId)
              .navigation(mContext as Activity,REQUST_COMFIRM_GOOGS)
      }

      orderHolder.order_total_price_tv.text = totalMoney
      // The deviation time and saveTeaInvalidTime come from the list item itself, not from the
      // order bean.
      orderHolder.order_list_bottom_view.bindData(orderListBasic!!, presenter, mList!![i].deviationTime,mList!![i].saveTeaInvalidTime)
    }
  }

  /**
   * Here i is the view type from getItemViewType, not a position: 0 inflates an order row, and any
   * other value inflates an after-sale row.
   */
  override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
    var holder: RecyclerView.ViewHolder? = null
    if (i == 0) {
      val inflate = LayoutInflater.from(mContext)
        .inflate(R.layout.item_order_list_layout, viewGroup, false)
      holder = MyViewHolder(inflate)
    } else {
      val inflate = LayoutInflater.from(mContext)
        .inflate(R.layout.item_after_sale_list_layout, viewGroup, false)
      holder = AfterSaleHolder(inflate)
    }
    return holder!!
  }

  /**
   * Replaces the whole list and redraws every row, with no per-item change events.
   */
  fun setList(mList: List<OrderMultipleItem>) {
    this.mList = mList
    notifyDataSetChanged()
  }

  /**
   *
   * 获取售后状态
   *
   * @param afterSaleDetail
   * @param afterSaleHolder
   */
  private fun getAfterSaleState(
    afterSaleDetail: AfterSaleDetail,
    afterSaleHolder: AfterSaleHolder
  ) {
    // Works out a pair (description, status text) from state, orderDeliveryStatusSnapshot and
    // type; a snapshot of 0 picks the refund wording in several states.
    val state = afterSaleDetail.state
    val afterSaleStateArray = when (state) {
      1 -> {
        val orderState =
          if (afterSaleDetail.orderDeliveryStatusSnapshot == 0) "退款中" else "售后中"
        Pair("", orderState)
      }

      // For state 2, the snapshot check comes first, so type 2 is only reached when the snapshot
      // is not 0.
      2 -> if (afterSaleDetail.orderDeliveryStatusSnapshot == 0) {  //orderDeliveryStatusSnapshot 物流状态
        Pair("", "退款中")
      } else if (afterSaleDetail.type == 2) {
        Pair("", "售后中")
      } else {
        val serviceTime = TimeServiceManager.getInstance().serviceTime
        val postReturnDeliverInfoEndTime = afterSaleDetail.postReturnDeliverInfoEndTime
        // A null postReturnDeliverInfoEndTime counts as 0L, so the return-shipping reminder needs
        // the service time to be before a real end time; for example, serviceTime 1000 and end
        // time 2000 with type 1 gives the reminder.
        if (serviceTime < (postReturnDeliverInfoEndTime ?: 0L) &&
          (afterSaleDetail.type == 1 || afterSaleDetail.type == 7)
        ) {
          Pair("售后申请已受理，请及时邮寄退回商品", "售后中")
        } else {
          Pair("", "")
        }

      }

      // Unlike state 2, state 3 skips the snapshot check and goes straight to the return-window
      // test.
      3 -> {
        val currentTimeMillis = TimeServiceManager.getInstance().serviceTime
        val postReturnDeliverInfoEndTime = afterSaleDetail.postReturnDeliverInfoEndTime
        if (currentTimeMillis < (postReturnDeliverInfoEndTime ?: 0L) &&
          (afterSaleDetail.type == 1 || afterSaleDetail.type == 7)
        ) {
          Pair("售后申请已受理，请及时邮寄退回商品", "售后中")
        } else {
          Pair("", "")
        }
      }

      4 -> when (afterSaleDetail.type) {
        1, 7 -> Pair("", "售后中")
        else -> Pair("", "")
      }

      5 -> if (afterSaleDetail.orderDeliveryStatusSnapshot == 0) {
        Pair("", "退款中")
      } else {
        when (afterSaleDetail.type) {
          1, 2 -> Pair("", "售后中")
          else -> Pair("", "")
        }
      }

      6 -> {
        val orderState =
          if (afterSaleDetail.orderDeliveryStatusSnapshot == 0) "退款完成" else "售后完成"
        Pair("", orderState)
      }

      // The status text depends only on the snapshot; a description is possible only for state 8.
      8, 9, 13 -> {
        var description = ""
        val orderState = if (afterSaleDetail.orderDeliveryStatusSnapshot == 0) {
          "退款失败"
        } else {
          "售后失败"
        }
        // State 8 gives the re-apply reminder only when specialFlag is not 1 and the service time
        // is before reApplyEndTime, which also counts as 0L when null.
        if (afterSaleDetail.state == 8) {
          description = if (afterSaleDetail.specialFlag == 1) {
            ""
          } else {
            val currentTimeMillis = TimeServiceManager.getInstance().serviceTime
            if (currentTimeMillis < (afterSaleDetail.reApplyEndTime ?: 0L)) {
              "售后流程已中止，请及时重新发起"
            } else {
              ""
            }
          }
        }
        Pair(description, orderState)
      }

      10, 11 -> if (afterSaleDetail.orderDeliveryStatusSnapshot == 0) {  //orderDeliveryStatusSnapshot 物流状态
        Pair("", "退款中")
      } else {
        when (afterSaleDetail.type) {
          1, 2 -> Pair("", "售后中")
          else -> Pair("", "")
        }
      }

      // State 14 shows a status only for type 7; every state not listed gives two empty strings.
      14 -> if (afterSaleDetail.type == 7) {
        Pair("", "售后中")
      } else {
        Pair("", "")
      }

      else -> Pair("", "")
    }
    // An empty status string clears the status text rather than keeping the old text of a recycled
    // row.
    afterSaleHolder.binding.orderStatusTv.text = afterSaleStateArray.second
    //判断不为空才显示
    if (afterSaleStateArray.first.isNotEmpty()) {
      afterSaleHolder.binding.afterSaleDesLayout.visibility = View.VISIBLE
      // The highlighted part of the description is "退回商品" when the text contains it, otherwise
      // "重新发起", drawn in color_EC4155.
      StringUtil.setColorFromStr(
        afterSaleHolder.binding.afterSaleDes,
        afterSaleStateArray.first,
        if (!afterSaleStateArray.first.contains("退回商品")) "重新发起" else "退回商品",
        ContextCompat.getColor(mContext, R.color.color_EC4155)
      )
    } else {
      // An empty description hides the whole layout, so recycled rows don't keep an old message.
      afterSaleHolder.binding.afterSaleDesLayout.visibility = View.GONE
    }
  }
}
