/*
 * Shows the user's collected articles in a paged list and lets them remove one through a bottom
 * dialog. initViewData sets up the list and observers, then requests page 1 from FeedViewModel.
 * Refresh, load-more and reload requests all use the same view model call. A single observer
 * merges each result into the shared mList and updates pageIndex and mLastTime. Removing an entry
 * goes through BaseFeedViewModel, and on success the entry is dropped from mList.
 */
package com.zaldenor.dy_module_teamoments.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.adapter.CollectArcticAdapter
import com.zaldenor.dy_module_teamoments.bean.ArticleDto
import com.zaldenor.dy_module_teamoments.databinding.FragmentMyCollectArticleLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.model.FeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.base.BaseFragment
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_tea_moments/CollectArticlePage")
class CollectArticleFragment :BaseFragment(), XRecyclerView.LoadingListener {
    lateinit var feedViewModel: FeedViewModel
    /**
     * Collect time of the first item in mList, reset after every page result. It stays null while
     * the list is empty, and it is sent with load-more and reload requests.
     */
    var mLastTime: Long? = null
    private val baseFeedViewModel: BaseFeedViewModel by lazy {
        ViewModelProvider(this)[BaseFeedViewModel::class.java]
    }
    internal val mList = ArrayList<ArticleDto>()
    private lateinit var arcticAdapter: CollectArcticAdapter
    internal lateinit var binding: FragmentMyCollectArticleLayoutBinding
    /**
     * The last page merged into mList, so load more asks for pageIndex+1.
     */
    var pageIndex=1

    override fun getLayoutId(): Int {
       return 0
    }

    override fun initViewData(bundle: Bundle?) {
        feedViewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        arcticAdapter = CollectArcticAdapter(requireContext())
        binding.recycleView.setNoMoreBackGroudColor(R.color.white)
        binding.recycleView.setFootViewText("", "- THE END -", R.color.color_ACACAC)
        binding.recycleView.setRefreshHeaderBackgroudColor(R.color.white)
        binding.recycleView.adapter = arcticAdapter
        binding.recycleView.setLoadingListener(this)
        // handleLiveData reads feedViewModel, so it must run after the assignment above.
        handleLiveData()
        // The adapter holds the same mList instance, so later changes to mList reach the adapter
        // without copying.
        arcticAdapter.mList = mList
        feedViewModel.getCollectArticlePage(mLastTime,pageIndex,true)

        binding.netErrorReloadView.setOnReloadClickListener {
            // With nothing loaded this retries pageIndex; otherwise it asks for the next page. For
            // example, with pageIndex 2 and items shown, it requests page 3.
            feedViewModel.getCollectArticlePage(mLastTime,if (mList.isEmpty()) pageIndex else pageIndex+1,true)
        }
        arcticAdapter.quitCollect={
            showSelectBg(it)
        }
    }

    override fun onUserVisibleResume() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyCollectArticleLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }
    private fun handleLiveData(){
       // A page-1 result replaces the list and resets pageIndex, and any other page appends to it.
       // For example, results for pages 1, 2, 3 leave pageIndex at 3, and a later refresh result
       // for page 1 puts it back to 1.
       feedViewModel.mCollectArticleList.observe(this) {
           binding.recycleView.refreshComplete()
           binding.recycleView.loadMoreComplete()
           binding.recycleView.visibility = View.VISIBLE
           binding.netErrorReloadView.visibility = View.GONE
           if (it.pageIndex==1){
               mList.clear()
               pageIndex=1
           }else{
               pageIndex++
           }
           it.result?.let {list-> mList.addAll(list) }
           mLastTime=mList.firstOrNull()?.collectTime
           arcticAdapter.mList=mList
           // Only next == 1 keeps load more enabled. Any other value, or a null paged, marks the
           // list as finished.
           if (it.paged?.next==1){
               binding.recycleView.setNoMore(false)
           }else{
               binding.recycleView.setNoMore(true)
           }
           // With no items, the "- THE END -" footer is hidden.
           if (mList.isEmpty()){
               binding.recycleView.setHideNoMoreTxt(true)
           }
       }
        // A false value is ignored. A true value stops both spinners and swaps the list and empty
        // view for the reload view.
        feedViewModel.netIsError.observe(this){
            if (it){
                binding.recycleView.refreshComplete()
                binding.recycleView.loadMoreComplete()
                binding.netErrorReloadView.visibility = View.VISIBLE
                binding.recycleView.visibility = View.GONE
                binding.tvCollectNoData.visibility = View.GONE
            }
        }
        feedViewModel.mShowMessage.observe(this) {
            binding.recycleView.refreshComplete()
            binding.recycleView.loadMoreComplete()
            ToastUtil.toastShow(activity, it.msg)
        }
    }

    override fun onRefresh() {
        // Passes a null time and page 1, so the observer clears mList before adding the result.
        feedViewModel.getCollectArticlePage(null,1)
    }

    override fun onLoadMore() {
        feedViewModel.getCollectArticlePage(mLastTime,(pageIndex+1))
    }
    /**
     * 弹出取消收藏的底部对话框
     */
    @SuppressLint("InflateParams")
    private fun showSelectBg(pos:Int) {
        val dialog = Dialog(requireContext(), R.style.bottom_dialog)
        val view: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.personal_home_change_bg_dialog_layout, null)
        dialog.setContentView(view)
        val tvSexCancel=view.findViewById<TextView>(R.id.tv_sex_cancel)
        val tvSelectPic=view.findViewById<TextView>(R.id.tv_select_pic)
        tvSelectPic.text="取消收藏"
        tvSelectPic.setTextColor(ContextCompat.getColor(requireContext(), R.color.themColor))
        tvSelectPic.setOnClickListener {
            val itemId = mList[pos].id
            baseFeedViewModel.collectionsFeed(MomentUtils.getUid(activity), itemId,6,0,{
                // The success callback's value decides the toast. A value of 1 shows the collected
                // message, and anything else shows the removed message. Both cases then remove the
                // item.
                if (it==1){
                    ToastUtil.toastShow(activity, "收藏成功")
                }else{
                    ToastUtil.toastShow(activity, "已取消收藏")
                }
                // The row is found again by id because mList may have changed while the request
                // was pending. If the id is gone, nothing is removed.
                val index = mList.indexOfFirst { item -> item.id == itemId }
                if (index >= 0) {
                    mList.removeAt(index)
                    binding.recycleView.notifyItemRemoved(mList,index)
                }
            }, {
                ToastUtil.toastShow(activity, it.msg)
            })
            // The dialog closes right away without waiting for the request to finish.
            dialog.dismiss()
        }
        tvSexCancel.setOnClickListener {
            dialog.dismiss()
        }
        val layoutParams = view.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        // The dialog is full screen width and one fifth of the screen height, so a 1920-pixel-tall
        // screen gives 384 pixels.
        layoutParams.height = resources.displayMetrics.heightPixels / 5
        view.layoutParams = layoutParams
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.Animation_Bottom_Dialog)
        dialog.show()
    }
}
