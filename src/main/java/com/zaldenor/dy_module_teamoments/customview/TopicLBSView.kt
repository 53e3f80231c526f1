/*
 * Shows either a topic chip or a location chip: an icon plus text whose content, background and
 * click behaviour depend on which setter was called last. setTopicInfo and setLBSInfo store the
 * feed, source and topic or location fields and set type to 0 or 1. The single click handler
 * registered in init reads those fields when the click happens. For a topic, the click sends
 * analytics events and routes to the topic detail page with the topic id; for a location, it sends
 * an event and opens a map chooser at the stored coordinates.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.StringUtil
import com.dalsanor.withbiz.utils.ToMapUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.CoordinateBean
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.databinding.TopicViewLayoutBinding
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.utils.ToastUtil

/**
 * 话题和LBS的自定义View
 * 包含图片 和 标题
 * 注册点击事件 点击进行对应的跳转事件
 */
class TopicLBSView @JvmOverloads constructor(mContext:Context,set:AttributeSet? = null):RelativeLayout(mContext,set) {

    /**
     * Read only in the click handler; each setter overwrites it, so a reused view switches
     * behaviour at the next bind.
     */
    var type = 0 //0:话题；1:LBS
    /**
     * 动态data源
     */
    private var feedDto: FeedDto? = null
    /**
     * LBS 地址
     */
    private var address: String? = null
    /**
     * LBS 坐标
     */
    private var coordinate: CoordinateBean? = null
    /**
     * 话题tag  id
     */
    private var id: String? = null
    /**
     * 话题tag  关键词
     */
    private var keyWord: String? = null
    /***
     * 来源页面
     */
    private var fromSource: Int? = null
    /**
     * 上下文
     */
    private var mContext: Context = mContext

    /***
     * ViewBinding
     */
    val binding: TopicViewLayoutBinding = TopicViewLayoutBinding.inflate(LayoutInflater.from(mContext), this, true)


    /**
     * The icon set here lasts only until the next setTopicInfo or setLBSInfo, which each set their
     * own icon.
     */
    fun setContentIcon(icon:Int){
        binding.topicIcon.setImageResource(icon)
    }
    /**
     * color is a color resource id resolved through ContextCompat, not a packed ARGB value.
     */
    fun setContentTextColor(color:Int){
        binding.topicContent.setTextColor(ContextCompat.getColor(mContext,color))
    }


    init {
        // The fields are read when the click happens, not when the listener is registered, so
        // binding after init is enough.
        this.clickNoMultiple {  //LBS 和 话题 跳转逻辑
            if (type ==0){
                // When fromSource is 21, an extra event carrying the topic id and keywords is sent
                // before the common one.
                if (fromSource == 21){
                    DYAgentUtils.sendData(context,"cy_cyss_djxght") { hashMap ->
                        hashMap.put("topicId", id)
                        hashMap.put("keywords", keyWord)
                    }
                }
                val source= MomentUtils.getFromSource(context,fromSource,feedDto?.userDto?.userId)
                DYAgentUtils.sendData(context,"cy_ht_ckht") { hashMap ->
                    hashMap.put("topicId", id)
                    hashMap.put("source", source)
                    hashMap.put("keywords", keyWord)
                    // When the computed source is "4" and the feed has a product, the product's id
                    // is reported as feedId instead of the feed's own id.
                    if (source == "4"){
                        hashMap.put("feedId", if (feedDto?.productDto != null) feedDto?.productDto?.id else feedDto?.id)
                    } else {
                        hashMap.put("feedId", feedDto?.id)
                    }
                }
                ARouter.getInstance().build("/dy_module_tea_moments/TopicDetailPage").withString("topic_id", id).navigation()
            } else if (type ==1){
                val source= MomentUtils.getFromSource(context,fromSource,feedDto?.userDto?.userId)
                DYAgentUtils.sendData(context,"cy_cylb_wzbq") { hashMap ->
                    hashMap.put("feedId", feedDto?.id)
                    hashMap.put("feedTag", address)
                    hashMap.put("source", source)
                }
                // A missing coordinate or a missing latitude or longitude falls back to "0", which
                // becomes 0.0 below.
                val la: String =
                        if (coordinate != null) coordinate?.latitude ?: "0" else "0"
                val ln: String =
                        if (coordinate != null) coordinate?.longitude ?: "0" else "0"
                ToMapUtil.openMapSelectDialog(mContext,
                        la.toDouble(), ln.toDouble(), address, object
                    : ToMapUtil.NoInstallMapAppCallBack {
                    override fun noInstallMapAppCallBack() {
                        ToastUtil.toastShow(mContext,"还没有安装地图类的应用")
                    }
                });
            }
        }
    }



    /**
     * 绑定LBS数据源
     *
     *@Param : feedDto 动态Data源
     *@Param : address
     *
     */
    fun setLBSInfo(feedDto: FeedDto,address: String,coordinate: CoordinateBean?,fromSource: Int? =null){
        type = 1
        this.coordinate = coordinate
        this.address = address
        this.feedDto = feedDto
        this.fromSource=fromSource
        background=AppUtils.setShape(mContext,16f,1f, Color.parseColor("#E6E9EE"),Color.WHITE)
        binding.topicIcon.setImageResource(R.mipmap.feed_loaction_icon)
        // Addresses longer than 15 characters are cut to their first 10 plus an ellipsis: a
        // 16-character address shows 10 characters and "...", while one of exactly 15 shows in
        // full.
        binding.topicContent.text=if(address.length>15)address.substring(0,10)+"..." else address
    }

    /**
     * 绑定话题数据源
     *
     *@Param : feedDto 动态Data源
     *@Param : title 内容
     */
    fun setTopicInfo(feedDto: FeedDto?,title: String,topicId:String,length: Int?=null,fromSource:Int? =null,keyWord:String?=null){
        // The location fields from an earlier setLBSInfo are kept but are not read on the topic
        // path.
        type = 0
        this.id = topicId
        this.feedDto = feedDto
        this.fromSource=fromSource
        this.keyWord = keyWord
        binding.topicIcon.setImageResource(R.mipmap.topic_icon)
        background=AppUtils.setShape(mContext,16f,0f, Color.parseColor("#F5F5F5"),Color.parseColor("#F5F5F5"))
        var titleStr=title
        // Truncation needs both a length and a title over 10 characters, but it cuts at length:
        // with length 6, a 12-character title becomes 6 characters plus "...".
        if(length!=null&&titleStr.length>10)titleStr = titleStr.substring(0,length)+"..."
        // A non-empty keyWord is passed to StringUtil with the title and a color resolved from a
        // resource; otherwise the plain title is set.
        if (!keyWord.isNullOrEmpty()){
            StringUtil.setSomeColorText(binding.topicContent, keyWord, titleStr, ContextCompat.getColor(context,R.color.color_EC4155))
            return
        } else {
            binding.topicContent.text = titleStr
            return
        }
    }




}
