/*
 * Shows a feed item's paged comment list in a dialog anchored to the bottom of the screen, with a
 * bar of collect, share, like and comment actions and their counts. onViewCreated gets
 * FeedViewModel and then calls initView. initView sets up the list, requests the first comment
 * page and the feed detail, and attaches click handlers and LiveData observers. Results update
 * mList and feedDto, and initData or bindBottomData then redraws counts and icons from feedDto.
 * Paging state (pageIndex, mLastTime) is shared by the list observer, onLoadMore and onRefresh.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.FeedsDetailAdapter
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.databinding.VideoCommentDialogLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.constants.AppConstants
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil

class VideoCommentDialog() : DialogFragment(), XRecyclerView.LoadingListener {
    // Both are kept in the arguments, which the system hands back when it re-creates this dialog.
    // callBack cannot be kept there, so a re-created dialog runs without it.
    var feedDto: FeedDto?
        get() = requireArguments().getSerializable("feedDto") as FeedDto?
        set(value) = requireArguments().putSerializable("feedDto", value)
    /**
     * getInt returns 0 when the key is absent, and requireArguments throws if the dialog was built
     * with the no-arg constructor and never given arguments.
     */
    val fromSource: Int get() = requireArguments().getInt("fromSource")

    /**
     * Callers use this constructor, while the fragment framework uses the no-arg one on
     * re-creation, so everything the dialog needs later is read back from arguments rather than
     * held in fields.
     */
    constructor(feedDto: FeedDto?, fromSource: Int) : this() { arguments = bundleOf("feedDto" to feedDto, "fromSource" to fromSource) }

    /**
     * Lazy, so it is first created by a collect, like or comment tap; it shares this fragment's
     * ViewModelStore with viewModel but is a separate instance.
     */
    private val baseFeedViewModel by lazy {
        ViewModelProvider(this).get(
            BaseFeedViewModel::class.java
        )
    }
    /**
     * Assigned in onViewCreated just before initView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FeedViewModel
    //开启评论编辑状态
    private var editDialog: CommentInputDialog? = null
    lateinit var adapter: FeedsDetailAdapter
    /**
     * Cursor for paging: the commentTime of the last loaded comment, sent with the next page
     * request; null asks for the start of the list.
     */
    private var mLastTime: Long? = null
    //评论列表
    internal val mList: ArrayList<CommentDto> = ArrayList()
    private var currentPosition = 0
    private var replyPosition = 0
    private lateinit var binding: VideoCommentDialogLayoutBinding
    /**
     * When this is 1, the next comment response replaces mList instead of appending; onLoadMore
     * increments it and onRefresh resets it.
     */
    private var pageIndex = 1
    /**
     * Invoked from every bindBottomData call, so the caller gets each updated feedDto, including
     * after a like or collect toggle.
     */
    var callBack: ((feedDto: FeedDto?) -> Unit)? = null


    /**
     * Redraws the four bottom counts and the collect and like states; the share count is always
     * built from 0, and a null dto gets the unselected colours and icons.
     */
    internal fun bindBottomData(dto: FeedDto?) {
        callBack?.invoke(dto)
        //收藏
        binding.collectNum.text = MomentUtils.getTextForInt(dto?.collectionsTotal, "收藏")
        //分享
        binding.shareNum.text = MomentUtils.getTextForInt(0, "分享")
        //点赞
        binding.likeNum.text = MomentUtils.getTextForInt(dto?.praiseTotal, "点赞")
        //评论
        binding.commentNum.text = MomentUtils.getTextForInt(dto?.commentTotal, "评论")

        //是否收藏
        if (dto != null && dto.collectionsFlag == 1) {
            // Only collectionsFlag == 1 counts as collected; any other value falls to the plain
            // colour and icon.
            binding.collectNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FFA625))
            binding.collectIcon.setImageResource(R.mipmap.feed_colleced)
        } else {
            binding.collectNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_303030))
            binding.collectIcon.setImageResource(R.mipmap.collect_icon)
        }

        // 是否点赞
        if (dto != null && dto.praiseFlag == 1) {
            // Same rule as collecting: praiseFlag must be exactly 1 to show the liked state.
            binding.likeNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.themColor))
            binding.likeIcon.setImageResource(R.mipmap.feed_praised);
        } else {
            binding.likeNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_303030))
            binding.likeIcon.setImageResource(R.mipmap.like_icon);
        }

    }


    /**
     * A null dto returns early, leaving the views and callBack untouched; otherwise it sets the
     * title count and icon tints, then calls bindBottomData, which writes the same count texts
     * again.
     */
    internal fun initData(dto: FeedDto?) {
        if (dto == null) return
        //评论数量
        val commentNumStr = String.format(MomentUtils.getTextForInt(dto.commentTotal, "0") + "条评论")
        binding.titleCommentNum.text = commentNumStr

        //收藏
        binding.collectNum.text = MomentUtils.getTextForInt(dto.collectionsTotal, "收藏")
        //点赞
        binding.likeNum.text = MomentUtils.getTextForInt(dto.praiseTotal, "点赞")
        //分享
        binding.shareNum.text = MomentUtils.getTextForInt(0, "分享")
        //评论
        binding.commentNum.text = MomentUtils.getTextForInt(dto.commentTotal, "评论")

        //分享、评论图标着色
        binding.shareIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.color_303030)
        )
        binding.commentIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.color_303030)
        )

        //底部赋值数据
        bindBottomData(dto)
    }

    /**
     * Order matters: adapter is built before the observers and onAddChangeListener that use it;
     * LiveData hands its latest value to an observer once it is attached, so the requests sent
     * before observing are still received.
     */
    private fun initView() {

        val params = binding.topView.layoutParams
        // The tappable top area takes 23% of the device height, e.g. 2000 px gives 460 px; the
        // list fills the rest.
        params.height = (CommonAppUtils.getDeviceHeight(context) * 0.23).toInt()
        binding.topView.layoutParams = params

        binding.finishIcon.setOnClickListener {
            dismiss()
        }

        feedDto?.let {
            initData(it)
        }

        (binding.recycleView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter = FeedsDetailAdapter(mContext = requireContext(), fromSource = fromSource)
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.setLoadingListener(this)
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        // Footer shows "- THE END -" once setNoMore(true) is called by the comment observer.
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        binding.recycleView.adapter = adapter

        // First page, with mLastTime as the cursor; the feed detail is fetched alongside so counts
        // and flags come from the server.
        viewModel.getVideoCommentPage(feedDto?.id, mLastTime, 1, fromSource)
        viewModel.fetchFeedDetailInfo(feedDto?.id, null, 1, fromSource)

        // fromSource 8 hides collect and share, 9 hides only collect, and any other value shows
        // both; INVISIBLE keeps their space in the bar.
        if (fromSource == 8) {
            binding.collectLayout.visibility = View.INVISIBLE
            binding.shareLayout.visibility = View.INVISIBLE
        } else if (fromSource == 9) {
            binding.collectLayout.visibility = View.INVISIBLE
            binding.shareLayout.visibility = View.VISIBLE
        } else {
            binding.collectLayout.visibility = View.VISIBLE
            binding.shareLayout.visibility = View.VISIBLE
        }

        //收藏
        binding.collectLayout.clickNoMultiple {
            // Requests the opposite of the current flag; a null feedDto or any flag other than 1
            // requests 1.
            val flag = if (feedDto?.collectionsFlag == 1) 0 else 1
            baseFeedViewModel.collectionsFeed(MomentUtils.getUid(requireContext()), feedDto?.id, 1, flag,
                {
                    feedDto?.collectionsFlag = it
                    val collectNum = feedDto?.collectionsTotal ?: 0
                    if (it == 1) {
                        ToastUtil.toastShow(requireContext(), "收藏成功")
                    } else {
                        ToastUtil.toastShow(requireContext(), "已取消收藏")
                    }
                    // The total is adjusted locally rather than refetched, e.g. 5 becomes 6 when
                    // the returned flag is 1, or 4 otherwise.
                    feedDto?.collectionsTotal = if (it == 1) collectNum + 1 else collectNum - 1
                    bindBottomData(feedDto)
                }, {
                    ToastUtil.toastShow(requireContext(), it.msg)
                }
            )
        }


        //分享
        binding.shareLayout.clickNoMultiple {
            // Refreshes the feed's status before sharing; only status 30 continues to the share
            // screen, otherwise a toast chosen by getBizTypeValue for this fromSource is shown.
            viewModel.fetchFeedStatus(feedDto, fromSource) {
                feedDto?.status = it.status
                if (feedDto?.status == 30) {
                    if (fromSource == 9) {
                        //分享点击
                        DYAgentUtils.sendData(context, "cypc_sppcbgxq_fxpcbg") {
                            it["id"] = feedDto?.id
                        }
                        val extrasMap = HashMap<String, Any?>()
                        extrasMap["type"] = "19"
                        extrasMap["id"] = feedDto?.id
                    }

                    // Falls back to an empty string when there is no media, video or cover URL.
                    val coverUrl = feedDto?.medias?.get(0)?.video?.coverURL ?: ""

                    // Opens the share screen through ARouter; fromSource 9 shares as a mini
                    // program and turns off the friends-line option, and MINI_PROGRAM_TYPE follows
                    // AppConstants.ISDEBUG.
                    ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                        .withString(
                            "SHARE_IMG",
                            coverUrl
                        )
                        .withString("SHARE_TITLE", feedDto?.content)
                        .withString(
                            "SHARE_CONTENT",
                            "品味大益，品味茶生活"
                        )
                        .withBoolean("SHARE_2_MINI_PROGRAM", fromSource == 9)
                        .withBoolean("IS_SUPPORT_FRIENDS_LINE", fromSource != 9)
                        .withString(
                            "SHARE_2_MINI_PROGRAM_PATH",
                            "/pages/subPages/comment-detail/comment-detail?id=${feedDto?.id}&source=99"
                        )
                        .withInt("MINI_PROGRAM_TYPE", if (AppConstants.ISDEBUG) 2 else 0)
                        .withString(
                            "SHARE_URL",
                            "${CommonUrl.MALL_SHARE_URL}/share/media/teaLangDetail?id=${feedDto?.id}"
                        )
                        .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                        .navigation(context)
                } else {
                    ToastUtil.toastShow(
                        context, MomentUtils.getBizTypeValue(
                            "茶语审核中，请稍后再试",
                            fromSource,
                            "评测审核中，请稍后再试"
                        )
                    )
                }
            }
        }

        binding.topView.clickNoMultiple {
            dismiss()
        }

        //点赞
        binding.likeLayout.clickNoMultiple {
            // Toggles like the collect button; for fromSource 9 an analytics event, picked by the
            // requested flag, is sent before the request.
            val reqFlag = if (feedDto?.praiseFlag == 1) 0 else 1

            if (fromSource == 9) {
                //点赞点击
                val agentId = if (reqFlag == 1) {
                    "cypc_sppcbgxq_dzpcbg"
                } else {
                    "cypc_sppcbgxq_qxdzpcbg"
                }
                DYAgentUtils.sendData(context, agentId) {
                    it["id"] = feedDto?.id
                }
            }

            baseFeedViewModel.praiseFeed(feedDto?.id, reqFlag, 1,
                {
                    feedDto?.praiseFlag = it
                    val praiseNum = feedDto?.praiseTotal ?: 0
                    // Local count update, e.g. 12 becomes 13 when the returned flag is 1, or 11
                    // otherwise.
                    feedDto?.praiseTotal = if (it == 1) praiseNum + 1 else praiseNum - 1
                    bindBottomData(feedDto)
                }, {
                    ToastUtil.toastShow(context, it.msg)
                }, fromSource
            )
        }

        //评论
        binding.commentBtn.clickNoMultiple {
            // Ignored if the fragment has no activity. On success the new comment goes to index 0
            // and the list is rebound. The view scrolls to position 1, the "no more" text is shown
            // again, and the comment total is incremented and redrawn.
            activity?.let { activity ->
                val replyMessage = ReplyMessage(replyType = 3)
                MomentUtils.publishComment(
                    baseFeedViewModel, activity, replyMessage, feedDto?.id, feedDto = feedDto,
                    mCommentDtoResultCallBack = { mCommentDto: CommentDto ->
                        editDialog?.dismiss()
                        mList.add(0, mCommentDto)
                        adapter.setAdapterList(mList, feedDto)
                        scrollItemToTop(binding.recycleView, 1)
                        binding.recycleView.setHideNoMoreTxt(false)
                        feedDto!!.commentTotal += 1
                        initData(feedDto)
                    }, fromSource = fromSource
                )
            }
        }

        // Replaces feedDto, and therefore the stored argument, with the server copy so later taps
        // toggle from fresh flags; views are redrawn only if the result is non-null.
        viewModel.mFeedDetailResult.observe(this, Observer {
            feedDto = it.feedDto
            feedDto?.let { dto: FeedDto ->
                initData(dto)
            }
        })

        // Stops both loading indicators and sets no-more unless paged.next is 1. On page 1 it
        // clears mList before adding, so a refresh replaces the list and later pages append. It
        // then moves the cursor to the last comment's time.
        viewModel.mCommentListData.observe(this, Observer {
            binding.recycleView.visibility = View.VISIBLE
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            if (it.paged?.next == 1) {
                binding.recycleView.setNoMore(false)
            } else {
                binding.recycleView.setNoMore(true)
            }
            if (pageIndex == 1) {
                mList.clear()
            }
            it.result?.let { comments -> mList.addAll(comments) }
            mLastTime = if (!mList.isNullOrEmpty()) {
                mList.last().commentTime
            } else {
                null
            }
            adapter.setAdapterList(mList, feedDto)
            // An empty list hides the footer text so "- THE END -" is not shown with no comments.
            if (mList.size == 0) {
                binding.recycleView.setHideNoMoreTxt(true)
            }
            initData(feedDto)
        })

        // The adapter reports a change in the comment count, which is added to the stored total.
        adapter.onAddChangeListener ={num ->
            setCommentNumText(num)
        }

        //展示消息
        viewModel.mShowMessage.observe(this, Observer {
            // Errors also end the refresh and load-more indicators, so the list is not left
            // spinning after a failed request.
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(context, it.msg)
        })

    }

    /**
     * 将指定位置的条目滚动到最顶端
     */
    internal fun scrollItemToTop(view: RecyclerView, i: Int) {
        // Relies on the LinearLayoutManager set in initView; any other layout manager would fail
        // this cast.
        val layoutManager = view.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(i, 0);
    }

    /**
     * Adds i to the stored total, e.g. 10 with i = -1 gives 9, and updates only the two count
     * texts; it does not go through bindBottomData, so callBack is not invoked.
     */
    private fun setCommentNumText(i: Int) {
        val commentTotal = feedDto?.commentTotal ?: 0
        feedDto?.commentTotal = commentTotal + i
        //评论数量
        val commentNumStr =
            String.format(MomentUtils.getTextForInt(feedDto?.commentTotal, "0") + "条评论")
        binding.titleCommentNum.text = commentNumStr
        binding.commentNum.text = MomentUtils.getTextForInt(feedDto?.commentTotal, "评论")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.InputCommentDialogTheme)
        // The isRegister check keeps a second onCreate on the same instance from registering
        // twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoCommentDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)

        }
    }

    /**
     * 上拉加载
     */
    override fun onLoadMore() {
        // The response to a page above 1 is appended, and mLastTime tells the server where to
        // continue.
        pageIndex++
        viewModel.getVideoCommentPage(feedDto?.id, mLastTime, pageIndex, fromSource)
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // Clearing the cursor and setting pageIndex to 1 makes the next response replace the list;
        // the detail is refetched too so counts match.
        mLastTime = null
        pageIndex = 1
        viewModel.getVideoCommentPage(feedDto?.id, mLastTime, 1, fromSource)
        viewModel.fetchFeedDetailInfo(feedDto?.id, null, 1, fromSource)
    }


    override fun onStart() {
        super.onStart()

        // 设置宽度为屏宽、位置为靠近屏幕底部
        val window: Window? = dialog?.window
        // The window's default background is made transparent so only the layout's own drawing
        // shows.
        window?.setBackgroundDrawableResource(R.color.transparent)

        val lp: WindowManager.LayoutParams? = window?.attributes
        // The dialog window exists by onStart, so gravity and size are set here and then written
        // back through window.attributes to take effect.
        lp?.gravity = Gravity.BOTTOM

        // 设置dialog宽高填充父窗口
        lp?.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp?.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A touch outside the dialog's content dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        // Must be assigned before initView, which sends requests and attaches observers on it.
        viewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        initView()
    }

}
