/*
 * Shows a bottom sheet with full-reduction offers first, then a one-row divider, then coupons, all
 * in one RecyclerView built by chaining three adapters. The label info passed to the constructor
 * feeds all three lists, and finalPrice and goodsUnit go to the offer adapter. Android calls
 * onCreateView before onViewCreated, so binding is set before initView reads it. When the user
 * taps the add-on view or icon of an offer row, that row's item goes to onClickLabelCallBack.
 * onStart pins the window to the bottom edge at full width and at part of the screen height.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.GoodsDetailTeaCouponAdapter
import com.zaldenor.yigou.adapter.ManJianAdapter
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.databinding.CenterTeaCouponLayoutBinding
import com.torvomex.utils.CommonAppUtils

class GoodsDetailActivityDialog(
    private var mLabelInfo: com.dalsanor.withbiz.bean.AllLabelInfo? = null,
    var finalPrice: Double = 0.0,
    var goodsUnit: String = ""
) : DialogFragment() {


    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: com.zaldenor.yigou.databinding.GoodsDetailActivityDialogLayoutBinding
    /**
     * Lazy, so finalPrice and goodsUnit are read only once, at first use in initView. Changing
     * them after that does not reach the adapter.
     */
    private val manjianAdapter by lazy { ManJianAdapter(finalPrice, goodsUnit) }
    private val teaCouponAdapter by lazy { GoodsDetailTeaCouponAdapter() }
    private val centerAdapter by lazy { CenterAdapter() }
    /**
     * The caller must set this before rows are tapped. While it is null, taps on an offer row do
     * nothing.
     */
    var onClickLabelCallBack: ((com.dalsanor.withbiz.bean.ActivityLabelBean) -> Unit)? = null

    private fun initView() {
        binding.finishIcon.clickNoMultiple {
            dismiss()
        }
        // The composite adapter shows its parts in the order they are added: offers, then the
        // divider row, then coupons.
        QuickAdapterHelper.Builder(manjianAdapter).build().also { composite ->
            binding.recycleView.adapter = composite.adapter
            composite.addAfterAdapter(centerAdapter)
            composite.addAfterAdapter(teaCouponAdapter)
        }
        manjianAdapter.submitList(mLabelInfo?.fullReductionList)
        // The divider row and the coupons are filled only when there is at least one coupon. With
        // no coupons, both adapters stay empty and only offers show.
        if (mLabelInfo?.couponList != null && mLabelInfo?.couponList?.isNotEmpty() == true) {
            if (mLabelInfo?.fullReductionList != null && mLabelInfo?.fullReductionList?.isNotEmpty() == true) {
                // The marker tells CenterAdapter whether offers sit above the coupons. Here it is
                // "2", so the divider line shows. With no offers, the marker is "1" and the line
                // is hidden.
                centerAdapter.submitList(listOf("2"))
            } else {
                centerAdapter.submitList(listOf("1"))
            }
            // Copies each coupon's fields onto a TeaCouponBean, the item type of the coupon
            // adapter. Fields not copied here keep the bean's defaults.
            teaCouponAdapter.submitList(mLabelInfo?.couponList?.map {
                val bean = TeaCouponBean().also { bean ->
                    bean.id = it.couponId
                    bean.name = it.couponName
                    bean.value = it.couponValue
                    bean.discount = it.discount
                    bean.type = it.couponType
                    bean.ruleDesc = it.couponRule
                    bean.invalidTime = it.expiryEndTime
                }
                bean
            })
        }
        // Positions are counted within manjianAdapter, so they index its own items even though
        // other adapters follow it in the list.
        manjianAdapter.addOnItemChildClickListener(R.id.coudan_view) { _, _, position ->
            val item = manjianAdapter.items[position]
            onClickLabelCallBack?.invoke(item)
        }
        // The icon reaches the same callback as the view, so a tap on either one picks the same
        // offer.
        manjianAdapter.addOnItemChildClickListener(R.id.coudan_icon) { _, _, position ->
            val item = manjianAdapter.items[position]
            onClickLabelCallBack?.invoke(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog);
        // A sheet the system re-creates (turn, restore) has lost onClickLabelCallBack, which
        // cannot be saved, so it is closed rather than left with offers whose taps do nothing.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = com.zaldenor.yigou.databinding.GoodsDetailActivityDialogLayoutBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own shape and corners show.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        // The height is a fraction of the device height. For example, on a 2000 px screen it is
        // (2000 × 0.628).toInt() = 1256 px.
        params?.height = (CommonAppUtils.getDeviceHeight(context) * 0.628).toInt()
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
        dialog?.window?.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        dialog?.window?.run {
            //设置导航栏颜色
            navigationBarColor = Color.WHITE
            // The content is laid out as if the navigation bar were hidden, and the bar itself is
            // drawn white.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }

    /**
     * Holds a single marker string that controls one divider row between offers and coupons.
     */
    class CenterAdapter : BaseQuickAdapter<String, CenterAdapter.ViewHolder>() {

        class ViewHolder(
            parent: ViewGroup,
            val binding: CenterTeaCouponLayoutBinding = CenterTeaCouponLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ViewHolder, position: Int, item: String?) {
            /**
             * Only "1" hides the line. "2", null or any other value shows it.
             */
            if (item == "1") {
                holder.binding.lineView.visibility = View.GONE
            } else holder.binding.lineView.visibility = View.VISIBLE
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
