/*
 * Shows one shipping package in the logistics dialog: its state, a line listing its goods, the
 * first good's image, and a timeline list. bindData fills all of these from a ShipInfoBean and
 * keeps orderId and index. When the goods area is tapped, onClick passes those two values to the
 * logistics detail page. The timeline rows come from an adapter that is set up once in init.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.RequestOptions
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.LogisticsDialogItemAdapter
import com.zaldenor.yigou.databinding.ItemLogisticsDialogLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 物流dialog item view封装
 */
class LogisticsDialogItemView@JvmOverloads constructor(private val mContext: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0
):RelativeLayout(mContext, attrs, defStyleAttr),View.OnClickListener {

    private val binding: ItemLogisticsDialogLayoutBinding =
        ItemLogisticsDialogLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stored by bindData for onClick. Before any bindData call they stay 0 and null.
     */
    private  var index: Int =0
    private  var orderId: String? =null

    private lateinit var adapter: LogisticsDialogItemAdapter


    init {
       val linearLayoutManager = LinearLayoutManager(mContext)
        binding.logisticsRecycler.layoutManager = linearLayoutManager
        adapter = LogisticsDialogItemAdapter(mContext)
        binding.logisticsRecycler.adapter = adapter
        // Only the goods area is registered, and onClick also checks its id.
        binding.goodsMessageLayout.setOnClickListener(this)
    }

    fun bindData(packageStr:String,
                 index :Int,
                 orderId:String?,
                 shipInfoBean: ShipInfoBean
                 ){

        this.orderId =orderId
        this.index =index
        binding.logisticsState.text=shipInfoBean.state
        // Builds the goods line. For example, packageStr P1 with goods A×2 and B×1 gives
        // "P1：Ax2，Bx1", with a full-width comma between items and none after the last.
        val goodsTag = StringBuffer(packageStr+"：")
        val size = shipInfoBean.goods.size
        for (i in 0 until size) {
            val goods: OrderGoodsBean = shipInfoBean.goods[i]
            if (i != shipInfoBean.goods.size - 1) {
                goodsTag.append(goods.name + "x" + goods.number + "，")
            } else {
                goodsTag.append(goods.name + "x" + goods.number)
            }
        }
        binding.logisticsDes.text=goodsTag.toString()
        // Reads goods[0], so the goods list must hold at least one item or this line throws.
        val img = shipInfoBean.goods[0].img
        // A missing image or an empty url falls back to the local empty-goods picture. Both paths
        // round all corners by 5dp.
        if (img != null && !TextUtils.isEmpty(img.url)) {
            GlideApp.with(mContext).load(img.getURL()).centerCrop().dontAnimate()
                .placeholder(R.mipmap.goods_default_small).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            CommonAppUtils.dip2px(context, 5F),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                ).error(R.mipmap.goods_default_small).into(binding.goodsImage)
        } else {
            GlideApp.with(this).load(R.mipmap.empty_goods_image).dontAnimate().apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        CommonAppUtils.dip2px(context, 5F),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
            ).into(binding.goodsImage)
        }

        // Replaces the adapter's rows with this package's timeline and passes along its state.
        adapter.setList(shipInfoBean.timeLine,shipInfoBean.state)
    }


    override fun onClick(v: View) {
       // Opens the logistics detail page with the stored order id and this package's index.
       if(v.id==R.id.goods_message_layout){
         ARouter.getInstance().build("/dy_module_yigou/LogisticsInfoPage")
           .withString("orderId", orderId)
           .withInt("index", index).navigation()
       }

    }
}
