/*
 * Shows a floor's items in a RecyclerView, choosing one of three row layouts for each item from
 * its FloorBean.viewType: a banner image, a goods card, or a "more" text row. A click on any row
 * can navigate, through an ARouter route or CommonYigouUtil.dealCommonJump, and also sends a
 * DYAgentUtils tracking event with the floor id, the floor name and totalPosition. mContext is
 * first assigned in onCreateViewHolder, so binding relies on a holder having been created before
 * it. Any viewType other than banner or goods goes to the "more" row, both when creating and when
 * binding.
 */
package com.zaldenor.yigou.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.customview.ItemGoodsView
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.CommonYigouUtil
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.makeramen.roundedimageview.RoundedImageView
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.FloorBean
import com.zaldenor.yigou.customview.FloorListView

class HomeShopFloorListAdapter(var mDatas: ArrayList<FloorBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mContext: Context
    /**
     * Sent as moduleOrderNum in every tracking event from this adapter; nothing here changes it,
     * so it stays 0 unless a caller sets it.
     */
    var totalPosition = 0

    override fun getItemCount() = mDatas.size
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val flooBean = mDatas[position]
        // The holder casts hold because onCreateViewHolder branches on the same viewType values,
        // in the same order.
        if (viewType == FloorListView.TYPE_BANNER) {
            (holder as BannerHolder).apply {
                GlideLoadImg(mContext, iv_banner, flooBean.attachments?.url)
                itemView.clickNoMultiple {
                    floor2Activity(flooBean)
                }
            }
        } else if (viewType == FloorListView.TYPE_GOODS) {
            (holder as GoodsHolder).apply {
                // A goods row needs goodsInfo to be non-null; if it is null, the !! throws
                // NullPointerException while binding.
                val goodsInfo = flooBean.goodsInfo!!
                goodsview_floor.bindData(goodsInfo)
                itemView.clickNoMultiple {
                    // If goodsId is null or empty, the detail page is not opened, but the tracking
                    // event below is still sent.
                    if (!TextUtils.isEmpty(goodsInfo.goodsId)) {
                        ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                            .withString("goodId", goodsInfo.goodsId)
                            .navigation()
                    }
                    // Sent on every click, whether or not navigation happened.
                    DYAgentUtils.sendData(mContext, "sc_sy_lczjtjsp") {
                        it["moduleOrderNum"] = totalPosition//模块顺序编号
                        it["floorId"] = flooBean.id          //楼层id
                        it["floorName"] = flooBean.name      //楼层名称
                        it["goodsId"] = goodsInfo.goodsId    //当前商品id
                        it["goodsName"] = goodsInfo.goodsName//当前商品名称
                    }
                }
            }
        } else {
            (holder as MoreHolder).apply {
                tv_more.text = flooBean.jumpCopywriting
                itemView.clickNoMultiple {
                    // For any other jumpType, or a blank categoryId (for example, jumpType 4 with
                    // categoryId " "), the click only sends tracking.
                    val categoryId = flooBean.categoryId
                    // 仅分类跳转类型且有分类ID时跳分类页
                    if (!categoryId.isNullOrBlank() && flooBean.jumpType == 4) {
                        ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage")
                            .withString("categoryId", flooBean.categoryId)
                            .withString(ArouterKey.INFO_TYPE_CATEGORY, ArouterKey.TYPE_CATEGORY)
                            .navigation()
                    }
                    DYAgentUtils.sendData(mContext, "sc_sy_lczjgdnr") {
                        it["moduleOrderNum"] = totalPosition //模块顺序编号
                        it["elementType"] = flooBean.jumpType         //元素类型
                        it["floorId"] = flooBean.id          //楼层id
                        it["jumpCopywriting"] = flooBean.jumpCopywriting   //文案
                        it["categoryId"] = flooBean.categoryId //分类ID
                        it["floorName"] = flooBean.name   //楼层名称
                    }
                }
            }
        }
    }

    /**
     * Works out the jump target and the tracking params from mainPictureJumpType: 1 uses goodsId,
     * 2 uses h5Url, 4 uses mainCategoryId, and 7 uses activityId plus activityName. Any other type
     * jumps with an empty goodId and no extra param.
     */
    private fun floor2Activity(flooBean: FloorBean) {
        var activityName: String
        val elementType = flooBean.mainPictureJumpType
        val params = hashMapOf<String, Any?>()
        params["elementType"] = elementType
        params["moduleOrderNum"] = totalPosition //模块顺序编号
        params["floorId"] = flooBean.id          //楼层id
        params["floorName"] = flooBean.name      //楼层名称
        var goodId: String
        // Only type 7 replaces this empty name.
        activityName = ""
        when (elementType) {
            1 -> {//商品
                // Calling toString() on a nullable value that is null gives the text "null", and
                // that text would then be passed as the target.
                goodId = flooBean.goodsId.toString()
                params["goodsId"] = goodId
            }
            2 -> { //H5链接
                goodId = flooBean.h5Url.toString()
                params["url"] = goodId
            }
            4 -> {//分类
                goodId = flooBean.mainCategoryId.toString()
                params["categoryId"] = goodId
            }
            7 -> {//活动
                goodId = flooBean.activityId.toString()
                activityName = flooBean.activityName.toString()
                params["activityId"] = goodId
            }
            else -> {
                goodId = ""
            }
        }
        // The raw elementType is passed even for unhandled types; what happens then is decided by
        // dealCommonJump.
        CommonYigouUtil.dealCommonJump(
            mContext,
            elementType,
            goodId,
            activityName,
        )
        // Every params entry is copied into the event, so its keys vary with the type, for example
        // goodsId for type 1 or url for type 2.
        DYAgentUtils.sendData(mContext, "sc_sy_lczjzt") { it.putAll(params) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // Overwritten by each new holder; all holders share the same parent, so the context stays
        // the same.
        mContext = parent.context
        return if (viewType == FloorListView.TYPE_BANNER) {
            BannerHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_floor_list_banner, parent, false)
            )
        } else if (viewType == FloorListView.TYPE_GOODS) {
            GoodsHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_floor_list_goods, parent, false)
            )
        } else {
            MoreHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_floor_list_more_layout, parent, false)
            )
        }
    }

    /**
     * Its view is looked up once in the holder, so binding only sets the image and the click.
     */
    inner class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_banner: RoundedImageView = itemView.findViewById(R.id.iv_banner)
    }

    inner class GoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var goodsview_floor: ItemGoodsView = itemView.findViewById(R.id.goodsview_floor)
        var fl_container: FrameLayout = itemView.findViewById(R.id.fl_container)
    }

    inner class MoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_more: TextView = itemView.findViewById(R.id.tv_more)
    }
}
