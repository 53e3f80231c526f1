/*
 * Shows a product's specs as a list in a drop-down popup and reports the chosen spec through
 * onSelectedCallBack. The constructor stores the context, goods id, current spec and list, then
 * runs initPopView. initPopView sets up the window and list size, then calls bindData, which wires
 * the adapter. A row pick updates selectGoodsSpec, reports it, closes the popup and sends a
 * tracking event, while any close reports selectGoodsSpec through the dismiss listener.
 */
package com.zaldenor.yigou.customview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.yigou.adapter.PopSpecSelectAdapter
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.databinding.SpinerSpecSelectWindowLayoutBinding
import com.torvomex.utils.CommonAppUtils

/***
 * 商品规格选择
 */
class SpecSelectPopWidow: PopupWindow {

    private lateinit var binding: SpinerSpecSelectWindowLayoutBinding
    var onSelectedCallBack: ((GoodDetail.Spec) -> Unit)? = null // 选中的商品规格
    var mContext: Context
    var goodsId: String? = null
    /**
     * Starts as the spec passed in and is replaced only when the adapter reports a row, so a close
     * without a pick reports the starting spec.
     */
    private var selectGoodsSpec: GoodDetail.Spec
    var mList: ArrayList<GoodDetail.Spec>

    constructor(mContext: Context,
                goodsId: String?,
                selectGoodsSpec: GoodDetail.Spec,
                mList: ArrayList<GoodDetail.Spec>)
            : super(mContext) {
        this.mContext = mContext
        this.goodsId = goodsId
        this.selectGoodsSpec = selectGoodsSpec
        this.mList = mList
        initPopView()
    }

    private fun initPopView() {
        binding = SpinerSpecSelectWindowLayoutBinding.inflate(
            LayoutInflater.from(mContext)
        )
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Tapping the empty area closes the popup, which also fires the dismiss listener set
        // below.
        binding.emptyLayout.clickNoMultiple {
            dismiss()
        }

        setOnDismissListener {
            onSelectedCallBack?.invoke(selectGoodsSpec)
        }

        // The list height is 0.683 times the value from CommonAppUtils.getDeviceWith, cut to an
        // int: 1080 gives 737.64, so 737.
        val height: Double = CommonAppUtils.getDeviceWith(mContext) * 0.683
        val mTypeParams = binding.recycleView.layoutParams
        mTypeParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mTypeParams.height = height.toInt()
        binding.recycleView.layoutParams = mTypeParams
        bindData()
    }

    private fun bindData() {
        val mAdapter = PopSpecSelectAdapter(mContext, mList)
        binding.recycleView.layoutManager = LinearLayoutManager(mContext)
        binding.recycleView.adapter = mAdapter
        mAdapter.selectGoodsSpec = selectGoodsSpec
        // The adapter reports a row index that must be valid for mList; the spec is stored before
        // dismiss, so the dismiss listener and the tracking map both see the new one.
        mAdapter.onSelectedCallBack = {
            selectGoodsSpec = mList[it]
            onSelectedCallBack?.invoke(selectGoodsSpec)
            dismiss()

            DYAgentUtils.sendData(mContext, "sppj_sppjlb_ggsx"){ hashMap ->
                hashMap.put("goodsId", goodsId)
                hashMap.put("specName", selectGoodsSpec.content)
                hashMap.put("specId", selectGoodsSpec.refPid)
            }
        }
    }


    /**
     * 显示在指定view下方，纵向偏移10dp
     * @param view 锚点view
     */
    fun show(activity: Activity, view: View) {
        // Converts 10 dp to pixels for the activity and places the popup that far below the anchor
        // view.
        showAsDropDown(view, 0, CommonAppUtils.dip2px(activity, 10f))
    }

}
