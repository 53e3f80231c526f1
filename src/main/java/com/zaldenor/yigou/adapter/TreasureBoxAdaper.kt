/*
 * Shows a mixed list of shipment rows and goods rows, with the multi-item adapter picking a
 * listener from each MultipleItem's itemType. Shipment rows take their date from the adapter-wide
 * shipTime and show the logistics link only when tempPosition is not 0. Both fields are read at
 * bind time, so they must be set before the rows bind. Tapping a link or title routes through
 * ARouter with data from that row's item.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dalsanor.withbiz.bean.MultipleItem
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.databinding.TreasureboxDetailLogisticsBinding
import com.zaldenor.yigou.databinding.TreasureboxDetailStandardBinding
import java.text.Format
import java.text.SimpleDateFormat

class TreasureBoxAdaper(data: List<MultipleItem>) : BaseMultiItemAdapter<MultipleItem>(data) {

    /**
     * Shared by every type-3 row rather than kept per item: 0 hides skip2box in all of them.
     */
    var tempPosition = 0
    /**
     * Epoch milliseconds, shown in every shipment title with the pattern yyyy.MM.dd followed by
     * 发出.
     */
    var shipTime: Long = 0

    init {
        // Type 3 maps to the logistics layout and type 4 to the goods layout; the onItemViewType
        // lambda chained at the end returns each item's own itemType to choose between them.
        addItemType(
            3,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultipleItem, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    val binding = TreasureboxDetailLogisticsBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                    return ItemVH(binding)
                }

                override fun onBind(holder: ItemVH, position: Int, item: MultipleItem?) {
                    // The shipInfoBean is captured for the click and passed to the logistics page
                    // as the "shipInfoBean" extra.
                    val bean = item?.shipInfoBean
                    val format: Format = SimpleDateFormat("yyyy.MM.dd")
                    holder.viewBinding.treasureDetailTitle.text = "${format.format(shipTime)}发出"
                    if (tempPosition == 0) {
                        holder.viewBinding.skip2box.visibility = View.GONE
                    } else {
                        holder.viewBinding.skip2box.visibility = View.VISIBLE
                    }
                    holder.viewBinding.skip2box.clickNoMultiple {
                        ARouter.getInstance()
                            .build("/dy_module_yigou/LogisticsInfoPage")
                            .withSerializable("shipInfoBean", bean)
                            .navigation()  //跳转页
                    }
                }

            }
        ).addItemType(
            4,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultipleItem, BottomVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BottomVH {
                    return BottomVH(
                        TreasureboxDetailStandardBinding.inflate(
                            LayoutInflater.from(context),
                            parent, false
                        )
                    )
                }

                override fun onBind(holder: BottomVH, position: Int, item: MultipleItem?) {
                    // Both the title text and its click use this bean, and its goodsId is sent as
                    // the "goodId" string extra.
                    val orderGoodsBean = item?.orderGoodsBean
                    holder.viewBinding.treasureDetailTitle.text = orderGoodsBean?.name
                    holder.viewBinding.treasureDetailTitle.clickNoMultiple {
                        val postcard = ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                        postcard.withString("goodId", orderGoodsBean?.goodsId).navigation()
                    }
                }

            }
        ).onItemViewType { position, list ->
            list[position].itemType
        }
    }

    /**
     * Each holder keeps its binding so onBind can reach the views directly.
     */
    class BottomVH(val viewBinding: TreasureboxDetailStandardBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVH(val viewBinding: TreasureboxDetailLogisticsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


}
