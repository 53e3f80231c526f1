/*
 * A bottom-anchored dialog of actions on one feed item; it does not act on a choice itself but
 * sends an integer code through onEventCallBack to the caller. onCreateView inflates the root
 * binding and then registers inflate listeners on three ViewStubs, and onViewCreated inflates
 * either the delete stub (self true) or the follow/collect stub. The forbid stub inflates only
 * from the follow/collect panel's forbid button, which hides that panel first. onStart sets the
 * window's background, position and size.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.fragment.app.DialogFragment

import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.databinding.FeedMoreHandleDialogLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.MoreHandleFollowCollectLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.MoreHandleForbidLayoutBinding
import com.zaldenor.dy_module_teamoments.databinding.PersonMoreHandleLayoutBinding
import com.torvomex.utils.CommonAppUtils

/**
 * 茶语的更多操作弹框
 */
class MoreHandleFeedDialog constructor(
    var self: Boolean,
    var followerFlag: Int, //0代表未关注 1代表已关注
    var collectionsFlag: Int,
    var titleMessage: String = "删除茶语",
    var fedUserName: String? = "",
    ):
    DialogFragment() {

    private lateinit var binding: FeedMoreHandleDialogLayoutBinding
    private lateinit var deleteBinding: PersonMoreHandleLayoutBinding
    private lateinit var collectBinding: MoreHandleFollowCollectLayoutBinding
    /**
     * Receives one of the action codes below; while null, clicks on the action rows do nothing.
     */
    var onEventCallBack: ((Int) -> Unit)? = null
    lateinit var vsForbidBinding: MoreHandleForbidLayoutBinding
    public var showForbid: Boolean = true

    val FOLLOWE = 1 //关注
    val QUITFOLLOWE = 2 //取消关注
    val COLLECT = 3 //收藏
    val QUITCOLLECT = 4 //取消收藏
    val DELETE = 5 //删除
    val FORBID_PARENT = 6
    val REPORT = 7 //举报
    val FORBID_USER = 8 //屏蔽用户
    val FORBID_MOMENT = 9 //屏蔽单条动态

    private fun initView() {
        // The listeners must be registered before onViewCreated inflates a stub, which is why
        // initView runs in onCreateView; each sub-binding is set only inside its listener.
        binding.deleteLayout.setOnInflateListener { stub, inflated ->
            deleteBinding = PersonMoreHandleLayoutBinding.bind(inflated)
            deleteBinding.deleteFeed.text = titleMessage
            deleteBinding.deleteFeed.clickNoMultiple {
                onEventCallBack?.invoke(DELETE)
            }
            deleteBinding.quitBtn.clickNoMultiple {
                dismiss()
            }
        }

        //根据关注、收藏状态设置文案和图标
        binding.followCollectLayout.setOnInflateListener { stub, inflated ->
            collectBinding = MoreHandleFollowCollectLayoutBinding.bind(inflated)
            // Example: followerFlag 1 shows 取消关注 and a click sends QUITFOLLOWE (2); any other
            // value, such as 0, shows 关注用户 and sends FOLLOWE (1).
            if (followerFlag == 1) {
                collectBinding.followUser.text = "取消关注"
                collectBinding.followUserIcon.setImageResource(R.mipmap.quit_follow_icon)
            } else {
                collectBinding.followUser.text = "关注用户"
                collectBinding.followUserIcon.setImageResource(R.mipmap.follow_user_icon)
            }

            // Same pattern: collectionsFlag 1 sends QUITCOLLECT (4), anything else sends COLLECT
            // (3).
            if (collectionsFlag == 1) {
                collectBinding.collectIconText.text = "取消收藏"
                collectBinding.collectIcon.setImageResource(R.mipmap.quit_collect_icon)
            } else {
                collectBinding.collectIconText.text = "收藏此条茶语"
                collectBinding.collectIcon.setImageResource(R.mipmap.more_handle_collect_icon)
            }

            collectBinding.followUserLayout.clickNoMultiple {
                // The flag is read again at click time, while the label and icon above were fixed
                // at inflate time.
                if (followerFlag == 1) {
                    onEventCallBack?.invoke(QUITFOLLOWE)
                } else {
                    onEventCallBack?.invoke(FOLLOWE)
                }
            }

            collectBinding.collectLayout.clickNoMultiple {
                if (collectionsFlag == 1) {
                    onEventCallBack?.invoke(QUITCOLLECT)
                } else {
                    onEventCallBack?.invoke(COLLECT)
                }
            }

            // showForbid is read only here, when the stub inflates, so it has to be set before the
            // dialog's view is created.
            if (!showForbid) {
                collectBinding.forbidLayout.visibility = View.GONE
            }

            collectBinding.forbidLayout.clickNoMultiple {
                //下方弹框屏蔽用户
                if (UserLoginUtils.handleLoginStatus()) {
                    // When handleLoginStatus returns true, the dialog closes instead of opening
                    // the forbid panel.
                    dismiss()
                    return@clickNoMultiple
                }
                // Hiding this panel leaves the forbid panel as the only visible content once the
                // stub below inflates.
                collectBinding.root.visibility = View.GONE
                val viewStub =
                    binding.root.findViewById<ViewStub>(R.id.vs_forbid_layout)
                viewStub.inflate()
            }

            collectBinding.reportLayout.clickNoMultiple {
                onEventCallBack?.invoke(REPORT)
            }
        }

        binding.vsForbidLayout.setOnInflateListener { stub, inflated ->
            vsForbidBinding = MoreHandleForbidLayoutBinding.bind(inflated)
            // In a Kotlin string template, a null fedUserName is written as "null".
            vsForbidBinding.tvForbidName.text = "屏蔽：$fedUserName"

            vsForbidBinding.forbidUserLayout.clickNoMultiple { //屏蔽用户
                onEventCallBack?.invoke(FORBID_USER)
            }

            vsForbidBinding.forbidSingleLayout.clickNoMultiple { //屏蔽单条动态
                onEventCallBack?.invoke(FORBID_MOMENT)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment adds the returned view itself.
        binding = FeedMoreHandleDialogLayoutBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created; the safe calls skip every step if it
        // is null.
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        // The width is set to the device width from CommonAppUtils, and the height wraps the
        // content.
        params?.width = CommonAppUtils.getDeviceWith(requireContext())
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The modified attributes are assigned back to the window so the new gravity and size are
        // applied.
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one of the two stubs inflates here, and its listener from initView binds it.
        if (self) {
            // 初始化删除布局
            val viewStub =
                binding.root.findViewById<ViewStub>(R.id.delete_layout)
            viewStub.inflate()
        } else {
            // 关注收藏布局
            val viewStub =
                binding.root.findViewById<ViewStub>(R.id.follow_collect_layout)
            viewStub.inflate()
        }
    }
}
