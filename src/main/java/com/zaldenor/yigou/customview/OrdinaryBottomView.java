/*
 * Drives the bottom action bar of a goods detail page: the constructor inflates the layout and
 * wires click handlers, bindData picks which buttons show from the goods' state, and the buy, cart
 * and service handlers act on the selected spec and quantity. That spec and quantity are shared
 * fields, set by bindData, setGoodDetailData and the two RxBus subscribers, and read by every
 * purchase path and analytics event. Callers must supply the presenter and product id through
 * setGoodDetailData and the dim view through setbackgroundView before the buttons are used. They
 * must also call initRxBus so spec changes arrive. Leaving the window unregisters from RxBus.
 */
package com.zaldenor.yigou.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.customview.RefuseDialog;
import com.dalsanor.withbiz.qy.QYUtils;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.ClickUtilsKt;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.dalsanor.withbiz.utils.UserLoginUtils;
import com.qiyukf.unicorn.api.ProductDetail;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.BaseGoodsDetailActivity;
import com.zaldenor.yigou.activity.GoodsDetailsActivity;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.mvp.presenter.GoodDetailPresenter;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own beyond views and fields; the hosting Activity is reached by casting
 * mContext, so the view must be created with an Activity context.
 */
public class OrdinaryBottomView extends LinearLayout {

    /**
     * Presenter that performs add-to-cart and buy requests; null until setGoodDetailData runs, and
     * both purchase paths call it without a check.
     */
    protected GoodDetailPresenter gdp;
    /**
     * Quantity sent with purchases; starts at 1 and is replaced by setGoodDetailData and by the
     * arg2 of each SELECT_GOOD_SPEC message.
     */
    protected int num = 1;
    /**
     * Currently chosen spec; its rushState decides between a direct request and the spec popup,
     * and its productNo and content feed analytics.
     */
    protected GoodDetail.Spec spec;
    /**
     * Product id passed to the presenter and reported as productId, or as goodsId in the service
     * and cart events.
     */
    protected String googID;
    protected Context mContext;                                 //上下文
    /**
     * Assigned only in the visible branch of bindData, so it stays null when the bar is hidden for
     * rush or box states.
     */
    GoodDetail goods;
    TextView shopping_cart_num;

    SelectSpecPopup popup;

    /**
     * Same list object as goods.spec after bindData; handleSelectSpec indexes into it with the
     * popup's position, placeholder entry included.
     */
    List<GoodDetail.Spec> goodsSpecs;
    private static final String PACKAGE_URL_SCHEME = "package:";
    private static final int REQUST_SETTING_STORAGE_CODE = 3011;

    ConstraintLayout goods_details_customer_service;              //客服
    ConstraintLayout goods_details_shopping_cart;                 //购物车
    LinearLayout goods_add_buy_layout;
    TextView goods_details_add_shopcart;            //加入购物车
    TextView goods_details_atonce_buy;              //立即购买
    TextView goods_details_cant_buy;          //不可购买
    LinearLayout common_buy_layout;

    TextView start_customizing_btn;
    RxPermissions rxPermissions;


    /**
     * Dim overlay owned by the page and handed in through setbackgroundView; every purchase and
     * cart path hides it, so it must be set before those clicks.
     */
    View bg_popu;
    RefuseDialog refuseDialog;

    /**
     * The popup field also holds the popup for the view's whole life, so get() here does not
     * become null while this view is reachable.
     */
    public WeakReference<SelectSpecPopup> specPopupWeakReference;

    public OrdinaryBottomView(Context context) {
        this(context, null);
    }

    public OrdinaryBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root attaches the layout's children straight to this LinearLayout,
     * and initView must run after that so findViewById can find them.
     */
    public OrdinaryBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.goods_details_ordinary_bottom, this);
        initView(view);
    }


    private void initView(View view) {
        goods_details_customer_service = view.findViewById(R.id.goods_details_customer_service);
        goods_details_shopping_cart = view.findViewById(R.id.goods_details_shopping_cart);
        goods_add_buy_layout = view.findViewById(R.id.goods_add_buy_layout);
        goods_details_add_shopcart = view.findViewById(R.id.goods_details_add_shopcart);
        shopping_cart_num = view.findViewById(R.id.shopping_cart_num);
        goods_details_atonce_buy = view.findViewById(R.id.goods_details_atonce_buy);
        goods_details_cant_buy = view.findViewById(R.id.goods_details_cant_buy);
        common_buy_layout = view.findViewById(R.id.common_buy_layout);
        start_customizing_btn = view.findViewById(R.id.start_customizing_btn);
        // One popup per bar, created up front; adjust-pan keeps the popup's quantity input visible
        // when the keyboard opens.
        popup = new SelectSpecPopup(mContext);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        specPopupWeakReference = new WeakReference<>(popup);
        goods_details_cant_buy.setBackground(AppUtils.setShape(mContext, 23f, 0, Color.TRANSPARENT, ContextCompat.getColor(mContext, R.color.base_line_color)));
        goods_details_add_shopcart.setBackground(AppUtils.setShape(mContext, 23f, 1, ContextCompat.getColor(mContext, R.color.themColor), Color.WHITE));
        goods_details_atonce_buy.setBackground(AppUtils.setShape(mContext, 23f, 0, Color.TRANSPARENT, ContextCompat.getColor(mContext, R.color.themColor)));
        goods_details_add_shopcart.setText("加入购物车");
        goods_details_shopping_cart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //去购物车
                goods_details_shopping_cart();
            }
        });
        goods_details_customer_service.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //客服
                goods_details_customer_service();

            }
        });
        goods_details_atonce_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即购买
                if (getResources().getString(R.string.immediately_buy).equals(goods_details_atonce_buy.getText())) {
                    DYAgentUtils.sendData(getContext(), "sc_spxq_ljgm", (map) -> {
                        map.put("goodsId", goods.id);
                        map.put("goodsName", goods.goodsName);
                        map.put("productId", googID);
                        map.put("productNo", spec.productNo);
                        // getSenceTagMap returns null when the host is not a
                        // BaseGoodsDetailActivity, so the scene parameters are merged only for
                        // that host.
                        if (getSenceTagMap() != null && !getSenceTagMap().isEmpty()) {
                            // 推荐场景来源栏目参数
                            map.putAll(getSenceTagMap());
                        }
                        return null;
                    });
                    goods_details_atonce_buy();
                }
            }
        });

        goods_details_add_shopcart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入购物车
                goods_details_add_shopcart();
            }
        });

        // 点击开始定制（定制下单页）
        ClickUtilsKt.clickNoMultiple(start_customizing_btn, view1 -> {
            // When handleLoginStatus(true) returns true, the click stops here with no tracking and
            // no navigation.
            if (UserLoginUtils.handleLoginStatus(true)) {
                return null;
            }
            // The same map is sent as the analytics payload and passed to the web page as
            // DYAgent_Map, so both carry identical keys.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("goodsId", goods.id);
            hashMap.put("goodsName", goods.goodsName);
            hashMap.put("productId", googID);
            hashMap.put("productNo", spec.productNo);
            hashMap.put("goodsSgg", spec.content);
            // 推荐场景来源栏目
            Activity mActivity = (Activity) mContext;
            if (mActivity instanceof BaseGoodsDetailActivity) {
                String sence = ((BaseGoodsDetailActivity) mActivity).getSenceTag();
                if (!TextUtils.isEmpty(sence)) {
                    hashMap.put("senceTag", sence);
                    // linkType "1" is added only together with a non-empty scene tag.
                    hashMap.put("linkType", "1");
                }
            }
            DYAgentUtils.sendData(getContext(), "sc_spxq_ksdz", (map) -> {
                map.putAll(hashMap);
                return null;
            });
            // The custom-order page URL is GO_CUSTOM_GOODS with goods.id appended, for example an
            // id of 88 gives GO_CUSTOM_GOODS + "88".
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", CommonUrl.GO_CUSTOM_GOODS + goods.id).withSerializable("DYAgent_Map", hashMap).navigation();
            return null;
        });
    }

    /**
     * 客服咨询
     */
    private void goods_details_customer_service() {

        // Login is read from the "isLogin" preference, defaulting to false; the tracking call
        // below runs whether or not the user is logged in.
        if (SPUtils.getBoolean(mContext, "isLogin", false)) {
            startChat();
        } else {
            ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
            AppUtils.startLoginActivity();
        }
        // This event reports googID, the product id, as goodsId, where the purchase events use
        // goods.id.
        DYAgentUtils.sendData(getContext(), "sc_spxq_kf", (map) -> {
            map.put("goodsId", googID);
            map.put("goodsName", goods.goodsName);
            return null;
        });
    }

    //七鱼客服相关
    private void startChat() {
        // Builds the product card shown in the customer-service chat from goods and the current
        // spec, so both must be set before the service button is used.
        ProductDetail.Builder builder = new ProductDetail.Builder();

        List<ProductDetail.Tag> tags = new ArrayList<>();
        ProductDetail.Tag tag = new ProductDetail.Tag();
        tag.setLabel("查询商品");
        tag.setUrl("");
        tag.setFocusIframe("商品页面");
        // Concatenating with an empty string turns itemNo into text whatever its type.
        tag.setData("" + goods.itemNo);

        tags.add(tag);

        builder.setTitle(goods.goodsName);//商品标题 (必填，可收起控制是否发送商品)
        builder.setPicture(spec.img.getURL());//图片地址 (图片和描述内容至少填其一)
        builder.setDesc(spec.content);//商品描述
        builder.setActionText("发送");
        builder.setTags(tags);
        builder.setAlwaysSend(true);//false表示每次使用商品都保持上一次的状态，true表示每次都发送商品信息

        // The link joins MALL_SHARE_URL, "/goods?goodsId=", goods.id, refPid and coinState; goods
        // id 7, refPid 3 and coinState 0 give MALL_SHARE_URL +
        // "/goods?goodsId=7&refPid=3&coinState=0".
        builder.setUrl(CommonUrl.MALL_SHARE_URL + "/goods?goodsId=" + goods.id + "&refPid=" + spec.refPid + "&coinState=" + spec.coinState);//商品页面的url (必填)
        // The note is the spec's final price as text, whatever getFinalPrice returns.
        builder.setNote("" + spec.getFinalPrice());//商品标签(如：￥20.00)
        builder.setSendByUser(true);

        // The consultation is opened with two empty strings, the built card, the "goods" source
        // and the product id.
        QYUtils.consultService(getContext(),
                "",
                "",
                builder.build(),
                "goods", googID);

    }

    //设置商品数据
    public void bindData(GoodDetail goods, GoodDetail.Spec allselected) {

        // Index of the last spec entry, used below to see whether the placeholder entry is already
        // present.
        int size = goods.spec.size() - 1;

        goodsSpecs = new ArrayList<>();
        //判断是否为单规格商品
        if (goods.spec.size() == 1 || (goods.spec.size() == 2 && goods.spec.get(1).itemType == 2)) {
            // Single-spec goods are one entry, or two where the second is the itemType 2
            // placeholder; for those the first entry is the spec, otherwise the caller's
            // allselected is used.
            spec = goods.spec.get(0);
            // goodsSpecs refers to goods.spec itself, not a copy, so additions below also change
            // the goods object.
            goodsSpecs = goods.spec;
        } else {
            spec = allselected;
            goodsSpecs = goods.spec;
        }

        //判断是否有选择规格
        if (goods.spec.get(size).itemType != 2 && spec.isOnlyTeaExpo != 1) {
            // Appends a placeholder of itemType 2 unless the last entry already is one or the spec
            // has isOnlyTeaExpo 1. With three normal specs, size is 2 and entry 2 is not itemType
            // 2, so a fourth entry is added; on a second bind size is 3, entry 3 has itemType 2,
            // and nothing is added.
            GoodDetail.Spec custom = new GoodDetail.Spec();
            custom.itemType = 2;
            goodsSpecs.add(custom);
        }

        // Any rushState of 1 or 2, or a boxState of 2, hides the whole bar and skips assigning
        // goods.
        if (allselected.rushState == 2 || allselected.boxState == 2 || allselected.rushState == 1) {
            setVisibility(GONE);
        } else {
            this.goods = goods;
            // Checks run in order: off the shelf (spec.state 0), then presale (allselected.state
            // 2), then sold out, then available; the first match wins.
            if (spec.state == 0) {
                goodsDetailIsInavailable(R.string.has_been_shelved);
            } else if (allselected.state == 2) {//商品预售
                goodsDetailIsInavailable(R.string.be_will_sell);
                // Presale restyles the button after goodsDetailIsInavailable has applied the grey
                // style, so this order is what gives the theme-coloured outline.
                goods_details_cant_buy.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
                goods_details_cant_buy.setBackground(AppUtils.setShape(mContext, 23f, 0.5f, ContextCompat.getColor(mContext, R.color.themColor), Color.WHITE));
            } else if (spec.isOutStore == 1) {//售罄
                goodsDetailIsInavailable(R.string.sold_out);
            } else {//有货
                // 包含销售场景对应的功能  (盲盒 1，专门用来开盲盒用的；普通 2，可加购物车可直接购买）
                goodsIsAvailable(allselected.getSalesScene());
            }


        }

    }

    /**
     * Returns an empty string unless the host is a BaseGoodsDetailActivity; the cast needs an
     * Activity context.
     */
    public String getSenceTag() {
        String senceTag = "";
        Activity context = (Activity) mContext;
        if (context instanceof BaseGoodsDetailActivity) {
            senceTag = ((BaseGoodsDetailActivity) context).getSenceTag();
        }
        return senceTag;
    }

    /**
     * May return null, so callers check for null before reading the map.
     */
    public HashMap<String, String> getSenceTagMap() {
        HashMap<String, String> senceMap = null;
        Activity context = (Activity) mContext;
        if (context instanceof BaseGoodsDetailActivity) {
            senceMap = ((BaseGoodsDetailActivity) context).getSenceTagData();
        }
        return senceMap;
    }

    /**
     * Delivered only while this view is registered through initRxBus.
     */
    @RxSubscribe(code = RXBusCodeConstants.SET_PRODUCT_ID)
    public void setSpec(GoodDetail.Spec spec) {
        this.spec = spec;
    }

    @RxSubscribe(code = RXBusCodeConstants.SELECT_GOOD_SPEC)
    public void handleSelectSpec(Message msg) {
        // arg1 is a position in goodsSpecs and arg2 the quantity; an arg1 outside the list throws
        // IndexOutOfBoundsException.
        this.num = msg.arg2;//所选数量
        this.spec = goodsSpecs.get(msg.arg1);//所选规格
    }

    /**
     * @param gdp     GoodDetailPresenter 里面请求接口
     * @param googID  商品ID
     * @param num     商品数量
     * @param salScne 商品销售场景
     */
    public void setGoodDetailData(GoodDetailPresenter gdp, String googID, int num, int salScne) {
        // Stores the presenter, product id and quantity that the purchase paths use.
        this.gdp = gdp;
        this.googID = googID;
        this.num = num;

    }

    //商品不可购买并设置文案
    protected void goodsDetailIsInavailable(@StringRes int id) {
        // Replaces all actions with one grey, non-actionable label whose text is the given string.
        goods_add_buy_layout.setVisibility(GONE);
        goods_details_customer_service.setVisibility(GONE);
        goods_details_shopping_cart.setVisibility(GONE);
        goods_details_cant_buy.setVisibility(VISIBLE);
        start_customizing_btn.setVisibility(GONE);
        goods_details_cant_buy.setBackground(AppUtils.setShape(mContext, 23f, 0, Color.TRANSPARENT, ContextCompat.getColor(mContext, R.color.base_line_color)));
        goods_details_cant_buy.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC));
        goods_details_cant_buy.setText(mContext.getText(id));
    }


    //商品可购买
    protected void goodsIsAvailable(int salesScene) {
        // Shows the action area and service entry; salesScene 4 shows only the customizing button,
        // and any other value shows the normal buy layout.
        goods_add_buy_layout.setVisibility(VISIBLE);
        goods_details_customer_service.setVisibility(VISIBLE);
        //包含销售场景对应的功能  (盲盒 1，专门用来开盲盒用的；普通 2，可加购物车可直接购买, 定制商品 4)
        if (salesScene == 4) {
            // This branch leaves the cart entry and the unavailable label in whatever state
            // earlier calls left them.
            start_customizing_btn.setVisibility(VISIBLE);
            common_buy_layout.setVisibility(GONE);
        } else {
            common_buy_layout.setVisibility(VISIBLE);
            goods_details_atonce_buy.setBackground(AppUtils.setShape(mContext, 23f, 0, Color.TRANSPARENT, ContextCompat.getColor(mContext, R.color.themColor)));
            goods_details_atonce_buy.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            // Sets the exact text that the buy-now click handler compares against, which enables
            // that button.
            goods_details_atonce_buy.setText(getResources().getString(R.string.immediately_buy));
            goods_details_shopping_cart.setVisibility(VISIBLE);
            goods_details_cant_buy.setVisibility(GONE);
            start_customizing_btn.setVisibility(GONE);
        }
    }

    //设置不可购买（非该会员）
    protected void goodsHaveNotPrivilege(@StringRes int id) {
        // Like goodsDetailIsInavailable but with white text on a BBA875 background, and it leaves
        // the customizing button's visibility unchanged.
        goods_add_buy_layout.setVisibility(GONE);
        goods_details_customer_service.setVisibility(GONE);
        goods_details_shopping_cart.setVisibility(GONE);
        goods_details_cant_buy.setVisibility(VISIBLE);
        goods_details_cant_buy.setBackground(AppUtils.setShape(mContext, 23f, 0, Color.TRANSPARENT, ContextCompat.getColor(mContext, R.color.color_BBA875)));
        goods_details_cant_buy.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        goods_details_cant_buy.setText(mContext.getText(id));
    }

    protected void goods_details_add_shopcart() {   //加入购物车
        // Not logged in shows a toast and opens login; nothing is tracked in that case.
        if (SPUtils.getBoolean(mContext, "isLogin", false)) {
            DYAgentUtils.sendData(getContext(), "sc_spxq_jrgwc", (map) -> {
                map.put("goodsId", goods.id);
                map.put("goodsName", goods.goodsName);
                map.put("productId", googID);
                map.put("productNo", spec.productNo);
                return null;
            });
            // rushState 1 or 2 sends the add request at once with the current quantity; any other
            // state opens the spec popup.
            if (spec.rushState == 1 || spec.rushState == 2) { //直接加入购物车
                gdp.addMyCart(googID, num);
                specPopupWeakReference.get().dismiss();
                bg_popu.setVisibility(GONE);
            } else {//选择商品规格
                // Seeds the popup with the goods, quantity and spec, shows it at the bottom of the
                // root view, and hands it the dim view to control.
                specPopupWeakReference.get().setInitData(goods, num, spec);
                YiGouUtils.setPopupWindowTouchModal(specPopupWeakReference.get(), false);
                specPopupWeakReference.get().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                bg_popu.setVisibility(GONE);
                specPopupWeakReference.get().setSpecBgView(bg_popu);
                specPopupWeakReference.get().setCallBack(new SelectSpecPopupBase.OnCallBack() {
                    @Override
                    public void onCallBack(int gIVID, int num, boolean isCallBack) {
                        bg_popu.setVisibility(GONE);
                        if (isCallBack) {
                            gdp.addMyCart(googID, OrdinaryBottomView.this.num);
                            specPopupWeakReference.get().dismiss();
                            bg_popu.setVisibility(GONE);
                            DYAgentUtils.sendData(getContext(), "sc_spxq_jrgwc_qd", (map) -> {
                                map.put("goodsId", goods.id);
                                map.put("goodsName", goods.goodsName);
                                map.put("productId", googID);
                                map.put("productNo", spec.productNo);
                                // Concatenation stores the quantity as text.
                                map.put("goodsNum", "" + num);
                                map.put("goodsSgg", spec.content);
                                if (getSenceTagMap() != null && !getSenceTagMap().isEmpty()) {
                                    // 推荐场景来源栏目参数
                                    map.putAll(getSenceTagMap());
                                }
                                return null;
                            });
                        }
                    }
                });
            }
        } else {
            ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
            AppUtils.startLoginActivity();
        }
    }

    /**
     * Mirrors the add-to-cart flow: rushState 1 or 2 buys at once, otherwise the spec popup
     * confirms before buying.
     */
    protected void goods_details_atonce_buy() {
        if (SPUtils.getBoolean(mContext, "isLogin", false)) {
            if (spec.rushState == 1 || spec.rushState == 2) { //立及购买
                gdp.buyingGood(googID, num);
                bg_popu.setVisibility(GONE);
                specPopupWeakReference.get().dismiss();
            } else {//选择商品规格
                specPopupWeakReference.get().setInitData(goods, num, spec);
                YiGouUtils.setPopupWindowTouchModal(specPopupWeakReference.get(), false);
                specPopupWeakReference.get().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                bg_popu.setVisibility(GONE);
                specPopupWeakReference.get().setSpecBgView(bg_popu);
                specPopupWeakReference.get().setCallBack(new SelectSpecPopupBase.OnCallBack() {
                    @Override
                    public void onCallBack(int gIVID, int num, boolean isCallBack) {
                        bg_popu.setVisibility(GONE);
                        if (isCallBack) {
                            DYAgentUtils.sendData(getContext(), "sc_spxq_ljgm_qd", (map) -> {
                                map.put("goodsId", goods.id);
                                map.put("goodsName", goods.goodsName);
                                map.put("productId", googID);
                                map.put("productNo", spec.productNo);
                                map.put("goodsNum", num);
                                map.put("goodsSgg", spec.content);
                                return null;
                            });

                            // Buys with the field num set by the popup's SELECT_GOOD_SPEC message,
                            // after the confirmation event is sent.
                            gdp.buyingGood(googID, OrdinaryBottomView.this.num);
                            bg_popu.setVisibility(GONE);
                            specPopupWeakReference.get().dismiss();
                        }
                    }
                });
            }
        } else {
            ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
            AppUtils.startLoginActivity();
        }
    }

    /**
     * Closes an open spec popup first, then goes to the cart page or to login; the event is sent
     * in both cases.
     */
    protected void goods_details_shopping_cart() {
        if (specPopupWeakReference.get() != null && specPopupWeakReference.get().isShowing()) {
            specPopupWeakReference.get().dismiss();
            bg_popu.setVisibility(GONE);
        }
        if (SPUtils.getBoolean(mContext, "isLogin", false)) {
            ARouter.getInstance().build("/dy_module_yigou/ShoppingCartPage").navigation();
        } else {
            ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
            AppUtils.startLoginActivity();
        }
        DYAgentUtils.sendData(getContext(), "sc_spxq_gwc", (map) -> {
            map.put("goodsId", googID);
            map.put("goodsName", goods.goodsName);
            return null;
        });
    }

    /**
     * Registers only when not already registered, so repeated calls do not subscribe twice.
     */
    public void initRxBus() {
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this);
        }
    }

    public void unRegisterRxBus() {
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this);
        }
    }

    /**
     * Detaching unregisters, so a view attached again needs initRxBus before it receives spec
     * updates.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterRxBus();
    }

    /**
     * Badge rule: 1 to 99 shows the number, above 99 shows "99+", and 0 or negative hides it; 150
     * shows "99+", 5 shows "5".
     */
    public void setShopCartNum(int cartNum) {
        if (cartNum > 0 && cartNum <= 99) {
            shopping_cart_num.setVisibility(VISIBLE);
            shopping_cart_num.setText(cartNum + "");
        } else if (cartNum > 99) {
            shopping_cart_num.setVisibility(VISIBLE);
            shopping_cart_num.setText("99+");
        } else {
            shopping_cart_num.setVisibility(GONE);
            shopping_cart_num.setText("");
        }
    }

    /**
     * The view given here is the one every purchase and cart path hides and the popup receives.
     */
    public void setbackgroundView(View view) {
        bg_popu = view;
    }

    /**
     * 开通权益操作，跳转到开通联合会员功能页面
     *
     */
    public void toOpenUPPrivilege() {
        // VAS_ID comes from preferences and defaults to an empty string.
        String vasId = SPUtils.getString(mContext, "VAS_ID", "");
        // The vasId is appended directly after GOLD_CARD_SERVE_WEB, followed by uid and sid query
        // parameters taken from the application.
        String webUrl = CommonUrl.GOLD_CARD_SERVE_WEB
                + vasId + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication()) + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication());
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", webUrl).navigation();

    }

    /**
     * 升级金卡操作
     *
     */
    public void toUpgradeGold() {
        // Opens MEMBER_SERVICE_H5 through the same web-view route used for the privilege page.
        String webUrl = CommonUrl.MEMBER_SERVICE_H5;
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", webUrl).navigation();
    }

    /**
     * Opens this app's system settings page through a "package:" URI built from the package name;
     * mContext must be a GoodsDetailsActivity, which receives the result under requestCode.
     */
    public void startAppSettings(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        ((GoodsDetailsActivity) mContext).startActivityForResult(intent, requestCode);

    }

}
