/*
 * Shows an invoice's fields as a bottom sheet. The constructor inflates the layout, picks the
 * heading from the type, and fills a vertical RecyclerView with one title and value row for each
 * InvoiceDetail, in list order. The window is stretched to full width, pinned to the bottom with
 * its padding removed, and given the bottom dialog animation. A touch outside closes it.
 */
package com.sysavan.settingsmodule.views

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.settingsmodule.R
import com.sysavan.settingsmodule.databinding.InvoiceDetailLayoutBinding
import com.sysavan.settingsmodule.databinding.ItemInvoiceDetailBinding

/**
 * Bottom sheet listing an invoice's fields (title and value per row). Type 5 is the special VAT
 * invoice, every other type an electronic ordinary invoice.
 */
class InvoiceDetailDialog(context: Context, private val details: List<InvoiceDetail>, type: Int) :
    Dialog(context, R.style.dialog) {

    /**
     * Either field may stay null, which leaves that row's text empty.
     */
    class InvoiceDetail {
        var invoiceTitle: String? = null
        var invoiceValue: String? = null
    }

    init {
        val binding = InvoiceDetailLayoutBinding.inflate(LayoutInflater.from(context))
        binding.invoiceAddOrEditTitle.text = if (type == 5) "增值税专用发票详情" else "电子普通发票详情"
        binding.itemInvoiceDetailRecy.layoutManager = LinearLayoutManager(context)
        binding.itemInvoiceDetailRecy.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ItemInvoiceDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // A bare anonymous holder that stores nothing; onBindViewHolder rebuilds the row's
                // binding from itemView instead.
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The rows read the given list by position on every bind, so the list's current
                // contents are what show.
                val item = ItemInvoiceDetailBinding.bind(holder.itemView)
                item.tvItemInvoiceDetailTitle.text = details[position].invoiceTitle
                item.tvItemInvoiceDetailValue.text = details[position].invoiceValue
            }

            override fun getItemCount(): Int = details.size
        }
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.let {
            // Removing the decor padding lets the content reach the screen edges once the width is
            // set to MATCH_PARENT.
            it.decorView.setPadding(0, 0, 0, 0)
            // The attributes are assigned back so the window applies the new width.
            it.attributes = it.attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }
}
