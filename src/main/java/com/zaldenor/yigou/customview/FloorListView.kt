/*
 * Shows one GoodsCombinesBean as a two-column grid of FloorBean rows. bindData stores the bean and
 * clears the shared row list, then convertRealList fills it with an optional full-width banner
 * row, one half-width goods row per entry in floorGoodsList and an optional full-width "more" row,
 * and refreshes the adapter. The adapter and the span lookup read the same mDatas list, so rows
 * are refilled in place. Set totalPosition before bindData, because bindData copies it into the
 * adapter.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zaldenor.yigou.adapter.HomeShopFloorListAdapter
import com.zaldenor.yigou.bean.FloorBean
import com.zaldenor.yigou.bean.GoodsCombinesBean
import com.zaldenor.yigou.databinding.FloorListViewLayoutBinding
import com.torvomex.utils.CommonAppUtils

/**
 *
 * @Description:    集合组件
 */

class FloorListView @JvmOverloads constructor(private val mContext: Context,attributeSet: AttributeSet?=null, i:Int=0) :
    ConstraintLayout(mContext,attributeSet, i) {

    /**
     * Codes stored in FloorBean.viewType, which the span lookup reads to size each row.
     */
    companion object{
        // banner 图片
        @JvmStatic
        val TYPE_BANNER = 1

        //商品
        @JvmStatic
        val TYPE_GOODS = 2

        //点击跳转更多
        @JvmStatic
        val TYPE_MORE = 3
    }
    var totalPosition =0
    private val binding: FloorListViewLayoutBinding
    private var mLayoutManager: GridLayoutManager
    private var mDatas: ArrayList<FloorBean>
    private var mAdapter: HomeShopFloorListAdapter
    /**
     * convertRealList and getGoodsList read this, so calling either before bindData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTotalBean:GoodsCombinesBean

    init {
        binding= FloorListViewLayoutBinding.inflate(LayoutInflater.from(context),this,true)
        mLayoutManager = MyLayoutManager(mContext,2)
        mDatas = arrayListOf()
        // The adapter gets mDatas itself, so later clear and add calls change what it shows.
        mAdapter = HomeShopFloorListAdapter(mDatas)
        binding.rvFloorList.adapter = mAdapter
        binding.rvFloorList.layoutManager = mLayoutManager
        // Banner and more rows span both columns and goods rows span one; for banner, 3 goods and
        // more, the grid rows are banner, goods 1 and 2, goods 3 alone, then more.
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mDatas[position].viewType == TYPE_BANNER || mDatas[position].viewType == TYPE_MORE) 2 else 1
            }
        }
        binding.rvFloorList.addItemDecoration(
            FloorItemDecoration(
                0,
                CommonAppUtils.dip2px(
                    context,
                    9f
                )
            )
        )
    }

    inner class MyLayoutManager( context: Context,  spanCount: Int) : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean {
            return super.canScrollVertically()
        }
    }

    /**
     * Requires a non-null floorGoodsList, or !! throws; each goods row also gets the combine's id
     * and name.
     */
    private fun getGoodsList(bean: GoodsCombinesBean): ArrayList<FloorBean> {
        val list = arrayListOf<FloorBean>()
        bean.floorGoodsList!!.forEach {
            val goodsItem = FloorBean()
            goodsItem.viewType = TYPE_GOODS
            goodsItem.goodsInfo = it
            goodsItem.id = bean.id
            goodsItem.name = mTotalBean.name
            list.add(goodsItem)
        }
        return list
    }

    fun bindData(floorBean: GoodsCombinesBean) {
        mAdapter.totalPosition =totalPosition
        this.mTotalBean = floorBean
        // Clearing first keeps a repeated bindData from appending to the old rows.
        mDatas.clear()
        convertRealList()
    }

    fun convertRealList(){
        //banner 图片
        if (mTotalBean.attachments?.url?.isNotBlank() == true) {
            val bean = FloorBean()
            bean.viewType = TYPE_BANNER
            bean.id = mTotalBean.id
            bean.attachments = mTotalBean.attachments
            bean.mainPictureJumpType = mTotalBean.mainPictureJumpType
            bean.goodsId = mTotalBean.goodsId
            bean.categoryId = mTotalBean.categoryId
            bean.mainCategoryId = mTotalBean.mainCategoryId
            bean.h5Url = mTotalBean.h5Url
            bean.activityId = mTotalBean.activityId
            bean.activityName = mTotalBean.activityName
            bean.name = mTotalBean.name
            mDatas.add(bean)
        }
        //商品list
        if (mTotalBean.floorGoodsList != null && mTotalBean.floorGoodsList!!.isNotEmpty()) {
            mDatas.addAll(getGoodsList(mTotalBean))
        }
        //查看更多
        if (mTotalBean.name?.isNotBlank() == true) {
            // The more row needs both a non-blank name and showJump == 1, and then a null
            // jumpCopywriting throws.
            if (mTotalBean.showJump == 1) {
                val bean = FloorBean()
                bean.viewType = TYPE_MORE
                bean.name=mTotalBean.name
                bean.id=mTotalBean.id
                bean.jumpCopywriting = mTotalBean.jumpCopywriting!!
                bean.categoryId = mTotalBean.categoryId
                bean.h5Url= mTotalBean.h5Url
                bean.jumpType = mTotalBean.jumpType
                mDatas.add(bean)
            }
        }

        // A full refresh, because the whole list was rebuilt.
        mAdapter.notifyDataSetChanged()
    }


}
