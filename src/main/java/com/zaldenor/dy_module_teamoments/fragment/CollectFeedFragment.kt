/*
 * Shows the user's collected feed items as a paged XRecyclerView list. Items come from
 * FeedViewModel's LiveData: initViewData sets up the adapter, decoration, observers and listeners,
 * then requests page 1. onRefresh and onLoadMore change pageIndex and mLastTime before each
 * request, and the teaSquareData observer clears or appends mList to match. The adapter, the
 * decoration and the RxBus handlers all share mList, so each change to it is followed by a notify
 * call on the list view. Items leave the list through RxBus refresh events or through a bottom
 * dialog opened by the adapter callback or an RxBus message.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.CollectFeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.customview.MyCollectDecoration
import com.zaldenor.dy_module_teamoments.databinding.FragmentMyCollectFeedsLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.utils.HideFeedUtil
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_tea_moments/CollectFeedsPage")
class CollectFeedFragment : BaseFragment(), XRecyclerView.LoadingListener {
    /**
     * Assigned in onCreateView; every handler below reads it, so none may run before the view is
     * created.
     */
    lateinit var binding: FragmentMyCollectFeedsLayoutBinding
    lateinit var feedViewModel: FeedViewModel
    /**
     * Lazy, so this ViewModel is only created when the un-collect dialog first sends a request.
     */
    private val baseFeedViewModel by lazy {
        ViewModelProvider(this).get(BaseFeedViewModel::class.java)
    }
    /**
     * This same instance is handed to the adapter and the decoration, so it is changed in place
     * and never reassigned.
     */
    var mList: ArrayList<TeaSquareResult> = ArrayList()
    private var mDecoration: MyCollectDecoration? = null
    private lateinit var feedsAdapter: CollectFeedsAdapter
    /**
     * Value 1 marks the first page, which the data observer treats as "clear the list before
     * adding".
     */
    var pageIndex: Int = 1
    /**
     * Publish time of the first item of the last non-empty page, sent with each later request;
     * null on refresh.
     */
    var mLastTime: Long? = null
    /**
     * Index into mList of the item whose dialog was opened last.
     */
    var currentPosition = 0

    /**
     * The view comes from the binding in onCreateView, not from this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }


    override fun onResume() {
        super.onResume()
        // Playback in the list is switched on here and off in onPause.
        feedsAdapter.setPlayStatus(binding.recycleView, true)
    }

    override fun onPause() {
        super.onPause()
        feedsAdapter.setPlayStatus(binding.recycleView, false)
    }


    private fun handleLiveData() {
        val teaSquareData = feedViewModel.teaSquareData
        teaSquareData.observe(this) {
            // Both spinners are stopped on every result, since the observer cannot tell whether a
            // refresh or a load-more started the request.
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            binding.recycleView.visibility = View.VISIBLE
            binding.netErrorReloadView.visibility = View.GONE
            if (it != null) {
                if (pageIndex == 1) {
                    mList.clear()
                }
                // Only paged.next equal to 1 keeps load-more open; any other value, or a null
                // paged, ends paging.
                if (it.paged?.next==1){
                    binding.recycleView.setNoMore(false)
                }else{
                    binding.recycleView.setNoMore(true)
                }
                it.result?.let { pageItems ->
                    if (pageItems.isNotEmpty()) {
                        val first = pageItems.first()
                        // Type 1 items keep their time in feedDto, others in topicDto; e.g. a page
                        // whose first item is type 1 sets mLastTime to that feed's publishTime.
                        mLastTime = if (first.type == 1) first.feedDto?.publishTime else first.topicDto?.publishTime
                        mList.addAll(pageItems)
                    }
                    // The decoration gets the list before the notify call, so its titles are drawn
                    // against the new data.
                    mDecoration?.setmDatas(mList)
                    if (pageIndex == 1) {
                        feedsAdapter.notifyDataSetChanged()
                    } else {
                        // Example: with 20 items now in mList after a page of 10, insertion is
                        // reported from index 20 - 10 = 10.
                        binding.recycleView.notifyItemInserted(pageItems, mList.size - pageItems.size)
                    }
                    // With no items at all the "no more" footer text is hidden.
                    if (mList.size==0){
                        binding.recycleView.setHideNoMoreTxt(true)
                    }
                }
            }
        }

        val netIsError = feedViewModel.netIsError
        // Only true changes the views; the success observer puts the list back and hides the error
        // view.
        netIsError.observe(this) {
            if (it) {
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            }
        }

        //数据请求的错误情况
        val mShowMessage = feedViewModel.mShowMessage
        mShowMessage.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            // A failed request also stops both spinners so the list does not stay in a loading
            // state.
            ToastUtil.toastShow(this@CollectFeedFragment.getActivity(), it.msg)
        }

    }

    /**
     * Scans mList for the first type 1 item whose feed id equals dto.id, copies the event's flags
     * and counts onto it, then returns, so later items with the same id are left as they are.
     */
    private fun onRefreshItem(dto: FeedDto) {
        val size = mList.size
        for (i in 0 until size) {
            if (mList[i].type == 1) {
                if (mList[i].feedDto?.id.equals(dto.id)) {
                    //feed
                    mList[i].feedDto?.status = dto.status
                    // Falls back to 0 when the incoming dto has no userDto.
                    mList[i].feedDto?.userDto?.followerFlag = dto.userDto?.followerFlag ?: 0
                    mList[i].feedDto?.collectionsFlag = dto.collectionsFlag
                    mList[i].feedDto?.collectionsTotal = dto.collectionsTotal
                    mList[i].feedDto?.praiseFlag = dto.praiseFlag
                    mList[i].feedDto?.praiseTotal = dto.praiseTotal
                    // collectionsFlag 0 means the feed is no longer collected, so its row is
                    // removed; any other value only redraws it.
                    if (dto.collectionsFlag == 0) {
                        mList.removeAt(i)
                        binding.recycleView.notifyItemRemoved(mList, i, "feed")
                    } else {
                        binding.recycleView.notifyItemChanged(i, "feed")
                    }
                    return
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyCollectFeedsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegister check stops a second registration of the same instance.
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

    override fun initViewData(savedInstanceState: Bundle?) {
        feedViewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        binding.recycleView.layoutManager = LinearLayoutManager(getActivity())
        feedsAdapter = CollectFeedsAdapter(requireContext(), mList)
        binding.recycleView.addHeaderView(TextView(getActivity()))
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        // The decoration reads the same mList; dp and sp sizes are turned into pixels, e.g. 6dp at
        // density 2 gives 12px.
        mDecoration = MyCollectDecoration(requireContext(), mList)
                .setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,34.5f,resources.displayMetrics).toInt())//标题高度
                .setmDividerHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt())//分割线高度
                .setHeaderViewCount(2)//头布局个数
                .setColorTitleBg(Color.parseColor("#F4F5F7"))
                .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics).toInt())//字体大小
                .setColorTitleFont(resources?.getColor(R.color.font_gary_tint)!!);
        binding.recycleView.addItemDecoration(mDecoration!!)
        binding.recycleView.setRefreshHeaderBackgroudColor(R.color.white)
        binding.recycleView.adapter = feedsAdapter
        binding.recycleView.setLoadingListener(this)
        binding.recycleView.setLoadingMoreEnabled(true)
        // Observers are attached first, then page 1 is requested with mLastTime still null.
        handleLiveData()
        feedViewModel.getCollectFeedPage(mLastTime,pageIndex, true)
        binding.netErrorReloadView.setOnReloadClickListener {
            // Reload starts again from page 1 and passes no time.
            pageIndex = 1
            feedViewModel.getCollectFeedPage(null, 1,true)
        }
        // The adapter passes a position that is used directly as an index into mList.
        feedsAdapter.quitCollect = {
            currentPosition = it
            showSelectBg(mList[currentPosition].feedDto)
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(feedDto: FeedDto?) {
        // Null events are ignored.
        feedDto?.let { onRefreshItem(it) }
    }

    private fun showSelectBg(feedDto: FeedDto?) {
        // Reuses a bottom-sheet layout; only its tv_select_pic and tv_sex_cancel views are used.
        val dialog = Dialog(requireContext(), R.style.bottom_dialog)
        val dialogView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.personal_home_change_bg_dialog_layout, null)
        dialog.setContentView(dialogView)
        val tvSexCancel = dialogView.findViewById<TextView>(R.id.tv_sex_cancel)

        val tvFromAlbum = dialogView.findViewById<TextView>(R.id.tv_select_pic)
        tvFromAlbum.text = "取消收藏"
        tvFromAlbum.setTextColor(ContextCompat.getColor(requireContext(), R.color.themColor))
        tvFromAlbum.setOnClickListener {
            // The callback's value chooses between two toasts; the success callback then removes
            // the row, and the failure callback only shows the message.
            baseFeedViewModel.collectionsFeed(MomentUtils.getUid(getActivity()),feedDto?.id,1,0,{
                if (it == 1) {
                    ToastUtil.toastShow(getActivity(), "收藏成功")
                } else {
                    ToastUtil.toastShow(getActivity(), "已取消收藏")
                }
                // The row is removed whatever value the callback reports, found by the feed's id
                // when the result arrives.
                val index = mList.indexOfFirst { item -> item.feedDto?.id == feedDto?.id }
                if (index >= 0) {
                    mList.removeAt(index)
                    binding.recycleView.notifyItemRemoved(mList, index, "feed")
                }
            },{
                ToastUtil.toastShow(getActivity(), it.msg)
            })
            // The dialog closes as soon as the request is sent, without waiting for the result.
            dialog.dismiss()
        }

        tvSexCancel.setOnClickListener {
            dialog.dismiss()
        }
        val layoutParams = dialogView.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        // Full screen width and one fifth of the height, e.g. 1920px tall gives 384px.
        layoutParams.height = resources.displayMetrics.heightPixels / 5
        dialogView.layoutParams = layoutParams
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.Animation_Bottom_Dialog)
        dialog.show()
    }

    @RxSubscribe
    fun handleRxBusMessage(message: Message) {
        // Only REFRESH_FETCH_TEA_MORE_HANDLE is handled; arg1 carries the mList index of the item.
        when (message.what) {
            RXBusCodeConstants.REFRESH_FETCH_TEA_MORE_HANDLE -> {
                currentPosition = message.arg1
                showSelectBg(mList[currentPosition].feedDto)
            }
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.HIDE_FEED_USER)
    fun hideFeed(hideBean: HideBean) {
        // Hiding is handed to HideFeedUtil together with the shared list, view and adapter.
        HideFeedUtil.hideFeeds(hideBean, mList, binding.recycleView, feedsAdapter)
    }

    override fun onLoadMore() {
        // The page number goes up before the request; mLastTime stays as set by the last non-empty
        // page.
        pageIndex ++
        feedViewModel.getCollectFeedPage(mLastTime,pageIndex)
    }

    override fun onRefresh() {
        // Clearing both makes the next result count as page 1, so the observer replaces the list.
        mLastTime = null
        pageIndex = 1
        feedViewModel.getCollectFeedPage(mLastTime,pageIndex)
    }

    override fun onUserVisibleResume() {
    }

}
