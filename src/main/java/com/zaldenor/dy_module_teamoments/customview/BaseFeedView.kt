/*
 * Renders one feed entry inside a ConstraintLayout. initView inflates base_feed_view_layout and
 * wires the click handlers, and it must run before setFeedItemData (list rows) or
 * setFeedDetailData (detail header), since both write into binding. The setters store feedDto,
 * position, fromSource and keywords in fields that the click handlers read later, then delegate to
 * bindFeedData, which fans out to the address, topic, follow-button and bottom-bar helpers. User
 * actions either navigate through ARouter, post events on RxBus, or call BaseFeedViewModel, whose
 * success callbacks change feedDto in place and post TEA_MOMENTS_REFRESH_FEED. A fromSource of 8
 * or 9 switches to a reduced mode that drops topics, address, comment preview and the chosen icon.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.graphics.Color
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.PopRoundDialog
import kotlin.jvm.internal.Ref
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.StringUtil
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.activity.FeedsDetailActivity
import com.zaldenor.dy_module_teamoments.activity.HideActivity
import com.zaldenor.dy_module_teamoments.activity.MyCollectActivity
import com.zaldenor.dy_module_teamoments.activity.PersonalHomePageActivity
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.DeletedResult
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FollowResult
import com.zaldenor.dy_module_teamoments.databinding.BaseFeedViewLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.dy_module_teamoments.utils.TextViewLinesUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.base.CommonApplicationLike
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 动态条目视图基类
 */
abstract class BaseFeedView @JvmOverloads constructor(
    var sourceType: Int = 0,
    var mContext: Context,
    var owner: ViewModelStoreOwner? = null,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(mContext, attrs) {

    /**
     * Filled in by initView; reading any view through it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseFeedViewLayoutBinding
    /**
     * Set by both setters and dereferenced by every click handler, so a click before any setter
     * call throws.
     */
    lateinit var feedDto: FeedDto
    /**
     * Row index given by the caller; it is only sent out as Message.arg1 from the more icon.
     */
    var position = 0
    /**
     * Search term from setFeedItemData, used for highlighting and forwarded to analytics, topics
     * and the bottom bar; setFeedDetailData leaves it unchanged.
     */
    var keywords: String? = null
    /**
     * 8 and 9 select the reduced mode; null is forwarded to the detail page as a null string extra
     * through fromSource?.toString().
     */
    var fromSource: Int? = null
    /**
     * Width handed to TextViewLinesUtils for line counting: device width minus 32dp converted to
     * pixels, computed once when the view is constructed.
     */
    private val textViewWidth = CommonAppUtils.getDeviceWith(context) - CommonAppUtils.dip2px(
        context,
        32f
    )

    /**
     * Receives FOLLOWE or QUITFOLLOWE from the follow button; the owner decides what to do with
     * it, for example by calling followUser.
     */
    var onEventCallBack: ((isFollowed: Int) -> Unit)? = null
    var onDeleteFeedCallBack: ((deleteResult: DeletedResult) -> Unit)? = null
    /**
     * Scoped to owner when one is given, otherwise to mContext, which must then be a
     * FragmentActivity or the cast throws on first access. Views sharing the same store get the
     * same BaseFeedViewModel instance.
     */
    val baseFeedViewModel: BaseFeedViewModel by lazy {
        if (owner != null) {
            ViewModelProvider(owner!!).get(BaseFeedViewModel::class.java)
        } else {
            ViewModelProvider(mContext as FragmentActivity).get(BaseFeedViewModel::class.java)
        }
    }

    fun initView() {
        // Inflated without a parent, so the layout's root params are dropped; addView supplies
        // MATCH_PARENT by WRAP_CONTENT instead.
        val view = LayoutInflater.from(context).inflate(R.layout.base_feed_view_layout, null)
        binding = BaseFeedViewLayoutBinding.bind(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // A tap on the whole row opens the detail page, except when the current activity is
        // already FeedsDetailActivity, where it does nothing.
        this.clickNoMultiple {
            if (CommonApplicationLike.currentActivity != null && CommonApplicationLike.currentActivity is FeedsDetailActivity) {
                return@clickNoMultiple
            }
            // The analytics call goes first, so the event is recorded even if navigation fails.
            MomentUtils.agentFeedsDetails(mContext, fromSource, feedDto, keywords)
            ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                .withSerializable("feed_dto", feedDto).withString("feedId", feedDto.id)
                .withString("fromSource", fromSource?.toString()).navigation()
        }

        clickNoMultiple(
            binding.userHeadIcon, binding.userName
        ) {
            // Reduced mode has no profile navigation, and on a PersonalHomePageActivity already
            // showing this author the tap is ignored.
            if (fromSource == 8 || fromSource == 9) return@clickNoMultiple
            if (mContext is PersonalHomePageActivity) {
                if ((mContext as PersonalHomePageActivity).fansId == feedDto.userDto?.userId) return@clickNoMultiple
            }
            ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                .withString("otherUserId", feedDto.userDto?.userId).navigation()
        }

        // publishTime doubles as a link matching the 来自 label written in setFeedItemData:
        // relationType 0 with a non-blank product id opens the tea book page, relationType 1 with
        // a non-blank concept id opens the concept page, and any other case does nothing.
        binding.publishTime.clickNoMultiple {
            if (feedDto?.relationType != null && feedDto?.relationType == 0 &&
                feedDto?.productDto != null &&
                feedDto?.productDto?.id != null && !feedDto?.productDto?.id.isNullOrBlank()
            ) {
                ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                    .withString(
                        ArouterKey.CHADIAN_DETAIL_PID,
                        feedDto?.productDto?.id
                    )
                    .navigation()
            } else if (feedDto?.relationType != null && feedDto?.relationType == 1 &&
                feedDto?.conceptDto != null &&
                feedDto?.conceptDto?.id != null &&
                !feedDto?.conceptDto?.id.isNullOrBlank()
            ) {
                // Read once into a local so the id, name and desc extras all come from the same
                // object.
                val conceptDto = feedDto?.conceptDto ?: return@clickNoMultiple
                ARouter.getInstance().build("/dy_module_find/ChadianGainian")
                    .withString(ArouterKey.CONCEPT_ID, conceptDto.id)
                    .withString(ArouterKey.CONCEPT_NAME, conceptDto.name)
                    .withString(ArouterKey.CONCEPT_DESC, conceptDto.desc)
                    .navigation()
            }
        }

        binding.contentMore.clickNoMultiple {
            // Acts only while the label is the 全文 text that setContent writes.
            if (binding.contentMore.text == "全文") {
                MomentUtils.agentFeedsDetails(mContext, fromSource, feedDto, keywords)
                ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                    .withSerializable("feed_dto", feedDto).withString("feedId", feedDto.id)
                    .withString("fromSource", fromSource?.toString()).navigation()
            }

        }

        // The checks run in order: on MyCollectActivity or HideActivity a Message with a
        // screen-specific what code, arg1 = position and obj = context goes out on RxBus for that
        // screen to handle; otherwise reduced mode opens the comment dialog and every other case
        // opens the full dialog.
        binding.feedMoreIcon.clickNoMultiple {
            if (mContext is MyCollectActivity) {
                val message = Message()
                message.what = RXBusCodeConstants.REFRESH_FETCH_TEA_MORE_HANDLE
                message.arg1 = position
                message.obj = context
                RxBus.getRxBus().post(message)
            } else if (mContext is HideActivity) {
                val message = Message()
                message.what = RXBusCodeConstants.UNHIDE_FEED_MORE_HANDLER
                message.arg1 = position
                message.obj = context
                RxBus.getRxBus().post(message)
            } else if (fromSource == 8 || fromSource == 9) {
                showCommentMoreHandle(fromSource)
            } else {
                showMoreHandle()
            }
        }

        binding.followBtn.clickNoMultiple {
            // followerFlag 1 means already followed, so the tap reports QUITFOLLOWE (2); any other
            // value, including a null user, reports FOLLOWE (1).
            if (feedDto?.userDto?.followerFlag == 1) {
                onEventCallBack?.invoke(QUITFOLLOWE)
            } else {
                onEventCallBack?.invoke(FOLLOWE)
            }
        }

        binding.commentView.clickNoMultiple {
            MomentUtils.agentFeedsDetails(mContext, fromSource, feedDto, keywords)
            // Same target as the row click, plus fromWhere = 1 to tell the detail page the comment
            // area was tapped.
            ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                .withInt("fromWhere", 1)
                .withSerializable("feed_dto", feedDto)
                .withString("feedId", feedDto.id)
                .withString("fromSource", fromSource?.toString())
                .navigation()
        }

        // Picks the analytics event from fromSource and praiseState (1 praises, anything else
        // cancels), then sends the state to praiseFeed. Example: fromSource 9 with praiseState 0
        // sends "cypc_pcbglb_qxdzpcbg" with FeedIdParams, then praiseFeed(id, 0, 1, ...).
        binding.feedBottom.praiseCallBack = { praiseState ->
            //点赞打点
            val from = MomentUtils.getFromSource(context, fromSource, feedDto.userDto?.userId)
            when (fromSource) {
                8 -> {
                    val sppjSppjLb = if (praiseState == 1) "sppj_sppjlb_dz" else "sppj_sppjlb_qxdz"
                    DYAgentUtils.sendData(context, sppjSppjLb, FeedDetailParams(this, from))
                }
                9 -> {
                    val cyPcBgLb =
                        if (praiseState == 1) "cypc_pcbglb_dzpcbg" else "cypc_pcbglb_qxdzpcbg"
                    DYAgentUtils.sendData(context, cyPcBgLb, FeedIdParams(this))
                }
                else -> {
                    val cyCyLbDz = if (praiseState == 1) "cy_cylb_dz" else "cy_cylb_qxdz"
                    DYAgentUtils.sendData(context, cyCyLbDz, FeedSourceParams(this, from))
                }
            }
            baseFeedViewModel.praiseFeed(
                feedDto.id, praiseState, 1,
                PraiseChangedAction(this), PraiseErrorToast(this), sourceType
            )

        }

        // Only fromSource 9 gets the report-specific event; every other source, 8 included, sends
        // "cy_cylb_fx".
        binding.feedBottom.shareCallBack = {

            val from = MomentUtils.getFromSource(context, fromSource, feedDto.userDto?.userId)
            when (fromSource) {
                9 -> {
                    DYAgentUtils.sendData(context, "cypc_pcbgxq_fxpcbg", FeedIdMapParams(this))
                }
                else -> {
                    DYAgentUtils.sendData(context, "cy_cylb_fx", FeedSourceMapParams(this, from))
                }
            }
            // Share first fetches the feed's current status. The share itself continues in
            // ShareAction or stops in ShareErrorToast.
            baseFeedViewModel.fetchFeedStatus(
                this.feedDto,
                ShareAction(this),
                ShareErrorToast(this)
            )
        }

    }

    /**
     * 更多处理
     */
    private fun showMoreHandle() {

        // Built from whether the viewer is the author, the follow flag (0 when the user is null),
        // the collect flag and the author name.
        val moreHandleFeedDialog =
            MoreHandleFeedDialog(
                MomentUtils.getUid(mContext) == feedDto.userDto?.userId,
                feedDto.userDto?.followerFlag ?: 0,
                feedDto.collectionsFlag,
                fedUserName = feedDto.userDto?.userName
            )
        // The forbid option is turned off when the row sits on a personal home page.
        if (mContext is PersonalHomePageActivity) {
            moreHandleFeedDialog.showForbid = false
        }
        // FeedMoreHandleClick gets both the dialog and this view, so menu choices can reach
        // methods such as collectionsFeed, followUser or handleHideResult.
        moreHandleFeedDialog.onEventCallBack = FeedMoreHandleClick(moreHandleFeedDialog, this)
        moreHandleFeedDialog.show(
            (mContext as FragmentActivity).supportFragmentManager,
            "moreHandle"
        )
    }

    /**
     * 评论区更多处理
     */
    private fun showCommentMoreHandle(type: Int?) {
        // The first argument is true only when the viewer is the feed author.
        val moreHandleCommentDialog =
            MoreHandleCommentDialog(MomentUtils.getUid(mContext) == feedDto.userDto?.userId, false)
        moreHandleCommentDialog.show(
            (mContext as FragmentActivity).supportFragmentManager,
            "commentMoreHandle"
        )
        // Assigned after show(), which only commits a fragment transaction, so the callback is in
        // place before the dialog can take a tap.
        moreHandleCommentDialog.onEventCallBack =
            CommentMoreHandleClick(
                moreHandleCommentDialog,
                this,
                type
            )
    }

    /**
     * 设置动态详情信息
     */
    fun setFeedDetailData(
        position: Int,
        feedDto: FeedDto,
        fromSource: Int? = null
    ) {
        // Detail mode hides the bottom bar and the 全文 link and shows the content with no line
        // limit.
        this.feedDto = feedDto
        this.position = position
        this.fromSource = fromSource
        binding.feedBottom.visibility = View.GONE
        binding.contentMore.visibility = View.GONE
        // In reduced mode the more icon replaces the follow button; otherwise the follow button
        // appears only when the author is not the viewer.
        if (fromSource == 8 || fromSource == 9) {
            binding.feedMoreIcon.visibility = View.VISIBLE
            binding.followBtn.visibility = View.GONE
        } else {
            binding.feedMoreIcon.visibility = View.GONE
            binding.followBtn.visibility =
                if (feedDto.userDto?.userId != MomentUtils.getUid(context)) View.VISIBLE else View.GONE
        }

        binding.feedContent.maxLines = Integer.MAX_VALUE
        binding.feedContent.text = feedDto.content
        //评论
        binding.commentView.visibility = View.GONE
        // No keywords are passed, so the detail header has no highlighting.
        bindFeedData(feedDto, fromSource)
        // Time text is the relative time followed directly by provinceName.
        var timeStr = TimeUtil.timeAgoInt(feedDto.publishTime)
        binding.publishTime.text = String.format("$timeStr${feedDto.provinceName}")
    }

    /**
     * 设置动态条目信息
     */
    fun setFeedItemData(
        position: Int,
        feedDto: FeedDto,
        fromSource: Int? = null,
        keywords: String? = null
    ) {
        // Item mode always shows the bottom bar and more icon and never the follow button.
        this.feedDto = feedDto
        this.position = position
        this.fromSource = fromSource
        this.keywords = keywords
        binding.feedBottom.visibility = View.VISIBLE
        binding.feedMoreIcon.visibility = View.VISIBLE
        binding.followBtn.visibility = View.GONE

        // Comments and content are bound before bindFeedData, which fills the shared header and
        // bottom views.
        handleCommentData(feedDto, fromSource)
        setContent(feedDto.content, keywords)
        bindFeedData(feedDto, fromSource, keywords)
        var timeStr = TimeUtil.timeAgoInt(feedDto.publishTime)
        // Only a list with sourceType 5 showing a feed whose own sourceType is 2 gets the 来自关注话题
        // suffix.
        if (sourceType == 5 && feedDto.sourceType == 2) {
            timeStr += "·来自关注话题"
        }

        // sourceType 8 shows the purchased spec line; every other list hides it, so a recycled
        // view does not keep a stale one.
        if (sourceType == 8) {
            binding.goodsSpecLayout.visibility = View.VISIBLE
            binding.goodsSpec.text = String.format("已购：%s", feedDto.goodsSpec)
        } else {
            binding.goodsSpecLayout.visibility = View.GONE
        }
        // The relation branches below pass this same TextView to StringUtil.setColorFromStr
        // together with a 来自 text and the part of it to color.
        binding.publishTime.text = timeStr

        //来自
        if (feedDto?.relationType != null && feedDto?.relationType == 0) {
            // Product label is the name plus "·batch" when the batch is non-blank. Example: name
            // "A", batch "2" gives "来自产品:A·2" with "A·2" colored.
            val productStr = StringBuilder(feedDto.productDto?.name ?: "")
            if (feedDto?.productDto?.batch != null && !feedDto?.productDto?.batch.isNullOrBlank()) {
                productStr.append("·" + feedDto?.productDto?.batch)
            }
            StringUtil.setColorFromStr(
                binding.publishTime,
                "来自产品:$productStr",
                productStr.toString(),
                Color.parseColor("#FFEC4155")
            )
        } else if (feedDto?.relationType != null && feedDto?.relationType == 1) {
            // A null concept name is written into both strings as "null" by string templates and
            // toString.
            StringUtil.setColorFromStr(
                binding.publishTime,
                "来自概念:${feedDto?.conceptDto?.name}",
                feedDto?.conceptDto?.name.toString(),
                Color.parseColor("#FFEC4155")
            )
        }
    }

    /**
     * 评论
     */
    private fun handleCommentData(feedDto: FeedDto, type: Int? = null) {
        // The preview appears only when commentTotal is over 8 and the list is non-empty. Example:
        // total 8 hides it; total 9 with two comments shows two rows and leaves the third hidden.
        when {
            type == 8 || type == 9 -> {
                binding.commentView.visibility = View.GONE
            }
            feedDto.commentTotal > 8 -> {
                val commentDtoList = feedDto.commentDtoList
                if (commentDtoList != null && commentDtoList.isNotEmpty()) {
                    // All three rows are hidden first because showComment only turns rows on, so a
                    // reused view would otherwise keep an earlier feed's rows.
                    binding.commentText1.visibility = View.GONE
                    binding.commentText2.visibility = View.GONE
                    binding.commentText3.visibility = View.GONE
                    showComment(commentDtoList)
                    binding.commentView.visibility = View.VISIBLE
                } else {
                    binding.commentView.visibility = View.GONE
                }
            }
            else -> {
                binding.commentView.visibility = View.GONE
            }
        }
    }

    /**
     * 话题
     */
    private fun handleTopicData(feedDto: FeedDto, type: Int? = null, keywords: String? = null) {
        // One topic binds topicView1 with named arguments; two or more bind only the first two,
        // both with 10 as the fourth argument, and later topics are not shown.
        when {
            type == 8 || type == 9 -> {
                binding.topicLayout.visibility = View.GONE
            }
            !feedDto.topicSquareDtoList.isNullOrEmpty() -> {
                binding.topicLayout.visibility = View.VISIBLE
                if (feedDto.topicSquareDtoList.size == 1) {
                    binding.topicView1.visibility = View.VISIBLE
                    binding.topicView2.visibility = View.GONE
                    binding.topicView1.setTopicInfo(
                        feedDto,
                        feedDto.topicSquareDtoList[0].title,
                        feedDto.topicSquareDtoList[0].id,
                        fromSource = type,
                        keyWord = keywords
                    )
                } else {
                    binding.topicView1.visibility = View.VISIBLE
                    binding.topicView2.visibility = View.VISIBLE
                    binding.topicView1.setTopicInfo(
                        feedDto,
                        feedDto.topicSquareDtoList[0].title,
                        feedDto.topicSquareDtoList[0].id,
                        10,
                        type,
                        keywords
                    )
                    binding.topicView2.setTopicInfo(
                        feedDto,
                        feedDto.topicSquareDtoList[1].title,
                        feedDto.topicSquareDtoList[1].id,
                        10,
                        type,
                        keywords
                    )
                }
            }
            else -> binding.topicLayout.visibility = View.GONE
        }
    }

    /**
     * 地址
     */
    private fun handleAddressData(feedDto: FeedDto, type: Int? = null) {
        // Shown only for a non-empty address, passing its coordinate and the source type along.
        when {
            type == 8 || type == 9 -> {
                binding.LBSView.visibility = View.GONE
            }
            !feedDto.address.isNullOrEmpty() -> {
                binding.LBSView.visibility = View.VISIBLE
                binding.LBSView.setLBSInfo(feedDto, feedDto.address, feedDto.coordinate, type)
            }
            else -> {
                binding.LBSView.visibility = View.GONE
            }
        }
    }

    /**
     * 收藏
     */
    fun collectionsFeed(collectFlag: Int) {
        // The method stops before analytics or any request when UserLoginUtils.handleLoginStatus()
        // returns true.
        if (UserLoginUtils.handleLoginStatus()) return
        val agentType = if (collectFlag == 1) "cy_cylb_sc" else "cy_cylb_qxsc"
        val from =
            MomentUtils.getFromSource(mContext, fromSource)
        DYAgentUtils.sendData(mContext, agentType) { map ->
            map["feedId"] = feedDto.id
            map["source"] = from
        }
        // On success the local copy is updated before the broadcast: flag 1 adds one to
        // collectionsTotal, anything else subtracts one. Example: 5 with flag 0 becomes 4. The
        // lambda's collectFlag is the value reported back, shadowing the parameter.
        baseFeedViewModel.collectionsFeed(MomentUtils.getUid(mContext),
            feedDto.id,
            1,
            collectFlag,
            { collectFlag ->
                feedDto.collectionsFlag = collectFlag
                feedDto.collectionsTotal =
                    if (collectFlag == 1) feedDto.collectionsTotal + 1 else feedDto.collectionsTotal - 1
                if (collectFlag == 1) {
                    ToastUtil.toastShow(mContext, "收藏成功")
                } else {
                    ToastUtil.toastShow(mContext, "已取消收藏")
                }
                RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED, feedDto)
            }, { error ->
                ToastUtil.toastShow(mContext, error.msg)
            })
    }

    /**
     * 关注
     */
    fun followUser(followFlag: Boolean) {
        // Same login gate as collectionsFeed.
        if (UserLoginUtils.handleLoginStatus()) return
        val agentType = if (followFlag) "cy_cylb_gzyh" else "cy_cylb_qxgzyh"
        val from = MomentUtils.getFromSource(context, fromSource, feedDto.userDto?.userId)
        DYAgentUtils.sendData(context, agentType) { map ->
            map["attention_userId"] = feedDto.userDto?.userId
            map["feedId"] = feedDto.id
            map["source"] = from
        }
        // Both calls share one result handler; setFollowResult tells follow and unfollow apart
        // through the result, not through followFlag.
        if (followFlag) {
            baseFeedViewModel.followOthers(
                1, feedDto.userDto?.userId, MomentUtils.getUid(
                    mContext
                ), null, null,
                { mFollowResult ->
                    setFollowResult(mFollowResult)
                }, { error -> ToastUtil.toastShow(mContext, error.msg) }
            )
        } else {
            baseFeedViewModel.unFollowOthers(
                1, feedDto.userDto?.userId, MomentUtils.getUid(
                    mContext
                ), null, null,
                { mFollowResult ->
                    setFollowResult(mFollowResult)
                }, { error -> ToastUtil.toastShow(mContext, error.msg) }
            )
        }

    }

    /**
     * 关注结果处理
     */
    private fun setFollowResult(result: FollowResult) {
        // Only results with type 1 are handled. A follow sets the flag to 1 on success and 0 on
        // failure; an unfollow sets 0 on success and 1 on failure, so the flag keeps the old state
        // when the request fails.
        if (result.type == 1) {
            if (result.isFollow) {
                feedDto.userDto?.followerFlag = if (result.result) 1 else 0
                RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED, feedDto)
                ToastUtil.toastShow(mContext, if (result.result) "关注成功" else "关注失败")
            } else {
                feedDto.userDto?.followerFlag = if (result.result) 0 else 1
                RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED, feedDto)
                if (result.result) {
                    // Only a successful unfollow also posts the user id, so screens listing that
                    // user's feeds can react.
                    RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_UNFOLLOW_USER, feedDto.userDto?.userId)
                }
                ToastUtil.toastShow(mContext, if (result.result) "已取消关注" else "取消关注失败")
            }
        }
    }

    /**
     * 处理屏蔽
     */
    fun handleHideResult(msg: String?, target: String?, targetType: String?) {
        // The hide event is posted first in every case; the text that follows only reports it to
        // the user.
        RxBus.getRxBus().post(RXBusCodeConstants.HIDE_FEED_USER, HideBean(target, targetType))
        // The first hide on this device, tracked by the "firstHide" preference with a default of
        // true, shows a dialog with a settings hint; later hides only toast msg.
        if (SPUtils.getBoolean(mContext, "firstHide", true)) {
            val hideDialog = PopRoundDialog(mContext)
                .setTitleText("屏蔽成功").setLeftGone()
                .setRigthText("好的").setMessageFontAsTitle()
                .setMessageText("可在【我的-设置-屏蔽设置】内查看")
                .show()
            // The right button's click goes to DismissDialogAction, which receives the dialog
            // wrapped in a Ref.ObjectRef whose element is set to it.
            hideDialog!!.right_tv.clickNoMultiple(DismissDialogAction(Ref.ObjectRef<PopRoundDialog>().apply { element = hideDialog }))
            // Cleared after showing, so the dialog appears once per preference store.
            SPUtils.putBoolean(mContext, "firstHide", false)

        } else {
            ToastUtil.toastShow(mContext, msg)

        }

    }

    /**
     * Lines are measured while maxLines is unlimited, then capped at 5. Example: content that
     * would take 7 lines gets the 全文 link; 5 lines hides it.
     */
    private fun setContent(text: String?, keywords: String? = null) {
        binding.feedContent.maxLines = Integer.MAX_VALUE
        if (TextViewLinesUtils.getTextViewLines(binding.feedContent, text, textViewWidth) > 5) {
            // Over five lines, contentMore takes this view's own visibility; five or fewer hides
            // it.
            binding.contentMore.visibility = visibility
        } else binding.contentMore.visibility = GONE
        binding.feedContent.maxLines = 5
        binding.contentMore.text = "全文"
        binding.feedContent.text = text

        // With no keywords the plain text stays; otherwise StringUtil.setSomeColorText writes the
        // content with the keywords colored.
        if (keywords.isNullOrEmpty()) {
            binding.feedContent.text = text
        } else {
            StringUtil.setSomeColorText(
                binding.feedContent,
                keywords,
                text,
                ContextCompat.getColor(context, R.color.color_EC4155)
            )
        }

    }

    /**
     * 绑定动态数据
     */
    private fun bindFeedData(
        feedDto: FeedDto,
        type: Int? = null,
        keywords: String? = null
    ) {
        //精选icon
        if (feedDto.level == 2 && (type != 8 && type != 9)) {
            binding.chosenFeedIcon.visibility = View.VISIBLE
        } else binding.chosenFeedIcon.visibility = View.INVISIBLE
        var userName = feedDto.userDto?.userName ?: ""
        // Reduced mode passes the name through getGoodsCommentUserName and leaves goodsTipView as
        // it is; other modes show the goods tip only when goodsAppraise is present.
        if (type == 8 || type == 9) {
            userName = MomentUtils.getGoodsCommentUserName(userName)
        } else {
            if (feedDto.goodsAppraise != null) {
                binding.goodsTipView.visibility = View.VISIBLE
                binding.goodsTipView.bindData(
                    feedDto.goodsAppraise?.goodsName,
                    feedDto.goodsAppraise?.price,
                    feedDto.goodsAppraise?.goodsImageUrl,
                    feedDto.goodsAppraise?.goodsId,
                    feedDto.goodsAppraise?.coinState
                )
            } else binding.goodsTipView.visibility = View.GONE
        }
        binding.userName.text = userName
        // The avatar is circle-cropped, with the default head used both while loading and when
        // loading fails.
        GlideApp.with(context).load(feedDto.userDto?.thumb)
            .transform(CircleCrop()).placeholder(R.mipmap.e0_head).error(R.mipmap.e0_head)
            .into(binding.userHeadIcon)

        handleAddressData(feedDto, type)
        handleTopicData(feedDto, type, keywords)
        //关注
        handleFollowBtn(if (feedDto.userDto?.followerFlag == 1) true else false)

        // Uses the keywords field, not the parameter, so in detail mode the bottom bar gets
        // whatever an earlier setFeedItemData stored.
        binding.feedBottom.setBottomInfo(feedDto, type, this.keywords)

    }

    /**
     * Up to three comments fill the three rows in order; any beyond the third are not shown.
     */
    private fun showComment(list: List<CommentDto>) {
        if (list.isNotEmpty())
            bindComment(
                binding.commentText1,
                list[0].userDto?.userName,
                list[0].content,
                list[0].userDto?.userId
            )
        if (list.size > 1)
            bindComment(
                binding.commentText2,
                list[1].userDto?.userName,
                list[1].content,
                list[1].userDto?.userId
            )
        if (list.size > 2)
            bindComment(
                binding.commentText3,
                list[2].userDto?.userName,
                list[2].content,
                list[2].userDto?.userId
            )
    }

    /**
     * Builds "name: content", escapes the name so it is matched literally, and makes the first
     * match open UserNameClickSpan for userId. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right
     * after the name join the span. With a null name the row starts with "null" and the empty
     * pattern matches at 0, giving a zero-length span.
     */
    private fun bindComment(view: TextView, lightStr: String?, source: String?, userId: String?) {
        view.visibility = VISIBLE
        val rowText = "$lightStr: ${MomentUtils.repaceN(source ?: "")}"
        var spannableString = SpannableStringBuilder(rowText)
        val key = lightStr?.let { MomentUtils.escapeExprSpecialWord(it) } ?: ""
        val pattern: Pattern = Pattern.compile(key)

        val matcher: Matcher = pattern.matcher(rowText)
        if (matcher.find()) {
            spannableString.setSpan(
                UserNameClickSpan( userId),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        view.text = spannableString
    }

    /**
     * Followed uses a gray shape with no icon; not followed uses the accent shape with flow_icon
     * on the left. setBounds is needed because setCompoundDrawables draws with the drawable's own
     * bounds.
     */
    private fun handleFollowBtn(isFollowed: Boolean) {
        if (isFollowed) {
            binding.followBtn.background = AppUtils.setShapeBackground(
                context,
                12f, 0f, Color.parseColor("#B2B2B2"),
                Color.parseColor("#B2B2B2")
            )
            binding.followBtn.text = "已关注"
            binding.followBtn.setCompoundDrawables(null, null, null, null)
            binding.followBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            binding.followBtn.background = AppUtils.setShapeBackground(
                context,
                12f, 0f, Color.parseColor("#FFEC4155"),
                Color.parseColor("#FFEC4155")
            )
            binding.followBtn.text = "关注"
            val drawable =
                ContextCompat.getDrawable(context, R.mipmap.flow_icon)
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            binding.followBtn.setCompoundDrawables(drawable, null, null, null)
            binding.followBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

    }

    /**
     * Values passed to onEventCallBack by the follow button.
     */
    companion object {
        const val FOLLOWE = 1
        const val QUITFOLLOWE = 2
    }


}
