/*
 * Pages a list of goods categories in a ViewPager, with up to five slots per page. setList stores
 * the list and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, each
 * existing page is then destroyed and rebuilt through instantiateItem. That method inflates the
 * page layout, fills its slots from the matching list entry and adds the view to the container.
 * getCount and the page identity check both rely on instantiateItem returning the inflated view
 * itself.
 */
package com.zaldenor.yigou.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.GoodsCategoriesBean
import com.zaldenor.yigou.customview.GoodsClassView

/**
 * index is passed unchanged to every slot's bindData call.
 */
class GoodsClassAdapter(mContext: Context,private val index: Int): PagerAdapter(){

    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Null until setList is called, so getCount reports 0, no page is requested and the !! in
     * instantiateItem is not reached.
     */
    private var list: List<GoodsCategoriesBean>? = null

    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent, so the view gets its layout params only when it is added to
        // the container below.
        val view = layoutInflater.inflate(R.layout.goods_class_item_layout,null)
        val goodsClassOne: GoodsClassView = view.findViewById(R.id.goods_class_view1)
        val goodsClassTwo: GoodsClassView = view.findViewById(R.id.goods_class_view2)
        val goodsClassThree: GoodsClassView = view.findViewById(R.id.goods_class_view3)
        val goodsClassFour: GoodsClassView = view.findViewById(R.id.goods_class_view4)
        val goodsClassFive: GoodsClassView = view.findViewById(R.id.goods_class_view5)

        // Each slot gets a running number position*5+k that counts from 1 across pages. On page 2
        // the third slot gets 2*5+3 = 13. Slots beyond the entry's count are hidden. A count of 0
        // or above 5 matches no branch, so no slot is bound or hidden.
        val mList = list!![position].mList
            when(mList.size){
                1->{
                    goodsClassOne.bindData(index,position*5+1,mList[0])
                    goodsClassTwo.setInvisible()
                    goodsClassThree.setInvisible()
                    goodsClassFour.setInvisible()
                    goodsClassFive.setInvisible()
                }
                2->{
                    goodsClassOne.bindData(index,position*5+1,mList[0])
                    goodsClassTwo.bindData(index,position*5+2,mList[1])
                    goodsClassThree.setInvisible()
                    goodsClassFour.setInvisible()
                    goodsClassFive.setInvisible()
                }
                3->{
                    goodsClassOne.bindData(index,position*5+1,mList[0])
                    goodsClassTwo.bindData(index,position*5+2,mList[1])
                    goodsClassThree.bindData(index,position*5+3,mList[2])
                    goodsClassFour.setInvisible()
                    goodsClassFive.setInvisible()
                }
                4->{
                    goodsClassOne.bindData(index,position*5+1,mList[0])
                    goodsClassTwo.bindData(index,position*5+2,mList[1])
                    goodsClassThree.bindData(index,position*5+3,mList[2])
                    goodsClassFour.bindData(index,position*5+4,mList[3])
                    goodsClassFive.setInvisible()
                }
                5->{
                    goodsClassOne.bindData(index,position*5+1,mList[0])
                    goodsClassTwo.bindData(index,position*5+2,mList[1])
                    goodsClassThree.bindData(index,position*5+3,mList[2])
                    goodsClassFour.bindData(index,position*5+4,mList[3])
                    goodsClassFive.bindData(index,position*5+5,mList[4])
                }
            }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page view as its key
        // object.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int {
        return list?.size?:0
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun setList(list: List<GoodsCategoriesBean>?){
        this.list = list
        notifyDataSetChanged()
    }
}
