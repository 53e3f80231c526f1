/*
 * Lists the goods picked for an after-sale request, plus an add row, and sends every tap on them
 * to the goods selection page. Each OrderGoodsBean picks its row layout through afterViewType.
 * Goods rows show an image, a count and a tag badge, and the add row only offers a button.
 * totalBean and afterTypeBean are passed whole to the selection page, which is opened for a result
 * on the hosting Activity.
 */
package com.zaldenor.yigou.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.AfterSaleEnum
import com.dalsanor.withbiz.bean.AfterSaleGoodsTotalBean
import com.dalsanor.withbiz.bean.CommonCheckBean
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.utils.AfterSaleUtil
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ItemAfterAddBinding
import com.zaldenor.yigou.databinding.ItemGoodsAfterSubmitBinding

/**
 * desc   : 售后提交退货项商品adapter
 */
class ItemAfterGoodsSubmitAdapter(var mContext: Context, var mDatas: ArrayList<OrderGoodsBean>, var totalBean: AfterSaleGoodsTotalBean, var afterTypeBean: CommonCheckBean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * afterViewType is returned as is, so creating and binding both branch on it: 1 means a goods
     * row and any other value means an add row.
     */
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].afterViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_goods_after_submit, parent, false)
            holder = GoodsHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_after_add, parent, false)
            holder = AddHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        val bean = mDatas[position]
        if (getItemViewType(position) == 1) {
            val holder = mHolder as GoodsHolder
            GlideLoadImg(mContext, holder.mBinding.ivGoods, bean.img?.url)
            // A count of zero or less falls back to aftersalesGoodsNums and is written back into
            // the bean, so later binds keep it; for example, currentNumber 0 with
            // aftersalesGoodsNums 3 shows x3 and stores 3.
            if (bean.currentNumber <= 0) {
                bean.currentNumber = bean.aftersalesGoodsNums
            }
            // Both count labels get the same text, and only the visibility of their containers
            // below decides which one is seen.
            holder.mBinding.tvNumDisable.text = "x${bean.currentNumber}"
            holder.mBinding.tvNumEnable.text = "x${bean.currentNumber}"
            // goodsTag 2 shows the ivSsm badge and every other tag hides it; both branches are
            // needed because recycled rows keep their last visibility.
            if (bean.goodsTag == 2) {
                holder.mBinding.ivSsm.visibility = View.VISIBLE
            } else {
                holder.mBinding.ivSsm.visibility = View.GONE
            }
            //是否只能退款
            if (AfterSaleUtil.isOnlyReturnFund(totalBean.orderState)) {
                holder.mBinding.slNumDisable.visibility = View.VISIBLE
                holder.mBinding.slNumEnable.visibility = View.GONE
            } else {
                holder.mBinding.slNumDisable.visibility = View.GONE
                holder.mBinding.slNumEnable.visibility = View.VISIBLE
            }
            //重新选择商品
            holder.mBinding.root.clickNoMultiple {
                jump2SelectGoods()
            }
            holder.mBinding.slNumDisable.clickNoMultiple {
                jump2SelectGoods()
            }
            holder.mBinding.slNumEnable.clickNoMultiple {
                jump2SelectGoods()
            }
        } else {
            val holder = mHolder as AddHolder
            holder.mBinding.ivAdd.clickNoMultiple {
                jump2SelectGoods()
            }
        }
    }

    /**
     * 重新选择商品，跳转页面
     */
    private fun jump2SelectGoods() {
        // 只有一个商品且只能退款，待收货时不跳转
        if (totalBean.orderGoodsList != null && totalBean.orderGoodsList!!.size == 1 && (afterTypeBean.title == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title)) return
        // Reselection is skipped above only when the list holds exactly one entry and the chosen
        // type's title matches TYPE_RETURNFUND_WAITSHIP; a null list never skips. Otherwise both
        // beans travel as Serializable extras, and the page is opened with
        // REQUEST_CODE_AFTER_SELECT_GOODS, which needs mContext to be an Activity.
        ARouter.getInstance().build("/dy_module_yigou/GoodsAfterSalePage").withSerializable("after_sale_total", totalBean)
                .withSerializable("aftersale_return_type", afterTypeBean)
                .navigation(mContext as Activity, ArouterKey.REQUEST_CODE_AFTER_SELECT_GOODS)
    }

    /**
     * The binding is made once per holder, so each bind reuses the same views.
     */
    class GoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: ItemGoodsAfterSubmitBinding = ItemGoodsAfterSubmitBinding.bind(itemView)
    }

    class AddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: ItemAfterAddBinding = ItemAfterAddBinding.bind(itemView)
    }

}
