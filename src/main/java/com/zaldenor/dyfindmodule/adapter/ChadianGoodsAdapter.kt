/*
 * Shows a list of ChadianInfo items as RecyclerView rows with an image, a name and a label built
 * from batch and tech type. A row tap does different things depending on the type constructor
 * value. With type 0 it opens the detail page through ARouter and sends analytics events, adding
 * the search words when fromPageType marks a search result. Any other type opens a
 * TeaCollectionDialog whose buttons publish a moment under a prefilled topic, remove the item from
 * the collection, or open the detail page. Removal casts context to TeaCollectionActivity, so a
 * non-zero type only works inside that activity.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.bean.SearchTopicBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.ChadianSearchActivity
import com.zaldenor.dyfindmodule.activity.TeaCollectionActivity
import com.zaldenor.dyfindmodule.customview.TeaCollectionDialog
import com.zaldenor.dyfindmodule.databinding.ItemChadianGoodsBinding
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * mDatas is shared with the caller and shrinks when an item is removed from the collection;
 * topMargin is in dp and only affects the first two rows.
 */
class ChadianGoodsAdapter constructor(
    private val mDatas: ArrayList<ChadianInfo>,
    private val type: Int = 0,
    val fromPageType: Int = -1,
    private val topMargin: Float = 15f
) :
    RecyclerView.Adapter<ChadianGoodsAdapter.ChadianGoodsHolder>() {
    /**
     * Compared against fromPageType; in this class only PAGE_FROM_SERACH_RESULT is checked, and
     * the others are passed on unchanged to the detail page.
     */
    companion object {
        val REMOVE_COLLECT = 1
        val TO_DETAIL = 2
        val PUBLISH_MOMENTS = 3
        val PAGE_FROM_HOT = 6
        val PAGE_FROM_YEAR = 7
        val PAGE_FROM_COLLECTION = 8
        val PAGE_FROM_SERACH_RESULT = 10
    }

    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before it binds one, so
     * onBindViewHolder and the click handlers can read it.
     */
    lateinit var context: Context
    private var mPosition = 0
    /**
     * Replaced through setDialogCallback and defaults to a no-op.
     */
    private var callBack: ((index: Int) -> Unit) = {

    }
    private var keyValue = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChadianGoodsHolder {
        context = parent.context
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_chadian_goods, parent, false)
        return ChadianGoodsHolder(view)
    }

    override fun onBindViewHolder(holder: ChadianGoodsHolder, position: Int) {
        val chadianInfo: ChadianInfo = mDatas[position]
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Rows 0 and 1 get the configured top margin, and every other row gets 0. Resetting the
        // margin matters because holders are recycled between positions.
        if (position == 0 || position == 1) {

            layoutParams.topMargin =
                AppUtils.dip2px(context, topMargin)
        } else {
            layoutParams.topMargin =
                AppUtils.dip2px(context, 0f)
        }
        holder.itemView.layoutParams = layoutParams
        // Label text: batch "A" with tech type "B" gives "A·B"; batch alone gives "A"; tech type
        // alone gives "B".
        val batch = chadianInfo.batch
        val techTypeName = chadianInfo.techTypeName
        if (batch.isNullOrBlank() && techTypeName.isNullOrBlank()) {
            // INVISIBLE keeps the label's layout space, unlike GONE, so rows without a label keep
            // the same layout.
            holder.binding.slLabel.visibility = View.INVISIBLE
        } else {
            holder.binding.slLabel.visibility = View.VISIBLE
            if (techTypeName.isNullOrBlank()) {
                holder.binding.tvLabel.text = "${chadianInfo.batch}"
            } else if (batch.isNullOrBlank()) {
                holder.binding.tvLabel.text = "${chadianInfo.techTypeName}"
            } else {
                holder.binding.tvLabel.text =
                    chadianInfo.batch + "·" + chadianInfo.techTypeName
            }
            holder.binding.tvLabel.visibility=View.VISIBLE
        }
        holder.binding.tvGoodsName.text = chadianInfo.name
        GlideLoadImg(context, holder.binding.ivGoods, chadianInfo.images?.firstOrNull()?.url)
        // Height is 0 before layout, so the read is posted until after the view is measured; once
        // a positive height is stored, later binds skip it.
        if (itemHeight <= 0) {
            holder.itemView.post {
                itemHeight = holder.itemView.height
            }
        }
        holder.itemView.clickNoMultiple {
            if (type == 0) {
                // Sends the tapped row's position and id as an analytics event before navigating.
                DYAgentUtils.sendData(context, "cd_cdlb_cd") {
                    it.put("index", position.toString())
                    it.put("teaId", chadianInfo.id)
                }
                ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                    .withString(ArouterKey.CHADIAN_DETAIL_PID, chadianInfo.id)
                    .withInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, fromPageType).navigation()
                // The search words come from the host activity only when it is a
                // ChadianSearchActivity; otherwise an empty string is sent.
                if (fromPageType == PAGE_FROM_SERACH_RESULT) {
                    var keyValue = ""
                    if (context is ChadianSearchActivity) {
                        keyValue = (context as ChadianSearchActivity).keyValue
                    }
                    DYAgentUtils.sendData(context, "cd_cdss_ssjglb_cdxq") {
                        it.put("searchWords", keyValue)
                        it.put("index", position.toString())
                        it.put("teaId", chadianInfo.id)
                    }
                }
            } else {
                val dialog = TeaCollectionDialog(context)
                // Dialog title: name "X" with batch "Y" gives "X·Y"; a blank batch leaves just
                // "X".
                val teaName = StringBuilder(chadianInfo.name)
                val batch: String? = chadianInfo?.batch
                if (!batch.isNullOrBlank()) {
                    teaName.append("·${chadianInfo.batch}")
                }
                dialog.tvTeaName.text = teaName.toString()
                // updateTime goes to Date(long) as milliseconds since the epoch and is formatted
                // as a day in the device's default time zone.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = Date(chadianInfo.updateTime)
                dialog.tvCollectTime.text = "收藏于 ${simpleDateFormat.format(date)}"
                dialog.show()
                dialog.slPublish.clickNoMultiple {
                    dialog.dismiss()
                    // A blank topicId only shows a toast, so the !! on topicId below runs only on
                    // a non-blank value.
                    if (chadianInfo?.topicId.isNullOrBlank()) {
                        ToastUtil.toastShow(context, "话题id为null")
                    } else {

                        var topicName = ""
                        if (batch.isNullOrBlank()) {
                            topicName = chadianInfo.name
                        } else {

                            // The topic name follows the same name·batch rule as the dialog title.
                            topicName = chadianInfo.name + "·${chadianInfo?.batch}"
                        }
                        val searchTopic =
                            SearchTopicBean(topicName).also {
                                it.id = chadianInfo.topicId!!
                                it.chaDianId = chadianInfo?.id
                                it.canEdit = false
                            }
                        // The topic is passed as a Serializable extra with canEdit false.
                        ARouter
                            .getInstance()
                            .build("/dy_module_tea_moments/PublishActivity")
                            .withSerializable("key_from_topic", searchTopic)
                            .withInt("fromWhere", 4)
                            .navigation()
                    }
                }
                // The removal request runs through the host TeaCollectionActivity's view model. A
                // result of 1 takes the failure toast; any other result counts as success.
                dialog.slRemoveCollect.clickNoMultiple {
                    dialog.dismiss()
                    (context as TeaCollectionActivity).baseFeedViewModel
                        .collectionsFeed(MomentUtils.getUid(context), chadianInfo.id, 2, 0, onResult = {
                            if (it == 1) {
                                ToastUtil.toastShow(context, "移出失败")
                            } else {
                                ToastUtil.toastShow(context, "移出成功")
                                // On success the removed id is posted on RxBus under
                                // CHADIAN_DETAIL_REFRESH_COLLECT_STATE. The item is then removed
                                // from mDatas at the position captured when this row was bound.
                                RxBus.getRxBus().post(RXBusCodeConstants.CHADIAN_DETAIL_REFRESH_COLLECT_STATE, chadianInfo.id)
                                //刷新
                                mDatas.removeAt(position)
                                (holder.itemView.parent as XRecyclerView).notifyItemRemoved(
                                    mDatas,
                                    position
                                )
                                // When the last item is removed, the activity switches to its
                                // empty layout.
                                if (mDatas.isEmpty()) {
                                    (context as TeaCollectionActivity).showEmptyLayout()
                                }
                            }
                        }, onError = {
                            ToastUtil.toastShow(context, it.msg)
                        })
                    // This event is sent as soon as the request is started, whatever its result.
                    DYAgentUtils.sendData(context, "cd_cdxqy_wdccg_ycccg") {
                        it.put("teaid", chadianInfo.id)
                    }
                }
                // Opens the same detail route and page-type extra as a type 0 tap, but sends no
                // analytics event.
                dialog.slDetail.clickNoMultiple {
                    //跳转详情页面
                    ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                        .withString(ArouterKey.CHADIAN_DETAIL_PID, chadianInfo.id)
                        .withInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, fromPageType).navigation()
                    dialog.dismiss()
                }
            }

        }
    }

    /**
     * Counts mDatas directly, so removals must go through the notify call above to keep the view
     * in step.
     */
    override fun getItemCount(): Int = mDatas.size

    inner class ChadianGoodsHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder to the inflated item layout and reused on every rebind.
         */
        var binding: ItemChadianGoodsBinding = ItemChadianGoodsBinding.bind(itemView)
    }

    /**
     * 0 until the first bound row has been laid out, then it holds that row's pixel height.
     */
    var itemHeight = 0

    /**
     * Replaces the stored callBack with the given block.
     */
    fun setDialogCallback(block: (index: Int) -> Unit) {
        callBack = block
    }

}
