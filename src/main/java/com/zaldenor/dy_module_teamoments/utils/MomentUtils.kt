/*
 * Stateless helpers for the feed and comment screens: text formatting (regex escaping, name
 * masking, count abbreviation, line cleanup), the current user id, screen-to-source codes for
 * analytics, a coroutine countdown, and the dialogs that publish or delete comments. getUid
 * fetches the id through an ARouter-resolved UserService and is used by getFromSource and
 * publishComment. getFromSource turns the caller's runtime class into a source code that
 * agentFeedsDetails puts into its events. The dialog helpers show a DialogFragment, wait for its
 * callback, send a DYAgentUtils event, then call BaseFeedViewModel and report the result through
 * the caller's lambdas or a toast.
 */
package com.zaldenor.dy_module_teamoments.utils

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.service.UserService
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.zaldenor.dy_module_teamoments.activity.FeedsDetailActivity
import com.zaldenor.dy_module_teamoments.activity.MyCommentDetailActivity
import com.zaldenor.dy_module_teamoments.activity.TopicDetailActivity
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.ReplyDto
import com.zaldenor.dy_module_teamoments.bean.ReplyMessage
import com.zaldenor.dy_module_teamoments.customview.CommentInputDialog
import com.zaldenor.dy_module_teamoments.customview.DeleteAndReplyDialog
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.torvomex.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

object MomentUtils {

    /**
     * 转义正则特殊字符 （$()*+.[]?\^{}|）
     */
    @JvmStatic
    fun escapeExprSpecialWord(keyword: String): String {
        // Empty input is returned unchanged. The backslash is first in the array so that
        // backslashes added for later characters are not escaped a second time; for example "a.b"
        // becomes "a\.b", not "a\\.b".
        if (!TextUtils.isEmpty(keyword)) {
            val fbsArr = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
            var k = keyword
            for (key in fbsArr) {
                if (k.contains(key)) {
                    k = k.replace(key, "\\" + key)
                }
            }
            return k
        }
        return keyword
    }

    /**
     * 保留一位小数
     */
    private fun formatDouble(s: String): String {
        var pos = -1
        for (i in s.indices) {
            if (s[i].toString() == ".") {
                pos = i
                break
            }
        }
        return s.substring(0, pos + 2)
    }

    // 根据业务类型，返回对应的值
    fun <T> getBizTypeValue(default: T, bizType: Int?, topicValue: T? = null, articleValue: T? = null): T {
        return when (bizType) {
            9 -> articleValue ?: topicValue ?: default
            8 -> topicValue ?: default
            else -> default
        }
    }

    /**
     * 评论显示为****
     */
    @JvmStatic
    fun getGoodsCommentUserName(name: String): String {
        val userName: String
        when {
            // The length > 3 branch is tested first, so "abcd" gives "a****d" however long the
            // name is. Three characters give "a**" and two give "a*". Empty or one-character names
            // are returned as they are.
            name.length > 3 -> {
                val nameFirst = name.first()
                val nameLast = name.last()
                userName = "$nameFirst****$nameLast"
            }
            name.length == 2 -> {
                val nameFirst = name.first()
                userName = "$nameFirst*"
            }
            name.length == 3 -> {
                val nameFirst = name.first()
                userName = "$nameFirst**"
            }
            else -> {
                userName = name
            }
        }
        return userName
    }

    /**
     * 计算数字大于1千时转换为0.0K或0.0W显示
     */
    fun getTextForInt(count: Int?, default: String = ""): String {
        // Null, zero or negative counts return default, which is an empty string unless the caller
        // passes another value.
        var result = default
        if (count != null && count > 0) {
            val fcount: Float
            if (count < 1000) { // < 1千
                result = count.toString() + ""
            } else if (count < 10000) {// > 1千
                // For example, 1234 gives 1.234f, and formatDouble truncates that to "1.2K".
                fcount = count / 1000.0f
                result = formatDouble(fcount.toString()) + "K"
            } else if (count < 10000000) {// > 1万
                // Counts from 10000 up to 9999999 are shown in units of ten thousand; for example,
                // 25600 gives 2.56f, which becomes "2.5W".
                fcount = count / 10000.0f
                result = formatDouble(fcount.toString()) + "W"
            } else {
                // Every count of ten million or more shows this fixed cap.
                result = "999.9+W"
            }
        }
        return result
    }


    /**
     * 获取uid
     */
    @JvmStatic
    fun getUid(context: Context?): String {
        // The unchecked cast assumes the route resolves to a UserService. This is a fresh lookup
        // on every call, so callers that run often pay for it each time.
        val userService = ARouter.getInstance().build("/dy_module_mine_common/UserService").navigation() as UserService
        return userService.getUCid(context)
    }

    /**
     * 去除文本每行的空格和空行
     */
    @JvmStatic
    fun repaceN(source: String): String {
        // Each line is trimmed of spaces and control characters, and blank lines are dropped.
        val lines = source.split("\n")
        val reBuilder = StringBuilder()
        lines.forEachIndexed { index, s ->
            val s = s.trim { it <= ' ' }
            if (s != "") {
                // The check uses the index in the original list, so if the input ends with a blank
                // line, the last non-blank line still gets the trailing break from the template.
                if (index != lines.size - 1) {
                    // trimIndent removes the raw string's indentation, so the line contributes its
                    // text followed by a line break.
                    val line = """    $s
                
            """.trimIndent()
                    reBuilder.append(line)
                } else {
                    reBuilder.append(s)
                }
            }
        }
        return reBuilder.toString()
    }

    /**
     * The code is chosen from the fully qualified class name of context, so a subclass or a
     * wrapping Context does not match and yields null. A null context also yields null.
     */
    fun getFromSource(context: Context?, bizType: Int?, sourceBizId: String? = null): String? {
        var fromSource: String? = null
        when (context?.javaClass?.name) {
            "com.zaldenor.dy_module_teamoments.activity.SearchTeaFeedActivity" -> {
                fromSource = "0"
            }
            "com.zaldenor.dy_module_teamoments.activity.FeedsDetailActivity" -> {
                fromSource = "2"
            }
            "com.zaldenor.dy_module_teamoments.activity.VideoFeedDetailActivity",
            "com.zaldenor.dy_module_teamoments.activity.TopicDetailActivity" -> {
                fromSource = "3"
            }
            "com.zaldenor.dyfindmodule.activity.ChadianDetailActivity" -> {
                fromSource = "4"
            }
            "com.zaldenor.dy_module_teamoments.activity.MyPublishActivity" -> {
                fromSource = "5"
            }
            "com.zaldenor.dy_module_teamoments.activity.MyCollectActivity" -> {
                fromSource = "6"
            }
            "com.zaldenor.dy_module_teamoments.activity.PersonalHomePageActivity" -> {
                // On a personal home page, "7" means the profile shown is the current user's own,
                // compared against getUid; any other id gives "8".
                fromSource = if (sourceBizId == getUid(context)) "7"
                else "8"
            }
            "com.zaldenor.yigou.activity.GoodsCommentListActivity" -> {
                fromSource = "1"
            }
            "com.zaldenor.home.activity.MySearchActivity" -> {
                fromSource = "10"
            }
            "com.dorvevan.dayi.mainui.MainTabActivity" -> {
                // The main tab screen hosts several lists, so bizType picks the code: 6 gives "0",
                // 5 gives "1", 300 gives "9", and anything else gives null.
                fromSource = when (bizType) {
                    6 -> {
                        "0"
                    }
                    5 -> {
                        "1"
                    }
                    300 -> {
                        "9"
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                fromSource = null
            }
        }
        return fromSource
    }

    /**
     * 查看详情时打点
     */
    fun agentFeedsDetails(mContext: Context?, bizType: Int?, feedDto: FeedDto?, keywords: String? = null) {
        // The feed author's userId is passed as sourceBizId, which settles the "7"/"8" choice for
        // the personal home page. This runs even for type 9, which sends nothing.
        val fromSource = getFromSource(mContext, bizType, feedDto?.userDto?.userId)
        // Type 8 sends the goods review event, type 9 sends nothing, and every other type,
        // including null, sends the generic feed detail event.
        when (bizType) {
            8 -> {
                //商品评价被点击时打点
                DYAgentUtils.sendData(mContext, "sppj_sppjxq_ck") { paraMap ->
                    paraMap["feedId"] = feedDto?.id
                    paraMap["source"] = fromSource
                    paraMap["goodsId"] = feedDto?.goodsId
                    paraMap["specName"] = feedDto?.goodsSpec
                    paraMap["productId"] = feedDto?.productId
                }
            }
            9 -> {
                // 不打点
            }
            else -> {
                //茶语点击动态时打点
                DYAgentUtils.sendData(mContext, "cy_cyxqy_ckcy") { paraMap ->
                    paraMap["feedId"] = feedDto?.id
                    paraMap["source"] = fromSource
                    paraMap["keywords"] = keywords
                    // 区分哪个界面进入的
                    val sourceBizid = when (fromSource) {
                        "3" -> {
                            // Code "3" also covers VideoFeedDetailActivity; only a
                            // TopicDetailActivity supplies its id, and other screens send an empty
                            // string.
                            if (mContext is TopicDetailActivity) mContext.id
                            else ""
                        }
                        "4" -> {
                            // The chadianId field is read by reflection. A missing field, a null
                            // value or a non-String value all fall into the catch and send an
                            // empty string.
                            try {
                                val idField = mContext?.javaClass?.getDeclaredField("chadianId")
                                idField?.isAccessible = true
                                idField?.get(mContext) as String
                            } catch (e: Exception) {
                                ""
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                    paraMap["sourceBizid"] = sourceBizid
                }
            }
        }
    }

    /**
     * 协程写倒计时器
     */
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: ((value: Int) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job {
        // Emits total, total-1, …, 0 with a one-second delay after each value. For total = 3 it
        // ticks 3, 2, 1, 0 and finishes about four seconds after start. A negative total emits
        // nothing and finishes at once.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default)
            .onCompletion {
                onFinish?.invoke()
            }
            .onEach {
                onTick?.invoke(it)
            }
            .launchIn(scope)
    }

    // 删除/回复一级评论
    fun deleteAndReply(
        viewModel: BaseFeedViewModel,
        activity: FragmentActivity,
        replyMessage: ReplyMessage?,
        mReplyDtoResultCallBack: (() -> Unit)? = null,
        mDeletedReplyResult: ((Boolean) -> Unit)? = null,
        mDeletedCommentResult: ((Boolean) -> Unit)? = null,
        fromSource: Int? = null
    ) {
        // The dialog is shown before the callback is assigned, so the callback is set only after
        // show has been called.
        val dialog = DeleteAndReplyDialog()
        dialog.show(activity.supportFragmentManager, "deleteAndReply")
        dialog.onEventCallBack = { type ->
            dialog.dismiss()
            when (type) {
                dialog.TYPE_REPLY -> {
                    // 回复
                    replyMessage?.let {
                        mReplyDtoResultCallBack?.invoke()
                    }
                }
                dialog.TYPE_DELETE -> {
                    // 删除回复或删除一级评论
                    when (replyMessage?.deleteType) {
                        2 -> {
                            // 删除回复
                            viewModel.deleteReply(replyMessage.id,
                                {
                                    mDeletedReplyResult?.invoke(it)
                                },
                                {
                                    // Failures from the view model are shown as a toast of the
                                    // error's msg; the caller's result lambda is not called.
                                    ToastUtil.toastShow(activity, it.msg)
                                },
                                fromSource
                            )
                        }
                        1 -> {
                            viewModel.deleteComment(replyMessage.commendId,
                                {
                                    mDeletedCommentResult?.invoke(it)
                                },
                                {
                                    ToastUtil.toastShow(activity, it.msg)
                                },
                                fromSource
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 发表一级评论/回复
     */
    fun publishComment(
        viewModel: BaseFeedViewModel,
        activity: FragmentActivity,
        replyMessage: ReplyMessage,
        feedId: String? = null,
        bizType: Int = 1,
        feedDto: FeedDto? = null,
        mCommentDtoResultCallBack: ((CommentDto) -> Unit)? = null,
        mReplyDtoResultCallBack: ((ReplyDto) -> Unit)? = null,
        fromSource: Int? = null
    ): DialogFragment? {
        // 未登陆时，不显示输入框
        if (UserLoginUtils.handleLoginStatus()) return null

        // The dialog is returned so the caller can keep or dismiss it. Everything after this runs
        // from inputCallback when the user submits, and a null message is ignored.
        val commentInputDialog = CommentInputDialog(replyMessage)
        commentInputDialog.show(activity.supportFragmentManager, "edit Dialog")
        commentInputDialog.inputCallback = { message ->
            commentInputDialog.dismiss()
            message?.apply {
                // replyType 3 publishes a new top-level comment. Every other replyType is treated
                // as a reply, and this value is passed on to replyComment.
                when (this.replyType) {
                    3 -> {
                        // 评论
                        if (fromSource == 8) {
                            DYAgentUtils.sendData(activity, "sppj_sppjxq_fbpl") { paraMap ->
                                paraMap["feedId"] = feedId
                                paraMap["goodsId"] = feedDto?.goodsId
                                paraMap["specName"] = feedDto?.goodsSpec
                                paraMap["productId"] = feedDto?.productId
                            }
                        } else if (fromSource == 9) {
                            DYAgentUtils.sendData(activity, "cypc_fbpl_tjpl") { paraMap ->
                                paraMap["id"] = feedId
                            }
                        } else if (activity is FeedsDetailActivity) {
                            DYAgentUtils.sendData(activity, "cy_cyxqy_fbpl") { paraMap ->
                                paraMap["feedId"] = feedId
                            }
                        } else if (activity.javaClass.name == "com.zaldenor.dyfindmodule.activity.ArticleDetailActivity") {
                            // Unlike agentFeedsDetails, this reflective read has no try/catch, so
                            // a missing articleId field or a non-String value throws here and the
                            // comment is not published.
                            val articleId =
                                activity.javaClass.getDeclaredField("articleId").run {
                                    isAccessible = true
                                    get(activity) as String
                                }
                            DYAgentUtils.sendData(activity, "cy_wzxqy_fbpl") { paraMap ->
                                paraMap["articleId"] = articleId
                            }
                        }
                        // The comment is published whether or not an event was sent. bizType
                        // defaults to 1 and fromSource is passed through to the view model.
                        viewModel.publishComment(
                            feedId,
                            getUid(activity),
                            this.content,
                            bizType,
                            {
                                // 关闭输入框
                                commentInputDialog.dismiss()
                                mCommentDtoResultCallBack?.invoke(it)
                            },
                            {
                                ToastUtil.toastShow(activity, it.msg)
                            }, fromSource
                        )
                    }
                    else -> {
                        // Reply events follow the same priority as comment events. Source 9 also
                        // records the quoted userContent.
                        when (fromSource) {
                            8 -> {
                                DYAgentUtils.sendData(activity, "sppj_sppjxq_fbhf") { paraMap ->
                                    paraMap["feedId"] = feedId
                                    paraMap["goodsId"] = feedDto?.goodsId
                                    paraMap["specName"] = feedDto?.goodsSpec
                                    paraMap["productId"] = feedDto?.productId
                                    paraMap["commentId"] = this.commendId
                                    paraMap["replyId"] = this.id
                                }
                            }
                            9 -> {
                                DYAgentUtils.sendData(activity, "cypc_fbhf_tjhf") { paraMap ->
                                    paraMap["id"] = feedId
                                    paraMap["commentId"] = this.commendId
                                    paraMap["replyId"] = this.id
                                    paraMap["content"] = this.userContent
                                }
                            }
                            else -> {
                                if (activity is FeedsDetailActivity) {
                                    DYAgentUtils.sendData(activity, "cy_cyxqy_fbhf") { paraMap ->
                                        paraMap["feedId"] = activity.getFeedId()
                                        paraMap["commentId"] = this.commendId
                                        paraMap["replyId"] = this.id
                                    }
                                } else if (activity.javaClass.name == "com.zaldenor.dyfindmodule.activity.ArticleDetailActivity") {
                                    val articleId =
                                        activity.javaClass.getDeclaredField("articleId").run {
                                            isAccessible = true
                                            get(activity) as String
                                        }
                                    DYAgentUtils.sendData(activity, "cy_wzxqy_fbhf") { paraMap ->
                                        paraMap["feedId"] = feedId
                                        paraMap["commentId"] = this.commendId
                                        paraMap["replyId"] = this.id
                                        paraMap["articleId"] = articleId
                                    }
                                } else if (activity is MyCommentDetailActivity) {
                                    DYAgentUtils.sendData(activity, "cy_plxqy_fbhf") { paraMap ->
                                        paraMap["feedId"] = feedId
                                        paraMap["commentId"] = this.commendId
                                        paraMap["replyId"] = this.id
                                        val commentDto = activity.commentDto

                                        // Type 6 comments are reported as articles with bizId as
                                        // articleId. For other types, bizId replaces the feedId
                                        // entry set just above.
                                        if (commentDto?.type == 6) {
                                            paraMap["type"] = "文章"
                                            paraMap["articleId"] = activity.commentDto?.bizId
                                        } else {
                                            paraMap["feedId"] = activity.commentDto?.bizId
                                            paraMap["type"] = "茶语"
                                        }

                                    }
                                }
                            }
                        }
                        // 回复
                        viewModel.replyComment(
                            feedId,
                            this.commendId,
                            this.id,
                            this.content,
                            this.replyType,
                            getUid(activity),
                            this.userContent,
                            this.userId,
                            null,
                            {
                                // 关闭输入框
                                commentInputDialog.dismiss()
                                // On success, the caller receives the new ReplyDto; on failure,
                                // only the toast below is shown.
                                mReplyDtoResultCallBack?.invoke(it)
                            },
                            {
                                ToastUtil.toastShow(activity, it.msg)
                            }, fromSource
                        )
                    }
                }
            }
        }
        return commentInputDialog
    }

}
