/*
 * Binds a fixed list of stored-tea records to RecyclerView rows. Each row shows the record's name,
 * numbers, price line, stored days and fee, and its state picks the label, color and tap action of
 * the date view. A see-detail tap goes to mySaveTeaPresent. A date tap either opens a confirm
 * dialog (state 2) or routes through ARouter to an extraction page (states 3 and 4). Both tap
 * handlers first call UserLoginUtils.handleLoginStatus and stop when it returns true.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.RxView
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.api.bean.SAVE_TEA_LIST
import com.zaldenor.yigou.mvp.presenter.MySaveTeaPresent
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.Utils

/**
 * @Description : 我的存茶 适配器
 */

class MySaveTeaAdapter (
    var mySaveTeaList: List<SAVE_TEA_LIST>,
    var mContext: Context, var status:Int
): RecyclerView.Adapter<MySaveTeaAdapter.MyViewHolder>() {

    /**
     * Left null by the adapter itself; the detail tap dereferences it with !!, so the caller has
     * to assign it before any row's see-detail text is tapped.
     */
    var mySaveTeaPresent: MySaveTeaPresent? = null

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var my_savae_tea_img: ImageView = itemView.findViewById(R.id.my_savae_tea_img) as ImageView
        var my_save_tea_title: TextView = itemView.findViewById(R.id.my_save_tea_title) as TextView
        var my_save_tea_number: TextView = itemView.findViewById(R.id.my_save_tea_number) as TextView
        var my_save_tea_buyprice: TextView = itemView.findViewById(R.id.my_save_tea_buyprice) as TextView
        var my_save_tea_day: TextView = itemView.findViewById(R.id.my_save_tea_day) as TextView
        var my_save_tea_price: TextView = itemView.findViewById(R.id.my_save_tea_price) as TextView
        var my_save_tea_date: TextView = itemView.findViewById(R.id.my_save_tea_date) as TextView
        var see_detail: TextView = itemView.findViewById(R.id.see_detail) as TextView
        var savetea_id: TextView = itemView.findViewById(R.id.savetea_id) as TextView
    }


    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.my_save_tea_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mySaveTeaList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.my_save_tea_title.text = mySaveTeaList[position].goodsName
        holder.my_save_tea_number.text = mySaveTeaList[position].saveTeaNo
        // The text is concatenated first and then used as the format string, giving for example "¥
        // 12.5×1" when buyDetail is "12.5".
        holder.my_save_tea_buyprice.text = String.format("¥ "+mySaveTeaList[position].buyDetail+"×1",)
        holder.my_save_tea_day.text = String.format(""+mySaveTeaList[position].savedDay+"天",)
        // saveFee is passed through Utils.formatDouble before the currency sign is prefixed.
        holder.my_save_tea_price.text = String.format("¥ "+Utils.formatDouble(mySaveTeaList[position].saveFee),)

        // With status 1, states 3 and 4 get the pickup-number label and every other state gets the
        // storage-number label; any other status always gets the pickup-number label.
        if (status == 1){
            if (mySaveTeaList[position].state == 3 || mySaveTeaList[position].state == 4){
                holder.savetea_id.text = "取茶编号："
            }else{
                holder.savetea_id.text = "存茶编号："
            }
        }else{
            holder.savetea_id.text = "取茶编号："
        }

        //查看详情
        RxView.setOnClickListeners(RxView.OnClickListener { view: View? ->
            if (UserLoginUtils.handleLoginStatus()) {//处理跳登陆页面
                return@OnClickListener
            }
            // Uses the position captured at bind time to pick the saveTeaId handed to the
            // presenter.
            mySaveTeaPresent!!.seeDetailTo(mySaveTeaList[position].saveTeaId)
        },holder.see_detail)

        // Each branch sets text, enabled flag and color because holders are reused across rows.
        // Only state 1 disables the view and shows the record's own content in grey, so the click
        // listener below cannot fire for it.
        when(mySaveTeaList[position].state){
            1 -> {
                holder.my_save_tea_date.text = mySaveTeaList[position].content
                holder.my_save_tea_date.isEnabled = false
                holder.my_save_tea_date.setTextColor(ContextCompat.getColor(mContext, R.color.color_777675))
            }
            2 -> {
                holder.my_save_tea_date.isEnabled = true
                holder.my_save_tea_date.text = "申请提取"
                holder.my_save_tea_date.setTextColor(ContextCompat.getColor(mContext, R.color.tea_house_call_num))
            }
            3 -> {
                holder.my_save_tea_date.text = "提取进度"
                holder.my_save_tea_date.isEnabled = true
                holder.my_save_tea_date.setTextColor(ContextCompat.getColor(mContext, R.color.tea_house_call_num))
            }
            4 -> {
                holder.my_save_tea_date.text = "提取完成"
                holder.my_save_tea_date.isEnabled = true
                holder.my_save_tea_date.setTextColor(ContextCompat.getColor(mContext, R.color.tea_house_call_num))
            }
        }
        // This listener is set again on every bind and replaces the previous one. State 1 has no
        // branch here, so it would do nothing even if the view were enabled.
        holder.my_save_tea_date.setOnClickListener {
            if (UserLoginUtils.handleLoginStatus()) {//处理跳登陆页面
                return@setOnClickListener
            }
            when(mySaveTeaList[position].state){
                2 ->{
                    // The analytics event is sent before the dialog appears, whether or not the
                    // user then confirms.
                    DYAgentUtils.sendData(mContext,"wd_wdzy_ccfw_tq")
                    //申请提取
                    val dialog = MyShopDialog(mContext)
                    dialog.setTitleText("是否确认提取").setTextColor(dialog.dialog_title, R.color.order_6F6F6F)
                        .setDoubleText("取消", "确认")
                        .setTextColor(dialog.left_tv, R.color.order_6F6F6F)
                        .setTextColor(dialog.right_tv, R.color.themColor)
                    dialog.show()
                    dialog.left_tv.setOnClickListener { dialog.dismiss() }
                    // Only the confirm side navigates; it dismisses the dialog first and then
                    // passes saveTeaId to the verification page.
                    dialog.right_tv.setOnClickListener {
                        dialog.dismiss()
                        //提取验证页面
                        ARouter.getInstance().build("/dy_module_yigou/ExtractVerificationPage")
                            .withString("saveTeaId",mySaveTeaList[position].saveTeaId)
                            .navigation()
                    }
                }
                // States 3 and 4 open the same progress page and differ only in the statu extra,
                // "save" or "finish".
                3 ->{
                    //提取进度
                    ARouter.getInstance().build("/dy_module_yigou/ExtractPacePage")
                        .withString("saveTeaId",mySaveTeaList[position].saveTeaId)
                        .withString("statu","save")
                        .navigation()
                }
                4 ->{
                    //提取进度
                    ARouter.getInstance().build("/dy_module_yigou/ExtractPacePage")
                        .withString("saveTeaId",mySaveTeaList[position].saveTeaId)
                        .withString("statu","finish")
                        .navigation()
                }
            }
        }
        // TextUtils.isEmpty is true for null or zero length, so such a url is replaced by a
        // one-space string before loading. The placeholder and error image cover the view while
        // loading and when the load fails.
        var imgUrl : String = if (TextUtils.isEmpty(mySaveTeaList[position].goodsImg.url)) " " else mySaveTeaList[position].goodsImg.url
        GlideApp.with(mContext)
            .load(imgUrl)
            .error(R.mipmap.default_square_image)
            .dontAnimate()
            .centerCrop()
            .placeholder(R.mipmap.default_square_image)
            .into(holder.my_savae_tea_img)
    }
}
