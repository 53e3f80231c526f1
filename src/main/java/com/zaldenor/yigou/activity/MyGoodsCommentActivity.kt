/*
 * Shows a paged list of comments (FeedDto items) for the product and order ids passed in the
 * launching intent, using pull-to-refresh and load-more. Each request goes through
 * CommentViewModel.getAppraiseListCheckLogin, and results come back through its LiveData observers
 * set up in handleData. bindFeedData merges each page into mList, which the adapter and the item
 * decoration share as the same list instance. A DELETE_GOODS_REFRESH bus event reloads the first
 * page. The activity registers with RxBus in onCreate and unregisters in onDestroy.
 */
package com.zaldenor.yigou.activity

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Space

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.MyGoodsCommentAdapter
import com.zaldenor.yigou.bean.CommentListBean
import com.zaldenor.yigou.customview.MyGoodsCommentDecoration
import com.zaldenor.yigou.databinding.ActivityMyGoodsCommentLayoutBinding
import com.zaldenor.yigou.viewmodel.CommentViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/MyGoodsCommentPage")
class MyGoodsCommentActivity : BaseActivity(), XRecyclerView.LoadingListener {

    /**
     * Obtained lazily through ViewModelProvider with this activity as owner, so the same
     * CommentViewModel instance is returned for the activity's lifetime.
     */
    private val viewModel: CommentViewModel by lazy {
        ViewModelProvider(this).get(CommentViewModel::class.java)
    }

    /**
     * Built over mList itself rather than a copy, so bindFeedData only needs to mutate mList and
     * then notify.
     */
    private var mAdapter: MyGoodsCommentAdapter? = null
    /**
     * Also holds the same mList reference, so the title and divider layout follows the list the
     * adapter shows.
     */
    private var mDecoration: MyGoodsCommentDecoration? = null
    private var orderId: String? = null
    private var productId: String? = null;
    var mList = arrayListOf<FeedDto>()
    /**
     * Last page number merged into mList; onLoadMore asks for pageIndex + 1 and bindFeedData
     * advances it when that page arrives.
     */
    private var pageIndex = 1
    private lateinit var binding: ActivityMyGoodsCommentLayoutBinding

    /**
     * Merges one response into mList and tells the list what changed: a page numbered 1 replaces
     * the contents, and any other page is appended.
     */
    private fun bindFeedData(bean: CommentListBean) {
        binding.recycleView.visibility = View.VISIBLE
        // The reset is driven by the page number in the response, not by which call made the
        // request; every other page only increments the local counter, so pages are assumed to
        // arrive in order.
        if (bean.pageIndex == 1) {
            mList.clear()
            pageIndex = 1
        } else {
            pageIndex++
        }
        // With a null result, mList is left as it is and no change notification is sent.
        bean.result?.run {
            if (this.isNotEmpty()) {
                mList.addAll(this)
            }
            if (pageIndex == 1) {
                mAdapter?.notifyDataSetChanged()
            } else {
                // The start position is where the new block begins; e.g. 10 items held plus 5 new
                // gives mList.size 15 and start 10.
                binding.recycleView.notifyItemInserted(
                    this,
                    mList.size - this.size
                )
            }
        }
        // Only paged.next == 1 keeps load-more open; a null paged or any other value shows the
        // no-more footer.
        if (bean.paged?.next == 1) {
            binding.recycleView.setNoMore(false)
        } else {
            binding.recycleView.setNoMore(true)
        }
        // When nothing is loaded at all, the no-more text is hidden so an empty list shows no end
        // marker.
        if (mList.size == 0) {
            binding.recycleView.setHideNoMoreTxt(true)
        }

    }

    override fun getLightMode(): Boolean {
        return false
    }

    private fun handleData() {
        // Any delivered value ends both refresh and load-more states and swaps the error view for
        // the list, even when the value is null and nothing is bound.
        viewModel.commentData.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            binding.netErrorReloadView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
            if (it != null) {
                bindFeedData(it)
            }
        }
        viewModel.mShowMessage.observe(this) {
            ToastUtil.toastShow(this, it.msg)
        }
        // Only a true value is acted on; false leaves the current views unchanged.
        viewModel.showNetError.observe(this) {
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            }
        }

    }

    /**
     * Called by RxBus for DELETE_GOODS_REFRESH and reloads from page 1 through the same path as
     * pull-to-refresh.
     */
    @RxSubscribe(code = RXBusCodeConstants.DELETE_GOODS_REFRESH)
    fun handleRxCode() {
        onRefresh()
    }


    private fun initViewData() {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true)
            .statusBarColor(R.color.white).navigationBarEnable(false).init()
        // Either extra may be absent, and then null is passed through to the request as is.
        orderId = intent.getStringExtra("orderId")
        productId = intent.getStringExtra("productId")

        binding.titleBack.clickNoMultiple {
            finish()
        }

        binding.netErrorReloadView.setOnReloadClickListener {
            viewModel.getAppraiseListCheckLogin(
                null,
                productId,
                1,
                true,
                MomentUtils.getUid(this),
                orderId
            )
        }
        // The observers are attached before the first request is issued.
        handleData()

        viewModel.getAppraiseListCheckLogin(
            null,
            productId,
            1,
            true,
            MomentUtils.getUid(this),
            orderId
        )

        //设置RecyclerView
        binding.recycleView.layoutManager = LinearLayoutManager(this)

        mAdapter = MyGoodsCommentAdapter(this, mList)
        // An empty Space is added as a header ahead of the comment rows.
        binding.recycleView.addHeaderView(Space(this))
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)

        // Heights and font size are converted from dp/sp to pixels for the current display; e.g.
        // 6dp becomes 12px at density 2.0.
        mDecoration = MyGoodsCommentDecoration(this, mList)
            .setmTitleHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    34.5f, resources.displayMetrics
                ).toInt()
            ) //标题的高
            .setmDividerHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f, resources.displayMetrics
                ).toInt()
            ) //分割线高度
            .setHeaderViewCount(2)
            .setColorTitleBg(Color.parseColor("#F4F5F7"))
            .setTitleFontSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    13f, resources.displayMetrics
                ).toInt()
            )
            .setColorTitleFont(resources.getColor(R.color.font_gary_tint))

        mDecoration?.setmDatas(mList)
        binding.recycleView.addItemDecoration(mDecoration!!)
        binding.recycleView.setRefreshHeaderBackgroudColor(R.color.white)
        binding.recycleView.adapter = mAdapter
        binding.recycleView.setLoadingListener(this)
        binding.recycleView.setLoadingMoreEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyGoodsCommentLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewData()
        // The check keeps a second register call from happening on the same instance.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * Requests the page after the last merged one; the fourth argument is true here as in the
     * first load, while onRefresh passes false.
     */
    override fun onLoadMore() {
        viewModel.getAppraiseListCheckLogin(
            null,
            productId,
            pageIndex + 1,
            true,
            MomentUtils.getUid(this),
            orderId
        )
    }

    override fun onRefresh() {
        viewModel.getAppraiseListCheckLogin(
            null,
            productId,
            1,
            false,
            MomentUtils.getUid(this),
            orderId
        )
    }

}
