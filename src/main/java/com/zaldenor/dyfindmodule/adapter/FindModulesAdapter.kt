/*
 * Binds a mixed feed of MultipleItem rows to a RecyclerView, picking the layout and view holder
 * from each row's itemType. getItemViewType hands itemType to onCreateViewHolder, which inflates
 * the matching layout. onBindViewHolder then casts the holder back by the same type code and fills
 * it, so both methods must keep the same mapping of codes to holders. Each bind stores the row
 * position in the item view's tag. onClick reads that tag back and passes the view and position to
 * the lambda given to setOnItemClickListener. Taps inside tea-house, title and hot-tea-book rows
 * instead start ARouter navigation, map dialogs or DYAgentUtils events directly.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dalsanor.withbiz.bean.MultipleItem
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.ToMapUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.toImageUrl
import com.zaldenor.dyfindmodule.R
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil

/**
 * mList is replaced wholesale by setDatas. Every bind and count reads whichever list is current at
 * that moment.
 */
class FindModulesAdapter(val mContext: Context, private var mList: ArrayList<MultipleItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The raw itemType becomes the view type. Codes 1, 2, 3, 5, 6, 9 and 300 get their own
        // layouts, and anything else falls to the else branch in onCreateViewHolder.
        return mList[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The tag is rewritten on every bind, so a recycled view reports its current position to
        // onClick rather than the one it was first bound at.
        holder.itemView.tag = position
        val item = mList[position]
        val itemType = item.itemType
        // Each branch casts holder to the class onCreateViewHolder created for the same code. A
        // row whose itemType disagrees with its holder throws ClassCastException here. Types 6 and
        // the else case have no branch, so their inflated layouts are shown unchanged.
        when (itemType) {
            //模块栏
            1 -> {
                holder as ModulesViewHolder
                holder.tv.text = item.content
                val picturePath = item.picturePath
                // When picturePath is null the empty string is what reaches Glide, which then
                // falls back on the placeholder and error drawables.
                var convertImg2Webp =""
                picturePath?.let {
                    // Only the webp conversion is applied here. Unlike the teacher row, no
                    // toImageUrl is appended.
                    convertImg2Webp = AppUtils.convertImg2Webp(it)
                }
                GlideApp.with(mContext)
                    .load(convertImg2Webp)
                    .placeholder(R.mipmap.find_grid_placeholder)
                    .error(R.mipmap.find_grid_placeholder)
                    .into(holder.grid_top_img)
            }
            //茶学店铺
            9 -> {
                holder as TeaHouseViewHolder
                holder.tv_city_name.text = item.teaHouse?.cityName
                holder.tv_house_num.text = item.teaHouse?.houseNum
                holder.tv_house_name.text = item.teaHouse?.teaHouseName
                holder.tv_house_addr.text = item.teaHouse?.houseAddr
                holder.tv_house_dis.text = item.teaHouse?.dis
                //跳转店铺页
                holder.tv_city_name.clickNoMultiple {
                    toTeaHouse()
                }
                holder.tv_house_num.clickNoMultiple {
                    toTeaHouse()
                }
                holder.tv_check_all.setOnClickListener {
                    //点击查看更多
                    DYAgentUtils.sendData(mContext, "fxy_tccd_ckqb")
                    toTeaHouse()
                }

                // Tapping the container first sends the event with the shop id, then opens the map
                // chooser for this shop's coordinates.
                holder.cl_house_container.setOnClickListener {
                    //发神策埋点
                    DYAgentUtils.sendData(mContext, "fx_fxsy_dp_dkdt") {
                        it.put("shopId", item.teaHouse?.id)
                    }
                    // lat and lon are forced with !!, so a tea house with no coordinates, or a row
                    // with no teaHouse, throws when the container is tapped rather than when the
                    // row is bound.
                    ToMapUtil.openMapSelectDialog(
                        mContext,
                        item.teaHouse?.lat!!,
                        item.teaHouse?.lon!!,
                        item.teaHouse?.houseAddr,
                        object : ToMapUtil.NoInstallMapAppCallBack {
                            // Called by ToMapUtil when it finds no map app to hand the location
                            // to. The user gets a toast instead.
                            override fun noInstallMapAppCallBack() {
                                ToastUtil.toastShow(mContext, "还没有安装地图类的应用")
                            }
                        },
                        "fx_fxsy_dp_dkdt_xzdt",
                        item.teaHouse?.id)

                }
            }
            //标题
            5 -> {
                val content = item.content
                val holder: TitleViewHolder = holder as TitleViewHolder
                holder.tv_title.text = content
                // Only the two title strings checked below navigate anywhere. Any other title text
                // makes the tap do nothing.
                holder.ll_title.setOnClickListener {
                    if (content == "大益茶典") {
                        ARouter.getInstance().build("/dy_module_find/TeaBookPage")
                            .navigation()
                    } else if (content == "茶道师") {
                        ARouter.getInstance().build("/dy_module_teaTeacher/HomePage").navigation()
                    }

                }
            }
            //茶仪师
            3 -> {
                val holder: TeaTeacherViewHolder = holder as TeaTeacherViewHolder
                holder.tea_ceremony_name.text = item.teaTeacherName
                holder.tea_ceremony_level.text = item.teaTeacherLevel
                holder.tea_ceremony_mess.text = item.teaTeacherIntro
                val picturePath = item.picturePath
                // A null picturePath yields "" so Glide gets a non-null model. Otherwise the path
                // is converted to webp and then passed through toImageUrl.
                val pictureUrl = picturePath?.let {
                    AppUtils.convertImg2Webp(it).toImageUrl()
                } ?: ""
                GlideApp.with(mContext)
                    .load(pictureUrl)
                    .placeholder(R.mipmap.e0_head)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .error(R.mipmap.e0_head)
                    .into(holder.tea_ceremony_url)
            }
            //茶产品
            2 -> {
                // Both guards return from onBindViewHolder before any view of this holder is
                // touched.
                if (item.recommendTeaProducts == null) {
                    return
                }
                val mTea = item.recommendTeaProducts
                if (mTea!!.details.isNullOrEmpty()) {
                    return
                }

                //加载图片
                var mImgUrl = ""
                // Only the first detail entry is used for the image, title and description. A
                // detail without a surface keeps mImgUrl empty.
                if (mTea.details[0].surface != null) {
                    mImgUrl =
                        AppUtils.convertImg2Webp(mTea.details[0].surface.thumb).toImageUrl()
                            ?: ""
                }
                val width = CommonAppUtils.getDeviceWith(mContext)
                val teaProductHolder = holder as TeaProductViewHolder
                val imageLayoutParams: LinearLayout.LayoutParams =
                    teaProductHolder.imageView.layoutParams as LinearLayout.LayoutParams

                // The image is made square with side (deviceWidth − dip2px(120)) / 2. For example,
                // width 1080 with dip2px returning 360 gives (1080 − 360) / 2 = 360 px for both
                // width and height.
                imageLayoutParams.width =
                    (width - CommonAppUtils.dip2px(mContext, 120f)) / 2
                imageLayoutParams.height = (width - CommonAppUtils.dip2px(mContext, 120f)) / 2
                // The params object is assigned back so the view picks up the changed size.
                teaProductHolder.imageView.layoutParams = imageLayoutParams
                teaProductHolder.productName.text = mTea.details[0].bizTitle
                teaProductHolder.productDes.text = mTea.details[0].bizDesc
                GlideApp.with(mContext)
                    .load(mImgUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image).into(teaProductHolder.imageView)
            }
            //热门茶典
            300 -> {
                holder as ChadianHotHolder
                // chadianHots is forced non-null, so a type-300 row without that list throws here.
                val hotList = item.chadianHots!!
                // At most four entries are shown. A list of 7 gives 4 and a list of 2 gives 2.
                val minSize = if (hotList.size < 4) hotList.size else 4
                // The container is cleared before inflating because the holder is reused. Without
                // this, every rebind would append another set of entries.
                holder.ll_hot_container.removeAllViews()
                for (i in 0 until minSize) {
                    val bean = hotList[i]
                    // Each entry is inflated with the container as parent for layout params but
                    // attachToRoot false. It is added explicitly further down.
                    val itemView = LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.item_find_chadian_enter,
                            holder.ll_hot_container,
                            false
                        )
                    val ivGoods = itemView.findViewById<ImageView>(R.id.iv_goods)!!
                    val tvGoodsName = itemView.findViewById<TextView>(R.id.tv_goods_name)!!
                    val tvGoodsDesc = itemView.findViewById<TextView>(R.id.tv_goods_desc)!!
                    GlideLoadImg(mContext, ivGoods, bean.images?.firstOrNull()?.url)
                    tvGoodsName.text = bean.name
                    // INVISIBLE keeps the description's space in the row when both fields are
                    // blank. If both are present they are joined as batch·techTypeName, for
                    // example "A" and "B" give "A·B". If only one is present it is shown alone.
                    if (bean.batch.isNullOrBlank() && bean.techTypeName.isNullOrBlank()) {
                        tvGoodsDesc.visibility = View.INVISIBLE
                    } else {
                        tvGoodsDesc.visibility = View.VISIBLE
                        if (!bean.techTypeName.isNullOrBlank() && !bean.batch.isNullOrBlank()) {
                            tvGoodsDesc.text = bean.batch + "·" + bean.techTypeName
                        } else if (!bean.techTypeName.isNullOrBlank()) {
                            tvGoodsDesc.text = bean.techTypeName.toString()
                        } else {
                            tvGoodsDesc.text = bean.batch.toString()
                        }
                        tvGoodsDesc.visibility = View.VISIBLE
                    }
                    holder.ll_hot_container.addView(itemView)
                    // Each entry captures its own bean. A tap sends the entry name as an event,
                    // then opens the detail page with the bean id and a from-page value of 5.
                    itemView.clickNoMultiple {
                        DYAgentUtils.sendData(mContext, "fx_fxsy_rmcd_djcp") {
                            it.put("name", bean.name)
                        }
                        ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                            .withString(ArouterKey.CHADIAN_DETAIL_PID, bean.id)
                            .withInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, 5)
                            .navigation()
                    }
                }
                holder.cl_search.clickNoMultiple {
                    DYAgentUtils.sendData(mContext, "fx_fxsy_sscp")
                    ARouter.getInstance().build("/dy_module_find/ChadianSearch").navigation()
                }
                holder.tv_enter_chadian.clickNoMultiple {
                    DYAgentUtils.sendData(mContext, "fx_fxsy_jrcd")
                    ARouter.getInstance().build("/dy_module_find/TeaBookPage").navigation()
                }
            }

        }
    }

    /**
     * Opens the tea-house page with the push-bottom enter and exit animations. mContext is passed
     * to navigation together with the transition.
     */
    private fun toTeaHouse() {
        ARouter.getInstance().build("/dy_module_find/TeaHousePage")
            .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
            .navigation(
                mContext
            )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Assigned exactly once in each branch of the when, so the compiler accepts the val before
        // return.
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val viewInstance =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.grid_top_view, viewGroup, false)
                holder = ModulesViewHolder(viewInstance)
                // Every known type registers the adapter itself as the item-view click listener,
                // which routes taps to onClick. The else branch does not, so its rows ignore taps.
                viewInstance.setOnClickListener(this)
            }
            2 -> {
                val viewInstance =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.grid_view, viewGroup, false)
                holder = TeaProductViewHolder(viewInstance)
                viewInstance.setOnClickListener(this)
            }
            5 -> {
                val viewInstance =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_top_title, viewGroup, false)
                holder = TitleViewHolder(viewInstance)
                viewInstance.setOnClickListener(this)
            }
            3 -> {
                val viewInstance =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_view, viewGroup, false)
                holder = TeaTeacherViewHolder(viewInstance)
                viewInstance.setOnClickListener(this)
            }
            9 -> {
                val viewInstance =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.find_item_tea_house, viewGroup, false)
                holder = TeaHouseViewHolder(viewInstance)
                viewInstance.setOnClickListener(this)
            }
            300 -> {
                val viewInstance =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.layout_find_chadian_enter, viewGroup, false)
                holder = ChadianHotHolder(viewInstance)
                viewInstance.setOnClickListener(this)
            }
            6 -> {
                val viewInstance =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.top_custom_slide_title, viewGroup, false)
                holder = TopTitleHolder(viewInstance)
                viewInstance.setOnClickListener(this)
            }
            else -> {
                val viewInstance =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_bootom_view, viewGroup, false)
                // Unknown types reuse TopTitleHolder over item_bootom_view. Its constructor needs
                // that layout to contain login_title, or findViewById!! throws.
                holder = TopTitleHolder(viewInstance)
            }
        }
        return holder
    }

    /**
     * 更新数据源，并刷新 UI
     */
    fun setDatas(mList: ArrayList<MultipleItem>) {
        // The given list is stored by reference, not copied. notifyDataSetChanged then makes
        // RecyclerView rebind all visible rows against it.
        this.mList = mList
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Set through setOnItemClickListener and read only in onClick.
     */
    private var onItemClickListener: ((View, Int) -> Unit)? = null
    fun setOnItemClickListener(onItemClickListener: (View, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onClick(view: View) {
        // The listener must be set before any item view with the adapter as click listener is
        // tapped, because of the !!. The tag holds the position written by the latest
        // onBindViewHolder.
        onItemClickListener!!.invoke(view, view.tag as Int)
    }

    /**
     * Like every holder below, its views are looked up once at construction with !!, so a layout
     * missing one of these ids fails as soon as the holder is created.
     */
    inner class ModulesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var grid_top_img: ImageView = itemView.findViewById(R.id.grid_top_img)!!
        var tv: TextView = itemView.findViewById(R.id.tv)!!
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_title: TextView = itemView.findViewById(R.id.tv_title)!!
        var ll_title: LinearLayout = itemView.findViewById(R.id.ll_title)!!
    }

    inner class TeaProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.grid_tea_product_img)!!
        var productName: TextView = itemView.findViewById(R.id.tv_tea_product_name)!!
        var productDes: TextView = itemView.findViewById(R.id.tv_tea_product_introduce)!!
    }

    inner class TeaTeacherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tea_ceremony_url: ImageView = itemView.findViewById(R.id.tea_ceremony_url)!!
        var tea_ceremony_name: TextView = itemView.findViewById(R.id.tea_ceremony_name)!!
        var tea_ceremony_level: TextView = itemView.findViewById(R.id.tea_ceremony_level)!!
        var tea_ceremony_mess: TextView = itemView.findViewById(R.id.tea_ceremony_mess)!!
    }

    inner class TeaHouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both the city name and the store count open the tea-house page when tapped.
         */
        var tv_city_name: TextView = itemView.findViewById(R.id.tv_city_name)!!//城市名字
        var tv_house_num: TextView = itemView.findViewById(R.id.tv_house_num)!!//城市门店个数
        var tv_check_all: TextView = itemView.findViewById(R.id.tv_check_all)!!//查看全部
        var tv_house_name: TextView = itemView.findViewById(R.id.tv_house_name)!!
        var tv_house_addr: TextView = itemView.findViewById(R.id.tv_house_addr)!!
        var tv_house_dis: TextView = itemView.findViewById(R.id.tv_house_dis)!!
        /**
         * The tap target for opening the map chooser for this shop.
         */
        var cl_house_container: ConstraintLayout = itemView.findViewById(R.id.cl_house_container)!!
    }

    inner class ChadianHotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cl_search: LinearLayout = itemView.findViewById(R.id.cl_search)!!
        /**
         * Cleared and refilled with up to four inflated entries on each bind.
         */
        var ll_hot_container: LinearLayout = itemView.findViewById(R.id.ll_hot_container)!!
        var tv_enter_chadian: TextView = itemView.findViewById(R.id.tv_enter_chadian)!!
    }

    inner class TopTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Used both for type 6 and for unknown types. No bind code writes to it.
         */
        var login_title: TextView = itemView.findViewById(R.id.login_title)!!
    }
}
