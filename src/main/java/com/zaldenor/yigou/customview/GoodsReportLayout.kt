/*
 * Shows a goods item's feed posts as a horizontal strip of cards followed by one trailing
 * load-more cell. Tapping a card logs an event and opens that feed's detail page. Dragging past
 * the end of the strip by more than 32dp opens the goods comment list. Both actions read the goods
 * set by bindData, so it should be called before the user interacts. The zero-flag ItemTouchHelper
 * callback is attached to the list and also handed to the over-scroll decorator.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.dalsanor.withbiz.customview.dividerdecoration.VerticalDividerItemDecoration
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.loadRoundedCornersImage
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.databinding.GoodsReportLayoutBinding
import com.zaldenor.yigou.databinding.ItemGoodsReportLoadViewBinding
import com.zaldenor.yigou.databinding.ItemGoodsReportViewLayoutBinding
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.LogUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

class GoodsReportLayout @JvmOverloads constructor(var mContext: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(mContext, attrs) {


    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout right away.
     */
    private val binding = GoodsReportLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter by lazy { RePortGoodsAdapter() }
    private val loadMoreAdapter by lazy { LoadMoreAdapter() }
    var gd: GoodDetail? = null

    init {
        binding.recycleView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The helper wraps the feed adapter in a combined adapter, and the RecyclerView is given
        // that combined adapter.
        val helper = QuickAdapterHelper.Builder(adapter).build()
        binding.recycleView.adapter = helper.adapter

        // Added after the feed adapter, so the load-more cell always follows the last feed card.
        helper.addAfterAdapter(loadMoreAdapter)


        binding.recycleView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(context)
                .size(AppUtils.dip2px(context, 12f))
                .visibilityProvider { pos, _ -> pos == adapter.itemCount - 1 }
                .colorResId(R.color.transparent)
                .build()
        )



        // The position comes from the feed adapter, and getItem can yield null, so the event and
        // route are still sent with a null id.
        adapter.setOnItemClickListener { menu, _, position ->
            val dto = menu.getItem(position)

            DYAgentUtils.sendData(mContext, "sc_spxq_ckbgxq") {
                it.put("id", dto?.id)
                it.put("goodsId", gd?.id)
            }

            // The whole FeedDto is passed as a Serializable along with its id and a fixed source
            // of "9".
            ARouter.getInstance().build("/dy_module_tea_moments/FeedsDetailPage")
                .withSerializable("feed_dto", dto)
                .withString("feedId", dto?.id)
                .withString("fromSource", "9").navigation()

        }

        // Returns no movement flags, so items can never be dragged or swiped. The callback is
        // attached below and also passed to the over-scroll adapter.
        val simpleItemTouchCallback =
            object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    return 0
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // 不处理移动操作
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // 不处理滑动操作

                }
            }

        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.recycleView)

        // Lets one over-scroll gesture trigger navigation only once; it is re-armed when the
        // offset comes back inside the 32dp threshold.
        var isClick = true
        val overScrollDecor = HorizontalOverScrollBounceEffectDecorator(
            RecyclerViewOverScrollDecorAdapter(
                binding.recycleView,
                simpleItemTouchCallback
            )
        )

        // 越界拖动超过 32dp 后跳转到评价列表
        overScrollDecor.setOverScrollUpdateListener { _, state, offset ->
            LogUtil.d("ItemTouchHelper==", "$state")


            // Pulling past the end gives a negative offset. If 32dp is 96px, an offset of -50
            // re-arms the flag. An offset of -120 while state equals 3 navigates once and disarms
            // it.
            if (offset.toInt() > -AppUtils.dip2px(context, 32f)) {
                isClick = true
            } else if (isClick && state == 3) {
                // The route gets the goods id, name and first slideshow image, and FeedBizType 9.
                ARouter.getInstance().build("/dy_module_yigou/goodsCommentListPage")
                    .withString("goodsId", gd?.id)
                    .withInt("FeedBizType", 9)
                    .withString("goodsName", gd?.goodsName)
                    .withString("goodsImageUrl", gd?.slideshow?.get(0)?.getURL()).navigation(context)
                isClick = false
            }
        }
    }


    /**
     * Replaces both lists, so a later call swaps the cards instead of appending. The single
     * placeholder string yields exactly one load-more cell.
     */
    fun bindData(gd: GoodDetail, mList: ArrayList<FeedDto>) {
        this.gd = gd
        adapter.submitList(mList)
        loadMoreAdapter.submitList(listOf("1"))
    }


    class RePortGoodsAdapter :
        BaseQuickAdapter<FeedDto, RePortGoodsAdapter.ViewHolder>() {
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            dto: FeedDto?
        ) {
            // The image is 48% of the device width, with a height ratio of 88:188. For a 1080px
            // screen, the width is 518 and the height is 518*88/188 = 242.
            val layoutParams = holder.binding.imageView.layoutParams
            layoutParams.width = (AppUtils.getDeviceWith(context) * 0.48).toInt()
            layoutParams.height = layoutParams.width * 88 / 188
            holder.binding.imageView.layoutParams = layoutParams

            // A missing user or name passes an empty string to the formatter.
            holder.binding.userName.text =
                MomentUtils.getGoodsCommentUserName(dto?.userDto?.userName ?: "")
            GlideApp.with(context).load(dto?.userDto?.thumb)
                .transform(CircleCrop()).placeholder(R.mipmap.e0_head)
                .error(R.mipmap.e0_head)
                .into(holder.binding.userHeadIcon)


            holder.binding.feedContent.text = dto?.content

            // Video posts need mediasType 2 and a video on the first media. They show the pause
            // icon and load the video's cover.
            if (dto != null && dto.mediasType == 2 && dto.medias?.get(0)?.video != null) {
                holder.binding.pauseIcon.visibility = View.VISIBLE
                holder.binding.imageView.loadRoundedCornersImage(
                    context,
                    dto.medias?.get(0)?.video?.coverURL ?: "",
                    8f,
                    R.mipmap.goods_default_small,
                    0.5f,
                    RoundedCornersTransformation.CornerType.TOP
                )
            } else {
                // Every other post hides the pause icon. getOrNull lets a post with no media fall
                // back to an empty URL.
                holder.binding.pauseIcon.visibility = View.GONE
                holder.binding.imageView.loadRoundedCornersImage(
                    context,
                    dto?.medias?.getOrNull(0)?.image?.url ?: "",
                    8f,
                    R.mipmap.goods_default_small,
                    0.5f,
                    RoundedCornersTransformation.CornerType.TOP
                )
            }

        }


        /**
         * The holder creates its own binding through the default parameter, so context and
         * viewType are unused.
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup, viewType: Int
        ): ViewHolder {
            return ViewHolder(parent)
        }


        /**
         * Inflated against the parent for layout params but not attached; RecyclerView attaches
         * the root itself.
         */
        class ViewHolder(
            parent: ViewGroup,
            val binding: ItemGoodsReportViewLayoutBinding = ItemGoodsReportViewLayoutBinding.inflate(
                LayoutInflater.from(parent.context)
                , parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

    }

    /**
     * Its single String item is never read, and the bound view shows only its static layout.
     */
    class LoadMoreAdapter :
        BaseQuickAdapter<String, LoadMoreAdapter.ViewHolder>() {
        /**
         * Nothing is bound, because the load view has no per-item data.
         */
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            dto: String?
        ) {


        }


        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup, viewType: Int
        ): ViewHolder {
            return ViewHolder(parent)
        }


        class ViewHolder(
            parent: ViewGroup,
            val binding: ItemGoodsReportLoadViewBinding = ItemGoodsReportLoadViewBinding.inflate(
                LayoutInflater.from(parent.context)
                , parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

    }

}
