/*
 * Lists app names for a choice dialog, and the last row shows a fixed 取消 label instead of its
 * bean's name. setmList replaces the list and rebinds every row. Each row stores its bound
 * position in its tag. The adapter is the click listener for every row and forwards the view and
 * that position to the registered OnItemClickListener, so a caller can recognise the label row by
 * position == size - 1.
 */
package com.dalsanor.withbiz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.AppInfoBean

class MapAdapter(
    private val mContext: Context,
        private var mList: List<AppInfoBean>?
     ) : RecyclerView.Adapter<MapAdapter.MyViewHolder>() ,View.OnClickListener{

    private var mOnItemClickListener:OnItemClickListener? = null

    override fun getItemCount(): Int {
        return if (mList != null) {
            // A null list reports 0 items, so onBindViewHolder is not called and its !! is never
            // reached.
            mList!!.size
        } else 0
    }

    override fun onClick(v: View) {
        val listener = mOnItemClickListener
        if (listener!=null){
            // The position comes from the tag set in onBindViewHolder; with no listener
            // registered, the click is ignored.
            listener.onItemClick(v,v.tag as Int)
        }
    }

    interface OnItemClickListener{
        fun onItemClick(view: View?,position:Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
          var textView: TextView
          var line: View
        init {
            textView = itemView.findViewById<TextView>(R.id.map_name_text)!!
            line = itemView.findViewById<View>(R.id.map_line)!!
        }


    }
    fun setmList(mList: List<AppInfoBean>?) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The tag is rewritten on each bind so a recycled row reports its current position, not an
        // old one.
        holder.itemView.tag = position as Any

        // The last bean's appName is never shown. With 3 beans, positions 0 and 1 show names and
        // position 2 shows the label without a divider.
        if (position==mList!!.size-1){
            holder.line.visibility = View.GONE
            holder.textView.text = "取消"
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_191919))
            holder.textView.textSize = 17f
        }else{
            holder.textView.text = mList!![position].appName
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_191919))
            holder.line.visibility = View.VISIBLE
            holder.textView.textSize = 17f
        }





    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_map_dialog, parent, false)
        // The listener is attached once per created view, not on each bind, because the adapter
        // reads the row's position from the tag.
        inflate.setOnClickListener(this)
        return MyViewHolder(inflate)
    }

    /**
     * Passing null stops clicks from being forwarded.
     */
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?){
        this.mOnItemClickListener = mOnItemClickListener
    }
}
