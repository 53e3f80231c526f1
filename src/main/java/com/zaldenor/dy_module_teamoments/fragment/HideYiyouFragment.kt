/*
 * Pages through the user's blocked contacts, shown by YiyouAdapter from mList. initViewData
 * creates a fragment-scoped FeedViewModel and the adapter, attaches the observers and listeners,
 * then loads page 1. pageIndex is the shared cursor: refresh and the reload button set it to 1,
 * loadData requests it, and the HideUserLD observer raises it after each response. A response for
 * page 1 replaces mList, and any later page is appended. The fragment registers with RxBus in
 * onCreate and unregisters in onDestroy.
 */
package com.zaldenor.dy_module_teamoments.fragment

import com.dalsanor.withbiz.customview.NetErrorReloadView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.YiyouAdapter
import com.zaldenor.dy_module_teamoments.bean.HideDto
import com.zaldenor.dy_module_teamoments.databinding.FragmentYiyouLayoutBinding
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BaseFragment

@Route(path = "/dy_module_tea_moments/HideYiyou")
class HideYiyouFragment : BaseFragment() {
    lateinit var feedViewModel: FeedViewModel

    private lateinit var binding: FragmentYiyouLayoutBinding
    private var currentPosition: Int = 0
    var mLastTime: Long? = null
    var pageIndex: Int = 1
    private lateinit var yiyouAdapter: YiyouAdapter
    private val mList = ArrayList<HideDto.HideUserDto.HideUser>()

    private fun initData() {
        feedViewModel.netIsError.observe(
            viewLifecycleOwner,
            Observer { b ->
                if (b) {
                    // A network error swaps the list for the reload view, and a false value swaps
                    // it back.
                    binding.netErrorReloadView.InitError()
                    binding.netErrorReloadView.visibility = View.VISIBLE
                    binding.rvYiyou.visibility = View.GONE
                } else {
                    binding.netErrorReloadView.visibility = View.GONE
                    binding.rvYiyou.visibility = View.VISIBLE
                }
            })

        feedViewModel.HideUserLD.observe(
            viewLifecycleOwner
        ) { hideUserDto ->
            binding.rvYiyou.refreshComplete()
            binding.rvYiyou.loadMoreComplete()
            yiyouAdapter.notifyDataSetChanged()

            // Page 1 replaces the list. A later page is appended and announced from its first new
            // index: 100 old rows plus 100 new give 200 − 100 = 100.
            if (pageIndex == 1) {
                // A null result leaves mList untouched, but pageIndex still advances below.
                hideUserDto.result?.let {
                    mList.clear()
                    mList.addAll(it)
                    yiyouAdapter.notifyDataSetChanged()
                }
            } else {
                hideUserDto.result?.let {
                    mList.addAll(it)
                    binding.rvYiyou.notifyItemInserted(
                        it,
                        mList.size - it.size
                    )
                }
            }
            // Only next equal to 0 ends paging; a null paged or a null next keeps load-more
            // enabled.
            if (hideUserDto.paged?.next == 0) {
                binding.rvYiyou.setNoMore(true)
            } else {
                binding.rvYiyou.setNoMore(false)
            }

            // The counter advances after every response, so the next onLoadMore asks for the
            // following page.
            pageIndex++
            checkIsEmpty()
        }
    }

    private fun loadData(isFirstElement: Boolean) {
        // Requests 100 blocked users per page at the current pageIndex.
        feedViewModel.getHideYiyou(100, pageIndex,isFirstElement)
    }

    private fun setListener() {
        binding.rvYiyou.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                loadData(false)
            }

            override fun onRefresh() {
                // Resetting to 1 makes the observer replace the list instead of appending.
                pageIndex = 1
                loadData(false)
            }
        })

        // The reload button restarts from page 1 and passes true, unlike pull-to-refresh.
        binding.netErrorReloadView.setOnReloadClickListener(NetErrorReloadView.ReloadClickListener {
            pageIndex = 1
            loadData(true)
        })
    }

    private fun setNeterrLocation() {
        val params = binding.netErrorReloadView.rlContent.getLayoutParams() as ConstraintLayout.LayoutParams
        // A bias of 0.43 places the reload content a little above the vertical centre of its
        // constraint space.
        params.verticalBias = 0.43f
        binding.netErrorReloadView.rlContent.setLayoutParams(params)
    }

    fun checkIsEmpty() {
        // The empty state reuses the reload view with its button and second text hidden and an
        // empty-list message and image.
        if (mList.isEmpty()) {
            binding.netErrorReloadView.visibility = View.VISIBLE
            binding.rvYiyou.visibility = View.GONE
            binding.netErrorReloadView.setButoonGone().setTex2Gone().setText1("暂无屏蔽益友")
                .setImgDrawable(resources.getDrawable(R.mipmap.hide_empty))
        }
    }

    override fun initViewData(savedInstanceState: Bundle?) {
            feedViewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        binding.rvYiyou.layoutManager = LinearLayoutManager(activity)
        yiyouAdapter = YiyouAdapter(mList)
        binding.rvYiyou.setNoMoreBackGroudColor(R.color.white)
        binding.rvYiyou.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        binding.rvYiyou.setRefreshHeaderBackgroudColor(R.color.white)
        binding.rvYiyou.setAdapter(yiyouAdapter)
        binding.rvYiyou.setLoadingMoreEnabled(true)

        initData()
        setListener()
        loadData(true)
    }

    override fun getLayoutId(): Int {
        // The layout comes from FragmentYiyouLayoutBinding in onCreateView, not from this id.
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegister check keeps a second onCreate from registering the same instance twice.
        if (!RxBus.getRxBus().isRegister(this)) RxBus.getRxBus().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         binding  = FragmentYiyouLayoutBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onUserVisibleResume() {}
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) RxBus.getRxBus().unRegister(this)
    }
}
