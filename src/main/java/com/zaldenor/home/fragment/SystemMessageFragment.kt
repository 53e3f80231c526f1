/*
 * Shows a paged list of system notices, with pull-to-refresh, load-more and per-item navigation.
 * initViewData sets up the view model observers, requests the first page, and wraps the adapter in
 * a QuickAdapterHelper whose trailing load state drives load-more. Two fields, pageIndex and
 * lastTime, are passed to every fetch. The list observer advances lastTime, and refresh resets
 * both fields. Item clicks may send a tracking event and then open a page chosen by the item's
 * jumpType.
 */
package com.zaldenor.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Observer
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
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.home.R
import com.zaldenor.home.adapter.SystemMessageAdapter
import com.zaldenor.home.databinding.FragmentSystemMessageLayoutBinding
import com.zaldenor.home.viewmodel.MessageViewModel
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

import com.chad.library.adapter4.util.setOnDebouncedItemClick

@Route(path = "/dy_module_home/SystemMessageFragment")
class SystemMessageFragment : BaseFragment() {
    private lateinit var binding: FragmentSystemMessageLayoutBinding
    /**
     * The one adapter instance is shared by the helper, the list observer and the click handler.
     */
    private val adapter by lazy { SystemMessageAdapter() }
    private val viewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }
    private var helper: QuickAdapterHelper? = null
    /**
     * One-based page counter; the list observer replaces rather than appends only when the
     * response reports page 1.
     */
    private var pageIndex = 1
    /**
     * Cursor taken from the createTime of the last item in the latest response; it is null on the
     * first load and after a refresh.
     */
    private var lastTime: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and every other method reads it, so they can only run after this has
        // inflated it.
        binding = FragmentSystemMessageLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onUserVisibleResume() {
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        binding.messageEmptyView.emptyViewImage.setImageResource(R.mipmap.system_empty_icon)
        binding.messageEmptyView.emptyViewTv1.text = "暂无系统通知"
        handleLiveData()
        viewModel.fetchSystemMessageList(lastTime,pageIndex,true)
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        // Adds a transparent 4dp gap after every row, including the last one because of
        // showLastDivider.
        val dividerItemLine = HorizontalDividerItemDecoration.Builder(context)
            .size(AppUtils.dip2px(context, 4f))
            .colorResId(R.color.transparent)
            .showLastDivider()
            .build()
        binding.recyclerview.addItemDecoration(dividerItemLine)
        //为adapter设置加载更多Loadstate并设置监听
        helper = QuickAdapterHelper.Builder(adapter).setLoadMoreTrailingListener(object :
            TrailingLoadStateAdapter.OnTrailingListener {
            override fun onFailRetry() { //出错重新加载
                // Retries the same pageIndex, because onLoad already incremented it before the
                // request that failed; it passes true, like the first load.
                viewModel.fetchSystemMessageList(lastTime,pageIndex,true)
            }

            override fun onLoad() { //加载更多
                // The page number is bumped before the request. For example, after page 1 has
                // loaded, the next request asks for page 2 with lastTime from page 1's last item.
                pageIndex++
                viewModel.fetchSystemMessageList(lastTime,pageIndex)
            }
        }).build()
        //设置给recyclerview
        binding.recyclerview.adapter = helper?.adapter
        binding.smartRefreshLayout.setOnRefreshListener {
            // Clearing the cursor and page makes the next response report page 1, so the observer
            // replaces the list and stops the refresh spinner.
            lastTime = null
            pageIndex = 1
            viewModel.fetchSystemMessageList(lastTime,pageIndex)
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The refresh layout's own footer is closed at once; progress is tracked only through
            // the helper's trailing state. The Loading check keeps a second trigger from
            // incrementing pageIndex twice.
            it.finishLoadMore()
            if (helper?.trailingLoadState is LoadState.Loading) return@setOnLoadMoreListener
            helper?.trailingLoadState = LoadState.Loading
            pageIndex++
            viewModel.fetchSystemMessageList(lastTime,pageIndex)
        }


        // Posting defers this until layout, when the refresh layout's height is known. The empty
        // view is then sized to match it, with -1 meaning match-parent width.
        binding.smartRefreshLayout.post {
            binding.messageEmptyView.root.layoutParams = FrameLayout.LayoutParams(-1,binding.smartRefreshLayout.height)
        }
    }

    private fun handleLiveData() {
        viewModel.systemMessageList.observe(this, Observer {
            // A null response fails this check and falls to the append branch, where the null
            // result adds nothing.
            if (it?.pageIndex == 1){
                adapter.submitList(it.result)
                binding.smartRefreshLayout.finishRefresh()
            }else{
                it?.result?.let { it1 -> adapter.addAll(it1) }
            }
            // next equal to 1 keeps load-more open with NotLoading(false). Any other value,
            // including a null response, marks the end with NotLoading(true).
            if (it?.paged?.next == 1){
                helper?.trailingLoadState = LoadState.NotLoading(false)
            }else{
                helper?.trailingLoadState = LoadState.NotLoading(true)
            }
            // An empty or null result resets lastTime to null, so the next fetch sends no cursor.
            lastTime = it?.result?.lastOrNull()?.createTime
            if (adapter.items.isEmpty()){
                binding.messageEmptyView.root.visibility = View.VISIBLE
            }else{
                binding.messageEmptyView.root.visibility = View.GONE
            }
        })

        // Business errors show a toast, stop the refresh spinner and put the trailing state into
        // Error, which lets the user trigger onFailRetry.
        viewModel.mShowMessage.observe(this, Observer {
            ToastUtil.toastShow(activity, it.msg)
            binding.smartRefreshLayout.finishRefresh()
            helper?.trailingLoadState = LoadState.Error(it)
        })

        // Network failures get the same handling, without the toast.
        viewModel.showNetError.observe(this, Observer {
            binding.smartRefreshLayout.finishRefresh()
            helper?.trailingLoadState = LoadState.Error(it)
        })

        adapter.setOnDebouncedItemClick {
            _ , _ ,position->
            if (adapter.getItem(position)?.noticeType == 1 || adapter.getItem(position)?.noticeType == 2){
                DYAgentUtils.sendData(context,"xxtz_xxlb_djxttz"){
                    it.put("noticeType",adapter.getItem(position)?.noticeType)
                    it.put("jumpType",adapter.getItem(position)?.jumpType)
                    it.put("bizId",adapter.getItem(position)?.bizId)
                    it.put("H5Url",adapter.getItem(position)?.jumpUrl)
                }
            }
            // jumpType selects the target page. Types 3, 5, 6 and 8 pass bizId, type 7 passes
            // jumpUrl, and type 2 passes no item data. Any other value, including null, opens
            // nothing.
            when(adapter.getItem(position)?.jumpType){
                2 -> {//首页
                    ARouter.getInstance().build("/dy_module_main/MainTabPage")
                        .withString("from_where","YiGouFragment")
                        .navigation()
                }
                3 -> {// 分类
                    ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage").withString("categoryId",adapter.getItem(position)?.bizId)
                        .withString(ArouterKey.INFO_TYPE_CATEGORY, ArouterKey.TYPE_CATEGORY)
                        .navigation()
                }

                4 ->{// 茶券
                    ARouter.getInstance().build("/dy_module_yigou/MyTeaTicketPage").navigation()
                }
                6 ->{// 商品
                    ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage").withString("goodId",adapter.getItem(position)?.bizId)
                        .navigation()
                }
                7 ->{// H5
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                        .withString("weburl",adapter.getItem(position)?.jumpUrl)
                        .navigation()
                }
                5 ->{// 心语
                    ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                        .withString(ArouterKey.CHADIAN_DETAIL_PID,adapter.getItem(position)?.bizId)
                        .navigation()
                }
                8 ->{// 茶会活动
                    ARouter.getInstance().build("/dy_module_tea_activity/teaActivityDetailPage")
                        .withString("activity_id",adapter.getItem(position)?.bizId)
                        .navigation()

                }

            }
        }

    }
}
