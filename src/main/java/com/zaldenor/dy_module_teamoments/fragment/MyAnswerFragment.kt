/*
 * Shows the user's own answers in a paged list with pull-to-refresh. initViewData starts the first
 * fetch, wires the adapter and registers the observers. onRefresh and onLoadMore request pages
 * through the view model, and the replyInfo observer merges each result into mList and hands it to
 * the adapter. The page counter index is shared state: refresh or reload resets it to 1, load-more
 * raises it, and a failure or message lowers it by one so the same page is asked for again.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.MyPublishReplyAdapter
import com.zaldenor.dy_module_teamoments.bean.MyReplyBean
import com.zaldenor.dy_module_teamoments.databinding.FragmentFeedsLayoutBinding
import com.zaldenor.dy_module_teamoments.model.MyPublishFeedsViewModel
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

import java.util.ArrayList

@Route(path = "/dy_module_tea_moments/MyAnswerFragment")
class MyAnswerFragment : BaseFragment(),XRecyclerView.LoadingListener {

    /**
     * Page number of the most recent request; 1 means the next result replaces the list instead of
     * appending to it.
     */
    var index = 1

    private lateinit var replyAdapter: MyPublishReplyAdapter
    /**
     * Accumulated replies across pages; this same instance is reassigned to the adapter after each
     * result.
     */
    var mList: ArrayList<MyReplyBean> = arrayListOf()
    lateinit var binding: FragmentFeedsLayoutBinding

    private lateinit var myCommentsViewModel: MyPublishFeedsViewModel

    // Reply time of the loaded page's first item, used as the cursor for the next page
    var publishTime: Long? = 0

    private fun setObserver() {

        myCommentsViewModel.replyInfo.observe(this) {
            binding.netErrorReloadView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE

            // For example, after a refresh index is 1, so old items are cleared before the new
            // page is added; on page 3 they are kept.
            if (index == 1) {
                mList.clear()
            }
            // Both stop calls run whatever gesture started the request, ending whichever indicator
            // is showing.
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()

            // Load-more stays enabled only when paged.next equals 1; a null paged or any other
            // value shows the end footer.
            if (it.paged?.next == 1) {
                binding.recycleView.setNoMore(false)
            } else {
                binding.recycleView.setNoMore(true)
            }

            if (!it.result.isNullOrEmpty()) {
                publishTime = it.result?.first()?.replyTime
                mList.addAll(it.result!!)
            }

            // With an empty list the no-more text is hidden, so an empty feed shows no "- THE END
            // -" footer.
            if (mList.isEmpty()) {
                binding.recycleView.setHideNoMoreTxt(true)
            }
            replyAdapter.mList = mList
        }

        myCommentsViewModel.netIsError.observe(this) {
            if (it) {
                // Undoes the increment from onLoadMore so scrolling again requests the failed
                // page; index never drops below 1.
                if (index > 1) {
                    index--
                }
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            }
        }

        binding.netErrorReloadView.setOnReloadClickListener {
            index = 1
            // Reload restarts from page 1 with a zero cursor.
            myCommentsViewModel.fetchMyPublishAnswer(1,0,false)
        }

        myCommentsViewModel.mShowMessage.observe(this){
            if (index > 1) {
                index--
            }
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(requireContext(),it.msg)
        }

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        // The first request passes true as its third argument, while refresh, reload and load-more
        // pass false.
        myCommentsViewModel.fetchMyPublishAnswer(1,0,true)

        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        replyAdapter = MyPublishReplyAdapter(requireContext())
        binding.recycleView.adapter = replyAdapter
        binding.recycleView.setNoMoreBackGroudColor(R.color.color_F3F4F6)
        binding.recycleView.setFootViewText("", "- THE END -",
            R.color.color_ACACAC)

        binding.recycleView.setPullRefreshEnabled(true)
        binding.recycleView.setLoadingListener(this)
        setObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFeedsLayoutBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment and created here, before initViewData uses it.
        myCommentsViewModel = ViewModelProvider(this).get(MyPublishFeedsViewModel::class.java)
        return binding.root
    }

    override fun onUserVisibleResume() {
    }

    override fun onLoadMore() {
        // Incremented before the request; the failure and message observers decrement it if the
        // page does not arrive.
        index++
        myCommentsViewModel.fetchMyPublishAnswer(index,publishTime,false)
    }

    override fun onRefresh() {
        index = 1
        // Cleared here; the next non-empty replyInfo result sets it again from the first item.
        publishTime = null
        myCommentsViewModel.fetchMyPublishAnswer(index,0,false)
    }

}
