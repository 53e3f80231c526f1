/*
 * Lists topic search results, showing each title prefixed with "#", and reports a tapped row's
 * position to itemCallback through the clickNoMultiple helper.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.bean.SearchTopicBean
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R

class AddTopicAdapter(private var mDatas: List<SearchTopicBean>, var itemCallback: (Int) -> Unit) : RecyclerView.Adapter<AddTopicAdapter.SearchTopicHolder>() {

    private var mPosition: Int = 0

    private lateinit var context: Context

    private var keyValue: String = ""


    override fun getItemCount(): Int = mDatas.size

    override fun onBindViewHolder(holder: SearchTopicHolder, position: Int) {
        val bean = mDatas[position]
        // The "#" is added at display time rather than stored in the bean.
        holder.tv_content.text = "#" + bean.title
        // The callback receives the position the row had when it was bound.
        holder.itemView.clickNoMultiple {
            itemCallback(position)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTopicHolder {
        // context is kept in a field but is only used here to inflate item_topic.
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false)
        return SearchTopicHolder(view)
    }


    inner class SearchTopicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_content: TextView = itemView.findViewById(R.id.tv_content)
    }
}
