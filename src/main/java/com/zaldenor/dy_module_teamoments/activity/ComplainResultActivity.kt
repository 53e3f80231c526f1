/*
 * Shows the outcome of a user's complaint report, built from a JSON payload passed in the
 * launching intent. initViewData inflates the view binding, styles the status bar, and then calls
 * initData followed by loadDataView; that order matters because loadDataView reads the lateinit
 * resultBean that initData sets. Rendering picks a heading from status, a verdict from authStatus,
 * a reason label from type, and a preview of the reported content chosen by bizType. The activity
 * also registers with RxBus in onCreate and unregisters in onDestroy, each guarded by isRegister
 * so neither step runs twice.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.ComplainReportBean
import com.zaldenor.dy_module_teamoments.databinding.ActivityComplainResultBinding
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.GsonUtils

/**
 * 举报反馈结果页面
 */
@Route(path = "/dy_module_tea_moments/ComplainResultPage")
class ComplainResultActivity : BaseActivity() {

    private lateinit var mBinding: ActivityComplainResultBinding
    /**
     * Set only by initData; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultBean: ComplainReportBean.ComplainDto

    var bizId = ""
    /**
     * Raw JSON text of the report as received from the intent extra.
     */
    var contentString = ""

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        mBinding = ActivityComplainResultBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .fitsSystemWindows(true).init()

        initData()
        loadDataView()
    }

    private fun initData() {
        // A missing extra is turned into the text "null" by toString, not into a Kotlin null.
        contentString = intent?.getStringExtra("contentString").toString()
        // The payload must parse to a bean with a non-null result; otherwise the !! throws and the
        // activity fails at startup.
        resultBean = GsonUtils.fromJson(contentString, ComplainReportBean::class.java)?.result!!

    }

    /** 渲染数据 */
    private fun loadDataView() {
        clickNoMultiple(mBinding.ivBack) {
            finish()
        }
        // Status 10 shows the under-review heading; any other value shows the plain
        // feedback-result heading.
        mBinding.tvJindu.text = if (resultBean.status == 10) "审查中，请耐心等待" else "反馈结果"

        // authStatus 10 gives the violation-confirmed text and 20 the no-violation text; any other
        // value hides tvResult and yields an empty string. Visibility is only ever set to GONE
        // here, so the two shown cases rely on the layout's initial visibility.
        var resultString = when (resultBean.authStatus) {
            10 -> {
                "经核实，您举报的内容存在违规，平台已进行相应处理，感谢您对社区安全的监督与贡献。"
            }
            20 -> {
                "经核实，你举报的内容不存在违规情况，感谢您对社区安全的监督与贡献。"
            }
            else -> {
                mBinding.tvResult.visibility = View.GONE
                ""
            }
        }
        mBinding.tvResult.text = resultString

        mBinding.tvReason.text = getTypeStr(resultBean.type)
        mBinding.tvReasonDetail.text = resultBean.reason

        // bizType picks the preview: 1 is a feed post, 5 a comment, 7 a reply, 21 or 26 a goods
        // comment, 22 or 27 a goods reply, and 20 or 25 a goods post. Any other value leaves
        // tvFeed and ivFeed as the layout set them.
        if (resultBean.bizType == 1) {//动态
            mBinding.tvFeed.text = resultBean.feedDto.content
            val mediaList = resultBean.feedDto.medias

            // Only the first media item is previewed: an image URL wins over a video cover, and a
            // video also shows the play icon. An item with neither, or an empty or null list,
            // falls back to the default picture.
            if (!mediaList.isNullOrEmpty()) {
                val media = mediaList[0]
                if (media.image != null) {
                    GlideLoadImg(this, mBinding.ivFeed, media.image!!.url)
                } else if (media.video != null) {
                    GlideLoadImg(this, mBinding.ivFeed, media.video!!.coverURL)
                    mBinding.ivIconPlay.visibility = View.VISIBLE
                } else {
                    mBinding.ivFeed.setImageResource(R.mipmap.my_comment_default_pic)
                }
            } else {
                mBinding.ivFeed.setImageResource(R.mipmap.my_comment_default_pic)
            }

        } else if (resultBean.bizType == 5) {
            //评论
            mBinding.ivFeed.setImageResource(R.mipmap.complain_reply)

            val commentName = resultBean.commentDto?.userDto?.userName
            // Text-only preview: the commenter's name, a full-width colon, then the reported text
            // taken from resultBean.content rather than from commentDto.
            mBinding.tvFeed.text = "$commentName：" + resultBean.content

        } else if (resultBean.bizType == 7) {
            //回复
            mBinding.ivFeed.setImageResource(R.mipmap.complain_reply)

            val replierName = resultBean.replyDto?.replyUserDto?.userName
            val repliedName = resultBean.replyDto?.userDto?.userName
            // Joins replier, the "replied to" word, the replied-to user, a colon and the content,
            // so users A and B give "A 回复 B：text".
            mBinding.tvFeed.text = "$replierName 回复 $repliedName：" + resultBean.content
        } else if (resultBean.bizType == 21 || resultBean.bizType == 26) {
            //商品评论
            mBinding.ivFeed.setImageResource(R.mipmap.complain_reply)
            val commentName = resultBean.goodsAppraiseCommentDto?.userDto?.userName
            mBinding.tvFeed.text = "$commentName：" + resultBean.content
        } else if (resultBean.bizType == 22 || resultBean.bizType == 27) {
            //商品回复
            mBinding.ivFeed.setImageResource(R.mipmap.complain_reply)
            val replierName = resultBean.goodsAppraiseReplyDto?.replyUserDto?.userName
            val repliedName = resultBean.goodsAppraiseReplyDto?.userDto?.userName
            mBinding.tvFeed.text = "$replierName 回复 $repliedName：" + resultBean.content
        } else if (resultBean.bizType == 20 || resultBean.bizType == 25) {
            //商品动态
            mBinding.tvFeed.text = resultBean.goodsAppraiseDto.content

            // Applies the same first-media rule as the feed branch, reading from goodsAppraiseDto
            // instead.
            val mediaList = resultBean.goodsAppraiseDto.medias

            if (!mediaList.isNullOrEmpty()) {
                val media = mediaList[0]
                if (media.image != null) {
                    GlideLoadImg(this, mBinding.ivFeed, media.image!!.url)

                } else if (media.video != null) {
                    GlideLoadImg(this, mBinding.ivFeed, media.video!!.coverURL)
                    mBinding.ivIconPlay.visibility = View.VISIBLE
                } else {
                    mBinding.ivFeed.setImageResource(R.mipmap.my_comment_default_pic)
                }
            } else {
                mBinding.ivFeed.setImageResource(R.mipmap.my_comment_default_pic)
            }
        }
    }

    override fun getLayoutId(): Int {
        // Returns -1 rather than a layout resource; the content view is set from the binding in
        // initViewData instead.
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

    /**
     * Maps reason codes 10 through 60, in steps of ten, to their labels; any other code, including
     * 0, gives the "other" label.
     */
    private fun getTypeStr(type: Int): String {
        var reasonText = ""
        when (type) {
            10 -> reasonText = "色情低俗信息"
            20 -> reasonText = "违禁品信息"
            30 -> reasonText = "政治敏感信息"
            40 -> reasonText = "广告信息 "
            50 -> reasonText = "涉嫌辱骂及个人隐私"
            60 -> reasonText = "涉未成年人不良信息"
            else -> reasonText = "其他"
        }
        return reasonText
    }
}
