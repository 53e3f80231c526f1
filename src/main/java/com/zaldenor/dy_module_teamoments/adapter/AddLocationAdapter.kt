/*
 * Shows location search results, choosing each row's layout from the bean's type field. Type 0
 * rows use the search layout, and once setKeyValue supplies a key, the key is coloured red in
 * their name and address. Types 1 and 2 use the other layout and differ only in title colour. A
 * tap on any row hands its position to itemCallback.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.bean.SearchLocationBean
import com.dalsanor.withbiz.utils.StringUtil
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.ItemAddLocationBinding
import com.zaldenor.dy_module_teamoments.databinding.ItemAddLocationUnshowBinding

class AddLocationAdapter(private var mDatas: List<SearchLocationBean>, var itemCallback: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mPosition: Int = 0
    private lateinit var context: Context

    /**
     * Search key to highlight; while it is empty no highlighting is applied.
     */
    private var keyValue: String = ""

    /**
     * Rebinds every row so the rows already on screen pick up the new key's highlight.
     */
    fun setKeyValue(keyValue: String) {
        this.keyValue = keyValue
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDatas.size

    /**
     * The bean's own type is the view type: 1 and 2 get the unshow layout, and every other value
     * gets the search layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mDatas[position]
        val itemViewType = getItemViewType(position)
        if (itemViewType == 0) {
            (holder as SearchLocationHolder).binding.locationBean = bean
            // Applying the binding now, before highlighting, keeps the bound plain text from being
            // written later over the coloured text set just below.
            holder.binding.executePendingBindings()
            //匹配关键词
            if (keyValue.isNotEmpty()) {
                // Name and address both go through StringUtil.setColorFromStr with the same red,
                // and only when a key is set.
                StringUtil.setColorFromStr(holder.binding.tvAddress, bean.name, keyValue, Color.parseColor("#FFEC4155"))
                StringUtil.setColorFromStr(holder.binding.tvAddressDetail, bean.address, keyValue, Color.parseColor("#FFEC4155"))
            }
        } else {
            (holder as LocationUnShowHolder).apply {
                // Type 2 titles use color_333333 and type 1 titles use publish_primary; the colour
                // is set on every bind because holders are reused across rows.
                if (itemViewType == 2) {
                    binding.tvAddress.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                } else {
                    binding.tvAddress.setTextColor(ContextCompat.getColor(context, R.color.publish_primary))

                }
                binding.locationBean = bean
                binding.executePendingBindings()
            }
        }
        //设置item点击事件
        holder.itemView.setOnClickListener {
            itemCallback(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context is stored here for the colour lookups in onBindViewHolder; a holder is always
        // created before it is bound, so the lateinit field is set by then.
        context = parent.context
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1, 2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_add_location_unshow, parent, false)
                holder = LocationUnShowHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_add_location, parent, false)
                holder = SearchLocationHolder(view)
            }
        }
        return holder
    }


    inner class SearchLocationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemAddLocationBinding = DataBindingUtil.bind(itemView)!!
    }

    inner class LocationUnShowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemAddLocationUnshowBinding = DataBindingUtil.bind(itemView)!!
    }
}
