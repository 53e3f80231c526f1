/*
 * Feeds a shop home page list from a list of content beans, turning each bean's numeric type into
 * a view type and binding a matching holder for banners, a shop navigation strip, floor images,
 * goods, "more" links and an empty-goods view. getItemViewType falls back to -1 when a type's
 * payload is missing, and onCreateViewHolder maps -1, and any type it does not know, to a bare
 * View. The banner and navigation views are set up only on their first bind, and their callbacks
 * write state back into the bean list or the owning YiGouFragment. Banner autoplay follows attach
 * and detach, and the fragment can also start or stop it through setBannerPlay using the positions
 * kept in banners. Clicks on floor items send an analytics event through DYAgentUtils and then
 * navigate with ARouter or CommonYigouUtil.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsanor.withbiz.customview.ItemGoodsView
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.CommonYigouUtil
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.yigou.R
import com.zaldenor.yigou.YiGouFragment
import com.zaldenor.yigou.bean.BannerInfoBean
import com.zaldenor.yigou.bean.IndexContentBean
import com.zaldenor.yigou.customview.BannerView
import com.zaldenor.yigou.customview.LimitGoodsView
import com.zaldenor.yigou.customview.ShopMallNavigationView
import com.torvomex.utils.CommonAppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The adapter reads mList directly, so a caller that changes the list in place must still notify
 * the adapter, or use setList.
 */
class YiGouHomeAdapter(
    private val mContext: Context,
    var mList: ArrayList<IndexContentBean>?,
    var currFragment: YiGouFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter positions of bound banner items, filled in onBindViewHolder and read by
     * setBannerPlay; being a set, rebinding the same position adds nothing.
     */
    private val banners = HashSet<Int>()
    /**
     * Set on the first banner bind and checked before every later one, so only that first bind
     * configures a BannerView; setList does not reset it.
     */
    var mBannerItemView: View? = null
    /**
     * The navigation view captured on its first bind; together with naviItemView it stops later
     * binds from configuring it again.
     */
    var realShopNavi: ShopMallNavigationView? = null
    var naviItemView: View? = null
    /**
     * Taken from the fragment rather than from the bound bean, so the strip shows the fragment's
     * navigation data.
     */
    private var naviIndexBean: IndexContentBean? = null

    /**
     * Positions recorded for the old list would point at the wrong rows, so banners is cleared
     * before the full refresh.
     */
    fun setList(mList: ArrayList<IndexContentBean>?) {
        this.mList = mList
        banners.clear()
        notifyDataSetChanged()
    }

    /**
     * Only rows currently laid out have a holder, so banners that are off screen or recycled are
     * skipped; with a header at position 0, a banner at data index 0 is looked up at adapter
     * position 1.
     */
    fun setBannerPlay(recyclerView: XRecyclerView, play: Boolean) {
        for (integer in banners) {
            // +1 for the list header
            val holder =
                recyclerView.findViewHolderForAdapterPosition(integer + 1)
            if (holder is BannerViewHolder) {
                if (play) {
                    holder.bannerView.bannerStartPlay()
                } else {
                    holder.bannerView.bannerStopPlay()
                }
            }
        }
    }

    /**
     * A null list counts as empty, so getItemViewType and onBindViewHolder, which both use
     * mList!!, only run when the list is non-null.
     */
    override fun getItemCount() = if (mList != null) mList!!.size else 0

    /**
     * Types 1 to 6 become -1 when their payload is null (or, for 1 and 2, empty), so a type 1 bean
     * with an empty rotationList gets type -1 and a blank default view; every other type is passed
     * through unchanged.
     */
    override fun getItemViewType(i: Int): Int {
        var viewType: Int = -1
        val bean: IndexContentBean = mList!![i]
        when (bean.type) {
            1 ->             //1：Banner
                viewType =
                    if (null == bean.rotationList || bean.rotationList!!.isEmpty()) -1 else bean.type
            2 -> viewType =
                if (null == bean.navigationList || bean.navigationList!!
                        .isEmpty()
                ) -1 else bean.type
            3 ->          //3：空白间距组件
                viewType =
                    if (null == bean.floorSpacing) -1 else bean.type
            4 ->          //4：楼层标题模块
                viewType =
                    if (null == bean.floorTitle) -1 else bean.type
            5 ->
                viewType =
                    if (null == bean.picturesCombines) -1 else bean.type
            6 ->
                viewType =
                    if (null == bean.goodsCombines) -1 else bean.type
            else -> viewType = bean.type
        }
        return viewType
    }

    /**
     * Recomputes the view type rather than reading holder.itemViewType, and casts the holder to
     * the class onCreateViewHolder made for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val bean: IndexContentBean = mList!![i]
        val position = i
        val holderViewType = getItemViewType(i)
        // The bean code is stored as the row's tag so code elsewhere can find a row by its content
        // code.
        holder.itemView.tag = bean.code
        when (holderViewType) {
            1 -> {
                if (bean.rotationList == null || bean.rotationList!!.isEmpty())
                    return
                // The position is recorded before the early return, so every banner row can be
                // reached by setBannerPlay even after the view has been configured.
                banners.add(position)
                if (mBannerItemView != null)
                    return
                Log.e("YiGouHomeAdapter", "banner绑定")
                val bannerHolder = holder as BannerViewHolder
                mBannerItemView = bannerHolder.itemView
                // The listener compares this tag with the captured position and stores the current
                // page in that bean's bannerCurrent, which setBannerData receives on the next
                // setup so the page is kept.
                bannerHolder.bannerView.setTag(i)
                bannerHolder.bannerView.setWHRatio("375:470")
                bannerHolder.bannerView.useLineNavigator = true
                bannerHolder.bannerView.setBannerData(bean.rotationList!!, bean.bannerCurrent)
                bannerHolder.bannerView.setListener { view, currentIndex ->
                    if (view.getTag() as Int == position) {
                        mList!![position].bannerCurrent = currentIndex
                    }
                }
            }
            2 -> {
                if (bean.navigationList == null || bean.navigationList!!.isEmpty())
                    return
                // Both references must already be set to skip setup; the strip keeps the callbacks
                // and data from its first bind.
                if (naviItemView != null && realShopNavi != null)
                    return
                naviIndexBean = currFragment.currentNaviTotalBean
                val navigationHolder = holder as NavigationViewHolder
                naviItemView = navigationHolder.itemView
                realShopNavi = navigationHolder.navi_shop
                // Clicks and horizontal scrolls are passed to the fragment, which also keeps the
                // total scroll offset in currentTotalScrollX.
                realShopNavi?.mClickCallback = { realIndex, lp, view ->
                    currFragment.click2Scroll(realIndex, lp, true)
                }
                realShopNavi?.scrollCallback = { view, distanceX, scrollX ->
                    currFragment.setAllScroll(distanceX, true)
                    currFragment.currentTotalScrollX = scrollX
                }
                // The stored offset is copied into the bean before bindDatas, so a new bind
                // scrolls the strip back to where the fragment last saw it.
                naviIndexBean?.totalCcrollX = currFragment.currentTotalScrollX
                realShopNavi?.bindDatas(naviIndexBean, currFragment.currentTotalScrollX)
            }
            3 ->                 // 3　空白间距组件
            {
            }
            4 ->                 // 4　楼层标题模块
            {
            }
            29, 30 -> {
                //29　图片样式与商品模块，30　整图+橱窗商品模块
                val bannerHolder = holder as FloorBannerHolder
                // For a 300 high by 600 wide attachment the ratio is 0.5; a missing or zero size
                // uses the fixed fallback instead of dividing by zero.
                val attachments = bean.allFloorCombine?.attachments
                // height / width of the image, with a default ratio when the size is missing
                val ratio =
                    if (attachments?.height != null && attachments.width != null
                        && attachments.height != 0 && attachments.width != 0
                    ) {
                        attachments.height!!.toFloat() / attachments.width!!
                    } else {
                        0.34985423f
                    }
                val params = bannerHolder.iv_banner.layoutParams as FrameLayout.LayoutParams
                // If the device is 1080 px wide and 32 dp is 96 px, the image is 984 px wide, and
                // with ratio 0.5 it is 492 px high.
                params.width = AppUtils.getDeviceWith(mContext) - AppUtils.dip2px(mContext, 32f)
                params.height = (params.width * ratio).toInt()
                // The same default image is used both while loading and on failure, with a center
                // crop followed by 12 dp rounding on all corners.
                Glide.with(mContext)
                    .load(attachments?.url)
                    .placeholder(R.mipmap.default_banner)
                    .error(R.mipmap.default_banner)
                    .transform(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            CommonAppUtils.dip2px(mContext, 12f), 0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .dontAnimate()
                    .into(bannerHolder.iv_banner)
                bannerHolder.itemView.clickNoMultiple {
                    floor2Activity(bean)
                }
            }
            31 -> //31　 一行2列/3列/4列/1列商品组合
            {
                val goodHolder = (holder as FloorGoodsHolder)
                // The not-null assertion throws if the bean has no goods info, so type 31 beans
                // must carry it.
                val goodsInfo = bean.allFloorCombine?.goodsInfo!!
                goodHolder.goodsview_floor.bindData(goodsInfo)
                goodHolder.itemView.clickNoMultiple() {
                    // A blank goodsId ends the click before both navigation and the analytics
                    // event.
                    if (bean.allFloorCombine?.goodsInfo?.goodsId.isNullOrBlank())
                        return@clickNoMultiple
                    ARouter.getInstance()
                        .build("/dy_module_yigou/GoodsDetailsPage")
                        .withString("goodId", bean.allFloorCombine?.goodsInfo?.goodsId!!)
                        .withString("senceTag", "sy")
                        .navigation()
                    //首页商品组件
                    DYAgentUtils.sendData(mContext, bean.eventMaindId) {
                        // Beans with preType 11 are reported with their floor id and name; all
                        // others are reported with a fixed module name.
                        if (bean.preType == 11) {
                            it["floorId"] = bean.allFloorCombine?.id
                            it["floorName"] = bean.allFloorCombine?.name
                        } else {
                            it["moduleName"] = "商品组合组件"
                        }
                        it["moduleOrderNum"] = bean.eventIndex
                        it["goodsId"] = bean.allFloorCombine?.goodsInfo?.goodsId
                        it["productId"] = bean.allFloorCombine?.goodsInfo?.productId
                        it["goodsName"] = bean.allFloorCombine?.goodsInfo?.goodsName
                    }
                }
            }
            7 -> //7 限时购组件
            {
            }

            32 -> {
                val goodHolder = (holder as FloorMoreHolder)
                goodHolder.tv_more.text = bean.allFloorCombine?.jumpCopywriting
                goodHolder.itemView.clickNoMultiple() {
                    // Navigation to the category page happens only for jumpType 4 with a non-blank
                    // categoryId, but the analytics event below is sent on every click.
                    if (!bean.allFloorCombine?.categoryId.isNullOrBlank() && bean.allFloorCombine?.jumpType == 4) {
                        ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage")
                            .withString("categoryId", bean.allFloorCombine?.categoryId)
                            .withString(ArouterKey.INFO_TYPE_CATEGORY, ArouterKey.TYPE_CATEGORY)
                            .navigation()
                    }
                    //首页商品分类
                    val map = HashMap<String, Any?>()
                    map["elementType"] = bean.allFloorCombine?.jumpType
                    map["moduleOrderNum"] = bean.eventIndex
                    map["jumpCopywriting"] = bean.allFloorCombine?.jumpCopywriting
                    map["categoryId"] = bean.allFloorCombine?.categoryId
                    if (bean.preType == 11) {
                        map["floorId"] = bean.allFloorCombine?.id
                        map["floorName"] = bean.allFloorCombine?.name
                    }
                    DYAgentUtils.sendData(mContext, bean.eventMaindId) {
                        it.putAll(map)
                    }
                }
            }

            50 -> {
                // 商品暂无数据
                val emptyHolder = holder as ShopEmptyViewHolder
                // The builder calls return the view, so the image, the hidden second text and
                // button, and the first text are set in one chain.
                emptyHolder.netErrorView
                    .setImgDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.shop_nodata))
                    .setTex2Gone().setButoonGone()
                    .setText1("暂无商品")
                emptyHolder.netErrorView.setCenterTop(50f)
            }

            else -> {
            }
        }
    }

    /**
     * Chooses a banner ratio string from the jumpType of the first entry; first() throws on an
     * empty list, so callers must pass at least one item.
     */
    private fun getWHRatio(list: ArrayList<BannerInfoBean>) =
        if (list.first().jumpType == 9)
            "375:661"
        else
            "375:470"

    /**
     * Types 29 and 30 share FloorBannerHolder but inflate different layouts; -1, 5, 6 and any
     * unknown type get an empty View with no layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder =
        when (i) {
            1 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_home_banner_layout, parent, false)
                BannerViewHolder(view)
            }
            2 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_shopmall_navigation, parent, false)
                NavigationViewHolder(view)
            }

            3 -> { // 3　空白间距组件
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_home_floor_spacing_layout, parent, false)
                FloorSpacingViewHolder(view)
            }
            4 -> { // 4　楼层标题模块
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_home_floor_title_layout, parent, false)
                FloorTitleViewHolder(view)
            }
            29 -> { //29　 图片样式与商品模块
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_floor_list_image, parent, false)
                FloorBannerHolder(view)
            }
            30 -> { //30　 整图+橱窗商品模块
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_floor_list_banner, parent, false)
                FloorBannerHolder(view)
            }
            31 -> { //31　 一行2列/3列/4列/1列商品组合
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_floor_list_goods, parent, false)
                FloorGoodsHolder(view)
            }
            7 -> { //7 限时购组件
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_home_limmit_layout, parent, false)
                LimitedViewHolder(view)
            }
            32 -> { //32 查看更多
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_floor_list_more_layout, parent, false)
                FloorMoreHolder(view)
            }
            50 -> { // 商品暂无数据
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_full_error_view, parent, false)
                ShopEmptyViewHolder(view)
            }
            else -> {
                DefaultViewHolder(
                    View(
                        mContext
                    )
                )
            }
        }

    inner class DefaultViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    inner class BannerViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bannerView: BannerView = itemView.findViewById(R.id.home_banner_view)
    }

    /**
     * Banners start playing each time their row comes on screen, and each LimitGoodsView child of
     * a limited-time row gets handleTime on every attach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is BannerViewHolder -> holder.bannerView.bannerStartPlay()
            is LimitedViewHolder -> {
                for (index in 0 until holder.limitGoodsLayout.childCount) {
                    val childAt = holder.limitGoodsLayout.getChildAt(index)
                    if (childAt is LimitGoodsView)
                        childAt.handleTime()
                }
            }
        }
    }

    /**
     * Paired with the attach hook so that banners scrolled out of view stop playing.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BannerViewHolder) {
            holder.bannerView.bannerStopPlay()
        }
    }

    inner class NavigationViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var navi_shop: ShopMallNavigationView = itemView.findViewById(R.id.navi_shop)
    }

    inner class FloorSpacingViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var floorSpacingView: View = itemView.findViewById(R.id.floor_spacing_view)
    }

    inner class FloorTitleViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var floorTitleIcon: ImageView = itemView.findViewById(R.id.floor_title_icon)
        var floorTitleText: TextView = itemView.findViewById(R.id.floor_title_text)
        var floorSubtitleText: TextView = itemView.findViewById(R.id.floor_subTitle_text)
    }


    inner class FloorGoodsHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var goodsview_floor: ItemGoodsView = itemView.findViewById(R.id.goodsview_floor)
        var fl_container: FrameLayout = itemView.findViewById(R.id.fl_container)
    }

    inner class FloorBannerHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var iv_banner: ImageView = itemView.findViewById(R.id.iv_banner)
    }

    /**
     *更多布局
     */
    inner class FloorMoreHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tv_more: TextView = itemView.findViewById(R.id.tv_more)
    }

    /**
     * 限时购
     */
    inner class LimitedViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var limitGoodsLayout: LinearLayout = itemView.findViewById(R.id.limit_goods_layout)
    }

    /**
     * 暂无数据item
     */
    inner class ShopEmptyViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var netErrorView: NetErrorReloadView = itemView.findViewById(R.id.netErrorReloadView)
    }

    /**
     * Requires allFloorCombine to be non-null, or the assertion throws. Builds the analytics data
     * and the jump value from jumpType, sends the event, then hands jumpType, value and title to
     * CommonYigouUtil.dealCommonJump.
     */
    private fun floor2Activity(bean: IndexContentBean) {
        val floorBean = bean.allFloorCombine!!
        val jumpType = floorBean.jumpType
        val data = HashMap<String, Any?>()

        data["elementType"] = jumpType
        data["moduleOrderNum"] = bean.eventIndex

        // Floor id and name are added only for preType 11 beans, matching the other click
        // handlers.
        if (bean.preType == 11) {
            data["floorId"] = floorBean.id
            data["floorName"] = floorBean.name
        }

        var title = ""
        // For jumpType 7 the value is the activity id and the title is the activity name; types 1,
        // 2 and 4 give the goods id, H5 URL or category id with an empty title, and any other type
        // gives empty strings. toString turns a null id into the text "null".
        val value = when (jumpType) {
            7 -> {
                val activityId = floorBean.activityId.toString()
                title = floorBean.activityName.toString()
                data["activityId"] = activityId
                data["activityTitle"] = title
                activityId
            }
            1 -> {
                data["goodsId"] = floorBean.goodsId.toString()
                floorBean.goodsId.toString()
            }
            2 -> {
                data["url"] = floorBean.h5Url.toString()
                floorBean.h5Url.toString()
            }
            4 -> {
                data["categoryId"] = floorBean.categoryId.toString()
                floorBean.categoryId.toString()
            }
            else -> ""
        }
        // The event is sent before the jump is handed off, so it is recorded even if the jump
        // leaves this screen.
        DYAgentUtils.sendData(mContext, bean.eventMaindId) {
            it.putAll(data)
        }

        CommonYigouUtil.dealCommonJump(mContext, jumpType, value, title)
    }
}
