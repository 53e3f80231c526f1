/*
 * Renders a single-choice list of CommonCheckBean rows inside a CommonCheckListDialog. Each bean's
 * check flag holds the selection: binding reads it into slCheck's selected state, and tapping a
 * row rewrites the flags, redraws every row and lets the dialog's slOk be clicked.
 */
package com.dalsanor.withbiz.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.CommonCheckBean
import com.dalsanor.withbiz.customview.CommonCheckListDialog
import com.dalsanor.withbiz.databinding.ItemCommonCheckBinding
import com.dalsanor.withbiz.utils.clickNoMultiple

class CommonCheckAdapter(var mDatas: ArrayList<CommonCheckBean>, var checkDialog: CommonCheckListDialog) : RecyclerView.Adapter<CommonCheckAdapter.CheckHolder>() {
    class CheckHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: ItemCommonCheckBinding = ItemCommonCheckBinding.bind(itemView)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: CheckHolder, position: Int) {
        val bean = mDatas[position]
        val mBinding = holder.mBinding

        mBinding.tvTitle.text = bean.title
        // Null, empty or whitespace-only descriptions collapse the line with GONE so it takes no
        // space in the row.
        if (bean.desc.isNullOrBlank()) {
            mBinding.tvDesc.visibility = View.GONE
        } else {
            mBinding.tvDesc.visibility = View.VISIBLE
            mBinding.tvDesc.text = bean.desc
        }
        mBinding.slCheck.isSelected = bean.check
        mBinding.root.clickNoMultiple {
            // Clearing every flag before setting the tapped one keeps at most one bean checked.
            for (checkBean in mDatas) {
                checkBean.check = false
            }
            bean.check = true
            // A full redraw is used because the row that was checked before may be anywhere in the
            // list.
            notifyDataSetChanged()
            checkDialog.mBinding.slOk.isClickable = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_common_check, parent, false)
        return CheckHolder(view)
    }
}
