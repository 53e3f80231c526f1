/*
 * Shows a mixed home list in a RecyclerView, built from HomeIndexBean items, with three row
 * layouts: feed posts, SHOWTYPE_ACTIVITY_ZHONGBANG activity cards and ordinary article or activity
 * cards. Items enter through setList, which passes them through filterResetType to drop unknown
 * bizType values and stamp an mItemType on each one it keeps. getItemViewType reads that stamp and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder fills the holder and attaches
 * a click that sends DYAgentUtils events and navigates with ARouter. mList is the shared state: a
 * non-empty list is appended to it, while an empty or null list clears it.
 */
package com.zaldenor.home.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.HomeIndexBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.home.R
import com.zaldenor.home.databinding.ItemHomeArticleGuessActivityNewBinding
import com.zaldenor.home.databinding.ItemHomeTeaMomnentNewBinding
import com.zaldenor.home.databinding.ItemHomeZhongbangNewBinding
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

class IndexHomeAdapter(private val mContext: Context, var mList: ArrayList<HomeIndexBean>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Half of what is left of the getDeviceWith width after subtracting dip2px of 60; for example,
     * 1080 and 180 give (1080 - 180) / 2 = 450.
     */
    private val mImageWidth = (CommonAppUtils.getDeviceWith(mContext) - CommonAppUtils.dip2px(mContext, 60f)) / 2

    /**
     * Builds 20 sample items and passes them through setList, so they are filtered, typed and
     * appended like real data, then logs them as JSON. Index 0 is a bizType 2 activity with type
     * 1, so it becomes SHOWTYPE_ACTIVITY_ZHONGBANG. Odd indices become feeds, and the remaining
     * even indices are activities with no type, which become SHOWTYPE_ACTIVITY_NORMAL.
     */
    private fun setCloneDatas() {
        val list = ArrayList<HomeIndexBean>()
        for (i in 0 until 20) {
            val bizItem = HomeIndexBean()
            if (i == 0){
                bizItem.bizType = 2
                val bizActivity = HomeIndexBean.BizActivity()
                bizActivity.title = "重磅title"
                bizActivity.subTitle = "重磅subtitle"
                bizActivity.color = "#9B253E"
                bizActivity.stateName = "查看详情"
                bizActivity.type = 1
                bizItem.bizActivity = bizActivity
            }else if (i %2 == 1){
                bizItem.bizType = 3
                val bizFeed =  HomeIndexBean.BizFeed()
                bizFeed.content = "CBA季后赛1/4决赛，示例球队10"
                bizItem.bizFeed = bizFeed
            }else if (i == 5){
                bizItem.bizType = 1
                val bizArticle =  HomeIndexBean.BizArticle()
                bizArticle.title = "文章title"
                bizArticle.subTitle = "文章subtitle"
                bizItem.bizArticle = bizArticle
            }else{
                bizItem.bizType = 2
                val bizActivity =  HomeIndexBean.BizActivity()
                bizActivity.title = "活动title"
                bizActivity.subTitle = "活动subtitle"
                bizActivity.stateName = "进行中"
                bizItem.bizActivity = bizActivity
            }
            list.add(bizItem)
        }
        setList(list)
        Log.e("IndexHomeAdapter","数据集合：${GsonUtils.toJson(list)}")
    }

    /**
     * Chooses the layout from the view type stamped by filterResetType; any value other than
     * SHOWTYPE_FEED or SHOWTYPE_ACTIVITY_ZHONGBANG falls through to ActivityHolder.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (i == SHOWTYPE_FEED) {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_tea_momnent_new, viewGroup, false)
            viewHolder = TeaMomentHolder(view)
        } else if (i == SHOWTYPE_ACTIVITY_ZHONGBANG) {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_zhongbang_new, viewGroup, false)
            viewHolder =
                ZhongbangHolder(view)
        } else {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_article_guess_activity_new, viewGroup, false)
            viewHolder = ActivityHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Holders are recycled across positions, so the top margin must be set again on every
        // bind. The tag records which margin (-6 for position 0, -21 for the rest) is already
        // applied, so the params are only changed when the holder moves between the two cases.
        // SHOWTYPE_ACTIVITY_ZHONGBANG rows keep their own margin.
        val marginLayoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (getItemViewType(i) != SHOWTYPE_ACTIVITY_ZHONGBANG) {
            if (i == 0) {
                if (viewHolder.itemView.tag != "set") {
                    marginLayoutParams.topMargin = CommonAppUtils.dip2px(mContext, -6f)
                    viewHolder.itemView.tag = "set"
                }
            } else {
                if (viewHolder.itemView.tag != "default") {
                    marginLayoutParams.topMargin = CommonAppUtils.dip2px(mContext, -21f)
                    viewHolder.itemView.tag = "default"
                }
            }
        }
        // Assumes mList is non-null here, which holds whenever getItemCount reported this
        // position.
        val bizItem = mList!![i]
        if (getItemViewType(i) == SHOWTYPE_FEED){
            val holder = viewHolder as TeaMomentHolder
            val mBinding = holder.mBinding
            // Every visibility and line count is reset before branching, because a recycled holder
            // may still carry the no-media state from another post.
            mBinding.ivMainImg.visibility = View.VISIBLE
            mBinding.ivPlay.visibility = View.VISIBLE
            mBinding.slImgCount.visibility = View.VISIBLE
            mBinding.viewSpace.visibility = View.GONE
            mBinding.viewSpace2.visibility = View.GONE
            mBinding.tvContent.maxLines = 3
            mBinding.tvContent.minLines = 3
            var mainImage = ""
            // Only the first media entry decides the layout. An image URL hides the play icon, a
            // video cover hides the image count, and no usable media hides all three media views,
            // shows the spacers and raises the text to 10 lines.
            val mediadBean = bizItem.bizFeed?.medias?.firstOrNull()
            if (mediadBean != null && !mediadBean.image?.url.isNullOrBlank()){
                mainImage = mediadBean.image?.url!!
                mBinding.ivPlay.visibility = View.GONE
            }else if (mediadBean != null && !mediadBean.video?.coverURL.isNullOrBlank()){
                mainImage = mediadBean.video?.coverURL!!
                mBinding.slImgCount.visibility = View.GONE
            }else{
                mBinding.ivMainImg.visibility = View.GONE
                mBinding.slImgCount.visibility = View.GONE
                mBinding.ivPlay.visibility = View.GONE
                mBinding.viewSpace.visibility = View.VISIBLE
                mBinding.viewSpace2.visibility = View.VISIBLE
                mBinding.tvContent.maxLines = 10
                mBinding.tvContent.minLines = 10
            }
            // When no media was found, mainImage stays as its initial value and ivMainImg is
            // already hidden.
            GlideLoadImg(mContext,mBinding.ivMainImg,mainImage)
            GlideLoadImg(mContext,mBinding.ivAvatar,bizItem.bizFeed?.userDto?.thumb)
            mBinding.tvUserName.text = "${bizItem.bizFeed?.userDto?.userName}"
            mBinding.tvContent.text = "${bizItem.bizFeed?.content}"
            mBinding.tvImgCount.text = "${bizItem.bizFeed?.medias?.size}"
            // Records two analytics events for the same feed id, then opens the feed detail page
            // with that id.
            mBinding.root.clickNoMultiple {
                DYAgentUtils.sendData(mContext,"sy_cy"){
                    it.put("teaId",bizItem.bizFeed?.id)
                }
                DYAgentUtils.sendData(mContext,"cy_cyxqy_ckcy"){
                    it.put("feedId",bizItem.bizFeed?.id)
                    it.put("source",9)
                }
                ARouter.getInstance()
                    .build("/dy_module_tea_moments/FeedsDetailPage")
                    .withString("feedId", bizItem.bizFeed?.id)
                    .navigation()
            }
        } else if (getItemViewType(i) == SHOWTYPE_ACTIVITY_ZHONGBANG) {
            val holder = viewHolder as ZhongbangHolder
            val mBinding = holder.mBinding
            // The card at position 0 gets setSpecialCorner with the 20 value on its last two
            // arguments only; every other position gets a uniform corner radius.
            if (i == 0){
                mBinding.ivMainBg1.setSpecialCorner(0,0,CommonAppUtils.dip2px(mContext,20f), CommonAppUtils.dip2px(mContext,20f))
            }else{
                mBinding.ivMainBg1.setCornerRadius(CommonAppUtils.dip2px(mContext,20f))
            }
            // String interpolation turns a null color into the text "null". Color.parseColor then
            // throws, and the catch below leaves tvBt and slContainer with their existing colors.
            val color = "${bizItem.bizActivity?.color}"
            GlideLoadImg(mContext,mBinding.ivMainBg,"${bizItem.bizActivity?.image}")
            mBinding.tvTitle.text = bizItem.bizActivity?.title
            mBinding.tvSubTitle.text = bizItem.bizActivity?.subTitle
            try {
                mBinding.tvBt.setTextColor(Color.parseColor(color))
                mBinding.slContainer.setLayoutBackground(Color.parseColor(color))
            }catch (e:Exception){

            }
            // Falls back to the fixed label when the activity has no stateName.
            mBinding.tvBt.text = bizItem.bizActivity?.stateName ?: "查看详情"
            // The same handler is given to both the root and slContainer.
            clickNoMultiple(mBinding.root,mBinding.slContainer){
                // filterResetType only stamps this view type on activities whose type is 1 or 2,
                // so with jumpType 1 one of the first two branches runs. Type 2 requires the
                // "isLogin" flag in SPUtils, otherwise it opens login instead. Type 1 opens the
                // goods page with no id. Any other jumpType opens jumpUrl in the web view.
                if (bizItem.bizActivity?.jumpType == 1&& bizItem.bizActivity?.type == 2){
                    DYAgentUtils.sendData(mContext,"sy_zbcq"){
                        it.put("activityId",bizItem.bizActivity?.id)
                    }
                    if (!SPUtils.getBoolean(mContext, "isLogin", false)) {
                        AppUtils.startLoginActivity()
                    } else {
                        // 预购详情
                        ARouter.getInstance()
                            .build("/dy_module_yigou/SubscribeDetailPage")
                            .withString("activityId", bizItem.bizActivity?.id)
                            .navigation()
                    }
                }else if (bizItem.bizActivity?.jumpType == 1&& bizItem.bizActivity?.type == 1){
                    DYAgentUtils.sendData(mContext,"sy_zbsg"){
                        it.put("activityId",bizItem.bizActivity?.id)
                    }
                    ARouter.getInstance().build("/dy_module_yigou/GoodsDetails4SubscribePage").navigation()
                }else if (bizItem.bizActivity?.jumpType != 1){
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl", bizItem.bizActivity?.jumpUrl)
                        .navigation()
                }
            }
        } else {
            val holder = viewHolder as ActivityHolder
            val mBinding = holder.mBinding
            // All three detail panels are hidden and the subtitle is shown first, so a recycled
            // holder never keeps panels from another row before exactly one is turned back on.
            mBinding.slArticleDetail.visibility = View.GONE
            mBinding.llActivityDetail.visibility = View.GONE
            mBinding.slActivityEnd.visibility = View.GONE
            mBinding.tvSubTitle.visibility = View.VISIBLE
            val url: String
            val title: String
            val subtitle: String?
            val bt: String
            // bizType 1 is an article and always shows articleDetail with a fixed button text. Any
            // other bizType is read as an activity: state 1 shows llActivityDetail, and any other
            // state, including null, shows slActivityEnd.
            if (bizItem.bizType == 1){
                url = "${bizItem.bizArticle?.image}"
                title = "${bizItem.bizArticle?.title}"
                subtitle = bizItem.bizArticle?.subTitle
                mBinding.slArticleDetail.visibility = View.VISIBLE
                bt = "活动中"
            }else{
                url = "${bizItem.bizActivity?.image}"
                title = "${bizItem.bizActivity?.title}"
                subtitle = bizItem.bizActivity?.subTitle
                bt = "${bizItem.bizActivity?.stateName}"
                if (bizItem.bizActivity?.state == 1){
                    mBinding.llActivityDetail.visibility = View.VISIBLE
                }else{
                    mBinding.slActivityEnd.visibility = View.VISIBLE
                }
            }
            if(subtitle.isNullOrBlank()){
                // 子标题为空时不显示
                mBinding.tvSubTitle.visibility = View.GONE
            }
            GlideLoadImg(mContext,mBinding.ivBg,url)
            mBinding.tvTitle.text = title
            mBinding.tvSubTitle.text = subtitle
            // The same text goes to both button views, so whichever activity panel is visible
            // shows it.
            mBinding.tvActivityBt.text = bt
            mBinding.tvActivityBtEnd.text = bt
            // Articles with jumpType 1 open the native article page after two events; any other
            // jumpType opens jumpUrl in the web view. Activities with jumpType 1 and type 4 open
            // the activity page. Activities with any other jumpType open jumpUrl, and only type 3
            // sends an event first. jumpType 1 with a type other than 4 does nothing.
            mBinding.root.clickNoMultiple {
                if (bizItem.bizType == 1){
                    if (bizItem.bizArticle?.jumpType == 1){
                        DYAgentUtils.sendData(mContext,"sy_wz"){
                            it.put("articleId",bizItem.bizArticle?.id)
                            it.put("type",1)
                        }
                        DYAgentUtils.sendData(mContext,"cy_wzxqy_wzxq"){
                            it.put("articleId",bizItem.bizArticle?.id)
                            it.put("source",1)
                            it.put("association","")
                        }
                        ARouter.getInstance()
                            .build("/dy_module_find/ArticleDetailPage")
                            .withString("articleId", bizItem.bizArticle?.id)
                            .navigation()
                    }else{
                        DYAgentUtils.sendData(mContext,"sy_wz"){
                            it.put("url",bizItem.bizArticle?.jumpUrl)
                            it.put("articleId",bizItem.bizArticle?.id)
                            it.put("type",2)
                        }
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                            .withString("weburl", bizItem.bizArticle?.jumpUrl)
                            .navigation()
                    }
                }else if (bizItem.bizType == 2){
                    if (bizItem.bizActivity?.jumpType == 1&& bizItem.bizActivity?.type == 4){
                        DYAgentUtils.sendData(mContext,"sy_hdbm"){
                            it.put("activityId",bizItem.bizActivity?.id)
                        }
                        ARouter.getInstance()
                            .build("/dy_module_tea_activity/teaActivityDetailPage")
                            .withString("activity_id", bizItem.bizActivity?.id)
                            .navigation()
                    } else if (bizItem.bizActivity?.jumpType != 1) {
                        if (bizItem.bizActivity?.type == 3) {
                            DYAgentUtils.sendData(mContext,"sy_dtjc") {
                                it.put("activityId", bizItem.bizActivity?.id)
                            }
                        }
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                            .withString("weburl", bizItem.bizActivity?.jumpUrl)
                            .navigation()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null mList yields an empty list instead of a crash.
        return if (mList != null) mList!!.size else 0
    }

    /**
     * Returns the mItemType stamped by filterResetType, so items must pass through setList before
     * they are shown.
     */
    override fun getItemViewType(i: Int): Int {
        return mList!![i].mItemType
    }

    /**
     * Only a non-empty list reaches filterResetType and is appended after the current items; null
     * or empty clears everything. Either way the whole list is redrawn. Nothing changes in mList
     * while it is null.
     */
    fun setList(list: ArrayList<HomeIndexBean>?) {
        if (list.isNullOrEmpty()) {
            mList?.clear()
        } else {
            mList?.addAll(filterResetType(list))
        }
        notifyDataSetChanged()
    }

    /**
     * Drops items whose bizType is not 1, 2 or 3, then stamps a view type on each survivor in
     * place, mutating the caller's objects. An activity gets SHOWTYPE_ACTIVITY_ZHONGBANG when its
     * type is 1 or 2, and SHOWTYPE_ACTIVITY_NORMAL otherwise, including a null activity or type.
     * For example, type 4 gives NORMAL and type 1 gives ZHONGBANG.
     */
    fun filterResetType(preList:ArrayList<HomeIndexBean>):ArrayList<HomeIndexBean>{
        val filterList = ArrayList<HomeIndexBean>()
        preList.forEach {
            if (it.bizType == 1||it.bizType == 2||it.bizType == 3){
                filterList.add(it)
            }
        }

        filterList.forEach {
            when (it.bizType) {
                1 -> {
                    it.mItemType = SHOWTYPE_ACTIVITY_NORMAL
                }
                2 -> {
                    // 活动
                    if (it.bizActivity == null || it.bizActivity?.type == null || it.bizActivity?.type != 1){
                        it.mItemType = if (it.bizActivity?.type == 2) SHOWTYPE_ACTIVITY_ZHONGBANG else SHOWTYPE_ACTIVITY_NORMAL
                    }else{
                        it.mItemType = SHOWTYPE_ACTIVITY_ZHONGBANG
                    }
                }
                3 -> {
                    // 茶圈
                    it.mItemType = SHOWTYPE_FEED
                }
            }
        }
        return  filterList
    }

    /**
     * Binds the inflated article/activity layout once per holder, so onBindViewHolder reuses the
     * binding instead of looking views up again.
     */
    inner class ActivityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: ItemHomeArticleGuessActivityNewBinding = ItemHomeArticleGuessActivityNewBinding.bind(itemView)
    }

    inner class TeaMomentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding = ItemHomeTeaMomnentNewBinding.bind(itemView)
    }

    inner class ZhongbangHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: ItemHomeZhongbangNewBinding = ItemHomeZhongbangNewBinding.bind(itemView)
    }

    /**
     * These values are both what filterResetType writes into mItemType and what onCreateViewHolder
     * and onBindViewHolder compare against, so changing one means changing all three places.
     */
    companion object {
        val SHOWTYPE_ACTIVITY_NORMAL = 1//普通活动
        val SHOWTYPE_ACTIVITY_ZHONGBANG = 2//重磅活动
        val SHOWTYPE_FEED = 3//茶圈
    }
}
