/*
 * Shows a paged follower list for the user whose id comes from the host activity's "userId" intent
 * extra. initViewData asks the view model for page 1, makes this fragment the XRecyclerView's
 * loading listener, and then subscribes to the view model. Each emitted page is appended to mList,
 * which is cleared first when index is 1, and the list is then handed to the adapter. Paging state
 * lives in index and publishTime: refresh resets both, load-more raises index, and each page sets
 * publishTime from its last item. Network errors replace the list with a reload view that triggers
 * a refresh.
 */
package com.sysavan.settingsmodule.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.R
import com.sysavan.settingsmodule.adapter.MyFansFollowerAdapter
import com.sysavan.settingsmodule.bean.FollowersOrFans
import com.sysavan.settingsmodule.databinding.FragmentFansLayoutBinding
import com.sysavan.settingsmodule.viewmodel.MyFansFollowerViewModel
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.torvomex.base.BaseFragment


@Route(path = "/dy_module_mine_personal/FollowerPage")
class MyFollowerFragment : BaseFragment(), XRecyclerView.LoadingListener {
    lateinit var binding: FragmentFansLayoutBinding
    private lateinit var myCommentsViewModel: MyFansFollowerViewModel
    private lateinit var followerAdapter: MyFansFollowerAdapter

    private var userId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding and view model are created here, and initViewData uses both lateinit fields,
        // so it must run after onCreateView.
        binding = FragmentFansLayoutBinding.inflate(inflater, container, false)
        myCommentsViewModel =
            ViewModelProvider(this)[MyFansFollowerViewModel::class.java]
        return binding.root
    }

    override fun getLayoutId(): Int {
        // Returns 0 because the view comes from the binding inflated in onCreateView.
        return 0
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, not null.
        userId = (context as Activity).intent?.getStringExtra("userId") ?: ""
        // The first load passes page 1 with publishTime still null, and its last argument is true,
        // while refresh and load-more pass false.
        myCommentsViewModel.fetchMyFollowers(1, publishTime, userId,true)
        binding.apply {
            recycleView.setNoMoreBackGroudColor(R.color.white)
            recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)

            recycleView.layoutManager = LinearLayoutManager(activity)
            followerAdapter = MyFansFollowerAdapter(requireContext())
            recycleView.adapter = followerAdapter
            recycleView.setPullRefreshEnabled(true)
            recycleView.setLoadingMoreEnabled(true)
            recycleView.setLoadingListener(this@MyFollowerFragment)
        }
        setObserver()
    }

    override fun onUserVisibleResume() {}

    /**
     * The page number of the latest request; the observer relies on it to decide whether to
     * replace or append.
     */
    var index = 1
    var publishTime: Long? = null
    var mList = arrayListOf<FollowersOrFans>()

    /**
     * 监听数据的变化
     */
    private fun setObserver() {
        myCommentsViewModel.fansFollowersInfo.observe(this) {
            // Only a page-1 result replaces the list, and later pages append to it, so onRefresh
            // must reset index to 1 before its result arrives.
            if (index == 1) {
                mList.clear()
            }
            binding.apply {
                // Both indicators are stopped because this one observer handles refresh results
                // and load-more results.
                recycleView.refreshComplete()
                recycleView.loadMoreComplete()
                //界面UI设置
                netErrorReloadView.visibility = View.GONE
                recycleView.visibility = View.VISIBLE
                tvNoDataDes.visibility = View.GONE
                emptyViewImage.visibility = View.GONE

                mList.addAll(it.result)
                // For example, an empty first page leaves mList at size 0, so the empty hint shows
                // and the list is hidden.
                if (mList.size > 0) {
                    emptyViewImage.visibility = View.GONE
                    tvNoDataDes.visibility = View.GONE
                    recycleView.visibility = View.VISIBLE
                } else {
                    tvNoDataDes.text = "遇到感兴趣的人，关注一下"
                    tvNoDataDes.visibility = View.VISIBLE
                    emptyViewImage.visibility = View.VISIBLE
                    recycleView.visibility = View.GONE
                }
                followerAdapter.mList = mList
                // A paged.next of 1 keeps load-more enabled, and any other value shows the "- THE
                // END -" footer.
                if (it.paged.next == 1) {
                    recycleView.setNoMore(false)
                } else {
                    recycleView.setNoMore(true)
                }
                // This is the cursor for the next onLoadMore, and it stays null when mList is
                // empty.
                publishTime = mList.lastOrNull()?.createTime
            }
        }

        myCommentsViewModel.showNetError.observe(this) {
            if (it) {
                binding.apply {
                    recycleView.refreshComplete()
                    recycleView.loadMoreComplete()
                    //界面UI设置
                    netErrorReloadView.visibility = View.VISIBLE
                    recycleView.visibility = View.GONE
                    tvNoDataDes.visibility = View.GONE
                    emptyViewImage.visibility = View.GONE
                }
            }
        }
        // The reload button reuses onRefresh, so paging restarts from page 1.
        binding.netErrorReloadView.setOnReloadClickListener {
            onRefresh()
        }
    }

    /**
     * 检测是否加载更多
     */
    override fun onLoadMore() {
        // This requests the next page number, using the cursor taken from the last delivered item.
        index++
        myCommentsViewModel.fetchMyFollowers(index, publishTime, userId, false)
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Clearing both makes the next result replace mList instead of extending it.
        publishTime = null
        index = 1
        myCommentsViewModel.fetchMyFollowers(1, publishTime, userId, false)
    }
}
