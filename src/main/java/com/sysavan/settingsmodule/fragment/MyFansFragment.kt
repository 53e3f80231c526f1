/*
 * Shows a user's fans in a paged list with pull-to-refresh and load-more. onCreateView builds the
 * binding and the ViewModel, initViewData reads userId, starts the first fetch and wires up the
 * list, and setObserver renders each result or network error. Refresh and load-more both call
 * fetchMyFans and share index as the page number and publishTime as the cursor.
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

/**
 *  文件描述:我的粉丝
 */
@Route(path = "/dy_module_mine_personal/FansPage")
class MyFansFragment : BaseFragment(), XRecyclerView.LoadingListener {
    /**
     * Page number; a value of 1 makes the result observer clear mList before adding the new items.
     */
    var index = 1
    var mList: ArrayList<FollowersOrFans> = ArrayList()
     /**
      * createTime of the last item in mList, sent with the next load-more; it is null after a
      * refresh or when the list is empty.
      */
     var publishTime: Long? = null
    private lateinit var myCommentsViewModel: MyFansFollowerViewModel
    private lateinit var fansAdapter: MyFansFollowerAdapter
    lateinit var userId:String
    lateinit var binding: FragmentFansLayoutBinding

    private fun setObserver() {
        myCommentsViewModel.fansFollowersInfo.observe(this) {
            // A first page replaces the list. For example, page 1 gives 10 items, page 2 brings
            // the list to 20, and a refresh starts again from the new page 1.
            if (index==1){
                mList.clear()
            }
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            binding.netErrorReloadView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
            binding.tvNoDataDes.visibility = View.GONE
            binding.emptyViewImage.visibility = View.GONE
            mList.addAll(it.result)
            if (mList.size > 0) {
                binding.emptyViewImage.visibility = View.GONE
                binding.tvNoDataDes.visibility = View.GONE
                binding.recycleView.visibility = View.VISIBLE
            } else {
                binding.tvNoDataDes.text = "去发布有趣的内容，吸引关注吧"
                binding.tvNoDataDes.visibility = View.VISIBLE
                binding.emptyViewImage.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            }
            fansAdapter.mList = mList
            // A next flag of 1 keeps load-more enabled; any other value shows the "- THE END -"
            // footer.
            if (it.paged.next == 1) {
                binding.recycleView.setNoMore(false)
            } else {
                binding.recycleView.setNoMore(true)
            }
            // Paging cursor taken from the fetched list
            publishTime = mList.lastOrNull()?.createTime
        }
        // Only a true value acts: the spinners stop and the reload view takes the place of the
        // list and the empty views.
        myCommentsViewModel.showNetError.observe(this) {
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
                binding.tvNoDataDes.visibility = View.GONE
                binding.emptyViewImage.visibility = View.GONE
            }
        }

        // Reload goes through onRefresh, so it restarts from page 1 with no cursor.
        binding.netErrorReloadView.setOnReloadClickListener {
            onRefresh()
        }
    }
    override fun initViewData(savedInstanceState: Bundle?) {
        // userId comes from the host Activity's intent; a missing extra gives an empty string.
        userId = (context as Activity).intent.getStringExtra("userId") ?: ""
        // Relies on the lateinit ViewModel and binding set in onCreateView; the first page is
        // requested before the observers are registered.
        myCommentsViewModel.fetchMyFans(1, null, userId, true)
        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        fansAdapter = MyFansFollowerAdapter(requireContext())
        binding.recycleView.adapter = fansAdapter
        binding.recycleView.setPullRefreshEnabled(true)
        binding.recycleView.setLoadingMoreEnabled(true)
        binding.recycleView.setLoadingListener(this)
        setObserver()
    }

    override fun getLayoutId(): Int {
        // Returns 0; the view comes from FragmentFansLayoutBinding in onCreateView.
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFansLayoutBinding.inflate(inflater,container,false)

        myCommentsViewModel = ViewModelProvider(this).get(MyFansFollowerViewModel::class.java)
        return binding.root
    }

    override fun onLoadMore() {
        // The page number is advanced before the request, which passes the current cursor.
        index += 1
        myCommentsViewModel.fetchMyFans(index, publishTime, userId, true)
    }

    override fun onRefresh() {
        // Resetting index makes the next result clear mList; unlike the other fetches, this one
        // passes false as the last argument.
        index = 1
        publishTime=null
        myCommentsViewModel.fetchMyFans(index, publishTime, userId, false)
    }

    override fun onUserVisibleResume() {
    }
}
