/*
 * Lists consult entries, each with a name, a province and an address, followed by one block per
 * contact that lists that contact's phone numbers. Contact and phone views are inflated during
 * binding into a container that is cleared first, so recycled rows keep no views from an earlier
 * item. The context captured in onCreateViewHolder is used both for inflating and for the call
 * dialog, so binding depends on holder creation having run.
 */
package com.zaldenor.dymodule.teateacher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.bean.ConsultBean
import com.zaldenor.dymodule.teateacher.customview.CallPhonesDialog

class ConsultAdapter(private var mDatas: List<ConsultBean>?) :
    RecyclerView.Adapter<ConsultAdapter.ConsultHolder>() {
    /**
     * Set from the parent in onCreateViewHolder and null until the first holder is created.
     */
    private var context: Context? = null

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

override fun onBindViewHolder(
    holder: ConsultHolder,position: Int
) {
    // mDatas must be non-null here. When it is null, getItemCount returns 0, so no binding is
    // requested.
    val consultBean = mDatas!![position]
    holder.tvName.text= consultBean.name
    holder.tvProvince.text = consultBean.province
    holder.tvLocationDetail.text = consultBean.address
    // The container is cleared before the early return below, so an item without contacts shows no
    // contacts left over from an earlier item.
    holder.llTotalContainer.removeAllViews()
    val trainingCenterContactDtos = consultBean.trainingCenterContactDtos?:return
    for (index in 0 until trainingCenterContactDtos.size) {
        val contactDto = trainingCenterContactDtos[index]
        val teacherView = LayoutInflater.from(context).inflate(R.layout.layout_teacher_mobile,holder.llTotalContainer,false)
        val tvTeacherName =teacherView.findViewById<TextView>(R.id.tv_teacher)!!
        val llMobileContainer =teacherView.findViewById<LinearLayout>(R.id.ll_mobile_container)!!
        val tvCallPhone =teacherView.findViewById<TextView>(R.id.tv_call)!!

        // Tapping call opens the dialog only when the contact has at least one phone. A null or
        // empty list does nothing.
        tvCallPhone.setOnClickListener {
            val phones = contactDto.contactMobiles
            if (phones != null && phones.size > 0) {
                CallPhonesDialog(context, phones).show()
            }
        }

        tvTeacherName.text = contactDto.contactName
        val contactMobiles = contactDto.contactMobiles
        // A contact with a null phone list is never added to the row. An empty list still adds the
        // contact, with no numbers under it.
        if (contactMobiles != null) {
            for (phone in contactMobiles) {
                val mobileView = LayoutInflater.from(context).inflate(R.layout.layout_mobile,llMobileContainer,false)
                mobileView.findViewById<TextView>(R.id.tv_mobile)!!.text = phone
                llMobileContainer.addView(mobileView)
            }
            holder.llTotalContainer.addView(teacherView)
        }
    }
}

override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
): ConsultHolder {
    context = parent.context
    val view = LayoutInflater.from(context).inflate(R.layout.item_consult,parent, false)
    val holder = ConsultHolder(view)
    return holder
}

inner class ConsultHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvName: TextView = itemView.findViewById(R.id.tv_name)!!
    val tvProvince: TextView = itemView.findViewById(R.id.tv_province)!!
    val tvLocationDetail: TextView = itemView.findViewById(R.id.tv_location_detail)!!
    val llTotalContainer: LinearLayout = itemView.findViewById(R.id.ll_total_container)!!
}
}
