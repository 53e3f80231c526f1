/*
 * Drives a list of rating rows backed by mDatas, where each bean's type picks the layout: type 1
 * gives a goods row, and any other value gives the logistics footer. Binding copies the bean's
 * current values into the views and installs listeners that write each user change straight back
 * into that same bean, so the list itself holds the form's state. Text changes and taps on the
 * empty area around the goods comment box are passed to the two function fields, which callers
 * assign. The footer's comment box stays hidden while both the logistics and delivery scores are
 * at least 4. setDeleteViews must run before the delete-area fields are read, because they are
 * lateinit.
 */
package com.zaldenor.yigou.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.customview.PasteEditText
import com.dalsanor.withbiz.customview.RatingView
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.dalsanor.withbiz.utils.GoodsAppraiseUtil
import com.dalsanor.withbiz.utils.MaxInputFilter
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.PublishGoodsRatingBean
import com.zaldenor.yigou.databinding.FooterRatingLogisticsBinding
import com.zaldenor.yigou.databinding.ItemPublishGoodsRatingBinding

class PublishGoodsRatingAdapter(
    var mDatas: ArrayList<PublishGoodsRatingBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only through setDeleteViews; reading it, tvDelete or ivDelete before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteContainer: View//删除区域布局
    lateinit var tvDelete: TextView//删除区域文案
    lateinit var ivDelete: ImageView//删除区域图标
    private var deleteTop: Int = 0
    /**
     * Receives the goods row's comment box when the empty area beside it is clicked; the default
     * does nothing.
     */
    var clickEpmtySpaceListener: (editText: EditText) -> Unit = {} //空白区点击

    companion object {
        val ET_TAG = 12
    }

    /**
     * Called after every text change in either comment box, with the box that changed.
     */
    var editTextListener: (content: EditText) -> Unit = {} //输入内容
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Only type 1 inflates the goods row; every other type falls through to the logistics
        // footer, matching the branch in onBindViewHolder.
        if (viewType == 1) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_publish_goods_rating, parent, false)
            viewHolder = GoodsRatingHolder(itemView)
        } else {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.footer_rating_logistics, parent, false)
            viewHolder = LogisticsRatingHolder(itemView)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from the bean, so each bean's type must be set before the
        // adapter is notified.
        return mDatas[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mDatas[position]
        // The cast below relies on onCreateViewHolder having built a GoodsRatingHolder for type 1
        // and a LogisticsRatingHolder otherwise.
        if (getItemViewType(position) == 1) {
            (holder as GoodsRatingHolder).binding.run {
                //媒体集视频页标
                mediaView.tag = position
                tvProductName.text = data.goodsBean?.goodsName
                GlideLoadImg(
                    ivProduct.context, ivProduct,
                    data.goodsBean!!.goodsUrl
                )
                tvProductClassify.text = data.goodsBean!!.goodsSpec
                //媒体集
                mediaView.setMediaDatas(data.medias)
                // Restores the saved video progress about 20 ms later on the view's message queue,
                // after setMediaDatas has returned.
                mediaView.postDelayed({
                    mediaView.setVideoProgress(data.progress)
                }, 20)
                //发表评价文本
                etComment.setEditListener(data)
                //商品评分
                rtProduct.setRatingListener(tvRating, data)
                //同步口碑开关
                ivSync.setSyncListener(llSync, data)
                //输入框区点击
                viewEtSpace.clickNoMultiple {
                    clickEpmtySpaceListener(etComment)
                }
                // INVISIBLE rather than GONE hides the divider under the last row while keeping
                // its space; with 3 items only position 2 loses it.
                line2.visibility = if (position == mDatas.size - 1) View.INVISIBLE else View.VISIBLE
            }
        } else {
            (holder as LogisticsRatingHolder).binding.run {
                //物流评分
                rtLogistics.setLogisticsRatingListener(tvLogistics, etComment, bottomLine, data)
                //配送评分
                rtDelivery.setLogisticsRatingListener(
                    tvDelivery,
                    etComment,
                    bottomLine,
                    data,
                    true
                )
                //输入框变化
                etComment.setLogisticsEditListener(data)
                //物流与配送评分都不低于4分，就隐藏输入框
                if (data.logisticRatingCount >= 4 && data.sendSpeed >= 4) {
                    etComment.visibility = View.GONE
                    bottomLine.visibility = View.GONE
                } else {
                    etComment.visibility = View.VISIBLE
                    bottomLine.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 发表评价view
     */
    private fun PasteEditText.setEditListener(itemData: PublishGoodsRatingBean) {
        //设置限制条数
        this.setTextCount(200)
        // The setTextCount value and the filter both use 200, so the two limits stay in step.
        this.filters = arrayOf<InputFilter>(MaxInputFilter(200, this.context))
        //防止 Editext 复用，导致内容错乱
        if (this.tag is TextWatcher) {
            // Recycled holders keep the watcher from their previous item in the tag; removing it
            // first means the setText below cannot write this item's text into the old bean.
            this.removeTextChangedListener(tag as TextWatcher)
        }
        // The text is set before the new watcher is attached, so filling the box during binding
        // does not fire editTextListener.
        this.setText(itemData.goodsBean!!.goodsContent)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                itemData.goodsBean!!.goodsContent = s.toString()
                editTextListener(this@setEditListener)
            }
        }
        this.addTextChangedListener(textWatcher)
        // The tag holds the watcher so the next bind of this view can find it and detach it.
        this.tag = textWatcher
    }

    /**
     * 物流评价输入框
     */
    private fun PasteEditText.setLogisticsEditListener(itemData: PublishGoodsRatingBean) {
        //设置限制条数
        this.setTextCount(200)
        this.filters = arrayOf<InputFilter>(MaxInputFilter(200, this.context))
        // Same reuse guard as the goods comment box, here for the footer's box.
        if (this.tag is TextWatcher) {
            this.removeTextChangedListener(tag as TextWatcher)
        }
        this.setText(itemData.ratingContent)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Writes into ratingContent, the footer's own text, not goodsBean.goodsContent.
                itemData.ratingContent = s.toString()
                editTextListener(this@setLogisticsEditListener)
            }
        }
        this.addTextChangedListener(textWatcher)
        this.tag = textWatcher

    }

    /**
     * 物流&&配送评分监听
     */
    private fun RatingView.setLogisticsRatingListener(
        tvRating: TextView,
        inputEt: EditText,
        bottomLine: View,
        itemData: PublishGoodsRatingBean, isDelivery: Boolean = false
    ) {
        // isDelivery picks which bean field this view reads at bind time and writes on change; the
        // same function serves both star rows.
        if (isDelivery) {//配送
            enableCount = itemData.sendSpeed
            tvRating.text = GoodsAppraiseUtil.convertStart2Content(itemData.sendSpeed)
        } else {//物流
            enableCount = itemData.logisticRatingCount
            tvRating.text = GoodsAppraiseUtil.convertStart2Content(itemData.logisticRatingCount)
        }
        // The callback receives the new star count and stores it before updating the label and the
        // comment box.
        callBack = {
            if (isDelivery) {
                itemData.sendSpeed = it
            } else {
                itemData.logisticRatingCount = it
            }
            tvRating.text = GoodsAppraiseUtil.convertStart2Content(it)

            if (it < 4) {
                inputEt.visibility = View.VISIBLE
                bottomLine.visibility = View.VISIBLE
            } else if (itemData.sendSpeed >= 4 && itemData.logisticRatingCount >= 4) {
                inputEt.visibility = View.GONE
                bottomLine.visibility = View.GONE
            }
        }
    }

    /**
     * 评分View
     */
    private fun RatingView.setRatingListener(
        tvRating: TextView,
        itemData: PublishGoodsRatingBean
    ) {

        //设置星级
        enableCount = itemData.goodsBean!!.starRate
        tvRating.text =
            GoodsAppraiseUtil.convertStart2Content(itemData.goodsBean!!.starRate)
        callBack = {
            itemData.goodsBean!!.starRate = it
            tvRating.text = GoodsAppraiseUtil.convertStart2Content(it)
        }
    }

    /**
     * 同步口碑
     */
    private fun ImageView.setSyncListener(
        llSync: LinearLayout,
        itemData: PublishGoodsRatingBean
    ) {
        // Only syncFlag 1 counts as on; any other value shows unchecked, and a click then sets it
        // to 1.
        if (itemData.goodsBean!!.syncFlag == 1) {
            setImageResource(R.mipmap.e3_circle_sel)
        } else {
            setImageResource(R.mipmap.circle_uncheck)
        }
        // Clicks go to the whole llSync row, but the icon shown is this ImageView's.
        llSync.clickNoMultiple {
            if (itemData.goodsBean!!.syncFlag == 1) {
                itemData.goodsBean!!.syncFlag = 0
                setImageResource(R.mipmap.circle_uncheck)
            } else {
                itemData.goodsBean!!.syncFlag = 1
                setImageResource(R.mipmap.e3_circle_sel)
            }
        }
    }

    inner class GoodsRatingHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Binding is made once per holder from the inflated view and reused on every rebind.
         */
        var binding: ItemPublishGoodsRatingBinding = ItemPublishGoodsRatingBinding.bind(item)
    }

    inner class LogisticsRatingHolder(item: View) : RecyclerView.ViewHolder(item) {
        var binding: FooterRatingLogisticsBinding = FooterRatingLogisticsBinding.bind(item)
    }

    /**+++++++++++++++++++++++++++++++++ 删除区域初始化+++++++++++++++++++++++++++++++++**/
    fun setDeleteViews(
        deleteContainer: View, tvDelete: TextView,
        ivDelete: ImageView, deleteTop: Int = 0
    ) {

        // The deleteTop argument defaults to 0, so calling without it resets any earlier value.
        this.deleteContainer = deleteContainer
        this.tvDelete = tvDelete
        this.ivDelete = ivDelete
        this.deleteTop = deleteTop
    }

    fun setDeleteTopValue(deleteTop: Int) {
        // Changes only the offset and leaves the stored delete views as they are.
        this.deleteTop = deleteTop
    }
}
