/*
 * A four-tab header (商品, 评价, 推荐, 详情) for a goods page. bindData stores the goods id and hides the
 * 评价 and 推荐 tabs when their data is empty. A tap on a tab passes that tab's displayed text to
 * onTabCheck and sends an analytics event tagged with the goods id. setTabCheck only restyles the
 * tabs and never fires onTabCheck, so the owner must call it to move the highlight. setCanOnclick
 * turns all four click handlers on or off together.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.GoodsTitleTabLayoutBinding

class GoodsTitleTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding: GoodsTitleTabLayoutBinding = GoodsTitleTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives the tapped tab's current text, not the fixed name sent in the analytics event. When
     * it is null, a tap still sends the event.
     */
    var onTabCheck: ((tab: String) -> Unit)? = null
    /**
     * When false, every click handler returns before both the callback and the event. It starts as
     * true.
     */
    private var onCanClick: Boolean = true
    /**
     * Read at tap time, so each event carries the id from the latest bindData call. It stays empty
     * until bindData runs.
     */
    internal var goodsId: String = ""

    /**
     * evaluation and recommend are only tested for null or empty and are never displayed. For
     * example, bindData("1", null, "x") hides 评价 and shows 推荐.
     */
    fun bindData(goodsId: String, evaluation: String?, recommend: String?) {
        this.goodsId = goodsId
        // Inside apply, this is the Boolean from isNullOrEmpty, not the view.
        evaluation.isNullOrEmpty().apply {
            if (this) {
                // GONE removes the tab's space, so the remaining tabs close up around it.
                binding.tabEvaluationLayout.visibility = View.GONE
            } else {
                binding.tabEvaluationLayout.visibility = View.VISIBLE
            }
        }
        recommend.isNullOrEmpty().apply {
            if (this) {
                binding.tabRecommendLayout.visibility = View.GONE
            } else {
                binding.tabRecommendLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Highlights the chosen tab with color_333333 and a visible line, and greys out the other
     * three. Any string other than the four labels matches no branch and leaves the current
     * styling unchanged. A value taken from onTabCheck works here only if the tab's text equals
     * one of these labels. Hidden tabs are restyled too.
     */
    fun setTabCheck(tab: String) {
        when (tab) {
            "商品" -> {
                binding.tabGoods.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333))
                binding.tabEvaluation.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.tabRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.tabDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                // Unselected lines use INVISIBLE rather than GONE, so they keep their space and
                // the row does not shift when the selection changes.
                binding.goodsLine.visibility = View.VISIBLE
                binding.evaluationLine.visibility = View.INVISIBLE
                binding.recommendLine.visibility = View.INVISIBLE
                binding.detailLine.visibility = View.INVISIBLE
            }
            "评价" -> {
                binding.tabEvaluation.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333))
                binding.tabGoods.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.tabRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.tabDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.goodsLine.visibility = View.INVISIBLE
                binding.evaluationLine.visibility = View.VISIBLE
                binding.recommendLine.visibility = View.INVISIBLE
                binding.detailLine.visibility = View.INVISIBLE
            }
            "推荐" -> {
                binding.tabRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333))
                binding.tabGoods.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.tabEvaluation.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.tabDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.goodsLine.visibility = View.INVISIBLE
                binding.evaluationLine.visibility = View.INVISIBLE
                binding.recommendLine.visibility = View.VISIBLE
                binding.detailLine.visibility = View.INVISIBLE
            }
            "详情" -> {
                binding.tabDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333))
                binding.tabGoods.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.tabEvaluation.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.tabRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A7A7A7))
                binding.goodsLine.visibility = View.INVISIBLE
                binding.evaluationLine.visibility = View.INVISIBLE
                binding.recommendLine.visibility = View.INVISIBLE
                binding.detailLine.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This block runs after the binding property above is initialised, so the tab views already
     * exist when the listeners are attached.
     */
    init {
        clickNoMultiple(binding.tabGoods) {
            if (!onCanClick) return@clickNoMultiple
            onTabCheck?.invoke(binding.tabGoods.text.toString())
            // All four tabs send the same event key and differ only in the name value.
            DYAgentUtils.sendData(context, "sc_spxq_djdbyq") {
                it.put("goodsId", goodsId)
                it.put("name", "商品")
            }
        }
        clickNoMultiple(binding.tabEvaluation) {
            if (!onCanClick) return@clickNoMultiple
            onTabCheck?.invoke(binding.tabEvaluation.text.toString())
            DYAgentUtils.sendData(context, "sc_spxq_djdbyq") {
                it.put("goodsId", goodsId)
                it.put("name", "评价")
            }
        }
        clickNoMultiple(binding.tabRecommend) {
            if (!onCanClick) return@clickNoMultiple
            onTabCheck?.invoke(binding.tabRecommend.text.toString())
            DYAgentUtils.sendData(context, "sc_spxq_djdbyq") {
                it.put("goodsId", goodsId)
                it.put("name", "推荐")
            }
        }
        clickNoMultiple(binding.tabDetail) {
            if (!onCanClick) return@clickNoMultiple
            onTabCheck?.invoke(binding.tabDetail.text.toString())
            DYAgentUtils.sendData(context, "sc_spxq_djdbyq") {
                it.put("goodsId", goodsId)
                it.put("name", "详情")
            }
        }
    }

    /**
     * Changes no styling, and setTabCheck keeps working while clicks are disabled.
     */
    fun setCanOnclick(onCanClick: Boolean) {
        this.onCanClick = onCanClick
    }
}
