/*
 * Shows one order's boxes. It reads an order id from the launching intent and asks the presenter
 * for the box details. The presenter answers through onDetailSuccess, which stores the boxes,
 * fills the tab indicator and builds the first list through setAdapter. Tapping a tab rebuilds the
 * list and the adapter for that box. boxDetail, tempPosition and list are shared between these
 * steps, so boxDetail must be filled before initData runs.
 */
package com.zaldenor.yigou.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.MultipleItem
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.customview.TitleBuilder
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.TreasureBoxAdaper
import com.zaldenor.yigou.bean.BOX_DETAIL
import com.zaldenor.yigou.bean.TreasureBoxList
import com.zaldenor.yigou.databinding.ActivityTreasureboxDetailBinding
import com.zaldenor.yigou.mvp.contract.TreasureBoxContract
import com.zaldenor.yigou.mvp.model.TreasureModel
import com.zaldenor.yigou.mvp.presenter.TreasureBoxPresent
import com.zaldenor.yigou.utils.NumberChangeToChinese
import com.torvomex.utils.ToastUtil

class TreasureBoxDetailActivity : BaseActivity(), TreasureBoxContract.View ,BaseQuickAdapter.OnItemClickListener<MultipleItem> {

    var orderId :String? = null
    var list = arrayListOf<MultipleItem>()
    private lateinit var binding:ActivityTreasureboxDetailBinding
    lateinit var adapter: TreasureBoxAdaper
    /**
     * Index into boxDetail of the box now shown. It starts at 0, so the first detail response
     * shows the first box.
     */
    var tempPosition : Int = 0
    var numberChangeToChinese :NumberChangeToChinese? = null
    /**
     * Assigned only in onDetailSuccess, and only when the response is non-empty.
     */
    lateinit var boxDetail:List<BOX_DETAIL>
    lateinit var treasureBoxPresent: TreasureBoxPresent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTreasureboxDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

    }

    /**
     * Builds the rows for box tempPosition. If shipInfo is present it adds one type 3 row, then
     * one type 4 row for each entry in boxGoods. For example, shipInfo plus two goods gives three
     * rows.
     */
    private fun initData():ArrayList<MultipleItem>{
        val list = arrayListOf<MultipleItem>()
        if (boxDetail[tempPosition].shipInfo != null) {
            list.add(
                MultipleItem(
                    3, 6,
                    boxDetail[tempPosition].shipInfo
                )
            )
        }
        if (boxDetail[tempPosition].boxGoods != null) {
            for (i in 0 until boxDetail[tempPosition].boxGoods!!.size) {
                list.add(
                    MultipleItem(
                        4, 6,
                        boxDetail[tempPosition].boxGoods!![i]
                    )
                )
            }
        }
        return list
    }

    private fun initView(){
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true).navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true,0.2f)
            .init()
        TitleBuilder(this).setTitleLevel(1).setTitleText(" ")
            .setRightText(getString(R.string.login_skip_regist))
            .setLeftImage(R.mipmap.title_back_gray)
            .setLeftOnClickListener {
                finish()
            }
        // Stays null if the intent has no extras, and is passed to the presenter unchanged.
        orderId = intent.extras?.getString("orderId")
        numberChangeToChinese = NumberChangeToChinese()
        treasureBoxPresent = TreasureBoxPresent(TreasureModel(), this)
        treasureBoxPresent.getTreasureBoxDetail(orderId)
        binding.magicIndicatorView.setOnItemClickCallBack { position ->
            if (boxDetail.size > position) {
                tempPosition = position
                list = initData()
                // A fresh adapter is made on each tab change. tempPosition and shipTime are set on
                // it after it is attached, and then notifyDataSetChanged redraws the rows.
                adapter = TreasureBoxAdaper(list)
                adapter.setOnItemClickListener(this)
                binding.recyclerview.adapter = adapter
                adapter.tempPosition = tempPosition
                adapter.shipTime = boxDetail[tempPosition].shipTime
                binding.recyclerview.scrollToPosition(0)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onSuccess(result: List<TreasureBoxList>?, page: Paged) {
    }

    override fun onDetailSuccess(result: List<BOX_DETAIL>?) {
        // A null or empty result hides the indicator and baseline and shows noBox, so no list is
        // built.
        if (result != null && result.size >0){
            boxDetail = result
            binding.magicIndicatorView.bindData(result)
            // Uses the current tempPosition, which is 0 until a tab is chosen.
            list = initData()
            setAdapter()
        }else{
            binding.magicIndicatorView.setVisibility(View.GONE)
            binding.baseline.setVisibility(View.GONE)
            binding.noBox.setVisibility(View.VISIBLE)
        }
    }

    override fun setNetErrorView(error: Int) {

    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    private fun setAdapter() {
        // The layout manager is set only here, so the tab handler depends on this first load
        // having run.
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = TreasureBoxAdaper(list)
        adapter.setOnItemClickListener(this)
        binding.recyclerview.adapter = adapter
        adapter.shipTime = boxDetail[tempPosition].shipTime
        binding.recyclerview.scrollToPosition(0)
        adapter.notifyDataSetChanged()
        binding.baseline.setVisibility(View.GONE)
    }

    /**
     * Every row click opens the same routed page, whatever the row's type or position.
     */
    override fun onClick(
        adapter: BaseQuickAdapter<MultipleItem, *>,
        view: View,
        position: Int
    ) {
        ARouter.getInstance().build("/dy_module_mine_common/AddOrEditInvoicePage").navigation()
    }
}
