/*
 * Shows a two-level goods category browser: a vertical list of main categories, a horizontal bar
 * of the selected category's children, and a paged goods list followed by a footer adapter. The
 * selection is held in the view model's mSelectNode and mSelectChildren LiveData. Clicks, pull
 * gestures and incoming arguments only write those values, and the mSelectChildren observer turns
 * each change into a goodsTypeId and a goods request. Results arrive through mCategoryList, where
 * page 1 replaces the list and later pages append; setLoadMoreStatus then chooses between loading
 * another page and offering a move to the next category. Pulling down at the top calls
 * setBeforeNode and pulling up at the end calls setNextNode, which step through children first and
 * main categories second. setSortEvent runs before each selection change so pageIndex is back at 1
 * when the observer fetches.
 */
package com.zaldenor.yigou.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.dividerdecoration.HorizontalDividerItemDecoration
import com.dalsanor.withbiz.customview.dividerdecoration.VerticalDividerItemDecoration
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.CategoryAdapter
import com.zaldenor.yigou.adapter.CategoryMainTypeAdapter
import com.zaldenor.yigou.adapter.CategoryNextAdapter
import com.zaldenor.yigou.adapter.CategoryNodeChildAdapter
import com.zaldenor.yigou.bean.CategoryChildren
import com.zaldenor.yigou.bean.CategoryNode
import com.zaldenor.yigou.bean.NextMoreData
import com.zaldenor.yigou.databinding.FragmentCategoryLayoutBinding
import com.zaldenor.yigou.customview.ShopMallNavigationView.CenterLayoutManager
import com.zaldenor.yigou.viewmodel.GoodsCategoryViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BaseFragment

/**
 * 商品分类
 */
@Route(path = "/dy_module_yigou/CategoryFragment")
class CategoryFragment : BaseFragment() {

    /**
     * The vertical manager serves the main category list and the horizontal one serves the child
     * bar; setCategoryNodeChecked and setCategoryChildrenChecked call smoothScrollToPosition on
     * them to bring the checked item into view.
     */
    private val centerNodeLayoutManager: CenterLayoutManager by lazy { CenterLayoutManager(activity, LinearLayoutManager.VERTICAL, false) }
    private val centerChildrenLayoutManager: CenterLayoutManager by lazy { CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * Page sent with every goods request. setSortEvent and onHiddenChanged reset it to 1, and only
     * the load-more listener increments it, and only while more pages remain.
     */
    private var pageIndex = 1
    /**
     * Category id used for goods requests, taken from the selected child or, when there is none,
     * from the selected main node. handleTopBottom and setLoadMoreStatus compare it with the first
     * and last ids to pick the edge texts.
     */
    private var goodsTypeId = ""
    /**
     * 1 is the default order, and 4 and 5 are the two price states that the sortPrice button
     * toggles between.
     */
    var sortType = 1

    val viewModel: GoodsCategoryViewModel by lazy {
        ViewModelProvider(this).get(GoodsCategoryViewModel::class.java)
    }

    /**
     * The view comes from the binding inflated in onCreateView, so no layout id is supplied here.
     */
    override fun getLayoutId() = 0

    /**
     * Assigned in onCreateView; every method below reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: FragmentCategoryLayoutBinding

    //大分类适配器
    private val mMainNodeAdapter: CategoryMainTypeAdapter by lazy { CategoryMainTypeAdapter() }
    /**
     * Holds the children of the selected main node. When a node has no children, the mSelectNode
     * observer only hides the bar, so this adapter keeps its previous items.
     */
    private val mNodeChildAdapter: CategoryNodeChildAdapter by lazy { CategoryNodeChildAdapter() }
    /**
     * Goods of the current goodsTypeId; page 1 replaces its items and later pages append to them.
     */
    private val mCategoryAdapter: CategoryAdapter by lazy { CategoryAdapter() }

    /**
     * Footer placed after the goods list; setLoadMoreStatus gives it either no items or a single
     * NextMoreData carrying the loaded count and a text.
     */
    private val mNextAdapter: CategoryNextAdapter by lazy { CategoryNextAdapter() }

    //创建LinearLayoutManager 的实例
    private val layoutManager: LinearLayoutManager by lazy {
        // Layout manager for the goods list only.
        LinearLayoutManager(activity)
    }

    // 获取上一个子分类
    private fun getBeforeCategoryChildren(children: CategoryChildren?): CategoryChildren? {
        // Scans from the end to find the child whose id matches, then returns the item before it.
        // Example: items [a, b, c] with c selected gives index 2 and returns b. Returns null when
        // the match is at index 0 or there is no match, so setBeforeNode falls back to the
        // previous main node. A null argument compares against null ids.
        val listCollection = mNodeChildAdapter.items
        var index = listCollection.size
        var beforeIndex = -1
        //逆序遍历，从最后一个往回遍历
        val iterator = listCollection.listIterator(index)

        //如果上一个元素存在
        while (iterator.hasPrevious()) {
            val nodeType = iterator.previous()
            if (nodeType.id == children?.id) {
                // 得到当前元素的位置
                beforeIndex = iterator.nextIndex()
                break
            }
        }
        //如果无上一个子分类
        return if (beforeIndex == -1 || beforeIndex == 0) {
            null
        } else {
            //有上一个子分类
            mNodeChildAdapter.items[beforeIndex - 1]
        }
    }

    // 获取上一个分类
    private fun getBeforeCategoryNode(node: CategoryNode?): CategoryNode? {
        // Same backward scan over the main categories, but at the first node, or when nothing
        // matches, it returns the first node instead of null. Pulling down therefore stays on the
        // first category; the method yields null only when the list is empty.
        val listCollection = mMainNodeAdapter.items
        var index = listCollection.size
        var beforeIndex = -1
        //逆序遍历，从最后一个往回遍历
        val iterator = listCollection.listIterator(index)

        //如果上一个元素存在
        while (iterator.hasPrevious()) {
            val nodeType = iterator.previous()
            if (nodeType.id == node?.id) {
                // 得到当前元素的位置
                beforeIndex = iterator.nextIndex()
                break
            }
        }
        return if (beforeIndex == -1 || beforeIndex == 0) {
            //已经是第一个分类
            mMainNodeAdapter.items.firstOrNull()
        } else {
            //如果不是第一个分类
            mMainNodeAdapter.items[beforeIndex - 1]
        }
    }

    // 获取下一个子分类
    private fun getNextChildren(children: CategoryChildren?): CategoryChildren? {
        // Forward scan for the selected child. Returns the following item, or null when the child
        // is last or not found, which makes setNextNode move on to the next main node.
        val listCollection = mNodeChildAdapter.items
        var index = 0
        var nextIndex = -1
        //顺序遍历，查找当前选中的子分类item在集合中的位置
        for (categoryNode in listCollection) {
            if (categoryNode.id == children?.id) {
                nextIndex = index
                break
            }
            index++
        }

        //如果未找到或已是最后一个子分类
        return if (nextIndex == -1 || nextIndex == listCollection.size - 1) {
            null
        } else {
            //切换到下一个子分类
            mNodeChildAdapter.items[nextIndex + 1]
        }
    }

    // 获取下一个分类
    private fun getNextNode(node: CategoryNode?): CategoryNode? {
        // Forward scan over the main categories. At the last node, or when nothing matches, it
        // returns the last node again, so pulling up at the end reselects the same category; it
        // returns null only for an empty list.
        val listCollection = mMainNodeAdapter.items
        var index = 0
        var nextIndex = -1

        //顺序遍历，查找当前选中item在集合中的位置
        for (categoryNode in listCollection) {
            if (categoryNode.id == node?.id) {
                nextIndex = index
                break
            }
            index++
        }

        //如果未找到或已是最后一个分类
        return if (nextIndex == -1 || nextIndex == listCollection.size - 1) {
            //返回最后一个分类
            mMainNodeAdapter.items.lastOrNull()
        } else {
            //切换到下一个分类
            mMainNodeAdapter.items[nextIndex + 1]
        }
    }


    //处理外部传入的分类
    private fun handleBrideData() {
        // Applies a main and child category id passed in arguments. It does nothing when mainId is
        // absent or empty.
        val mainId = arguments?.getString("mainId") ?: ""//主分类
        val subId = arguments?.getString("subId") ?: ""//子分类
        if (TextUtils.isEmpty(mainId)) {
            return
        }
        // These placeholders carry only ids. The checked state and the scroll position are found
        // by matching ids against the adapters' real items, and setting mSelectChildren makes its
        // observer request goods for subId.
        viewModel.mSelectNode.value = CategoryNode().apply { id = mainId }
        viewModel.mSelectChildren.value = CategoryChildren().apply { id = subId }

    }

    private fun handleObserve() {
        // Fills the main category list whenever the view model publishes the node list.
        viewModel.mNodeList.observe(this) {
            mMainNodeAdapter.submitList(it.result)
        }
        // Receives each page of goods. It reveals the sort bar, ends any pull-down and refreshes
        // the header text before placing the results.
        viewModel.mCategoryList.observe(this) { simpleGoodList ->
            if (binding.sortLayout.visibility != View.VISIBLE) {
                binding.sortLayout.visibility = View.VISIBLE
            }
            // Ends the pull-down animation at once, whether or not this response came from a pull.
            binding.smartRefreshLayout.finishRefresh(0)
            //处理上下刷新文案显示
            handleTopBottom()
            //上拉刷新逻辑
            val currentPage = simpleGoodList.paged?.pageNum
            // Page 1 replaces the list and scrolls to the top, while any other page is appended.
            if (currentPage == 1) {
                //如果当前是尾部文案展示界面
                if (binding.footLayout.visibility == View.VISIBLE) {
                    //停顿0.1秒显示
                    binding.recycleView.postDelayed({
                        mCategoryAdapter.submitList(simpleGoodList.result)
                        binding.recycleView.scrollToPosition(0)
                        // Page 1 compares the size of that page with totalItems. Example: 20
                        // results of 45 total means more pages remain.
                        setLoadMoreStatus(
                            simpleGoodList.result?.size ?: 0,
                            simpleGoodList.paged?.totalItems ?: 0
                        )
                        binding.smartRefreshLayout.visibility = View.VISIBLE
                    }, 100)
                } else {
                    binding.smartRefreshLayout.visibility = View.VISIBLE
                    mCategoryAdapter.submitList(simpleGoodList.result)
                    binding.recycleView.scrollToPosition(0)
                    setLoadMoreStatus(
                        simpleGoodList.result?.size ?: 0,
                        simpleGoodList.paged?.totalItems ?: 0
                    )
                }
            } else {
                // Later pages end the load-more animation and append their results. The whole
                // accumulated count is compared, so after a third page bringing the list to 45 of
                // 45, the footer switches to its end state.
                binding.smartRefreshLayout.visibility = View.VISIBLE
                binding.smartRefreshLayout.finishLoadMore(0)
                mCategoryAdapter.addAll(simpleGoodList.result ?: ArrayList())
                setLoadMoreStatus(
                    mCategoryAdapter.items.size,
                    simpleGoodList.paged?.totalItems ?: 0
                )
            }
        }

        // Shows the child bar only when the new node has children and loads them into the child
        // adapter. Because click handlers set mSelectNode before mSelectChildren, the children are
        // already in the adapter when the child observer runs.
        viewModel.mSelectNode.observe(this) {
            if (it?.children.isNullOrEmpty()) {
                binding.secondaryLayout.visibility = View.GONE
            } else {
                binding.secondaryLayout.visibility = View.VISIBLE
                mNodeChildAdapter.submitList(it?.children)
            }
            // 当前赋值时，将位置滑动到中间
            setCategoryNodeChecked()
        }

        // Central reaction to every selection change: it marks the matching child as checked,
        // derives goodsTypeId, centres the child bar and requests goods with the current pageIndex
        // and sortType.
        viewModel.mSelectChildren.observe(this) { children ->
            //选择子分类后
            if (children != null) {
                //改变选中状态：赋值前，将上一个选中的设为false
                val mutableListNodeChildren = mNodeChildAdapter.items
                // The flags are copied into a new list before submitList, so the adapter receives
                // a fresh list instance instead of the one it already holds.
                val mutableList = ArrayList<CategoryChildren>(mutableListNodeChildren.size)
                mutableListNodeChildren.forEach { categoryChildren ->
                    categoryChildren?.checked = children.id == categoryChildren?.id
                    mutableList.add(categoryChildren)
                }
                mNodeChildAdapter.submitList(mutableList)
                // A null child means the main node has no children, so the main node's id becomes
                // the request id in the else branch.
                goodsTypeId = children.id ?: ""
            } else {
                //如果是选择的大分类，赋值当前大分类
                goodsTypeId = viewModel.mSelectNode.value?.id ?: ""
            }
            // 当前赋值时，将位置滑动到中间
            setCategoryChildrenChecked()
            //刷新数据
            viewModel.getCategoryGoodsType(goodsTypeId, pageIndex, sortType)
        }
    }

    // 处理上下刷新状态
    private fun handleTopBottom() {
        //最顶端
        if (this.goodsTypeId == mMainNodeAdapter.items.firstOrNull()?.children?.firstOrNull()?.id ?: mMainNodeAdapter.items.firstOrNull()?.id) {
            binding.headerText.text = "到顶了哦~~"
        } else {
            binding.headerText.text = "释放至上一分类"
        }
    }

    /**
     * Sets up the three lists and wires their clicks together with the pull-down and pull-up
     * handlers.
     */
    private fun initRecycleView() {
        //主分类显示
        binding.mainClassRecyclerView.layoutManager = centerNodeLayoutManager
        binding.mainClassRecyclerView.adapter = mMainNodeAdapter
        // With no item animator, the single-item updates made when the checked state changes
        // redraw without animation.
        binding.mainClassRecyclerView.itemAnimator = null
        //分割线
        binding.mainClassRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).size(AppUtils.dip2px(context, 16f)).colorResId(R.color.transparent).showLastDivider().build())

        //子分类
        binding.secondaryRecyclerView.layoutManager = centerChildrenLayoutManager
        binding.secondaryRecyclerView.adapter = mNodeChildAdapter
        binding.secondaryRecyclerView.itemAnimator = null
        //分割线
        binding.secondaryRecyclerView.addItemDecoration(VerticalDividerItemDecoration.Builder(context).size(AppUtils.dip2px(context, 12f)).colorResId(R.color.transparent).showLastDivider().build())

        binding.recycleView.layoutManager = layoutManager
        //商品显示
        binding.recycleView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).size(AppUtils.dip2px(context, 12f)).colorResId(R.color.transparent).showLastDivider().build())
        //添加 A 适配器，添加 B 适配器
        val concatAdapter = QuickAdapterHelper.Builder(mCategoryAdapter)
            .build()
        // The goods adapter is wrapped by the helper, and mNextAdapter is added after it, so the
        // footer always follows the last goods item.
        binding.recycleView.adapter = concatAdapter.adapter
        concatAdapter.addAfterAdapter(mNextAdapter)

        //大分类事件
        mMainNodeAdapter.setOnItemClickListener { _, _, position ->

            setSortEvent(1)
            // setSortEvent(1) has already reset the page. Setting the node first lets its observer
            // load the children; the first child, or null when there are none, is then selected,
            // which starts the goods request.
            viewModel.mSelectNode.value = mMainNodeAdapter.items[position]
            //并且设置：子分类默认选中第一个
            viewModel.mSelectChildren.value = viewModel.mSelectNode.value?.children?.firstOrNull()

            // Sends the selection that results from this click, with level 1 marking a
            // main-category click.
            DYAgentUtils.sendData(activity, "sc_spfly_djfl") {
                it.put("mainId", viewModel.mSelectNode.value?.id)
                it.put("mainName", viewModel.mSelectNode.value?.name)
                it.put("subId", viewModel.mSelectChildren.value?.id)
                it.put("subName", viewModel.mSelectChildren.value?.name)
                it.put("level", "1")
            }
        }
        //子分类事件
        mNodeChildAdapter.setOnItemClickListener { _, _, position ->
            setSortEvent(1)
            // Selecting a child triggers the mSelectChildren observer, which re-checks the bar and
            // fetches page 1 of that child.
            viewModel.mSelectChildren.value = mNodeChildAdapter.items[position]
            DYAgentUtils.sendData(activity, "sc_spfly_djfl") {
                it.put("mainId", viewModel.mSelectNode.value?.id)
                it.put("mainName", viewModel.mSelectNode.value?.name)
                it.put("subId", viewModel.mSelectChildren.value?.id)
                it.put("subName", viewModel.mSelectChildren.value?.name)
                it.put("level", "2")
            }
        }
        //商品事件
        mCategoryAdapter.setOnItemClickListener { adapter, _, position ->
            ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                .withString("goodId", adapter.getItem(position)?.id)
                .navigation()

            DYAgentUtils.sendData(activity, "sc_spfly_djsp") {
                it.put("goodsId", adapter.getItem(position)?.id)
                it.put("productId", adapter.getItem(position)?.productId)
                it.put("mainId", viewModel.mSelectNode.value?.id)
                it.put("mainName", viewModel.mSelectNode.value?.name)
                it.put("subId", viewModel.mSelectChildren.value?.id)
                it.put("subName", viewModel.mSelectChildren.value?.name)
            }
        }

        //顶部刷新监听事件
        binding.smartRefreshLayout.setOnRefreshListener {
            // Relies on the text written by handleTopBottom: at the first category the pull just
            // ends, otherwise the list is hidden and emptied until the previous category's page 1
            // arrives.
            if (binding.headerText.text.equals("到顶了哦~~")) {
                binding.smartRefreshLayout.finishRefresh(0)
            } else {
                //切换到上一个分类
                binding.smartRefreshLayout.visibility = View.INVISIBLE
                //清空之前的数据
                mCategoryAdapter.submitList(ArrayList())
                setBeforeNode()
            }
        }

        //底部刷新监听事件
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // loadingProgress is visible only when setLoadMoreStatus found more pages, so it
            // decides between fetching the next page and moving to the next category.
            if (binding.loadingProgress.visibility == View.VISIBLE) {
                pageIndex++
                viewModel.getCategoryGoodsType(goodsTypeId, pageIndex, sortType)
            } else {
                // At the end of the current category, this path ends the pull, empties and hides
                // the list, and then steps forward.
                binding.smartRefreshLayout.finishLoadMore(0)
                binding.recycleView.scrollToPosition(0)
                //切换到下一个分类
                binding.smartRefreshLayout.visibility = View.INVISIBLE
                //清空之前的数据
                mCategoryAdapter.submitList(ArrayList())
                setNextNode()
            }
        }
    }

    /**
     * Moves one step back, to the previous child or, failing that, to the previous main node and
     * its first child, and reports the old and new selection.
     */
    private fun setBeforeNode() {
        setSortEvent(1)
        val orMainId = viewModel.mSelectNode.value?.id
        val orMainName = viewModel.mSelectNode.value?.name
        val orSubId = viewModel.mSelectChildren.value?.id
        val orSubName = viewModel.mSelectChildren.value?.name

        var orLevel = ""

        // orLevel records whether the selection before the move had a child level (2) or not (1).
        if (viewModel.mSelectNode.value?.children.isNullOrEmpty()) {
            //如果当前无子分类
            viewModel.mSelectNode.value = getBeforeCategoryNode(viewModel.mSelectNode.value)
            viewModel.mSelectChildren.value = viewModel.mSelectNode.value?.children?.firstOrNull()
            orLevel = "1"
        } else {
            orLevel = "2"
            //如果当前有子分类
            val beforeCategoryChildren = getBeforeCategoryChildren(viewModel.mSelectChildren.value)
            if (beforeCategoryChildren != null) {
                //切换到上一个子分类
                viewModel.mSelectChildren.value = beforeCategoryChildren
            } else {
                //如果没有上一个子分类
                viewModel.mSelectNode.value = getBeforeCategoryNode(viewModel.mSelectNode.value)
                viewModel.mSelectChildren.value = viewModel.mSelectNode.value?.children?.firstOrNull()
            }
        }

        val mainId = viewModel.mSelectNode.value?.id
        val mainName = viewModel.mSelectNode.value?.name
        val subId = viewModel.mSelectChildren.value?.id
        val subName = viewModel.mSelectChildren.value?.name
        // level reflects the new selection: 2 when a child is selected, 1 when the new node has
        // none.
        val level = if (viewModel.mSelectChildren.value != null) "2" else "1"
        DYAgentUtils.sendData(activity, "sc_spfly_qhfl") {
            it.put("mainId", mainId)
            it.put("mainName", mainName)
            it.put("subId", subId)
            it.put("subName", subName)
            it.put("orMainId", orMainId)
            it.put("orMainName", orMainName)
            it.put("orSubId", orSubId)
            it.put("orSubName", orSubName)
            it.put("level", level)
            it.put("orLevel", orLevel)
        }
    }

    // 把当前选中子分类移动到列表中间
    private fun setCategoryChildrenChecked() {
        //取消上一个选中的子分类
        var lastCheckIndex: Int = -1
        // The labelled run lets the return leave forEachIndexed at the first checked item. That
        // item is unchecked through the adapter's indexed set, so only that row is updated.
        run breaking@{
            mNodeChildAdapter.items.forEachIndexed() { index, categoryChildren ->
                if (categoryChildren.checked) {
                    lastCheckIndex = index
                    return@breaking
                }
            }
        }
        if (lastCheckIndex != -1) {
            val categoryChild = mNodeChildAdapter.items[lastCheckIndex]
            categoryChild.checked = false
            mNodeChildAdapter[lastCheckIndex] = categoryChild
        }

        //当前子分类赋值
        var curCheckIndex: Int = -1
        // Finds the child whose id equals the selected child's id, checks it, and scrolls the bar
        // toward it. With no match, for example when the selection is null, nothing is checked or
        // scrolled.
        run breaking@{
            mNodeChildAdapter.items.forEachIndexed() { index, categoryChildren ->
                if (categoryChildren.id == viewModel.mSelectChildren.value?.id) {
                    curCheckIndex = index
                    return@breaking
                }
            }
        }

        if (curCheckIndex != -1) {
            val categoryChild = mNodeChildAdapter.items[curCheckIndex]
            categoryChild.checked = true
            mNodeChildAdapter[curCheckIndex] = categoryChild
            // A new RecyclerView.State is created here only to satisfy the scroll call.
            centerChildrenLayoutManager.smoothScrollToPosition(binding.secondaryRecyclerView, RecyclerView.State(), curCheckIndex)
        }
    }

    // 把当前选中分类移动到列表中间
    private fun setCategoryNodeChecked() {
        //取消上一个选中的分类
        var lastCheckIndex: Int = -1
        // Same two passes as setCategoryNodeChecked's child counterpart, applied to the main list:
        // clear the first checked node, then check and scroll to the node matching mSelectNode by
        // id.
        run breaking@{
            mMainNodeAdapter.items.forEachIndexed() { index, categoryChildren ->
                if (categoryChildren.checked) {
                    lastCheckIndex = index
                    return@breaking
                }
            }
        }
        if (lastCheckIndex != -1) {
            val categoryChild = mMainNodeAdapter.items[lastCheckIndex]
            categoryChild.checked = false
            mMainNodeAdapter[lastCheckIndex] = categoryChild
        }

        //当前分类赋值
        var curCheckIndex: Int = -1
        run breaking@{
            mMainNodeAdapter.items.forEachIndexed() { index, categoryChildren ->
                if (categoryChildren.id == viewModel.mSelectNode.value?.id) {
                    curCheckIndex = index
                    return@breaking
                }
            }
        }

        if (curCheckIndex != -1) {
            val categoryChild = mMainNodeAdapter.items[curCheckIndex]
            categoryChild.checked = true
            mMainNodeAdapter[curCheckIndex] = categoryChild
            centerNodeLayoutManager.smoothScrollToPosition(binding.mainClassRecyclerView, RecyclerView.State(), curCheckIndex)
        }


    }

    /**
     * 设置价格排序文字右侧的图标
     */
    private fun setCompoundDrawables(@DrawableRes id: Int) {
        //获取对应资源
        val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), id)
        //设置图片大小
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        //设置文字显示 图片的位置
        binding.sortPriceText.setCompoundDrawables(null, null, drawable, null)
    }

    // 设置底部加载文案显示
    private fun setLoadMoreStatus(nodeSize: Int, pageSize: Int) {
        //当前分类还有未加载的商品
        if (nodeSize < pageSize) {
            mNextAdapter.submitList(ArrayList())
            binding.smartRefreshLayout.setEnableAutoLoadMore(true)
            binding.smartRefreshLayout.setEnableLoadMore(true)
            binding.loadingProgress.visibility = View.VISIBLE
            binding.footText.visibility = View.GONE
        } else {
            //底部
            binding.smartRefreshLayout.setEnableAutoLoadMore(false)
            binding.loadingProgress.visibility = View.GONE
            binding.footText.visibility = View.GONE
            // The last position is the last main node's last child, or the last node itself when
            // it has no children. There load-more is disabled and the end text is shown; otherwise
            // the footer invites a pull into the next category.
            if (this.goodsTypeId == mMainNodeAdapter.items.lastOrNull()?.children?.lastOrNull()?.id ?: mMainNodeAdapter.items.lastOrNull()?.id) {
                mNextAdapter.submitList(listOf(
                    NextMoreData(nodeSize, "- THE END -") //底部
                ))
                binding.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                mNextAdapter.submitList(listOf(
                    NextMoreData(nodeSize, "上拉至下一个分类") //底部
                ))
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Mirrors setBeforeNode in the forward direction. At the very end, getNextNode returns the
     * same node, so the selection is set again and page 1 is reloaded.
     */
    private fun setNextNode() {
        setSortEvent(1)
        val orMainId = viewModel.mSelectNode.value?.id
        val orMainName = viewModel.mSelectNode.value?.name
        val orSubId = viewModel.mSelectChildren.value?.id
        val orSubName = viewModel.mSelectChildren.value?.name
        val orLevel: String

        if (viewModel.mSelectNode.value?.children.isNullOrEmpty()) {
            //如果当前无子分类
            orLevel = "1"
            viewModel.mSelectNode.value = getNextNode(viewModel.mSelectNode.value)
            viewModel.mSelectChildren.value = viewModel.mSelectNode.value?.children?.firstOrNull()
        } else {
            //如果当前有子分类
            orLevel = "2"
            // Null when the current child is last, which moves selection to the next main node and
            // its first child.
            val nextCategoryChildren = getNextChildren(viewModel.mSelectChildren.value)
            if (nextCategoryChildren != null) {
                //切换到下一个子分类
                viewModel.mSelectChildren.value = nextCategoryChildren
            } else {
                //如果没有下一个子分类
                viewModel.mSelectNode.value = getNextNode(viewModel.mSelectNode.value)
                viewModel.mSelectChildren.value = viewModel.mSelectNode.value?.children?.firstOrNull()
            }
        }

        val mainId = viewModel.mSelectNode.value?.id
        val mainName = viewModel.mSelectNode.value?.name
        val subId = viewModel.mSelectChildren.value?.id
        val subName = viewModel.mSelectChildren.value?.name
        // As in setBeforeNode, level follows whether the new selection has a child.
        val level = if (viewModel.mSelectChildren.value != null) "2" else "1"
        DYAgentUtils.sendData(activity, "sc_spfly_qhfl") {
            it.put("mainId", mainId)
            it.put("mainName", mainName)
            it.put("subId", subId)
            it.put("subName", subName)
            it.put("orMainId", orMainId)
            it.put("orMainName", orMainName)
            it.put("orSubId", orSubId)
            it.put("orSubName", orSubName)
            it.put("orLevel", orLevel)
            it.put("level", level)
        }
    }

    /**
     * Resets paging, stores the sort and restyles the sort bar. With 1 the "all" label is
     * highlighted; with 4 or 5 the price label is highlighted with the matching icon. Any other
     * value only changes pageIndex and sortType.
     */
    private fun setSortEvent(sortType: Int) {
        pageIndex = 1
        this.sortType = sortType
        when (sortType) {
            1 -> {
                binding.sortAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_DEAE78))
                setCompoundDrawables(R.mipmap.category_sort_tab)
                binding.sortPriceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A7A7A7))
            }
            4 -> {
                binding.sortAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A7A7A7))
                setCompoundDrawables(R.mipmap.category_sort_tab_des)
                binding.sortPriceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_DEAE78))
            }
            5 -> {
                binding.sortAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A7A7A7))
                setCompoundDrawables(R.mipmap.category_sort_tab_asc)
                binding.sortPriceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_DEAE78))
            }
        }
    }


    /**
     * Lists and observers are set up before handleBrideData, so the placeholder selection it
     * writes is already observed, and the node list is requested afterwards.
     */
    override fun initViewData(savedInstanceState: Bundle?) {
        initRecycleView()
        handleObserve()

        clickNoMultiple(binding.llShopSearch) {
            //商城搜索
            ARouter.getInstance().build("/dy_module_yigou/YiGouSearchPage")
                .withString("source", "2")
                .navigation()

            DYAgentUtils.sendData(activity, "sc_sy_tzss") {
                it.put("source", "2")
            }
        }
        //处理外部跳转
        handleBrideData()
        viewModel.getGoodsTypeNode(true)

        // Resets to the default order and reloads page 1 of the current goodsTypeId.
        clickNoMultiple(binding.sortAll) {
            setSortEvent(1)
            //刷新数据
            viewModel.getCategoryGoodsType(goodsTypeId, pageIndex, sortType, true)

            DYAgentUtils.sendData(activity, "sc_apfly_djpx") {
                it.put("mainId", viewModel.mSelectNode.value?.id)
                it.put("mainName", viewModel.mSelectNode.value?.name)
                it.put("subId", viewModel.mSelectChildren.value?.id)
                it.put("subName", viewModel.mSelectChildren.value?.name)
                it.put("sort", sortType)
            }
        }

        clickNoMultiple(binding.sortPrice) {
            // Cycles the price order: 1 or 4 becomes 5, 5 becomes 4, and anything else falls back
            // to 1. Example: from the default 1 the first tap gives 5, the next gives 4 and the
            // next gives 5 again.
            val gradientChange = when (sortType) {
                1, 4 -> 5
                5 -> 4
                else -> 1
            }
            setSortEvent(gradientChange)

            // setSortEvent has already reset pageIndex to 1, so the new order is fetched from the
            // first page.
            viewModel.getCategoryGoodsType(goodsTypeId, pageIndex, sortType, true)

            DYAgentUtils.sendData(activity, "sc_apfly_djpx") {
                it.put("mainId", viewModel.mSelectNode.value?.id)
                it.put("mainName", viewModel.mSelectNode.value?.name)
                it.put("subId", viewModel.mSelectChildren.value?.id)
                it.put("subName", viewModel.mSelectChildren.value?.name)
                it.put("sort", sortType)
            }
        }

        //获取列表高度后传入适配器
        binding.smartRefreshLayout.post {
            val reMeasure = binding.smartRefreshLayout.height
            mNextAdapter.mRecyHeight = reMeasure
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here, and every later access to binding depends on this
        // assignment.
        binding = FragmentCategoryLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each time the fragment is shown again, paging and the incoming arguments are reapplied, and
     * the list is hidden and emptied until new data arrives. The RxBus event is posted on both
     * hide and show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            pageIndex = 1
            handleBrideData()
            binding.smartRefreshLayout.finishLoadMore(0)
            binding.recycleView.scrollToPosition(0)
            //隐藏列表直到数据返回
            binding.smartRefreshLayout.visibility = View.INVISIBLE
            //清空之前的数据
            mCategoryAdapter.submitList(ArrayList())
            // Reloads the main category list after any selection restored from the arguments.
            viewModel.getGoodsTypeNode(true)
        }
        RxBus.getRxBus().post(RXBusCodeConstants.CATEGORY_BRIDGE_DATA)
    }

    /**
     * Sets up the status bar and navigation bar with ImmersionBar each time the fragment resumes
     * while visible, using binding.statusBarView as the status bar placeholder.
     */
    override fun onUserVisibleResume() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarView(binding.statusBarView)
            .statusBarDarkFont(true)//在这里给状态栏还有底部导航栏设置深色或者浅色
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

}
