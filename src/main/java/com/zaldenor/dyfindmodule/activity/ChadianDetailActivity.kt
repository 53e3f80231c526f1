/*
 * Shows one ChadianInfo record as a single scrolling page. A header view and three WebView header
 * sections (detail, summary, official report) sit above adapter rows held in totalDats, which are
 * built by createTotalBean as recommended-article rows, discussion feeds and related feeds.
 * Loading runs as a chain: the detailLD observer fills the header and calls fetchTeaMoments. That
 * observer appends discussion rows and calls fetchRelationTeaMoments, so rows always end up in the
 * order recommended, discussion, related. Scroll position sets the floating title bar's alpha, the
 * highlighted tab and the publish button, while tab taps scroll back using header counts plus
 * recommendIndex and discussIndex. RxBus events update the collect state, reload discussions and
 * hide feeds, and a non-blank fromType switches to preview mode, which uses another detail URL and
 * drops every click routed through clickDealPreview.
 */
package com.zaldenor.dyfindmodule.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.photos.PhotoListProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.AllLabelInfo
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.bean.SearchTopicBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.ChadianCacheUtil
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.getRvScrollY
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.bean.AttachBean
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.utils.HideFeedUtil
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.dy_module_teamoments.utils.MyOverlayCustomizer
import com.zaldenor.dy_module_teamoments.utils.SimpleImageLoader
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.adapter.ChadianDetailAdapter
import com.zaldenor.dyfindmodule.adapter.ChadianDetailImgAdapter
import com.zaldenor.dyfindmodule.customview.ChadianFeedItemDecoration
import com.zaldenor.dyfindmodule.customview.ChadianGuigeDialog
import com.zaldenor.dyfindmodule.databinding.ActivityChadianDetailBinding
import com.zaldenor.dyfindmodule.databinding.HeadDetailChadianBinding
import com.zaldenor.dyfindmodule.model.ChadianDetailModel
import com.zaldenor.dyfindmodule.model.entity.ChadianDetailMoments
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.GoodsDetailsDataBean
import com.zaldenor.yigou.mvp.contract.GoodDetailContract
import com.zaldenor.yigou.mvp.model.GoodDetailModel
import com.zaldenor.yigou.mvp.presenter.GoodDetailPresenter
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil
import java.util.AbstractCollection
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * Registered under this ARouter path. It implements GoodDetailContract.View so that
 * GoodDetailPresenter can call bindData2View back after initData requests a linked goods id.
 */
@Route(path = "/dy_module_find/TeaBookDetailPage")
class ChadianDetailActivity : BaseActivity(), GoodDetailContract.View {

    /**
     * Set by DataBindingUtil.setContentView in initViewData before initView, setListener and
     * initData run, since all three read it.
     */
    internal lateinit var mBinding: ActivityChadianDetailBinding
    /**
     * Bound in initHeadView to the first list header, which holds the banner, spec, concept chips,
     * collect button and small-goods thumbnail.
     */
    private lateinit var headDetailBinding: HeadDetailChadianBinding
    private lateinit var detailModel: ChadianDetailModel
    /**
     * Created on first use; only collectChadian uses it, so pages that never collect never build
     * it.
     */
    private val baseFeedViewModel by lazy {
        ViewModelProvider(this).get(BaseFeedViewModel::class.java)
    }
    /**
     * Assigned only by the detailLD observer, and only when the record is neither deleted nor in
     * status "10". The share click checks isInitialized before reading it.
     */
    lateinit var detailBean: ChadianInfo
    /**
     * Last discussion payload delivered by detailMomentsLD; overwritten on each refresh.
     */
    lateinit var detailMoments: ChadianDetailMoments

    /**
     * Filled in initData from the intent extras. Because the nullable result is passed through
     * toString(), a missing extra becomes the text "null" rather than an empty string.
     */
    var chadianId: String = ""
    /**
     * The extra defaults to -1 when absent; it stays null only when the intent has no extras
     * bundle at all.
     */
    var fromPage: Int? = null

    private lateinit var bannerAdapter: ChadianDetailImgAdapter
    /**
     * Raw banner images; bannerAdapter renders this list, and tvBannerNumber shows its size.
     */
    private var images = arrayListOf<ChadianInfo.GoodsImg>() //banner数据
    /**
     * Built from images by convertToFeedImg in the same order, so a banner index doubles as an
     * index here and as the image id used by show().
     */
    private var feedImages = arrayListOf<FeedImageBean>() //转换后banner数据

    /**
     * Adapter over totalDats; header views are added to rvContainer separately, so adapter
     * positions never include them.
     */
    private lateinit var totalAdapter: ChadianDetailAdapter
    internal lateinit var totalLayoutManager: LinearLayoutManager
    /**
     * Pixel values written into the CSS strings. defaultMargin is replaced in initView before
     * those strings are built.
     */
    var defaultTextSize: Int = 18
    var defaultTitleSize: Int = 20
    var defaultMargin: Int = 60
    var defaultLineHeight: Int = 31

    /**
     * scrollHeightBorder2 becomes the measured header height after layout. scrollHeightBorder1
     * becomes 200dp in initView, and it is the scroll distance at which the title bar switches
     * from transparent to opaque.
     */
    var scrollHeightBorder2: Int = 800
    var scrollHeightBorder1: Int = 600
    /**
     * Replaced by the measured height of llTopContainer. It is both the y used to probe which row
     * sits under the title bar and the offset passed to scrollToPositionWithOffset.
     */
    var TitleContainerHeight: Int = 385
    private var mDistance = 0
    /**
     * True once the opaque icon set has been applied, so the gray back and share icons are set
     * once per change rather than on every scroll event.
     */
    private var isAlph255 = false
    private var immersionBar: ImmersionBar? = null
    private var webText: TextView? = null
    private var webOffical: WebView? = null
    private var webDetail: WebView? = null
    private var webSummary: WebView? = null
    /**
     * Set by onRefreshList. locateDiscuss clears it after scrolling to the discussion rows, and
     * the momentsErrorLd observer clears it on failure.
     */
    private var isRefreshing = false
    private var goodsPrenter: GoodDetailPresenter? = null
    private lateinit var tv_tea_container: TextView
    private lateinit var tv_tea_amount: TextView
    private lateinit var tv_tea_time_address: TextView
    private lateinit var ll_pinjian_img: LinearLayout
    private lateinit var autoTransition: AutoTransition
    /**
     * Built in initView from the default sizes; reSetContent prefixes one of these to each WebView
     * body.
     */
    private lateinit var CSS_STYLE: String
    private lateinit var CSS_STYLE_WITH_IMG: String
    /**
     * First header view, tagged -1 so the scroll listener hides the tabs while it is under the
     * title bar.
     */
    private lateinit var headDetailView: View//头布局
    var titlePadding: Int = 50

    //header
    private lateinit var headViewWebDetail: View
    private lateinit var headViewSummary: View
    private lateinit var headViewOffical: View

    /**
     * Backing list of totalAdapter. addRecommedReading clears it, and the moment loaders then
     * append to it, so every row index stored elsewhere is relative to the current contents.
     */
    var totalDats = arrayListOf<TeaSquareResult>()

    /**
     * Index in totalDats of the recommended-reading title row. Adding the header count converts it
     * to a RecyclerView position for tab 3.
     */
    internal var recommendIndex = 0

    /**
     * Any non-blank value from the "fromType" extra turns on preview mode through isPreViewPage.
     */
    private var fromType: String? = null
    private var detailUrl: String? = null
    private var hasShowShadow: Boolean = false

    /**
     * The thumbnail stays hidden unless spec is non-null. With exactly one spec, the method
     * returns early when that spec has isOutStore 1 or state 0. An empty list also returns early,
     * and two or more specs always show it. For example, a single spec with isOutStore 0 and state
     * 1 shows the first slideshow image.
     */
    override fun bindData2View(
        gdBean: GoodsDetailsDataBean,
        spec: GoodDetail.Spec?,
        slideshow: ArrayList<GoodDetail.Property>?
    ) {
        if (gdBean.goodsDetail.spec != null) {
            if (gdBean.goodsDetail.spec.size == 1) {
                val onlySpec = gdBean.goodsDetail.spec[0]
                if (onlySpec.isOutStore == 1 || onlySpec.state == 0) {
                    return
                }
            } else if (gdBean.goodsDetail.spec.size <= 1) {
                return
            }
            headDetailBinding.slSmallGoods.visibility = View.VISIBLE
            Glide.with(this).load(gdBean.goodsDetail.slideshow.get(0).url)
                .into(headDetailBinding.ivSmallGoods)
        }
    }

    override fun goodsAllLabels2View(list: ArrayList<AllLabelInfo>?) {
    }

    /**
     * The order matters: the binding must exist before initView, initView builds the adapter and
     * header bindings used by setListener, and initData's observers fill those views.
     */
    override fun initViewData(state: Bundle?) {
        super.initViewData(state)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chadian_detail)
        initView()
        setListener()
        initData()
    }

    override fun getLightMode(): Boolean = false

    /**
     * The content view is instead inflated through DataBindingUtil in initViewData.
     */
    override fun getLayoutId(): Int = -1

    private fun initView() {
        // Converts 15sp to pixels so the CSS margins scale with the device. At a scaled density of
        // 3, this gives 45.
        defaultMargin = Utils.sp2px(this, 15f).toInt()
        titlePadding = Utils.sp2px(this, 15f).toInt()

        CSS_STYLE =
            "<style> body{font-size:" + defaultTextSize + "px;color:#666666;line-height:" + defaultLineHeight + "px;}</style>"
        // The img rule uses negative margins equal to the body margins. With defaultMargin 45,
        // text is inset 45px on each side while images stretch back out to the full width.
        CSS_STYLE_WITH_IMG =
            "<style> body{font-size:" + defaultTextSize + "px;color:#666666;margin-left:" + defaultMargin + "px;margin-right:" + defaultMargin + "px;line-height:" + defaultLineHeight + "px;}img{margin-left:" + (-defaultMargin) + "px;margin-right:" + (-defaultMargin) + "px}</style>"
        // Once the scroll distance passes this value, onScrolled switches the title bar to fully
        // opaque.
        scrollHeightBorder1 = AppUtils.dip2px(this, 200f)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        //标题栏适配沉浸式状态
        val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(this)

        // fitsSystemWindows(false) lets content draw under the status bar, so the error view is
        // padded down by the status bar height.
        mBinding.netErrorReloadView.setPadding(0, statusBarHeight, 0, 0)

        whiteDrawable = AppCompatResources.getDrawable(this, R.color.white)
        // Title bar height is 45dp plus the status bar height, so its visible part keeps 45dp
        // below the status bar.
        var layoutParams = mBinding.rlTitle.layoutParams
        layoutParams.height = CommonAppUtils.dip2px(
            this,
            45f
        ) + ImmersionBar.getStatusBarHeight(this)
        mBinding.rlTitle.layoutParams = layoutParams

        autoTransition = AutoTransition()
        autoTransition.duration = 200
        // Starts with a fully transparent title bar and hidden tabs, which matches a list scrolled
        // to the top.
        setTopAllViewsAlph(0f)
        mBinding.rvContainer.setPullRefreshEnabled(false)
        mBinding.rvContainer.setLoadingMoreEnabled(false)
        //3秒后换成可以分享微信的icon
        mBinding.ivShare.postDelayed({
            mBinding.ivShare.setImageResource(R.mipmap.share_wx_icon)
            isSetWxShare = true
        }, 3000)
        // Posted so the height is read after layout; before that, the field keeps its 385 default.
        mBinding.llTopContainer.post {
            TitleContainerHeight = mBinding.llTopContainer.height
        }
        totalAdapter = ChadianDetailAdapter(this, totalDats, 7)
        totalLayoutManager = LinearLayoutManager(this)
        mBinding.rvContainer.layoutManager = totalLayoutManager
        mBinding.rvContainer.adapter = totalAdapter

        mBinding.rvContainer.addItemDecoration(ChadianFeedItemDecoration(this, R.drawable.feed_itemdecoration))
        initHeadView()
    }

    private fun initHeadView() {
        //head
        headDetailView = LayoutInflater.from(this)
            .inflate(R.layout.head_detail_chadian, mBinding.rvContainer, false)
        mBinding.rvContainer.addHeaderView(headDetailView)

        // Throws if the inflated layout is not a data-binding layout.
        headDetailBinding = DataBindingUtil.bind(headDetailView)!!

        headDetailView.post(Runnable {
            scrollHeightBorder2 = headDetailView.height
        })
        headDetailView.tag = -1

        headViewWebDetail = LayoutInflater.from(this)
            .inflate(R.layout.head_detail_detail_web0, mBinding.rvContainer, false)
        // Each section's WebView is configured before its header is added. Content is loaded later
        // by loadWeb from loadDataToView.
        webDetail = headViewWebDetail.findViewById(R.id.web_detail)!!
        initWebSetting(webDetail!!)
        headViewWebDetail.tag = 0
        mBinding.rvContainer.addHeaderView(headViewWebDetail)

        headViewSummary = LayoutInflater.from(this)
            .inflate(R.layout.head_detail_summary_web1, mBinding.rvContainer, false)
        webSummary = headViewSummary.findViewById(R.id.web_summary)!!
        initWebSetting(webSummary!!)
        headViewSummary.tag = 1
        mBinding.rvContainer.addHeaderView(headViewSummary)

        headViewOffical = LayoutInflater.from(this)
            .inflate(R.layout.head_detail_offical_web2, mBinding.rvContainer, false)
        webOffical = headViewOffical.findViewById(R.id.web_offical)!!
        tv_tea_container = headViewOffical.findViewById(R.id.tv_tea_container)!!
        tv_tea_amount = headViewOffical.findViewById(R.id.tv_tea_amount)!!
        tv_tea_time_address = headViewOffical.findViewById(R.id.tv_tea_time_address)!!
        ll_pinjian_img = headViewOffical.findViewById(R.id.ll_pinjian_img)!!

        initWebSetting(webOffical!!)
        headViewOffical.tag = 2
        mBinding.rvContainer.addHeaderView(headViewOffical)

        setHeadDetailListener()
    }

    /**
     * Shared setup for all three WebViews: JavaScript and DOM storage are on, zoom controls are
     * off, and page scripts can reach InJsClassObj as "androidObj".
     */
    @SuppressLint("JavascriptInterface")
    private fun initWebSetting(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = false
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // 字体缩放比例
        webView.settings.textZoom = 230
        webView.settings.displayZoomControls = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.webViewClient = object : WebViewClient() {}
        webView.addJavascriptInterface(InJsClassObj(), "androidObj")
    }

    /**
     * Reads the extras, chooses the endpoint, wires the LiveData chain, then starts the detail
     * fetch. setListener has already run, so every preview check inside the click handlers reads
     * fromType at click time.
     */
    private fun initData() {
        //拿到传递过来的茶典id（pid）
        val bundle = intent
        chadianId = bundle?.extras?.getString(ArouterKey.CHADIAN_DETAIL_PID).toString()
        fromPage = bundle?.extras?.getInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, -1)
        fromType = bundle?.extras?.getString("fromType")
        // Preview mode requests the preview endpoint, and every other open requests the normal get
        // endpoint; the same URL is reused by the reload button.
        detailUrl =
            if (isPreViewPage()) "/bbs-product-service/web/product/preview" else "/bbs-product-service/web/product/get"
        // Must run after chadianId and fromPage are read, because it returns early when either is
        // missing.
        addTraceData()
        detailModel = ViewModelProvider(this).get(ChadianDetailModel::class.java)
        goodsPrenter = GoodDetailPresenter(GoodDetailModel(), this)
        detailModel.detailLD.observe(this) {
            // A deleted record, or one with status "10", shows the no-data layout and stops,
            // leaving detailBean unassigned.
            if (it.deleteFlag == 1 || it.status == "10") {
                setNoDataLayout()
                return@observe
            }
            showErrorLayout(false)
            detailBean = it
            //缓存上次浏览的详情
            if (!isPreViewPage() && it.id.isNotBlank()) {
                ChadianCacheUtil.saveAtLeast(this, it)
            }
            //关联商品
            if (!detailBean.bizGoodsId.isNullOrBlank()) {
                // Only runs when a goods id exists; the presenter answers through bindData2View.
                goodsPrenter!!.fetchProductDetail(detailBean.bizGoodsId, "cdxq", null)
            }
            loadDataToView()

            // The next link in the chain. Preview pages stop here, so they never get discussion or
            // related rows.
            if (!isPreViewPage()) {
                //获取一页默认的的普通讨论
                detailModel.fetchTeaMoments(chadianId)
            }
        }

        detailModel.showNetError.observe(this) {
            if (it) showErrorLayout(true)
        }

        // Discussion rows are appended after the recommended rows. Related feeds are fetched only
        // now, so they always land after the discussion rows.
        detailModel.detailMomentsLD.observe(this) {
            detailMoments = it
            //加载普通数据到页面
            loadMomentToView(it)

            setTabContainerState()
            detailModel.fetchRelationTeaMoments(chadianId)
        }

        // Appends related rows, then recounts tabs. locateDiscuss scrolls only when this load came
        // from onRefreshList.
        detailModel.relationMomentsLD.observe(this) {
            //加载相关数据到页面
            loadRelationMomentsToView(it)
            setTabContainerState()
            locateDiscuss()
        }

        detailModel.momentsErrorLd.observe(this) {
            isRefreshing = false
        }

        detailModel.fetchDetail(chadianId, detailUrl!!)

        // The clicked banner index selects the FeedImageBean at the same position, because both
        // lists are filled together in loadDataToView.
        bannerAdapter = ChadianDetailImgAdapter(this, images) {
            show(feedImages[it])
        }
        headDetailBinding.vp2.adapter = bannerAdapter

        if (isPreViewPage()) {
            mBinding.ivShare.visibility = View.INVISIBLE
        }
    }

    private var isSetWxShare = false
    private fun setListener() {
        //返回
        clickNoMultiple(mBinding.ivBack) { finish() }

        mBinding.netErrorReloadView.setLeftClick { finish() }
        // Reload repeats only the detail request; the observer chain then refetches discussions
        // and related feeds.
        mBinding.netErrorReloadView.setOnReloadClickListener { detailModel.fetchDetail(chadianId, detailUrl!!) }

        // An empty handler makes the error overlay consume taps, so they do not reach the list
        // beneath it.
        clickNoMultiple(mBinding.netErrorReloadView) { }

        //滚动
        mBinding.rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Uses the absolute scroll offset, not dy. At or below scrollHeightBorder1, the bar
            // stays transparent and alph is scaled only for showTabLayout; for example, with a
            // border of 600px, a distance of 300 gives 127.5. Above the border, the bar is opaque
            // and alph is 255.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDistance = recyclerView.getRvScrollY()
                var alph = 255f
                if (mDistance <= scrollHeightBorder1) {
                    alph = mDistance.toFloat() / scrollHeightBorder1 * 255f
                    if (alph >= 255f) {
                        alph = 255f
                    } else if (alph < 0f) {
                        alph = 0f
                    }
                    setTopAllViewsAlph(0f)
                } else {
                    setTopAllViewsAlph(255f)
                }
                // Finds the row just below the title bar. The Int tags set in initHeadView tell
                // which section is there.
                val topView =
                    recyclerView.findChildViewUnder(0f, TitleContainerHeight.toFloat())
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                //滚动到列表底部
                val adapterItemCount = totalAdapter.getItemCount()
                // Reaching the last row counts as being in the discussion area, so the publish
                // button is shown as for tab 4.
                if (lastVisibleItemPosition == mBinding.rvContainer.getHeaders_includingRefreshCount() + adapterItemCount - 1) {
                    showPublishFloat(4)
                }
                val tag = topView?.tag
                // Views without an Int tag, such as adapter rows, leave the tab state as it was.
                // Tag -1 hides the tabs, and tags 0 to 2 select the matching tab.
                if (tag is Int) {
                    if (tag > -1) {
                        setTabSelect(tag)
                        showTabLayout(true, alph)
                        //更新发布按钮
                        showPublishFloat(tag)
                    } else {
                        showTabLayout(false, alph)
                    }
                }
            }
        })

        //点击
        for (i in 0 until mBinding.clTabContainer.childCount) {
            val tab = mBinding.clTabContainer.getChildAt(i)
            if (tab is TextView) {
                clickNoMultiple(tab) {
                    // 头布局依次为详情、简介、品鉴报告，之后是推荐阅读和讨论列表
                    val headersCount = mBinding.rvContainer.headers_includingRefreshCount
                    // Tabs 0 to 2 map to the last three headers; with a header count of 5, tab 0
                    // goes to position 2 and tab 2 to position 4. Tabs 3 and 4 add the header
                    // count to the stored row index, so a discussIndex of 5 gives position 10.
                    val position = when (i) {
                        3 -> recommendIndex + headersCount
                        4 -> discussIndex + headersCount
                        else -> headersCount - 3 + i
                    }
                    totalLayoutManager.scrollToPositionWithOffset(position, TitleContainerHeight)
                    setTabSelect(i)
                }
            }
        }
        // Consumes taps on the floating bar so they do not fall through to list rows behind it.
        clickNoMultiple(mBinding.llTopContainer) { }

        //分享
        clickDealPreview(mBinding.ivShare) {
            // Share can be tapped before the detail arrives, so the unassigned record is checked
            // first.
            if (!::detailBean.isInitialized) return@clickDealPreview
            val type = "5"
            val bundle = HashMap<String, Any>()
            bundle["type"] = type
            bundle["teaId"] = detailBean.id

            // The share title is built from the record's name and batch. The first image, if any,
            // becomes the share image, and the share URL carries chadianId.
            val shareTitle = "${detailBean.name}·${detailBean.batch} | 这款茶不错，快来看看！"
            ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                .withSerializable("share_dyagent_valuestring", bundle)
                .withString("share_title_id", GsonUtils.toJsonString(ChadianDetailShareTitleParams(shareTitle, this)))
                .withString("SHARE_IMG", detailBean.images?.firstOrNull()?.url)
                .withString("SHARE_TITLE", shareTitle)
                .withString("SHARE_CONTENT", "示例产品全收录，官方权威品鉴，尽在示例茶典。")
                .withString(
                    "SHARE_URL",
                    CommonUrl.MALL_SHARE_URL + "/share/teaCeremony/detail?id=$chadianId"
                )
                .withTransition(
                    com.zaldenor.dy_module_teamoments.R.anim.push_buttom_in,
                    com.zaldenor.dy_module_teamoments.R.anim.push_buttom_out
                ).navigation(this)
            // Analytics event tagged with the page's id after navigation starts.
            DYAgentUtils.sendData(this, "cd_cdxqy_fxan") { it["teaId"] = chadianId }
        }
        //发布按钮
        clickDealPreview(mBinding.publishBtn) {
            // Returns early when handleLoginStatus reports true; publishing continues only
            // otherwise.
            if (UserLoginUtils.handleLoginStatus()) return@clickDealPreview
            val lightTopicId = detailBean.topicDto?.id
            // The publish page opens with the record's topic preset and not editable; without a
            // topic id, only a toast is shown.
            if (!lightTopicId.isNullOrBlank()) {
                val searchTopicBean = SearchTopicBean(detailBean.topicDto?.title!!)
                searchTopicBean.id = lightTopicId
                searchTopicBean.chaDianId = detailBean.id
                searchTopicBean.canEdit = false
                val build =
                    ARouter.getInstance().build("/dy_module_tea_moments/PublishActivity")
                build.withSerializable("key_from_topic", searchTopicBean).withInt("fromWhere", 4)
                    .navigation()
            } else {
                ToastUtil.toastShow(this, "话题id为null");
            }
        }
    }

    /**
     * Wraps clickNoMultiple and drops the click in preview mode. The check runs inside the lambda,
     * so a fromType read after registration still applies.
     */
    private fun <T : View> clickDealPreview(view: T, block: (T) -> Unit) {
        view.clickNoMultiple {
            if (!isPreViewPage()) {
                block(it)
            }
        }
    }

    /**
     * Reuses the error overlay with the no-data image and text, and removes its second line and
     * button so the user can only go back.
     */
    private fun setNoDataLayout() {
        showErrorLayout(true)
        mBinding.netErrorReloadView.setImgDrawable(
            AppCompatResources.getDrawable(
                this,
                R.mipmap.chadian_no_data
            )
        )
        mBinding.netErrorReloadView.setTex2Gone().setButoonGone()
            .setText1("暂无茶典信息")
    }

    private fun setHeadDetailListener() {
        headDetailBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Updates the "n/total" counter. position is 0-based, so the first page shows 1.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                headDetailBinding.tvBannerNumber.text = "${position + 1}/${images.size}"
            }
        })
        clickDealPreview(headDetailBinding.slSmallGoods) {
            ARouter.getInstance()
                .build("/dy_module_yigou/GoodsDetailsPage")
                .withString("goodId", detailBean.bizGoodsId)
                .withString("senceTag","cdxq")
                .navigation()

            DYAgentUtils.sendData(this, "cd_cdxqy_gm") { it["teaId"] = chadianId }
        }

        clickDealPreview(headDetailBinding.llGuige) {
            // Opens the spec dialog only when there are at least two specs, which matches the
            // more-arrow rule in loadDataToView.
            if (detailBean.specs!!.size <= 1) return@clickDealPreview
            val dialog = ChadianGuigeDialog(this, detailBean.specs)
            dialog.show()
        }

        clickDealPreview(headDetailBinding.rlAddChage) {
            // collectionFlag 1 means already collected, so the tap opens the collection list.
            // Otherwise the user must pass the login check before collecting.
            if (detailBean.collectionFlag == 1) {
                DYAgentUtils.sendData(this,"cd_cdxqy_wdccg") { it["teaId"] = chadianId }
                ARouter.getInstance().build("/dy_module_find/CollectListPage").navigation()
            } else {
                if (UserLoginUtils.handleLoginStatus()) return@clickDealPreview

                DYAgentUtils.sendData(this,"cd_cdxqy_jrccg") { it["teaId"] = chadianId }
                collectChadian()
            }
        }
    }

    private fun collectChadian() {
        // On a response of 1, the button switches to the collected state; any other response only
        // shows a failure toast. The second callback shows the error message.
        baseFeedViewModel.collectionsFeed(
            MomentUtils.getUid(this),
            detailBean.id,
            2,
            1, {
                if (it == 1) {
                    ToastUtil.toastShow(this, "加入成功")
                    setCollectViewStatus(1)
                } else {
                    ToastUtil.toastShow(this, "加入失败")
                }
            }, {
                ToastUtil.toastShow(this, it.msg)
            }
        );
    }

    private fun handleWebview(webView: WebView) {
        webView.post { }
    }

    private fun showShadow(show: Boolean) {
    }

    /**
     * Preview mode is keyed only on fromType being non-blank.
     */
    fun isPreViewPage() = !fromType.isNullOrBlank()

    /**
     * Counts the live activities whose simple class name matches this one and unregisters from
     * RxBus only when none is found. While any instance, including this one, is still listed, the
     * subscription is kept.
     */
    private fun unRegister() {
        var registerNum = 0
        CommonApplicationLike.mActivitys?.forEach {
            if (it.javaClass.simpleName == ChadianDetailActivity::class.java.simpleName) {
                registerNum++
            }
        }
        if (RxBus.getRxBus().isRegister(this) && registerNum < 1) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.CHADIAN_DETAIL_REFRESH_COLLECT_STATE)
    fun onMessageEvent(postId: String) {
        if (postId == chadianId) {
            setCollectViewStatus(0)
        }
    }

    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED_LIST)
    fun onRefreshList() {
        if (isPreViewPage()) return
        isRefreshing = true
        //更新推荐阅读和讨论列表
        addRecommedReading()
        detailModel.fetchTeaMoments(chadianId)
    }

    override fun onResume() {
        // Registers on every resume unless already registered, so the page receives events again
        // after it becomes visible.
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    /**
     * The gray back icon gets a 12dp left padding and every other icon gets 20dp; right and bottom
     * padding are the same in both cases.
     */
    private fun setbackImg(id: Int) {
        mBinding.ivBack.setImageResource(id)
        if (id == R.mipmap.title_back_gray) {
            mBinding.rlTitle.setPadding(
                Utils.dp2px(this, 12f),
                0,
                Utils.dp2px(this, 20f),
                Utils.dp2px(this, 15f)
            )
        } else {
            mBinding.rlTitle.setPadding(
                Utils.dp2px(
                    this,
                    20f
                ), 0, Utils.dp2px(this, 20f), Utils.dp2px(this, 15f)
            )
        }
    }

    private var whiteDrawable: Drawable? = null
    private var shadowDrawable: Drawable? = null

    //改变所有悬浮view的透明度
    private fun setTopAllViewsAlph(alph: Float) {
        mBinding.llTopContainer.background.mutate().alpha = alph.toInt()
        val alphF = alph / 255f
        mBinding.tvChadianName.alpha = alphF
        // The transparent branch runs on every call. It resets the icons, hides the publish button
        // and reselects the first visible tab, then clears isAlph255 so the opaque branch can run
        // again.
        if (alphF < 1f) {
            setbackImg(R.mipmap.video_back_circle)
            if (isSetWxShare) {
                mBinding.ivShare.setImageResource(R.mipmap.share_wx_icon)
            } else {
                mBinding.ivShare.setImageResource(R.mipmap.share_circle)
            }
            mBinding.publishBtn.visibility = View.INVISIBLE
            val defaultTab = getDefaultTab()
            if (defaultTab > -1) {
                setTabSelect(defaultTab)
            }
            isAlph255 = false
        } else if (alphF >= 1f && !isAlph255) {
            setbackImg(R.mipmap.title_back_gray)
            if (isSetWxShare) {
                mBinding.ivShare.setImageResource(R.mipmap.share_wx_icon)
            } else {
                mBinding.ivShare.setImageResource(R.mipmap.title_share_gray)
            }
            isAlph255 = true
        }
        mBinding.tvTabDetail.alpha = alphF
        mBinding.tvTabSumaary.alpha = alphF
        mBinding.tvTabOffical.alpha = alphF
        mBinding.tvTabRecommend.alpha = alphF
        mBinding.tvTabDiscuss.alpha = alphF
    }

    /**
     * Returns the index of the first visible TextView in the tab container, or -1 when there is
     * none.
     */
    private fun getDefaultTab(): Int {
        for (i in 0 until mBinding.clTabContainer.childCount) {
            val childAt = mBinding.clTabContainer.getChildAt(i)
            if (childAt is TextView && childAt.visibility == View.VISIBLE) {
                return i
            }
        }
        return -1
    }

    /**
     * Set by setTabContainerState. Even when scrolling asks for the tabs, they stay hidden unless
     * enough sections exist.
     */
    private var showClTab = false
    /**
     * When the tabs are hidden, the shadow follows alph: a list scrolled past scrollHeightBorder1
     * gives 255 and keeps the shadow, while one nearer the top removes it.
     */
    private fun showTabLayout(show: Boolean, alph: Float) {
        if (show && showClTab) {
            mBinding.viewTitlebarLine.visibility = View.VISIBLE
            mBinding.clTabContainer.visibility = View.VISIBLE
            mBinding.tabLine.visibility = View.VISIBLE
            showTotalShadow(true)
        } else {
            mBinding.viewTitlebarLine.visibility = View.GONE
            mBinding.clTabContainer.visibility = View.GONE
            mBinding.tabLine.visibility = View.INVISIBLE
            if (alph < 255f) {
                showTotalShadow(false)
            } else {
                showTotalShadow(true)
            }
        }
    }

    /**
     * The button shows when the last row is visible or the discussion tab is current, and hides
     * otherwise. For example, a tag of 2 with rows still below hides it. Preview pages leave it
     * untouched.
     */
    private fun showPublishFloat(position: Int) {
        if (isPreViewPage()) return
        val lastVisibleItemPosition = totalLayoutManager.findLastVisibleItemPosition()
        val adapterItemCount = totalAdapter.getItemCount()
        if (lastVisibleItemPosition == adapterItemCount + mBinding.rvContainer.getHeaders_includingRefreshCount() - 1) {
            mBinding.publishBtn.visibility = View.VISIBLE
        } else if (position == 4) {
            mBinding.publishBtn.visibility = View.VISIBLE
        } else {
            mBinding.publishBtn.visibility = View.INVISIBLE
        }
    }

    /**
     * The image-aware CSS is used only for the detail WebView, which loadWeb detects by comparing
     * references.
     */
    private fun reSetContent(content: String, haveImg: Boolean = false): String {
        return if (haveImg) {
            CSS_STYLE_WITH_IMG + content
        } else {
            CSS_STYLE + content
        }
    }

    private var hasShowTotalShadow = false
    /**
     * hasShowTotalShadow makes each call act only when the state actually changes, so repeated
     * scroll events do not reset the background.
     */
    private fun showTotalShadow(show: Boolean) {
        if (show && !hasShowTotalShadow) {
            mBinding.slTopContainer.setLayoutBackground(ContextCompat.getColor(this, R.color.white))
            mBinding.slTopContainer.setShadowColor(Color.parseColor("#1A000000"))
            hasShowTotalShadow = true
        } else if (!show && hasShowTotalShadow) {
            mBinding.slTopContainer.setLayoutBackground(
                ContextCompat.getColor(
                    this,
                    R.color.transparent
                )
            )
            mBinding.slTopContainer.setShadowColor(resources.getColor(R.color.transparent))
            hasShowTotalShadow = false
        }
    }

    /**
     * Index in totalDats of the discussion title row; set each time loadMomentToView runs.
     */
    internal var discussIndex = 0

    //填充数据到页面
    private fun loadDataToView() {
        detailBean.images?.let {
            images.addAll(it)
            feedImages.addAll(convertToFeedImg(it))
            // The page counter strip is shown only when there is more than one image.
            if (it.size <= 1) {
                headDetailBinding.slVpPage.visibility = View.GONE
            } else {
                headDetailBinding.slVpPage.visibility = View.VISIBLE
            }
        }
        headDetailBinding.tvBannerNumber.text = "1/" + images.size
        bannerAdapter.notifyDataSetChanged()
        headDetailBinding.tvPisi.text = detailBean.batch
        headDetailBinding.tvName.text = detailBean.name
        mBinding.tvChadianName.text = detailBean.name

        if (detailBean.icon?.url.isNullOrBlank()) {
            headDetailBinding.ivSpecialName.visibility = View.GONE
        } else {
            headDetailBinding.ivSpecialName.visibility = View.VISIBLE
            Glide.with(this).load(detailBean.icon!!.url).into(headDetailBinding.ivSpecialName)
        }

        if (detailBean.specs.isNullOrEmpty()) {
            headDetailBinding.llGuige.visibility = View.GONE
        } else {
            headDetailBinding.llGuige.visibility = View.VISIBLE
            //展示规格最高的
            var maxGuige = detailBean.specs!![0]
            for (guige in detailBean.specs!!) {
                if (guige.type != 4 && guige.type > maxGuige.type) {
                    maxGuige = guige;
                }
            }
            headDetailBinding.tvGuige.text = maxGuige.name
            if (detailBean.specs!!.size <= 1) {
                headDetailBinding.ivGuigeMore.visibility = View.GONE
            } else {
                headDetailBinding.ivGuigeMore.visibility = View.VISIBLE
            }
        }

        if (detailBean.techTypeName.isNullOrBlank()) {
            headDetailBinding.llGongyi.visibility = View.GONE
        } else {
            headDetailBinding.llGongyi.visibility = View.VISIBLE
            headDetailBinding.tvGongyi.text = detailBean.techTypeName
        }

        if (detailBean.shapeTypeName.isNullOrBlank()) {
            headDetailBinding.llShape.visibility = View.GONE
        } else {
            headDetailBinding.llShape.visibility = View.VISIBLE
            headDetailBinding.tvXingtai.text = detailBean.shapeTypeName
        }

        if (detailBean.levelTypeName.isNullOrBlank()) {
            headDetailBinding.llXilie.visibility = View.GONE
        } else {
            headDetailBinding.llXilie.visibility = View.VISIBLE
            headDetailBinding.tvXilie.text = detailBean.levelTypeName
        }

        if (detailBean.concepts.isNullOrEmpty()) {
            headDetailBinding.llGainian.visibility = View.GONE
        } else {
            headDetailBinding.llGainian.visibility = View.VISIBLE
            val concepts = detailBean.concepts
            if (!concepts.isNullOrEmpty()) {
                for (i in 0 until concepts.size) {
                    // Each concept becomes a chip in flGainian. Its click handler receives the
                    // whole concept list and the chip's index.
                    var conceptView = LayoutInflater.from(this)
                        .inflate(R.layout.item_fl_gainian, headDetailBinding.flGainian, false);
                    conceptView.findViewById<TextView>(R.id.tv_content)!!.text = concepts[i].name
                    headDetailBinding.flGainian.addView(conceptView)
                    conceptView.clickNoMultiple(ChadianDetailConceptClick(kotlin.jvm.internal.Ref.ObjectRef<List<ChadianInfo.Concept>>().apply { element = concepts }, i, this))
                }
            }
        }

        //是否收藏
        setCollectViewStatus(detailBean.collectionFlag)
        //详情
        if (detailBean.desc != null && !detailBean.desc!!.content.isNullOrBlank()) {
            setHeadTabVisible(
                headViewWebDetail,
                mBinding.tvTabDetail,
                true
            )
            loadWeb(webDetail!!, detailBean.desc!!.content!!)
        } else {
            setHeadTabVisible(headViewWebDetail, mBinding.tvTabDetail)
        }
        //简介
        if (detailBean.sketch != null && !detailBean.sketch!!.content.isNullOrBlank()) {
            setHeadTabVisible(headViewSummary, mBinding.tvTabSumaary, true)
            // The summary page is the sketch content under a bold title, followed by the character
            // content under its own title when present.
            val summary = StringBuilder()
            appendTitle("简介", summary)
            summary.append(detailBean.sketch!!.content)
            if (detailBean.character != null && !detailBean.character!!.content.isNullOrBlank()) {
                appendTitle("茶品特点", summary)
                summary.append(detailBean.character!!.content)
            }
            loadWeb(webSummary!!, summary.toString())
        } else {
            setHeadTabVisible(headViewSummary, mBinding.tvTabSumaary)
        }

        //品鉴报告
        var needShowOffical = false
        val data = detailBean.productReport
        // The report's info block appears if any one of container, amount or time-and-address is
        // set. Each label is then shown, even with an empty value.
        if (data != null && (!data.container.isNullOrBlank() || !data.amount.isNullOrBlank() || !data.timeAndAddress.isNullOrBlank())) {
            needShowOffical = true
            ll_pinjian_img.visibility = View.VISIBLE
            if (!data.container.isNullOrBlank()) {
                tv_tea_container.text = "茶器：" + data.container
            } else {
                tv_tea_container.text = "茶器："
            }
            if (!data.amount.isNullOrBlank()) {
                tv_tea_amount.text = "投茶量：" + data.amount
            } else {
                tv_tea_amount.text = "投茶量："
            }
            if (!data.timeAndAddress.isNullOrBlank()) {
                tv_tea_time_address.text = "品饮时间地点：" + data.timeAndAddress
            } else {
                tv_tea_time_address.text = "品饮时间地点："
            }
        }
        // The report's HTML body can make the section visible on its own, even when all three info
        // fields are blank.
        if (data != null && !data.content.isNullOrBlank()) {
            needShowOffical = true
            webOffical?.visibility = View.VISIBLE
            loadWeb(webOffical!!, data.content!!)
        }
        setHeadTabVisible(headViewOffical, mBinding.tvTabOffical, needShowOffical)
        //推荐阅读
        addRecommedReading()
    }

    /**
     * Clears every row first, so recommendIndex is always 0, and this call must come before the
     * discussion and related rows are appended. At most three articles are added, plus a "more"
     * row when there are over three. For example, five articles give a title row, three article
     * rows and the more row, five rows in all.
     */
    private fun addRecommedReading() {
        totalDats.clear()
        if (detailBean.articleDtos != null && detailBean.articleDtos!!.isNotEmpty()) {
            mBinding.tvTabRecommend.visibility = View.VISIBLE
            recommendIndex = totalDats.size
            totalDats.add(createTotalBean(s = "推荐阅读"))
            var shuchu = 0
            for (dto in detailBean.articleDtos!!) {
                if (shuchu < 3) {
                    totalDats.add(createTotalBean(article = dto))
                }
                shuchu++
            }
            if (detailBean.articleDtos!!.size > 3) {
                totalDats.add(
                    createTotalBean(
                        s1 = "查看更多",
                        jumpTag = AttachBean.TAG_RECOMMED
                    )
                )
            }
            totalAdapter.notifyDataSetChanged()
        } else {
            mBinding.tvTabRecommend.visibility = View.GONE
            totalAdapter.notifyDataSetChanged()
        }
    }

    private fun loadMomentToView(moments: ChadianDetailMoments) {
        // Records the title row's index before appending. For example, after five recommended
        // rows, discussIndex is 5.
        discussIndex = totalDats.size
        totalDats.add(createTotalBean(s = "茶语讨论"))
        val totalList = ArrayList<FeedDto>()
        // High-quality feeds are placed before common ones, and all of them are marked as
        // discussion feeds.
        if (moments.highFeeds != null && moments.highFeeds.isNotEmpty()) {
            totalList.addAll(moments.highFeeds)
        }
        if (moments.commonFeeds != null && moments.commonFeeds.isNotEmpty()) {
            totalList.addAll(moments.commonFeeds)
        }
        for (feed in totalList) {
            totalDats.add(
                createTotalBean(
                    dto = feed,
                    isDiscussFeed = true
                )
            )
        }
        if (totalList.isEmpty()) {
            totalDats.add(createTotalBean(emptyFeeds = true))
        }
        // A next value of 1 adds the "all" link. Otherwise, a positive lowFeedNum adds a row
        // reporting how many low-quality feeds were folded.
        if (moments.next == 1) {
            totalDats.add(
                createTotalBean(
                    s1 = "全部茶语",
                    jumpTag = AttachBean.TAG_NORMAL
                )
            )
        } else {
            if (moments.lowFeedNum > 0) {
                totalDats.add(
                    createTotalBean(
                        s1 = "已为您折叠${moments.lowFeedNum}条低质量茶语",
                        jumpTag = AttachBean.TAG_LOW
                    )
                )
            }
        }
        totalAdapter.notifyDataSetChanged()
    }

    private fun loadRelationMomentsToView(relationMomentList: ArrayList<FeedDto>) {
        // An empty list adds nothing, not even the section title.
        if (relationMomentList.isEmpty()) return
        totalDats.add(createTotalBean(s = "相关茶语"))
        for (feed in relationMomentList) {
            totalDats.add(createTotalBean(dto = feed))
        }
        totalAdapter.notifyDataSetChanged()
    }

    /**
     * Builds one adapter row. The first argument set, checked in the order article, dto, s,
     * emptyFeeds, s1, decides the row type; feed rows use type 1. If none is set, the row keeps
     * TeaSquareResult's defaults and has no attach bean.
     */
    private fun createTotalBean(
        article: ChadianInfo.Article? = null,
        dto: FeedDto? = null,
        isDiscussFeed: Boolean = false,
        s: String? = null,
        emptyFeeds: Boolean = false,
        s1: String? = null,
        jumpTag: Int = -1
    ): TeaSquareResult {
        val result = TeaSquareResult()
        when {
            article != null -> {
                val attachBean = AttachBean()
                attachBean.article = article
                result.attchaBean = attachBean
                result.type = ChadianDetailAdapter.TYPE_CHADIAN_RECOMMED
            }
            dto != null -> {
                val attchaBean = AttachBean()
                attchaBean.isDiscussFeed = isDiscussFeed
                result.feedDto = dto
                result.type = 1
                result.attchaBean = attchaBean
            }
            s != null -> {
                val attachBean = AttachBean()
                attachBean.labelContent = s
                result.attchaBean = attachBean
                result.type = ChadianDetailAdapter.TYPE_CHADIAN_TITLE
            }
            emptyFeeds -> {
                result.type = ChadianDetailAdapter.TYPE_CHADIAN_FEED_EMPTY
            }
            s1 != null -> {
                val attachBean = AttachBean()
                attachBean.labelContent = s1
                attachBean.jumpTag = jumpTag
                result.attchaBean = attachBean
                result.type = ChadianDetailAdapter.TYPE_CHADIAN_MORE
            }
        }
        return result
    }

    /**
     * The "简介" title gets no leading line break when the detail content is blank; every other
     * title is prefixed with <br>.
     */
    private fun appendTitle(title: String, summary: StringBuilder) {
        if (title == "简介" && (detailBean.desc?.content.isNullOrBlank())) {
            summary.append(
                "<p style=\"font-size:" + defaultTitleSize
                        + "px;color:#191919;font-weight:bold\">" + title + "</p>"
            )
        } else {
            summary.append(
                "<br> <p style=\"font-size:" + defaultTitleSize
                        + "px;color:#191919;font-weight:bold\">" + title + "</p>"
            )
        }
    }

    /**
     * Loads the styled HTML with about:blank as the base URL, so relative links in the content
     * have no server to resolve against.
     */
    private fun loadWeb(web: WebView, content: String) {
        web.loadDataWithBaseURL(
            "about:blank",
            reSetContent(content, web == webDetail),
            "text/html",
            "utf-8",
            null
        )
    }

    private fun setTabContainerState() {
        // Starts at 1 so the discussion tab is always counted. For example, with detail and
        // summary visible, the count is 3, so the tabs may be shown and get the 95dp side padding.
        var tabNum = 1
        if (mBinding.tvTabDetail.visibility == View.VISIBLE) {
            tabNum++
        }
        if (mBinding.tvTabSumaary.visibility == View.VISIBLE) {
            tabNum++
        }
        if (mBinding.tvTabOffical.visibility == View.VISIBLE) {
            tabNum++
        }
        if (mBinding.tvTabRecommend.visibility == View.VISIBLE) {
            tabNum++
        }

        if (tabNum >= 3) {
            mBinding.clTabContainer.visibility = View.VISIBLE
            showClTab = true
        } else {
            mBinding.clTabContainer.visibility = View.GONE
            showClTab = false
        }

        setTabPadding(tabNum)
    }

    private fun setTabPadding(tabNum: Int) {
        // More than three tabs get a 20dp side padding; three or fewer get 95dp on each side,
        // which squeezes them toward the center.
        if (tabNum > 3) {
            mBinding.clTabContainer.setPadding(
                Utils.dp2px(
                    this,
                    20f
                ), Utils.dp2px(this, 12f), Utils.dp2px(this, 20f), 0
            )
        } else {
            mBinding.clTabContainer.setPadding(
                Utils.dp2px(
                    this,
                    95f
                ), Utils.dp2px(this, 12f), Utils.dp2px(this, 95f), 0
            )
        }
    }

    private fun locateDiscuss() {
        // Runs after the related feeds load. It acts only after onRefreshList, scrolling the
        // discussion title just under the title bar and selecting tab 4.
        if (isRefreshing) {
            totalLayoutManager.scrollToPositionWithOffset(
                discussIndex + mBinding.rvContainer.headers_includingRefreshCount,
                TitleContainerHeight
            )
            setTabSelect(4)
            isRefreshing = false
        }
    }

    var selectTabPosition = -1
    /**
     * Moves the underline to the chosen tab with an animated constraint change and recolors the
     * tabs when the animation ends. selectTabPosition changes only in onTransitionEnd, so during
     * the 200ms animation the early return still compares against the old tab.
     */
    internal fun setTabSelect(position: Int) {
        if (position == selectTabPosition) return
        val target = mBinding.clTabContainer.getChildAt(position)
        if (target is TextView && target.visibility == View.VISIBLE) {
            autoTransition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    // The listener removes itself on end or cancel, because autoTransition is
                    // shared by every tab change.
                    autoTransition.removeListener(this)
                    for (i in 0 until mBinding.clTabContainer.childCount) {
                        var childAt = mBinding.clTabContainer.getChildAt(i)
                        if (childAt is TextView) {
                            if (childAt.visibility == View.VISIBLE) {
                                childAt.setTextColor(resources.getColor(R.color.b2b2b2))
                            }
                        }
                    }
                    target.setTextColor(resources.getColor(R.color.color_333333))
                    selectTabPosition = position
                    //更新发布按钮
                    showPublishFloat(position)
                }

                override fun onTransitionResume(transition: Transition) {

                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                    autoTransition.removeListener(this)
                }

                override fun onTransitionStart(transition: Transition) {
                }
            })
            val tabLineLayoutParams =
                (mBinding.tabLine.layoutParams as ConstraintLayout.LayoutParams)

            // Must be called before the constraints change so that TransitionManager animates the
            // underline's move.
            TransitionManager.beginDelayedTransition(mBinding.clTabContainer, autoTransition)
            tabLineLayoutParams.startToStart = target.id
            tabLineLayoutParams.endToEnd = target.id
            mBinding.tabLine.layoutParams = tabLineLayoutParams
        }
    }

    private fun addTraceData() {
        // Sends the page-view event only when an id and a source page are both present; the source
        // page is sent as a string.
        if(chadianId.isBlank() || fromPage == null || fromPage == -1) {
            return
        }
        DYAgentUtils.sendData(this, "cd_cdxqy_cdxqzs"
        ) { sensorDatas ->
            sensorDatas["teaId"] = chadianId
            val from = if(fromPage != null && fromPage != -1) {
                fromPage.toString()
            } else {
                ""
            }
            sensorDatas["source"] = from
        }
    }

    /**
     * A hidden section is collapsed to zero height and GONE but stays in the header list. This
     * keeps the header count, and so the tab-to-position arithmetic, unchanged.
     */
    private fun setHeadTabVisible(view: View, tab: TextView, isVisible: Boolean = false) {
        if (isVisible) {
            view.visibility = View.VISIBLE
            tab.visibility = View.VISIBLE
            headDetailBinding.viewLine.visibility = View.VISIBLE
        } else {
            val collapsedParams = view.layoutParams
            collapsedParams.height = 0
            collapsedParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = collapsedParams
            view.visibility = View.GONE
            tab.visibility = View.GONE
        }
    }

    private fun showErrorLayout(isShow: Boolean) {
        // Hiding uses INVISIBLE, not GONE, so the overlay keeps its layout space.
        if (isShow) {
            mBinding.netErrorReloadView.visibility = View.VISIBLE
        } else {
            mBinding.netErrorReloadView.visibility = View.INVISIBLE
        }
    }

    private fun setCollectViewStatus(status: Int) {
        // 0 shows the "add" style and any other value shows the "collected" style. The value is
        // saved into detailBean so the next tap takes the matching branch.
        if (status == 0) {
            headDetailBinding.rlAddChage.background =
                AppCompatResources.getDrawable(this, R.drawable.add_chage_shape)
            headDetailBinding.tvCangchage.text = "加入藏茶阁"
            headDetailBinding.ivChage.setImageResource(R.mipmap.add_chage)
        } else {
            headDetailBinding.rlAddChage.background =
                AppCompatResources.getDrawable(this, R.drawable.has_add_chage_shape)
            headDetailBinding.tvCangchage.text = "我的藏茶阁"
            headDetailBinding.ivChage.setImageResource(R.mipmap.has_add_chage)
        }
        detailBean.collectionFlag = status
    }

    /**
     * Inserts the empty placeholder right after the discussion title row; it relies on
     * discussIndex still pointing at that title.
     */
    fun setEmptyFeedForDelete() {
        totalDats.add(discussIndex + 1, createTotalBean(emptyFeeds = true))
        totalAdapter.notifyDataSetChanged()
    }

    //轮播图显示大图
    private fun show(feedImg: FeedImageBean) {
        // Opens the full-screen viewer on the tapped image, whose id is its banner index, over all
        // banner images.
        val startId = feedImg.id
        val imagesProvider = PhotoListProvider(feedImages)
        val imageLoader = SimpleImageLoader()
        val viewer = ImageViewerBuilder(this, imageLoader, imagesProvider, null, startId)
        MyOverlayCustomizer(feedImages).process(this, viewer);
        viewer.show()
    }

    //隐藏茶语
    @RxSubscribe(code = RXBusCodeConstants.HIDE_FEED_USER)
    fun hideFeed(hideBean: HideBean) {
        try {
            // After the util removes the hidden feeds, the loop counts what is left: discussion
            // feeds, feed rows not marked as discussion, the index of the related-section title,
            // and whether an empty placeholder row is present.
            HideFeedUtil.hideFeeds(hideBean, totalDats, mBinding.rvContainer, totalAdapter, false)

            var discussNum = 0
            // 折叠掉所有讨论了 需要补充一条默认展示的
            var realDiscussNum = 0
            var relationIndex: Int = -1
            var needAddShowLine = false
            for ((index, totalBean) in totalDats.withIndex()) {
                val attchaBean = totalBean.attchaBean
                if (attchaBean?.isDiscussFeed == true) {
                    discussNum++
                }
                if (totalBean.feedDto != null && attchaBean != null && !attchaBean.isDiscussFeed) {
                    realDiscussNum++
                }

                if (attchaBean?.labelContent == "相关茶语") {
                    relationIndex = index
                }
                if (totalBean.type == ChadianDetailAdapter.TYPE_CHADIAN_FEED_EMPTY) {
                    needAddShowLine = true
                }
            }

            // When no discussion feeds are left and no placeholder exists yet, one is inserted
            // under the discussion title.
            if (discussNum <= 0 && !needAddShowLine) {
                setEmptyFeedForDelete()
            }

            //需要折叠相关茶语区
            if (realDiscussNum <= 0 && relationIndex > -1) {
                totalDats.removeAt(relationIndex)
                mBinding.rvContainer.notifyItemRemoved(totalDats,relationIndex)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Exposed to page scripts as "androidObj". The only method logs the HTML string passed in by
     * the page.
     */
    inner class InJsClassObj {
        @JavascriptInterface
        fun showHtmlSource(html: String) {
            Log.e("InJsClassObj", "\n 加载后的html源码：\n $html")
        }
    }

    override fun onDestroy() {
        // WebViews are destroyed and the RxBus subscription is released after the base teardown,
        // and exceptions are ignored so teardown always finishes.
        super.onDestroy()
        try {
            releaseWebView()
            unRegister()
        } catch (e: Exception) {
        }
    }

    private fun releaseWebView() {
        // removeAllViews runs before destroy on each WebView; a null reference is skipped.
        try {
            webDetail?.let {
                it.removeAllViews()
                it.destroy()
            }
            webSummary?.let {
                it.removeAllViews()
                it.destroy()
            }
            webOffical?.let {
                it.removeAllViews()
                it.destroy()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Ids are list indexes, which show() uses to pick the starting image. If the size conversion
     * throws, any value not yet assigned stays null and the image is still added.
     */
    private fun convertToFeedImg(images: List<ChadianInfo.GoodsImg>): List<FeedImageBean> {
        val newImages = ArrayList<FeedImageBean>()
        images.forEachIndexed { index, img ->
            var width: Int? = null
            var height: Int? = null
            try {
                width = img.width?.toInt()
                height = img.height?.toInt()
                img.fileSize?.toInt()
            } catch (ex: Exception) {
            }
            FeedImageBean(index.toLong(), img.url, height, width).apply {
                newImages.add(this)
            }
        }
        return newImages
    }

    /**
     * Blank input returns an empty string. Otherwise the source is wrapped in a full HTML page
     * with base styles, and every lowercase "<img" gets width 100% and auto height. Every png,
     * jpg, jpeg or gif src then gets a query string asking for a resize to the device width and
     * webp output; for example, "a.png" becomes "a.png?...w_1080,m_lfit/format,webp" on a
     * 1080px-wide device.
     */
    fun resetHtmlSource(preSource: String): String {
        if (preSource.isBlank()) return ""
        // 向html的源代码添加自定义样式的字符串，主要用于修改插入图片的样式，style
        val htmlPreData =
            "<html><head><style type=\"text/css\"> <br/> body {font-size:30px;} p {margin:0;}</style></head><body>"
        val htmlPostData = "<div class='bottom'></div></body></html>"
        var htmlSource = htmlPreData + preSource + htmlPostData
        //处理html中所有 <img ，加上样式
        val regex = "<img"
        val pattern: Pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(htmlSource)
        val htmlResult: String = matcher.replaceAll("<img width=\"100%\" height=\"auto\" ")
        //html源码转为Document对象
        val doc: Element = Jsoup.parse(htmlResult)
        //得到所有png、jpg、gif图片的img标签
        val imgNodes: AbstractCollection<Element>? = doc.select("img[src~=(?i)\\.(png|jpe?g|gif)]")
        imgNodes?.apply {
            for (item in this) {
                //为图片地址加上缩放参数
                val txt: String = item.attr("src")
                item.attr(
                    "src",
                    "$txt?x-oss-process=image/resize,w_${CommonAppUtils.getDeviceWith(this@ChadianDetailActivity)},m_lfit/format,webp"
                )
            }
        }
        Log.e("打印HTML源码", doc.html())
        return doc.html()
    }
}
