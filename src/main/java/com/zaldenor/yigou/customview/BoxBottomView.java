/*
 * Drives the bottom action bar of a treasure-box or tea-expo goods detail page on top of
 * OrdinaryBottomView. bindData first sets up the base bar through super, then checks the spec's
 * rush, box, shelf and stock flags to hide the bar, grey it out with a reason, or show a single
 * buy button. That button's click handler acts on the label the button is showing when it is
 * tapped. The two overridden actions use the presenter, id and quantity stored by
 * setGoodDetailData, so that setter must run before either action can be triggered.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.BaseGoodsDetailActivity;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.mvp.presenter.GoodDetailPresenter;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.ToastUtil;

/**
 * 宝盒商品详情底部栏: 展示购买、兑换码兑换等操作
 */
public class BoxBottomView extends OrdinaryBottomView {

    /**
     * Kept as a field so the dialog's own listeners can dismiss it and read the typed code. It is
     * replaced with a new builder on each logged-in exchange tap.
     */
    public TreasureDialogBuilder.Builder builder;

    public BoxBottomView(Context mContext){
        this(mContext,null);
        this.mContext = mContext;
    }

    public BoxBottomView(Context mContext, AttributeSet attrs){
        this(mContext, attrs, 0);
        this.mContext = mContext;
    }

    public BoxBottomView(Context mContext, AttributeSet attrs, int defStyleAttr){
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        goods_details_add_shopcart.setText("兑换码兑换");
    }

    /**
     * Stores the presenter, product id and quantity used by the buy and exchange actions. If gdp
     * was never set, those actions throw a NullPointerException.
     */
    public void setGoodDetailData(GoodDetailPresenter gdp, String googID, int num ){
        this.gdp = gdp;
        this.googID = googID;
        this.num = num;
    }

    /**
     * Example: with boxState 1, state 1, isOutStore 0 and a logged-out user, this reaches
     * goodsIsAvailable(spec.getSalesScene()). A spec with neither boxState 1 nor isOnlyTeaExpo 1
     * and no hiding flag keeps whatever super.bindData set.
     */
    @Override
    public void bindData(GoodDetail goodDetail, GoodDetail.Spec spec) {
        super.bindData(goodDetail, spec);
        int isOnlyTeaExpo = spec.isOnlyTeaExpo;
        int rushState = spec.rushState;
        // A rushState of 1 or 2, or a boxState of 2, removes the whole bar, whatever the other
        // flags say.
        if(rushState == 2 || spec.boxState == 2 || rushState == 1){
            setVisibility(View.GONE);
        } else if (spec.boxState == 1 || isOnlyTeaExpo == 1){
            // The shelf state is checked before stock, so an item that is both delisted and sold
            // out shows the shelved label.
            if(spec.state == 0){
                // 已下架
                if(spec.boxState == 1){
                    boxIsInavailable(getResources().getString(R.string.has_been_shelved));
                }else{
                    // 商品已下架！！
                    goodsDetailIsInavailable(R.string.has_been_shelved);
                }
            }else if(spec.state == 2){
                // 即将上架
                goodsDetailIsInavailable(R.string.be_will_sell);
                // This must run after goodsDetailIsInavailable, because it replaces that method's
                // styling with a theme-coloured outline on white.
                goods_details_cant_buy.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
                goods_details_cant_buy.setBackground(AppUtils
                        .setShape(mContext,23,0.5f, ContextCompat.getColor(mContext,R.color.themColor),
                                Color.WHITE));
            }else if(spec.isOutStore == 1){
                // 已售罄
                if(spec.boxState == 1){
                    boxIsInavailable( getResources().getString(R.string.sold_out));
                }else{
                    goodsDetailIsInavailable(R.string.sold_out);
                }
            }else{
                // The listener is set before the label is chosen below. Because it compares labels
                // at click time, it follows whichever text ends up on the button.
                goods_details_cant_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 按钮为可操作的文案时才响应点击
                        if(getResources().getString(R.string.immediately_buy).equals(goods_details_cant_buy.getText())
                                ||getResources().getString(R.string.limited_good_buy_var_privilege).equals(goods_details_cant_buy.getText())
                                ||getResources().getString(R.string.limited_good_just_gold_card).equals(goods_details_cant_buy.getText())){
                            // Read again on each click, so a login made after binding is taken
                            // into account.
                            boolean isLogin = (Boolean) SPUtils.get(mContext,"isLogin",Boolean.FALSE);
                            if(!isLogin){
                                ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
                                AppUtils.startLoginActivity();
                                return;
                            }
                            if(getResources().getString(R.string.immediately_buy).equals(goods_details_cant_buy.getText())){
                                goods_details_atonce_buy();
                            }else if(getResources().getString(R.string.limited_good_buy_var_privilege).equals(goods_details_cant_buy.getText())){
                                //开通VIP特权
                                toOpenUPPrivilege();
                            }else if(getResources().getString(R.string.limited_good_just_gold_card).equals(goods_details_cant_buy.getText())){
                                // 升级金卡
                                toUpgradeGold();
                            }
                        }
                    }
                });

                if(SPUtils.getBoolean(mContext, "isLogin", false)) {
                    // The gold-card flag passes level 2 (otherwise 1), and the VIP flag passes 1
                    // or 0. If the privilege check fails and neither rule 3 nor rule 2 applies, no
                    // button method is called here.
                    if(BaseGoodsDetailActivity.isHasPrivilege(goods, YiGouUtils.isGoldCard(mContext) ? 2 : 1, spec.isOpenUPVas == 1 ? 1 : 0)){
                        if(spec.boxState == 1){
                            goodsIsAvailable(spec.getSalesScene());
                        }else{
                            goodsDetailIsAvailable4TeaExpo(R.string.immediately_buy);
                        }
                    } else if(goods.levelRuleList.contains(3) && spec.isOpenUPVas != 1){
                        // VIP才能购买
                        goodsHaveNotPrivilege(R.string.limited_good_buy_var_privilege);
                    }else if(goods.levelRuleList.contains(2) && !YiGouUtils.isGoldCard(mContext)){
                        // 金卡才能购买
                        goodsHaveNotPrivilege(R.string.limited_good_just_gold_card);
                    }
                }else{
                    // Logged-out users always see the buy state. The click handler then sends them
                    // to login instead of buying.
                    if(spec.boxState == 1){
                        goodsIsAvailable(spec.getSalesScene());
                    }else{
                        goodsDetailIsAvailable4TeaExpo(R.string.immediately_buy);
                    }
                }
            }
        }
    }

    /**
     * Greys out the primary buy button with the given reason and shows the side buttons. It also
     * hides goods_details_cant_buy, which is the reverse of goodsDetailIsAvailable4TeaExpo.
     */
    protected void boxIsInavailable(String reason){ //不可购买商品状态
        goods_details_atonce_buy.setBackground(AppUtils.setShape(mContext,23,0, Color.TRANSPARENT,ContextCompat.getColor(mContext,R.color.base_line_color)));
        goods_details_atonce_buy.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
        goods_details_atonce_buy.setText(reason);
        goods_add_buy_layout.setVisibility(View.VISIBLE);
        goods_details_customer_service.setVisibility(View.VISIBLE);
        goods_details_shopping_cart.setVisibility(View.VISIBLE);
        goods_details_cant_buy.setVisibility(View.GONE);
    }

    /**
     * Leaves goods_details_cant_buy as the only visible action, filled with the theme colour. The
     * label set here is one of the strings the click listener in bindData matches on.
     */
    protected void goodsDetailIsAvailable4TeaExpo(int textRes){ //茶博会商品可购买
        goods_add_buy_layout.setVisibility(View.GONE);
        goods_details_customer_service.setVisibility(View.GONE);
        goods_details_shopping_cart.setVisibility(View.GONE);
        goods_details_cant_buy.setVisibility(View.VISIBLE);
        goods_details_cant_buy.setText(mContext.getText(textRes));
        goods_details_cant_buy.setBackground(AppUtils.setShape(mContext,23,0,Color.TRANSPARENT,ContextCompat.getColor(mContext,R.color.themColor)));
        goods_details_cant_buy.setTextColor(ContextCompat.getColor(mContext,R.color.white));

    }

    @Override
    protected void goods_details_add_shopcart() {
        // The event is logged on every tap, before the login check.
        DYAgentUtils.sendData(getContext(),"sc_spxq_dhmdh",map->{
            map.put("goodsId",googID);
            map.put("goodsName",goods.goodsName);
            return null;
        });
        if(!SPUtils.getBoolean(mContext, "isLogin", false)){
            ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
            AppUtils.startLoginActivity();
        }else {
            // On confirm, spaces are removed from the code before gdp.boxExChange is called, and
            // an empty input shows a prompt instead. The confirm event is logged in both cases.
            builder = new TreasureDialogBuilder.Builder(mContext);
                    builder.create(R.layout.treasure_dialog_layout,mContext)
                    .setNoListener((View.OnClickListener) v -> {
                        builder.dismiss();
                    })
                    .setYesListener(v -> {
                        //发送兑换请求
                        if (!TextUtils.isEmpty(builder.getInpuString())) {
                            gdp.boxExChange(googID, AppUtils.dismissSpace(builder.getInpuString()));
                        } else {
                            ToastUtil.toastShow(mContext, "请输入宝盒兑换码");
                        }
                        DYAgentUtils.sendData(getContext(),"sc_spxq_dhmdh_tj",map->{
                            map.put("goodsId",googID);
                            map.put("goodsName",goods.goodsName);
                            return null;
                        });
                    }).show();
        }
    }

    @Override
    protected void goods_details_atonce_buy() {
        // Logs the goods id, the product id (googID) and productNo. Scene tags are merged in only
        // when the map is non-null and non-empty.
        DYAgentUtils.sendData(getContext(),"sc_spxq_ljgm",map->{
            map.put("goodsId",goods.id);
            map.put("goodsName",goods.goodsName);
            map.put("productId",googID);
            map.put("productNo",spec.productNo);
            if(null != getSenceTagMap() && !getSenceTagMap().isEmpty()){
                map.putAll(getSenceTagMap());
            }
            return null;
        });
        // Uses the quantity stored by setGoodDetailData, not a value read from the spec.
        gdp.buyingGood(googID,num);
    }


}
