/*
 * Shows a paged list of comment feeds for one goods item, loading them through CommentViewModel
 * into an XRecyclerView. onCreate registers with RxBus and calls initViewData, which sets up the
 * list, attaches the observers in handleData and then asks for page 1. Each response goes to
 * bindFeedData, which replaces or extends mList; the adapter shares that list. bizType goes to
 * MomentUtils.getBizTypeValue to choose the title, the share button and the request to make, and
 * decides whether spec filtering is offered. Picking a spec sets productId and reloads from page
 * 1, and RxBus refresh events update one matching item in place.
 */
package com.zaldenor.yigou.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.customview.FeedItemDecoration
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.CommentFeedsAdapter
import com.zaldenor.yigou.bean.CommentListBean
import com.zaldenor.yigou.bean.GoodDetail.Spec
import com.zaldenor.yigou.customview.SpecSelectPopWidow
import com.zaldenor.yigou.databinding.ActivityGoodsCommentListLayoutBinding
import com.zaldenor.yigou.viewmodel.CommentViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.constants.AppConstants
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/goodsCommentListPage")
class GoodsCommentListActivity : BaseActivity(), XRecyclerView.LoadingListener {
    /**
     * The adapter is given this same list, so code here changes the adapter's data directly and
     * must notify the view after each change.
     */
    var mList: ArrayList<FeedDto> = ArrayList()
    private lateinit var feedsAdapter: CommentFeedsAdapter
    /**
     * Counts bound pages rather than reading them back: bindFeedData resets it to 1 for a page-1
     * response and otherwise adds 1, and onLoadMore asks for the next page.
     */
    private var pageIndex = 1
    /**
     * Latest scroll offset from getScollYDistance, compared with relativelayoutHeight to switch
     * the title shadow.
     */
    private var mDistance = 0
    private val viewModel: CommentViewModel by lazy {
        ViewModelProvider(this).get(CommentViewModel::class.java)
    }
    private val goodsName by lazy { intent.getStringExtra("goodsName") }
    private val goodsImageUrl by lazy { intent.getStringExtra("goodsImageUrl") }
    /**
     * Falls back to 8 when the extra is absent; only 8 can show the spec filter, and 9 changes the
     * share target.
     */
    private val bizType: Int by lazy { intent.getIntExtra("FeedBizType", 8) }
    var goodsId: String? = null
    /**
     * Stays null until a spec is chosen, and only the appraise request receives it.
     */
    var productId: String? = null

    override fun getLightMode(): Boolean {
        return false
    }

    /**
     * 10dp converted to pixels; this is the scroll distance at which the title shadow appears.
     */
    private var relativelayoutHeight = 0

    lateinit var binding: ActivityGoodsCommentListLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check stops a second registration if onCreate runs while this instance is still
        // registered.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)//注册
        }
        binding = ActivityGoodsCommentListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            //取消注册
            RxBus.getRxBus().unRegister(this)
        }
    }

    private fun initViewData() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarEnable(false)
            .init() //状态栏
        // The safe cast gives null when the extra is missing or of another type, and null turns
        // the spec filter off.
        mSpecList = intent.getSerializableExtra("goods_specList") as? ArrayList<Spec>
        goodsId = intent.getStringExtra("goodsId")
        binding.titleText.text =
            MomentUtils.getBizTypeValue("商品评价", bizType, null, "益友评测") as CharSequence
        binding.titleShare.visibility =
            MomentUtils.getBizTypeValue(View.GONE, bizType, null, View.VISIBLE) as Int
        relativelayoutHeight = CommonAppUtils.dip2px(this, 10f)
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDistance = getScollYDistance(recyclerView)
                setTitleShowState()
            }
        })
        // Needs at least two real specs and bizType 8. The synthetic "全部规格" entry goes in at index
        // 0 of the list from the intent, and it is also the first value of selectGoodsSpec, which
        // the click handler reads. The button is visible only in this branch.
        if (mSpecList != null && mSpecList!!.isNotEmpty() && mSpecList!!.size > 1 && bizType == 8) {
            binding.goodsSpecSelect.visibility = View.VISIBLE
            selectGoodsSpec = Spec()
            selectGoodsSpec.content = "全部规格"
            selectGoodsSpec.isRated = true
            mSpecList!!.add(0, selectGoodsSpec)
        } else {
            binding.goodsSpecSelect.visibility = View.GONE
        }
        // The adapter receives the same mList reference that bindFeedData changes.
        feedsAdapter = CommentFeedsAdapter(this, mList, bizType, this)
        binding.recycleView.tag = GoodsCommentListActivity::class.java.simpleName
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = feedsAdapter
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setRefreshHeaderBackgroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        (binding.recycleView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false


        binding.recycleView.setPullRefreshEnabled(true)

        val decoration = FeedItemDecoration(this, R.drawable.feed_itemdecoration)
        binding.recycleView.addItemDecoration(decoration)
        binding.recycleView.setLoadingListener(this)

        // Observers are attached before the first request is sent.
        handleData()
        getListData(page = 1, isShowLoading = true)

        binding.titleBack.clickNoMultiple {
            finish()
        }

        binding.titleShare.clickNoMultiple {
            // Analytics event tagged with the goods id.
            DYAgentUtils.sendData(this, "cypc_pcbglb_fxpclb") {
                it["id"] = goodsId
            }
            val hashMap = HashMap<String, Any?>()
            hashMap["type"] = "20"
            hashMap["goodsId"] = goodsId
            // The share link uses the id of the first loaded item, or an empty id if nothing is
            // loaded yet. bizType 9 shares to the mini program and leaves out the friends line.
            ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                .withString("SHARE_IMG", goodsImageUrl)
                .withSerializable("share_dyagent_valuestring", hashMap)  //DY要统计的参数--自定义
                .withString("SHARE_TITLE", "【益友评测】$goodsName")
                .withString("SHARE_CONTENT", "品味大益，品味茶生活")
                .withBoolean("SHARE_2_MINI_PROGRAM", bizType == 9)
                .withBoolean("IS_SUPPORT_FRIENDS_LINE", bizType != 9)
                .withString("SHARE_2_MINI_PROGRAM_PATH", "pages/subPages/comment-list/comment-list?source=99&goodsId=${goodsId}")
                .withString("SHARE_URL", CommonUrl.MALL_SHARE_URL + "/share/media/teaLangDetail?id=" + (mList.firstOrNull()?.id ?: ""))//分享的链接
                .withInt("MINI_PROGRAM_TYPE", if (AppConstants.ISDEBUG) 2 else 0)
                .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                .navigation(this)
        }

        // A retry uses the defaults, page 1 with loading shown, and keeps the current productId
        // filter.
        binding.netErrorReloadView.setOnReloadClickListener {
            getListData()
        }

        binding.goodsSpecSelect.clickNoMultiple {
            if (mSpecList != null && mSpecList!!.isNotEmpty()) {
                // The popup gets the current selection and the list, which includes the synthetic
                // first entry.
                val specWindow = SpecSelectPopWidow(this, goodsId, selectGoodsSpec, mSpecList!!)
                // Shows the red active style while the popup is open. Only the selection callback
                // sets the style back.
                binding.goodsSpec.setTextColor(ContextCompat.getColor(this, R.color.color_EC4155))
                binding.goodsSpecIcon.setImageResource(R.mipmap.goods_spec_up_red_icon)
                specWindow.show(this, binding.goodsSpecSelect)
                // productId is set before the reload so the request carries it. A name longer than
                // 10 characters is cut, so a 12-character name shows its first 10 plus "...". The
                // 4-character "全部规格" goes back to the grey "规格筛选" label.
                specWindow.onSelectedCallBack = {
                    productId = it.refPid
                    getListData(page = 1, isShowLoading = true)
                    selectGoodsSpec = it
                    binding.goodsSpec.text = if (it.content.length > 10) {
                        binding.goodsSpecIcon.setImageResource(R.mipmap.goods_spec_down_red_icon)
                        it.content.subSequence(0, 10).toString() + "..."
                    } else {
                        if (it.content == "全部规格") {
                            binding.goodsSpec.setTextColor(ContextCompat.getColor(this, R.color.color_7a7a))
                            binding.goodsSpecIcon.setImageResource(R.mipmap.goods_spec_down_icon)
                            "规格筛选"
                        } else {
                            binding.goodsSpecIcon.setImageResource(R.mipmap.goods_spec_down_red_icon)
                            it.content
                        }
                    }
                }
            }
        }
    }

    /**
     * 接受刷新的得赞信息
     */
    @RxSubscribe(code = RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED)
    fun acceptRefreshFeed(feedDto: FeedDto?) {
        // Null events are ignored.
        if (feedDto != null) {
            onRefreshItem(feedDto)
        }
    }

    /**
     * 刷新列表中对应的条目
     */
    private fun onRefreshItem(feedDto: FeedDto) {
        // Linear search by id that stops at the first match. It copies status, follow, collection
        // and praise fields, then rebinds only that row with the "feed" payload.
        val count = mList.size
        for (i in 0 until count) {
            val dto: FeedDto = mList[i]
            if (dto.id != feedDto.id) {
                continue
            }
            dto.status = feedDto.status
            if (dto.userDto != null) {
                // If the incoming feed has no user, followerFlag is reset to 0.
                dto.userDto.followerFlag = feedDto.userDto?.followerFlag ?: 0
            }
            dto.collectionsFlag = feedDto.collectionsFlag
            dto.collectionsTotal = feedDto.collectionsTotal
            dto.praiseFlag = feedDto.praiseFlag
            dto.praiseTotal = feedDto.praiseTotal
            binding.recycleView.notifyItemChanged(i, "feed")
            break
        }
    }

    /**
     * 处理数据
     */
    private fun handleData() {
        // One observer serves both refresh and load-more, so every response ends both indicators
        // and hides the error view. A null value still resets the UI but binds nothing.
        viewModel.commentData.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            binding.netErrorReloadView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
            it?.let { commentList -> bindFeedData(commentList) }
        }

        viewModel.mShowMessage.observe(this) { e ->
            ToastUtil.toastShow(this, e.msg)
        }

        // Only true changes anything: it stops both indicators and swaps the list for the error
        // view. False is ignored.
        viewModel.showNetError.observe(this) {
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定广场数据
     */
    private fun bindFeedData(bean: CommentListBean) {
        binding.recycleView.visibility = View.VISIBLE
        // A page-1 response replaces the list, and any other page is appended. Example: page 1 and
        // then two load-mores leave pageIndex at 3.
        if (bean.pageIndex == 1) {
            mList.clear()
            pageIndex = 1
        } else {
            pageIndex++
        }

        bean.result?.let {
            if (it.isNotEmpty()) {
                mList.addAll(it)
            }
            // On page 1 the whole list is redrawn. Otherwise the insert starts at the old size, so
            // 10 items plus 10 new gives a start of 10.
            if (pageIndex == 1) {
                feedsAdapter.notifyDataSetChanged()
            } else {
                binding.recycleView.notifyItemInserted(it, mList.size - it.size)
            }
        }


        // Only next == 1 keeps load-more open. Any other value, or a missing paged object, marks
        // the end.
        if (bean.paged?.next == 1) {
            binding.recycleView.setNoMore(false)
        } else {
            binding.recycleView.setNoMore(true)
        }

        // With nothing loaded, the "THE END" footer text is hidden.
        if (mList.size == 0) {
            binding.recycleView.setHideNoMoreTxt(true)
        }
    }

    /**
     * 通过 bizType 获取列表数据
     */
    fun getListData(page: Int = 1, isShowLoading: Boolean = true) {
        // The call returns one of the two lambdas, and the trailing () runs it at once. The
        // appraise request is the only one that carries productId.
        MomentUtils.getBizTypeValue(
            {
                viewModel.getAppraiseListPage(goodsId, productId, page, isShowLoading)
            },
            bizType, null,
            {
                viewModel.getReportListPage(goodsId, page, isShowLoading)
            }
        )()
    }

    override fun onRefresh() {
        // A pull refresh reloads page 1 without the loading dialog.
        getListData(1, false)
    }

    override fun onLoadMore() {
        getListData(pageIndex + 1, false)
    }

    /**
     * Gives a rough offset just big enough for the shadow threshold. At position 1 the value is
     * -top, so a top of -25px gives 25. Beyond that it returns 1000, and anything else gives 0.
     * The !! throws if no view is laid out at that position.
     */
    fun getScollYDistance(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        return when {
            position == 1 -> {
                val firstVisiableChildView = layoutManager.findViewByPosition(position)
                val itemHeight = firstVisiableChildView!!.height
                (position - 1) * itemHeight - firstVisiableChildView.top
            }
            position > 1 -> {
                1000
            }
            else -> {
                0
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses with the screen and resumes in onResume.
        feedsAdapter.setPlayStatus(binding.recycleView, false)
    }

    override fun onResume() {
        super.onResume()
        feedsAdapter.setPlayStatus(binding.recycleView, true)
    }

    private fun setTitleShowState() {
        // The shadow shows once the offset reaches 10dp, and it is made transparent again below
        // that.
        if (mDistance >= relativelayoutHeight) {
            binding.titleLayout.setShadowHidden(false)
            binding.titleLayout.setShadowColor(Color.parseColor("#1A000000"))
        } else {
            binding.titleLayout.setShadowHidden(true)
            binding.titleLayout.setShadowColor(resources.getColor(R.color.transparent))
        }
    }

    /**
     * Null when the intent had no usable spec list.
     */
    private var mSpecList: ArrayList<Spec>? = null
    /**
     * First set in initViewData when the filter is shown, then replaced by each popup selection.
     */
    lateinit var selectGoodsSpec: Spec
}
