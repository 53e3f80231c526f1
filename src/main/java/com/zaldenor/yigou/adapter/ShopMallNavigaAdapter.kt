/*
 * Shows category names as checkable text rows, driven by the naviChecked flag that each
 * CategoriesBean in the shared list carries. A tap clears every flag, checks the tapped bean and
 * redraws the old and new rows. It then passes both indices to the ShopMallNavigationView's
 * clickScrollBy and afterwards to clickCallback.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CategoriesBean
import com.zaldenor.yigou.customview.ShopMallNavigationView

class ShopMallNavigaAdapter(
    private val mContext: Context, private val mDatas: ArrayList<CategoriesBean>,
    var shopMallNavigationView: ShopMallNavigationView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the old index, the tapped index and the tapped row's view after each tap; the
     * default does nothing until a caller assigns it.
     */
    var clickCallback: (Int, Int, CheckedTextView) -> Unit = { _, _, _ -> }
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var holder = viewHolder as ItemNaviViewHolder
        val bean = mDatas[position]
        holder.tv_content.text = bean.name
        holder.tv_content.isChecked = bean.naviChecked
        holder.tv_content.clickNoMultiple {
            var index = 0
            var oldSelIndex = 0
            // If several flags were set, oldSelIndex ends on the last one; if none was set it
            // stays 0, so row 0 is redrawn and reported as the old index. Example: row 2 checked,
            // tapping row 4 gives oldSelIndex 2.
            for (categoriesBean in mDatas) {
                if (categoriesBean.naviChecked) {
                    categoriesBean.naviChecked = false
                    oldSelIndex = index
                }
                index++
            }
            bean.naviChecked = true
            // Redrawing both rows makes their check state follow the flags; tapping the already
            // checked row redraws that one row twice.
            notifyItemChanged(oldSelIndex)
            notifyItemChanged(position)
            shopMallNavigationView.clickScrollBy(oldSelIndex, position)
            clickCallback(oldSelIndex, position, holder.tv_content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_navi_view, parent, false)
        return ItemNaviViewHolder(view)
    }

    inner class ItemNaviViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_content: CheckedTextView = itemView.findViewById(R.id.tv_content)
    }


}
