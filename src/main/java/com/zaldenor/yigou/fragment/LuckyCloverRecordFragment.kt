/*
 * Shows a paged list of lucky clover transactions of one type. The type is read from the arguments
 * in onCreate and stays fixed for the fragment's life. onViewCreated sets up the list, asks the
 * view model for page 1 and observes three LiveData streams. Each page that arrives is appended to
 * mList and moves pageIndex on, while messages and network errors switch which layout is visible.
 * Load-more asks for the next page, and the reload button starts again from page 1 with an empty
 * list.
 */
package com.zaldenor.yigou.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.LuckyCloverRecordAdapter
import com.zaldenor.yigou.bean.Transactions
import com.zaldenor.yigou.databinding.FragmentLuckyCloverRecordBinding
import com.zaldenor.yigou.viewmodel.LuckyCloverViewModel
import com.torvomex.utils.ToastUtil

/**
 * 四叶草记录
 */
class LuckyCloverRecordFragment : Fragment(), XRecyclerView.LoadingListener {

    private lateinit var binding: FragmentLuckyCloverRecordBinding
    var callBack: (() -> Unit)? = null

    //交易类型(1=四叶草产生,2=四叶草使用,3=四叶清空)
    private var transType: Int = 1
    /**
     * The provider is given this fragment as owner, so the view model is scoped to the fragment
     * and is first created here on use in initView.
     */
    private val viewModel by lazy { ViewModelProvider(this)[LuckyCloverViewModel::class.java] }
    private lateinit var mAdapter: LuckyCloverRecordAdapter
    /**
     * Grows across pages; every reply passes the whole collected list to the adapter, not only the
     * new page.
     */
    private var mList = ArrayList<Transactions>()
    /**
     * Next page to request: it starts at 1 and becomes the returned page number plus one after
     * each reply.
     */
    private var pageIndex = 1


    private fun initView() {

        val emptyMsg = when (transType) {
            1 -> "暂无领取记录"
            2 -> "暂无使用记录"
            3 -> "暂无失效记录"
            else -> ""
        }
        binding.emptyLayout.textDes.text = emptyMsg

        // LiveData hands its latest value to observers added later, so a reply that comes before
        // the observers below are attached is still shown.
        viewModel.getLuckyCloverTransPage(transType, pageIndex)

        mAdapter = LuckyCloverRecordAdapter(transType)
        binding.recycleView.run {
            // Only load-more is used, and onRefresh is empty.
            setPullRefreshEnabled(false)
            setLoadingMoreEnabled(true)
            setLoadingListener(this@LuckyCloverRecordFragment)
            setFootViewBackgroundColor(R.color.color_white)
            setRefreshHeaderBackgroudColor(R.color.color_F7F5F6)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        binding.reloadBtn.background = AppUtils.setShape(
            activity,
            20F,
            1F,
            Color.parseColor("#EC4155"),
            Color.WHITE
        )
        //交易记录
        viewModel.transList.observe(viewLifecycleOwner) {
            binding.recycleView.loadMoreComplete()
            binding.recycleView.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
            it?.let { page ->
                pageIndex = page.paged?.pageNum ?: 1
                pageIndex++
                if ((page.paged?.pageNum ?: 1) >= (page.paged?.totalPages ?: 1)) {
                    binding.recycleView.setNoMore(true)
                }
                //填充列表
                val records = page.result
                if (!records.isNullOrEmpty()) {
                    mList.addAll(records)
                }
            }
            binding.recycleView.setHideNoMoreTxt(true)
            mAdapter.mList = mList

            // The empty view depends on everything collected so far, so it shows only when no page
            // has yielded any rows.
            if (mList.size > 0) {
                binding.emptyLayout.root.visibility = View.GONE
            } else {
                binding.emptyLayout.root.visibility = View.VISIBLE
            }

        }
        //加载异常
        viewModel.mShowMessage.observe(viewLifecycleOwner) {
            ToastUtil.toastShow(activity, it.msg)
            // pageIndex changes only on a successful page, so after a failure the next load-more
            // asks for the same page again.
            binding.recycleView.loadMoreComplete()
        }

        viewModel.showNetError.observe(viewLifecycleOwner) {
            // The next successful page reverses this in the transList observer.
            binding.recycleView.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
        }

        clickNoMultiple(binding.reloadBtn) {
            // Both are reset before the request so page 1 is not appended to the old rows.
            pageIndex = 1
            mList.clear()
            viewModel.getLuckyCloverTransPage(transType, pageIndex)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key reads as 0, which matches no case in initView and leaves the empty
            // message blank.
            transType = it.getInt(TRANS_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLuckyCloverRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding and viewLifecycleOwner, which exist only once onCreateView
        // has run.
        initView()
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            LuckyCloverRecordFragment().apply {
                // The type is stored in the arguments so onCreate can read it back, including
                // after the fragment is recreated.
                arguments = Bundle().apply {
                    putInt(TRANS_TYPE, type)
                }
            }
    }

    override fun onRefresh() {

    }

    override fun onLoadMore() {
        viewModel.getLuckyCloverTransPage(transType, pageIndex)
    }


}
