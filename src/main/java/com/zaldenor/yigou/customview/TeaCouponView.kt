/*
 * Renders one tea coupon card whose look depends on a layout style read from XML attributes and on
 * the coupon passed to setTeaCoupon. The constructor chooses which action control shows and the
 * text sizes from that style. setTeaCoupon then stores the bean, fills the price area by coupon
 * type, and applies either the exchange styling or the list styling, or a greyed-out state when
 * usable is false. Because usable is only read inside setTeaCoupon, it must be set before that
 * call for the card to reflect it. Clicks anywhere on the card go to onClickListener with the
 * stored bean, but only while usable is true.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.databinding.TeaCouponViewLayoutBinding
import com.torvomex.utils.Utils
import kotlin.math.floor

class TeaCouponView @JvmOverloads constructor(var mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr), View.OnClickListener {
    private val binding: TeaCouponViewLayoutBinding =
        TeaCouponViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives the coupon bound by setTeaCoupon when the card is clicked; while it is null, clicks
     * do nothing.
     */
    var onClickListener: ((TeaCouponBean) -> Unit)? = null
    /**
     * Style from the LayoutStyle attribute: 1 shows the check icon, 0 and 2 show the action
     * button, and 2 also uses smaller text. It stays 0 when no attributes are given.
     */
    private var layoutType = 0
    var usable = true//是否可用
    /**
     * Assigned only in setTeaCoupon, so that call must come before any click reaches onClick,
     * because reading a lateinit field earlier throws.
     */
    private lateinit var teaCouponBean: TeaCouponBean

    init {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TeaCouponView)
            layoutType = typeArray.getInteger(R.styleable.TeaCouponView_LayoutStyle, 0)
            typeArray.recycle()
        }

        // Style 1 is the selectable variant, so it swaps the button for the check icon.
        if (layoutType == 0 || layoutType == 2) {
            binding.toUseTeaCoupon.visibility = View.VISIBLE
            binding.teaCouponChecked.visibility = View.GONE
        } else {
            binding.toUseTeaCoupon.visibility = View.GONE
            binding.teaCouponChecked.visibility = View.VISIBLE
        }

        if (layoutType == 2) {
            binding.teaCouponPriceInit.textSize = 13f
            binding.teaCouponPrice.textSize = 26f
            binding.teaCouponTime.textSize = 11f
            binding.teaCouponDes.textSize = 11f
        } else {
            binding.teaCouponPriceInit.textSize = 15f
            binding.teaCouponPrice.textSize = 30f
            binding.teaCouponTime.textSize = 12f
            binding.teaCouponDes.textSize = 12f
        }
        // Registers the view itself, so the whole card is the click target and every click passes
        // through the usable check in onClick.
        setOnClickListener(this)
    }

    /**
     * 设置可兑换的茶券
     */
    private fun setExchangeInfo() {
        // Exchange mode shows the button with the exchange label whatever layoutType is, so the
        // check icon is hidden even for style 1.
        binding.teaCouponChecked.visibility = View.GONE
        binding.toUseTeaCoupon.text = "兑换"
        binding.teaCouponDes.text = teaCouponBean.ruleDesc
        binding.toUseTeaCoupon.visibility = View.VISIBLE
        // Only enableExchange == 1 keeps the normal button background; any other value shows the
        // not-enough image and the unexchangeable background.
        if (teaCouponBean.enableExchange == 1) {//可兑换
            binding.notEnoughImg.visibility = View.GONE
            binding.toUseTeaCoupon.background =
                ContextCompat.getDrawable(mContext, R.drawable.tea_coupon_to_use_bg)
        } else {//不可兑换
            binding.notEnoughImg.visibility = View.VISIBLE
            binding.toUseTeaCoupon.background =
                ContextCompat.getDrawable(mContext, R.drawable.tea_coupon_to_unexchange_bg)
        }
        //可兑换的样式
        binding.teaCouponPriceLayout.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_FFE6E9
            )
        )
        binding.teaCouponPriceInit.setTextColor(ContextCompat.getColor(mContext, R.color.color_EC4155))
        binding.teaCouponPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_EC4155))
        // Here the time line shows the coin exchange amount followed by a fixed caption instead of
        // an expiry date.
        binding.teaCouponTime.text =
            String.format(Utils.formatMoneyDouble(teaCouponBean.coinExchangeAmount) + "受益券限时兑换")
    }

    /**
     * 设置展示茶券列表
     */
    private fun setTeaCouponList() {
        // Only style 1 shows the check icon; other styles reset the button text because
        // setExchangeInfo may have relabelled it on an earlier binding.
        if (layoutType == 1) {
            binding.teaCouponChecked.visibility = View.VISIBLE
            binding.toUseTeaCoupon.visibility = View.GONE
        } else {
            binding.teaCouponChecked.visibility = View.GONE
            binding.toUseTeaCoupon.text = "去使用"
            binding.toUseTeaCoupon.visibility = View.VISIBLE
        }
        // Clears the not-enough image and restores the normal background, both of which
        // setExchangeInfo may have changed when the card was bound in exchange mode.
        binding.notEnoughImg.visibility = View.GONE
        binding.toUseTeaCoupon.background =
            ContextCompat.getDrawable(mContext, R.drawable.tea_coupon_to_use_bg)
        binding.teaCouponDes.text = teaCouponBean.ruleDesc
        val toDate = TimeUtil.getDateToString4LongTime(teaCouponBean.invalidTime, "yyyy.MM.dd")
        binding.teaCouponTime.text = String.format("有效期至$toDate")
        binding.teaCouponPriceLayout.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.themColor
            )
        )
        binding.teaCouponPriceInit.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        binding.teaCouponPrice.setTextColor(ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * 设置茶券价格
     */
    private fun setTeaCouponPrice() {
        // Type 1 shows the discount with a suffix, 2 a fixed label, 4 a free-shipping label in
        // smaller text, and every other type the face value with the prefix view visible.
        when (teaCouponBean.type) {
            1 -> {
                binding.teaCouponPriceInit.visibility = View.GONE
                binding.teaCouponPrice.text =
                    String.format(Utils.formatDouble(teaCouponBean.discount) + "折")
                // Each branch sets the price size itself, which replaces the size init chose,
                // including the 26 used for style 2.
                binding.teaCouponPrice.textSize = 30f
            }

            2 -> {
                binding.teaCouponPriceInit.visibility = View.GONE
                binding.teaCouponPrice.text = "专属"
                binding.teaCouponPrice.textSize = 30f
            }

            4 -> {
                binding.teaCouponPriceInit.visibility = View.GONE
                binding.teaCouponPrice.textSize = 20f
                binding.teaCouponPrice.text = "免运费"
            }

            else -> {
                binding.teaCouponPriceInit.visibility = View.VISIBLE
                binding.teaCouponPrice.textSize = 30f
                // floor drops the fraction before the conversion, so a value of 9.9 shows as 9 and
                // 20.0 shows as 20.
                binding.teaCouponPrice.text = floor(teaCouponBean.value).toInt().toString()
            }
        }
    }

    override fun onClick(view: View) {
        // A card marked unusable ignores clicks entirely.
        if (usable && null != onClickListener) {
            onClickListener?.invoke(teaCouponBean)
        }
    }

    /**
     * Applies one visibility to both the check icon and the button; a later setTeaCoupon call sets
     * them again.
     */
    fun setButtonVisible(visibility: Int) {
        binding.teaCouponChecked.visibility = visibility
        binding.toUseTeaCoupon.visibility = visibility
    }

    /**
     * 设置勾选图标的显示
     */
    fun setChecked(checked: Boolean) {
        binding.teaCouponChecked.setImageResource(if (checked) R.mipmap.tea_coupon_sel else R.mipmap.tea_coupon_unsel)
    }

    /**
     * 设置茶券信息
     */
    fun setTeaCoupon(teaCouponBean: TeaCouponBean) {
        // Stored first because the helpers called below and onClick all read the coupon from this
        // field.
        this.teaCouponBean = teaCouponBean
        binding.teaCouponName.text = teaCouponBean.name
        setTeaCouponPrice()
        if (usable) {//如果可用，则显示可使用按钮或者勾选按钮
            binding.teaCouponName.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747))
            // Both helpers set the price background again with their own colour, so this value
            // does not survive either branch.
            binding.teaCouponPriceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themColor))
            if (teaCouponBean.isExchangeTeaCoupon == 1) {//可兑换
                setExchangeInfo()
            } else {
                setTeaCouponList()
            }
        } else {//不可使用，隐藏所有按钮
            // List styling fills the description and expiry text first; its buttons and colours
            // are then overridden to the grey disabled look.
            setTeaCouponList()
            binding.teaCouponChecked.visibility = View.GONE
            binding.toUseTeaCoupon.visibility = View.GONE
            binding.teaCouponPriceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_DBDADD))
            binding.teaCouponName.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC))
        }
    }
}
