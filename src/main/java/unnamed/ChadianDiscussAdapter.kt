/*
 * Adds a "more" row to FeedsAdapter. Items whose type equals TYPE_MORE_LOW get a MoreHolder that
 * shows labelContent and a divider, and every other position is handled by FeedsAdapter. Clicking
 * the row routes to /dy_module_find/ChadianDiscuss with the product id and topic ids of the
 * hosting ChadianDiscussActivity and a level list of [3]. getItemViewType and onCreateViewHolder
 * must agree on TYPE_MORE_LOW so that the MoreHolder cast in onBindViewHolder holds.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.ChadianDiscussActivity

/**
 * desc : 评论Adapter
 */
class ChadianDiscussAdapter(mContext: Context, list: ArrayList<TeaSquareResult>?, type: Int) :
    FeedsAdapter(mContext, list, type) {

    /**
     * Both views are looked up with !!, so item_more_label_two_lines must contain tv_more and
     * view_line.
     */
    inner class MoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMore: TextView
        val viewLine: View

    init {
            tvMore = itemView.findViewById(R.id.tv_more)!!
            viewLine = itemView.findViewById(R.id.view_line)!!
        }
    }

    private fun creatView(group: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(context).inflate(layoutId, group, false)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so binding is never requested and the mList!! reads
        // below only run on a non-null list.
        return if (mList != null) mList!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (mList == null || mList!!.isEmpty()) {
            super.getItemViewType(position)
        } else {
            val bean = mList!![position]
            // Only TYPE_MORE_LOW items override the view type. Every other item keeps the type
            // FeedsAdapter assigns to that position.
            if (bean!!.type == TYPE_MORE_LOW) {
                bean!!.type
            } else super.getItemViewType(position)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mList!!.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            val bean = mList!![position]
            if (getItemViewType(position) == TYPE_MORE_LOW) {
                val moreHolder = holder as MoreHolder
                moreHolder.tvMore.setText(bean!!.attchaBean!!.labelContent)
                // The divider is hidden when the previous row's view type is 1 or 2. It stays
                // visible for the first row, where lastType is null, and after any other type.
                val lastType = if (position > 0) getItemViewType(position - 1) else null
                if (lastType == 1 || lastType == 2) {
                    moreHolder.viewLine.setVisibility(View.GONE)
                } else {
                    moreHolder.viewLine.setVisibility(View.VISIBLE)
                }
                moreHolder.itemView.clickNoMultiple {
                    val list = ArrayList<Int>()
                    list.add(3)
                    // context is cast to ChadianDiscussActivity on each click, so this adapter has
                    // to be hosted by that activity.
                    ARouter.getInstance().build("/dy_module_find/ChadianDiscuss")
                        .withString(
                            ArouterKey.CHADIAN_DISCUSS_PID,
                            (context as ChadianDiscussActivity).productId
                        )
                        .withIntegerArrayList(ArouterKey.CHADIAN_DISCUSS_LEVEL, list)
                        .withStringArrayList(
                            ArouterKey.CHADIAN_DISCUSS_TOPIC_IDS,
                            (context as ChadianDiscussActivity).tempTopicList
                        )
                        .navigation()
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This pairs with getItemViewType, so every TYPE_MORE_LOW position gets the MoreHolder
        // that onBindViewHolder casts to.
        return if (viewType == TYPE_MORE_LOW) {
            MoreHolder(creatView(parent, R.layout.item_more_label_two_lines))
        } else super.onCreateViewHolder(parent, viewType)

    }

    companion object {

        /**
         * This is compared with each item's type field and also returned as the view type, so it
         * must differ from the view types FeedsAdapter returns.
         */
        val TYPE_MORE_LOW = 10
    }
}
