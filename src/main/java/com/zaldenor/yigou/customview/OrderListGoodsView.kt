/*
 * Builds the goods area of one order-list row inside a LinearLayout. bindDataOrder shows one
 * PackageGoodsView per package for orders in state 3, 4 or 5 that have packages, and otherwise a
 * SingleGoodsView or a MultiGoodsView depending on the goods count. bindAfterSaleData makes the
 * same single-or-multi choice for an after-sale goods list. The binding is inflated in init,
 * before either bind method can run. Each bind call empties the container first, so binding the
 * view again replaces its content instead of adding to it.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.bean.OrderListBasicBean
import com.zaldenor.yigou.databinding.OrderListGoodsViewLayoutBinding

class OrderListGoodsView @JvmOverloads constructor(
    private val mContext: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(mContext, attributeSet, defStyleAttr) {

    private val binding: OrderListGoodsViewLayoutBinding
    private var basicBean: OrderListBasicBean? = null
    private var afterSaleId: String? = null

    fun bindDataOrder(basicBean: OrderListBasicBean, onViewClick: () -> Unit) {
        this.basicBean = basicBean
        // Clears any after-sale id left over from an earlier bindAfterSaleData call on this same
        // view.
        this.afterSaleId = ""
        // Registers onViewClick on this whole view through clickNoMultiple, besides the child
        // views that also call it.
        clickNoMultiple {
            onViewClick.invoke()
        }
        binding.listOrderGoodsLayout.removeAllViews()
        // Package views are used only when the list is non-null and non-empty and the state is 3,
        // 4 or 5. Any other state, or a null or empty package list, falls through to the
        // goods-list branch.
        if ((basicBean.packages?.size ?: 0) > 0 && (basicBean.state == 3 || basicBean.state == 5 ||
                    basicBean.state == 4)
        ) {
            // A single package is passed -1 as its number instead of a position.
            if (basicBean.packages.size == 1) {
                val packageGoodsView = PackageGoodsView(mContext)
                packageGoodsView.bindData(
                    basicBean.state,
                    -1,
                    basicBean.orderId,
                    basicBean.packages[0]
                ){
                    onViewClick()
                }
                binding.listOrderGoodsLayout.addView(packageGoodsView)
            } else {
                // Several packages are numbered from 1. For example, two packages get the numbers
                // 1 and 2.
                for (index in basicBean.packages.indices) {
                    val packageGoodsView = PackageGoodsView(mContext)
                    packageGoodsView.bindData(
                        basicBean.state,
                        index + 1,
                        basicBean.orderId,
                        basicBean.packages[index]
                    ){
                        onViewClick()
                    }
                    binding.listOrderGoodsLayout.addView(packageGoodsView)
                }
            }
        } else {
            // Only a list of exactly one item gets SingleGoodsView. A null list, an empty list or
            // a longer list all go to MultiGoodsView, including a null orderGoods.
            if (basicBean.orderGoods?.size == 1) {
                val singleGoodsView = SingleGoodsView(mContext)
                singleGoodsView.bindData(basicBean.orderGoods[0])
                binding.listOrderGoodsLayout.addView(singleGoodsView)
            } else {
                val multiGoodsView = MultiGoodsView(mContext)
                multiGoodsView.bindData(basicBean.orderGoods)
                multiGoodsView.onClickCallBack = {
                    onViewClick()
                }
                binding.listOrderGoodsLayout.addView(multiGoodsView)
            }
        }
    }

    fun bindAfterSaleData(
        afterSaleId: String?,
        goodsList: ArrayList<OrderGoodsBean>?,
        onViewClick: () -> Unit
    ) {
        this.afterSaleId = afterSaleId
        binding.listOrderGoodsLayout.removeAllViews()
        clickNoMultiple {
            onViewClick.invoke()
        }
        // Same rule as the order branch: a null list or any size other than 1 is handed to
        // MultiGoodsView.
        if (goodsList != null && goodsList.size == 1) {
            val singleGoodsView = SingleGoodsView(mContext)
            singleGoodsView.bindData(goodsList[0])
            binding.listOrderGoodsLayout.addView(singleGoodsView)
        } else {
            val multiGoodsView = MultiGoodsView(mContext)
            multiGoodsView.bindData(goodsList)
            multiGoodsView.onClickCallBack = {
                onViewClick()
            }
            binding.listOrderGoodsLayout.addView(multiGoodsView)
        }
    }


    /**
     * Inflates the layout and attaches it to this view, so binding is set before any public method
     * uses it.
     */
    init {
        binding =
            OrderListGoodsViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
