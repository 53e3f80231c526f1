/*
 * Shows one topic's detail page, with a header holding the background, a title split over two
 * lines, counts, a description and a follow button, above a paged feed list in an XRecyclerView.
 * onCreate inflates the binding and calls initView. initView requests the topic and its first feed
 * page, wires scrolling, header, buttons and adapter, and then calls handleLiveData to observe the
 * ViewModel's results. pageIndex and mLastTime carry paging state from onRefresh and onLoadMore to
 * the feed-list observer, which fills mList for FeedsAdapter. RxBus events refresh one feed, hide
 * feeds or reload everything; the activity registers in onCreate and onResume and unregisters in
 * onDestroy.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.bean.SearchTopicBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FollowResult
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.bean.TopicDto
import com.zaldenor.dy_module_teamoments.customview.MyImageSpan
import com.zaldenor.dy_module_teamoments.customview.TopicItemDecoration
import com.zaldenor.dy_module_teamoments.databinding.ActivityTopicDetailLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.TopicHeaderLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.utils.HideFeedUtil
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

/**
 * Reached through ARouter by this path. As the list's LoadingListener, its pull-to-refresh and
 * load-more gestures call onRefresh and onLoadMore.
 */
@Route(path = "/dy_module_tea_moments/TopicDetailPage")
class TopicDetailActivity : BaseActivity(), XRecyclerView.LoadingListener {
    /**
     * Latest topic delivered by viewModel.topicDto; it stays null until the first response, so the
     * join button does nothing before then.
     */
    private var topicDto: TopicDto? = null
    /**
     * Built lazily and used only for follow and unfollow calls, separately from the feed
     * ViewModel.
     */
    private val baseFeedViewModel: BaseFeedViewModel by lazy {
        ViewModelProvider(this)[BaseFeedViewModel::class.java]
    }
    /**
     * Rows shown by FeedsAdapter; it is changed in place, and each change is followed by a notify
     * call on the list or adapter.
     */
    private val mList = arrayListOf<TeaSquareResult>()
    /**
     * Page 1 means a first page, so the feed observer clears mList before adding it; any other
     * value appends.
     */
    private var pageIndex: Int = 1
    /**
     * Request code for the publish page, matched again in onActivityResult.
     */
    val RESULT_CODE_PUBLISH = 0x83
    /**
     * True while the title bar shows the opaque scrolled style, so the scroll listener applies
     * each style only once per threshold crossing.
     */
    private var isSetOverState = false
    /**
     * Scroll distance at which the title bar switches style; computed in initView.
     */
    var relativelayoutHeight: Int = 0
    var mDistance: Int = 0
    /**
     * Topic id from the "topic_id" intent extra; if the extra is absent, null is passed on to
     * every request.
     */
    var id: String? = null
    /**
     * publishTime of the first item in the most recent non-null page, sent as the cursor when
     * loading more.
     */
    var mLastTime: Long? = null
    private lateinit var binding: ActivityTopicDetailLayoutBinding
    private lateinit var headerBinding: TopicHeaderLayoutBinding
    private lateinit var viewModel: FeedViewModel
    /**
     * Returns -1 because onCreate sets the content view from the view binding itself.
     */
    override fun getLayoutId(): Int {
        return -1;
    }

    override fun getLightMode(): Boolean {
        return false;
    }

    /**
     * Created in initView; the observers, onPause and onResume use it, so initView must run first,
     * which onCreate ensures.
     */
    private lateinit var adapter: FeedsAdapter
    /**
     * The binding must be inflated before setContentView and initView, which read its views; the
     * isRegister check keeps RxBus from registering the activity twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        binding = ActivityTopicDetailLayoutBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        setContentView(binding.root)
        initView()

    }

    /**
     * Calls unfollow when followFlag is 1 and follow otherwise; both send an analytics event with
     * the topic id and pass type 2 plus the topic id to baseFeedViewModel. The buttons change only
     * when setFollowResult runs on success; on failure only a toast of the returned message
     * appears.
     */
    private fun handFollowClick() {
        if (topicDto?.followFlag == 1) { //已关注，点击取消关注
            DYAgentUtils.sendData(this, "cy_ht_qxgzht") {
                it["topicId"] = topicDto?.id
            }
            baseFeedViewModel.unFollowOthers(2, null, null, null, topicDto?.id,
                { setFollowResult(it) },
                { it -> ToastUtil.toastShow(this, it.msg) })
        } else {//未关注，点击关注
            DYAgentUtils.sendData(this, "cy_ht_gzht") {
                it["topicId"] = topicDto?.id
            }
            baseFeedViewModel.followOthers(2, null, null, null, topicDto?.id,
                { setFollowResult(it) },
                { it -> ToastUtil.toastShow(this, it.msg) })
        }
    }

    /**
     * Connects ViewModel results to the views; called at the end of initView, after adapter
     * exists.
     */
    private fun handleLiveData() {
        // A topic response swaps the error views for the list and join button; a null value still
        // resets visibility but keeps the previous topicDto.
        viewModel.topicDto.observe(this) {
            binding.netErrorReloadView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
            binding.errorLayout.root.visibility = View.GONE
            binding.joinTopicBtn.visibility = View.VISIBLE
            it?.let {
                topicDto = it
                setTopicInfo(it)
            }
        }
        // Only a true value acts: it stops both loading indicators, replaces the list and join
        // button with the reload view and hides the title shadow.
        viewModel.showNetError.observe(this) {
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                adapter.notifyDataSetChanged()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
                binding.errorLayout.root.visibility = View.GONE
                binding.joinTopicBtn.visibility = View.GONE
                binding.titleLayout.setShadowHidden(true)
            }
        }
        // Reload resets pageIndex to 1 before the feed request, so the next page delivered
        // replaces mList instead of appending to it.
        binding.netErrorReloadView.setOnReloadClickListener {
            viewModel.getTopicDetail(MomentUtils.getUid(this), id)
            pageIndex = 1
            viewModel.getTopicFeedPage(id, null, 1, 20, true)
        }
        // The ViewModel can overwrite the local page counter, for example to undo an increment
        // from onLoadMore.
        viewModel.mCurrentPageIndex.observe(this) {
            pageIndex = it
        }
        // A message ends any refresh or load-more in progress before it is toasted, so the
        // indicators do not keep spinning.
        viewModel.mShowMessage.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(this, it.msg)
        }
        // Any paged.next other than 1, including a missing paged, marks the end of the list. Page
        // 1 redraws the whole adapter; later pages insert from the old size, e.g. with 20 rows and
        // 20 new ones mList becomes 40 and the insert starts at 40 - 20 = 20.
        viewModel.topicDtoFeedList.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            it?.let {
                if (pageIndex == 1) {
                    mList.clear()
                }
                if (it.paged?.next != 1) {
                    binding.recycleView.setNoMore(true)
                }
                val data = it.result
                if (data != null) {
                    mLastTime = data.firstOrNull()?.feedDto?.publishTime
                    mList.addAll(data)
                    if (pageIndex == 1) {
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.recycleView.notifyItemInserted(data, mList.size - data.size)
                    }
                }
            }
            // Runs even when the page value is null; an empty list hides the footer's end text.
            if (mList.size == 0) {
                binding.recycleView.setHideNoMoreTxt(true)
            }
        }

    }

    /**
     * The first requests start here with mLastTime still null; their results reach the views
     * through the observers that handleLiveData attaches at the end.
     */
    private fun initView() {
        binding.recycleView.setNewLoadLogic(true)
        id = intent.getStringExtra("topic_id")
        viewModel.getTopicDetail(MomentUtils.getUid(this), id)
        viewModel.getTopicFeedPage(id, mLastTime, 1, 20, true)
        // Transparent status bar with a light font, drawn behind statusView; the scroll listener
        // switches the font to dark and back.
        ImmersionBar.with(this).statusBarDarkFont(false)
            .statusBarView(binding.statusView)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        binding.joinTopicBtn.background = AppUtils.setShapeBackground(this, 22.25f, 0f, Color.parseColor("#EC4155"), Color.parseColor("#EC4155"))
        binding.joinTopicBtn.clickNoMultiple {
            // When handleLoginStatus returns true, the click stops here.
            if (UserLoginUtils.handleLoginStatus())
                return@clickNoMultiple
            // Opens the publish page with this topic preset and not editable, using fromWhere 3;
            // the request code brings the result back to onActivityResult.
            topicDto?.let {
                val searchTopicBean = SearchTopicBean(it.title)
                searchTopicBean.id = it.id
                searchTopicBean.canEdit = false
                ARouter.getInstance().build("/dy_module_tea_moments/PublishActivity")
                    .withSerializable("key_from_topic", searchTopicBean)
                    .withInt("fromWhere", 3)
                    .navigation(this, RESULT_CODE_PUBLISH)
            }
        }
        // Threshold is 8/15 of the device width minus 25dp minus the status bar; with width 1080,
        // 25dp = 75 and status bar 72, it is 8640 / 15 = 576, then 576 - 75 - 72 = 429.
        // Multiplying before the integer division keeps the 8/15 from rounding to 0.
        relativelayoutHeight =
            CommonAppUtils.getDeviceWith(this) * 8 / 15 - CommonAppUtils.dip2px(
                this,
                25f
            ) - StatusBarUtil.getStatusBarHeight(
                this
            )
        // On each scroll, measures the distance and switches the title bar style only when it
        // crosses relativelayoutHeight in either direction.
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDistance = getScollYDistance(recyclerView)
                // Crossing downward: dark status font, title and follow button shown, icons for a
                // light background, white background with shadow.
                if (mDistance >= relativelayoutHeight && !isSetOverState) {
                    ImmersionBar.with(this@TopicDetailActivity).statusBarDarkFont(true).init()
                    binding.titleTopic.visibility = View.VISIBLE
                    binding.titleFollow.visibility = View.VISIBLE
                    binding.titleBack.setImageResource(R.mipmap.topic_white_bg_icon)
                    binding.titleShare.setImageResource(R.mipmap.topic_white_bg_share_icon)
                    binding.titleLayout.setShadowHidden(false)
                    binding.titleLayout.setShadowColor(Color.parseColor("#1A000000"))
                    binding.titleLayout.setLayoutBackground(
                        ContextCompat.getColor(
                            this@TopicDetailActivity,
                            R.color.white
                        )
                    )
                    isSetOverState = true
                } else if (mDistance < relativelayoutHeight && isSetOverState) {
                    ImmersionBar.with(this@TopicDetailActivity).statusBarDarkFont(false).init()
                    binding.titleBack.setImageResource(R.mipmap.topic_black_back_icon)
                    binding.titleShare.setImageResource(R.mipmap.topic_black_share_icon)
                    binding.titleTopic.visibility = View.GONE
                    binding.titleFollow.visibility = View.GONE
                    binding.titleLayout.setShadowHidden(true)
                    binding.titleLayout.setShadowColor(resources.getColor(R.color.transparent))
                    binding.titleLayout.setLayoutBackground(
                        ContextCompat.getColor(
                            this@TopicDetailActivity,
                            R.color.transparent
                        )
                    )
                    isSetOverState = false
                }
            }
        })

        // Inflating without a parent leaves the root without layout params, so full-width,
        // wrap-height RecyclerView params are set before it is added as a header.
        headerBinding = TopicHeaderLayoutBinding.inflate(layoutInflater)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Footer shown after setNoMore: white background, height 120 and the end text.
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setNoMoreLayoutHeight(120)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        headerBinding.root.layoutParams = layoutParams
        binding.recycleView.addHeaderView(headerBinding.root)
        binding.recycleView.setLoadingListener(this)
        binding.recycleView.addItemDecoration(
            TopicItemDecoration(
                this,
                R.drawable.feed_itemdecoration
            )
        )
        // Both follow buttons share the same handler, and setFollowResult redraws both.
        binding.titleFollow.clickNoMultiple {
            handFollowClick()
        }
        headerBinding.followBtn.clickNoMultiple {
            handFollowClick()
        }
        binding.titleBack.clickNoMultiple {
            finish()
        }
        // getScollYDistance and onActivityResult cast this manager to LinearLayoutManager, so
        // replacing it would break those casts.
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        adapter = FeedsAdapter(this, mList, 2)
        binding.recycleView.adapter = adapter

        handleLiveData()
    }

    /**
     * Searches linearly for the first type-1 row whose feed id matches, copies status, follower,
     * collection and praise fields into it, and redraws that row with the "feed" payload. A
     * missing follower flag becomes 0; with no match nothing changes.
     */
    private fun onRefreshItem(feedDto: FeedDto) {
        var i = 0
        val max = mList.size
        while (i < max) {
            if (mList[i].type == 1 && mList[i].feedDto?.id.equals(feedDto.id)) {
                mList[i].feedDto?.status = feedDto.status
                mList[i].feedDto?.userDto?.followerFlag = feedDto.userDto?.followerFlag ?: 0
                mList[i].feedDto?.collectionsFlag = feedDto.collectionsFlag
                mList[i].feedDto?.collectionsTotal = feedDto.collectionsTotal
                mList[i].feedDto?.praiseFlag = feedDto.praiseFlag
                mList[i].feedDto?.praiseTotal = feedDto.praiseTotal
                binding.recycleView.notifyItemChanged(i, "feed")
                break
            }
            i++
        }


    }

    /**
     * isFollow tells which action ran and result whether it worked. A successful follow sets flag
     * 1 and a failed one 0; a successful unfollow sets 0 and a failed one 1. Both buttons are then
     * redrawn, the title one in the light style.
     */
    private fun setFollowResult(mFollowResult: FollowResult) {
        if (mFollowResult.isFollow) {
            topicDto?.followFlag = if (mFollowResult.result) 1 else 0
            ToastUtil.toastShow(this, if (mFollowResult.result) "关注成功" else "关注失败")
        } else {
            topicDto?.followFlag = if (mFollowResult.result) 0 else 1
            ToastUtil.toastShow(this, if (mFollowResult.result) "已取消关注" else "取消关注失败")
        }
        handleFollowBtn(topicDto?.followFlag ?: 0, binding.titleFollow, true)
        handleFollowBtn(topicDto?.followFlag ?: 0, headerBinding.followBtn, false)
    }

    /**
     * Flag 1 draws the followed state with no icon. Any other value draws the follow state, with a
     * light background, theme-colored text and the red icon when isLight is true, or a solid
     * background, white text and the plain icon otherwise.
     */
    private fun handleFollowBtn(followFlag: Int, followBtn: TextView, isLight: Boolean) {
        if (followFlag == 1) {
            followBtn.background = AppUtils.setShapeBackground(this, 12f, 0f, Color.parseColor("#B2B2B2"), Color.parseColor("#B2B2B2"))
            followBtn.text = "已关注"
            followBtn.setCompoundDrawables(null, null, null, null)
            followBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            if (isLight) {
                followBtn.background = AppUtils.setShapeBackground(this, 12f, 0f, Color.parseColor("#FFFFE3E6"), Color.parseColor("#FFFFE3E6"))
                val drawable = ContextCompat.getDrawable(this, R.mipmap.flow_red_icon)
                // setCompoundDrawables uses the drawable's current bounds, so they must be set
                // first or the icon is not drawn.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                followBtn.setCompoundDrawables(drawable, null, null, null)
                followBtn.setTextColor(ContextCompat.getColor(this, R.color.themColor))
            } else {
                followBtn.background = AppUtils.setShapeBackground(this, 12f, 0f, Color.parseColor("#FFEC4155"), Color.parseColor("#FFEC4155"))
                followBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
                val drawable = ContextCompat.getDrawable(this, R.mipmap.flow_icon)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                followBtn.setCompoundDrawables(drawable, null, null, null)
            }
            followBtn.text = "关注"
        }
    }

    /**
     * Fills the header and title from the topic and handles a deleted topic.
     */
    private fun setTopicInfo(topicDto: TopicDto) {
        // A deleted topic hides the list, shows the deleted-topic message with its icon, and
        // counts down 3 seconds in lifecycleScope, updating the text each tick and then finishing
        // the activity; the coroutine is cancelled if the activity is destroyed first.
        if (topicDto.deleteFlag == 1) {
            StatusBarUtil.setLightMode(this)
            binding.titleBack.setImageResource(R.mipmap.topic_white_bg_icon)
            binding.titleLayout.setShadowHidden(true)
            binding.titleLayout.setLayoutBackground(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.recycleView.visibility = View.GONE
            binding.errorLinearLayout.visibility = View.VISIBLE
            binding.errorLayout.tvNoData.text = "话题已被删除"
            val drawable = ContextCompat.getDrawable(this, R.mipmap.empty_topic_icon)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.errorLayout.tvNoData.setCompoundDrawables(null, drawable, null, null)
            MomentUtils.countDownCoroutines(3, lifecycleScope, { it ->
                binding.errorLayout.countdownTime.text = "将为您自动返回（" + it + "s）"
            }, {
                finish()
            })
        } else {
            binding.recycleView.visibility = View.VISIBLE
            binding.errorLinearLayout.visibility = View.GONE
        }
        // A null or empty backUrl uses the bundled background; otherwise Glide loads it,
        // center-cropped, with the default image while loading and on error.
        if (topicDto.backUrl.isNullOrEmpty()) {
            headerBinding.topicBg.setImageResource(R.mipmap.topic_bg)
        } else {
            val builder = GlideApp.with(this)
                .load(topicDto.backUrl)
                .placeholder(R.mipmap.default_image).centerCrop()
                .error(R.mipmap.default_image).dontAnimate()
            builder.into(headerBinding.topicBg)
        }
        // 用于获取Bitmap图片  
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.topic_icon)
        // 创建SpannableString对象，输入所要替换的文本  
        val mySpannableString = SpannableString("a" + topicDto.title)
        val imgSpan = MyImageSpan(this, bitmap, 0, CommonAppUtils.dip2px(this, 4f))
        mySpannableString.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // topicTv1 shows the full title; post waits until it has been laid out, so getLayout can
        // report where the first line ends.
        headerBinding.topicTv1.text = topicDto.title
        headerBinding.topicTv1.post {
            val layout = headerBinding.topicTv1.getLayout()
            if (layout != null) {
                val lineStart = layout.getLineStart(0) //行首字符所在的索引值
                val lineEnd = layout.getLineEnd(0) //行尾字符所在的索引值
                val firstLineText = topicDto.title.substring(lineStart, lineEnd)

                // Every occurrence of the first line's text is removed, and the rest goes to
                // topicTv2; e.g. "ABCDEFG" with first line "ABCD" gives "EFG". A one-line title
                // leaves nothing, so topicTv2 is hidden.
                val replace = topicDto.title.replace(firstLineText, "")
                headerBinding.topicTv2.text = replace
                if (replace.isBlank()) {
                    headerBinding.topicTv2.visibility = View.GONE
                } else
                    headerBinding.topicTv2.visibility = View.VISIBLE
            }
        }
        // Counts above 9999 show as "9999+", e.g. 12000 gives "9999+" while 9999 stays "9999".
        val feedNum: String = if (topicDto.feedNum > 9999) "9999+" else topicDto.feedNum.toString()
        val pvNum: String = if (topicDto.pvNum > 9999) "9999+" else topicDto.pvNum.toString()
        headerBinding.followNum.text = String.format("茶语 $feedNum · 浏览 $pvNum")
        headerBinding.topicDesc.text = topicDto.desc
        binding.titleTopic.text = topicDto.title
        handleFollowBtn(topicDto.followFlag, binding.titleFollow, true)
        handleFollowBtn(topicDto.followFlag, headerBinding.followBtn, false)
    }

    /**
     * Returns an approximate scroll distance. When position 1 is the first visible item, (1 - 1) *
     * height is 0, so the result is minus its top, e.g. a top of -150 gives 150. Any later
     * position returns a fixed 1000, and position 0 or none returns 0.
     */
    fun getScollYDistance(recyclerView: RecyclerView): Int {
        var linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        var position = linearLayoutManager.findFirstVisibleItemPosition()
        if (position == 1) {
            var itemView = linearLayoutManager.findViewByPosition(position)
            var itemHeight = itemView!!.height
            var itemTop = itemView.top
            return ((position - 1) * itemHeight) - itemTop
        } else if (position > 1) {
            return 1000
        } else {
            return 0
        }

    }

    /**
     * Refreshes one feed row when another screen posts a changed feed; a null feed is ignored.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(feedDto: FeedDto?) {
        feedDto?.let {
            onRefreshItem(it)
        }
    }

    /**
     * Hides the affected feeds through HideFeedUtil, which is given the list, the view and the
     * adapter.
     */
    @RxSubscribe(code = RXBusCodeConstants.HIDE_FEED_USER)
    fun hideFeed(hideBean: HideBean) {
        HideFeedUtil.hideFeeds(hideBean, mList, binding.recycleView, adapter)
    }

    /**
     * Only a successful return from the publish page acts: the list scrolls to the top and starts
     * its header refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_CODE_PUBLISH) {
                // 重置recyc位置到顶部并且重新获取数据
                (binding.recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                binding.recycleView.startHeaderRefresh()
            }
        }
    }

    /**
     * pageIndex is reset before the request so the observer replaces mList; the cursor is null so
     * the feed starts from the newest items.
     */
    override fun onRefresh() {
        viewModel.getTopicDetail(MomentUtils.getUid(this), id)
        pageIndex = 1
        viewModel.getTopicFeedPage(id, null, 1, 20, true)
    }

    /**
     * The counter is incremented before the request, and mLastTime from the previous page serves
     * as the cursor.
     */
    override fun onLoadMore() {
        pageIndex++
        viewModel.getTopicFeedPage(id, mLastTime, pageIndex, 20, false)
    }

    /**
     * Stops playback in the list while the page is not visible; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        adapter.setPlayStatus(binding.recycleView, false)
    }

    /**
     * Registers again if the activity was unregistered, then resumes playback in the list.
     */
    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        adapter.setPlayStatus(binding.recycleView, true)
    }

    /**
     * Unregisters so bus events no longer reach a destroyed activity and its views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * A user change reloads the topic and the first page, exactly as a pull-to-refresh does.
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_ZALDENOR_USER_CHANGE)
    fun onRefreshData() {
        onRefresh()
    }
}
