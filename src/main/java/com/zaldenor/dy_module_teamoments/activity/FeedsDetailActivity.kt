/*
 * Shows one feed post with its paged comment list, a title bar that reveals the author as the list
 * scrolls, and bottom-bar like, collect, comment and share actions. onCreate inflates the binding,
 * registers with RxBus, gets FeedViewModel and calls initViewData, which reads the intent extras,
 * requests the first page and wires the clicks and observers. Each mFeedDetailResult value then
 * rebuilds the header feed view, the counters and the comment list in mList. Refresh and load more
 * share pageIndex and mLastTime as the paging cursor. Like, collect and follow results change
 * feedDto in place and re-render it through initData.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.FeedsDetailAdapter
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.FeedDetailInfo
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FollowResult
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.customview.BaseFeedView
import com.zaldenor.dy_module_teamoments.customview.CommentInputDialog
import com.zaldenor.dy_module_teamoments.customview.ImageFeedView
import com.zaldenor.dy_module_teamoments.customview.VideoFeedsView
import com.zaldenor.dy_module_teamoments.databinding.ActivityFeedsDetailLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.FeedDetailCommentNumLayouyBinding
import com.zaldenor.dy_module_teamoments.databinding.FeedsDetailCommentNumLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.dy_module_teamoments.utils.MomentUtils.getBizTypeValue
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.constants.AppConstants
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil

/**
 * 朋友圈详情
 */

@Route(path = "/dy_module_tea_moments/FeedsDetailPage")
class FeedsDetailActivity : BaseActivity(), XRecyclerView.LoadingListener {

    /**
     * Intent extra key read into fromType in initViewData.
     */
    private val FROM_WHERE = "fromWhere"

    /**
     * Inflated in onCreate before initViewData runs, and every view access in this class goes
     * through it.
     */
    lateinit var binding: ActivityFeedsDetailLayoutBinding

    /**
     * Used for follow, like, collect and comment publishing, while viewModel loads the detail
     * pages; created on first use.
     */
    private val baseFeedViewModel: BaseFeedViewModel by lazy {
        ViewModelProvider(
            this
        ).get(BaseFeedViewModel::class.java)
    }

    /**
     * Created in initViewData after both header views are added; its onAddChangeListener passes
     * comment count deltas to setCommentNumText.
     */
    lateinit var adapter: FeedsDetailAdapter

    /**
     * 来源渠道
     */
    var fromSource: Int? = null

    /**
     * Reset to 0 after the first scroll, so later pages never jump back to the comments.
     */
    private var fromType = 0// 0 不需要跳转 1 需要跳转到评论列表

    /**
     * Header showing the comment total. It is added after headerBinding, so it sits below the feed
     * view.
     */
    private lateinit var numBinding: FeedDetailCommentNumLayouyBinding
    /**
     * Header hosting feedView, the first header added to the recycler.
     */
    private lateinit var headerBinding: FeedsDetailCommentNumLayoutBinding

    /**
     * Page number sent with each request; on page 1 mList is cleared before the new rows are
     * added.
     */
    private var pageIndex = 1
    /**
     * Commit time of the last loaded comment, sent as the cursor for the next page; null for the
     * first page.
     */
    private var mLastTime: Long? = null
    /**
     * Every loaded comment in display order; a newly published comment is inserted at index 0, and
     * the whole list is handed to the adapter each time.
     */
    var mList: ArrayList<CommentDto> = ArrayList()

    /**
     * Taken from the "feedId" extra and sent with every detail, like and collect request.
     */
    private var feedId: String? = null

    /**
     * True when the post's author id equals the current uid; it keeps the title follow button from
     * being shown on scroll.
     */
    private var isSelf = false

    /**
     * Scroll threshold in pixels from 70dp; on a screen of density 3.0 this is about 210 px.
     */
    private var relativelayoutHeight = 0

    private var currentPosition = 0

    private var replyPosition = 0;

    /**
     * Created once, on the first result, as a video or image view chosen by mediasType; later
     * results only rebind its data.
     */
    private var feedView: BaseFeedView? = null

    /**
     * Set from getScrollYDistance on every scroll and compared against relativelayoutHeight.
     */
    var mDistance = 0// 滚动距离

    //编辑输入框
    private var editDialog: CommentInputDialog? = null

    /**
     * Starts as the "feed_dto" intent extra, is replaced by the server copy on each page, and is
     * changed in place by the like, collect, follow and bus handlers.
     */
    var feedDto: FeedDto? = null

    /**
     * Assigned in onCreate before initViewData, which uses it at once for the first fetch.
     */
    lateinit var viewModel: FeedViewModel

    /**
     * Reads the intent extras, sends the first page request, attaches clicks and observers, then
     * builds the title styling, both recycler headers and the adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViewData() {
        relativelayoutHeight = CommonAppUtils.dip2px(this, 70f)

        feedDto = intent.getSerializableExtra("feed_dto") as? FeedDto
        feedId = intent.getStringExtra("feedId")
        // A missing extra leaves fromSource null; a non-numeric string makes toInt throw
        // NumberFormatException.
        fromSource = intent.getStringExtra("fromSource")?.toInt()
        // This entry analytics event is sent only when fromSource is 9.
        if (fromSource == 9) {
            DYAgentUtils.sendData(this, "cypc_pcbgxq_jrpcbgxq") {
                it.put("id", feedDto?.id)
            }
        }
        // Missing extra gives 0, so no jump to the comments.
        fromType = intent.getIntExtra(FROM_WHERE, 0)

        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        // mLastTime is still null here, so this asks for the first page without a cursor.
        viewModel.fetchFeedDetailInfo(feedId, mLastTime, pageIndex, fromSource)

        handleClick()
        // LiveData observers fire only once the activity is started, so the drawables, headers and
        // adapter built below exist before the first result reaches initData and
        // addFeedHeaderView.
        handleObserve()

        binding!!.collectLayout.visibility = isVisibility()
        // Values are picked per fromSource by getBizTypeValue; each cast assumes the chosen value
        // has the type of the arguments.
        binding!!.titleShare.visibility = getBizTypeValue(View.VISIBLE, fromSource, View.GONE, View.VISIBLE) as Int
        binding!!.titleName.visibility = getBizTypeValue(View.GONE, fromSource, View.VISIBLE, View.VISIBLE) as Int
        binding!!.titleName.text =
            getBizTypeValue("评价详情", fromSource, null, "评测详情") as CharSequence

        // Recomputes the scroll distance on every scroll and updates the title bar after each
        // change.
        binding!!.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDistance = getScrollYDistance(recyclerView)
                setTitleShowState()
            }

        })

        //设置关注背景
        followBg =
            AppUtils.setShape(this, 12f, 0f, Color.parseColor("#B2B2B2"), Color.parseColor("#B2B2B2"))
        // Both follow backgrounds are built once and swapped in initData according to
        // followerFlag.
        noFollowBg = AppUtils.setShape(
            this,
            12f,
            0f,
            Color.parseColor("#FFE3E6"),
            Color.parseColor("#FFE3E6")
        )

        // Pill background for the comment entry button.
        binding!!.commentBtn.background =
            AppUtils.setShape(this, 18.75f, 0.5f, Color.parseColor("#E6E9EE"), Color.parseColor("#F4F5F7"))

        // Feed header, wrapped in full-width, wrap-content recycler layout params before it is
        // added.
        headerBinding = FeedsDetailCommentNumLayoutBinding.inflate(layoutInflater)
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        (binding!!.recycleView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        headerBinding.root.layoutParams = params
        binding!!.recycleView.addHeaderView(headerBinding.root)

        // Comment count header, added second so it appears under the feed view.
        numBinding = FeedDetailCommentNumLayouyBinding.inflate(layoutInflater)
        val numParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        numBinding.root.layoutParams = numParams
        binding!!.recycleView.addHeaderView(numBinding.root)

        binding!!.recycleView.layoutManager = LinearLayoutManager(this)
        // Adapter built with position 0 and the current fromSource; fromSource must be read before
        // this line.
        adapter = FeedsDetailAdapter(this, 0, fromSource)
        binding!!.recycleView.adapter = adapter
        binding!!.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding!!.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        // Routes pull-to-refresh and load-more to onRefresh and onLoadMore.
        binding!!.recycleView.setLoadingListener(this)
        // The adapter reports a signed change in comment count, which setCommentNumText adds to
        // commentTotal.
        adapter.onAddChangeListener = { addNum: Int ->
            setCommentNumText(addNum)
        }
    }

    /**
     * Sends the follow analytics event, then requests a follow with type 1; setFollowResult acts
     * only on type 1 results, so the two must match.
     */
    private fun followOthers(dto: FeedDto?) {
        DYAgentUtils.sendData(this, "cy_cylb_gzyh") {
            it.put("attention_userId", dto?.userDto?.userId)
            it.put("feedId", dto?.id)
            it.put("source", "2")
        }
        baseFeedViewModel.followOthers(1, dto?.userDto?.userId,
            MomentUtils.getUid(this@FeedsDetailActivity), null, null, onResult = {
                setFollowResult(it)
            }, onError = {
                ToastUtil.toastShow(this@FeedsDetailActivity, it.msg)
            })
    }

    /**
     * Same as followOthers but requests an unfollow; both results go through setFollowResult.
     */
    private fun unFollowOthers(dto: FeedDto?) {
        DYAgentUtils.sendData(this, "cy_cylb_qxgzyh") {
            it.put("attention_userId", dto?.userDto?.userId)
            it.put("feedId", dto?.id)
            it.put("source", "2")
        }
        baseFeedViewModel.unFollowOthers(1, dto?.userDto?.userId,
            MomentUtils.getUid(this@FeedsDetailActivity), null, null, onResult = {
                setFollowResult(it)
            },
            onError = {
                ToastUtil.toastShow(this@FeedsDetailActivity, it.msg)
            })
    }

    /**
     * Renders the title bar and the bottom bar counters from fDto; a null fDto leaves the views
     * unchanged. It runs after every local change, so it must read all its state from fDto. For
     * example, a commentTotal of 5 shows "（5）", and 0 shows an empty string.
     */
    fun initData(fDto: FeedDto?) {
        if (fDto == null) return
        GlideApp.with(this@FeedsDetailActivity)
            .load(fDto.userDto?.thumb)
            .placeholder(R.mipmap.e0_head)
            .transform(CircleCrop())
            .error(R.mipmap.e0_head)
            .dontAnimate()
            .into(binding!!.titleHead)

        binding!!.titleUserName.text = fDto.userDto?.userName

        binding!!.collectNum.text = MomentUtils.getTextForInt(fDto.collectionsTotal, "收藏")
        // Compared by value, so a null userDto only counts as self when getUid also returns null.
        isSelf = fDto.userDto?.userId == MomentUtils.getUid(this)

        binding!!.likeNum.text = MomentUtils.getTextForInt(fDto.praiseTotal, "赞")
        numBinding.commentNum.text =
            if (fDto.commentTotal > 0) String.format("（${fDto.commentTotal}）") else ""

        // Only flag 1 gets the followed style with no icon; any other value, or a null userDto,
        // gets the follow style with the red icon.
        if (fDto.userDto?.followerFlag == 1) {// 已关注
            binding!!.titleFollow.background = followBg
            binding!!.titleFollow.setCompoundDrawables(null, null, null, null)
            binding!!.titleFollow.setTextColor(
                ContextCompat.getColor(
                    this@FeedsDetailActivity,
                    R.color.white
                )
            )
            binding!!.titleFollow.text = "已关注"
        } else {// 未关注
            binding!!.titleFollow.background = noFollowBg
            binding!!.titleFollow.setTextColor(
                ContextCompat.getColor(
                    this@FeedsDetailActivity,
                    R.color.themColor
                )
            )
            binding!!.titleFollow.text = "关注"
            val drawable =
                ContextCompat.getDrawable(this@FeedsDetailActivity, R.mipmap.flow_red_icon)
            // setCompoundDrawables draws using the drawable's own bounds, so they are set from its
            // intrinsic minimum size first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding!!.titleFollow.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )
        }

        // Only 1 shows the praised icon; any other value shows the plain one.
        if (fDto.praiseFlag == 1) {// 已赞
            binding!!.likeIcon.setImageResource(R.mipmap.feed_praised)
        } else {
            binding!!.likeIcon.setImageResource(R.mipmap.like_icon)
        }

        // Only 1 shows the collected icon; any other value shows the plain one.
        if (fDto.collectionsFlag == 1) {// 已经收藏
            binding!!.collectIcon.setImageResource(R.mipmap.feed_colleced)
        } else {
            binding!!.collectIcon.setImageResource(R.mipmap.collect_icon)
        }
    }

    /**
     * With deleteFlag 1 this shows the error layout, clears the title and closes the screen after
     * a 3-second countdown; otherwise it restores the list and share button. It then builds or
     * rebinds feedView and needs a non-null dto when it reaches the last line.
     */
    private fun addFeedHeaderView(dto: FeedDto?) {
        if (dto?.deleteFlag == 1) {
            binding!!.errorLayout.root.visibility = View.VISIBLE
            binding!!.recycleView.visibility = View.GONE
            // 已删除
            binding!!.errorLayout.tvNoData.text = getBizTypeValue(
                "找不到该茶语",
                fromSource,
                "找不到该评价",
                "找不到该评测"
            ) as
                    String?
            setErrorTitle()
            // Counts down from 3, writing each tick into the error text, then calls finish in the
            // second callback.
            MomentUtils.countDownCoroutines(
                3,
                lifecycleScope,
                {
                    binding!!.errorLayout.countdownTime.text = String.format("将为您自动返回（${it}s）")
                },
                {
                    finish()
                }
            )
        } else {
            binding!!.titleShare.visibility = getBizTypeValue(View.VISIBLE, fromSource, View.GONE, View.VISIBLE) as Int
            binding!!.errorLayout.root.visibility = View.GONE
            binding!!.recycleView.visibility = View.VISIBLE
        }
        // The view is built only the first time; later results skip to the rebind at the end.
        if (null == feedView) {
            dto?.let {
                // Video posts take the first media's video and prepare the player; every other
                // mediasType gets an image view.
                if (it.mediasType == 2) {// 视频
                    feedView = VideoFeedsView(this@FeedsDetailActivity, fromSource ?: 0)
                    feedView?.setFeedDetailData(0, it, fromSource)
                    (feedView as VideoFeedsView).setVideo(it.medias?.get(0)?.video)
                    (feedView as VideoFeedsView).videoBinding.feedVideo.prepare()
                } else {// 图片
                    feedView = ImageFeedView(this@FeedsDetailActivity)
                    feedView?.setFeedDetailData(0, it, fromSource)
                    (feedView as ImageFeedView).setImageData()
                }
                // Clearing the container first keeps exactly one feed view inside it.
                headerBinding.feedView.removeAllViews()
                headerBinding.feedView.addView(feedView)

                // Event 1 follows and event 2 unfollows the author of the dto captured here; other
                // codes are ignored.
                feedView?.let { v ->
                    v.onEventCallBack = {
                        when (it) {
                            1 -> {
                                followOthers(dto)
                            }
                            2 -> {
                                unFollowOthers(dto)
                            }
                        }
                    }
                }
                // Only a result with isDelete set closes the screen, posts DELETE_GOODS_REFRESH on
                // the bus and shows the success toast.
                feedView?.onDeleteFeedCallBack = {
                    if (it.isDelete) {
                        finish()
                        RxBus.getRxBus().post(RXBusCodeConstants.DELETE_GOODS_REFRESH)
                        ToastUtil.toastShow(this@FeedsDetailActivity, "删除成功")
                    }
                }
            }
        }
        feedView?.setFeedDetailData(0, dto!!, fromSource)
    }

    /**
     * 获取滚动距离
     */
    private fun getScrollYDistance(view: RecyclerView): Int {
        // Position 0 gives 0. Position 1 gives (1 - 1) * height - top, which is just -top; for
        // example, a top of -80 gives 80. Any later position returns a fixed 1000, so the title
        // stays shown while relativelayoutHeight is at most 1000.
        val rec = view.layoutManager as LinearLayoutManager
        //获取第一个可见view的位置
        val firstPosition = rec.findFirstVisibleItemPosition()
        //获取第一个可见view的负数高度s
        val height = if (firstPosition == 1) {
            val firstVisiableChildView = rec.findViewByPosition(firstPosition)
            (firstPosition - 1) * firstVisiableChildView!!.height - firstVisiableChildView.top
        } else if (firstPosition > 1) {
            1000
        } else
            0
        return height
    }

    private fun handleClick() {
        // Every action below goes through clickNoMultiple instead of setOnClickListener.
        binding!!.titleBack.clickNoMultiple { finish() }

        binding!!.titleFollow.clickNoMultiple {
            // When handleLoginStatus returns true, the click ends here without a follow request.
            if (UserLoginUtils.handleLoginStatus()) {
                return@clickNoMultiple
            }
            when {
                // A null or any other followerFlag value matches neither branch, so nothing is
                // sent.
                feedDto?.userDto?.followerFlag == 0 -> {// 未关注,去关注
                    followOthers(feedDto)
                }
                feedDto?.userDto?.followerFlag == 1 -> {// 已经关注，取消关注
                    unFollowOthers(feedDto)
                }
            }
        }

        binding!!.commentBtn.clickNoMultiple {
            // Publishes a top-level comment with replyType 3 at position 0. On success the new
            // item is prepended, the count rises by 1, the list scrolls to position 2 and the
            // no-more text is shown again.
            val replyMessage = ReplyMessage(replyType = 3)
            MomentUtils.publishComment(baseFeedViewModel, this,
                replyMessage,
                feedId,
                0,
                feedDto,
                { item: CommentDto ->
                    mList.add(0, item)
                    adapter.setAdapterList(mList, feedDto)
                    setCommentNumText(1)

                    // 刷新出评论后 滑动到评论开始的位置
                    scrollItemToTop(binding!!.recycleView, 2)
                    binding!!.recycleView.setHideNoMoreTxt(false)
                }, fromSource = fromSource
            )
        }

        binding!!.titleShare.clickNoMultiple {
            // The analytics event depends on fromSource: 9 sends only the id, and every other
            // value sends the feed id with source "2".
            if (fromSource == 9) {
                DYAgentUtils.sendData(this, "cypc_pcbgxq_fxpcbg") {
                    it.put("id", feedDto?.id)
                }
            } else {
                DYAgentUtils.sendData(this, "cy_cylb_fx") {
                    it.put("feedId", feedDto?.id)
                    it.put("source", "2")
                }
            }
            // Fetches the current status first, stores it on feedDto, and opens sharing only when
            // it equals 30; any other status shows the review toast.
            viewModel.fetchFeedStatus(feedDto, fromSource) {
                feedDto?.status = it.status
                if (feedDto?.status == 30) {
                    var url = ""
                    if (feedDto?.mediasType == 2) {// 视频
                        // Video posts share the first video's cover URL. Image posts use the first
                        // image, then the author's thumb, then an empty string. For example, an
                        // image post with no medias shares the author's thumb.
                        url = feedDto?.medias?.get(0)?.video?.coverURL ?: ""
                    } else {// 正常的图片
                        url = feedDto?.medias?.firstOrNull()?.image?.url ?: feedDto?.userDto?.thumb ?: ""
                    }
                    val hashMap = HashMap<Any?, Any?>()
                    // Both the type value and the id key are chosen per fromSource, so the same
                    // map carries different keys for different sources.
                    hashMap["type"] = getBizTypeValue("11", fromSource, "19", null)
                    hashMap[getBizTypeValue("feedId", fromSource, "id", null)] =
                        feedDto?.id

                    // The route extras depend on fromSource: 9 turns on mini-program sharing and
                    // turns off friends-line sharing, and every other value does the reverse.
                    // MINI_PROGRAM_TYPE is 2 in debug builds and 0 otherwise.
                    ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                        .withSerializable(
                            "share_dyagent_valuestring",
                            hashMap
                        )
                        .withString("SHARE_IMG", url)
                        .withString("SHARE_TITLE", feedDto?.content)
                        .withString("SHARE_CONTENT", "品味大益，品味茶生活")
                        // 是否分享小程序
                        .withBoolean("SHARE_2_MINI_PROGRAM", (fromSource == 9))
                        // 是否支持朋友圈分享
                        .withBoolean("IS_SUPPORT_FRIENDS_LINE", (fromSource != 9))
                        // 分享小程序路径参数
                        .withString(
                            "SHARE_2_MINI_PROGRAM_PATH",
                            "/pages/subPages/comment-detail/comment-detail?id=" + feedDto?.id + "&source=99"
                        )
                        // 小程序类型
                        .withInt(
                            "MINI_PROGRAM_TYPE",
                            if (AppConstants.ISDEBUG) 2 else 0
                        )
                        .withString(
                            "SHARE_URL",
                            CommonUrl.MALL_SHARE_URL + "/share/media/teaLangDetail?id=" + feedDto?.id
                        )
                        .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                        .navigation(this)
                } else {
                    ToastUtil.toastShow(
                        this,
                        getBizTypeValue("茶语审核中，请稍后再试", fromSource, "评测审核中，请稍后再试", null) as String
                    )
                }
            }
        }

        binding!!.likeLayout.clickNoMultiple {
            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple
            // Flips the flag: praised (1) sends 0, and any other value sends 1.
            val isLike = if (feedDto?.praiseFlag == 1) 0 else 1
            if (fromSource == 9) {
                val likestring = if (isLike == 1) "cypc_pcbgxq_dzpcbg" else "cypc_pcbgxq_qxdzpcbg"
                DYAgentUtils.sendData(this, likestring) {
                    it.put("id", feedDto?.id)
                }
            }
            // The callback gets the server's new flag, and the total moves by one in that
            // direction. For example, with praiseTotal 4 and flag 0, the request sends 1, a result
            // of 1 sets the total to 5, and initData re-renders.
            baseFeedViewModel.praiseFeed(feedId, isLike, 1,
                onResult = {
                    feedDto?.praiseFlag = it
                    val praiseTotal = feedDto?.praiseTotal ?: 0
                    feedDto?.praiseTotal = if (it == 1) praiseTotal + 1 else praiseTotal - 1

                    initData(feedDto)
                },
                onError = {
                    ToastUtil.toastShow(this@FeedsDetailActivity, it.msg)
                },
                appType = fromSource)
        }

        binding!!.collectLayout.clickNoMultiple {
            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple
            // Same toggle as the like button: collected (1) sends 0, and anything else sends 1.
            val type = if (feedDto?.collectionsFlag == 1) 0 else 1// 1  收藏  0 取消收藏
            val collectDya = if (type == 1) "cy_cylb_sc" else "cy_cylb_qxsc"
            val source = MomentUtils.getFromSource(this, null, null)
            DYAgentUtils.sendData(this, collectDya) {
                it.put("feedId", feedDto?.id)
                it.put("source", source)
            }
            // The callback stores the returned flag and moves collectionsTotal by one in its
            // direction before initData re-renders.
            baseFeedViewModel.collectionsFeed(MomentUtils.getUid(this@FeedsDetailActivity),
                feedId,
                1,
                type,
                onResult = {
                    feedDto?.collectionsFlag = it
                    val collectionsTotal = feedDto?.collectionsTotal ?: 0
                    feedDto?.collectionsTotal = if (it == 1) collectionsTotal + 1 else collectionsTotal - 1

                    initData(feedDto)
                },
                onError = {
                    ToastUtil.toastShow(this@FeedsDetailActivity, it.msg)
                })
        }

        // Reload resets the cursor and asks for page 1, as onRefresh does.
        binding!!.netErrorReloadView.setOnReloadClickListener {
            mLastTime = null
            pageIndex = 1
            viewModel.fetchFeedDetailInfo(feedId, null, pageIndex, fromSource)
        }

    }

    /**
     * Connects the three view model streams to the UI: detail pages, error messages and the
     * network error state.
     */
    private fun handleObserve() {
        viewModel.mFeedDetailResult.observe(this, Observer<FeedDetailInfo?> {
            // No result (the detail request failed or held no feed), or one with neither a feed nor
            // a comment list, is ignored entirely. Loading indicators are left as they are.
            if (it == null || it.feedDto == null && it.contentListData == null) return@Observer
            binding!!.recycleView.visibility = View.VISIBLE
            binding!!.titleShare.visibility = getBizTypeValue(View.VISIBLE, fromSource, View.GONE, View.VISIBLE) as Int
            binding!!.netErrorReloadView.visibility = View.GONE

            binding!!.recycleView.refreshComplete()
            binding!!.recycleView.loadMoreComplete()
            // Each page replaces feedDto with the server copy, so local like, collect and follow
            // changes are overwritten by whatever the server returns. A page without a feed keeps
            // the one shown.
            feedDto = it.feedDto ?: feedDto
            addFeedHeaderView(feedDto)
            initData(feedDto)
            // Only next == 1 lets load more continue; any other value, or missing paging data,
            // ends paging.
            if (it.contentListData?.paged?.next == 1) {
                binding!!.recycleView.setNoMore(false)
            } else {
                binding!!.recycleView.setNoMore(true)
            }
            // Page 1 replaces the list, so a refresh or reload never keeps stale comments.
            if (pageIndex == 1) {
                mList.clear()
            }

            it.contentListData?.result?.let { list ->
                mList.addAll(list)
            }

            // For example, after page 1 with 10 comments, mLastTime is the commentTime of the
            // tenth, which onLoadMore sends with page 2.
            mLastTime = if (mList.isNullOrEmpty()) null else mList.last().commentTime
            adapter.setAdapterList(mList, feedDto)
            // An empty list hides the footer text so no "- THE END -" line shows under zero
            // comments.
            if (mList.size == 0) {
                binding!!.recycleView.setHideNoMoreTxt(true)
            }
            // Runs once, and only after a page brings at least one comment, so the jump has rows
            // to land on.
            if (fromType == 1 && mList.size > 0) {
                // 从评论触发的，需要跳转到评论列表
                fromType = 0
                scrollItemToTop(binding!!.recycleView, 2)
            }
        })

        // Stops both loading indicators; showForbidDialog decides whether a dialog replaces the
        // toast.
        viewModel.mShowMessage.observe(this, Observer<ApiException> {
            binding!!.recycleView.refreshComplete()
            binding!!.recycleView.loadMoreComplete()
            if (!viewModel.showForbidDialog(it, this))
                ToastUtil.toastShow(this@FeedsDetailActivity, it.msg)
        })

        // Only true changes the UI. It hides the list, share, error and follow views and shows the
        // reload view, whose handler is set in handleClick.
        viewModel.showNetError.observe(this, Observer {
            if (it) {
                binding!!.recycleView.refreshComplete()
                binding!!.recycleView.loadMoreComplete()
                binding!!.netErrorReloadView.visibility = View.VISIBLE
                binding!!.titleShare.visibility = View.GONE
                binding!!.recycleView.visibility = View.GONE
                binding!!.errorLayout.root.visibility = View.GONE
                binding!!.titleFollow.visibility = View.GONE
            }
        })
    }

    /**
     * An offset of 0 puts the target position flush with the top of the recycler.
     */
    fun scrollItemToTop(myrecycler: RecyclerView, targetPosition: Int) {
        (myrecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            targetPosition, 0
        )
    }

    /**
     * 更新评论数
     *
     */
    fun setCommentNumText(length: Int) {
        // Adds a signed delta to commentTotal and needs a non-null feedDto. For example, 3 plus -1
        // gives 2 and shows "（2）", and a total of 0 shows an empty string.
        feedDto?.commentTotal = feedDto?.commentTotal!! + length
        numBinding.commentNum.text =
            if (feedDto != null && feedDto?.commentTotal!! > 0) String.format("（${feedDto?.commentTotal}）") else ""
    }

    /**
     * 是否显示收藏
     * 品鉴显示
     * 评测不显示
     */
    private fun isVisibility(): Int {
        // Shared by the collect layout and the title bar items shown on scroll.
        var visibility = View.GONE
        // Both later choices are View.GONE. The result is therefore VISIBLE only when the first
        // argument, View.VISIBLE, is returned.
        if (getBizTypeValue(View.VISIBLE, fromSource, View.GONE, View.GONE) as Int == View.GONE)
            visibility = View.GONE
        else
            visibility = View.VISIBLE
        return visibility
    }

    /**
     * 滚动的时候的状态
     */
    private fun setTitleShowState() {
        // At or past the threshold, the author head, name and follow button take isVisibility and
        // the title gains a shadow; when isSelf, the follow button keeps its previous visibility.
        // Below the threshold all three are hidden and the shadow cleared.
        if (mDistance >= relativelayoutHeight) {
            binding!!.titleHead.visibility = isVisibility()
            binding!!.titleUserName.visibility = isVisibility()
            if (!isSelf) binding!!.titleFollow.visibility = isVisibility()
            binding!!.titleLayout.setShadowHidden(false)
            binding!!.titleLayout.setShadowColor(Color.parseColor("#1A000000"))
        } else {
            binding!!.titleHead.visibility = View.GONE
            binding!!.titleUserName.visibility = View.GONE
            binding!!.titleFollow.visibility = View.GONE
            binding!!.titleLayout.setShadowHidden(true)
            binding!!.titleLayout.setShadowColor(resources.getColor(R.color.transparent))
        }
    }

    fun getFeedId(): String? {
        return feedId
    }

    /**
     * Changes the id sent by the next fetch, like and collect requests.
     */
    fun setFeedId(feedId: String?) {
        this.feedId = feedId
    }

    /**
     * Both assigned in initViewData before any result is observed.
     */
    lateinit var noFollowBg: GradientDrawable
    lateinit var followBg: GradientDrawable

    /**
     * Hides every title item, share included, and removes the shadow while the deleted-post error
     * is shown.
     */
    private fun setErrorTitle() {
        binding!!.titleHead.visibility = View.GONE
        binding!!.titleUserName.visibility = View.GONE
        binding!!.titleFollow.visibility = View.GONE
        binding!!.titleName.visibility = View.GONE
        binding!!.titleShare.visibility = View.GONE
        binding!!.titleLayout.setShadowHidden(true)
        binding!!.titleLayout.setShadowColor(resources.getColor(R.color.transparent))
    }

    /**
     * 点击关注之后修改FeedItem中的数据
     */
    private fun setFollowResult(result: FollowResult) {
        // Only type 1 results are applied. result.result marks success: on success the flag takes
        // the requested state, and on failure it is set back to the opposite one. Both the feed
        // view and the title bar are then re-rendered.
        if (result.type == 1) {
            if (result.isFollow) {// 关注的状态
                feedDto?.userDto?.followerFlag = if (result.result) 1 else 0
                ToastUtil.toastShow(this, if (result.result) "关注成功" else "关注失败")
            } else {// 取消关注的状态
                feedDto?.userDto?.followerFlag = if (result.result) 0 else 1
                ToastUtil.toastShow(this, if (result.result) "已取消关注" else "取消关注失败")
            }

            feedDto?.let {
                feedView?.setFeedDetailData(0, it, fromSource)
            }
            initData(feedDto)
        }
    }

    /**
     * 刷新动态数据
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(dto: FeedDto?) {
        // A null payload is ignored.
        if (dto != null) {
            onRefreshItem(dto)
        }
    }

    private fun onRefreshItem(dto: FeedDto) {
        // Applies only to the post shown here. It copies status, follow, collect and like state
        // from the posted dto, and a null userDto there resets followerFlag to 0.
        if (feedDto?.id == dto.id) {
            feedDto?.status = dto.status
            feedDto?.userDto?.followerFlag = if (dto.userDto == null) 0 else dto.userDto!!.followerFlag
            feedDto?.collectionsFlag = dto.collectionsFlag
            feedDto?.collectionsTotal = dto.collectionsTotal
            feedDto?.praiseFlag = dto.praiseFlag
            feedDto?.praiseTotal = dto.praiseTotal
            feedDto?.let {
                feedView?.setFeedDetailData(0, it, fromSource)
            }
            initData(feedDto)
        }
    }

    /**
     * The binding must exist before initViewData, and viewModel is obtained first because
     * initViewData fetches through it straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedsDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The guard stops a second registration, since onResume registers too.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        viewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        initViewData()
    }


    /**
     * Releases the dialog and bus registration, then posts the final feedDto, possibly null, on
     * the code acceptRefreshFeed subscribes to, after this instance has unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        editDialog?.onDestroy()
        editDialog = null
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
        RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED, feedDto)
    }

    override fun onLoadMore() {
        // pageIndex moves forward before the request, and mLastTime still holds the last comment's
        // time as the cursor.
        pageIndex++
        viewModel.fetchFeedDetailInfo(feedId, mLastTime, pageIndex, fromSource)
    }

    /**
     * Clears the cursor and returns to page 1, so the next result replaces mList.
     */
    override fun onRefresh() {
        mLastTime = null
        pageIndex = 1
        viewModel.fetchFeedDetailInfo(feedId, null, pageIndex, fromSource)
    }

    override fun onResume() {
        super.onResume()
        // Registers again if the registration was dropped while away; the guard makes this a no-op
        // otherwise.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    /**
     * A user change reloads the first page, so flags and counts reflect the new user.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun onRefreshFeedDetail() {
        onRefresh()
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return -1


    }
}
