/*
 * Base for a paged feed list fragment. onCreateView inflates the binding and gets the
 * FeedViewModel, and initViewData then wires up the XRecyclerView, the reload view and the message
 * observer, so a subclass must assign feedsAdapter before initViewData runs. Pull-to-refresh and
 * load-more call the subclass's fetchTeaSquare, and the subclass hands each response to
 * bindFeedData, which updates mList, pageIndex, mLastTime and the no-more footer. Playback in the
 * adapter stops when the fragment is hidden or paused and resumes in onUserVisibleResume. The
 * fragment registers with RxBus in onCreate and unregisters in onDestroy.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cicada.player.utils.Logger
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.customview.FeedItemDecoration
import com.zaldenor.dy_module_teamoments.databinding.FragmentTeaFeedsLayoutBinding
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

abstract class BaseFeedListFragment : BaseFragment(), XRecyclerView.LoadingListener {

    lateinit var binding: FragmentTeaFeedsLayoutBinding

    /**
     * Items shown by the list; bindFeedData stores this same list reference in
     * cacheTeaSquareData.result, so later changes to mList also show up in the cache.
     */
    var mList: ArrayList<TeaSquareResult> = ArrayList()

    /**
     * Number of the last page bound; load-more asks for pageIndex + 1.
     */
    var pageIndex = 1

    /**
     * Publish time of the first item on the latest non-empty page, which is passed to the next
     * load-more request; a refresh passes null instead.
     */
    var mLastTime: Long? = null

    lateinit var feedViewModel: FeedViewModel

    var cacheTeaSquareData: TeaSquareData = TeaSquareData()

    lateinit var feedsAdapter: FeedsAdapter

    /**
     * Returns 0 because the view comes from the binding inflated in onCreateView.
     */
    override fun getLayoutId() = 0

    abstract fun fetchTeaSquare(lastTime: Long?, requestPage: Int, showLoading: Boolean)

    override fun initViewData(bundle: Bundle?) {
        Logger.getInstance(requireContext()).enableConsoleLog(false)
        binding.recycleView.tag = (javaClass.simpleName)
        binding.recycleView.setRefreshHeaderBackgroudColor(R.color.white)
        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        binding.recycleView.adapter = feedsAdapter
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        (binding.recycleView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.recycleView.setPullRefreshEnabled(true)
        binding.recycleView.addItemDecoration(
            FeedItemDecoration(
                requireActivity(),
                R.drawable.feed_itemdecoration
            )
        )
        binding.recycleView.setLoadingListener(this)
        binding.netErrorReloadView.setOnReloadClickListener { binding.recycleView.refresh() }
        // Any message from the view model ends both the refresh and load-more indicators before
        // the toast is shown, so a failed request does not leave a spinner running.
        feedViewModel.mShowMessage.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(requireContext(), it.msg)
        }
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                outListener?.invoke(recyclerView, dx, dy)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check stops this fragment from being registered twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTeaFeedsLayoutBinding.inflate(inflater, container, false)
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            feedsAdapter.setPlayStatus(binding.recycleView, false)
        }
    }

    override fun onLoadMore() {
        // 加载更多
        fetchTeaSquare(mLastTime, pageIndex + 1, false)
    }

    override fun onPause() {
        super.onPause()
        feedsAdapter.setPlayStatus(binding.recycleView, false)
    }

    override fun onRefresh() {
        // Asks for page 1 with no last time; bindFeedData clears mList when the response reports
        // page 1.
        fetchTeaSquare(null, 1, false)
    }

    fun onRefreshItem(feedDto: FeedDto) {
        for (i in 0 until mList.size) {
            // Only items of type 1 carry a feedDto; the loop updates the first match in place,
            // sets followerFlag to 0 if the incoming userDto is null, and redraws that row with
            // the "feed" payload.
            if (mList[i].type == 1 && mList[i].feedDto?.id.equals(feedDto.id)) {
                mList[i].feedDto?.status = feedDto.status
                mList[i].feedDto?.userDto?.followerFlag = feedDto.userDto?.followerFlag ?: 0
                mList[i].feedDto?.collectionsFlag = feedDto.collectionsFlag
                mList[i].feedDto?.collectionsTotal = feedDto.collectionsTotal
                mList[i].feedDto?.praiseFlag = feedDto.praiseFlag
                mList[i].feedDto?.praiseTotal = feedDto.praiseTotal
                // 更新当前条目
                binding.recycleView.notifyItemChanged(i, "feed")
                break
            }
        }
    }

    fun bindFeedData(teaSquareData: TeaSquareData) {
        binding.recycleView.visibility = View.VISIBLE
        binding.netErrorReloadView.visibility = View.GONE
        // The response's own page number decides whether to reset; any other page adds 1. For
        // example, responses for pages 1, 2 and 3 leave pageIndex at 1, 2 and 3.
        if (teaSquareData.pageIndex == 1) {
            mList.clear()
            pageIndex = 1
        } else {
            pageIndex++
        }
        val result = teaSquareData.result
        // A null result leaves the list and adapter untouched, but the footer state below is still
        // updated.
        if (result != null) {
            if (result.isNotEmpty()) {
                if (result.first().type == 1) {
                    mLastTime = result.first().feedDto?.publishTime
                } else {
                    mLastTime = result.first().topicDto?.publishTime
                }
                mList.addAll(result)
            }
            if (pageIndex == 1) {
                feedsAdapter.notifyDataSetChanged()
            } else {
                // The start position is the old size. For example, with 20 items and 10 new ones,
                // mList.size is 30 and the insert starts at 20.
                binding.recycleView.notifyItemInserted(result, mList.size - result.size)
            }
        }
        // 判断数据加载完成
        if (teaSquareData.paged?.next == 1) {
            binding.recycleView.setNoMore(false)
        } else {
            binding.recycleView.setNoMore(true)
        }
        // 隐藏无更多提示
        if (mList.size == 0) {
            // When the list is empty, the "- THE END -" footer text is hidden.
            binding.recycleView.setHideNoMoreTxt(true)
        }
        // 缓存页面状态
        cacheTeaSquareData.paged = teaSquareData.paged
        cacheTeaSquareData.result = mList
    }

    override fun onUserVisibleResume() {
        // Resumes adapter playback when the fragment becomes visible to the user again.
        feedsAdapter.setPlayStatus(binding.recycleView, true)
    }

    fun showMessage(message: String) {
        ToastUtil.toastShow(requireContext(), message)
    }

}
