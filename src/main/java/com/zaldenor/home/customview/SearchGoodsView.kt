/*
 * Shows up to two goods side by side, each converted from a SimpleGoodsBean to a GoodsInfo for an
 * ItemGoodsView. Tapping a slot opens the goods-detail route with that bean's id. bindData stores
 * the beans in fields that the click handlers read later, so a tap before any successful bind does
 * nothing.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.GoodsInfo
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.customview.ItemGoodsView
import com.dalsanor.withbiz.utils.GoodsUtil
import com.zaldenor.home.R
import com.torvomex.utils.CommonAppUtils

class SearchGoodsView @JvmOverloads constructor(private var mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {

    private var mDeviceWith: Int = 0
    private var goodsBean1: SimpleGoodsBean? = null
    private var goodsBean2: SimpleGoodsBean? = null

    init {
        LayoutInflater.from(mContext).inflate(R.layout.search_goods_view, this)
        mDeviceWith = CommonAppUtils.getDeviceWith(mContext)
        findViewById<ItemGoodsView>(R.id.item_goods_view1).setOnClickListener {
            grid_tea_product_layout1()
        }
        findViewById<ItemGoodsView>(R.id.item_goods_view2).setOnClickListener {
            grid_tea_product_layout2()
        }
    }

    private fun createGoodinfoBySimple(bean: SimpleGoodsBean?): GoodsInfo? {
        // The conversion is delegated entirely to GoodsUtil and may receive null for an empty
        // second slot.
        return GoodsUtil.simple2GoodsInfo(bean)
    }

    private fun grid_tea_product_layout1() {
        // TextUtils.isEmpty treats null as empty, so a missing bean or id skips navigation.
        if (TextUtils.isEmpty(goodsBean1?.id)) return
        ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage").withString("goodId", goodsBean1?.id).navigation()
    }

    private fun grid_tea_product_layout2() {
        if (TextUtils.isEmpty(goodsBean2?.id)) return
        ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage").withString("goodId", goodsBean2?.id).navigation()
    }

    fun bindData(position: Int, goodsBean1: SimpleGoodsBean?, goodsBean2: SimpleGoodsBean?, key: String?) {
        // Returns before storing anything when the first bean is missing or the key is empty, so
        // the view keeps whatever it showed before.
        if (goodsBean1 == null || TextUtils.isEmpty(key)) return
        this.goodsBean1 = goodsBean1
        this.goodsBean2 = goodsBean2

        findViewById<ItemGoodsView>(R.id.item_goods_view1).bindData(createGoodinfoBySimple(goodsBean1))
        findViewById<ItemGoodsView>(R.id.item_goods_view2).bindData(createGoodinfoBySimple(goodsBean2))

        // With no second bean the placeholder is shown, and the real item becomes INVISIBLE rather
        // than GONE, so it still keeps its space.
        if (goodsBean2 == null) {
            findViewById<LinearLayout>(R.id.item_goods_view2_temp)!!.visibility = View.VISIBLE
            findViewById<ItemGoodsView>(R.id.item_goods_view2).visibility = View.INVISIBLE
        } else {
            findViewById<LinearLayout>(R.id.item_goods_view2_temp)!!.visibility = View.GONE
            findViewById<ItemGoodsView>(R.id.item_goods_view2).visibility = View.VISIBLE
        }
    }
}
