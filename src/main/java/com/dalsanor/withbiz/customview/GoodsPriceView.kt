/*
 * Renders a price as separately styled integer and decimal parts, and style chooses which elements
 * show. setPrice formats the amounts with Utils.formatDouble2 and splits the text at the first
 * dot. Each call sets the visibility of every child it toggles, so a reused view keeps no layout
 * from a previous style. Style 2 shows only constantPrice, without the symbol. Style 3 shows price
 * with the symbol, a plus sign and constantPrice as a currency count. Any other style shows price
 * with the symbol alone.
 */
package com.dalsanor.withbiz.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dalsanor.withbiz.databinding.GoodsPriceViewLayoutBinding
import com.torvomex.utils.Utils

class GoodsPriceView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private val binding: GoodsPriceViewLayoutBinding

    init {
        binding =
            GoodsPriceViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setPrice(price: Double, constantPrice: Double, style: Int) {
        val integerStrConstant = Utils.formatDouble2(constantPrice)
        // Hidden up front because only the style 2 branch turns it back on.
        binding.tvCurrencyCountConstant2.visibility = GONE
        when (style) {
            2 -> {
                binding.symbolView.visibility = (GONE)
                binding.tvPlusConstant.visibility = (GONE)
                binding.integerView.visibility = (VISIBLE)
                binding.llCurrencyCount.visibility = (GONE)
                binding.tvCurrencyCountConstant2.visibility = (VISIBLE)
                // A string such as "12.50" splits into "12" for integerView and ".50", dot
                // included, for decimalView; without a dot the decimal view is hidden and the
                // whole string goes to integerView.
                if (integerStrConstant.contains(".")) {
                    binding.decimalView.visibility = (VISIBLE)
                    val trim =
                        integerStrConstant.substring(integerStrConstant.indexOf(".")).trim()
                    val substring = integerStrConstant.substring(0, integerStrConstant.indexOf(".")).trim()
                    binding.decimalView.text = (trim)
                    binding.integerView.text = (substring)
                } else {
                    binding.decimalView.visibility = (GONE)
                    binding.integerView.text = (integerStrConstant)
                }
            }


            3 -> {
                val sdfff = Utils.formatDouble2(price)
                binding.symbolView.visibility = (VISIBLE)
                binding.integerView.visibility = (VISIBLE)
                binding.tvPlusConstant.visibility = (VISIBLE)
                binding.llCurrencyCount.visibility = (VISIBLE)
                // constantPrice fills the currency-count text here, while the main digits below
                // come from price.
                binding.currencyCountView.text = String.format("" + integerStrConstant)
                if (sdfff.contains(".")) {
                    binding.decimalView.visibility = (VISIBLE)
                    val trim =
                        sdfff.substring(sdfff.indexOf(".")).trim()
                    val substring =
                        sdfff.substring(0, sdfff.indexOf(".")).trim()
                    binding.decimalView.text = (trim)
                    binding.integerView.text = (substring)
                } else {
                    binding.decimalView.visibility = (GONE)
                    binding.integerView.text = (sdfff)
                }
            }


            else -> {
                // Unlike style 3, the plus sign and currency count are hidden, leaving only the
                // symbol and price.
                val sdfff = Utils.formatDouble2(price)
                binding.tvPlusConstant.visibility = GONE
                binding.llCurrencyCount.visibility = GONE
                binding.symbolView.visibility = (VISIBLE)
                binding.integerView.visibility = (VISIBLE)
                if (sdfff.contains(".")) {
                    binding.decimalView.visibility = (VISIBLE)
                    val trim =
                        sdfff.substring(sdfff.indexOf(".")).trim()
                    val substring =
                        sdfff.substring(0, sdfff.indexOf(".")).trim()

                    binding.decimalView.text = (trim)
                    binding.integerView.text = (substring)
                } else {
                    binding.decimalView.visibility = (GONE)
                    binding.integerView.text = (sdfff)
                }
            }
        }
    }
}
