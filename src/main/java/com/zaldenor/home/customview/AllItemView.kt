/*
 * Renders one search-result group into a vertical container holding a title, a capped slice of
 * result rows and an optional more-row. bindData empties the container and, when the bean has more
 * results and is not expanded, arms the more-row. It then picks the row view and title by
 * searchType and adds rows for the visible slice. The more-row handler assumes the collapsed slice
 * is already present and appends only from the cap onward. Before appending, it reports the type
 * through mListener so the owner can record the expanded state.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.bean.ContentForListBean
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.home.R
import com.zaldenor.home.bean.SearchBean
import com.zaldenor.home.bean.TeaProductForRecommendBean

class AllItemView @JvmOverloads constructor(
        private val mContext: Context,
        set: AttributeSet? = null,
        i: Int = 0
) : LinearLayout(mContext, set, i) {

    /**
     * Receives the bean's searchType when the more-row is tapped, before the extra rows are
     * appended.
     */
    var mListener: ((Int) -> Unit)? = null

    init {
        // The layout is inflated into this LinearLayout itself, so every id looked up in bindData
        // is a child of this view.
        LayoutInflater.from(mContext).inflate(R.layout.item_all_search_layout, this)
    }

    /**
     * Can be called again on the same instance with another bean when a recycled row is rebound,
     * so each call rebuilds the content from scratch.
     */
    fun bindData(searchBean: SearchBean<*>, keyWord: String?) {
        //防止重复加载
        findViewById<LinearLayout>(R.id.all_content)!!.removeAllViews()
        // Once isExpand is true, later binds skip this branch, hide the more-row and show every
        // item.
        if (searchBean.isMore && !searchBean.isExpand) {
            findViewById<RelativeLayout>(R.id.all_more_layout)!!.visibility = View.VISIBLE
            // For a non-empty list of a handled type, the when block below makes the title visible
            // again in this same call.
            findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.all_more_layout)!!.setOnClickListener {
                // Hiding the more-row on tap means the extra rows are appended at most once for
                // this bind.
                findViewById<RelativeLayout>(R.id.all_more_layout)!!.visibility = View.GONE
                mListener?.invoke(searchBean.searchType)
                // Append only the items beyond those already shown in the collapsed state
                when (searchBean.searchType) {
                    // Start indices match the collapsed caps used further down: 4 for types 0, 5
                    // and -1, and 3 for types 2, 3 and 4, so no item is added twice. These are
                    // hard casts, so an arrayList that is not a List throws here instead of being
                    // treated as empty.
                    0 -> {
                        val teaProductArrayList = searchBean.arrayList as List<TeaProductForRecommendBean>
                        // Only even indices create a row, holding items j and j+1. With 7 products
                        // this appends pairs (4,5) and (6,null) after the collapsed (0,1) and
                        // (2,3).
                        for (j in 4 until teaProductArrayList.size) {
                            if (j % 2 == 0) {
                                val productView = TeaProductView(mContext)
                                if (j + 1 < teaProductArrayList.size) {
                                    productView.bindData(j, teaProductArrayList[j], teaProductArrayList[j + 1], keyWord)
                                } else {
                                    productView.bindData(j, teaProductArrayList[j], null, keyWord)
                                }
                                findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                            }
                        }
                    }
                    5 -> {
                        val teaProductArrayList = searchBean.arrayList as List<TeaSquareResult>
                        // Feed rows hold one item each, so every index from 4 on gets its own row.
                        for (j in 4 until teaProductArrayList.size) {
                            val productView = TeaFeedsView(mContext)
                            // A null keyWord reaches feed rows as an empty string.
                            productView.bindData(teaProductArrayList[j].feedDto, keyWord ?: "")
                            findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                        }
                    }
                    -1 -> {
                        val teaProductArrayList = searchBean.arrayList as List<SimpleGoodsBean>
                        // Same pairing as products. With 6 goods the tap adds the single row
                        // (4,5).
                        for (j in 4 until teaProductArrayList.size) {
                            if (j % 2 == 0) {
                                val productView = SearchGoodsView(mContext)
                                if (j + 1 < teaProductArrayList.size) {
                                    productView.bindData(j, teaProductArrayList[j], teaProductArrayList[j + 1], keyWord)
                                } else {
                                    productView.bindData(j, teaProductArrayList[j], null, keyWord)
                                }
                                findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                            }
                        }
                    }
                    2 -> {
                        val list = searchBean.arrayList as List<UserInfo>
                        // People, articles and activities collapse to 3 rows, so expansion starts
                        // at index 3.
                        for (j in 3 until list.size) {
                            val productView = TeaUserView(mContext)
                            productView.bindData(list[j], keyWord)
                            findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                        }
                    }
                    3 -> {
                        val list = searchBean.arrayList as List<ContentForListBean>
                        for (j in 3 until list.size) {
                            val productView = TeaArticleView(mContext)
                            productView.bindData(list[j], keyWord)
                            findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                        }
                    }
                    4 -> {
                        val list = searchBean.arrayList as List<ActivityDetailBean>
                        for (j in 3 until list.size) {
                            val productView = TeaActivityView(mContext)
                            productView.bindData(list[j], keyWord)
                            findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                        }
                    }
                }
            }
        } else {
            // Covers both a group with no more results and an already expanded one.
            findViewById<RelativeLayout>(R.id.all_more_layout)!!.visibility = View.GONE
        }
        // Each branch uses a safe cast, so a null or non-List arrayList counts as empty and only
        // hides the title. A cast to a List type checks only that the object is a List. Each
        // element's type is checked when that element is used.
        when (searchBean.searchType) {
            0 -> {
                val teaProductArrayList = searchBean.arrayList as? List<TeaProductForRecommendBean>
                if (teaProductArrayList.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.all_tiltle)!!.text = "茶典"
                    var size = teaProductArrayList.size
                    if (!searchBean.isExpand) {
                        // Collapsed product groups show at most 4 items. For example, 10 products
                        // collapse to two paired rows, while an expanded bean shows five rows.
                        size = if (teaProductArrayList.size <= 4) teaProductArrayList.size else 4
                    }
                    for (j in 0 until size) {
                        if (j % 2 == 0) {
                            val productView = TeaProductView(mContext)
                            // Pairing is bounded by the capped size. With 3 items, index 2 is
                            // bound with an empty second slot. With 5 items collapsed, index 3
                            // still pairs with 2 and index 4 waits for the more-row.
                            if (j + 1 < size) {
                                productView.bindData(j, teaProductArrayList[j], teaProductArrayList[j + 1], keyWord)
                            } else {
                                productView.bindData(j, teaProductArrayList[j], null, keyWord)
                            }
                            findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                        }
                    }
                }
            }
            5 -> {
                val teaProductArrayList = searchBean.arrayList as? List<TeaSquareResult>
                if (teaProductArrayList.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.all_tiltle)!!.text = "茶语"
                    var size = teaProductArrayList.size
                    if (!searchBean.isExpand) {
                        // Feeds use the same cap of 4, but one item per row, so 6 feeds collapse
                        // to 4 rows.
                        size = if (teaProductArrayList.size <= 4) teaProductArrayList.size else 4
                    }
                    for (j in 0 until size) {
                        val productView = TeaFeedsView(mContext)
                        // The row binds only the feedDto of each result, not the whole
                        // TeaSquareResult.
                        productView.bindData(teaProductArrayList[j].feedDto, keyWord ?: "")
                        findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                    }
                }
            }
            -1 -> {
                val teaProductArrayList = searchBean.arrayList as? List<SimpleGoodsBean>
                if (teaProductArrayList.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.all_tiltle)!!.text = "商城"
                    var size = teaProductArrayList.size
                    if (!searchBean.isExpand) {
                        // Goods follow the product rule: 4 items collapsed, two per row.
                        size = if (teaProductArrayList.size <= 4) teaProductArrayList.size else 4
                    }
                    for (j in 0 until size) {
                        if (j % 2 == 0) {
                            val productView = SearchGoodsView(mContext)
                            if (j + 1 < size) {
                                productView.bindData(j, teaProductArrayList[j], teaProductArrayList[j + 1], keyWord)
                            } else {
                                productView.bindData(j, teaProductArrayList[j], null, keyWord)
                            }
                            findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                        }
                    }
                }
            }
            2 -> {
                val list = searchBean.arrayList as? List<UserInfo>
                if (list.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.all_tiltle)!!.text = "益友"
                    var size: Int = list.size
                    if (!searchBean.isExpand) {
                        // People use a cap of 3, so 5 users collapse to 3 rows and expand to 5.
                        size = if (list.size <= 3) list.size else 3
                    }
                    for (j in 0 until size) {
                        val productView = TeaUserView(mContext)
                        productView.bindData(list[j], keyWord)
                        findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                    }
                }
            }
            3 -> {
                val list = searchBean.arrayList as? List<ContentForListBean>
                if (list.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.all_tiltle)!!.text = "文章"
                    var size: Int = list.size
                    if (!searchBean.isExpand) {
                        // Articles use the same cap of 3 as people.
                        size = if (list.size <= 3) list.size else 3
                    }
                    for (j in 0 until size) {
                        val productView = TeaArticleView(mContext)
                        productView.bindData(list[j], keyWord)
                        findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                    }
                    findViewById<LinearLayout>(R.id.all_content)!!.dividerDrawable
                }
            }
            4 -> {
                // Unlike the other branches, this casts to List<*> and casts each element to
                // ActivityDetailBean only when binding it, so a wrong element type throws at that
                // point.
                val list = searchBean.arrayList as? List<*>
                if (list.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.all_tiltle)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.all_tiltle)!!.text = "活动"
                    var size: Int = list.size
                    if (!searchBean.isExpand) {
                        size = if (list.size <= 3) list.size else 3
                    }
                    for (j in 0 until size) {
                        val productView = TeaActivityView(mContext)
                        productView.bindData(list[j] as ActivityDetailBean, keyWord)
                        findViewById<LinearLayout>(R.id.all_content)!!.addView(productView)
                    }
                }
            }
        }

    }
}
