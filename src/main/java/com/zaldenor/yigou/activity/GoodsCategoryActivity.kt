/*
 * Shows a two-column grid of goods for one category, with sort tabs and paged loading. The query
 * kind comes from the launching intent, and fetchInfo sends the matching request to the presenter.
 * The presenter answers through onSuccess, salePromotion2View, onSuccessBaseData, onFailure2View
 * or showMessage. Clicks, load-more and callbacks share pageNum, tempState, sortType, sortAsc and
 * isRefrence: a caller sets these first and then calls fetchInfo. Each callback then uses
 * isRefrence to decide whether the result replaces the list or is appended to it.
 */
package com.zaldenor.yigou.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.getRvScrollY
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.xrecyclerview.LoadingMoreFooter
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.GoodsCategoryForAdapter
import com.zaldenor.yigou.bean.HomeCategoryBean
import com.zaldenor.yigou.databinding.ActivityGoodsCatogeryBinding
import com.zaldenor.yigou.mvp.contract.GoodsCategoryContract
import com.zaldenor.yigou.mvp.model.GoodsCategoryModel
import com.zaldenor.yigou.mvp.presenter.GoodsCategoryPresent
import com.zaldenor.yigou.utils.GoodsCategoryDecoration
import com.torvomex.base.BaseResponse
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/GoodsCategoryPage")
class GoodsCategoryActivity : BaseActivity(), View.OnClickListener, GoodsCategoryContract.View,
        GoodsCategoryForAdapter.OnItemClickListener {

    /**
     * These values match the codes that onClick puts in tempState: 1 all, 2 sales, 3 new, 4 price
     * descending, 5 price ascending. The value 0 is the neutral state set by setPriceTabNormal.
     */
    companion object {
        //排序类型
        const val SORT_TYPE_DEFAULT = 0
        const val SORT_TYPE_MUTILPLE = 1
        const val SORT_TYPE_SALE_DESC = 2
        const val SORT_TYPE_NEW_DESC = 3
        const val SORT_TYPE_PRICE_DESC = 4
        const val SORT_TYPE_PRICE_ASC = 5
    }

    private lateinit var binding: ActivityGoodsCatogeryBinding

    /**
     * Sort code passed to the category, aggregation and high-rebate requests. On the price tab it
     * also records the last direction, so the next click can reverse it.
     */
    private var tempState: Int = 0
    /**
     * Width of one tab slot. For example, a 1080 px screen at density 3 gives (1080 - 144) / 5 =
     * 187.2 px.
     */
    private var width: Float = 0f
    /**
     * X offset where the last tab animation ended; the next TranslateAnimation starts from here so
     * the movement is continuous.
     */
    private var start: Float = 0f

    private lateinit var sectionAdapter: GoodsCategoryForAdapter
    private lateinit var goodsCategoryPresent: GoodsCategoryPresent
    private var mAnimation: TranslateAnimation? = null

    /**
     * One-based page number. It is reset to 1 on a tab click or reload, raised by load-more, and
     * lowered again when a request fails.
     */
    private var pageNum = 1
    private var categoryId = ""
    /**
     * When true, the next result replaces the list and scrolls to the top; when false, the result
     * is appended.
     */
    private var isRefrence = false
    private var builder: TitleBuilder? = null
    private var categoryName: String? = null
    private var activityType: String? = null
    /**
     * sortType and sortAsc are passed only by the sales-promotion request; null leaves them unset.
     */
    private var sortType: Int? = null
    private var sortAsc: Int? = null
    /**
     * Selects which presenter request fetchInfo makes.
     */
    private var InfoType = ArouterKey.TYPE_CATEGORY

    /**
     * Passed by reference to the adapter, so callbacks change this list and then call
     * notifyDataSetChanged.
     */
    private lateinit var simpleGoods: MutableList<SimpleGoodsBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsCatogeryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    /**
     * The order matters: the extras must be read and the adapter and presenter created before the
     * first fetchInfo. Callbacks use sectionAdapter, and fetchInfo uses the lateinit presenter.
     */
    private fun initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init()

        tempState = 1
        // A missing extra becomes an empty id rather than null.
        categoryId = intent.getStringExtra("categoryId") ?: ""
        categoryName = intent.getStringExtra("categoryName")
        activityType = intent.getStringExtra("activityType")
        //查询类型
        InfoType = intent.getStringExtra(ArouterKey.INFO_TYPE_CATEGORY) ?: ArouterKey.TYPE_CATEGORY

        // An index from 0 to 3 overrides the string extra read above. For example, categoryType 2
        // selects TYPE_RETURN_GOOGS whatever INFO_TYPE_CATEGORY held; -1 or any other value keeps
        // the string.
        val infoTypeIndex = intent.getIntExtra("categoryType", -1)
        when (infoTypeIndex) {
            0 -> InfoType = ArouterKey.TYPE_CATEGORY//分类
            1 -> InfoType = ArouterKey.TYPE_TAGGREGATION//聚合
            2 -> InfoType = ArouterKey.TYPE_RETURN_GOOGS//高返
            3 -> InfoType = ArouterKey.TYPE_SALES_PROMOTION//特价专区
        }

        // categoryName may be null here; onSuccess replaces it when the response carries a
        // non-blank name.
        binding.titleBar.titlebarTv.text = categoryName
        binding.titleBar.titlebarTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        simpleGoods = mutableListOf()
        binding.goodsCatogeryAll.setOnClickListener(this)
        binding.goodsCatogerySellnum.setOnClickListener(this)
        binding.goodsCatogeryNew.setOnClickListener(this)
        binding.goodsCatogeryAllprice.setOnClickListener(this)
        binding.titleBar.titlebarIvLeft.setOnClickListener {
            finish()
        }
        binding.layoutNetError.setLeftClick {
            finish()
        }
        // Retry starts again from page one in replace mode. isFirst is forwarded only by the
        // category request.
        binding.layoutNetError.setOnReloadClickListener {
            pageNum = 1
            isRefrence = true
            fetchInfo(true, true)
        }
        // The title bar shadow appears once getRvScrollY reports more than 120 and clears again
        // when the list returns near the top.
        binding.myOrderListRecy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val nowHeight: Int = recyclerView.getRvScrollY()
                if (nowHeight > 120) {
                    binding.slBar.setShadowColor(ContextCompat.getColor(this@GoodsCategoryActivity, R.color.shadow_color))
                } else {
                    binding.slBar.setShadowColor(ContextCompat.getColor(this@GoodsCategoryActivity, R.color.transparent))
                }
            }
        })
        val mScreenWidth: Int = this.mScreenWidth

        //计算标签的平均宽度
        width = (mScreenWidth - CommonAppUtils.dip2px(this, 48f)) / 5.0f

        initRecycleView()

        goodsCategoryPresent = GoodsCategoryPresent(GoodsCategoryModel(), this)

        fetchInfo(true, true)

    }

    /**
     * Only the five listed InfoType values start a request; any other value does nothing.
     * TYPE_TEA_BOX first requests base data, and onSuccessBaseData then loads the category. Sales
     * promotion sends sortType and sortAsc, while the other requests send tempState.
     */
    private fun fetchInfo(isRefresh: Boolean, isFirst: Boolean = false) {
        when (InfoType) {
            ArouterKey.TYPE_CATEGORY -> {
                //获取分类商品列表
                goodsCategoryPresent.getCategoryData(categoryId, pageNum, tempState, isRefresh, isFirst)
            }
            ArouterKey.TYPE_TEA_BOX -> {
                goodsCategoryPresent.requestBaseData()
            }
            ArouterKey.TYPE_TAGGREGATION -> {
                goodsCategoryPresent.getTaggregationList(categoryId, pageNum, tempState, isRefresh)
            }
            ArouterKey.TYPE_RETURN_GOOGS -> {
                goodsCategoryPresent.getHighRebateGoods(categoryId, pageNum, tempState, isRefresh)
            }
            ArouterKey.TYPE_SALES_PROMOTION -> {
                goodsCategoryPresent.getActivityProduct(categoryId, activityType, pageNum, sortType, sortAsc, isRefresh)
            }
        }
    }

    /**
     * 设置商品列表
     */
    private fun initRecycleView() {
        // The grid has two columns, which is why the result callbacks pad odd-sized pages to an
        // even count.
        sectionAdapter = GoodsCategoryForAdapter(simpleGoods, this)
        binding.myOrderListRecy.layoutManager = GridLayoutManager(this, 2)
        val footer = LoadingMoreFooter(this)
        footer.setNoMoreHint("")
        footer.setFootBackgroudColor(R.color.shop_bg)
        binding.myOrderListRecy.setFootView(footer)
        binding.myOrderListRecy.adapter = sectionAdapter
        //设置是否允许加载
        binding.myOrderListRecy.setLoadingMoreEnabled(true)
        //设置不能刷新
        binding.myOrderListRecy.setPullRefreshEnabled(false)
        //设置分割线
        binding.myOrderListRecy.addItemDecoration(GoodsCategoryDecoration(CommonAppUtils.dip2px(this, 9.0f), CommonAppUtils.dip2px(this, 12.0f)))
        sectionAdapter.setOnItemClickListener(this)

        // onRefresh is empty because pull refresh is disabled above.
        binding.myOrderListRecy.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // Appends the next page; if it fails, onFailure2View lowers pageNum so the same
                // page is requested again.
                pageNum++
                isRefrence = false
                fetchInfo(isRefrence)
            }
        })
    }

    /**
     * Only the four tabs use this listener. Each tab sets the sort state and page 1 in replace
     * mode, then reaches the single fetchInfo(true) at the end.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.goods_catogery_all -> {
                //点击全部时初始化价格tab
                setPriceTabNormal()
                setSelectedLayout(binding.goodsCatogeryAll)
                mAnimation = TranslateAnimation(start, 0f, 0f, 0f)
                //动画执行时间
                mAnimation?.setDuration(200)
                mAnimation?.setFillEnabled(true)
                //动画终止时停留在最后一帧
                mAnimation?.setFillAfter(true)
                start = 0f
                //刷新listView
                pageNum = 1
                isRefrence = true
                //综合请求
                tempState = 1
                // The sales and new tabs do not touch sortType or sortAsc, so they keep whatever
                // the last all or price click set.
                sortType = 1//综合
                sortAsc = null
                DYAgentUtils.sendData(this, "sc_fl_px_zh") {
                }
            }
            v.id == R.id.goods_catogery_sellnum -> {
                setSelectedLayout(binding.goodsCatogerySellnum)
                // Slot n of the indicator sits at width * n, so sales moves to 1, new to 2 and
                // price to 3.
                mAnimation = TranslateAnimation(start, width, 0f, 0f)
                //动画执行时间
                mAnimation?.setDuration(200)
                mAnimation?.setFillEnabled(true)
                //动画终止时停留在最后一帧
                mAnimation?.setFillAfter(true)
                start = width
                //刷新listView
                pageNum = 1
                isRefrence = true
                //课售请求
                tempState = 2
            }
            v.id == R.id.goods_catogery_new -> {
                setSelectedLayout(binding.goodsCatogeryNew)
                mAnimation = TranslateAnimation(start, width * 2, 0f, 0f)
                //动画执行时间
                mAnimation?.setDuration(200)
                mAnimation?.setFillEnabled(true)
                //动画终止时停留在最后一帧
                mAnimation?.setFillAfter(true)
                start = (width * 2)
                //刷新listView
                pageNum = 1
                isRefrence = true
                //新品请求
                tempState = 3
            }
            v.id == R.id.goods_catogery_allprice -> {
                setSelectedLayout(binding.goodsCatogeryAllprice)
                mAnimation = TranslateAnimation(start, width * 3, 0f, 0f)
                //动画执行时间
                mAnimation?.setDuration(200)
                mAnimation?.setFillEnabled(true)
                //动画终止时停留在最后一帧
                mAnimation?.setFillAfter(true)
                start = (width * 3)
                //刷新listView
                pageNum = 1
                isRefrence = true
                //价格请求
                sortType = null
                // Reverses direction: after an ascending state (5) the list goes descending (4,
                // sortAsc 0). Any other state goes ascending (5, sortAsc 1). Successive price
                // clicks therefore give ascending, descending, ascending, and coming back from
                // another tab always starts ascending.
                when (tempState) {
                    5 -> {
                        //降序
                        val drawable = resources.getDrawable(R.mipmap.sort_tab_des)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        sortAsc = 0
                        binding.goodsCatogeryAllprice.setCompoundDrawables(null, null, drawable, null)
                        tempState = 4
                    }
                    else -> {
                        //升序
                        val drawable = resources.getDrawable(R.mipmap.sort_tab_asc)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        sortAsc = 1
                        binding.goodsCatogeryAllprice.setCompoundDrawables(null, null, drawable, null)
                        tempState = 5
                    }
                }
                DYAgentUtils.sendData(this, "sc_fl_px_jg") {
                }
            }
        }
        // isFirst stays false for tab clicks.
        fetchInfo(true)
    }

    /**
     * Any message ends replace mode, but only the base network-error message switches to the error
     * layout.
     */
    override fun showMessage(message: String?) {
        isRefrence = false
        if (message == BaseActivity.NetErrorMsg) {
            showNetErrorLayout(true)
        }
    }

    /**
     * 点击不同的标签时 设置选中的标签的样式
     */
    private fun setSelectedLayout(view: TextView) {
        binding.goodsCatogeryAll.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
        binding.goodsCatogerySellnum.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
        binding.goodsCatogeryNew.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
        binding.goodsCatogeryAllprice.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
        view.setTextColor(ContextCompat.getColor(this, R.color.themColor))
    }

    /**
     * 初始化价格tab
     */
    private fun setPriceTabNormal() {
        val drawable = resources.getDrawable(R.mipmap.sort_tab)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.goodsCatogeryAllprice.setCompoundDrawables(null, null, drawable, null)
        tempState = 0
    }

    /**
     * 返回商品列表
     */
    override fun onSuccess(homeListBean: MutableList<SimpleGoodsBean>?, page: Paged, homeCategoryBean: HomeCategoryBean?) {
        // A total below 1 shows the empty view and returns before the list is cleared or the
        // footer is updated. Reaching the last page, for example pageNum 3 of 3, shows the no-more
        // footer.
        showNetErrorLayout(false)
        if (homeCategoryBean != null) {
            if (!homeCategoryBean.categoryName.isBlank()) {
                categoryName = homeCategoryBean.categoryName
                binding.titleBar.titlebarTv.text = categoryName
            }
        }

        if (page.totalItems < 1) {
            showEmptyView()
            return
        }

        if (isRefrence) {
            simpleGoods.clear()
            sectionAdapter.notifyDataSetChanged()
        }

        if (page.pageNum >= page.totalPages) {
            //如果等于则显示>没有更多了<
            binding.myOrderListRecy.setNoMore(true)
        } else {
            binding.myOrderListRecy.setNoMore(false)
        }
        binding.myOrderListRecy.loadMoreComplete()
        if (homeListBean?.isNotEmpty() == true) {
            // Pads an odd page with a blank SimpleGoodsBean so every grid row is full; for
            // example, 7 items become 8. The blank item has no id, so onItemClick ignores it. The
            // list passed in is changed in place.
            if (homeListBean.size % 2 == 1) {
                (homeListBean as MutableList<SimpleGoodsBean?>).add(SimpleGoodsBean())
            }
            simpleGoods.addAll(homeListBean as Collection<SimpleGoodsBean>)
            if (isRefrence) {
                binding.myOrderListRecy.smoothScrollToPosition(0)
            }
            sectionAdapter.notifyDataSetChanged()
        } else {
            binding.myOrderListRecy.setNoMore(true)
        }
        DYAgentUtils.sendData(this, "sc_fl_fllb") {
            it.put("categoryName", categoryName)
        }
    }

    /**
     * 加载商品数据失败
     */
    override fun onFailure2View(success: BaseResponse?) {
        // Page 1 is never lowered, so a failed first load retries page 1.
        if (pageNum > 1) {
            pageNum--
        }
        binding.myOrderListRecy.loadMoreComplete()
        if (success != null) {
            ToastUtil.toastShow(this, success.returnMsg)

            //活动已结束
            if (success.returnCode?.contains("activity.ended") == true) {
                finish()
            }
        }
    }

    /**
     * 显示没有网络的view
     */
    private fun showNetErrorLayout(isError: Boolean) {
        // The error layout and the list are always shown one at a time.
        if (isError) {
            binding.layoutNetError.visibility = View.VISIBLE
            binding.myOrderListRecy.visibility = View.GONE
        } else {
            binding.layoutNetError.visibility = View.GONE
            binding.myOrderListRecy.visibility = View.VISIBLE
        }
    }

    /**
     * 没有商品
     */
    private fun showEmptyView() {
        binding.layoutNetError.visibility = View.VISIBLE
        binding.myOrderListRecy.visibility = View.GONE
        binding.layoutNetError.setImgDrawable(AppCompatResources.getDrawable(this, R.mipmap.no_data_pull_tea))
                .setTex2Gone()
                .setButoonGone()
                .setText1("暂无商品")
    }

    /**
     * position indexes simpleGoods directly, so padding items, which have an empty id, open
     * nothing and send no event.
     */
    override fun onItemClick(view: View?, position: Int) {
        val goodsInfoBean = simpleGoods[position]
        if (!TextUtils.isEmpty(goodsInfoBean.id)) {
            ARouter.getInstance()
                    .build("/dy_module_yigou/GoodsDetailsPage")
                    .withString("goodId", goodsInfoBean.id)
                    .withString("senceTag", "splb")
                    .navigation()

            DYAgentUtils.sendData(this, "sc_fl_sptz") {
                it.put("categoryName", categoryName)
                // The sort label is the first value only when tempState is 1; sales, new, price
                // and neutral states are all reported with the second.
                it.put("categorySort", if (tempState == 1) "综合" else "价格")
                it.put("goodsId", goodsInfoBean.id)
                it.put("goodsName", goodsInfoBean.name)
            }
        }
    }

    /**
     * 商品列表返回数据
     */
    override fun salePromotion2View(page: Paged, simpleGoodsBeans: java.util.ArrayList<SimpleGoodsBean>?) {
        // Unlike onSuccess, this callback never shows the empty view. It treats page.next equal to
        // 0 as the last page, and it pads odd pages the same way.
        showNetErrorLayout(false)
        if (isRefrence) {
            simpleGoods.clear()
            sectionAdapter.notifyDataSetChanged()
        }

        if (page.next == 0) {
            binding.myOrderListRecy.setNoMore(true)
        } else {
            binding.myOrderListRecy.setNoMore(false)
        }

        binding.myOrderListRecy.loadMoreComplete()
        if (!simpleGoodsBeans.isNullOrEmpty()) {
            if (simpleGoodsBeans.size % 2 == 1) {
                simpleGoodsBeans.add(SimpleGoodsBean())
            }
            simpleGoods.addAll(simpleGoodsBeans)
            if (isRefrence) {
                binding.myOrderListRecy.smoothScrollToPosition(0)
            }
            sectionAdapter.notifyDataSetChanged()
        } else {
            binding.myOrderListRecy.setNoMore(true)
        }
        DYAgentUtils.sendData(this, "sc_fl_fllb") {
            it.put("categoryName", categoryName)
        }
    }

    /**
     * 获取基础数据成功
     */
    override fun onSuccessBaseData() {
        // Reads the cached BasisDataBean stored under baseData and loads the category whose id is
        // boxCateId; without cached data the id is empty. The request always runs in refresh mode
        // with the current pageNum and tempState.
        val baseData = SaveObjUtils.getObjectFromSP(this, "baseData") as BasisDataBean?
        categoryId = baseData?.basicData?.boxCateId ?: ""
        goodsCategoryPresent.getCategoryData(categoryId, pageNum, tempState, true)
    }
}
