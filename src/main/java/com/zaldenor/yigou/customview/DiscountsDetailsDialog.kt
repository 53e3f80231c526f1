/*
 * Shows a full-screen bottom popup that lists cart items above a summary of prices and discounts.
 * The constructor inflates the binding, sizes the window and wires every click handler through
 * initView. The list starts capped at eight rows, and the expand row switches the adapter between
 * the capped list and the whole list, with numberExpand recording which one is showing. Callers
 * fill the summary with bindPromotionData, update rows with filterInValidList and setCheckItem,
 * and open the popup with show. Tapping a row does not change its selection here: it only reports
 * the cart id and the opposite state through onCheckCallBack.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator

import com.chad.library.adapter4.QuickAdapterHelper
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.DiscountsDetailsAdapter
import com.zaldenor.yigou.bean.CartBean
import com.zaldenor.yigou.bean.CouponDetail
import com.zaldenor.yigou.bean.PromotionDetail
import com.zaldenor.yigou.bean.Summary
import com.zaldenor.yigou.databinding.DialogDiscountsDetailsLayoutBinding
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.Utils

/**
 * 购物车优惠详情
 */
class DiscountsDetailsDialog(private var context: Context, private var list: ArrayList<CartBean>) :
    PopupWindow(context) {
    private val adapter by lazy { DiscountsDetailsAdapter() }
    private val binding: DialogDiscountsDetailsLayoutBinding =
        DialogDiscountsDetailsLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * True while the promotion detail rows are shown; each tap on the arrow or on the total flips
     * it.
     */
    var arrowUp = false
    /**
     * True when the adapter holds the whole list rather than the first eight; filterInValidList
     * reads it so the view stays expanded or collapsed after filtering.
     */
    var numberExpand = false

    // 是否选中商品的监听
    var onCheckCallBack: ((cartId: String, type: Int) -> Unit)? = null

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Device height plus both system bar heights lets the window reach past the system bars;
        // this only works because clipping is turned off on the next line.
        height = CommonAppUtils.getDeviceHeight(context) + ImmersionBar.getStatusBarHeight(context) +
                ImmersionBar.getNavigationBarHeight(context)
        isClippingEnabled = false
        // A transparent drawable means only the layout's own views paint; the dimmed area is
        // backgroundView, which dismisses the popup when tapped.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        binding.apply {
            // 半透明的蒙层
            backgroundView.clickNoMultiple { this@DiscountsDetailsDialog.dismiss() }

            // 收回
            quitBtn.clickNoMultiple {
                this@DiscountsDetailsDialog.dismiss()
            }

            // 查看优惠明细
            clickNoMultiple(
                bottomLayout.promotionListLayout.moreDetailsIcon,
                bottomLayout.promotionListLayout.discountAllPrice
            ) {
                // The first tap sets arrowUp to true, which reveals promotionsLayout and points
                // the arrow up; a second tap hides it again.
                arrowUp = !arrowUp
                bottomLayout.promotionListLayout.apply {
                    if (arrowUp) {
                        promotionsLayout.visibility = View.VISIBLE
                        moreDetailsIcon.setImageResource(R.mipmap.condition_arrow_up)
                    } else {
                        promotionsLayout.visibility = View.GONE
                        moreDetailsIcon.setImageResource(R.mipmap.condition_arrow_down)
                    }
                }
            }

            // 展开
            bottomLayout.expandLayout.clickNoMultiple {
                // The expand state is read back from the label text, so these two strings must
                // match the ones set here and in initView, or the toggle sticks on one branch.
                if (bottomLayout.expandText.text == "展开") {
                    bottomLayout.expandText.text = "收起"
                    bottomLayout.iconExpand.setImageResource(R.mipmap.icon_shouqi_16)
                    adapter.submitList(list)
                    numberExpand = true
                } else {
                    numberExpand = false
                    adapter.submitList(list.take(8))
                    bottomLayout.expandText.text = "展开"
                    // The list shrinks back to eight rows, so the scroll view returns to the top
                    // instead of staying below the shortened content.
                    nestedScrollView.fullScroll(View.FOCUS_UP)
                    bottomLayout.iconExpand.setImageResource(R.mipmap.icon_zhankai_16)
                }
            }

            // recycleView
            val adapterAnimation = QuickAdapterHelper.Builder(adapter).build()
            (recycleView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // The RecyclerView gets the helper's wrapping adapter, but data still goes in through
            // adapter.submitList.
            recycleView.adapter = adapterAnimation.adapter

            // 展示list
            adapter.submitList(list.take(8))
            numberExpand = false
            // For example, 12 items show 8 rows, the expand row, and the top-radius background
            // above that row; 8 or fewer items show every row with the fully rounded background
            // and no expand row.
            if (list.size > 8) {
                bottomLayout.expandLayout.visibility = View.VISIBLE
                bottomLayout.expandText.text = "展开"
                recycleView.background =
                    ContextCompat.getDrawable(context, R.drawable.dialog_shape_top_radius_10dp)
            } else {
                recycleView.background =
                    ContextCompat.getDrawable(context, R.drawable.dialog_shape_radius_10dp)
                bottomLayout.expandLayout.visibility = View.GONE
            }
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position)?.let {
                    // Sends the opposite state: isSelected 1 sends 0, and any other value sends 1.
                    onCheckCallBack?.invoke(it.cartRecId, if (it.isSelected == 1) 0 else 1)
                }
            }
        }
    }

    /**
     * 绑定优惠券key信息
     *
     * @param getSummary：商品合计及全场，单品总优惠金额
     * @param singleCoupons：单品优惠券数据
     * @param promotions：促销活动列表
     * @param discountNum：已选商品件数
     */
    fun bindPromotionData(
        getSummary: Summary?, singleCoupons: CouponDetail?,
        promotions: List<PromotionDetail>?, discountNum: Int
    ) {
        // Fills the summary area. It shows the selected count and the product total, then shows
        // each discount kind only when its amount is above zero. It counts the shown kinds in
        // discountType, and that count decides which of the total, single-tip and description rows
        // are visible.
        binding.bottomLayout.apply {
           // 已选几件商品
            checkedNum.text = "已选${discountNum}件商品"

            // 第三步，统计商品合计
            totalPrice.text = "¥" + Utils.formatMoneyDouble(getSummary?.totalProductPrice)

            // 第四步，判断是否有优惠费用
            if (discountNum > 0) {
                promotionLayout.visibility = View.VISIBLE
            } else {
                promotionLayout.visibility = View.GONE
            }

            // 第五步，判断是多种优惠还是单独优惠
            var discountType = 0

            // （1）满减活动
            if ((getSummary?.totalPromotionDiscount ?: 0.0) > 0) {
                promotionListLayout.root.visibility = View.VISIBLE
                promotionListLayout.discountAllPrice.text =
                    "-¥" + Utils.formatMoneyDouble(getSummary?.totalPromotionDiscount)
                // The old rows are cleared first, so binding again does not stack a second copy of
                // the promotion rows.
                promotionListLayout.promotionsLayout.removeAllViews()
                if (!promotions.isNullOrEmpty()) {
                    for (promotion in promotions) {
                        val promotionDetailView = PromotionDetailView(context)
                        promotionDetailView.bindData(promotion)
                        promotionListLayout.promotionsLayout.addView(promotionDetailView)
                    }
                }
                discountType++
            } else {
                promotionListLayout.root.visibility = View.GONE
            }

            // (2) 优惠券
            if ((getSummary?.totalCouponDiscount ?: 0.0) > 0) {
                useCouponLayout.root.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(singleCoupons?.couponName)) {
                    useCouponLayout.discountTips.visibility = View.VISIBLE
                    useCouponLayout.discountTips.text = singleCoupons?.couponName
                } else {
                    useCouponLayout.discountTips.visibility = View.GONE
                }
                useCouponLayout.discountPrice.text =
                    "-¥" + Utils.formatMoneyDouble(getSummary?.totalCouponDiscount)
                discountType++
            } else {
                useCouponLayout.root.visibility = View.GONE
            }

            // 是否是多种优惠；0 所有优惠折叠，1 单独优惠显示，2 多种优惠显示
            when (discountType) {
                0 -> {
                    totalDiscountLayout.visibility = View.GONE
                    discountsDesLayout.visibility = View.GONE
                    singleTipsLayout.visibility = View.GONE
                    totalDiscountsPrice.text = "-¥0.00"
                }

                1 -> {
                    totalDiscountLayout.visibility = View.GONE
                    singleTipsLayout.visibility = View.VISIBLE
                    discountsDesLayout.visibility = View.VISIBLE
                }

                2 -> {
                    totalDiscountLayout.visibility = View.VISIBLE
                    singleTipsLayout.visibility = View.GONE
                    discountsDesLayout.visibility = View.VISIBLE
                    totalDiscountsPrice.text =
                        "-¥" + Utils.formatMoneyDouble(getSummary?.totalDiscount)
                }
            }
        }
    }

    /**
     * 过滤掉无效的商品
     */
    fun filterInValidList(invalidList: ArrayList<CartBean>?) {
        // Rebuilds the list without any cart id found in invalidList. A null or empty invalidList
        // leaves both the list and the adapter unchanged. For example, 10 items with 3 invalid
        // leave 7; when collapsed, take(8) then shows all 7. Replacing this.list also means later
        // expand taps use the filtered list.
        val tempList = ArrayList<CartBean>()
        val ids = invalidList?.map { it.cartRecId }?.toSet()
        if (!ids.isNullOrEmpty()) {
            this.list.forEach { item ->
                if (!ids.contains(item.cartRecId)) {
                    tempList.add(item)
                }
            }
            this.list = tempList
            if (numberExpand) {
                adapter.submitList(tempList)
            } else {
                adapter.submitList(this.list.take(8))
            }
        }
    }

    fun setCheckItem(cartRecIds: ArrayList<String>, status: Int) {
        // Copying adapter.items gives submitList a new list instance. The copy is shallow, so the
        // same bean objects are changed in place. Only rows currently in the adapter are touched,
        // which means just the first eight when collapsed.
        val tmpList = ArrayList(adapter.items)
        tmpList.forEach { bean ->
            if (cartRecIds.contains(bean.cartRecId)) {
                bean.isSelected = status
            }
        }
        adapter.submitList(tmpList)
    }

    fun show(parent: View?, y: Int) {
        // Anchors the popup to the bottom of the window that parent belongs to, raised by y pixels
        // from the bottom edge.
        showAtLocation(parent, Gravity.BOTTOM, 0, y)
    }
}
