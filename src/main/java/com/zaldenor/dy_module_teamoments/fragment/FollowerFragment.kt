/*
 * Shows the feed of followed users on top of BaseFeedListFragment. initViewData first binds the
 * copy cached under "my_follow_tea_moment_data", then starts a header refresh and observes the
 * view model. Each result is bound to the list and cacheTeaSquareData is written back under the
 * same key, which the network-error branch and the next start both read. RxBus handlers refetch on
 * user change, replace one refreshed feed, drop unfollowed users' posts and hide feeds, editing
 * mList and notifying feedsAdapter.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.zaldenor.dy_module_teamoments.utils.HideFeedUtil
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.SPUtils

@Route(path = "/dy_module_tea_moments/FollowerFragment")
class FollowerFragment : BaseFeedListFragment() {

    override fun fetchTeaSquare(mLastest: Long?, pageIndex: Int, isRefresh: Boolean) {
        // The page size is fixed at 30; the timestamp, page and refresh flag go through unchanged.
        feedViewModel.fetchFollowerFeeds(mLastest, pageIndex, 30,isRefresh)
    }

    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun acceptRxBusMessage() {
        // The login flag comes from shared preferences; when it is false or missing, nothing is
        // fetched.
        val isLogin = SPUtils.getBoolean(CommonApplicationLike.instance, "isLogin", false)
        if(isLogin){
            // Reloads from page 1 with no timestamp and isRefresh false.
            this.fetchTeaSquare(null, 1,false)
        }
    }


    /**
     * 刷新feed
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(feedDto: FeedDto?){
        if(feedDto!=null) {
            onRefreshItem(feedDto)
        }
    }

    /**
     * 取消关注
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_UNFOLLOW_USER)
    fun unFollowUser(id: String?){
        // Only entries with sourceType 1 are removed, so other feed types by the same user stay. A
        // null id also removes entries whose userId is null.
        mList.removeAll { it.feedDto?.userDto?.userId == id && it.feedDto?.sourceType==1 }
        feedsAdapter.notifyDataSetChanged()
        // With every entry removed, the "no more" footer text is hidden so an empty list shows no
        // end marker.
        if(mList.size==0) {
            binding.recycleView.setHideNoMoreTxt(true)
        }
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        // Paging starts again from page 1 with no timestamp each time the view data is set up.
        mLastTime=null
        pageIndex=1
        feedsAdapter = FeedsAdapter(this.requireContext(),mList,5,this)
        super.initViewData(savedInstanceState)
        //显示上次列表
        val bean = SaveObjUtils.getObjectFromSP2(this.requireContext(), "my_follow_tea_moment_data", TeaSquareData::class.java)
        // The cached list shows at once, before the header refresh returns.
        if(bean!=null){
            bindFeedData( bean)
        }
        binding.recycleView.startHeaderRefresh()
        feedViewModel.showNetError.observe(this, Observer {
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                // The cache decides what a network error shows: with a cached copy the list stays
                // visible, and without one the reload view takes its place.
                val bean = SaveObjUtils.getObjectFromSP2(this.activity, "my_follow_tea_moment_data", TeaSquareData::class.java)
                if(bean!=null){
                    binding.recycleView.visibility = View.VISIBLE
                    binding.netErrorReloadView.visibility = View.GONE
                }else {
                    binding.recycleView.visibility = View.GONE
                    binding.netErrorReloadView.visibility = View.VISIBLE
                }
            }
        })

        feedViewModel.teaSquareData.observe(this){
             binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            binding.recycleView.visibility = View.VISIBLE
            binding.netErrorReloadView.visibility = View.GONE
            if (it != null) {
                bindFeedData( it)
            }
            // The cache is written on every emission, including a null one that binds nothing.
            SaveObjUtils.setObjectToSP(
                this.requireContext(),
                cacheTeaSquareData,
                "my_follow_tea_moment_data"
            )

        }
    }

    /**
     * 隐藏原创/转发
     */
    @RxSubscribe(code = RXBusCodeConstants.HIDE_FEED_USER )
    fun hideFeed(hideBean:HideBean){
        HideFeedUtil.hideFeeds(hideBean,mList,binding.recycleView,feedsAdapter)
    }
}
