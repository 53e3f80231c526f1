/*
 * Full-screen popup that lists the goods in one promotion, with paging, add-to-cart and navigation
 * to goods details. It never fetches data itself. getProductList and the load-more listener only
 * invoke getProductListCallBack with the activity id and page, and the caller must answer with
 * bindGoodsListData. Add-to-cart is handed to addCartCallBack in the same way. Those paths share
 * activityId and pageIndex, so call getProductList before the list can be scrolled to its end.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.bean.PromotionGoodsBean
import com.dalsanor.withbiz.bean.ResponseListResult
import com.dalsanor.withbiz.customview.dividerdecoration.HorizontalDividerItemDecoration
import com.dalsanor.withbiz.refresh.footer.setLoadMoreTrailingListener
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.PromotionDialogGoodsAdapter
import com.zaldenor.yigou.databinding.DialogPromotionActivityLayoutBinding
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.TimeServiceManager

class PromotionActivityDialog(context: Context, goodsId: String, productId: String) : PopupWindow(context) {

    var context: Context  //上下文
    var goodsId: String // 商品的goodsId
    var productId: String //商品的productId
    /**
     * One day in milliseconds, 24*60*60*1000 = 86,400,000, compared with the promotion's remaining
     * time.
     */
    private val DAYTIME = 24 * 60 * 60 * 1000
    private var pageIndex = 1
    private val binding = DialogPromotionActivityLayoutBinding.inflate(LayoutInflater.from(context))
    private val adapter: PromotionDialogGoodsAdapter by lazy { PromotionDialogGoodsAdapter() }
    private var activityId: String? = null
    var getProductListCallBack: ((String?, Int) -> Unit)? = null
    var addCartCallBack: ((String?) -> Unit)? = null
    private var helper: QuickAdapterHelper? = null


    /**
     * Zero when the device has no navigation bar, so the height then adds only the status bar.
     */
    private val navigationBarHeight: Int by lazy {
        if (ImmersionBar.hasNavigationBar(this.context)) ImmersionBar.getNavigationBarHeight(this.context) else 0
    }

    init {
        this.context = context
        this.goodsId = goodsId
        this.productId = productId
        contentView = binding.root

        width = WindowManager.LayoutParams.MATCH_PARENT
        // Device height plus both system bars, with clipping off, lets the popup reach behind the
        // status and navigation bars.
        height = CommonAppUtils.getDeviceHeight(context) + ImmersionBar.getStatusBarHeight(context) + navigationBarHeight
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initRecycleView()

    }

    private fun initRecycleView() {

        binding.backgroundView.clickNoMultiple {
            dismiss()
        }

        binding.quitBtn.clickNoMultiple {
            dismiss()
        }

        binding.recycleView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .size(AppUtils.dip2px(context, 10f))
                .colorResId(R.color.transparent)
                .showLastDivider()
                .build()
        )

        helper =
            QuickAdapterHelper.Builder(adapter)
                .setLoadMoreTrailingListener(
                    object : TrailingLoadStateAdapter.OnTrailingListener {
                        // Retries the same page, since onLoad has already advanced pageIndex.
                        override fun onFailRetry() {
                            getProductListCallBack?.invoke(activityId, pageIndex)
                        }

                        override fun onLoad() {
                            pageIndex++
                            getProductListCallBack?.invoke(activityId, pageIndex)
                        }
                    },
                    "没有更多了"
                ).build()

        // Binds the helper's combined adapter rather than the goods adapter, so the trailing
        // load-more footer is part of the list.
        binding.recycleView.adapter = helper?.adapter

        // The tracking event records both the goods this dialog was created for and the tapped
        // item. Only the item's productId goes to addCartCallBack.
        adapter.addOnItemChildClickListener(R.id.add_shopCar, { _, view, position ->
            adapter.getItem(position)?.let { item ->
                DYAgentUtils.sendData(context, "sc_sxbqmjsplb_jrgwc") { map ->
                    map["sourceGoodsId"] = goodsId
                    map["sourceProductId"] = productId
                    map["activityId"] = activityId
                    map["goodsId"] = item.goodsId
                    map["productId"] = item.productId
                }
                addCartCallBack?.invoke(item.productId)
            }
        })

        adapter.setOnItemClickListener { _, v, position ->
            adapter.getItem(position)?.let { item ->
                DYAgentUtils.sendData(context, "sc_sxbqmjsplb_djsp") { map ->
                    map["goodsId"] = item.goodsId
                    map["productId"] = item.productId
                    map["activityId"] = activityId
                }
                // Opens goods details for the tapped item and marks the entry scene as spxqmjsplb.
                ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                    .withString("goodId",item.goodsId)
                    .withString("productId",item.productId)
                    .withString("senceTag", "spxqmjsplb")
                    .navigation()

            }
        }

    }


    /**
     * 绑定参与活动的商品列表
     */
    fun bindGoodsListData(listResult: ResponseListResult<PromotionGoodsBean>) {
        // A result with pageIndex 1 replaces the list, so it also clears items from an earlier
        // promotion. Later pages are appended.
        if (listResult.pageIndex == 1) {
            adapter.submitList(listResult.result)
        } else {
            listResult.result?.let {
                adapter.addAll(it)
            }
        }
        // Paging ends once the loaded count reaches totalItems. For example, with totalItems 25
        // and 10 items per page, loading continues after 10 and 20 items and stops at 25. A
        // missing paged block counts as 0, which ends paging at once.
        if (adapter.items.size >= (listResult.paged?.totalItems ?: 0)) {
            helper?.trailingLoadState = LoadState.NotLoading(true)
        } else {
            helper?.trailingLoadState = LoadState.NotLoading(false)
        }
    }


    /**
     * 绑定优惠活动
     */
    fun bindPromotion(activityLabelBean: ActivityLabelBean) {
        binding.promotionDesTv.text = activityLabelBean?.labelName
        // Remaining time against the server clock, in the same milliseconds as DAYTIME.
        var duration = activityLabelBean.endTime - TimeServiceManager.getInstance().serviceTime
        //限时活动
        if (duration <= DAYTIME && duration > 0) {
            binding.countdownViewLayout.visibility = View.VISIBLE
        } else {
            binding.countdownViewLayout.visibility = View.GONE
        }
        // The countdown starts whatever the duration, even while its layout is hidden.
        binding.countdownView.start(duration)
        binding.countdownView.setOnCountdownEndListener {
            if (it.remainTime < DAYTIME) {
                binding.countdownViewLayout.visibility = View.VISIBLE
            }
        }

    }


    /**
     * 获取参与优惠活动的商品列表
     */
    fun getProductList(activityId: String?, pageIndex: Int) {
        this.activityId = activityId
        this.pageIndex = pageIndex
        getProductListCallBack?.invoke(activityId, pageIndex)
    }

    /**
     * Shows the popup at the bottom with y as the offset, then empties the list so items from a
     * previous showing do not stay until the first page arrives.
     */
    fun show(parent: View?, y: Int) {
        showAtLocation(parent, Gravity.BOTTOM, 0, y)
        adapter.submitList(arrayListOf())
    }
}
