/*
 * A bottom purchase bar for the goods detail screen, with a single button whose text, colors and
 * click action follow the item's spec state and the user's login and membership. bindData picks
 * the current spec, may append a placeholder spec, hides the whole bar for rush or blind-box
 * states, and otherwise styles the button through goodsIsInvailable, goodsIsAvailable or
 * goodsIsNotPrivilege. The click handler reads the button's text back to choose its action: open
 * the spec popup and buy through the presenter, or route to a web page. setGoodDetailData and
 * setbackgroundView must be called before the first click, because the buy path uses the
 * presenter, goods id, quantity and background view they store.
 */
package com.zaldenor.yigou.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavan.settingsmodule.api.bean.UserInfo;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.BaseGoodsDetailActivity;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.mvp.presenter.GoodDetailPresenter;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.GsonUtils;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoldCardBottomView extends RelativeLayout {
    private Context mContext;

    GoodDetail goods;
    GoodDetail.Spec currentSpec;
    List<GoodDetail.Spec> goodsSpecs;
    SelectSpecPopup popup;
    /**
     * The strong popup field keeps the referent alive for as long as this view exists, so get()
     * returns the popup created in initView.
     */
    public WeakReference<SelectSpecPopup> specPopupWeakReference;
    TextView goods_details_buy_state;
    private GoodDetailPresenter gdp;
    View bg_popu;
    private String googID;
    /**
     * Quantity defaults to 1 until setGoodDetailData replaces it.
     */
    private int number = 1;
    private GoodDetailPresenter getGoodDetailPresenter(){return  this.gdp;}
    private String getGoodsId(){
        return this.googID;
    }
    private int getBuyNumber(){
        return this.number;
    }

    /**
     * The action is chosen by comparing the button text to three string resources. Texts set by
     * goodsIsInvailable (shelved, coming soon, sold out) match none of them, so clicking a
     * disabled-looking button does nothing.
     */
    private void gold_card_immediately_buy() {
        //判断是否登录
        if (getResources().getString(R.string.immediately_buy).equals(goods_details_buy_state.getText()) ||
                getResources().getString(R.string.limited_good_buy_var_privilege).equals(goods_details_buy_state.getText()) ||
                getResources().getString(R.string.limited_good_just_gold_card).equals(goods_details_buy_state.getText())) {
            // Logged-out users can still see "buy now" (showNormalState shows it for them), so
            // login is checked only here, on click.
            Boolean isLogin = (Boolean) SPUtils.get(mContext, "isLogin", false);
            if (!isLogin) {
                ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
                AppUtils.startLoginActivity();
                return;
            }
            if (getResources().getString(R.string.immediately_buy).equals(goods_details_buy_state.getText())) {
                //立即购买  点击数据埋点
                DYAgentUtils.sendData(getContext(), "sc_spxq_ljgm", (map) -> {
                    map.put("goodsId", goods.id);
                    map.put("goodsName", goods.goodsName);
                    map.put("productId", googID);
                    map.put("productNo", currentSpec.productNo);
                    // getSenceTagMap returns null outside BaseGoodsDetailActivity, hence the null
                    // check before merging scene tags into the event.
                    if (getSenceTagMap() != null && !getSenceTagMap().isEmpty()) {
                        map.putAll(getSenceTagMap());
                    }
                    return null;
                });
                // The popup is filled with the goods, quantity and spec stored by bindData and
                // setGoodDetailData, so bindData must have run first.
                specPopupWeakReference.get().setInitData(goods, number, currentSpec);
                YiGouUtils.setPopupWindowTouchModal(specPopupWeakReference.get(), false);
                specPopupWeakReference.get().showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                bg_popu.setVisibility(View.GONE);
                specPopupWeakReference.get().setSpecBgView(bg_popu);
                specPopupWeakReference.get().setCallBack(new SelectSpecPopupBase.OnCallBack() {
                    @Override
                    public void onCallBack(int specid, int number, boolean isok) {
                        bg_popu.setVisibility(View.GONE);
                        if (isok) {
                            //点击确定 数据埋点
                            DYAgentUtils.sendData(getContext(), "sc_spxq_ljgm_qd", (map) -> {
                                map.put("goodsId", goods.id);
                                map.put("goodsName", goods.goodsName);
                                map.put("productId", getGoodsId());
                                map.put("productNo", currentSpec.productNo);
                                map.put("goodsNum", getBuyNumber());
                                map.put("goodsSgg", currentSpec.content);
                                return null;
                            });
                            // The order is placed with the goods id and quantity from
                            // setGoodDetailData, and only when the popup reports confirmation
                            // (isok).
                            getGoodDetailPresenter().buyingGood(getGoodsId(),getBuyNumber());
                            bg_popu.setVisibility(View.GONE);
                            specPopupWeakReference.get().dismiss();
                        }
                    }
                });
            } else if (getResources().getString(R.string.limited_good_buy_var_privilege).equals(goods_details_buy_state.getText())) {
                //打开金卡权益页 跳转协议页
                String url = CommonUrl.GOLD_CARD_SERVE_WEB +
                        SPUtils.getString(mContext, "VAS_ID","")+"&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication()) +
                        "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication());

                // The URL joins the gold-card base address with the stored VAS_ID and the user's
                // uid and sid query values, and is passed to the routed web page as "weburl".
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", url).navigation();

            } else if (getResources().getString(R.string.limited_good_just_gold_card).equals(goods_details_buy_state.getText())) {
                //打开金卡权益页 跳转协议页
                String url = CommonUrl.MEMBER_SERVICE_H5;
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", url).navigation();
            }
        }
    }

    /**
     * Runs once, from the three-argument constructor, so each bar owns exactly one spec popup for
     * its whole life.
     */
    private void initView(View v) {
        //初始化弹窗
        this.popup = new SelectSpecPopup(mContext);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        specPopupWeakReference = new WeakReference<SelectSpecPopup>(popup);

        goods_details_buy_state = v.findViewById(R.id.goods_details_buy_state);
        //点击立即购买按钮
        goods_details_buy_state.setOnClickListener(view -> gold_card_immediately_buy());
    }

    /**
     * goods.spec must be non-empty, since len indexes its last element. With a single spec, or two
     * specs where the second has itemType 2, the first spec is used and goodsSpecs stays a fresh
     * list. Otherwise goodsSpecs is goods.spec itself, so a placeholder added below lands in the
     * goods' own list.
     */
    public void bindData(GoodDetail goods, GoodDetail.Spec currentSpec) {
        //添加一个空的规格用于判断显示已选择规格和购买按钮状态
        int len = goods.spec.size() - 1;
        goodsSpecs = new ArrayList<>();
        if (goods.spec.size() == 1 || (goods.spec.size() == 2 && goods.spec.get(1).itemType == 2)) {
            this.currentSpec = goods.spec.get(0);
        } else {
            this.currentSpec = currentSpec;
            goodsSpecs = goods.spec;
        }

        // Example: specs [A, B] with B.itemType 0 give [A, B, placeholder] in goods.spec. A second
        // bindData call with the same goods sees itemType 2 at the end and adds nothing more.
        if (goods.spec.get(len).itemType != 2 && this.currentSpec.isOnlyTeaExpo != 1) {
            GoodDetail.Spec end = new GoodDetail.Spec();
            end.itemType = 2;
            goodsSpecs.add(end);
        }

        // goods must be stored before showNormalState, which reads goods.levelRuleList.
        this.goods = goods;
        //根据限时热销、活动、盲盒、是否上下架、降低库存等操作处理商品显示
        if (currentSpec.rushState == 2 || currentSpec.boxState == 2 || currentSpec.rushState == 1) {
            //其中之一成立时隐藏购买栏
            setVisibility(View.GONE);
            // These checks read the currentSpec parameter, not the field chosen above. A hidden
            // bar returns early and keeps its previous button styling.
            return;
        }
        // Spec state 0 means shelved and 2 means not yet on sale; isOutStore 1 means sold out.
        // Only the remaining case reaches the membership checks.
        if (currentSpec.state == 0) {
            //商家后台设置下架
            goodsIsInvailable(mContext.getString(R.string.has_been_shelved));
        } else if (currentSpec.state == 2) {
            goodsIsInvailable(mContext.getString(R.string.be_will_sell));
            //商家后台设置上架 但当前时间未到库存生效时间
            goods_details_buy_state.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
            // This runs after goodsIsInvailable, so its theme-colored outline and white fill
            // replace the grey style that call just set.
            goods_details_buy_state.setBackground(AppUtils.setShape(mContext, 23f, 0.5f, ContextCompat.getColor(mContext, R.color.themColor), Color.parseColor("#FFFFFF")));
        } else if (currentSpec.isOutStore == 1) {
            //售罄
            goodsIsInvailable(mContext.getString(R.string.sold_out));
        } else {
            //正常显示状态
            showNormalState();
        }
    }

    /**
     * The user's type comes from the USERINFO JSON in preferences and is only read when logged in.
     * If no branch matches, the button keeps whatever text and style it already had.
     */
    private void showNormalState() {
        UserInfo userInfo = GsonUtils.fromJson(SPUtils.getString(mContext, "USERINFO", ""), UserInfo.class);

        if (SPUtils.getBoolean(mContext, "isLogin", false)) {
            if (BaseGoodsDetailActivity.isHasPrivilege(goods,
                    userInfo.type, currentSpec.isOpenUPVas == 1 ? 1 : 0)) {
                goodsIsAvailable();
            } else if (goods.levelRuleList.contains(3) && currentSpec.isOpenUPVas != 1) {
                // Rule 3 in levelRuleList without an open value-added service shows the privilege
                // text, which on click routes to the gold-card service page.
                goodsIsNotPrivilege(mContext.getString(R.string.limited_good_buy_var_privilege));
            } else if (goods.levelRuleList.contains(2) && userInfo.type != 2) {
                goodsIsNotPrivilege(mContext.getString(R.string.limited_good_just_gold_card));
            }
        } else {
            goodsIsAvailable();
        }
    }

    /**
     * Any activity other than BaseGoodsDetailActivity yields an empty string.
     */
    public String getSenceTag() {
        Activity activity = (Activity) mContext;
        if (activity instanceof BaseGoodsDetailActivity) {
            return ((BaseGoodsDetailActivity) activity).getSenceTag();
        } else {
            return "";
        }
    }

    public HashMap<String, String> getSenceTagMap() {
        Activity activity = (Activity) mContext;
        if (activity instanceof BaseGoodsDetailActivity) {
            return ((BaseGoodsDetailActivity) activity).getSenceTagData();
        } else {
            return null;
        }
    }

    //商品可购买状态
    public void goodsIsAvailable() {
        // The text set here is the one the click handler treats as "buy now".
        goods_details_buy_state.setBackground(AppUtils.setShape(mContext, 23f, 0f, 0, ContextCompat.getColor(mContext, R.color.themColor)));
        goods_details_buy_state.setText(getResources().getString(R.string.immediately_buy));
        goods_details_buy_state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    //商品状态不可用 按钮禁用
    public void goodsIsInvailable(String text) {
        // The grey background and text mark the button as disabled, although it stays clickable.
        goods_details_buy_state.setBackground(AppUtils.setShape(mContext, 23f, 0f, 0, ContextCompat.getColor(mContext, R.color.base_line_color)));
        goods_details_buy_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC));
        goods_details_buy_state.setText(text);
    }

    //非金卡或权益用户按钮显示
    public void goodsIsNotPrivilege(String text) {
        // Used only with the two privilege texts, and each of them routes to a web page on click.
        goods_details_buy_state.setBackground(AppUtils.setShape(mContext, 23f, 0f, 0, ContextCompat.getColor(mContext, R.color.color_BBA875)));
        goods_details_buy_state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        goods_details_buy_state.setText(text);
    }

    public GoldCardBottomView(Context context) {
        this(context, null);
        mContext = context;
    }

    public GoldCardBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * Inflates the layout directly into this RelativeLayout, then wires the button and the popup.
     */
    public GoldCardBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.goods_details_goldcard_buttom, this);
        initView(v);
    }

    /**
     * Stores the presenter, goods id and quantity that the buy path and its analytics read.
     */
    public void setGoodDetailData(GoodDetailPresenter gdp, String googsId, int number) {
        this.gdp = gdp;
        this.googID = googsId;
        this.number = number;
    }

    /**
     * The buy path hides this view when the popup opens and hands it to the popup, and the popup
     * callback hides it again.
     */
    public void setbackgroundView(View view) {
        bg_popu = view;
    }
}
