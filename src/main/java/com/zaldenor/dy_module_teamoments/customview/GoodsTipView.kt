/*
 * Shows a goods card with an image, a name and a reference price, and opens the goods details
 * route when tapped. bindData stores the values and fills the views. The click handler set in init
 * reads goodsId at the moment of the tap, so it uses whatever the last bindData call supplied.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.databinding.GoodsTipViewLayoutBinding
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.Utils

class GoodsTipView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    private var coinState: Int? = null

    private var goodsUrl: String? = null

    private var goodsId: String? = null

    private var goodsName: String? = null

    private var goodsPrice: String? = null

    private val binding: GoodsTipViewLayoutBinding

    init {
        binding = GoodsTipViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The card is half the screen width after subtracting 36dp, e.g. (1080 - 108) / 2 = 486 px
        // at 3 px per dp. Its height wraps its content.
        val layoutParams = LayoutParams(
            (CommonAppUtils.getDeviceWith(context) - CommonAppUtils.dip2px(context, 36f)).toInt() / 2,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.goodsLayout.layoutParams = layoutParams
        clickNoMultiple(this@GoodsTipView) {
            ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                .withString("goodId", goodsId)
                .navigation()
        }
    }

    fun bindData(
        goodsName: String?,
        goodsPrice: String?,
        goodsUrl: String?,
        goodsId: String?,
        coinState: Int?
    ) {
        this.goodsId = goodsId
        this.goodsName = goodsName
        this.goodsPrice = goodsPrice
        this.goodsUrl = goodsUrl
        this.coinState = coinState
        binding.goodsName.text = goodsName ?: ""
        // A null price leaves nothing after the ¥ sign. Otherwise the string is parsed as a double
        // and formatted by Utils.formatDouble.
        binding.goodsPrice.text = "参考价 ¥${goodsPrice?.let { Utils.formatDouble(it.toDouble()) } ?: ""}"
        GlideLoadImg(context, binding.goodsImage, goodsUrl)
    }
}
