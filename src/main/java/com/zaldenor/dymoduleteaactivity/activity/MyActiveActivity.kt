/*
 * Lists the activities the user has joined in a paged XRecyclerView and acts as the View of
 * MyActiveContract. initView creates MyActivePresenter with MyActiveModelImpl and asks for the
 * first page. Refresh and load-more also go through the presenter, which replies through
 * setResultInfo, onDataErr and onNetErr. Index 0 results replace the data list and index 1 results
 * append to it. The bar title stays hidden while a large header row shows the same text. It
 * appears on scroll, when the list is empty or after a network error.
 */
package com.zaldenor.dymoduleteaactivity.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.xrecyclerview.LoadingMoreFooter
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.adapter.MyActiveAdapter
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveInfoBean
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveListBean
import com.zaldenor.dymoduleteaactivity.contract.MyActiveContract
import com.zaldenor.dymoduleteaactivity.databinding.ActivityMyActiveBinding
import com.zaldenor.dymoduleteaactivity.model.MyActiveModelImpl
import com.zaldenor.dymoduleteaactivity.presenter.MyActivePresenter

@Route(path = "/dy_module_tea_activity/myActivityPage")
class MyActiveActivity:BaseActivity(), MyActiveContract.View {

    private var headerTxt:TextView?=null

    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Builds the list header: a 32sp fake-bold title on white, with pixel margins of 68 left, 30
     * top and 10 bottom.
     */
    private fun headerView(title:String?): TextView {
        val header = TextView(this)
        header.text = title?:""
        header.textSize = 32f
        header.paint.isFakeBoldText = true
        header.setTextColor(resources.getColor(R.color.find_title))
        header.setBackgroundColor(resources.getColor(R.color.white))
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMargins(68, 30, 0, 10)
        header.layoutParams = layoutParams
        return header
    }

    private var myActivePresenter: MyActivePresenter?=null
    private var myActiveAdapter: MyActiveAdapter?=null
    private var footer:LoadingMoreFooter?=null
    /**
     * This same list instance is given to each new MyActiveAdapter and is appended to on
     * load-more, so it holds every loaded item in order.
     */
    private val data: MutableList<ActiveInfoBean> = ArrayList()

    private lateinit var binding:ActivityMyActiveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyActiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        initTitleBar()
        titleBuilder.setTitleText("我的活动")
        titleBuilder.setTitleTextSize(17)
        // The bar title starts transparent because the header row added below already shows
        // "我的活动".
        titleBuilder.getTitleText()?.alpha=0f
        myActivePresenter = MyActivePresenter(MyActiveModelImpl(), this)
        myActivePresenter!!.getActiveInfo()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        binding.xrvMyActive?.layoutManager = linearLayoutManager

        footer = LoadingMoreFooter(this)
        footer?.setFootBackgroudColor(R.color.white)
        binding.xrvMyActive?.setFootView(footer!!)
        binding.xrvMyActive?.addHeaderView(headerView("我的活动"))

        // Refresh blanks the footer hint before reloading, and load-more shows "正在加载" while the
        // next page is fetched.
        binding.xrvMyActive?.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                footer!!.setNoMoreHint(" ")
                myActivePresenter!!.refresh()
            }

            override fun onLoadMore() {
                footer!!.setNoMoreHint("正在加载")
                myActivePresenter!!.loadMore()
            }

        })

        binding.xrvMyActive?.setScrollAlphaChangeListener(object : XRecyclerView.ScrollAlphaChangeListener {
            override fun onAlphaChange(calculate: Int) {
                // The bar title is shown only when the reported value is exactly 255 and is hidden
                // for any other value.
                titleBuilder?.getTitleText()?.alpha = if (calculate == 255) calculate.toFloat() else 0f
            }

            override fun setLimitHeight(): Int {
                return 100
            }

        })


    }

    /**
     * These three callbacks are empty, so loading states and presenter messages cause no visible
     * change here.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String?) {

    }

    override fun killMyself() {
        finish()
    }

    override fun setResultInfo(index: Int, activeData: ActiveListBean?) {
        when (index) {
            0 -> {
                // A null or empty list, or a first entry with no activity, counts as nothing
                // joined. The list is hidden, the empty-state image and text are shown, and the
                // bar title is made opaque because the header row is gone.
                if(activeData?.activities==null || activeData.activities.size==0 || activeData.activities[0]?.activity==null){
                    binding.xrvMyActive?.visibility =View.GONE
                    binding.tvNoJoin?.visibility =View.VISIBLE
                    binding.ivNoJoin?.visibility=View.VISIBLE
                    titleBuilder?.getTitleText()?.alpha=1f
                    return
                }else {
                    binding.xrvMyActive?.visibility = View.VISIBLE
                    binding.tvNoJoin?.visibility =View.GONE
                    binding.ivNoJoin?.visibility=View.GONE
                    titleBuilder?.getTitleText()?.alpha=0f
                    data?.clear()
                    data?.addAll(activeData.activities)
                    // A new adapter is built over the refilled list on each first-page result,
                    // then attached.
                    myActiveAdapter = MyActiveAdapter(this, data)
                    myActiveAdapter!!.notifyDataSetChanged()
                    binding.xrvMyActive?.adapter = myActiveAdapter
                    binding.xrvMyActive?.refreshComplete()
                    // Paging stops once the loaded count reaches the server total. For example, 10
                    // items with totalItems 10 turns load-more off, while totalItems 25 leaves it
                    // on.
                    if (data.size >= activeData?.activitiesPaged?.totalItems!!) {
                        footer!!.setNoMoreHint(" ")
                        binding.xrvMyActive?.setNoMore(true)
                    }

                    if(data.size>0){
                        binding.ivNoJoin?.visibility =View.GONE
                        binding.tvNoJoin?.visibility =View.GONE
                    }else{
                        binding.ivNoJoin?.visibility=View.VISIBLE
                        binding.tvNoJoin?.visibility =View.VISIBLE
                    }

                }
            }
            1 -> {
                // Appends the next page. With 10 loaded plus 10 more, 20 of 25 are shown and
                // paging goes on. A further 5 reaches 25, so the footer shows "已查看完全部活动" and
                // load-more is turned off.
                data.addAll(activeData!!.activities)
                binding.xrvMyActive?.loadMoreComplete()
                if (data.size >= activeData.activitiesPaged.totalItems) {
                    footer!!.setNoMoreHint("已查看完全部活动")
                    binding.xrvMyActive?.setNoMore(true)
                }
                myActiveAdapter!!.notifyDataSetChanged()

            }
        }
    }

    /**
     * true shows the empty-state image and text, and false hides them; the list's own visibility
     * is not changed.
     */
    override fun onDataErr(state: Boolean) {
        if(state){
            binding.ivNoJoin?.visibility =View.VISIBLE
            binding.tvNoJoin?.visibility =View.VISIBLE
        }else{
            binding.ivNoJoin?.visibility=View.GONE
            binding.tvNoJoin?.visibility =View.GONE
        }
    }

    override fun onNetErr(t: Throwable?, localData: Boolean) {

        // The reload button is bound again on each network error and asks the presenter for the
        // first page. localData decides whether the network-error layout is shown, and the bar
        // title is made opaque in both cases.
        findViewById<View>(R.id.btn_reload).setOnClickListener { myActivePresenter!!.getActiveInfo() }
        if(localData){
            binding.includeNetworkErr.visibility = View.VISIBLE
        }else{
            binding.includeNetworkErr.visibility = View.GONE
        }
        titleBuilder?.getTitleText()?.alpha=1f
    }

    override fun getDayiContext(): Activity {
        return this
    }
}
