/*
 * Renders a timeline of tea-pickup steps in a RecyclerView, picking one of three row layouts per
 * item from its itemType. Every row shows the step title and its time formatted as "yyyy.MM.dd
 * HH:mm". Type 777 and 888 rows also show optional content text and some controls that depend on
 * the step being last and on its state. The controls call extractPacePresent or open the logistics
 * page with orderId, so orderId and extractPacePresent should be set before rows are tapped,
 * because the presenter is dereferenced with !!.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dalsanor.withbiz.bean.MultipleItem
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ActivityExtractPaceNopassBinding
import com.zaldenor.yigou.databinding.ActivityExtractPacePassBinding
import com.zaldenor.yigou.databinding.ActivityExtractPaceStandardBinding
import com.zaldenor.yigou.mvp.presenter.ExtractPacePresent

class ExtractPaceAdapter(data: List<MultipleItem>) :
    BaseMultiItemAdapter<MultipleItem>(data) {

    /**
     * Shared by all 888 rows; each 888 bind overwrites it before reading it.
     */
    var isShow: Boolean = false
    var orderId: String? = null
    var extractPacePresent: ExtractPacePresent? = null
    /**
     * The last-row checks compare position with this list's size. It must be the same list the
     * adapter displays, or the wrong row, or no row, counts as last.
     */
    var data: List<MultipleItem> = data

    init {

        Log.d("gilbert", "    ExtractPaceAdapter    创建")
        // 666: standard step, 777: not passed step, 888: passed step
        addItemType(666, object : OnMultiItemAdapterListener<MultipleItem, StandardVH> {
            override fun onBind(holder: StandardVH, position: Int, item: MultipleItem?) {
                holder.viewBinding.paceProcess1.text = item?.pick_tea_time_line?.title

                // A null time falls back to 0, so a row is still bound with some formatted date
                // instead of failing.
                holder.viewBinding.paceProcess1Time.text =
                    TimeUtil.getDateToString4LongTime(
                        item?.pick_tea_time_line?.time ?: 0,
                        "yyyy.MM.dd HH:mm"
                    )
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): StandardVH {
                val inflate = ActivityExtractPaceStandardBinding.
                inflate(LayoutInflater.from(context), parent, false)
                return StandardVH(inflate)
            }
        }
        ).addItemType(777, object : OnMultiItemAdapterListener<MultipleItem, NopassVH> {
            override fun onBind(holder: NopassVH, position: Int, item: MultipleItem?) {
                holder.viewBinding.unapplyTitle.text = item?.pick_tea_time_line?.title

                holder.viewBinding.unapplyTime.text =
                    TimeUtil.getDateToString4LongTime(
                        item?.pick_tea_time_line?.time ?: 0,
                        "yyyy.MM.dd HH:mm"
                    )
                // TextUtils.isEmpty treats null and "" alike, so a missing reason hides the view.
                // The explicit GONE branch matters because recycled holders keep the visibility
                // left by a previous item.
                if (!TextUtils.isEmpty(item?.pick_tea_time_line?.content)) {
                    holder.viewBinding.unapplyYuanyin.text = item?.pick_tea_time_line?.content
                    holder.viewBinding.unapplyYuanyin.visibility = View.VISIBLE
                } else {
                    holder.viewBinding.unapplyYuanyin.visibility = View.GONE
                }

                // With 5 items, only position 4 with state 3 shows reapply; a state-3 step at
                // position 2 hides it. The else branch resets holders reused from a last row.
                if (item?.pick_tea_time_line?.state == 3 && position == this@ExtractPaceAdapter.data.size - 1) {
                    holder.viewBinding.reapply.visibility = View.VISIBLE
                    clickNoMultiple(holder.viewBinding.reapply) {
                        // Throws NullPointerException if the presenter was never assigned.
                        extractPacePresent!!.requstExtractTea(orderId)
                    }
                } else {
                    holder.viewBinding.reapply.visibility = View.GONE
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): NopassVH {
                val inflate = ActivityExtractPaceNopassBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                return NopassVH(inflate)
            }
        }
        ).addItemType(888, object : OnMultiItemAdapterListener<MultipleItem, PassVH> {
            override fun onBind(holder: PassVH, position: Int, item: MultipleItem?) {
                holder.viewBinding.paceProcess3.text = item?.pick_tea_time_line?.title
                holder.viewBinding.paceProcess3Time.text =
                    TimeUtil.getDateToString4LongTime(
                        item?.pick_tea_time_line?.time ?: 0,
                        "yyyy.MM.dd HH:mm"
                    )
                // isShow is recomputed on every pass row bind, so only a state-4 last row
                // shows informationMessge.
                isShow = item?.pick_tea_time_line?.state == 4 && position == this@ExtractPaceAdapter.data.size - 1
                // The same recycling rule applies here: both visibility branches must be set on
                // every bind.
                if (!TextUtils.isEmpty(item?.pick_tea_time_line?.content)) {
                    holder.viewBinding.paceProcess3Company.visibility = View.VISIBLE
                    holder.viewBinding.paceProcess3Company.text =
                        item?.pick_tea_time_line?.content
                } else {
                    holder.viewBinding.paceProcess3Company.visibility = View.GONE
                }
                if (isShow) {
                    holder.viewBinding.informationMessge.visibility = View.VISIBLE
                } else {
                    holder.viewBinding.informationMessge.visibility = View.GONE
                }
                // These three listeners are set on every 888 row, whether or not informationMessge
                // is visible.
                clickNoMultiple(holder.viewBinding.acceptPro) {
                    showDialog()
                }
                clickNoMultiple(holder.viewBinding.trackingLogistics) {
                    // Opens the logistics route and passes orderId as the "orderId" extra; a null
                    // orderId is passed as it is.
                    ARouter.getInstance().build("/dy_module_yigou/LogisticsInfoPage")
                        .withString("orderId", orderId)
                        .navigation()
                }
                clickNoMultiple(holder.viewBinding.receivingInformation) {
                    extractPacePresent!!.receivingAddress(orderId)
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PassVH {
                val inflate = ActivityExtractPacePassBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                return PassVH(inflate)
            }
        }
        ).onItemViewType { position, list -> list[position].itemType }
    }

    /**
     * The holders only keep their generated binding, so onBind can reach views without
     * findViewById.
     */
    class StandardVH(val viewBinding: ActivityExtractPaceStandardBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class NopassVH(val viewBinding: ActivityExtractPaceNopassBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class PassVH(val viewBinding: ActivityExtractPacePassBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Builds a new confirm-receipt dialog on each call, with a muted title and cancel text and a
     * theme-coloured confirm text.
     */
    private fun showDialog() {
        val myDialog = MyShopDialog(context)
        myDialog.setTitleText("请确认您已收到商品")
            .setTextColor(myDialog.dialog_title, R.color.order_6F6F6F)
            .setDoubleText("取消", "确认")
            .setTextColor(myDialog.left_tv, R.color.order_6F6F6F)
            .setTextColor(myDialog.right_tv, R.color.themColor)
        myDialog.show()

        /**
         * The listeners are attached after show(). Cancel only dismisses.
         */
        myDialog.left_tv.setOnClickListener {
            myDialog.dismiss()
        }
        myDialog.right_tv.setOnClickListener {
            // Dismisses first, then asks the presenter to confirm receipt for orderId with the
            // value 2; a missing presenter throws here.
            myDialog.dismiss()
            extractPacePresent!!.confirmReceipt(orderId, 2)
        }
    }
}
