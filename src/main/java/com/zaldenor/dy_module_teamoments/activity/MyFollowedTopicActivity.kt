/*
 * Shows the current user's followed topics in a pull-to-refresh, load-more list and lets the user
 * unfollow any of them. Each fetch goes through the view model, and the topicDtoList observer
 * either replaces the shared list or appends to it, depending on pageIndex. Unfollow requests are
 * queued in pendingUnfollow. The mFollowResult observer takes the newest queued topic and removes
 * its current row when the result is true. A network error swaps the list for a reload view, and
 * its reload button restarts from page one.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.TopicAdapter
import com.zaldenor.dy_module_teamoments.databinding.ActivityMyFollowedTopicLayoutBinding
import com.zaldenor.dy_module_teamoments.model.UserRelatedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.utils.ToastUtil
import com.zaldenor.dy_module_teamoments.bean.TopicDto

@Route(path = "/dy_module_tea_moments/MyFollowedTopicPage")
class MyFollowedTopicActivity : BaseActivity(), XRecyclerView.LoadingListener {

    private lateinit var binding: ActivityMyFollowedTopicLayoutBinding
    /**
     * The same list instance is handed to TopicAdapter, so in-place changes here are what the
     * adapter renders after a notify call.
     */
    private var mList: ArrayList<TopicDto> = ArrayList()

    private lateinit var topicAdapter: TopicAdapter
    /**
     * Page number of the latest request; 1 tells the list observer to replace the list rather than
     * append.
     */
    private var pageIndex = 1
    /**
     * Paging cursor, taken from the publishTime of the last loaded topic; null asks for the list
     * from its start.
     */
    private var mTopicLastTime: Long? = null
    private lateinit var viewModel: UserRelatedViewModel
    private var currentPosition = 0
    /**
     * Topics whose unfollow result has not arrived yet, in request order.
     */
    private val pendingUnfollow: ArrayList<TopicDto> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFollowedTopicLayoutBinding.inflate(layoutInflater)
        // The view model must exist before initView, which starts a fetch and registers observers
        // on it.
        viewModel = ViewModelProvider(this).get(UserRelatedViewModel::class.java)
        setContentView(binding.root)
        initView()

    }

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        //首次进入 重置条件
        viewModel.fetchFollowTopicPage(
            MomentUtils.getUid(this),
            mTopicLastTime,
            1,
            30,
            true
        )
        binding.titleBack.clickNoMultiple {
            finish()
        }
        binding.recycleView.setLayoutManager(LinearLayoutManager(this))
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        binding.recycleView.setPullRefreshEnabled(true)
        binding.recycleView.setLoadingListener(this)

        topicAdapter = TopicAdapter(this, mList)
        binding.recycleView.setAdapter(topicAdapter)

        viewModel.topicDtoList.observe(this) {
            binding.recycleView.loadMoreComplete()
            binding.recycleView.refreshComplete()
            binding.netErrorReloadView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
            binding.tvFollowTopicNoData.visibility = View.GONE
            // Only next == 1 keeps load-more active; any other value, or a null paged, marks the
            // list as ended.
            if (it.paged?.next == 1) {
                binding.recycleView.setNoMore(false)
            } else {

                binding.recycleView.setNoMore(true)
            }
            // On the first page, the result replaces the list. After a refresh or reload, stale
            // rows are dropped here.
            if (pageIndex == 1) {
                mList.clear()
            }
            it.result?.let { topics ->
                mList.addAll(topics)
                if (!mList.isNullOrEmpty()) {
                    // The cursor moves only when the result carries topics. An empty or null page
                    // leaves it unchanged.
                    mTopicLastTime = mList.last().publishTime
                }
            }
            if (mList.isNotEmpty()) {
                binding.tvFollowTopicNoData.visibility = View.GONE
                binding.recycleView.visibility = View.VISIBLE
                topicAdapter.mList = mList
                topicAdapter.notifyDataSetChanged()
            } else {
                binding.tvFollowTopicNoData.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            }
        }
        //话题取消关注
        topicAdapter.quitFollowCallBack = {
            // The topic is queued for the result observer, which takes the latest request's topic:
            // a failed request posts no result, so its entry must not shift later ones.
            currentPosition = it
            pendingUnfollow.add(mList[it])
            viewModel.unFollowTopic(mList[it].id)
        }
        viewModel.mFollowResult.observe(this) {
            // Takes the newest pending topic. Example: unfollow A, then B; the first result pairs
            // with B, and the next one with A.
            val topic = if (pendingUnfollow.isEmpty()) null else pendingUnfollow.removeAt(pendingUnfollow.size - 1)
            // On a false result the popped topic is dropped and its row stays.
            if (it) {
                //话题取消关注成功
                ToastUtil.toastShow(this@MyFollowedTopicActivity, "已取消关注")
                // The row is found again by indexOf, because earlier removals or a refresh may
                // have moved or removed it since the tap; -1 skips the removal.
                val position = if (topic != null) mList.indexOf(topic) else -1
                if (position >= 0) {
                    currentPosition = position
                    mList.removeAt(currentPosition)
                    binding.recycleView.notifyItemRemoved(
                        mList,
                        currentPosition,
                        "feed"
                    )
                }
            }
        }
        //显示网络错误视图
        viewModel.showNetError.observe(this) {
            // Only a true value ends the spinners and shows the reload view.
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
                binding.tvFollowTopicNoData.visibility = View.GONE
            }
        }
        //网络错误点击重新加载
        binding.netErrorReloadView.setOnReloadClickListener {
            // Resets the cursor and page so that the reloaded result replaces the list.
            mTopicLastTime = null
            pageIndex = 1
            viewModel.fetchFollowTopicPage(
                MomentUtils.getUid(this@MyFollowedTopicActivity),
                mTopicLastTime,
                1,
                30,
                true
            )
        }
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        // The content view comes from the binding in onCreate, not from a layout id.
        return -1
    }


    /**
     * Restarts at page 1 with a null cursor, but passes false where the first load passes true.
     */
    override fun onRefresh() {
        pageIndex = 1
        viewModel.fetchFollowTopicPage(
            MomentUtils.getUid(this),
            null,
            1,
            30,
            false
        )
    }

    override fun onLoadMore() {
        // Example: after the first page, this requests page 2 with mTopicLastTime set to the last
        // shown topic's publishTime.
        pageIndex = pageIndex.plus(1)
        viewModel.fetchFollowTopicPage(
            MomentUtils.getUid(this),
            mTopicLastTime,
            pageIndex,
            30,
            false
        )
    }
}
