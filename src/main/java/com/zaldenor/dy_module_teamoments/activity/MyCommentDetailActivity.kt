/*
 * Shows one comment as a header above a paged list of its replies, with actions to like, reply to
 * or delete it and to open its author's profile or the post it belongs to. onCreate creates the
 * binding and FeedViewModel, then initView requests the comment and the first reply page, sets up
 * the XRecyclerView with the header view, and wires the clicks and LiveData. The comment comes
 * back through FeedViewModel.mPublishCommentResult into commentDto, which the header click
 * handlers and later requests read. Reply pages come back through callbacks into
 * setReplyDtoListData, which fills mList and moves the mLastTime/pageIndex cursor; refresh resets
 * that cursor and load-more advances it.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.MyReplyAdapter
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.ReplyDto
import com.zaldenor.dy_module_teamoments.bean.ReplyDtoListData
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.customview.MoreHandleFeedDialog
import com.zaldenor.dy_module_teamoments.databinding.ActivityMyCommentDetailLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.CommentHeaderViewLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.ToastUtil

/**
 * Reached through ARouter and expects a "commentId" string extra, which is read in initView and
 * again whenever commentDto is still null.
 */
@Route(path = "/dy_module_tea_moments/MyCommentDetailPage")
class MyCommentDetailActivity  : BaseActivity(), XRecyclerView.LoadingListener {
    /**
     * Lazy, so it is created on first use in initView, after onCreate has run.
     */
    private val baseFeedViewModel by lazy {
        ViewModelProvider(this)[BaseFeedViewModel::class.java]
    }
    /**
     * Null until mPublishCommentResult delivers, so the header stays empty and the ids passed from
     * click handlers are null before then.
     */
    var commentDto: CommentDto? = null
    /**
     * Cursor for the next reply page: the replyTime of the last reply received, or null to start
     * from the first page.
     */
    var mLastTime: Long? = null
    var pageIndex = 1
    lateinit var adapter: MyReplyAdapter
    /**
     * The one backing list for the adapter; pages and newly published replies are appended here,
     * and the same list is reassigned to adapter.mList after each change.
     */
    val mList = arrayListOf<ReplyDto>()
    lateinit var feedViewModel: FeedViewModel
    private lateinit var binding: ActivityMyCommentDetailLayoutBinding
    private lateinit var headerBinding: CommentHeaderViewLayoutBinding
    /**
     * The content view is set in onCreate from the view binding instead.
     */
    override fun getLayoutId() = -1

    override fun getLightMode() = false

    /**
     * Returns early on null, so the call at the end of initView draws nothing; the header fills
     * once the comment arrives or after a like toggles.
     */
    private fun bindHeaderData(dto: CommentDto?) {
        if (dto == null) return
        headerBinding.userName.text = dto.userDto?.userName
        headerBinding.timeText.text = TimeUtil.timeAgoInt(dto.commentTime)
        headerBinding.content.text = dto.content
        headerBinding.likeText.text = MomentUtils.getTextForInt(dto.praiseTotal)
        // The more menu, which only offers deletion, appears only when the comment's author id
        // equals the current user's id.
        headerBinding.moreIcon.visibility = if (dto.userDto?.userId == MomentUtils.getUid(this)) View.VISIBLE else View.GONE
        // Type 6 also routes the showFeed click to ArticleDetailPage; any other type goes to
        // FeedsDetailPage.
        headerBinding.showFeed.text = if (dto.type == 6) {
            "查看原文章"
        } else {
            "查看原茶语"
        }
        headerBinding.replyText.text = MomentUtils.getTextForInt(dto.replyTotal)
        GlideApp.with(this).load(dto.userDto?.thumb).placeholder(R.mipmap.e0_head)
            .transform(CircleCrop()).error(R.mipmap.e0_head).dontAnimate().into(headerBinding.userHeadIcon)
        if (dto.praiseFlag == 1){
            headerBinding.feedsLikeIcon.setImageResource(R.mipmap.feed_praised)
        } else {
            headerBinding.feedsLikeIcon.setImageResource(R.mipmap.feeds_like_icon)
        }
    }

    private fun handleLiveData() {
        // Ends both the refresh and load-more indicators before showing the message, so a failed
        // request does not leave the list spinning.
        feedViewModel.mShowMessage.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(this, it.msg)
        }

        // Fires for both getCommentById calls, the first one in initView and each refresh, and
        // replaces the whole header.
        feedViewModel.mPublishCommentResult.observe(this) {
            commentDto = it
            bindHeaderData(commentDto)
        }
    }

    private fun handleOnclick() {
        binding.titleBack.clickNoMultiple {
            finish()
        }

        headerBinding.userHeadIcon.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage").withString("otherUserId", commentDto?.userDto?.userId).navigation()
        }

        headerBinding.userName.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage").withString("otherUserId", commentDto?.userDto?.userId).navigation()
        }

        headerBinding.showFeed.clickNoMultiple {
            if (commentDto?.type == 6) {
                ARouter.getInstance().build("/dy_module_find/ArticleDetailPage").withString("articleId", commentDto?.bizId).navigation()
            } else {
                ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage").withString("feedId", commentDto?.bizId).navigation()
            }
        }

        // Sends the opposite of the current praiseFlag, then applies the returned flag locally
        // instead of reloading the comment.
        headerBinding.likeLayout.clickNoMultiple {
            baseFeedViewModel.praiseFeed(commentDto?.id, if (commentDto?.praiseFlag == 1) 0 else 1,5, {
                commentDto?.praiseFlag = it
                // A missing total counts as 0. For example, with total 3 and flag 0 the request
                // sends 1; a callback of 1 gives 4 and redraws the header.
                var praiseTotal = commentDto?.praiseTotal ?: 0
                commentDto?.praiseTotal = if (it == 1) praiseTotal + 1 else praiseTotal - 1
                bindHeaderData(commentDto)
            }, {
                ToastUtil.toastShow(this, it.msg)
            })
        }

        headerBinding.moreIcon.clickNoMultiple {
            val dialog =
                MoreHandleFeedDialog(true, 0, 0, "删除")
            dialog.onEventCallBack = {
                dialog.dismiss()
                if (it == dialog.DELETE) {
                    // The page closes only when the callback reports true; false leaves the page
                    // open with no message.
                    baseFeedViewModel.deleteComment(commentDto?.id, {
                        if (it) {
                            ToastUtil.toastShow(this, "删除成功")
                            finish()
                        }
                    }, {
                        ToastUtil.toastShow(this, it.msg)
                    })
                }
            }
            dialog.show(supportFragmentManager, "moreHandle")
        }

        headerBinding.content.clickNoMultiple {
            // Stops here whenever UserLoginUtils.handleLoginStatus() returns true.
            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple
            var userid = commentDto?.userDto?.userId
            // The author tapping their own comment gets the combined delete-or-reply flow, and
            // others go straight to publishing a reply.
            if (userid == MomentUtils.getUid(this)) {
                val replyMessage = ReplyMessage(
                    commentDto?.id,
                    null,
                    1,
                    null,
                    commentDto?.content,
                    userid,
                    commentDto?.userDto?.userName,
                    1)
                // The first callback publishes a reply and appends it to the list; the third
                // finishes the page after a successful delete.
                MomentUtils.deleteAndReply(baseFeedViewModel, this, replyMessage, {
                    MomentUtils.publishComment(baseFeedViewModel, this, replyMessage, null, 0, null, null, {
                        mList.add(it)
                        adapter.mList = mList
                    })
                }, null, {
                    if (it) {
                        ToastUtil.toastShow(this, "删除成功")
                        finish()
                    }
                })
            } else {
                MomentUtils.publishComment(baseFeedViewModel, this, ReplyMessage(
                    commentDto?.id,
                    null,
                    1,
                    null,
                    commentDto?.content,
                    userid,
                    commentDto?.userDto?.userName), null, 0, null, null, {
                    mList.add(it)
                    adapter.mList = mList
                })
            }
        }

        // Same reply flow as tapping someone else's comment, without the login check.
        headerBinding.replyLayout.clickNoMultiple {
            MomentUtils.publishComment(baseFeedViewModel, this, ReplyMessage(
                commentDto?.id,
                null,
                1,
                null,
                commentDto?.content,
                commentDto?.userDto?.userId,
                commentDto?.userDto?.userName), null, 0, null, null, {
                mList.add(it)
                adapter.mList = mList
            })
        }
    }

    private fun initView() {
        // Used only for the first requests; later requests prefer commentDto?.id.
        val commentId = intent.getStringExtra("commentId")
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2F)
            .init()

        // The first page and the comment are requested by the intent's commentId. Later refreshes
        // and page loads use commentDto?.id, falling back to the intent's commentId until
        // mPublishCommentResult has delivered.
        baseFeedViewModel.getReplyPage(commentId, mLastTime, pageIndex, 20, true, {
            setReplyDtoListData(it)
        })
        // The result reaches the header through mPublishCommentResult, which handleLiveData
        // observes further down.
        feedViewModel.getCommentById(commentId, true)
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        adapter = MyReplyAdapter(this)
        binding.recycleView.adapter = adapter
        binding.recycleView.setLoadingListener(this)

        // The header is inflated here and added to the list, so anything touching headerBinding
        // has to run after this line.
        headerBinding = CommentHeaderViewLayoutBinding.inflate(layoutInflater)
        headerBinding.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        binding.recycleView.addHeaderView(headerBinding.root)
        bindHeaderData(commentDto)
        handleOnclick()
        handleLiveData()
    }

    /**
     * Handles both refresh and load-more results; pageIndex decides whether the old rows are
     * dropped first.
     */
    private fun setReplyDtoListData(replyDtoDataBaseResultBean: ReplyDtoListData?) {
        binding.recycleView.visibility = View.VISIBLE
        binding.recycleView.refreshComplete()
        binding.recycleView.loadMoreComplete()
        if (replyDtoDataBaseResultBean != null) {
            // Only the first page replaces the list; later pages append.
            if (pageIndex == 1) {
                mList.clear()
            }
            val paged = replyDtoDataBaseResultBean.paged
            // Any value other than 1, or a missing paged object, marks the end and shows the "THE
            // END" footer.
            if (paged?.next == 1) {
                binding.recycleView.setNoMore(false)
            } else {
                binding.recycleView.setNoMore(true)
            }
            val mTopicDtoList: ArrayList<ReplyDto>? = replyDtoDataBaseResultBean.result
            if (!mTopicDtoList.isNullOrEmpty()) {
                // 获取最后一个item时间，传给下一个请求参数
                mLastTime = mTopicDtoList.last().replyTime
                mList.addAll(mTopicDtoList)
                adapter.mList = mList
            }
        }

        // Checks the adapter's list rather than this response, so a load-more page with no new
        // items keeps the heading visible.
        if (adapter.mList.isNullOrEmpty()) {
            headerBinding.allReplyText.visibility = View.GONE
        } else {
            headerBinding.allReplyText.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCommentDetailLayoutBinding.inflate(layoutInflater)
        // Both binding and feedViewModel are lateinit and used by initView, so they must be
        // assigned before it runs.
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        setContentView(binding.root)
        initView()
    }

    override fun onLoadMore() {
        // Moves to the next page before the request. For example, after page 1 this asks for page
        // 2 with mLastTime set to the last reply's time.
        pageIndex = pageIndex + 1
        baseFeedViewModel.getReplyPage(commentDto?.id ?: intent.getStringExtra("commentId"), mLastTime, pageIndex, 20, false, {
            setReplyDtoListData(it)
        })
    }

    override fun onRefresh() {
        // Resetting pageIndex to 1 makes setReplyDtoListData clear mList when the new first page
        // arrives. The comment header is requested again as well.
        mLastTime = null
        pageIndex = 1
        feedViewModel.getCommentById(commentDto?.id ?: intent.getStringExtra("commentId"), false)
        baseFeedViewModel.getReplyPage(commentDto?.id ?: intent.getStringExtra("commentId"), mLastTime, pageIndex, 20, false, {
            setReplyDtoListData(it)
        })
    }
}
