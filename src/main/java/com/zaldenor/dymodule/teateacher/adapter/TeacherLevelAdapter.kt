/*
 * Shows certificate levels as one data-bound row per item and reports row taps to a listener set
 * by the caller. Assigning mList refreshes the whole list.
 */
package com.zaldenor.dymodule.teateacher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldenor.dymodule.teateacher.bean.CertificateLevels
import com.zaldenor.dymodule.teateacher.databinding.ItemTeaTeacherLevelPopBinding

class TeacherLevelAdapter(var mContext: Context) : RecyclerView.Adapter<TeacherLevelAdapter.MyViewHolder>() {
    var mList: ArrayList<CertificateLevels>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    class MyViewHolder(private val binding: ItemTeaTeacherLevelPopBinding) :RecyclerView.ViewHolder(binding.root) {
        fun bind(data:CertificateLevels) {
            binding.info = data;
            // Applies the bound data immediately rather than waiting for the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemTeaTeacherLevelPopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        mList?.get(position)?.let { holder.bind(it) }
        // The listener receives the clicked view and the position as of this bind. Taps do nothing
        // until a listener is set.
        holder.itemView.setOnClickListener {
            onCheckListener?.invoke(it,position);
        }
    }

    /**
     * Optional, and null until setOnCheckListener is called.
     */
    private var onCheckListener: ((View, Int) -> Unit)? = null
    fun setOnCheckListener(onCheckListener: (View, Int) -> Unit) {
        this.onCheckListener = onCheckListener
    }

}
