/*
 * Shows one shipment's header: status, carrier source, tracking number, phone and the goods in
 * that package. bindData stores the ShipInfoBean that onClick later reads, so before the first
 * bind a tap on the phone row does nothing and a tap on the tracking row has no number to copy.
 * setGoodsList shows goods either as one detailed row or as a horizontal scrolling list. Tapping
 * the phone row asks for confirmation and then opens the dialer, while tapping the tracking-number
 * row copies it to the clipboard.
 */
package com.zaldenor.yigou.customview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.dividerdecoration.VerticalDividerItemDecoration
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.LogisticsMultiGoodsAdapter
import com.zaldenor.yigou.databinding.LogisticsHeadViewBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class LogisticsHeadView  @JvmOverloads constructor(
        var mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :LinearLayout(mContext, attrs, defStyleAttr),View.OnClickListener{
    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout; the
     * first access happens in init.
     */
    private val binding by lazy { LogisticsHeadViewBinding.inflate(LayoutInflater.from(context), this, true)  }
    /**
     * Holds the shipment from the last bindData so the click handlers act on what is currently
     * shown.
     */
    private var shipInfo: ShipInfoBean? = null
    private var adapter: LogisticsMultiGoodsAdapter? = null
    init {
        binding.logisticsSourceText.text = AppUtils.justifyString(resources.getString(R.string.logistics_source), 4)
        binding.logisticsTelLayout.setOnClickListener(this)
        binding.logisticsShipNoLayout.setOnClickListener(this)
        binding.logisticsShipNoCopy.background = AppUtils.setShape(mContext, 13f, 1f, Color.parseColor("#7E7E7E"), Color.WHITE)
    }

    /**
     * Exactly one item fills the fixed single-goods views and hides the list; any other size shows
     * the RecyclerView instead (bindData never passes an empty list).
     */
    private fun setGoodsList(list:List<OrderGoodsBean>){
        if (list.size == 1){ //商品个数为1时
            binding.goodsMessage.visibility = View.VISIBLE
            binding.goodsRecycleView.visibility = View.GONE
            val goodsBean: OrderGoodsBean = list[0]
            // A missing image or an empty url shows the empty-goods image; otherwise the url loads
            // with the small default image as both placeholder and error image.
            if (goodsBean.img == null || TextUtils.isEmpty(goodsBean.img?.url)) {
                GlideApp.with(mContext).load(R.mipmap.empty_goods_image).dontAnimate().into(binding.goodsImage)
            } else {
                GlideApp.with(mContext).load(goodsBean.img.getURL()).dontAnimate().placeholder(R.mipmap.goods_default_small)
                        .error(R.mipmap.goods_default_small).into(binding.goodsImage)
            }
            binding.goodsName.text = goodsBean.name
            binding.goodsSpecTv.text = goodsBean.specValue
            binding.goodsNumTv.text = "数量 " + goodsBean.number + Utils.formatNullString(goodsBean.unit)
            // The badge shows only when goodsTag is 2; any other value hides it.
            binding.ssmImage.visibility = if (goodsBean.goodsTag == 2) View.VISIBLE else View.GONE

        } else { //多个商品时
            binding.goodsMessage.visibility = View.GONE
            binding.goodsRecycleView.visibility = View.VISIBLE
            // A fresh adapter and layout manager are built on every call, so rebinding replaces
            // the list contents.
            adapter = LogisticsMultiGoodsAdapter(mContext)
            binding.goodsRecycleView.adapter = adapter
            adapter?.setList(list)

            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.goodsRecycleView.layoutManager = linearLayoutManager

            val itemDecoration = VerticalDividerItemDecoration.Builder(mContext)
                    .size(AppUtils.dip2px(mContext,28f)).colorResId(R.color.white).build()
            // The spacing decoration is added only when none exists yet, so rebinding the same
            // view does not stack gaps between items.
            if (binding.goodsRecycleView.itemDecorationCount == 0) binding.goodsRecycleView.addItemDecoration(itemDecoration)
            OverScrollDecoratorHelper.setUpOverScroll(binding.goodsRecycleView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)

        }
    }

    /**
     * index -1 hides the package label; any other value is shown one-based, e.g. index 0 shows
     * "包裹1" and index 2 shows "包裹3".
     */
    fun bindData(index:Int, shipInfo: ShipInfoBean){
        this.shipInfo = shipInfo
        binding.logisticsState.text = shipInfo.state
        binding.logisticsSource.text = shipInfo.source
        binding.logisticsShipNo.text = shipInfo.shipNo
        // A null or empty phone shows "-".
        binding.logisticsTel.text = if (TextUtils.isEmpty(shipInfo.tel)) "-" else  shipInfo.tel

        if (index == -1){
            binding.packageNum.visibility = View.GONE
        }else{
            binding.packageNum.visibility = View.VISIBLE
            binding.packageNum.text = "包裹${index + 1}"
        }

        // An empty goods list skips setGoodsList, so the goods views keep whatever state the
        // layout or a previous bind left them in.
        if (shipInfo.goods.isNotEmpty()){
            setGoodsList(shipInfo.goods)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.logistics_tel_layout ->{
                // The dialog shows the number; the left button only closes it, and the right one
                // closes it and opens the dialer.
                if(!TextUtils.isEmpty(shipInfo?.tel)){
                    val myShopDialog = MyShopDialog((mContext))
                    myShopDialog.setTitleText("${shipInfo?.tel}").setTextColor(myShopDialog.dialog_title,R.color.order_6F6F6F)
                            .setDoubleText("取消","呼叫").setTextColor(myShopDialog.left_tv, R.color.order_6F6F6F).setTextColor(myShopDialog.right_tv, R.color.themColor)
                    myShopDialog.show()
                    myShopDialog.left_tv.setOnClickListener { myShopDialog.dismiss() }
                    myShopDialog.right_tv.setOnClickListener {
                        myShopDialog.dismiss()
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user, so no call permission is required.
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data: Uri = Uri.parse("tel:${shipInfo?.tel}")
                        intent.data = data
                        mContext.startActivity(intent)
                    }

                }
            }
            R.id.logistics_shipNo_layout ->{
                // The tracking number goes to the system clipboard as plain text, followed by a
                // success toast.
                val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData: ClipData = ClipData.newPlainText("Label", shipInfo?.shipNo)
                // 将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(mClipData)
                ToastUtil.toastShow(mContext, "复制成功")
            }
        }
    }
}
