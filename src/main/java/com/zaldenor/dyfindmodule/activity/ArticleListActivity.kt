/*
 * Shows a paged list of articles for one label, passed in as the "id" and "name" extras, with a
 * header view above the list and a title that appears after scrolling. The activity asks
 * ArticleViewModel for pages, and three LiveData observers stop the refresh and load-more
 * indicators and then show either the list or the error view. The paging state (pageIndex,
 * mLastTime, totalItems) changes only in the list observer. So onRefresh and onLoadMore use values
 * left by the last successful response.
 */
package com.zaldenor.dyfindmodule.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.ArticleDto
import com.zaldenor.dyfindmodule.adapter.ArcticListAdapter
import com.zaldenor.dyfindmodule.databinding.ActivityArticleListLayoutBinding
import com.zaldenor.dyfindmodule.databinding.ArticleListHeaderLayoutBinding
import com.zaldenor.dyfindmodule.model.ArticleViewModel
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_find/ArticleListPage")
class ArticleListActivity : BaseActivity(), XRecyclerView.LoadingListener {
    lateinit var binding: ActivityArticleListLayoutBinding
    private lateinit var headerBinding: ArticleListHeaderLayoutBinding
    private lateinit var adapter: ArcticListAdapter

    private val articleViewModel by lazy { ViewModelProvider(this).get(ArticleViewModel::class.java) }

    /**
     * 标签
     */
    var mLabelsName: String? = null

    /**
     * 标签ID
     */
    private var mId: String = ""
    private var mList: ArrayList<ArticleDto> = arrayListOf()

    /**
     * Last page applied to mList. A page-1 response resets it to 1, any other response adds one,
     * and onLoadMore asks for pageIndex + 1.
     */
    private var pageIndex = 1
    /**
     * Taken from the last response's paged.totalItems, or 0 when that is null. It is used only in
     * the share text.
     */
    private var totalItems = 0

    /**
     * 已加载的最后一篇文章的发布时间，用于分页请求
     */
    private var mLastTime: Long? = null

    // 位置 0 为刷新头，位置 1 为列表头部；越过头部后视为已滚动到最大距离
    private fun getScollYDistance(view: RecyclerView): Int {
        val layoutManager = view.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        // Example: first visible position 1 with its top at -200 gives (1 - 1) * height - (-200) =
        // 200, which is how far the header has moved above the top edge.
        return if (position == 1) {
            // Safe only because position 1 was just reported as the first visible item, so its
            // view is laid out.
            val firstVisiableChildView = layoutManager.findViewByPosition(position)!!
            val itemHeight = firstVisiableChildView.height
            (position - 1) * itemHeight - firstVisiableChildView.top
        } else if (position > 1) {
            // Once the header is fully off screen, the result exceeds any threshold, so the title
            // stays shown.
            Int.MAX_VALUE
        } else {
            // Covers position 0 (the refresh header) and any negative position, treated as not
            // scrolled.
            0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewData()
    }

    override fun getLightMode(): Boolean {
        return false
    }

    private fun initViewData() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init()
        }
        mId = intent.getStringExtra("id") ?: ""
        mLabelsName = intent.getStringExtra("name") ?: ""
        // Only this first request passes true as the last argument. At this point pageIndex is 1
        // and mLastTime is null.
        articleViewModel.fetchArticleList(listOf(mId), pageIndex, mLastTime, true)
        binding.titleBack.clickNoMultiple {
            finish()
        }
        binding.titleShare.clickNoMultiple {
            val hashMap = hashMapOf<String, String?>()
            hashMap["type"] = "14"
            hashMap["tag"] = mLabelsName
            ARouter.getInstance().build("/dy_module_app1/WXEntryActivity")
                .withSerializable("share_dyagent_valuestring", hashMap)
                .withString("SHARE_IMG", null)
                .withString("SHARE_TITLE", "$mLabelsName | 系列文章精选合集")
                .withString("SHARE_CONTENT", "本系列共收录 ${totalItems}篇")
                .withString("SHARE_URL", CommonUrl.MALL_SHARE_URL + "/share/teaCeremony/articleList?labels=$mId")
                .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out).navigation(this)
        }
        // The header is inflated without a parent, so it gets layout params here to fill the
        // list's width.
        headerBinding = ArticleListHeaderLayoutBinding.inflate(layoutInflater)
        val lp = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        headerBinding.root.layoutParams = lp

        binding.recycleView.addHeaderView(headerBinding.root)
        adapter = ArcticListAdapter(this)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        binding.recycleView.setLoadingListener(this)
        // The reload button reruns the list's refresh rather than calling the view model directly.
        binding.netErrorReloadView.setOnReloadClickListener {
            binding.recycleView.refresh()
        }
        headerBinding.titleText.text = mLabelsName
        binding.titleTopic.text = mLabelsName

        articleViewModel.mShowMessage.observe(this) { showMessageDto ->
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            // Stops both indicators, then shows the message. The list contents and paging state
            // stay unchanged.
            ToastUtil.toastShow(this, showMessageDto.msg)
        }
        articleViewModel.showNetError.observe(this) { it ->
            if (it) {
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                // A false value changes nothing. The list comes back only when the next article
                // list arrives.
                binding.recycleView.visibility = View.GONE
                binding.netErrorReloadView.visibility = View.VISIBLE
            }
        }
        articleViewModel.mArticleDtoList.observe(this) { articleListDto ->
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            binding.recycleView.visibility = View.VISIBLE
            binding.netErrorReloadView.visibility = View.GONE
            totalItems = articleListDto.paged.totalItems ?: 0
            // A page-1 response replaces the list, for example after pull-to-refresh. Other pages
            // are appended, which assumes the response is the page just requested.
            if (articleListDto.pageIndex == 1) {
                mList.clear()
                pageIndex = 1
            } else {
                pageIndex++
            }
            articleListDto.result?.let { articles -> mList.addAll(articles) }
            // Becomes the publish time of the last loaded article, or null if the list is empty.
            // onLoadMore sends it with the next page request.
            mLastTime = mList.lastOrNull()?.publishTime
            // The same list instance is assigned on every response.
            adapter.mList = mList
            // A next value of 1 keeps load-more enabled. Any other value shows the end footer.
            if (articleListDto.paged.next == 1) {
                binding.recycleView.setNoMore(false)
            } else {
                binding.recycleView.setNoMore(true)
            }
            // With no articles, the end text is hidden, so an empty list shows no footer message.
            if (mList.size == 0) {
                binding.recycleView.setHideNoMoreTxt(true)
            }
        }

        // 滚动监听事件
        var mDistance = 0
        var isSetOverState = false
        // 设置当前显示隐藏标题伸缩
        val relativelayoutHeight = CommonAppUtils.dip2px(this, 150f) + StatusBarUtil.getStatusBarHeight(this)
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mDistance = getScollYDistance(recyclerView)
                // The isSetOverState flag means visibility changes only when the distance crosses
                // the threshold, not on every scroll event.
                if (mDistance >= relativelayoutHeight && !isSetOverState) {
                    binding.titleTopic.visibility = View.VISIBLE
                    isSetOverState = true
                } else if (mDistance < relativelayoutHeight && isSetOverState) {
                    binding.titleTopic.visibility = View.GONE
                    isSetOverState = false
                }
            }
        })
    }

    override fun onRefresh() {
        // Asks for page 1 with no time cursor. Local paging state is reset only when that response
        // arrives.
        articleViewModel.fetchArticleList(listOf(mId), 1, null)
    }

    override fun onLoadMore() {
        // Requests the page after the last applied one, using the publish time of the last loaded
        // article as the cursor.
        articleViewModel.fetchArticleList(listOf(mId), pageIndex + 1, mLastTime)
    }
}
