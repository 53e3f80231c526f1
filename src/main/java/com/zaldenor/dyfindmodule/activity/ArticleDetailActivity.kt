/*
 * Shows one article's detail screen: the article body renders in a WebView inside a RecyclerView
 * header, followed by comment rows and recommended articles. onCreate inflates the layout, and
 * initViewData reads the extras, wires the title and bottom bar, adds the headers, creates the
 * adapter and registers the LiveData observers before requesting the article. When the article
 * arrives, a local HTML page loads and, once it has finished and the article script has been
 * applied, comments and recommendations are requested; handleListData flattens that result into
 * adapter rows. In "preview" mode comments, sharing and the bottom bar are skipped. Like, collect
 * and comment actions update the cached ArticleDto and redraw its counters.
 */
package com.zaldenor.dyfindmodule.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.ArticleAdapterBean
import com.zaldenor.dy_module_teamoments.bean.ArticleDetailBean
import com.zaldenor.dy_module_teamoments.bean.ArticleDto
import com.zaldenor.dy_module_teamoments.bean.ArticleLabel
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.databinding.FeedDetailCommentNumLayouyBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.dyfindmodule.adapter.ArcticDetailAdapter
import com.zaldenor.dyfindmodule.databinding.ActivityArticleDetailLayoutBinding
import com.zaldenor.dyfindmodule.databinding.ArticleDetailHeaderLayoutBinding
import com.zaldenor.dyfindmodule.model.ArticleViewModel
import com.zaldenor.dyfindmodule.utils.ArticleWebUtils
import com.zaldenor.dyfindmodule.utils.JavascriptInterface4ArticleDetail
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

/**
 * Opened through this router path; initViewData reads the "articleId" and "fromType" string extras
 * from the launching intent.
 */
@Route(path = "/dy_module_find/ArticleDetailPage")
class ArticleDetailActivity : BaseActivity(), XRecyclerView.LoadingListener {

    /**
     * Created lazily and scoped to this activity; it issues the detail, preview and comment-page
     * requests and exposes their results as LiveData.
     */
    private val articleViewModel: ArticleViewModel by lazy {
        ViewModelProvider(this).get(ArticleViewModel::class.java)
    }

    /**
     * Used only for the bottom-bar actions: publishing a comment, praising and collecting.
     */
    private val baseFeedViewModel: BaseFeedViewModel by lazy {
        ViewModelProvider(this).get(BaseFeedViewModel::class.java)
    }
    /**
     * Replaced by the "articleId" extra in initViewData, so it is null when the extra is missing;
     * every fetch and tracking event passes it as is.
     */
    var articleId: String? = ""
    /**
     * The latest bean from the detail observer; showMoreListener hands it back to
     * getCommentPageList together with the next page request.
     */
    private var mArticleDetailBean: ArticleDetailBean? = null
    private lateinit var headerBinding: ArticleDetailHeaderLayoutBinding
    private lateinit var numBinding: FeedDetailCommentNumLayouyBinding
    lateinit var binding: ActivityArticleDetailLayoutBinding
    lateinit var adapter: ArcticDetailAdapter
    /**
     * Comments accumulated across pages. It is cleared only when a bean with pageIndex 1 arrives,
     * and newly published comments are inserted at its front.
     */
    private val mCommentList = ArrayList<CommentDto>()
    /**
     * The flattened rows shown by the adapter. handleListData clears and rebuilds them on every
     * call; the publish callback also prepends to them.
     */
    var mList = ArrayList<ArticleAdapterBean>()
    var mArticleDto: ArticleDto? = null
    /**
     * commentTime of the last comment row, sent as the cursor for the next comment page; it is
     * null when no comment rows exist.
     */
    var mLastTime: Long? = null
    /**
     * Number of the last loaded comment page; the next request asks for pageIndex + 1.
     */
    private var pageIndex = 1
    /**
     * "preview" picks the preview endpoint and hides sharing, the bottom bar, the comment-count
     * header and the publish time; any other value, including null, uses the normal flow.
     */
    var fromType: String? = null
    private val mProgressDialog: MyProgressDialog by lazy {
        MyProgressDialog(this, "请稍候...")
    }

    /**
     * Inflates one label chip. A tap sends a tracking event with the label name and article id,
     * then opens the article list page for that label's id and name.
     */
    private fun createLabelView(label: ArticleLabel): View {
        val labelView: View =
            View.inflate(this, com.zaldenor.dyfindmodule.R.layout.article_label_view, null)
        val tvLabel = labelView.findViewById<TextView>(com.zaldenor.dyfindmodule.R.id.article_label_text)!!
        tvLabel.text = label.name
        clickNoMultiple(labelView) {
            DYAgentUtils.sendData(this, "cy_wzxqy_wzjhbq") { hashMap ->
                hashMap.put("tagId", label.name)
                hashMap.put("articleId", articleId)
            }
            ARouter.getInstance().build("/dy_module_find/ArticleListPage").withString("id", label.id)
                .withString("name", label.name).navigation()
        }
        return labelView
    }

    /**
     * Approximates vertical scroll only for the item at adapter position 1. For example, a first
     * visible position of 1 with top -300 gives (1 - 1) * height + 300 = 300. Any later position
     * returns Int.MAX_VALUE, so every threshold counts as passed, and position 0 or none gives 0.
     */
    internal fun getScollYDistance(view: RecyclerView): Int {
        val layoutManager = view.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        return when {
            position == 1 -> {
                val firstVisiableChildView = layoutManager.findViewByPosition(position)
                val itemHeight = firstVisiableChildView!!.height
                (position - 1) * itemHeight - firstVisiableChildView.top
            }
            position > 1 -> {
                Int.MAX_VALUE
            }
            else -> {
                0
            }
        }
    }

    /**
     * Rebuilds every row from the accumulated comments plus the recommendations in this bean. A
     * bean with pageIndex 1 resets paging, while any other bean, including null, advances
     * pageIndex by one and appends its comments to the ones already held.
     */
    private fun handleListData(bean: ArticleDetailBean?) {
        mList.clear()
        if (bean != null && bean.pageIndex == 1) {
            pageIndex = 1
            mCommentList.clear()
        } else {
            pageIndex++
        }
        bean?.mCommentListData?.result?.let { mCommentList.addAll(it) }
        mCommentList.forEach {
            mList.add(
                ArticleAdapterBean(
                    adapter.TYPE_COMMENT,
                    it
                )
            )
        }
        // A next value of 1 appends the "more comments" row that triggers showMoreListener; 0 or a
        // missing value leaves it out.
        if (bean?.mCommentListData?.paged?.next?.toInt() == 1) {
            mList.add(ArticleAdapterBean(adapter.TYPE_COMMENT_MORE))
        }
        // The recommended section header is added only when at least one recommended article
        // exists, and one article row follows it per result.
        if (!bean?.mArticleDtoList?.result.isNullOrEmpty()) {
            mList.add(ArticleAdapterBean(adapter.TYPE_RECOMMENDED))
            bean?.mArticleDtoList?.result?.forEach {
                mList.add(
                    ArticleAdapterBean(
                        adapter.TYPE_ARTICLE_VIEW,
                        null, it
                    )
                )
            }
        }
        // The adapter gets the same next flag, with 0 when the paging info is missing.
        adapter.next = bean?.mCommentListData?.paged?.next ?: 0
        adapter.mList = mList
        // The cursor comes from the last comment row. With no comments it becomes null, so the
        // next page request carries no time cursor.
        val lastComment = mList.lastOrNull { it.viewType == adapter.TYPE_COMMENT }
        mLastTime = lastComment?.commentDto?.commentTime
    }

    /**
     * Must run after the adapter is created, because it assigns the adapter's listeners and
     * adapter is lateinit; initViewData calls it last.
     */
    private fun handleObserve() {
        // Any message from the view model ends the dialog, refresh and load-more states before it
        // is shown as a toast.
        articleViewModel.mShowMessage.observe(this, { e ->
            mProgressDialog.dismiss()
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(this, e.msg)
        })
        // Only a true value reacts: loading stops, the reload view appears and sharing is hidden.
        articleViewModel.showNetError.observe(this, { error ->
            if (error) {
                mProgressDialog.dismiss()
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.titleShare.visibility = View.GONE
            }
        })
        // Reload repeats the same endpoint that fromType chose at start. The dialog stays up until
        // one of the observers dismisses it.
        binding.netErrorReloadView.setOnReloadClickListener {
            mProgressDialog.show()
            if (fromType != "preview") {
                articleViewModel.fetchArticleDetail(articleId)
            } else {
                articleViewModel.fetchPreviewArticleDetail(articleId)
            }
        }
        articleViewModel.mArticleDto.observe(this, { dto ->
            binding.netErrorReloadView.visibility = View.GONE
            // deleteFlag 1 or status 10 is treated as an unavailable article: the error layout and
            // a light status bar are shown, and neither the WebView nor comments are loaded.
            if (dto.deleteFlag == 1 || dto.status == 10) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                mProgressDialog.dismiss()
                binding.articleErrorLayout.root.visibility = View.VISIBLE
                binding.titleShare.visibility = View.GONE
                StatusBarUtil.setLightMode(this)
                binding.titleBack.setImageResource(R.mipmap.topic_white_bg_icon)
            } else {
                // Cached for like, collect, share and comment-count updates before the header is
                // bound.
                mArticleDto = dto
                setArticleDtoData(dto)
                // Comments are requested only after the page has finished loading and the article
                // script has been applied. Page 1 is requested without a time cursor.
                initWebView(dto) {
                    initWebViewInfo(dto)
                    if (fromType != "preview") {
                        articleViewModel.fetchFeedDetailInfo(articleId, null, 1)
                    } else {
                        // Preview requests no comments, so the list is shown and its footer is set
                        // to no-more right away.
                        binding.recycleView.visibility = View.VISIBLE
                        mProgressDialog.dismiss()
                        binding.recycleView.refreshComplete()
                        binding.recycleView.loadMoreComplete()
                        binding.recycleView.setNoMore(true)
                    }
                }
            }
        })

        // Each bean ends all loading states and sets no-more, so the footer never pages. Further
        // comments come only through the adapter's "more" row.
        articleViewModel.mArticleDetailBean.observe(this, { bean ->
            binding.recycleView.visibility = View.VISIBLE
            mProgressDialog.dismiss()
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            binding.recycleView.setNoMore(true)
            mArticleDetailBean = bean
            handleListData(mArticleDetailBean)
        })

        // Asks for the page after pageIndex using the mLastTime cursor and the previous bean. The
        // result returns through the detail observer above, where handleListData advances
        // pageIndex.
        adapter.showMoreListener = {
            articleViewModel.getCommentPageList(
                articleId,
                mLastTime,
                pageIndex + 1,
                mArticleDetailBean
            )
        }

        // The adapter reports a change in the comment count, which is added to commentTotal and
        // redrawn.
        adapter.onAddChangeListener = { addNum ->
            setCommentNumText(addNum)
        }
    }

    private fun initBottomView() {
        clickNoMultiple(binding.bottomLayout.commentBtn) {
            // When UserLoginUtils.handleLoginStatus() returns true, the click stops here and no
            // comment dialog opens.
            if (UserLoginUtils.handleLoginStatus()) {
                return@clickNoMultiple
            }
            // On success the new comment is prepended to both the accumulated list and the rows,
            // so it appears above older comments.
            MomentUtils.publishComment(
                baseFeedViewModel,
                this, ReplyMessage(replyType = 3), articleId, 6, null,
                { commentBean ->
                    commentBean?.let { mCommentList.add(0, it) }
                    mList.add(0, ArticleAdapterBean(1, commentBean))
                    adapter.mList = mList
                    // Adds one to commentTotal and redraws the count header.
                    setCommentNumText(1)
                    // Offset is 42dp plus the status bar height. For example, if dip2px yields 126
                    // and the status bar is 72, adapter position 2 is scrolled to 198px from the
                    // top, below the title bar.
                    val topMargin =
                        CommonAppUtils.dip2px(this, 42f) + StatusBarUtil.getStatusBarHeight(this)
                    (binding.recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        2,
                        topMargin
                    )

                }
            )

        }

        clickNoMultiple(binding.bottomLayout.likeLayout) {
            // Requests the opposite of the current state: praiseFlag 1 sends 0, and anything else,
            // including no cached article, sends 1.
            val likeStatus = if (mArticleDto?.praiseFlag == 1) 0 else 1
            baseFeedViewModel.praiseFeed(articleId, likeStatus, 6, { flag ->
                mArticleDto?.praiseFlag = flag
                // Applies the flag returned by the callback. For example, a total of 10 with flag
                // 1 becomes 11, and any other flag gives 9; setArticleDtoData then redraws the
                // icon and counter.
                val praiseTotal = mArticleDto?.praiseTotal ?: 0
                mArticleDto?.praiseTotal = if (flag == 1) praiseTotal + 1 else praiseTotal - 1
                setArticleDtoData(mArticleDto)
            }, { e -> ToastUtil.toastShow(this@ArticleDetailActivity, e.msg) })
        }


        clickNoMultiple(binding.bottomLayout.collectLayout) {
            // Same toggle as praise: collectionsFlag 1 sends 0, anything else sends 1, and the
            // callback adjusts collectionsTotal by one in the direction of the returned flag.
            val collectStatus = if (mArticleDto?.collectionsFlag == 1) 0 else 1
            baseFeedViewModel.collectionsFeed(
                MomentUtils.getUid(this),
                articleId,
                6,
                collectStatus,
                { flag ->
                    mArticleDto?.collectionsFlag = flag
                    val collectionsTotal = mArticleDto?.collectionsTotal ?: 0
                    mArticleDto?.collectionsTotal =
                        if (flag == 1) collectionsTotal + 1 else collectionsTotal - 1
                    setArticleDtoData(mArticleDto)
                },
                { e -> ToastUtil.toastShow(this@ArticleDetailActivity, e.msg) }
            )
        }
    }

    private fun initTitle() {
        // Sends a share tracking event, then opens the share screen with the cached title,
        // subtitle and image, plus a URL built from MALL_SHARE_URL and the article id. These
        // extras are null if no article has loaded yet.
        clickNoMultiple(binding.titleShare) {
            DYAgentUtils.sendData(this, "cy_wzxqy_fx") { hashMap ->
                hashMap.put("articleId", articleId)
            }
            ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                .withSerializable(
                    "share_dyagent_valuestring",
                    hashMapOf("type" to "4", "articleId" to articleId)
                )
                .withString(
                    "share_title_id",
                    GsonUtils.toJsonString { hashMap ->
                        hashMap.put("title_id", "${mArticleDto?.title}_$articleId")
                    })
                .withString("SHARE_IMG", mArticleDto?.image?.url)
                .withString("SHARE_TITLE", mArticleDto?.title)
                .withString("SHARE_CONTENT", mArticleDto?.subtitle)
                .withString(
                    "SHARE_URL",
                    CommonUrl.MALL_SHARE_URL + "/share/teaCeremony/articleDetail?id=" + mArticleDto?.id
                )
                .withTransition(
                    com.zaldenor.dy_module_teamoments.R.anim.push_buttom_in,
                    com.zaldenor.dy_module_teamoments.R.anim.push_buttom_out
                )
                .navigation(this)
        }

        // Back only finishes this activity.
        clickNoMultiple(binding.titleBack) { finish() }

        // When MomentUtils.countDownCoroutines, started with 3, runs its finish callback, the
        // share icon is swapped. Because it runs in lifecycleScope, it is cancelled when the
        // activity is destroyed.
        MomentUtils.countDownCoroutines(
            3,
            lifecycleScope,
            {},
            {
                binding.titleShare.setImageResource(com.zaldenor.dy_module_teamoments.R.mipmap.share_wx_icon)
            })
        // Local state captured by the scroll listener. isSetOverState makes each style switch run
        // once per threshold crossing instead of on every scroll event.
        var scrollDistance = 0
        var isSetOverState = false
        // Threshold in pixels: 95% of the getDeviceWith value, minus 55dp, minus the status bar.
        // For example, 1080 * 0.95 = 1026, and 1026 - 165 - 72 = 789.
        val relativelayoutHeight =
            CommonAppUtils.getDeviceWith(this) * 0.95 - CommonAppUtils.dip2px(
                this,
                55f
            ) - StatusBarUtil.getStatusBarHeight(this)
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance = getScollYDistance(recyclerView)
                // Crossing the threshold gives the title bar a white background with a shadow,
                // dark status bar text and the visible article title. Scrolling past position 1
                // always crosses it, because getScollYDistance returns Int.MAX_VALUE there.
                if (scrollDistance >= relativelayoutHeight && !isSetOverState) {
                    ImmersionBar.with(this@ArticleDetailActivity).statusBarDarkFont(true)
                        .init()
                    binding.titleTopic.visibility = View.VISIBLE
                    binding.titleBack.setImageResource(R.mipmap.topic_white_bg_icon)
                    binding.titleLayout.setShadowColor(Color.parseColor("#1A000000"))
                    binding.titleLayout.setLayoutBackground(ContextCompat.getColor(this@ArticleDetailActivity, R.color.white))
                    isSetOverState = true
                } else if (scrollDistance < relativelayoutHeight && isSetOverState) {
                    ImmersionBar.with(this@ArticleDetailActivity).statusBarDarkFont(false)
                        .init()
                    binding.titleBack.setImageResource(R.mipmap.topic_black_back_icon)
                    binding.titleTopic.visibility = View.GONE
                    binding.titleLayout.setShadowColor(resources.getColor(R.color.transparent))
                    binding.titleLayout.setLayoutBackground(
                        ContextCompat.getColor(
                            this@ArticleDetailActivity,
                            R.color.transparent
                        )
                    )
                    isSetOverState = false
                }
            }
        })
    }

    /**
     * The title and bottom-bar handlers are wired before the extras are read; this works because
     * they read articleId and fromType only when clicked. The dialog is shown before the first
     * request so that the observers can dismiss it.
     */
    private fun initViewData() {
        ImmersionBar.with(this).statusBarView(binding.statusView).statusBarDarkFont(false)
            .navigationBarColor(com.zaldenor.dy_module_teamoments.R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()
        initTitle()
        initBottomView()
        articleId = intent.getStringExtra("articleId")
        fromType = intent.getStringExtra("fromType")
        mProgressDialog.show()
        if (fromType != "preview") {
            articleViewModel.fetchArticleDetail(articleId)
            binding.bottomShadowLayout.visibility = View.VISIBLE
            binding.titleShare.visibility = View.VISIBLE
        } else {
            articleViewModel.fetchPreviewArticleDetail(articleId)
            binding.bottomShadowLayout.visibility = View.GONE
            binding.titleShare.visibility = View.GONE
        }


        // setCompoundDrawables draws with the bounds already set on the drawable, so the bounds
        // are set from its minimum size first.
        val drawable = ContextCompat.getDrawable(
            this,
            com.zaldenor.dy_module_teamoments.R.mipmap.my_article_no_data_icon
        )
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.articleErrorLayout.tvNoData.setCompoundDrawables(null, drawable, null, null)
        binding.articleErrorLayout.tvNoData.text = "文章不存在"

        //添加header
        binding.articleErrorLayout.countdownTime.visibility = View.GONE
        // The header holds the WebView, the publish time and the label flow layout.
        headerBinding = ArticleDetailHeaderLayoutBinding.inflate(layoutInflater)
        // Inflated without a parent, the header root has no layout params, so full width and
        // wrap-content height are set explicitly.
        val headerParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        headerBinding.root.layoutParams = headerParams
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        numBinding = FeedDetailCommentNumLayouyBinding.inflate(layoutInflater)
        val numParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        numBinding.root.layoutParams = numParams
        // The article header is always added first. The comment-count header follows it only
        // outside preview, so in preview setArticleDtoData still writes to a detached view.
        binding.recycleView.addHeaderView(headerBinding.root)
        if (fromType != "preview") {
            binding.recycleView.addHeaderView(numBinding.root)
        }
        binding.bottomLayout.commentBtn.background = AppUtils.setShape(
            this,
            18.75f,
            0.5f,
            Color.parseColor("#E6E9EE"),
            Color.parseColor("#F4F5F7")
        )
        // Created before handleObserve, which assigns the adapter's listeners.
        adapter = ArcticDetailAdapter(this)
        binding.recycleView.adapter = adapter
        // Pull to refresh calls onRefresh, and the footer calls onLoadMore, which does nothing.
        binding.recycleView.setLoadingListener(this)
        binding.recycleView.run {
            setFootViewText("","",com.zaldenor.dy_module_teamoments.R.color.color_ACACAC)
            setNoMoreBackGroudColor(com.zaldenor.dy_module_teamoments.R.color.white)
            setNoMoreLayoutHeight(100)
        }
        handleObserve()
    }

    /**
     * Applies the WebView defaults and loads the bundled page. When the WebView client reports the
     * page as finished, the article script is applied and onPageFinished runs. The bridge object
     * is exposed to page script as "AndroidFunction". It runs again on each non-deleted article
     * emission, such as after a refresh.
     */
    private fun initWebView(dto: ArticleDto, onPageFinished: () -> Unit) {
        ArticleWebUtils.setUpWebViewDefaults(headerBinding.articleWebView, true)
        headerBinding.articleWebView.loadUrl("file:///android_asset/articleDetail.html")
        ArticleWebUtils.setWebViewClient(headerBinding.articleWebView) {
            ArticleWebUtils.setJavascript(this, headerBinding.articleWebView, dto)
            onPageFinished()
        }
        headerBinding.articleWebView.addJavascriptInterface(
            JavascriptInterface4ArticleDetail(this, dto),
            "AndroidFunction"
        )
    }


    /**
     * Formats the publish time as "yyyy.MM.dd", using 0 when it is missing, and hides it in
     * preview. The labels are cleared before being re-added, so a refresh does not duplicate them.
     */
    internal fun initWebViewInfo(dto: ArticleDto?) {
        headerBinding.publishTime.text =
            String.format("发布于" + " " + TimeUtil.getDateToString4LongTime(dto?.publishTime ?: 0, "yyyy.MM.dd"))
        if (fromType != "preview") {
            headerBinding.publishTime.visibility = View.VISIBLE
        } else {
            headerBinding.publishTime.visibility = View.GONE
        }

        headerBinding.flowLayout.removeAllViews()
        dto?.labels?.forEach {
            val labelView = createLabelView(it)
            headerBinding.flowLayout.addView(labelView)
        }
    }

    /**
     * Binds the title, counters, icons and comment button from dto. A count of 5 shows "（5）", and
     * 0 shows nothing. With a null dto the texts are empty, the icons are unselected and the
     * comment button is hidden.
     */
    internal fun setArticleDtoData(dto: ArticleDto?) {
        binding.titleTopic.text = dto?.title
        numBinding.commentNum.text = String.format(if (dto != null && dto.commentTotal > 0) "（" + dto.commentTotal + "）" else "")
        binding.bottomLayout.collectNum.text = MomentUtils.getTextForInt(dto?.collectionsTotal, "收藏")
        binding.bottomLayout.likeNum.text = MomentUtils.getTextForInt(dto?.praiseTotal, "赞")
        if (dto != null && dto.praiseFlag == 1) {
            binding.bottomLayout.likeIcon.setImageResource(com.zaldenor.dy_module_teamoments.R.mipmap.feed_praised)
        } else {
            binding.bottomLayout.likeIcon.setImageResource(com.zaldenor.dy_module_teamoments.R.mipmap.like_icon)
        }
        if (dto != null && dto.collectionsFlag == 1) {
            binding.bottomLayout.collectIcon.setImageResource(com.zaldenor.dy_module_teamoments.R.mipmap.feed_colleced)
        } else {
            binding.bottomLayout.collectIcon.setImageResource(com.zaldenor.dy_module_teamoments.R.mipmap.collect_icon)
        }
        // Only openCommentFlag 1 shows the comment button; any other value hides it.
        if (dto != null && dto.openCommentFlag == 1) {
            binding.bottomLayout.commentBtn.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.commentBtn.visibility = View.GONE
        }
    }

    /**
     * Applies a delta to the cached total and redraws it. For example, 3 plus 1 shows "（4）", and a
     * total that drops to 0 clears the text. With no cached article only the text is cleared.
     */
    internal fun setCommentNumText(addNum: Int) {
        mArticleDto?.let { it.commentTotal = it.commentTotal + addNum }
        numBinding.commentNum.text =
            String.format(if (mArticleDto != null && mArticleDto!!.commentTotal > 0) "（" + mArticleDto?.commentTotal + "）" else "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViewData, which reads it throughout.
        binding = ActivityArticleDetailLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewData()
    }

    /**
     * Dismisses and cancels the dialog and destroys the header WebView. headerBinding is set in
     * initViewData, which onCreate always calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        mProgressDialog.dismiss()
        mProgressDialog.mDialog?.cancel()
        headerBinding.articleWebView.destroy()
    }

    /**
     * Refetches the whole article. Its observer reloads the WebView and then requests comments
     * from page 1, which resets paging in handleListData.
     */
    override fun onRefresh() {
        if (fromType != "preview") {
            articleViewModel.fetchArticleDetail(articleId)
        } else {
            articleViewModel.fetchPreviewArticleDetail(articleId)
        }
    }

    /**
     * Footer load-more is never used for paging; the adapter's "more" row drives further comment
     * pages.
     */
    override fun onLoadMore() {
    }

    override fun getLightMode(): Boolean {
        return false
    }
}
