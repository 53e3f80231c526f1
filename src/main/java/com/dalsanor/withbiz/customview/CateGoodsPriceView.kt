/*
 * Shows one or two prices as separately styled parts inside a horizontal layout that inflates its
 * own children. setPrice formats each price with Utils.formatDouble2 and chooses which views are
 * visible from displayType. It then splits the formatted string at the first "." into an integer
 * part and a decimal part, and the decimal part keeps the dot. Every call sets the visibility of
 * each part it uses, so the view can be reused with a different mode.
 */
package com.dalsanor.withbiz.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dalsanor.withbiz.databinding.CategoryGoodsPriceViewLayoutBinding
import com.torvomex.utils.Utils

/**
 * @description:商品价格展示控件
 */
class CateGoodsPriceView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :LinearLayout(mContext,attrs,defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * while it is being constructed.
     */
    private val binding = CategoryGoodsPriceViewLayoutBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * 用于对价格的显示进行显示修饰
     * @param price 要展示的第一个价格
     * @param price2 要展示的第二个价格，如果有的话
     * @param displayType 2：只显示第二个价格，3：显示第一个价格及第二个价格，其他：普通的商品价格显示
     */
    fun setPrice(price: Double,price2: Double,displayType: Int){
        // The second price is formatted once for every mode, though only modes 2 and 3 read it.
        // The extra label is hidden first so that only mode 2 turns it back on.
        val originPrice2= Utils.formatDouble2(price2)
        binding.tvCurrencyCountConstant2.visibility = View.GONE
        when (displayType) {
            // Mode 3 splits the first price into integer and decimal parts after the symbol, then
            // shows the plus sign and the whole formatted second price in the currency-count row.
            3 -> {
                binding.apply {
                    val handlePrice = Utils.formatDouble2(price)
                    symbolView.visibility = View.VISIBLE
                    integerView.visibility = View.VISIBLE
                    tvPlusConstant.visibility = View.VISIBLE
                    llCurrencyCount.visibility = View.VISIBLE
                    currencyCountView.text=String.format(originPrice2)
                    if (handlePrice.contains(".")) {
                        decimalView.visibility = View.VISIBLE
                        // substring from the dot index keeps the dot, so a formatted "12.50" gives
                        // decimal ".50" and integer "12".
                        val decimal = handlePrice.substring(handlePrice.indexOf(".")).trim()
                        val integer = handlePrice.substring(0, handlePrice.indexOf(".")).trim()
                        decimalView.text = decimal
                        integerView.text = integer
                    } else {
                        // With no dot the decimal view is hidden and the integer view shows the
                        // whole formatted string, for example "12".
                        decimalView.visibility = View.GONE
                        integerView.text = handlePrice
                    }
                }
            }
            // Mode 2 shows only the second price, split the same way, with the symbol, plus sign
            // and currency row hidden and tvCurrencyCountConstant2 shown.
            2 ->{
                binding.apply {
                    symbolView.visibility = View.GONE
                    tvPlusConstant.visibility = View.GONE
                    integerView.visibility = View.VISIBLE
                    llCurrencyCount.visibility = View.GONE
                    tvCurrencyCountConstant2.visibility = View.VISIBLE
                    if (originPrice2.contains(".")) {
                        decimalView.visibility = View.VISIBLE
                        val decimal = originPrice2.substring(originPrice2.indexOf(".")).trim()
                        val integer =
                            originPrice2.substring(0, originPrice2.indexOf(".")).trim()
                        decimalView.text = decimal
                        integerView.text = integer
                    } else {
                        decimalView.visibility = View.GONE
                        integerView.text = originPrice2
                    }
                }
            }
            else ->{
                // Any other displayType, including 0 or negative values, shows only the first
                // price with its symbol. The formatted price2 is not used here.
                binding.apply {
                    val handlePrice = Utils.formatDouble2(price)
                    tvPlusConstant.visibility = View.GONE
                    llCurrencyCount.visibility = View.GONE
                    symbolView.visibility = View.VISIBLE
                    integerView.visibility = View.VISIBLE
                    if (handlePrice.contains(".")) {
                        decimalView.visibility = View.VISIBLE
                        val decimal = handlePrice.substring(handlePrice.indexOf(".")).trim()
                        val integer = handlePrice.substring(0, handlePrice.indexOf(".")).trim()
                        decimalView.text = decimal
                        integerView.text = integer
                    } else {
                        decimalView.visibility = View.GONE
                        integerView.text = handlePrice
                    }
                }
            }
        }
    }
}
