/*
 * Shows the shopping cart: ShoppingCartViewModel fetches cart data through LiveData, and the
 * handleObserve observers split the items into valid and invalid lists. Those lists are shown in
 * one RecyclerView built by QuickAdapterHelper, in this order: activity label, valid goods,
 * invalid header, invalid goods. Selection changes go to CartPresenter.setShopCartSel. The
 * presenter answers through setShopCartSel2View, which updates the rows and fetches the cart again
 * so the totals follow. isWillPay switches between checkout mode, where the bottom button starts
 * buyingGood, and edit mode, where it deletes the selected goods. Promotion and discount dialogs
 * are placed above the bottom bar using getViewTopToRealBottom.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.dividerdecoration.HorizontalDividerItemDecoration
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.JumpUtil
import com.dalsanor.withbiz.utils.StringUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.ShopCarHeadAdapter
import com.zaldenor.yigou.adapter.ShopCarHeadValidAdapter
import com.zaldenor.yigou.adapter.ShopCartAdapter
import com.zaldenor.yigou.adapter.ShopCartUnValidGoodsAdapter
import com.zaldenor.yigou.bean.CartBean
import com.zaldenor.yigou.bean.ShopCartInfo
import com.zaldenor.yigou.bean.Suggestion
import com.zaldenor.yigou.customview.DiscountsDetailsDialog
import com.zaldenor.yigou.customview.ManjianPromotionDialog
import com.zaldenor.yigou.customview.OrderSettingDialog
import com.zaldenor.yigou.databinding.ActivityShoppingCartBinding
import com.zaldenor.yigou.mvp.contract.CartContract
import com.zaldenor.yigou.mvp.model.CartModel
import com.zaldenor.yigou.mvp.presenter.CartPresenter
import com.zaldenor.yigou.viewmodel.ShoppingCartViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils
import org.json.JSONArray
import org.json.JSONObject

/**
 *  [购物车界面]
 */
@Route(path = "/dy_module_yigou/ShoppingCartPage")
class ShoppingCartActivity : BaseActivity(), CartContract.View, OnRefreshLoadMoreListener {

    /**
     * Milliseconds in one day: 24*60*60*1000 = 86,400,000. showActivityLabel uses it as the
     * exclusive upper bound for how far away a label's end time may be.
     */
    private val DAYTIME = 24 * 60 * 60 * 1000
    private var validNum = 0

    /**
     * Inflated in onCreate before initViewData runs, so nothing may touch it earlier.
     */
    internal lateinit var binding: ActivityShoppingCartBinding

    /**
     * Built lazily with isWillPay's value at first access; later mode switches reach it through
     * its isWillPay property in the edit-button handler.
     */
    internal val mShopCartAdapter by lazy { ShopCartAdapter(isWillPay) }
    /**
     * Shows at most the one current activity label above the cart rows; it is emptied in edit
     * mode.
     */
    private val headAdapter by lazy { ShopCarHeadAdapter() }
    /**
     * Shows a single header row holding the invalid-item count as a string, or no row at all.
     */
    private val inValidAdapter by lazy { ShopCarHeadValidAdapter() }
    private val inValidGoodsAdapter by lazy { ShopCartUnValidGoodsAdapter() }
    /**
     * Assigned in initRecyclerView; its adapter is the one attached to the RecyclerView.
     */
    private var helper: QuickAdapterHelper? = null

    /**
     * Edit-button background in checkout mode; lazy because it needs the Activity through
     * getDayiContext.
     */
    private val redStrokeBg by lazy {
        AppUtils.setShapeBackground(
            this,
            13f,
            1f,
            ContextCompat.getColor(getDayiContext(), R.color.color_EC4155),
            ContextCompat.getColor(getDayiContext(), R.color.white)
        )
    }
    /**
     * Edit-button background in edit mode, used by setWillPayStatus.
     */
    private val redSolidBg by lazy {
        AppUtils.setShapeBackground(
            this,
            13f,
            0f,
            ContextCompat.getColor(getDayiContext(), R.color.color_FFEEF0),
            ContextCompat.getColor(getDayiContext(), R.color.color_FFEEF0)
        )
    }
    /**
     * Created in initViewData; it reports back through setShopCartSel2View, buyingGoodsSucc and
     * buyingGoodsFail.
     */
    private lateinit var presenter: CartPresenter

    /**
     * Set to true by setSuggestion when the make-up hint is shown, and never set back to false
     * here. setWillPayStatus reads it to decide whether the promotion bar returns when leaving
     * edit mode.
     */
    private var hasPromotionTips = false
    /**
     * Current delivery address from setAddressInfo. It is passed to the address list page and
     * attached to the BuyingDetail on checkout success.
     */
    private var mAddresses: BuyingDetail.Addresses? = null
    /**
     * Null until the discount details are first opened; each later opening replaces it.
     */
    private var mDiscountsDetailsDialog: DiscountsDetailsDialog? = null
    /**
     * The whole last cart list, valid and invalid items. showMayLikeGoods, getSelectedCartIds and
     * setAllSelected read from it.
     */
    private val myCartBeanList = arrayListOf<CartBean>()
    /**
     * inValidGoods and validGoods are cleared and refilled by onTranslateData on each cart
     * response.
     */
    private val inValidGoods = arrayListOf<CartBean>()
    private val validGoods = arrayListOf<CartBean>()
    /**
     * true means checkout mode, false means edit (delete) mode.
     */
    private var isWillPay = true
    /**
     * Last cart response; the makeup, discount and checkout handlers read totals and the
     * suggestion from it.
     */
    private var mShopCartInfo: ShopCartInfo? = null

    internal val viewModel by lazy { ViewModelProvider(this).get(ShoppingCartViewModel::class.java) }
    /**
     * One dialog shared by label clicks, the make-up link and showActivityDialog; setSuggestion
     * refreshes it while it is open with type 1.
     */
    internal val promotionGoodsDialog by lazy { ManjianPromotionDialog(this) }

    /**
     * 统一给选定按钮设置点击监听
     */
    private fun BaseQuickAdapter<CartBean, ShopCartAdapter.MyViewHolder>.addOnItemChildSClickListener(
        ids: IntArray,
        onItemClick: (CartBean, Int, Int) -> Unit
    ) {
        // Registers one child-click listener per id. The callback gets the item, the clicked view
        // id captured from the loop, and the position; a click whose position has no item is
        // dropped.
        ids.forEach {
            addOnItemChildClickListener(it) { adapter, _, position ->
                adapter.getItem(position)?.let { item ->
                    onItemClick(item, it, position)
                }
            }
        }
    }

    /**
     * Stops both refresh spinners, stores the list and splits it, then feeds the adapters and
     * updates the empty-state view and the all-select icon.
     */
    private fun bindCartList(list: ArrayList<CartBean>?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()

        //本地替换刷新
        myCartBeanList.clear()
        // With a null list only myCartBeanList is cleared; validGoods and inValidGoods keep the
        // previous split.
        if (list != null) {
            myCartBeanList.addAll(list)
            onTranslateData(list)
        }
        // A copy is submitted because validGoods is cleared and refilled in place on the next
        // response.
        mShopCartAdapter.submitList(validGoods.toList())

        //失效商品列表
        val title = arrayListOf<String>()
        // For example, 3 invalid items give ["3"], one header row; 0 invalid items give an empty
        // list and no header.
        if (inValidGoods.size > 0) {
            title.add(inValidGoods.size.toString())
        }
        inValidAdapter.submitList(title)
        inValidGoodsAdapter.submitList(inValidGoods.toList())
        showMayLikeGoods()

        // The icon is lit when every valid row is selected, e.g. 4 of 4; with no valid rows, 0 ==
        // 0 also lights it.
        val selectedItems = mShopCartAdapter.items.filter { it.isSelected == 1 }
        //判断当都是选中状态时,改变底部全选框图片全亮
        binding.shoppingCartBottomLayout.shopCartAllSel.setImageResource(
            if (selectedItems.size == mShopCartAdapter.items.size) R.mipmap.icon_xuanzhong_34 else R.mipmap.icon_weixuanzhong_34
        )
    }

    /**
     *  过滤出失效的购物车商品
     */
    private fun getInValidCartIds(): ArrayList<CartBean> {
        // Only items with isValid == 0 are returned. onTranslateData puts every value other than 1
        // into the invalid list, so items with other values are shown there but never deleted by
        // this path.
        val ids = arrayListOf<CartBean>()
        for (item in inValidGoodsAdapter.items) {
            if (item.isValid == 0) {
                ids.add(item)
            }
        }
        return ids
    }

    /**
     * 查找index
     */
    private fun getIndexed(cartRecId: String, callBack: (Int, CartBean) -> Unit) {
        // Linear scan of the valid rows; the callback runs once per match and not at all when the
        // id is absent.
        for ((index, item) in mShopCartAdapter.items.withIndex()) {
            if (item.cartRecId == cartRecId) {
                callBack(index, item)
            }
        }
    }

    /**
     * 得到选中的购物车id
     */
    private fun getSelectedCartIds(selectedList: ArrayList<CartBean>?): ArrayList<CartBean> {
        // Scans myCartBeanList for items that are valid and selected. It returns them and also
        // appends them to selectedList when that is non-null, so a caller can fill a second list
        // in the same pass.
        val array = arrayListOf<CartBean>()
        for (item in myCartBeanList) {
            if (item.isValid == 1 && item.isSelected == 1) {
                selectedList?.add(item)
                array.add(item)
            }
        }
        return array
    }

    /**
     * 获取选中状态的条目数
     */
    private fun getSelectedNum(): Int {
        // Counts only the valid rows, because mShopCartAdapter holds validGoods alone.
        return mShopCartAdapter.items.filter { it.isSelected == 1 }.size
    }

    /**
     * 处理一些点击事件
     */
    private fun handleAdapter() {
        //活动标签点击事件
        headAdapter.setOnItemClickListener { _, _, position ->
            headAdapter.getItem(position)?.let {
                // The bottom offset keeps the dialog above the bottom bar.
                showActivityDialog(it.activityId, getViewTopToRealBottom())
            }
        }
        //标签活动到时事件
        headAdapter.onCountdownEndListener = {
            if (binding.shoppingCartLayout.visibility == View.VISIBLE) {
                // Refreshes only while the cart layout is visible, not in the empty or
                // network-error state.
                viewModel.fetchCartInfoData(false)
            }
        }
        //删除无效的产品
        inValidAdapter.addOnItemChildClickListener(R.id.invalid_shop_cart_del) { _, _, _ ->
            if (inValidGoods.size > 0) {
                // Sends every isValid == 0 item from the invalid list in one delete call.
                viewModel.deleteCartGoods(this, getInValidCartIds())
            }
        }

        //改变数量
        mShopCartAdapter.onChangeValue = { number, position ->
            viewModel.updateMyCart(mShopCartAdapter.items[position].cartRecId, number)
        }

        // 标签促销点击事件
        mShopCartAdapter.onClickLabel = { labelBean, cartBean ->
            if (isWillPay) {
                // Label taps do anything only in checkout mode. An analytics event goes out first,
                // then the label is fetched; the success callback hides the edit bar and opens the
                // promotion dialog on page 1.
                DYAgentUtils.sendData(
                    this,
                    "sc_gwc_djspmjbq", {
                        it.put("goodsId", cartBean.goodsId)
                        it.put("activityId", labelBean.activityId)
                    }
                )
                viewModel.getActivityLabels(labelBean.activityId, { label ->
                    binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.GONE
                    binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
                    promotionGoodsDialog.show(binding.root, getViewTopToRealBottom())
                    promotionGoodsDialog.getProductList(label.activityId, 1)
                    promotionGoodsDialog.bindPromotionActivity(label)
                }, {
                    showMessage(it.msg)
                })
            }
        }

        //删除无效的产品
        inValidGoodsAdapter.addOnItemChildClickListener(R.id.swipe_layout) { _, _, position ->
            inValidGoodsAdapter.getItem(position)?.run {
                // Wraps the single swiped invalid item in a list so the same deleteCartGoods call
                // can be reused.
                arrayListOf<CartBean>().apply {
                    add(this@run)
                    viewModel.deleteCartGoods(this@ShoppingCartActivity, this)
                }
            }
        }

        //商品条目的勾选、删除及跳转详情
        mShopCartAdapter.addOnItemChildSClickListener(
            intArrayOf(
                R.id.shopping_cart_check,
                R.id.swipe_layout,
                R.id.shopCart_goods_img,
                R.id.shopCart_goods_name,
                R.id.shopCart_type,
                R.id.shopCart_goods_price_tv
            )
        ) { myCartBean, id, _ ->
            when (id) {
                //点击选定按钮后，改变此商品选定状态
                R.id.shopping_cart_check -> {
                    // Toggles 0 to 1 and any other value to 0. The row changes only once the
                    // presenter calls setShopCartSel2View.
                    setCheckItem(
                        arrayListOf(myCartBean.cartRecId),
                        if (myCartBean.isSelected == 0) 1 else 0
                    )
                }
                //跳商品详情
                R.id.shopCart_goods_img, R.id.shopCart_goods_name, R.id.shopCart_type,
                R.id.shopCart_goods_price_tv -> {
                    // Invalid items ignore these taps. In edit mode the same taps toggle selection
                    // instead of opening the goods details.
                    if (myCartBean.isValid == 1) {
                        if (isWillPay) {
                            DYAgentUtils.sendData(this, "sc_gwc_sptz", {
                                it.put("goodsId", myCartBean.goodsId)
                                it.put("productId", myCartBean.productId)
                            })
                            // Opens goods details through ARouter, passing the goods and product
                            // ids and a scene tag.
                            ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                                .withString("goodId", myCartBean.goodsId)
                                .withString("productId", myCartBean.productId)
                                .withString("senceTag", "gwc")
                                .navigation()
                        } else {
                            setCheckItem(
                                arrayListOf(myCartBean.cartRecId),
                                if (myCartBean.isSelected == 0) 1 else 0
                            )
                        }
                    }
                }
                // A swipe deletes one item at once, with no confirmation; only bulk deletion goes
                // through showDeleteDialog.
                R.id.swipe_layout -> {
                    arrayListOf<CartBean>().apply {
                        add(myCartBean)
                        viewModel.deleteCartGoods(this@ShoppingCartActivity, this)
                    }
                }
            }
        }
    }

    /**
     * Observe发起数据变化
     */
    private fun handleObserve() {
        //查询默认地址
        viewModel.mMyAddresses.observe(this) {
            // A null value leaves the address already on screen.
            if (it != null) {
                setAddressInfo(it)
            }
        }

        //需要重新请求数据
        viewModel.mReloadData.observe(this) {
            // Any emission triggers a fresh cart fetch; the emitted value is not read.
            viewModel.fetchCartInfoData(false)
        }

        //拉取购物车
        viewModel.mShopCartInfo.observe(this) {
            // The response is stored before binding so that later clicks see the latest totals.
            // setPromotionDetails reads adapter items, so it runs after bindCartList.
            mShopCartInfo = it
            setWillPayStatus(isWillPay)

            bindCartList(it.carts)
            // A missing summary counts as 0.0, which hides both the discount amount and the
            // total's fractional detail.
            setSuggestion(it.suggestion, it.summary?.totalDiscount ?: 0.0)
            setFinalTotalPrice(it.summary?.finalTotalPrice ?: 0.0)
            setPromotionDetails(it)
        }

        //标签活动
        viewModel.mActivityLabelBean.observe(this) {
            showActivityLabel(it)
        }

        //显示错误信息
        viewModel.mShowMessage.observe(this) {
            // Errors also stop both refresh spinners so the pull-to-refresh indicator does not
            // stay open.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            showMessage(it.msg)
        }

        //显示网络错误
        viewModel.showNetError.observe(this) {
            setNetErrorView()
        }

        //活动商品
        viewModel.mActivityGoodsInfo.observe(this) {
            // Responses without a result are not passed to the dialog.
            it?.result?.run {
                promotionGoodsDialog.bindGoodsListData(this)
            }
        }

        //商品促销弹框消失
        promotionGoodsDialog.setOnDismissListener {
            // Restores the bottom bar that the opening handlers partly hid, and removes the
            // spacer.
            binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.VISIBLE
            binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
            binding.shoppingCartBottomLayout.spaceView.visibility = View.GONE
        }

        //填充弹框商品列表
        promotionGoodsDialog.getProductListCallBack = { activityId, page ->
            viewModel.getActivityProductList(activityId, page, 4, true)
        }

        //促销弹框加入购物车
        promotionGoodsDialog.addCartCallBack = { _, productId, goodNum ->
            viewModel.addMyCart(productId, goodNum) {
                // After a successful add, the cart is fetched again. setSuggestion then also
                // refreshes the dialog if it is in make-up mode.
                viewModel.fetchCartInfoData(false)
            }
        }
    }

    /**
     * 初始化购物车表单
     */
    private fun initRecyclerView() {
        //初始化购物车
        binding.shoppingCartRecycler.run {
            // Adds 12 dp of transparent spacing between rows, including after the last row.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@ShoppingCartActivity)
                    .size(AppUtils.dip2px(this@ShoppingCartActivity, 12f))
                    .colorResId(R.color.transparent)
                    .showLastDivider() //最后一条item，显示divider
                    .build()
            )
            // Load-more is wired through the same listener, but onLoadMore does nothing.
            this.layoutManager = LinearLayoutManager(this@ShoppingCartActivity)
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Final row order: headAdapter, mShopCartAdapter, inValidAdapter, inValidGoodsAdapter.
        helper = QuickAdapterHelper.Builder(mShopCartAdapter).build()

        //设置ItemAnimator
        //解决RecyclerView局部刷新也会闪动的问题 无动画效果
        (binding.shoppingCartRecycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        helper?.addBeforeAdapter(headAdapter)

        binding.shoppingCartRecycler.adapter = helper?.adapter
        helper?.addAfterAdapter(inValidAdapter)
        helper?.addAfterAdapter(inValidGoodsAdapter)

        // The recommendation view's callback simply fetches the cart again.
        binding.mayLikeGoodsView.setCallBack {
            viewModel.fetchCartInfoData(false)
        }
    }

    /**
     * 初始化页
     */
    private fun initViewData() {
        // Sets a white status bar and navigation bar with dark status bar icons.
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .fitsSystemWindows(true)
            .init()
        // Observers are registered before the first cart and address requests are sent.
        handleObserve()
        setWillPayStatus(isWillPay)
        // The presenter must exist before handleAdapter wires clicks that call setCheckItem.
        presenter = CartPresenter(CartModel(), this)
        viewModel.fetchCartInfoData(false)
        viewModel.getRetrieveAddress()
        initRecyclerView()
        handleAdapter()
        binding.shoppingCartBack.setOnClickListener { finish() }
        // Each tap flips the mode, sends a mode-specific analytics event, restyles the screen and
        // rebinds every row so all rows take the new mode.
        binding.shoppingCartEdit.setOnClickListener {
            if (!isWillPay) {
                isWillPay = true
                DYAgentUtils.sendData(this, "sc_gwc_wcbj")
            } else {
                isWillPay = false
                DYAgentUtils.sendData(this, "sc_gwc_bjlb")
            }
            setWillPayStatus(isWillPay)
            mShopCartAdapter.isWillPay = isWillPay
            mShopCartAdapter.notifyDataSetChanged()
        }

        //地址设置点击
        binding.addressLocation.clickNoMultiple {
            // The label text decides the target. The placeholder means there is no address yet and
            // opens the add page; otherwise the list page opens with the current address. Both use
            // request code 7572, which onActivityResult checks.
            if (binding.addressLocation.text != "暂无收货地址") {
                ARouter.getInstance().build("/dy_module_mine_address/ChangeAddressListPage")
                    .withString("FROM_WHERE", "FROM_SHOPPINGCART")
                    .withSerializable("SELECT_ADDRESS_KEY", mAddresses)
                    .navigation(this, 7572)
            } else {
                ARouter.getInstance()
                    .build("/dy_module_mine_address/AddOrEditAddressPage")
                    .withString("fromwhere", "FROM_SHOPPINGCART")
                    .navigation(this, 7572)
            }
        }

        //结算点击
        binding.shoppingCartBottomLayout.shoppingCartNext.setOnClickListener {
            shoppingCartNextOnClick()
        }

        //勾选
        binding.shoppingCartBottomLayout.shoppingCartEditLayout.setOnClickListener {
            // For example, 3 of 5 rows selected selects all; 5 of 5 clears all. setAllSelected
            // sends the invalid items' ids as well.
            if (getSelectedNum() == mShopCartAdapter.items.size) {
                setAllSelected(0)
            } else {
                setAllSelected(1)
            }
        }
        //展示优惠信息
        clickNoMultiple(binding.reductionAmount, binding.iconXiangqing) {
            // Each tap builds a new discount dialog from the currently selected rows. Its check
            // callback goes through setCheckItem, and setPromotionDetails fills it from the last
            // response before it is shown.
            DYAgentUtils.sendData(this, "sc_gwc_ckyhxx")
            val selectedItems = ArrayList(mShopCartAdapter.items.filter { it.isSelected == 1 })
            mDiscountsDetailsDialog = DiscountsDetailsDialog(this, selectedItems)
            mDiscountsDetailsDialog?.onCheckCallBack = { cartRecIds, isSelected ->
                setCheckItem(arrayListOf(cartRecIds), isSelected)
            }
            setPromotionDetails(mShopCartInfo)
            mDiscountsDetailsDialog?.show(binding.root, getViewTopToRealBottom())
            binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.GONE
            binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
            mDiscountsDetailsDialog?.setOnDismissListener {
                binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.VISIBLE
                binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
            }
        }
        //凑单按钮点击事件
        clickNoMultiple(binding.makeupAmountDes, binding.iconMore) {
            // The make-up link works only in checkout mode. It opens the promotion dialog for the
            // suggestion's activity with the make-up header.
            if (!isWillPay) return@clickNoMultiple
            DYAgentUtils.sendData(this, "sc_gwc_qcd")
            viewModel.getActivityLabels(
                mShopCartInfo?.suggestion?.activityId,
                { label ->
                    binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.GONE
                    binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
                    promotionGoodsDialog.show(binding.root, getViewTopToRealBottom())
                    promotionGoodsDialog.getProductList(label.activityId, 1)
                    promotionGoodsDialog.bindMakeUpOrder(
                        mShopCartInfo?.suggestion,
                        mShopCartInfo?.summary?.totalDiscount ?: 0.0
                    )
                }, {
                    showMessage(it.msg)
                }
            )
        }
        //标签点击
        binding.mayLikeGoodsView.setLabelCallBack {
            // A null label means the label has expired; the cart is fetched again only while the
            // recommendation view is showing. Otherwise the activity dialog opens with a zero
            // bottom offset, as there is no bottom bar in that state.
            if (it == null) {
                if (binding.mayLikeGoodsView.visibility == View.VISIBLE) {
                    viewModel.fetchCartInfoData(false)
                }
            } else {
                showActivityDialog(it, 0)
            }
        }
    }

    /**
     * 对数据进行分类
     */
    private fun onTranslateData(list: ArrayList<CartBean>) {
        // isValid == 1 goes to validGoods and every other value to inValidGoods; for example,
        // flags [1, 0, 1] give 2 valid and 1 invalid.
        inValidGoods.clear()
        validGoods.clear()
        list.forEachIndexed { _, item ->
            if (item.isValid == 1) {
                validGoods.add(item)
            } else {
                inValidGoods.add(item)
            }
        }
        if (inValidGoods.size > 0) {
            CartBean().apply { isValid = -1 }
        }
        validNum = inValidGoods.size
    }

    /**
     * 设置 地址信息
     *
     * @param addresses  选择地址
     */
    private fun setAddressInfo(addresses: BuyingDetail.Addresses?) {
        // An address with a non-empty id is stored and shown in dark text with the pink icon;
        // otherwise the placeholder text, grey icon and a null mAddresses are used.
        var drawable: Drawable?
        if (addresses != null && !addresses.id.isNullOrEmpty()) {
            mAddresses = addresses
            // Addresses longer than 10 characters are cut: a 14-character address shows its first
            // 10 characters followed by "...".
            binding.addressLocation.text = if (addresses.address.length > 10) {
                "${addresses.address.take(10)}..."
            } else addresses.address
            binding.addressLocation.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_dingwei_pink_32)
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        } else {
            mAddresses = null
            binding.addressLocation.text = "暂无收货地址"
            binding.addressLocation.setTextColor(ContextCompat.getColor(this, R.color.color_848584))
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_dingwei_grey_32)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        binding.addressLocation.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 底部"全选"按钮
     */
    private fun setAllSelected(isSelected: Int) {
        // Collects the ids of every cart item, invalid ones included, and sends one selection
        // request.
        val goodsId = arrayListOf<String>()
        for (item in myCartBeanList) {
            goodsId.add(item.cartRecId)
        }
        presenter.setShopCartSel(goodsId, isSelected)
    }

    /**
     * 对某个条目进行选定或取消
     */
    internal fun setCheckItem(goodsId: ArrayList<String>, isSelected: Int) {
        // Only sends the request; the rows update in setShopCartSel2View.
        presenter.setShopCartSel(goodsId, isSelected)
    }

    /**
     * 设置底部order金额
     */
    private fun setFinalTotalPrice(finalTotalPrice: Double) {
        //总金额
        val topPrice = "¥${Utils.formatMoneyDouble(finalTotalPrice)}"
        // Enlarges the integer part: if the formatted amount is "12.50", the text is "¥12.50" and
        // "12" gets size 19.
        StringUtil.setTextSizeBySpan(
            binding.shoppingCartBottomLayout.shopCartPrice,
            topPrice,
            Utils.formatMoneyDouble(finalTotalPrice).substringBefore("."),
            19
        )
    }

    /**
     * Both calls are skipped while the discount dialog has never been created. The selected count
     * comes from the valid rows only.
     */
    private fun setPromotionDetails(info: ShopCartInfo?) {
        val selectedItems = mShopCartAdapter.items.filter { it.isSelected == 1 }
        mDiscountsDetailsDialog?.filterInValidList(getInValidCartIds())
        mDiscountsDetailsDialog?.bindPromotionData(info?.summary, info?.couponDetail, info?.promotionDetails, selectedItems.size)
    }

    /**
     * The promotion bar follows the mode, and the discount amount shows only when it is above
     * zero.
     */
    private fun setSuggestion(suggestion: Suggestion?, totalDiscount: Double) {
        if (isWillPay) {
            binding.promotionLayout.visibility = View.VISIBLE
        } else {
            binding.promotionLayout.visibility = View.GONE
        }

        binding.reductionAmount.text = "已优惠" + Utils.formatMoney(totalDiscount) + "元"

        if (totalDiscount > 0.0) {
            binding.reductionAmount.visibility = View.VISIBLE
            binding.iconXiangqing.visibility = View.VISIBLE
        } else {
            binding.reductionAmount.visibility = View.GONE
            binding.iconXiangqing.visibility = View.GONE
        }

        val activityType = suggestion?.activityType
        val needToAddPrice = suggestion?.requiredAmount
        // The make-up hint shows only for activityType 1 with a positive requiredAmount. For
        // example, requiredAmount 20 and additionalDiscount 10 give a text asking for 20 more to
        // save another 10.
        if (activityType == 1 && (needToAddPrice != null && needToAddPrice > 0)) {
            hasPromotionTips = true
            binding.makeupAmountDes.visibility = View.VISIBLE
            binding.iconMore.visibility = View.VISIBLE
            binding.makeupAmountDes.text =
                "再凑${Utils.formatMoney(needToAddPrice)}元，可再减${Utils.formatMoney(suggestion?.additionalDiscount)}元，去凑单"
        } else {
            binding.makeupAmountDes.visibility = View.GONE
            binding.iconMore.visibility = View.GONE
        }

        // While the promotion dialog is open in make-up mode (type 1), it reloads page 1 and its
        // header so it reflects the new totals.
        if (promotionGoodsDialog.isShowing && promotionGoodsDialog.type == 1) {
            promotionGoodsDialog.getProductList(suggestion?.activityId, 1)
            promotionGoodsDialog.bindMakeUpOrder(suggestion, totalDiscount)
        }
    }

    /**
     * 设置不同购物车状态时显示的界面
     */
    private fun setWillPayStatus(isWillPay: Boolean) {
        // Checkout mode shows totals, the address and the promotion bar, if hinted.
        if (isWillPay) {
            //显示为编辑
            binding.shoppingCartEdit.text = getString(R.string.shoping_cart_edit)
            binding.shoppingCartEdit.background = redStrokeBg
            if (hasPromotionTips) {
                binding.promotionLayout.visibility = View.VISIBLE
            } else {
                binding.promotionLayout.visibility = View.GONE
            }
            binding.shoppingCartBottomLayout.shoppingCartNext.text = "结算"
            binding.shoppingCartBottomLayout.shoppingCartNext.textSize = 15f
            binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
            // The edit bar stays hidden while the discount dialog is open, matching what its
            // opening handler did.
            if (mDiscountsDetailsDialog == null || mDiscountsDetailsDialog?.isShowing == false) {
                binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.VISIBLE
                binding.shoppingCartBottomLayout.spaceView.visibility = View.VISIBLE
            }
            binding.addressLocation.visibility = View.VISIBLE

            // 设置标签
            viewModel.mActivityLabelBean.value?.let {
                showActivityLabel(it)
            }
        } else {
            //显示完成
            binding.shoppingCartEdit.text = getString(R.string.shoping_cart_complete)
            // Edit mode hides the totals, address and promotion bar, and relabels the button to
            // clear the selected goods.
            binding.shoppingCartEdit.background = redSolidBg
            binding.promotionLayout.visibility = View.GONE
            binding.addressLocation.visibility = View.GONE
            binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.GONE
            binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.VISIBLE
            binding.shoppingCartBottomLayout.spaceView.visibility = View.GONE
            binding.shoppingCartBottomLayout.shoppingCartNext.text = "清除选中商品"
            binding.shoppingCartBottomLayout.shoppingCartNext.textSize = 13f
            headAdapter.submitList(arrayListOf())
        }
    }

    /**
     * 底部点击动作
     */
    private fun shoppingCartNextOnClick() {
        // Nothing happens but a toast unless at least one valid row is selected.
        if (getSelectedNum() > 0) {
            var finalPrice = 0.0
            val beans = arrayListOf<CartBean>()
            // beans and selectedCartIds end up holding the same selected valid items; beans feeds
            // the analytics JSON.
            val selectedCartIds = getSelectedCartIds(beans)
            val array = JSONArray()
            for (i in 0 until beans.size) {
                val item = beans[i]
                val goodsObject = JSONObject().apply {
                    put("goodsId", item.goodsId)
                    put("goodsName", item.goodsName)
                    put("productSpec", item.specValue)
                    put("productId", item.productId)
                    put("goodsNum", item.number)
                    put("number", item.number)
                    put("price", item.price)
                }
                // Each pass assigns the same summary total, so finalPrice is the cart total, not a
                // sum of item prices.
                finalPrice = mShopCartInfo?.summary?.finalTotalPrice ?: 0.0
                array.put(goodsObject)
            }
            //编辑状态，删除选中商品
            if (!isWillPay) {
                DYAgentUtils.sendData(this@ShoppingCartActivity, "sc_gwc_qcsp", {
                    it.put("goodsList", array)
                })
                showDeleteDialog(getSelectedCartIds(null))
            } else {
                DYAgentUtils.sendData(this, "sc_gwc_js", {
                    it.put("goodsList", array)
                    it.put("totalPrice", finalPrice)
                })
                presenter.buyingGood(selectedCartIds)
            }
        } else {
            showMessage("您还没有选择商品哦")
        }
    }

    /**
     * 显示活动标签弹框
     */
    private fun showActivityDialog(activityId: String?, bottomHeight: Int) {
        // An analytics event goes out first, then the label is fetched. On failure only codes
        // "901" and "902" open the ended-activity dialog, whose confirm fetches the cart again;
        // other failures show nothing.
        DYAgentUtils.sendData(this, "sc_gwc_djmjhddjsl", {
            it.put("activityId", activityId)
        })
        viewModel.getActivityLabels(
            activityId,
            {
                binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.GONE
                binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
                promotionGoodsDialog.show(binding.root, bottomHeight)
                promotionGoodsDialog.getProductList(it.activityId, 1)
                promotionGoodsDialog.bindPromotionActivity(it)
            },
            {
                if (it.code == "901" || it.code == "902") {
                    val dialog = OrderSettingDialog("下次记得早点来哦", "好的", "活动已结束")
                    dialog.show(supportFragmentManager, "error_time")
                    dialog.confirmCallBack = {
                        dialog.dismiss()
                        viewModel.fetchCartInfoData(false)
                    }
                }
            }
        )
    }

    /**
     *  显示标签
     */
    private fun showActivityLabel(bean: ActivityLabelBean?) {
        // No label, or one without an id, clears both the head row and the recommendation label.
        if (bean == null || bean.activityId.isNullOrEmpty()) { // 无存活的活动
            headAdapter.submitList(arrayListOf())
            binding.mayLikeGoodsView.bindLabelBeanData(null)
        } else {
            val dataList = arrayListOf<ActivityLabelBean>()
            //标签结束时间必须在一天内，否则不显示标签
            val timeSubNow = bean.endTime - TimeServiceManager.getInstance().serviceTime
            // The label is shown only if its end is 1 ms up to one day ahead of server time. For
            // example, a difference of 3,600,000 shows it; 0, a negative value or 86,400,000 hides
            // it.
            if (timeSubNow in 1 until DAYTIME) {
                dataList.add(bean)
                binding.mayLikeGoodsView.bindLabelBeanData(bean)
            } else {
                binding.mayLikeGoodsView.bindLabelBeanData(null)
            }
            // In edit mode the head row stays empty; setWillPayStatus shows the label again later.
            if (isWillPay) {
                headAdapter.submitList(dataList)
            }
        }
    }

    /**
     *  删当前选中的条目
     */
    private fun showDeleteDialog(list: ArrayList<CartBean>) {
        // Deletion runs only from the right button; the left button just closes the dialog.
        val dialog = MyShopDialog(this)
        dialog.setTitleText("删除所选商品?")
            .setTextColor(dialog.dialog_title, R.color.order_6F6F6F)
            .setDoubleText("取消", "删除")
            .setTextColor(dialog.left_tv, R.color.order_6F6F6F)
            .setTextColor(dialog.right_tv, R.color.themColor)
        dialog.show()
        dialog.left_tv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.right_tv.setOnClickListener {
            dialog.dismiss()
            viewModel.deleteCartGoods(this, list)
        }
    }

    /**
     *  根据购物车是否为空切换显示购物车或猜你喜欢
     */
    private fun showMayLikeGoods() {
        // myCartBeanList includes invalid items, so a cart holding only invalid goods still shows
        // the cart layout.
        val size = myCartBeanList.size
        if (size > 0) {
            binding.shoppingCartLayout.visibility = View.VISIBLE
            binding.mayLikeGoodsView.visibility = View.GONE
            binding.shoppingCartEdit.visibility = View.VISIBLE
        } else {
            //无商品时需要带当前地址
            binding.shoppingCartLayout.visibility = View.GONE
            binding.mayLikeGoodsView.visibility = View.VISIBLE
            binding.mayLikeGoodsView.bindData(0)
            binding.shoppingCartEdit.visibility = View.GONE
            binding.addressLocation.visibility = View.VISIBLE
            // The empty state forces checkout mode, as the edit button is hidden there.
            isWillPay = true
        }
        // Any cart response, even an empty one, clears the network error view.
        binding.netErrorReloadView.visibility = View.GONE
    }

    override fun getDayiContext(): Activity {
        return this
    }

    /**
     * binding must be inflated and set before initViewData, which reads it. ADJUST_PAN pans the
     * window instead of resizing it when the keyboard opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initViewData()
    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    /**
     * Returns -1; the content view comes from binding in onCreate instead.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getLightMode(): Boolean {
        return false
    }

    /**
     * Shows the returned code as the dialog title; its button closes the dialog and fetches the
     * cart again.
     */
    override fun buyingGoodsFail(code: String?) {
        val dialog = MyShopDialog(this)
        dialog.setTitleText(code)
            .setSingleText("好的")
            .setTextColor(dialog.single_text, R.color.themColor)
        dialog.single_text.setOnClickListener {
            dialog.dismiss()
            viewModel.fetchCartInfoData(true, true)
        }
        dialog.show()
    }

    /**
     * Collects the cart ids of the selected valid items as a JSON array string, attaches the
     * current address and opens the settlement page.
     */
    override fun buyingGoodsSucc(buyingDetail: BuyingDetail?) {
        val cartIds = ArrayList<String>()
        val selCartIds = getSelectedCartIds(arrayListOf())
        selCartIds.forEach {
            cartIds.add(it.cartRecId)
        }
        val cartRecIds = GsonUtils.toJson(cartIds)
        buyingDetail?.addresses = mAddresses

        JumpUtil.jump2SettleActivity(this, buyingDetail, 1, "", 0, cartRecIds, "", 0, null)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.fetchCartInfoData(false)
    }

    /**
     * Back first closes whichever dialog is open; only with none open does the screen close.
     */
    override fun onBackPressed() {
        if (promotionGoodsDialog.isShowing || mDiscountsDetailsDialog?.isShowing == true) {
            promotionGoodsDialog.dismiss()
            mDiscountsDetailsDialog?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Address-change events update the label only when non-null.
     */
    @RxSubscribe(code = RXBusCodeConstants.SHOP_CART_CHANGE_ADDRESS)
    fun changeAddress(addresses: BuyingDetail.Addresses?) {
        addresses?.let { setAddressInfo(it) }
    }

    @RxSubscribe(code = RXBusCodeConstants.SHOP_CART_ON_REFRESH)
    fun onRefreshShoppingCart() {
        viewModel.fetchCartInfoData(false)
    }

    /**
     * Registration lasts from the first onResume until onDestroy; the checks prevent registering
     * twice or unregistering when not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }

    }

    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    /**
     * The presenter's callback updates each matching row in place and redraws it. It syncs the
     * discount dialog if it is showing, then fetches the cart again for new totals.
     */
    override fun setShopCartSel2View(cartRecIds: ArrayList<String>, isSelected: Int) {
        cartRecIds.forEach { cartRecId ->
            getIndexed(cartRecId) { index, item ->
                item.isSelected = isSelected
                mShopCartAdapter.notifyItemChanged(index)
            }
        }
        if (mDiscountsDetailsDialog != null && mDiscountsDetailsDialog?.isShowing == true) {
            mDiscountsDetailsDialog?.setCheckItem(cartRecIds, isSelected)
        }
        viewModel.fetchCartInfoData(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 7572 carrying a BuyingDetail.Addresses extra updates
        // the address; anything else is ignored.
        if (resultCode == RESULT_OK && requestCode == 7572) {
            var selectedAddress = data?.getSerializableExtra("SELECT_ADDRESS_KEY")
            selectedAddress = selectedAddress.takeIf { it is BuyingDetail.Addresses } as BuyingDetail.Addresses?
            if (null != selectedAddress) {
                setAddressInfo(selectedAddress)
            }
        }
    }

    /**
     * Stops the spinners and shows only the reload view. Reload fetches the cart and the address
     * again.
     */
    override fun setNetErrorView() {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        binding.netErrorReloadView.visibility = View.VISIBLE
        binding.mayLikeGoodsView.visibility = View.GONE
        binding.shoppingCartLayout.visibility = View.GONE
        binding.shoppingCartEdit.visibility = View.GONE
        binding.netErrorReloadView.setOnReloadClickListener {
            viewModel.fetchCartInfoData(true)
            viewModel.getRetrieveAddress()
        }
    }

    /**
     * Returns the distance from the bottom bar's top on screen to the physical screen bottom,
     * minus 20 dp. For example, a real height of 2400 px, a top of 2200 px and 20 dp = 60 px at
     * density 3 give 140.
     */
    fun getViewTopToRealBottom(): Int {
        val location = IntArray(2)
        binding.shoppingCartBottomLayout.root.getLocationOnScreen(location)
        val top = location[1]
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels - top - CommonAppUtils.dip2px(this, 20f)
    }

}
