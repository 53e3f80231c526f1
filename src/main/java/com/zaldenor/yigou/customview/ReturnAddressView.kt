/*
 * Shows a return address on a gray rounded background and copies it to the clipboard on tap.
 * bindData keeps the address in a field, and the copy handler registered in init reads that field
 * at click time. A tap before any bindData therefore copies empty text. Null fields turn into
 * empty strings in both the displayed and the copied text.
 */
package com.zaldenor.yigou.customview

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.AfterSaleReturnAddressLayoutBinding
import com.torvomex.utils.ToastUtil

import androidx.core.content.ContextCompat

class ReturnAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null
): LinearLayout(context, attrs) {
    private val binding = AfterSaleReturnAddressLayoutBinding.inflate(LayoutInflater.from(context),this,true)

    private val graySlideBg: GradientDrawable by lazy {
        AppUtils.setShapeBackground(context, 4f, 0f, ContextCompat.getColor(context, R.color.color_F5F5F5), ContextCompat.getColor(context, R.color.color_F5F5F5))
    }

    /**
     * Shared between bindData and the copy handler; null means nothing has been bound yet.
     */
    private var addresses: BuyingDetail.Addresses? = null

    init {
        binding.root.background = graySlideBg
        clickNoMultiple(binding.copyLayout){
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Parts are joined without separators, unlike the displayed address, and each null
            // part becomes an empty string.
            val clipData = ClipData.newPlainText("Label", "${addresses?.receiverName ?: ""}${addresses?.receiverPhone ?: ""}${addresses?.province ?: ""}${addresses?.cityName ?: ""}${addresses?.areaName ?: ""}${addresses?.townName ?: ""}${addresses?.receiverAddress ?: ""}")
            cmb.setPrimaryClip(clipData)
            ToastUtil.toastShow(context, "复制成功")
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(addresses: BuyingDetail.Addresses?){
        // Stored so the copy handler always uses the most recently bound address.
        this.addresses = addresses
        binding.userName.text = (addresses?.receiverName ?: "") + " "+ (addresses?.receiverPhone ?: "")
        // Only province drops its trailing space when it is empty. The other parts are always
        // joined by single spaces, so a null city and area with town "T" gives " " + " " + " T
        // ..." and leaves doubled spaces.
        binding.addressText.text = (if (addresses?.province.isNullOrEmpty()) "" else (addresses?.province.toString() + " ")) + (addresses?.cityName ?: "") +" "+ (addresses?.areaName ?: "") +" "+ (addresses?.townName ?: "") +" "+ (addresses?.receiverAddress ?: "")
    }
}
