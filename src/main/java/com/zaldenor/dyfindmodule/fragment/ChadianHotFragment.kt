/*
 * Shows a two-column grid of ChadianInfo items loaded through ChadianListModel, with
 * pull-to-refresh, bottom load-more and optional refresh-more at the top. Arguments read in
 * onCreate choose among year mode (showYearDialog), the year endpoint and the plain listing.
 * onCreateView binds the views, then onActivityCreated builds the adapter and observers and fires
 * the first load. loadChadianDatas records the filters and the direction flag and then requests
 * data; the chadianTotalLD observer appends to or prepends to mDatas and advances currentPage. In
 * year mode a header tracks the scrolled year, and YearDialogFragment jumps to a chosen year by
 * clearing and reloading.
 */
package com.zaldenor.dyfindmodule.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.xrecyclerview.YRecyclerView
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.activity.ChaDianActivity
import com.zaldenor.dyfindmodule.adapter.ChadianGoodsAdapter
import com.zaldenor.dyfindmodule.model.ChadianListModel
import com.zaldenor.dyfindmodule.model.entity.ChadianYearInfo

import java.util.ArrayList

import kotlin.jvm.JvmStatic

private const val ENABLE_REFRESH_MORE_KEY = "enable_refresh_more_key"

private const val USE_YEAR_URL = "use_year_url"

private const val SHOW_YEAR_DIALOG = "show_year_dialog"

private const val CONCEPT_ID = "concept_id"

class ChadianHotFragment : Fragment() {
    private lateinit var gridManager: GridLayoutManager
    private var param2: String? = null
    private var isUseYearUrl = false
    private var enableRereshMore = false
    private var showYearDialog = false
    /**
     * 1 means the last request loads below the list and 0 means above it. The result observer
     * branches on it. Only year requests set it, so plain listing requests leave it at its last
     * value, which starts at 1.
     */
    private var currentNextPageFlag = 1
    private lateinit var chadianListModel: ChadianListModel
    private lateinit var rvHotGoods: YRecyclerView
    lateinit var tvCurrentYear: TextView
    /**
     * Handed to ChadianGoodsAdapter at construction. Each change here is followed by a notify call
     * on the adapter or the list.
     */
    var mDatas: ArrayList<ChadianInfo> = java.util.ArrayList()
    private lateinit var mHotAdpter: ChadianGoodsAdapter
    private var currentShapeType = 0
    private var currentTechType = 0
    private var yearDialog: YearDialogFragment? = null
    private var viewFore: View? = null
    /**
     * Called each time the year list arrives, with the first entry's publishYear, or null when the
     * list is empty.
     */
    var yearCallBack:((year:Int?)->Unit)?= null
    private lateinit var slYear: View
    /**
     * Replaced on every year list update and handed to each new YearDialogFragment.
     */
    private var mAllYears:ArrayList<ChadianYearInfo> = ArrayList()
    private var conceptId = ""
    private lateinit var netErrorReloadView : NetErrorReloadView
    /**
     * Stays 15 in the plain listing; setViewData raises it to 45 in year mode before it reaches
     * the adapter.
     */
    private var topMargin = 15f

    /**
     * Page sent with the next request. It is reset to 1 before refreshes and year jumps, and grows
     * by one after each non-empty result in either direction.
     */
    internal var currentPage:Int = 1

    /**
     * Results arrive through the chadianYearListLD observer, which setViewData registers only in
     * year mode.
     */
    private fun loadYears(shapeType: Int = 0, techType: Int = 0){
        chadianListModel.fetchYears(shapeType,techType)
    }

    /**
     * Acts only in year mode inside ChaDianActivity, and any exception is swallowed. With padding,
     * the bottom inset is the screen height divided by 1.8, so a 1920 px screen gives 1066 px.
     */
    private fun setBottomPadding(withPadding:Boolean){
        try {
            if (showYearDialog&&activity is ChaDianActivity){
                if (withPadding) {
                    var lHeight = 840
                    val headerHeight = if ((activity as ChaDianActivity).clSearchHeight > 0) (activity as ChaDianActivity).clSearchHeight else Utils.dp2px(context, 50f)
                    if (mHotAdpter.itemHeight > 0) {
                        val pxHeight = mHotAdpter.itemHeight
                        lHeight = headerHeight + Utils.dp2px(context, 20f) + pxHeight * 2
                    } else {
                        lHeight = headerHeight + Utils.dp2px(context, 420f)
                    }
                    rvHotGoods.setPadding(0, 0, 0, ((activity as ChaDianActivity).mScreenHeight/1.8).toInt())
                } else rvHotGoods.setPadding(0, 0, 0, 0)
            }
        }catch (e:Exception){}
    }

    private fun setListener() {
        // Refresh resets the page and asks for items before the first id with flag 0. Refresh-more
        // does the same but keeps the page. Load-more asks after the last id with flag 1. An empty
        // list sends an empty id.
        rvHotGoods.setLoadingListener(object : YRecyclerView.LoadingListener {
            override fun onRefresh() {
                currentPage = 1
                loadChadianDatas(mDatas.firstOrNull()?.id ?: "", 0)
            }
            override fun onRefreshMore() {
                loadChadianDatas(mDatas.firstOrNull()?.id ?: "", 0)
            }
            override fun onLoadMore() {
                loadChadianDatas(mDatas.lastOrNull()?.id ?: "", 1)

            }
        })
        // Each click builds a fresh dialog from the current header text and the year list.
        // Confirming sets the header, clears the list and loads that year from page 1 with flag 1.
        clickNoMultiple(slYear){
            yearDialog = YearDialogFragment(tvCurrentYear.text.toString(),mAllYears){ year ->
                tvCurrentYear.text = year
                currentPage = 1
                setLoadRefreshState(true)
                loadChadianDatas(year = year.toInt())
                //埋点：侧边栏-年份选择
                DYAgentUtils.sendData(context, "cd_cdlb_cdlbsx_nf_nfxz_qd"){
                                map: HashMap<String, Any?> ->  map["year"] = year
                }
            }
            // Sets both the preselected year and the year that is confirmed, so confirming without
            // scrolling returns the current header year.
            yearDialog!!.setPYear(tvCurrentYear.text.toString())
            val transaction =activity?.supportFragmentManager?.beginTransaction()
            transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The dialog is shown only while an activity hosts this fragment.
            if (transaction != null) {
                yearDialog!!.show(transaction, "cancel_apply")
            }
        }

        // The header follows the item at the first visible position minus 2. For example, position
        // 5 shows mDatas[3]'s year, while positions 0 and 1 leave the header unchanged.
        if (showYearDialog){   //滚动更新年份
            rvHotGoods.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    //获取第一个可见view的位置
                    val firstItemPosition = (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    Log.e("ChadianHotFragment","第一个可见位置："+ firstItemPosition)
                    val index = firstItemPosition - 2
                    if (index>=0&& mDatas.size>0 ){
                        val time = mDatas.get(index)
                        tvCurrentYear.text = time.publishYear.toString()
                        Log.e("ChadianHotFragment","设置新的年份："+ time.publishYear)
                    }
                }
            })
        }
    }

    /**
     * Sets up the shared error view once as the empty-result view.
     */
    private fun setNoDataView() {
        netErrorReloadView.setText1("找不到相关产品，换个试试吧")
        netErrorReloadView.setTex2Gone()
        netErrorReloadView.setButoonGone()
        netErrorReloadView.setImgDrawable(context?.getDrawable(R.mipmap.no_data_pull_tea))
    }

    private fun setViewData() {
        gridManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        rvHotGoods.refreshMoreEnabled = enableRereshMore
        rvHotGoods.setPullRefreshEnabled(true)
        rvHotGoods.setLoadingMoreEnabled(true);
        rvHotGoods.setNoMoreBackGroudColor(R.color.white)
        rvHotGoods.setFootViewText("", "- THE END -", R.color.color_ACACAC);
        val pageFormType = if (showYearDialog) ChadianGoodsAdapter.PAGE_FROM_YEAR else ChadianGoodsAdapter.PAGE_FROM_HOT
        if (showYearDialog) topMargin = 45f
        mHotAdpter = ChadianGoodsAdapter(mDatas, fromPageType = pageFormType, topMargin = topMargin)
        rvHotGoods.adapter = mHotAdpter
        rvHotGoods.layoutManager = gridManager
        //监听分类下数据
        chadianListModel = ViewModelProvider(this).get(ChadianListModel::class.java)
        // Each result ends any refresh-more, then is either handled as empty or merged into mDatas
        // in the direction given by currentNextPageFlag.
        chadianListModel.chadianTotalLD.observe(viewLifecycleOwner, {
            rvHotGoods.refreshMoreComplete()
            if (it.result.isNullOrEmpty()){//数据为空
                if (currentPage==1){
                    rvHotGoods.refreshComplete()
                    mHotAdpter.notifyDataSetChanged()
                }

                // On page 1 the empty page shows unless the fragment is in year mode and loading
                // above the list. Otherwise setLoadRefreshState(false) ends the direction: with
                // flag 1 it marks noMore, and with flag 0 it turns refresh-more off.
                if (currentPage==1&&(!showYearDialog||currentNextPageFlag!=0)){ //首页刷新时数据为空直接显示无数据页面
                    showNoDataLayout(true)
                    rvHotGoods.loadMoreComplete()
                    mHotAdpter.notifyDataSetChanged()
                }else{
                    setLoadRefreshState(false)
                }
                return@observe
            }
            // Year mode keeps mDatas here, since a year jump already cleared it and top loads must
            // keep the existing items. The get(0) is safe because the empty case returned above.
            if (currentPage==1) { //清空老数据源
                if(context is NetErrorListener) (context as NetErrorListener).setNetErrorView(false)
                tvCurrentYear.text = it.result?.get(0)?.publishYear.toString()
                if (!showYearDialog) {
                    mDatas.clear()
                    mHotAdpter.notifyDataSetChanged()
                }
                rvHotGoods.refreshComplete()
            }

            // Appending records the old size first, so 20 items plus 10 new ones are inserted at
            // 20 to 29. Prepending shifts old items down by the result size, and the header takes
            // the new first item's year.
            if (currentNextPageFlag==1){ //底部数据获取
                val startIndex = mDatas.size
                mDatas.addAll(it.result!!)
                rvHotGoods.notifyItemInserted(it.result!!, startIndex)
                rvHotGoods.loadMoreComplete()
            }else{
                mDatas.addAll(0,it.result!!)
                if (it.result!!.size > 1)mHotAdpter.notifyItemRangeInserted(0,it.result!!.size)
                else rvHotGoods.notifyItemInserted(it.result!!,0)
                tvCurrentYear.text = mDatas[0].publishYear.toString()
            }
            currentPage +=1
            showNoDataLayout(false)

            // A paged block with next == 0 marks the end. A missing paged block leaves the load
            // states unchanged.
            if (it.paged != null && it.paged!!.next == 0){
                setLoadRefreshState(false)
            }
        })

        // The year list and its first fetch exist only in year mode.
        if (showYearDialog){
            chadianListModel.chadianYearListLD.observe(viewLifecycleOwner,{
                mAllYears = it
                yearCallBack?.invoke(if (mAllYears.isNotEmpty()) mAllYears[0].publishYear else null)
            })
            loadYears()
        }

        chadianListModel.showNetError.observe(viewLifecycleOwner,{
            if(context is NetErrorListener) (context as NetErrorListener).setNetErrorView(true)
        })
        // The first load uses an empty id, flag 1, no year (-1), the current filters and refresh
        // true.
        loadChadianDatas(refresh = true)
    }

    /**
     * INVISIBLE keeps the list's layout space. Showing the empty page also hides the year header
     * and expands ChaDianActivity's app bar.
     */
    private fun showNoDataLayout(isShown:Boolean){
        if (isShown){
            rvHotGoods.visibility = View.INVISIBLE
            netErrorReloadView.visibility = View.VISIBLE
            slYear.visibility = View.GONE
            if (activity is ChaDianActivity) (activity as ChaDianActivity).mBinding.abl.setExpanded(true,true)
        }else {
            rvHotGoods.visibility = View.VISIBLE
            netErrorReloadView.visibility = View.INVISIBLE
            if (showYearDialog) slYear.visibility = View.VISIBLE
        }
    }

    /**
     * The filters are stored first, and the request reads those stored values. A page above 0
     * overrides the stored page and, in year mode, refetches the years for the new filters. The
     * parameter currentPage shadows the property, hence this.currentPage.
     */
    fun loadChadianDatas(dataId:String = "", currentNextPageFlag:Int = 1, year:Int = -1, techType: Int = currentTechType, shapeType: Int = currentShapeType, currentPage:Int = -1,refresh: Boolean = false) {
        initSelectLabel(techType, shapeType)
        if (currentPage>0){
            this.currentPage = currentPage
            if (showYearDialog) loadYears(shapeType, techType)
        }

        if (showYearDialog || isUseYearUrl){
            chadianListModel.fetchYearDatas(this.currentPage,dataId,currentNextPageFlag,year,currentShapeType,currentTechType,conceptId,refresh)
            this.currentNextPageFlag = currentNextPageFlag
        }else chadianListModel.fetchCloutDatas(this.currentPage, currentShapeType, currentTechType,conceptId,refresh)
    }

    /**
     * setViewData creates the adapter, model and layout manager that the listener callbacks use,
     * so it runs first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViewData()
        setListener()
    }

    /**
     * The arguments are read here, before onCreateView checks showYearDialog. newInstance always
     * puts concept_id, which keeps the !! from failing for fragments built through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            enableRereshMore = it.getBoolean("enable_refresh_more_key")
            showYearDialog = it.getBoolean("show_year_dialog")
            conceptId = it.getString("concept_id")!!
            isUseYearUrl = it.getBoolean("use_year_url")
        }
    }
    /**
     * Binds the views and shows the year header in year mode. The post reads the list height after
     * layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.fragment_chadian_hot, container, false)
        rvHotGoods =  contentView.findViewById(R.id.rv_hot_goods)!!
        viewFore = contentView.findViewById(R.id.view_fore)!!
        slYear = contentView.findViewById(R.id.sl_year)!!
        tvCurrentYear = contentView.findViewById(R.id.tv_current_year)!!
        if (showYearDialog) slYear.visibility = View.VISIBLE
        netErrorReloadView = contentView.findViewById<NetErrorReloadView>(R.id.netErrorReloadView)!!
        rvHotGoods.setHasFixedSize(true)
        rvHotGoods.post{rvHeight = rvHotGoods.height}
        setNoDataView()
        return contentView
    }

    /**
     * Packs the arguments under the keys that onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(enableRefreshMore: Boolean = false, showYear:Boolean = false,conceptId:String = "",useYearUrl:Boolean = false) =
            ChadianHotFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("enable_refresh_more_key", enableRefreshMore)
                    putBoolean("show_year_dialog", showYear)
                    putBoolean("use_year_url", useYearUrl)
                    putString("concept_id",conceptId)
                }
            }
    }

    fun loadInitData(){
    }

    /**
     * true clears all items, removes the bottom padding and resets noMore, and in year mode it
     * swaps pull refresh for refresh-more. false ends the current direction: with flag 1 it sets
     * noMore and adds padding, and with flag 0 it restores pull refresh.
     */
    fun setLoadRefreshState(refresh: Boolean) {
        if (refresh) {
            setBottomPadding(false)
            mDatas.clear()
            mHotAdpter.notifyDataSetChanged()
            rvHotGoods.noMore = false
            if (showYearDialog){
                rvHotGoods.refreshMoreEnabled = true
                rvHotGoods.setPullRefreshEnabled(false)
            }
        } else {
            if (currentNextPageFlag==1) {
                rvHotGoods.noMore = true
                setBottomPadding(true)
            } else {
                rvHotGoods.refreshMoreEnabled = false
                rvHotGoods.setPullRefreshEnabled(true)
            }
            mHotAdpter.notifyDataSetChanged()
        }
    }

    private var rvHeight = 0
    /**
     * Does nothing before onCreateView has bound viewFore.
     */
    fun showFloat(isShown:Boolean){
        if (viewFore==null) return
        if (isShown) {
            viewFore!!.visibility = View.VISIBLE
        } else {
            viewFore!!.visibility = View.INVISIBLE
        }
    }

    /**
     * The stored types become the defaults for later loadChadianDatas calls.
     */
    fun initSelectLabel(techType: Int, shapeType: Int){
        currentTechType = techType
        currentShapeType = shapeType
    }

    /**
     * A context implementing this is told to show the network error view when a fetch fails and to
     * hide it when page 1 returns items.
     */
    interface NetErrorListener{
        fun setNetErrorView(isShown:Boolean)
    }

}
