/*
 * A fragment that shows a paged list of rated goods feed items in an XRecyclerView, with
 * pull-to-refresh, load-more, a reload-on-error view and an empty state. onCreateView builds the
 * views, binds the adapter, starts observing CommentViewModel and requests the first page. Each
 * LiveData result goes through bindFeedData, which either replaces or appends to the list the
 * adapter shares. The page field is the shared cursor: refresh, reload and the RxBus event reset
 * it to 1, while load-more increments it before requesting. RxBus registration in onCreate and
 * removal in onDestroy let refreshByRating reload the list from elsewhere.
 */
package com.zaldenor.yigou.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.GoodsHasRatingAdapter
import com.zaldenor.yigou.bean.CommentListBean
import com.zaldenor.yigou.databinding.FragmentHasRatingBinding
import com.zaldenor.yigou.mvp.presenter.OrderPresenter
import com.zaldenor.yigou.viewmodel.CommentViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.ToastUtil

class HasRatingFragment : Fragment(), XRecyclerView.LoadingListener {
    private lateinit var binding: FragmentHasRatingBinding
    private lateinit var mAdapter: GoodsHasRatingAdapter
    private var presenter: OrderPresenter? = null
    /**
     * The adapter holds this same list, so bindFeedData changes it in place rather than replacing
     * it.
     */
    var mDatas: ArrayList<FeedDto> = ArrayList()
    /**
     * One-based. A value of 1 means the next result replaces the list instead of being appended.
     */
    var page = 1

    private val viewModel: CommentViewModel by lazy {
        ViewModelProvider(this)[CommentViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance(): HasRatingFragment {
            return HasRatingFragment()
        }
    }

    private fun bindFeedData(bean: CommentListBean) {
        // The list is cleared before the result is checked for null, so an empty or missing first
        // page still empties it and leads to the empty view.
        if (page == 1) mDatas.clear()
        bean.result?.run {
            if (this.isNotEmpty()) mDatas.addAll(this)
            when (page == 1) {
                true -> {
                    mAdapter.notifyDataSetChanged()
                }
                false -> {
                    // This is the index of the first new item. For example, with 10 items already
                    // shown and a 5-item page, the size after addAll is 15, so the insert starts
                    // at 15 - 5 = 10.
                    binding.xrv.notifyItemInserted(this, mDatas.size - this.size)
                }
            }

        }
        // Only next == 1 keeps load-more on. A null paged or any other value turns it off.
        when (bean.paged?.next == 1) {
            true -> {
                binding.xrv.loadingMoreEnabled = true
            }
            else -> {
                binding.xrv.loadingMoreEnabled = false
            }
        }
        // The empty view depends on the whole list being empty, not on the latest page being
        // empty.
        when (mDatas.size == 0) {
            true -> {
                showEmptyView()
            }
            else -> {
                binding.netErrorReloadView.visibility = View.GONE
            }
        }
        when (page == 1) {
            true -> {
                binding.xrv.scrollToPosition(0)
            }
            else -> {

            }
        }
    }

    private fun handleData() {
        // Tying the observers to viewLifecycleOwner ends them with the view, since handleData runs
        // again on every onCreateView.
        viewModel.commentData.observe(viewLifecycleOwner) { it ->
            binding.xrv.refreshComplete()
            binding.xrv.loadMoreComplete()
            mAdapter.notifyDataSetChanged()
            binding.xrv.visibility = View.VISIBLE
            it?.run {
                bindFeedData(it)
            }
        }
        viewModel.mShowMessage.observe(viewLifecycleOwner) { apiException ->
            ToastUtil.toastShow(requireContext(), apiException.msg)
        }
        viewModel.showNetError.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    setNetErrorView(View.VISIBLE)
                }
                // A false value does nothing here; only a reload click hides the error view.
                false -> {
                    Unit
                }
            }
        }
    }

    private fun initData() {
        // The adapter must exist before handleData, because the observers call mAdapter.
        mAdapter = GoodsHasRatingAdapter(mDatas)
        binding.xrv.layoutManager = LinearLayoutManager(requireContext())
        binding.xrv.adapter = mAdapter
        handleData()
        // The initial load, the reload click and the bus event pass true, while pull-to-refresh
        // and load-more pass false.
        loadData(true)
    }

    private fun initView() {
        binding.xrv.setPullRefreshEnabled(true)
        binding.xrv.setLoadingMoreEnabled(true)
        binding.xrv.setFootViewBackgroundColor(R.color.color_F7F5F6)
        binding.xrv.setRefreshHeaderBackgroudColor(R.color.color_F7F5F6)
        binding.xrv.setLoadingListener(this)
        binding.netErrorReloadView.setOnReloadClickListener {
            setNetErrorView(View.GONE)
            page = 1
            loadData(true)
        }
    }

    private fun loadData(refresh: Boolean) {
        // Only the page, the refresh flag and the uid from MomentUtils are supplied; the other
        // arguments are null.
        viewModel.getAppraiseListCheckLogin(null, null, page, refresh, MomentUtils.getUid(requireContext()), null)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        RxBus.getRxBus().run {
            // The check keeps a recreated fragment instance from registering twice.
            when (this.isRegister(this@HasRatingFragment)) {
                true -> {

                }
                else -> {
                    this.register(this@HasRatingFragment)
                }
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = FragmentHasRatingBinding.inflate(layoutInflater, viewGroup, false)
        initView()
        initData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        RxBus.getRxBus().run {
            if (isRegister(this@HasRatingFragment)) {
                unRegister(this@HasRatingFragment)
            }
        }
    }

    override fun onLoadMore() {
        // The counter moves forward before the request, so the result arrives with page > 1 and is
        // appended.
        page++
        loadData(false)
    }

    override fun onRefresh() {
        page = 1
        loadData(false)
    }

    @RxSubscribe(code = RXBusCodeConstants.RATING_GOODS_REFRESH)
    fun refreshByRating() {
        page = 1
        loadData(true)
    }

    /**
     * The state is expected to be View.VISIBLE or View.GONE. Any value other than VISIBLE makes
     * the list visible again and is still applied to the error view.
     */
    fun setNetErrorView(state: Int) {
        when (state) {
            View.VISIBLE -> {
                binding.netErrorReloadView.InitError()
            }
            else -> {
                binding.xrv.visibility = View.VISIBLE
            }
        }
        binding.netErrorReloadView.visibility = state
    }

    fun showEmptyView() {
        // The error view is reused as the empty state, with its button and first text hidden.
        // bindFeedData hides it again once the list has items.
        binding.netErrorReloadView.apply {
            setImgDrawable(
                AppCompatResources.getDrawable(requireContext(), R.mipmap.rating_empty_order)
            )
                .setButoonGone()
                .setTex1Gone()
                .setText2("暂无相关订单")
                .setVisibility(View.VISIBLE)
        }
    }

}
