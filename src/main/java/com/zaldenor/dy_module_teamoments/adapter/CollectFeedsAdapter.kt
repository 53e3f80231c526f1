/*
 * Shows a list of saved feeds, or hidden feeds when isUnHidePage is set, on top of FeedsAdapter,
 * and adds a row kind for entries whose feed has been deleted. getItemViewType picks the row kind
 * from each item's type and feedDto flags, and onCreateViewHolder builds the matching holder. Both
 * onBindViewHolder overloads go through setItemData, which fills deleted rows itself and passes
 * the rest to the inherited bindFeedData. quitCollect receives a row's position when its
 * deleted-row button is tapped, and getGroupName gives each row a date label.
 */
package com.zaldenor.dy_module_teamoments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.customview.ImageFeedView
import com.zaldenor.dy_module_teamoments.customview.VideoFeedsView
import com.zaldenor.dy_module_teamoments.databinding.CollectDeletedFeedLayoutBinding
import com.zaldenor.dy_module_teamoments.utils.FeedScrollListener
import com.torvomex.glideConfig.GlideApp

class CollectFeedsAdapter(
        context: Context, list: ArrayList<TeaSquareResult>? = null
) : FeedsAdapter(context, list) {

    // 是否是屏蔽列表页面
    var isUnHidePage = false

    // 取消收藏
    var quitCollect: ((Int) -> Unit)? = null

    // 已删除的动态
    private val TYPE_DELETED_FEED: Int = 5

    /**
     * A null or empty list makes every position TYPE_EMPTY. Type 3 items are topics. Otherwise
     * deleteFlag 1 means deleted, mediasType 2 means video, and anything else, including a null
     * feedDto, means image. For example, type 1 with deleteFlag 0 and mediasType 2 gives
     * TYPE_VIDEO.
     */
    override fun getItemViewType(position: Int): Int {
        if (mList == null || mList!!.size == 0) return this.TYPE_EMPTY
        var viewType = -1
        if (mList!![position].type == 3) {
            viewType = TYPE_TOPIC
        } else {
            if (mList!![position].feedDto?.deleteFlag == 1) viewType =TYPE_DELETED_FEED
            else viewType = if (mList!![position].feedDto?.mediasType == 2) TYPE_VIDEO else TYPE_IMAGE
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (mList != null && !mList!!.isEmpty()) {
            // A full bind comes with no payloads.
            if (payloads.isEmpty()) onBindViewHolder(holder, position)
            // The loop runs only for partial binds. A "feed" string payload rebinds the row with a
            // no-op callback, so setVideo is not called and the video is left as it is. Any other
            // payload rebinds the row and sets the video again.
            for (payload in payloads) {
                val op = payload
                if (op is String) {
                    if (op == "feed") {
                        setItemData(holder, position) { v, b -> }
                        continue
                    }
                }
                setItemData(holder, position) { v, b ->
                    v.setVideo(
                            b
                    )
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder?
        if (recycleView == null && parent is RecyclerView) {
            // Only the first RecyclerView parent is kept, and one FeedScrollListener is attached
            // to it. Later holder creations skip this because recycleView is already set.
            recycleView = parent
            //添加滚动监听
            recycleView?.addOnScrollListener(FeedScrollListener())
        }

        if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(context).inflate(R.layout.empty_feed_4_collect_feed_layout, parent, false)
            holder = EmptyViewHolder(view)

            // On the hidden page the empty-state text and top icon are replaced; otherwise the
            // layout's own defaults remain.
            if( isUnHidePage ) {
                holder.tv_no_data.text = "暂无屏蔽茶语"
                holder.tv_no_data.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    AppCompatResources.getDrawable(context, R.mipmap.hide_empty),
                    null,
                    null
                )
            }

        } else if( viewType == TYPE_DELETED_FEED ){
            val view = LayoutInflater.from(context).inflate(R.layout.collect_deleted_feed_layout, parent, false)
            holder = DeletedBindingViewHolder(view)

            // The same button serves both pages; only its label changes on the hidden page.
            if( isUnHidePage ) {
                holder.binding.quitCollect.text = "取消屏蔽"
            }

        } else if (viewType == TYPE_VIDEO) {
            val view = VideoFeedsView(context, type, owner)
            holder = VideoFeedViewHolder(view)
        } else if (viewType == TYPE_IMAGE) {
            val view = ImageFeedView(context, type,owner)
            holder = FeedViewHolder(view)
        } else {
            // Every other view type, TYPE_TOPIC included, also gets an image feed view, while
            // setItemData leaves type 3 rows unbound.
            val view = ImageFeedView(context, type, owner)
            holder = FeedViewHolder(view)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mList != null && !mList!!.isEmpty()) {
            setItemData(holder, position) { v, b ->
                v.setVideo(b)
            }
        }
    }

    /**
     * 设置item数据
     * 区分已删除Feed和普通Feed
     */
    private fun setItemData(holder: RecyclerView.ViewHolder, position: Int, invoke: (VideoFeedsView, VideoBean?) -> Unit) {
        // Type 3 (topic) rows get no data here at all.
        if (mList!![position].type != 3) {
            if (mList!![position].feedDto?.deleteFlag == 1) {
                var feedDto = mList?.get(position)?.feedDto

                // This cast holds because getItemViewType returned TYPE_DELETED_FEED for the same
                // deleteFlag check, so the holder was created as a DeletedBindingViewHolder.
                var realHolder = (holder as DeletedBindingViewHolder)
                realHolder.binding.userName.text = feedDto?.userDto?.userName
                // 头像
                GlideApp.with(context)
                    .load(feedDto?.userDto?.thumb)
                    .transform(CircleCrop())
                    .placeholder(R.mipmap.e0_head)
                    .error(R.mipmap.e0_head)
                    .into(realHolder.binding.userHeadIcon)

                // 日期
                realHolder.binding.publishTime.text = if( feedDto!=null )  TimeUtil.timeAgoInt(feedDto!!.publishTime) else null

                // The listener captures the position from this bind, and quitCollect receives that
                // value.
                realHolder.binding.quitCollect.clickNoMultiple {
                    // 取消收藏
                    quitCollect?.invoke(position)
                }

                //设置点击事件
                realHolder.binding.userHeadIcon.clickNoMultiple {
                    //头像点击事件
                    val postcard = ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    // Tapping the avatar or the name opens the same personal home page route,
                    // passing the author's userId as otherUserId.
                    postcard.withString("otherUserId",feedDto?.userDto?.userId).navigation()
                }
                realHolder.binding.userName.clickNoMultiple {
                    //姓名点击事件
                    val postcard = ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
                    postcard.withString("otherUserId",feedDto?.userDto?.userId).navigation()
                }

            } else {
                // Normal feeds use the inherited binding, with invoke deciding what happens to the
                // video view.
                bindFeedData(holder, position, invoke)
            }
        }
    }

    /**
     * Positions outside the list return an empty string. The hidden page formats hideTime and the
     * saved page formats collectTime, both as "yyyy-MM-dd", with a null time treated as 0. For
     * example, position -1 gives "".
     */
    fun getGroupName(position: Int): String {
        return if (position < mList!!.size && position >= 0) {

            return if( isUnHidePage ) {
                val timeToString4LongTime= mList?.get(position)?.feedDto?.hideTime
                TimeUtil.getDateToString4LongTime(timeToString4LongTime?:0, "yyyy-MM-dd")
            }else{
                val timeToString4LongTime= mList?.get(position)?.feedDto?.collectTime
                TimeUtil.getDateToString4LongTime(timeToString4LongTime?:0, "yyyy-MM-dd")
            }

        }else ""

    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
          var tv_no_data = itemView.findViewById<TextView>(R.id.tv_collect_no_data)
    }

    /**
     * 收藏的Feed,已删除的布局
     */
    inner class DeletedBindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder from the inflated collect_deleted_feed_layout view.
         */
        var binding: CollectDeletedFeedLayoutBinding = CollectDeletedFeedLayoutBinding.bind(itemView)
    }
}
