/*
 * Shows one package of an order: an optional numbered heading, the latest logistics line and the
 * package's goods, which appear as a single-item or multi-item child view. bindData fills these
 * and stores the order id and the package position. A tap on the logistics row builds a
 * ShipInfoPresenter with this view as its contract view, so the result comes back through
 * fetchShipInfoSucc or fetchShipInfoFail. bindData has to run before that row is tapped, or the
 * fetch gets a null order id and position 0.
 */
package com.zaldenor.yigou.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.OrderPackgeBean
import com.zaldenor.yigou.databinding.PackageGoodsViewLayoutBinding
import com.zaldenor.yigou.mvp.contract.ShipInfoContract
import com.zaldenor.yigou.mvp.model.ShipInfoModel
import com.zaldenor.yigou.mvp.presenter.ShipInfoPresenter
import com.torvomex.utils.ToastUtil
import kotlin.jvm.JvmOverloads

class PackageGoodsView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(mContext, attrs, defStyleAttr), View.OnClickListener, ShipInfoContract.View {
    /**
     * Stays null until bindData runs; after that it is passed to both the shipping fetch and the
     * dialog.
     */
    private var orderId: String? = null
    /**
     * Zero-based package index for the dialog. For example, packageIndex 3 gives 2, and the -1 "no
     * heading" case gives 0.
     */
    private var position: Int = 0


    /**
     * attachToRoot is true, so the inflated layout's views become children of this LinearLayout.
     */
    private val binding = PackageGoodsViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.logisticsLayout.setOnClickListener(this)
    }

    /**
     * packageIndex is 1-based, and -1 means the package heading is hidden. A status of 4 hides the
     * logistics row even when logistics data exists.
     */
    fun bindData(status: Int, packageIndex: Int, orderId: String?, orderPackgeBean: OrderPackgeBean, onClickCallBack: () -> Unit) {
        this.orderId = orderId
        position = if (packageIndex == -1) 0 else packageIndex - 1
        if (packageIndex == -1) {
            binding.packageNoLayout.visibility = GONE
        } else {
            binding.packageNoLayout.visibility = VISIBLE
            binding.packageNoTv.text = String.format("包裹" + packageIndex)
            // Only package 1 hides the separator line next to its heading.
            if (packageIndex == 1) {
                binding.packageNoTvLine.visibility = View.GONE
            } else {
                binding.packageNoTvLine.visibility = View.VISIBLE
            }
        }


        // When this row is GONE, it cannot be tapped, so no shipping fetch can start from it.
        if (orderPackgeBean.lastLogistics != null && status != 4) {

            binding.logisticsLayout.visibility = VISIBLE
            binding.packageShipContent.text = orderPackgeBean.lastLogistics.content
            binding.packageShipTime.text = orderPackgeBean.lastLogistics.time
        } else {
            binding.logisticsLayout.visibility = GONE

        }

        // Exactly one item uses SingleGoodsView. Any other count, zero included, uses
        // MultiGoodsView, and only that view forwards onClickCallBack.
        if (orderPackgeBean.orderGoods.size == 1) {
            val view = SingleGoodsView(mContext)
            view.bindData(orderPackgeBean.orderGoods[0])
            binding.goodsViewLayout.addView(view)
        } else {
            val view = MultiGoodsView(mContext)
            view.bindData(orderPackgeBean.orderGoods)
            view.onClickCallBack = {
                onClickCallBack.invoke()
            }
            binding.goodsViewLayout.addView(view)
        }

    }


    override fun onClick(view: View) {
        if (view.id == R.id.logistics_layout) {
            // Each tap creates a new presenter. The arguments 1 and true are passed through
            // unchanged.
            ShipInfoPresenter(ShipInfoModel(), this).fetchShipInfo(orderId, 1, true)
        }
    }

    /**
     * mContext must be an Activity, or this cast throws ClassCastException.
     */
    override fun getDayiContext(): Activity {
        return mContext as Activity
    }

    /**
     * This and the next three callbacks are empty, so no progress or message UI appears during the
     * fetch.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun showMessage(msg: String?) {
    }

    override fun killMyself() {
    }

    override fun fetchShipInfoSucc(ships: List<ShipInfoBean>) {

        // An empty result opens no dialog and shows no message.
        if (ships.isNotEmpty()) {
            LogisticsInfoDialog(mContext).show(position, orderId, ships)
        }
    }

    /**
     * Failure shows the presenter's message as a toast.
     */
    override fun fetchShipInfoFail(msg: String?) {
        ToastUtil.toastShow(mContext, msg)
    }
}
