/*
 * Shows the tea square feed list. It first fills the list from a TeaSquareData copy cached under
 * "tea_moment_data", then starts a header refresh that asks feedViewModel for fresh data. One
 * observer handles network errors: it stops both spinners and shows the list if a cache exists,
 * otherwise the reload view. A second observer binds new data and writes the cache back. RxBus
 * events refresh one item, scroll to the top and refresh, or hide a user's feeds.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.zaldenor.dy_module_teamoments.utils.HideFeedUtil
import com.torvomex.RxBus.RxSubscribe

@Route(path = "/dy_module_tea_moments/TeaSquareFragment")
class TeaSquareFragment : BaseFeedListFragment() {

    override fun initViewData(savedInstanceState: Bundle?) {
        // Clears mLastTime before the base set-up runs, so each new view starts with no last-time
        // value.
        mLastTime = null
        // Assigned before super.initViewData so feedsAdapter is already set when the base set-up
        // runs.
        feedsAdapter = FeedsAdapter(requireContext(), mList, 6, this)
        super.initViewData(savedInstanceState)
        var cacheData = SaveObjUtils.getObjectFromSP2(
            requireContext(),
            "tea_moment_data",
            TeaSquareData::class.java
        )
        // Cached data is bound at once, so the list has content while the network refresh below is
        // in flight.
        if (cacheData != null) {
            bindFeedData(cacheData)
        }
        binding.recycleView.startHeaderRefresh()
        feedViewModel.run {
            showNetError.observe(this@TeaSquareFragment) {
                if (it) {
                    binding.recycleView.refreshComplete()
                    binding.recycleView.loadMoreComplete()
                    // The cache is read again on each error, so it sees any data saved by the
                    // success observer since start-up.
                    val cacheData = SaveObjUtils.getObjectFromSP2(
                        activity,
                        "tea_moment_data",
                        TeaSquareData::class.java
                    )
                    if (cacheData != null) {
                        binding.apply {
                            recycleView.visibility = View.VISIBLE
                            netErrorReloadView.visibility = View.GONE
                        }
                    } else {
                        binding.apply {
                            recycleView.visibility = View.GONE
                            netErrorReloadView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            teaSquareData.observe(this@TeaSquareFragment) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.recycleView.visibility = View.VISIBLE
                binding.netErrorReloadView.visibility = View.GONE
                // A null result still ends both loading states and shows the list, but binds
                // nothing.
                it?.let { data -> bindFeedData(data) }
                // Stores cacheTeaSquareData, not the received value, under the same key read at
                // start-up.
                SaveObjUtils.setObjectToSP(
                    requireContext(),
                    cacheTeaSquareData,
                    "tea_moment_data"
                )
            }
        }
    }

    /**
     * 获取茶广场数据
     */
    override fun fetchTeaSquare(mLastTime: Long?, page: Int, isRefresh: Boolean) {
        // Page size is fixed at 30.
        feedViewModel.fetchTeaSquare(mLastTime, page, 30, isRefresh)
    }

    /**
     * 刷新单个item
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(feed: FeedDto?) {
        // Null events are ignored.
        feed?.let { onRefreshItem(it) }
    }

    /**
     * 刷新列表
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED_LIST)
    fun onRefreshList() {
        // This cast requires the list to use a LinearLayoutManager; any other layout manager
        // throws here.
        val layoutManager: LinearLayoutManager =
            binding.recycleView.layoutManager as LinearLayoutManager
        // Jumps to the first item before refreshing, so the header refresh starts from the top of
        // the list.
        layoutManager.scrollToPositionWithOffset(0, 0)
        binding.recycleView.startHeaderRefresh()
    }


    @RxSubscribe(code = RXBusCodeConstants.HIDE_FEED_USER)
    fun hideFeed(hideBean: HideBean) {
        // Passes the list, view and adapter so the helper can change both the data and what is
        // shown.
        HideFeedUtil.hideFeeds(
            hideBean,
            mList,
            binding.recycleView,
            feedsAdapter
        )
    }
}
