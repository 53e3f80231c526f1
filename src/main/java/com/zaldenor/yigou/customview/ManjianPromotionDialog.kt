/*
 * Shows a full-screen popup with a paged list of promotion goods, for either an activity list
 * (type 0) or a make-up-order helper (type 1), and its header is filled by bindPromotionActivity
 * or bindMakeUpOrder. The dialog does not fetch data itself. getProductList stores activityId and
 * pageIndex, then invokes getProductListCallBack, and the caller returns rows through
 * bindGoodsListData. Scrolling to the end reuses that stored state to request the next page. Item
 * clicks log an event keyed by type, then add to cart or open goods details.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.bean.ResponseListResult
import com.dalsanor.withbiz.bean.PromotionGoodsBean
import com.dalsanor.withbiz.customview.dividerdecoration.HorizontalDividerItemDecoration
import com.dalsanor.withbiz.refresh.footer.setLoadMoreTrailingListener
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.StringUtil
import com.dalsanor.withbiz.utils.TimeUtil
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.PromotionDialogGoodsAdapter
import com.zaldenor.yigou.bean.Suggestion
import com.zaldenor.yigou.databinding.DialogManjianPromotionLayoutBinding
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.Utils

class ManjianPromotionDialog(context: Context) : PopupWindow(context) {
    /**
     * Milliseconds in one day (86,400,000), used as the cutoff between showing a live countdown
     * and showing an end date.
     */
    private val DAYTIME : Int = 24*3600*1000
    private val binding: DialogManjianPromotionLayoutBinding =
        DialogManjianPromotionLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * Page last requested: onLoad increments it before requesting, and onFailRetry requests the
     * same value again.
     */
    private var pageIndex: Int = 1
    var context: Context
    var activityId : String ?=null
    private var helper: QuickAdapterHelper?=null
    private val adapter: PromotionDialogGoodsAdapter by lazy { PromotionDialogGoodsAdapter() }
    var onDismissListener: ((Int) -> Unit)?=null
    /**
     * Evaluated on first use inside init, after context has been assigned; zero when the device
     * reports no navigation bar.
     */
    private val navigationBarHeight: Int by lazy {
        if (ImmersionBar.hasNavigationBar(this.context)) ImmersionBar.getNavigationBarHeight(this.context) else 0
    }
    /**
     * 0 for the activity goods list, 1 for the make-up-order helper; each bind method sets it, and
     * it picks analytics event names and the first argument to addCartCallBack.
     */
    var type : Int = 0
    /**
     * Receives type, the product id and a quantity that this class always passes as 1.
     */
    var addCartCallBack : (( Int,String?,Int)->Unit) ?=null
    /**
     * Receives activityId and the page to fetch; results come back to this dialog only through
     * bindGoodsListData.
     */
    var getProductListCallBack  : (( String? ,Int)->Unit) ?=null

    init {
        this.context = context
        contentView = binding.root
        width = LinearLayout.LayoutParams.MATCH_PARENT
        // The height adds the status bar height and the navigation bar height to the device height.
        // With clipping disabled below, the window can extend past the normal screen bounds.
        height = (CommonAppUtils.getDeviceHeight(context) + ImmersionBar.getStatusBarHeight(context) +
                navigationBarHeight)
        setClippingEnabled(false)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.promotion_anim_pop
        initRecycleView()
    }

    private fun initRecycleView() {
        binding.backgroundView.clickNoMultiple {
            dismiss()
        }
        binding.quitBtn.clickNoMultiple {
            dismiss()
        }
       binding.recycleView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
            .size(AppUtils.dip2px(context, 10f))
            .colorResId(R.color.transparent)
            .showLastDivider()
            .build())
        // The trailing listener drives paging: onLoad advances pageIndex and then requests it,
        // while onFailRetry requests the current page again without advancing. The string is the
        // footer text shown once no more pages remain.
        helper = QuickAdapterHelper.Builder(adapter).setLoadMoreTrailingListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onFailRetry() {
                getProductListCallBack?.invoke(activityId,pageIndex)
            }

            override fun onLoad() {
                pageIndex++
                getProductListCallBack?.invoke(activityId,pageIndex)
            }

        }, "没有更多了").build()
        binding.recycleView.adapter = helper?.adapter
        // The add-to-cart button logs an event whose name depends on type, then passes type and
        // productId with quantity 1; a position with no item does nothing.
        adapter.addOnItemChildClickListener(R.id.add_shopCar){
                baseQuickAdapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                if (type==0) { // 0 活动列表
                    sendDyAgent("sc_gwchdsplb_jrgwc",item.goodsId, item.productId)
                }else{
                    sendDyAgent("sc_gwccdzs_jrgwc",item.goodsId, item.productId)
                }
                addCartCallBack?.invoke(type,item.productId,1)
            }
        }
        // A row click logs a type-specific event and opens the goods detail route, passing a scene
        // tag chosen by the same type test as the event.
        adapter.setOnItemClickListener {
                baseQuickAdapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                var senceTag = ""
                if (type==0) { // 0 活动列表
                    sendDyAgent("sc_gwchdsplb_djsp",item.goodsId, item.productId)
                    senceTag="gwchdsplb"
                }else{
                    sendDyAgent("sc_gwccdzs_djsp",item.goodsId, item.productId)
                    senceTag="gwccdzs"
                }

                ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                    .withString("goodId", item.goodsId)
                    .withString("productId", item.productId)
                    .withString("senceTag", senceTag)
                    .navigation()
            }
        }
    }

    /**
     * Every event carries goodsId, productId and the current activityId, which stays null until
     * getProductList or the caller sets it.
     */
    private  fun sendDyAgent(event:String,goodsId:String?,productId:String?){
        DYAgentUtils.sendData(context, event) { map ->
            map["goodsId"] = goodsId
            map["productId"] = productId
            map["activityId"] = activityId
        }
    }

    /**
     * A result with pageIndex 1 replaces the whole list; any other page is appended, and a null
     * result list appends nothing.
     */
    fun bindGoodsListData(listResult: ResponseListResult<PromotionGoodsBean>) {
        binding.recycleView.visibility = View.VISIBLE
        if (listResult?.pageIndex == 1) {
            adapter.submitList(listResult?.result)
        } else {
            listResult?.result?.let {
                adapter?.addAll (it)
            }
        }
        // Loading ends once the adapter holds at least totalItems rows, and a missing total counts
        // as 0. For example, 20 rows against a total of 35 keeps loading enabled, while 40 against
        // 35 ends it.
        if (adapter.items.size >= listResult?.paged?.totalItems?:0) {
            helper?.trailingLoadState = LoadState.NotLoading(true)
        } else {
            helper?.trailingLoadState = LoadState.NotLoading(false)
        }
    }


    /**
     * Switches to make-up-order mode: the countdown is hidden and stopped, and the description is
     * built as HTML with highlighted amounts.
     */
    fun bindMakeUpOrder(suggestion: Suggestion?, amount : Double) {
        type = 1
        binding.countdownPromotionLayout.visibility = View.GONE
        binding.promotionDesTv.visibility = View.VISIBLE
        binding.countdownView.stop()
        binding.titleText.text = "凑单助手"
        val activityType = suggestion?.activityType
        val requiredAmount = suggestion?.requiredAmount

        // The "buy more" text appears only for activityType 1 with a positive requiredAmount; any
        // other case, including a null suggestion, shows the condition as already met with the
        // total discount.
        val desMain = if (suggestion != null && activityType ==1 && requiredAmount!=null && requiredAmount > 0){ // 满减
            "已优惠<font color=\'#EC4155\'>${Utils.formatMoney(amount)}元</font>，再买${Utils.formatMoney(requiredAmount)}元，" +
                    "可<font color=\'#EC4155\'>再减${Utils.formatMoney(suggestion.additionalDiscount)}元</font>"
        }else{  // 已经满减
            "已满足优惠条件，共优惠<font color=\'#EC4155\'>${Utils.formatMoney(amount)}元</font>"
        }
        binding.promotionDesTv.text = Html.fromHtml(desMain)
    }

    fun bindPromotionActivity(mActivityLabelBean: ActivityLabelBean) {
        type = 0
        binding.titleText.text = "活动商品列表"
        // Milliseconds left until endTime by server time; for example, 3,600,000 falls within (0,
        // DAYTIME] and selects the countdown layout.
        val serverTime = mActivityLabelBean.endTime - TimeServiceManager.getInstance().serviceTime
        if (serverTime <= DAYTIME&&serverTime >0){
            binding.countdownPromotionLayout.visibility = View.VISIBLE
            binding.promotionDesTv.visibility = View.GONE
            binding.countdownPromotionDes.text = mActivityLabelBean.labelName+"活动，将于"
        }else{
            binding.countdownPromotionLayout.visibility = View.GONE
            binding.promotionDesTv.visibility = View.VISIBLE
            val dateToString4LongTime = TimeUtil.getDateToString4LongTime(mActivityLabelBean.endTime,  "yyyy.MM.dd")
            val des =  mActivityLabelBean.labelName+"活动，将于 ${dateToString4LongTime} 结束"
            StringUtil.setSomeColorText(binding.promotionDesTv,dateToString4LongTime,des,
                ContextCompat.getColor(context,R.color.color_EC4155))
        }

        // This runs in both branches with the same remaining value, whether or not the countdown
        // layout is visible.
        binding.countdownView.start(serverTime) //开始倒计时
        binding.countdownView.setOnCountdownEndListener {
            if (it.remainTime< DAYTIME){
                binding.countdownView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The countdown is stopped after the window closes, so it does not keep running while hidden.
     */
    override fun dismiss() {
        super.dismiss()
        binding.countdownView.stop()
    }

    /**
     * Starts a load: it stores activityId and pageIndex, which later paging calls reuse, then asks
     * the caller for data.
     */
    fun getProductList(activityId: String?,pageIndex:Int) {
        this.activityId = activityId
        this.pageIndex = pageIndex
        getProductListCallBack?.invoke(activityId,pageIndex)
    }

    /**
     * The window is anchored to the bottom edge at offset y, and the list stays hidden until
     * bindGoodsListData makes it visible.
     */
    fun show(view: View?, y:Int){
        showAtLocation(view,Gravity.BOTTOM,0,y)
        binding.recycleView.visibility = View.GONE
    }

    /**
     * Wraps a plain lambda in PopupWindow.OnDismissListener; the onDismissListener property above
     * is a separate field.
     */
    fun setOnDismissListener(block: () -> Unit) {
        setOnDismissListener(PopupWindow.OnDismissListener { block() })
    }
}
