/*
 * Shows the user's own comments as a paged list with pull-to-refresh and load-more, and drops an
 * entry when a bus event names its id. Every request goes through the view model, and its
 * commentsInfo, netIsError and mShowMessage observers decide what the list, footer and error view
 * show. The index and publishTime fields carry paging state between onRefresh, onLoadMore and
 * those observers. mList is the single list that both the page observer and the bus handler edit.
 * The bus registration made in onCreate or onResume is removed in onDestroy.
 */
package com.zaldenor.dy_module_teamoments.fragment

import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.NetErrorReloadView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.MyCommentAdapter
import com.zaldenor.dy_module_teamoments.bean.MyCommentBean
import com.zaldenor.dy_module_teamoments.databinding.FragmentFeedsLayoutBinding
import com.zaldenor.dy_module_teamoments.model.MyPublishFeedsViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_tea_moments/MyCommentFragment")
class MyCommentFragment : BaseFragment(), XRecyclerView.LoadingListener {
    private lateinit var myCommentsViewModel: MyPublishFeedsViewModel
    /**
     * Cursor sent with each page request; onRefresh resets it to null so paging starts from the
     * top.
     */
    var publishTime: Long? = null
    /**
     * Page number, starting at 1; page 1 also means the next result replaces the list instead of
     * being appended.
     */
    var index = 1
    var mList = ArrayList<MyCommentBean>()

    private lateinit var commentAdapter: MyCommentAdapter
    lateinit var binding : FragmentFeedsLayoutBinding


    override fun onUserVisibleResume() {
    }

    override fun getLayoutId(): Int {
        return 0
    }

    private fun setObserver() {
        myCommentsViewModel.commentsInfo.observe(
            this,
            Observer
            {
                // A successful page always hides the error view again, undoing what the netIsError
                // observer showed.
                binding.netErrorReloadView.visibility = View.GONE
                binding.recycleView.visibility = View.VISIBLE
                // Clearing only on page 1 makes refresh replace the list and load-more append to
                // it; at index 2, page 1's items stay and page 2's are added.
                if (index == 1) {
                    mList.clear()
                }
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()

                // Any value other than 1, including a missing paged object, marks the list as
                // having no more pages.
                if (it.paged?.next == 1) {
                    // 表示有下一页，不显示没有更多提示
                    binding.recycleView.noMore = false
                } else {
                    binding.recycleView.noMore = true
                }

                it.result?.let { emptyList ->
                    if (emptyList.isNotEmpty()) {
                        // Set to the commentTime of the first item on the page just loaded, so
                        // after page 2 it holds page 2's first time. An empty page leaves it
                        // unchanged.
                        publishTime = it.result?.firstOrNull()?.commentTime
                        mList.addAll(emptyList)
                    }

                }
                if (mList.size > 0) {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_F3F4F6
                        )
                    )
                } else {
                    // 隐藏没有更多
                    binding.recycleView.setHideNoMoreTxt(true)
                }
                // The adapter gets the whole accumulated list after every page, not just the new
                // items.
                commentAdapter.mList =
                    mList
            })

        myCommentsViewModel.netIsError.observe(this,
            Observer {
                // Only true acts; false leaves the current views as they are.
                if (it) {
                    binding.recycleView.refreshComplete()
                    binding.recycleView.loadMoreComplete()
                    binding.netErrorReloadView.visibility = View.VISIBLE
                    binding.recycleView.visibility = View.GONE
                }
            })

        myCommentsViewModel.mShowMessage.observe(this,
            Observer {
                // Steps the page counter back after a load-more. For example, index 3 drops to 2,
                // so the next onLoadMore asks for page 3 again.
                if (index > 1) {
                    index--
                }
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                ToastUtil.toastShow(requireContext(), it.msg)
            })


        binding.netErrorReloadView.setOnReloadClickListener(NetErrorReloadView.ReloadClickListener {
            // 网络错误，重试
            index = 1
            // Retry restarts at page 1 with a null cursor but leaves the publishTime field
            // unchanged.
            myCommentsViewModel.fetchMyPublishComments(1, null, false)
        })
    }


    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_COMMENT_LIST)
    fun acceptRefreshFeed(feeds: String?) {
        // This local index shadows the paging field, so the search never changes the page counter.
        var index: Int = -1
        // The labeled run lets return@breaking stop forEachIndexed at the first match; with ids a,
        // b, c and feeds "b", index becomes 1.
        run breaking@{
            mList.forEachIndexed { position, comment ->
                if (feeds == comment.id) {
                    index = position
                    return@breaking
                }
            }
        }

        if (index == -1) {
            return
        }
        mList.removeAt(index)
        binding.recycleView.notifyItemRemoved(mList, index, "feed")
        if (mList.size == 0) {
            // 隐藏没有更多
            binding.recycleView.setHideNoMoreTxt(true)
        }
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        // The first request is sent before the adapter and observers exist. commentAdapter must be
        // assigned before setObserver, because the commentsInfo observer writes
        // commentAdapter.mList.
        myCommentsViewModel.fetchMyPublishComments(index, publishTime, true)

        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        commentAdapter = MyCommentAdapter(requireContext())
        binding.recycleView.adapter = commentAdapter

        binding.recycleView.noMoreBackGroudColor = R.color.color_F3F4F6
        binding.recycleView.setFootViewText(
            "",
            "- THE END -",
            R.color.color_ACACAC
        )
        binding.recycleView.setPullRefreshEnabled(true)
        binding.recycleView.setLoadingListener(this)
        setObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun onLoadMore() {
        // Incremented before the request; the mShowMessage observer steps it back when a message
        // arrives.
        index++
        myCommentsViewModel.fetchMyPublishComments(index, publishTime, false)
    }

    override fun onRefresh() {
        index = 1
        publishTime = null
        myCommentsViewModel.fetchMyPublishComments(1, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume repeats this check, so whichever runs first registers and the other skips it.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // binding and myCommentsViewModel are lateinit and first assigned here; reading either one
        // earlier throws UninitializedPropertyAccessException.
        binding = FragmentFeedsLayoutBinding.inflate(inflater,container,false)
        myCommentsViewModel = ViewModelProvider(
            this
        ).get(MyPublishFeedsViewModel::class.java)
        return binding.root
    }
}
