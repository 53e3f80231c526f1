/*
 * Shows the goods of one order for an after-sale request and lets the user pick which items to
 * include and how many. The screen reads the order total bean and the after-sale type from the
 * launching intent. It sets each item's editability and starting count, then binds the shared
 * goods list to GoodsAfterSaleAdapter. Adapter callbacks change items in that list, and
 * setSelectedGoods then reprices every item, limits selection to one return warehouse for
 * warehouse-verified types and restyles the next button. On next, the same bean either goes back
 * as the activity result or on to the submit page.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.AfterSaleEnum
import com.dalsanor.withbiz.bean.AfterSaleGoodsTotalBean
import com.dalsanor.withbiz.bean.CommonCheckBean
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.customview.CommonCheckListDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AfterSaleUtil
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.GoodsAfterSaleAdapter
import com.zaldenor.yigou.databinding.ActivityGoodsAftersaleLayoutBinding

@Route(path = "/dy_module_yigou/GoodsAfterSalePage")
class AfterSaleSelectGoodsActivity : BaseActivity() {

    private lateinit var binding: ActivityGoodsAftersaleLayoutBinding

    /**
     * Goods list taken from the total bean; the adapter is given this same list object, so flags
     * set here are what it draws.
     */
    var mList: ArrayList<OrderGoodsBean>? = null

    private var afterSaleTotalBean: AfterSaleGoodsTotalBean? = null

    private var afterTypeBean: CommonCheckBean? = null

    /**
     * Decides where the next button leads: FROM_CHANNEL_APP returns a result, and any other value
     * opens the submit page.
     */
    private var from = AfterSaleUtil.FROM_CHANNEL_APP

    lateinit var afterSaleAdapter: GoodsAfterSaleAdapter

    //true when the goods return to different warehouses and the after-sale type requires warehouse verification
    private fun goodsDiffReturnWave(): Boolean {
        if (afterSaleTotalBean == null || mList.isNullOrEmpty()) {
            return false
        }
        // Every item is compared with the first item's warehouse id, so ids W1, W1, W2 give true
        // and the type title then decides.
        val id = mList!![0].returnWarehouseId
        val wareFlag = mList!!.any { it.returnWarehouseId != id }
        if (wareFlag) {
            val aftertype = afterTypeBean?.title.toString()
            return AfterSaleUtil.isVerifyWare(aftertype)
        }
        return false
    }

    private fun initAfterGoods() {
        mList?.let {
            if (it.isNotEmpty()) {
                //当前退款方式为退款的时候，则不能选择修改数量
                it.forEach { item ->
                    if (AfterSaleUtil.isOnlyReturnFund(afterSaleTotalBean!!.orderState) || item.source == 11) {
                        item.afterSaleEditable = false
                    }
                    // Unselected items start at their full after-sale count, while
                    // already-selected items keep the count chosen earlier.
                    if (item.isSelected != 1) {
                        item.currentNumber = item.aftersalesGoodsNums
                    }
                }
            }
        }
    }

    private fun initRecycleView() {
        // Needs afterSaleTotalBean from the intent. Inside apply, the mList assignment targets the
        // adapter and hands it the activity's list.
        afterSaleAdapter = GoodsAfterSaleAdapter(this, afterSaleTotalBean!!).apply {
            binding.goodsRecyclerview.layoutManager = LinearLayoutManager(this@AfterSaleSelectGoodsActivity)
            binding.goodsRecyclerview.adapter = this
            mList = this@AfterSaleSelectGoodsActivity.mList
        }

        afterSaleAdapter.setOnCheckListener { newCheckStatus, _, position ->
            mList!![position].isSelected = if (newCheckStatus == 0) 1 else 0
            setSelectedGoods()
        }

        afterSaleAdapter.setOnChangeValue { newNumber, position ->
            mList!![position].also {
                it.currentNumber = newNumber
                // Repricing passes whether the chosen type is TYPE_RETURNFUND, so the shown amount
                // follows the new count.
                it.mAfterFinalPriceStr = AfterSaleUtil.getItemPrice(it, afterTypeBean?.title == AfterSaleEnum.TYPE_RETURNFUND.title)
            }
            // Only this row is redrawn, because a count change does not alter the selection
            // limits.
            afterSaleAdapter.notifyItemChanged(position)
        }
    }


    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true, 0.2f).init()

        TitleBuilder(this).setLeftImage(R.mipmap.title_back_gray).setLeftOnClickListener {
            finish()
        }

        // A missing type is replaced below with TYPE_RETURNFUND_WAITSHIP before the warehouse
        // check reads it.
        afterTypeBean = intent.getSerializableExtra("aftersale_return_type") as CommonCheckBean?
        afterSaleTotalBean = intent.getSerializableExtra("after_sale_total") as? AfterSaleGoodsTotalBean
        from = intent.getIntExtra("from", AfterSaleUtil.FROM_CHANNEL_APP)

        mList = afterSaleTotalBean?.orderGoodsList

        if (afterTypeBean == null) {
            afterTypeBean = CommonCheckListDialog.createCheckBean(
                AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title,
                "",
                AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.type
            )
        }

        // Shown only when the goods span several return warehouses under a warehouse-verified
        // type.
        binding.tvBottomPromt.visibility = if (goodsDiffReturnWave()) View.VISIBLE else View.GONE

        (binding.goodsRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Order matters: items are prepared before the adapter sees them, and the adapter must
        // exist before setSelectedGoods writes to it.
        initAfterGoods()
        initRecycleView()
        setSelectedGoods()

        binding.btnNext.clickNoMultiple {
            // With no selected item the tap does nothing, which matches the inactive button style.
            val haveSelected = mList!!.firstOrNull { tmp -> tmp.isSelected == 1 }
            if (haveSelected == null) {
                return@clickNoMultiple
            }

            if (from == AfterSaleUtil.FROM_CHANNEL_APP) {
                val it = Intent()
                // The bean carries the edited goods back, since its list holds the same item
                // objects the user changed.
                it.putExtra("after_sale_total", afterSaleTotalBean)
                setResult(Activity.RESULT_OK, it)
                finish()
            } else {
                ARouter.getInstance().build("/dy_module_yigou/newAfterSaleSubmit")
                    .withSerializable("after_sale_total", afterSaleTotalBean)
                    .withSerializable("aftersale_return_type", afterTypeBean)
                    .withInt("from", from)
                    .navigation()
                finish()
            }
        }
    }


    /**
     * With no selection, every item is selectable. Otherwise, with items in W1 and W2 and a W1
     * item selected, the W2 items become unselectable. A blank warehouse id leaves the flags as
     * they were.
     */
    private fun setDiffWaveViewState(selectItem: OrderGoodsBean?) {
        if (selectItem == null) {
            mList!!.forEach {
                it.afterSaleCanSelect = true
            }
            return
        }
        val currentWareId = selectItem.returnWarehouseId
        if (currentWareId.isNotBlank()) {
            mList!!.forEach {
                it.afterSaleCanSelect = it.returnWarehouseId == currentWareId
            }
        }
        val aftertype = afterTypeBean?.title.toString()

        //only warehouse-verified after-sale types restrict selection to one return warehouse
        if (AfterSaleUtil.isVerifyWare(aftertype)) return
        // Types without warehouse verification undo the restriction set above.
        mList!!.forEach {
            it.afterSaleCanSelect = true
        }
    }

    private fun setNextBtnStatus() {
        // The button takes the active style as soon as any item is selected.
        val sel = mList!!.firstOrNull { tmp -> tmp.isSelected == 1 }
        if (sel == null) {
            binding.btnNext.setTextColor(ContextCompat.getColor(this, R.color.color_ACACAC))
            binding.btnNext.background = AppUtils.setShape(this, 25f, 0f, Color.parseColor("#F0F0F0"), Color.parseColor("#F0F0F0"))
        } else {
            binding.btnNext.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            binding.btnNext.background = AppUtils.setShape(this, 25f, 0f, Color.parseColor("#EC4155"), Color.parseColor("#EC4155"))
        }
    }

    private fun setSelectedGoods() {
        // Every item is repriced on each change because the type flag applies to all of them.
        mList?.forEach {
            it.mAfterFinalPriceStr = AfterSaleUtil.getItemPrice(it, afterTypeBean?.title == AfterSaleEnum.TYPE_RETURNFUND.title)
        }
        // Only the first selected item sets the allowed warehouse.
        val selectBean = mList!!.firstOrNull { tmp -> tmp.isSelected == 1 }
        setDiffWaveViewState(selectBean)
        afterSaleAdapter.mList = mList
        setNextBtnStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsAftersaleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
