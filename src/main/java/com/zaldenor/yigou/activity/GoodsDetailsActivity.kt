/*
 * Shows one product's detail page and keeps its bottom purchase bar in step with the selected
 * spec. Each resume, the refresh event and the error dialog call
 * goodsViewModel.fetchProductDetail; the observer set in initView passes the result to
 * bindData2View. That method restores the spec saved in onPause, binds the head view and title
 * tabs, and sets up the bottom bars. setBottomLayout then shows one of four bars (ordinary, gold
 * card, box or exchange) based on the spec and the level rules. goodAndSpecID holds the chosen
 * spec's refPid and goes to settlement; the bars' RxBus hooks are registered in onResume and
 * dropped in onPause.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.utils.JumpUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CHECK_CODE
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.GoodDetail.Property
import com.zaldenor.yigou.bean.GoodDetail.Spec
import com.zaldenor.yigou.bean.GoodsDetailsDataBean
import com.zaldenor.yigou.customview.GoodsExchangeHeadView
import com.zaldenor.yigou.customview.SelectSpecPopup
import com.zaldenor.yigou.customview.SelectSpecPopup4Exchange
import com.zaldenor.yigou.databinding.ActivityGoodsDetailsBinding
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/GoodsDetailsPage")
class GoodsDetailsActivity : BaseGoodsDetailActivity() {

    /**
     * refPid of the chosen spec. bindData2View resets it to "" when no spec is found, but
     * setProductId keeps the old value when it gets a null spec. The bottom bars fall back to it
     * when no spec is given, and initOrderData passes it to settlement.
     */
    private var goodAndSpecID: String = ""

    //点击立即购买之后出现一个页面的背景
    private fun bg_popu() {
        // Closes any open spec popup: the head view's, and those held by weak references in the
        // ordinary, gold card and exchange bars. It then hides the dimmed background. A cleared
        // reference returns null, so the ?. call just skips it.
        val headSelectSpecPopup = headView.specPopup
        if (headSelectSpecPopup != null) {
            headSelectSpecPopup.dismiss()
        }
        if (binding.ordinaryBottomView.specPopupWeakReference.get() != null) {
            val selectSpecPopup = binding.ordinaryBottomView.specPopupWeakReference.get() as SelectSpecPopup?
            selectSpecPopup?.dismiss()
        }

        if (binding.goldcardBottomView.specPopupWeakReference.get() != null) {
            val selectSpecPopup = binding.goldcardBottomView.specPopupWeakReference.get() as SelectSpecPopup?
            selectSpecPopup?.dismiss()
        }

        if (binding.exchangeBottomView.specPopupWeakReference.get() != null) {
            val selectSpecPopup = binding.exchangeBottomView.specPopupWeakReference.get() as SelectSpecPopup4Exchange?
            selectSpecPopup?.dismiss()
        }

        // The overlay is hidden only after the popups are closed, so no popup stays open over a
        // page that is no longer dimmed.
        bg_popu.visibility = View.GONE
    }

    override fun createHeadView() {
        // headView is created and added to the scroll layout before the base method runs, so it is
        // already set when that code runs.
        headView = GoodsExchangeHeadView(this)
        binding.NestedScrollViewLayout.addView(headView)
        super.createHeadView()
    }

    override fun shopCartNum2View(shopCartNum: Int) {
        // The count is kept so that later setGoodDetailData calls on the ordinary bar, in
        // initBottomView and showOrdinaryView, pass the same number; the other bars are not given
        // it here.
        this.shopCartNum = shopCartNum
        binding.ordinaryBottomView.setShopCartNum(shopCartNum)
        binding.boxBottomView.setShopCartNum(shopCartNum)
    }

    //选择规格之后，需要到处选择的规格
    @RxSubscribe(code = RXBusCodeConstants.SET_PRODUCT_ID)
    fun setProductId(tempSpec: Spec?) {
        // A null spec clears currentSpec while goodAndSpecID keeps its last value. setBottomLayout
        // then decides by the level rules alone, since both spec-based branches need a non-null
        // spec.
        currentSpec = tempSpec
        goodAndSpecID = tempSpec?.refPid ?: goodAndSpecID
        setBottomLayout(gd, currentSpec)
    }

    //商品详情数据
    override fun bindData2View(gdBean: GoodsDetailsDataBean, spec: Spec?, properties: ArrayList<Property>?) {
        super.bindData2View(gdBean, spec, properties)
        setBuyShareFlag(spec)
        goods_details_recycler.visibility = View.VISIBLE
        netErrorReloadView.visibility = View.GONE
        gd = gdBean.goodsDetail
        // A spec saved by onPause replaces the server's default spec if its refPid is still in
        // this product's spec list; currentSpecNum may be restored too.
        val tempSpec = handleSpec(gd, spec)
        goodAndSpecID = tempSpec?.refPid ?: ""
        // The bottom bars are set up before the head view is bound, and the head view gets the
        // quantity that handleSpec may have restored.
        headView.setbackgroundView(bg_popu)

        //初始化底部布局
        initBottomView(tempSpec)

        headView.bindData(gd, tempSpec, properties, currentSpecNum, null)

        //如果评论数等于0,不显示评论Tab
        if (gd.commentList == null || gd.commentList.isEmpty()) {
            //如果有推荐数据，全显示
            if (gd.recommendGoods != null && !gd.recommendGoods.isEmpty()) {
                goods_tab.visibility = View.VISIBLE
                goodsName.visibility = View.GONE
            } else {
                goods_tab.visibility = View.GONE
                goodsName.visibility = View.VISIBLE
            }
        } else {
            goods_tab.visibility = View.VISIBLE
            goodsName.visibility = View.GONE
        }
        // An empty label is passed for a tab that should not appear. For example, an empty
        // appraise list with sampleEvaluteAppraiseFlag 0 and two recommended goods gives labels ""
        // and "推荐".
        goods_tab.bindData(
            this.goodID,
            if (!(gd.productAppraiseList == null || gd.productAppraiseList.isEmpty())
                || gd.sampleEvaluteAppraiseFlag != 0) "评价" else "",
            if (!(gd.recommendGoods == null || gd.recommendGoods.isEmpty())) "推荐" else ""
        )
        //默认选中商品Tab
        goods_tab.setTabCheck("商品")
        // The plain title text is set only while the activity is not finishing and the slideshow
        // has at least one image; otherwise it keeps its old text.
        if (!isFinishing) {
            if (gd.slideshow != null && gd.slideshow.size > 0) {         //商品图片
                goodsName.text = gd.goodsName
            }
        }
    }

    /**
     * Example: the saved JSON has refPid "A" and gd.spec holds a spec with refPid "A". That entry
     * is marked checked, the saved quantity is read, and it is returned instead of tempSpec. With
     * no match or nothing saved, tempSpec is returned unchanged.
     */
    private fun handleSpec(gd: GoodDetail, tempSpec: Spec?): Spec? {

        //读取用户在本页选择的Spec
        val spKey = "goods_current_spec"
        val spNumKey = "goods_current_spec_num"
        val spStr = SPUtils.getString(this, spKey, "")
        var resultSpec = tempSpec
        if (!TextUtils.isEmpty(spStr)) {
            val result = GsonUtils.fromJson(spStr, Spec::class.java)
            for (spec in gd.spec) {
                if (spec.refPid == result!!.refPid) {
                    spec.isChecked = true
                    // The quantity is read only when a saved spec matches, so a stale count is not
                    // applied to a spec that was not restored.
                    currentSpecNum = SPUtils.getInt(this, spNumKey, 0)
                    resultSpec = spec
                    break
                }
            }
        }
        // Whichever spec is returned is marked checked, including the server's own spec when
        // nothing was restored; null is passed through.
        resultSpec?.isChecked = true
        return resultSpec
    }

    /**
     * Every bar gets the background overlay, but this always shows the ordinary bar first. The
     * exchange bar gets no data here; setBottomLayout binds it only when it is chosen.
     */
    private fun initBottomView(spec: Spec?) {
        binding.ordinaryBottomView.setbackgroundView(bg_popu)
        binding.goldcardBottomView.setbackgroundView(bg_popu)
        binding.boxBottomView.setbackgroundView(bg_popu)
        binding.exchangeBottomView.setbackgroundView(bg_popu)
        showOrdinaryView(gd, spec)
        binding.ordinaryBottomView.setGoodDetailData(pdp, if (spec != null) spec.refPid else goodAndSpecID, headView.num, shopCartNum)
        binding.goldcardBottomView.setGoodDetailData(pdp, if (spec != null) spec.refPid else goodAndSpecID, headView.num)
        binding.boxBottomView.setGoodDetailData(pdp, if (spec != null) spec.refPid else goodAndSpecID, headView.num)
        // The head view is linked to the ordinary bar only.
        headView.setBottomView(binding.ordinaryBottomView)
    }

    /**
     * Priority runs: coinState 2 or 3 shows the exchange bar; otherwise boxState 1 or
     * isOnlyTeaExpo 1 shows the box bar. Otherwise levelRuleList of exactly [2], [3] or both shows
     * the gold card bar, and anything else shows the ordinary bar. Example: [3] and [3,2] give
     * gold card; [1,3] and [3,3] give ordinary.
     */
    private fun setBottomLayout(gd: GoodDetail?, spec: Spec?) {
        if (gd == null) {
            return
        }
        if (spec != null && (spec.coinState == 2 || spec.coinState == 3)) {
            binding.ordinaryBottomView.visibility = View.GONE
            binding.goldcardBottomView.visibility = View.GONE
            binding.exchangeBottomView.visibility = View.VISIBLE
            binding.boxBottomView.visibility = View.GONE
            binding.exchangeBottomView.bindData(this.gd, spec)
            binding.exchangeBottomView.setGoodDetailData(pdp, if (spec != null) spec.refPid else goodAndSpecID, headView.num)
        } else
            if (spec?.boxState == 1 || spec?.isOnlyTeaExpo == 1) {
                binding.ordinaryBottomView.visibility = View.GONE
                binding.goldcardBottomView.visibility = View.GONE
                binding.exchangeBottomView.visibility = View.GONE
                binding.boxBottomView.visibility = View.VISIBLE
                binding.boxBottomView.bindData(gd, spec)
                binding.boxBottomView.setGoodDetailData(pdp, spec.refPid, headView.num)

            } else if (gd.levelRuleList != null && (gd.levelRuleList.size == 1 && (gd.levelRuleList.contains(3) || gd.levelRuleList.contains(2))) || (gd.levelRuleList != null && gd.levelRuleList.size == 2 && gd.levelRuleList.contains(3) && gd.levelRuleList.contains(2))) {
                binding.ordinaryBottomView.visibility = View.GONE
                binding.exchangeBottomView.visibility = View.GONE
                binding.goldcardBottomView.visibility = View.VISIBLE
                binding.boxBottomView.visibility = View.GONE
                binding.goldcardBottomView.bindData(gd, spec)
                binding.goldcardBottomView.setGoodDetailData(pdp, if (spec != null) spec.refPid else goodAndSpecID, headView.num)
            } else {
                showOrdinaryView(gd, spec)
            }
    }

    private fun showOrdinaryView(gd: GoodDetail, spec: Spec?) {
        binding.ordinaryBottomView.visibility = View.VISIBLE
        binding.exchangeBottomView.visibility = View.GONE
        binding.goldcardBottomView.visibility = View.GONE
        binding.boxBottomView.visibility = View.GONE
        binding.ordinaryBottomView.bindData(gd, spec)
        binding.ordinaryBottomView.setGoodDetailData(pdp, if (spec != null) spec.refPid else goodAndSpecID, headView.num, shopCartNum)
    }

    @RxSubscribe(code = RXBusCodeConstants.GOODS_DETAIL_REFRESH)
    fun refreshDetail() {
        // Fetches the same way onResume does; the result reaches the page through the
        // mGoodsDetailInfo observer set in initView.
        goodsViewModel.fetchProductDetail(goodID, senceTag, productId, null, this)
    }

    override fun getCoinState(): Int {
        return currentSpec.coinState
    }

    override fun initOrderData(orderData: BuyingDetail?) {
        // Settlement receives the chosen spec id, the head view's quantity and the current spec's
        // coin state.
        JumpUtil.jump2SettleActivity(this, orderData, 0, goodAndSpecID, headView.num, "", "", getCoinState())
    }

    /**
     * If the redeemed code belongs to this product, the page closes and the address page opens
     * with the code. Otherwise a dialog lets the user open that product's detail page, or go to
     * the address page anyway; this page stays open in that case.
     */
    override fun boxExChangeSuccess(code: CHECK_CODE?) {
        binding.boxBottomView.builder?.dismiss()
        if (goodID == code?.goodsId) {
            ToastUtil.toastShow(this, "兑换码正确，请设置宝盒收货信息")
            ARouter.getInstance().build("/dy_module_mine_address/AddOrEditAddressPage")
              .withString("goodId", code?.goodsId)
              .withString("code", code?.cardCode)
              .withString("fromwhere", "fromBox")
              .navigation()
            finish()
        } else {
            //弹窗提示
            val myShopDiglog = MyShopDialog(this)
            myShopDiglog.setTitleText("该码可兑换[" + code?.goodsName + "]")
            myShopDiglog.setMessageText("是否继续兑换")
            myShopDiglog.setDoubleText("查看可兑换商品", "继续兑换")
            myShopDiglog.setTextColor(myShopDiglog.dialog_message, R.color.dialog_message_color)
            myShopDiglog.setTextColor(myShopDiglog.dialog_title, R.color.dialog_title_color)
            myShopDiglog.left_tv.setTextColor(ContextCompat.getColor(this, R.color.color_6f6f6f))
            myShopDiglog.right_tv.setTextColor(ContextCompat.getColor(this, R.color.themColor))
            myShopDiglog.left_tv.setOnClickListener {
                myShopDiglog.dismiss()
                // Opens the code's product through a plain Intent carrying "goodId", the same
                // extra onNewIntent reads.
                val intent = Intent(this, GoodsDetailsActivity::class.java)
                intent.putExtra("goodId", code?.goodsId)
                startActivity(intent)
            }
            myShopDiglog.right_tv.setOnClickListener {
                myShopDiglog.dismiss()
                ARouter.getInstance().build("/dy_module_mine_address/AddOrEditAddressPage")
                  .withString("goodId", code?.goodsId)
                  .withString("code", code?.cardCode)
                  .withString("fromwhere", "fromBox")
                  .navigation()
            }
            myShopDiglog.show()
        }
    }

    override fun boxExChangeFaild(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    override fun addMyCartSucc() {
        ToastUtil.toastShow(this, "加入购物车成功")
        // Tells cart screens to refresh, then asks pdp for the cart count again.
        RxBus.getRxBus().post(RXBusCodeConstants.SHOP_CART_ON_REFRESH)
        pdp.getShopcartNum()
    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    /**
     * The dialog's button posts the head view's position and quantity as arg1/arg2 of
     * SELECT_GOOD_SPEC. For the off-shelf, over-stock and cart-over-store codes it also refetches
     * the detail. It then rebuilds the bottom bars for the current spec, if both gd and
     * currentSpec are set.
     */
    override fun showErrorMsg(currentDetail: BaseResponse?) {
        if (currentDetail == null) return
        val message = currentDetail.returnMsg
        val code = currentDetail.returnCode
        val tipDialog = MyShopDialog(this)
        tipDialog.setTitleText(message).setSingleText("好的")
          .setTextColor(tipDialog.single_text, R.color.themColor)
        tipDialog.single_text.setOnClickListener {
            // This local Message hides the outer message string inside the listener.
            val message = Message()
            message.arg1 = headView.position
            message.arg2 = headView.num
            RxBus.getRxBus().post(RXBusCodeConstants.SELECT_GOOD_SPEC, message)
            if (gd != null && currentSpec != null) {
                //商品已下架
                if (code == "goods.off.the.shelf" || code == "buying.goods.num.exceed.stock" || code == "cart.over.store.error") {
                    goodsViewModel.fetchProductDetail(goodID, senceTag, productId, null, this)
                }
                // The order matters: initBottomView always shows the ordinary bar, so
                // setBottomLayout must run after it to switch to the right bar.
                initBottomView(currentSpec)
                setBottomLayout(gd, currentSpec)
            }
            tipDialog.dismiss()
        }
        tipDialog.show()
    }

    /**
     * 设置立即购买和分享
     * @param mSpec
     */
    fun setBuyShareFlag(mSpec: Spec?) {
        // Only a flag of exactly 0 hides the buy bar or share button; a null spec or any other
        // value shows them.
        if (mSpec != null && mSpec.buyFlag == 0) {
            fl_bottom_view.visibility = View.GONE
        } else {
            fl_bottom_view.visibility = View.VISIBLE
        }
        if (mSpec != null && mSpec.shareFlag == 0) {
            goods_details_share.visibility = View.GONE
        } else {
            goods_details_share.visibility = View.VISIBLE
        }
    }

    /**
     * Left empty, so loading state changes show nothing on this page.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun killMyself() {

    }

    /**
     * The shared view fields are assigned from the binding before super.initView runs, and
     * observers are added afterwards. A false showNetError is ignored; bindData2View hides the
     * error view when data arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.bgPopu.setOnClickListener {
            bg_popu()
        }
        goods_details_recycler = binding.goodsDetailsRecycler
        goods_tab = binding.goodsTitleLayout.goodsTab
        fl_good_detail = binding.flGoodDetail
        fl_bottom_view = binding.flBottomView
        goods_details_back = binding.goodsTitleLayout.goodsDetailsBack
        goods_details_share = binding.goodsTitleLayout.goodsDetailsShare
        goodsName = binding.goodsTitleLayout.goodsName
        bg_popu = binding.bgPopu
        title_bg_layout = binding.goodsTitleLayout.titleBgLayout
        netErrorReloadView = binding.netErrorReloadView
        super.initView(savedInstanceState)

        val mGoodsDetailInfo = goodsViewModel.mGoodsDetailInfo
        mGoodsDetailInfo.observe(this) {
            bindData2View(it.gdBean, it.mSpec, it.properties)
            goodsAllLabels2View(it.mAllLabelInfos)
        }
        val showNetError = goodsViewModel.showNetError
        showNetError.observe(this) {
            if (it) {
                setNetErrorView(View.VISIBLE)
            }
        }

    }

    /**
     * Set in onCreate right after super.onCreate; code that touches binding, such as
     * createHeadView and initView, needs it set first.
     */
    private lateinit var binding: ActivityGoodsDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    override fun errorReloadClick() {
        goodsViewModel.fetchProductDetail(goodID, senceTag, productId, null, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the product id and saves it. Android calls onResume after onNewIntent, and that
        // also fetches unless isFromCouponDialog is set.
        goodID = intent.getStringExtra("goodId")
        SPUtils.putString(this, "GOODS_DETAILS_ID", goodID)
        goodsViewModel.fetchProductDetail(goodID, senceTag, productId, null, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bars' RxBus hooks are dropped here too, even though onPause already did so.
        binding.ordinaryBottomView.unRegisterRxBus()
        binding.exchangeBottomView.unRegisterRxBus()
        headView?.stopAllTask()
    }

    override fun onPause() {
        super.onPause()
        // These keys are read back by handleSpec. They are not tied to a product, so a saved spec
        // is applied only where its refPid appears in the next product's spec list.
        val spKey = "goods_current_spec"
        val spNumKey = "goods_current_spec_num"
        if (currentSpec != null) {
            SPUtils.putString(this, spKey, GsonUtils.toJson(currentSpec as GoodDetail.Spec))
            SPUtils.putInt(this, spNumKey, headView?.num ?: 0)
        }
        binding.ordinaryBottomView.unRegisterRxBus()
        binding.exchangeBottomView.unRegisterRxBus()
        headView?.stopAllTask()
    }

    override fun onResume() {
        super.onResume()
        // Hooks come back here, matching their removal in onPause. The cart count is fetched only
        // when logged in. The detail is refetched unless returning from the coupon dialog, and the
        // flag is cleared so the next resume fetches again.
        binding.ordinaryBottomView.initRxBus()
        binding.exchangeBottomView.initRxBus()
        val isLogin = SPUtils.getBoolean(this, "isLogin", false)
        if (isLogin) {
            pdp.getShopcartNum()
        }
        SPUtils.putString(this, "GOODS_DETAILS_ID", this.goodID)
        if (!isFromCouponDialog) {
            goodsViewModel.fetchProductDetail(goodID, senceTag, productId, null, this)
        }
        isFromCouponDialog = false
    }
}
