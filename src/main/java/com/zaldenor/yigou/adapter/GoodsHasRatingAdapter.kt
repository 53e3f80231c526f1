/*
 * Lists the user's rated goods as RecyclerView rows from the FeedDto entries in mDatas.
 * onBindViewHolder fills each row with the publish date, goods name, image, spec, star rating, and
 * praise and comment counts. It also sets a click on the row area that records an analytics event
 * and then opens the comment page for that order. mDatas is a public var, so a caller that changes
 * it must notify the adapter.
 */
package com.zaldenor.yigou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ItemGoodsHasRatingListBinding

class GoodsHasRatingAdapter(var mDatas: ArrayList<FeedDto>) :
    RecyclerView.Adapter<GoodsHasRatingAdapter.HasRatingHolder>() {
    override fun getItemCount(): Int {
        return mDatas.size
    }

    inner class HasRatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: ItemGoodsHasRatingListBinding

        init {
            // The binding is created once per holder and reused on every bind.
            mBinding = ItemGoodsHasRatingListBinding.bind(itemView);
        }
    }

    override fun onBindViewHolder(holder: HasRatingHolder, position: Int) {
        val bean = mDatas[position]
        val binding = holder.mBinding
        // Star size and spacing are reapplied on each bind and the stars are made read-only; the
        // ?. skips this when the binding's goodsRatingView is null.
        binding.goodsRatingView?.setStarParams(15F, 14F, 4F)
        binding.goodsRatingView?.canEdit = false
        val date = TimeUtil.getDateToString4LongTime(bean.publishTime, "yyyy-MM-dd")
        binding.tvDate.text = date
        binding.tvGoodsName.text = bean.goodsName
        GlideLoadImg(binding.root.context, binding.ivGoods, bean.goodsUrl)
        binding.tvGoodsSpe.text = bean.goodsSpec
        binding.goodsRatingView?.setLightCount(bean.starRate)
        binding.tvSupportCount.text = bean.praiseTotal.toString()
        binding.tvCommentCount.text = bean.commentTotal.toString()
        // 点击跳转页面
        clickNoMultiple(binding.slMyRating, binding.spaceView) {
            DYAgentUtils.sendData(
                binding.slMyRating.context,
                "sppj_wdpjlb_wdpjlb"
            ) {
                it["orderId"] = bean.orderId
            }
            ARouter.getInstance()
                .build("/dy_module_yigou/MyGoodsCommentPage")
                .withString("orderId", bean.orderId)
                .withString("productId", bean.productId)
                .navigation()
        }
    }

    /**
     * 创建布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HasRatingHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_goods_has_rating_list, parent, false)
        return HasRatingHolder(view)
    }
}
