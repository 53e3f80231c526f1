/*
 * Feeds a RecyclerView with search-result groups, one row per SearchBean, each drawn by the
 * AllItemView inside the inflated row layout. Every bind passes the current keyWord along and
 * installs a listener that marks that bean expanded.
 */
package com.zaldenor.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldenor.home.R
import com.zaldenor.home.bean.SearchBean
import com.zaldenor.home.customview.AllItemView

class SearchAllAdapter(private val mContext: Context) : RecyclerView.Adapter<SearchAllAdapter.MyViewHolder>() {

    /**
     * Any assignment, null included, redraws every row, and null shows zero rows.
     */
    var mList: ArrayList<SearchBean<*>>? = null
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }
    /**
     * Changing this alone redraws nothing; new rows pick it up on their next bind.
     */
    var keyWord: String? = null

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.setTag(position)
        if (mList != null) {
            mList?.get(position)?.let {
                holder.itemView.findViewById<AllItemView>(R.id.item_all_view)!!.bindData(it, keyWord)
                // Marking the bean expanded makes later binds of it, such as after scrolling back,
                // show the whole list and no more-row.
                holder.itemView.findViewById<AllItemView>(R.id.item_all_view)!!.mListener = { flag ->
                    it.isExpand = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyViewHolder {
        val inflater = LayoutInflater.from(mContext).inflate(R.layout.item_search_all_layout, parent, false)
        return MyViewHolder(inflater)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
