/*
 * Lists orders awaiting review, with one card per order and one row per purchased item. Tapping an
 * item's rating bar or the combined-rating button logs an analytics event. It then routes to the
 * publish-rating screen through jumpPublishActivity, which packs the order fields and the goods to
 * rate into the route extras.
 */
package com.zaldenor.yigou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.GoodsAppraiseUtil
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.OrderListBasicBean
import com.zaldenor.yigou.databinding.ItemGoodsWaitRatingListBinding
import com.zaldenor.yigou.databinding.LayoutGoodsRatingBinding

/**
 * 待评价Adapter
 */
class GoodsWaitRatingAdapter(
    var mDatas: ArrayList<OrderListBasicBean>
) : RecyclerView.Adapter<GoodsWaitRatingAdapter.WaitRatingHolder>() {

    /**
     * 跳转发布评价界面
     */
    private fun jumpPublishActivity(bean: OrderListBasicBean, it: OrderGoodsBean?) {
        val list : List<OrderGoodsBean>
        val fromSource : Int
        //如果为it==null说明是组合评价
        if(it != null){
            list = arrayListOf(it)
            fromSource = 3
        } else {
            list = bean.orderGoods!!
            fromSource = 4
        }
        ARouter.getInstance().build("/dy_module_yigou/PublishGoodsRating")
            .withSerializable(ArouterKey.GOODS_LIST, GoodsAppraiseUtil.convert2GoodsAppraseList(list))
            .withString(ArouterKey.ORDER_ID,bean.orderId)
            .withString(ArouterKey.ORDER_NO,bean.orderNo)
            .withLong(ArouterKey.ORDER_CREATE_TIME,bean.orderTime)
            .withInt(ArouterKey.LOGISTICS_APPRAISE_FLAG,bean.logisticsAppraiseFlag)
            .withInt(ArouterKey.FROM_SOURCE,fromSource)
            .navigation()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: WaitRatingHolder, position: Int) {
        val mBinding = holder.mBinding
        val orderBean = mDatas[position]
        mBinding.tvDate.text = TimeUtil.getDateToString4LongTime(orderBean.orderTime,"yyyy-MM-dd")
        // Holders are reused, so rows from a previously bound order must be removed before this
        // order's rows are added.
        mBinding.llGoodsContainer.removeAllViews()
        // Combined rating is offered only for orders with more than one item: 2 goods show it, 1
        // hides it.
        if (orderBean.orderGoods.size > 1) {
            mBinding.tvCombineRating.visibility = View.VISIBLE
        } else {
            mBinding.tvCombineRating.visibility = View.GONE
        }
        // Each row is inflated without attaching and added at the end of the loop, so rows follow
        // the list order.
        orderBean.orderGoods.forEachIndexed { index, bean ->
            val binding = LayoutGoodsRatingBinding.inflate(
                LayoutInflater.from(mBinding.root.context),
                mBinding.llGoodsContainer,
                false
            )
            binding.tvGoodsName.text = bean.name
            GlideLoadImg(binding.root.context, binding.ivGoods, bean.img.url)
            binding.tvGoodsSpe.text = bean.specValue
            // The click lambda captures this order and goods item, so the route carries the tapped
            // row's own data.
            binding.slRating.clickNoMultiple {
                DYAgentUtils.sendData(it.context, "sppj_pjzx_dpj_pj") {
                    dataMap->
                    dataMap["orderId"] = orderBean.orderId
                    dataMap["orderNo"] = orderBean.orderNo
                    dataMap["productId"] = bean.productId
                }
                jumpPublishActivity(orderBean, bean)
            }
            // Only the last row hides its divider. With 3 goods, indexes 0 and 1 show it and index
            // 2 hides it.
            if (index == orderBean.orderGoods.size - 1) {
                binding.line2.visibility = View.GONE
            } else {
                binding.line2.visibility = View.VISIBLE
            }
            mBinding.llGoodsContainer.addView(binding.root)
        }

        // Set on every bind, even when the button is hidden, replacing the listener left from the
        // holder's previous order.
        mBinding.tvCombineRating.clickNoMultiple {
            DYAgentUtils.sendData(it.context, "sppj_pjzx_dpj_hbpj") {
                dataMap->
                dataMap["orderId"] = orderBean.orderId
                dataMap["orderNo"] = orderBean.orderNo
            }
            jumpPublishActivity(orderBean, null)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitRatingHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_goods_wait_rating_list, parent, false)
        return WaitRatingHolder(view)
    }

    inner class WaitRatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder, so onBindViewHolder reuses these views instead of looking them up
         * again.
         */
        var mBinding: ItemGoodsWaitRatingListBinding = ItemGoodsWaitRatingListBinding.bind(itemView)
    }
}
