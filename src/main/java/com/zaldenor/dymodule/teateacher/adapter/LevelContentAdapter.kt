/*
 * Shows level descriptions, each bound through data binding to a title layout and followed by one
 * inflated row per content string. The rows are rebuilt on every bind after the container is
 * cleared. The divider under a row is hidden only on the last row, and only when the description
 * has no remark.
 */
package com.zaldenor.dymodule.teateacher.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.bean.LevelDescription
import com.zaldenor.dymodule.teateacher.databinding.ItemLevelTitleBinding

class LevelContentAdapter(var mDatas: List<LevelDescription>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder and used for inflating content rows.
     */
    private var context: Context? = null

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val levelDescription: LevelDescription = mDatas!![position]
        // The cast holds because onCreateViewHolder only ever creates LevelHolder.
        val levelHolder = viewHolder as LevelHolder
        levelHolder.binding!!.descriptionBean = levelDescription
        val llContentContainer: LinearLayout = levelHolder.llContentContainer
        val contents = levelDescription.contents
        // Clearing first stops recycled holders from keeping rows of a previous item. Null
        // contents leave the container empty.
        llContentContainer.removeAllViews()
        if (contents != null) {
            for (index in contents.indices) {
                val text = contents[index]
                val view = LayoutInflater.from(context).inflate(R.layout.item_level_content,llContentContainer,false)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)!!
                val viewLine = view.findViewById<View>(R.id.view_line)!!
                tvContent.text = text
                // With three contents and an empty or null remark, rows 0 and 1 show the line and
                // row 2 hides it. With a non-empty remark, all three rows show it.
                if (index == contents.lastIndex && TextUtils.isEmpty(levelDescription.remark)) {
                    viewLine.visibility = View.GONE
                } else {
                    viewLine.visibility = View.VISIBLE
                }
                llContentContainer.addView(view)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_level_title,parent, false)
        val holder = LevelHolder(view)
        return holder
    }

    inner class LevelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llContentContainer: LinearLayout
        var binding: ItemLevelTitleBinding? = null

        init {
            llContentContainer = itemView.findViewById<LinearLayout>(R.id.ll_content_container)!!
            // The binding is null when the layout is not a data binding layout, and
            // onBindViewHolder asserts that it is not.
            binding = DataBindingUtil.bind(itemView)
        }
    }
}
