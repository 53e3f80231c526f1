/*
 * Binds goods entries to category list rows that show a name, subtitle, price, an optional tag and
 * an image rounded on the left. onCreateViewHolder inflates each row. onBindViewHolder refreshes
 * the row's views from a nullable item.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.GoodsUtil
import com.dalsanor.withbiz.utils.loadRoundedCornersImage
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.yigou.databinding.ItemGoodsCategoryViewBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CategoryAdapter : BaseQuickAdapter<SimpleGoodsBean, CategoryAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(context: Context, parent: ViewGroup, val binding : ItemGoodsCategoryViewBinding = ItemGoodsCategoryViewBinding.inflate(LayoutInflater.from(context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: SimpleGoodsBean?) {
        // A null item sets both texts to null, which clears whatever a recycled row showed before.
        holder.binding.goodsName.text = item?.name
        holder.binding.subTitle.text = item?.subTitle
        item?.let {
            // The price is updated only when there is an item, from the final price together with
            // the currency count and coin state.
            holder.binding.goodsPrice.setPrice(it.finalPrice, it.zaldenorCurrencyCount, it.coinState)
        }
        // The tag background is rebuilt from a red and a white colour resource on every bind, even
        // when the tag ends up hidden.
        holder.binding.goodsLabel.background = AppUtils.setShapeBackground(
            context,
            4f,
            0.5f,
            ContextCompat.getColor(context, R.color.color_EC4155),
            ContextCompat.getColor(context, R.color.white)
        )
        // Null label details go straight to the helper, and a null or empty result hides the tag.
        val label = GoodsUtil.getTopBottomLable(item?.labelDetails)
        if (!label.isNullOrEmpty()) {
            // key 1 holds the label shown on the goods tag
            if (label[1] != null) {
                holder.binding.goodsLabel.visibility = View.VISIBLE
                holder.binding.goodsLabel.text = label[1]?.content
            } else {
                holder.binding.goodsLabel.visibility = View.GONE
            }
        } else {
            holder.binding.goodsLabel.visibility = View.GONE
        }
        // Only the left corners are rounded, with radius 12, and the small default goods image is
        // passed along with a possibly null URL.
        holder.binding.goodsImage.loadRoundedCornersImage(
            context,
            item?.img?.url,
            12f,
            R.mipmap.goods_default_small,
            cornerType = RoundedCornersTransformation.CornerType.LEFT
        )
    }
}
