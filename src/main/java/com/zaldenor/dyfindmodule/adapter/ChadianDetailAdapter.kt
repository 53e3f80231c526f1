/*
 * Feeds a RecyclerView that mixes section titles, recommended-article cards, "more" links and an
 * empty-feed placeholder into the rows that FeedsAdapter already renders. Each TeaSquareResult's
 * own type field picks its view type. onCreateViewHolder then builds a matching holder and
 * onBindViewHolder fills it, and any type not handled here goes to the superclass. Several paths
 * cast the context to ChadianDetailActivity to read chadianId, detailMoments or detailBean, so the
 * adapter expects to be built with that activity as its context.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.AttachBean
import com.zaldenor.dy_module_teamoments.bean.DeletedResult
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.ChadianDetailActivity

class ChadianDetailAdapter(mContext: Context, list: ArrayList<TeaSquareResult>? = null, i: Int = 0) :
    FeedsAdapter(mContext, list, i) {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the returned view itself.
     */
    private fun creatView(group: ViewGroup, i: Int): View {
        return LayoutInflater.from(context).inflate(i, group, false)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows rather than throwing.
        return mList?.size ?: 0
    }

    /**
     * Returns the item's stored type only when it is one of the five companion constants, so those
     * constants are the view types themselves. Any other type, or a null or empty list, is decided
     * by the superclass.
     */
    override fun getItemViewType(position: Int): Int {
        var teaSquareResult: TeaSquareResult
        if (mList != null && !mList!!.isEmpty()) {
            teaSquareResult = mList!![position]
            return if (teaSquareResult.type == TYPE_CHADIAN_DISCUSS || teaSquareResult.type == TYPE_CHADIAN_TITLE
                || teaSquareResult.type == TYPE_CHADIAN_RECOMMED
                || teaSquareResult.type == TYPE_CHADIAN_MORE
                || teaSquareResult.type == TYPE_CHADIAN_FEED_EMPTY
            ) {
                teaSquareResult.type
            } else {
                super.getItemViewType(position)
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Runs the superclass's deletion handling first, then counts the discuss-feed items still in
     * mList. When none remain, it asks the host activity to show its empty-feed state. The context
     * cast is unconditional and mList must be non-null here.
     */
    override fun handleDeleteFeed(it: DeletedResult) {
        super.handleDeleteFeed(it)
        //判断列表无数据 更新witgt emptyview
        var count = 0
        //判断发现详情删除列表有多少动态
        for (item in mList!!) {
            // Items without an attchaBean are never counted.
            if (item.attchaBean != null) {
                if (item.attchaBean!!.isDiscussFeed) {
                    count++
                }
            }
        }
        if (count <= 0) {
            (context as ChadianDetailActivity).setEmptyFeedForDelete()
        }
    }

    /**
     * With a null list the `!!` throws. An empty list goes straight to the superclass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!mList!!.isEmpty()) {
            val teaSquareResult = mList!![position]
            val type = getItemViewType(position)
            if (type == TYPE_CHADIAN_TITLE) {
                val titleHolder: TitleHolder = holder as TitleHolder
                // The top row always shows its divider. Otherwise the divider is hidden only when
                // the previous row's view type is 1 or 2.
                if (position > 0) {
                    when (getItemViewType(position - 1)) {
                        1 -> titleHolder.viewLine.visibility = View.GONE
                        2 -> titleHolder.viewLine.visibility = View.GONE
                        else -> titleHolder.viewLine.visibility = View.VISIBLE
                    }
                } else {
                    titleHolder.viewLine.visibility = View.VISIBLE
                }
                titleHolder.tvTitle.text = teaSquareResult.attchaBean!!.labelContent
                // Sets the item view's tag by comparing the label text literally: the 推荐阅读 label
                // gets 3, while the discuss label and the 相关茶语 label both get 4. A label matching
                // none of these leaves the tag as it was, including on a recycled holder.
                when {
                    titleHolder.tvTitle.text == "推荐阅读" -> {
                        titleHolder.itemView.tag = 3
                    }
                    titleHolder.tvTitle.text == FEED_DISCUSS_CONTENT -> {
                        titleHolder.itemView.tag = 4
                    }
                    titleHolder.tvTitle.text == "相关茶语" -> {
                        titleHolder.itemView.tag = 4
                    }
                }
            } else if (type == TYPE_CHADIAN_RECOMMED) {
                val bean: TeaSquareResult = teaSquareResult
                val article = bean.attchaBean!!.article!!
                val viewHolder: RecommendReadHolder = holder as RecommendReadHolder
                viewHolder.tvTitle.text = article.title
                // A null or blank subtitle hides its TextView, and setting VISIBLE in the other
                // branch undoes that on a recycled holder.
                if (article.subtitle.isNullOrBlank()) {
                    viewHolder.tvSubTitle.visibility = View.GONE
                } else {
                    viewHolder.tvSubTitle.text = article.subtitle
                    viewHolder.tvSubTitle.visibility = View.VISIBLE
                }
                GlideLoadImg(context, viewHolder.ivImage, article.image?.url)
                viewHolder.itemView.clickNoMultiple {
                    // Sends an analytics event before navigating, with source fixed at "3". The
                    // association is the chadianId, or an empty string when the context is not
                    // ChadianDetailActivity.
                    DYAgentUtils.sendData(context, "cy_wzxqy_wzxq") { hashMap ->
                        hashMap["articleId"] = article.id
                        hashMap["source"] = "3"
                        hashMap["association"] = if (context is ChadianDetailActivity) {
                            (context as ChadianDetailActivity).chadianId
                        } else {
                            ""
                        }
                    }
                    // Articles of type 2 open a web page built from desc.content. Every other type
                    // opens the article detail page by id.
                    if (article.type == 2) {
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                            .withString("weburl", article.desc?.content).navigation()
                    } else {
                        ARouter.getInstance().build("/dy_module_find/ArticleDetailPage")
                            .withString("articleId", article.id).navigation()
                    }
                }
                viewHolder.itemView.tag = 3
            } else if (type == TYPE_CHADIAN_MORE) {
                val bean: TeaSquareResult = teaSquareResult
                val attchaBean = bean.attchaBean!!
                val viewHolder: MoreHolder = holder as MoreHolder
                viewHolder.tvMore.text = attchaBean.labelContent
                // Unlike the title row there is no position > 0 check, so a More row must never be first:
                // position 0 would read mList[-1] and throw.
                when (getItemViewType(position - 1)) {
                    1 -> viewHolder.viewLine.visibility = View.GONE
                    2 -> viewHolder.viewLine.visibility = View.GONE
                    else -> viewHolder.viewLine.visibility = View.VISIBLE
                }
                // Only the final row shows the second divider. For example, with 5 items it is
                // visible at position 4 and hidden at positions 0 to 3.
                viewHolder.viewLine2.visibility =
                    if (position == mList!!.size - 1) View.VISIBLE else View.GONE
                viewHolder.itemView.clickNoMultiple {
                    // TAG_LOW sends the level list [TAG_LOW], while TAG_NORMAL sends [TAG_NORMAL,
                    // TAG_HEIGHT]. Both pass a one-element topic list holding
                    // detailMoments.topicId.
                    if (attchaBean.jumpTag == AttachBean.TAG_LOW || attchaBean.jumpTag == AttachBean.TAG_NORMAL) {
                        val list = ArrayList<Int>()
                        list.add(attchaBean.jumpTag)
                        if (attchaBean.jumpTag == AttachBean.TAG_NORMAL) {
                            list.add(AttachBean.TAG_HEIGHT)
                        }
                        val topics = ArrayList<String>()
                        topics.add((context as ChadianDetailActivity).detailMoments.topicId)
                        ARouter.getInstance().build("/dy_module_find/ChadianDiscuss")
                            .withString(
                                ArouterKey.CHADIAN_DISCUSS_PID,
                                (context as ChadianDetailActivity).chadianId
                            )
                            .withIntegerArrayList(ArouterKey.CHADIAN_DISCUSS_LEVEL, list)
                            .withStringArrayList(ArouterKey.CHADIAN_DISCUSS_TOPIC_IDS, topics)
                            .navigation()
                    } else if (attchaBean.jumpTag == AttachBean.TAG_RECOMMED) {
                        // Passes the activity's articleDtos as a Serializable extra together with
                        // the chadianId. A jumpTag matching none of these three tags makes the
                        // click do nothing.
                        ARouter.getInstance().build("/dy_module_find/RecommedRead")
                            .withSerializable(
                                ArouterKey.RECOMMED_READ_DATAS,
                                (context as ChadianDetailActivity).detailBean.articleDtos
                            )
                            .withString(
                                ArouterKey.RECOMMED_READ_CHADIAN_PID,
                                (context as ChadianDetailActivity).chadianId
                            )
                            .navigation();
                    }
                }
            } else {
                // Rows of TYPE_CHADIAN_DISCUSS and TYPE_CHADIAN_FEED_EMPTY also land here, since
                // no branch above binds them.
                super.onBindViewHolder(holder, position)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }

    }

    /**
     * Maps the title, recommend, more and empty-feed types to their layouts. TYPE_CHADIAN_DISCUSS
     * has no branch, so its holder comes from the superclass like every other type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_CHADIAN_TITLE) {
            TitleHolder(creatView(parent, R.layout.item_recommend_discuss_label))
        } else if (viewType == TYPE_CHADIAN_RECOMMED) {
            RecommendReadHolder(creatView(parent, R.layout.item_chadian_detail_recommend))
        } else if (viewType == TYPE_CHADIAN_MORE) {
            MoreHolder(creatView(parent, R.layout.item_recommend_discuss_more_label))
        } else if (viewType == TYPE_CHADIAN_FEED_EMPTY) {
            FeedEmptyHolder(creatView(parent, R.layout.item_chadian_empty_feed))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }


    /**
     * These values are returned unchanged from getItemViewType and compared in onCreateViewHolder,
     * so each must stay distinct.
     */
    companion object {
        //推荐阅读
        @JvmStatic
        val TYPE_CHADIAN_RECOMMED = 33

        //茶语讨论
        @JvmStatic
        val TYPE_CHADIAN_DISCUSS = 34

        //茶吧标题
        @JvmStatic
        val TYPE_CHADIAN_TITLE = 35

        //更多跳转
        @JvmStatic
        val TYPE_CHADIAN_MORE = 36

        //茶吧动态空
        @JvmStatic
        val TYPE_CHADIAN_FEED_EMPTY = 37

        //茶语讨论
        @JvmStatic
        val FEED_DISCUSS_CONTENT = "茶语讨论"
    }

    inner class TitleHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * With `!!`, a layout missing any of these ids fails when the holder is constructed, not
         * later during binding.
         */
        val tvTitle: TextView = itemView.findViewById(R.id.tv_label_name)!!
        val viewLine: View = itemView.findViewById(R.id.view_line)!!

    }

    inner class RecommendReadHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)!!
        val tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)!!
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)!!
    }

    inner class MoreHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvMore: TextView = itemView.findViewById(R.id.tv_more)!!
        val viewLine: View = itemView.findViewById(R.id.view_line)!!
        val viewLine2: View = itemView.findViewById(R.id.view_line2)!!
    }

    /**
     * Holds no view references because nothing in this adapter binds data into the empty-feed
     * layout.
     */
    inner class FeedEmptyHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

}
