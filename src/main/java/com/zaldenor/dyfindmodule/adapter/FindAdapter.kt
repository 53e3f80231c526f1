/*
 * Binds the find screen's mixed rows: each FindBean reports a viewType, and onItemViewType uses it
 * to pick one of five registered listeners that inflate a view-binding holder and fill it. Grid
 * rows pass a list to the grid view. Product rows rebuild a container with up to four product
 * cards made by createHotProductView. Tea-house rows choose one of three states from a location
 * flag and whether a shop is present. Activity and article rows show a title and load an image.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dalsanor.withbiz.baidumap.CityManager
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.databinding.ItemFindActivityViewBinding
import com.zaldenor.dyfindmodule.databinding.ItemFindArticleViewBinding
import com.zaldenor.dyfindmodule.databinding.ItemFindGridLayoutBinding
import com.zaldenor.dyfindmodule.databinding.ItemFindTeaHouseViewBinding
import com.zaldenor.dyfindmodule.databinding.ItemFindTeaProductLayoutBinding
import com.zaldenor.dyfindmodule.model.entity.FindBean
import com.torvomex.utils.SPUtils
import com.torvomex.utils.Utils

class FindAdapter : BaseMultiItemAdapter<FindBean>() {

    /**
     * These values must match what FindBean.viewType returns, because onItemViewType passes that
     * value straight through to choose the listener registered under it.
     */
    companion object {
        private const val TYPE_GRID = 0
        private const val TYPE_TEA_PRODUCT = 1
        private const val TYPE_TEA_HOUSE = 2
        private const val TYPE_ACTIVITY = 3
        private const val TYPE_ARCTIC = 4
    }

    init {
        addItemType(TYPE_GRID,object :OnMultiItemAdapterListener<FindBean,ItemGridVH>{
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemGridVH {
                val binding = ItemFindGridLayoutBinding.inflate(LayoutInflater.from(context),parent,false)
                return ItemGridVH(binding)
            }

            override fun onBind(
                holder: ItemGridVH,
                position: Int,
                item: FindBean?
            ) {
               // If the item or its list is null, nothing is bound, so a recycled holder's grid
               // keeps the data from its earlier bind.
               item?.mTopGridList?.let {
                   holder.binding.gridView.bindData(it)
               }
            }

        })
        addItemType(TYPE_TEA_PRODUCT,object :OnMultiItemAdapterListener<FindBean,ItemTeaProductVH>{
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemTeaProductVH {
                val binding = ItemFindTeaProductLayoutBinding.inflate(LayoutInflater.from(context),parent,false)
                return ItemTeaProductVH(binding)
            }

            override fun onBind(
                holder: ItemTeaProductVH,
                position: Int,
                item: FindBean?
            ) {
                // Holders are recycled, so cards from a previous bind are removed first; without
                // this, cards from several rows would pile up in one container.
                holder.binding.llHotContainer.removeAllViews()
                // show at most four hot products
                val maxHot = if((item?.mHotProductList ?: arrayListOf()).size >= 4) 4 else item?.mHotProductList?.size?:0
                for (i in 0 until maxHot){
                    // A null entry in the list yields no view and is skipped, so fewer than maxHot
                    // cards can appear.
                    createHotProductView(item?.mHotProductList?.get(i),holder.binding.llHotContainer)?.let {
                        holder.binding.llHotContainer.addView(it)
                    }
                }

            }
        })
        addItemType(TYPE_TEA_HOUSE,object :OnMultiItemAdapterListener<FindBean,ItemTeaHouseVH>{
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemTeaHouseVH {
                val binding = ItemFindTeaHouseViewBinding.inflate(LayoutInflater.from(context),parent,false)
                return ItemTeaHouseVH(binding)
            }

            override fun onBind(
                holder: ItemTeaHouseVH,
                position: Int,
                item: FindBean?
            ) {
                // When getFirstLocation is true, the row shows a prompt instead of shop details,
                // using the saved city name or the literal default when none is stored.
                if(CityManager.instance.getFirstLocation(context)){
                    val cityName = SPUtils.getString(context, "current_city_new", "北京市")
                    holder.binding.cityName.text = cityName
                    holder.binding.countShop.text = "${item?.totalTeaShop}家"
                    holder.binding.teaHouseName.text = "不在${cityName}？"
                    holder.binding.teaHouseAddress.text="点击下方按钮，获取所在城市门店信息"
                    holder.binding.navigationLayout.visibility = View.GONE
                    holder.binding.navigationBtn.text = "点击获取"
                } else {
                    // With a shop present, its city, name and address are shown, and the
                    // navigation area is made visible with a distance from Utils.getDis, where a
                    // missing dis counts as 0.0.
                    if(item?.teaShop != null){
                        val teaShopModel = item?.teaShop!!
                        holder.binding.cityName.text =  teaShopModel.cityName
                        holder.binding.countShop.text = "${item?.totalTeaShop}家"
                        holder.binding.teaHouseName.text = teaShopModel.name
                        holder.binding.teaHouseAddress.text = teaShopModel.shopAddress
                        holder.binding.navigationLayout.visibility = View.VISIBLE
                        holder.binding.distanceText.text = Utils.getDis(teaShopModel.dis?:0.0)
                        holder.binding.navigationBtn.text = "导航"
                    }else{
                        holder.binding.cityName.text = SPUtils.getString(context, "current_city_new", "北京市")
                        holder.binding.countShop.text = "0家"
                        holder.binding.teaHouseName.text = "切换城市"
                        holder.binding.teaHouseAddress.text="当前城市暂未开通门店"
                        holder.binding.navigationLayout.visibility = View.GONE
                        holder.binding.navigationBtn.text = "点击切换"
                    }
                }
            }
        })
        addItemType(TYPE_ACTIVITY,object :OnMultiItemAdapterListener<FindBean,ItemActivityVH>{
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemActivityVH {
                val binding = ItemFindActivityViewBinding.inflate(LayoutInflater.from(context),parent,false)
                return ItemActivityVH(binding)
            }

            override fun onBind(
                holder: ItemActivityVH,
                position: Int,
                item: FindBean?
            ) {
                // The safe-call chain sets null text when bizActivity is missing, and a TextView
                // shows null text as empty.
                holder.binding.activityTitle.text = item?.mHomeIndexBean?.bizActivity?.title
                holder.binding.btnView.text = item?.mHomeIndexBean?.bizActivity?.stateName
                GlideLoadImg(context,holder.binding.activityBg,item?.mHomeIndexBean?.bizActivity?.image)
                // Only state 1 gets the first drawable; any other value, including a missing
                // activity, gets the second one.
                if(item?.mHomeIndexBean?.bizActivity?.state == 1){
                    holder.binding.btnView.background = ContextCompat.getDrawable(context,R.drawable.find_item_activity_btn_bg)
                }else{
                    holder.binding.btnView.background = ContextCompat.getDrawable(context,R.drawable.find_item_un_activity_btn_bg)
                }
            }
        })
        addItemType(TYPE_ARCTIC,object :OnMultiItemAdapterListener<FindBean,ItemArticleVH>{
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemArticleVH {
                val binding = ItemFindArticleViewBinding.inflate(LayoutInflater.from(context),parent,false)
                return ItemArticleVH(binding)
            }

            override fun onBind(
                holder: ItemArticleVH,
                position: Int,
                item: FindBean?
            ) {
                // As with the activity row, a missing bizArticle leaves the title empty and passes
                // a null image to GlideLoadImg.
                holder.binding.articleTitle.text = item?.mHomeIndexBean?.bizArticle?.title
                GlideLoadImg(context,holder.binding.arcticBg,item?.mHomeIndexBean?.bizArticle?.image)
            }
        })
        // Reads viewType from the item at this position, and that value selects the listener
        // registered above with the same type.
        onItemViewType { position, list ->
            list[position].viewType
        }
    }

    /**
     * Returns null for a null model so the caller adds nothing. Otherwise it inflates the card
     * against the container without attaching it, because the caller calls addView itself.
     */
    private fun createHotProductView(model: ChadianInfo?,layout:LinearLayout): View? {
        if(model == null) return null
        val view = LayoutInflater.from(context).inflate(R.layout.item_find_hot_product,layout,false)
        val goodsImage = view.findViewById<ImageView>(R.id.goods_image)!!
        val goodsName = view.findViewById<TextView>(R.id.tv_goods_name)!!
        val goodsDesc = view.findViewById<TextView>(R.id.tv_goods_desc)!!

        // Only the first image's url is used, and an empty image list passes null.
        GlideLoadImg(context,goodsImage,model?.images?.firstOrNull()?.url)
        goodsName.text = model?.name
        // Builds the description: batch "A" with a blank tech name gives "A", a blank batch with
        // tech name "B" gives "B", and both present give "A·B". When both are blank the view
        // becomes INVISIBLE, so it still takes up its space and card heights stay the same.
        if(model?.batch.isNullOrBlank() && model?.techTypeName.isNullOrBlank()) {
            goodsDesc.visibility = View.INVISIBLE
        } else {
            goodsDesc.visibility = View.VISIBLE
            if (model?.techTypeName.isNullOrBlank()) {
                goodsDesc.text = model?.batch
            } else if (model?.batch.isNullOrBlank()) {
                goodsDesc.text = "${model?.techTypeName}"
            } else {
                goodsDesc.text = "${model?.batch}·${model?.techTypeName}"
            }
            goodsDesc.visibility = View.VISIBLE
        }
        // On click, an analytics event carrying the product name is sent first, then the detail
        // page is opened with the product id and a from-page value of 5.
        clickNoMultiple(view) {
            DYAgentUtils.sendData(
                context,
                "fx_fxsy_rmcd_djcp"
            ) { it.put("name", model?.name) }
            ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                .withString(ArouterKey.CHADIAN_DETAIL_PID, model?.id)
                .withInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, 5).navigation()
        }
        return view
    }

    /**
     * Each holder only exposes its binding, so onBind can reach the typed views without
     * findViewById.
     */
    class ItemGridVH(val binding: ItemFindGridLayoutBinding):RecyclerView.ViewHolder(binding.root)
    class ItemTeaProductVH(val binding: ItemFindTeaProductLayoutBinding):RecyclerView.ViewHolder(binding.root)
    class ItemTeaHouseVH(val binding: ItemFindTeaHouseViewBinding):RecyclerView.ViewHolder(binding.root)
    class ItemActivityVH(val binding: ItemFindActivityViewBinding):RecyclerView.ViewHolder(binding.root)
    class ItemArticleVH(val binding: ItemFindArticleViewBinding):RecyclerView.ViewHolder(binding.root)
}
