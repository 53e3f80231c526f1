/*
 * Shows the user's hidden tea-feed items in a paged pull-to-refresh list and lets each one be
 * unhidden. Data flows from FeedViewModel.getHideFeeds through the teaSquareData observer into
 * mList. The page is driven by pageIndex and the mLastTime cursor. The adapter and the title
 * decoration are given that same list object, which is only changed in place. initViewData must
 * build the view model and adapter before handleLiveData, loadData and setListener use them. RxBus
 * registration in onCreate and removal in onDestroy bracket the message handler.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.customview.UnHideDialog
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.CollectFeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.customview.MyCollectDecoration
import com.zaldenor.dy_module_teamoments.databinding.FragmentMyCollectFeedsLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_tea_moments/HideFeed")
class HideFeedsFragment : BaseFragment() {

    /**
     * Assigned in initViewData, so it must not be touched before that method runs.
     */
    lateinit var feedViewModel: FeedViewModel
    private val baseFeedViewModel: BaseFeedViewModel by lazy {
        ViewModelProvider(this).get(BaseFeedViewModel::class.java)
    }
    private lateinit var binding :FragmentMyCollectFeedsLayoutBinding
    /**
     * A value of 1 means the next result replaces the list instead of appending to it.
     */
    var pageIndex = 1
    /**
     * Only cleared, appended to or removed from, never reassigned, so the adapter and decoration
     * keep seeing the list they were built with.
     */
    private var mList = ArrayList<TeaSquareResult>()
    /**
     * Set just before showMoreDialog and read again in its callback, so the removed row is the one
     * the dialog was opened for.
     */
    private var currentPosition = 0
    private lateinit var feedsAdapter: CollectFeedsAdapter

    /**
     * The paging cursor sent with each request. It becomes null on every reset.
     */
    var mLastTime:Long? = null
    private var mDecoration:MyCollectDecoration?=null
    /**
     * Only switches to the empty state; a non-empty list is made visible again by the observers,
     * not here.
     */
    private fun checkIsEmpty(){
            if (mList.isEmpty()){
                binding.recycleView.visibility =View.GONE
                binding.netErrorReloadView.setButoonGone().setTex2Gone().setText1("暂无屏蔽茶语").setImgDrawable(
                    resources.getDrawable(R.mipmap.hide_empty)
                )
                binding.netErrorReloadView.visibility =View.VISIBLE
            }
    }

    private fun handleLiveData(){
        // Spinners are stopped and the list shown first, whatever the payload.
        feedViewModel.teaSquareData.observe(this){
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            feedsAdapter.notifyDataSetChanged()
            binding.recycleView.visibility =View.VISIBLE
            binding.netErrorReloadView.visibility = View.GONE
            // A null payload skips every list update, but pageIndex below still advances.
            if (it != null) {
                if (pageIndex == 1) {
                    mList.clear()
                }
                // Only next == 1 keeps loading more enabled; any other value, or a missing paged,
                // shows the end footer.
                if (it.paged?.next ==1){
                    binding.recycleView.setNoMore(false)
                }else{
                    binding.recycleView.setNoMore(true)
                }
                it?.result?.let { list->
                    if (list.isNotEmpty()){
                        var first =list.first()
                        // Type 1 items carry their time in feedDto and all others in topicDto. The
                        // cursor comes from the first item of the page just received.
                        mLastTime = if (first.type ==1){
                            (first.feedDto)?.publishTime
                        }else{
                            (first.topicDto)?.publishTime
                        }
                        mList.addAll(list)
                    }
                    mDecoration?.setmDatas(mList)
                    if (pageIndex == 1){
                        feedsAdapter.notifyDataSetChanged()
                    }else{
                        // The start index is the old size: 10 rows plus a page of 10 gives 20 - 10
                        // = 10.
                        binding.recycleView.notifyItemInserted(list,mList.size - list!!.size)
                    }
                    if (mList.size ==0){
                        binding.recycleView.setHideNoMoreTxt(true)
                    }
                }
            }
            // Advances after every emission, including empty or null ones.
            pageIndex++
            checkIsEmpty()
        }
        // true swaps the list for the error view, and false swaps back.
        feedViewModel.netIsError.observe(this){
            if(it){
                binding.netErrorReloadView.InitError()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            }else{
                binding.recycleView.visibility = View.VISIBLE
                binding.netErrorReloadView.visibility = View.GONE
            }
        }
        // Ends refresh and load-more as well, so a failed request does not leave a spinner
        // running.
        feedViewModel.mShowMessage.observe(this){
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(activity,it.msg)
        }

    }

    /**
     * Sends the current page and cursor. The dialog flag is false unless a caller asks for it.
     */
    private fun loadData(isShowDialog: Boolean = false) {
       feedViewModel.getHideFeeds(mLastTime,pageIndex,isShowDialog)
    }

    /**
     * Restarts paging from page 1 with no cursor, so the next result clears mList.
     */
    private fun reSetData(isShowDialog: Boolean) {
        pageIndex = 1
        mLastTime = null
        loadData(isShowDialog)
    }

    private fun setListener()
    {
        binding.recycleView.setLoadingListener(object :XRecyclerView.LoadingListener{
            override fun onLoadMore() {
                loadData(false)
            }

            override fun onRefresh() {
                reSetData(false)
            }

        })

        binding.netErrorReloadView.setOnReloadClickListener {
            reSetData(true)
        }

        // The adapter reports a row position, which is used directly as an index into mList.
        feedsAdapter.quitCollect = {
            currentPosition = it
            showMoreDialog(mList[currentPosition].feedDto)
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyCollectFeedsLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Leaves 56dp below the error view.
     */
    private fun setNetErrorMargins(){
        var layoutParmas = binding.netErrorReloadView.layoutParams as ConstraintLayout.LayoutParams
        layoutParmas.setMargins(0,0,0,Utils.dp2px(requireContext(),56f))
        binding.netErrorReloadView.layoutParams = layoutParmas
    }


    /**
     * Playback in the visible rows follows the fragment's resume and pause.
     */
    override fun onResume() {
        super.onResume()
        feedsAdapter.setPlayStatus(binding.recycleView,true)
    }

    override fun onPause() {
        super.onPause()
        feedsAdapter.setPlayStatus(binding.recycleView,false)
    }

    private fun showMoreDialog(feed: FeedDto?) {
        // Throws if the feed or its id is null. The callback removes the row at currentPosition
        // and may then show the empty state.
        UnHideDialog(requireContext(),feed?.id!!,"",false){
            mList.removeAt(currentPosition)
            binding.recycleView.notifyItemRemoved(mList,currentPosition,"feed")
            ToastUtil.toastShow(activity,"已解除")
            checkIsEmpty()
        }
    }

    /**
     * Rows can also ask for the unhide dialog over RxBus, with the row position in arg1. Other
     * message codes are ignored.
     */
    @RxSubscribe
    fun handleRxBusMessage(message: Message) {
        when (message.what) {
            RXBusCodeConstants.UNHIDE_FEED_MORE_HANDLER -> {
                currentPosition = message.arg1
                showMoreDialog(mList[currentPosition].feedDto)
            }
        }
    }
    /**
     * Binding, adapter and decoration are set up before the observers are attached and the first
     * request is sent.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
       setNetErrorMargins()
       binding.tvCollectNoData.text = "暂无屏蔽茶语"
        binding.recycleView.visibility =View.INVISIBLE
        feedViewModel =ViewModelProvider(this).get(FeedViewModel::class.java)
        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        feedsAdapter = CollectFeedsAdapter(requireContext(),mList)
        feedsAdapter.isUnHidePage = true
        // An empty header row, counted among the two header views given to the decoration.
        binding.recycleView.addHeaderView(
            TextView(
                activity
            )
        )
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        // A 34.5dp title band, a 6dp divider and 13sp title text, all converted to pixels for the
        // current display.
        mDecoration = MyCollectDecoration(requireContext(),mList).setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                34.5f, resources.displayMetrics
            ).toInt()
        ).setmDividerHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, resources.displayMetrics
            ).toInt()
        ).setHeaderViewCount(2)
            .setColorTitleBg(Color.parseColor("#F4F5F7"))
            .setTitleFontSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    13f, resources.displayMetrics
                ).toInt()
            ).setColorTitleFont(
                resources.getColor(
                    R.color.font_gary_tint
                )
            )
        binding.recycleView.addItemDecoration(mDecoration!!)
        binding.recycleView.setRefreshHeaderBackgroudColor(R.color.white)
        binding.recycleView.adapter = feedsAdapter
        binding.recycleView.setLoadingMoreEnabled(true)
        // Observers are attached before the first load, which shows a dialog.
        handleLiveData()
       loadData(true)

        setListener()

    }

    override fun onUserVisibleResume() {
    }

    /**
     * The isRegister check stops a second registration if onCreate runs again on the same
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }


    /**
     * Unregisters only if registered, matching the guard in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }
}
