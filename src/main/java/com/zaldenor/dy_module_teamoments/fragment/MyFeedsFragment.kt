/*
 * Shows the signed-in user's own published feeds in a paged list with pull-to-refresh and
 * load-more. The page number `index` and the cursor `publishTime` are sent to the view model, and
 * the `feedsInfo` observer wraps each returned feed as a type 1 `TeaSquareResult` in `result`.
 * `result` is the same list the adapter reads. On page 1 the list is replaced; on later pages it
 * is appended. Failure messages step `index` back. Feed-refresh events from the bus patch one
 * matching item in place, and media playback follows pause, hide and visible-resume.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.customview.FeedItemDecoration
import com.zaldenor.dy_module_teamoments.databinding.FragmentFeedsLayoutBinding
import com.zaldenor.dy_module_teamoments.model.MyPublishFeedsViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

import java.util.ArrayList

@Route(path = "/dy_module_tea_moments/MyFeedsFragment")
class MyFeedsFragment : BaseFragment(), XRecyclerView.LoadingListener {


    private lateinit var myFeedsViewModel: MyPublishFeedsViewModel
    private lateinit var feedsAdapter: FeedsAdapter

    lateinit var binding: FragmentFeedsLayoutBinding
    /**
     * Publish time of the last loaded feed, sent as the cursor for the next page; cleared to null
     * on pull-to-refresh.
     */
    var publishTime: Long? = null
    /**
     * Page number starting at 1; page 1 means the observer replaces the list instead of appending.
     */
    var index = 1
    /**
     * This list instance is handed to the adapter, so it is mutated in place and then followed by
     * a notify call.
     */
    var result: ArrayList<TeaSquareResult> = ArrayList()


    /**
     * Scans for the first type 1 entry whose feed id equals the event's id, copies its status,
     * follow, collection and praise fields, and refreshes that position with the "feed" payload.
     * The `return` leaves the method after the first match. The lambda's `index` is the list
     * position, not the page field.
     */
    private fun onRefreshItem(dto: FeedDto) {

        result.forEachIndexed { index, itemDto ->
            if (itemDto.type == 1) {
                if (itemDto.feedDto?.id.equals(dto.id)) {
                    itemDto.feedDto?.status = dto.status
                    itemDto.feedDto?.userDto?.followerFlag = dto.userDto?.followerFlag ?: 0
                    itemDto.feedDto?.collectionsFlag = dto.collectionsFlag
                    itemDto.feedDto?.collectionsTotal = dto.collectionsTotal
                    itemDto.feedDto?.praiseFlag = dto.praiseFlag
                    itemDto.feedDto?.praiseTotal = dto.praiseTotal
                    binding.recycleView.notifyItemChanged(index, "feed")
                    return
                }
            }
        }
    }

    /**
     * 监听刷新item
     *
     * @param dto 数据类
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(dto: FeedDto?) {
        // Null events are ignored.
        dto?.let { onRefreshItem(it) }
    }


    private fun setObserver() {
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        myFeedsViewModel.feedsInfo.observe(this) {
            binding.netErrorReloadView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE

            // Only a page-1 response clears the list, so load-more results accumulate.
            if (index == 1) {
                result.clear()
            }
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            // `next == 1` means more pages exist. Any other value, or a missing `paged`, shows the
            // no-more footer.
            if (it.paged != null && it.paged.next == 1) {
                binding.recycleView.setNoMore(false)
            } else {
                binding.recycleView.setNoMore(true)
            }
            if (it.result != null) {
                if (it.result.size > 0) {
                    it.result.forEach { FeedDto ->
                        val squareResult = TeaSquareResult()
                        squareResult.type = 1
                        squareResult.feedDto = FeedDto
                        result.add(squareResult)
                    }
                    //拿到最后一个，当发布时间再次请求的频率
                    publishTime = it.result[it.result.size - 1].publishTime
                }
                // Later pages insert a range starting at the old size. For example, 10 existing
                // items plus 5 new ones give size 15, so the insert starts at position 10.
                if (index == 1) {
                    feedsAdapter.notifyDataSetChanged()
                } else {
                    binding.recycleView.notifyItemInserted(
                        it.result,
                        result.size - it.result.size
                    )
                }
            }
            // An empty list hides the no-more text.
            if (result.size == 0) {
                binding.recycleView.setHideNoMoreTxt(true)
            }
        }
        // Only a true value swaps the list for the reload view; false is ignored.
        myFeedsViewModel.netIsError.observe(this) {
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            }
        }

        // Steps the page back so the next load-more asks for the same page again. For example, a
        // failed page 3 leaves `index` at 2, and the next `onLoadMore` requests 3. Page 1 is never
        // decremented.
        myFeedsViewModel.mShowMessage.observe(this) {
            if (index > 1) {
                index--
            }
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(requireContext(), it.msg)
        }

        // Reload restarts at page 1 with cursor 0, unlike pull-to-refresh, which sends null.
        binding.netErrorReloadView.setOnReloadClickListener {
            index = 1
            myFeedsViewModel.fetchMyPublishFeeds(
                1,
                0,
                true
            )
        }

    }

    /**
     * Starts the first fetch, then builds the list and adapter. Observers are attached last, with
     * this fragment as lifecycle owner.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        myFeedsViewModel.fetchMyPublishFeeds(
            index,
            0,
            true
        )
        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        feedsAdapter = FeedsAdapter(requireContext(), result, 7, this)
        binding.recycleView.adapter = feedsAdapter
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        binding.recycleView.setPullRefreshEnabled(true)
        binding.recycleView.setLoadingMoreEnabled(true)
        binding.recycleView.setLoadingListener(this)
        binding.recycleView.setRefreshHeaderBackgroudColor(R.color.white)

        binding.recycleView.addItemDecoration(
            FeedItemDecoration(
                requireActivity(),
                R.drawable.feed_itemdecoration
            )
        )

        setObserver()
    }

    /**
     * The view comes from view binding in `onCreateView`, not from this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The `isRegister` check keeps this and `onResume` from registering twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedsLayoutBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model lives as long as the fragment.
        myFeedsViewModel = ViewModelProvider(this).get(
            (MyPublishFeedsViewModel::class.java)
        )
        return binding.root
    }

    /**
     * Advances the page and passes the last feed's publish time as the cursor.
     */
    override fun onLoadMore() {
        index++
        myFeedsViewModel.fetchMyPublishFeeds(
            index,
            publishTime,
            false
        )
    }

    /**
     * Resets both page and cursor before fetching page 1.
     */
    override fun onRefresh() {
        index = 1
        publishTime = null
        myFeedsViewModel.fetchMyPublishFeeds(
            index,
            publishTime,
            false
        )
    }

    /**
     * Unregistering happens only here, so refresh events still arrive while the fragment is
     * paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * Stops playback when hidden; showing again does not restart it here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            feedsAdapter.setPlayStatus(binding.recycleView, false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        feedsAdapter.setPlayStatus(binding.recycleView, false)
    }

    /**
     * Resumes playback when the fragment becomes visible to the user.
     */
    override fun onUserVisibleResume() {
        feedsAdapter.setPlayStatus(binding.recycleView, true)
    }
}
