/*
 * Shows one module's icon and title as a tappable cell. A click sends an analytics event carrying
 * the cell's index and name, then opens a page chosen from the bound item's jump fields. bindData
 * supplies the item and index that the click handler reads, and it shows the cell again. setGONE
 * and setInvisible hide the cell, and hidden cells ignore clicks.
 */
package com.zaldenor.dyfindmodule.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.zaldenor.dyfindmodule.databinding.FindGridItemViewLayoutBinding
import com.zaldenor.dyfindmodule.model.entity.DiscoveryModulesInfo
import kotlin.jvm.JvmOverloads
import android.widget.LinearLayout

class FindGridItemView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {
    private val binding: FindGridItemViewLayoutBinding

    /**
     * Stays null until bindData runs, so until then a click sends only the event, with index 0 and
     * a null name, and opens nothing.
     */
    private var item: DiscoveryModulesInfo.ModuleInfo? = null
    private var position: Int = 0

    private fun onItemClick(view: View) {
        // The click handler only acts while the cell is VISIBLE, so a cell hidden with setGONE or
        // setInvisible does nothing when tapped.
        if (visibility == View.VISIBLE) {
            DYAgentUtils.sendData(context, "fx_fxsy_db_ywrk") {
                it.put("index", position)
                it.put("name", item?.columnName)
            }
            // A jumpType of 0 opens an in-app route picked by jumpPoint, and any jumpPoint other
            // than 1, 4, 5 or 6 opens nothing.
            if (item != null && item?.jumpType == 0) {
                when (item?.jumpPoint) {
                    1 -> {
                        ARouter.getInstance().build("/dy_module_find/TeaBookPage").navigation()
                    }
                    4 -> {
                        ARouter.getInstance().build("/dy_module_find/TeaHousePage").withString("from_type", "find_fragment").navigation()
                    }
                    5 -> {
                        ARouter.getInstance().build("/dy_module_teaTeacher/HomePage").navigation()
                    }
                    6 -> {
                        ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "TeaMomentsFragment").navigation()
                    }
                }
            } else if (item?.jumpType == 1) {
                // A jumpType of 1 opens the web page route and passes jumpUrl as the weburl extra,
                // while any other jumpType only sends the event.
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl", item?.jumpUrl)
                        .navigation()
            }
        }
    }

    init {
        binding = FindGridItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Usable width is the device width minus 40dp in pixels, so where 250dp is 750px, a usable
        // width of 600px falls below the limit and the icon becomes 120 by 120px.
        var mWidth = AppUtils.getDeviceWith(context) - AppUtils.dip2px(context, 40f)
        // On narrow screens, shrink the icon to a fifth of the usable width
        if (mWidth < AppUtils.dip2px(context, 250f)) {
            val params = binding.imageView.layoutParams
            params.height = mWidth / 5
            params.width = mWidth / 5
            binding.imageView.layoutParams = params
        }
        setOnClickListener { onItemClick(it) }
    }

    /**
     * Sets the item and index that the click handler reads and loads picturePath into the icon.
     */
    fun bindData(position: Int, info: DiscoveryModulesInfo.ModuleInfo) {
        this.item = info
        this.position = position
        GlideLoadImg(context, binding.imageView, info.picturePath)
        binding.titleText.text = info.columnName
        visibility = View.VISIBLE
    }

    fun setGONE() {
        visibility = View.GONE
    }

    fun setInvisible() {
        visibility = View.INVISIBLE
    }
}
