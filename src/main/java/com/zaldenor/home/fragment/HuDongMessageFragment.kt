/*
 * Shows the interaction message list, loading it page by page through MessageViewModel and
 * rendering it with HuDongMessageAdapter inside a pull-to-refresh layout. initViewData requests
 * the first page, builds the list, then attaches the LiveData observers. Each result either
 * replaces the list (page 1) or is appended to it. Paging state lives in pageIndex and lastTime:
 * the load-more footer advances them and pull-to-refresh resets them. Tapping a row records
 * tracking events and opens a feed detail page or a user's home page, chosen by bizType and
 * messageData.type.
 */
package com.zaldenor.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.dalsanor.withbiz.customview.dividerdecoration.HorizontalDividerItemDecoration
import com.dalsanor.withbiz.refresh.footer.setLoadMoreTrailingListener
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.home.R
import com.zaldenor.home.adapter.HuDongMessageAdapter
import com.zaldenor.home.bean.HuDongMessageBean
import com.zaldenor.home.databinding.FragmentHudongMessageLayoutBinding
import com.zaldenor.home.viewmodel.MessageViewModel
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

/**
 * 互动消息
 */
@Route(path = "/dy_module_home/HuDongMessageFragment")
class HuDongMessageFragment : BaseFragment() {

    private val adapter by lazy { HuDongMessageAdapter() }
    private val viewModel by lazy { ViewModelProvider(this).get(MessageViewModel::class.java) }
    /**
     * Page requested next; it is raised before each load-more call and reset to 1 on refresh, so
     * any page 1 response is treated as a full reload.
     */
    private var pageIndex = 1
    /**
     * Cursor sent with each request: the createTime of the last item received, or null to start
     * from the newest. For example, if page 1 ends with an item created at T, the request for page
     * 2 passes T.
     */
    private var lastTime: Long? = null
    /**
     * Null until initRecycleView builds it, hence the safe calls on it.
     */
    private var helper: QuickAdapterHelper? = null
    private lateinit var binding: FragmentHudongMessageLayoutBinding

    /**
     * The view comes from the binding inflated in onCreateView, so no layout id is supplied here.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewData(bundle: Bundle?) {
        // Requested before the list and observers exist; the observers added in handleLiveData
        // still get the result, because LiveData hands its current value to a new observer.
        viewModel.fetchHuDongList(lastTime, pageIndex, true)

        initRecycleView()//初始化 RecycleView

        handleLiveData()

    }

    private fun handleLiveData() {
        // A row with bizType 1 opens the feed detail page, adding fromWhere 1 unless
        // messageData.type is 101 or 103. A row with bizType 2 and type 201 opens the sender's
        // home page. Any other row does nothing.
        adapter.setOnItemClickListener { adapter, _, position ->
            if ((adapter.getItem(position) as HuDongMessageBean?)?.bizType == 1) {
                // Two tracking events go out before navigating: one with the feed id and source
                // 10, one with the message type and feed id.
                DYAgentUtils.sendData(context, "cy_cyxqy_ckcy") { hashMap ->
                    hashMap["feedId"] = (adapter.getItem(position) as HuDongMessageBean?)?.bizId
                    hashMap["source"] = 10
                }
                DYAgentUtils.sendData(context, "xxtz_xxlb_hdxx_djhdnr") {
                    it["bizType"] = (adapter.getItem(position) as HuDongMessageBean?)?.messageData?.type
                    it["feedId"] = (adapter.getItem(position) as HuDongMessageBean?)?.bizId
                }
                if ((adapter.getItem(position) as HuDongMessageBean?)?.messageData?.type== 101 || (adapter.getItem(position) as HuDongMessageBean?)?.messageData?.type== 103){
                    ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                        .withString("feedId",(adapter.getItem(position) as HuDongMessageBean?)?.bizId)
                        .navigation()
                }else{
                    //笔记详情
                    ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                        .withString("feedId",(adapter.getItem(position) as HuDongMessageBean?)?.bizId)
                        .withInt("fromWhere",1)
                        .navigation()
                }

            } else if ((adapter.getItem(position) as HuDongMessageBean?)?.bizType == 2 && (adapter.getItem(
                    position) as HuDongMessageBean?)?.messageData?.type == 201
            ) {//关注通知
                // Follow notification: the sender's user id is both tracked and passed on as
                // otherUserId.
                DYAgentUtils.sendData(context, "xxtz_xxlb_hdxx_bgztz") {
                    it["userId"] = (adapter.getItem(position) as HuDongMessageBean?)?.fromUser
                }
                ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    .withString("otherUserId",
                        (adapter.getItem(position) as HuDongMessageBean?)?.fromUser)
                    .navigation()
            }
        }


        viewModel.huDongList.observe(this) {
            // A null result takes the else branch and adds nothing, yet still marks the end of the
            // list and clears lastTime.
            if (it?.pageIndex == 1) {
                adapter.submitList(it.result)
                // Stops the pull-to-refresh animation; appended pages leave it untouched.
                binding.smartRefreshLayout.finishRefresh()
            } else {
                it?.result?.let { it1 -> adapter.addAll(it1) }
            }
            // A next value of 1 means more pages exist, so the footer keeps loading on scroll; any
            // other value, null included, ends pagination.
            if (it?.paged?.next == 1) {
                helper?.trailingLoadState = LoadState.NotLoading(false)
            } else {
                helper?.trailingLoadState = LoadState.NotLoading(true)
            }
            // The next load-more starts after the last item of this page; an empty page sets
            // lastTime to null.
            lastTime = it?.result?.lastOrNull()?.createTime

            // Checked after the update, so it reflects the whole list, not just this page.
            if (adapter.items.isEmpty()) {
                binding.messageEmptyView.root.visibility = View.VISIBLE
            } else {
                binding.messageEmptyView.root.visibility = View.GONE
            }
        }

        // Both failure streams stop the refresh animation and put the footer into its error state,
        // from which onFailRetry re-requests.
        viewModel.mShowMessage.observe(this) {
            ToastUtil.toastShow(activity, it.msg)
            binding.smartRefreshLayout.finishRefresh()
            helper?.trailingLoadState = LoadState.Error(it)
        }
        viewModel.showNetError.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            helper?.trailingLoadState = LoadState.Error(it)
        }
    }

    /**
     * 初始化 RecycleView
     */
    private fun initRecycleView() {
        binding.messageEmptyView.emptyViewImage.setImageResource(R.mipmap.hudong_empty_iocn)
        binding.messageEmptyView.emptyViewTv1.setText("暂无互动消息")
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)

        // 分割线
        val dividerDecoration: HorizontalDividerItemDecoration =
            HorizontalDividerItemDecoration.Builder(context)
                .size(AppUtils.dip2px(context, 20f))
                .colorResId(R.color.transparent).showLastDivider()
                .build()

        binding.recyclerview.addItemDecoration(dividerDecoration)
        // The RecyclerView is given helper.adapter rather than adapter, so the trailing footer
        // that drives pagination is shown.
        helper =
            QuickAdapterHelper.Builder(adapter)
                .setLoadMoreTrailingListener(object : TrailingLoadStateAdapter.OnTrailingListener {

                    override fun onLoad() {
                        // Raised before the request, so after a failure pageIndex still points at
                        // the failed page and onFailRetry repeats it with the same lastTime.
                        pageIndex++
                        viewModel.fetchHuDongList(lastTime, pageIndex)
                    }

                    override fun onFailRetry() {
                        viewModel.fetchHuDongList(lastTime, pageIndex, true)
                    }
                }).build()
        binding.recyclerview.adapter = helper?.adapter

        // Resets both cursors, so the response arrives as page 1 and replaces the list through
        // submitList.
        binding.smartRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            lastTime = null
            viewModel.fetchHuDongList(lastTime, pageIndex)
        }
        //设置空布局全屏，占满整个屏幕
        binding.smartRefreshLayout.post {
            // Runs after layout, once the refresh layout's height is known, so the empty view
            // fills that height.
            binding.messageEmptyView.root.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                binding.smartRefreshLayout.height
            )
        }
    }

    override fun onUserVisibleResume() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Not attached to container here. initRecycleView and the observers use this binding, so
        // it must exist before initViewData runs.
        binding = FragmentHudongMessageLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }
}
