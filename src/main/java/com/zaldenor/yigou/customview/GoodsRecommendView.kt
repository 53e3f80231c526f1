/*
 * Shows a three-column grid of recommended goods on a goods detail screen; tapping one logs an
 * analytics event and opens that goods' detail page. bindData stores the current goods and spec
 * and hands its recommendGoods list to the nested adapter. The click listener, set once in the
 * constructor, reads the stored goods and spec only when a tap happens. Until bindData runs, taps
 * send null source ids. The adapter binds each item's name, formatted price, optional label images
 * and a top-rounded picture.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.LabelDetail
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.customview.dividerdecoration.GridSpacingItemDecoration
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.GoodsUtil
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.databinding.GoodsRecommendViewLayoutBinding
import com.zaldenor.yigou.databinding.ItemRecommendGoodsViewBinding
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.Utils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GoodsRecommendView : RelativeLayout {

    /**
     * Property initializers run after super() and before the constructor body, so recycleView
     * already exists when the constructor configures it.
     */
    private val binding =
        GoodsRecommendViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val adapter by lazy { RecommendGoodsAdapter() }

    /**
     * Stays null until bindData; the analytics event and navigation then carry null source ids.
     */
    private var gd: GoodDetail? = null

    private var mSpec: GoodDetail.Spec? = null

    fun bindData(gd: GoodDetail, mSpec: GoodDetail.Spec) {
        this.gd = gd
        this.mSpec = mSpec
        // Replaces the whole list shown, so calling bindData again does not append.
        adapter.submitList(gd.recommendGoods)
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {

        // The span count 3 must match the 3 passed to GridSpacingItemDecoration, or the spacing
        // will not line up with the columns.
        binding.recycleView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.recycleView.adapter = adapter

        // 8dp is converted to pixels for the current screen density.
        binding.recycleView.addItemDecoration(
            GridSpacingItemDecoration(3, CommonAppUtils.dip2px(context, 8f), false)
        )

        // The item is looked up by position at click time; if getItem returns null, the
        // recommended ids sent are null too.
        adapter.setOnItemClickListener { _, _, position ->
            DYAgentUtils.sendData(context,"sc_spxq_sptjdjsp"){
                it.put("goodsId",gd?.id)
                it.put("productId",mSpec?.refPid)
                it.put("recommendGoodsId",adapter.getItem(position)?.id)
                it.put("recommendProductId",adapter.getItem(position)?.productId)
            }
            // senceTag is fixed, so every navigation from this view is tagged the same way.
            ARouter.getInstance()
                .build("/dy_module_yigou/GoodsDetailsPage")
                .withString("goodId", adapter.getItem(position)?.id)
                .withString("senceTag", "cnxh-4")
                .withString("sourceGoodsId", gd?.id)
                .withString("sourceProductId", mSpec?.refPid)
                .navigation()
        }
    }

    class RecommendGoodsAdapter : BaseQuickAdapter<SimpleGoodsBean, RecommendGoodsAdapter.ViewHolder>() {

        /**
         * Inflates the item layout without attaching it; RecyclerView attaches the root itself.
         */
        class ViewHolder(parent: ViewGroup, val binding: ItemRecommendGoodsViewBinding = ItemRecommendGoodsViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

        /**
         * 设置新标签状态
         */
        private fun setNewLabelState(context: Context, tvLabel: ImageView, hotLabel: ImageView, data: SimpleGoodsBean) {
            /**
             * A non-empty result is read at indexes 1 and 2, so it must hold at least three
             * entries; index 1 feeds the top label and index 2 the bottom label.
             */
            val list = GoodsUtil.getTopBottomLable(data.labelDetails)
            //空数据
            if (list.isNullOrEmpty()) {
                tvLabel.visibility = View.GONE
                hotLabel.visibility = View.GONE
            } else {
                if (null != list[1]) {
                    tvLabel.visibility = View.VISIBLE
                    GlideLoadImg(context, tvLabel, list[1]!!.mainPicLabelUrl, -1)
                } else {
                    tvLabel.visibility = View.GONE
                }
                // The bottom label needs an entry and either no promotion or coinState 2; for
                // example, hasPromotion 1 with coinState 0 hides it.
                if (null != list[2] && (data.hasPromotion != 1 || data.coinState == 2)) {
                    hotLabel.visibility = View.VISIBLE
                    GlideLoadImg(context, hotLabel, list[2]!!.mainPicLabelUrl, -1)
                } else {
                    hotLabel.visibility = View.GONE
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int, item: SimpleGoodsBean?) {
            holder.binding.goodsName.text = item?.name
            // A null item or a null price is shown as the formatted value of 0.0.
            holder.binding.goodsPrice.text = Utils.formatDouble2(item?.finalPrice ?: 0.0)
            // Label views are only updated for a non-null item.
            if (null != item) {
                setNewLabelState(context, holder.binding.ivLabelTop, holder.binding.ivLabelBottom, item)
            }
            // CenterCrop runs before the rounding, so only the top corners of the cropped image
            // are rounded by 8dp; the default picture is shown while loading and on failure.
            Glide.with(context)
                .load(item?.img?.url)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        CommonAppUtils.dip2px(context, 8f),
                        0,
                        RoundedCornersTransformation.CornerType.TOP
                    )
                )
                .placeholder(R.mipmap.goods_default_small)
                .error(R.mipmap.goods_default_small)
                .into(holder.binding.goodsImage)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(parent)
        }
    }

}
